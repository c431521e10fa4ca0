/*
 * Hosts a menu screen whose ten clickable ids all feed one onClick switch. That switch either
 * starts another screen, shows a dialog, or asks MorePresenter to log out or fetch share data. The
 * presenter answers through the MoreContract.View methods here: setLoginButtonState relabels the
 * login button, and showShareDialog opens the share popup built in init. MyApplication.isLogin is
 * the shared login flag; it is read on every onStart and cleared by the presenter after a logout.
 * Each method begins with a PatchProxy guard that hands the call to a registered replacement and
 * skips the body when one exists.
 */
package com.tortetix.ui.mainmore.more;

import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tortetix.R;
import com.tortetix.application.MyApplication;
import com.tortetix.mvp.MVPBaseFragment;
import com.tortetix.ui.mainmore.aboutus.AboutUsActivity;
import com.tortetix.ui.mainmore.feedback.FeedBackActivity;
import com.tortetix.ui.mainmore.messagelist.MessageListActivity;
import com.tortetix.ui.other.webview.WebViewActivity;
import com.tortetix.ui.test.TestActivity;
import com.tortetix.util.ActivityUtils;
import com.tortetix.util.DialogUtil;
import com.tortetix.view.SharePopwindow;

public class MoreFragment extends MVPBaseFragment<MoreContract.View, MorePresenter> implements MoreContract.View {
    /**
     * Static hook read by every PatchProxy guard in this class. It is never assigned here, so it
     * stays null unless other code sets it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.bt_login)
    Button btLogin;
    private SharePopwindow sharePopwindow;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_more;
    }

    @Override
    public void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 652, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 652, new Class[0], Void.TYPE);
            return;
        }

        getBaseLayout().setTitle("更多");
        getBaseLayout().setLeftPic(null);

        // sharePopwindow stays null until this line runs, so showShareDialog relies on init having
        // run first.
        sharePopwindow = new SharePopwindow(getContext(), btLogin);
    }

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 653, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 653, new Class[0], Void.TYPE);
            return;
        }

        super.onStart();

        // Re-reading the global flag on every start keeps the button label in step with a login or
        // logout that happened while this fragment was stopped.
        setLoginButtonState(MyApplication.isLogin);
    }

    @OnClick({R.id.mv_active, R.id.mv_message, R.id.mv_help, R.id.mv_invite, R.id.mv_returninfo, R.id.mv_starus, R.id.mv_givemegoal, R.id.mv_aboutyoudai, R.id.bt_login, R.id.bt_sh})
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 654, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 654, new Class[]{View.class}, Void.TYPE);
            return;
        }

        switch (view.getId()) {
            case R.id.mv_active:
                //我的活动
                break;
            case R.id.mv_message:
                //消息
                ActivityUtils.startActivity(getActivity(), MessageListActivity.class);
                break;
            case R.id.mv_help:
                //帮助中心
                ActivityUtils.startActivityForData(getContext(), WebViewActivity.class, "https://app.example/app/v1/anon/help/list");
                break;
            case R.id.mv_invite:
                //分享
                if (ActivityUtils.checkLogin(getContext())) {
                    mPresenter.getShareInfo();
                }
                break;
            case R.id.mv_returninfo:
                //意见反馈
                if (ActivityUtils.checkLogin(getContext())) {
                    ActivityUtils.startActivity(getContext(), FeedBackActivity.class);
                }
                break;
            case R.id.mv_starus:
                //微信公众号
                showConcernDialog();
                break;
            case R.id.mv_givemegoal:
                //去评分
                ActivityUtils.goToMarket(getContext());
                break;
            case R.id.mv_aboutyoudai:
                //关于我们
                ActivityUtils.startActivity(getActivity(), AboutUsActivity.class);
                break;
            case R.id.bt_login:
                //登录或者注销
                if (ActivityUtils.checkLogin(getContext())) {
                    mPresenter.logout();
                }
                break;

            case R.id.bt_sh:
                ActivityUtils.startActivity(getActivity(), TestActivity.class);
                break;
        }
    }

    @Override
    public void setLoginButtonState(boolean isLogin) {
        // The boolean is packed as a Byte of 1 or 0 for the patch arguments, while the declared
        // parameter type stays Boolean.TYPE.
        if (PatchProxy.isSupport(new Object[]{new Byte(isLogin ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 655, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isLogin ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 655, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }

        // Shows 退出登录 while logged in and 登录 otherwise. onStart passes the global flag here, and
        // the presenter passes false after a successful logout.
        btLogin.setText(isLogin ? "退出登录" : "登录");
    }

    @Override
    public void showConcernDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 656, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 656, new Class[0], Void.TYPE);
            return;
        }

        DialogUtil.showConcernDialog(getContext());
    }

    @Override
    public void showShareDialog(String title, String content, String url) {
        if (PatchProxy.isSupport(new Object[]{title, content, url}, this, changeQuickRedirect, false, 657, new Class[]{String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{title, content, url}, this, changeQuickRedirect, false, 657, new Class[]{String.class, String.class, String.class}, Void.TYPE);
            return;
        }

        // Anchors the popup on btLogin and forwards the three server values unchanged. In this
        // code it is called only from MorePresenter.getShareInfo, on code 1 with a non-null
        // payload.
        sharePopwindow.showSharePop(btLogin, title, content, url);
    }
}
