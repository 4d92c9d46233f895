package com.norvavex.job.User;

import com.norvavex.job.Activity.Login.Model.LoginModel;

/**
 * The logged-in user that UserInfo keeps.
 */
public class UserInfoModel {
    private LoginModel model;

    public void setModel(LoginModel model) {
        this.model = model;
    }
}
