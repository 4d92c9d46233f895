/*
 * Lets the user pick one of eight fixed cities. It shows the saved city, or 全国 when none is saved;
 * tapping a city saves it to UserInfo, shows it, returns RESULT_OK and closes, which makes IndexFC
 * reload its list. Back closes without setting a result.
 */
package com.norvavex.job.Activity.Index.Controller;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvavex.job.Base.BaseAC;
import com.norvavex.job.R;
import com.norvavex.job.User.UserInfo;

public class WeiZhiAC extends BaseAC {

    @BindView(R.id.FL_Back)
    FrameLayout FLBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_now_city)
    TextView tvNowCity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText("选择城市");
        // An empty saved city shows the 全国 label instead.
        if (!UserInfo.getInstance(WeiZhiAC.this).getCity().equals("")) {
            tvNowCity.setText(UserInfo.getInstance(WeiZhiAC.this).getCity());
        } else {
            tvNowCity.setText("全国");
        }
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_wei_zhi_ac);
    }

    @OnClick({R.id.FL_Back, R.id.tv_city1, R.id.tv_city2, R.id.tv_city3, R.id.tv_city4, R.id.tv_city5, R.id.tv_city6, R.id.tv_city7, R.id.tv_city8})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.FL_Back:
                // Closing here sets no result, so the calling list does not reload.
                finish();
                break;
            case R.id.tv_city1:
                initCity("厦门");
                break;
            case R.id.tv_city2:
                initCity("北京");
                break;
            case R.id.tv_city3:
                initCity("上海");
                break;
            case R.id.tv_city4:
                initCity("广州");
                break;
            case R.id.tv_city5:
                initCity("深圳");
                break;
            case R.id.tv_city6:
                initCity("武汉");
                break;
            case R.id.tv_city7:
                initCity("杭州");
                break;
            case R.id.tv_city8:
                initCity("成都");
                break;
        }
    }

    private void initCity(String city) {
        // The city is saved before RESULT_OK is set, so the caller can read it back from UserInfo.
        UserInfo.getInstance(WeiZhiAC.this).saveCity(city);
        tvNowCity.setText(city);
        setResult(RESULT_OK);
        finish();
    }
}
