/*
 * A settings-style row that inflates its own layout holding a title, a left icon, right text and
 * two right icons. Every constructor calls init first, which inflates the layout and applies the
 * default title color and size. Only the two-argument constructor, used when inflating from XML,
 * then reads custom attributes by name from the res-auto namespace and overrides those defaults.
 * Getters and setters let callers change the child views after construction.
 */
package com.tortetix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortetix.R;

public class MineItemView extends RelativeLayout{


	private TextView tv_right;
	private TextView tv_title;
	private ImageView iv_r2;
	private ImageView iv_right;
	private ImageView iv_title_icon;
	private RelativeLayout rl_setting;
	/**
	 * Default title size, applied in init through setTextSize(float), which uses sp, and as the dp
	 * fallback in the XML constructor.
	 */
	private int defaulttextsize=14;
	private int defaulttextcolor=0xFF333333;
	/**
	 * Namespace for the attribute lookups below; attributes are read by literal name rather than
	 * through a styleable array.
	 */
	private String nameSpace="http://schemas.android.com/apk/res-auto";

	public MineItemView(Context context) {
		super(context);
		init(context);

	}
	
	public MineItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);

		// A missing mine_title yields null, and setText(null) leaves the title empty.
		String title= attrs.getAttributeValue(nameSpace, "mine_title");
		int textSize=attrs.getAttributeIntValue(nameSpace, "textSize", defaulttextsize);
		int textColor=attrs.getAttributeIntValue(nameSpace, "textColor", defaulttextcolor);
		// Replaces the sp size from init with a dp size, so a textSize of 16 gives 16dp.
		tv_title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
		tv_title.setText(title);
		tv_title.setTextColor(textColor);
		int titleicon=attrs.getAttributeResourceValue(nameSpace, "mine_titleicon", 0);
		boolean righticon=attrs.getAttributeBooleanValue(nameSpace, "showrighticon", true);
		int r2= attrs.getAttributeResourceValue(nameSpace, "mine_r2", 0);
		
		// A resource value of 0 means the attribute was absent, so the icon is removed from the
		// layout instead of left blank.
		if (titleicon!=0) {
			iv_title_icon.setImageResource(titleicon);
		}else {
			iv_title_icon.setVisibility(View.GONE);
		}
		// INVISIBLE keeps the arrow's space, so rows with and without it keep the same width; it
		// shows unless showrighticon is false.
		iv_right.setVisibility(righticon?View.VISIBLE:View.INVISIBLE);
		// Without mine_r2 the second right icon keeps whatever the layout resource gives it.
		if (r2!=0) {
			iv_r2.setImageResource(r2);
		}
	}
	public MineItemView (Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);

	}
	public ImageView getIv_right() {
		return iv_right;
	}
	/**
	 * 加载布局并设置默认文字大小、颜色
	 * @param context
	 */
	private void init(Context context) {
		// Attaches the inflated layout directly to this view, so the findViewById calls below
		// search its children.
		inflate(context, R.layout.mine_itemview, this);
		tv_title= findViewById(R.id.tv_title);
		iv_title_icon= findViewById(R.id.iv_title_icon);
		tv_right= findViewById(R.id.tv_right);
		iv_r2= findViewById(R.id.iv_r2);
		iv_right= findViewById(R.id.iv_right);
		tv_title.setTextColor(defaulttextcolor);
		tv_title.setTextSize(defaulttextsize);
	}
	
	public ImageView getIv_title_icon() {
		return iv_title_icon;
	}
	/**
	 * Also makes the icon visible, undoing the GONE that the XML constructor sets when
	 * mine_titleicon was missing.
	 */
	public void setIv_title_icon(int resid) {
		iv_title_icon.setImageResource(resid);
		iv_title_icon.setVisibility(View.VISIBLE);
	}
	
	public TextView getTv_right() {
		return tv_right;
	}
	/**
	 * Only replaces the stored reference; the new TextView is not added to this layout, and later
	 * setTvRight calls write to it.
	 */
	public void setTv_right(TextView tv_right) {
		this.tv_right = tv_right;
	}

	public TextView getTv_title() {
		return tv_title;
	}
	public void setTv_title(String text) {
		tv_title.setText(text);
	}
	public void setTvRight(String text) {
		tv_right.setText(text);
	}
}
