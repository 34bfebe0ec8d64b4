/*
 * Stores one int under the screenshot_quality_app preference key when subscribed and reports the
 * outcome as a result stream. execute wraps saveScreenshotQuality in Completable.fromAction and
 * hands it to CompletableResults.toResultStream with the success singleton and
 * SetScreenshotQualityErrorMapper. That mapper yields the shared SettingsAction.ErrorResult, since
 * this action declares no failure type. The int, held in the field named size, is written without
 * a range check.
 */
package app.settings2;

import android.content.SharedPreferences;

import app.rx.CompletableResults;
import app.state.ActionSuccess;
import app.state.Realm;
import io.reactivex.Completable;
import io.reactivex.Observable;
import kotlin.jvm.internal.Intrinsics;

public final class SetScreenshotQuality extends Realm {

    public static final class SetScreenshotQualitySuccess extends ActionSuccess {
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
        Intrinsics.checkNotNullParameter(self, "this$0");
        SharedPreferences sharedPreferences = self.sharedPreferences;
        // A null store throws inside the deferred action, so the failure becomes the Completable's
        // error signal.
        Intrinsics.checkNotNull(sharedPreferences);
        // Each subscription overwrites the key; apply exposes the new value in memory at once and
        // persists it asynchronously.
        sharedPreferences.edit().putInt("screenshot_quality_app", self.size).apply();
    }

    @Override // app.state.Realm
    public Observable execute() {
        SetScreenshotQuality self = this;
        return CompletableResults.toResultStream(Completable.fromAction(() -> saveScreenshotQuality(self)), SetScreenshotQualitySuccess.instance, SetScreenshotQualityErrorMapper.instance);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetScreenshotQuality)) {
            return false;
        }

        if(!Intrinsics.areEqual(this.sharedPreferences, ((SetScreenshotQuality) obj).sharedPreferences)) {
            return false;
        }

        return this.size == ((SetScreenshotQuality) obj).size;

    }

    public int hashCode() {
        SharedPreferences sharedPreferences = this.sharedPreferences;
        final int result = sharedPreferences == null ? 0 : sharedPreferences.hashCode();
        // Example: with a null store, size 90 hashes to 0*31+90 = 90.
        return (result * 31) + this.size;
    }

    public String toString() {
        return "SetScreenshotQuality(sharedPreferences=" + this.sharedPreferences + ", size=" + this.size + ")";
    }
}
