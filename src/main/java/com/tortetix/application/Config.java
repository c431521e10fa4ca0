package com.tortetix.application;

/**
 * 全局配置
 */
public class Config {
    /** 推送或启动页要打开的网页，BaseActivity.openWeb打开后清空 */
    public static String pushUrl = "";
    public static String moxieApiKey = "";
    /** 会话cookie JSESSIONID，MyCookieJarImpl保存，网页同步 */
    public static String sessionId = "";
    public static String domain = "";
    public static String path = "";
    /** 文件目录，以"/"结尾，MyApplication启动时设置 */
    public static String filePath = "";
}
