/*
 * Shows one job post's details. onCreate sets the header, then reads the post id from the intent
 * and asks the presenter for it. onHttpGetZwSuccess fills the labels from the returned model and
 * skips each null field, so that label keeps the layout's text. The follow and report buttons only
 * show a short toast, and the back button closes the screen.
 */
package com.norvavex.job.Activity.Index.Controller;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.norvavex.job.Activity.Index.Model.ZwDetailModel;
import com.norvavex.job.Activity.Index.Presenter.ZwDetailsPresenter;
import com.norvavex.job.Activity.Index.View.ZwDetailView;
import com.norvavex.job.Base.MvpAC;
import com.norvavex.job.R;

/**
 * Function:职位详情
 */
public class ZwDetailsAC extends MvpAC<ZwDetailsPresenter> implements ZwDetailView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.FL_Enter)
    FrameLayout FLEnter;
    @BindView(R.id.tv_titles)
    TextView tvTitles;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_industry)
    TextView tvIndustry;
    @BindView(R.id.tv_hot)
    TextView tvHot;
    @BindView(R.id.tv_details)
    TextView tvDetails;
    @BindView(R.id.tv_contact)
    TextView tvContact;
    @BindView(R.id.tv_guanzhu)
    TextView tvGuanzhu;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_introduction)
    TextView tv_introduction;

    @Override
    protected ZwDetailsPresenter createPresenter() {
        return new ZwDetailsPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tvTitle.setText("职业详情");
        initData();
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_zw_details_ac);
    }
    private void initData(){
        // A missing extra yields null, which is passed straight to the presenter.
        String id = getIntent().getStringExtra("id");
        mvpPresenter.httpGetZwDetailData(this,id);
    }

    @OnClick({R.id.FL_Back, R.id.tv_guanzhu, R.id.tv_jubao})
    public void onViewClicked(View view) {
        // One handler serves the three ids in the @OnClick list; an id outside them falls through
        // the switch with no effect.
        switch (view.getId()) {
            case R.id.FL_Back:
                finish();
                break;
            case R.id.tv_guanzhu:
                ToastUtils.showShort("关注");
                break;
            case R.id.tv_jubao:
                ToastUtils.showShort("举报");
                break;
        }
    }

    @Override
    public void onHttpGetIndexFailed(String errorMsg) {

    }

    @Override
    public void onHttpGetZwSuccess(ZwDetailModel detailModel) {
        if (detailModel.getTitle() != null){
            tvTitles.setText(detailModel.getTitle());
        }
        if (detailModel.getPay() != null){
            tvPay.setText(detailModel.getPay());
        }
        if (detailModel.getIndustry() != null){
            tvIndustry.setText(detailModel.getIndustry());
        }
        if (detailModel.getHot() != null){
            // The hot label is hidden for null, empty or the literal text "null" and shown for any
            // other value; its text is never set here.
            if (detailModel.getHot().equals("") ||detailModel.getHot().equals("null")){
                tvHot.setVisibility(View.GONE);
            }else {
                tvHot.setVisibility(View.VISIBLE);
            }
        }else {
            tvHot.setVisibility(View.GONE);
        }
        // The company name and introduction both come from the nested company object, so each is
        // guarded by a null check on getCompany first.
        if (detailModel.getCompany() != null){
            tvCompany.setText(detailModel.getCompany().getCompany_name());
        }
        if (detailModel.getContent() != null){
            // Html.fromHtml turns the HTML content into styled text instead of showing the raw
            // tags.
            tvDetails.setText(Html.fromHtml(detailModel.getContent()));
        }
        if (detailModel.getContact() != null){
            tvContact.setText(detailModel.getContact());
        }
        if (detailModel.getCompany() != null && detailModel.getCompany().getIntroduction() != null){
            tv_introduction.setText(Html.fromHtml(detailModel.getCompany().getIntroduction()));
        }
    }
}
