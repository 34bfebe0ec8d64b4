/*
 * Base activity that sets up the view layer and, for the free build, the Play Billing purchase
 * check. onCreate chooses one of two paths: on the first launch it records the start and hands
 * over to the intro screen; otherwise it injects the coordinator and view state, builds a
 * ViewControllerHelper and binds the views. If Utility.isFree is true, a BillingClient connects,
 * then queries purchase history and the details for "sku_pro". The results write the "realmsm"
 * flag in the shared preferences file. A permission subscription on appEvent is live only between
 * onResume and onPause.
 */
package org.welvitra.recentappswitcher.base.viewControll

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.MenuItem
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentManager
import butterknife.ButterKnife
import com.afollestad.materialdialogs.MaterialDialog
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.PurchaseHistoryResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import com.example.architecture.BaseCoordinator
import com.example.architecture.Event
import com.example.architecture.Injector
import com.example.architecture.ViewController
import com.example.architecture.ViewState
import com.example.entensionFunction.currentTime
import com.example.entensionFunction.loge
import com.example.entensionFunction.logException
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.lang.ref.WeakReference
import javax.inject.Inject
import org.welvitra.recentappswitcher.R
import org.welvitra.recentappswitcher.Utility
import org.welvitra.recentappswitcher.android.ActivityResult
import org.welvitra.recentappswitcher.android.AppEvent
import org.welvitra.recentappswitcher.android.Permission
import org.welvitra.recentappswitcher.android.PermissionResult
import org.welvitra.recentappswitcher.android.RequestPermission
import org.welvitra.recentappswitcher.intro.IntroActivity

