package com.tortetix.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.List;

/**
 * 底部标签切换：容器里一次只显示一个fragment，创建时显示第一个
 */
public class FragmentTabUtils {
    private final FragmentManager fragmentManager;
    private final List<Fragment> fragmentList;
    private final int containerId;

    public FragmentTabUtils(FragmentManager fragmentManager, List<Fragment> fragmentList, int containerId) {
        this.fragmentManager = fragmentManager;
        this.fragmentList = fragmentList;
        this.containerId = containerId;
        // The first fragment is shown at construction time. An empty list commits an empty
        // transaction.
        showFragment(0);
    }

    public void showFragment(int index) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        for (int i = 0; i < fragmentList.size(); i++) {
            Fragment fragment = fragmentList.get(i);
            if (i == index) {
                // Fragments are added on first show and afterwards only hidden, never removed, so
                // each tab keeps its state.
                if (!fragment.isAdded()) {
                    ft.add(containerId, fragment);
                }
                ft.show(fragment);
            } else if (fragment.isAdded()) {
                ft.hide(fragment);
            }
        }
        // Allows switching after onSaveInstanceState without throwing. Such a switch may be lost
        // if the activity is restored.
        ft.commitAllowingStateLoss();
    }
}
