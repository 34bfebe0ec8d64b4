/*
 * Fills a NewServiceView's fields from twenty-eight providers. create stores each Provider, and
 * every injectMembers call asks each provider for a value with get() and passes it to its
 * NewServiceViewAccessors setter, in one fixed order. No value is read when the injector is built,
 * so each injection gets whatever its provider returns at that moment. Many providers share a
 * type, so the pairing of provider and setter rests only on each argument's position in create and
 * on the line that reads it.
 */
package org.welvitra.recentappswitcher.edgeService;

import android.content.SharedPreferences;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import dagger.MembersInjector;
import io.realm.RealmList;
import javax.inject.Provider;

import app.model.StageItem;
import org.welvitra.recentappswitcher.IconPackManager;

/**
 * Sets each injected field of NewServiceView through NewServiceViewAccessors, from the providers
 * in the order DaggerNewServiceComponent hands them over.
 */
public final class NewServiceView_MembersInjector implements MembersInjector<NewServiceView> {
  /**
   * Feeds setHandler, the first setter injectMembers calls.
   */
  private final Provider<IconPackManager.IconPack> iconPackProvider;

  /**
   * Feeds setContainerParams, while clockParentsViewProvider below feeds setContainer.
   */
  private final Provider<WindowManager.LayoutParams> gridParamsProvider;

  private final Provider<FrameLayout> clockParentsViewProvider;

  /**
   * The three View providers share one type, and each must stay paired with its own setEdge1View,
   * setEdge2View or setEdge3View, because the compiler accepts a swap.
   */
  private final Provider<View> edge1ViewProvider;

  private final Provider<View> edge2ViewProvider;

  private final Provider<View> edge3ViewProvider;

  /**
   * Feeds setLabel. excludeSetProvider feeds setRealm with a RealmList of StageItem.
   */
  private final Provider<String> launcherPackageNameProvider;

  private final Provider<RealmList<StageItem>> excludeSetProvider;

  /**
   * The three edge LayoutParams feed setEdge1Params to setEdge3Params. gridParamsProvider is a
   * fourth provider of the same type.
   */
  private final Provider<WindowManager.LayoutParams> edge1ParaProvider;

  private final Provider<WindowManager.LayoutParams> edge2ParaProvider;

  private final Provider<WindowManager.LayoutParams> edge3ParaProvider;

  private final Provider<WindowManager> windowManagerProvider;

  /**
   * mScaleProvider feeds setScale and iconScaleProvider feeds setThreshold. Both are Float, so
   * swapping them still compiles.
   */
  private final Provider<Float> mScaleProvider;

  /**
   * holdTimeProvider feeds setLongPressTimeout, animationTimeProvider feeds setPositionX and
   * sizeIndicateTextProvider feeds setTouchSlop.
   */
  private final Provider<Integer> holdTimeProvider;

  /**
   * This is one of the three Boolean providers. It feeds setLocked, useAnimationProvider feeds
   * setVisible and useTransitionProvider feeds setEnabled.
   */
  private final Provider<Boolean> openFolderDelayProvider;

  private final Provider<Float> iconScaleProvider;

  private final Provider<Integer> animationTimeProvider;

  private final Provider<Integer> sizeIndicateTextProvider;

  private final Provider<Boolean> useAnimationProvider;

  private final Provider<Boolean> useTransitionProvider;

  /**
   * The six Integer providers from here to setSizeClockProvider feed, in order, setGravity,
   * setInset, setEdgeWidth, setMarginTop, setEdgeHeight and setPositionY.
   */
  private final Provider<Integer> backgroundColorProvider;

  private final Provider<Integer> backgroundClockProvider;

  private final Provider<Integer> backgroundColorPanelProvider;

  private final Provider<Integer> backgroundColorSearchProvider;

  private final Provider<Integer> backgroundColorBarPanelProvider;

  private final Provider<Integer> setSizeClockProvider;

  /**
   * Feeds setPreferences. presenterProvider feeds setActionDispatcher, the last setter called.
   */
  private final Provider<SharedPreferences> sharedPreferenceProvider;

  private final Provider<EdgePresenter> presenterProvider;

