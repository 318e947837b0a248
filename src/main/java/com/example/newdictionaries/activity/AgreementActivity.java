/*
 * Displays the user agreement by hiding the right-hand toolbar icon and filling one text view with
 * the agreement string resource.
 */
package com.example.newdictionaries.activity;

import android.view.View;
import android.widget.TextView;

import com.example.newdictionaries.R;
import com.example.newdictionaries.base.Baseactivity;

//user协议
public class AgreementActivity extends Baseactivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_agreement;
    }

    @Override
    protected void initView() {
        super.initView();
        findViewById(R.id.iv_right).setVisibility(View.GONE);

        TextView msg = findViewById(R.id.tv_msg);
        // The text comes from a string resource, so any localized variants of that resource apply.
        msg.setText(getResources().getString(R.string.agreement));
    }


}
