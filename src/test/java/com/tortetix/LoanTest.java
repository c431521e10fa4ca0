package com.tortetix;

import android.Manifest;
import android.content.Intent;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.webkit.WebView;
import android.widget.SeekBar;

import com.ralvetec.client.manager.MoxieSDK;
import com.tortetix.application.JsToWebview;
import com.tortetix.application.MyApplication;
import com.tortetix.ui.authority.AuthorityManager;
import com.tortetix.ui.MainActivity;
import com.tortetix.ui.authority.addbankcard.AddBankCardActivity;
import com.tortetix.ui.authority.mobiledirectory.MobileDirectoryActivity;
import com.tortetix.ui.authority.realname2.RealNameActivity2;
import com.tortetix.ui.other.login.LoginActivity;
import com.tortetix.ui.other.queryrate.QueryRateActivity;
import com.tortetix.ui.other.signcontract.SignContractActivity;
import com.tortetix.ui.other.webview.WebViewActivity;


import org.junit.Test;

import org.robolectric.Robolectric;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 8-10: Home data and slider, rate query, apply through the steps to the signed contract. */
public class LoanTest extends AppTest {
    /**
     * Signs up fresh in the tests that need a logged-in user; the number only needs to differ from
     * the ones the other test classes use.
     */
    private static final String PHONE = "13600000003";

    /**
     * Home is only loaded once the amount to return shows; 1030.00 is the minimum 1000 plus 3%, or
     * 30.
     */
    private void openHome() {
        device.launch(MainActivity.class, new Intent());
        device.runUntil(() -> device.text(R.id.tv_returnmoney).equals("1030.00"));
    }

    @Test
    public void homeShowsTheLimitsAndTheSliderGivesTheAmountToReturn() {
        // The other tests rely on this wait, since their home assertions would race the first
        // load.
        openHome();
        assertEquals("1000.0", device.text(R.id.tv_min));
        assertEquals("5000.0", device.text(R.id.tv_max));
        assertEquals("30天", device.text(R.id.tv_time));
        SeekBar slider = device.top().findViewById(R.id.seekbar_loanmoney);
        // 40 steps span 1000 to 5000, so each step is 100: progress 20 gives 1000 + 20 × 100 =
        // 3000, returned as 3000 × 1.03 = 3090.
        assertEquals(40, slider.getMax());
        slider.setProgress(20);
        assertEquals("3000.00", device.text(R.id.tv_money));
        assertEquals("3090.00", device.text(R.id.tv_returnmoney));
        // This label is the logged-out one; after sign-up the same button reads 立即申请.
        assertEquals("立即申请开户", device.text(R.id.bt_home));
    }

