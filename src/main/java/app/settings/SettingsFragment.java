/*
 * Settings screen fragment that acts as the view for ReviewRequestPresenter. On creation it
 * injects its presenter and preferences, inflates a binding and wires each row to either a
 * presenter request or a direct activity launch. It also drives a review-request flow:
 * onViewCreated pushes a signal on stateSubject, the presenter checks eligibility through
 * createReviewRequest, and if allowed it subscribes to createReviewRequestCard, which inserts a
 * star card. Star and close taps lead to a dialog or a dismissal, and dismissReviewRequest records
 * timestamps and a done flag in preferences, which later checks read back.
 */
package app.settings;

import io.reactivex.processors.PublishProcessor;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.transition.TransitionManager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import app.binding.SettingsBinding;
import app.di.ActivityModule;
import app.ids.DrawableIds;
import app.ids.LayoutIds;
import app.ids.RealmHelper;
import app.ids.ResourceIds;
import app.ids.StringResIds;
import app.injection.SettingsComponentFactory;
import app.injection.ViewHolderModule;
import app.list.AppListFragment;
import app.mvp.BaseFragment2;

import org.welvitra.recentappswitcher.circleFavoriteSetting.CircleFavoriteSettingView;
import org.welvitra.recentappswitcher.eraserphoto.MainEraserActivity;
import org.welvitra.recentappswitcher.faqs.FaqsViewControll;
import org.welvitra.recentappswitcher.gridFavoriteSetting.GridFavoriteSettingView;
import org.welvitra.recentappswitcher.intro.IntroActivity;
import org.welvitra.recentappswitcher.linkweb.LinkWebView;
import org.welvitra.recentappswitcher.mergeImages.MainAffixActivity;
import org.welvitra.recentappswitcher.panelViewManager.RecyclerBannerActivity;
import org.welvitra.recentappswitcher.qrCodeScanner.QrCodeGeneralActivity;
import org.welvitra.recentappswitcher.quickActionSetting.QuickActionSettingView;
import org.welvitra.recentappswitcher.recentSetting.RecentSettingView;
import org.welvitra.recentappswitcher.recordDialog.RecordingListActivity;

public class SettingsFragment extends BaseFragment2<ReviewRequestPresenter> implements ReviewRequestPresenter.ReviewRequestView {
    /**
     * A single-value marker pushed on stateSubject only to trigger the review check. Its value
     * carries no data.
     */
    enum UnitSignal {
        INSTANCE
    }
    private static final String TAG = "t";

    static String getLogTag() {
        return TAG;
    }
    /**
     * Set in createContentView and cleared in onDestroy, so code that touches it must run between
     * those two points.
     */
    protected SettingsBinding binding;
    /**
     * Assigned by SettingsFragmentAccessor.injectPreferences during initialize. Every read and
     * write of review, theme and information flags goes through it.
     */
    SharedPreferences preferences;
    /**
     * A PublishProcessor delivers only to subscribers present when onNext runs. The presenter
     * therefore sees the signal from onViewCreated only if bindView subscribed before it.
     */
    PublishProcessor stateSubject = PublishProcessor.create();



    void openFaqs() {
        startActivity(new Intent(this.getActivity(), FaqsViewControll.class));
    }



