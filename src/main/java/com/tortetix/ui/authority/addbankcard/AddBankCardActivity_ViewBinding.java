/*
 * Butter Knife binding for AddBankCardActivity. The constructor fills the activity's five
 * annotated view fields from the source view and attaches debouncing click listeners to the three
 * picker rows and the add button, each forwarding to onViewClicked. unbind reverses both steps and
 * may run only once.
 */
package com.tortetix.ui.authority.addbankcard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortetix.R;

public class AddBankCardActivity_ViewBinding<T extends AddBankCardActivity> implements Unbinder {
    protected T target;

    /**
     * These views are kept so that unbind can detach their click listeners.
     */
    private View rlBankView;
    private View rlProvinceInfoView;
    private View rlCityInfoView;
    private View btAddView;

    @UiThread
    public AddBankCardActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, with a message naming the field, if the id is missing
        // from the layout or the view has a different type.
        target.etBankNumber = Utils.findRequiredViewAsType(source, R.id.et_bank_number, "field 'etBankNumber'", EditText.class);
        target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bankName, "field 'tvBankName'", TextView.class);
        target.tvProvinceName = Utils.findRequiredViewAsType(source, R.id.tv_provinceName, "field 'tvProvinceName'", TextView.class);
        target.tvCityName = Utils.findRequiredViewAsType(source, R.id.tv_cityName, "field 'tvCityName'", TextView.class);
        target.etAreaBankName = Utils.findRequiredViewAsType(source, R.id.et_areaBankName, "field 'etAreaBankName'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.rl_bank, "method 'onViewClicked'");
        rlBankView = view;
        // Butter Knife's debouncing listener drops repeated clicks that arrive in quick
        // succession, so a double tap does not open the popup or call commit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_provinceInfo, "method 'onViewClicked'");
        rlProvinceInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_cityInfo, "method 'onViewClicked'");
        rlCityInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_add, "method 'onViewClicked'");
        btAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind, or one after the bindings are cleared, fails here instead of
        // dereferencing null views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.etBankNumber = null;
        target.tvBankName = null;
        target.tvProvinceName = null;
        target.tvCityName = null;
        target.etAreaBankName = null;

        // Clearing the listeners releases the anonymous classes, which hold a reference to target.
        rlBankView.setOnClickListener(null);
        rlBankView = null;
        rlProvinceInfoView.setOnClickListener(null);
        rlProvinceInfoView = null;
        rlCityInfoView.setOnClickListener(null);
        rlCityInfoView = null;
        btAddView.setOnClickListener(null);
        btAddView = null;

        this.target = null;
    }
}
