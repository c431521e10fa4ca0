package com.tortetix.ui.home;

import android.app.Activity;
import android.content.Intent;

import com.tortetix.application.MyApplication;
import com.tortetix.bean.AuthorityDataBean;
import com.tortetix.bean.BannerBean;
import com.tortetix.bean.HomeMessage;
import com.tortetix.bean.RateBean;
import com.tortetix.mvp.BasePresenterImpl;
import com.tortetix.ui.authority.AuthorityManager;
import com.tortetix.ui.mainmine.loanrecord.LoanRecordActivity;
import com.tortetix.ui.other.login.LoginActivity;
import com.tortetix.ui.other.queryrate.QueryRateActivity;
import com.tortetix.ui.other.signcontract.SignContractActivity;
import com.tortetix.ui.other.webview.WebViewActivity;
import com.tortetix.util.ActivityUtils;
import com.tortetix.util.HttpCallback;
import com.tortetix.util.MyAlertDialog;
import com.tortetix.util.StringUtils;
import com.tortetix.util.ToastUtils;
import com.tortetix.view.MySeekBar;
import com.tortetix.view.bannerView.BannerView;
import com.zhy.http.okhttp.OkHttpUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * 首页：轮播图、额度与费率、借款金额滑块，按登录和借款状态进行申请
 */
