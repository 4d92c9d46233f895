/*
 * Sends a registration request for a RegisterView, passing username and password straight to
 * apiService.httpRegisterReq. It shows an XPopup loading dialog, and the success, failure and
 * finish callbacks each dismiss it.
 */
package com.norvavex.job.Activity.Login.Presenter;

import android.app.Activity;

import com.norvavex.job.Activity.Login.View.RegisterView;
import com.norvavex.job.Base.BaseModel;
import com.norvavex.job.Base.BasePresenter;
import com.norvavex.job.Base.Subscriber;
import com.lxj.xpopup.XPopup;

public class RegisterPresenter extends BasePresenter<RegisterView> {
    public RegisterPresenter(RegisterView mvpView) {
        attachView(mvpView);
    }

    /**
     * 注册请求网络数据
     * @param mContext
     * @param username
     * @param password
     */
    public void httpRegisterData(final Activity mContext,String username,String password) {
        XPopup.get(mContext).asLoading().show();
        addSubscription(apiService.httpRegisterReq(username,password), new Subscriber<BaseModel>() {
            @Override
            public void onSuccess(BaseModel model) {
                XPopup.get(mContext).dismiss();
                mvpView.onHttpRegisterSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                // The dialog is dismissed first, so the view's failure handling runs after the
                // loading dialog is already gone.
                XPopup.get(mContext).dismiss();
                mvpView.onHttpRegisterFailed(msg);
            }

            @Override
            public void onFinish() {
                XPopup.get(mContext).dismiss();
            }
        });
    }

}
