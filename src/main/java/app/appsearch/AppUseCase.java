package app.appsearch;

import android.text.TextUtils;

import app.model.StageItem;
import app.shareitems.ItemActions;
import app.shareitems.SearchAppSuccess;
import app.shareitems.ViewCreateSuccess;
import app.state.ChooseItemUseCase;

import io.reactivex.Observable;
import io.realm.Case;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import org.welvitra.recentappswitcher.android.EventBusMain;
import org.welvitra.recentappswitcher.android.RealmResultBus;

/**
 * The apps list's use cases: the "app_" items sorted by label, all of them or those whose label
 * holds the search text. Later changes to the results go out on the bus while they are not empty.
 */
public abstract class AppUseCase {
    private static RealmResults lastResults;

    static RealmResults apps(String stringSearch) {
        RealmQuery query = ItemActions.factory.openRealm().where(StageItem.class).equalTo("type", "app_");
        if (!TextUtils.isEmpty(stringSearch)) query.contains("label", stringSearch, Case.INSENSITIVE);
        RealmResults results = query.sort("label").findAllAsync();
        results.addChangeListener(changed -> {
            if (((RealmResults) changed).size() > 0) EventBusMain.INSTANCE.fire(new RealmResultBus((RealmResults) changed));
        });
        // The results of the search before stop posting, so only the latest search reaches the bus.
        lastResults = ChooseItemUseCase.replaceResults(lastResults, results);
        return results;
    }

    public static final class ViewCreate extends ChooseItemUseCase {
        public static final ViewCreate INSTANCE = new ViewCreate();

        private ViewCreate() {
        }

        @Override
        public Observable execute() {
            return Observable.just(new ViewCreateSuccess(apps("")));
        }
    }

    public static final class SearchApp extends ChooseItemUseCase {
        private final String stringSearch;

        public SearchApp(String stringSearch) {
            this.stringSearch = stringSearch;
        }

        @Override
        public Observable execute() {
            return Observable.just(new SearchAppSuccess(apps(stringSearch)));
        }
    }
}
