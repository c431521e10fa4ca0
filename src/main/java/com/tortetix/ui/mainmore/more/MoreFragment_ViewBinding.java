/*
 * Wires the fragment's inflated layout to MoreFragment. The constructor looks up ten views by id,
 * stores bt_login into target.btLogin, and gives each view a debouncing listener that forwards the
 * click to target.onClick, whose single switch decides what happens. Every looked-up view is also
 * kept in its own field, so unbind can later detach its listener and drop the reference. The
 * constructor is marked for the UI thread. unbind may succeed only once; a second call throws
 * because target is already null.
 */
package com.tortetix.ui.mainmore.more;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tortetix.R;

/**
 * Generic in T so that subclasses of MoreFragment can share these bindings. target holds the
 * fragment from construction until unbind.
 */
public class MoreFragment_ViewBinding<T extends MoreFragment> implements Unbinder {
    protected T target;

    /**
     * One field for each of the ten bound views. Each is assigned in the constructor and nulled in
     * unbind after its listener is removed.
     */
    private View view2131624250;
    private View view2131624242;
    private View view2131624243;
    private View view2131624244;
    private View view2131624245;
    private View view2131624246;
    private View view2131624247;
    private View view2131624248;
    private View view2131624249;
    private View view2131624251;

    @UiThread
    public MoreFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails, putting the given description in its message, when the layout
        // has no view with this id. A layout missing any of the ten ids therefore breaks binding
        // during construction.
        view = Utils.findRequiredView(source, R.id.bt_login, "field 'btLogin' and method 'onClick'");
        // castView checks that the found view is a Button before storing it in the fragment field.
        // MoreFragment reads that field in init, setLoginButtonState and showShareDialog.
        target.btLogin = Utils.castView(view, R.id.bt_login, "field 'btLogin'", Button.class);
        view2131624250 = view;
        // The anonymous listener captures target, so the view keeps the fragment reachable until
        // unbind removes this listener. DebouncingOnClickListener calls doClick and drops rapid
        // repeat taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Inside the listener, changeQuickRedirect resolves to the static field declared
                // at the end of this binding class, because the listener declares none of its own.
                // Here this is the listener, not the binding.
                if (PatchProxy.isSupport(new Object[]{clicked}, this, changeQuickRedirect, false, 658, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{clicked}, this, changeQuickRedirect, false, 658, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                target.onClick(clicked);
            }
        });
        // From here on, views are bound only for clicks: they are not cast, and no fragment field
        // receives them.
        view = Utils.findRequiredView(source, R.id.mv_active, "method 'onClick'");
        view2131624242 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                if (PatchProxy.isSupport(new Object[]{clicked}, this, changeQuickRedirect, false, 660, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{clicked}, this, changeQuickRedirect, false, 660, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.mv_message, "method 'onClick'");
        view2131624243 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                if (PatchProxy.isSupport(new Object[]{clicked}, this, changeQuickRedirect, false, 661, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{clicked}, this, changeQuickRedirect, false, 661, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.mv_help, "method 'onClick'");
        view2131624244 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                if (PatchProxy.isSupport(new Object[]{clicked}, this, changeQuickRedirect, false, 662, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{clicked}, this, changeQuickRedirect, false, 662, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.mv_invite, "method 'onClick'");
        view2131624245 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                if (PatchProxy.isSupport(new Object[]{clicked}, this, changeQuickRedirect, false, 663, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{clicked}, this, changeQuickRedirect, false, 663, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.mv_returninfo, "method 'onClick'");
        view2131624246 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                if (PatchProxy.isSupport(new Object[]{clicked}, this, changeQuickRedirect, false, 664, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{clicked}, this, changeQuickRedirect, false, 664, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.mv_starus, "method 'onClick'");
        view2131624247 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                if (PatchProxy.isSupport(new Object[]{clicked}, this, changeQuickRedirect, false, 665, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{clicked}, this, changeQuickRedirect, false, 665, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.mv_givemegoal, "method 'onClick'");
        view2131624248 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                if (PatchProxy.isSupport(new Object[]{clicked}, this, changeQuickRedirect, false, 666, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{clicked}, this, changeQuickRedirect, false, 666, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.mv_aboutyoudai, "method 'onClick'");
        view2131624249 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                if (PatchProxy.isSupport(new Object[]{clicked}, this, changeQuickRedirect, false, 667, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{clicked}, this, changeQuickRedirect, false, 667, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_sh, "method 'onClick'");
        view2131624251 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                if (PatchProxy.isSupport(new Object[]{clicked}, this, changeQuickRedirect, false, 659, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{clicked}, this, changeQuickRedirect, false, 659, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Every listener, including this last one, calls the same target.onClick, so all
                // per-view behaviour lives in MoreFragment's switch.
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 668, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 668, new Class[0], Void.TYPE);
            return;
        }

        T target = this.target;
        // Reading target into a local and checking it first makes a repeat unbind fail with a
        // clear message. Without it, the call would fail on the view fields the first call already
        // nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // After this, btLogin is null in the fragment, so setLoginButtonState and showShareDialog
        // must not run once bindings are cleared.
        target.btLogin = null;

        // Each listener is removed before its field is dropped. This breaks the view-to-fragment
        // link the anonymous listeners hold through target.
        view2131624250.setOnClickListener(null);
        view2131624250 = null;
        view2131624242.setOnClickListener(null);
        view2131624242 = null;
        view2131624243.setOnClickListener(null);
        view2131624243 = null;
        view2131624244.setOnClickListener(null);
        view2131624244 = null;
        view2131624245.setOnClickListener(null);
        view2131624245 = null;
        view2131624246.setOnClickListener(null);
        view2131624246 = null;
        view2131624247.setOnClickListener(null);
        view2131624247 = null;
        view2131624248.setOnClickListener(null);
        view2131624248 = null;
        view2131624249.setOnClickListener(null);
        view2131624249 = null;
        view2131624251.setOnClickListener(null);
        view2131624251 = null;

        // Nulling target last is what marks the bindings as cleared for the check at the top.
        this.target = null;
    }
    /**
     * Static patch hook shared by the binding and its anonymous listeners; this class never
     * assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
