/*
 * Connects SearchAC's fields and click handler to views in its layout, and releases them again.
 * The constructor looks up each required view by id, keeps the three clickable views and routes
 * their clicks through DebouncingOnClickListener into SearchAC.onViewClicked; unbind nulls the
 * fields and listeners and may be called only once.
 */
package com.norvavex.job.Activity.Index.Controller;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvavex.job.R;

public class SearchAC_ViewBinding implements Unbinder {
  private SearchAC target;

  private View flBackView;

  private View ivSearchView;

  private View tvClearView;

  @UiThread
  public SearchAC_ViewBinding(SearchAC target) {
    // Without an explicit root, views are looked up from the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchAC_ViewBinding(final SearchAC target, View source) {
    this.target = target;

    View view;
    // The findRequired calls throw when a view is missing or of the wrong type, naming the field
    // or method in the message.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.FL_Back, "method 'onViewClicked'");
    // Clickable views are kept in fields so unbind can detach their listeners.
    flBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear, "method 'onViewClicked'");
    tvClearView = view;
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
    SearchAC target = this.target;
    // A second unbind throws, since the first already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.recyclerView = null;
    target.recyclerView2 = null;

    flBackView.setOnClickListener(null);
    flBackView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    tvClearView.setOnClickListener(null);
    tvClearView = null;
  }
}
