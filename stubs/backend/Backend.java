/*
 * Stand-in for the app's backend server: a MockWebServer on 127.0.0.1 that answers every path the
 * app calls from what it is sent and from its in-memory state (accounts, the JSESSIONID session,
 * the captcha and SMS codes it hands out, cards, loans, repayments, messages and feedback).
 * interceptor() points the app's OkHttp client at it; the URLs it hands out point at itself.
 */
package backend;

import com.google.gson.Gson;
import com.ralvetec.client.manager.MoxieSDK;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.imageio.ImageIO;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public class Backend extends Dispatcher {
    /** the steps every new account has to authorise, in order */
    private static final List<Integer> AUTHOR_ORDER = Arrays.asList(11, 30, 40, 50, 90);
    /** the step of each function whose tasks the data service reports */
    private static final Map<String, Integer> TASK_STEPS = Map.of("carrier", 40, "alipay", 60, "taobao", 70, "jingdong", 80);
    private static final double MIN_AMOUNT = 1000, MAX_AMOUNT = 5000, RATE = 1.03;
    private static final int MIN_PERIOD = 7, MAX_PERIOD = 30;

    private final MockWebServer server = new MockWebServer();
    private final Gson gson = new Gson();
    private final Random random = new Random();
    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<String, Account> sessions = new HashMap<>();
    private final Map<String, String> captchas = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, Map<String, Object>> orders = new HashMap<>();
    private final List<String> feedback = new ArrayList<>();
    private String latestImageId;
    private int latestVersion = 1;
    private int patchNo;
    private volatile boolean down;

    static class Account {
        String userId, mobile, password, token, realName, idCard, loanStatus;
        double applyAmount;
        int loginFailures;
        boolean idCardAuth;
        Map<String, String> card;
        List<Integer> hasAuthor = new ArrayList<>();
        List<Map<String, Object>> loans = new ArrayList<>();
        List<Map<String, Object>> recharges = new ArrayList<>();
        List<Map<String, Object>> messages = new ArrayList<>();
    }

    public static Backend start() throws IOException {
        System.setProperty("java.awt.headless", "true");
        Logger.getLogger(MockWebServer.class.getName()).setLevel(Level.WARNING);
        Backend backend = new Backend();
        backend.server.setDispatcher(backend);
        backend.server.start(0);
        MoxieSDK.setNotifyUrl(backend.url("/moxie/notify"));
        return backend;
    }

    public void stop() throws IOException {
        server.shutdown();
    }

    public String url(String path) {
        return server.url(path).toString();
    }

    /** Sends every request of the app to this server, keeping path and query. */
    public Interceptor interceptor() {
        return chain -> {
            HttpUrl url = chain.request().url();
            HttpUrl local = url.newBuilder().scheme("http").host(server.getHostName()).port(server.getPort()).build();
            return chain.proceed(chain.request().newBuilder().url(local).build());
        };
    }

    /** the SMS code last sent to this mobile, as the phone would show it */
    public String smsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    /** the text of a captcha image, as the user reads it */
    public String captcha(String imageId) {
        return captchas.get(imageId);
    }

    /** the text of the captcha image handed out last */
    public String latestCaptcha() {
        return captchas.get(latestImageId);
    }

    public List<String> feedback() {
        return feedback;
    }

    /** publishes a newer app version */
    public void setLatestVersion(int version) {
        latestVersion = version;
    }

    /** while down, every request is answered with a server error */
    public void setDown(boolean down) {
        this.down = down;
    }

    /** publishes a hot patch */
    public void setPatchNo(int no) {
        patchNo = no;
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        try {
            return down ? new MockResponse().setResponseCode(503) : route(request);
        } catch (Exception e) {
            e.printStackTrace();
            return new MockResponse().setResponseCode(500);
        }
    }

    private MockResponse route(RecordedRequest request) throws IOException {
        HttpUrl url = request.getRequestUrl();
        String path = url.encodedPath();
        Map<String, String> p = params(request);
        if (path.startsWith("/images/")) {
            return image(path.substring(8).replace(".png", ""));
        }
        if (path.startsWith("/files/")) {
            return new MockResponse().setBody(new Buffer().writeUtf8("file " + path + " no " + patchNo));
        }
        if (path.equals("/pages/zmauth")) {
            return html(path, "<p>信用授权</p><button onclick=\"fetch('/pages/zmauth/done', {method: 'POST'})"
                    + ".then(function () { youdai.authSuccess(); })\">授权</button>");
        }
        if ((path.startsWith("/pages/") && !path.equals("/pages/zmauth/done")) || path.contains("/help/list") || path.contains("/protocol/")) {
            return html(path, "<p>" + path + "</p>");
        }
        switch (path) {
            case "/appcms/startPage":
                return json(ok("obj", map("imageSrc", url("/images/start.png"), "target", 1, "targetHref", url("/pages/activity"))));
            case "/app/v1/anon/getImage": {
                String imageId = UUID.randomUUID().toString();
                captchas.put(imageId, digits(4));
                latestImageId = imageId;
                return json(ok("object", map("imageId", imageId, "url", url("/images/captcha-" + imageId + ".png"))));
            }
            case "/app/v1/anon/check_vcode":
                return json(captchaOk(p) ? ok() : fail(0, "图片验证码错误"));
            case "/app/v1/anon/validateRegisterMobile":
                return json(sendSms(p, accounts.containsKey(p.get("mobile")) ? "该手机号已注册" : null));
            case "/app/v1/anon/sendResetPasswordSms":
                return json(sendSms(p, accounts.containsKey(p.get("mobile")) ? null : "该手机号未注册"));
            case "/app/v1/anon/register":
                return register(p);
            case "/app/v1/anon/login":
                return login(p);
            case "/app/v1/anon/checkRestPasswordPcode":
                return json(smsOk(p) ? ok() : fail(0, "短信验证码错误"));
            case "/app/v1/anon/restLoginPassword": {
                if (isEmpty(p.get("password"))) {
                    return json(fail(0, "密码不能为空"));
                }
                if (!smsOk(p)) {
                    return json(fail(0, "短信验证码错误"));
                }
                Account a = accounts.get(p.get("mobile"));
                a.password = p.get("password");
                a.loginFailures = 0;
                smsCodes.remove(a.mobile);
                return json(fail(1, "密码重置成功"));
            }
            case "/app/v1/anon/banner/getBannerList":
                return json(ok("object", Arrays.asList(
                        map("id", 1, "name", "新用户专享", "imageUrl", url("/images/banner1.png"), "htmlUrl", url("/pages/banner1")),
                        map("id", 2, "name", "极速到账", "imageUrl", url("/images/banner2.png"), "htmlUrl", url("/pages/banner2")))));
            case "/app/v1/anon/product/getRate": {
                Account a = session(request);
                return json(ok("object", map("minAmount", MIN_AMOUNT, "maxAmount", MAX_AMOUNT, "rate", RATE,
                        "rateDesc", "<p>日息低至<b>0.1%</b>，到期一次性还本付息</p>", "minPeriod", MIN_PERIOD, "maxPeriod", MAX_PERIOD,
                        "periodUnit", "DAY", "status", a == null ? null : status(a))));
            }
            case "/app/v1/anon/about/updateAndroid":
                return json(ok("object", map("normalUpdateNo", latestVersion, "downloadUrl", url("/files/app.apk"))));
            case "/app/v1/anon/about/updateAndroidPatch":
                return json(ok("object", map("normalUpdateNo", patchNo, "downloadUrl", url("/files/patch.jar"))));
            case "/app/v1/anon/about/company/":
                return json(ok("object", map("jieshao", "我们提供小额信用借款服务。", "aboutUs", Arrays.asList(
                        map("key", "客服电话", "value", "400-000-0000"), map("key", "工作时间", "value", "9:00-18:00")))));
            case "/app/v1/anon/h5/share":
                return json(ok("object", map("title", "邀请好友", "content", "快来一起借款吧", "url", url("/pages/share"))));
            case "/app/v1/anon/message/list":
                return messages(request, p);
            case "/invest/homePageInvestInfo":
                return json(fail(0, "无投资信息"));
            case "/pay/notify":
                return payNotify(p);
            case "/moxie/notify":
                return moxieNotify(p);
        }
        Account a = session(request);
        if (a == null) {
            return json(fail(-99, "请先登录"));
        }
        return authed(path, p, a, request);
    }

    private MockResponse authed(String path, Map<String, String> p, Account a, RecordedRequest request) {
        switch (path) {
            case "/app/v1/auth/account/reLogin":
                return json(user(a));
            case "/app/v1/auth/logout":
                sessions.values().removeIf(s -> s == a);
                a.token = null;
                return json(fail(1, "登出成功"));
            case "/app/v1/auth/borrowRepayRecord/index":
                return json(ok("object", map("maxLoanAmount", MAX_AMOUNT, "repayAmount", due(a), "monthRate", RATE)));
            case "/app/v1/auth/borrowRepayRecord/loanRecord":
                return json(ok("object", a.loans));
            case "/app/v1/auth/borrowRepayRecord/repaymentDetails": {
                List<Map<String, Object>> repaid = new ArrayList<>();
                for (Map<String, Object> loan : a.loans) {
                    if ("REPAID".equals(loan.get("status"))) {
                        repaid.add(loan);
                    }
                }
                return json(ok("object", repaid));
            }
            case "/app/v1/auth/recharge/getRechargeRecord":
                return json(ok("object", a.recharges));
            case "/app/v1/auth/recharge/getRepayAmount": {
                Map<String, Object> loan = loan(a, p.get("borrowId"));
                if (loan == null) {
                    return json(fail(0, "借款不存在"));
                }
                if (a.card == null) {
                    return json(fail(0, "请先绑定银行卡"));
                }
                return json(ok("object", map("bankCode", a.card.get("bankCode"), "bankCardNo", a.card.get("bankCardNo"),
                        "balance", 0.0, "repayAmount", loanDue(loan),
                        "alipayUrl", url("/images/qr-alipay.png"), "weixinUrl", url("/images/qr-weixin.png"))));
            }
            case "/app/v1/auth/recharge/getOrderInfo":
                return orderInfo(a, p);
            case "/app/v1/auth/borrow/getSignedInfo":
                if (!todo(a).isEmpty()) {
                    return json(fail(0, "请先完成授权"));
                }
                return json(ok("object", map("assessAmount", MAX_AMOUNT,
                        "product", map("id", 1, "period", MAX_PERIOD, "periodUnit", "DAY", "serviceFee", 100.0))));
            case "/app/v1/auth/borrow/submitBorrow":
                return submitBorrow(a, p);
            case "/app/v1/auth/borrow/getContract": {
                Map<String, Object> loan = loan(a, p.get("borrowId"));
                return loan == null ? html(path, "<p>合同不存在</p>")
                        : html(path, "<h3>借款合同 " + loan.get("contractNo") + "</h3><p>借款人：" + a.mobile + "</p><p>借款金额："
                        + loan.get("signedAmount") + "元</p><p>应还日期：" + loan.get("repayDate") + "</p>");
            }
            case "/app/v1/auth/test/testAudit":
                if (!"AUDITING".equals(a.loanStatus)) {
                    return json(fail(0, "没有待审核的申请"));
                }
                addLoan(a, a.applyAmount > 0 ? a.applyAmount : Double.parseDouble(p.get("amount")));
                a.loanStatus = null;
                message(a, "审核通过", "您的借款已放款，请按时还款");
                return json(fail(1, "审核通过"));
            case "/app/v1/auth/test/testReject":
                if (!"AUDITING".equals(a.loanStatus)) {
                    return json(fail(0, "没有待审核的申请"));
                }
                a.loanStatus = "REJECTED";
                message(a, "审核未通过", "您的借款申请未通过审核");
                return json(fail(1, "已拒绝"));
            case "/app/v1/auth/test/generateBorrowRecord":
                addLoan(a, MIN_AMOUNT);
                return json(fail(1, "已生成借款记录"));
            case "/app/v1/auth/authorization/authorization":
                return json(a.idCardAuth ? ok() : fail(0, "请先实名认证"));
            case "/app/v1/auth/shouJiAuth/authorization":
            case "/app/v1/auth/zhiFuBaoAuth/authorization":
            case "/app/v1/auth/taoBaoAuth/authorization":
            case "/app/v1/auth/jdAuth/authorization":
                if (isEmpty(p.get("username")) || isEmpty(p.get("password"))) {
                    return json(fail(0, "请输入账号和密码"));
                }
                done(a, path.contains("shouJi") ? 40 : path.contains("zhiFuBao") ? 60 : path.contains("taoBao") ? 70 : 80);
                return json(fail(1, "授权成功"));
            case "/pages/zmauth/done":
                done(a, 50);
                return json(fail(1, "授权成功"));
            case "/app/v1/auth/zmxyAuth/zhimaAuthInfo":
                return json(ok("object", map("url", url("/pages/zmauth"))));
            case "/app/v1/auth/idCard/certification":
                return json(hasParts(request, "idCardFront", "idCardHead", "idCardBack") ? ok() : fail(0, "请上传身份证照片"));
            case "/app/v1/auth/idCard/livingIdentification":
                if (!hasParts(request, "best", "head") || isEmpty(p.get("delta"))) {
                    return json(fail(0, "人脸识别失败"));
                }
                a.idCardAuth = true;
                done(a, 10);
                return json(ok("object", map("realName", a.realName, "idCard", a.idCard)));
            case "/app/v1/auth/idCard/realNameAuth":
                return realNameAuth(a, p, request);
            case "/app/v1/auth/mobileContacts/upload": {
                Object[] contacts = gson.fromJson(p.get("contacts") == null ? "[]" : p.get("contacts"), Object[].class);
                if (contacts.length == 0) {
                    return json(fail(0, "通讯录为空"));
                }
                done(a, 30);
                return json(fail(1, "上传成功"));
            }
            case "/app/v1/auth/bankCard/addBankCard":
                if (p.get("bankCardNo") == null || !p.get("bankCardNo").matches("\\d{16,19}")) {
                    return json(fail(0, "银行卡号格式错误"));
                }
                a.card = new HashMap<>(p);
                done(a, 90);
                return json(fail(1, "添加成功"));
            case "/app/v1/auth/bankCard/getBankCardInfo":
                return json(a.card == null ? fail(0, "未绑定银行卡") : ok("object", map("bankName", a.card.get("bankName"),
                        "bankCardNo", a.card.get("bankCardNo"), "bankCode", a.card.get("bankCode"))));
            case "/app/v1/auth/feedback/details":
                if (isEmpty(p.get("content"))) {
                    return json(fail(0, "内容不能为空"));
                }
                feedback.add(p.get("content"));
                return json(fail(1, "反馈成功"));
        }
        return new MockResponse().setResponseCode(404);
    }

    private MockResponse register(Map<String, String> p) {
        String mobile = p.get("mobile");
        if (accounts.containsKey(mobile)) {
            return json(fail(0, "该手机号已注册"));
        }
        if (!smsOk(p)) {
            return json(fail(0, "短信验证码错误"));
        }
        if (isEmpty(p.get("password"))) {
            return json(fail(0, "密码不能为空"));
        }
        Account a = new Account();
        a.userId = String.valueOf(10000 + accounts.size() + 1);
        a.mobile = mobile;
        a.password = p.get("password");
        accounts.put(mobile, a);
        smsCodes.remove(mobile);
        message(a, "注册成功", "欢迎注册，完成授权即可申请借款");
        return loggedIn(a);
    }

    private MockResponse login(Map<String, String> p) {
        Account a = accounts.get(p.get("mobile"));
        if (a == null) {
            return json(fail(0, "该手机号未注册"));
        }
        if (a.loginFailures >= 3 && !captchaOk(p)) {
            return json(fail(-3, "请输入正确的图片验证码"));
        }
        if (!a.password.equals(p.get("password"))) {
            a.loginFailures++;
            return json(a.loginFailures >= 3 ? fail(-3, "密码错误次数过多，请输入图片验证码") : fail(0, "密码错误"));
        }
        a.loginFailures = 0;
        return loggedIn(a);
    }

    private MockResponse loggedIn(Account a) {
        String sessionId = UUID.randomUUID().toString().replace("-", "");
        sessions.put(sessionId, a);
        a.token = UUID.randomUUID().toString();
        return json(user(a)).addHeader("Set-Cookie", "JSESSIONID=" + sessionId + "; Path=/");
    }

    private Map<String, Object> user(Account a) {
        return ok("object", map("userId", a.userId, "token", a.token, "mobile", a.mobile, "authorOrder", AUTHOR_ORDER,
                "hasAuthor", a.hasAuthor, "canSkipStep", new ArrayList<>(), "moxieApiKey", "key-" + a.userId,
                "bindBankCard", a.card != null, "idCardAuth", a.idCardAuth, "realName", a.realName, "idCard", a.idCard,
                "maxLoanAmount", MAX_AMOUNT, "monthRate", RATE));
    }

    /** the account of the JSESSIONID cookie, or of the saved token the app sends at start */
    private Account session(RecordedRequest request) {
        String cookie = request.getHeader("Cookie");
        if (cookie != null) {
            for (String part : cookie.split(";\\s*")) {
                if (part.startsWith("JSESSIONID=") && sessions.containsKey(part.substring(11))) {
                    return sessions.get(part.substring(11));
                }
            }
        }
        String token = request.getHeader("token");
        for (Account a : accounts.values()) {
            if (token != null && token.equals(a.token) && a.userId.equals(request.getHeader("userId"))) {
                return a;
            }
        }
        return null;
    }

    private Map<String, Object> sendSms(Map<String, String> p, String refusal) {
        if (!captchaOk(p)) {
            return fail(-2, "图片验证码错误");
        }
        if (refusal != null) {
            return fail(0, refusal);
        }
        smsCodes.put(p.get("mobile"), digits(6));
        return fail(1, "发送成功");
    }

    private boolean captchaOk(Map<String, String> p) {
        String code = captchas.get(p.get("imageId"));
        boolean ok = code != null && code.equalsIgnoreCase(p.get("vcode"));
        if (ok) {
            captchas.remove(p.get("imageId"));
        }
        return ok;
    }

    private boolean smsOk(Map<String, String> p) {
        String code = smsCodes.get(p.get("mobile"));
        return code != null && code.equals(p.get("pcode"));
    }

    /** the steps of the account not yet authorised */
    private List<Integer> todo(Account a) {
        List<Integer> todo = new ArrayList<>(AUTHOR_ORDER);
        todo.removeAll(a.hasAuthor);
        return todo;
    }

    private void done(Account a, int step) {
        if (!a.hasAuthor.contains(step)) {
            a.hasAuthor.add(step);
        }
    }

    private String status(Account a) {
        for (Map<String, Object> loan : a.loans) {
            if (!"REPAID".equals(loan.get("status"))) {
                return (String) loan.get("status");
            }
        }
        return a.loanStatus;
    }

    private MockResponse submitBorrow(Account a, Map<String, String> p) {
        if (!todo(a).isEmpty()) {
            return json(fail(0, "请先完成授权"));
        }
        String status = status(a);
        if ("AUDITING".equals(status)) {
            return json(fail(0, "您的申请正在审核中"));
        }
        if ("UNREPAID".equals(status) || "OVERDUE".equals(status)) {
            return json(fail(0, "您有未还清的借款"));
        }
        double amount;
        try {
            amount = Double.parseDouble(p.get("amount").replace(",", ""));
        } catch (Exception e) {
            return json(fail(0, "借款金额错误"));
        }
        if (amount < MIN_AMOUNT || amount > MAX_AMOUNT) {
            return json(fail(0, "借款金额超出范围"));
        }
        a.applyAmount = amount;
        a.loanStatus = "AUDITING";
        message(a, "申请已提交", "您的借款申请已提交，请等待审核");
        return json(fail(1, "提交成功"));
    }

    private void addLoan(Account a, double amount) {
        long now = System.currentTimeMillis();
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        a.loans.add(map("borrowId", String.valueOf(a.loans.size() + 1) + a.userId, "contractNo", "HT" + a.userId + (a.loans.size() + 1),
                "signedDate", day.format(new Date(now)), "repayDate", day.format(new Date(now + MAX_PERIOD * 86400000L)),
                "signedAmount", amount, "status", "UNREPAID", "overdueDays", 0, "overdueFee", 0.0, "realRepayDate", "", "repaid", 0.0));
    }

    private Map<String, Object> loan(Account a, String borrowId) {
        for (Map<String, Object> loan : a.loans) {
            if (loan.get("borrowId").equals(borrowId)) {
                return loan;
            }
        }
        return null;
    }

    /** principal plus interest at the product's rate for the whole term, less what was repaid */
    private double loanDue(Map<String, Object> loan) {
        if ("REPAID".equals(loan.get("status"))) {
            return 0;
        }
        double amount = (Double) loan.get("signedAmount");
        double total = amount + amount * (RATE - 1) * MAX_PERIOD / 30 + (Double) loan.get("overdueFee");
        return Math.round((total - (Double) loan.get("repaid")) * 100) / 100.0;
    }

    private double due(Account a) {
        double due = 0;
        for (Map<String, Object> loan : a.loans) {
            due += loanDue(loan);
        }
        return due;
    }

    private MockResponse orderInfo(Account a, Map<String, String> p) {
        Map<String, Object> loan = loan(a, p.get("borrowId"));
        if (loan == null) {
            return json(fail(0, "借款不存在"));
        }
        double amount;
        try {
            amount = Double.parseDouble(p.get("amount"));
        } catch (Exception e) {
            return json(fail(0, "还款金额错误"));
        }
        if (amount <= 0 || amount > loanDue(loan)) {
            return json(fail(0, "还款金额应大于0且不超过应还金额"));
        }
        String no = "R" + System.currentTimeMillis() + digits(3);
        Map<String, Object> order = map("oid_partner", "201700000001", "user_id", a.userId, "no_order", no,
                "dt_order", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()), "name_goods", "还款",
                "money_order", p.get("amount"), "notify_url", url("/pay/notify"), "sign_type", "MD5", "sign", "");
        orders.put(no, map("account", a.mobile, "borrowId", loan.get("borrowId"), "amount", amount));
        a.recharges.add(0, map("orderNo", no, "amount", amount, "createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()),
                "status", "WAIT_PAY"));
        return json(ok("object", order));
    }

    /** the payment service's notice of a paid order */
    private MockResponse payNotify(Map<String, String> p) {
        Map<String, Object> order = orders.remove(p.get("no_order"));
        if (order == null) {
            return json(fail(0, "订单不存在"));
        }
        Account a = accounts.get(order.get("account"));
        Map<String, Object> loan = loan(a, (String) order.get("borrowId"));
        loan.put("repaid", (Double) loan.get("repaid") + (Double) order.get("amount"));
        if (loanDue(loan) <= 0) {
            loan.put("status", "REPAID");
            loan.put("realRepayDate", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        }
        for (Map<String, Object> recharge : a.recharges) {
            if (recharge.get("orderNo").equals(p.get("no_order"))) {
                recharge.put("status", "SUCCESS");
            }
        }
        message(a, "还款成功", "您已还款" + order.get("amount") + "元");
        return json(ok());
    }

    /** the data service's report that the user finished a task: its step counts as by the authorisation paths */
    private MockResponse moxieNotify(Map<String, String> p) {
        Integer step = TASK_STEPS.get(p.get("function"));
        for (Account a : accounts.values()) {
            if (a.userId.equals(p.get("user_id")) && step != null) {
                done(a, step);
                return json(ok());
            }
        }
        return json(fail(0, "任务不存在"));
    }

    private MockResponse realNameAuth(Account a, Map<String, String> p, RecordedRequest request) {
        if (!hasParts(request, "idCardFront", "idCardBack", "idCardHand")) {
            return json(fail(0, "请上传三张照片"));
        }
        if (isEmpty(p.get("realName")) || p.get("idCard") == null || !p.get("idCard").matches("\\d{17}[\\dXx]")
                || isEmpty(p.get("address"))) {
            return json(fail(0, "身份信息不完整"));
        }
        a.realName = p.get("realName");
        a.idCard = p.get("idCard");
        a.idCardAuth = true;
        done(a, 11);
        return json(ok("object", map("realName", a.realName, "idCard", a.idCard)));
    }

    private MockResponse messages(RecordedRequest request, Map<String, String> p) {
        Account a = session(request);
        List<Map<String, Object>> all = a == null ? new ArrayList<>() : a.messages;
        int page = Integer.parseInt(p.getOrDefault("pageNow", "1"));
        int size = Integer.parseInt(p.getOrDefault("pageSize", "10"));
        int from = Math.min(all.size(), (page - 1) * size);
        return json(ok("object", map("total", all.size(), "messageList", all.subList(from, Math.min(all.size(), from + size)))));
    }

    private void message(Account a, String title, String content) {
        a.messages.add(0, map("title", title, "content", content,
                "createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date())));
    }

    /** form fields, query parameters and the text fields of a multipart body */
    private Map<String, String> params(RecordedRequest request) {
        Map<String, String> p = new HashMap<>();
        HttpUrl url = request.getRequestUrl();
        for (String name : url.queryParameterNames()) {
            p.put(name, url.queryParameter(name));
        }
        String type = request.getHeader("Content-Type");
        String body = request.getBody().clone().readString(StandardCharsets.UTF_8);
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            HttpUrl form = HttpUrl.get("http://form/?" + body);
            for (String name : form.queryParameterNames()) {
                p.put(name, form.queryParameter(name));
            }
        } else if (type != null && type.startsWith("multipart/")) {
            String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
            for (String part : body.split(boundary)) {
                int split = part.indexOf("\r\n\r\n");
                if (split > 0 && !part.substring(0, split).contains("filename=") && part.contains("name=\"")) {
                    String head = part.substring(0, split);
                    String name = head.substring(head.indexOf("name=\"") + 6, head.indexOf('"', head.indexOf("name=\"") + 6));
                    p.put(name, part.substring(split + 4).replaceAll("\r\n$", ""));
                }
            }
        }
        return p;
    }

    private boolean hasParts(RecordedRequest request, String... names) {
        String body = request.getBody().clone().readString(StandardCharsets.UTF_8);
        for (String name : names) {
            if (!body.contains("name=\"" + name + "\"; filename=")) {
                return false;
            }
        }
        return true;
    }

    private MockResponse image(String name) throws IOException {
        BufferedImage image = new BufferedImage(120, 48, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(65, 163, 254));
        g.fillRect(0, 0, 120, 48);
        g.setColor(Color.WHITE);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 24));
        String text = name.startsWith("captcha-") ? captchas.getOrDefault(name.substring(8), "") : name;
        g.drawString(text, 8, 32);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return new MockResponse().addHeader("Content-Type", "image/png").setBody(new Buffer().write(out.toByteArray()));
    }

    private MockResponse html(String title, String body) {
        return new MockResponse().addHeader("Content-Type", "text/html; charset=utf-8")
                .setBody("<html><head><title>" + title + "</title></head><body>" + body + "</body></html>");
    }

    private MockResponse json(Map<String, Object> value) {
        return new MockResponse().addHeader("Content-Type", "application/json; charset=utf-8").setBody(gson.toJson(value));
    }

    private Map<String, Object> ok(Object... keyValues) {
        Map<String, Object> m = fail(1, "成功");
        m.putAll(map(keyValues));
        return m;
    }

    private Map<String, Object> fail(int code, String message) {
        return map("code", code, "message", message);
    }

    private static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            m.put((String) keyValues[i], keyValues[i + 1]);
        }
        return m;
    }

    private String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    private static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }
}
