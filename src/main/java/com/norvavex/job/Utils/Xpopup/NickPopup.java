/*
 * Centered popup that edits either the nickname or the signature through one text field, chosen by
 * the from string. initPopupContent sets the label, title, hint and confirm handler for that mode.
 * On confirm, the trimmed text goes to the presenter's update call and is saved into UserInfo,
 * then the popup closes; cancel only closes it.
 */
package com.norvavex.job.Utils.Xpopup;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.norvavex.job.Activity.My.Presenter.PersonPersenter;
import com.norvavex.job.R;
import com.norvavex.job.User.UserInfo;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.CenterPopupView;

public class NickPopup extends CenterPopupView {


    private EditText et_nick;
    private Context mContext;
    private PersonPersenter persenter;
    /**
     * Mode selector read in initPopupContent; it must be non-null there because from.equals is
     * called on it.
     */
    private String from ;


    public NickPopup(@NonNull Context mContext, PersonPersenter persenter, String from) {
        super(mContext);
        this.persenter = persenter;
        this.mContext = mContext;
        this.from = from;
    }

    /**
     * Sets none of the mode, presenter or context fields.
     */
    public NickPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        et_nick = findViewById(R.id.et_nick);
        TextView tv_name = findViewById(R.id.tv_name);
        TextView tv_title = findViewById(R.id.tv_title);

        // Only the exact string "nick" picks nickname mode; any other value, including an empty
        // string, gets the signature branch.
        if (from.equals("nick")){//修改昵称
            tv_name.setText("新昵称");
            tv_title.setText("修改昵称");
            et_nick.setHint("请输入昵称");
            //确定按钮
            findViewById(R.id.confirmBtn).setOnClickListener(new View.OnClickListener() {
                // The field is trimmed separately for the request and for the local save, so "
                // Tom " becomes "Tom" in both; the local save follows the request call in the same
                // click.
                @Override
                public void onClick(View v) {
                    //修改昵称请求
                    persenter.httpUpdateNickData(mContext,et_nick.getText().toString().trim());
                    //修改后刷新数据
                    UserInfo.getInstance(mContext).saveNickName(et_nick.getText().toString().trim());
                    dismiss();
                }
            });
        }else{//修改个性签名
            tv_name.setText("新签名");
            tv_title.setText("修改个性签名");
            et_nick.setHint("请输入签名");
            //确定按钮
            findViewById(R.id.confirmBtn).setOnClickListener(new View.OnClickListener() {
                // Same order as the nickname branch: presenter request, then local save of the
                // trimmed text, then dismiss.
                @Override
                public void onClick(View v) {
                    //修改签名请求
                    persenter.httpUpdateQmData(mContext,et_nick.getText().toString().trim());
                    //修改后刷新数据
                    UserInfo.getInstance(mContext).saveSignature(et_nick.getText().toString().trim());
                    dismiss();
                }
            });
        }


        //取消按钮
        findViewById(R.id.cancelBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Size limits and animation stay at the CenterPopupView defaults.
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
     * The layout must provide et_nick, tv_name, tv_title, confirmBtn and cancelBtn.
     */
    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_nick;
    }
}
