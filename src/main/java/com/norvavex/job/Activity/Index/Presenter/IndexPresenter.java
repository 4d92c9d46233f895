/*
 * Presenter for the index screen that fetches a page of the job list and the banner data through
 * apiService, converts each reply into a model with Gson, and hands it to the attached IndexView.
 * The list request shows a loading popup on the given activity before the call and dismisses it in
 * each of its callbacks; the banner request shows no popup. Both calls are registered through
 * addSubscription from BasePresenter, and results reach the view through mvpView, which attachView
 * in the constructor sets.
 */
package com.norvavex.job.Activity.Index.Presenter;

import android.app.Activity;

import com.google.gson.Gson;
import com.norvavex.job.Activity.Index.Model.BannerModel;
import com.norvavex.job.Activity.Index.Model.IndexModel;
import com.norvavex.job.Activity.Index.View.IndexView;
import com.norvavex.job.Base.BaseModel;
import com.norvavex.job.Base.BasePresenter;
import com.norvavex.job.Base.Subscriber;
import com.lxj.xpopup.XPopup;

public class IndexPresenter extends BasePresenter<IndexView> {
    public IndexPresenter(IndexView mvpView) {
        attachView(mvpView);
//        上面这个attachView方法，是基类的方法
    }


    //        获取数据
    public void httpGetIndexData(final Activity activity, String city, String industry, int currentPage, int pageSize, String sort) {
//        显示加载中动画
        XPopup.get(activity).asLoading().show();
        // City, industry, paging and sort values pass straight to the request; no range check on
        // currentPage or pageSize is made here.
        addSubscription(apiService.httpZwListReq(city, industry, currentPage, pageSize, sort), new Subscriber<BaseModel>() {
            /**
             * 如果成功则走自己方法
             */
            @Override
            public void onSuccess(BaseModel model) {
//                取消加载中动画
                XPopup.get(activity).dismiss();
                // Only the data payload is remapped: it is written to JSON and parsed into
                // IndexModel, so the payload keys must match IndexModel's fields; a null payload
                // becomes "null" and is read back as a null model.
                Object object = model.getData();
                //将数据转换成字符串类型
                String json = new Gson().toJson(object);
//                将他转换为我们想要的实体类
                IndexModel indexModel = new Gson().fromJson(json, IndexModel.class);
                //我们成功了 mvpView是基类的变量
                mvpView.onHttpGetIndexSuccess(indexModel);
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

            // The popup is dismissed in all three callbacks, so it closes whichever of them runs.
            @Override
            public void onFinish() {
//                取消加载中的动画
                XPopup.get(activity).dismiss();
            }
        });
    }


    //        获取数据
    public void httpGetBannerData() {
        // Here the whole BaseModel, not getData(), is serialized, so BannerModel is read from the
        // full reply envelope.
        addSubscription(apiService.httpBannerReq(), new Subscriber<BaseModel>() {
            /**
             * 如果成功则走自己方法
             */
            @Override
            public void onSuccess(BaseModel model) {
                //将数据转换成字符串类型
                String json = new Gson().toJson(model);
//                将他转换为我们想要的实体类
                BannerModel bannerModel = new Gson().fromJson(json, BannerModel.class);
                //我们成功了 mvpView是基类的变量
                mvpView.onHttpGetBannerSuccess(bannerModel);
            }

            /**
             * 失败的方法
             */
            @Override
            public void onFailure(String msg) {
                // Banner failures go to the same onHttpGetIndexFailed callback as list failures,
                // so the view gets only the message.
                mvpView.onHttpGetIndexFailed(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

}
