/*
 * Connects NewsDetailAC's annotated fields and its back-button handler to real views. The
 * constructor looks up every required view under the given root, assigns it to the activity, and
 * routes clicks on FL_Back to onViewClicked. unbind reverses all of this: it nulls those fields
 * and removes the listener, and it may run only once.
 */
package com.norvavex.job.Activity.news.Controller;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvavex.job.R;

public class NewsDetailAC_ViewBinding implements Unbinder {
  private NewsDetailAC target;

  private View flBackView;

  @UiThread
  public NewsDetailAC_ViewBinding(NewsDetailAC target) {
    // This form uses the window's decor view as the root, so the activity's layout must already be
    // set or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsDetailAC_ViewBinding(final NewsDetailAC target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type; the
    // quoted text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitles = Utils.findRequiredViewAsType(source, R.id.tv_titles, "field 'tvTitles'", TextView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvCounts = Utils.findRequiredViewAsType(source, R.id.tv_counts, "field 'tvCounts'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.FL_Back, "method 'onViewClicked'");
    flBackView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap does
    // not run onViewClicked twice.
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
    NewsDetailAC target = this.target;
    // A null target means unbind already ran, so a second call throws instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTitles = null;
    target.tvAuthor = null;
    target.tvTime = null;
    target.tvCounts = null;
    target.tvContent = null;

    // Removing the listener releases the anonymous class, which still holds a reference to the
    // activity.
    flBackView.setOnClickListener(null);
    flBackView = null;
  }
}
