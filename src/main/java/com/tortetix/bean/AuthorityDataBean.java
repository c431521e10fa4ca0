/*
 * Serializable data for one authority entry: its position, icon resource id, display name, commit
 * URL and a done flag.
 */
package com.tortetix.bean;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class AuthorityDataBean implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;

    public String name;

    public boolean isAuthorityed;

    public String commitUrl;

    public int iconId;
    /**
     * Set only by the four-argument constructor and only readable through getIndex; the
     * no-argument constructor leaves it 0.
     */
    private int index;

    /**
     * Leaves every field at its default: null strings, iconId 0, index 0 and isAuthorityed false.
     */
    public AuthorityDataBean() {
    }


    public void setCommitUrl(String commitUrl) {
        this.commitUrl = commitUrl;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The only way to change isAuthorityed after construction; every constructor starts it as
     * false.
     */
    public void setAuthorityed(boolean authorityed) {
        isAuthorityed = authorityed;
    }

    public int getIndex() {
        return index;
    }

    public AuthorityDataBean(int index, int iconId, String name, String commitUrl) {
        this.index = index;
        this.iconId = iconId;
        this.name = name;
        this.commitUrl = commitUrl;
    }
}
