/*
 * Binds the view fields of DetailsCharacterActivity. The constructors look up each view by id in a
 * source view, cast it to the field's type and store it on the activity; unbind clears every field
 * and the target reference.
 */
package com.example.newdictionaries.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.newdictionaries.R;
import com.example.newdictionaries.utils.CustomTab;

/**
 * Holds the activity until unbind so that the bindings are cleared exactly once.
 */
public class DetailsCharacterActivity_ViewBinding implements Unbinder {
    private DetailsCharacterActivity target;

    /**
     * Uses the window's decor view as the source, so every id is searched across the whole
     * activity layout.
     */
    public DetailsCharacterActivity_ViewBinding(DetailsCharacterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DetailsCharacterActivity_ViewBinding(DetailsCharacterActivity target, View source) {
        this.target = target;

        // Butterknife's findRequiredViewAsType fails with an exception naming the field when the
        // id is absent or the view has another type, so a layout change that drops or retypes a
        // view fails at bind time.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.addView = Utils.findRequiredViewAsType(source, R.id.ll_add_view, "field 'addView'", LinearLayout.class);
        target.tvBushou = Utils.findRequiredViewAsType(source, R.id.tv_bushou, "field 'tvBushou'", TextView.class);
        target.tvBihua = Utils.findRequiredViewAsType(source, R.id.tv_bihua, "field 'tvBihua'", TextView.class);
        target.tvWubi = Utils.findRequiredViewAsType(source, R.id.tv_wubi, "field 'tvWubi'", TextView.class);
        target.vpPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'vpPager'", ViewPager.class);
        target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", CustomTab.class);
        target.shuaxin = Utils.findRequiredViewAsType(source, R.id.tv_shuaxin, "field 'shuaxin'", TextView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        // ivright and iv_right are separate ids: the ImageView that shows the collected state and
        // the FrameLayout that takes the tap.
        target.ivright = Utils.findRequiredViewAsType(source, R.id.ivright, "field 'ivright'", ImageView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", FrameLayout.class);
        target.noNet = Utils.findRequiredViewAsType(source, R.id.ll_no_net, "field 'noNet'", LinearLayout.class);
        target.showLayout = Utils.findRequiredViewAsType(source, R.id.ll_show_layout, "field 'showLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        DetailsCharacterActivity target = this.target;
        // A second unbind throws, because target is set to null before the fields are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.title = null;
        target.addView = null;
        target.tvBushou = null;
        target.tvBihua = null;
        target.tvWubi = null;
        target.vpPager = null;
        target.tab = null;
        target.shuaxin = null;
        target.ivBack = null;
        target.ivright = null;
        target.ivRight = null;
        target.noNet = null;
        target.showLayout = null;
    }
}
