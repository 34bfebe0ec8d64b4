// Stand-in for androidx.appcompat.app.AppCompatActivity (AndroidX is served only as an AAR): a FragmentActivity whose action bar is the framework's.
package androidx.appcompat.app;

import android.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
    public ActionBar getSupportActionBar() {
        return getActionBar();
    }

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }
}
