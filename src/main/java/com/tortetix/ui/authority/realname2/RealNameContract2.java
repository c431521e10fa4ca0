/*
 * Defines the two sides of the real-name screen: the View shows a picture by type and returns the
 * typed name, ID number and address, and the Presenter handles photo requests, submission and
 * activity results.
 */
package com.tortetix.ui.authority.realname2;

import android.content.Intent;
import android.graphics.drawable.Drawable;

import com.tortetix.mvp.BasePresenter;
import com.tortetix.mvp.BaseView;

public class RealNameContract2 {
    interface View extends BaseView{

        public void setImagePic(int type, Drawable image);

        public String getName();
        public String getIdNo();
        public String getAddress();

    }

    interface Presenter extends BasePresenter<View>{

        public void takeIdCardPic(int type);

        public void submit();

        public void onActivityResult(int requestCode, int resultCode, Intent data);
    }
}
