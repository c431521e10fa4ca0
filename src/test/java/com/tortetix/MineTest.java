package com.tortetix;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.tortetix.ui.MainActivity;
import com.tortetix.ui.mainmine.loanrecord.LoanRecordActivity;
import com.tortetix.ui.mainmine.rechargellist.RechargeLlistActivity;
import com.tortetix.ui.mainmine.repay.RepayActivity;
import com.tortetix.ui.mainmine.returnrecord.ReturnRecordActivity;
import com.tortetix.ui.other.login.LoginActivity;
import com.tortetix.ui.other.webview.WebViewActivity;
import com.yintong.secure.service.PayService;

import org.junit.After;

import org.junit.Test;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 20-24: the Mine tab, loan, repayment and recharge records, repay. */
public class MineTest extends AppTest {
    private static final String PHONE = "13400000005";

    @After
    public void tearDown() throws Exception {
        // PayService keeps the paid flag statically; resetting it keeps one test's payment out of
        // the next.
        PayService.setPaid(false);
    }

    /** the text of the alert dialog on screen, if one is */
    private String dialogText() {
        // Returns "" when no dialog shows or it has no tv_content1, so waits comparing text never
        // hit null.
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        TextView text = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(R.id.tv_content1);
        return text == null ? "" : text.getText().toString();
    }

