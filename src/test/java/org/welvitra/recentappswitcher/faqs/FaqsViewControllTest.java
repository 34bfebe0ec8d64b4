/*
 * Checks the FAQ activity's list, its first-start redirect, and how it stores the billing outcome
 * in the shared preferences. The start helper clears the first-start flag and switches edges 2 and
 * 3 on, so the intro is skipped and the tests can see whether the edges get switched off. A nested
 * shadow makes the billing history report sku_pro for the paid case.
 */
package org.welvitra.recentappswitcher.faqs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;

import java.lang.reflect.Constructor;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import org.welvitra.recentappswitcher.intro.IntroActivity;

import app.R;
import app.ids.ResourceIds;

@RunWith(RobolectricTestRunner.class)
public class FaqsViewControllTest {
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication()
            .getSharedPreferences("org.welvitra.recentappswitcher.shared", 0);

    private FaqsViewControll start() {
        // With firstStart false the intro is not opened, and the edges start on, so a later false
        // can only come from the activity.
        prefs.edit().putBoolean("firstStart", false).putBoolean("edge_2_on", true).putBoolean("edge_3_on", true).commit();
        FaqsViewControll activity = Robolectric.buildActivity(FaqsViewControll.class).setup().get();
        // Idling the main looper runs work the activity posted during setup before any assertion.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void listShowsTheQuestionsAndATapShowsTheAnswer() {
        FaqsViewControll activity = start();
        String[] titles = activity.getResources().getStringArray(R.array.faq_titles);
        // Every title must have its own laid-out row; row 1 is used because its title and answer
        // are the second entries of both arrays.
        assertEquals(titles.length, activity.getBinding().recyclerView.getChildCount());
        View item = activity.getBinding().recyclerView.getChildAt(1);
        assertEquals(titles[1], ((TextView) item.findViewById(ResourceIds.title)).getText().toString());
        TextView answer = item.findViewById(ResourceIds.text);
        // The answer stays hidden until the row is tapped, then shows the matching entry from
        // faq_answers.
        assertEquals(View.GONE, answer.getVisibility());
        item.performClick();
        assertEquals(View.VISIBLE, answer.getVisibility());
        assertEquals(activity.getResources().getStringArray(R.array.faq_answers)[1], answer.getText().toString());
    }

    @Test
    public void firstStartOpensTheIntroAndStoresTheStartDate() throws InterruptedException {
        FaqsViewControll activity = Robolectric.buildActivity(FaqsViewControll.class).setup().get();
        Intent next = null;
        // No flags are seeded here, so this is a first start; the intro start is polled up to 100
        // × 20 ms, about 2 s, since it may arrive after setup returns.
        for (int i = 0; i < 100 && (next = shadowOf(activity).getNextStartedActivity()) == null; i++) {
            Thread.sleep(20);
        }
        assertEquals(IntroActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(prefs.getBoolean("firstStart", true));
        assertTrue(prefs.getLong("dateStart", 0) > 0);
        // Finishing is polled too, up to 100 × 10 ms.
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) Thread.sleep(10);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unpaidUserIsStoredFreeAndLosesEdgesTwoAndThree() {
        start();
        // Without the billing shadow no pro purchase is reported, so realmsm is stored false and
        // both extra edges are switched off.
        assertFalse(prefs.getBoolean("realmsm", true));
        assertFalse(prefs.getBoolean("edge_2_on", true));
        assertFalse(prefs.getBoolean("edge_3_on", true));
    }

    /**
     * instrumentedPackages lets Robolectric apply the shadow to the billing library's
     * BillingClient, which it would otherwise load unchanged.
     */
    @Test
    @Config(shadows = OwnedProBillingClient.class, instrumentedPackages = "com.android.billingclient.api")
    public void ownedProIsStoredAndKeepsTheEdges() {
        start();
        assertTrue(prefs.getBoolean("realmsm", false));
        assertTrue(prefs.getBoolean("edge_2_on", false));
    }

    /** Test-only billing answer: the purchase history holds sku_pro. */
    @Implements(BillingClient.class)
    public static class OwnedProBillingClient {
        @Implementation
        public void queryPurchaseHistoryAsync(String skuType, PurchaseHistoryResponseListener listener) throws Exception {
            // Both result types are built through their declared constructors made accessible. The
            // listener is then called straight away on the calling thread with an OK code, an
            // empty message and one record built from "sku_pro".
            Constructor<BillingResult> ok = BillingResult.class.getDeclaredConstructor(int.class, String.class);
            Constructor<PurchaseHistoryRecord> record = PurchaseHistoryRecord.class.getDeclaredConstructor(String.class);
            ok.setAccessible(true);
            record.setAccessible(true);
            listener.onPurchaseHistoryResponse(ok.newInstance(BillingClient.BillingResponseCode.OK, ""),
                    Collections.singletonList(record.newInstance("sku_pro")));
        }
    }
}
