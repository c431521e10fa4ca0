/* Stand-in for the Robust hot-fix runtime: with no patch loaded every redirect is null and the original code runs. */
package com.meituan.robust;

public class PatchProxy {

    public static boolean isSupport(Object[] params, Object current, ChangeQuickRedirect redirect, boolean isStatic,
                                    int methodNumber, Class[] paramTypes, Class returnType) {
        return redirect != null && redirect.isSupport(methodName(current, methodNumber), params);
    }

    public static Object accessDispatch(Object[] params, Object current, ChangeQuickRedirect redirect, boolean isStatic,
                                        int methodNumber, Class[] paramTypes, Class returnType) {
        return redirect == null ? null : redirect.accessDispatch(methodName(current, methodNumber), params);
    }

    private static String methodName(Object current, int methodNumber) {
        return (current == null ? "" : current.getClass().getName()) + ":" + methodNumber;
    }
}
