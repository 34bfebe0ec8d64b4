package app.settings2;

import android.content.SharedPreferences;

import app.rx.CompletableResults;
import app.state.ActionSuccess;
import app.state.Realm;
import g8.b_2;
import g8.j_2;
import w9.k_2;

/**
 * Action that stores the screenshot quality value. A failure maps to the shared ErrorResult, not
 * to a type of its own.
 */
public final class SetScreenshotQuality extends Realm {

    public static final class SetScreenshotQualitySuccess extends ActionSuccess {
        /**
         * One shared instance. The constructor is private, so no other instance can exist.
         */
        public static final SetScreenshotQualitySuccess instance = new SetScreenshotQualitySuccess();

        private SetScreenshotQualitySuccess() {
        }
    }

    private final SharedPreferences sharedPreferences;
    private final int size;

    public SetScreenshotQuality(SharedPreferences sharedPreferences, int size) {
        super();
        this.sharedPreferences = sharedPreferences;
        this.size = size;
    }

    private static final void saveScreenshotQuality(SetScreenshotQuality self) {
        k_2.f(self, "this$0");
        SharedPreferences sharedPreferences = self.sharedPreferences;
        k_2.c(sharedPreferences);
        // size is stored without bounds, and any earlier value under this key is replaced.
        sharedPreferences.edit().putInt("screenshot_quality_app", self.size).apply();
    }

    @Override // app.state.Realm
    public j_2 execute() {
        SetScreenshotQuality self = this;
        return CompletableResults.toResultStream(b_2.b(() -> saveScreenshotQuality(self)), SetScreenshotQualitySuccess.instance, SetScreenshotQualityErrorMapper.instance);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetScreenshotQuality)) {
            return false;
        }

        if(!k_2.a(this.sharedPreferences, ((SetScreenshotQuality) obj).sharedPreferences)) {
            return false;
        }

        return this.size == ((SetScreenshotQuality) obj).size;

    }

    public int hashCode() {
        SharedPreferences sharedPreferences = this.sharedPreferences;
        final int result = sharedPreferences == null ? 0 : sharedPreferences.hashCode();
        // Example: a null handle with size 80 gives 0 * 31 + 80 = 80. This uses the same fields as
        // equals.
        return (result * 31) + this.size;
    }

    public String toString() {
        return "SetScreenshotQuality(sharedPreferences=" + this.sharedPreferences + ", size=" + this.size + ")";
    }
}
