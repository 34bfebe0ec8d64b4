// Stand-in for androidx.appcompat.widget.AppCompatButton (AndroidX is served only as an AAR): the framework's Button.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class AppCompatButton extends Button {
    public AppCompatButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