abstract class BaseActivity<S : ViewState, P : BaseCoordinator<S, E, *>, E : Event, I : Injector<*, out P>, CH : InjectorHolder<out P, I>> :
    AppCompatActivity(), ViewController<S, E, BaseViewsProvider>, InjectionPoint<P, I, CH>,
    PurchasesUpdatedListener, PurchaseHistoryResponseListener, BillingClientStateListener {

    @Inject
    protected lateinit var coordinator: P
    @Inject
    protected lateinit var viewState: S

    protected abstract fun getLayoutRes(): Int

    override var injectorHolder: CH? = null
    open fun isDialog(): Boolean = false

    /**
     * Created only on the non-first-start path of onCreate and set back to null in onDestroy, so
     * members that use it with !! need a normally created, undestroyed activity.
     */
    private var viewControllerHelper: ViewControllerHelper<S, E, BaseViewsProvider>? = null
    var loadingDialog: MaterialDialog? = null

    @Inject protected lateinit var appEvent: PublishRelay<AppEvent>
    private val permissionDisposable = CompositeDisposable()

    val RC_REQUEST = 10001

    protected var destroyedBySystem = false
    /**
     * Holds objects passed to addToAutoThrowWhenDestroyed, keeping references to them until
     * onDestroy clears the list.
     */
    private val throwWhenDestroyed: MutableList<Any> = mutableListOf()

    private lateinit var billingClient: BillingClient
    var skuDetail: SkuDetails? = null
    /**
     * True when onCreate took the first-start path, which skips injection; onResume reads it to
     * skip the appEvent subscription.
     */
    private var firstOpen = false

    override fun onCreate(savedInstanceState: Bundle?) {
        loge { "----------------onCreate---------------- ${this::class.java.simpleName}" }
        super.onCreate(savedInstanceState)
        val shared = getSharedPreferences("org.welvitra.recentappswitcher.shared", 0)

        ButterKnife.bind(this)

        // A missing key counts as a first start, so a fresh install takes the intro branch once;
        // clearFirstStartAndStartIntroScreen then writes false, so later launches take the else
        // branch.
        if (shared.getBoolean("firstStart", true)) {
            loge { "${this::class.java.simpleName} current user null" }
            clearFirstStartAndStartIntroScreen(shared)
            firstOpen = true
        } else {
            val bundle = intent.extras ?: Bundle(1)
            // Saved state is merged over the intent extras, so a key in both takes the saved
            // value: extras {id=1} plus saved {id=2} gives id=2. With no extras, an empty Bundle
            // is used.
            bundle.putAll(savedInstanceState ?: Bundle.EMPTY)
            injectToActivity(this, bundle)
            // The helper holds the activity and coordinator only through weak references, so it
            // does not keep them alive on its own. It must exist before bindView, which
            // dereferences it with !!.
            viewControllerHelper = ViewControllerHelper(WeakReference(this), WeakReference(coordinator))
            if (!isDialog()) {
                setContentView(getLayoutRes())
            }
            // Runs after setContentView, so the decor view already holds the layout. When isDialog
            // returns true, no layout is set and the bare decor view is bound.
            bindView(BaseViewsProvider(window.decorView as ViewGroup, this))
        }

        // The billing check runs on both onCreate paths, including the one that finishes the
        // activity for the intro screen.
        if (Utility.isFree(this)) {
            setUpCheckingPurchase()
        }
    }

    fun setUpCheckingPurchase() {
        billingClient = BillingClient.newBuilder(this)
            .enablePendingPurchases()
            .setListener(this)
            .build()
        // Registers this activity as the purchase listener before connecting;
        // onBillingSetupFinished reports the result of the connection.
        connectToPlayBillingService()
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        val responseCode = billingResult.responseCode
        // A failed setup only shows an error dialog. No query runs and no preference is written.
        if (responseCode != BillingClient.BillingResponseCode.OK) {
            if (responseCode == BillingClient.BillingResponseCode.BILLING_UNAVAILABLE) {
                val str = "Billing Unavailable"
                complain(str)
            } else {
                val str = billingResult.debugMessage
                complain(str)
            }
        } else {
            // Both queries are asynchronous. The history answer arrives in
            // onPurchaseHistoryResponse, and the details answer fills skuDetail, so their order of
            // arrival is not fixed.
            loadProducts()
            queryInventoryAsync()
        }
    }

    override fun onBillingServiceDisconnected() {
        // Reconnects at once each time the service drops.
        connectToPlayBillingService()
    }

    private fun connectToPlayBillingService() {
        // Skips startConnection while the client is already ready.
        if (!billingClient.isReady) {
            billingClient.startConnection(this)
        }
    }

    fun loadProducts() {
        billingClient.queryPurchaseHistoryAsync(BillingClient.SkuType.INAPP, this)
    }

    fun queryInventoryAsync() {
        val skuList = ArrayList<String>()
        skuList.add("sku_pro")
        val params = SkuDetailsParams
            .newBuilder()
        params
            .setSkusList(skuList)
            .setType(BillingClient.SkuType.INAPP)
        billingClient.querySkuDetailsAsync(params.build(),
            object : SkuDetailsResponseListener {
                override fun onSkuDetailsResponse(
                    billingResult: BillingResult,
                    skuDetailsList: List<SkuDetails>?
                ) {
                    // Only an entry whose sku equals "sku_pro" is kept in skuDetail. An empty or
                    // null list leaves skuDetail unchanged, and until it is set, buyPro cannot
                    // launch a flow.
                    if (!isNullOrEmpty(skuDetailsList)) {
                        for ((index, value) in skuDetailsList!!.withIndex()) {
                            if (value.sku == "sku_pro") {
                                skuDetail = value
                            }
                        }
                    }
                }
            })
    }

    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchaseList: List<Purchase>?
    ) {
        // Each branch other than OK shows an error dialog; the "Item Already Owned" branch also
        // stores realmsm=true, and the "Service Disconnected" branch reconnects.
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                // Every purchase returned with OK is acknowledged separately, so one callback with
                // two purchases makes two acknowledge calls.
                for (purchase in purchaseList!!) {
                    val purchaseToken = purchase.purchaseToken
                    acknowledgePurchase(purchaseToken)
                }
            }
            7 -> {
                val str = "Item Already Owned"
                complain(str)
                getShared().edit().putBoolean("realmsm", true).apply()
            }
            1 -> {
                val str = "You've cancelled the Google play billing process..."
                complain(str)
            }
            -1 -> {
                val str = "Service Disconnected..."
                complain(str)
                connectToPlayBillingService()
            }
            else -> {
                val str = "Item not found or Google play billing error..."
                complain(str)
            }
        }
    }

    override fun onPurchaseHistoryResponse(
        billingResult: BillingResult,
        purchaseHistoryList: MutableList<PurchaseHistoryRecord>?
    ) {
        // A non-OK response writes nothing, so the stored realmsm value stays as it was.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // A record for "sku_pro" anywhere in the history sets realmsm to true; a null
                    // list counts as empty.
                    if (purchaseHistoryList.orEmpty().any { it.sku == "sku_pro" }) {
                        val str = "Item Already Owned"
                        complain(str)
                        getShared().edit().putBoolean("realmsm", true).apply()
                    } else {
                        // Free
                        getShared().edit().putBoolean("realmsm", false).apply()
                        // Without the purchase, the edge_2_on and edge_3_on switches are turned
                        // off along with the realmsm flag.
                        getShared().edit()
                            .putBoolean("edge_2_on", false)
                            .putBoolean("edge_3_on", false)
                            .apply()
                    }
        }
    }

    fun buyPro() {
        try {
            // If skuDetail has not arrived yet, the !! throws, the catch prints the stack trace
            // and no billing flow opens.
            val params: BillingFlowParams =
                BillingFlowParams
                    .newBuilder()
                    .setSkuDetails(skuDetail!!)
                    .build()

            billingClient.launchBillingFlow(this, params)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    fun acknowledgePurchase(purchaseToken: String) {
        val params = AcknowledgePurchaseParams
            .newBuilder()
            .setPurchaseToken(purchaseToken)
            .build()
        billingClient.acknowledgePurchase(
            params,
            object : AcknowledgePurchaseResponseListener {
                override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
                    // Only a successful acknowledgement thanks the user, stores realmsm=true in
                    // the same file that getShared uses, and restarts the app through
                    // Utility.rebootApp. Any other response does nothing.
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        alert(
                            getString(
                                R.string.thanks_for_upgrading_to_pro
                            )
                        )
                        val shared = getSharedPreferences(
                            "org.welvitra.recentappswitcher.shared",
                            MODE_PRIVATE
                        )
                        shared.edit().putBoolean("realmsm", true).apply()
                        Utility.rebootApp(this@BaseActivity.applicationContext)
                    }
                }
            })
    }

    fun isNullOrEmpty(list: List<*>?): Boolean {
        // True for null and for an empty list; false only when the list has at least one element.
        return null == list || list?.isEmpty() == true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stays true from a state save until the next onResume resets it.
        destroyedBySystem = true
    }

    val fragmentManagerCompat: FragmentManager get() = supportFragmentManager

    fun clearFirstStartAndStartIntroScreen(shared: SharedPreferences) {
        // The preference writes, the intro launch and finish() run on a new thread, not on the
        // main thread. The activity closes without a layout because this path skips
        // setContentView.
        Thread(Runnable {
            val editor = shared.edit()
            editor.putBoolean("firstStart", false)
            // Records the time of the first start in milliseconds.
            editor.putLong("dateStart", System.currentTimeMillis())
            editor.apply()
            Intent(this@BaseActivity, IntroActivity::class.java).apply {
                this@BaseActivity.startActivity(this)
            }
            // This screen was not set up on the first start; the intro takes its place.
            finish()
        }).start()
    }

    override fun attachBaseContext(newBase: Context) {
        val time = currentTime()
        super.attachBaseContext(newBase)
        // Logs how long super.attachBaseContext took, measured with currentTime before and after
        // the call.
        loge { "attachBaseContext ${this::class.java.simpleName} ${currentTime() - time}" }
    }

    override fun onStart() {
        super.onStart()
        viewVisible()
    }

    override fun onStop() {
        // Runs before super.onStop, while onStart calls viewVisible only after super.onStart.
        viewInvisible()
        super.onStop()
    }

    override fun viewVisible() {
    }

    override fun viewInvisible() {
    }

    override fun onPause() {
        super.onPause()
        // Drops the permission subscription so that requests are not acted on while the activity
        // is not in the foreground.
        permissionDisposable.clear()
    }

    override fun onResume() {
        super.onResume()
        // Each resume adds one new subscription and each pause clears it, so at most one is
        // active. On the first-start path, which skips injectToActivity, the subscription is
        // skipped too.
        if (!firstOpen) permissionDisposable.add(appEvent.subscribe {
            when (it) {
                is RequestPermission -> ActivityCompat.requestPermissions(this, arrayOf(it.permission.permissionString), it.permission.requestCode)
            }
        })
        destroyedBySystem = false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The wrapped result goes to handleActivityResult before super.onActivityResult runs.
        handleActivityResult(ActivityResult.fromOnActivityResultReturn(this, requestCode, resultCode, data))
        super.onActivityResult(requestCode, resultCode, data)
    }

    protected open fun handleActivityResult(result: ActivityResult) {

    }

    override fun onBackPressed() {
        // Subclasses override handleBackPress and return true to consume the press; the default
        // false keeps the normal back behaviour.
        if (!handleBackPress()) {
            super.onBackPressed()
        }
    }

    override fun handleBackPress(): Boolean = false

    override fun bindView(viewsProvider: BaseViewsProvider) {
        viewControllerHelper!!.bindView(viewsProvider)
    }

    override fun mapViewEventsToObservables(): ArrayList<Observable<out E>> = ArrayList()

    override fun unbindView() {
        // The safe call makes this a no-op on the first-start path, where no helper exists.
        viewControllerHelper?.unbindView()
    }

    override fun onDestroy() {
        loge { "------------onDestroy----------- ${this::class.java.simpleName}" }
        unbindView()
        viewControllerHelper = null
        loadingDialog = null
        throwWhenDestroyed.clear()
        // endConnection is wrapped so that any exception it throws is printed and super.onDestroy
        // still runs.
        try {
            billingClient.endConnection()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }

    fun fireEvent(event: E) {
        // Instead of throwing, it logs an exception when there is no helper, either before binding
        // on the first-start path or after onDestroy.
        if (viewControllerHelper != null) {
            viewControllerHelper!!.fireEvent(event)
        } else {
            logException(IllegalArgumentException("viewControllerHelper null when fireEvent: $event"))
        }
    }

    protected fun fireEvents(vararg events: E) {
        events.forEach { fireEvent(it) }
    }

    protected fun addToAutoDispose(vararg disposables: Disposable) {
        // Requires the helper; called on the first-start path or after onDestroy, the !! throws.
        viewControllerHelper!!.addToAutoDispose(*disposables)
    }

    fun addToAutoThrowWhenDestroyed(any: Any) {
        throwWhenDestroyed.add(any)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // The toolbar home button finishes this activity with its exit transition and reports the
        // item as handled.
        if (item.itemId == android.R.id.home) {
            ActivityCompat.finishAfterTransition(this)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Pairs each permission with the grant result at the same index and publishes one
        // PermissionResult per permission on appEvent.
        permissions.forEachIndexed { index, s ->
            appEvent.accept(PermissionResult(Permission.fromString(s), grantResults[index]))
        }
    }

    override fun showProgress() {
        // Each call builds a new dialog that cannot be cancelled and replaces the stored
        // reference, so hideProgress dismisses only the most recent dialog.
        loadingDialog = MaterialDialog.Builder(this)
                .content(R.string.please_wait)
                .cancelable(false)
                .canceledOnTouchOutside(false)
                .progress(true, 0)
                .show()
    }

    override fun hideProgress() {
        loadingDialog?.dismiss()
    }

    fun showLoadingDialog() {
        // Builds the same dialog as showProgress and shares the loadingDialog reference with it,
        // so either hide method closes whichever dialog was shown last.
        loadingDialog = MaterialDialog.Builder(this)
            .content(R.string.please_wait)
            .cancelable(false)
            .canceledOnTouchOutside(false)
            .progress(true, 0)
            .show()
    }

    fun hideLoadingDialog() {
        loadingDialog?.dismiss()
    }

    fun complain(message: String) {
        // Prefixes the message with "Error: " and shows it with alert.
        alert("Error: $message")
    }

    fun alert(message: String) {
        // Shows a plain dialog with a single OK button that only closes it.
        val builder = AlertDialog.Builder(this)
        builder.setMessage(message)
        builder.setNeutralButton("OK", null)
        val alert = builder.create()
        alert.show()
    }

    /**
     * Same file as the one read in onCreate and in acknowledgePurchase. The billing flags realmsm,
     * edge_2_on and edge_3_on are stored here.
     */
    fun getShared(): SharedPreferences = getSharedPreferences(
        "org.welvitra.recentappswitcher.shared",
        Context.MODE_PRIVATE
    )
    /**
     * Opens a separate preferences file under a different name from getShared.
     */
    fun getOldShared(): SharedPreferences = getSharedPreferences(
        "org.welvitra.recentappswitcher_sharedpreferences",
        Context.MODE_PRIVATE
    )
}
