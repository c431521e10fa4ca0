/*
 * Pairs a view and presenter for loan signing: the presenter loads loan info into the view, offers
 * amount and term pick lists, and submits the signature.
 */
package com.tortetix.ui.other.signcontract;

import com.tortetix.mvp.BasePresenter;
import com.tortetix.mvp.BaseView;

import java.util.List;

public class SignContractContract {

    interface View extends BaseView {

        void setDataInfo(String name, String amount, String service_fee);
        void setLoanDate(String date);

        void setLoanAmount(String amount);

    }

    interface Presenter extends BasePresenter<View> {

        //获取借款信息
        void getLoanInfo();

        //签署合同
        void signContract();

        //设置当前选取类型  金额 or 时间
        void setCurrentChooseIndex(int type);

        List<String> getAmountList();

        List<String> getDateList();

        /**
         * i is an index into the list chosen by the last setCurrentChooseIndex call.
         */
        void onSelected(int i);


    }

}
