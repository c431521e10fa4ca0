/*
 * Home screen fragment showing a banner carousel, the allowed loan range on a seek bar, and a
 * chosen amount with its repayment. The presenter does the loading: onStart and each swipe refresh
 * ask it for banners and rate data, and it calls back showBanner, setRateInfo and
 * showMoneyAndReturnMoney. Seek bar moves, banner taps and both click targets go to the presenter.
 */
package com.tortetix.ui.home;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meituan.robust.patch.annotaion.Modify;
import com.tortetix.R;
import com.tortetix.adapter.BannerAdapter;
import com.tortetix.application.MyApplication;
import com.tortetix.bean.BannerBean;
import com.tortetix.bean.RateBean;
import com.tortetix.mvp.MVPBaseFragment;
import com.tortetix.util.StringUtils;
import com.tortetix.view.MySeekBar;
import com.tortetix.view.bannerView.BannerView;

import java.util.ArrayList;

public class HomeFragment extends MVPBaseFragment<HomeContract.View, HomePresenter> implements HomeContract.View {


    @BindView(R.id.ll_bannerview)
    LinearLayout llBannerview;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.seekbar_loanmoney)
    MySeekBar seekbarLoanmoney;
    @BindView(R.id.tv_min)
    TextView tvMin;
    @BindView(R.id.tv_max)
    TextView tvMax;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_returnmoney)
    TextView tvReturnmoney;
    @BindView(R.id.bt_home)
    Button btHome;
    @BindView(R.id.sw)
    SwipeRefreshLayout sw;
    /**
     * First child of llBannerview, cast in init, so that child must be a BannerView.
     */
    private BannerView bannerView;
    private RateBean rateBean;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void init() {
        getBaseLayout().setTitle(getString(R.string.app_name));
        getBaseLayout().setLeftPic(null);
        // The presenter itself listens to seek bar progress changes.
        seekbarLoanmoney.setOnProgressChangeListener(mPresenter);
        bannerView = (BannerView) llBannerview.getChildAt(0);
        // A pull-to-refresh reloads the same two data sets as onStart; the spinner is switched off
        // only through setRefreshingState.
        sw.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.getBannerList();
                mPresenter.getRateData();
            }
        });
        sw.setColorSchemeResources(R.color.textColor);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The button label is replaced here only when logged out; otherwise it keeps whatever was
        // set before.
        if (!MyApplication.isLogin) {
            setButtonText("立即申请开户");
        }
        // Runs on every start, so returning to this screen refetches banners and rates.
        mPresenter.getBannerList();
        mPresenter.getRateData();
    }

    @Override
    public void showBanner(BannerBean bannerBean) {
        // A null or empty list returns early and leaves any earlier banner showing.
        if (bannerBean.object == null || bannerBean.object.size() == 0) {
            return;
        }
        ArrayList<String> imageurlList = new ArrayList<>();
        for (int i = 0; i < bannerBean.object.size(); i++) {
            imageurlList.add(bannerBean.object.get(i).imageUrl);
        }
        // A fresh adapter is built on each call with the image URLs in list order, and banner taps
        // go to the presenter.
        BannerAdapter bannerAdapter = new BannerAdapter(getContext(), imageurlList);
        bannerView.setAdapter(bannerAdapter);
        bannerView.startAutoScroll();
        bannerView.setOnBannerClickListener(mPresenter);
    }

    @Override
    public void showLoanData() {

    }

    @Override
    public void setRateInfo(RateBean rateBean) {
        this.rateBean = rateBean;
        tvMax.setText(rateBean.getObject().getMaxAmount() + "");
        tvMin.setText(rateBean.getObject().getMinAmount() + "");
        // Each seek bar step stands for 100 units above the minimum: min 500 and max 3000 give
        // (3000-500)/100 = 25 steps, and a range of 2550 truncates 25.5 to 25.
        seekbarLoanmoney.setMax((int) ((rateBean.getObject().getMaxAmount() - rateBean.getObject().getMinAmount()) / 100.0));
        // The period suffix depends on an exact match with "DAY"; any other unit gets the second
        // suffix.
        tvTime.setText(rateBean.getObject().getMaxPeriod() + (rateBean.getObject().getPeriodUnit().equals("DAY") ? "天" : "月"));
    }

    @Override
    public void showMoneyAndReturnMoney(double money, double returnMoney) {
        tvMoney.setText(StringUtils.formatMoney(money));
        tvReturnmoney.setText(StringUtils.formatMoney(returnMoney));
    }

    @Override
    public void setRefreshingState(boolean refreshing) {
        sw.setRefreshing(refreshing);
    }

    @Override
    public void setButtonText(String text) {
        btHome.setText(text);
    }

    @Override
    public SwipeRefreshLayout getSw() {
        return sw;
    }

    /**
     * Both ids land here; any other id is ignored.
     */
    @OnClick({R.id.tv_queryrate, R.id.bt_home})
    @Modify
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_queryrate:
                mPresenter.startQueryRateAct();
                break;
            case R.id.bt_home:
                mPresenter.getStep();
                break;
            default:
                break;
        }
    }


}
