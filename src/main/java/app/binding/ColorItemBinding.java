/*
 * Holds direct references to the views of one color item, found by id once so callers need not
 * search the tree again. The static bind method walks a fixed list of twelve child ids in order.
 * It stops at the first id it cannot find and throws a NullPointerException naming that id; if all
 * are found it passes every view to the private constructor. The root itself must be a
 * LinearLayout and is stored twice, as the private root and as the public footerLayout. Nothing
 * here inflates a layout, so callers bind a view tree they already have.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import org.welvitra.recentappswitcher.mergeImages.ColorCircleView;

public final class ColorItemBinding {
  /**
   * Same object as footerLayout, because both come from casting the one bound root.
   */
  private final LinearLayout rootView;

  public final RelativeLayout contentLayout;

  public final ColorCircleView colorCircle;

  public final Button actionButton;

  public final TextView footerText;

  public final CheckBox footerCheckBox;

  /**
   * Not looked up: bind fills it with the root view itself, so it is never a separate child view.
   */
  public final LinearLayout footerLayout;

  public final CheckBox checkBox;

  public final LinearLayout leftLayout;

  public final LinearLayout middleLayout;

  public final LinearLayout rightLayout;

  public final TextView summaryText;

  public final TextView titleText;

  public final TextView valueText;

  /**
   * Only bind calls this, after every lookup has passed its null check. The parameter order
   * differs from the field order, and several parameters share a type, such as the four TextViews
   * and two CheckBoxes. A swapped argument in the call from bind would compile and wire the wrong
   * view to a field.
   */
  private ColorItemBinding(LinearLayout rootView, ColorCircleView colorCircle,
      TextView titleText, TextView summaryText, Button actionButton,
      TextView valueText, CheckBox checkBox, RelativeLayout contentLayout,
      LinearLayout leftLayout, LinearLayout middleLayout,
      LinearLayout rightLayout, LinearLayout footerLayout,
      TextView footerText, CheckBox footerCheckBox) {
    this.rootView = rootView;
    this.colorCircle = colorCircle;
    this.titleText = titleText;
    this.summaryText = summaryText;
    this.actionButton = actionButton;
    this.valueText = valueText;
    this.checkBox = checkBox;
    this.contentLayout = contentLayout;
    this.leftLayout = leftLayout;
    this.middleLayout = middleLayout;
    this.rightLayout = rightLayout;
    this.footerLayout = footerLayout;
    this.footerText = footerText;
    this.footerCheckBox = footerCheckBox;
  }

  /**
   * Precondition: rootView is a LinearLayout holding all twelve child ids. A view of another class
   * under any id, or a root of another class, fails its cast with ClassCastException instead of
   * producing the missing-view message.
   */
  public static ColorItemBinding bind(View rootView) {
    // A failed lookup stores its id for the error message below.
    int id;
    // Each lookup nests inside the previous one's success, and each failure sets id and breaks out
    // of this labeled block. The return at the center is the only exit that skips the throw. The
    // first miss in order wins: if both color_title_text and footer_text are absent, only
    // color_title_text is reported and later lookups never run.
    missingId: {
      ColorCircleView colorCircle = (ColorCircleView) ViewBindings.findChildViewById(rootView, app.ids.ResourceIds.color_circle);
      if (colorCircle != null) {
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, app.ids.ResourceIds.color_title_text);
        if (titleText != null) {
          TextView summaryText = (TextView) ViewBindings.findChildViewById(rootView, app.ids.ResourceIds.summary_text);
          if (summaryText != null) {
            Button actionButton = (Button) ViewBindings.findChildViewById(rootView, app.ids.ResourceIds.action_button);
            if (actionButton != null) {
              TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, app.ids.ResourceIds.value_text);
              if (valueText != null) {
                CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(rootView, app.ids.ResourceIds.check_box);
                if (checkBox != null) {
                  RelativeLayout contentLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, app.ids.ResourceIds.color_content_layout);
                  if (contentLayout != null) {
                    LinearLayout leftLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, app.ids.ResourceIds.left_layout);
                    if (leftLayout != null) {
                      LinearLayout middleLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, app.ids.ResourceIds.middle_layout);
                      if (middleLayout != null) {
                        LinearLayout rightLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, app.ids.ResourceIds.right_layout);
                        if (rightLayout != null) {
                          // The root is reused here rather than looked up, so footerLayout and the
                          // root are one view.
                          LinearLayout footerLayout = (LinearLayout) rootView;
                          TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, app.ids.ResourceIds.footer_text);
                          if (footerText != null) {
                            CheckBox footerCheckBox = (CheckBox) ViewBindings.findChildViewById(rootView, app.ids.ResourceIds.footer_check_box);
                            if (footerCheckBox != null) {
                              return new ColorItemBinding((LinearLayout) rootView, colorCircle, titleText, summaryText, actionButton, valueText, checkBox, contentLayout, leftLayout, middleLayout, rightLayout, footerLayout, footerText, footerCheckBox);
                            }
                            // The id assignments below mirror the lookups above from innermost to
                            // outermost. A new required view needs a lookup, a nesting level and
                            // an else-branch at the matching mirrored spot.
                            id = app.ids.ResourceIds.footer_check_box;
                            break missingId;
                          }
                          id = app.ids.ResourceIds.footer_text;
                          break missingId;
                        }
                        id = app.ids.ResourceIds.right_layout;
                        break missingId;
                      }
                      id = app.ids.ResourceIds.middle_layout;
                      break missingId;
                    }
                    id = app.ids.ResourceIds.left_layout;
                    break missingId;
                  }
                  id = app.ids.ResourceIds.color_content_layout;
                  break missingId;
                }
                id = app.ids.ResourceIds.check_box;
                break missingId;
              }
              id = app.ids.ResourceIds.value_text;
              break missingId;
            }
            id = app.ids.ResourceIds.action_button;
            break missingId;
          }
          id = app.ids.ResourceIds.summary_text;
          break missingId;
        }
        id = app.ids.ResourceIds.color_title_text;
        break missingId;
      }
      id = app.ids.ResourceIds.color_circle;
      break missingId;
    }
    // Every break is preceded by an id assignment, so id holds exactly the id whose lookup failed;
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An absent view fails here at bind time rather than later as a null field, so every public
    // field of a returned binding is non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
