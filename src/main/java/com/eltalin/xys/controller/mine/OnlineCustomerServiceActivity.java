package com.eltalin.xys.controller.mine;

import com.eltalin.xys.controller.base.BaseActivity;

/**
 * The customer-service chat (written with the personal social area).
 */
public class OnlineCustomerServiceActivity extends BaseActivity {
}
