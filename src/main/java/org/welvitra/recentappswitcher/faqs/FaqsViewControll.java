/*
 * Activity for the FAQ help screen. createInjector builds a FaqsComponent around this activity,
 * and injectInto and inject pass the activity to it. initViews inflates FaqsBinding and sets its
 * root as the content view. setupViews reads that binding, so initViews has to run first.
 * setupViews then binds header clicks that expand or collapse each section, binds buttons that
 * open system settings, and fills a RecyclerView from two string-array resources. Errors and
 * navigator state changes are received and ignored.
 */
package org.welvitra.recentappswitcher.faqs;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.AppUtils;
import app.R;
import base.BaseActivity;
import binding.FaqsBinding;
import app.di.ActivityModule;

import help.HelpPagesAdapter;
import help.HelpPagesPresenter;
import help.ViewInjector;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import mvi.FaqsNavigator;
import app.state.ItemModel;
import app.state.Navigator;

import util.ViewClicks;

public final class FaqsViewControll extends BaseActivity {

    protected FaqsBinding binding;

    public HelpPagesAdapter adapter;
    /**
     * This is set once in the constructor and is the only value getPresenterClass returns.
     */
    private final Class presenterClass;
    private final int layoutId;

    public final HelpPagesAdapter getAdapter() {
        return this.adapter;
    }

    public final void setAdapter(HelpPagesAdapter helpPagesAdapter) {
        this.adapter = helpPagesAdapter;
    }

    protected final FaqsBinding getBinding() {
        return this.binding;
    }

    protected final void setBinding(FaqsBinding faqsBinding) {
        this.binding = faqsBinding;
    }

    public FaqsViewControll() {
        this.presenterClass = HelpPagesPresenter.class;
        this.layoutId = R.layout.faqs;
    }

    @Override
    public ViewInjector createInjector(Bundle bundle) {
        // Each call builds a new component, so its memoized presenter and bus are not shared with
        // earlier components.
        return FaqsComponent.builder().activityModule(new ActivityModule(this)).build();
    }

    public void injectInto(ViewInjector viewInjector) {
        // The component's inject(Object) casts this back to FaqsViewControll before setting the
        // fields.
        viewInjector.inject(this);
    }

    @Override
    public void onError(Throwable th) {
        // Errors are not shown on this screen.
    }

    @Override
    protected void initViews() {
        // The binding is inflated without a parent. Every click handler below reaches views
        // through this binding.
        setBinding(FaqsBinding.inflate(getLayoutInflater()));
        setContentView(getBinding().getRoot());
    }

    @Override
    public void setupViews() {
        LinearLayout linearLayout = getBinding().groupLayoutHowToUse;
        // Each header shows or hides the section below it.
        final class ToggleHowToUse implements Function0 {

            /**
             * invoke adapts onClick to Kotlin's Function0 and returns Unit.INSTANCE, as a Kotlin
             * Unit lambda must.
             */
            @Override
            public Object invoke() {
                onClick();
                return Unit.INSTANCE;
            }

            public final void onClick() {
                FaqsBinding binding = FaqsViewControll.this.getBinding();
                // Only GONE counts as collapsed. A view in any other state, INVISIBLE included, is
                // hidden on the click.
                if (binding.hiddenHowToUse.getVisibility() == View.GONE) {
                    binding.hiddenHowToUse.setVisibility(View.VISIBLE);
                } else {
                    binding.hiddenHowToUse.setVisibility(View.GONE);
                }
            }
        }
        ViewClicks.bind(linearLayout, new ToggleHowToUse());
        LinearLayout linearLayout2 = getBinding().groupLayoutAndroid11;
        final class ToggleAndroid11 implements Function0 {

            @Override
            public Object invoke() {
                onClick();
                return Unit.INSTANCE;
            }

            public final void onClick() {
                FaqsBinding binding = FaqsViewControll.this.getBinding();
                // This section also shows or hides goToSettingsApp, so that button is visible only
                // while the section is expanded. The return skips the collapse branch.
                if (binding.hiddenAndroid11.getVisibility() == View.GONE) {
                    binding.hiddenAndroid11.setVisibility(View.VISIBLE);
                    binding.goToSettingsApp.setVisibility(View.VISIBLE);
                    return;
                }
                binding.hiddenAndroid11.setVisibility(View.GONE);
                binding.goToSettingsApp.setVisibility(View.GONE);
            }
        }
        ViewClicks.bind(linearLayout2, new ToggleAndroid11());
        Button button = getBinding().goToSettingsApp;
        final class OpenAppSettings implements Function0 {

            @Override
            public Object invoke() {
                onClick();
                return Unit.INSTANCE;
            }

            public final void onClick() {
                try {
                    // Opens this app's own details page through a package:<name> URI. If no
                    // activity handles that intent, the general app-list settings screen is opened
                    // instead, and that second call has no catch around it.
                    startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS").setData(Uri.parse("package:" + FaqsViewControll.this.getPackageName())));
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent("android.settings.MANAGE_APPLICATIONS_SETTINGS"));
                }
            }
        }
        ViewClicks.bind(button, new OpenAppSettings());
        LinearLayout linearLayout3 = getBinding().groupLayoutAcessbility;
        final class ToggleAccessibility implements Function0 {

