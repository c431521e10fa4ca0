package com.tortetix.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.tortetix.view.bannerView.BaseBannerAdapter;

import java.util.ArrayList;

/**
 * 轮播图片
 */
public class BannerAdapter extends BaseBannerAdapter {
    private final Context context;
    private final ArrayList<String> imageUrls;

    public BannerAdapter(Context context, ArrayList<String> imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
    }

    @Override
    public View createView(ViewGroup container) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void bindView(int position, View convertView) {
        Glide.with(context).load(imageUrls.get(position)).into((ImageView) convertView);
    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }
}
