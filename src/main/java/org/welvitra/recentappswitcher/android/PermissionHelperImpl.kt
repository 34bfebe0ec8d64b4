/*
 * Answers permission checks through the context and wraps permission requests as Rx Singles over a
 * shared app event relay. Each request method emits Granted at once if the permission is already
 * held. Otherwise it listens on the relay for the first PermissionResult naming that permission,
 * then publishes a RequestPermission event, which another relay subscriber must act on and answer.
 * Disposing the returned Single disposes its relay subscription.
 */
package org.welvitra.recentappswitcher.android

import android.content.Context
import com.example.component.PermissionHelper
import com.example.component.PermissionRequestResult
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Single
import org.welvitra.recentappswitcher.utils.extensionFunction.hasPermission

class PermissionHelperImpl(private val context: Context, private val appEventRL: PublishRelay<AppEvent>) :
    PermissionHelper {
    override fun hasLocationPermission(): Boolean = context.hasPermission(LocationPermission)

    override fun hasStoragePermission(): Boolean = context.hasPermission(StoragePermission)

    override fun hasReadContactsPermission(): Boolean = context.hasPermission(ReadContacts)

    override fun hasCallPhonePermission(): Boolean = context.hasPermission(CallPhone)

    override fun requestLocation(): Single<PermissionRequestResult> = Single.create<PermissionRequestResult> {
        if (hasLocationPermission()) it.onSuccess(PermissionRequestResult.Granted)
        else {
            // Listens only for results of this permission and takes the first one; isOk maps to
            // Granted, and any other grant code maps to Denied. Nothing is emitted until such a
            // result arrives.
            it.setDisposable(appEventRL.ofType(PermissionResult::class.java)
                .filter { it.permission is LocationPermission }
                .firstOrError()
                .subscribe { result ->
                    it.onSuccess(if (result.isOk) PermissionRequestResult.Granted else PermissionRequestResult.Denied)
                })
            // Sent after subscribing because a PublishRelay does not replay, so a result published
            // during this accept would otherwise be missed.
            appEventRL.accept(RequestPermission(LocationPermission))
        }
    }

    /**
     * Same flow as requestLocation, keyed on StoragePermission.
     */
    override fun requestStorage(): Single<PermissionRequestResult> = Single.create<PermissionRequestResult> {
        if (hasStoragePermission()) it.onSuccess(PermissionRequestResult.Granted)
        else {
            it.setDisposable(appEventRL.ofType(PermissionResult::class.java)
                .filter { it.permission is StoragePermission }
                .firstOrError()
                .subscribe { result ->
                    it.onSuccess(if (result.isOk) PermissionRequestResult.Granted else PermissionRequestResult.Denied)
                })
            appEventRL.accept(RequestPermission(StoragePermission))
        }
    }

    /**
     * Same flow as requestLocation, keyed on ReadContacts.
     */
    override fun requestReadContacts(): Single<PermissionRequestResult> = Single.create<PermissionRequestResult> {
        if (hasReadContactsPermission()) it.onSuccess(PermissionRequestResult.Granted)
        else {
            it.setDisposable(appEventRL.ofType(PermissionResult::class.java)
                .filter { it.permission is ReadContacts }
                .firstOrError()
                .subscribe { result ->
                    it.onSuccess(if (result.isOk) PermissionRequestResult.Granted else PermissionRequestResult.Denied)
                })
            appEventRL.accept(RequestPermission(ReadContacts))
        }
    }

    /**
     * Same flow as requestLocation, keyed on CallPhone.
     */
    override fun requestCallPhone(): Single<PermissionRequestResult> = Single.create<PermissionRequestResult> {
        if (hasCallPhonePermission()) it.onSuccess(PermissionRequestResult.Granted)
        else {
            it.setDisposable(appEventRL.ofType(PermissionResult::class.java)
                .filter { it.permission is CallPhone }
                .firstOrError()
                .subscribe { result ->
                    it.onSuccess(if (result.isOk) PermissionRequestResult.Granted else PermissionRequestResult.Denied)
                })
            appEventRL.accept(RequestPermission(CallPhone))
        }
    }
}
