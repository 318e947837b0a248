/*
 * Abstract activity base whose onCreate sets the layout, binds ButterKnife views and, unless
 * getShowTitle is overridden to false, styles the system bars through ImmersionBar. It then wires
 * the shared title bar, followed by initView and initData. Resume and pause are reported to
 * MobclickAgent analytics. Clicks from onClick or Click reach onNoDoubleClick only after a 500 ms
 * gap. Both paths share one timestamp. Small helpers hide the keyboard, start activities, log,
 * toast and show one reused progress dialog.
 */
package com.example.newdictionaries.base;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.example.newdictionaries.R;
import com.example.newdictionaries.utils.MyProgressDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;

import java.util.Calendar;

public abstract class Baseactivity extends FragmentActivity implements View.OnClickListener {
    /**
     * Shared by onClick and Click, so a click accepted by either one blocks both for the next 500
     * ms.
     */
    private long lastClickTime = 0;
    public static final int MIN_CLICK_DELAY_TIME = 500;

    protected abstract int getLayoutId();

    protected void initView() {

    }

    protected void initData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before binding, or ButterKnife finds no views to bind.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        // Both getShowTitle and fitsSystemWindows default to true; subclasses override them to
        // skip bar styling or change window fitting.
        if (getShowTitle()) {
            ImmersionBar.with(this)
                    .fitsSystemWindows(fitsSystemWindows())
                    .statusBarDarkFont(true)
                    .barColor(R.color.white)
                    .init();
        }
        // Title wiring comes before initView, so a subclass can still replace the back button
        // listener or the title text there.
        initTitle();
        initView();
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Analytics calls come in onResume and onPause pairs, matching the activity lifecycle.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    protected void showTT(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 隐藏键盘
     */
    protected void hintEdxtInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Uses the decor view's window token, so the keyboard hides no matter which view
            // currently has focus.
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    public boolean fitsSystemWindows() {
        return true;
    }

    public boolean getShowTitle() {
        return true;
    }

    public void onNoDoubleClick(View v) {

    }


    @Override
    public void onClick(View v) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        // Example: last accepted at 2000, click at 2400 gives 400, not above 500, and is dropped;
        // a click at 2501 passes and becomes the new last time.
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onNoDoubleClick(v);
        }
    }

    public void setOnClick(View v) {
        v.setOnClickListener(this);
    }

    /**
     * The id must exist in the current layout, since findViewById's result is used without a null
     * check.
     */
    public void setOnClick(int v) {
        findViewById(v).setOnClickListener(this);
    }

    /**
     * Same debounce as onClick, for callers that invoke it directly instead of registering this
     * activity as listener.
     */
    public void Click(View v) {

        long currentTime = Calendar.getInstance().getTimeInMillis();
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onNoDoubleClick(v);
        }
    }

    public void Log(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        // The tag is the concrete subclass's simple name plus a fixed suffix; null or empty
        // messages are not logged.
        Log.d(getClass().getSimpleName() + "----kxw----", msg);
    }

    private void initTitle() {
        // Layouts without iv_back or tv_title are allowed; each part is wired only when its view
        // is found.
        View back = findViewById(R.id.iv_back);
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // SDK_INT above 20 means API 21 or later, where finishAfterTransition exists
                    // to play an exit transition.
                    if (Build.VERSION.SDK_INT > 20) {
                        finishAfterTransition();
                    } else {
                        finish();
                    }
                }
            });
        }
        TextView title = findViewById(R.id.tv_title);
        if (title != null) {
            title.setText(getThisTitle());
        }
    }

    /**
     * Defaults to the activity title; subclasses override it to show other text in tv_title.
     */
    public String getThisTitle() {
        return getTitle().toString();
    }

    public void starActivity(Class clsa) {
        Intent i=new Intent(this,clsa);
        startActivity(i);
    }

    MyProgressDialog p;
    public void showDialog(){
        if(p==null){
            p= new MyProgressDialog(this);
        }
        p.show();
    }

    public void dismiss(){
        if(p!=null)
            p.dismiss();
    }
}
