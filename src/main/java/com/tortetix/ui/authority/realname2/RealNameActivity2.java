/*
 * Runs a real-name verification screen where the user types a name, ID number and address and taps
 * three panels to supply photos: the front of the ID card, the back, and one with the person. Taps
 * and activity results are passed to the presenter. The presenter calls back setImagePic to show a
 * picture and reads the typed text through the three getters. The fields are filled by
 * RealNameActivity2_ViewBinding from the layout named in getLayoutId, so they are usable only
 * while bound. Every method except getLayoutId first offers the call to PatchProxy and runs its
 * own body only when no patch takes it.
 */
package com.tortetix.ui.authority.realname2;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tortetix.R;
import com.tortetix.mvp.MVPBaseActivity;

/**
 * @Description 实名认证界面
 */
public class RealNameActivity2 extends MVPBaseActivity<RealNameContract2.View, RealNamePresenter2> implements RealNameContract2.View {
    /**
     * Static hook handed to every PatchProxy check in this class; those checks use it to decide
     * whether a patched body replaces the code that follows.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.ll_front)
    LinearLayout llFront;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.ll_person)
    LinearLayout llPerson;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_idcard)
    EditText etIdcard;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.tv_front)
    TextView tvFront;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_person)
    TextView tvPerson;


    /**
     * This layout must contain every id that RealNameActivity2_ViewBinding looks up, because each
     * of those lookups is required.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_realname2;
    }

    @Override
    public void init() {
        // When a patch claims this call it runs instead, and the title below is not set.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 390, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 390, new Class[0], Void.TYPE);
            return;
        }
        getBaseLayout().setTitle("实名认证");
    }

    /**
     * Maps each tapped view to a presenter action. The three photo panels pass 1, 2 or 3 to
     * takeIdCardPic, matching the numbering that setImagePic uses, and the commit button calls
     * submit. Example: tapping ll_back calls takeIdCardPic(2).
     */
    @OnClick({R.id.ll_front, R.id.ll_back, R.id.ll_person, R.id.bt_commit})
    public void onViewClicked(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 391, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 391, new Class[]{View.class}, Void.TYPE);
            return;
        }
        switch (view.getId()) {
            case R.id.ll_front:
                mPresenter.takeIdCardPic(1);
                break;
            case R.id.ll_back:
                mPresenter.takeIdCardPic(2);
                break;
            case R.id.ll_person:
                mPresenter.takeIdCardPic(3);
                break;
            case R.id.bt_commit:
                mPresenter.submit();
                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 392, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 392, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        // super runs first so the base activity still sees the result; all three arguments then go
        // to the presenter unchanged.
        super.onActivityResult(requestCode, resultCode, data);
        mPresenter.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Puts the picture behind the chosen panel and hides that panel's prompt text; nothing here
     * shows the prompt again. A whichPic outside 1 to 3 changes nothing. Example: setImagePic(3,
     * d) sets d as the background of ll_person and hides tv_person.
     */
    @Override
    public void setImagePic(int whichPic, Drawable image) {
        if (PatchProxy.isSupport(new Object[]{new Integer(whichPic), image}, this, changeQuickRedirect, false, 393, new Class[]{Integer.TYPE, Drawable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(whichPic), image}, this, changeQuickRedirect, false, 393, new Class[]{Integer.TYPE, Drawable.class}, Void.TYPE);
            return;
        }
        // 1: front of ID card, 2: back of ID card, 3: photo with the person
        switch (whichPic) {
            case 1:
                llFront.setBackground(image);
                tvFront.setVisibility(View.GONE);
                break;
            case 2:
                llBack.setBackground(image);
                tvBack.setVisibility(View.GONE);
                break;
            case 3:
                llPerson.setBackground(image);
                tvPerson.setVisibility(View.GONE);
                break;
        }

    }


    /**
     * Returns the field's current text as typed, with no trimming or checking, so any validation
     * is left to the caller; the two getters below work the same way.
     */
    @Override
    public String getName() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 394, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 394, new Class[0], String.class);
        }
        return etName.getText().toString();
    }

    @Override
    public String getIdNo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 395, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 395, new Class[0], String.class);
        }
        return etIdcard.getText().toString();
    }

    @Override
    public String getAddress() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 396, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 396, new Class[0], String.class);
        }
        return etAddress.getText().toString();
    }
}
