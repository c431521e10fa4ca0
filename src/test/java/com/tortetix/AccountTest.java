package com.tortetix;

import android.content.Intent;
import android.view.View;

import com.tortetix.application.MyApplication;
import com.tortetix.ui.MainActivity;
import com.tortetix.ui.other.login.LoginActivity;
import com.tortetix.ui.other.register.RegisterActivity;
import com.tortetix.ui.other.resetpassword.ResetPassWordActivity1;
import com.tortetix.ui.other.resetpassword.ResetPassWordActivity2;
import com.tortetix.ui.other.resetpassword.ResetPassWordActivity3;
import com.tortetix.util.SPUtil;


import org.junit.Test;

import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Jobs 3-6: log in, register, reset the password, log out; and a -99 answer opening Login. */
public class AccountTest extends AppTest {
    /**
     * Every test builds a new Device and so starts a new backend with Backend.start(), which lets
     * each test register this number again.
     */
    private static final String PHONE = "13900000002";

    @Test
    public void registerLogsInAndOpensMain() {
        device.signUp(PHONE, "secret12");
        assertTrue(MyApplication.isLogin);
        assertEquals(PHONE, MyApplication.userInfo.getMobile());
        assertEquals(MyApplication.userInfo.getToken(), SPUtil.getString(Device.app(), "token"));
        assertFalse(MyApplication.stepMap.isEmpty());
    }

    @Test
    public void registerRefusesAWrongSmsCodeAndBreaksNoRule() {
        device.launch(RegisterActivity.class, new Intent());
        device.waitForImage(R.id.iv_Pcode);
        // Ten digits not starting with 1 fail the check. Device.type types key by key, so the hint
        // updates while typing.
        device.type(R.id.et_phone, "2390000000");
        assertEquals("请输入正确的手机号", device.text(R.id.tv_info));
        device.type(R.id.et_phone, PHONE);
        device.type(R.id.et_msgcode, "12");
        assertEquals("验证码错误", device.text(R.id.tv_info));
        device.type(R.id.et_vacode, device.backend.latestCaptcha());
        device.click(R.id.tv_sendcode);
        device.runUntil(() -> device.backend.smsCode(PHONE) != null);
        // Picks a code that always differs from the one sent: 111111 when the real one is 000000,
        // otherwise 000000.
        device.type(R.id.et_msgcode, device.backend.smsCode(PHONE).equals("000000") ? "111111" : "000000");
        device.type(R.id.et_pwd, "123");
        assertEquals("登录密码至少6位", device.text(R.id.tv_info));
        device.type(R.id.et_pwd, "secret12");
        device.click(R.id.bt_register);
        toast("短信验证码错误");
        assertFalse(MyApplication.isLogin);
    }

    @Test
    public void wrongImageCodeSendsNoSms() {
        device.launch(RegisterActivity.class, new Intent());
        device.waitForImage(R.id.iv_Pcode);
        device.type(R.id.et_phone, PHONE);
        device.type(R.id.et_vacode, "abcd");
        device.click(R.id.tv_sendcode);
        toast("图片验证码错误");
        assertEquals(null, device.backend.smsCode(PHONE));
    }

    @Test
    public void sendingBeforeAnImageCodeLoadedSendsNoSms() {
        // With the backend down no image code loads, so the refusal below is checked at once,
        // without running the looper.
        device.backend.setDown(true);
        device.launch(RegisterActivity.class, new Intent());
        device.type(R.id.et_phone, PHONE);
        device.type(R.id.et_vacode, "abcd");
        device.click(R.id.tv_sendcode);
        assertEquals("图片验证码错误", ShadowToast.getTextOfLatestToast());
        device.backend.setDown(false);
        assertEquals(null, device.backend.smsCode(PHONE));
    }

    private void logOutAndOpenLogin() {
        // Only the flag is cleared; the stored token stays.
        MyApplication.isLogin = false;
        device.launch(LoginActivity.class, new Intent());
    }

