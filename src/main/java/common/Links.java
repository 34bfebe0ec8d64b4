package common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Outside pages the About screen links to, opened in whatever app views them.
 */
public final class Links {
    private Links() {
    }

    public static void openOtherApps(Context context) {
        open(context, "https://apps.example/other-apps");
    }

    public static void openOtherMemeApps(Context context) {
        open(context, "https://apps.example/meme-apps");
    }

    private static void open(Context context, String uri) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
    }
}
