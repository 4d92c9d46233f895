/*
 * Fetches one page of the news list for NewsView. The tag, page and pageSize values go straight to
 * the list request. The untyped response data is converted to NewsModel with a Gson round trip and
 * sent to onHttpGetZxSuccess; failures go to onHttpGetZxFailed. Unlike the detail presenter, it
 * shows no loading dialog.
 */
package com.norvavex.job.Activity.news.Presenter;

import com.google.gson.Gson;
import com.norvavex.job.Activity.news.Model.NewsModel;
import com.norvavex.job.Activity.news.View.NewsView;
import com.norvavex.job.Base.BaseModel;
import com.norvavex.job.Base.BasePresenter;
import com.norvavex.job.Base.Subscriber;

public class NewsPresenter extends BasePresenter<NewsView> {
    public NewsPresenter(NewsView newsView) {
        attachView(newsView);
    }

    public void HttpGetZxData(String tag, int page, int pageSize){
        addSubscription(apiService.httpZxListReq(tag,page,pageSize), new Subscriber<BaseModel>() {
            @Override
            public void onSuccess(BaseModel data) {
                // The same JSON round trip as the detail presenter turns the untyped data into
                // NewsModel.
                Object object = data.getData();
                Gson gson = new Gson();
                String json = gson.toJson(object);
                NewsModel model = new Gson().fromJson(json, NewsModel.class);
                mvpView.onHttpGetZxSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.onHttpGetZxFailed(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
