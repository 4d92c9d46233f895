/*
 * Activity that shows one news article. onCreate reads the article id from the launching intent
 * and asks NewsDetailPresenter to fetch it. The presenter shows a loading popup and then calls
 * back either onHttpGetZxDetailSuccess, which fills the text views, or onHttpGetZxFailed. The back
 * button closes the screen.
 */
package com.norvavex.job.Activity.news.Controller;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvavex.job.Activity.news.Model.NewsDetailModel;
import com.norvavex.job.Activity.news.Presenter.NewsDetailPresenter;
import com.norvavex.job.Activity.news.View.NewsDetailView;
import com.norvavex.job.Base.MvpAC;
import com.norvavex.job.R;

public class NewsDetailAC extends MvpAC<NewsDetailPresenter> implements NewsDetailView{
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_titles)
    TextView tvTitles;
    @BindView(R.id.tv_author)
    TextView tvAuthor;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_counts)
    TextView tvCounts;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @Override
    protected NewsDetailPresenter createPresenter() {
        return new NewsDetailPresenter(this);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_news_detail_ac);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText("资讯");
        // If the intent has no "id" extra, this is null and is passed on to the request unchanged.
        String id=getIntent().getStringExtra("id");
        mvpPresenter.HttpGetZxDetailData(this,id);
    }

    @Override
    public void onHttpGetZxFailed(String msg) {

    }

    @Override
    public void onHttpGetZxDetailSuccess(NewsDetailModel newsDetailModel) {
        tvTitles.setText(newsDetailModel.getTitle());
        // Author, time and click count get fixed Chinese labels; the click count also gets a
        // trailing unit, so 12 is shown as "点击：12次".
        tvAuthor.setText("作者："+newsDetailModel.getAuthor());
        tvTime.setText("时间："+newsDetailModel.getRelease_time_cn());
        tvCounts.setText("点击："+newsDetailModel.getView_counts()+"次");
        // The content is HTML markup, so Html.fromHtml turns it into styled text instead of
        // showing raw tags.
        tvContent.setText(Html.fromHtml(newsDetailModel.getContent()));

    }
    @OnClick(R.id.FL_Back)
    public void onViewClicked() {
        finish();
    }
}
