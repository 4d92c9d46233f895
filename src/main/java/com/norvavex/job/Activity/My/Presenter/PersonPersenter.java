/*
 * Runs the profile requests for PersonView: nickname, signature, avatar upload and saving the
 * uploaded avatar reference. Each method reads the session token from UserInfo, subscribes to an
 * apiService call through addSubscription, and forwards the BaseModel or the failure message to
 * the attached view. The first three show a loading popup and dismiss it in the success, failure
 * and finish callbacks; the save call shows no popup and only forwards its results.
 */
package com.norvavex.job.Activity.My.Presenter;

import android.content.Context;

import com.norvavex.job.Activity.My.View.PersonView;
import com.norvavex.job.Base.BaseModel;
import com.norvavex.job.Base.BasePresenter;
import com.norvavex.job.Base.Subscriber;
import com.norvavex.job.User.UserInfo;
import com.lxj.xpopup.XPopup;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PersonPersenter extends BasePresenter<PersonView> {
    /**
     * Attaches the view at construction, so mvpView is set before any request can call back.
     */
    public PersonPersenter(PersonView view) {
        attachView(view);
    }

    public void httpUpdateNickData(Context context, String nick) {
        String token = UserInfo.getInstance(context).getToken();
        XPopup.get(context).asLoading().show();
        addSubscription(apiService.httpUpdateNickReq(token,nick), new Subscriber<BaseModel>() {
            @Override
            public void onSuccess(BaseModel data) {
                XPopup.get(context).dismiss();
                mvpView.onHttpChangeNickSuccess(data);
            }

            @Override
            public void onFailure(String msg) {
                XPopup.get(context).dismiss();
                mvpView.onHttpFailed(msg);
            }

            @Override
            public void onFinish() {
                // Because every callback dismisses the popup, it closes on whichever path the
                // subscriber ends.
                XPopup.get(context).dismiss();
            }
        });
    }

    public void httpUpdateQmData(Context context, String qm) {
        String token = UserInfo.getInstance(context).getToken();
        XPopup.get(context).asLoading().show();
        addSubscription(apiService.httpUpdateQmReq(token,qm), new Subscriber<BaseModel>() {
            @Override
            public void onSuccess(BaseModel data) {
                XPopup.get(context).dismiss();
                mvpView.onHttpChangQmSuccess(data);
            }

            @Override
            public void onFailure(String msg) {
                XPopup.get(context).dismiss();
                mvpView.onHttpFailed(msg);
            }

            @Override
            public void onFinish() {
                XPopup.get(context).dismiss();
            }
        });
    }

    public void httpUpdateImage(Context context, File file) {
        String token = UserInfo.getInstance(context).getToken();
        // The whole file becomes a body with media type multipart/form-data, and below it is
        // wrapped as a form part named "file" that carries the file's own name.
        RequestBody reqFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        //multipartBody.Part代表MultiPart数据中的单个部分，相当于一个控件元素。
        MultipartBody.Part files = MultipartBody.Part.createFormData("file", file.getName(), reqFile);//获取后台以formdata形式传参key
        XPopup.get(context).asLoading().show();
        addSubscription(apiService.httpUploadPicReq(files,token), new Subscriber<BaseModel>() {
            @Override
            public void onSuccess(BaseModel data) {
                XPopup.get(context).dismiss();
                mvpView.onHttpUpdateImgSuccess(data);
            }

            @Override
            public void onFailure(String msg) {
                XPopup.get(context).dismiss();
                mvpView.onHttpFailed(msg);
            }

            @Override
            public void onFinish() {
                XPopup.get(context).dismiss();
            }
        });
    }
    /**
     * Sends the file reference returned by the upload; with no loading popup shown, its callbacks
     * have nothing to dismiss, and onFinish is empty.
     */
    public void httpSavePicData(Context context,String pic) {
        String token = UserInfo.getInstance(context).getToken();
        addSubscription(apiService.httpSavePicReq(token,pic), new Subscriber<BaseModel>() {
            @Override
            public void onSuccess(BaseModel data) {
                // The view writes its pending avatar URL to UserInfo only when this success
                // reports error code "0".
                mvpView.onHttpSaveImgSuccess(data);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.onHttpFailed(msg);
            }

            @Override
            public void onFinish() {
            }
        });
    }
}
