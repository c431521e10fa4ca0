package com.tortetix;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tortetix.application.Config;
import com.tortetix.application.MyApplication;
import com.tortetix.bean.LoginBean;
import com.tortetix.ui.MainActivity;
import com.tortetix.ui.other.register.RegisterActivity;
import com.tortetix.view.widget.WheelView;
import com.yintong.secure.service.PayService;
import com.zhy.http.okhttp.OkHttpUtils;

import org.json.JSONObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.Backend;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.robolectric.Shadows.shadowOf;

/**
 * Plays the part of Android for the app under Robolectric: starts the activities the app asks for,
 * destroys the ones it finishes, and runs the main looper while the backend stand-in answers.
 */
public class Device {
    public final Backend backend;
    /**
     * Mirrors the back stack; the last controller is the top screen.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** the intents for other apps (share, browser, market) that the app started */
    public final List<Intent> outside = new ArrayList<>();

    public Device() throws Exception {
        backend = Backend.start();
        restart();
        // Binding PayService in the app reaches a real instance of it.
        shadowOf(app()).setComponentNameAndServiceForBindService(new ComponentName(app(), PayService.class),
                Robolectric.setupService(PayService.class).onBind(new Intent()));
    }

    /** a new process of the app: its statics as at start, then the application's onCreate */
    public void restart() {
        // Restores the statics a previous run may have changed, then runs onCreate.
        MyApplication.isLogin = false;
        MyApplication.userInfo = new LoginBean().new UserInfo();
        MyApplication.stepList = new ArrayList<>();
        MyApplication.stepMap = new HashMap<>();
        MyApplication.currentStep = 0;
        MyApplication.shouldShowAuthorDialog = true;
        Config.pushUrl = "";
        app().onCreate();
        // Built from the current client, so its settings are kept. Every call then goes through
        // the backend's interceptor.
        OkHttpUtils.initClient(OkHttpUtils.getInstance().getOkHttpClient().newBuilder()
                .addInterceptor(backend.interceptor()).build());
    }

    /** closes every screen and the stand-in */
    public void close() throws Exception {
        // Destroys from the top down, as the back stack unwinds.
        for (int i = stack.size() - 1; i >= 0; i--) {
            stack.get(i).pause().stop().destroy();
        }
        stack.clear();
        // A failed stop is only reported, so teardown does not fail the test.
        try {
            backend.stop();
        } catch (java.io.IOException e) {
            System.err.println("stand-in still answering at close: " + e.getMessage());
        }
    }

    /** registers through the register screen, as a user does, and ends logged in on Main */
    public void signUp(String mobile, String password) {
        launch(RegisterActivity.class, new Intent());
        waitForImage(R.id.iv_Pcode);
        type(R.id.et_phone, mobile);
        type(R.id.et_vacode, backend.latestCaptcha());
        click(R.id.tv_sendcode);
        runUntil(() -> backend.smsCode(mobile) != null);
        type(R.id.et_msgcode, backend.smsCode(mobile));
        type(R.id.et_pwd, password);
        click(R.id.bt_register);
        runUntil(() -> top() instanceof MainActivity);
    }

    /** registers an account through the stand-in's own paths, as the register screen does; returns its user JSON */
    public JSONObject register(String mobile, String password) throws Exception {
        OkHttpClient client = OkHttpUtils.getInstance().getOkHttpClient();
        JSONObject image = call(client, new Request.Builder().url("http://api.example/app/v1/anon/getImage").build()).getJSONObject("object");
        String imageId = image.getString("imageId");
        // Validating the mobile with the image code is what makes the backend send the SMS code
        // used below.
        call(client, form("/app/v1/anon/validateRegisterMobile", "vcode", backend.captcha(imageId), "imageId", imageId, "mobile", mobile));
        return call(client, form("/app/v1/anon/register", "mobile", mobile, "password", password, "pcode", backend.smsCode(mobile)))
                .getJSONObject("object");
    }

    /** makes a loan record for the logged-in user through the test screen's path */
    public void makeLoan() throws Exception {
        post("/app/v1/auth/test/generateBorrowRecord");
    }

    /** completes every authorisation step of the logged-in user through the stand-in's own paths */
    public void authoriseAll() throws Exception {
        OkHttpClient client = OkHttpUtils.getInstance().getOkHttpClient();
        RequestBody picture = RequestBody.create(MediaType.parse("image/jpeg"), new byte[]{1, 2, 3});
        // Real name goes first; the carrier step refuses before it.
        call(client, new Request.Builder().url("http://api.example/app/v1/auth/idCard/realNameAuth").post(new MultipartBody.Builder()
                .setType(MultipartBody.FORM).addFormDataPart("idCardFront", "f.jpg", picture).addFormDataPart("idCardBack", "b.jpg", picture)
                .addFormDataPart("idCardHand", "h.jpg", picture).addFormDataPart("realName", "张三")
                .addFormDataPart("idCard", "110101199001011234").addFormDataPart("address", "北京").build()).build());
        post("/app/v1/auth/mobileContacts/upload", "contacts", "[{\"name\":\"李四\",\"mobile\":\"13700000000\"}]");
        post("/app/v1/auth/shouJiAuth/authorization", "username", "u", "password", "p");
        post("/pages/zmauth/done");
        post("/app/v1/auth/bankCard/addBankCard", "bankName", "工商银行", "bankCode", "01020000",
                "bankCardNo", "6222020000000000000", "bankCardProvince", "北京市", "bankCardCity", "北京市", "bankBranchName", "支行");
    }

