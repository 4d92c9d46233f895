/*
 * Password reset screen: the user picks a dialling prefix, requests a verification code for a
 * mobile number, then submits the code with a new password typed twice. Clicks go through
 * ForgetPresenter, and replies come back through the ForgetView callbacks: a code reply with
 * errcode "0" starts a 60-second countdown on the code button, and a reset reply with errcode "0"
 * closes the screen. The chosen prefix is kept in mobileCode and sent with both requests.
 */
package com.norvavex.job.Activity.Login.Controller;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatSpinner;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.norvavex.job.Activity.Login.Presenter.ForgetPresenter;
import com.norvavex.job.Activity.Login.View.ForgetView;
import com.norvavex.job.Base.BaseModel;
import com.norvavex.job.Base.MvpAC;
import com.norvavex.job.R;
import com.norvavex.job.Utils.ActivityUtil;

public class ForgetAC extends MvpAC<ForgetPresenter> implements ForgetView {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_password2)
    EditText etPassword2;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.spinner_qh)
    AppCompatSpinner actionSpinner;

    /**
     * Spinner labels; their order must match the position check in onItemSelected, index 0 for +63
     * and index 1 for +86.
     */
    private String mobileCodes[] = new String[2];
    /**
     * Starts as the prefix for spinner position 0, so a request made before any selection uses it.
     */
    private String mobileCode = "+63";


    @Override
    protected ForgetPresenter createPresenter() {
        return new ForgetPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Views are used right after super.onCreate, so the layout from initView must be set and
        // the fields bound by then, or tvTitle is null here.
        tvTitle.setText(getResources().getString(R.string.retrieve));

        mobileCodes[0] = getResources().getString(R.string.flb);
        mobileCodes[1] = getResources().getString(R.string.china);
        //适配器
        ArrayAdapter<String> arr_adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, mobileCodes);
        //设置样式
        arr_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        //加载适配器
        actionSpinner.setAdapter(arr_adapter);

        actionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Any position other than 0 maps to +86; with two entries that is only position 1.
                if (position == 0) {
                    mobileCode = "+63";
                } else {
                    mobileCode = "+86";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });
    }

    @Override
    protected void initView() {

        setContentView(R.layout.activity_forget_ac);
    }

    @Override
    public void onHttpForgetSuccess(BaseModel model) {
        ToastUtils.showShort(model.getMsg());
        // The reply message is always shown; only errcode "0" closes the screen, otherwise the
        // user can edit and retry.
        if (model.getErrcode().equals("0")) {
            ActivityUtil.getInstance().finishThisActivity(this);
        }

    }

    /**
     * Does nothing, so a failed reset leaves the form as it is.
     */
    @Override
    public void onHttpForgetFailed(String msg) {

    }

    @Override
    public void onHttpForgetYzmSuccess(BaseModel model) {
        // Success starts the countdown; any other errcode only shows the message and leaves the
        // button usable.
        if (model.getErrcode().equals("0")) {
            getCode();
        } else {
            ToastUtils.showShort(model.getMsg());
        }
    }


    @OnClick({R.id.FL_Back, R.id.tv_code, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.FL_Back:
                ActivityUtil.getInstance().finishThisActivity(this);
                break;
            case R.id.tv_code:
                // The number and prefix are sent after trimming; an empty number is not checked
                // before the request.
                mvpPresenter.httpForgetYzmData(etMobile.getText().toString().trim(), mobileCode);
                break;
            case R.id.tv_commit:
                // Only equality of the trimmed passwords is checked, so two empty fields pass, and
                // "abc " and "abc" count as the same.
                if (!etPassword.getText().toString().trim().equals(etPassword2.getText().toString().trim())) {
                    ToastUtils.showShort(getResources().getString(R.string.inconsistent_passwords));
                    return;
                }
                // Argument order is the activity, new password, mobile number, prefix, then the
                // code.
                mvpPresenter.httpForgetData(this,
                        etPassword.getText().toString().trim(),
                        etMobile.getText().toString().trim(),
                        mobileCode,
                        etCode.getText().toString().trim());
                break;
        }
    }

    /**
     * 获取验证码的1分钟到倒计时
     */
    private void getCode() {
        // Runs 60000 ms with a tick every 1000 ms; each successful code reply starts a new timer.
        CountDownTimer countDownTimer = new CountDownTimer(1000 * 60, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvCode.setEnabled(false);
                // Integer division drops the fraction: 42300 ms left shows 42. Disabling on each
                // tick keeps the button off until onFinish.
                tvCode.setText(millisUntilFinished / 1000 + getResources().getString(R.string.delayed));
            }

            /**
             * 结束了  秒数重置
             */
            @Override
            public void onFinish() {
                // Re-enables the button and restores its label so another code can be requested.
                tvCode.setEnabled(true);
                tvCode.setText(getResources().getString(R.string.get_code));
            }
        };
        countDownTimer.start();
    }
}
