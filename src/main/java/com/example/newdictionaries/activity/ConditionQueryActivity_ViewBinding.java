/*
 * Binds ConditionQueryActivity's eight @BindView fields, including both lists and the header text,
 * to views found by id under a root view, and clears them on unbind.
 */
package com.example.newdictionaries.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.newdictionaries.R;

public class ConditionQueryActivity_ViewBinding implements Unbinder {
  private ConditionQueryActivity target;

  @UiThread
  public ConditionQueryActivity_ViewBinding(ConditionQueryActivity target) {
    // Without a root argument the lookup searches the activity window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConditionQueryActivity_ViewBinding(ConditionQueryActivity target, View source) {
    this.target = target;

    // An id missing from the layout, or bound to a view of another class, makes the lookup throw
    // with the field name in its message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvSubTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_sub_title1, "field 'tvSubTitle1'", TextView.class);
    target.rvList1 = Utils.findRequiredViewAsType(source, R.id.rv_list_1, "field 'rvList1'", RecyclerView.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConditionQueryActivity target = this.target;
    // A second unbind throws, because target is cleared first; the fields are then set to null so
    // the activity no longer holds the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivRight = null;
    target.ivBack = null;
    target.rvList = null;
    target.tvSubTitle1 = null;
    target.rvList1 = null;
    target.scroll = null;
    target.llLayout = null;
  }
}
