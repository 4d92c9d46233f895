/*
 * View contract for the main screen; it declares nothing beyond BaseView.
 */
package com.norvavex.job.Activity.Main;

import com.norvavex.job.Base.BaseView;

public interface MainView extends BaseView {
}
