/*
 * Callbacks for the news detail request: the parsed detail on success, or a message on failure.
 */
package com.norvavex.job.Activity.news.View;

import com.norvavex.job.Activity.news.Model.NewsDetailModel;
import com.norvavex.job.Base.BaseView;

public interface NewsDetailView extends BaseView {
    void onHttpGetZxDetailSuccess(NewsDetailModel model);

    void onHttpGetZxFailed(String msg);
}
