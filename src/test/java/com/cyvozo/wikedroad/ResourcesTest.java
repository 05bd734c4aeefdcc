/*
 * Walks the generated R classes by reflection to check that every resource id resolves to an entry
 * of the same type and name, and that the entry loads. It also checks that each styleable's index
 * constants point at the attrs they are named for. The first test hands each id to load, and the
 * second cross-checks the int index fields against the int[] arrays in R.styleable.
 */
package com.cyvozo.wikedroad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.View;
import android.widget.PopupMenu;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final Resources resources = context.getResources();

    @Test
    public void everyIdNamesAResourceOfItsTypeThatLoads() throws Exception {
        for (Class<?> type : R.class.getClasses()) {
            // R.styleable holds attr arrays and indexes rather than resource ids, so it gets its
            // own test.
            if (type == R.styleable.class) {
                continue;
            }
            for (Field field : type.getFields()) {
                int id = field.getInt(null);
                assertEquals(field.getName(), type.getSimpleName(), resources.getResourceTypeName(id));
                // Entry names may contain dots that become underscores in field names, so an entry
                // A.B must match field A_B.
                assertEquals(field.getName(), resources.getResourceEntryName(id).replace('.', '_'));
                load(type.getSimpleName(), id);
            }
        }
    }

    @Test
    public void everyStyleableListsItsAttrsInOrder() throws Exception {
        Map<String, Integer> counts = new HashMap<>();
        for (Field field : R.styleable.class.getFields()) {
            if (field.getType() == int.class) {
                // The limit of 2 splits at the first underscore only, so a field Foo_bar_baz gives
                // styleable Foo and attr bar_baz.
                String[] names = field.getName().split("_", 2);
                int[] attrs = (int[]) R.styleable.class.getField(names[0]).get(null);
                // The field's value is an index into its styleable's array, and the attr at that
                // slot must carry the name after the underscore.
                assertEquals(field.getName(), names[1], resources.getResourceEntryName(attrs[field.getInt(null)]));
                counts.merge(names[0], 1, Integer::sum);
            }
        }
        assertEquals(3, counts.size());
        for (Map.Entry<String, Integer> styleable : counts.entrySet()) {
            int[] attrs = (int[]) R.styleable.class.getField(styleable.getKey()).get(null);
            // Matching the count of index fields to the array length means no array slot lacks an
            // index constant.
            assertEquals(styleable.getKey(), (int) styleable.getValue(), attrs.length);
        }
    }

    private void load(String type, int id) throws Exception {
        switch (type) {
            case "string":
                // Strings must be non-empty, while integers, bools and colors below only need to
                // resolve without throwing.
                assertFalse(resources.getString(id).isEmpty());
                break;
            case "integer":
                resources.getInteger(id);
                break;
            case "bool":
                resources.getBoolean(id);
                break;
            case "color":
                resources.getColor(id, null);
                break;
            case "dimen":
                assertTrue(resources.getDimension(id) > 0);
                break;
            case "drawable":
                assertNotNull(resources.getDrawable(id, null));
                break;
            case "layout":
                assertNotNull(LayoutInflater.from(context).inflate(id, null));
                break;
            case "menu":
                // The PopupMenu only supplies an empty Menu to inflate into.
                PopupMenu popup = new PopupMenu(context, new View(context));
                new MenuInflater(context).inflate(id, popup.getMenu());
                assertTrue(popup.getMenu().size() > 0);
                break;
            case "xml":
                XmlResourceParser parser = resources.getXml(id);
                // Skips the start-of-document event and any other events up to the root element.
                while (parser.next() != XmlResourceParser.START_TAG) {
                    // the document's start comes first
                }
                assertEquals("paths", parser.getName());
                break;
            case "style":
                Resources.Theme theme = resources.newTheme();
                theme.applyStyle(id, true);
                // The style must define or inherit windowBackground, with references resolved.
                assertTrue(theme.resolveAttribute(android.R.attr.windowBackground, new TypedValue(), true));
                break;
            default: // attr and id have no value of their own: their type and name are checked above
        }
    }
}
