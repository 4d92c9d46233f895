/*
 * Shows the user tab: the app version, the cache size and, when a user is logged in, the nickname,
 * avatar and signature read from UserInfo. The layout is inflated through initFragmentLayout,
 * onCreateView binds the fields with ButterKnife and onDestroyView unbinds them, so the view
 * fields are valid only between those two calls. Profile data and cache size are refreshed in
 * onResume and again whenever onHiddenChanged reports the fragment shown, because showing a hidden
 * fragment does not trigger onResume. Clicks open PersonAC, clear the cache or log the user out.
 */
package com.norvavex.job.Activity.My.Controller;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.norvavex.job.Activity.Index.Controller.UserEvent;
import com.norvavex.job.Base.BasePresenter;
import com.norvavex.job.Base.MvpFC;
import com.norvavex.job.R;
import com.norvavex.job.User.UserInfo;
import com.norvavex.job.Utils.CleanDataUtils;
import com.norvavex.job.Utils.RxBus.RxBus;
import com.norvavex.job.Utils.RxBus.model.EventCodes;
import com.makeramen.roundedimageview.RoundedImageView;

public class MyFC extends MvpFC {

    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.iv_user)
    RoundedImageView ivUser;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_huancun)
    TextView tvHuancun;
    @BindView(R.id.tv_version)
    TextView tvVersion;

    Unbinder unbinder;

    public static MyFC newInstance() {
        MyFC fragment = new MyFC();
        // The arguments Bundle is empty; setting it means getArguments returns a non-null Bundle.
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PackageManager manager = getActivity().getPackageManager();
        String code = "";
        // If the package lookup fails, code stays empty and the label reads just "V". Otherwise a
        // versionName such as 1.2.0 shows as "V1.2.0".
        try {
            PackageInfo info = manager.getPackageInfo(getActivity().getPackageName(), 0);
            code = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        tvVersion.setText("V"+code);

        // "20M" is the text shown when getTotalCacheSize throws.
        String totalCacheSize = "20M";
        try {
            totalCacheSize = CleanDataUtils.getTotalCacheSize(getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvHuancun.setText(totalCacheSize);
    }

    @Override
    public void onResume() {
        super.onResume();
        String totalCacheSize = "20M";
        try {
            totalCacheSize = CleanDataUtils.getTotalCacheSize(getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvHuancun.setText(totalCacheSize);

        // Profile labels are written only for a logged-in user; when no one is logged in they are
        // left as they were.
        if (UserInfo.getInstance(getActivity()).isLogin()){
            tvUsername.setText(UserInfo.getInstance(getActivity()).getNickName());
            if (UserInfo.getInstance(getActivity()).getUserPic()!=null){
                // A picture string shorter than three characters, such as "ab", is treated as no
                // picture, and the default user icon is shown. A null picture leaves the image
                // view unchanged.
                if (!UserInfo.getInstance(getActivity()).getUserPic().equals("") && UserInfo.getInstance(getActivity()).getUserPic().length()>=3){
                    Glide.with(this).load(UserInfo.getInstance(getActivity()).getUserPic()).into(ivUser);
                }else {
                    ivUser.setImageResource(R.drawable.icon_user);
                }
            }
            tvContent.setText(UserInfo.getInstance(getActivity()).getSignature());
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // hidden is false when the host shows this fragment again, and only then are the profile
        // and cache size reloaded.
        if (!hidden){
            if (UserInfo.getInstance(getActivity()).isLogin()){
                tvUsername.setText(UserInfo.getInstance(getActivity()).getNickName());
                if (UserInfo.getInstance(getActivity()).getUserPic()!=null){
                    if (!UserInfo.getInstance(getActivity()).getUserPic().equals("") && UserInfo.getInstance(getActivity()).getUserPic().length()>=3){
                        Glide.with(this).load(UserInfo.getInstance(getActivity()).getUserPic()).into(ivUser);
                    }else {
                        ivUser.setImageResource(R.drawable.icon_user);
                    }
                }
                tvContent.setText(UserInfo.getInstance(getActivity()).getSignature());
            }
            String totalCacheSize = "20M";
            try {
                totalCacheSize = CleanDataUtils.getTotalCacheSize(getContext());
            } catch (Exception e) {
                e.printStackTrace();
            }
            tvHuancun.setText(totalCacheSize);
        }
    }

    @Override
    protected View initFragmentLayout(LayoutInflater inflate) {
        // Inflating with a null parent returns the layout root itself, and the root's layout_
        // attributes are ignored.
        return inflate.inflate(R.layout.fragment_my_fc, null);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class builds the view through initFragmentLayout, and binding on that view
        // fills the fields before onViewCreated reads tvVersion and tvHuancun.
        View v = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound fields and removes the click listeners. It depends on
        // onCreateView having set unbinder.
        unbinder.unbind();
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returning null gives this fragment no presenter.
        return null;
    }

    @OnClick({R.id.iv_setting, R.id.lv_clear, R.id.tv_exit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_setting:
                startActivity(new Intent(getActivity(),PersonAC.class));
                break;
            case R.id.lv_clear:
                try {
                    // If clearing or re-measuring throws, the error is printed and both the label
                    // update and the toast are skipped.
                    CleanDataUtils.clearAllCache(getContext());
                    String totalCacheSize = CleanDataUtils.getTotalCacheSize(getContext());
                    tvHuancun.setText(totalCacheSize);
                    ToastUtils.showShort("清除缓存成功");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_exit:
                // UserEvent with MOVE_INDEX and an empty string is posted before loginOff is called.
                RxBus.getInstance().post(new UserEvent(EventCodes.MOVE_INDEX,""));
                UserInfo.getInstance(getActivity()).loginOff();
                break;
        }
    }
}
