package com.norvavex.job.Activity.Login.Presenter;

import android.app.Activity;

import com.norvavex.job.Activity.Login.View.LoginView;
import com.norvavex.job.Base.BaseModel;
import com.norvavex.job.Base.BasePresenter;
import com.norvavex.job.Base.Subscriber;
import com.lxj.xpopup.XPopup;

/**
 * Presenter for login. username and password are passed straight through, without the Base64
 * JSON wrapping used for password reset.
 */
public class LoginPresenter extends BasePresenter<LoginView> {
    public LoginPresenter(LoginView mvpView) {
        attachView(mvpView);
    }

    /**
     * 登录请求网络数据
     * @param mContext
     * @param username
     * @param password
     */
    public void httpLoginData(final Activity mContext,String username,String password) {
        // The loader is dismissed before each view callback and again in onFinish, so dismiss runs
        // twice per request.
        XPopup.get(mContext).asLoading().show();
        addSubscription(apiService.httpLoginReq(username,password), new Subscriber<BaseModel>() {
            @Override
            public void onSuccess(BaseModel model) {
                XPopup.get(mContext).dismiss();
                mvpView.onHttpLoginSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                XPopup.get(mContext).dismiss();
                mvpView.onHttpLoginFailed(msg);
            }

            @Override
            public void onFinish() {
                XPopup.get(mContext).dismiss();
            }
        });
    }

}
