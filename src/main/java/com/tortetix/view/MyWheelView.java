/*
 * Builds a bottom popup picker with up to three WheelView columns, used either for province, city
 * and district choice from the JSON in the city.txt asset or for one fixed list of choices. The
 * constructor inflates the layout, loads data, wires the wheels and then builds the PopupWindow.
 * show() dims the host Activity and shows the popup, and the dismiss listener undoes the dim. In
 * CITY mode the adapters share provinceIndex and cityIndex: finishing a scroll on an upper wheel
 * updates these indices, resets the lower wheels to item 0 and reattaches their adapters so they
 * reread their lists. Confirming copies the current items into three strings and hands them to the
 * registered OnEnSureListener.
 */
package com.tortetix.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.TextView;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tortetix.R;
import com.tortetix.bean.CityEntity;
import com.tortetix.view.widget.OnWheelScrollListener;
import com.tortetix.view.widget.WheelView;
import com.tortetix.view.widget.adapters.AbstractWheelTextAdapter;

import java.io.IOException;
import java.io.InputStream;

/**
 * Describe: 滚动选择框  城市数据详见assets/city.txt
 */

public class MyWheelView {

    /**
     * Receives the confirmed selection. In JOB mode only provinceStr is filled, because
     * getSelectString never assigns the other two strings for that type, so they arrive as null.
     */
    public interface OnEnSureListener {
        public void onEnsure(MyWheelView popWindow, String provinceStr, String cityStr,
                             String districtStr);
    }

    /**
     * Mode codes passed to the constructor; after construction type holds CITY, JOB or whatever
     * other value was given, since RELEATINSHIP is turned into JOB there.
     */
    public static final int CITY = 0;
    public static final int JOB = 1;
    public static final int RELEATINSHIP = 2;

    /**
     * Static handle read by every PatchProxy.isSupport guard in this class; when a guard reports
     * support, the call goes through PatchProxy.accessDispatch with the same arguments and the
     * local body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private Context context;
    private PopupWindow myPopUpWindow;
    private View popView;
    private CityEntity cityEntity;
    private TextView tv_cancel;
    private TextView tv_ensure;


    private WheelView firstWheelView;
    private WheelView secondWheelView;
    private WheelView thirdWheelView;
    private FirstWheelViewAdapter firstWheelViewAdapter;
    private SecondWheelViewAdapter secondWheelViewAdapter;
    private ThirdWheelViewAdapter thirdWheelViewAdapter;

    /**
     * Must be set through setOnEnSureListener before the user taps the ensure button, because the
     * ensure branch of onClickListener calls it directly.
     */
    public OnEnSureListener onEnSureListener;
    /**
     * Filled only by getSelectString, just before the listener is called.
     */
    private String firstString;
    private String secondString;
    private String thirdString;
    /**
     * Caller-defined label; nothing in this class reads it.
     */
    private String tag;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    private int type;
    /**
     * Items for the single wheel in JOB mode; the constructor swaps in relationshipList when
     * RELEATINSHIP is requested.
     */
    private String[] jobList = new String[]{"已工作", "学生党", "其他"};
    private String[] relationshipList = new String[]{"配偶", "父母", "子女"};

    /**
     * Shared with SecondWheelViewAdapter and ThirdWheelViewAdapter, which read them on every count
     * or text call; starting at 0 makes the first display show the first province's cities and the
     * districts of its first city.
     */
    private int provinceIndex = 0, cityIndex = 0;

    public MyWheelView(Context context, int type) {
        this.context = context;
        this.type = type;
        // RELEATINSHIP reuses all JOB code paths with a different list, so it never needs a branch
        // of its own later.
        if (type == RELEATINSHIP) {
            this.type = JOB;
            jobList = relationshipList;
        }
        // Runs last because initPopView branches on type and uses context.
        initPopView();
    }

