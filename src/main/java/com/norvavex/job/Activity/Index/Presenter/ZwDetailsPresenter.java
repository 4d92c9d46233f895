/*
 * Presenter for the job detail screen: it shows a loading popup, asks apiService for the detail of
 * the given ID, turns the reply's data payload into a ZwDetailModel with a Gson round trip and
 * passes it to the attached ZwDetailView. Failures reach the view's onHttpGetIndexFailed with the
 * message, and the popup is dismissed in each callback.
 */
package com.norvavex.job.Activity.Index.Presenter;

import android.app.Activity;

import com.google.gson.Gson;
import com.norvavex.job.Activity.Index.Model.ZwDetailModel;
import com.norvavex.job.Activity.Index.View.ZwDetailView;
import com.norvavex.job.Base.BaseModel;
import com.norvavex.job.Base.BasePresenter;
import com.norvavex.job.Base.Subscriber;
import com.lxj.xpopup.XPopup;

public class ZwDetailsPresenter extends BasePresenter<ZwDetailView> {
    public ZwDetailsPresenter(ZwDetailView mvpView) {
        attachView(mvpView);
//        上面这个attachView方法，是基类的方法
    }


    //        获取数据
    public void httpGetZwDetailData(final Activity activity,String ID) {
//        显示加载中动画
        XPopup.get(activity).asLoading().show();
        // The ID is sent as given; null or empty values are not checked here.
        addSubscription(apiService.httpZwDetailReq(ID), new Subscriber<BaseModel>() {
            /**
             * 如果成功则走自己方法
             */
            @Override
            public void onSuccess(BaseModel model) {
//                取消加载中动画
                XPopup.get(activity).dismiss();
                // If getData() is null, Gson writes "null" and reads it back as null, so the view
                // receives a null model.
                Object object = model.getData();
                //将数据转换成字符串类型
                String json = new Gson().toJson(object);
//                将他转换为我们想要的实体类
                ZwDetailModel zwDetailModel = new Gson().fromJson(json, ZwDetailModel.class);
                //我们成功了 mvpView是基类的变量
                mvpView.onHttpGetZwSuccess(zwDetailModel);
            }

            /**
             * 失败的方法
             */
            @Override
            public void onFailure(String msg) {
//                取消加载动画
                XPopup.get(activity).dismiss();
                mvpView.onHttpGetIndexFailed(msg);
            }

            @Override
            public void onFinish() {
//                取消加载中的动画
                XPopup.get(activity).dismiss();
            }
        });
    }


}
