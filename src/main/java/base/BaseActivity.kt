/*
 * Serves as the shared base activity that ties together first-launch routing, view-controller
 * setup, permission events and in-app billing for one pro item. On create, it either hands off to
 * the intro screen on first start, or builds a ViewControllerHelper, runs initViews and attaches
 * the decor view. When Utility.isFree returns true, it also sets up a billing client. That client
 * connects, then queries purchase history and SKU details, and acknowledges purchases, which sets
 * the realmsm flag and reboots the app. While resumed, it turns PermissionRequest events from the
 * bus into system requests and posts each result back.
 */
package base

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.MenuItem
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentActivity
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.PurchaseHistoryResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import org.welvitra.recentappswitcher.Utility
import app.ids.StringResIds
import app.choice.ProgressDialog
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.CompositeDisposable
import events.AppEventBus
import logging.Logger
import org.welvitra.recentappswitcher.intro.IntroActivity
import app.permission.ActivityResult
import app.permission.Permission
import app.permission.PermissionRequest
import app.permission.PermissionResult
import app.state.AppCoordinator
import app.state.ControllerHost
import app.state.Navigator
import app.state.UiEvent
import wrapper.ViewContextWrapper
import java.lang.ref.WeakReference

abstract class BaseActivity : AppCompatActivity(), ControllerHost, ActivityHost, PurchaseHistoryResponseListener, PurchasesUpdatedListener, BillingClientStateListener {
    protected lateinit var coordinator: AppCoordinator
    protected lateinit var navigator: Navigator
    protected lateinit var appEvent: AppEventBus
    /**
     * Stays null on the first-start path of onCreate and again after onDestroy, so the members
     * that use it with !! must only run between those points.
     */
    private var viewControllerHelper: ViewControllerHelper? = null
    /**
     * Set in onCreate on the first-start path; it keeps onResume from subscribing to the event bus
     * while the screen is being replaced by the intro.
     */
    private var firstRun: Boolean = false
    private var viewsListener: ContentHolder? = null
    private var progressDialog: ProgressDialog? = null
    private var ready = false
    private var stateSaved = false

    private lateinit var billingClient: BillingClient
    private var skuDetails: SkuDetails? = null
    /**
     * Holds the event-bus subscription made in onResume; onPause clears it, so the subscription
     * lives only between resume and pause.
     */
    private val disposables = CompositeDisposable()

    private var pendingPurchases: MutableList<Any?> = mutableListOf<Any?>()

    private val requestCode = 10001

    /**
     * Only response code 0 is acted on: it thanks the user, sets realmsm in the shared preferences
     * and reboots the app; every other code is dropped without a message.
     */
    private fun onAcknowledgeResult(billingResult: BillingResult) {
        if (billingResult.responseCode == 0) {
            val message = getString(StringResIds.thanks_for_upgrading_to_pro)
            showMessage(message)
            getSharedPreferences("org.welvitra.recentappswitcher.shared", 0).edit().putBoolean("realmsm", true).apply()
            Utility.rebootApp(applicationContext)
        }
    }

    /**
     * Runs on the thread started by initFirstStart. Writing firstStart=false sends the next
     * onCreate down the normal branch, and dateStart records the current time in epoch
     * milliseconds.
     */
    private fun markFirstStartDone(shared: SharedPreferences) {
        val prefsEditor = shared.edit()
        prefsEditor.putBoolean("firstStart", false)
        prefsEditor.putLong("dateStart",System.currentTimeMillis())
        prefsEditor.apply()
        val intent = Intent(this, IntroActivity::class.java)
        startActivity(intent)
        // This screen was not set up on the first start; the intro takes its place.
        finish()
    }

    /**
     * Skips the call while the client is ready, so repeated triggers (a disconnect, or response
     * code -1 in onPurchasesUpdated) do not open a second connection; initBillingClient must have
     * run first.
     */
    private fun startBillingConnection() {
        if (!billingClient.isReady) {
            billingClient.startConnection(this@BaseActivity)
        }
    }

    /**
     * Wraps the token in AcknowledgePurchaseParams; the result is handled asynchronously by
     * onAcknowledgeResult.
     */
    fun acknowledgePurchase(purchaseToken: String){
        val acknowledgeParams = AcknowledgePurchaseParams
            .newBuilder()
            .setPurchaseToken(purchaseToken)
            .build()

        //acknowledge the purchase
        billingClient.acknowledgePurchase(acknowledgeParams) { billingResult -> onAcknowledgeResult(billingResult) }
    }

    override fun onBillingServiceDisconnected() {
        // reconnect to the billing service
        startBillingConnection()
    }

    /**
     * Requires the helper created in the non-first-start branch of onCreate; otherwise the !!
     * throws.
     */
    protected fun addDisposables(vararg disposables: Disposable) {
        viewControllerHelper!!.addDisposables(*disposables)
    }

    override fun createViewsList(): ArrayList<Any?> {
        return arrayListOf()
    }

