/*
 * Singleton implementation of StringResource that supplies the tapToView and welcome text as
 * read-only properties.
 */
package org.welvitra.recentappswitcher.ui

import com.example.component.StringResource

object AndroidStringResource : StringResource {

    override val tapToView: String
        get() = TODO("not implemented")
    override val welcome: String
        get() = TODO("not implemented")
}
