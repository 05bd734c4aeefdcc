/*
 * Starts whichever activity the manifest marks as the launcher and prints its title, main text and
 * options-menu titles. It then checks that the text is hello_world and that the menu holds only
 * the settings item.
 */
package com.cyvozo.wikedroad;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** Starts the app as a launcher would and prints its screen: README's start command runs this. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherActivityShowsHelloWorldAndTheMainMenu() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The class in this intent's component is loaded by name, so the test follows whichever
        // activity the manifest declares.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // setup takes the activity through create, start and resume to a visible state, so the
        // window has built its menu.
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Relies on the layout's root being a ViewGroup whose first child is the TextView.
        TextView text = (TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        // The options menu that the window built for the action bar at launch.
        Object panel = ReflectionHelpers.callInstanceMethod(activity.getWindow(), "getPanelState",
                ClassParameter.from(int.class, Window.FEATURE_OPTIONS_PANEL), ClassParameter.from(boolean.class, false));
        // The panel's menu field is not public, so it is read by reflection.
        Menu menu = ReflectionHelpers.getField(panel, "menu");
        System.out.println("title: " + activity.getTitle());
        System.out.println("text: " + text.getText());
        for (int i = 0; i < menu.size(); i++) {
            System.out.println("menu: " + menu.getItem(i).getTitle());
        }
        assertEquals(context.getString(R.string.hello_world), text.getText().toString());
        // Exactly one item, with the settings id and title, must be present.
        assertEquals(1, menu.size());
        assertEquals(R.id.action_settings, menu.getItem(0).getItemId());
        assertEquals(context.getString(R.string.action_settings), menu.getItem(0).getTitle().toString());
    }
}
