/*
 * Shows the user's loan records in a refreshable list, or an empty-state panel when there are
 * none. init sets up the list and hooks pull-to-refresh to the presenter. onStart fetches every
 * time the screen becomes visible. The presenter answers through showList, showEmpty or the error
 * layout, and the retry path runs init again and then fetches.
 */
package com.tortetix.ui.mainmine.loanrecord;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.tortetix.R;
import com.tortetix.adapter.LoanRecordAdapter;
import com.tortetix.bean.RepayRecordBean;
import com.tortetix.mvp.MVPBaseActivity;
import com.tortetix.util.AppInfoUtil;
import com.tortetix.view.MyListView;

import java.util.List;

public class LoanRecordActivity extends MVPBaseActivity<LoanRecordContract.View, LoanRecordPresenter>
        implements LoanRecordContract.View {
    @BindView(R.id.myListview)
    MyListView myListView;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    private LoanRecordAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_returnrecord;
    }

    @Override
    public void init() {

        getBaseLayout().setTitle("借款记录");
        // MyListView feeds this adapter each successful result it receives through
        // setOnNetSuccess.
        adapter = new LoanRecordAdapter(getContext());
        myListView.setAdapter(adapter);
        myListView.setListViewRefreshListener(new MyListView.onListViewRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.getNetData();
            }
        });
        myListView.getListView().setBackgroundColor(getResources().getColor(R.color.dadada));

        // getDimension returns pixels as a float, and the cast drops the fraction.
        int i = (int) getResources().getDimension(R.dimen.listviewpadding);
        // Padding is set on the left, top and right only; the bottom stays 0.
        myListView.getListView().setPadding(i, i, i, 0);
        myListView.getListView().setDividerHeight(AppInfoUtil.dip2px(getContext(), 10));
        myListView.getListView().setFooterDividersEnabled(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Fetching here rather than in init reloads the list each time the user comes back from
        // another screen.
        mPresenter.getNetData();
    }

    @Override
    public void showList(int currentPage, List<RepayRecordBean.ObjectBean> ob) {
        // Both visibilities are reset because an earlier showEmpty may have hidden the list.
        myListView.setVisibility(View.VISIBLE);
        llNodata.setVisibility(View.GONE);
        myListView.setOnNetSuccess(currentPage, ob);
    }

    @Override
    public void showEmpty() {
        myListView.setVisibility(View.GONE);
        llNodata.setVisibility(View.VISIBLE);
    }

    @Override
    public void handleLoadingError() {
        showContentLayout();
        // init rebuilds the adapter and the refresh listener before the new fetch.
        init();
        mPresenter.getNetData();
    }
}
