/*
 * Declares the two interfaces that RegisterPresenter and the register screen talk through. The
 * View supplies the typed phone, password, SMS code and picture code, and shows warnings, button
 * states and the picture. The Presenter runs the checks and network calls.
 */
package com.tortetix.ui.other.register;

import com.tortetix.mvp.BasePresenter;
import com.tortetix.mvp.BaseView;

public class RegisterContract {

    interface View extends BaseView {
        String getMobilePhone();

        String getPwd();

        String getMsgCode();

        String getPicCode();

        void setButtonState(boolean b);

        void setWaningText(boolean b, String s);

        void setSendButtonText(String sendMsgcode, boolean enable);

        void showPicCode(String url);
    }

    interface Presenter extends BasePresenter<View> {
        void register();

        void check();

        void sendMsgCode();

        void getPicCode();

        void checkPicCode();
    }
}
