/*
 * Defines the two sides of the add-bank-card screen. The View interface shows chosen names and
 * returns the typed card number and branch name. The Presenter interface supplies the picker
 * lists, takes the picked index and the active picker, exposes the current choices and submits the
 * form.
 */
package com.tortetix.ui.authority.addbankcard;

import com.tortetix.mvp.BasePresenter;
import com.tortetix.mvp.BaseView;

import java.util.List;

public class AddBankCardContract {
    interface View extends BaseView {
        void setBankName(String name);

        void setProvince(String province);

        void setCity(String city);

        String getBankCardNum();

        String getBankAreaName();
    }

    interface Presenter extends BasePresenter<View> {

        List<String> getBankNameList();

        List<String> getProvinceList();

        List<String> getCityList(String provinceName);

        void onSelected(int index);

        /**
         * Set before a picker opens, so that onSelected knows which list the index belongs to.
         */
        void setCurrentChooseIndex(int currentChooseIndex);

        String getBankName();

        String getBankCode();

        String getProvinceName();

        String getCityName();

        void commit();
    }
}
