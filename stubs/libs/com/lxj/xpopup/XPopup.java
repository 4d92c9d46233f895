// Stand-in for the XPopup library (not served by the registry): only what this app calls.
package com.lxj.xpopup;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.lxj.xpopup.core.CenterPopupView;

/**
 * Shows a popup on top of an activity's content view and dismisses the last one shown there.
 * Popups are found again through the content view, so no activity is held statically.
 */
public class XPopup {

    private final Context context;
    // The popup the next show() adds.
    private View popup;

    private XPopup(Context context) {
        this.context = context;
    }

    public static XPopup get(Context context) {
        return new XPopup(context);
    }

    /** Prepares a loading popup: a progress bar in the middle of the screen. */
    public XPopup asLoading() {
        FrameLayout loading = new FrameLayout(context);
        ProgressBar bar = new ProgressBar(context);
        loading.addView(bar, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        popup = loading;
        return this;
    }

    public XPopup asCustom(CenterPopupView popupView) {
        popup = popupView;
        return this;
    }

    /** Adds the prepared popup over the activity's content, dimming and blocking what is behind. */
    public void show() {
        ViewGroup content = content();
        if (content == null || popup == null || popup.getParent() != null) {
            return;
        }
        popup.setBackgroundColor(0x80000000);
        popup.setClickable(true);
        popup.setTag(XPopup.class); // marks it as a popup for dismiss()
        content.addView(popup, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Removes the popup added last that is still shown; does nothing when there is none. */
    public void dismiss() {
        ViewGroup content = content();
        if (content == null) {
            return;
        }
        for (int i = content.getChildCount() - 1; i >= 0; i--) {
            View child = content.getChildAt(i);
            if (child.getTag() == XPopup.class) {
                content.removeViewAt(i);
                return;
            }
        }
    }

    // The activity's content FrameLayout, or null when the context is not an activity.
    private ViewGroup content() {
        if (!(context instanceof Activity)) {
            return null;
        }
        return ((Activity) context).findViewById(android.R.id.content);
    }
}
