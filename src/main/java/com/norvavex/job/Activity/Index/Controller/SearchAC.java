/*
 * Lets the user search jobs from a box, a fixed grid of popular terms and a grid of past searches
 * read from UserInfo. A search moves the trimmed text to the end of the saved history, opens the
 * job list screen with that text as the industry filter and the saved city, then closes this
 * screen. Clearing saves an empty history and empties the history grid when it exists.
 */
package com.norvavex.job.Activity.Index.Controller;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.norvavex.job.Activity.Index.Adapter.RmssAdapter;
import com.norvavex.job.Base.BaseAC;
import com.norvavex.job.R;
import com.norvavex.job.User.UserInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SearchAC extends BaseAC {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Popular search terms shown in the first grid.
     */
    private String[] rmss = {"java", "ios", "php", "运维", "客服", "传单", "产品经理", "编辑", "推广", "策划", "运营", "电商", "设计", "小时工", "前端"};
    private List<String> rmssList = new ArrayList<>();
    /**
     * Working copy of the history; replaced by the saved list when UserInfo returns one.
     */
    private List<String> searchList = new ArrayList<>();
    /**
     * Stays null when no history was saved, because the second grid gets an adapter only then.
     */
    private RmssAdapter mAdapter2;
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The bound views are used right after this call, so super.onCreate must already have set
        // the layout and bound the fields.
        super.onCreate(savedInstanceState);
        rmssList.addAll(Arrays.asList(rmss));
        // Four columns, with vertical scrolling turned off in the grid itself.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        RmssAdapter mAdapter = new RmssAdapter(this, rmssList);
        recyclerView.setAdapter(mAdapter);
        List<String> strings = UserInfo.getInstance(this).getSearchList();
        // Missing or empty history leaves the second grid with no layout manager or adapter.
        if (strings!=null&&strings.size()>0){
            recyclerView2.setLayoutManager(new GridLayoutManager(this, 4) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            mAdapter2 = new RmssAdapter(this, strings);
            recyclerView2.setAdapter(mAdapter2);
        }


    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_search_ac);
    }

    @OnClick({R.id.FL_Back, R.id.iv_search, R.id.tv_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.FL_Back:
                finish();
                break;
            case R.id.iv_search:
                // Blank or space-only input shows a toast and stops before touching the history.
                if (etSearch.getText().toString().trim().equals("")){
                    ToastUtils.showShort("请输入搜索内容");
                    return;
                }

                if (UserInfo.getInstance(this).getSearchList()!=null){
                    searchList = UserInfo.getInstance(this).getSearchList();
                }
                // Drops an earlier copy of the term so it is re-added at the end, e.g. history
                // [java, php] and a search for java gives [php, java].
                for (int i = 0; i < searchList.size(); i++) {
                    if (searchList.get(i).equals(etSearch.getText().toString().trim())){
                        searchList.remove(i);
                    }
                }
                searchList.add(etSearch.getText().toString().trim());

                // History is saved before leaving so the next visit shows the new term.
                UserInfo.getInstance(this).saveSearchList(searchList);
                startActivity(new Intent(this, ZhiweiAC.class)
                        .putExtra("industry", etSearch.getText().toString().trim())
                        .putExtra("title", "搜索结果")
                        .putExtra("city", UserInfo.getInstance(this).getCity()));
                finish();
                break;
            case R.id.tv_clear:
                ToastUtils.showShort("清除历史记录成功");
                List<String> list = new ArrayList<>();
                // Saving an empty list clears the stored history for later visits.
                UserInfo.getInstance(this).saveSearchList(list);
                // the history adapter only exists when there was saved history
                if (mAdapter2 != null) {
                    mAdapter2.clear();
                }
                break;
        }
    }
}