    /** the texts of the first row of the list on screen */
    private String firstRow() {
        ListView list = ((com.tortetix.view.MyListView) device.top().findViewById(R.id.myListview)).getListView();
        // Waits for at least one row; an empty or unset adapter would fail on getView.
        device.runUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        // Built through the adapter with no recycled view so it doesn't depend on layout having
        // run.
        View row = list.getAdapter().getView(0, null, list);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < ((ViewGroup) row).getChildCount(); i++) {
            if (((ViewGroup) row).getChildAt(i).getVisibility() == View.VISIBLE) {
                // Hidden children are skipped; each visible one is read as a TextView and ended
                // with '|'.
                sb.append(((TextView) ((ViewGroup) row).getChildAt(i)).getText()).append('|');
            }
        }
        return sb.toString();
    }

    @Test
    public void mineShowsTheSummaryAndLoggedOutOpensLogin() throws Exception {
        device.launch(MainActivity.class, new Intent());
        device.click(R.id.tab_mine);
        // Loan records need a login, while the help centre opens without one.
        device.click(R.id.mv_loanRecord);
        assertTrue(device.top() instanceof LoginActivity);
        device.top().finish();
        device.run(50);
        device.click(R.id.mv_helpcenter);
        assertTrue(device.top() instanceof WebViewActivity);

        device.signUp(PHONE, "secret12");
        device.makeLoan();
        device.click(R.id.tab_mine);
        View mine = null;
        // Home also has tv_returnmoney and tv_money, so the Mine fragment's own view is searched.
        for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) device.top()).getSupportFragmentManager().getFragments()) {
            if (f instanceof com.tortetix.ui.mainmine.mine.MineFragment) {
                mine = f.getView();
            }
        }
        TextView due = mine.findViewById(R.id.tv_returnmoney);
        // The 1000 loan from makeLoan is due as 1000 × 1.03 = 1030.00.
        device.runUntil(() -> due.getText().toString().equals("1030.00"));
        assertEquals("5000.00", ((TextView) mine.findViewById(R.id.tv_money)).getText().toString());
        assertEquals("月费率3.00%起", ((TextView) mine.findViewById(R.id.tv_rateinfo)).getText().toString());
    }

    @Test
    public void loanRecordsShowRowsTheContractAndTheRepayEntry() throws Exception {
        device.signUp(PHONE, "secret12");
        // The backend being down shows the error view, and reload after it is back shows no data.
        device.backend.setDown(true);
        device.launch(LoanRecordActivity.class, new Intent());
        device.runUntil(() -> device.top().findViewById(R.id.ll_error).isShown());
        device.backend.setDown(false);
        device.click(R.id.tv_reload);
        device.runUntil(() -> device.top().findViewById(R.id.ll_nodata).isShown());
        device.top().finish();
        device.run(50);
        device.makeLoan();
        device.launch(LoanRecordActivity.class, new Intent());
        String row = firstRow();
        assertTrue(row, row.contains("借款金额：1000.00元") && row.contains("还款中"));
        ListView list = ((com.tortetix.view.MyListView) device.top().findViewById(R.id.myListview)).getListView();
        device.tap(list.getChildAt(0).findViewById(R.id.tv_no));
        device.run(50);
        assertTrue(device.top() instanceof WebViewActivity);
        WebView webView = device.top().findViewById(R.id.tbswebview);
        device.runUntil(() -> shadowOf(webView).getLastLoadDataWithBaseURL() != null);
        // The contract text shows the amount with one decimal, unlike the row's two.
        assertTrue(shadowOf(webView).getLastLoadDataWithBaseURL().data.contains("借款金额：1000.0元"));
        assertEquals(device.top().getIntent().getStringExtra("data"), shadowOf(webView).getLastLoadDataWithBaseURL().baseUrl);
        device.top().finish();
        device.run(50);
        // With the backend down, opening the contract shows no data and the loading dialog is
        // gone.
        device.backend.setDown(true);
        device.tap(list.getChildAt(0).findViewById(R.id.tv_no));
        device.run(50);
        device.runUntil(() -> device.top().findViewById(R.id.ll_nodata).isShown());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        device.backend.setDown(false);
        device.top().finish();
        device.run(50);
        device.tap(list.getChildAt(0).findViewById(R.id.tv_repay));
        device.run(50);
        assertTrue(device.top() instanceof RepayActivity);
    }

    @Test
    public void recordsShowTheirEmptyAndErrorStates() throws Exception {
        device.signUp(PHONE, "secret12");
        device.launch(RechargeLlistActivity.class, new Intent());
        device.runUntil(() -> device.top().findViewById(R.id.ll_nodata).getVisibility() == View.VISIBLE);
        device.backend.setDown(true);
        device.launch(ReturnRecordActivity.class, new Intent());
        device.runUntil(() -> device.top().findViewById(R.id.ll_error).getVisibility() == View.VISIBLE);
        device.backend.setDown(false);
        device.click(R.id.tv_reload);
        device.runUntil(() -> device.top().findViewById(R.id.ll_nodata).isShown());
    }

    private void openRepay() throws Exception {
        device.signUp(PHONE, "secret12");
        device.authoriseAll();
        device.makeLoan();
        device.launch(LoanRecordActivity.class, new Intent());
        firstRow();
        ListView list = ((com.tortetix.view.MyListView) device.top().findViewById(R.id.myListview)).getListView();
        device.tap(list.getChildAt(0).findViewById(R.id.tv_repay));
        device.run(50);
        // Due is 1030.00 for the 1000 loan; the amount field starts at the full sum.
        device.runUntil(() -> device.text(R.id.tv_repayAmount).equals("应还：1030.00"));
    }

    @Test
    public void repayIsUnpaidByThePaymentStandInThenPaidWhenItSaysSo() throws Exception {
        openRepay();
        assertEquals("工商银行   尾号0000", device.text(R.id.tv_bankName));
        assertEquals("1030.00", device.text(R.id.et_money));
        device.type(R.id.et_money, "");
        device.click(R.id.bt_recharge);
        assertEquals("金额不能为空", ShadowToast.getTextOfLatestToast());
        // A bare leading point is refused by the format check before the range check.
        device.type(R.id.et_money, ".5");
        device.click(R.id.bt_recharge);
        assertEquals("请输入正确的金额，最小单位为分", ShadowToast.getTextOfLatestToast());
        // 2000 is above the 1030 due, so it is refused.
        device.type(R.id.et_money, "2000");
        device.click(R.id.bt_recharge);
        toast("还款金额应大于0且不超过应还金额");
        device.type(R.id.et_money, "30");
        device.click(R.id.bt_recharge);
        // Without the paid flag the payment comes back unpaid and nothing is repaid.
        device.runUntil(() -> dialogText().equals("未支付"));
        ShadowDialog.getLatestDialog().dismiss();
        PayService.setPaid(true);
        device.type(R.id.et_money, "30");
        device.click(R.id.bt_recharge);
        device.runUntil(() -> dialogText().equals("还款成功"));
        // Repaying 30 leaves 1030 − 30 = 1000 due.
        device.runUntil(() -> device.text(R.id.tv_repayAmount).equals("应还：1000.00"));

        device.launch(RechargeLlistActivity.class, new Intent());
        String row = firstRow();
        assertTrue(row, row.contains("充值成功") && row.contains("30.00元"));
    }

    @Test
    public void payingInFullMovesTheLoanToTheRepaymentRecords() throws Exception {
        openRepay();
        device.launch(ReturnRecordActivity.class, new Intent());
        device.runUntil(() -> device.top().findViewById(R.id.ll_nodata).getVisibility() == View.VISIBLE);
        device.top().finish();
        device.run(50);
        PayService.setPaid(true);
        // Pays the prefilled full 1030, which closes the loan.
        device.click(R.id.bt_recharge);
        device.runUntil(() -> dialogText().equals("还款成功"));
        device.launch(ReturnRecordActivity.class, new Intent());
        String row = firstRow();
        assertTrue(row, row.contains("借款金额：1000.00"));
    }

    @Test
    public void repayLoadsAgainAfterAnErrorAndFormatsTheAmountOnce() throws Exception {
        openRepay();
        device.top().finish();
        device.run(50);
        device.backend.setDown(true);
        ListView list = ((com.tortetix.view.MyListView) device.top().findViewById(R.id.myListview)).getListView();
        device.tap(list.getChildAt(0).findViewById(R.id.tv_repay));
        device.runUntil(() -> device.top() instanceof RepayActivity && device.top().findViewById(R.id.ll_error).isShown());
        device.backend.setDown(false);
        device.click(R.id.tv_reload);
        device.runUntil(() -> device.text(R.id.tv_repayAmount).equals("应还：1030.00"));
        device.type(R.id.et_money, "1000");
        // Grouping is added exactly once as the text changes; a second pass would corrupt it.
        assertEquals("1,000", device.text(R.id.et_money));
    }

    @Test
    public void theQrCodeIsSavedToThePictures() throws Exception {
        openRepay();
        // The QR code is only clickable once loaded.
        device.runUntil(() -> device.top().findViewById(R.id.iv_zfb).isClickable());
        device.backend.setDown(true);
        device.click(R.id.iv_zfb);
        device.tap(ShadowDialog.getLatestDialog().findViewById(R.id.bt_long));
        // A failed save just closes the dialog; the single file found later shows it wrote
        // nothing.
        device.runUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        device.backend.setDown(false);
        device.click(R.id.iv_zfb);
        device.tap(ShadowDialog.getLatestDialog().findViewById(R.id.bt_long));
        toast("二维码保存成功，请扫码支付");
        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        assertEquals(1, saved.length);
    }
}
