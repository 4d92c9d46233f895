/*
 * Butter Knife binding for NewsFC. The constructor requires a view with id recyclerView of type
 * XRecyclerView and stores it in the fragment; unbind sets that field back to null.
 */
package com.norvavex.job.Activity.news.Controller;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvavex.job.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * Binds NewsFC's list.
 */
public class NewsFC_ViewBinding implements Unbinder {
  private NewsFC target;

  @UiThread
  public NewsFC_ViewBinding(NewsFC target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsFC target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
