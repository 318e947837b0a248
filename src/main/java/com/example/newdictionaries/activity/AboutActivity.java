/*
 * Shows the about screen: it hides the right-hand toolbar icon, fills the version label with a
 * fixed string, and opens AgreementActivity when the agreement view is clicked.
 */
package com.example.newdictionaries.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.example.newdictionaries.R;
import com.example.newdictionaries.base.Baseactivity;

public class AboutActivity extends Baseactivity {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initView() {
        super.initView();
        TextView version = findViewById(R.id.tv_v);
        findViewById(R.id.iv_right).setVisibility(View.GONE);

        //获取版本号
        version.setText("V2.0.2");
    }





    @Override
    public void onNoDoubleClick(View v) {
        // Only the agreement id is handled; clicks from any other view fall through and do
        // nothing.
        switch (v.getId()) {
            case R.id.agrement:
                startActivity(new Intent(this, AgreementActivity.class));

                break;
        }
    }

}
