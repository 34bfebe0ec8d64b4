package org.welvitra.recentappswitcher.base;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A screen that sets up its own content, views and data in onCreate and drops its binding in
 * onDestroy. An injected presenter gets the screen as its view for that time.
 */
public abstract class BaseActivity<T, P extends BasePresenter> extends AppCompatActivity implements PresenterView {
    public P presenter;

    protected abstract void setupContentView();

    public abstract void initViews();

    protected abstract void initData();

    public abstract void clearBinding();

    public SharedPreferences getSharedPreferences() {
        return getSharedPreferences("org.welvitra.recentappswitcher.shared", MODE_PRIVATE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupContentView();
        initViews();
        initData();
        if (presenter != null) presenter.onViewAttach(this);
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) presenter.onViewDetach();
        clearBinding();
        super.onDestroy();
    }
}
