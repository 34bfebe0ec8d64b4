/*
 * The two answers that PermissionHelper's request methods emit.
 */
package com.example.component

enum class PermissionRequestResult {
    Granted, Denied
}
