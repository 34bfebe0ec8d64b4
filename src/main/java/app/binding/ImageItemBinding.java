/*
 * Binds an image item: inflate builds the image_item layout and hands its root to bind. bind finds
 * three image views by id in a fixed order and throws a NullPointerException naming the first
 * absent one. The root must be a FrameLayout, and each found view must be of its field's class, or
 * a cast fails with ClassCastException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBindings;

import org.welvitra.recentappswitcher.mergeImages.CircleView;
import org.welvitra.recentappswitcher.mergeImages.SquareImageView;

public final class ImageItemBinding {
  private final FrameLayout rootView;

  public final CircleView circleIcon;

  public final ImageView icon;

  public final SquareImageView squareIcon;

  private ImageItemBinding(FrameLayout rootView, ImageView icon,
      CircleView circleIcon, SquareImageView squareIcon) {
    this.rootView = rootView;
    this.icon = icon;
    this.circleIcon = circleIcon;
    this.squareIcon = squareIcon;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static ImageItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the parent only provides layout params; the view is
    // added below when asked, which then needs a non-null parent.
    View root = inflater.inflate(app.ids.LayoutIds.image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ImageItemBinding bind(View rootView) {
    // A failed lookup stores its id for the error message below.
    int id;
    // The order is icon, circle_icon, square_icon. For example, with circle_icon absent,
    // square_icon is never searched and the message names circle_icon.
    missingId: {
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, app.ids.ResourceIds.icon);
      if (icon != null) {
        CircleView circleIcon = (CircleView) ViewBindings.findChildViewById(rootView, app.ids.ResourceIds.circle_icon);
        if (circleIcon != null) {
          SquareImageView squareIcon = (SquareImageView) ViewBindings.findChildViewById(rootView, app.ids.ResourceIds.square_icon);
          if (squareIcon != null) {
            return new ImageItemBinding((FrameLayout) rootView, icon, circleIcon, squareIcon);
          }
          id = app.ids.ResourceIds.square_icon;
          break missingId;
        }
        id = app.ids.ResourceIds.circle_icon;
        break missingId;
      }
      id = app.ids.ResourceIds.icon;
      break missingId;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
