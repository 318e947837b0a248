/*
 * Sets up a screen that shows the "name" extra as its heading and hides the right-hand icon. It
 * prepares an XfermodeView1 by giving it this activity and clearing its canvas. Clicks reach
 * onNoDoubleClick, where the congzhi view clears the canvas again; the layout and title come from
 * getLayoutId and getThisTitle.
 */
package com.example.newdictionaries.activity;

import android.view.View;
import android.widget.TextView;

import com.example.newdictionaries.R;
import com.example.newdictionaries.base.Baseactivity;
import com.example.newdictionaries.utils.XfermodeView1;

public class WriteActivity extends Baseactivity {

    XfermodeView1 xfermodeView;
    String url;
    String name;


    @Override
    protected void initView() {
        super.initView();
        findViewById(R.id.iv_right).setVisibility(View.GONE);
        url = getIntent().getStringExtra("URL");
        name = getIntent().getStringExtra("name");
        xfermodeView = this.findViewById(R.id.xfrmodeview);
        xfermodeView.setActivity(this);
        xfermodeView.clearCanvas();
        ((TextView) findViewById(R.id.tv_Name)).setText(name);
    }


    @Override
    public void onNoDoubleClick(View v) {
        // The base handler runs first; only the congzhi ID has its own action here.
        super.onNoDoubleClick(v);
        switch (v.getId()) {
            case R.id.congzhi:
                xfermodeView.clearCanvas();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_write;
    }

    @Override
    public String getThisTitle() {
        return "书写";
    }
}
