package com.tortetix;

import android.util.Base64;

import com.tortetix.adapter.BankAdapter;
import com.tortetix.adapter.MessageListAdapter;
import com.tortetix.bean.MessageBean;
import com.tortetix.encryptutil.RSA;
import com.tortetix.util.MyCookieJarImpl;
import com.tortetix.util.StringUtils;
import com.tortetix.view.MyListView;
import com.tortetix.view.widget.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** Rules of the app's own helpers that the jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Test
    public void rsaIsDeterministicAndDecryptsWithThePairsPrivateKey() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        // A fresh 1024-bit pair on each run. getEncoded gives X.509 for the public key and PKCS#8
        // for the private one, passed as Base64 without line breaks.
        generator.initialize(1024);
        KeyPair pair = generator.generateKeyPair();
        String publicKey = Base64.encodeToString(pair.getPublic().getEncoded(), Base64.NO_WRAP);
        String privateKey = Base64.encodeToString(pair.getPrivate().getEncoded(), Base64.NO_WRAP);
        String cipher = RSA.encrypt("secret12", publicKey);
        // The same text and key must give the same cipher text, so no random padding is used.
        assertEquals(cipher, RSA.encrypt("secret12", publicKey));
        assertNotEquals(cipher, RSA.encrypt("secret13", publicKey));
        assertEquals("secret12", RSA.decrypt(cipher, privateKey));
        try {
            // A key that cannot be read must throw. Any exception type passes.
            RSA.encrypt("secret12", "not a key");
            fail();
        } catch (Exception expected) {
        }
    }

    @Test
    public void cookiesKeepTheSessionAndGoOnlyToTheirSite() {
        MyCookieJarImpl jar = new MyCookieJarImpl();
        HttpUrl api = HttpUrl.get("https://api.lender.example/app/v1/auth/account/reLogin");
        // Two separate saves for one site: the second has to add to the first, not replace it.
        jar.saveFromResponse(api, Arrays.asList(Cookie.parse(api, "JSESSIONID=s1; Path=/")));
        jar.saveFromResponse(api, Arrays.asList(Cookie.parse(api, "lang=zh; Path=/")));
        List<String> sent = new ArrayList<>();
        for (Cookie cookie : jar.loadForRequest(api)) {
            sent.add(cookie.toString());
        }
        // OkHttp writes the path attribute in lower case. The message shows what was sent if this
        // fails.
        assertTrue(sent.toString(), sent.contains("JSESSIONID=s1; path=/") && sent.contains("lang=zh; path=/"));
        // A different host must get none of the cookies.
        assertTrue(jar.loadForRequest(HttpUrl.get("https://cms.partner.example/appcms/startPage")).isEmpty());
    }

    @Test
    public void phoneNumbersAndMoney() {
        assertTrue(StringUtils.isPhoneNubmer("13800000000"));
        // A number has to start with 1 and have eleven digits, so the ten-digit one below fails
        // too.
        assertFalse(StringUtils.isPhoneNubmer("23800000000"));
        assertFalse(StringUtils.isPhoneNubmer("1380000000"));
        assertEquals("1030.50", StringUtils.formatMoney(1030.5));
        // The rate is a fraction shown as a percentage with two decimals: 0.03 gives 3.00%.
        assertEquals("3.00%", StringUtils.formatRateB(0.03));
    }

    private static List<MessageBean.Message> page(int n) {
        List<MessageBean.Message> list = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            list.add(new MessageBean.Message());
        }
        return list;
    }

    @Test
    public void listPagesReplaceThenAppendAndStopAtTheTotal() {
        MyListView listView = new MyListView(Device.app());
        MessageListAdapter adapter = new MessageListAdapter(Device.app());
        listView.setAdapter(adapter);
        int[] loads = {0};
        listView.setOnLoadMoreListener(() -> loads[0]++);
        // The first page replaces the list. The total of 15 allows one more page.
        listView.setOnNetSuccess(15, page(10));
        assertEquals(10, adapter.getCount());
        listView.loadMore();
        // The second call comes while the first request is still out, so it is ignored.
        listView.loadMore();
        assertEquals("one request at a time", 1, loads[0]);
        assertEquals(2, listView.getCurPage());
        listView.setOnNetSuccess(15, page(5));
        assertEquals(15, adapter.getCount());
        // All 15 of 15 are shown, so no further page is asked for.
        listView.loadMore();
        assertEquals("no page after the total", 1, loads[0]);
    }

    @Test
    public void wheelKeepsItsItemWithinTheList() {
        WheelView wheel = new WheelView(Device.app());
        BankAdapter adapter = new BankAdapter(Device.app(), new ArrayList<>(Arrays.asList("a", "b", "c")));
        // Set before there is an adapter, the item is not kept: it reads 0 afterwards.
        wheel.setCurrentItem(2);
        wheel.setViewAdapter(adapter);
        assertEquals("no item before the list", 0, wheel.getCurrentItem());
        wheel.setCurrentItem(2);
        assertEquals(2, wheel.getCurrentItem());
        // After the list shrinks to one entry, the item falls back to 0. An index beyond the list
        // is then ignored.
        adapter.setDataList(Arrays.asList("only"));
        wheel.setViewAdapter(adapter);
        assertEquals(0, wheel.getCurrentItem());
        wheel.setCurrentItem(5);
        assertEquals(0, wheel.getCurrentItem());
    }
}