    @Override
    protected void initialize() {
        // Builds the settings component from the application context and this fragment, then
        // injects this instance. requireActivity throws if the fragment is not attached yet.
        SettingsComponentFactory.builder()
                .setAppModule(new ActivityModule(this.requireActivity().getApplicationContext()))
                .setViewHolderModule(new ViewHolderModule(this))
                .build().inject(this);
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        // The root is not attached to container here. The framework attaches the returned view
        // itself.
        binding = SettingsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * The request methods go through the presenter, which calls back the matching show method on
     * this fragment.
     */
    void requestQuickActionSettings() {
        presenter.openQuickActionSettings();
    }

    void requestRecyclerBanner() {
        presenter.openRecyclerBanner();
    }

    @Override
    public void showRecyclerBanner() {
        startActivity(new Intent(getActivity(), RecyclerBannerActivity.class));
    }

    @Override
    public void showQuickActionSettings() {
        startActivity(QuickActionSettingView.createIntent(getActivity(), null));
    }

    @Override
    public PublishProcessor getStateSubject() {
        return stateSubject;
    }

    void requestCircleFavoriteSettings() {
        presenter.openCircleFavoriteSettings();
    }


    @Override
    public void showCircleFavoriteSettings() {
        startActivity(CircleFavoriteSettingView.createIntent(getActivity(), null));
    }


    void requestGridFavoriteSettings() {
        presenter.openGridFavoriteSettings();
    }


    @Override
    public void showGridFavoriteSettings() {
        startActivity(GridFavoriteSettingView.createIntent(getActivity(), null));
    }


    void requestRecentSettings() {
        presenter.openRecentSettings();
    }


    @Override
    public void showRecentSettings() {
        startActivity(RecentSettingView.createIntent(getActivity(), null));
    }

    @Override
    public Single createReviewRequest() {
        // Emits true only when the review was never finished and more than 1,209,600,000 ms have
        // passed since the stored timestamp. For example, a timestamp stored 15 days ago gives
        // about 1,296,000,000 ms, so the result is true, unless doneWithReviewRequest is set.
        return Single.create(new SingleOnSubscribe() {
            @Override
            public void subscribe(SingleEmitter emitter) {
                boolean doneWithReview = preferences.getBoolean("doneWithReviewRequest", false);
                long lastRequest = preferences.getLong("lastReviewRequest", 0L);
                // With no stored time yet, now is stored and used. The difference is then close to
                // zero, so a first check always yields false and starts the waiting period.
                if (lastRequest == 0L) {
                    lastRequest = System.currentTimeMillis();
                    preferences.edit().putLong("lastReviewRequest", lastRequest).apply();
                }
                // ask again only after two weeks since the last request
                emitter.onSuccess(!doneWithReview && System.currentTimeMillis() - lastRequest > 1209600000L);
            }
        });
    }


    @Override
    public void showLessThanFiveStarsDialog() {
        // Both buttons pass true to dismissReviewRequest, so a low rating stops any further review
        // prompts, whichever button is chosen.
        new MaterialDialog.Builder(requireActivity())
                .title(StringResIds.feedbackDialogTitle)
                .content(StringResIds.feedbackDialogContent)
                .positiveText(StringResIds.feedbackDialogPositive)
                .negativeText(StringResIds.feedbackDialogNeutral)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dismissReviewRequest(true);
                        // The card is dismissed and the done flag saved before feedback is sent.
                        RealmHelper.sendFeedback(requireActivity(), true);
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dismissReviewRequest(true);
                        // Only the negative branch dismisses the dialog explicitly.
                        dialog.dismiss();
                    }
                })

                .show();
    }
    @Override
    public void showRateDialog() {
        // As with the feedback dialog, both buttons mark the request as done.
        new MaterialDialog.Builder(requireActivity())
                .title(StringResIds.rateDialogTitle)
                .content(StringResIds.rateDialogContent)
                .positiveText(StringResIds.rateDialogPositive)
                .neutralText(StringResIds.rateDialogNegative)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // The store listing is opened for this app's own package name, and the
                        // card is dismissed afterwards.
                        RealmHelper.openStoreListing(requireActivity(), requireActivity().getPackageName());
                        dismissReviewRequest(true);
                    }
                })
                .onNeutral(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dismissReviewRequest(true);
                    }
                })

                .show();
    }

    @Override
    public Observable createReviewRequestCard() {
        // Each subscription inflates a new card and inserts it at the top of the settings list.
        // The emitter never completes, so taps keep emitting actions for as long as the
        // subscription lives.
        return Observable.create(new ObservableOnSubscribe() {


            @Override
            public void subscribe(final ObservableEmitter emitter) {
                Log.e(SettingsFragment.getLogTag(), "showReviewRequestCard: ");
                // The list is passed only for layout parameters, with attach set to false. addView
                // then places the card at index 0, above every other row.
                LinearLayout llRate = (LinearLayout) (LayoutInflater.from(getActivity()).inflate(LayoutIds.reviewRequestCard, binding.settingsList, false));
                binding.settingsList.addView(llRate, 0);
                final ImageView star1 = (ImageView) llRate.findViewById(ResourceIds.star1);
                final ImageView star2 = (ImageView) llRate.findViewById(ResourceIds.star2);
                final ImageView star3 = (ImageView) llRate.findViewById(ResourceIds.star3);
                final ImageView star4 = (ImageView) llRate.findViewById(ResourceIds.star4);
                final ImageView star5 = (ImageView) llRate.findViewById(ResourceIds.star5);
                ImageButton btnClose = (ImageButton) llRate.findViewById(ResourceIds.btnClose);
                final Drawable selectedStar = ContextCompat.getDrawable(requireActivity(), DrawableIds.starSelected);
                // The star loops below index this group's children, so its first five children
                // must be the star images in display order.
                final ViewGroup star = (ViewGroup) llRate.findViewById(ResourceIds.stars);

                star1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The first star fills only itself rather than looping over the group.
                        star1.setImageDrawable(selectedStar);
                        emitter.onNext(ReviewRequestPresenter.ReviewRequestAction.REVIEW_REQUEST_LESS_THAN_5_STARS);

                    }
                });
                star2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping star N fills children 0 to N-1. For example, star 3 fills
                        // indices 0, 1 and 2.
                        for (int i = 0; i < 2; i += 1) {
                            ImageView imageView = (ImageView) star.getChildAt(i);
                            imageView.setImageDrawable(selectedStar);
                        }
                        emitter.onNext(ReviewRequestPresenter.ReviewRequestAction.REVIEW_REQUEST_LESS_THAN_5_STARS);
                    }
                });
                star3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        for (int i = 0; i < 3; i += 1) {
                            ImageView imageView = (ImageView) star.getChildAt(i);
                            imageView.setImageDrawable(selectedStar);
                        }
                        emitter.onNext(ReviewRequestPresenter.ReviewRequestAction.REVIEW_REQUEST_LESS_THAN_5_STARS);
                    }
                });
                star4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        for (int i = 0; i < 4; i += 1) {
                            ImageView imageView = (ImageView) star.getChildAt(i);
                            imageView.setImageDrawable(selectedStar);
                        }
                        // Four stars is already treated as a 5-star action, so stars four and five
                        // both lead to the rate dialog. Stars one to three lead to the feedback
                        // dialog.
                        emitter.onNext(ReviewRequestPresenter.ReviewRequestAction.REVIEW_REQUEST_5_STARS);
                    }
                });
                star5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        for (int i = 0; i < 5; i += 1) {
                            ImageView imageView = (ImageView) star.getChildAt(i);
                            imageView.setImageDrawable(selectedStar);
                        }
                        emitter.onNext(ReviewRequestPresenter.ReviewRequestAction.REVIEW_REQUEST_5_STARS);
                    }
                });
                btnClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        emitter.onNext(ReviewRequestPresenter.ReviewRequestAction.REVIEW_REQUEST_CLOSE);
                    }
                });
            }
        });
    }


    @Override
    public void dismissReviewRequest(boolean doneFilter) {
        // The card is found by id and hidden with a transition if it is present. The timestamp is
        // reset in every case, so a call with false only pushes the next prompt another full
        // waiting period away.
        View card = binding.settingsList.findViewById(ResourceIds.reviewRequestCard);
        if (card != null) {
            TransitionManager.beginDelayedTransition(binding.settingsList);
            card.setVisibility(View.GONE);
        }
        SharedPreferences.Editor edit = preferences.edit().putLong("lastReviewRequest", System.currentTimeMillis());
        // Only true writes the done flag. Once it is set, createReviewRequest returns false for
        // good.
        if (doneFilter) edit.putBoolean("doneWithReviewRequest", true);
        edit.apply();
    }

    void requestBlacklist() {
        presenter.openBlacklistDialog();
    }

    @Override
    public void showBlacklist() {
        // Opens the app list as a dialog fragment under the tag "blackList".
        AppListFragment appListFragment = AppListFragment.newInstance();
        appListFragment.show(requireFragmentManager(), "blackList");
    }



    void openMainAffix() {
        this.startActivity(new Intent(this.getActivity(), MainAffixActivity.class));
    }

    void openRecordings() {
        this.startActivity(new Intent(this.getActivity(), RecordingListActivity.class));
    }

    void openEraser() {
        this.startActivity(new Intent(this.getActivity(), MainEraserActivity.class));
    }

    void openLinkWeb() {
        this.startActivity(new Intent(this.getActivity(), LinkWebView.class));
    }
    void openQrCodeScanner() {
        this.startActivity(new Intent(this.getActivity(), QrCodeGeneralActivity.class));
    }

    void openIntro() {
        Intent intent = new Intent(this.getActivity(), IntroActivity.class);
        // The intro activity receives the extra "page" with the value 4.
        intent.putExtra("page", 4);
        this.startActivity(intent);
    }

    private void openPlayStore() {
        // Tries the market URI first. If no activity can handle it, startActivity throws
        // ActivityNotFoundException and the web store page is opened instead.
        Uri uri = Uri.parse("market://details?id=" + requireActivity().getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + requireActivity().getPackageName())));
        }
    }

    void rateApp() {
        openPlayStore();
    }

    /**
     * The stored flag is flipped first, so both the switch and the night mode read the new value.
     */
    void toggleDarkTheme() {
        boolean darkTheme = preferences.getBoolean("dark_theme_key", false);
        preferences.edit().putBoolean("dark_theme_key", !darkTheme).apply();
        updateDarkThemeSwitch();
        // setDefaultNightMode applies to the whole app, not just this screen.
        applyDarkTheme();
    }

    /**
     * The stored flag is flipped, then the switch and the information rows are synced to the new
     * value.
     */
    void toggleHideInformation() {
        boolean hideInformation = preferences.getBoolean("hide_information_general", false);
        preferences.edit().putBoolean("hide_information_general", !hideInformation).apply();
        updateInformationVisibility();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this, any path that reads binding, such as a late card subscription or
        // dismissReviewRequest, would hit null.
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The review signal is sent before the switches are synced and the listeners wired.
        // Whether it is received depends on the presenter having subscribed already.
        stateSubject.onNext(UnitSignal.INSTANCE);
        updateDarkThemeSwitch();
        updateInformationVisibility();

        // Every row delegates to a private handler, which either toggles a preference, asks the
        // presenter, or starts an activity directly.
        binding.hideInformationItem.setOnClickListener(v -> this.onHideInformationClicked(v));
        binding.recentSettingsItem.setOnClickListener(v -> this.onRecentSettingsClicked(v));
        binding.quickActionItem.setOnClickListener(v -> this.onQuickActionClicked(v));
        binding.gridFavoriteItem.setOnClickListener(v -> this.onGridFavoriteClicked(v));
        binding.circleFavoriteItem.setOnClickListener(v -> this.onCircleFavoriteClicked(v));
        binding.recyclerBannerItem.setOnClickListener(v -> this.onRecyclerBannerClicked(v));
        binding.linkWebItem.setOnClickListener(v -> this.onLinkWebClicked(v));
        binding.eraserItem.setOnClickListener(v -> this.onEraserClicked(v));
        binding.recordingsItem.setOnClickListener(v -> this.onRecordingsClicked(v));
        binding.mainAffixItem.setOnClickListener(v -> this.onMainAffixClicked(v));
        binding.qrCodeItem.setOnClickListener(v -> this.onQrCodeClicked(v));
        binding.blacklistItem.setOnClickListener(v -> this.onBlacklistClicked(v));
        binding.rateAppItem.setOnClickListener(v -> this.onRateAppClicked(v));
        binding.darkThemeItem.setOnClickListener(v -> this.onDarkThemeClicked(v));
        binding.introItem.setOnClickListener(v -> this.onIntroClicked(v));
        binding.faqsItem.setOnClickListener(v -> this.onFaqsClicked(v));


    }

    private void onHideInformationClicked(View v) {
        toggleHideInformation();
    }

    private void onRecentSettingsClicked(View v) {
        requestRecentSettings();
    }

    private void onQuickActionClicked(View v) {
        requestQuickActionSettings();
    }

    private void onGridFavoriteClicked(View v) {
        requestGridFavoriteSettings();;
    }

    private void onCircleFavoriteClicked(View v) {
        requestCircleFavoriteSettings();
    }

    private void onRecyclerBannerClicked(View v) {
        requestRecyclerBanner();
    }

    private void onLinkWebClicked(View v) {
        openLinkWeb();
    }
    private void onEraserClicked(View v) {
        openEraser();
    }

    private void onRecordingsClicked(View v) {
        openRecordings();;
    }

    private void onMainAffixClicked(View v) {
        openMainAffix();
    }

    private void onQrCodeClicked(View v) {
        openQrCodeScanner();
    }

    private void onBlacklistClicked(View v) {
        requestBlacklist();
    }

    private void onRateAppClicked(View v) {
        rateApp();
    }

    private void onDarkThemeClicked(View v) {
        toggleDarkTheme();
    }

    private void onIntroClicked(View v) {
        openIntro();
    }

    private void onFaqsClicked(View v) {
        openFaqs();
    }

    public void applyDarkTheme() {
        // An absent key reads as false, so the default is MODE_NIGHT_NO.
        AppCompatDelegate.setDefaultNightMode(preferences.getBoolean("dark_theme_key", false) ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
    }

    public void updateInformationVisibility() {
        // All six information views follow the same stored flag, with an absent key read as
        // visible.
        boolean hideInformation = preferences.getBoolean("hide_information_general", false);
        binding.hideInformationSwitch.setChecked(hideInformation);
        if (hideInformation) {
            binding.informationHeader.setVisibility(View.GONE);
            binding.informationSummary.setVisibility(View.GONE);
            binding.informationTop.setVisibility(View.GONE);
            binding.informationMiddle.setVisibility(View.GONE);
            binding.informationBottom.setVisibility(View.GONE);
            binding.informationFooter.setVisibility(View.GONE);
        } else {
            binding.informationHeader.setVisibility(View.VISIBLE);
            binding.informationSummary.setVisibility(View.VISIBLE);
            binding.informationTop.setVisibility(View.VISIBLE);
            binding.informationMiddle.setVisibility(View.VISIBLE);
            binding.informationBottom.setVisibility(View.VISIBLE);
            binding.informationFooter.setVisibility(View.VISIBLE);
        }
    }

    public void updateDarkThemeSwitch() {
        // Only syncs the switch. The night mode itself is set in applyDarkTheme.
        boolean darkTheme = preferences.getBoolean("dark_theme_key", false);
        binding.darkThemeSwitch.setChecked(darkTheme);
    }

}
