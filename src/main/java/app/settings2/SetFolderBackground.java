/*
 * Writes folderColor into the given SharedPreferences under "folder_background_color" and reports
 * the outcome as a result stream. execute does not write directly: it wraps applyFolderColor in a
 * Completable and hands it to Streams.toResultStream together with the shared Done and
 * ErrorMapper. ErrorMapper turns any error into a Failure holding the throwable. Two actions are
 * equal only when their preferences objects match under Intrinsics.areEqual and their colors are
 * equal.
 */
package app.settings2;

import io.reactivex.Completable;
import io.reactivex.Observable;

import android.content.SharedPreferences;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import mvi.ErrorBase;
import mvi.Realm;
import mvi.ResultBase;
import streams.Streams;

public final class SetFolderBackground extends Realm {

    private final SharedPreferences preferences;
    private final int folderColor;

    public SetFolderBackground(SharedPreferences preferences, int colorInt) {
        this.preferences = preferences;
        this.folderColor = colorInt;
    }

    private static void applyFolderColor(SetFolderBackground action) {
        // A null preferences throws NullPointerException here, which Completable.fromAction emits
        // as an error. apply() updates memory at once and writes to disk in the background, so a
        // later disk error never reaches this Completable.
        action.preferences.edit().putInt("folder_background_color", action.folderColor).apply();
    }

    public static final class Failure extends ErrorBase {
        public Failure(Throwable error) {
            super(error);
        }
    }

    public static final class Done extends ResultBase {
        /**
         * One shared Done is reused for every success because it carries no data.
         */
        public static final Done INSTANCE = new Done(); private Done() {
        }
    }



    @Override
    public Observable execute() {
        SetFolderBackground self = this;
        //noinspection Convert2MethodRef
        Completable completable = Completable.fromAction(() -> SetFolderBackground.applyFolderColor(self));
        // Success maps to Done.INSTANCE, which does not carry the stored color.
        return Streams.toResultStream(completable, Done.INSTANCE, ErrorMapper.INSTANCE);
    }

    static final class ErrorMapper extends FunctionReferenceImpl implements Function1 {
        public static final ErrorMapper INSTANCE = new ErrorMapper();

        ErrorMapper() {
            // Kotlin function-reference metadata naming the one-argument Failure constructor that
            // takes a Throwable; wrapError does the actual construction.
            super(1, Failure.class, "<init>", "<init>(Ljava/lang/Throwable;)V", 0);
        }


        @Override
        public Object invoke(Object error) {
            // The cast throws ClassCastException for any argument that is not a Throwable.
            return this.wrapError((Throwable)error);
        }


        public final Failure wrapError(Throwable error) {
            return new Failure(error);
        }
    }


    public boolean equals(Object other) {
        if(this != other) {

            if(!(other instanceof SetFolderBackground)) {
                return false;
            }

            SetFolderBackground  that = (SetFolderBackground )other;
            // Intrinsics.areEqual treats two null preferences as equal and otherwise defers to
            // equals.
            if(!Intrinsics.areEqual(this.preferences, that.preferences)) {
                return false;
            }

            if(this.folderColor != that.folderColor) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        // For example, null preferences and color 5 give 0 * 31 + 5 = 5, matching the null
        // handling in equals.
        return (this.preferences == null?0:this.preferences.hashCode()) * 31 + Integer.hashCode(this.folderColor);
    }


    public String toString() {
        return "SetBacgroundFolder(sharedPreferences=" + this.preferences + ", colorInt=" + this.folderColor + ")";
    }
}
