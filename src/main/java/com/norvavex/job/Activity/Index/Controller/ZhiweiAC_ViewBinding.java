/*
 * Binds ZhiweiAC's title, empty-state label and recycler list to the activity's fields and routes
 * back-button clicks to its no-argument onViewClicked. unbind clears those fields and the
 * listener, and it may run only once.
 */
package com.norvavex.job.Activity.Index.Controller;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvavex.job.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ZhiweiAC_ViewBinding implements Unbinder {
  private ZhiweiAC target;

  /**
   * The back button is the only view held here, since it is the one that gets a listener and is
   * not stored on the activity.
   */
  private View flBackView;

  @UiThread
  public ZhiweiAC_ViewBinding(ZhiweiAC target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhiweiAC_ViewBinding(final ZhiweiAC target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.FL_Back, "method 'onViewClicked'");
    flBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhiweiAC target = this.target;
    // A null target means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tv_no_data = null;
    target.recyclerView = null;

    flBackView.setOnClickListener(null);
    flBackView = null;
  }
}
