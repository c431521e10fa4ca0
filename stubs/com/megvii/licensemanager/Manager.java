/*
 * Stand-in for the ID-card and liveness SDK (a device SDK): its licence server can't be reached,
 * so no licence is ever granted and every registered licence manager keeps refusing.
 */
package com.megvii.licensemanager;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class Manager {
    private final List<ILicenseManager> managers = new ArrayList<>();

    public Manager(Context context) {
    }

    public void registerLicenseManager(ILicenseManager manager) {
        managers.add(manager);
    }

    public void takeLicenseFromNetwork(String uuid) {
    }

    public String getContext(String uuid) {
        return uuid;
    }
}
