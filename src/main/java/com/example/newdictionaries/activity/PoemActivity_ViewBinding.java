/*
 * Looks up the header views, each section's text and container views, and the ScrollView of
 * PoemActivity by resource id, and writes them into the activity's fields; unbind nulls them
 * again. The window-based constructor searches the decor view, so the activity's layout must be in
 * place first.
 */
package com.example.newdictionaries.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.newdictionaries.R;

public class PoemActivity_ViewBinding implements Unbinder {
  private PoemActivity target;

  public PoemActivity_ViewBinding(PoemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: an absent id or a view of another class raises an error naming the
   * quoted field. The layout must therefore contain all fifteen ids with these view types. The
   * section header buttons are not bound here; PoemActivity finds them with findViewById.
   */
  public PoemActivity_ViewBinding(PoemActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvDeltitle = Utils.findRequiredViewAsType(source, R.id.tv_deltitle, "field 'tvDeltitle'", TextView.class);
    target.author = Utils.findRequiredViewAsType(source, R.id.author, "field 'author'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvContent1 = Utils.findRequiredViewAsType(source, R.id.tv_content1, "field 'tvContent1'", TextView.class);
    target.llContent1 = Utils.findRequiredViewAsType(source, R.id.ll_content1, "field 'llContent1'", LinearLayout.class);
    target.tvZhushi = Utils.findRequiredViewAsType(source, R.id.tv_zhushi, "field 'tvZhushi'", TextView.class);
    target.llZhushi = Utils.findRequiredViewAsType(source, R.id.ll_zhushi, "field 'llZhushi'", LinearLayout.class);
    target.tvShangxi = Utils.findRequiredViewAsType(source, R.id.tv_shangxi, "field 'tvShangxi'", TextView.class);
    target.llShangxi = Utils.findRequiredViewAsType(source, R.id.ll_shangxi, "field 'llShangxi'", LinearLayout.class);
    target.tvZuozhe = Utils.findRequiredViewAsType(source, R.id.tv_zuozhe, "field 'tvZuozhe'", TextView.class);
    target.llZuozhe = Utils.findRequiredViewAsType(source, R.id.ll_zuozhe, "field 'llZuozhe'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    // Taking and nulling the target up front means a second call throws IllegalStateException.
    // After unbind, the activity's view fields are all null, so code that runs later must not use
    // them.
    PoemActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivRight = null;
    target.ivBack = null;
    target.tvDeltitle = null;
    target.author = null;
    target.tvContent = null;
    target.tvContent1 = null;
    target.llContent1 = null;
    target.tvZhushi = null;
    target.llZhushi = null;
    target.tvShangxi = null;
    target.llShangxi = null;
    target.tvZuozhe = null;
    target.llZuozhe = null;
    target.scrollView = null;
  }
}
