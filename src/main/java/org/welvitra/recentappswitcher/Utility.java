package org.welvitra.recentappswitcher;

/**
 * The app's shared static helpers. Members come in with the jobs that call them.
 */
public abstract class Utility {
}
