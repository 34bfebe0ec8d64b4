/*
 * Gives a device identifier as a string.
 */
package com.example.component

interface Environment {
    fun getDeviceId(): String
}
