/*
 * Binds SynonymFragment's no-data view, list and scroll view from the layout, and lookup fails if
 * an id is missing or a view has another type. unbind nulls all three after clearing the target
 * reference, so a second unbind throws.
 */
package com.example.newdictionaries.frgment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.newdictionaries.R;

public class SynonymFragment_ViewBinding implements Unbinder {
  private SynonymFragment target;

  @UiThread
  public SynonymFragment_ViewBinding(SynonymFragment target, View source) {
    this.target = target;

    // nodata is a plain View, so it is looked up without a type check.
    target.nodata = Utils.findRequiredView(source, R.id.nodata, "field 'nodata'");
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SynonymFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nodata = null;
    target.rvList = null;
    target.scroll = null;
  }
}
