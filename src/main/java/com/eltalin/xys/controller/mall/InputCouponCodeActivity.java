/*
 * Shows the user's coupons and exchanges a typed coupon code for a new coupon. Two request objects
 * are used, each with its own inner callback: CouponRequest fetches the coupon list, and ShopApi
 * sends the code. After a successful exchange the field is cleared and the list is fetched again.
 * That refetch replaces the list instead of appending to it, so the new coupon appears without
 * duplicates. The submit and cancel listeners are given this screen and use the package-visible
 * couponCodeEdit and exchangeCoupon.
 */
package com.eltalin.xys.controller.mall;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ListView;

import com.eltalin.xys.adapter.CouponListAdapter;
import com.eltalin.xys.model.CouponRequest;
import com.eltalin.xys.model.ShopApi;
import com.eltalin.xys.model.callback.CommentResultCallback;
import com.eltalin.xys.model.callback.ResultCallback;
import com.eltalin.xys.model.entry.CouponResult;
import com.eltalin.xys.model.entry.StatusResult;
import com.eltalin.xys.util.ToastUtil;
import com.xys.xys.R;

import java.util.ArrayList;
import java.util.List;

/**
 * My coupons, and a coupon code to exchange for one.
 */
public class InputCouponCodeActivity extends MallBaseActivity {

    private final ShopApi shopApi = new ShopApi(new ExchangeCallback());
    private final CouponRequest couponRequest = new CouponRequest(new CouponListCallback());
    private final List<CouponResult.Coupon> coupons = new ArrayList<>();
    private CouponListAdapter adapter;
    /**
     * Package-visible so the submit and cancel listeners can read and clear it.
     */
    EditText couponCodeEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_coupon_code);
        customCommonActionBar("我的优惠券");
        couponCodeEdit = (EditText) findViewById(R.id.coupon_code_edit);
        findViewById(R.id.coupon_code_submit).setOnClickListener(new CouponCodeSubmitListener(this));
        findViewById(R.id.coupon_code_cancel).setOnClickListener(new CouponCodeCancelListener(this));
        adapter = new CouponListAdapter(this, coupons);
        ((ListView) findViewById(R.id.coupon_list)).setAdapter(adapter);
        loadCoupons();
    }

    private void loadCoupons() {
        // One request with fixed arguments; this screen never asks for another page.
        couponRequest.requestCouponList(1, 50, 0, 0, "");
    }

    /** The code field takes digits only, so the code is a number. */
    void exchangeCoupon(String code) {
        shopApi.getBonus(Integer.parseInt(code));
    }

    private class CouponListCallback extends ResultCallback {
        @Override
        public void onSuccess(CouponResult result) {
            // MallCallback.ok is static and package-visible, so this ResultCallback subclass can
            // use the same status check and failure toast.
            if (!MallCallback.ok(result)) {
                return;
            }
            // Replaces the list instead of appending, because the list is fetched again after
            // every successful exchange.
            coupons.clear();
            coupons.addAll(result.getData());
            adapter.notifyDataSetChanged();
        }
    }

    private class ExchangeCallback extends CommentResultCallback {
        /** The reply to a coupon code. */
        @Override
        public void onGetBonus(StatusResult result) {
            // The server's message is shown on success and failure alike, which is why this does
            // not go through ok(); ok() only toasts failures.
            ToastUtil.show(result.getContent());
            // Only status 1 counts as success, the same test that ok() makes.
            if (result.getStatus() == 1) {
                couponCodeEdit.setText("");
                loadCoupons();
            }
        }
    }
}
