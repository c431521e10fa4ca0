/*
 * Test screen whose four buttons each fire one presenter request. ButterKnife's @OnClick wires the
 * clicks to onViewClicked, which picks the presenter call by view id.
 */
package com.tortetix.ui.test;

import android.view.View;

import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tortetix.R;
import com.tortetix.mvp.MVPBaseActivity;

public class TestActivity extends MVPBaseActivity<TestContract.View, TestPresenter> implements TestContract.View {
    public static ChangeQuickRedirect changeQuickRedirect;


    @Override
    public void init() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_test;
    }


    @OnClick({R.id.bt_1, R.id.bt_2, R.id.bt_3, R.id.bt_4})
    public void onViewClicked(View view) {
        // As elsewhere, a patch in changeQuickRedirect replaces the whole switch.
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 908, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 908, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Ids other than the four bound buttons fall through every case and do nothing.
        switch (view.getId()) {
            case R.id.bt_1:
                mPresenter.testAudit();
                break;
            case R.id.bt_2:
                mPresenter.testReject();
                break;
            case R.id.bt_3:
                mPresenter.generateBorrowRecord();
                break;
            case R.id.bt_4:
                mPresenter.getOrderInfo();
                break;
        }
    }
}
