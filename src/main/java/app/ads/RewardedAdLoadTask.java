/*
 * Runnable that stores a context, ad unit id, request factory and callback at construction and
 * uses them only when run. It passes a new request from the factory, with the callback, to a new
 * ek0 built from the context and unit id. An IllegalStateException from that call is caught and
 * handed, with the label "RewardedInterstitialAd.load", to qg0.c(context).a.
 */
package app.ads;

import android.content.Context;

import b4.f_2;

import com.google.android.gms.internal.ads.ek0;
import com.google.android.gms.internal.ads.qg0;

public final class RewardedAdLoadTask implements Runnable {

    public final Context context;
    public final String adUnitId;
    public final f_2 requestFactory;
    public final RewardCallback callback;

    public RewardedAdLoadTask(Context context, String adUnitId, f_2 requestFactory, RewardCallback callback) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.requestFactory = requestFactory;
        this.callback = callback;
    }

    @Override
    public final void run() {
        Context context = this.context;
        String adUnitId = this.adUnitId;
        f_2 requestFactory = this.requestFactory;
        RewardCallback callback = this.callback;
        try {
            // A new request object is taken from the factory on each run, so running the task
            // twice issues two separate loads.
            new ek0(context, adUnitId).d(requestFactory.a(), callback);
        } catch (IllegalStateException illegalStateException) {
            // Only IllegalStateException is caught here, so run returns normally after reporting
            // it; any other runtime exception still escapes to the thread running the task.
            qg0.c(context).a(illegalStateException, "RewardedInterstitialAd.load");
        }
    }
}
