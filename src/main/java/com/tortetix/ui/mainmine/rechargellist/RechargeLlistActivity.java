/*
 * Shows the user's repayment records as a list, or shows an empty-state layout when there are
 * none. init sets the title, attaches a RechargeListAdapter to the MyListView, styles the inner
 * list and asks the presenter for records. Pull-to-refresh and error recovery send the same
 * request. The presenter answers through showList, showEmpty or the base view's error layout, and
 * it reads the page to request through getCurPage. Every method first asks PatchProxy whether a
 * patch replaces it; if so, it forwards the call and skips its own body.
 */
package com.tortetix.ui.mainmine.rechargellist;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tortetix.R;
import com.tortetix.adapter.RechargeListAdapter;
import com.tortetix.bean.RechargeListBean;
import com.tortetix.mvp.MVPBaseActivity;
import com.tortetix.util.AppInfoUtil;
import com.tortetix.view.MyListView;

import java.util.List;

public class RechargeLlistActivity extends MVPBaseActivity<RechargeLlistContract.View, RechargeLlistPresenter> implements RechargeLlistContract.View {
    /**
     * Every PatchProxy check in this class reads this field to decide whether a method is
     * redirected.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The view binding assigns this field when the activity is bound and sets it back to null on
     * unbind.
     */
    @BindView(R.id.myListview)
    MyListView myListView;
    private RechargeListAdapter adapter;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;

    @Override
    public void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 543, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 543, new Class[0], Void.TYPE);
            return;
        }
        getBaseLayout().setTitle("还款记录");

        // A new adapter is made on every init call, including the re-run after a loading error, so
        // it replaces any earlier one.
        adapter = new RechargeListAdapter(getContext());
        myListView.setAdapter(adapter);
        // A refresh goes through refreshRecords, which sends the same presenter request as the
        // first load.
        myListView.setListViewRefreshListener(() -> {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 541, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 541, new Class[0], Void.TYPE);
            } else {
                refreshRecords();
            }
        });


        myListView.getListView().setBackgroundColor(getResources().getColor(R.color.dadada));
        // Padding is set on the left, top and right only, with 0 at the bottom; the 5 dp divider
        // is converted to pixels for the device.
        int padding = (int) getResources().getDimension(R.dimen.listviewpadding);
        myListView.getListView().setPadding(padding, padding, padding, 0);
        myListView.getListView().setDividerHeight(AppInfoUtil.dip2px(getContext(), 5.0F));
        myListView.getListView().setFooterDividersEnabled(false);

        // This is the first load; the answer arrives later through showList, showEmpty or the
        // error layout.
        mPresenter.getRechargeList();

    }

    private void refreshRecords() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 548, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 548, new Class[0], Void.TYPE);
        } else {
            mPresenter.getRechargeList();
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_returnrecord;
    }

    @Override
    public void showList(int curPageSize, List<RechargeListBean.ObjectEntity> list) {
        // curPageSize is the number of records in the response, because the presenter passes
        // list.size(); for example, 12 records give showList(12, list).
        if (PatchProxy.isSupport(new Object[]{new Integer(curPageSize), list}, this, changeQuickRedirect, false, 544, new Class[]{Integer.TYPE, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(curPageSize), list}, this, changeQuickRedirect, false, 544, new Class[]{Integer.TYPE, List.class}, Void.TYPE);
        } else {
            // Both visibilities are set on every call, so a screen that showed the empty state
            // shows the list again after a successful refresh.
            myListView.setVisibility(View.VISIBLE);
            llNodata.setVisibility(View.GONE);

            myListView.setOnNetSuccess(curPageSize, list);
        }
    }

    @Override
    public void showEmpty() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 545, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 545, new Class[0], Void.TYPE);
        } else {
            myListView.setVisibility(View.GONE);
            llNodata.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getCurPage() {
        // The page number comes from MyListView, and the presenter sends it as pageNow.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 546, new Class[0], Integer.TYPE) ?
                ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 546, new Class[0], Integer.TYPE)).intValue() :
                myListView.getCurPage();
    }

    @Override
    public void handleLoadingError() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 547, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 547, new Class[0], Void.TYPE);
        } else {
            // Restores the content layout, then repeats all of init: it rebuilds the adapter,
            // registers the refresh listener again and sends a new request.
            showContentLayout();
            init();
        }
    }


}
