/*
 * Holds references to every view of the settings page, a FrameLayout root containing an ad view, a
 * title and subtitle, a close button, a color panel, a recycler view, three switches, fourteen row
 * layouts and ten row text views. inflate builds the settings_page layout and passes its root to
 * bind. bind runs thirty-three id lookups in a fixed order and throws a NullPointerException
 * naming the first id it cannot find. Only when every lookup succeeds does it call the private
 * constructor. Callers read the public fields; the root is reached only through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.jaredrummler.android.colorpicker.ColorPanelView;

public final class SettingsPageBinding {
  /**
   * Not looked up: it is the bound view itself cast to FrameLayout, and getRoot is its only
   * reader.
   */
  private final FrameLayout rootView;

  /**
   * An ad view from the Google Mobile Ads library; bind only locates it and loads nothing into it.
   */
  public final AdView adView;

  /**
   * Typed as the imported ColorPanelView, so the view with id color_panel must be that class or a
   * subclass.
   */
  public final ColorPanelView colorPanel;

  public final TextView eighthRowText;

  public final LinearLayout eighthRow;

  public final LinearLayout eleventhRow;

  public final TextView eleventhRowText;

  /**
   * One of three Switch fields, all android.widget.Switch. The view under each switch id must be
   * that class or a subclass, or bind fails with ClassCastException at that cast.
   */
  public final Switch enableSwitch;

  public final LinearLayout fifteenthRow;

  public final TextView fifteenthRowText;

  public final LinearLayout fifthRow;

  /**
   * Has no row text of its own; the title and subtitle texts are looked up right after it.
   */
  public final LinearLayout firstRow;

  public final LinearLayout fourteenthRow;

  public final LinearLayout fourthRow;

  public final TextView fourthRowText;

  public final ImageButton closeButton;

  public final LinearLayout ninthRow;

  public final TextView ninthRowText;

  /**
   * The only list view on the page; this class finds it but sets neither an adapter nor a layout
   * manager.
   */
  public final RecyclerView recyclerView;

  public final LinearLayout secondRow;

  public final TextView secondRowText;

  public final Switch secondSwitch;

  public final LinearLayout seventhRow;

  public final TextView subtitleText;

  public final LinearLayout sixthRow;

  public final TextView sixthRowText;

  /**
   * The only row text without a matching row layout: bind looks up tenth_row_text but no tenth_row
   * id.
   */
  public final TextView tenthRowText;

  public final LinearLayout thirdRow;

  public final TextView thirdRowText;

  public final Switch thirdSwitch;

  public final LinearLayout thirteenthRow;

  public final TextView thirteenthRowText;

  public final LinearLayout twelfthRow;

  public final TextView titleText;

  /**
   * Called only from bind, with thirty-four arguments that must stay in this exact order. Many
   * share a type (fourteen LinearLayouts, twelve TextViews, three Switches), so swapping two of
   * them in the call compiles silently and binds the wrong view to a field.
   */
  private SettingsPageBinding(FrameLayout rootView, AdView adView,
      LinearLayout firstRow, TextView titleText, TextView subtitleText,
      LinearLayout secondRow, TextView secondRowText,
      ImageButton closeButton, LinearLayout thirdRow,
      TextView thirdRowText, LinearLayout fourthRow,
      TextView fourthRowText, LinearLayout fifthRow,
      LinearLayout sixthRow, TextView sixthRowText, Switch enableSwitch,
      ColorPanelView colorPanel, LinearLayout seventhRow,
      LinearLayout eighthRow, TextView eighthRowText,
      RecyclerView recyclerView, LinearLayout ninthRow,
      TextView ninthRowText, TextView tenthRowText,
      LinearLayout eleventhRow, TextView eleventhRowText,
      LinearLayout twelfthRow, Switch secondSwitch,
      LinearLayout thirteenthRow, TextView thirteenthRowText,
      Switch thirdSwitch, LinearLayout fourteenthRow,
      LinearLayout fifteenthRow, TextView fifteenthRowText) {
    this.rootView = rootView;
    this.adView = adView;
    this.firstRow = firstRow;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.secondRow = secondRow;
    this.secondRowText = secondRowText;
    this.closeButton = closeButton;
    this.thirdRow = thirdRow;
    this.thirdRowText = thirdRowText;
    this.fourthRow = fourthRow;
    this.fourthRowText = fourthRowText;
    this.fifthRow = fifthRow;
    this.sixthRow = sixthRow;
    this.sixthRowText = sixthRowText;
    this.enableSwitch = enableSwitch;
    this.colorPanel = colorPanel;
    this.seventhRow = seventhRow;
    this.eighthRow = eighthRow;
    this.eighthRowText = eighthRowText;
    this.recyclerView = recyclerView;
    this.ninthRow = ninthRow;
    this.ninthRowText = ninthRowText;
    this.tenthRowText = tenthRowText;
    this.eleventhRow = eleventhRow;
    this.eleventhRowText = eleventhRowText;
    this.twelfthRow = twelfthRow;
    this.secondSwitch = secondSwitch;
    this.thirteenthRow = thirteenthRow;
    this.thirteenthRowText = thirteenthRowText;
    this.thirdSwitch = thirdSwitch;
    this.fourteenthRow = fourteenthRow;
    this.fifteenthRow = fifteenthRow;
    this.fifteenthRowText = fifteenthRowText;
  }

  /**
   * The root is private, so this is the only handle to the page as a whole.
   */
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * No parent: nothing is attached and the inflater has no parent to build the root's layout
   * params from.
   */
  public static SettingsPageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SettingsPageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; with attachToParent true the root is added to parent afterwards,
    // so parent must then be non-null.
    View root = inflater.inflate(app.ids.LayoutIds.settings_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Preconditions: rootView is a FrameLayout, and each of the thirty-three ids names a view of the
   * declared class somewhere beneath it. An absent id gives a NullPointerException naming it; a
   * view of the wrong class gives a ClassCastException at that id's cast, before any later lookup
   * runs.
   */
  public static SettingsPageBinding bind(View rootView) {
    // A failed lookup stores its id for the error message below.
    int id;
    // Each success nests the next lookup, and each else-path sets id and then breaks here to the
    // shared throw. The return at the innermost level is the only way out without an exception.
    missingId: {
      // First of the thirty-three lookups. With no settings_ad_view, nothing else is searched and
      // the message names settings_ad_view even if other ids are absent too.
      AdView adView = (AdView) ViewBindings.findChildViewById(rootView, app.ids.ResourceIds.settings_ad_view);
      if (adView != null) {
        LinearLayout firstRow = (LinearLayout) ViewBindings.findChildViewById(rootView, app.ids.ResourceIds.first_row);
        if (firstRow != null) {
          TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, app.ids.ResourceIds.settings_title_text);
          if (titleText != null) {
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, app.ids.ResourceIds.subtitle_text);
            if (subtitleText != null) {
              LinearLayout secondRow = (LinearLayout) ViewBindings.findChildViewById(rootView, app.ids.ResourceIds.second_row);
              if (secondRow != null) {
                TextView secondRowText = (TextView) ViewBindings.findChildViewById(rootView, app.ids.ResourceIds.second_row_text);
                if (secondRowText != null) {
                  // close_button is checked between second_row_text and third_row, so a layout
                  // lacking both close_button and third_row reports close_button.
                  ImageButton closeButton = (ImageButton) ViewBindings.findChildViewById(rootView, app.ids.ResourceIds.close_button);
                  if (closeButton != null) {
                    LinearLayout thirdRow = (LinearLayout) ViewBindings.findChildViewById(rootView, app.ids.ResourceIds.third_row);
                    if (thirdRow != null) {
                      TextView thirdRowText = (TextView) ViewBindings.findChildViewById(rootView, app.ids.ResourceIds.third_row_text);
                      if (thirdRowText != null) {
                        LinearLayout fourthRow = (LinearLayout) ViewBindings.findChildViewById(rootView, app.ids.ResourceIds.fourth_row);
                        if (fourthRow != null) {
                          TextView fourthRowText = (TextView) ViewBindings.findChildViewById(rootView, app.ids.ResourceIds.fourth_row_text);
                          if (fourthRowText != null) {
                            LinearLayout fifthRow = (LinearLayout) ViewBindings.findChildViewById(rootView, app.ids.ResourceIds.fifth_row);
                            if (fifthRow != null) {
                              LinearLayout sixthRow = (LinearLayout) ViewBindings.findChildViewById(rootView, app.ids.ResourceIds.sixth_row);
                              if (sixthRow != null) {
                                TextView sixthRowText = (TextView) ViewBindings.findChildViewById(rootView, app.ids.ResourceIds.sixth_row_text);
                                if (sixthRowText != null) {
                                  // enable_switch and color_panel come right after sixth_row_text.
                                  // If enable_switch is absent, the color panel and every row from
                                  // the seventh on are never searched.
                                  Switch enableSwitch = (Switch) ViewBindings.findChildViewById(rootView, app.ids.ResourceIds.enable_switch);
                                  if (enableSwitch != null) {
                                    ColorPanelView colorPanel = (ColorPanelView) ViewBindings.findChildViewById(rootView, app.ids.ResourceIds.color_panel);
                                    if (colorPanel != null) {
                                      LinearLayout seventhRow = (LinearLayout) ViewBindings.findChildViewById(rootView, app.ids.ResourceIds.seventh_row);
                                      if (seventhRow != null) {
                                        LinearLayout eighthRow = (LinearLayout) ViewBindings.findChildViewById(rootView, app.ids.ResourceIds.eighth_row);
                                        if (eighthRow != null) {
                                          TextView eighthRowText = (TextView) ViewBindings.findChildViewById(rootView, app.ids.ResourceIds.eighth_row_text);
                                          if (eighthRowText != null) {
                                            // Lookup twenty of thirty-three. For example, if
                                            // recycler_view is absent after nineteen successes, id
                                            // becomes recycler_view and only that name is
                                            // reported.
                                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, app.ids.ResourceIds.recycler_view);
                                            if (recyclerView != null) {
                                              LinearLayout ninthRow = (LinearLayout) ViewBindings.findChildViewById(rootView, app.ids.ResourceIds.ninth_row);
                                              if (ninthRow != null) {
                                                TextView ninthRowText = (TextView) ViewBindings.findChildViewById(rootView, app.ids.ResourceIds.ninth_row_text);
                                                if (ninthRowText != null) {
                                                  // Searched straight after ninth_row_text, with no
                                                  // tenth row layout before it.
                                                  TextView tenthRowText = (TextView) ViewBindings.findChildViewById(rootView, app.ids.ResourceIds.tenth_row_text);
                                                  if (tenthRowText != null) {
                                                    LinearLayout eleventhRow = (LinearLayout) ViewBindings.findChildViewById(rootView, app.ids.ResourceIds.eleventh_row);
                                                    if (eleventhRow != null) {
                                                      TextView eleventhRowText = (TextView) ViewBindings.findChildViewById(rootView, app.ids.ResourceIds.eleventh_row_text);
                                                      if (eleventhRowText != null) {
                                                        LinearLayout twelfthRow = (LinearLayout) ViewBindings.findChildViewById(rootView, app.ids.ResourceIds.twelfth_row);
                                                        if (twelfthRow != null) {
                                                          // secondSwitch follows twelfth_row, and thirdSwitch
                                                          // below follows thirteenth_row_text, so each switch
                                                          // failure is reported only once the rows before it
                                                          // were found.
                                                          Switch secondSwitch = (Switch) ViewBindings.findChildViewById(rootView, app.ids.ResourceIds.second_switch);
                                                          if (secondSwitch != null) {
                                                            LinearLayout thirteenthRow = (LinearLayout) ViewBindings.findChildViewById(rootView, app.ids.ResourceIds.thirteenth_row);
                                                            if (thirteenthRow != null) {
                                                              TextView thirteenthRowText = (TextView) ViewBindings.findChildViewById(rootView, app.ids.ResourceIds.thirteenth_row_text);
                                                              if (thirteenthRowText != null) {
                                                                Switch thirdSwitch = (Switch) ViewBindings.findChildViewById(rootView, app.ids.ResourceIds.third_switch);
                                                                if (thirdSwitch != null) {
                                                                  // fourteenth_row has no text lookup; fifteenth_row
                                                                  // and fifteenth_row_text are the last two checks.
                                                                  LinearLayout fourteenthRow = (LinearLayout) ViewBindings.findChildViewById(rootView, app.ids.ResourceIds.fourteenth_row);
                                                                  if (fourteenthRow != null) {
                                                                    LinearLayout fifteenthRow = (LinearLayout) ViewBindings.findChildViewById(rootView, app.ids.ResourceIds.fifteenth_row);
                                                                    if (fifteenthRow != null) {
                                                                      TextView fifteenthRowText = (TextView) ViewBindings.findChildViewById(rootView, app.ids.ResourceIds.fifteenth_row_text);
                                                                      if (fifteenthRowText != null) {
                                                                        // All thirty-three views were found and each
                                                                        // argument is non-null here, so every public field
                                                                        // of a returned binding is non-null.
                                                                        return new SettingsPageBinding((FrameLayout) rootView, adView, firstRow, titleText, subtitleText, secondRow, secondRowText, closeButton, thirdRow, thirdRowText, fourthRow, fourthRowText, fifthRow, sixthRow, sixthRowText, enableSwitch, colorPanel, seventhRow, eighthRow, eighthRowText, recyclerView, ninthRow, ninthRowText, tenthRowText, eleventhRow, eleventhRowText, twelfthRow, secondSwitch, thirteenthRow, thirteenthRowText, thirdSwitch, fourteenthRow, fifteenthRow, fifteenthRowText);
                                                                      }
                                                                      // The else-paths run from innermost to outermost,
                                                                      // the reverse of the lookup order. This innermost
                                                                      // one means only fifteenth_row_text is absent. A new
                                                                      // required view needs its lookup, a nesting level
                                                                      // and an else-branch at the mirrored spot.
                                                                      id = app.ids.ResourceIds.fifteenth_row_text;
                                                                      break missingId;
                                                                    }
                                                                    id = app.ids.ResourceIds.fifteenth_row;
                                                                    break missingId;
                                                                  }
                                                                  id = app.ids.ResourceIds.fourteenth_row;
                                                                  break missingId;
                                                                }
                                                                id = app.ids.ResourceIds.third_switch;
                                                                break missingId;
                                                              }
                                                              id = app.ids.ResourceIds.thirteenth_row_text;
                                                              break missingId;
                                                            }
                                                            id = app.ids.ResourceIds.thirteenth_row;
                                                            break missingId;
                                                          }
                                                          id = app.ids.ResourceIds.second_switch;
                                                          break missingId;
                                                        }
                                                        id = app.ids.ResourceIds.twelfth_row;
                                                        break missingId;
                                                      }
                                                      id = app.ids.ResourceIds.eleventh_row_text;
                                                      break missingId;
                                                    }
                                                    id = app.ids.ResourceIds.eleventh_row;
                                                    break missingId;
                                                  }
                                                  id = app.ids.ResourceIds.tenth_row_text;
                                                  break missingId;
                                                }
                                                id = app.ids.ResourceIds.ninth_row_text;
                                                break missingId;
                                              }
                                              id = app.ids.ResourceIds.ninth_row;
                                              break missingId;
                                            }
                                            // Reached when the first nineteen lookups succeeded
                                            // and recycler_view alone stopped the chain.
                                            id = app.ids.ResourceIds.recycler_view;
                                            break missingId;
                                          }
                                          id = app.ids.ResourceIds.eighth_row_text;
                                          break missingId;
                                        }
                                        id = app.ids.ResourceIds.eighth_row;
                                        break missingId;
                                      }
                                      id = app.ids.ResourceIds.seventh_row;
                                      break missingId;
                                    }
                                    id = app.ids.ResourceIds.color_panel;
                                    break missingId;
                                  }
                                  id = app.ids.ResourceIds.enable_switch;
                                  break missingId;
                                }
                                id = app.ids.ResourceIds.sixth_row_text;
                                break missingId;
                              }
                              id = app.ids.ResourceIds.sixth_row;
                              break missingId;
                            }
                            id = app.ids.ResourceIds.fifth_row;
                            break missingId;
                          }
                          id = app.ids.ResourceIds.fourth_row_text;
                          break missingId;
                        }
                        id = app.ids.ResourceIds.fourth_row;
                        break missingId;
                      }
                      id = app.ids.ResourceIds.third_row_text;
                      break missingId;
                    }
                    id = app.ids.ResourceIds.third_row;
                    break missingId;
                  }
                  id = app.ids.ResourceIds.close_button;
                  break missingId;
                }
                id = app.ids.ResourceIds.second_row_text;
                break missingId;
              }
              id = app.ids.ResourceIds.second_row;
              break missingId;
            }
            id = app.ids.ResourceIds.subtitle_text;
            break missingId;
          }
          id = app.ids.ResourceIds.settings_title_text;
          break missingId;
        }
        id = app.ids.ResourceIds.first_row;
        break missingId;
      }
      // The outermost miss, reached when settings_ad_view is absent and no other lookup has run.
      id = app.ids.ResourceIds.settings_ad_view;
      break missingId;
    }
    // getResourceName maps the int id to its full resource name for the message. It runs only on
    // this failure path, so a successful bind does no name lookups.
    String missingId = rootView.getResources().getResourceName(id);
    // An absent view fails here at bind time as a NullPointerException, rather than later as a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
