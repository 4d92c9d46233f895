/*
 * Receives RegisterPresenter's registration result: the response model on success, a message on
 * failure.
 */
package com.norvavex.job.Activity.Login.View;

import com.norvavex.job.Base.BaseModel;
import com.norvavex.job.Base.BaseView;

public interface RegisterView extends BaseView {

    void onHttpRegisterSuccess(BaseModel model);
    void onHttpRegisterFailed(String msg);
}
