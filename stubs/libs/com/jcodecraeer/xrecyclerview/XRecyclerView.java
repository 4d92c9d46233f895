// Stand-in for the XRecyclerView library (not served by the registry): only what this app calls.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A RecyclerView that asks for a refresh when pulled down at the top and for more items when
 * scrolled to the last one. It shows no header or footer views.
 */
public class XRecyclerView extends RecyclerView {

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    private LoadingListener loadingListener;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private boolean loading;
    private boolean noMore;
    // Where the current gesture started, NaN between gestures.
    private float downY = Float.NaN;

    public XRecyclerView(Context context) {
        super(context);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setLoadingListener(LoadingListener listener) {
        loadingListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
    }

    /** Ends the running refresh or load, and allows loading more again. */
    public void refreshComplete() {
        loading = false;
        noMore = false;
    }

    /** With true, no more loads are asked for until refreshComplete(). Ends the running load. */
    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
        loading = false;
    }

    // Asks for more when scrolling down reaches the adapter's last item.
    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (!loadingMoreEnabled || loadingListener == null || loading || noMore || dy <= 0
                || getAdapter() == null || getChildCount() == 0) {
            return;
        }
        int last = getChildAdapterPosition(getChildAt(getChildCount() - 1));
        if (last != NO_POSITION && last == getAdapter().getItemCount() - 1) {
            loading = true;
            loadingListener.onLoadMore();
        }
    }

    // Asks for a refresh when the finger is pulled down far enough while the list is at the top.
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        boolean handled = super.onTouchEvent(e);
        int action = e.getActionMasked();
        // When a child took the ACTION_DOWN, the first event seen here (after the list took over
        // the drag) stands in for it.
        if (action == MotionEvent.ACTION_DOWN || Float.isNaN(downY)) {
            downY = e.getY();
        }
        if (action == MotionEvent.ACTION_UP) {
            float threshold = 80 * getResources().getDisplayMetrics().density;
            if (pullRefreshEnabled && loadingListener != null && !loading
                    && !canScrollVertically(-1) && e.getY() - downY > threshold) {
                loading = true;
                loadingListener.onRefresh();
            }
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            downY = Float.NaN;
        }
        return handled;
    }
}
