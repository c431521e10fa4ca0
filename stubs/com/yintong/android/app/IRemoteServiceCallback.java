/* Stand-in for the payment service's interface (billing): what the service asks of the app. */
package com.yintong.android.app;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IRemoteServiceCallback extends IInterface {

    boolean isHideLoadingScreen() throws RemoteException;

    void payEnd(boolean result, String info) throws RemoteException;

    void startActivity(String packageName, String className, int iCallingPid, Bundle bundle) throws RemoteException;

    abstract class Stub extends Binder implements IRemoteServiceCallback {

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
