/*
 * Shows the home page job list as a paged XRecyclerView whose header holds an image carousel, a
 * city picker, a search entry, shortcut buttons and four type tabs. onViewCreated reads the saved
 * city, builds the list and header, then asks the presenter for page one and for the banner
 * images; the presenter answers through onHttpGetIndexSuccess, onHttpGetIndexFailed and
 * onHttpGetBannerSuccess. pageNum, industry and city are shared state read by the list requests:
 * load-more advances pageNum, and a tab click or a returned city change resets it to 1. Shortcut
 * buttons and search open other screens; only the city screen's result feeds back here.
 */
package com.norvavex.job.Activity.Index.Controller;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norvavex.job.Activity.Index.Adapter.ZwAdapter;
import com.norvavex.job.Activity.Index.Model.BannerModel;
import com.norvavex.job.Activity.Index.Model.IndexModel;
import com.norvavex.job.Activity.Index.Presenter.IndexPresenter;
import com.norvavex.job.Activity.Index.View.IndexView;
import com.norvavex.job.Base.MvpFC;
import com.norvavex.job.R;
import com.norvavex.job.User.UserInfo;
import com.norvavex.job.Utils.GlideImageLoader;
import com.norvavex.job.Utils.HeaderAndFooterWrapper;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.List;

public class IndexFC extends MvpFC<IndexPresenter> implements IndexView, XRecyclerView.LoadingListener, View.OnClickListener {

    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    /**
     * Holds the ButterKnife binding made in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    private ZwAdapter mAdapter;
    /**
     * Rows shown by mAdapter; page 1 swaps in the server's list and later pages append to it.
     */
    private List<IndexModel.PostlistBean.DataBean> dataList = new ArrayList<>();
    private List<String> bannerList = new ArrayList<>();
    /**
     * pageNum starts at 1; pageSize 20 is sent with each list request from Load and setSelector.
     */
    private int pageNum = 1, pageSize = 20;
    /**
     * Type filter read by each Load; empty for the first tab and set by the other type tabs in
     * onClick.
     */
    private String industry = "";
    /**
     * City sent with list requests; read from UserInfo at start and again after the city screen
     * returns OK.
     */
    private String city = "";
    /**
     * Request code that ties the city screen's result back to onActivityResult.
     */
    private static final int CHANGE_CITY = 101;

    public static IndexFC newInstance() {
        IndexFC fragment = new IndexFC();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View initFragmentLayout(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_index_fc, null);
    }

