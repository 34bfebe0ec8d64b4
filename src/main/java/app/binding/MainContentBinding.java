/*
 * Collects the views of the main content screen, rooted in a CoordinatorLayout: an app bar and
 * toolbar, an ad view, a bottom navigation bar with four tab icons, a view pager and a content
 * layout. Only bind is offered, so the tree must already exist; MainDrawerBinding calls it on its
 * main_content child. bind checks ten child ids in a fixed order and throws a NullPointerException
 * naming the first absent one. Otherwise it builds the binding, storing the root both privately
 * and as coordinator.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class MainContentBinding {
  private final CoordinatorLayout rootView;

  public final AppBarLayout appBar;

  public final AdView adView;

  /**
   * Not a lookup: bind sets it to the root itself, so it is the same view as the private root.
   */
  public final CoordinatorLayout coordinator;

  public final BottomNavigationView bottomNav;

  public final LinearLayout contentLayout;

  public final ImageView tabIconFour;

  public final ImageView tabIconOne;

  public final ImageView tabIconThree;

  public final ImageView tabIconTwo;

  /**
   * Typed as the androidx.appcompat Toolbar, so the view under this id must be that class or a
   * subclass, or the cast in bind throws.
   */
  public final Toolbar toolbar;

  public final ViewPager viewPager;

  /**
   * Called only from bind once all ten lookups have succeeded. The four tab icons are all
   * ImageViews passed by position, so their arguments must stay in the order one, two, three,
   * four.
   */
  private MainContentBinding(CoordinatorLayout rootView, AppBarLayout appBar,
      AdView adView, BottomNavigationView bottomNav,
      ImageView tabIconOne, ImageView tabIconTwo,
      ImageView tabIconThree, ImageView tabIconFour, ViewPager viewPager,
      CoordinatorLayout coordinator, LinearLayout contentLayout,
      Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.adView = adView;
    this.bottomNav = bottomNav;
    this.tabIconOne = tabIconOne;
    this.tabIconTwo = tabIconTwo;
    this.tabIconThree = tabIconThree;
    this.tabIconFour = tabIconFour;
    this.viewPager = viewPager;
    this.coordinator = coordinator;
    this.contentLayout = contentLayout;
    this.toolbar = toolbar;
  }

  /**
   * MainDrawerBinding binds its main_content child through this method. A view absent inside that
   * child is therefore reported here with the inner id, such as toolbar, not main_content. The
   * root must be a CoordinatorLayout, or the casts below throw ClassCastException.
   */
  public static MainContentBinding bind(View rootView) {
    // A failed lookup stores its id for the error message below.
    int id;
    // Lookups stop at the first miss. For example, with view_pager absent, main_content_layout and
    // toolbar are never searched and id ends as view_pager.
    missingId: {
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, app.ids.ResourceIds.app_bar);
      if (appBar != null) {
        AdView adView = (AdView) ViewBindings.findChildViewById(rootView, app.ids.ResourceIds.main_ad_view);
        if (adView != null) {
          BottomNavigationView bottomNav = (BottomNavigationView) ViewBindings.findChildViewById(rootView, app.ids.ResourceIds.bottom_nav);
          if (bottomNav != null) {
            ImageView tabIconOne = (ImageView) ViewBindings.findChildViewById(rootView, app.ids.ResourceIds.tab_icon_one);
            if (tabIconOne != null) {
              ImageView tabIconTwo = (ImageView) ViewBindings.findChildViewById(rootView, app.ids.ResourceIds.tab_icon_two);
              if (tabIconTwo != null) {
                ImageView tabIconThree = (ImageView) ViewBindings.findChildViewById(rootView, app.ids.ResourceIds.tab_icon_three);
                if (tabIconThree != null) {
                  ImageView tabIconFour = (ImageView) ViewBindings.findChildViewById(rootView, app.ids.ResourceIds.tab_icon_four);
                  if (tabIconFour != null) {
                    ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, app.ids.ResourceIds.view_pager);
                    if (viewPager != null) {
                      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;
                      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, app.ids.ResourceIds.main_content_layout);
                      if (contentLayout != null) {
                        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, app.ids.ResourceIds.toolbar);
                        if (toolbar != null) {
                          return new MainContentBinding((CoordinatorLayout) rootView, appBar, adView, bottomNav, tabIconOne, tabIconTwo, tabIconThree, tabIconFour, viewPager, coordinator, contentLayout, toolbar);
                        }
                        id = app.ids.ResourceIds.toolbar;
                        break missingId;
                      }
                      id = app.ids.ResourceIds.main_content_layout;
                      break missingId;
                    }
                    id = app.ids.ResourceIds.view_pager;
                    break missingId;
                  }
                  id = app.ids.ResourceIds.tab_icon_four;
                  break missingId;
                }
                id = app.ids.ResourceIds.tab_icon_three;
                break missingId;
              }
              id = app.ids.ResourceIds.tab_icon_two;
              break missingId;
            }
            id = app.ids.ResourceIds.tab_icon_one;
            break missingId;
          }
          id = app.ids.ResourceIds.bottom_nav;
          break missingId;
        }
        id = app.ids.ResourceIds.main_ad_view;
        break missingId;
      }
      id = app.ids.ResourceIds.app_bar;
      break missingId;
    }
    // Exactly one failing branch set id before breaking to this point, so the reported name always
    // matches the view that stopped the chain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
