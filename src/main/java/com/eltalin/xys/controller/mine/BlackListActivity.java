package com.eltalin.xys.controller.mine;

import com.eltalin.xys.controller.base.BaseActivity;

/**
 * The blacklist (written with the personal social area).
 */
public class BlackListActivity extends BaseActivity {
}
