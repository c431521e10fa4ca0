package com.tortetix.mvp;

import android.content.Context;

/**
 * Base presenter, it provides basic operation to Activity.
 */
public interface BasePresenter<V extends BaseView> {

    void attachView(V view);

    void detachView();

    /**
     * Called from the host activity's onStop.
     */
    void onStop();

    /**
     * Called from the host activity's onStart.
     */
    void onStart();

    /**
     * Tag used to group and cancel this presenter's network requests.
     */
    String getTag();

    Context getContext();
}
