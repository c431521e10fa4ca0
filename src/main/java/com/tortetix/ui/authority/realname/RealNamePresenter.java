/*
 * Drives a three-stage real-name check: scan the front of an ID card, scan its back, then run a
 * face liveness scan, and upload the results. On attach it fetches the ID card and liveness
 * licenses in the background. Each open method either launches its scan activity or, if its
 * license is missing, fetches the license again and then opens the scan. Results come back through
 * onActivityResult, which saves images through savePic and sets the success flags that gate the
 * next stage. Saving the back image starts the ID card upload, and commitLiveness sends the
 * liveness data only once all three flags are set.
 */
package com.tortetix.ui.authority.realname;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.megvii.idcardlib.IDCardScanActivity;
import com.megvii.idcardquality.IDCardQualityLicenseManager;
import com.megvii.licensemanager.Manager;
import com.megvii.livenessdetection.LivenessLicenseManager;
import com.megvii.livenesslib.LivenessActivity;
import com.megvii.livenesslib.util.ConUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tortetix.application.MyApplication;
import com.tortetix.bean.BaseBean;
import com.tortetix.bean.RealNameBean;
import com.tortetix.mvp.BasePresenterImpl;
import com.tortetix.ui.authority.AccountCenterAuthorityUtil;
import com.tortetix.ui.authority.AuthorityManager;
import com.tortetix.util.FileUtils;
import com.tortetix.util.HttpCallback;
import com.tortetix.util.LogUtils;
import com.tortetix.util.StringUtils;
import com.tortetix.util.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;

