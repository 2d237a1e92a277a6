package com.qualelin.client.kinclient.views.swipeback.base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 商城页面的基类
 */
public class SwipBackAppCompatActivity extends AppCompatActivity {
}
