/*
 * Pairs the profile view, which shows loan limit, amount due and monthly rate, with a presenter
 * that loads them through getData.
 */
package com.tortetix.ui.mainmine.mine;

import com.tortetix.mvp.BasePresenter;
import com.tortetix.mvp.BaseView;

public class MineContract {
    interface View extends BaseView {
        void showData(double maxLoanAmount, double repayAmount, double monthRate);
    }

    interface Presenter extends BasePresenter<View> {
        void getData();

    }
}
