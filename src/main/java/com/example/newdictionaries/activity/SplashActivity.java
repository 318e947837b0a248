package com.example.newdictionaries.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.newdictionaries.R;
import com.example.newdictionaries.base.Baseactivity;
import com.example.newdictionaries.utils.ExitEditorDialog;

/**
 * The launcher: shows the agreement panel on the first start and goes on to the home screen once
 * it is agreed to.
 */
public class SplashActivity extends Baseactivity implements ExitEditorDialog.ClickListener {
    ViewGroup mContainer;
    TextView mSkipView;
    TextView skip_view1;
    ExitEditorDialog dialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public boolean getShowTitle() {
        return false;
    }

    @Override
    protected void initView() {
        dialog.setListener(this);
        setOnClick(mSkipView);
    }

    @Override
    public void onNoDoubleClick(View v) {
        if (v.getId() == R.id.skip_view) {
            doConfirm();
        }
    }

    @Override
    public void doConfirm() {
        starActivity(MainActivity.class);
        finish();
    }
}