    /**
     * Subclasses return true to swallow the back press, in which case onBackPressed skips the
     * default handling.
     */
    open fun shouldInterceptBack(): Boolean {
        return false
    }

    fun showMessage(message: String) {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(message)
        builder.setNeutralButton("OK", null)
        builder.create().show()
    }

    protected abstract fun initViews()

    open fun attachViews(viewsProvider: ViewsProvider) {
        viewControllerHelper!!.attachViews(viewsProvider)
    }

    /**
     * Moves the preference writes and the switch to IntroActivity off the calling thread, so
     * onCreate continues without waiting for them.
     */
    fun initFirstStart(shared: SharedPreferences) {
        val thread = Thread { markFirstStartDone(shared) }
        thread.start()
    }

    /**
     * Prefixes the text with "Error: " and prints, rather than rethrows, any exception raised
     * while building or showing the dialog.
     */
    fun showError(message: String) {
        try {
            showMessage("Error: $message")
        } catch (e : Exception) {
            e.printStackTrace()
        }
    }

    protected open fun onActivityResultReceived(result: ActivityResult){
        //let subclasses to override
    }

    /**
     * Logs an IllegalArgumentException instead of crashing when called before the helper exists or
     * after onDestroy.
     */
    protected fun fireEvent(event: UiEvent) {
        if (viewControllerHelper != null) {
            viewControllerHelper!!.fireEvent(event)
        } else {
            Logger.recordError(IllegalArgumentException("viewControllerHelper null when fireEvent: $event"))
        }

    }

    public fun getDefaultPrefs(): SharedPreferences {
        return getSharedPreferences("org.welvitra.recentappswitcher_sharedpreferences", 0)
    }

    public fun getSharedPrefs(): SharedPreferences {
        return getSharedPreferences("org.welvitra.recentappswitcher.shared", 0)
    }

    override fun onPurchaseHistoryResponse(billingResult: BillingResult, list: MutableList<PurchaseHistoryRecord>?) {
        if (billingResult.responseCode == 0) {
            // Only the first SKU of each history record is compared. For example, a record whose
            // first SKU is "sku_pro" marks the item as owned.
            val owned = list.orEmpty().any { it.skus[0] == "sku_pro" }
                //if item is purchased
                if (owned) {
                    showError("Item Already Owned")
                    getSharedPrefs().edit().putBoolean("realmsm", true).apply()
                } else {
                    // A null list counts as empty, so it also lands here, clearing realmsm and
                    // switching off both edge_2_on and edge_3_on. A non-zero response code leaves
                    // the flags untouched.
                    getSharedPrefs().edit().putBoolean("realmsm", false).apply()
                    getSharedPrefs().edit().putBoolean("edge_2_on", false).putBoolean("edge_3_on", false).apply()
                }
        }
    }

    override fun initFragmentHelper(fragment: FragmentActivity, savedInstanceState: Bundle?) {
        super.initFragmentHelper(fragment, savedInstanceState)
    }

    override fun attachBaseContext(context: Context) {
        try {
            // Falls back to the plain context if ViewContextWrapper.wrap throws, so the activity
            // still gets a base context.
            super.attachBaseContext(ViewContextWrapper.wrap(context))
        } catch (e: Exception) {
            super.attachBaseContext(context)
        }

    }

    open fun isReady(): Boolean = ready

    fun isListEmpty(list: MutableList<*>?): Boolean {
        return list == null || list.isEmpty()
    }

    fun queryInAppPurchases() {
        billingClient.queryPurchaseHistoryAsync("inapp", this)
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        val billingResponse = billingResult.responseCode
        // Code 0 starts both queries. Code 3 shows "Billing Unavailable", and any other code shows
        // the library's debug message.
        when (billingResponse) {
            0 -> {
                queryInAppPurchases()
                querySkuDetails()
            }
            else -> {
                showError(if (billingResponse != 3) billingResult.debugMessage else "Billing Unavailable")
            }
        }
    }

    fun querySkuDetails() {
        val skuList = arrayListOf<String>()
        skuList.add("sku_pro")

        val params = SkuDetailsParams.newBuilder()
        params.setSkusList(skuList).setType("inapp")

        billingClient.querySkuDetailsAsync(params.build()
        ) { billingResult, skuDetailsList ->
            if (!isListEmpty(skuDetailsList)) {
                for (skuDetails in skuDetailsList!!) {
                    if (skuDetails.sku == "sku_pro") {
                        setSkuDetails(skuDetails)
                    }
                }
            }
        }
    }

    /**
     * True from onSaveInstanceState until the next onResume.
     */
    protected fun isStateSaved(): Boolean {
        return stateSaved
    }

    protected fun setStateSaved(value: Boolean) {
        stateSaved = value
    }

    fun setSkuDetails(q: SkuDetails) {
        this.skuDetails = q
    }

