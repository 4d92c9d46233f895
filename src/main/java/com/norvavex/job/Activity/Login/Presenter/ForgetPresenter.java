/*
 * Sends password-reset and verification-code requests for a ForgetView and reports their results
 * back to it. Each method packs its arguments into a JSON object and Base64-encodes the object's
 * string form. It passes that string, together with the "imei" value read from SPUtils, to
 * apiService through addSubscription. The reset call shows an XPopup loading dialog while the
 * request runs; the code request shows none. Both requests report failures through
 * onHttpForgetFailed.
 */
package com.norvavex.job.Activity.Login.Presenter;

import android.app.Activity;
import android.util.Base64;

import com.blankj.utilcode.util.SPUtils;
import com.norvavex.job.Activity.Login.View.ForgetView;
import com.norvavex.job.Base.BaseModel;
import com.norvavex.job.Base.BasePresenter;
import com.norvavex.job.Base.Subscriber;
import com.lxj.xpopup.XPopup;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgetPresenter extends BasePresenter<ForgetView> {
    public ForgetPresenter(ForgetView mvpView) {
        // Attaching in the constructor makes mvpView available to the subscriber callbacks below.
        attachView(mvpView);
    }

    /**
     * 忘记密码请求网络数据
     *
     * @param mContext
     * @param mobile_code
     * @param password
     */
    public void httpForgetData(final Activity mContext, String password, String mobile, String mobile_code, String code) {
        JSONObject params = new JSONObject();
        // If a put throws, the error is only printed, and the request is still sent with whatever
        // keys were added before it.
        try {
            params.put("password", password);
            params.put("mobile_code", mobile_code);
            params.put("mobile", mobile);
            params.put("code", code);
            // The device field is always sent as the string "3", and imei is sent both inside the
            // payload and as a separate argument.
            params.put("device", "3");
            params.put("imei", SPUtils.getInstance().getString("imei"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String paramsJson = String.valueOf(params);
        // NO_WRAP keeps the Base64 output on one line. The DEFAULT flag would insert a newline
        // after every 76 output characters.
        String paramsBase64 = Base64.encodeToString(paramsJson.getBytes(), Base64.NO_WRAP);
        String imei = SPUtils.getInstance().getString("imei");

        // The loading dialog is dismissed in each of onSuccess, onFailure and onFinish, so it
        // closes whichever of them runs.
        XPopup.get(mContext).asLoading().show();
        addSubscription(apiService.httpForgetReq(imei, paramsBase64), new Subscriber<BaseModel>() {
            @Override
            public void onSuccess(BaseModel model) {
                XPopup.get(mContext).dismiss();
                mvpView.onHttpForgetSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.onHttpForgetFailed(msg);
                XPopup.get(mContext).dismiss();
            }

            @Override
            public void onFinish() {
                XPopup.get(mContext).dismiss();
            }
        });
    }

    /**
     * 忘记密码获取验证码
     *
     * @param mobile_code
     * @param mobile
     */
    public void httpForgetYzmData(String mobile, String mobile_code) {
        JSONObject params = new JSONObject();
        try {
            params.put("mobile", mobile);
            params.put("mobile_code", mobile_code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String paramsJson = String.valueOf(params);
        String paramsBase64 = Base64.encodeToString(paramsJson.getBytes(), Base64.NO_WRAP);
        String imei = SPUtils.getInstance().getString("imei");
        // No loading popup is shown for this request. Failures go to onHttpForgetFailed, the same
        // method the reset call uses, so the callback alone does not tell the view which request
        // failed.
        addSubscription(apiService.httpGetYzmReq(imei, paramsBase64), new Subscriber<BaseModel>() {
            @Override
            public void onSuccess(BaseModel model) {
                mvpView.onHttpForgetYzmSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.onHttpForgetFailed(msg);
            }

            @Override
            public void onFinish() {
            }
        });
    }

}
