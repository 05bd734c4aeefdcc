/*
 * Checks under Robolectric that each of four C2D_MESSAGE permission constants is defined by this
 * app's own package with signature protection and is also among the permissions the app requests.
 * A missing declaration or request fails the test, and the failure names that permission.
 */
package com.cyvozo.wikedroad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PermissionTest {

    @Test
    public void appDeclaresAndRequestsThePermissionEveryManifestNames() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PackageManager packages = context.getPackageManager();
        // GET_PERMISSIONS is needed for requestedPermissions to be filled in.
        String[] requested = packages.getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS)
                .requestedPermissions;
        for (String name : new String[] {
                com.cyvozo.wikedroad.Manifest.permission.C2D_MESSAGE,
                com.quavoro.billing.Manifest.permission.C2D_MESSAGE,
                com.quavoro.googleplay.Manifest.permission.C2D_MESSAGE,
                com.quavoro.social.Manifest.permission.C2D_MESSAGE}) {
            // Throws NameNotFoundException, failing the test, if no package defines the name.
            PermissionInfo declared = packages.getPermissionInfo(name, 0);
            assertEquals(context.getPackageName(), declared.packageName);
            assertEquals(PermissionInfo.PROTECTION_SIGNATURE, declared.getProtection());
            assertTrue(name, Arrays.asList(requested).contains(name));
        }
    }
}
