/*
 * Binds the single tvSubtitle field of SentenceAdapter.ViewHolder to the view with id tv_subtitle,
 * failing if it is missing. Unbind clears it and throws if it is called a second time.
 */
package com.example.newdictionaries.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.newdictionaries.R;

public class SentenceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SentenceAdapter.ViewHolder target;

  public SentenceAdapter$ViewHolder_ViewBinding(SentenceAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
  }

  @Override
  public void unbind() {
    SentenceAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubtitle = null;
  }
}
