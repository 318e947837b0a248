/*
 * Binds SynonymAdapter.ViewHolder's tvPosition and gridview fields by id, each checked for
 * presence and type. Unbind clears both fields and throws if it runs again after the target has
 * been released.
 */
package com.example.newdictionaries.adapter;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.newdictionaries.R;

public class SynonymAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SynonymAdapter.ViewHolder target;

  public SynonymAdapter$ViewHolder_ViewBinding(SynonymAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", GridView.class);
  }

  @Override
  public void unbind() {
    SynonymAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPosition = null;
    target.gridview = null;
  }
}