import okhttp3.Call;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RealNamePresenter extends BasePresenterImpl<RealNameContract.View> implements RealNameContract.Presenter {
    /**
     * One request code is shared by the front, back and liveness launches, so onActivityResult
     * tells them apart by the side extra in the returned data, not by this code.
     */
    private static final int INTO_IDCARDSCAN_PAGE = 100;
    /**
     * Each method first asks PatchProxy whether a patch is registered in this field. If one is,
     * the call is forwarded with its arguments and the normal body is skipped. The nested callback
     * classes each carry their own field of the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by savePic once both front images are saved. openBack will not start until it is true,
     * and a failed or rejected ID card upload clears it.
     */
    private boolean frontIdCardSuccess;
    /**
     * Set when the back image is saved, just before the ID card upload starts. openActiveAuthorsty
     * needs both this and the front flag.
     */
    private boolean backIdCardSuccess;
    /**
     * Set in onActivityResult when the liveness result carries delta and both image paths. It is
     * cleared if the liveness upload fails or is rejected.
     */
    private boolean activeSuccess;
    /**
     * Written only by the license subscriber, which runs on the main thread. openFront and
     * openBack read it to choose between launching the scan and fetching the license again.
     */
    private boolean isAuthorized;//身份证扫描是否授权成功
    /**
     * Written only by the liveness license subscriber and read by openActiveAuthorsty in the same
     * way.
     */
    private boolean isActiveAuthorized;//活体扫描是否授权成功
    /**
     * Paths of the saved or returned images. frontPath and portraitPath come from the front scan,
     * and backPath from the back scan. bestPath and envPath are returned by the liveness scan,
     * and delta is its data string. The upload methods read them, so they must be filled before
     * those calls.
     */
    private String frontPath, portraitPath,backPath,bestPath,envPath,delta;
    /**
     * Side of the last returned scan: 0 for front, 1 for back, anything else for liveness.
     * onActivityResult sets it before calling savePic, which branches on it, so the two must run
     * in that order.
     */
    private int side;
    private boolean isFromAccountCenter;  //是否是从个人中心的权限管理入口传入的,权限认证入口除外

    @Override
    public void attachView(RealNameContract.View mView) {
        if (PatchProxy.isSupport(new Object[]{mView}, this, changeQuickRedirect, false, 378, new Class[]{RealNameContract.View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{mView}, this, changeQuickRedirect, false, 378, new Class[]{RealNameContract.View.class}, Void.TYPE);
        } else {
            super.attachView(mView);
            // The view is cast to Activity, so the attached view must be one. A missing extra
            // gives false, which on liveness success sends the user on to the next step of the
            // main flow instead of closing the screen.
            isFromAccountCenter = ((Activity) this.mView).getIntent().getBooleanExtra("fromAccountCenter", false);
            // Both license fetches start at once with their go flags off, so they only cache the
            // result and open no scan. Each one shows the loading dialog while it runs.
            networkingAuthorization(false, false);
            networkingActiveAuthorization(false);
        }
    }

    /**
     * 身份证扫描联网授权
     */
    @Override
    public void networkingAuthorization(final boolean isGo, final boolean isFront) {
        // The boolean arguments are passed to the patch check as Byte values. For example, isGo
        // true and isFront false become 1 and 0.
        if (PatchProxy.isSupport(new Object[]{new Byte(isGo ? (byte) 1 : (byte) 0), new Byte(isFront ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 379, new Class[]{boolean.class, boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isGo ? (byte) 1 : (byte) 0), new Byte(isFront ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 379, new Class[]{boolean.class, boolean.class}, Void.TYPE);
        } else {
            // The license request is blocking network work, so subscribeOn runs it on an io
            // thread. observeOn then returns the single Boolean to the main thread, where the
            // fields and the view are touched.
            Observable.create(new Observable.OnSubscribe<Boolean>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void call(Subscriber<? super Boolean> subscriber) {
                    if (PatchProxy.isSupport(new Object[]{subscriber}, this, changeQuickRedirect, false, 368, new Class[]{Subscriber.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{subscriber}, this, changeQuickRedirect, false, 368, new Class[]{Subscriber.class}, Void.TYPE);
                    } else {
                        subscriber.onStart();
                        // Registers the ID card quality license with a manager, then asks the
                        // license server for a license keyed by this device's UUID string.
                        Manager manager = new Manager(mView.getContext());
                        IDCardQualityLicenseManager idcardquality = new IDCardQualityLicenseManager(mView.getContext());
                        manager.registerLicenseManager(idcardquality);
                        // 取得授权序列号
                        String uuid = ConUtil.getUUIDString(mView.getContext());
                        // 联网授权，访问license服务器
                        manager.takeLicenseFromNetwork(uuid);
                        // The context string is used only in the log line below.
                        String contextStr = manager.getContext(uuid);
                        Log.w("realname", "contextStr====" + contextStr);
                        Log.w("realname", "idCardLicenseManager.checkCachedLicense()===" + idcardquality.checkCachedLicense());
                        // A cached license value above zero counts as authorized. Zero or any
                        // negative value yields false through onNext, so a refusal never reaches
                        // onError.
                        boolean isauthorize = idcardquality.checkCachedLicense() > 0;
                        subscriber.onNext(isauthorize);
                        subscriber.onCompleted();
                    }

                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Boolean>() {
                        // The dialog is hidden from onNext, onCompleted and onError alike, so it
                        // closes on a grant, a refusal or an exception.
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onStart() {
                            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 364, new Class[0], Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 364, new Class[0], Void.TYPE);
                            } else {
                                super.onStart();
                                showLoadingDialog();
                            }
                        }

                        @Override
                        public void onCompleted() {
                            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 365, new Class[0], Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 365, new Class[0], Void.TYPE);
                            } else {
                                disMissLoadingDialog();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, 366, new Class[]{Throwable.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, false, 366, new Class[]{Throwable.class}, Void.TYPE);
                            } else {
                                // An exception leaves isAuthorized unchanged, and even with isGo
                                // set no toast or scan follows, so the user has to tap again.
                                disMissLoadingDialog();
                            }
                        }

                        @Override
                        public void onNext(Boolean isSuccess) {
                            if (PatchProxy.isSupport(new Object[]{isSuccess}, this, changeQuickRedirect, false, 367, new Class[]{Boolean.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{isSuccess}, this, changeQuickRedirect, false, 367, new Class[]{Boolean.class}, Void.TYPE);
                            } else {
                                disMissLoadingDialog();
                                isAuthorized = isSuccess;
                                // isGo is true only on the retry path from openFront or
                                // openBack. Once the license arrives, the scan the user
                                // asked for opens without a second tap.
                                if (isGo) {
                                    // Take openBack's retry, where isGo is true and isFront is
                                    // false. A granted license calls openBack again, which now
                                    // passes its license check and goes on to test the front flag.
                                    if (!isAuthorized) {
                                        showToastMsg("身份证扫描授权失败");
                                    } else if (isFront) {
                                        openFront();
                                    } else {
                                        openBack();
                                    }
                                }
                            }
                        }
                    });
        }
    }

    /**
     * 取消加载框
     */
    private void disMissLoadingDialog() {
        // Does nothing when mView is null, so a callback that arrives with no view attached cannot
        // fail here.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 380, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 380, new Class[0], Void.TYPE);
        } else if (mView != null) {
            mView.dissMissLoadingDialog();
        }
    }

    /**
     * Same null guard as disMissLoadingDialog.
     */
    private void showLoadingDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 381, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 381, new Class[0], Void.TYPE);
        } else if (mView != null) {
            mView.showLoadingDialog();
        }
    }

    /**
     * 活体扫描联网授权
     */
    public void networkingActiveAuthorization(final boolean isGo) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isGo ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 382, new Class[]{boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isGo ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 382, new Class[]{boolean.class}, Void.TYPE);
        } else {
            Observable.create(new Observable.OnSubscribe<Boolean>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void call(Subscriber<? super Boolean> subscriber) {
                    if (PatchProxy.isSupport(new Object[]{subscriber}, this, changeQuickRedirect, false, 373, new Class[]{Subscriber.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{subscriber}, this, changeQuickRedirect, false, 373, new Class[]{Subscriber.class}, Void.TYPE);
                    } else {
                        subscriber.onStart();
                        // Same steps as the ID card license but with the liveness license manager,
                        // so the two licenses are fetched and checked separately.
                        Manager manager = new Manager(mView.getContext());
                        LivenessLicenseManager livenessLicenseManager = new LivenessLicenseManager(mView.getContext());
                        manager.registerLicenseManager(livenessLicenseManager);
                        // 取得授权序列号
                        String uuid = ConUtil.getUUIDString(mView.getContext());
                        // 联网授权，访问license服务器
                        manager.takeLicenseFromNetwork(uuid);
                        // The returned context string is not kept.
                        manager.getContext(uuid);
                        // This local isAuthorized shadows the field of the same name. It only
                        // carries the liveness result to onNext and never changes the ID card
                        // flag.
                        boolean isAuthorized = livenessLicenseManager.checkCachedLicense() > 0;
                        subscriber.onNext(isAuthorized);
                        subscriber.onCompleted();
                    }
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Boolean>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onStart() {
                            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 369, new Class[0], Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 369, new Class[0], Void.TYPE);
                            } else {
                                super.onStart();
                                showLoadingDialog();
                            }
                        }

                        @Override
                        public void onCompleted() {
                            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 370, new Class[0], Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 370, new Class[0], Void.TYPE);
                            } else {
                                disMissLoadingDialog();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, 371, new Class[]{Throwable.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, false, 371, new Class[]{Throwable.class}, Void.TYPE);
                            } else {
                                disMissLoadingDialog();
                            }
                        }

                        @Override
                        public void onNext(Boolean isSuccess) {
                            if (PatchProxy.isSupport(new Object[]{isSuccess}, this, changeQuickRedirect, false, 372, new Class[]{Boolean.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{isSuccess}, this, changeQuickRedirect, false, 372, new Class[]{Boolean.class}, Void.TYPE);
                            } else {
                                disMissLoadingDialog();
                                // Only isActiveAuthorized is written here. With isGo true, a
                                // granted license goes straight back into openActiveAuthorsty.
                                isActiveAuthorized = isSuccess;
                                if (isGo) {
                                    if (!isActiveAuthorized) {
                                        showToastMsg("活体扫描授权失败");
                                    } else {
                                        openActiveAuthorsty();
                                    }
                                }
                            }
                        }
                    });
        }
    }

    @Override
    public boolean getFrontSuccessState() {
        return frontIdCardSuccess;
    }

    @Override
    public boolean getBackSuccessState() {
        return backIdCardSuccess;
    }

    @Override
    public boolean getActiveSuccessState() {
        return activeSuccess;
    }

    @Override
    public void commitIdCard() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 383, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 383, new Class[0], Void.TYPE);
        } else {
            // Uploads the three ID images as a multipart POST. All three paths must be set,
            // because new File throws NullPointerException on a null path. Connect, read and write
            // timeouts are each 5 * 60 * 1000 = 300000 ms, which is five minutes.
            OkHttpUtils.post()
                    .tag(getTag())
                    .url("https://api.lender.example/app/v1/auth/idCard/certification")
                    .addFile("idCardFront", "idCardFront.png", new File(frontPath))
                    .addFile("idCardHead", "idCardHead.png", new File(portraitPath))
                    .addFile("idCardBack", "idCardBack.png", new File(backPath))
                    .build()
                    .connTimeOut(5 * 60 * 1000)
                    .readTimeOut(5 * 60 * 1000)
                    .writeTimeOut(5 * 60 * 1000)
                    .execute(new HttpCallback(mView) {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onSuccess(BaseBean bean, int id) {
                            if (PatchProxy.isSupport(new Object[]{bean, new Integer(id)}, this, changeQuickRedirect, false, 374, new Class[]{BaseBean.class, Integer.TYPE}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{bean, new Integer(id)}, this, changeQuickRedirect, false, 374, new Class[]{BaseBean.class, Integer.TYPE}, Void.TYPE);
                            } else {
                                // Code 1 is the only success value. Success changes no flag,
                                // because both side flags were already set before the upload
                                // started.
                                if (bean.code == 1) {
                                    showToastMsg("身份证上传成功,请开始人脸识别");
                                } else {
                                    // Any other code shows the server message and clears both side
                                    // flags and their view marks. The user must then scan the
                                    // front and the back again before liveness can start.
                                    showToastMsg(bean.message);
                                    frontIdCardSuccess = false;
                                    backIdCardSuccess = false;
                                    mView.setFrontSuccess(false);
                                    mView.setBackSuccess(false);
                                }
                            }
                        }

                        @Override
                        public void onFail(Call call, Exception e, int id) {
                            if (PatchProxy.isSupport(new Object[]{call, e, new Integer(id)}, this, changeQuickRedirect, false, 375, new Class[]{Call.class, Exception.class, Integer.TYPE}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{call, e, new Integer(id)}, this, changeQuickRedirect, false, 375, new Class[]{Call.class, Exception.class, Integer.TYPE}, Void.TYPE);
                            } else {
                                // A failed request resets the same state as a rejection does.
                                showToastMsg("上传失败，请重新扫描身份证");
                                frontIdCardSuccess = false;
                                backIdCardSuccess = false;
                                mView.setFrontSuccess(false);
                                mView.setBackSuccess(false);
                            }
                        }
                    });
        }
    }

    /**
     * 人脸识别认证
     */
    @Override
    public void commitLiveness() {
        // The else-if below uploads only when all three flags are true. For example, front and
        // back true with liveness false falls to the final else, which asks the user to finish all
        // three scans.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 384, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 384, new Class[0], Void.TYPE);
        } else if (!(!frontIdCardSuccess || !backIdCardSuccess || !activeSuccess)) {
            //本地图片路径为空时不上传
            if (StringUtils.isEmpty(bestPath) || StringUtils.isEmpty(envPath)) {
                // Returns without touching any flag, so the user can retry once storage is
                // available.
                showToastMsg("照片路径错误，请确保sd卡空间足够并已经允许sd卡读写权限");
                return;
            }
            LogUtils.i("realname", "delta:" + delta);
            LogUtils.i("realname", "image_best:" + bestPath);
            LogUtils.i("realname", "image_env:" + envPath);
            // FileUtils.String2File receives delta before the upload, and its result is not used
            // here.
            FileUtils.String2File(delta);
            // Sends both liveness images as files and delta as a form field, with the same
            // five-minute timeouts as the ID card upload.
            OkHttpUtils.post()
                    .tag(getTag())
                    .url("https://api.lender.example/app/v1/auth/idCard/livingIdentification")
                    .addFile("best", "best.jpg", new File(bestPath))
                    .addFile("head", "head.jpg", new File(envPath))
                    .addParams("delta", delta)
                    .build()
                    .connTimeOut(5 * 60 * 1000)
                    .readTimeOut(5 * 60 * 1000)
                    .writeTimeOut(5 * 60 * 1000)
                    .execute(new HttpCallback<RealNameBean>(mView) {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onSuccess(RealNameBean bean, int id) {
                            if (PatchProxy.isSupport(new Object[]{bean, new Integer(id)}, this, changeQuickRedirect, false, 376, new Class[]{RealNameBean.class, Integer.TYPE}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{bean, new Integer(id)}, this, changeQuickRedirect, false, 376, new Class[]{RealNameBean.class, Integer.TYPE}, Void.TYPE);
                            } else {
                                // Success needs code 1 and a non-null payload. The name and ID
                                // number from the payload go into the app-wide user info, and the
                                // authority index is advanced before either route below.
                                if (bean.code == 1 && bean.object != null) {
                                    ToastUtils.showToast(mView.getContext(), "认证成功");
                                    MyApplication.userInfo.setIdCardAuth(true);
                                    MyApplication.userInfo.setRealName(bean.object.realName);
                                    MyApplication.userInfo.setIdCard(bean.object.idCard);
                                    AuthorityManager.addAuthoredIndex();
                                    // Coming from the account center, the current step is removed
                                    // and the screen closes. Otherwise the main flow opens its
                                    // next step from this Activity.
                                    if (!isFromAccountCenter)
                                        AuthorityManager.startNextStep((Activity) mView.getContext());
                                    else {
                                        AccountCenterAuthorityUtil.removeCurrentStep();
                                        mView.finishSelf();
                                    }
                                } else {
                                    // A rejection clears only the liveness flag. The ID card flags
                                    // stay set, so only the face scan has to be redone.
                                    ToastUtils.showToast(mView.getContext(), bean.message);
                                    activeSuccess = false;
                                    mView.setActieSuccess(false);
                                }
                            }
                        }

                        @Override
                        public void onFail(Call call, Exception e, int id) {
                            if (PatchProxy.isSupport(new Object[]{call, e, new Integer(id)}, this, changeQuickRedirect, false, 377, new Class[]{Call.class, Exception.class, Integer.TYPE}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{call, e, new Integer(id)}, this, changeQuickRedirect, false, 377, new Class[]{Call.class, Exception.class, Integer.TYPE}, Void.TYPE);
                            } else {
                                // A failed request resets the liveness state the same way a
                                // rejection does.
                                showToastMsg("认证失败，请重新认证");
                                activeSuccess = false;
                                mView.setActieSuccess(false);
                            }
                        }
                    });
        } else {
            ToastUtils.showToast(mView.getContext(), "请完成三项扫描");
        }
    }

    /**
     * 开启身份证正面扫描
     */
    @Override
    public void openFront() {
        // Without a license, this fetches one with go and front set, and the scan opens when the
        // license arrives. With a license, it launches the card scan for side 0 with isvertical
        // false.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 385, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 385, new Class[0], Void.TYPE);
        } else if (!isAuthorized) {
            //如果联网授权没有成功
            networkingAuthorization(true, true);
        } else {
            Intent intent = new Intent(mView.getContext(), IDCardScanActivity.class);
            intent.putExtra("side", 0);
            intent.putExtra("isvertical", false);
            ((Activity) mView.getContext()).startActivityForResult(intent, INTO_IDCARDSCAN_PAGE);
        }
    }

    /**
     * 开启身份证反面扫描
     */
    @Override
    public void openBack() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 386, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 386, new Class[0], Void.TYPE);
        } else if (!isAuthorized) {
            networkingAuthorization(true, false);
        } else {
            // The back scan needs a finished front first, so frontPath and portraitPath have been
            // written before the back upload is triggered.
            if (!frontIdCardSuccess) {
                showToastMsg("请先进行身份证正面扫描");
            } else {
                Intent intent = new Intent(mView.getContext(), IDCardScanActivity.class);
                intent.putExtra("side", 1);
                intent.putExtra("isvertical", false);
                ((Activity) mView.getContext()).startActivityForResult(intent, INTO_IDCARDSCAN_PAGE);
            }
        }
    }

    /**
     * 开启活体扫描
     */
    @Override
    public void openActiveAuthorsty() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 387, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 387, new Class[0], Void.TYPE);
        } else if (!isActiveAuthorized) {
            networkingActiveAuthorization(true);
        } else {
            // Liveness needs both sides first. The intent sends side 2, but the branch taken in
            // onActivityResult depends on the side extra the activity returns.
            if (frontIdCardSuccess && backIdCardSuccess) {
                Intent intent = new Intent(mView.getContext(), LivenessActivity.class);
                intent.putExtra("side", 2);
                ((Activity) mView.getContext()).startActivityForResult(intent, INTO_IDCARDSCAN_PAGE);
            } else {
                showToastMsg("请先扫描份证正反面照片");
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 388, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 388, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
        } else {
            // Other request codes and cancelled scans are ignored. With RESULT_OK, data is read
            // without a null check.
            if (requestCode == INTO_IDCARDSCAN_PAGE && resultCode == Activity.RESULT_OK) {
                // A missing side extra reads as 0, which takes the front branch.
                this.side = data.getIntExtra("side", 0);
                if (side == 0) {
                    // 正面
                    byte[] bytes = data.getByteArrayExtra("idcardImg");
                    // The card image is saved first, then the portrait. savePic sets the front
                    // flag only on the portrait call, so this order marks the front done only
                    // after both files are written.
                    savePic(bytes, 1);
                    byte[] bytes1 = data.getByteArrayExtra("portraitImg");
                    savePic(bytes1, 2);
                } else if (side == 1) {
                    // 反面
                    byte[] bytes = data.getByteArrayExtra("idcardImg");
                    // Saving the back image also starts the ID card upload inside savePic.
                    savePic(bytes, 1);
                } else {
                    // 活体扫描结果
                    delta = data.getStringExtra("delta");
                    LogUtils.i("realname", "delta:" + delta);
                    bestPath = data.getStringExtra("fourpath");
                    envPath = data.getStringExtra("fivepath");
                    // All three values must be non-empty. Otherwise activeSuccess keeps its old
                    // value and the user is asked to scan again.
                    if (StringUtils.isEmpty(delta) || StringUtils.isEmpty(bestPath) || StringUtils.isEmpty(envPath)) {
                        showToastMsg("识别失败，请重新识别");
                    } else {
                        activeSuccess = true;
                        mView.setActieSuccess(true);
                    }
                }
            }
        }
    }

    /**
     * Writes the bytes to a JPG through FileUtils and records the path according to this.side and
     * type, where type 1 is the card image and 2 is the front portrait. On the back side only type
     * 1 is handled: it saves the image, marks the back done, starts commitIdCard, then updates the
     * view.
     */
    public void savePic(byte[] bytes, int type) {
        if (PatchProxy.isSupport(new Object[]{bytes, new Integer(type)}, this, changeQuickRedirect, false, 389, new Class[]{byte[].class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bytes, new Integer(type)}, this, changeQuickRedirect, false, 389, new Class[]{byte[].class, Integer.TYPE}, Void.TYPE);
        } else if (side == 0) {
            if (type == 1) {
                //身份照
                frontPath = FileUtils.saveJPGFile(mView.getContext(), bytes, "front");
                LogUtils.i("realname", "1.身份证正面图片：" + frontPath);
            } else {
                //头像
                portraitPath = FileUtils.saveJPGFile(mView.getContext(), bytes, "touxiang");
                LogUtils.i("realname", "2.身份证正面头像图片：" + portraitPath);
                frontIdCardSuccess = true;
                mView.setFrontSuccess(true);
            }
        } else if (side == 1) {
            //只保存身份照
            if (type == 1) {
                backPath = FileUtils.saveJPGFile(mView.getContext(), bytes, "back");
                LogUtils.i("realname", "3.身份证反面图片：" + backPath);
                backIdCardSuccess = true;
                // The upload is asynchronous, so setBackSuccess runs before its result arrives. A
                // later failure or rejection clears the mark again.
                commitIdCard();
                mView.setBackSuccess(true);
            }
        } else if (side == 2) {
            //活体扫描
        }
    }
}
