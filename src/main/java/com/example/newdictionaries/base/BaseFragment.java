/*
 * Abstract fragment base that inflates its layout once and then keeps returning the same root
 * view. On first creation it binds ButterKnife views and runs the hooks initSmartLayout, initView
 * and initData in that order. Clicks routed through onClick reach onNoDoubleClick only if more
 * than MIN_CLICK_DELAY_TIME ms have passed since the last accepted click. It also offers a toast
 * helper, a status bar height lookup and one lazily created progress dialog.
 */
package com.example.newdictionaries.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.example.newdictionaries.utils.MyProgressDialog;

import java.util.Calendar;

public abstract class BaseFragment extends Fragment implements View.OnClickListener {
    //根布局view
    public View rootView;
    /**
     * Time in ms of the last accepted click; starting at 0 lets the first click through, since the
     * current time is far past 1000.
     */
    private long lastClickTime = 0;
    public static final int MIN_CLICK_DELAY_TIME = 1000;//1000

    protected abstract int getLayoutResourceId();

    protected abstract void initData();
    protected Context context;
    protected void initSmartLayout() {
    }

    protected void stopRefresh() {
    }

    protected void autoRefresh() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On any later call the cached view is returned, so binding and the three init hooks run
        // only once per fragment instance.
        if (rootView != null) {

            return rootView;
        }
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(getLayoutResourceId(), container, false);
        //初始化控件的类
        ButterKnife.bind(this, rootView);
        context = getContext();
        // Hooks run after binding and after context is set, so subclasses can use bound views and
        // context in all three.
        initSmartLayout();
        initView();
        initData();
        return rootView;
    }

    public void onNoDoubleClick(View v) {

    }

    @Override
    public void onClick(View v) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        // Example: last accepted at 5000, click at 5800 gives 800, not above 1000, so it is
        // dropped and lastClickTime stays 5000; a click at 6001 gives 1001 and passes.
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onNoDoubleClick(v);
        }
    }

    /**
     * 初始化布局view
     */
    protected abstract void initView();

    protected void showTT(String str) {
        Toast.makeText(getActivity(), str, Toast.LENGTH_SHORT).show();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public int getStatusBarHeight(Context context) {
        int result = 0;
        // Looks up the platform dimen by name; an id of 0 means it was not found, and the method
        // then returns 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }
    public void Log(String msg){
        if (TextUtils.isEmpty(msg)) {
            return;
        }
    }

    /**
     * Created on the first showDialog and reused afterwards; dismiss does nothing if no dialog was
     * ever shown.
     */
    MyProgressDialog p;

    public void showDialog() {
        if (p == null) {
            p = new MyProgressDialog(getActivity());
        }
        p.show();
    }

    public void dismiss() {
        if (p != null)
            p.dismiss();
    }
}
