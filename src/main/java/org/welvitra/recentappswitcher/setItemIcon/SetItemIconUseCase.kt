/*
 * Turns a drawable resource into PNG bytes and stores them on a Realm record, and closes a Realm
 * on unbind. ItemClick turns the drawable into a bitmap when execute() is called, then wraps the
 * database write in a Completable that does nothing until it is subscribed to. The write goes to a
 * StageItem found by itemId, or, when itemId is null, to a Record found by folderId. Both use
 * cases reach the database through the companion getter, which calls getDefaultInstance on every
 * access.
 */
package org.welvitra.recentappswitcher.setItemIcon

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import androidx.core.content.res.ResourcesCompat
import com.example.architecture.ErrorResult
import com.example.architecture.Result
import com.example.architecture.SuccessResult
import com.example.architecture.UseCase
import com.example.entensionFunction.toSuccessOrError
import io.reactivex.Completable
import io.reactivex.Observable
import io.realm.Realm
import java.io.ByteArrayOutputStream
import java.io.IOException
import org.welvitra.recentappswitcher.Utility
import app.model.Record
import app.model.StageItem

class SetItemIconUseCase {

    object UnbindView: UseCase() {
        override fun execute(): Observable<Result> {
            // Closes the instance that the getter just returned; the Observable completes without
            // emitting any Result.
            realm.close()
            return Observable.empty()
        }

    }

    /**
     * itemState picks the column on StageItem: 2 writes icon, 3 writes blob, and any other value,
     * for example 0, writes preview. folderId is read only when itemId is null.
     */
    data class ItemClick(val bitmapInfo: BitmapInfo, val itemId: String?, val itemState: Int, val folderId: String?): UseCase() {
        object Success: SuccessResult()

        class Error(error: Throwable): ErrorResult(error)

        override fun execute(): Observable<Result> {
            /**
             * This runs before subscription, so if drawable is null, the !! throws out of
             * execute() and is not turned into an Error result.
             */
            val drawable = ResourcesCompat.getDrawable(bitmapInfo.res, bitmapInfo.resId, null)
            val bitmap = if (drawable is BitmapDrawable) {
                drawable.bitmap
            } else {
                Utility.convertDrawableToBitmap(drawable!!)
            }
            /**
             * fromAction defers the work, so nothing reaches the database until the returned
             * stream is subscribed to.
             */
            val work = Completable.fromAction {
                // use closes this instance after the transaction, even if it throws, and
                // executeTransaction cancels the write when its block throws.
                realm.use { r -> r.executeTransaction { transactionRealm ->
                    if (itemId != null) {
                        // If no StageItem matches, nothing is written and the Completable still
                        // completes normally.
                        transactionRealm.where(StageItem::class.java).equalTo("itemId", itemId).findFirst()?.let {
                            val byteArrayOutputStream = ByteArrayOutputStream()
                            // PNG is lossless, so Android ignores the quality value of 100 for
                            // this format.
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
                            when (itemState) {
                                2 -> {
                                    it.icon = byteArrayOutputStream.toByteArray()
                                }
                                3 -> {
                                    it.blob = byteArrayOutputStream.toByteArray()
                                }
                                else -> {
                                    // Keep the shortcut's original icon before it is replaced the first time
                                    if ( (it.type == "shortcut_") && it.thumbnail == null) {
                                        it.thumbnail = it.preview
                                    }
                                    // The thumbnail is copied only while it is still null, so on
                                    // the second and later calls only preview changes.
                                    it.preview = byteArrayOutputStream.toByteArray()
                                }
                            }
                            try {
                                byteArrayOutputStream.close()
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }
                        }
                    } else {
                        // If both itemId and folderId are null, nothing is written and the
                        // Completable completes normally.
                        folderId?.let {
                            transactionRealm.where(Record::class.java).equalTo("slotId", it).findFirst()?.let {
                                val byteArrayOutputStream = ByteArrayOutputStream()
                                bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
                                it.rawData = byteArrayOutputStream.toByteArray()
                                // The Record is marked active in the same transaction that stores
                                // its bytes, so both changes commit together or neither does.
                                it.active = true
                                try {
                                    byteArrayOutputStream.close()
                                } catch (e: IOException) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                } }
            }

            /**
             * Passes the Success object and the Error constructor to toSuccessOrError.
             */
            return work.toSuccessOrError(Success, ::Error)
        }
    }

    companion object {
        /**
         * This is a getter, not a stored field, so every read of realm makes a new
         * getDefaultInstance call.
         */
        val realm: Realm get() = Realm.getDefaultInstance()
    }
}
