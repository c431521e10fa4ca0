/*
 * Shows a portrait, swipeable introduction of three full-screen images and opens the main screen
 * when the last image is tapped. onCreate sets the layout, locks the orientation, requests a
 * translucent status bar on API 19 and above, and attaches an inner pager adapter that reads the
 * shared image array. The adapter inflates one item layout per page. Only the final page gets a
 * click listener, which calls startMain to launch the main activity and finish this one.
 */
package com.tortetix.ui.other;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.tortetix.R;
import com.tortetix.ui.MainActivity;
import com.tortetix.util.ActivityUtils;

public class GuidePageActivity extends Activity {
    private ViewPager viewpager;
    private boolean isFinish;
    /**
     * Page order and page count both come from this array: adding an entry adds a page, and the
     * last entry becomes the tappable one.
     */
    private int[] imageArray = new int[]{R.mipmap.guide1, R.mipmap.guide2, R.mipmap.guide3};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // FLAG_TRANSLUCENT_STATUS exists from API 19 onward, so older versions skip it and keep a
        // normal status bar.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        viewpager = findViewById(R.id.viewpager);
        viewpager.setAdapter(new MyPagerAdapter());
        isFinish=getIntent().getBooleanExtra("data",false);
    }

    class MyPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imageArray.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the inflated layout itself as the page key, so an identity
            // comparison is enough here.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A fresh layout is inflated with no parent for every instantiation, and it is
            // attached to the pager's container explicitly below.
            RelativeLayout rl_layout = (RelativeLayout) View.inflate(GuidePageActivity.this, R.layout.item_guide, null);
            ImageView iv = rl_layout.findViewById(R.id.iv);
            iv.setBackgroundResource(imageArray[position]);

            // With three images, only position 2 gets the listener; pages 0 and 1 can only be left
            // by swiping.
            if (position == imageArray.length - 1) {// 判断当前是不是最后一页
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startMain();
                    }
                });
            }
            container.addView(rl_layout);
            return rl_layout;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same view that instantiateItem added, so the container holds only the
            // pages the pager keeps alive.
            container.removeView((View) object);
        }
    }

    private void startMain() {
        ActivityUtils.startActivity(this, MainActivity.class);
        // finish() removes the guide from the back stack, so pressing Back on the main screen does
        // not return here.
        finish();
    }
}
