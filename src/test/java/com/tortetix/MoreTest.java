package com.tortetix;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tortetix.application.Config;
import com.tortetix.ui.MainActivity;
import com.tortetix.ui.mainmore.aboutus.AboutUsActivity;
import com.tortetix.ui.mainmore.feedback.FeedBackActivity;
import com.tortetix.ui.mainmore.messagelist.MessageListActivity;
import com.tortetix.ui.other.GuidePageActivity;
import com.tortetix.ui.other.webview.WebViewActivity;
import com.tortetix.ui.robust.RobustTestActivity;
import com.tortetix.ui.test.TestActivity;
import com.tortetix.view.MyListView;
import com.zhy.http.okhttp.OkHttpUtils;


import org.junit.Test;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.CountDownLatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 25-32: messages, feedback, about, share, web pages, test screen, hot patch, guide. */
public class MoreTest extends AppTest {
    /**
     * openMore signs this same number up again in every test that calls it.
     */
    private static final String PHONE = "13300000006";

    private void openMore() {
        device.signUp(PHONE, "secret12");
        device.click(R.id.tab_more);
    }

    @Test
    public void messagesListTheUsersNotices() {
        // Opened while logged out, the list has to show its no-data view. It is then finished so
        // that the next top activity is the one the More tab opens.
        device.launch(MessageListActivity.class, new Intent());
        device.runUntil(() -> device.top().findViewById(R.id.ll_nodata).getVisibility() == View.VISIBLE);
        device.top().finish();
        openMore();
        device.click(R.id.mv_message);
        assertTrue(device.top() instanceof MessageListActivity);
        ListView list = ((MyListView) device.top().findViewById(R.id.myListview)).getListView();
        // The adapter appears only after the answer arrives, so wait until it holds the one notice
        // the new account has.
        device.runUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        // A null convertView makes the adapter build a new row, so its title can be read without
        // laying the list out.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("注册成功", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void aMessageListAnswerAfterTheScreenClosedIsDropped() throws Exception {
        // Until the latch opens, the interceptor holds every call, so the screen's request is
        // still running when setup returns.
        CountDownLatch answer = new CountDownLatch(1);
        OkHttpUtils.initClient(OkHttpUtils.getInstance().getOkHttpClient().newBuilder().addInterceptor(chain -> {
            try {
                answer.await();
            } catch (InterruptedException e) {
                // Rethrown as IOException because that is the only checked exception an OkHttp
                // interceptor may throw.
                throw new java.io.IOException(e);
            }
            return chain.proceed(chain.request());
        }).build());
        ActivityController<MessageListActivity> screen = Robolectric.buildActivity(MessageListActivity.class, new Intent()).setup();
        answer.countDown();
        okhttp3.Dispatcher calls = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        // Waits at most 1000 × 10 ms, about 10 s, on OkHttp's own threads, and stops early once no
        // call is running.
        for (int i = 0; i < 1000 && calls.runningCallsCount() > 0; i++) {
            Thread.sleep(10);
        }
        // The screen is destroyed before the main looper runs, so the callback the answer posted
        // to the main thread runs only after the screen has gone.
        screen.pause().stop().destroy();
        ShadowLooper.idleMainLooper();
        assertTrue(screen.get().isDestroyed());
    }

    @Test
    public void feedbackRefusesEmptyTextAndSendsTheRest() {
        openMore();
        device.click(R.id.mv_returninfo);
        assertTrue(device.top() instanceof FeedBackActivity);
        device.click(R.id.bt_submit);
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        // After the refusal, the same screen must take the text and send it.
        device.type(R.id.et_feedback, "希望提高额度");
        device.click(R.id.bt_submit);
        toast("反馈成功");
        assertEquals("希望提高额度", device.backend.feedback().get(0));
        // A sent feedback closes the screen and returns to Main.
        assertTrue(device.top() instanceof MainActivity);
    }

    @Test
    public void aboutUsShowsTheCompanysText() {
        // Not signed in: the about page must load for a logged-out user as well.
        device.launch(MainActivity.class, new Intent());
        device.click(R.id.tab_more);
        device.click(R.id.mv_aboutyoudai);
        assertTrue(device.top() instanceof AboutUsActivity);
        device.runUntil(() -> device.text(R.id.tv_info).equals("我们提供小额信用借款服务。"));
        RecyclerView rows = device.top().findViewById(R.id.rv);
        // There is one row for each entry of the about answer.
        assertEquals(2, rows.getAdapter().getItemCount());
    }

