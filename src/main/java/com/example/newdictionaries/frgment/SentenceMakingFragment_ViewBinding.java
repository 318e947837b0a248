/*
 * Binds SentenceMakingFragment's list and no-data views from the layout, failing if an id is
 * missing or the list has another type. unbind nulls both fields and may run only once, because it
 * clears the target first and a second call throws.
 */
package com.example.newdictionaries.frgment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.newdictionaries.R;

public class SentenceMakingFragment_ViewBinding implements Unbinder {
  private SentenceMakingFragment target;

  @UiThread
  public SentenceMakingFragment_ViewBinding(SentenceMakingFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    // nodata is a plain View, so no type check is made.
    target.nodata = Utils.findRequiredView(source, R.id.nodata, "field 'nodata'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SentenceMakingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.nodata = null;
  }
}
