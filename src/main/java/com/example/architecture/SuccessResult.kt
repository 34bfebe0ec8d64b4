/*
 * Base for results that carry no error, the counterpart of ErrorResult.
 */
package com.example.architecture

abstract class SuccessResult : Result()
