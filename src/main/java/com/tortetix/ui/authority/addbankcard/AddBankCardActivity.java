/*
 * Collects a bank card number, a bank, a province, a city and a branch name for adding a bank
 * card, and hands submission to the presenter. The bank, province and city rows share one bottom
 * popup that holds a single WheelView and BankAdapter. Each row click loads one presenter list
 * into the adapter, records which list is showing, dims the window and shows the popup. The ensure
 * button passes the wheel position to the presenter. Setter methods display the chosen names, and
 * getter methods return the form values to the presenter. The card number field is regrouped with
 * spaces while the user types.
 */
package com.tortetix.ui.authority.addbankcard;

import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortetix.R;
import com.tortetix.adapter.BankAdapter;
import com.tortetix.mvp.MVPBaseActivity;
import com.tortetix.util.StringUtils;
import com.tortetix.util.ToastUtils;
import com.tortetix.view.widget.WheelView;

import java.util.ArrayList;

/**
 * 添加银行卡页面
 */

public class AddBankCardActivity extends MVPBaseActivity<AddBankCardContract.View, AddBankCardPresenter> implements AddBankCardContract.View {
    /**
     * Re-entry guard for bankNumberFormat: its own setText fires the TextWatcher again, and while
     * this is true that nested call does nothing.
     */
    private boolean isChange;
    @BindView(R.id.et_bank_number)
    EditText etBankNumber;
    @BindView(R.id.tv_bankName)
    TextView tvBankName;
    @BindView(R.id.tv_provinceName)
    TextView tvProvinceName;
    @BindView(R.id.tv_cityName)
    TextView tvCityName;
    @BindView(R.id.et_areaBankName)
    EditText etAreaBankName;
    /**
     * popView, bankPop, bankWheelView and adapter are built once in initPopView and reused for all
     * three pickers, so only the data list changes between them.
     */
    private View popView;
    private PopupWindow bankPop;
    private WheelView bankWheelView;
    private TextView tv_ensure, tv_cancel;
    private BankAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_addbank;
    }

    @Override
    public void init() {
        getBaseLayout().setTitle("添加银行卡");
        // Must run before any row click, because onViewClicked uses adapter, bankWheelView and
        // bankPop without null checks.
        initPopView();
        etBankNumber.addTextChangedListener(new MyTextWatch());
    }

    @OnClick({R.id.rl_bank, R.id.rl_provinceInfo, R.id.rl_cityInfo, R.id.bt_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_bank:
                makeWindowBlack();
                // Tells the presenter which list is showing (0 banks, 1 provinces, 2 cities) so
                // the index later passed to onSelected can be read against the right list.
                mPresenter.setCurrentChooseIndex(0);
                adapter.setDataList(mPresenter.getBankNameList());
                // Setting the adapter again makes the wheel rebuild its rows from the list just
                // loaded.
                bankWheelView.setViewAdapter(adapter);
                // The anchor view only supplies the window token; Gravity.BOTTOM with zero offsets
                // pins the popup to the bottom of the screen.
                bankPop.showAtLocation(etAreaBankName, Gravity.BOTTOM, 0, 0);
                break;

            case R.id.rl_provinceInfo:
                makeWindowBlack();
                mPresenter.setCurrentChooseIndex(1);
                adapter.setDataList(mPresenter.getProvinceList());
                bankWheelView.setViewAdapter(adapter);
                bankPop.showAtLocation(etAreaBankName, Gravity.BOTTOM, 0, 0);
                break;

            case R.id.rl_cityInfo:
                // The city list is looked up by province name, so with no province chosen only a
                // toast is shown and the popup stays closed.
                if (StringUtils.isEmpty(mPresenter.getProvinceName())) {
                    ToastUtils.showToast(this, "请先选择省份");
                } else {
                    makeWindowBlack();
                    mPresenter.setCurrentChooseIndex(2);
                    adapter.setDataList(mPresenter.getCityList(mPresenter.getProvinceName()));
                    bankWheelView.setViewAdapter(adapter);
                    bankPop.showAtLocation(etAreaBankName, Gravity.BOTTOM, 0, 0);
                }
                break;

            case R.id.bt_add:
                mPresenter.commit();
                break;
        }
    }

    //设置添加屏幕的背景透明度
    private void makeWindowBlack() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Dims the activity to 60% opacity behind the popup; the dismiss listener set in
        // initPopWindow restores it to 1.0.
        lp.alpha = 0.6f; //0.0-1.0
        getWindow().setAttributes(lp);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_ensure:
                    // The wheel position indexes the list most recently given to the adapter,
                    // which matches the index set in onViewClicked.
                    mPresenter.onSelected(bankWheelView.getCurrentItem());
                    // Dismissing runs the OnDismissListener, which undoes the dimming; cancel and
                    // outside touches go through the same path.
                    bankPop.dismiss();
                    break;
                case R.id.tv_cancel:
                    bankPop.dismiss();
                    break;
            }
        }
    };

    private void initPopView() {
        adapter = new BankAdapter(AddBankCardActivity.this, new ArrayList<String>());
        popView = LayoutInflater.from(AddBankCardActivity.this).inflate(R.layout.bank_pop_view, null);
        //按取消
        tv_cancel = popView.findViewById(R.id.tv_cancel);
        //按确定
        tv_ensure = popView.findViewById(R.id.tv_ensure);
        //菜单选择
        bankWheelView = popView.findViewById(R.id.wv_bank);
        // Five rows are visible and the selection starts on the third item, index 2.
        bankWheelView.setVisibleItems(5);
        bankWheelView.setCurrentItem(2);
        tv_ensure.setOnClickListener(onClickListener);
        tv_cancel.setOnClickListener(onClickListener);
        initPopWindow();
    }

    private void initPopWindow() {
        // Full screen width, with the height fitted to the wheel layout.
        bankPop = new PopupWindow(popView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        //点击其他地方消失
        bankPop.setOutsideTouchable(true);
        bankPop.setFocusable(true);
        //实例化一个ColorDrawable颜色为透明
        bankPop.setBackgroundDrawable(new ColorDrawable());
        bankPop.setAnimationStyle(R.style.mypopwindow_anim_style);
        bankPop.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        bankPop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Resets alpha and the dim flag however the popup closes, whether by ensure, cancel or an
        // outside touch.
        bankPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1.0f; //0.0-1.0
                getWindow().setAttributes(lp);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        });
    }

    class MyTextWatch implements TextWatcher {
        /**
         * Text length before the edit, compared with the length after it to tell a deletion from
         * an insertion.
         */
        int before;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            before = s.length();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            bankNumberFormat(before, s.toString());
        }
    }

    /**
     * 银行卡号每四位插入一个空格
     */
    private void bankNumberFormat(int befor, String s) {
        if (!isChange) {
            isChange = true;
            StringBuffer sb = new StringBuffer(s);
            // 在空格位置 填入空格
            if (sb.length() == 5 || sb.length() == 10 || sb.length() == 15 || sb.length() == 20 || sb.length() == 25) {
                if (befor > sb.length()) {
                    // 删除时去掉末尾的空格
                    sb.deleteCharAt(sb.length() - 1);
                } else {
                    sb.insert(sb.length() - 1, " ");
                }
            }
            // setText triggers the watcher again, which returns at once while isChange is true;
            // the cursor is then moved to the end because setText resets it.
            etBankNumber.setText(sb.toString());
            // 光标移到末尾
            etBankNumber.setSelection(sb.length());
            isChange = false;
        }
    }

    @Override
    public void setBankName(String content) {
        tvBankName.setText(content);
    }

    @Override
    public void setProvince(String content) {
        tvProvinceName.setText(content);
    }

    @Override
    public void setCity(String content) {
        tvCityName.setText(content);
    }

    @Override
    public String getBankCardNum() {
        // Removes the grouping spaces added by bankNumberFormat, so "1234 5678 9" is returned as
        // "123456789".
        return etBankNumber.getText().toString().trim().replace(" ", "");
    }

    @Override
    public String getBankAreaName() {
        return etAreaBankName.getText().toString().trim();
    }
}