    /**
     * Describe: 显示方法
     */
    public void show(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 1470, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 1470, new Class[]{View.class}, Void.TYPE);
            return;
        }
        ((Activity) context).getWindow().getAttributes().alpha = 0.6f;
        ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Gravity.BOTTOM with zero offsets places the popup at the bottom of the window that holds
        // v; the alpha and FLAG_DIM_BEHIND set above are reset in the OnDismissListener.
        myPopUpWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Describe:  初始化弹出框
     */
    private void initPopWindow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1471, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1471, new Class[0], Void.TYPE);
            return;
        }
        // Full screen width, height wrapped to the inflated wheels and buttons.
        myPopUpWindow = new PopupWindow(popView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        //设置点击外部就消失
        myPopUpWindow.setOutsideTouchable(true);
        myPopUpWindow.setFocusable(true);
        // setOutsideTouchable together with focus and a background drawable lets a touch outside
        // the popup close it.
        myPopUpWindow.setBackgroundDrawable(new ColorDrawable());
        myPopUpWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        myPopUpWindow.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        myPopUpWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        myPopUpWindow.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1460, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1460, new Class[0], Void.TYPE);
                    return;
                }
                // Runs for cancel, ensure and outside touches alike, since all of them end in
                // dismiss; it restores full opacity and removes the dim flag added in show().
                WindowManager.LayoutParams lp = ((Activity) context)
                        .getWindow().getAttributes();
                lp.alpha = 1.0f;
                ((Activity) context).getWindow().setAttributes(lp);
                ((Activity) context).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        });

    }

    private void initPopView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1472, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1472, new Class[0], Void.TYPE);
            return;
        }
        // Inflated with a null parent; the PopupWindow size given in initPopWindow sets the
        // layout.
        popView = LayoutInflater.from(context).inflate(R.layout.city_pop_view, null);
        tv_cancel = popView.findViewById(R.id.tv_cancel);
        tv_ensure = popView.findViewById(R.id.tv_ensure);
        tv_ensure.setOnClickListener(onClickListener);
        tv_cancel.setOnClickListener(onClickListener);
        // City data is read before any wheel is built, because the adapters ask cityEntity for
        // counts as soon as they are attached.
        if (type == CITY) {
            readCity();
            initFirstWheelView();
            initSecondWheelView();
            initThirdWheelView();
        } else if (type == JOB) {
            // Only the first wheel is set up for JOB; the second and third keep whatever
            // visibility the layout gives them.
            initFirstWheelView();
        }
        initPopWindow();
    }

    /**
     * Describe: 初始化第一个滚轮
     */
    private void initFirstWheelView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1473, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1473, new Class[0], Void.TYPE);
            return;
        }
        // The province wheel also serves as the single list in JOB mode.
        firstWheelView = popView.findViewById(R.id.wv_province);
        firstWheelViewAdapter = new FirstWheelViewAdapter(context);
        firstWheelView.setVisibility(View.VISIBLE);
        // Five rows are shown at once, with the current item in the middle.
        firstWheelView.setVisibleItems(5);
        firstWheelView.setViewAdapter(firstWheelViewAdapter);
        // Only CITY mode chains wheels; in JOB mode no other wheel depends on this one.
        if (type == CITY) {
            firstWheelView.addScrollingListener(new OnWheelScrollListener() {

                @Override
                public void onScrollingStarted(WheelView wheel) {
                }

                @Override
                public void onScrollingFinished(WheelView wheel) {
                    if (PatchProxy.isSupport(new Object[]{wheel}, this, changeQuickRedirect, false, 1461, new Class[]{WheelView.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{wheel}, this, changeQuickRedirect, false, 1461, new Class[]{WheelView.class}, Void.TYPE);
                        return;
                    }
                    // Example: the user settles the first wheel on item 3, so provinceIndex
                    // becomes 3 and cityIndex 0, both lower wheels jump to item 0 and, once
                    // reattached, the second wheel lists province 3's cities and the third lists
                    // the districts of its first city. cityIndex must be reset before reattaching,
                    // or the third adapter could index past the new city list.
                    provinceIndex = firstWheelView.getCurrentItem();
                    cityIndex = 0;
                    secondWheelView.setCurrentItem(0);
                    thirdWheelView.setCurrentItem(0);
                    // Setting the same adapter instance again makes the wheel reread getItemsCount
                    // and getItemText with the new indices.
                    secondWheelView.setViewAdapter(secondWheelViewAdapter);
                    thirdWheelView.setViewAdapter(thirdWheelViewAdapter);
                }
            });
        }
    }

    /**
     * Describe: 初始化第二个滚轮
     */
    private void initSecondWheelView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1474, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1474, new Class[0], Void.TYPE);
            return;
        }
        secondWheelView = popView.findViewById(R.id.wv_city);
        secondWheelViewAdapter = new SecondWheelViewAdapter(context);
        secondWheelView.setVisibility(View.VISIBLE);
        secondWheelView.setVisibleItems(5);
        secondWheelView.setViewAdapter(secondWheelViewAdapter);
        secondWheelView.addScrollingListener(new OnWheelScrollListener() {

            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                if (PatchProxy.isSupport(new Object[]{wheel}, this, changeQuickRedirect, false, 1462, new Class[]{WheelView.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{wheel}, this, changeQuickRedirect, false, 1462, new Class[]{WheelView.class}, Void.TYPE);
                    return;
                }
                // Updates only cityIndex; provinceIndex stays as set by the first wheel, so the
                // third wheel shows the districts of this city within the current province.
                cityIndex = secondWheelView.getCurrentItem();
                thirdWheelView.setCurrentItem(0);
                thirdWheelView.setViewAdapter(thirdWheelViewAdapter);
            }
        });

    }

    /**
     * Describe: 初始化第三个滚轮
     */
    private void initThirdWheelView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1475, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1475, new Class[0], Void.TYPE);
            return;
        }
        // The third wheel has no scroll listener because no column depends on it.
        thirdWheelView = popView.findViewById(R.id.wv_district);
        thirdWheelViewAdapter = new ThirdWheelViewAdapter(context);
        thirdWheelView.setVisibility(View.VISIBLE);
        thirdWheelView.setVisibleItems(5);
        thirdWheelView.setViewAdapter(thirdWheelViewAdapter);
    }

    /**
     * Describe: 每个滚轮的适配器
     */
    private class FirstWheelViewAdapter extends AbstractWheelTextAdapter {

        public FirstWheelViewAdapter(Context context) {
            // Each row is inflated from city_pop_item and its text put into tv_city_name; the same
            // setup is used by all three adapters.
            super(context, R.layout.city_pop_item, 0);
            setItemTextResource(R.id.tv_city_name);
        }

        @Override
        public CharSequence getItemText(int index) {
            if (PatchProxy.isSupport(new Object[]{index}, this, changeQuickRedirect, false, 1464, new Class[]{int.class}, CharSequence.class)) {
                return (CharSequence) PatchProxy.accessDispatch(new Object[]{index}, this, changeQuickRedirect, false, 1464, new Class[]{int.class}, CharSequence.class);
            }
            // CITY shows province names, JOB shows jobList entries, and any other type returns an
            // empty string.
            return type == CITY ? cityEntity.obj.get(index).name : (type == JOB ? jobList[index] : "");
        }

        @Override
        public int getItemsCount() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1465, new Class[0], Integer.TYPE)) {
                return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1465, new Class[0], Integer.TYPE);
            }
            // For a type that is neither CITY nor JOB the count is 0, so the wheel stays empty.
            return type == CITY ? cityEntity.obj.size() : (type == JOB ? jobList.length : 0);
        }
    }

    private class SecondWheelViewAdapter extends AbstractWheelTextAdapter {
        /**
         * Constructor
         */
        public SecondWheelViewAdapter(Context context) {
            super(context, R.layout.city_pop_item, 0);
            setItemTextResource(R.id.tv_city_name);
        }

        @Override
        public CharSequence getItemText(int index) {
            if (PatchProxy.isSupport(new Object[]{index}, this, changeQuickRedirect, false, 1466, new Class[]{int.class}, CharSequence.class)) {
                return (CharSequence) PatchProxy.accessDispatch(new Object[]{index}, this, changeQuickRedirect, false, 1466, new Class[]{int.class}, CharSequence.class);
            }
            // Reads provinceIndex at call time, so the list follows the last finished scroll of
            // the first wheel, not its position mid-scroll.
            return cityEntity.obj.get(provinceIndex).city.get(index).name;
        }

        @Override
        public int getItemsCount() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1467, new Class[0], Integer.TYPE)) {
                return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1467, new Class[0], Integer.TYPE);
            }
            return cityEntity.obj.get(provinceIndex).city.size();
        }
    }

    private class ThirdWheelViewAdapter extends AbstractWheelTextAdapter {

        /**
         * Constructor
         */
        public ThirdWheelViewAdapter(Context context) {
            super(context, R.layout.city_pop_item, 0);
            setItemTextResource(R.id.tv_city_name);
        }

        @Override
        public CharSequence getItemText(int index) {
            if (PatchProxy.isSupport(new Object[]{index}, this, changeQuickRedirect, false, 1468, new Class[]{int.class}, CharSequence.class)) {
                return (CharSequence) PatchProxy.accessDispatch(new Object[]{index}, this, changeQuickRedirect, false, 1468, new Class[]{int.class}, CharSequence.class);
            }
            // Districts are stored as plain strings, so the item itself is the text.
            return cityEntity.obj.get(provinceIndex).city.get(cityIndex).area.get(index);
        }

        @Override
        public int getItemsCount() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1469, new Class[0], Integer.TYPE)) {
                return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1469, new Class[0], Integer.TYPE);
            }
            return cityEntity.obj.get(provinceIndex).city.get(cityIndex).area.size();
        }

    }

    OnClickListener onClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 1463, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 1463, new Class[]{View.class}, Void.TYPE);
                return;
            }
            // One listener serves both buttons and tells them apart by view id.
            switch (v.getId()) {
                case R.id.tv_cancel:
                    myPopUpWindow.dismiss();
                    break;
                case R.id.tv_ensure:
                    getSelectString();
                    // Strings are filled first, then the listener runs, then dismiss triggers the
                    // dim reset, so the callback runs while the popup is still showing.
                    onEnSureListener.onEnsure(MyWheelView.this, firstString, secondString, thirdString);
                    myPopUpWindow.dismiss();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Describe: 获取3个滚动框选择的string
     */
    private void getSelectString() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1476, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1476, new Class[0], Void.TYPE);
            return;
        }
        if (type == CITY) {
            // Reads each wheel's current item directly rather than provinceIndex and cityIndex.
            // Example: wheels at 2, 1, 4 give province 2's name, its city 1's name and that city's
            // district 4.
            firstString = cityEntity.obj.get(firstWheelView.getCurrentItem()).name;
            secondString = cityEntity.obj.get(firstWheelView.getCurrentItem())
                    .city.get(secondWheelView.getCurrentItem()).name;
            thirdString = cityEntity.obj.get(firstWheelView.getCurrentItem())
                    .city.get(secondWheelView.getCurrentItem()).area
                    .get(thirdWheelView.getCurrentItem());
        } else if (type == JOB) {
            // Only the first wheel is read in JOB mode.
            firstString = jobList[firstWheelView.getCurrentItem()];
        }

    }

    /**
     * Describe: 设置回调接口
     */
    public void setOnEnSureListener(OnEnSureListener onEnSureListener) {
        this.onEnSureListener = onEnSureListener;

    }


    /**************
     * 读txt文件
     ****************/
    private void readCity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1477, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1477, new Class[0], Void.TYPE);
            return;
        }
        try {
            // Reads the whole asset into a buffer sized by available(), decodes it as GB2312 and
            // lets Gson map the JSON to CityEntity, whose obj list holds provinces, each with a
            // city list, each with an area list of district strings.
            InputStream is = context.getAssets().open("city.txt");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            String text = new String(buffer, "GB2312");
            Gson gson = new Gson();
            cityEntity = gson.fromJson(text, CityEntity.class);

        } catch (IOException e) {
            // Any IOException is rethrown unchecked, so a missing or unreadable asset makes the
            // constructor throw.
            throw new RuntimeException(e);
        }
    }

}
