/*
 * Fragment that shows a paged news list in an XRecyclerView. The first page is requested in
 * onViewCreated. Pull-to-refresh resets page to 1, and load-more increments it; both go through
 * Load to NewsPresenter. The presenter answers through onHttpGetZxSuccess, which replaces the list
 * on page 1 or appends to it otherwise and turns off loading more at the last page.
 * onHttpGetZxFailed rolls page back. The page and nowDataList fields are shared by all of these
 * callbacks.
 */
package com.norvavex.job.Activity.news.Controller;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norvavex.job.Activity.news.Adapter.NewsAdapter;
import com.norvavex.job.Activity.news.Model.NewsModel;
import com.norvavex.job.Activity.news.Presenter.NewsPresenter;
import com.norvavex.job.Activity.news.View.NewsView;
import com.norvavex.job.Base.MvpFC;
import com.norvavex.job.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class NewsFC extends MvpFC<NewsPresenter> implements NewsView, XRecyclerView.LoadingListener {


    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    Unbinder unbinder;
    /**
     * This same list instance is handed to the adapter, but a page-1 success replaces it, so
     * setData has to push the current list again.
     */
    private List<NewsModel.DataBean> nowDataList = new ArrayList<>();
    private NewsAdapter mNewsAdapter;
    /**
     * The 1-based number of the page last requested.
     */
    private int page = 1;
    private int pageSize = 15;

    public static NewsFC newInstance() {
        NewsFC fragment = new NewsFC();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The empty string is sent as the tag, so the list is not filtered by tag.
        mvpPresenter.HttpGetZxData("",page,pageSize);
        recyclerView.setPullRefreshEnabled(true);//设置下拉刷新
        recyclerView.setLoadingMoreEnabled(true);//设置加载更多
        recyclerView.setLoadingListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mNewsAdapter = new NewsAdapter(getActivity(), nowDataList);
        recyclerView.setAdapter(mNewsAdapter);
    }

    @Override
    protected View initFragmentLayout(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_order_fc, null);
    }

    @Override
    protected NewsPresenter createPresenter() {
        return new NewsPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // The unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    @Override
    public void onHttpGetZxSuccess(NewsModel newsModel) {
        if (page == 1) {
            // Clearing first empties the old list, which the adapter may still hold, before the
            // field is pointed at the response's list.
            nowDataList.clear();
            nowDataList = newsModel.getData();
        } else {
            nowDataList.addAll(newsModel.getData());
        }
        mNewsAdapter.setData(nowDataList);
        recyclerView.refreshComplete();
        // equals boxes page to an Integer, so this is true only if getLast_page returns an Integer
        // with the same value. For example, with last_page 3, "no more" is set once page 3 has
        // loaded.
        if (newsModel.getLast_page().equals(page)) {
            recyclerView.setNoMore(true);
        }
    }

    @Override
    public void onHttpGetZxFailed(String msg) {
        // The failed page is asked for again by the next load.
        if (page > 1) {
            // For example, onLoadMore moves page from 2 to 3; if that request fails, page returns
            // to 2. A failure on page 1 leaves page at 1.
            page--;
        }
        // Stops the refresh or load-more indicator on failure as well as on success.
        recyclerView.refreshComplete();
    }

    @Override
    public void onRefresh() {
        page = 1;
        Load();
    }

    private void Load() {
        if (page == 1) {
            // On a refresh the old items are removed from the screen at once, before the new first
            // page arrives.
            nowDataList.clear();
            mNewsAdapter.notifyDataSetChanged();
        }
        mvpPresenter.HttpGetZxData("",page,pageSize);
    }

    @Override
    public void onLoadMore() {
        // page is advanced before the request, and a failure moves it back.
        page++;
        Load();
    }
}