public class HomePresenter extends BasePresenterImpl<HomeContract.View> implements HomeContract.Presenter,
        MySeekBar.OnProgressChangeListener, BannerView.OnBannerClickListener {
    private BannerBean bannerBean;
    private RateBean rateBean;

    @Override
    public void attachView(HomeContract.View view) {
        super.attachView(view);
        // Registered while a view is attached, so onHomeMessage can reach this presenter only
        // between attach and detach.
        EventBus.getDefault().register(this);
    }

    @Override
    public void detachView() {
        // Unregistered before the base class detaches the view, so no HomeMessage arrives after
        // mView is gone.
        EventBus.getDefault().unregister(this);
        super.detachView();
    }

    @Override
    public void getBannerList() {
        OkHttpUtils.post().tag(getTag()).url("https://api.lender.example/app/v1/anon/banner/getBannerList")
                .build().execute(new HttpCallback<BannerBean>(false) {
            @Override
            public void onSuccess(BannerBean response, int id) {
                // Only code 1 replaces bannerBean. A failed or non-1 response keeps the previous
                // list, so banner clicks still match the banners last shown.
                if (response.code == 1) {
                    bannerBean = response;
                    mView.showBanner(response);
                }
            }

            @Override
            public void onFail(Call call, Exception e, int id) {
            }
        });
    }

    @Override
    public void getRateData() {
        OkHttpUtils.post().tag(getTag()).url("https://api.lender.example/app/v1/anon/product/getRate")
                .build().execute(new HttpCallback<RateBean>(false) {
            @Override
            public void onSuccess(RateBean response, int id) {
                // The refresh indicator stops on every answer, whatever its code.
                mView.setRefreshingState(false);
                // rateBean is only ever set here and always has a non-null object, which getStep
                // and onProgressChange rely on.
                if (response.code == 1 && response.getObject() != null) {
                    rateBean = response;
                    mView.setRateInfo(response);
                    // Recomputes the displayed amounts for progress 0, the minimum amount, with
                    // the new rates.
                    onProgressChange(0);
                    // The button text follows the loan status only when logged in. Otherwise the
                    // view keeps whatever text it had.
                    if (MyApplication.isLogin) {
                        mView.setButtonText(getStatusText(response.getObject().getStatus()));
                    }
                } else {
                    showToastMsg(response.message);
                }
            }

            @Override
            public void onFail(Call call, Exception e, int id) {
                mView.setRefreshingState(false);
                ToastUtils.showNetErrorToast(mView.getContext());
            }
        });
    }

    /**
     * 借款状态随费率数据一起返回
     */
    @Override
    public void getLoanData() {
        getRateData();
    }

    @Override
    public String getStatusText(String statusPlus) {
        if ("AUDITING".equals(statusPlus)) {
            return "审核中";
        } else if ("REJECTED".equals(statusPlus)) {
            return "重新申请";
        } else if ("UNREPAID".equals(statusPlus) || "OVERDUE".equals(statusPlus)) {
            return "立即还款";
        }
        return "立即申请";
    }

    /**
     * 金额 = 最低额度 + 100 × 进度；应还 = 金额 + 金额 × (费率 - 1) × 期限，按天计时再 /30
     */
    @Override
    public void onProgressChange(int progress) {
        // Slider moves before the rate data arrives change nothing on screen.
        if (rateBean == null) {
            return;
        }
        RateBean.ObjectBean object = rateBean.getObject();
        // Each slider step is 100. Example: min 1000 and progress 5 give 1500. With rate 1.01 and
        // maxPeriod 30 days, interest is 1500 × 0.01 × 30 / 30 = 15, so the amount due is 1515.
        double money = object.getMinAmount() + progress * 100;
        double interest = money * (object.getRate() - 1) * object.getMaxPeriod();
        if ("DAY".equals(object.getPeriodUnit())) {
            interest = interest / 30;
        }
        mView.showMoneyAndReturnMoney(money, money + interest);
    }

    @Override
    public void onBannerClick(int position) {
        if (bannerBean != null && position < bannerBean.object.size()
                && StringUtils.isNotEmpty(bannerBean.object.get(position).htmlUrl)) {
            ActivityUtils.startActivityForData(mView.getContext(), WebViewActivity.class, bannerBean.object.get(position).htmlUrl);
        }
    }

    @Override
    public void startQueryRateAct() {
        if (rateBean == null) {
            return;
        }
        mView.getContext().startActivity(new Intent(mView.getContext(), QueryRateActivity.class)
                .putExtra("Serializable", rateBean.getObject()));
    }

    /**
     * 申请：未登录去登录；审核中提示；被拒确认后重新申请；待还款去借款记录；否则依次完成未做的授权，最后签约
     */
    @Override
    public void getStep() {
        if (!MyApplication.isLogin) {
            ActivityUtils.startActivity(mView.getContext(), LoginActivity.class);
            return;
        }
        // With no rate data yet, status is null and the user goes straight into the authorization
        // steps.
        String status = rateBean == null ? null : rateBean.getObject().getStatus();
        if ("AUDITING".equals(status)) {
            showToastMsg("借款审核中，请耐心等待");
        } else if ("REJECTED".equals(status)) {
            reApplyConfirm();
        } else if ("UNREPAID".equals(status) || "OVERDUE".equals(status)) {
            ActivityUtils.startActivity(mView.getContext(), LoanRecordActivity.class);
        } else {
            startSteps();
        }
    }

    @Override
    public void reApplyConfirm() {
        // Requires the view's context to be an Activity, or the cast throws.
        final MyAlertDialog dialog = new MyAlertDialog((Activity) mView.getContext(), MyAlertDialog.DOUBULEBUTTON);
        dialog.setTitleText("提示").setContentText("上次申请未通过，是否重新申请？")
                .setLeftButtonText("取消").setRightButtonText("重新申请")
                .setLeftButtonClickListener(new MyAlertDialog.LeftButtonListener() {
                    @Override
                    public void onClick() {
                        dialog.dismiss();
                    }
                })
                .setRightButtonClickListener(new MyAlertDialog.RightButtonListener() {
                    @Override
                    public void onClick() {
                        dialog.dismiss();
                        startSteps();
                    }
                }).show();
    }

    private void startSteps() {
        ArrayList<AuthorityDataBean> steps = new ArrayList<>();
        // Keeps the order of authorOrder and skips steps already in hasAuthor. A null hasAuthor
        // counts as none done. A null authorOrder leaves no steps, which leads straight to
        // signing.
        if (MyApplication.userInfo.getAuthorOrder() != null) {
            for (Integer step : MyApplication.userInfo.getAuthorOrder()) {
                if (MyApplication.userInfo.getHasAuthor() == null || !MyApplication.userInfo.getHasAuthor().contains(step)) {
                    steps.add(AuthorityManager.getAuthorityBean(step));
                }
            }
        }
        // Must be set before startNextStep, because AuthorityManager walks this shared list.
        MyApplication.stepList = steps;
        if (steps.isEmpty()) {
            ActivityUtils.startActivity(mView.getContext(), SignContractActivity.class);
        } else {
            AuthorityManager.startNextStep((Activity) mView.getContext());
        }
    }

    /**
     * 所有授权完成后去签约；有多个首页时只打开一次
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onHomeMessage(HomeMessage message) {
        // The mView check drops the event for a presenter whose view is already detached.
        if (message.code == HomeMessage.COMPLETE_EVENT && mView != null) {
            ActivityUtils.startActivity(mView.getContext(), SignContractActivity.class);
            // Stops delivery to the remaining subscribers so only one home page opens the sign
            // page. This is allowed only in POSTING mode, on the posting thread.
            EventBus.getDefault().cancelEventDelivery(message);
        }
    }
}
