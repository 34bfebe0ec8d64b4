// Stand-in for androidx.appcompat.app.AppCompatActivity (AndroidX is served only as an AAR): a FragmentActivity whose action bar is the framework's, in the night mode that AppCompatDelegate holds.
package androidx.appcompat.app;

import android.app.ActionBar;
import android.content.Context;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        AppCompatDelegate.applyNightMode(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.created.add(this);
    }

    @Override
    protected void onDestroy() {
        AppCompatDelegate.created.remove(this);
        super.onDestroy();
    }

    public ActionBar getSupportActionBar() {
        return getActionBar();
    }

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }
}
