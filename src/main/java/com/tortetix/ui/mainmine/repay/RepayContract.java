/*
 * Declares the repay screen's contract: the View shows bank card details, a default amount and two
 * picture URLs, and supplies the typed amount; the Presenter loads that data, starts repayment and
 * exposes the borrow id and URLs.
 */
package com.tortetix.ui.mainmine.repay;

import com.tortetix.mvp.BasePresenter;
import com.tortetix.mvp.BaseView;

public class RepayContract {
    interface View extends BaseView {
        String getRepayMoney();
        void setBankCardInfo(String bankName, String fourCardNum, int bankIconRes, String balance, String formatMoney);
        void setEdittextMoney(String s);
        void showAlipayPicture(String alipayUrl);
        void showWeixinPicture(String winxinUrl);
    }

    interface Presenter extends BasePresenter<View> {
        void getBankCardInfo(boolean showProgress);
        void repay();
        String borrowId();
        String getAlipayUrl();
        String getWinxinUrl();
    }
}
