/*
 * A result that carries the Throwable a use case failed with.
 */
package com.example.architecture

abstract class ErrorResult(val error: Throwable) : Result()
