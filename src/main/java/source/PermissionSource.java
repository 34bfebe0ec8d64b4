package source;

import io.reactivex.Observable;

/**
 * Emits Granted or Denied for one permission.
 */
public interface PermissionSource {
    Observable<EmissionResult> observe();
}
