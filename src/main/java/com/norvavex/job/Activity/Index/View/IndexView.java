/*
 * Callbacks IndexPresenter uses to deliver the job list, the banner data, and failures of either
 * request to the index screen.
 */
package com.norvavex.job.Activity.Index.View;

import com.norvavex.job.Activity.Index.Model.BannerModel;
import com.norvavex.job.Activity.Index.Model.IndexModel;
import com.norvavex.job.Base.BaseView;

// 继承 View
public interface IndexView extends BaseView {
    // 获取列表数据成功 调用的方法
    void onHttpGetIndexSuccess(IndexModel model);

    //    获取轮播图成功
    void onHttpGetBannerSuccess(BannerModel model);

    /**
     * Shared failure callback: list and banner errors both arrive here with their message.
     */
    void onHttpGetIndexFailed(String msg);
}
