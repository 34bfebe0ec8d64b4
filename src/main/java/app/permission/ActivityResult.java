package app.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * An activity result: the request it answers (null for an unknown code), whether it succeeded,
 * and its data.
 */
public final class ActivityResult {
    public final RequestCode request;
    public final boolean success;
    public final Intent data;

    private ActivityResult(RequestCode request, boolean success, Intent data) {
        this.request = request;
        this.success = success;
        this.data = data;
    }

    public static ActivityResult fromResult(Context context, int requestCode, int resultCode, Intent data) {
        return new ActivityResult(RequestCode.Companion.fromCode(requestCode), resultCode == Activity.RESULT_OK, data);
    }
}
