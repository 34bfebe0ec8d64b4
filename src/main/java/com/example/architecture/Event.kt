package com.example.architecture

/**
 * Base type of what a view controller sends to its coordinator.
 */
abstract class Event
