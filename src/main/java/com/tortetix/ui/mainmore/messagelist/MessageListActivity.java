/*
 * Shows the message center as a paged list that can be refreshed and can load more. init sets up
 * the adapter and both listeners and asks the presenter for the first page. Each request passes
 * the page and row values that MyListView reports. The presenter answers through showList or
 * showEmpty, which switch between the list and the no-data layout. handleLoadingError simply runs
 * init again.
 */
package com.tortetix.ui.mainmore.messagelist;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tortetix.R;
import com.tortetix.adapter.MessageListAdapter;
import com.tortetix.bean.MessageBean;
import com.tortetix.mvp.MVPBaseActivity;
import com.tortetix.view.MyListView;

import java.util.List;

public class MessageListActivity extends MVPBaseActivity<MessageListContract.View, MessageListPresenter> implements MessageListContract.View {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.myListview)
    MyListView myListView;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;

    /**
     * Created in init and handed to myListView; each later init call replaces it with a new one.
     */
    private MessageListAdapter adapter;
    @Override
    public int getLayoutId() {
        // This screen reuses the activity_returnrecord layout, so that layout must contain the
        // myListview and ll_nodata ids the binding looks up.
        return R.layout.activity_returnrecord;
    }

    @Override
    public void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 642, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 642, new Class[0], Void.TYPE);
            return;
        }
        getBaseLayout().setTitle("消息中心");
        adapter=new MessageListAdapter(getContext());
        myListView.getListView().setBackgroundColor(getResources().getColor(R.color.dadada));
        myListView.setAdapter(adapter);
        // Refresh and load-more issue the same request. Which page is asked for depends only on
        // what getCurPage and getRows return at that moment.
        myListView.setListViewRefreshListener(new MyListView.onListViewRefreshListener() {
            @Override
            public void onRefresh() {
                if (PatchProxy.isSupport(new Object[0], MessageListActivity.this, changeQuickRedirect, false, 647, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], MessageListActivity.this, changeQuickRedirect, false, 647, new Class[0], Void.TYPE);
                } else {
                    mPresenter.getNetData(myListView.getCurPage(), myListView.getRows());
                }
            }
        });
        // The first page is requested here, once the adapter and the refresh listener are in
        // place.
        mPresenter.getNetData(myListView.getCurPage(), myListView.getRows());
        myListView.setOnLoadMoreListener(new MyListView.OnLoadMoreListener() {

            @Override
            public void onLoadMore() {
                if (PatchProxy.isSupport(new Object[0], MessageListActivity.this, changeQuickRedirect, false, 646, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], MessageListActivity.this, changeQuickRedirect, false, 646, new Class[0], Void.TYPE);
                } else {
                    mPresenter.getNetData(myListView.getCurPage(), myListView.getRows());
                }
            }
        });
    }

    @Override
    public void showList(int total, List<MessageBean.Message> messageList) {
        if (PatchProxy.isSupport(new Object[]{new Integer(total), messageList}, this, changeQuickRedirect, false, 643, new Class[]{Integer.TYPE, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(total), messageList}, this, changeQuickRedirect, false, 643, new Class[]{Integer.TYPE, List.class}, Void.TYPE);
            return;
        }
        myListView.setVisibility(View.VISIBLE);
        llNodata.setVisibility(View.GONE);
        // Visibility is switched back first, so a list that showed the no-data layout earlier
        // reappears when data arrives. The total and this page then go to MyListView.
        myListView.setOnNetSuccess(total, messageList);
    }

    @Override
    public void showEmpty() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 644, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 644, new Class[0], Void.TYPE);
        } else {
            myListView.setVisibility(View.GONE);
            llNodata.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void handleLoadingError() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 645, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 645, new Class[0], Void.TYPE);
        } else {
            // Re-running init sets the title again, builds a new adapter, registers both listeners
            // again and requests the current page.
            init();
        }
    }
}
