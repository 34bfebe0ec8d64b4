// PLACEHOLDER (owned by group C): app.mvp.BaseActivity, the MVP base activity that ItemsActivity and
// LinkWebView extend; only what LinkWebView calls, and the order its onCreate relies on.
package app.mvp;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseActivity extends AppCompatActivity {
    protected BasePresenter presenter;

    protected abstract void injectDependencies();

    protected abstract void setupLayout();

    public abstract void closeRealm();

    public abstract void onListEmpty();

    protected SharedPreferences sharedPreferences() {
        return getSharedPreferences("org.welvitra.recentappswitcher.shared", Context.MODE_PRIVATE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectDependencies();
        setupLayout();
        presenter.attachView((BaseView) this);
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        closeRealm();
        super.onDestroy();
    }
}
