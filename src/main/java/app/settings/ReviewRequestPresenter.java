/*
 * Presenter for the settings screen. Its navigation methods forward straight to matching show
 * methods on the bound view. bindView sets up a reactive chain that decides whether to ask for a
 * review and maps each user action to a dialog or a dismissal. The view supplies every source: a
 * signal processor, a Single for eligibility and an Observable of card actions. The presenter
 * therefore only routes between them, and it registers the subscription through addSubscription.
 */
package app.settings;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.processors.PublishProcessor;
import org.reactivestreams.Publisher;

import app.mvp.BasePresenter;
import app.mvp.BaseView;
import app.mvp.PresenterLifecycle;

public class ReviewRequestPresenter extends BasePresenter {

    public ReviewRequestPresenter(PresenterLifecycle lifecycle) {
        super(lifecycle);
    }

    @Override
    public void attachView(BaseView view) {
        // This routes to bindView, and bindView calls super.attachView instead of this method.
        // Calling attachView from bindView would recurse without end.
        bindView((ReviewRequestView) view);
    }


    /**
     * Each navigation method casts the inherited view field, so it needs a bound ReviewRequestView
     * first.
     */
    public void openBlacklistDialog() {
        ((ReviewRequestView) view).showBlacklist();
    }

    public void openCircleFavoriteSettings() {
        ((ReviewRequestView) view).showCircleFavoriteSettings();
    }


    public void openGridFavoriteSettings() {
        ((ReviewRequestView) view).showGridFavoriteSettings();
    }

    public void openRecyclerBanner() {
        ((ReviewRequestView) view).showRecyclerBanner();
    }


    public void openQuickActionSettings() {
        ((ReviewRequestView) view).showQuickActionSettings();
    }

    public void openRecentSettings() {
        ((ReviewRequestView) view).showRecentSettings();
    }

    public void bindView(ReviewRequestView view) {
        super.attachView(view);
        // For each signal on the state processor, one eligibility check runs. A true result
        // subscribes to the card stream, and each action from the card is handled. For example,
        // one signal with eligibility true and a tap on the close button ends in
        // dismissReviewRequest(true). With eligibility false, no card is created at all.
        addSubscription(view.getStateSubject()
                .flatMap(new Function() {
                    @Override
                    public Publisher apply(Object unitSignal) {
                        return view.createReviewRequest().toFlowable();
                    }
                })
                    .filter(b -> isRequestAllowed((Boolean) b))
                    .flatMap(new Function() {
                        @Override
                        public Publisher apply(Object aBoolean) {
                            return view.createReviewRequestCard().toFlowable(BackpressureStrategy.BUFFER);
                        }
                    })
                .subscribe(s -> handleAction(view, (ReviewRequestAction) s))
        );
    }

    /**
     * Passes the flag through unchanged. The unboxing means a null Boolean would throw here.
     */
    private static boolean isRequestAllowed(Boolean b) {
      return b;
    }

    /**
     * No action falls through to another case. Any value outside the three listed is ignored.
     */
    private static void handleAction(ReviewRequestView view,  ReviewRequestAction results) {
        switch (results) {
            case REVIEW_REQUEST_5_STARS:
                view.showRateDialog();
                break;
            case REVIEW_REQUEST_LESS_THAN_5_STARS:
                view.showLessThanFiveStarsDialog();
                break;
            case REVIEW_REQUEST_CLOSE:
                // Closing the card counts as finished, so the view is told to stop future
                // requests.
                view.dismissReviewRequest(true);
                break;
        }
    }

    /**
     * The actions the review card can emit. The view decides which star maps to which value.
     */
    enum ReviewRequestAction {
        REVIEW_REQUEST_LESS_THAN_5_STARS, REVIEW_REQUEST_5_STARS, REVIEW_REQUEST_CLOSE
    }

    /**
     * The view contract. It supplies both streams the presenter combines, and the dialogs and
     * screens it opens.
     */
    public interface ReviewRequestView extends BaseView {
        PublishProcessor getStateSubject();
        void showBlacklist();
        void showCircleFavoriteSettings();
        void showGridFavoriteSettings();
        void showRecyclerBanner();
        void showQuickActionSettings();
        void showRecentSettings();
        void showLessThanFiveStarsDialog();
        void showRateDialog();
        Observable createReviewRequestCard();
        Single createReviewRequest();
        void dismissReviewRequest(boolean storeListing);

    }
}
