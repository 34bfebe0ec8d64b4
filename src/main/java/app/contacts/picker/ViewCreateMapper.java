/*
 * Singleton Function1 that maps each ItemsRefreshAction to AllContactsUseCase.INSTANCE, so every
 * refresh reuses one use case and its stored results.
 */
package app.contacts.picker;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.annotation.NonNull;

import app.shareitems.ItemsRefreshAction;

final class ViewCreateMapper extends Lambda
        implements Function1 {

  public static final ViewCreateMapper INSTANCE = new ViewCreateMapper();

  ViewCreateMapper() {
    super(1);
  }

  @Override
  public Object invoke(Object p1) {
    return this.map((ItemsRefreshAction)p1);
  }

  @NonNull
  public final ContactSearchUseCases.AllContactsUseCase map(@NonNull ItemsRefreshAction it) {
    Intrinsics.checkNotNullParameter(it, "it");
    // Because the singleton is returned, each refresh runs the same execute, which queries again
    // and adds another change listener.
    return ContactSearchUseCases.AllContactsUseCase.INSTANCE;
  }
}
