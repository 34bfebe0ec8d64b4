/*
 * Collects extension and top-level helpers for Android UI work. They cover click wiring,
 * visibility switches with optional transitions, popup menus, tinting, toasts, keyboard control,
 * link-aware EditTexts, network checks, RemoteViews setters, and building Intents, Bundles and
 * PendingIntents. None keeps state of its own; several build on each other, as setViewsGone and
 * setViewsVisible delegate to gone() and visible(). Every PendingIntent builder ends in
 * PendingIntent.getActivity with FLAG_UPDATE_CURRENT. Functions that touch views or show UI must
 * run on the main thread.
 */
package org.welvitra.recentappswitcher.utils.extensionFunction

import android.app.Activity
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Paint
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.method.ArrowKeyMovementMethod
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.RemoteViews
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPopupHelper
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.widget.CompoundButtonCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.transition.TransitionManager
import org.welvitra.recentappswitcher.MyApplication
import org.welvitra.recentappswitcher.R
import org.welvitra.recentappswitcher.android.Permission
import java.util.Random

/**
 * crossinline lets func be called from inside the anonymous listener object; the clicked view
 * passed to onClick is ignored.
 */
inline fun View.onClick(crossinline func:  ()-> Unit) {
    this.setOnClickListener(object: View.OnClickListener {
        override fun onClick(p0: View?) {
            func.invoke()
        }

    })
}

inline fun View.onLongClick(crossinline func: () -> Unit) {
    this.setOnLongClickListener(object: View.OnLongClickListener {
        override fun onLongClick(v: View?): Boolean {
            func.invoke()
            // Returning true consumes the long press, so no ordinary click is delivered after it.
            return true
        }

    })
}


/**
 * ColorStateList picks the first state set that matches and the empty set matches anything, so it
 * must come last: a checked box gets checkedColor, any other state gets normalColor.
 */
fun CheckBox.setColor(normalColor: Int, checkedColor: Int) = CompoundButtonCompat.setButtonTintList(this, ColorStateList(
        arrayOf(intArrayOf(android.R.attr.state_checked),
                intArrayOf()),
        intArrayOf(checkedColor, normalColor)
))




fun Activity.getContentView(): ViewGroup = findViewById<ViewGroup>(android.R.id.content)

/**
 * permission
 */
fun Context.hasPermission(permission: Permission): Boolean {
    // Any result other than PERMISSION_GRANTED, including denied, gives false.
    return (ActivityCompat.checkSelfPermission(this, permission.permissionString) == PackageManager.PERMISSION_GRANTED)
}

/**
 * inflate view
 */
fun Context.inflateView(viewId: Int, parent: ViewGroup? = null): View = LayoutInflater.from(this).inflate(viewId, parent, false)
/**
 * Passing this group as parent with attachToRoot false gives the layout's root LayoutParams from
 * this group without adding it, so the caller still has to add the view.
 */
fun ViewGroup.inflateView(viewId: Int): View = this.context.inflateView(viewId, this)

/**
 * Gravity.END aligns the popup to the end edge of the anchor view; the listener is set before
 * inflate and show, and the returned menu lets the caller dismiss it. A null item reaching the
 * listener throws through !!.
 */
fun View.showPopupMenu(menuRes: Int, onMenuClick: (itemId: Int) -> Unit): PopupMenu {
    val menu = PopupMenu(this.context, this, Gravity.END)
    menu.setOnMenuItemClickListener(object: PopupMenu.OnMenuItemClickListener {
        override fun onMenuItemClick(p0: MenuItem?): Boolean {
            onMenuClick.invoke(p0!!.itemId)
            return true
        }

    })
    menu.inflate(menuRes)
    menu.show()
    return menu
}

/**
 * A plain PopupMenu hides item icons, so the inflated menu is handed to MenuPopupHelper with
 * setForceShowIcon and shown by the helper instead of by menu.show(); the cast requires the
 * AppCompat menu to be a MenuBuilder.
 */
fun View.showPopupMenuWithIcon(menuRes: Int, onMenuClick: (itemId: Int) -> Unit) {
    val menu = androidx.appcompat.widget.PopupMenu(this.context, this)
    menu.setOnMenuItemClickListener(object: androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener {
        override fun onMenuItemClick(p0: MenuItem?): Boolean {
            onMenuClick.invoke(p0!!.itemId)
            return true
        }
    })
    menu.inflate(menuRes)

    val helper = MenuPopupHelper(this.context, menu.menu as MenuBuilder, this)
    helper.setForceShowIcon(true)
    helper.show()

}


fun TextView.underline() {
    // ORs the flag in, so paint flags already set stay in place.
    this.paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
}

fun Context.startActivityWithTransaction(intent: Intent) {
    // Only an Activity can supply a scene transition animation; any other context starts the
    // intent without one.
    if (this is Activity) ActivityCompat.startActivity(this, intent, ActivityOptionsCompat.makeSceneTransitionAnimation(this).toBundle())
    else startActivity(intent)

}

