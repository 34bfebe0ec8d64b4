package com.example.architecture

/**
 * Base type of what use cases emit and the result composer folds into the view state.
 */
abstract class Result
