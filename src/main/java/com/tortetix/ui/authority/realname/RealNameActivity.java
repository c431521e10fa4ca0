/*
 * Real-name verification screen with three items, for the ID card front, the card back and a face
 * check, plus a commit button. Clicks and activity results go straight to the presenter, which
 * drives the scans. The presenter reports each outcome back through the three set methods, which
 * put a status label on the matching item or clear it.
 */
package com.tortetix.ui.authority.realname;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortetix.R;
import com.tortetix.mvp.MVPBaseActivity;
import com.tortetix.view.MineItemView;

public class RealNameActivity extends MVPBaseActivity<RealNameContract.View, RealNamePresenter>
        implements RealNameContract.View {


    @BindView(R.id.mv_idcard_front)
    MineItemView mvIdcardFront;
    @BindView(R.id.mv_idcard_back)
    MineItemView mvIdcardBack;
    @BindView(R.id.mv_idcard_face)
    MineItemView mvIdcardFace;

    @Override
    public int getLayoutId() {
        return R.layout.activity_realname;
    }

    @Override
    public void init() {
        getBaseLayout().setTitle("实名认证");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to the presenter, whatever its request code.
        mPresenter.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.mv_idcard_front, R.id.mv_idcard_back, R.id.mv_idcard_face, R.id.bt_commit})
    public void onViewClicked(View view) {

        // Commit goes through commitLiveness, not commitIdCard.
        switch (view.getId()) {
            case R.id.bt_commit:
                mPresenter.commitLiveness();
                break;
            case R.id.mv_idcard_front:
                mPresenter.openFront();
                break;
            case R.id.mv_idcard_back:
                mPresenter.openBack();
                break;
            case R.id.mv_idcard_face:
                mPresenter.openActiveAuthorsty();
                break;
        }
    }

    @Override
    public void setFrontSuccess(boolean success) {
        // True shows "已扫描" on the right of the item. False sets an empty string, which removes any
        // earlier mark.
        mvIdcardFront.setTvRight(success ? "已扫描" : "");
    }

    @Override
    public void setBackSuccess(boolean success) {
        mvIdcardBack.setTvRight(success ? "已扫描" : "");
    }

    @Override
    public void setActieSuccess(boolean success) {
        // The face item uses a different label, "已识别", from the two card items.
        mvIdcardFace.setTvRight(success ? "已识别" : "");
    }

}
