/*
 * Connects a RegisterAC screen to its layout. The constructor looks up three EditText inputs and
 * two TextViews by resource id and stores them in the target's fields. It also attaches debounced
 * click listeners to four views, and all four forward to the target's single onViewClicked
 * handler. unbind reverses this by clearing the target's fields and the listeners, and it can run
 * only once per binding.
 */
package com.norvavex.job.Activity.Login.Controller;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvavex.job.R;

public class RegisterAC_ViewBinding implements Unbinder {
  private RegisterAC target;

  private View tvRegisterView;

  private View tvVersionView;

  private View flBackView;

  private View tvToLoginView;

  @UiThread
  public RegisterAC_ViewBinding(RegisterAC target) {
    // With no source view given, lookup runs against the activity window's decor view, so the
    // activity's content view must already be set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterAC_ViewBinding(final RegisterAC target, View source) {
    this.target = target;

    View view;
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_userName, "field 'etUserName'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etPassword2 = Utils.findRequiredViewAsType(source, R.id.et_password2, "field 'etPassword2'", EditText.class);
    // The same found view serves as the tvRegister field and also takes its click listener.
    // findRequiredView throws if the id is absent, so the layout must contain every bound id.
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    tvRegisterView = view;
    // DebouncingOnClickListener ignores further debounced clicks until the main thread's next
    // frame, which keeps a quick double tap from calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_version, "field 'tv_version' and method 'onViewClicked'");
    target.tv_version = Utils.castView(view, R.id.tv_version, "field 'tv_version'", TextView.class);
    tvVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // FL_Back and tv_toLogin are stored only so their listeners can be cleared later; the target
    // has no field for either.
    view = Utils.findRequiredView(source, R.id.FL_Back, "method 'onViewClicked'");
    flBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_toLogin, "method 'onViewClicked'");
    tvToLoginView = view;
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
    RegisterAC target = this.target;
    // target is nulled first, so a second unbind call throws here instead of touching views that
    // were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUserName = null;
    target.etPassword = null;
    target.etPassword2 = null;
    target.tvRegister = null;
    target.tv_version = null;

    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    tvVersionView.setOnClickListener(null);
    tvVersionView = null;
    flBackView.setOnClickListener(null);
    flBackView = null;
    tvToLoginView.setOnClickListener(null);
    tvToLoginView = null;
  }
}
