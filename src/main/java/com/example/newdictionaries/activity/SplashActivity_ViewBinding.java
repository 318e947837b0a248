/*
 * Fills four view fields of a SplashActivity by looking up their IDs under a root view, and clears
 * them again on unbind. The one-argument constructor uses the window's decor view as that root,
 * and the two-argument one accepts any root. unbind also drops the held target, so it can run only
 * once per binding.
 */
package com.example.newdictionaries.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.newdictionaries.R;
import com.example.newdictionaries.utils.ExitEditorDialog;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field in its message, if the ID is missing under source or
    // the view there has another type.
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.splash_container, "field 'mContainer'", ViewGroup.class);
    target.mSkipView = Utils.findRequiredViewAsType(source, R.id.skip_view, "field 'mSkipView'", TextView.class);
    target.skip_view1 = Utils.findRequiredViewAsType(source, R.id.skip_view1, "field 'skip_view1'", TextView.class);
    target.dialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'dialog'", ExitEditorDialog.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.mSkipView = null;
    target.skip_view1 = null;
    target.dialog = null;
  }
}
