/*
 * Builds the account screen's data from the shared MyApplication.userInfo and handles the
 * gesture-password switch. init turns each step index in the user's authorization order into a
 * bean via AuthorityManager. A bean is marked authorized when the user's completed list contains
 * its index. The list, the mobile number and the switch state then go to the view in that order.
 * onCheckedChanged either offers to create a gesture password when none is stored, or saves the
 * switch state under a key specific to the user.
 */
package com.tortetix.ui.mainmine.accountcenter;

import android.app.Activity;
import android.widget.CompoundButton;

import com.tortetix.application.MyApplication;
import com.tortetix.bean.AuthorityDataBean;
import com.tortetix.mvp.BasePresenterImpl;
import com.tortetix.ui.authority.AuthorityManager;
import com.tortetix.ui.other.lock.LockActivity;
import com.tortetix.ui.other.lock.LockPresenter;
import com.tortetix.util.ActivityUtils;
import com.tortetix.util.AppInfoUtil;
import com.tortetix.util.LogUtils;
import com.tortetix.util.MyAlertDialog;
import com.tortetix.util.SPUtil;
import com.tortetix.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class AccountCenterPresenter extends BasePresenterImpl<AccountCenterContract.View> implements AccountCenterContract.Presenter, CompoundButton.OnCheckedChangeListener {

    private List<Integer> authorOrderList;
    /**
     * Both lists are replaced on every init rather than updated.
     */
    private List<AuthorityDataBean> authorityBeanList;


    @Override
    public void init() {
        LogUtils.i("zhangsan", "stepMap:" + MyApplication.stepMap.size());
        authorOrderList = MyApplication.userInfo.getAuthorOrder();
        authorityBeanList = new ArrayList<>();
        for (Integer i : authorOrderList) {
            AuthorityDataBean bean = AuthorityManager.getAuthorityBean(i);
            List<Integer> hasAuthoredList = MyApplication.userInfo.getHasAuthor();
            // When the completed list is null or empty, each bean keeps whatever authorized flag
            // AuthorityManager returned; it is not reset to false.
            if (hasAuthoredList != null && hasAuthoredList.size() > 0) {
                bean.setAuthorityed(hasAuthoredList.contains(i));
            }
            authorityBeanList.add(bean);
        }
        mView.showList(authorityBeanList);
        mView.setMobile(MyApplication.userInfo.getMobile());
        // The switch shows on only when a gesture password is stored and the stored toggle is
        // true; for example, a stored password with the toggle false leaves it off.
        mView.setSwitch(StringUtils.isNotEmpty(AppInfoUtil.getHandPassWord(mView.getContext())) && AppInfoUtil.isToogleHandPassWord(mView.getContext()));

    }


    private MyAlertDialog myAlertDialog;


    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // With no stored password, turning the switch on opens the dialog, while turning it off
        // does nothing and saves nothing.
        if (StringUtils.isEmpty(AppInfoUtil.getHandPassWord(mView.getContext()))) {
            if (isChecked) {
                myAlertDialog = new MyAlertDialog((Activity) mView.getContext(), MyAlertDialog.DOUBULEBUTTON);
                myAlertDialog.setTitleText("提示").setContentText("您还没有设置过手势密码,是否去设置?").setLeftButtonText("暂不设置").setRightButtonText("去设置")
                        .setLeftButtonClickListener(new MyAlertDialog.LeftButtonListener() {
                            @Override
                            public void onClick() {
                                // Turning the switch back off calls this listener again, but
                                // isChecked is false, so no second dialog opens.
                                mView.setSwitch(false);
                                myAlertDialog.dismiss();
                            }
                        })
                        .setRightButtonClickListener(new MyAlertDialog.RightButtonListener() {
                            @Override
                            public void onClick() {
                                // The switch stays checked while the lock screen is open; the next
                                // onStart re-runs init, which sets the switch again from the
                                // stored values.
                                ActivityUtils.startActivityForData(mView.getContext(), LockActivity.class, LockPresenter.SETPWD);
                                myAlertDialog.dismiss();
                            }
                        })
                        .setOnCancleListener(new MyAlertDialog.CancleListener() {
                            @Override
                            public void onCancle() {
                                // Dismissing the dialog without a button unchecks the switch, the
                                // same as the left button does.
                                mView.setSwitch(false);
                            }

                        }).show();
            }
        } else {
            // The key includes the user id, so each user keeps a separate flag; for example, user
            // id 42 is stored under "ISTOGGLEPWD42".
            SPUtil.put(mView.getContext(), "ISTOGGLEPWD" + MyApplication.userInfo.getUserId(), isChecked);
        }
    }
}