fun Activity.getColorCompat(id: Int) = ContextCompat.getColor(this, id)
/**
 * Throws when the fragment is not attached, because activity is then null.
 */
fun Fragment.getColorCompat(id: Int) = this.activity!!.getColorCompat(id)

fun DialogFragment.setKeyboardAlwaysShow(focusView: View) {
    focusView.requestFocus()
    // Focus is requested first so the always-visible keyboard has a target; throws if the dialog
    // or its window does not exist yet.
    dialog!!.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)

}

fun Context.getColorCompat(id: Int) = ContextCompat.getColor(this, id)
fun Context.dpToPixel(dp: Int): Float {
    val metrics = resources.displayMetrics
    // Example: 16 dp at density 2.0 gives 32.0 px; the result is not rounded.
    val px = dp * (metrics.density)
    return px
}

fun Intent.toOpenActivityPendingIntent(context: Context, requestCode: Int): PendingIntent {
    // With FLAG_UPDATE_CURRENT, if a matching PendingIntent with the same requestCode already
    // exists, its extras are replaced instead of a new one being created.
    return PendingIntent.getActivity(context, requestCode, this, PendingIntent.FLAG_UPDATE_CURRENT)
}

fun Context.launchActivityPendingIntent(clazz: Class<out Any>, requestCode: Int, extras: Map<String, String>? = null): PendingIntent {
    val intent = Intent(this, clazz)
    if (extras != null) {
        // Every value is stored as a String extra; a null map adds none.
        for ((name, value) in extras) {
            intent.putExtra(name, value)
        }
    }

    return intent.toOpenActivityPendingIntent(this, requestCode)
}

fun Context.launchActivityPendingIntent(intent: Intent, requestCode: Int): PendingIntent {
    return intent.toOpenActivityPendingIntent(this, requestCode)

}

fun Activity.showKeyboard(editText: EditText) {
    // requestFocusFromTouch gives the field focus even in touch mode, which showSoftInput needs to
    // have any effect.
    editText.requestFocusFromTouch()
    val lManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    lManager.showSoftInput(editText, InputMethodManager.SHOW_FORCED)

}

fun setButtonsToLight(vararg view: ImageView) {
    // The first view's context resolves the colour for all of them; calling with no views throws
    // from first().
    val context = view.first().context
    view.forEach {
        it.setColorFilter(context.getColorCompat(R.color.light_icon))
    }
}

fun setButtonsToDark(vararg view: ImageView) {
    val context = view.first().context
    view.forEach {
        it.setColorFilter(context.getColorCompat(R.color.dark_icon))
    }
}

fun setViewsGone(vararg views: View?) {
    views.forEach {
        // Null entries are skipped, so callers may pass views that are not bound yet.
        it?.let { it.gone() }

    }
}


fun setViewsVisible(vararg views: View?) {
    views.forEach {
        it?.let { it.visible() }
    }
}

fun EditText.disableEditting() {
    // LinkMovementMethod keeps links tappable while the now unfocusable field cannot be typed
    // into; refreshLinks then detects URLs in the current text.
    this.movementMethod = LinkMovementMethod.getInstance();
    this.isFocusable = false
    this.isClickable = true
    this.refreshLinks()
}

fun EditText.refreshLinks() {
    this.autoLinkMask = 1 // 1 = Linkify.WEB_URLS
    // addLinks scans only the text present now, so it has to run again after the text changes.
    Linkify.addLinks(this, 1)
}

fun EditText.enableEditting() {
    // Undoes disableEditting by restoring touch focus and arrow-key cursor movement; isClickable
    // and the autoLinkMask set by refreshLinks stay as they are.
    this.isEnabled = true
    this.isFocusableInTouchMode = true
    this.movementMethod = ArrowKeyMovementMethod.getInstance()
}


fun TextView.strikeThrough() {
    // Assigns rather than ORs, so any other paint flag such as an underline is cleared;
    // removeStrikeThrough likewise leaves only anti-aliasing.
    this.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
}

fun TextView.removeStrikeThrough() {
    this.paintFlags = Paint.ANTI_ALIAS_FLAG
}

fun View.gone() {
    this.visibility = View.GONE
}

fun View.goneWithTransition() {
    // beginDelayedTransition on the parent animates the layout change caused by the next
    // visibility change; the view needs a ViewGroup parent or the cast throws.
    TransitionManager.beginDelayedTransition(this.parent as ViewGroup)
    this.visibility = View.GONE

}

fun View.visible() {
    this.visibility = View.VISIBLE

}

fun View.invisible(invisible: Boolean) {
    // Unlike visible(Boolean), true gives INVISIBLE and false gives VISIBLE, so the view keeps its
    // layout space either way.
    if (invisible) invisible() else visible()
}

fun View.visibleWithTransition() {
    TransitionManager.beginDelayedTransition(this.parent as ViewGroup)
    this.visibility = View.VISIBLE

}

