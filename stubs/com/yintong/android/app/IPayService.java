/* Stand-in for the payment service's interface (billing): pay an order, with a callback. */
package com.yintong.android.app;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IPayService extends IInterface {

    String pay(String payInfo) throws RemoteException;

    void registerCallback(IRemoteServiceCallback callback) throws RemoteException;

    void unregisterCallback(IRemoteServiceCallback callback) throws RemoteException;

    abstract class Stub extends Binder implements IPayService {

        public static IPayService asInterface(IBinder binder) {
            return (IPayService) binder;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