    @Override
    protected IndexPresenter createPresenter() {
        return new IndexPresenter(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The city is read before init because initHeaderView writes it into the header.
        city = UserInfo.getInstance(getActivity()).getCity();
        init();
        // Load must follow init, since it calls notifyDataSetChanged on the adapter that init
        // creates.
        Load();
        mvpPresenter.httpGetBannerData();
    }

    /**
     * 初始化
     */

    protected void init() {
        recyclerView.setLoadingMoreEnabled(true);
        // With pull-to-refresh off, only load-more drives paging, so onRefresh has no work.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter shares dataList and is then wrapped so the header view sits above the job
        // rows.
        mAdapter = new ZwAdapter(getActivity(), dataList);
        //创建包裹类
        HeaderAndFooterWrapper headerAndFooterWrapper = new HeaderAndFooterWrapper(mAdapter);
        View view = getLayoutInflater().inflate(R.layout.header_view, null);
        headerAndFooterWrapper.addHeaderView(view);
        // Header widgets are looked up by hand because they live in the separately inflated header
        // view, not in the layout ButterKnife binds.
        initHeaderView(view);
        recyclerView.setAdapter(headerAndFooterWrapper);
    }

    /**
     * Header widgets set by initHeaderView; tvTj1 to tvTj4 are the type tabs and tvLine1 to
     * tvLine4 their underlines, kept in step by setSelector.
     */
    Banner banner;
    TextView tvWeizhi, tv_search, tvSx1, tvSx2, tvSx3, tvSx4, tvTj1, tvTj2, tvTj3, tvTj4, tvLine1, tvLine2, tvLine3, tvLine4;
    LinearLayout lvSx5, lvSx6, lvSx7, lvSx8;

    /**
     * 设置头部View
     */
    private void initHeaderView(View view) {
        banner = view.findViewById(R.id.banner);
        tvWeizhi = view.findViewById(R.id.tv_weizhi);
        tv_search = view.findViewById(R.id.tv_search);
        tvSx1 = view.findViewById(R.id.tv_sx1);
        tvSx2 = view.findViewById(R.id.tv_sx2);
        tvSx3 = view.findViewById(R.id.tv_sx3);
        tvSx4 = view.findViewById(R.id.tv_sx4);
        lvSx5 = view.findViewById(R.id.lv_sx5);
        lvSx6 = view.findViewById(R.id.lv_sx6);
        lvSx7 = view.findViewById(R.id.lv_sx7);
        lvSx8 = view.findViewById(R.id.lv_sx8);
        tvTj1 = view.findViewById(R.id.tv_tj1);
        tvTj2 = view.findViewById(R.id.tv_tj2);
        tvTj3 = view.findViewById(R.id.tv_tj3);
        tvTj4 = view.findViewById(R.id.tv_tj4);
        tvLine1 = view.findViewById(R.id.tv_line1);
        tvLine2 = view.findViewById(R.id.tv_line2);
        tvLine3 = view.findViewById(R.id.tv_line3);
        tvLine4 = view.findViewById(R.id.tv_line4);

        tvWeizhi.setOnClickListener(this);
        tvSx1.setOnClickListener(this);
        tvSx2.setOnClickListener(this);
        tvSx3.setOnClickListener(this);
        tvSx4.setOnClickListener(this);
        lvSx5.setOnClickListener(this);
        lvSx6.setOnClickListener(this);
        lvSx7.setOnClickListener(this);
        lvSx8.setOnClickListener(this);
        tvTj1.setOnClickListener(this);
        tvTj2.setOnClickListener(this);
        tvTj3.setOnClickListener(this);
        tvTj4.setOnClickListener(this);
        tv_search.setOnClickListener(this);
        // With no saved city the location text keeps its layout value; otherwise it shows the city
        // plus 市, e.g. 厦门 becomes 厦门市.
        if (!city.equals("")) {
            tvWeizhi.setText(city + "市");
        }
    }

    @Override
    public void onHttpGetBannerSuccess(BannerModel bannerModel) {
        // Answer to the banner request sent in onViewCreated; the loader, images and options are
        // all set before start.
        bannerList = bannerModel.getData();
        banner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        banner.setImages(bannerList);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Default);
        //设置自动轮播
        banner.isAutoPlay(true);
        //设置轮播时间
        banner.setDelayTime(3000);
        //设置指示器位置
        banner.setIndicatorGravity(BannerConfig.CENTER);
        //banner设置方法全部调用完毕时最后调用
        banner.start();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Pauses the carousel while the fragment is hidden and resumes it when shown again.
        if (!hidden) {
            banner.startAutoPlay();
        } else {
            //暂停轮播
            banner.stopAutoPlay();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds recyclerView here so it is ready when onViewCreated calls init.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onHttpGetIndexSuccess(IndexModel indexModel) {
        // Page 1 replaces the rows; later pages append, e.g. page 2 adds its up to 20 rows after
        // the first 20.
        if (pageNum == 1) {
            dataList.clear();
            dataList = indexModel.getPostlist().getData();
        } else {
            dataList.addAll(indexModel.getPostlist().getData());
        }
        // The adapter is handed dataList again because page 1 assigns a new list object to the
        // field.
        mAdapter.setData(dataList);
        // Ends the load-more spinner started by the scroll.
        recyclerView.refreshComplete();
        //如果当前页是刚好等于最后一页，就不再加载
        if (indexModel.getPostlist().getLast_page().equals(pageNum)) {
            // e.g. last_page 3 and pageNum 3 turns load-more off for this list.
            recyclerView.setNoMore(true);
        }
    }

    /**
     * 设置标签选中
     */

    private void setSelector(int position, String industry) {
        // Restarts at page 1 with the tab's type; the industry argument is used because onClick
        // updates the field only after this call returns.
        pageNum = 1;
        dataList.clear();
        mAdapter.notifyDataSetChanged();
        mvpPresenter.httpGetIndexData(getActivity(), city, industry, pageNum, pageSize, "");
        // All tabs and underlines are reset, then only the chosen position is marked; a position
        // outside 0 to 3 leaves none marked.
        tvTj1.setSelected(false);
        tvTj2.setSelected(false);
        tvTj3.setSelected(false);
        tvTj4.setSelected(false);
        tvLine1.setVisibility(View.INVISIBLE);
        tvLine2.setVisibility(View.INVISIBLE);
        tvLine3.setVisibility(View.INVISIBLE);
        tvLine4.setVisibility(View.INVISIBLE);

        switch (position) {
            case 0:
                tvTj1.setSelected(true);
                tvLine1.setVisibility(View.VISIBLE);
                break;
            case 1:
                tvTj2.setSelected(true);
                tvLine2.setVisibility(View.VISIBLE);
                break;
            case 2:
                tvTj3.setSelected(true);
                tvLine3.setVisibility(View.VISIBLE);
                break;
            case 3:
                tvTj4.setSelected(true);
                tvLine4.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onHttpGetIndexFailed(String msg) {
        // The failed page is asked for again by the next load.
        if (pageNum > 1) {
            // e.g. a failed page 3 drops pageNum to 2, so the next onLoadMore asks for 3 again; a
            // failed page 1 keeps pageNum at 1.
            pageNum--;
        }
        // Stops the spinner even on failure so the list can try loading more again.
        recyclerView.refreshComplete();
    }


    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        // Advanced before the request; onHttpGetIndexFailed steps it back if that page fails.
        pageNum++;
        Load();
    }

    private void Load() {
        // Page 1 empties the rows at once so old results are not shown while the request runs.
        if (pageNum == 1) {
            dataList.clear();
            mAdapter.notifyDataSetChanged();
        }
        mvpPresenter.httpGetIndexData(getActivity(), city, industry, pageNum, pageSize, "");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from the city screen reloads; backing out of that screen sets no OK
        // result, so the list stays as it is.
        if (requestCode == CHANGE_CITY && resultCode == Activity.RESULT_OK) {
            // The chosen city is read back from UserInfo, where the city screen saved it, not from
            // the result intent.
            city = UserInfo.getInstance(getActivity()).getCity();
            tvWeizhi.setText(city + "市");
            // Reloads from page 1, keeping the current type filter.
            pageNum = 1;
            Load();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_weizhi:
                // Started for a result so a chosen city can reload the list in onActivityResult.
                startActivityForResult(new Intent(getActivity(), WeiZhiAC.class), CHANGE_CITY);
                break;
            case R.id.tv_search:
                startActivity(new Intent(getActivity(), SearchAC.class));
                break;
            case R.id.tv_sx1:
                // Shortcut buttons open the job list screen with their label as its title.
                StartActivity("精选推荐");
                break;
            case R.id.tv_sx2:
                StartActivity("离我最近");
                break;
            case R.id.tv_sx3:
                StartActivity("快速到岗");
                break;
            case R.id.lv_sx5:
                StartActivity("五月工作季");
                break;
            case R.id.lv_sx6:
                StartActivity("精英竞拍");
                break;
            case R.id.lv_sx7:
                StartActivity("工作生活");
                break;
            case R.id.lv_sx8:
                StartActivity("快速赚钱");
                break;
            case R.id.tv_sx4:
                StartActivity("最新岗位");
                break;
            case R.id.tv_tj1:
                // Each type tab sets the filter used by later page loads; the first one clears it.
                industry = "";
                setSelector(0, "");
                break;
            case R.id.tv_tj2:
                setSelector(1, "全职");
                industry = "全职";
                break;
            case R.id.tv_tj3:
                setSelector(2, "兼职");
                industry = "兼职";
                break;
            case R.id.tv_tj4:
                setSelector(3, "传单");
                industry = "传单";
                break;
        }
    }

    /**
     * Opens the job list screen titled with the label, with city and industry sent empty.
     */
    private void StartActivity(String lable) {
        Intent intent = new Intent(getActivity(), ZhiweiAC.class);
        intent.putExtra("title", lable);
        intent.putExtra("city", "");
        intent.putExtra("industry", "");
        startActivity(intent);
    }
}
