package com.example.architecture

/**
 * One mutable state per screen. Its flags mark one-shot changes, so reset() runs before each
 * result is applied.
 */
abstract class ViewState {
    open fun reset() {
    }
}
