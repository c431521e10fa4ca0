package com.tortetix.mvp;

import java.lang.reflect.ParameterizedType;

/**
 * MVP的fragment基类，与MVPBaseActivity相同：反射创建presenter并绑定view
 */
public abstract class MVPBaseFragment<V extends BaseView, T extends BasePresenterImpl<V>> extends BaseFragment {
    public T mPresenter;

    public abstract void init();

    @Override
    public void baseInit() {
        mPresenter = getInstance(this, 1);
        mPresenter.attachView((V) this);
        loadingDialog.setOnCancelListener(mPresenter);
        init();
    }

    @Override
    public void onStart() {
        super.onStart();
        mPresenter.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        mPresenter.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    public <T> T getInstance(Object object, int index) {
        try {
            return ((Class<T>) ((ParameterizedType) (object.getClass().getGenericSuperclass())).getActualTypeArguments()[index]).newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
