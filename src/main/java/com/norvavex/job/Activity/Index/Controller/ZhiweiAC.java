/*
 * Shows job posts for the city and industry passed in the launching intent as a paged list with
 * pull-to-refresh and load-more. onCreate requests page 1 through the presenter, which reports
 * back through onHttpGetIndexSuccess or onHttpGetIndexFailed. Those merge the page into dataList,
 * hand it to the adapter and end the list's loading indicator. pageIndex is the shared cursor:
 * refresh resets it to 1, load-more advances it, and a failure steps it back.
 */
package com.norvavex.job.Activity.Index.Controller;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvavex.job.Activity.Index.Adapter.ZwAdapter;
import com.norvavex.job.Activity.Index.Model.BannerModel;
import com.norvavex.job.Activity.Index.Model.IndexModel;
import com.norvavex.job.Activity.Index.Presenter.IndexPresenter;
import com.norvavex.job.Activity.Index.View.IndexView;
import com.norvavex.job.Base.MvpAC;
import com.norvavex.job.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged list of job posts filtered by city and industry.
 */
public class ZhiweiAC extends MvpAC<IndexPresenter> implements IndexView, XRecyclerView.LoadingListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;
    private ZwAdapter mAdapter;
    private List<IndexModel.PostlistBean.DataBean> dataList = new ArrayList<>();
    private int pageIndex = 1;
    private int pageSize = 20;
    private String industry = "";
    private String city = "";

    @Override
    protected IndexPresenter createPresenter() {
        return new IndexPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        // getStringExtra returns null when the extra is absent, and that null replaces the
        // empty-string defaults.
        city = getIntent().getStringExtra("city");
        industry = getIntent().getStringExtra("industry");
        tvTitle.setText(title);
        // Page 1 is requested using pageIndex's initial value; every request asks for pageSize, 20
        // rows.
        mvpPresenter.httpGetIndexData(this, city, industry, pageIndex, pageSize, "1");


        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setPullRefreshEnabled(true);  // 设置是否可以下拉刷新
        recyclerView.setLoadingListener(this); // 设置下拉刷新和加载更多的监听
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ZwAdapter(this, dataList);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_zhiwei_ac);
    }


    @Override
    public void onHttpGetBannerSuccess(BannerModel bannerModel) {

    }

    @Override
    public void onHttpGetIndexSuccess(IndexModel indexModel) {
        // Page 1 replaces the list with the response's rows and any later page is appended. For
        // example, after pages 1 and 2 of 20 rows each, the list holds 40.
        if (pageIndex == 1) {
            dataList.clear();
            dataList = indexModel.getPostlist().getData();
        } else {
            dataList.addAll(indexModel.getPostlist().getData());
        }
        mAdapter.setData(dataList);
        recyclerView.refreshComplete();
        // When the server's reported last page matches the current page index, further load-more
        // is switched off.
        if (indexModel.getPostlist().getLast_page().equals(pageIndex)) {
            recyclerView.setNoMore(true);
        }
        // The empty-state label shows only while the list is empty.
        if (dataList.size() == 0) {
            tv_no_data.setVisibility(View.VISIBLE);
        } else {
            tv_no_data.setVisibility(View.GONE);
        }
    }

    @Override
    public void onHttpGetIndexFailed(String errorMsg) {
        // The failed page is asked for again by the next load.
        if (pageIndex > 1) {
            pageIndex--;
        }
        recyclerView.refreshComplete();
    }

    @OnClick(R.id.FL_Back)
    public void onViewClicked() {
        finish();
    }

    private void Load() {
        // A refresh empties the list and redraws it at once, so old rows are not shown while page
        // 1 loads.
        if (pageIndex == 1) {
            dataList.clear();
            mAdapter.notifyDataSetChanged();
        }
        mvpPresenter.httpGetIndexData(this, city, industry, pageIndex, pageSize, "1");
    }


    @Override
    public void onRefresh() {
        pageIndex = 1;
        Load();
    }

    @Override
    public void onLoadMore() {
        // Advanced before the request. A failed page 3 leaves pageIndex at 2, so the next
        // load-more asks for page 3 again.
        pageIndex += 1;
        Load();
    }
}
