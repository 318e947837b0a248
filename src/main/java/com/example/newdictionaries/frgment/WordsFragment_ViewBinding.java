/*
 * Binds WordsFragment's grid and layoutOnData from the layout, failing if an id is missing or the
 * grid has another type. unbind nulls both fields, and a second unbind throws.
 */
package com.example.newdictionaries.frgment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.newdictionaries.R;

public class WordsFragment_ViewBinding implements Unbinder {
  private WordsFragment target;

  @UiThread
  public WordsFragment_ViewBinding(WordsFragment target, View source) {
    this.target = target;

    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", GridView.class);
    // layoutOnData is a plain View, so it has no type check.
    target.layoutOnData = Utils.findRequiredView(source, R.id.layoutOnData, "field 'layoutOnData'");
  }

  @Override
  @CallSuper
  public void unbind() {
    WordsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridview = null;
    target.layoutOnData = null;
  }
}
