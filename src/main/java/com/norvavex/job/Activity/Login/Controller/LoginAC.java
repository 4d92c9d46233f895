/*
 * Login screen: it checks that a user name and password were typed, sends them through
 * LoginPresenter, and on the success callback converts the reply data into a LoginModel with Gson,
 * announces the login on RxBus, stores the user and each profile field through UserInfo, then
 * closes. Links open the register, password reset and user agreement screens. Failures reach
 * onHttpLoginFailed, which does nothing.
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
import com.google.gson.Gson;
import com.norvavex.job.Activity.Index.Controller.UserEvent;
import com.norvavex.job.Activity.Login.Model.LoginModel;
import com.norvavex.job.Activity.Login.Presenter.LoginPresenter;
import com.norvavex.job.Activity.Login.ServiceMessageActivity;
import com.norvavex.job.Activity.Login.View.LoginView;
import com.norvavex.job.Base.BaseModel;
import com.norvavex.job.Base.MvpAC;
import com.norvavex.job.R;
import com.norvavex.job.User.UserInfo;
import com.norvavex.job.User.UserInfoModel;
import com.norvavex.job.Utils.ActivityUtil;
import com.norvavex.job.Utils.RxBus.RxBus;
import com.norvavex.job.Utils.RxBus.model.EventCodes;

public class LoginAC extends MvpAC<LoginPresenter> implements LoginView {
    @BindView(R.id.tv_version)
    TextView tv_version;
    @BindView(R.id.et_userName)
    EditText etUserName;
    @BindView(R.id.et_password)
    EditText etPassword;


    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    /**
     * Holder for the login result; setModel fills it before saveUser stores it.
     */
    private UserInfoModel userInfoModel = new UserInfoModel();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String string = "说明：登录代表您已同意【来兼职用户协议】";
        SpannableString ss = new SpannableString(string);
        // Index 11 is the opening bracket, so the bracketed agreement title through the end of the
        // text takes the color.
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#0A97FD")), 11, ss.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tv_version.setText(ss);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_login);
    }

    @Override
    public void onHttpLoginSuccess(BaseModel model) {
        // No errcode check is made here, unlike the register and reset screens; every success
        // reply is treated as a login.
        ToastUtils.showShort(model.getMsg());
        Gson mGson = new Gson();
        // getData() is written to JSON and read back, so LoginModel's fields must match the
        // payload's keys.
        LoginModel loginModel = mGson.fromJson(mGson.toJson(model.getData()), LoginModel.class);
        // The event carries getData().toString() with LOGIN_SUCCESS, not the JSON produced by Gson.
        RxBus.getInstance().post(new UserEvent(EventCodes.LOGIN_SUCCESS, model.getData().toString()));
        // Sets the model and stores it, then saves each profile field separately; the same
        // LoginModel feeds all of them.
        userInfoModel.setModel(loginModel);
        UserInfo.getInstance(this).saveUser(userInfoModel);
        UserInfo.getInstance(this).saveNickName(loginModel.getUsername());
        UserInfo.getInstance(this).saveSignature(loginModel.getSignature());
        UserInfo.getInstance(this).saveAge(loginModel.getAge());
        UserInfo.getInstance(this).saveSex(loginModel.getSex());
        UserInfo.getInstance(this).saveToken(loginModel.getToken());
        // A null head is stored as an empty string. Any other value is stored as it is.
        if (loginModel.getHead() != null) {
            UserInfo.getInstance(this).savePic(loginModel.getHead());
        } else {
            UserInfo.getInstance(this).savePic("");
        }

        // The screen closes only after every value is stored.
        ActivityUtil.getInstance().finishThisActivity(this);
    }

    @Override
    public void onHttpLoginFailed(String msg) {

    }

    @OnClick({R.id.FL_Back, R.id.tv_version, R.id.tv_login, R.id.tv_register, R.id.tv_forget})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.FL_Back:
                ActivityUtil.getInstance().finishThisActivity(this);
                break;
            case R.id.tv_register://注册
                startActivity(new Intent(this, RegisterAC.class));
                break;
            case R.id.tv_forget://忘记密码
                startActivity(new Intent(this, ForgetAC.class));
                break;
            case R.id.tv_login:
                // Checks run name then password; the first empty trimmed field shows its prompt
                // and stops the request.
                if (etUserName.getText().toString().trim().equals("")) {
                    ToastUtils.showShort("请输入用户名");
                    return;
                }
                if (etPassword.getText().toString().trim().equals("")) {
                    ToastUtils.showShort("请输入密码");
                    return;
                }
                // Both values are sent trimmed, so spaces around a password are dropped.
                mvpPresenter.httpLoginData(this, etUserName.getText().toString().trim(), etPassword.getText().toString().trim());
                break;
            case R.id.tv_version:
                // Tapping the agreement text opens the service message screen.
                startActivity(new Intent(this, ServiceMessageActivity.class));
                break;
        }
    }
}
