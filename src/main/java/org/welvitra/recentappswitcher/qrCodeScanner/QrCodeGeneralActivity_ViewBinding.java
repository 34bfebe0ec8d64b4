/*
 * Connects QrCodeGeneralActivity's layout to its fields and click handlers through ButterKnife.
 * The constructor looks up three views and stores them in the activity's fields. It also attaches
 * a debouncing click listener to six more views, and each listener forwards the clicked view to
 * one activity method. unbind reverses this by nulling the fields and detaching the listeners, and
 * each binding can be unbound only once.
 */
package org.welvitra.recentappswitcher.qrCodeScanner;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.welvitra.recentappswitcher.R;

public class QrCodeGeneralActivity_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind. A null value marks the bindings as already cleared.
   */
  private QrCodeGeneralActivity target;

  /**
   * The clickable views are kept only so that unbind can later remove their listeners.
   */
  private View scanCodeGeneralView;

  private View createQrCodeView;

  private View pickColorQrView;

  private View pickLogoQrView;

  private View saveQrCodeView;

  private View shareQrCodeView;

  public QrCodeGeneralActivity_ViewBinding(QrCodeGeneralActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must be set
    // before this runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public QrCodeGeneralActivity_ViewBinding(final QrCodeGeneralActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, quoting the field description, if the id
    // is absent from source or the view is not of the given class.
    target.editText = Utils.findRequiredViewAsType(source, R.id.enter_qr_code, "field 'editText'", EditText.class);
    target.textCreateView = Utils.findRequiredViewAsType(source, R.id.create_qr_text, "field 'textCreateView'", TextView.class);
    target.qrImageView = Utils.findRequiredViewAsType(source, R.id.qr_image_view, "field 'qrImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.scan_code_general, "method 'scanCode'");
    scanCodeGeneralView = view;
    // ButterKnife's debouncing listener ignores further clicks on any debounced view until its
    // posted re-enable runs on the main thread, so a double tap calls scanCode once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.scanCode(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.create_qr_code, "method 'createQr'");
    createQrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.createQr(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.pick_color_qr, "method 'pickColorQr'");
    pickColorQrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.pickColorQr(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.pick_logo_qr, "method 'pickLogoQr'");
    pickLogoQrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.pickLogoQr(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_qr_code, "method 'saveQr'");
    saveQrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.saveQr(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_qr_code, "method 'shareQr'");
    shareQrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.shareQr(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    QrCodeGeneralActivity target = this.target;
    // A second unbind fails here, before any field or listener is touched again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
    target.textCreateView = null;
    target.qrImageView = null;

    // Removing each listener drops the anonymous class's captured reference to the activity.
    scanCodeGeneralView.setOnClickListener(null);
    scanCodeGeneralView = null;
    createQrCodeView.setOnClickListener(null);
    createQrCodeView = null;
    pickColorQrView.setOnClickListener(null);
    pickColorQrView = null;
    pickLogoQrView.setOnClickListener(null);
    pickLogoQrView = null;
    saveQrCodeView.setOnClickListener(null);
    saveQrCodeView = null;
    shareQrCodeView.setOnClickListener(null);
    shareQrCodeView = null;
  }
}
