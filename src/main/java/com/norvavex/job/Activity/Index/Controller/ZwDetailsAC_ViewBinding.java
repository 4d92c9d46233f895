/*
 * Connects ZwDetailsAC to its layout. Each annotated view is looked up under a root view and
 * stored in the activity's fields. The follow, back and report views get click listeners that all
 * forward to the activity's onViewClicked(View). unbind empties the activity's fields and this
 * binding's references, and it throws if called a second time.
 */
package com.norvavex.job.Activity.Index.Controller;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvavex.job.R;

public class ZwDetailsAC_ViewBinding implements Unbinder {
  private ZwDetailsAC target;

  /**
   * Only views that carry a listener are held here; the report view has no activity field and is
   * reachable only through this reference.
   */
  private View tvGuanzhuView;

  private View flBackView;

  private View tvJubaoView;

  @UiThread
  public ZwDetailsAC_ViewBinding(ZwDetailsAC target) {
    // Uses the window's decor view as the root, so it works only after the content view has been
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZwDetailsAC_ViewBinding(final ZwDetailsAC target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.FLEnter = Utils.findRequiredViewAsType(source, R.id.FL_Enter, "field 'FLEnter'", FrameLayout.class);
    target.tvTitles = Utils.findRequiredViewAsType(source, R.id.tv_titles, "field 'tvTitles'", TextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    target.tvIndustry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tvIndustry'", TextView.class);
    target.tvHot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'tvHot'", TextView.class);
    target.tvDetails = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'tvDetails'", TextView.class);
    target.tvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'tvContact'", TextView.class);
    // tv_guanzhu is both a field and a click source, so it is looked up once and then cast, which
    // throws if it is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_guanzhu, "field 'tvGuanzhu' and method 'onViewClicked'");
    target.tvGuanzhu = Utils.castView(view, R.id.tv_guanzhu, "field 'tvGuanzhu'", TextView.class);
    tvGuanzhuView = view;
    // The debouncing listener ignores a click that arrives before the previous one's reset, so a
    // quick double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tv_introduction = Utils.findRequiredViewAsType(source, R.id.tv_introduction, "field 'tv_introduction'", TextView.class);
    view = Utils.findRequiredView(source, R.id.FL_Back, "method 'onViewClicked'");
    flBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jubao, "method 'onViewClicked'");
    tvJubaoView = view;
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
    ZwDetailsAC target = this.target;
    // A cleared target marks an earlier unbind; a repeat call throws instead of touching views
    // that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.FLEnter = null;
    target.tvTitles = null;
    target.tvPay = null;
    target.tvIndustry = null;
    target.tvHot = null;
    target.tvDetails = null;
    target.tvContact = null;
    target.tvGuanzhu = null;
    target.tvCompany = null;
    target.tv_introduction = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listener objects.
    tvGuanzhuView.setOnClickListener(null);
    tvGuanzhuView = null;
    flBackView.setOnClickListener(null);
    flBackView = null;
    tvJubaoView.setOnClickListener(null);
    tvJubaoView = null;
  }
}
