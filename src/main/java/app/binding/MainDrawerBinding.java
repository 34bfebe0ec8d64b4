/*
 * Binds the drawer screen: a DrawerLayout root with a navigation view, a nav header, a main
 * content section and several FrameLayout containers. inflate builds the main_drawer layout and
 * passes the root to bind, which finds children by id in a fixed order. Two of them, the nav
 * header and the main content, are bound through their own binding classes and kept as nested
 * bindings. The first absent child stops the chain with a NullPointerException naming its id; a
 * failure inside a nested bind surfaces with that class's own exception.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;

public final class MainDrawerBinding {
  private final DrawerLayout rootView;

  public final FrameLayout bottomFrame;

  public final FrameLayout contentFrame;

  /**
   * Set from the root itself, not looked up, so it is the same view getRoot returns.
   */
  public final DrawerLayout drawerLayout;

  public final FrameLayout fabFrame;

  public final FrameLayout leftFrame;

  /**
   * Nested binding built by MainContentBinding.bind on the main_content child; that section's
   * views are reached through it.
   */
  public final MainContentBinding mainContent;

  public final NavigationView navigationView;

  public final NavHeaderBinding navHeader;

  public final FrameLayout overlayFrame;

  public final FrameLayout rightFrame;

  public final FrameLayout snackbarFrame;

  public final FrameLayout toolbarFrame;

  private MainDrawerBinding(DrawerLayout rootView, FrameLayout contentFrame,
      FrameLayout leftFrame, FrameLayout rightFrame,
      DrawerLayout drawerLayout, NavHeaderBinding navHeader,
      FrameLayout bottomFrame, MainContentBinding mainContent,
      FrameLayout toolbarFrame, NavigationView navigationView,
      FrameLayout fabFrame, FrameLayout overlayFrame,
      FrameLayout snackbarFrame) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.leftFrame = leftFrame;
    this.rightFrame = rightFrame;
    this.drawerLayout = drawerLayout;
    this.navHeader = navHeader;
    this.bottomFrame = bottomFrame;
    this.mainContent = mainContent;
    this.toolbarFrame = toolbarFrame;
    this.navigationView = navigationView;
    this.fabFrame = fabFrame;
    this.overlayFrame = overlayFrame;
    this.snackbarFrame = snackbarFrame;
  }

  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so nothing is attached and the inflater has no parent to build the root's
   * layout params from.
   */
  public static MainDrawerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MainDrawerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the root is added by hand below;
    // attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(app.ids.LayoutIds.main_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MainDrawerBinding bind(View rootView) {
    // A failed lookup stores its id for the error message below.
    int id;
    missingId: {
      FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, app.ids.ResourceIds.content_frame);
      if (contentFrame != null) {
        FrameLayout leftFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, app.ids.ResourceIds.left_frame);
        if (leftFrame != null) {
          FrameLayout rightFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, app.ids.ResourceIds.right_frame);
          if (rightFrame != null) {
            // The root is reused as drawerLayout; a root that is not a DrawerLayout throws
            // ClassCastException here, before the nav header lookup.
            DrawerLayout drawerLayout = (DrawerLayout) rootView;
            // Unlike the plain views, id is set before this lookup, so the break below reports
            // nav_header without a second assignment.
            id = app.ids.ResourceIds.nav_header;
            NavHeaderBinding navHeader;
            View view_navHeader = ViewBindings.findChildViewById(rootView, id);
            if (view_navHeader != null) {
              // Hands the found child to NavHeaderBinding.bind and keeps its result; any exception
              // it throws propagates out of this method.
              navHeader = NavHeaderBinding.bind(view_navHeader);
            } else {
              break missingId;
            }

            FrameLayout bottomFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, app.ids.ResourceIds.bottom_frame);
            if (bottomFrame != null) {
              MainContentBinding mainContent;
              View view_mainContent = ViewBindings.findChildViewById(rootView, app.ids.ResourceIds.main_content);
              if (view_mainContent != null) {
                // MainContentBinding.bind throws its own NullPointerException if this child lacks
                // one of its ten views, naming that inner id rather than main_content. The child
                // must also be a CoordinatorLayout for that method's cast.
                mainContent = MainContentBinding.bind(view_mainContent);
              } else {
                id = app.ids.ResourceIds.main_content;
                break missingId;
              }

              FrameLayout toolbarFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, app.ids.ResourceIds.toolbar_frame);
              if (toolbarFrame != null) {
                NavigationView navigationView = (NavigationView) ViewBindings.findChildViewById(rootView, app.ids.ResourceIds.navigation_view);
                if (navigationView != null) {
                  FrameLayout fabFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, app.ids.ResourceIds.fab_frame);
                  if (fabFrame != null) {
                    FrameLayout overlayFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, app.ids.ResourceIds.overlay_frame);
                    if (overlayFrame != null) {
                      FrameLayout snackbarFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, app.ids.ResourceIds.snackbar_frame);
                      if (snackbarFrame != null) {
                        // Reached only when all eleven child lookups, two of them with nested
                        // binds, have succeeded.
                        return new MainDrawerBinding((DrawerLayout) rootView, contentFrame, leftFrame, rightFrame, drawerLayout, navHeader, bottomFrame, mainContent, toolbarFrame, navigationView, fabFrame, overlayFrame, snackbarFrame);
                      }
                      id = app.ids.ResourceIds.snackbar_frame;
                      break missingId;
                    }
                    id = app.ids.ResourceIds.overlay_frame;
                    break missingId;
                  }
                  id = app.ids.ResourceIds.fab_frame;
                  break missingId;
                }
                id = app.ids.ResourceIds.navigation_view;
                break missingId;
              }
              id = app.ids.ResourceIds.toolbar_frame;
              break missingId;
            }
            id = app.ids.ResourceIds.bottom_frame;
            break missingId;
          }
          id = app.ids.ResourceIds.right_frame;
          break missingId;
        }
        id = app.ids.ResourceIds.left_frame;
        break missingId;
      }
      id = app.ids.ResourceIds.content_frame;
      break missingId;
    }
    // Nested binds that fail throw before reaching this point, so this message only ever names an
    // id looked up directly by this method.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
