package app.state;

import io.reactivex.Observable;
import io.realm.RealmResults;

/**
 * What a picker's event is mapped to: run by the coordinator, it emits the results that the
 * result composer folds into the view state. The same role as the host's Action, so either
 * presenter runs it.
 */
public abstract class ChooseItemUseCase extends Action {
    public abstract Observable execute();

    /**
     * The results of the query before stop notifying their listeners; the new results come back,
     * to keep until the next query.
     */
    public static RealmResults replaceResults(RealmResults last, RealmResults next) {
        if (last != null && last.isValid()) last.removeAllChangeListeners();
        return next;
    }
}
