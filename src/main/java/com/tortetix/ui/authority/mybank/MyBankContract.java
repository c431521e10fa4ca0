/*
 * Declares the two sides of the bank-card screen: the presenter fetches the card data, and the
 * view displays the name, the last digits and the icon resource.
 */
package com.tortetix.ui.authority.mybank;

import com.tortetix.mvp.BasePresenter;
import com.tortetix.mvp.BaseView;

public class MyBankContract {

    interface Presenter extends BasePresenter<View> {
        //这里面是调用M/P层的方法
        void getBankCardInfo();
    }

    interface View extends BaseView {
        //这里面是V层需要去实现的方法


        void setBankCardInfo(String name, String cardNum, int bankIcon);
    }
}
