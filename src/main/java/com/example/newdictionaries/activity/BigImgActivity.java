/*
 * Shows a single image under a fixed title. The image address arrives in the launching intent's
 * "URL" extra, Picasso loads it into the bound image view, and the right-hand toolbar icon is
 * hidden.
 */
package com.example.newdictionaries.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.newdictionaries.R;
import com.example.newdictionaries.base.Baseactivity;
import com.squareup.picasso.Picasso;

public class BigImgActivity extends Baseactivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ivImg)
    ImageView ivImg;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_big_img;
    }

    @Override
    public String getThisTitle() {
        return "详情"; //直接在这里设置title
    }

    @Override
    protected void initView() {
        super.initView();
        ivRight.setVisibility(View.GONE);

        // Callers must put the address under the key "URL"; getStringExtra returns null when that
        // extra is missing.
        String image = getIntent().getStringExtra("URL");
        Picasso.with(this).load(image).into(ivImg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields from the window's view tree, which needs the layout to be in
        // place by then.
        ButterKnife.bind(this);
    }
}
