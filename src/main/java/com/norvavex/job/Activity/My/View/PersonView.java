/*
 * Callbacks a screen implements to get the result of each of its requests: four success callbacks
 * that carry a BaseModel, and one failure callback that carries an error string.
 */
package com.norvavex.job.Activity.My.View;

import com.norvavex.job.Base.BaseModel;
import com.norvavex.job.Base.BaseView;

public interface PersonView extends  BaseView {
        void onHttpChangQmSuccess(BaseModel baseModel);
        void onHttpUpdateImgSuccess(BaseModel baseModel);
        void onHttpSaveImgSuccess(BaseModel baseModel);
        void onHttpChangeNickSuccess(BaseModel baseModel);
        void onHttpFailed(String error);
}
