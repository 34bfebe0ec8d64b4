package app.state;

/**
 * A screen's injector: fills the screen's fields and hands out its coordinator.
 */
public interface ItemModel {
    void inject(Object target);

    AppCoordinator getPresenter();
}
