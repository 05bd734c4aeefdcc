/*
 * Gives the social package its own copy of the shared permission name constant.
 */
package com.quavoro.social;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "com.example.wikedroad.permission.C2D_MESSAGE";
    }
}