            @Override
            public Object invoke() {
                onClick();
                return Unit.INSTANCE;
            }

            public final void onClick() {
                FaqsBinding binding = FaqsViewControll.this.getBinding();
                // Same toggle as above, with goToAcessbilityApp following the section's
                // visibility.
                if (binding.hiddenAcessbility.getVisibility() == View.GONE) {
                    binding.hiddenAcessbility.setVisibility(View.VISIBLE);
                    binding.goToAcessbilityApp.setVisibility(View.VISIBLE);
                    return;
                }
                binding.hiddenAcessbility.setVisibility(View.GONE);
                binding.goToAcessbilityApp.setVisibility(View.GONE);
            }
        }
        ViewClicks.bind(linearLayout3, new ToggleAccessibility());
        Button button2 = getBinding().goToAcessbilityApp;
        final class OpenAccessibilitySettings implements Function0 {

            @Override
            public Object invoke() {
                onClick();
                return Unit.INSTANCE;
            }

            public final void onClick() {
                try {
                    // Any exception is printed and swallowed, so a failed open leaves the screen
                    // unchanged.
                    AppUtils.openAccessibilitySettings(FaqsViewControll.this, 3);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        ViewClicks.bind(button2, new OpenAccessibilitySettings());
        LinearLayout linearLayout4 = getBinding().groupFloatIcon;
        final class ToggleFloatIcon implements Function0 {

            @Override
            public Object invoke() {
                onClick();
                return Unit.INSTANCE;
            }

            public final void onClick() {
                FaqsBinding binding = FaqsViewControll.this.getBinding();
                // goToFloatIconAcessbility is shown and hidden together with this section.
                if (binding.hiddenFloatIcon.getVisibility() == View.GONE) {
                    binding.hiddenFloatIcon.setVisibility(View.VISIBLE);
                    binding.goToFloatIconAcessbility.setVisibility(View.VISIBLE);
                    return;
                }
                binding.hiddenFloatIcon.setVisibility(View.GONE);
                binding.goToFloatIconAcessbility.setVisibility(View.GONE);
            }
        }
        ViewClicks.bind(linearLayout4, new ToggleFloatIcon());
        Button button3 = getBinding().goToFloatIconAcessbility;
        final class OpenFloatIconSettings implements Function0 {

            @Override
            public Object invoke() {
                onClick();
                return Unit.INSTANCE;
            }

            public final void onClick() {
                try {
                    // This makes the same call with the same argument as the accessibility button,
                    // so both buttons open the same target.
                    AppUtils.openAccessibilitySettings(FaqsViewControll.this, 3);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        ViewClicks.bind(button3, new OpenFloatIconSettings());
        // Titles and answers come from two separate array resources and are handed to the adapter
        // together with this activity.
        String[] stringArray = getResources().getStringArray(R.array.faq_titles);
        String[] stringArray2 = getResources().getStringArray(R.array.faq_answers);
        setAdapter(new HelpPagesAdapter(stringArray, stringArray2, this));
        // LinearLayoutManager defaults to a vertical list.
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this));
        getBinding().recyclerView.setAdapter(getAdapter());
    }

    public void handleState(FaqsNavigator faqsNavigator) {
        // This screen has no state to render.
    }

    @Override
    public void onStateChanged(Navigator navigator) {
        // The cast throws if the navigator is not a FaqsNavigator, even though handleState does
        // nothing with it.
        handleState((FaqsNavigator) navigator);
    }

    @Override
    public Class getPresenterClass() {
        return this.presenterClass;
    }

    @Override
    public void inject(ItemModel itemModel) {
        // Throws ClassCastException unless the item model is also a ViewInjector.
        injectInto((ViewInjector) itemModel);
    }
}
