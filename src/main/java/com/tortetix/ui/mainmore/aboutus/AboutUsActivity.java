/*
 * Shows company information: init sets the title and asks the presenter for data, and showInfo
 * fills the intro text and, when the server sends key/value entries, a RecyclerView of them.
 */
package com.tortetix.ui.mainmore.aboutus;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.tortetix.R;
import com.tortetix.bean.AboutBean;
import com.tortetix.mvp.MVPBaseActivity;

public class AboutUsActivity extends MVPBaseActivity<AboutUsContract.View, AboutUsPresenter> implements AboutUsContract.View {

    @BindView(R.id.rv)
    RecyclerView recyclerView;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    private AboutBean.ObjectBean bean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_aboutus;
    }

    @Override
    public void init() {
        getBaseLayout().setTitle("关于我们");
        mPresenter.getData();


        // The layout manager is set in init so the list can display once showInfo attaches an
        // adapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void showInfo(AboutBean.ObjectBean bean) {
        this.bean=bean;
        // The server may leave out the object part; there is nothing to show then.
        if (bean == null) {
            return;
        }
        tvInfo.setText(bean.getJieshao());

        // With no entries the adapter is not replaced, so after a retry any earlier list stays on
        // screen.
        if(bean.getAboutUs()==null||bean.getAboutUs().size()==0){

            return;
        }

        AboutUsAdapter aboutUsAdapter=new AboutUsAdapter(bean.getAboutUs());
        recyclerView.setAdapter(aboutUsAdapter);


    }
	
	@Override
    public void handleLoadingError() {
        init();
    }






}
