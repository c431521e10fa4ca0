/* Stand-in for the data-authorisation SDK: the app's handler of a task's result. */
package com.ralvetec.client.manager;

public abstract class MoxieCallBack {

    public abstract boolean callback(MoxieContext moxieContext, MoxieCallBackData moxieCallBackData);
}
