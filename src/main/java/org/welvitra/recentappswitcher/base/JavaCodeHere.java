/*
 * Holds a single private method that builds an intent for the toggle-edges action.
 */
package org.welvitra.recentappswitcher.base;

import android.content.Context;
import android.content.Intent;

import org.welvitra.recentappswitcher.edgeService.NewServiceView;

public class JavaCodeHere {
    private void methodss(Context context) {
        // setClassName pairs the literal package string with NewServiceView's class name.
        Intent intent = new Intent("org.welvitra.recentappswitcher.action.toggle_edges")
                .setClassName("package", NewServiceView.class.getName());

    }
}
