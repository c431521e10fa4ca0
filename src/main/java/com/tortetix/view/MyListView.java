package com.tortetix.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

import com.tortetix.adapter.BaseXutilsAdapter;

import java.util.List;

/**
 * 下拉刷新、上拉加载的分页列表：第一页替换数据，之后的页追加，条数达到总数后不再加载
 */
public class MyListView extends SwipeRefreshLayout {
    private final ListView listView;
    private BaseXutilsAdapter adapter;
    /**
     * Pages are 1-based. rows is the fixed page size of 10 that callers read through getRows.
     */
    private int curPage = 1;
    private int rows = 10;
    /**
     * Starts false, so no load-more happens before the first page has arrived.
     */
    private boolean hasMore;
    private boolean loading;
    private onListViewRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;

    public interface onListViewRefreshListener {
        void onRefresh();
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public MyListView(Context context) {
        this(context, null);
    }

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        listView = new ListView(context);
        addView(listView);
        setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 makes the next result replace the list. With no listener,
                // the spinner is simply stopped.
                curPage = 1;
                if (refreshListener != null) {
                    // Blocks loadMore while the refresh request is running.
                    loading = true;
                    refreshListener.onRefresh();
                } else {
                    setRefreshing(false);
                }
            }
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Fires on every scroll callback while the last item is visible. hasMore and
                // loading keep this to one request per page.
                if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
                    loadMore();
                }
            }
        });
    }

    public ListView getListView() {
        return listView;
    }

    public void setAdapter(BaseXutilsAdapter adapter) {
        this.adapter = adapter;
        listView.setAdapter(adapter);
    }

    public void setListViewRefreshListener(onListViewRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public int getCurPage() {
        return curPage;
    }

    public int getRows() {
        return rows;
    }

    /**
     * 一页数据到达；total为总条数
     */
    public void setOnNetSuccess(int total, List<?> pageData) {
        // setAdapter must have been called before the first result.
        if (curPage == 1) {
            adapter.setData(pageData);
        } else {
            adapter.addData(pageData);
        }
        // Stops once the list reaches total or an empty page arrives. Example: total 25 with rows
        // 10 stops after page 3, at 25 items. The empty-page check ends loading even if total is
        // larger than the real count.
        hasMore = adapter.getCount() < total && !pageData.isEmpty();
        loading = false;
        setRefreshing(false);
    }

    /**
     * 还有下一页时请求下一页
     */
    public void loadMore() {
        if (hasMore && !loading && loadMoreListener != null) {
            loading = true;
            // Incremented before the callback so the listener reads the page to fetch through
            // getCurPage.
            curPage++;
            loadMoreListener.onLoadMore();
        }
    }
}