    @Test
    public void tappingABannerOpensItsPage() {
        openHome();
        View banner = ((LinearLayout) device.top().findViewById(R.id.ll_bannerview)).getChildAt(0);
        // A tap before the ViewPager and its adapter exist would hit nothing, so wait for both.
        device.runUntil(() -> ((android.view.ViewGroup) banner).getChildAt(0) instanceof android.support.v4.view.ViewPager
                && ((android.support.v4.view.ViewPager) ((android.view.ViewGroup) banner).getChildAt(0)).getAdapter() != null);
        long t = SystemClock.uptimeMillis();
        // DOWN and UP at the same point and time make a tap, not a swipe.
        banner.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        banner.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 20, 20, 0));
        device.run(50);
        assertTrue(device.top() instanceof WebViewActivity);
        assertEquals(device.backend.url("/pages/banner1"), device.top().getIntent().getStringExtra("data"));
    }

    @Test
    public void bannerDotsFollowThePagesWhenHomeComesBack() {
        openHome();
        android.view.ViewGroup banner = (android.view.ViewGroup) ((LinearLayout) device.top().findViewById(R.id.ll_bannerview)).getChildAt(0);
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) banner.getChildAt(0);
        android.view.ViewGroup dots = (android.view.ViewGroup) banner.getChildAt(1);
        // Page 1 has to be current before leaving, so the later check shows the dots were redrawn
        // for the restored page.
        device.runUntil(() -> pager.getAdapter() != null && pager.getCurrentItem() == 1);
        Object first = pager.getAdapter();
        device.click(R.id.tv_queryrate);
        device.top().finish();
        device.run(50);
        // A different adapter proves the banner was rebuilt when Home came back.
        device.runUntil(() -> pager.getAdapter() != first && pager.getCurrentItem() == 1);
        // The dot of the current page uses shape_circle_normal and the others shape_circle_gray.
        assertEquals(R.drawable.shape_circle_normal, shadowOf(dots.getChildAt(1).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.shape_circle_gray, shadowOf(dots.getChildAt(0).getBackground()).getCreatedFromResId());
    }

    @Test
    public void rateQueryGivesInterestAndTotals() {
        openHome();
        device.click(R.id.tv_queryrate);
        assertTrue(device.top() instanceof QueryRateActivity);
        assertEquals("借款期限(天)", device.text(R.id.tv_dataUnit));
        assertEquals("7", device.text(R.id.tv_loandate));
        ((SeekBar) device.top().findViewById(R.id.seekbar_loanmoney)).setProgress(10);
        assertEquals("2000.00", device.text(R.id.tv_loanmoney));
        assertEquals("14.00", device.text(R.id.tv_lx));
        assertEquals("2014.00", device.text(R.id.tv_totalmoney));
        assertEquals("100.00", device.text(R.id.tv_serviceAmt));
        ((SeekBar) device.top().findViewById(R.id.seekbar_loandate)).setProgress(23);
        assertEquals("30", device.text(R.id.tv_loandate));
        assertEquals("60.00", device.text(R.id.tv_lx));
        // A fresh screen starts at the minimum again: 1000 + 1000 × 0.1% × 7 = 1007.
        device.launch(QueryRateActivity.class, new Intent());
        assertEquals("借款期限(天)", device.text(R.id.tv_dataUnit));
        assertEquals("1007.00", device.text(R.id.tv_totalmoney));
    }

    @Test
    public void applyingLoggedOutOpensLogin() {
        openHome();
        device.click(R.id.bt_home);
        assertTrue(device.top() instanceof LoginActivity);
    }

    @Test
    public void everyStepDoneByItsScreenFromHomeLeadsToTheSignedContract() throws Exception {
        device.signUp(PHONE, "secret12");
        device.runUntil(() -> device.text(R.id.bt_home).equals("立即申请"));
        device.click(R.id.bt_home);
        RealNameActivity2 realName = (RealNameActivity2) device.top();
        // Four steps, walked below in order: real name, contacts, the web authorisation, the bank
        // card.
        assertEquals(4, MyApplication.stepList.size());
        for (int type = 1; type <= 3; type++) {
            // Hands the screen a picture for each of request codes 1 to 3 without going through a
            // picker.
            realName.onActivityResult(type, android.app.Activity.RESULT_OK, new Intent().setData(device.picture("p" + type)));
        }
        device.type(R.id.et_name, "张三");
        device.type(R.id.et_idcard, "110101199001011234");
        device.type(R.id.et_address, "北京");
        device.click(R.id.bt_commit);
        device.runUntil(() -> device.top() instanceof MobileDirectoryActivity);
        // Each step screen closes as it hands over to the next.
        assertTrue(realName.isFinishing());

        // The contacts screen needs both a provider and the permission before its commit goes on.
        Robolectric.setupContentProvider(AuthorityTest.Contacts.class, ContactsContract.AUTHORITY);
        shadowOf(Device.app()).grantPermissions(Manifest.permission.READ_CONTACTS);
        device.click(R.id.bt_commit);
        device.runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // MoxieSDK keeps this flag statically, so it is reset in finally to keep it out of later
        // tests.
        MoxieSDK.setAuthorised(true);
        try {
            device.tap(ShadowDialog.getLatestDialog().findViewById(R.id.bt_long));
            device.runUntil(() -> device.top() instanceof WebViewActivity);
        } finally {
            MoxieSDK.setAuthorised(false);
        }
        WebView webView = device.top().findViewById(R.id.tbswebview);
        // The bridge is registered asynchronously; calling it earlier would find nothing.
        device.runUntil(() -> shadowOf(webView).getJavascriptInterface("youdai") != null);
        device.post("/pages/zmauth/done"); // what the page's button sends before it calls the bridge
        ((JsToWebview) shadowOf(webView).getJavascriptInterface("youdai")).authSuccess();
        device.runUntil(() -> device.top() instanceof AddBankCardActivity);

        device.pick(R.id.rl_bank, 0);
        device.type(R.id.et_bank_number, "6222020000001234567");
        device.pick(R.id.rl_provinceInfo, 0);
        device.pick(R.id.rl_cityInfo, 0);
        device.type(R.id.et_areaBankName, "科技园支行");
        device.click(R.id.bt_add);
        device.runUntil(() -> device.top() instanceof SignContractActivity);
        // The contract opens at the top limit, 5000.
        device.runUntil(() -> device.text(R.id.tv_loanAmount).equals("5000.00元"));
        device.click(R.id.bt_signcontract);
        device.runUntil(() -> device.top() instanceof MainActivity && device.text(R.id.bt_home).equals("审核中"));
    }

    @Test
    public void theLastStepDoneOpensTheContractOnce() {
        device.signUp(PHONE, "secret12");
        device.launch(MainActivity.class, new Intent());
        // Emptying stepList leaves no step after the one started here, so finishing it must go
        // straight to the contract.
        MyApplication.stepList.clear();
        AuthorityManager.startAuthority(device.top(), 50, false);
        device.run(50);
        WebView webView = device.top().findViewById(R.id.tbswebview);
        device.runUntil(() -> shadowOf(webView).getJavascriptInterface("youdai") != null);
        ((JsToWebview) shadowOf(webView).getJavascriptInterface("youdai")).authSuccess();
        device.run(50);
        assertTrue(device.top() instanceof SignContractActivity);
        // Finishing the contract lands on Main, so only one contract screen was opened.
        device.top().finish();
        device.run(50);
        assertTrue(device.top() instanceof MainActivity);
    }

    @Test
    public void withEveryStepDoneTheContractIsSignedAndSubmitted() throws Exception {
        device.signUp(PHONE, "secret12");
        device.authoriseAll();
        // Restart and launch from the launcher so the loan state comes from the backend, not from
        // memory.
        device.restart();
        device.launcher();
        device.runUntil(() -> device.top() instanceof MainActivity && device.text(R.id.bt_home).equals("立即申请"));
        device.click(R.id.bt_home);
        assertTrue(device.top() instanceof SignContractActivity);
        device.runUntil(() -> device.text(R.id.tv_loanAmount).equals("5000.00元"));
        assertEquals("30天", device.text(R.id.tv_loanDate));
        assertEquals("100.00元", device.text(R.id.tv_fee));
        device.click(R.id.ll_loanAmount);
        PopupWindow popup = shadowOf(Device.app()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // Confirming without moving the picker keeps the amount at 5000.
        device.tap(popup.getContentView().findViewById(R.id.tv_ensure));
        assertEquals("5000.00元", device.text(R.id.tv_loanAmount));
        device.click(R.id.bt_signcontract);
        toast("签约成功");
        device.runUntil(() -> device.top() instanceof MainActivity && device.text(R.id.bt_home).equals("审核中"));

        // Once under review, Home only toasts and a second signing is refused.
        device.click(R.id.bt_home);
        assertEquals("借款审核中，请耐心等待", ShadowToast.getTextOfLatestToast());
        device.launch(SignContractActivity.class, new Intent());
        device.runUntil(() -> device.text(R.id.tv_loanAmount).equals("5000.00元"));
        device.click(R.id.bt_signcontract);
        toast("您的申请正在审核中");
    }

    @Test
    public void aRejectedLoanIsAppliedForAgainAfterThePrompt() throws Exception {
        device.signUp(PHONE, "secret12");
        device.authoriseAll();
        // Submits and rejects through the backend directly to reach the rejected state without the
        // screens.
        device.post("/app/v1/auth/borrow/submitBorrow", "amount", "3000.00", "productId", "1");
        device.post("/app/v1/auth/test/testReject");
        device.restart();
        device.launcher();
        device.runUntil(() -> device.top() instanceof MainActivity && device.text(R.id.bt_home).equals("重新申请"));
        device.click(R.id.bt_home);
        // bt_right confirms the prompt before the contract opens again.
        device.tap(ShadowDialog.getLatestDialog().findViewById(R.id.bt_right));
        assertTrue(device.top() instanceof SignContractActivity);
    }

    @Test
    public void pullToRefreshReloadsTheLoanState() throws Exception {
        device.signUp(PHONE, "secret12");
        device.runUntil(() -> device.text(R.id.bt_home).equals("立即申请"));
        device.authoriseAll();
        device.launch(SignContractActivity.class, new Intent());
        device.runUntil(() -> device.text(R.id.tv_loanAmount).equals("5000.00元"));
        device.click(R.id.bt_signcontract);
        toast("签约成功");
        device.run(100);
        SwipeRefreshLayout sw = device.top().findViewById(R.id.sw);
        // No pull gesture is simulated, so the listener is read from the support library's private
        // mListener field and called; a rename of that field breaks this.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(sw)).onRefresh();
        // Also waiting for isRefreshing to clear shows the spinner is stopped once the reload
        // ends.
        device.runUntil(() -> device.text(R.id.bt_home).equals("审核中") && !sw.isRefreshing());
    }
}
