/*
 * Backs the add-bank-card screen. When the view attaches, it loads a province/city list from a
 * JSON asset and the bank name and code lists, then tracks the user's picks. The view first calls
 * setCurrentChooseIndex to name the open picker (0 bank, 1 province, 2 city), and onSelected
 * stores the clicked row in the matching field and pushes its text back to the view. commit checks
 * that every field is filled and posts them with the user's mobile. On a code of 1 it marks the
 * card as bound and either starts the next authority step or, when opened from the account center,
 * removes the current step and closes the screen.
 */
package com.tortetix.ui.authority.addbankcard;

import android.app.Activity;

import com.google.gson.Gson;
import com.tortetix.application.MyApplication;
import com.tortetix.bean.BaseBean;
import com.tortetix.bean.CityEntity;
import com.tortetix.mvp.BasePresenterImpl;
import com.tortetix.ui.authority.AccountCenterAuthorityUtil;
import com.tortetix.ui.authority.AuthorityManager;
import com.tortetix.util.BankUtil;
import com.tortetix.util.HttpCallback;
import com.tortetix.util.StringUtils;
import com.tortetix.util.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class AddBankCardPresenter extends BasePresenterImpl<AddBankCardContract.View> implements AddBankCardContract.Presenter {
    /**
     * -1 means no bank is picked yet; getBankName turns that into an empty string, so the first
     * check in commit stops the submit.
     */
    private int bankIndex = -1;
    /**
     * Selects which picker onSelected applies to. It defaults to 0, the bank picker, until
     * setCurrentChooseIndex changes it.
     */
    private int currentIndex;
    private CityEntity cityEntity;
    private List<String> provinceNameList;
    private String provinceName, cityName;
    private List<String> bankNameList;
    private List<String> bankCodeList;
    /**
     * Maps a province name to its position in cityEntity.obj.
     */
    private HashMap<String, Integer> provincemap;
    /**
     * Maps a province name to its city names in asset order; getCityList reads from it.
     */
    private HashMap<String, List<String>> cityOfProvinceMap;

    private boolean isFromAccountCenter;

    @Override
    public void attachView(AddBankCardContract.View view) {
        super.attachView(view);
        readCity();
        // The cast means the view must be an Activity; this flag decides where commit goes after a
        // successful save.
        isFromAccountCenter = ((Activity) mView).getIntent().getBooleanExtra("fromAccountCenter", false);
        bankNameList = BankUtil.getBankNameList();
        bankCodeList = BankUtil.getBankCodeList();
    }


    /**
     * Parses the asset only while cityEntity is null, then derives the province list and maps. Any
     * IOException is rethrown as a RuntimeException, so the caller fails instead of continuing
     * with null lists.
     */
    private void readCity() {
        if (cityEntity == null) {
            InputStream is;
            try {
                is = mView.getContext().getAssets().open("city.txt");

                int size = is.available();

                // Read the entire asset into a local byte buffer.
                byte[] buffer = new byte[size];
                is.read(buffer);
                is.close();

                // Convert the buffer into a string.
                String text = new String(buffer, "GB2312");

                // Parse the JSON-encoded string.

                Gson gson = new Gson();

                cityEntity = gson.fromJson(text, CityEntity.class);

            } catch (IOException e) {
                throw new RuntimeException(e);
            }

        }
        // This check is separate from the parse, so the lists are rebuilt if missing even when
        // cityEntity is kept.
        if (provinceNameList == null || provincemap == null) {
            // 省市数据对应
            provincemap = new HashMap<>();
            provinceNameList = new ArrayList<>();
            cityOfProvinceMap = new HashMap<>();

            // For example, obj[0] named A with cities X and Y gives provinceNameList [A],
            // provincemap {A=0} and cityOfProvinceMap {A=[X, Y]}. A repeated province name appears
            // twice in the list, but the maps keep only the later index and city list.
            for (int i = 0; i < cityEntity.obj.size(); i++) {
                provincemap.put(cityEntity.obj.get(i).name, i);
                provinceNameList.add(cityEntity.obj.get(i).name);

                List<String> list = new ArrayList<>();
                for (int j = 0; j < cityEntity.obj.get(i).city.size(); j++) {
                    list.add(cityEntity.obj.get(i).city.get(j).name);
                }
                cityOfProvinceMap.put(cityEntity.obj.get(i).name, list);
            }
        }

    }

    @Override
    public List<String> getProvinceList() {
        return provinceNameList;
    }

    @Override
    public List<String> getCityList(String province) {
        // Returns null for a name not in the map, including the null province before one is
        // picked.
        return cityOfProvinceMap.get(province);
    }

    @Override
    public List<String> getBankNameList() {
        return bankNameList;
    }

    @Override
    public String getProvinceName() {
        return provinceName;
    }

    @Override
    public String getBankName() {
        return bankIndex == -1 ? "" : bankNameList.get(bankIndex);
    }

    @Override
    public String getBankCode() {
        // Reads the code at the same index as the bank name. commit calls this only after
        // getBankName has shown that a bank was picked.
        return bankCodeList.get(bankIndex);
    }

    @Override
    public String getCityName() {
        return cityName;
    }

    @Override
    public void setCurrentChooseIndex(int index) {
        this.currentIndex = index;
    }

    @Override
    public void onSelected(int clickIndex) {
        // clickIndex is a row in the list the open picker shows: bank names, provinces, or the
        // current province's cities. Other currentIndex values are ignored.
        switch (currentIndex) {
            case 0://银行选择
                bankIndex = clickIndex;
                mView.setBankName(getBankName());
                break;
            case 1://省份选择
                provinceName = getProvinceList().get(clickIndex);
                mView.setProvince(getProvinceName());
                // a city chosen before belongs to the old province
                cityName = "";
                mView.setCity(cityName);
                break;
            case 2://城市选择
                // Indexes the city list of the province picked now, so a province must be chosen
                // before the city picker is used.
                cityName = getCityList(getProvinceName()).get(clickIndex);
                mView.setCity(cityName);
                break;
        }
    }

    @Override
    public void commit() {
        // Checks run in screen order and stop at the first empty field, showing one prompt for it;
        // nothing is sent until all five pass.
        if (StringUtils.isEmpty(getBankName())) {
            showToast("请选择银行名称");
            return;
        }
        if (StringUtils.isEmpty(mView.getBankCardNum())) {
            showToast("请输入银行卡号");
            return;
        }
        if (StringUtils.isEmpty(getProvinceName())) {
            showToast("请选择省份信息");
            return;
        }
        if (StringUtils.isEmpty(getCityName())) {
            showToast("请选择城市信息");
            return;
        }
        if (StringUtils.isEmpty(mView.getBankAreaName())) {
            showToast("请输入支行名称");
            return;
        }
        OkHttpUtils.post().url("https://api.example/app/v1/auth/bankCard/addBankCard")
                .tag(getTag())
                .addParams("bankName", getBankName()) //银行名称(显示名称)
                .addParams("bankCode", getBankCode()) //银行编码
                .addParams("bankCardNo", mView.getBankCardNum()) //银行卡号
                .addParams("bankCardProvince", getProvinceName()) //省
                .addParams("bankCardCity", getCityName()) //市
                .addParams("bankBranchName", mView.getBankAreaName()) //支行
                .addParams("mobile", MyApplication.userInfo.getMobile())
                .build()
                .execute(new HttpCallback(mView) {
                    @Override
                    public void onSuccess(BaseBean bean, int id) {
                        // Only a code of 1 counts as success; any other code shows the server's
                        // message and leaves the screen open.
                        if (bean.code == 1) {
                            showToast("添加成功");
                            MyApplication.userInfo.setBindBankCard(true);
                            // The authority index is advanced on both routes before branching on
                            // where the screen was opened from.
                            AuthorityManager.addAuthoredIndex();
                            if (!isFromAccountCenter) {
                                AuthorityManager.startNextStep((Activity) mView.getContext());
                            } else {
                                AccountCenterAuthorityUtil.removeCurrentStep();
                                mView.finishSelf();
                            }
                        } else {
                            showToast(bean.message);
                        }
                    }

                    @Override
                    public void onFail(Call call, Exception e, int id) {
                        // Any request failure shows the generic network-error toast and leaves all
                        // picks in place for another try.
                        ToastUtils.showNetErrorToast(mView.getContext());
                    }
                });

    }

    private void showToast(String content) {
        ToastUtils.showToast(mView.getContext(), content);
    }
}
