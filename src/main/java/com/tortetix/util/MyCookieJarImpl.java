/*
 * In-memory OkHttp cookie jar: saveFromResponse merges each response's cookies into one list held
 * by this instance, and loadForRequest returns the entries that match a request URL. Saving also
 * copies the session cookie's value, domain and path into static fields of Config, where other
 * code can read them.
 */
package com.tortetix.util;

import com.tortetix.application.Config;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class MyCookieJarImpl implements CookieJar {

    /**
     * Lives only as long as this object and is never written out, so a new instance starts empty.
     */
    private List<Cookie> cookies = new ArrayList<>();

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        // The latest response's cookies replace those of the same name, domain and path; the
        // others are kept until they expire.
        List<Cookie> kept = new ArrayList<>(cookies);
        for (Cookie old : this.cookies) {
            boolean replaced = false;
            for (Cookie item : cookies) {
                replaced |= item.name().equals(old.name()) && item.domain().equals(old.domain()) && item.path().equals(old.path());
            }
            if (!replaced && old.expiresAt() > System.currentTimeMillis()) {
                kept.add(old);
            }
        }
        this.cookies = kept;
        // Only the first cookie named JSESSIONID, in any letter case, from this response is copied
        // to Config; Config keeps its old values when the response has none.
        for (Cookie item : cookies){
            if("JSESSIONID".equalsIgnoreCase(item.name())){
                String sessionId = item.value();
                String domain = item.domain();
                String path = item.path();
                Config.sessionId = sessionId;
                Config.domain = domain;
                Config.path = path;
                LogUtils.i("devlog", "sessionId:" + sessionId);
                LogUtils.i("devlog", "domain:" + domain);
                LogUtils.i("devlog","path："+path);
                break;
            }
        }
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        // Only the cookies whose domain and path match the URL are sent.
        List<Cookie> matching = new ArrayList<>();
        for (Cookie item : cookies) {
            if (item.matches(url)) {
                matching.add(item);
            }
        }
        return matching;
    }
}
