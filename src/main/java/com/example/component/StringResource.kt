/*
 * Texts the app shows, read as properties rather than by resource id.
 */
package com.example.component

interface StringResource {
    val tapToView: String
    val welcome: String
}
