package com.tortetix;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.ralvetec.client.manager.MoxieSDK;
import com.tortetix.application.JsToWebview;
import com.tortetix.application.MyApplication;
import com.tortetix.ui.MainActivity;
import com.tortetix.ui.authority.AuthorityManager;
import com.tortetix.ui.authority.addbankcard.AddBankCardActivity;
import com.tortetix.ui.authority.authority.AuthorityActivity;
import com.tortetix.ui.authority.mobiledirectory.MobileDirectoryActivity;
import com.tortetix.ui.authority.mybank.MyBankActivity;
import com.tortetix.ui.authority.realname.RealNameActivity;
import com.tortetix.ui.authority.realname2.RealNameActivity2;
import com.tortetix.ui.mainmine.accountcenter.AccountCenterActivity;
import com.tortetix.ui.other.resetpassword.ResetPassWordActivity1;
import com.tortetix.ui.other.webview.WebViewActivity;
import com.tortetix.view.MineItemView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import org.robolectric.Robolectric;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 11-19: the account centre and each authorisation step. */
public class AuthorityTest extends AppTest {
    private static final String PHONE = "13500000004";

    /**
     * Each test starts registered, logged in and on Main.
     */
    @Before
    public void setUp() throws Exception {
        device.signUp(PHONE, "secret12");
    }

    @After
    public void tearDown() throws Exception {
        // The SDK flag is static and would carry into the next test if not reset.
        MoxieSDK.setAuthorised(false);
    }

    /** starts a step from the account centre, as its rows do */
    private void startStep(int step) {
        // Opened first so the step's screen has the account centre beneath it.
        device.launch(AccountCenterActivity.class, new Intent());
        AuthorityManager.startAuthority(device.top(), step, true);
        // run(50) lets Device launch the screen the step started.
        device.run(50);
    }

    private MineItemView row(int i) {
        // Rows sit at even child indexes, so 10 children hold 5 rows.
        return (MineItemView) ((ViewGroup) device.top().findViewById(R.id.ll_content)).getChildAt(i * 2);
    }

    @Test
    public void accountCentreListsTheStepsAndStartsOne() {
        device.launch(AccountCenterActivity.class, new Intent());
        assertEquals(10, ((ViewGroup) device.top().findViewById(R.id.ll_content)).getChildCount());
        assertEquals(PHONE, device.text(R.id.tv_phone));
        // Row 1 is refused until the real-name step is done.
        device.tap(row(1));
        assertEquals("请先实名认证", ShadowToast.getTextOfLatestToast());
        device.tap(row(0));
        device.run(50);
        assertTrue(device.top() instanceof RealNameActivity2);
        assertTrue(device.top().getIntent().getBooleanExtra("fromAccountCenter", false));
        // Device pops the finished screen on the next step and resumes the account centre.
        device.top().finish();
        device.run(50);
        device.click(R.id.mv_changePwd);
        assertTrue(device.top() instanceof ResetPassWordActivity1);
    }

    @Test
    public void realNameByScanIsRefusedByTheLicenceAndWorksBehindIt() throws Exception {
        device.launch(MainActivity.class, new Intent());
        AuthorityManager.startAuthority(device.top(), 10, true);
        device.run(50);
        Activity screen = device.top();
        assertTrue(screen instanceof RealNameActivity);
        // The scan is refused in tests, so the screen's results are fed in by hand below.
        device.click(R.id.mv_idcard_front);
        toast("身份证扫描授权失败");

        byte[] jpeg = {1, 2, 3, 4};
        RealNameActivity scan = (RealNameActivity) screen;
        // Request code 100. Side 0 carries the front and portrait, side 1 the back.
        scan.onActivityResult(100, Activity.RESULT_OK, new Intent().putExtra("side", 0).putExtra("idcardImg", jpeg).putExtra("portraitImg", jpeg));
        scan.onActivityResult(100, Activity.RESULT_OK, new Intent().putExtra("side", 1).putExtra("idcardImg", jpeg));
        toast("身份证上传成功,请开始人脸识别");
        // Side 2 carries the face result and two picture paths.
        scan.onActivityResult(100, Activity.RESULT_OK, new Intent().putExtra("side", 2).putExtra("delta", "delta")
                .putExtra("fourpath", device.picture("best").getPath()).putExtra("fivepath", device.picture("head").getPath()));
        device.click(R.id.bt_commit);
        toast("认证成功");
        assertTrue(MyApplication.userInfo.isIdCardAuth());
        assertTrue(MyApplication.userInfo.getHasAuthor().contains(10));
    }

