/* Stand-in for the ID-card and liveness SDK (a device SDK): a licence that can be checked. */
package com.megvii.licensemanager;

public interface ILicenseManager {

    long checkCachedLicense();
}