fun View.visible(visible: Boolean) {
    // false gives GONE, so the view also gives up its layout space.
    this.visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.invisible() {
    this.visibility = View.INVISIBLE
}

fun ImageView.setColor(context: Context, colorId: Int) {
    this.setColorFilter(ContextCompat.getColor(context, colorId))
}

fun ImageView.setImageDrawableCompat(drawableId: Int) {
    this.setImageDrawable(ContextCompat.getDrawable(this.context, drawableId))
}

fun DrawerLayout.onOpenedAndClosed(doOnOpen: () -> Unit, doOnClose: () -> Unit) {
    this.addDrawerListener(object : DrawerLayout.DrawerListener {
        override fun onDrawerStateChanged(newState: Int) {

        }

        override fun onDrawerSlide(drawerView: View, slideOffset: Float) {

        }

        override fun onDrawerOpened(drawerView: View) {
            doOnOpen.invoke()
        }

        override fun onDrawerClosed(drawerView: View) {
            doOnClose.invoke()

        }

    })
}

/**
 * True on API 21 (Lollipop) and above.
 */
fun isBuildHigherThanKitkat(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP

fun EditText.pointCursorToEnd() {
    // Puts the cursor after the last character, e.g. at index 5 for "hello".
    this.setSelection(this.text.length)
}

fun AppCompatActivity.finishWithTransition() {
    this.supportFinishAfterTransition()
}

fun Fragment.toast(messenger: String) {
    Toast.makeText(activity, messenger, Toast.LENGTH_SHORT).show()
}

fun Activity.toastLong(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_LONG).show()
}

fun Activity.toast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

fun Context.toast(stringId: Int) {
    Toast.makeText(this, this.getString(stringId), Toast.LENGTH_SHORT).show()
}

fun Context.openLink(link: String) {
    val uri = Uri.parse(link)
    startActivity(Intent(Intent.ACTION_VIEW, uri))
}

fun getAppContext() = MyApplication.getAppContext()

fun Context.isWifi(): Boolean {
    val connectivityManager = this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    val networkInfo = connectivityManager.activeNetworkInfo

    // activeNetworkInfo is null when there is no default network, which gives false; a connection
    // still being set up counts as connected.
    return networkInfo != null && networkInfo.isConnectedOrConnecting && networkInfo.type == ConnectivityManager.TYPE_WIFI
}

fun Context.isNetworkAvailable(): Boolean {
    val connectivityManager = this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val networkInfo = connectivityManager.activeNetworkInfo
    return networkInfo != null && networkInfo.isConnectedOrConnecting
}

//remote view
fun RemoteViews.setBackgroundColor(viewId: Int, color: Int) {
    // RemoteViews can only invoke view methods by name, so this calls View.setBackgroundColor(int)
    // on the view with viewId.
    setInt(viewId, "setBackgroundColor", color)
}

fun RemoteViews.setViewVisible(viewId: Int, visible: Boolean = true) {
    setViewVisibility(viewId, if (visible) View.VISIBLE else View.GONE)
}

fun RemoteViews.setViewGone(viewId: Int) {
    setViewVisibility(viewId, View.GONE)
}


//start activity with transition
fun Activity.startActivityWithTransition(intent: Intent) {
    ActivityCompat.startActivity(this, intent, ActivityOptionsCompat.makeSceneTransitionAnimation(this).toBundle())
}


fun Intent.putAppWidgetIdExtra(appWidgetId: Int) = putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)

//Intent extra
fun Class<*>.makeIntent(context: Context, bundle: Bundle = Bundle.EMPTY) = Intent(context, this).apply {putExtras(bundle)  }

/**
 * makeBundle runs with the new Bundle as receiver, so calls like putString can be made directly
 * inside the lambda.
 */
inline fun newBundle(makeBundle: Bundle.() -> Unit): Bundle {
    return Bundle().apply(makeBundle)
}

inline fun newIntent(context: Context, clazz: Class<*>, makeBundle: Bundle.() -> Unit): Intent {
    return Intent(context, clazz).apply {
        putExtras(newBundle(makeBundle))
    }
}

/**
 * The request code is random in 0..99999, so separate calls usually get separate PendingIntents;
 * two calls drawing the same number with matching intents share one, and the later extras replace
 * the earlier ones. The application context is used.
 */
fun Intent.toLaunchActivityPendingIntent() = PendingIntent.getActivity(getAppContext(), Random().nextInt(100000), this, PendingIntent.FLAG_UPDATE_CURRENT)!!

fun Fragment.toast(messengerRes: Int) {
    // Throws if the fragment is detached, because context is then null.
    Toast.makeText(this.context, this.context!!.getString(messengerRes), Toast.LENGTH_SHORT).show()
}

fun EditText.showKeyboard() {
    requestFocusFromTouch();
    val lManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    lManager.showSoftInput(this, 2)
}

fun EditText.clearText() {
    // Empties the existing Editable in place rather than setting new text.
    text.clear()
}
