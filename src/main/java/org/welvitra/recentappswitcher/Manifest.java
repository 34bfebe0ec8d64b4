/*
 * Holds the string name of one custom permission as a constant.
 */
package org.welvitra.recentappswitcher;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="org.welvitra.recentappswitcher.trial.permission.C2D_MESSAGE";
    }
}
