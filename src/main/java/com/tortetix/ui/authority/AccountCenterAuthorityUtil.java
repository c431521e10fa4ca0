/*
 * Tracks the account center's unfinished authorization steps in the shared MyApplication.stepMap.
 * initSetpList fills it with the user's ordered steps minus those already done. removeCurrentStep
 * later drops MyApplication.currentStep and posts a HomeMessage COMPLETE_EVENT on EventBus when
 * the map becomes empty. With a null or empty map, removeCurrentStep does nothing.
 */
package com.tortetix.ui.authority;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tortetix.application.MyApplication;
import com.tortetix.bean.AuthorityDataBean;
import com.tortetix.bean.HomeMessage;
import com.tortetix.util.LogUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class AccountCenterAuthorityUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 初始化个人中心尚未完成的认证步骤
     */
    public static void initSetpList() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 234, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 234, new Class[0], Void.TYPE);
            return;
        }
        //key为步骤值,value为stepbean
        HashMap<Integer, AuthorityDataBean> stepMap = new HashMap<>();
        // Example: authorOrder 1, 2, 3 with hasAuthor 2 gives keys 1 and 3. The HashMap keeps no
        // order, and a repeated step just overwrites its key.
        for (Integer step : MyApplication.userInfo.getAuthorOrder()) {
            if (!MyApplication.userInfo.getHasAuthor().contains(step)) {
                //尚未完成的步骤加入集合
                stepMap.put(step, AuthorityManager.getAuthorityBean(step));
            }
        }
        MyApplication.stepMap = stepMap;
    }

    /**
     * 移除当前个人中心的权限
     */
    public static void removeCurrentStep() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 235, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 235, new Class[0], Void.TYPE);
        } else if (MyApplication.stepMap == null || MyApplication.stepMap.isEmpty() || !MyApplication.stepMap.containsKey(MyApplication.currentStep)) {
        } else {
            // With keys 1 and 3, removing 1 leaves 3 and returns; removing 3 empties the map and
            // posts the event, so it fires only on the removal that empties it.
            MyApplication.stepMap.remove(Integer.valueOf(MyApplication.currentStep));
            LogUtils.i("appdev", "移除当前step:" + MyApplication.currentStep);
            if (MyApplication.stepMap.size() != 0 && !MyApplication.stepMap.isEmpty()) {
                return;
            }
            LogUtils.i("appdev", "个人中心的最后一个,发送消息");
            EventBus.getDefault().post(new HomeMessage(HomeMessage.COMPLETE_EVENT));
        }
    }
}
