/*
 * Holds an authority entry's data and attaches it to an Android Intent so it can travel to another
 * screen. A caller builds the bean with the four-argument constructor and then calls setIntent;
 * the default constructor leaves the data null.
 */
package com.tortetix.bean;

import android.content.Intent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

public class AuthorityBean implements Serializable {

    /**
     * Patch redirect read by PatchProxy; while it is null no patch is applied and the methods
     * below run their own bodies.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public AuthorityDataBean authorityDataBean;

    public  Intent i;

    public void setIntent(Intent intent) {
        // If a loaded patch covers method index 66, the patched body runs through accessDispatch
        // and the assignment below is skipped.
        if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, 66, new Class[]{Intent.class},
                void.class)) {
            PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, false, 66,
                    new Class[]{Intent.class}, void.class);
            return;
        }
        // Keeps the caller's own Intent object rather than a copy, so the extra put below is
        // visible to the caller too.
        this.i = intent;
        // Stores the data bean under the "data" key; after the default constructor this puts a
        // null extra.
        this.i.putExtra("data", authorityDataBean);
    }

    public AuthorityBean() {
    }

    public AuthorityBean(int index, int iconId, String name, String commitUrl) {
        this.authorityDataBean = new AuthorityDataBean(index,iconId,name,commitUrl);
    }
}
