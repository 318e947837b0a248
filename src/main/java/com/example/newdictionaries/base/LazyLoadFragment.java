/*
 * Defers loading until the fragment both has its view ready and is visible to the user. Both
 * onActivityCreated and setUserVisibleHint update a flag and call prepareFetchData, so whichever
 * comes last triggers fetchData. Once data is loaded, later visibility changes do nothing unless
 * prepareFetchData(true) forces a reload.
 */
package com.example.newdictionaries.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 懒加载，如果页面只要当某个切换条件下才去请求接口，则可以继承这个类
 */
public abstract class LazyLoadFragment extends BaseFragment {
    /**
     * Set after the first fetch; only a forced call fetches again.
     */
    protected boolean isDataInitiated;
    //判断视图是否创建完成
    protected boolean isViewInitiated;
    protected boolean isVisibleToUser;
    protected int height;

    public LazyLoadFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isViewInitiated = true;
        prepareFetchData();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        prepareFetchData();
    }

    public abstract void fetchData();

    public boolean prepareFetchData() {
        return prepareFetchData(false);
    }

    public boolean prepareFetchData(boolean forceUpdate) {
        // Example: hint true arrives before the view exists, so nothing happens; onActivityCreated
        // then finds visible and ready and fetches; a later hint true sees isDataInitiated and
        // skips.
        if (isVisibleToUser && isViewInitiated && (!isDataInitiated || forceUpdate)) {
            fetchData();
            isDataInitiated = true;
            return true;
        }
        return false;
    }

    protected void setViewHigh(View view, int h) {
        // The view must already have layout params, which it gets from its parent layout; the
        // width is always forced to MATCH_PARENT.
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.height = h;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        view.setLayoutParams(lp);
    }


    protected void setText(TextView view, Object text) {
        if (view != null) {
            view.setText(String.valueOf(text));
        }
    }

    protected void setText(int id, String text) {
        // Requires rootView to be inflated; ids absent from it are skipped silently.
        TextView t = rootView.findViewById(id);
        if (t != null) {
            t.setText(text);
        }
    }

    protected void setBarHigh() {
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }
}
