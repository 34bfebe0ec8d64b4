/*
 * Holds one app's icon, package, launch intent and label, and orders instances alphabetically by
 * label, ignoring case.
 */
package org.welvitra.recentappswitcher;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public class AppInfors implements Comparable <AppInfors>{
    public Drawable iconDrawable;
    public String packageName;
    public Intent launchIntent;
    public String label;
    public Bitmap iconBitmap;

    @Override
    public int compareTo(AppInfors appInfors) {
        // Both labels must be non-null; for example "apple" sorts before "Banana".
        return label.toLowerCase().compareTo(appInfors.label.toLowerCase());
    }
}