    fun initBillingClient() {
        // enablePendingPurchases is set on the builder, and this activity receives purchase
        // updates through onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(this@BaseActivity).enablePendingPurchases().setListener(this@BaseActivity).build()
        startBillingConnection()
    }

    @CallSuper
    open fun releaseHelper() {
        if (viewControllerHelper != null) viewControllerHelper!!.release()
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, list: MutableList<Purchase>?) {
        val responseCode = billingResult.responseCode
        when (responseCode) {
            0 -> {
                // Only purchases in the PURCHASED state are acknowledged; other states fall
                // through without action.
                for (purchase in list!!) {
                    if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                        acknowledgePurchase(purchase.purchaseToken)
                    }
                }
            }
            -1 -> {
                showError("Service Disconnected...")
                startBillingConnection()
            }
            // The user already holds the item, so the realmsm flag is set directly without
            // acknowledging anything.
            7 -> {
                showError("Item Already Owned")
                getSharedPrefs().edit().putBoolean("realmsm", true).apply()
            }
            1 -> {
                showError("You've cancelled the Google play billing process...")
            }
            else -> {
                showError("Item not found or Google play billing error...")
            }
        }
    }

    open fun onStopHook() {

    }

    override fun showProgressDialog() {
        val builder = ProgressDialog.Builder(this)
        builder.setMessage(StringResIds.progress_dialog_content)
        builder.setCancelable(false)
        builder.setCanceledOnTouchOutside(false)
        builder.setShowDelay(true, 0)
        // Only stores the built dialog so that dismissProgress can close it later.
        progressDialog = builder.create()
    }

    open fun onStartHook() {

    }

    override fun setViewsListener(viewsListener: ContentHolder) {
        this.viewsListener = viewsListener
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Subclasses see the wrapped result before the superclass dispatches it to any fragments.
        onActivityResultReceived(ActivityResult.fromResult(this, requestCode, resultCode, data))
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        if (!shouldInterceptBack()) super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Logger.debug{"----------------onCreate---------------- ${javaClass.simpleName}"}
        super.onCreate(savedInstanceState)
        val sharedPrefs = getSharedPreferences("org.welvitra.recentappswitcher.shared", 0)
        // A missing key defaults to true, so a fresh install takes the first-start branch.
        if (sharedPrefs.getBoolean("firstStart", true)) {
            Logger.debug { "${javaClass.simpleName} current user null"}
            initFirstStart(sharedPrefs)
            firstRun = true
        } else {
            // add all data from intent and saveInstanceState to bundle for easy access to data
            val bundle: Bundle = intent.extras ?: Bundle(1)
            // Saved-state entries overwrite intent extras with the same key. For example, if both
            // hold "id", the saved value is the one in the bundle.
            bundle.putAll(savedInstanceState ?: Bundle.EMPTY)

            initFragmentHelper(this, bundle)
            // The coordinator must already be initialized here, because reading an uninitialized
            // lateinit property throws.
            viewControllerHelper = ViewControllerHelper(WeakReference(this), WeakReference(coordinator))

            if (!isReady()) initViews()

            val view = window.decorView
            attachViews(ViewsProvider(view as ViewGroup, this))
        }

        if (Utility.isFree(this)) {
            initBillingClient()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            Logger.debug { "------------onDestroy----------- ${javaClass.simpleName}"}
            releaseHelper()
            // The catch also covers the case where billingClient was never assigned because
            // Utility.isFree returned false in onCreate.
            billingClient.endConnection()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Cleared after the helper is released, so later calls to fireEvent only log an error.
        viewControllerHelper = null
        progressDialog = null
        pendingPurchases.clear()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The Up button finishes the screen, including any exit transition, and returns true
            // to consume the click.
            ActivityCompat.finishAfterTransition(this)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        disposables.clear()

    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        var i = 0
        // Pairs each permission with the grant result at the same index and posts one
        // PermissionResult per permission; empty arrays post nothing.
        for (permissionString in permissions) {
            appEvent.post(PermissionResult(Permission.fromString(permissionString), grantResults[i]))
            i++
        }
    }

    override fun onResume() {
        super.onResume()
        if (!firstRun) disposables.add(appEvent.consume {
            if (it is PermissionRequest) {
                // Requests a single permission, using the request code carried by that permission,
                // so the result arrives in onRequestPermissionsResult.
                ActivityCompat.requestPermissions(this, arrayOf(it.permission.name), it.permission.requestCode)
            }
        })

        stateSaved = false //resuming from pause, not saved state
    }


    override fun onSaveInstanceState(outState: Bundle) {
        //nothing to save so far
        super.onSaveInstanceState(outState)
        stateSaved = true
    }

    override fun onStart() {
        super.onStart()
        onStartHook()
    }

    override fun onStop() {
        // The hook runs before the superclass stops the activity, while in onStart it runs after.
        onStopHook()
        super.onStop()
    }

    override fun dismissProgress() {
        // Does nothing if showProgressDialog was never called or onDestroy has already cleared the
        // dialog.
        progressDialog?.dismiss()
    }
}
