package com.eltalin.xys.controller.mall;

/**
 * The member rank (written with the categories area).
 */
public class MallVipActivity extends MallBaseActivity {
}
