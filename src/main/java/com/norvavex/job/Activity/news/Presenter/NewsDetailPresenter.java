/*
 * Fetches one article by id for NewsDetailView. It shows an XPopup loading dialog for the length
 * of the request and dismisses it in each callback. The response's untyped data is converted to
 * NewsDetailModel and passed to onHttpGetZxDetailSuccess; a failure message goes to
 * onHttpGetZxFailed.
 */
package com.norvavex.job.Activity.news.Presenter;

import android.app.Activity;

import com.google.gson.Gson;
import com.norvavex.job.Activity.news.Model.NewsDetailModel;
import com.norvavex.job.Activity.news.View.NewsDetailView;
import com.norvavex.job.Base.BaseModel;
import com.norvavex.job.Base.BasePresenter;
import com.norvavex.job.Base.Subscriber;
import com.lxj.xpopup.XPopup;

public class NewsDetailPresenter extends BasePresenter<NewsDetailView> {
    public NewsDetailPresenter(NewsDetailView newsDetailView) {
        attachView(newsDetailView);
    }

    public void HttpGetZxDetailData(final Activity activity, String id){
        // The dialog is shown before subscribing, so it covers the whole request.
        XPopup.get(activity).asLoading().show();
        addSubscription(apiService.httpZxDetailReq(id), new Subscriber<BaseModel>() {
            @Override
            public void onSuccess(BaseModel data) {
                XPopup.get(activity).dismiss();
                // getData returns a plain Object. Serializing it to JSON and parsing that JSON
                // again turns it into the typed model.
                Object object = data.getData();
                Gson gson = new Gson();
                String json = gson.toJson(object);
                NewsDetailModel model = new Gson().fromJson(json, NewsDetailModel.class);
                mvpView.onHttpGetZxDetailSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                XPopup.get(activity).dismiss();
                mvpView.onHttpGetZxFailed(msg);
            }

            @Override
            public void onFinish() {
                // onFinish dismisses the dialog as well.
                XPopup.get(activity).dismiss();
            }
        });
    }
}
