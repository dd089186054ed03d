package com.eltalin.xys.controller;

import android.os.Bundle;

import com.eltalin.xys.controller.base.BaseActivity;
import com.xys.xys.R;

/**
 * The main screen: hosts the main tabs.
 */
public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