    @Test
    public void realNameByPhotosChecksTheFormAndCompletesTheStep() throws Exception {
        device.launch(AccountCenterActivity.class, new Intent());
        device.tap(row(0));
        device.run(50);
        Activity screen = device.top();
        device.click(R.id.ll_front);
        // Tapping the front photo asks for a picture with ACTION_GET_CONTENT.
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(screen).getNextStartedActivityForResult().intent.getAction());
        device.click(R.id.bt_commit);
        assertEquals("请上传身份证正面照片", ShadowToast.getTextOfLatestToast());
        // One result for each request code from 1 to 3, each with its own file.
        for (int type = 1; type <= 3; type++) {
            ((RealNameActivity2) screen).onActivityResult(type, Activity.RESULT_OK, new Intent().setData(device.picture("p" + type)));
        }
        device.type(R.id.et_name, "张三");
        // A 10-character number is refused; the 18-character one below, ending in X, is accepted.
        device.type(R.id.et_idcard, "1101011990");
        device.type(R.id.et_address, "北京");
        device.click(R.id.bt_commit);
        assertEquals("请输入正确的身份证号", ShadowToast.getTextOfLatestToast());
        device.type(R.id.et_idcard, "11010119900101123X");
        device.click(R.id.bt_commit);
        toast("认证成功");
        device.runUntil(() -> device.top() instanceof AccountCenterActivity);
        assertEquals("张三", MyApplication.userInfo.getRealName());
        assertEquals("已授权", row(0).getTv_right().getText().toString());
    }

    /**
     * Answers any contacts query with the same two rows.
     */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The query must ask for exactly two columns, name then number, or addRow throws.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{"李四", "13700000000"});
            cursor.addRow(new Object[]{"王五", "13700000001"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void contactsAreReadAndUploaded() {
        startStep(30);
        assertTrue(device.top() instanceof MobileDirectoryActivity);
        device.click(R.id.bt_commit);
        // The first tap only asks for permission. Answering -1, denied, with request code 30 gives
        // the prompt.
        String[] asked = shadowOf(device.top()).getLastRequestedPermission().requestedPermissions;
        ((MobileDirectoryActivity) device.top()).onRequestPermissionsResult(30, asked, new int[]{-1});
        assertEquals("请允许读取通讯录", ShadowToast.getTextOfLatestToast());
        // The provider and the permission must both be in place before the second tap reads
        // contacts.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        shadowOf(Device.app()).grantPermissions(Manifest.permission.READ_CONTACTS);
        device.click(R.id.bt_commit);
        toast("授权成功");
        assertTrue(MyApplication.userInfo.getHasAuthor().contains(30));
    }

    @Test
    public void carrierIsRefusedByTheDataSdkUnlessItAuthorises() throws Exception {
        startStep(40);
        // Before real name, the dialog's button leads to a dialog asking for real name first.
        device.tap(ShadowDialog.getLatestDialog().findViewById(R.id.bt_long));
        device.runUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_content1) != null
                && "请先实名认证".equals(((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content1)).getText().toString()));
        // With every step done on the backend, the SDK still refuses until its flag is set.
        device.authoriseAll();
        startStep(40);
        device.tap(ShadowDialog.getLatestDialog().findViewById(R.id.bt_long));
        toast("授权失败");
        assertFalse(MyApplication.userInfo.getHasAuthor().contains(40));
        // Any later test sees this flag until tearDown clears it.
        MoxieSDK.setAuthorised(true);
        startStep(40);
        device.tap(ShadowDialog.getLatestDialog().findViewById(R.id.bt_long));
        toast("授权成功");
        assertTrue(MyApplication.userInfo.getHasAuthor().contains(40));
    }

    @Test
    public void creditPageLoadsAndItsBridgeCompletesTheStep() {
        startStep(50);
        assertTrue(device.top() instanceof WebViewActivity);
        WebView webView = device.top().findViewById(R.id.tbswebview);
        // Waits for the page to load before calling the bridge.
        device.runUntil(() -> device.backend.url("/pages/zmauth").equals(shadowOf(webView).getLastLoadedUrl()));
        ((JsToWebview) shadowOf(webView).getJavascriptInterface("youdai")).authSuccess();
        // Calling authSuccess on the bridge object named youdai takes the place of the page's own
        // script calling it.
        device.run(50);
        assertTrue(MyApplication.userInfo.getHasAuthor().contains(50));
        assertFalse(device.top() instanceof WebViewActivity);
    }

    @Test
    public void addABankCardFromTheWheelsThenSeeIt() {
        startStep(90);
        assertTrue(device.top() instanceof AddBankCardActivity);
        device.click(R.id.rl_cityInfo);
        assertEquals("请先选择省份", ShadowToast.getTextOfLatestToast());
        device.pick(R.id.rl_bank, 0);
        assertEquals("工商银行", device.text(R.id.tv_bankName));
        device.type(R.id.et_bank_number, "6222020000001234567");
        // Digits are grouped in fours as typed: 19 digits give 4 + 4 + 4 + 4 + 3.
        assertEquals("6222 0200 0000 1234 567", device.text(R.id.et_bank_number));
        device.pick(R.id.rl_provinceInfo, 2);
        assertEquals("广东省", device.text(R.id.tv_provinceName));
        device.pick(R.id.rl_cityInfo, 1);
        assertEquals("深圳市", device.text(R.id.tv_cityName));
        // Picking another province clears the city.
        device.pick(R.id.rl_provinceInfo, 0);
        assertEquals("", device.text(R.id.tv_cityName));
        device.click(R.id.bt_add);
        assertEquals("请选择城市信息", ShadowToast.getTextOfLatestToast());
        device.pick(R.id.rl_provinceInfo, 2);
        device.pick(R.id.rl_cityInfo, 1);
        device.click(R.id.bt_add);
        assertEquals("请输入支行名称", ShadowToast.getTextOfLatestToast());
        device.type(R.id.et_areaBankName, "科技园支行");
        device.click(R.id.bt_add);
        toast("添加成功");
        assertTrue(MyApplication.userInfo.isBindBankCard());
        device.launch(MyBankActivity.class, new Intent());
        // The list shows the bank with the card's last four digits, 4567.
        device.runUntil(() -> device.text(R.id.tv_bankName).equals("工商银行   尾号4567"));
    }

    @Test
    public void accountAndPasswordFormCommitsToTheStepsUrl() {
        device.launch(MainActivity.class, new Intent());
        device.launch(AuthorityActivity.class, new Intent().putExtra("data", AuthorityManager.getAuthorityBean(80)));
        // The screen is opened directly rather than through AuthorityManager, so the current step
        // is set by hand.
        MyApplication.currentStep = 80;
        device.click(R.id.bt_authority);
        toast("请输入账号和密码");
        device.type(R.id.et_account, "jd-user");
        device.type(R.id.et_pwd, "jd-pass");
        device.click(R.id.bt_authority);
        toast("授权成功");
        assertTrue(MyApplication.userInfo.getHasAuthor().contains(80));
    }
}
