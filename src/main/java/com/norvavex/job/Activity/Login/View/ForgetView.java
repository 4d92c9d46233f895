/*
 * Callbacks ForgetPresenter uses: reset success, code success, and one failure message shared by
 * both.
 */
package com.norvavex.job.Activity.Login.View;

import com.norvavex.job.Base.BaseModel;
import com.norvavex.job.Base.BaseView;

public interface ForgetView extends BaseView {

    void onHttpForgetSuccess(BaseModel model);
    void onHttpForgetYzmSuccess(BaseModel model);
    void onHttpForgetFailed(String msg);
}
