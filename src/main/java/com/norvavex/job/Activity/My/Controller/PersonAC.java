/*
 * Shows and edits the signed-in user's avatar, nickname and signature. It reads the current values
 * from the UserInfo singleton, opens an image picker or a popup when a row is tapped, and lets
 * PersonPersenter make the network calls, which report back through the PersonView callbacks. An
 * avatar change takes two requests in order: the picked file is uploaded, the returned file
 * reference is then saved, and the returned URL is written to UserInfo only after that second
 * request succeeds.
 */
package com.norvavex.job.Activity.My.Controller;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.norvavex.job.Activity.My.Model.FilePicModel;
import com.norvavex.job.Activity.My.Presenter.PersonPersenter;
import com.norvavex.job.Activity.My.View.PersonView;
import com.norvavex.job.Base.BaseModel;
import com.norvavex.job.Base.MvpAC;
import com.norvavex.job.R;
import com.norvavex.job.User.UserInfo;
import com.norvavex.job.Utils.ActivityUtil;
import com.norvavex.job.Utils.PicassoImageLoader;
import com.norvavex.job.Utils.Xpopup.NickPopup;
import com.lxj.xpopup.XPopup;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;

import java.io.File;
import java.util.ArrayList;

public class PersonAC extends MvpAC<PersonPersenter> implements PersonView {
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.lv_img)
    LinearLayout lvImg;
    @BindView(R.id.tv_nick)
    TextView tvNick;
    @BindView(R.id.lv_nick)
    LinearLayout lvNick;
    @BindView(R.id.tv_qm)
    TextView tvQm;
    @BindView(R.id.lv_qm)
    LinearLayout lvQm;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Public and static, so the last picker result outlives this activity instance; each result
     * with request code 101 overwrites it.
     */
    public static ArrayList<ImageItem> images;
    /**
     * Holds the URL from the upload response between the upload callback and the save callback, so
     * it is stored only once the save succeeds.
     */
    private String newImage = "";

    @Override
    protected PersonPersenter createPresenter() {
        return new PersonPersenter(this);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_person_ac);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The bound views are used right after this call, so they must already be bound when it
        // returns.
        super.onCreate(savedInstanceState);
        tvTitle.setText("个人信息");
        tvNick.setText(UserInfo.getInstance(this).getNickName());
        tvQm.setText(UserInfo.getInstance(this).getSignature());
        // Loads the stored avatar only when it has at least three characters; an empty value, or a
        // two-character one such as "ab", falls back to the bundled user icon.
        if (!UserInfo.getInstance(this).getUserPic().equals("") && UserInfo.getInstance(this).getUserPic().length() >= 3) {
            Glide.with(this).load(UserInfo.getInstance(this).getUserPic()).into(ivImg);
        } else {
            ivImg.setImageResource(R.drawable.icon_user);
        }
        // Configures the shared ImagePicker singleton before the user can open the image grid.
        initImagePicker(300, 300);
    }

    @OnClick({R.id.lv_img, R.id.lv_nick, R.id.lv_qm, R.id.FL_Back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lv_img:
                Intent intent = new Intent(this, ImageGridActivity.class);
                // Request code 101 is the one onActivityResult checks for.
                startActivityForResult(intent, 101);
                break;
            case R.id.lv_nick:
                // One popup class serves both rows; the mode string, "nick" here and "qm" below,
                // tells the two uses apart, and the popup is given the presenter.
                XPopup.get(this).asCustom(new NickPopup(this, mvpPresenter, "nick")).show();
                break;
            case R.id.lv_qm:
                XPopup.get(this).asCustom(new NickPopup(this, mvpPresenter, "qm")).show();
                break;
            case R.id.FL_Back:
                ActivityUtil.getInstance().finishThisActivity(this);
                break;
        }
    }

    @Override
    public void onHttpFailed(String msg) {
    }

    @Override
    public void onHttpChangeNickSuccess(BaseModel baseModel) {
        if (baseModel.getErrcode().equals("0")) {
            ToastUtils.showShort("修改成功");
            // Shows the nickname that UserInfo holds at this point; nothing in this method writes
            // it from the response.
            tvNick.setText(UserInfo.getInstance(this).getNickName());
        } else {
            ToastUtils.showShort(baseModel.getMsg());
        }
    }

    @Override
    public void onHttpChangQmSuccess(BaseModel baseModel) {
        if (baseModel.getErrcode().equals("0")) {
            ToastUtils.showShort("修改成功");
            tvQm.setText(UserInfo.getInstance(this).getSignature());
        } else {
            ToastUtils.showShort(baseModel.getMsg());
        }
    }

    @Override
    public void onHttpUpdateImgSuccess(BaseModel baseModel) {
        if (baseModel.getErrcode().equals("0")) {
            Gson gson = new Gson();
            // Serialises the response data back to JSON and parses it again, so a generically
            // typed payload becomes a FilePicModel.
            FilePicModel filePicModel = gson.fromJson(gson.toJson(baseModel.getData()), FilePicModel.class);
            newImage = filePicModel.getUrl();
            // Second step of the avatar change: the file reference, not the URL, is sent to be
            // saved, and the result arrives in onHttpSaveImgSuccess.
            mvpPresenter.httpSavePicData(this, filePicModel.getFile());
        } else {
            ToastUtils.showShort(baseModel.getMsg());
        }
    }

    @Override
    public void onHttpSaveImgSuccess(BaseModel baseModel) {
        if (baseModel.getErrcode().equals("0")) {
            ToastUtils.showShort("修改成功");
            // The new URL reaches UserInfo only here; until then the image view shows the local
            // file while the stored avatar stays unchanged.
            UserInfo.getInstance(this).savePic(newImage);
        } else {
            ToastUtils.showShort(baseModel.getMsg());
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && requestCode == 101) {
            images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            // Uses only the first item, in line with the picker's one-image limit; the file is
            // shown from disk at once and then uploaded.
            if (images != null && images.size() > 0) {
                Glide.with(this).load(new File(images.get(0).path)).into(ivImg);
                mvpPresenter.httpUpdateImage(this, new File(images.get(0).path));
            }
        }
    }

    /**
     * Sets single selection with the camera shown and cropping off; the width and height go to the
     * crop frame and output size settings.
     */
    private void initImagePicker(int imgwidth, int imgheight) {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new PicassoImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setMultiMode(false);    //单张
        imagePicker.setCrop(false);        //不裁剪
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setSelectLimit(1);  //选中数量限制
        imagePicker.setFocusWidth(imgwidth);   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(imgheight);  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(imgwidth);//保存文件的宽度。单位像素
        imagePicker.setOutPutY(imgheight);//保存文件的高度。单位像素
    }
}
