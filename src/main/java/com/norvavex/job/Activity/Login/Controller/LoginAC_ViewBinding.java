/*
 * Looks up LoginAC's user name, password and agreement views under a root view and assigns them to
 * the activity's fields, then gives five clickable views debouncing listeners. Each clickable view
 * is held here so unbind can detach its listener; unbind also clears the activity's fields and
 * refuses a second call.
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

/**
 * Binds the views of LoginAC. Clicks on tv_version, FL_Back, tv_login, tv_register and tv_forget
 * all go to onViewClicked.
 */
public class LoginAC_ViewBinding implements Unbinder {
  private LoginAC target;

  private View tvVersionView;

  private View flBackView;

  private View tvLoginView;

  private View tvRegisterView;

  private View tvForgetView;

  @UiThread
  public LoginAC_ViewBinding(LoginAC target) {
    // Uses the activity window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginAC_ViewBinding(final LoginAC target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws with a message naming the field.
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_userName, "field 'etUserName'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    // tv_version is both a field and a click target, so it is found once and then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.tv_version, "field 'tv_version' and method 'onViewClicked'");
    target.tv_version = Utils.castView(view, R.id.tv_version, "field 'tv_version'", TextView.class);
    tvVersionView = view;
    // Debouncing ignores a click that follows another too closely, so a double tap on login sends
    // one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // FL_Back, tv_login, tv_register and tv_forget have no fields. Only the views are kept here, so
    // that unbind can clear their listeners.
    view = Utils.findRequiredView(source, R.id.FL_Back, "method 'onViewClicked'");
    flBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onViewClicked'");
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget, "method 'onViewClicked'");
    tvForgetView = view;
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
    LoginAC target = this.target;
    // A non-null target marks a live binding; once it is null, a further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the three bound fields are cleared on the activity; the other clickable views are held
    // only in this class.
    target.etUserName = null;
    target.etPassword = null;
    target.tv_version = null;

    // Detaching listeners breaks the link from each view back to the activity.
    tvVersionView.setOnClickListener(null);
    tvVersionView = null;
    flBackView.setOnClickListener(null);
    flBackView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    tvForgetView.setOnClickListener(null);
    tvForgetView = null;
  }
}