    private void logIn(String password) {
        device.type(R.id.et_phone, PHONE);
        device.type(R.id.et_pwd, password);
        device.click(R.id.bt_register);
    }

    @Test
    public void logInWithTheRegisteredAccount() {
        device.signUp(PHONE, "secret12");
        // Empties userInfo so the mobile asserted below can only come from this login.
        MyApplication.userInfo = new com.tortetix.bean.LoginBean().new UserInfo();
        logOutAndOpenLogin();
        logIn("secret12");
        device.runUntil(() -> device.top() instanceof MainActivity);
        assertTrue(MyApplication.isLogin);
        assertEquals(PHONE, MyApplication.userInfo.getMobile());
    }

    @Test
    public void wrongPasswordsAskForTheImageCode() {
        device.signUp(PHONE, "secret12");
        logOutAndOpenLogin();
        View row = device.top().findViewById(R.id.ll_yanzheng);
        // The first two wrong passwords keep the image-code row hidden. The third shows it.
        for (int i = 0; i < 2; i++) {
            logIn("wrong123");
            device.runUntil(() -> device.text(R.id.tv_info).equals("密码错误"));
            assertEquals(View.GONE, row.getVisibility());
        }
        logIn("wrong123");
        device.runUntil(() -> row.getVisibility() == View.VISIBLE);
        device.waitForImage(R.id.iv_code);
        // With the row shown, logging in without an image code is refused on the spot.
        device.click(R.id.bt_register);
        assertEquals("请输入图片验证码", device.text(R.id.tv_info));
        device.type(R.id.et_yanzhengma, device.backend.latestCaptcha());
        logIn("secret12");
        device.runUntil(() -> MyApplication.isLogin);
        assertTrue(device.top() instanceof MainActivity);
    }

    @Test
    public void resetPasswordGoesThroughThreeScreensAndShowsTheServersAnswer() {
        device.signUp(PHONE, "secret12");
        device.launch(ResetPassWordActivity1.class, new Intent());
        device.type(R.id.et_phoneNum, "139");
        device.click(R.id.bt_next);
        assertEquals("请填写正确的手机号码", ShadowToast.getTextOfLatestToast());
        device.type(R.id.et_phoneNum, PHONE);
        device.click(R.id.bt_next);
        assertTrue(device.top() instanceof ResetPassWordActivity2);
        device.waitForImage(R.id.iv_Pcode);
        device.type(R.id.et_vacode, device.backend.latestCaptcha());
        device.click(R.id.tv_sendcode);
        device.runUntil(() -> device.backend.smsCode(PHONE) != null);
        device.type(R.id.et_msgcode, device.backend.smsCode(PHONE));
        device.click(R.id.bt_next);
        device.runUntil(() -> device.top() instanceof ResetPassWordActivity3);
        device.type(R.id.et_pwd1, "newpass1");
        device.type(R.id.et_pwd2, "newpass2");
        device.click(R.id.bt_authority);
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        device.type(R.id.et_pwd2, "newpass1");
        device.click(R.id.bt_authority);
        // The backend's answer to the final submit is shown as given, and the screen stays on step
        // 3.
        toast("密码不能为空");
        assertTrue(device.top() instanceof ResetPassWordActivity3);
    }

    @Test
    public void logOutFromMore() {
        device.signUp(PHONE, "secret12");
        device.click(R.id.tab_more);
        device.runUntil(() -> device.text(R.id.bt_login).equals("退出登录"));
        device.click(R.id.bt_login);
        device.runUntil(() -> device.text(R.id.bt_login).equals("登录"));
        assertFalse(MyApplication.isLogin);
        // Logging out leaves the stored token empty.
        assertEquals("", SPUtil.getString(Device.app(), "token"));
    }

    @Test
    public void anAnswerOfMinus99OpensLogin() {
        device.launch(MainActivity.class, new Intent());
        // Marked logged in without a token, so the mine tab's call gets the -99 answer that opens
        // Login.
        MyApplication.isLogin = true;
        device.click(R.id.tab_mine);
        device.runUntil(() -> device.top() instanceof LoginActivity);
    }
}