    /** a small picture file, as a camera or gallery hands one over */
    public Uri picture(String name) throws Exception {
        // A 4x4 PNG in the cache dir. Reusing a name overwrites the file.
        File file = new File(app().getCacheDir(), name + ".png");
        FileOutputStream out = new FileOutputStream(file);
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return Uri.fromFile(file);
    }

    /** a call of the logged-in user to one of the app's paths */
    public JSONObject post(String path, String... params) throws Exception {
        return call(OkHttpUtils.getInstance().getOkHttpClient(), form(path, params));
    }

    private static Request form(String path, String... params) {
        FormBody.Builder body = new FormBody.Builder();
        // params alternate name, value. An odd count throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < params.length; i += 2) {
            body.add(params[i], params[i + 1]);
        }
        return new Request.Builder().url("http://api.example" + path).post(body.build()).build();
    }

    private static JSONObject call(OkHttpClient client, Request request) throws Exception {
        // Closes the response. A body that is not JSON throws JSONException.
        try (Response response = client.newCall(request).execute()) {
            return new JSONObject(response.body().string());
        }
    }

    public Activity launch(Class<? extends Activity> cls, Intent intent) {
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent.setClass(app(), cls));
        // The screen below is paused and stopped before the new one is set up.
        if (!stack.isEmpty()) {
            top().getWindow();
            stack.get(stack.size() - 1).pause().stop();
        }
        stack.add(controller);
        controller.setup();
        return controller.get();
    }

    public Activity launcher() {
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        try {
            return launch(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** runs the app for the given time of its clock, waiting for the stand-in's answers in between */
    public void run(long millis) {
        // Steps of 50 ms from 0 through millis, so run(50) is two steps, 100 ms of looper time.
        for (long t = 0; t <= millis; t += 50) {
            step(50);
        }
    }

    /** runs the app until the condition holds, for at most ten seconds of real time */
    public void runUntil(BooleanSupplier condition) {
        // The limit is real time, not looper time. A timeout reports the top screen's texts.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out; screen: " + screen());
            }
            step(10);
        }
    }

    private void step(long millis) {
        try {
            // The real pause lets answers from other threads arrive between looper runs.
            Thread.sleep(5);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
        Intent next;
        // Started activities are launched in the order they were started.
        while ((next = shadowOf(app()).getNextStartedActivity()) != null) {
            // Implicit intents, such as the share chooser, are recorded instead of launched.
            if (next.getComponent() == null) {
                outside.add(next);
                continue;
            }
            try {
                launch(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        // Walks down from the top so removals do not shift the indexes still to be visited.
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (c.get().isFinishing()) {
                stack.remove(i);
                // Only when the removed screen was the top, and one is left below it, is that
                // screen brought back.
                if (i == stack.size() && i > 0) {
                    stack.get(i - 1).restart().resume();
                }
                c.pause().stop().destroy();
            }
        }
    }

    /** runs until the image view shows a picture, e.g. a captcha the stand-in served */
    public void waitForImage(int id) {
        runUntil(() -> ((ImageView) top().findViewById(id)).getDrawable() != null);
    }

    public void click(int id) {
        View view = top().findViewById(id);
        if (view == null) {
            throw new AssertionError("no view " + id + " on " + screen());
        }
        tap(view);
    }

    /** taps the view as a finger does: only a view shown on the screen takes it */
    public void tap(View view) {
        // Like a finger: a hidden view, or one with no visible area, cannot be tapped.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            throw new AssertionError("not shown: " + view + " on " + screen());
        }
        view.performClick();
        step(10);
    }

    /** picks the wheel's item in the popup that the row opens */
    public void pick(int row, int item) {
        click(row);
        // Every row's popup uses the wv_bank wheel. An out-of-range index keeps the previous item.
        PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        ((WheelView) popup.getContentView().findViewById(R.id.wv_bank)).setCurrentItem(item);
        tap(popup.getContentView().findViewById(R.id.tv_ensure));
    }

    /** types the text key by key into an emptied field */
    public void type(int id, String text) {
        EditText field = top().findViewById(id);
        field.setText("");
        // Key by key, so text watchers see each value, as the card number grouping needs.
        for (char c : text.toCharArray()) {
            field.append(String.valueOf(c));
        }
    }

    public String text(int id) {
        return ((TextView) top().findViewById(id)).getText().toString();
    }

    /** the top activity and the texts it shows */
    public String screen() {
        Activity a = top();
        if (a == null) {
            return "(no screen)";
        }
        StringBuilder sb = new StringBuilder(a.getClass().getSimpleName()).append(":");
        texts(a.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    private static void texts(View view, StringBuilder sb) {
        // Invisible and gone subtrees are left out.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(" [").append(((TextView) view).getText()).append("]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), sb);
            }
        }
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }
}
