/*
 * Connects ForgetAC's annotated fields to views in its layout and routes clicks on tv_code,
 * tv_commit and FL_Back to onViewClicked. The constructor looks each view up under a root view,
 * assigns the fields and sets debouncing click listeners, keeping the clickable views so unbind
 * can remove their listeners and drop every reference to the activity.
 */
package com.norvavex.job.Activity.Login.Controller;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatSpinner;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvavex.job.R;

public class ForgetAC_ViewBinding implements Unbinder {
  private ForgetAC target;

  private View tvCodeView;

  private View tvCommitView;

  private View flBackView;

  @UiThread
  public ForgetAC_ViewBinding(ForgetAC target) {
    // With only the activity given, lookups start from its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetAC_ViewBinding(final ForgetAC target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with a message naming the field if the id is absent from the
    // layout or the view has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.actionSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_qh, "field 'actionSpinner'", AppCompatSpinner.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    // A clickable view is found once, cast for its field, stored for unbind, then given its
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    tvCodeView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a double tap
    // sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etPassword2 = Utils.findRequiredViewAsType(source, R.id.et_password2, "field 'etPassword2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // FL_Back has no field; only its view is kept so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.FL_Back, "method 'onViewClicked'");
    flBackView = view;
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
    ForgetAC target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.actionSpinner = null;
    target.etMobile = null;
    target.tvCode = null;
    target.etCode = null;
    target.etPassword = null;
    target.etPassword2 = null;
    target.tvCommit = null;

    // Removing listeners breaks the link from each view back to the activity.
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    flBackView.setOnClickListener(null);
    flBackView = null;
  }
}
