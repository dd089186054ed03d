/*
 * Base activity for the mall screens; onCreate only forwards to BaseActivity.
 */
package com.eltalin.xys.controller.mall;

import android.os.Bundle;

import com.eltalin.xys.controller.base.BaseActivity;

public class MallBaseActivity extends BaseActivity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
