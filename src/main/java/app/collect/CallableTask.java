/*
 * Narrows Callable so that call declares no checked exception.
 */
package app.collect;

import java.util.concurrent.Callable;

public interface CallableTask extends Callable {
    @Override
    Object call();
}
