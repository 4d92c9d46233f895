/*
 * Centered popup for entering a mobile number, password and verification code, with a spinner
 * choosing the dialing prefix. initPopupContent binds the views from the popup_mobile layout,
 * fills the spinner from mobileCodes and wires the clicks. Picking a spinner item updates
 * mobileCode, which defaults to "+86". Tapping the code label starts a 60-second countdown that
 * disables the label until it ends. The confirm and cancel buttons both just close the popup.
 */
package com.norvavex.job.Utils.Xpopup;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatSpinner;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.norvavex.job.Activity.My.Presenter.PersonPersenter;
import com.norvavex.job.R;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.CenterPopupView;

public class MobilePopup extends CenterPopupView implements View.OnClickListener {

    public interface MyClickListener {
        void onClickListener(View view);
    }


    private MyClickListener mMyClickListener;

    @Override
    public void onClick(View view) {
        mMyClickListener.onClickListener(view);
    }

    //Spinner控件
    private AppCompatSpinner mActionSpinner;

    private EditText mEt_mobile;
    private EditText mEtPassword;
    private EditText mEt_code;
    private TextView mTv_code;
    /**
     * Spinner labels; their order must match onItemSelected, which maps index 0 to "+86" and every
     * other index to "+63".
     */
    private String[] mobileCodes = {"中国(+86)", "菲律宾(+63)"};
    //Spinner选择后绑定的数据（也就是mActionSpinner选择后数据，默认是第一个）
    private String mobileCode = "+86";

    private Context mContext;

    private PersonPersenter persenter;

    /**
     * Keeps the presenter; the one-argument constructor below leaves it null.
     */
    public MobilePopup(@NonNull Context mContext, PersonPersenter persenter) {
        super(mContext);
        this.persenter = persenter ;
        this.mContext = mContext;
    }

    public MobilePopup(@NonNull Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        mActionSpinner = findViewById(R.id.spinner_qh);
        mEt_mobile = findViewById(R.id.et_mobile);
        mEtPassword = findViewById(R.id.et_password);
        mEt_code = findViewById(R.id.et_code);
        mTv_code = findViewById(R.id.tv_code);

        //创建ArrayAdapter对象
        ArrayAdapter<String> adapter = new ArrayAdapter<>(mContext, android.R.layout.simple_spinner_item, mobileCodes);
        //设置下拉时许列表的样式
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //为Spinner设置适配器
        mActionSpinner.setAdapter(adapter);
        mActionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View selectedView, int position, long id) {
                //Spinner选择后的回调函数,parent:父布局,selectedView:点击项的视图，position:当前点击的位置，id:当前id
                if (position == 0) {
                    mobileCode = "+86";
                } else {
                    mobileCode = "+63";
                }
            }

            // Leaves mobileCode unchanged, so it keeps the last chosen prefix.
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        //点击事件
        mTv_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCode();
            }
        });

        //确定按钮
        findViewById(R.id.confirmBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm only closes the popup, the same as cancel.
                dismiss();
            }
        });

        //取消按钮
        findViewById(R.id.cancelBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();//关闭弹窗
            }
        });
    }


    /**
     * Each tap creates and starts a new 60-second timer with one-second ticks; the label is
     * disabled on each tick and restored with its original text and enabled when the timer
     * finishes.
     */
    private void getCode() {
        // 验证码倒计时
        CountDownTimer timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mTv_code.setEnabled(false);
                // Integer division truncates the seconds, e.g. 42,999 ms left shows "42秒后重发".
                mTv_code.setText(millisUntilFinished / 1000 + "秒后重发");
            }

            @Override
            public void onFinish() {
                mTv_code.setEnabled(true);
                mTv_code.setText("获取验证码");
            }
        };
        timer.start();
    }

    /**
     * These overrides only defer to CenterPopupView, keeping its default size limits and
     * animation.
     */
    @Override
    protected int getMaxWidth() {
        return super.getMaxWidth();
    }

    @Override
    protected int getMaxHeight() {
        return super.getMaxHeight();
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        return super.getPopupAnimator();
    }

    /**
     * Layout inflated as the popup body; it must contain every id looked up in initPopupContent.
     */
    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_mobile;
    }
}
