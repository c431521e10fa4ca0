/*
 * Stand-in for the AutoLayout library: the real one scales px sizes to the screen; the layouts
 * here use dp, so it only has to be the activity base that the app extends.
 */
package com.zhy.autolayout;

import android.support.v7.app.AppCompatActivity;

public class AutoLayoutActivity extends AppCompatActivity {
}
