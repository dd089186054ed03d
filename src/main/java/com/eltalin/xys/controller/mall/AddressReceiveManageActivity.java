package com.eltalin.xys.controller.mall;

/**
 * The receiving addresses (written with the addresses area).
 */
public class AddressReceiveManageActivity extends MallBaseActivity {
}
