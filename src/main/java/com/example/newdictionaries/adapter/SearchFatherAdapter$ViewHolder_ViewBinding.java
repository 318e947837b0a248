/*
 * Wires the three views of a SearchFatherAdapter.ViewHolder to its fields by id and clears them
 * again on unbind. The constructor looks up each view in the given item view and fails if one is
 * missing or has the wrong type. Unbind works once; a second call finds target null and throws.
 */
package com.example.newdictionaries.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.newdictionaries.R;

public class SearchFatherAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchFatherAdapter.ViewHolder target;

  public SearchFatherAdapter$ViewHolder_ViewBinding(SearchFatherAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tv_line = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tv_line'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchFatherAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubTitle = null;
    target.rvList = null;
    target.tv_line = null;
  }
}
