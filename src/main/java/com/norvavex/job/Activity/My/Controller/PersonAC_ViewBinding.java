/*
 * Binds PersonAC's view fields to layout IDs and sends clicks on the avatar, nickname, signature
 * and back views to its onViewClicked. The constructor looks up every view once and keeps the
 * clickable ones, so that unbind can later remove their listeners and null the activity's fields.
 */
package com.norvavex.job.Activity.My.Controller;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvavex.job.R;

public class PersonAC_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then uses that null value to refuse a second call.
   */
  private PersonAC target;

  private View lvImgView;
  private View lvNickView;
  private View lvQmView;
  private View backView;

  @UiThread
  public PersonAC_ViewBinding(PersonAC target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonAC_ViewBinding(final PersonAC target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the ID is missing or the view has the wrong type, and the
    // quoted field name appears in the message.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lv_img, "field 'lvImg' and method 'onViewClicked'");
    target.lvImg = Utils.castView(view, R.id.lv_img, "field 'lvImg'", LinearLayout.class);
    lvImgView = view;
    // A debouncing listener that drops rapid repeat clicks, then hands the view to onViewClicked,
    // which switches on its ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lv_nick, "field 'lvNick' and method 'onViewClicked'");
    target.lvNick = Utils.castView(view, R.id.lv_nick, "field 'lvNick'", LinearLayout.class);
    lvNickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvQm = Utils.findRequiredViewAsType(source, R.id.tv_qm, "field 'tvQm'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lv_qm, "field 'lvQm' and method 'onViewClicked'");
    target.lvQm = Utils.castView(view, R.id.lv_qm, "field 'lvQm'", LinearLayout.class);
    lvQmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The back view has no field on the activity; only the view is kept here, so unbind can remove
    // its listener.
    view = Utils.findRequiredView(source, R.id.FL_Back, "method 'onViewClicked'");
    backView = view;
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
    PersonAC target = this.target;
    // Because target is set to null on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.lvImg = null;
    target.tvNick = null;
    target.lvNick = null;
    target.tvQm = null;
    target.lvQm = null;
    target.tvTitle = null;

    // Removing the listeners means the views no longer hold references back to the activity.
    lvImgView.setOnClickListener(null);
    lvImgView = null;
    lvNickView.setOnClickListener(null);
    lvNickView = null;
    lvQmView.setOnClickListener(null);
    lvQmView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
