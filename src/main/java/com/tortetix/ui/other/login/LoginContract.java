/*
 * Pairs the login presenter and view interfaces: the presenter acts on login, image code and input
 * checks, while the view supplies field values and applies visibility, warning and button-state
 * changes.
 */
package com.tortetix.ui.other.login;

import com.tortetix.mvp.BasePresenter;
import com.tortetix.mvp.BaseView;

public class LoginContract {

    interface Presenter extends BasePresenter<View> {

        void login();

        void getImageCode();

        void check();
    }


    interface View extends BaseView {

        String getMobilePhone();

        String getPwd();

        String getImageCode();

        void showImageCode(String base64Image);

        void setImageCodeLayoutVibility(boolean isVibility);

        void setWaningText(boolean visibility,String text);

        void setButtonState(boolean isEnable);

    }

}
