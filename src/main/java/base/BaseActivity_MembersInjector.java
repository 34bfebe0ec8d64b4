package base;

import app.state.AppCoordinator;
import app.state.Navigator;
import events.AppEventBus;

/**
 * Sets a BaseActivity's injected fields: its coordinator, its view state and the event bus.
 */
public final class BaseActivity_MembersInjector {
    private BaseActivity_MembersInjector() {
    }

    public static void injectPresenter(BaseActivity instance, AppCoordinator coordinator) {
        instance.coordinator = coordinator;
    }

    public static void injectNavigator(BaseActivity instance, Navigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectAppEvent(BaseActivity instance, AppEventBus appEvent) {
        instance.appEvent = appEvent;
    }
}
