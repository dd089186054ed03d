package com.eltalin.xys.controller.mall;

/**
 * My coupons (written with the cart and coupons area).
 */
public class InputCouponCodeActivity extends MallBaseActivity {
}