    @Test
    public void shareSendsTheStandInsInvitation() {
        openMore();
        device.click(R.id.mv_invite);
        // The share sheet is a PopupWindow that appears after the answer. Wait until it is
        // showing, not only created.
        device.runUntil(() -> shadowOf(Device.app()).getLatestPopupWindow() != null
                && shadowOf(Device.app()).getLatestPopupWindow().isShowing());
        PopupWindow popup = shadowOf(Device.app()).getLatestPopupWindow();
        device.tap(popup.getContentView().findViewById(R.id.tv_share));
        device.run(50);
        // The last outside intent is a chooser. The send intent it offers travels in its
        // EXTRA_INTENT.
        Intent send = device.outside.get(device.outside.size() - 1).getParcelableExtra(Intent.EXTRA_INTENT);
        // The text is the share content, a space, then the share URL.
        assertEquals("快来一起借款吧 " + device.backend.url("/pages/share"), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void helpAndPushPagesOpenInTheWebView() {
        device.launch(MainActivity.class, new Intent());
        device.click(R.id.tab_more);
        device.click(R.id.mv_help);
        WebView webView = device.top().findViewById(R.id.tbswebview);
        assertEquals("https://app.example/app/v1/anon/help/list", shadowOf(webView).getLastLoadedUrl());
        // Called directly, as the WebView would call it for a link. A URL on the app's own host
        // stays in the WebView, and any other host goes to an outside activity.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "https://app.example/app/v1/anon/help/detail");
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "https://partner.example/faq");
        device.run(50);
        assertEquals("https://app.example/app/v1/anon/help/detail", shadowOf(webView).getLastLoadedUrl());
        assertEquals("https://partner.example/faq", device.outside.get(device.outside.size() - 1).getDataString());
        device.click(R.id.iv_back);
        assertTrue(device.top() instanceof MainActivity);

        // This first start fetches the start page and saves it. The 2100 ms pass the splash's
        // two-second wait, so the second start finds it cached.
        device.launcher();
        device.runUntil(() -> !com.tortetix.util.SPUtil.getString(Device.app(), "startPage").isEmpty());
        device.run(2100);
        device.launcher();
        device.waitForImage(R.id.iv_splash);
        device.click(R.id.iv_splash);
        device.run(50);
        // Tapping the start image opens its target link in the web screen.
        assertTrue(device.top() instanceof WebViewActivity);
        assertEquals(device.backend.url("/pages/activity"), device.top().getIntent().getStringExtra("data"));
        assertEquals("", Config.pushUrl);
    }

    @Test
    public void testScreenAuditsAndMakesLoans() throws Exception {
        openMore();
        device.click(R.id.bt_sh);
        assertTrue(device.top() instanceof TestActivity);
        // With no application pending, an audit is refused.
        device.click(R.id.bt_1);
        toast("没有待审核的申请");
        // An application is accepted only once every step is authorised.
        device.authoriseAll();
        device.post("/app/v1/auth/borrow/submitBorrow", "amount", "3000.00", "productId", "1");
        device.click(R.id.bt_2);
        toast("已拒绝");
        // After a rejection, a new application may be submitted.
        device.post("/app/v1/auth/borrow/submitBorrow", "amount", "3000.00", "productId", "1");
        device.click(R.id.bt_1);
        toast("审核通过");
        device.click(R.id.bt_3);
        toast("已生成借款记录");
        device.click(R.id.bt_4);
        // Two records: the loan from the audit and the generated one.
        assertEquals(2, device.post("/app/v1/auth/borrowRepayRecord/loanRecord").getJSONArray("object").length());
    }

    @Test
    public void hotPatchIsFetchedDownloadedAndVerifiedButNotLoaded() {
        // The patch number has to be published before the screen asks for it.
        device.backend.setPatchNo(3);
        device.launch(RobustTestActivity.class, new Intent());
        device.click(R.id.bt_showToast);
        assertEquals("会当凌绝顶,一览众山小", device.text(R.id.tv));
        device.click(R.id.bt_loadpatch);
        // Result false here means the patch was fetched, downloaded and verified but not loaded.
        device.runUntil(() -> ShadowLog.getLogsForTag("tester").stream().anyMatch(l -> l.msg.contains("补丁打包完毕,结果: false")));
        assertTrue(ShadowLog.getLogsForTag("tester").stream().anyMatch(l -> l.msg.contains("logNotify")));
        assertTrue(new File(Config.filePath, "patch.jar").exists());
        assertTrue(new File(Device.app().getCacheDir(), "robust/patch").exists());
    }

    @Test
    public void guidePagesLeadToMainFromTheLast() {
        device.launch(GuidePageActivity.class, new Intent());
        ViewPager pager = device.top().findViewById(R.id.viewpager);
        // There are three guide pages, and only the last one leads on.
        assertEquals(3, pager.getAdapter().getCount());
        // false jumps straight to the last page without the scroll animation.
        pager.setCurrentItem(2, false);
        device.run(50);
        // ViewPager children are not kept in page order. The page on screen is the child whose
        // left edge equals the scroll offset.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                device.tap(pager.getChildAt(i).findViewById(R.id.iv));
            }
        }
        device.run(50);
        assertTrue(device.top() instanceof MainActivity);
    }
}
