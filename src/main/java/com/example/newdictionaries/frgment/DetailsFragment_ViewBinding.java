/*
 * Binds DetailsFragment's thirteen view fields from the inflated layout and clears them again
 * later. The constructor looks up each id in source and casts the view, failing if the layout
 * lacks the id or the view has another type. unbind nulls the same fields, so later calls such as
 * setData see unbound views and return early.
 */
package com.example.newdictionaries.frgment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.newdictionaries.R;

public class DetailsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, and its null state marks the bindings as
   * cleared.
   */
  private DetailsFragment target;

  @UiThread
  public DetailsFragment_ViewBinding(DetailsFragment target, View source) {
    this.target = target;

    target.tvContent1 = Utils.findRequiredViewAsType(source, R.id.tv_content_1, "field 'tvContent1'", TextView.class);
    target.tvContent2 = Utils.findRequiredViewAsType(source, R.id.tv_content_2, "field 'tvContent2'", TextView.class);
    // tvEmpty is declared as a plain View, so it is looked up without a type check.
    target.tvEmpty = Utils.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
    target.llJibenshiyi = Utils.findRequiredViewAsType(source, R.id.ll_jibenshiyi, "field 'llJibenshiyi'", LinearLayout.class);
    target.llXiangxishiyi = Utils.findRequiredViewAsType(source, R.id.ll_xiangxishiyi, "field 'llXiangxishiyi'", LinearLayout.class);
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
    target.ll_miyu = Utils.findRequiredViewAsType(source, R.id.ll_miyu, "field 'll_miyu'", LinearLayout.class);
    target.tv_miyu = Utils.findRequiredViewAsType(source, R.id.tv_miyu, "field 'tv_miyu'", TextView.class);
    target.xiangguan = Utils.findRequiredViewAsType(source, R.id.xiangguan, "field 'xiangguan'", TextView.class);
    target.xiangxi = Utils.findRequiredViewAsType(source, R.id.xiangxi, "field 'xiangxi'", TextView.class);
    target.jiben = Utils.findRequiredViewAsType(source, R.id.jiben, "field 'jiben'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailsFragment target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so this object holds no reference to the fragment once
    // unbind returns.
    this.target = null;

    target.tvContent1 = null;
    target.tvContent2 = null;
    target.tvEmpty = null;
    target.llJibenshiyi = null;
    target.llXiangxishiyi = null;
    target.llLayout = null;
    target.scroll = null;
    target.ll_miyu = null;
    target.tv_miyu = null;
    target.xiangguan = null;
    target.xiangxi = null;
    target.jiben = null;
    target.layout = null;
  }
}
