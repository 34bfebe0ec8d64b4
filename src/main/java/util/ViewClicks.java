/*
 * Lets a Kotlin no-argument function serve as a view's click listener.
 */
package util;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class ViewClicks {
    private ViewClicks() {
    }

    public static void bind(View view, Function0 onClick) {
        view.setOnClickListener(v -> onClick.invoke());
    }
}
