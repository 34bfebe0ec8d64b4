/*
 * Small top-level helpers shared across the app: file checks, logging routed through DI.logger,
 * conversions to RxJava types, and a string-list format. The string-list helpers store a list as
 * one string joined by a separator, "|" by default, so splitToElements, addElement and
 * removeElement all read and write the same format. Callers must pass the same separator to every
 * helper that touches a given string.
 */
package com.example.entensionFunction

import com.example.component.DI
import com.example.architecture.Result
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.io.PrintWriter
import java.io.StringWriter
import java.io.Writer

fun currentThreadName() = Thread.currentThread().name
fun currentTime() = System.currentTimeMillis()

/**
 * Uses no locking, so the result is undefined if several threads hit the first access at once.
 */
fun<T> lazyFast(initializer: () -> T) = lazy(mode = LazyThreadSafetyMode.NONE, initializer = initializer)

/**
 * Works on a nullable receiver, so a missing reference, a missing or unreadable file and an empty
 * file all give false.
 */
fun File?.isUsable(): Boolean = this != null && exists() && canRead() && length() > 0

fun File.getInputStream(): InputStream {
    return FileInputStream(this)
}

fun File.deleteAllFileInFolder() {
    // listFiles() gives null when this is not a readable directory, and then nothing is deleted;
    // subfolders are deleted only if already empty.
    listFiles()?.map {
        it.delete()
    }
}

fun loge(message: () -> Any) {
    DI.logger.e(message)
}

fun logException(e: Throwable) {
    DI.logger.logException(e)
}

/**
 * Null or blank input gives an empty list instead of [""]; otherwise empty pieces are kept, e.g.
 * "a||b" gives [a, , b].
 */
fun String?.splitToElements(separator: String = "|"): List<String>  =
        if (this == null || this.isBlank()) listOf()
else this.split(separator)

fun List<String>.joinElements(separator: String = "|"): String  = this.joinToString(separator)

fun String?.splitToMutableElements(separator: String = "|") = this.splitToElements(separator).toMutableList()

/**
 * A blank first piece counts as missing, e.g. "|x" gives null, not "".
 */
fun String?.firstElementOrNull(separator: String = "|"): String? = splitToElements(separator).firstOrNull().let {
    if (it.isNullOrBlank()) null
    else it
}

/**
 * A blank but non-null string gets toAppend with no separator, e.g. " " plus "b" gives " b", while
 * "a" plus "b" gives "a|b".
 */
fun String?.addElement(toAppend: String, separator: String = "|") = if (this == null) toAppend
                                     else if (isBlank()) this + toAppend
                                                  else this + separator + toAppend

/**
 * Only the first match is removed, e.g. removing "a" from "a|b|a" gives "b|a"; a null receiver
 * gives "".
 */
fun String?.removeElement(toRemove: String, separator: String = "|") = if (this == null) ""
    else {
        val list = this.split(separator).toMutableList()
        list.remove(toRemove)
        list.joinToString(separator)
    }

fun <T: Any> T?.toMaybe(): Maybe<T> = if (this != null) Maybe.just(this)
                                      else Maybe.empty()
fun Throwable.getStringStackTrace(): String {
    val errors = StringWriter()
    val pw = PrintWriter(errors, true)
    printStackTrace(pw)

    return errors.buffer.toString()
}

inline val IndexedValue<*>.isFirst
    get() = this.index == 0


fun <T> Iterable<T>.containsAtLeastOneOf(items: List<T>): Boolean {
    // The return inside the lambda leaves the whole function on the first match, so later items
    // are not checked.
    items.map {
        if (this.contains(it)) return true
    }
    return false
}

/**
 * True only for values strictly above the fixed threshold.
 */
inline val Long.isVeryLarge
    get() = this > 8_000_000_000_000

/**
 * The work's outcome as one result: success once it completes, else the error mapped to a result.
 */
fun Completable.toSuccessOrError(success: Result, error: (Throwable) -> Result): Observable<Result> =
        andThen(Observable.just(success)).onErrorReturn(error)
