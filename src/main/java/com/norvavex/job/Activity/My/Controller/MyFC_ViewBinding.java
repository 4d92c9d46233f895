/*
 * Binds MyFC's layout. It finds six views by id into the fragment's fields and attaches debounced
 * click listeners to the settings, clear-cache and exit views, all forwarding to onViewClicked.
 * ButterKnife.bind in MyFC creates this object and returns it as the Unbinder that onDestroyView
 * calls.
 */
package com.norvavex.job.Activity.My.Controller;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvavex.job.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class MyFC_ViewBinding implements Unbinder {
  private MyFC target;

  private View ivSettingView;

  private View lvClearView;

  private View tvExitView;

  @UiThread
  public MyFC_ViewBinding(final MyFC target, View source) {
    this.target = target;

    View view;
    // iv_setting is both a field and a click target, so the found view is cast once for the field
    // and also kept for clearing its listener.
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onViewClicked'");
    target.ivSetting = Utils.castView(view, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    ivSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType throws if an id is missing from the layout or the view is not of the
    // given class.
    target.ivUser = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'ivUser'", RoundedImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvHuancun = Utils.findRequiredViewAsType(source, R.id.tv_huancun, "field 'tvHuancun'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    // lv_clear and tv_exit have no fields in MyFC; only the view is stored here so unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.lv_clear, "method 'onViewClicked'");
    lvClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exit, "method 'onViewClicked'");
    tvExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFC target = this.target;
    // After the first unbind, target is null, so a second call throws IllegalStateException rather
    // than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSetting = null;
    target.ivUser = null;
    target.tvUsername = null;
    target.tvContent = null;
    target.tvHuancun = null;
    target.tvVersion = null;

    // Removing the listeners drops the views' references to the anonymous classes, which capture
    // the fragment as target.
    ivSettingView.setOnClickListener(null);
    ivSettingView = null;
    lvClearView.setOnClickListener(null);
    lvClearView = null;
    tvExitView.setOnClickListener(null);
    tvExitView = null;
  }
}
