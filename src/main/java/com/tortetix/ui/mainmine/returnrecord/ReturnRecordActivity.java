/*
 * Shows the user's repayment records: init styles the list, hooks pull-to-refresh to the presenter
 * and starts the first request, and the presenter answers through showList or showEmpty, which
 * switch between the list and the no-data layout.
 */
package com.tortetix.ui.mainmine.returnrecord;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.tortetix.R;
import com.tortetix.adapter.ReturnRecordAdapter;
import com.tortetix.bean.RepayRecordBean;
import com.tortetix.mvp.MVPBaseActivity;
import com.tortetix.util.AppInfoUtil;
import com.tortetix.view.MyListView;

import java.util.List;

/**
 * 还款记录
 */
public class ReturnRecordActivity extends MVPBaseActivity<ReturnRecordContract.View, ReturnRecordPresenter> implements ReturnRecordContract.View {
    @BindView(R.id.myListview)
    MyListView myListView;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;

    private ReturnRecordAdapter adapter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_returnrecord;
    }

    @Override
    public void init() {

        getBaseLayout().setTitle("还款记录");




        // A fresh adapter is made on every init, so a retry after a loading error replaces the old
        // one instead of reusing it.
        adapter=new ReturnRecordAdapter(getContext());
        myListView.setAdapter(adapter);

        myListView.setListViewRefreshListener(new MyListView.onListViewRefreshListener() {
            @Override
            public void onRefresh() {
                // Each refresh repeats the same request with no paging parameter, so the whole
                // record list comes back every time.
                mPresenter.getNetData();
            }
        });


        myListView.getListView().setBackgroundColor(getResources().getColor(R.color.dadada));
        int padding= (int) getResources().getDimension(R.dimen.listviewpadding);
        // Left, top and right share one padding value while bottom stays zero.
        myListView.getListView().setPadding(padding,padding,padding,0);
        // The 10dp gap between records goes through dip2px so it scales with screen density.
        myListView.getListView().setDividerHeight(AppInfoUtil.dip2px(getContext(),10));
        myListView.getListView().setFooterDividersEnabled(false);

        mPresenter.getNetData();

    }


    @Override
    public void showList(int totalRecordCount,List<RepayRecordBean.ObjectBean> list) {
        myListView.setVisibility(View.VISIBLE);
        llNodata.setVisibility(View.GONE);
        myListView.setOnNetSuccess(totalRecordCount,list);

    }

    @Override
    public void showEmpty() {

        myListView.setVisibility(View.GONE);
        llNodata.setVisibility(View.VISIBLE);

    }
	
	/**
	 * Retrying after a loading error shows the list again and runs the whole setup again,
	 * including the first request.
	 */
	@Override
    public void handleLoadingError() {
        showContentLayout();
        init();
    }
}
