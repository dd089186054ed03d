package com.eltalin.xys.controller.mall;

/**
 * The exchange code (written with the cart and coupons area).
 */
public class ExchangeCodeActivity extends MallBaseActivity {
}
