/*
 * Adds a presenter to BaseActivity. baseInit, called at the end of BaseActivity.onCreate, creates
 * the presenter type given as the second generic argument by reflection. It then attaches this
 * activity as the presenter's view, makes the presenter the loading dialog's cancel listener and
 * calls the subclass init. Start and stop are forwarded to the presenter, and onDestroy detaches
 * it. A concrete activity must extend this class directly with concrete type arguments, because
 * getInstance reads only the immediate superclass's generic type.
 */
package com.tortetix.mvp;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.ParameterizedType;

public abstract class MVPBaseActivity<V extends BaseView, T extends BasePresenterImpl<V>> extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * @description 提供P层
     */
    public T mPresenter;

    /**
     * Subclass setup hook; it runs after the presenter is attached, so mPresenter can be used
     * here.
     */
    public abstract void init();

    @Override
    public void baseInit() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 216, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 216, new Class[0], void.class);
            return;
        }
        // Index 1 selects T in MVPBaseActivity<V, T>. For example, a class extending
        // MVPBaseActivity<AView, APresenter> gets a new APresenter built with its no-argument
        // constructor.
        mPresenter = getInstance(this, 1);
        // Unchecked cast: the concrete activity must itself implement V.
        mPresenter.attachView((V) this);//绑定Pres的view层
        loadingDialog.setOnCancelListener(mPresenter);//加载框取消时取消网络请求
        init();
    }

    @Override
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 217, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 217, new Class[0], void.class);
            return;
        }
        super.onStop();
        // Presenter hooks run after the framework callback has completed.
        mPresenter.onStop();
    }

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 218, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 218, new Class[0], void.class);
            return;
        }
        super.onStart();
        mPresenter.onStart();
    }


    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 219, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 219, new Class[0], void.class);
            return;
        }
        super.onDestroy();
        // Detaching cancels the presenter's tagged requests and clears its view reference.
        if (mPresenter != null)
            mPresenter.detachView();
    }


    public <T> T getInstance(Object object, int index) {
        if (PatchProxy.isSupport(new Object[]{object, new Integer(index)}, this, changeQuickRedirect, false, 220, new Class[]{Object.class, int.class}, Object.class)) {
            return (T) PatchProxy.accessDispatch(new Object[]{object, new Integer(index)}, this, changeQuickRedirect, false, 220, new Class[]{Object.class, int.class}, Object.class);
        }
        // On any reflection failure, such as a missing no-argument constructor or a superclass
        // without type arguments, the exception is printed and null is returned.
        Object o = null;
        try {
            //通过反射实例化父类泛型参数中第index个类型
            o = ((Class<T>) ((ParameterizedType) (object.getClass().getGenericSuperclass())).getActualTypeArguments()[index]).newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (T) o;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (PatchProxy.isSupport(new Object[]{new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 221, new Class[]{boolean.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 221, new Class[]{boolean.class}, void.class);
            return;
        }
        // Adds nothing beyond the patch guard.
        super.onWindowFocusChanged(hasFocus);
    }
}
