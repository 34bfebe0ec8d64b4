/*
 * Shows one page at a time in a single container: pages 0 to 3 are intro fragments and page 4 is
 * the permission fragment. The button moves on one page, and on the last page it closes the
 * screen. The current page is saved for recreation. A RealmHelper flag is true only while page 4
 * is showing, and onDestroy clears it.
 */
package org.welvitra.recentappswitcher.intro

import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import app.ids.RealmHelper
import app.ids.UsageAccessHelper
import org.welvitra.recentappswitcher.R

/**
 * The intro pages, then the permission page, one at a time; the "page" extra picks the first.
 */
class IntroActivity : AppCompatActivity() {
    private var page = 0
    private lateinit var next: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_intro)
        UsageAccessHelper.init(this)
        // The button is found before the first show call, because show sets its text.
        next = findViewById(R.id.introNext)
        next.setOnClickListener { if (page < PERMISSION_PAGE) show(page + 1) else finish() }
        // The extra is an int from the settings screen; a string form ("4") is read too.
        show(savedInstanceState?.getInt("page") ?: intent.extras?.get("page")?.toString()?.toIntOrNull() ?: 0)
    }

    private fun show(index: Int) {
        // Starting pages out of range are clamped, so an extra of 9 opens the permission page and
        // -1 opens the first intro page.
        page = index.coerceIn(0, PERMISSION_PAGE)
        RealmHelper.setPermissionStep(page == PERMISSION_PAGE)
        supportFragmentManager.beginTransaction()
                .replace(R.id.introContainer, if (page < PERMISSION_PAGE) IntroFragment.newInstance(page) else PermissionFragment.newInstance(page))
                .commit()
        next.setText(if (page < PERMISSION_PAGE) R.string.introNext else R.string.introDone)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("page", page)
    }

    override fun onDestroy() {
        RealmHelper.setPermissionStep(false)
        super.onDestroy()
    }

    companion object {
        private const val PERMISSION_PAGE = 4
    }
}