  /**
   * Private, so instances come only from create, which passes its arguments on in this same order.
   */
  private NewServiceView_MembersInjector(
      Provider<IconPackManager.IconPack> iconPackProvider,
      Provider<WindowManager.LayoutParams> gridParamsProvider,
      Provider<FrameLayout> clockParentsViewProvider,
      Provider<View> edge1ViewProvider,
      Provider<View> edge2ViewProvider,
      Provider<View> edge3ViewProvider,
      Provider<String> launcherPackageNameProvider,
      Provider<RealmList<StageItem>> excludeSetProvider,
      Provider<WindowManager.LayoutParams> edge1ParaProvider,
      Provider<WindowManager.LayoutParams> edge2ParaProvider,
      Provider<WindowManager.LayoutParams> edge3ParaProvider,
      Provider<WindowManager> windowManagerProvider,
      Provider<Float> mScaleProvider,
      Provider<Integer> holdTimeProvider,
      Provider<Boolean> openFolderDelayProvider,
      Provider<Float> iconScaleProvider,
      Provider<Integer> animationTimeProvider,
      Provider<Integer> sizeIndicateTextProvider,
      Provider<Boolean> useAnimationProvider,
      Provider<Boolean> useTransitionProvider,
      Provider<Integer> backgroundColorProvider,
      Provider<Integer> backgroundClockProvider,
      Provider<Integer> backgroundColorPanelProvider,
      Provider<Integer> backgroundColorSearchProvider,
      Provider<Integer> backgroundColorBarPanelProvider,
      Provider<Integer> setSizeClockProvider,
      Provider<SharedPreferences> sharedPreferenceProvider,
      Provider<EdgePresenter> presenterProvider) {
    // Only stores the providers. No get() runs here, so building the injector produces none of the
    // values.
    this.iconPackProvider = iconPackProvider;
    this.gridParamsProvider = gridParamsProvider;
    this.clockParentsViewProvider = clockParentsViewProvider;
    this.edge1ViewProvider = edge1ViewProvider;
    this.edge2ViewProvider = edge2ViewProvider;
    this.edge3ViewProvider = edge3ViewProvider;
    this.launcherPackageNameProvider = launcherPackageNameProvider;
    this.excludeSetProvider = excludeSetProvider;
    this.edge1ParaProvider = edge1ParaProvider;
    this.edge2ParaProvider = edge2ParaProvider;
    this.edge3ParaProvider = edge3ParaProvider;
    this.windowManagerProvider = windowManagerProvider;
    this.mScaleProvider = mScaleProvider;
    this.holdTimeProvider = holdTimeProvider;
    this.openFolderDelayProvider = openFolderDelayProvider;
    this.iconScaleProvider = iconScaleProvider;
    this.animationTimeProvider = animationTimeProvider;
    this.sizeIndicateTextProvider = sizeIndicateTextProvider;
    this.useAnimationProvider = useAnimationProvider;
    this.useTransitionProvider = useTransitionProvider;
    this.backgroundColorProvider = backgroundColorProvider;
    this.backgroundClockProvider = backgroundClockProvider;
    this.backgroundColorPanelProvider = backgroundColorPanelProvider;
    this.backgroundColorSearchProvider = backgroundColorSearchProvider;
    this.backgroundColorBarPanelProvider = backgroundColorBarPanelProvider;
    this.setSizeClockProvider = setSizeClockProvider;
    this.sharedPreferenceProvider = sharedPreferenceProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * The order of arguments must match the constructor's. Types recur (four LayoutParams, three
   * View, nine Integer, three Boolean, two Float), so a misplaced argument of the same type
   * compiles and silently fills the wrong field.
   */
  public static MembersInjector<NewServiceView> create(
      Provider<IconPackManager.IconPack> iconPackProvider,
      Provider<WindowManager.LayoutParams> gridParamsProvider,
      Provider<FrameLayout> clockParentsViewProvider,
      Provider<View> edge1ViewProvider,
      Provider<View> edge2ViewProvider,
      Provider<View> edge3ViewProvider,
      Provider<String> launcherPackageNameProvider,
      Provider<RealmList<StageItem>> excludeSetProvider,
      Provider<WindowManager.LayoutParams> edge1ParaProvider,
      Provider<WindowManager.LayoutParams> edge2ParaProvider,
      Provider<WindowManager.LayoutParams> edge3ParaProvider,
      Provider<WindowManager> windowManagerProvider,
      Provider<Float> mScaleProvider,
      Provider<Integer> holdTimeProvider,
      Provider<Boolean> openFolderDelayProvider,
      Provider<Float> iconScaleProvider,
      Provider<Integer> animationTimeProvider,
      Provider<Integer> sizeIndicateTextProvider,
      Provider<Boolean> useAnimationProvider,
      Provider<Boolean> useTransitionProvider,
      Provider<Integer> backgroundColorProvider,
      Provider<Integer> backgroundClockProvider,
      Provider<Integer> backgroundColorPanelProvider,
      Provider<Integer> backgroundColorSearchProvider,
      Provider<Integer> backgroundColorBarPanelProvider,
      Provider<Integer> setSizeClockProvider,
      Provider<SharedPreferences> sharedPreferenceProvider,
      Provider<EdgePresenter> presenterProvider) {
    return new NewServiceView_MembersInjector(iconPackProvider, gridParamsProvider, clockParentsViewProvider, edge1ViewProvider, edge2ViewProvider, edge3ViewProvider, launcherPackageNameProvider, excludeSetProvider, edge1ParaProvider, edge2ParaProvider, edge3ParaProvider, windowManagerProvider, mScaleProvider, holdTimeProvider, openFolderDelayProvider, iconScaleProvider, animationTimeProvider, sizeIndicateTextProvider, useAnimationProvider, useTransitionProvider, backgroundColorProvider, backgroundClockProvider, backgroundColorPanelProvider, backgroundColorSearchProvider, backgroundColorBarPanelProvider, setSizeClockProvider, sharedPreferenceProvider, presenterProvider);
  }

