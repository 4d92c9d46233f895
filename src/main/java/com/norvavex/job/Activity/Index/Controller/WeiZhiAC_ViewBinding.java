/*
 * Connects a WeiZhiAC screen to its layout. The constructor looks up the back button, the title
 * and current-city labels and eight city entries under a root view. It stores three of them in the
 * activity's fields and routes clicks from the back button and all eight city entries to the
 * activity's onViewClicked(View). unbind reverses this and may run only once per binding.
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

public class WeiZhiAC_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; a null value here marks that the bindings were already cleared.
   */
  private WeiZhiAC target;

  /**
   * The click sources are kept in this binding, not on the activity, because unbind needs them to
   * detach their listeners.
   */
  private View flBackView;

  private View tvCity1View;

  private View tvCity2View;

  private View tvCity3View;

  private View tvCity4View;

  private View tvCity5View;

  private View tvCity6View;

  private View tvCity7View;

  private View tvCity8View;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set or
   * every required lookup fails.
   */
  @UiThread
  public WeiZhiAC_ViewBinding(WeiZhiAC target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeiZhiAC_ViewBinding(final WeiZhiAC target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, quoting this description, when the layout has no such id; castView
    // throws likewise when the view is not a FrameLayout.
    view = Utils.findRequiredView(source, R.id.FL_Back, "field 'FLBack' and method 'onViewClicked'");
    target.FLBack = Utils.castView(view, R.id.FL_Back, "field 'FLBack'", FrameLayout.class);
    flBackView = view;
    // The debouncing listener drops a second click that lands before the first one's reset, so a
    // quick double tap reaches the handler once. The clicked view is passed on, and it is the only
    // thing the shared handler has to tell the nine sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNowCity = Utils.findRequiredViewAsType(source, R.id.tv_now_city, "field 'tvNowCity'", TextView.class);
    // The city entries get no activity field; only this binding's reference and the listener link
    // them.
    view = Utils.findRequiredView(source, R.id.tv_city1, "method 'onViewClicked'");
    tvCity1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_city2, "method 'onViewClicked'");
    tvCity2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_city3, "method 'onViewClicked'");
    tvCity3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_city4, "method 'onViewClicked'");
    tvCity4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_city5, "method 'onViewClicked'");
    tvCity5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_city6, "method 'onViewClicked'");
    tvCity6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_city7, "method 'onViewClicked'");
    tvCity7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_city8, "method 'onViewClicked'");
    tvCity8View = view;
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
    WeiZhiAC target = this.target;
    // A second unbind throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields and each view's listener drops the references in both
    // directions, so neither side keeps the other reachable after teardown.
    target.FLBack = null;
    target.tvTitle = null;
    target.tvNowCity = null;

    flBackView.setOnClickListener(null);
    flBackView = null;
    tvCity1View.setOnClickListener(null);
    tvCity1View = null;
    tvCity2View.setOnClickListener(null);
    tvCity2View = null;
    tvCity3View.setOnClickListener(null);
    tvCity3View = null;
    tvCity4View.setOnClickListener(null);
    tvCity4View = null;
    tvCity5View.setOnClickListener(null);
    tvCity5View = null;
    tvCity6View.setOnClickListener(null);
    tvCity6View = null;
    tvCity7View.setOnClickListener(null);
    tvCity7View = null;
    tvCity8View.setOnClickListener(null);
    tvCity8View = null;
  }
}
