/*
 * Gives the billing package the same permission name constant as the app's Manifest.
 */
package com.quavoro.billing;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "com.example.wikedroad.permission.C2D_MESSAGE";
    }
}
