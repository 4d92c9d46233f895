/*
 * Callbacks through which ZwDetailsPresenter returns a job detail model or a failure message to
 * the detail screen.
 */
package com.norvavex.job.Activity.Index.View;

import com.norvavex.job.Activity.Index.Model.ZwDetailModel;
import com.norvavex.job.Base.BaseView;

public interface ZwDetailView extends BaseView {
    //    失败回调的方法
    void onHttpGetIndexFailed(String msg);

    void onHttpGetZwSuccess(ZwDetailModel model);

}
