/*
 * Registration screen: after four checks on the typed fields it sends a user name and password
 * through RegisterPresenter, and the success callback shows the server message and closes the
 * screen when errcode is "0". The agreement text opens the service message screen; the back and
 * to-login links both close the screen.
 */
package com.norvavex.job.Activity.Login.Controller;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.norvavex.job.Activity.Login.Presenter.RegisterPresenter;
import com.norvavex.job.Activity.Login.ServiceMessageActivity;
import com.norvavex.job.Activity.Login.View.RegisterView;
import com.norvavex.job.Base.BaseModel;
import com.norvavex.job.Base.MvpAC;
import com.norvavex.job.R;
import com.norvavex.job.Utils.ActivityUtil;

public class RegisterAC extends MvpAC<RegisterPresenter> implements RegisterView {

    @BindView(R.id.tv_version)
    TextView tv_version;
    @BindView(R.id.et_userName)
    EditText etUserName;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_password2)
    EditText etPassword2;
    @BindView(R.id.tv_register)
    TextView tvRegister;


    @Override
    protected RegisterPresenter createPresenter() {
        return new RegisterPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String string = "说明：登录代表您已同意【来兼职用户协议】";
        SpannableString ss = new SpannableString(string);
        // Same span as on the login screen: from index 11, the opening bracket, to the end of the
        // text.
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#0A97FD")), 11, ss.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tv_version.setText(ss);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_register_ac);
    }

    @Override
    public void onHttpRegisterSuccess(BaseModel model) {
        ToastUtils.showShort(model.getMsg());
        // Any other errcode leaves the form open with the message shown.
        if (model.getErrcode().equals("0")) {
            ActivityUtil.getInstance().finishThisActivity(this);
        }
    }

    /**
     * Does nothing, so a failed request leaves the form as it is.
     */
    @Override
    public void onHttpRegisterFailed(String msg) {

    }


    @OnClick({R.id.FL_Back, R.id.tv_version, R.id.tv_register, R.id.tv_toLogin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.FL_Back:
                ActivityUtil.getInstance().finishThisActivity(this);
                break;
            case R.id.tv_version:
                startActivity(new Intent(this, ServiceMessageActivity.class));
                break;
            // Acts exactly like FL_Back.
            case R.id.tv_toLogin:
                ActivityUtil.getInstance().finishThisActivity(this);
                break;
            case R.id.tv_register:
                // Checks run name, password, repeat, then match; the first failure shows its
                // prompt and stops.
                if (etUserName.getText().toString().trim().equals("")) {
                    ToastUtils.showShort("请输入用户名");
                    return;
                }
                if (etPassword.getText().toString().trim().equals("")) {
                    ToastUtils.showShort("请输入密码");
                    return;
                }
                if (etPassword2.getText().toString().trim().equals("")) {
                    ToastUtils.showShort("请再次输入密码");
                    return;
                }
                // Trimmed values are compared, so "pass1" and " pass1" match.
                if (!(etPassword2.getText().toString().trim().equals(etPassword.getText().toString().trim()))) {
                    ToastUtils.showShort("两次输入的密码不一致");
                    return;
                }
                // etPassword2 is sent; after the match check its trimmed text equals etPassword's.
                mvpPresenter.httpRegisterData(this, etUserName.getText().toString().trim(), etPassword2.getText().toString().trim());
                break;
        }
    }

}
