/*
 * Callbacks for the news list request: one parsed page, or a failure message.
 */
package com.norvavex.job.Activity.news.View;

import com.norvavex.job.Activity.news.Model.NewsModel;
import com.norvavex.job.Base.BaseView;

public interface NewsView extends BaseView {
    void onHttpGetZxSuccess(NewsModel model);

    void onHttpGetZxFailed(String msg);
}
