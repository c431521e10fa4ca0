/* Stand-in for the data-authorisation SDK: the settings of one authorisation task. */
package com.ralvetec.client.model;

import java.util.HashMap;

public class MxParam {
    private String function;
    private String userId;
    private String apiKey;
    private String themeColor;
    private String quitLoginDone;
    private String quitOnFail;
    private String cacheDisable;
    private boolean quitDisable;
    private String agreementUrl;
    private String agreementEntryText;
    private String loadingViewText;
    private HashMap<String, String> loginCustom;
    private HashMap<String, String> extendParams;
    private HashMap<String, String> userBaseInfo;
    private TitleParams titleParams;

    public String getFunction() {
        return function;
    }

    public void setFunction(String function) {
        this.function = function;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setThemeColor(String themeColor) {
        this.themeColor = themeColor;
    }

    public void setQuitLoginDone(String quitLoginDone) {
        this.quitLoginDone = quitLoginDone;
    }

    public void setQuitOnFail(String quitOnFail) {
        this.quitOnFail = quitOnFail;
    }

    public void setCacheDisable(String cacheDisable) {
        this.cacheDisable = cacheDisable;
    }

    public void setQuitDisable(boolean quitDisable) {
        this.quitDisable = quitDisable;
    }

    public void setAgreementUrl(String agreementUrl) {
        this.agreementUrl = agreementUrl;
    }

    public void setAgreementEntryText(String agreementEntryText) {
        this.agreementEntryText = agreementEntryText;
    }

    public void setLoadingViewText(String loadingViewText) {
        this.loadingViewText = loadingViewText;
    }

    public HashMap<String, String> getLoginCustom() {
        return loginCustom;
    }

    public void setLoginCustom(HashMap<String, String> loginCustom) {
        this.loginCustom = loginCustom;
    }

    public void setExtendParams(HashMap<String, String> extendParams) {
        this.extendParams = extendParams;
    }

    public void setUserBaseInfo(HashMap<String, String> userBaseInfo) {
        this.userBaseInfo = userBaseInfo;
    }

    public void setTitleParams(TitleParams titleParams) {
        this.titleParams = titleParams;
    }
}
