package app.injection;

import app.ids.ItemTypes;
import app.mvp.AppSelectableAdapter;

/**
 * Supplies the AppSelectableAdapter that QuickActionModule builds for one item type.
 */
public final class ControllerFactory implements o9.a_2 {
  private final QuickActionModule module;
  private final o9.a_2 argsProvider;

  public ControllerFactory(QuickActionModule module, o9.a_2 argsProvider) {
    this.module = module;
    this.argsProvider = argsProvider;
  }

  @Override
  public AppSelectableAdapter get() {
    // argsProvider must yield an ItemTypes.ItemType, or the cast throws ClassCastException.
    return provideController(module, (ItemTypes.ItemType) argsProvider.get());
  }

  public static ControllerFactory create(QuickActionModule module, o9.a_2 argsProvider) {
    return new ControllerFactory(module, argsProvider);
  }

  public static AppSelectableAdapter provideController(QuickActionModule instance, ItemTypes.ItemType filter) {
    return f8.b_2.c(instance.provideAdapter(filter));
  }
}
