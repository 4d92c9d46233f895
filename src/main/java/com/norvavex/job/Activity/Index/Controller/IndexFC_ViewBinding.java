/*
 * Butter Knife binding that sets IndexFC.recyclerView from the view with id recyclerView when
 * constructed, and fails at once if that view is missing or is not an XRecyclerView; unbind sets
 * the field back to null.
 */
package com.norvavex.job.Activity.Index.Controller;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvavex.job.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * Binds IndexFC's list. The header's views are looked up by IndexFC itself.
 */
public class IndexFC_ViewBinding implements Unbinder {
  private IndexFC target;

  @UiThread
  public IndexFC_ViewBinding(IndexFC target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexFC target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
