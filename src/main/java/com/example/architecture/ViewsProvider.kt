package com.example.architecture

/**
 * Gives a view controller the views it binds.
 */
interface ViewsProvider
