/* Stand-in for the Robust hot-fix runtime: the redirect a loaded patch installs in a class. */
package com.meituan.robust;

public interface ChangeQuickRedirect {

    Object accessDispatch(String methodName, Object[] paramArrayOfObject);

    boolean isSupport(String methodName, Object[] paramArrayOfObject);
}
