/*
 * Base callback for the OkHttp wrapper's requests that parses each JSON reply into a BaseBean
 * subtype and routes it to a subclass's onSuccess or onFail. parseNetworkResponse reads the body
 * and parses it with Gson into the class given by getEntityClass, then onResponse checks the
 * result before handing it on. With a BaseView, onBefore shows its loading dialog and onAfter
 * hides it.
 */
package com.tortetix.util;

import android.content.Intent;
import android.util.Log;

import com.google.gson.Gson;
import com.tortetix.application.MyApplication;
import com.tortetix.bean.BaseBean;
import com.tortetix.mvp.BaseView;
import com.tortetix.ui.other.login.LoginActivity;
import com.zhy.http.okhttp.callback.Callback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public abstract class HttpCallback<T extends BaseBean> extends Callback<T> {

    private BaseView baseView;
    private Class<T> entityClass = null;
    /**
     * Defaults to true, and only the boolean constructor can turn it off; that constructor leaves
     * baseView null, so no loading dialog is shown.
     */
    private boolean isCheckLogin = true;

    public HttpCallback() {
        super();
    }

    public HttpCallback(boolean isCheckLogin) {
        super();
        this.isCheckLogin = isCheckLogin;
    }

    public HttpCallback(BaseView mView) {
        super();
        baseView = mView;
    }


    @Override
    public void onBefore(Request request, int id) {
        super.onBefore(request, id);
        if (baseView != null) {
            baseView.showLoadingDialog();
        }
    }

    @Override
    public void onAfter(int id) {
        // Any exception from dismissing the dialog is printed and swallowed, so it does not reach
        // the HTTP library.
        try {
            super.onAfter(id);
            if (baseView != null) {
                baseView.dissMissLoadingDialog();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public T parseNetworkResponse(Response response, int id) throws Exception {
        // The body can be read only once, so the whole text is taken here. For an anonymous new
        // HttpCallback<SomeBean>(){} the text is parsed as SomeBean; when no class is found it is
        // parsed as plain BaseBean and cast unchecked to T.
        String string = response.body().string();
        return (T) (getEntityClass() == null ? new Gson().fromJson(string, BaseBean.class) : new Gson().fromJson(string, getEntityClass()));
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        e.printStackTrace();
        Log.i("devlog","http请求异常:"+e.toString());
        try {
            // A message equal to "Canceled" only logs and skips onFail; any other message, or none,
            // goes to onFail.
            if ("Canceled".equals(e.getMessage())) {
                LogUtils.i("devlog","请求取消");
            } else {
                onFail(call, e, id);
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }

    }


    @Override
    public void onResponse(T response, int id) {
        // A code of -99 with the check on opens LoginActivity and calls neither onSuccess nor
        // onFail. FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the
        // application context rather than from an Activity.
        if (isCheckLogin && response != null && response.code == -99) {
            Intent intent = new Intent(MyApplication.context, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            MyApplication.context.startActivity(intent);
        } else {
            if (response != null) {
                onSuccess(response, id);
            } else {
                Log.e("youdai", "response为null!!!");
                // A null result reaches onFail with a null Call and id 0, so onFail must accept a
                // null call.
                onFail(null, new Exception("response为null"), 0);
            }
        }

    }

    /**
     * Reads T from the direct superclass, so only a subclass declared as HttpCallback<Concrete>
     * yields a class; otherwise (a type variable or a parameterized type) this returns null.
     */
    public Class<T> getEntityClass() {
        Type genericSuperclass = getClass().getGenericSuperclass();
        if (genericSuperclass instanceof ParameterizedType) {
            Type[] actualTypeArguments = ((ParameterizedType) genericSuperclass).getActualTypeArguments();
            if (actualTypeArguments[0] instanceof Class) {
                entityClass = (Class<T>) actualTypeArguments[0];
            }
        }
        return entityClass;
    }

    public abstract void onFail(Call call, Exception e, int id);

    public abstract void onSuccess(T response, int id);
}
