package com.tortetix.util;

import com.tortetix.application.Config;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class MyCookieJarImpl implements CookieJar {

    private List<Cookie> cookies = new ArrayList<>();

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        // Replaces the whole list with the latest response's cookies, so earlier cookies are
        // dropped.
        this.cookies = cookies;
        for (Cookie item : cookies){
            // Only the first JSESSIONID cookie is copied into Config.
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
        // The same list is sent to every URL, regardless of host or path.
        return cookies;
    }
}
