/*
 * Holds the app's permission name as a compile-time string constant.
 */
package com.cyvozo.wikedroad;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "com.example.wikedroad.permission.C2D_MESSAGE";
    }
}
