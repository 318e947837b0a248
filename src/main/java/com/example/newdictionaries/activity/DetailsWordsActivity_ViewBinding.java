/*
 * Looks up each view that DetailsWordsActivity uses by its resource id and stores it in the
 * activity's fields, then clears those fields again on unbind. The one-argument constructor
 * searches the activity window's decor view, and the two-argument one searches any given root
 * view. A binding serves one bind and one unbind, and a second unbind throws.
 */
package com.example.newdictionaries.activity;

import android.support.constraint.ConstraintLayout;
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

public class DetailsWordsActivity_ViewBinding implements Unbinder {
  private DetailsWordsActivity target;

  /**
   * Searches the whole window, so the activity's content view must already be set before this
   * runs, or every required lookup fails.
   */
  public DetailsWordsActivity_ViewBinding(DetailsWordsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup requires the id to exist under source and the view to match the given class, and
   * the quoted field name appears in the error raised when either check fails. Note that iv_right
   * is bound as a FrameLayout, while ivright is the ImageView.
   */
  public DetailsWordsActivity_ViewBinding(DetailsWordsActivity target, View source) {
    this.target = target;

    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
    target.tvPinyin = Utils.findRequiredViewAsType(source, R.id.tv_pinyin, "field 'tvPinyin'", TextView.class);
    target.tvBushou = Utils.findRequiredViewAsType(source, R.id.tv_bushou, "field 'tvBushou'", TextView.class);
    target.tvBihua = Utils.findRequiredViewAsType(source, R.id.tv_bihua, "field 'tvBihua'", TextView.class);
    target.tvWubi = Utils.findRequiredViewAsType(source, R.id.tv_wubi, "field 'tvWubi'", TextView.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", CustomTab.class);
    target.vpPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'vpPager'", ViewPager.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivright = Utils.findRequiredViewAsType(source, R.id.ivright, "field 'ivright'", ImageView.class);
    target.iv_right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", FrameLayout.class);
    target.vlvoice = Utils.findRequiredViewAsType(source, R.id.vl_voice, "field 'vlvoice'", ConstraintLayout.class);
    target.shuaxin = Utils.findRequiredViewAsType(source, R.id.tv_shuaxin, "field 'shuaxin'", TextView.class);
    target.noNet = Utils.findRequiredViewAsType(source, R.id.ll_no_net, "field 'noNet'", LinearLayout.class);
    target.showLayout = Utils.findRequiredViewAsType(source, R.id.ll_show_layout, "field 'showLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Reads the stored target and nulls it before touching any field, so a repeated call finds
    // null and throws. After this, every bound field of the activity is null and must not be used.
    DetailsWordsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llLayout = null;
    target.tvPinyin = null;
    target.tvBushou = null;
    target.tvBihua = null;
    target.tvWubi = null;
    target.tab = null;
    target.vpPager = null;
    target.ivBack = null;
    target.ivright = null;
    target.iv_right = null;
    target.vlvoice = null;
    target.shuaxin = null;
    target.noNet = null;
    target.showLayout = null;
  }
}
