/*
 * Receives LoginPresenter's login result: the response model on success, a message on failure.
 */
package com.norvavex.job.Activity.Login.View;

import com.norvavex.job.Base.BaseModel;
import com.norvavex.job.Base.BaseView;

public interface LoginView extends BaseView {

    void onHttpLoginSuccess(BaseModel model);
    void onHttpLoginFailed(String msg);
}