  /**
   * May run on the same instance more than once. Each run calls get() on every provider again and
   * overwrites all twenty-eight fields.
   */
  @Override
  public void injectMembers(NewServiceView instance) {
    // If any get() or setter throws, the setters before it have already run and the rest are
    // skipped, leaving the instance partly filled.
    NewServiceViewAccessors.setHandler(instance, iconPackProvider.get());
    NewServiceViewAccessors.setContainerParams(instance, gridParamsProvider.get());
    NewServiceViewAccessors.setContainer(instance, clockParentsViewProvider.get());
    NewServiceViewAccessors.setEdge1View(instance, edge1ViewProvider.get());
    NewServiceViewAccessors.setEdge2View(instance, edge2ViewProvider.get());
    NewServiceViewAccessors.setEdge3View(instance, edge3ViewProvider.get());
    NewServiceViewAccessors.setLabel(instance, launcherPackageNameProvider.get());
    NewServiceViewAccessors.setRealm(instance, excludeSetProvider.get());
    NewServiceViewAccessors.setEdge1Params(instance, edge1ParaProvider.get());
    NewServiceViewAccessors.setEdge2Params(instance, edge2ParaProvider.get());
    NewServiceViewAccessors.setEdge3Params(instance, edge3ParaProvider.get());
    NewServiceViewAccessors.setWindowManager(instance, windowManagerProvider.get());
    NewServiceViewAccessors.setScale(instance, mScaleProvider.get());
    NewServiceViewAccessors.setLongPressTimeout(instance, holdTimeProvider.get());
    NewServiceViewAccessors.setLocked(instance, openFolderDelayProvider.get());
    NewServiceViewAccessors.setThreshold(instance, iconScaleProvider.get());
    NewServiceViewAccessors.setPositionX(instance, animationTimeProvider.get());
    NewServiceViewAccessors.setTouchSlop(instance, sizeIndicateTextProvider.get());
    NewServiceViewAccessors.setVisible(instance, useAnimationProvider.get());
    NewServiceViewAccessors.setEnabled(instance, useTransitionProvider.get());
    NewServiceViewAccessors.setGravity(instance, backgroundColorProvider.get());
    NewServiceViewAccessors.setInset(instance, backgroundClockProvider.get());
    NewServiceViewAccessors.setEdgeWidth(instance, backgroundColorPanelProvider.get());
    NewServiceViewAccessors.setMarginTop(instance, backgroundColorSearchProvider.get());
    NewServiceViewAccessors.setEdgeHeight(instance, backgroundColorBarPanelProvider.get());
    NewServiceViewAccessors.setPositionY(instance, setSizeClockProvider.get());
    NewServiceViewAccessors.setPreferences(instance, sharedPreferenceProvider.get());
    NewServiceViewAccessors.setActionDispatcher(instance, presenterProvider.get());
  }
}
