/*
 * Inflates the QR layout detached and resolves its nine views by id once, so screen code works
 * through typed fields. The caller attaches getRoot() itself.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.welvitra.recentappswitcher.R;

/**
 * The views of the QR screen: the text field, the code image, the customize label and the scan,
 * create, colour, logo, save and share buttons.
 */
public final class QrCodeGeneralBinding {
    private final LinearLayout root;
    public final EditText qrTextInput;
    public final ImageView qrImage;
    public final TextView customizeLabel;
    public final Button scanButton;
    public final Button createButton;
    public final Button colorButton;
    public final Button logoButton;
    public final Button saveButton;
    public final Button shareButton;

    /**
     * Each findViewById searches the tree depth-first and takes the first match, so these ids must
     * be unique in the layout; a missing one leaves its field null.
     */
    private QrCodeGeneralBinding(LinearLayout root) {
        this.root = root;
        qrTextInput = root.findViewById(R.id.enter_qr_code);
        qrImage = root.findViewById(R.id.qr_image_view);
        customizeLabel = root.findViewById(R.id.create_qr_text);
        scanButton = root.findViewById(R.id.scan_code_general);
        createButton = root.findViewById(R.id.create_qr_code);
        colorButton = root.findViewById(R.id.pick_color_qr);
        logoButton = root.findViewById(R.id.pick_logo_qr);
        saveButton = root.findViewById(R.id.save_qr_code);
        shareButton = root.findViewById(R.id.share_qr_code);
    }

    public static QrCodeGeneralBinding inflate(LayoutInflater inflater) {
        // Without a parent, the root's layout_width and layout_height are not applied, and the
        // cast throws if the root is not a LinearLayout.
        return new QrCodeGeneralBinding((LinearLayout) inflater.inflate(R.layout.qr_code_general, null, false));
    }

    public LinearLayout getRoot() {
        return root;
    }
}
