package app.mvp;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.Collections;
import java.util.List;

import org.welvitra.recentappswitcher.R;
import org.welvitra.recentappswitcher.Utility;
import org.welvitra.recentappswitcher.intro.IntroActivity;

/**
 * The MVP base activity. onCreate injects, sets up the layout and attaches the presenter in that
 * order, and the first run opens the intro; onDestroy detaches it and closes the Realm. A free
 * user's screen also connects to billing, so that buyPro can start the purchase of the pro version.
 */
public abstract class BaseActivity extends AppCompatActivity implements BaseView, PurchasesUpdatedListener, BillingClientStateListener {
    protected BasePresenter presenter;
    private BillingClient billingClient;
    private SkuDetails skuDetail;

    protected abstract void injectDependencies();

    protected abstract void setupLayout();

    public abstract void closeRealm();

    public abstract void onDataCleared();

    public SharedPreferences getPrefs() {
        return getSharedPreferences("org.welvitra.recentappswitcher.shared", Context.MODE_PRIVATE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectDependencies();
        setupLayout();
        presenter.attachView(this);
        SharedPreferences prefs = getPrefs();
        if (prefs.getBoolean("firstStart", true)) {
            // The first run, as the other base screens take it: marked done, and the intro opens.
            prefs.edit().putBoolean("firstStart", false).putLong("dateStart", System.currentTimeMillis()).apply();
            startActivity(new Intent(this, IntroActivity.class));
        }
        if (Utility.isFree(this)) {
            billingClient = BillingClient.newBuilder(this).enablePendingPurchases().setListener(this).build();
            billingClient.startConnection(this);
        }
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        closeRealm();
        if (billingClient != null) billingClient.endConnection();
        super.onDestroy();
    }

    /**
     * Starts the store's purchase of the pro version; nothing happens until the store has listed it.
     */
    public void buyPro() {
        if (billingClient == null || skuDetail == null) return;
        billingClient.launchBillingFlow(this, BillingFlowParams.newBuilder().setSkuDetails(skuDetail).build());
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) return;
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(Collections.singletonList("sku_pro")).setType(BillingClient.SkuType.INAPP);
        billingClient.querySkuDetailsAsync(params.build(), (result, list) -> {
            if (list != null) for (SkuDetails details : list) if ("sku_pro".equals(details.getSku())) skuDetail = details;
        });
    }

    @Override
    public void onBillingServiceDisconnected() {
    }

    /**
     * Only a purchase the store acknowledges makes the user pro; a cancelled or failed flow
     * changes nothing.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null) {
            Toast.makeText(this, R.string.purchase_not_completed, Toast.LENGTH_SHORT).show();
            return;
        }
        for (Purchase purchase : purchases) {
            billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build(), result -> {
                if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) return;
                getPrefs().edit().putBoolean("realmsm", true).apply();
                Utility.rebootApp(getApplicationContext());
            });
        }
    }
}
