/*
 * A process-wide singleton that relays posted strings to every current subscriber of events();
 * events posted before a subscription are not replayed.
 */
package app.common;

import io.reactivex.processors.PublishProcessor;

import io.reactivex.Observable;

public final class EventBus {
    public static final EventBus INSTANCE = new EventBus();
    private EventBus(){}

    private static final PublishProcessor<String> eventRelay = PublishProcessor.create();

    public void post(String event) {
        eventRelay.onNext(event);
    }

    public Observable events() {
        return eventRelay.toObservable();
    }

}
