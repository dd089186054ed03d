/*
 * Shows an unpaid order: the order number and amount due come from getOrderResult, a notice is
 * shown if the server marks the order as failed, and a list of suggested goods comes from
 * getYouMayAlsoLike. All replies arrive in PayResultCallback through the one ShopApi. "Pay again"
 * opens ChoosePayWayDialog with a PayMethodConfirmListener for this order. The static pay method
 * takes an order the server has readied and passes it to the matching pay service helper. This
 * screen, and other screens through their own callbacks, use it.
 */
package com.eltalin.xys.controller.mall;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.eltalin.xys.adapter.GoodsListAdapter;
import com.eltalin.xys.controller.dialog.BaseDialogFragment;
import com.eltalin.xys.controller.dialog.ChoosePayWayDialog;
import com.eltalin.xys.controller.dialog.LoadingDialog;
import com.eltalin.xys.controller.dialog.NewNotifyDialog;
import com.eltalin.xys.manager.AlipayHelper;
import com.eltalin.xys.manager.UnionPayHelper;
import com.eltalin.xys.manager.WechatPayHelper;
import com.eltalin.xys.model.ShopApi;
import com.eltalin.xys.model.entry.GoodsListResult;
import com.eltalin.xys.model.entry.MallPayResultResult;
import com.eltalin.xys.model.entry.OrderPayResult;
import com.eltalin.xys.util.ScreenUtil;
import com.xys.xys.R;

import java.util.ArrayList;
import java.util.List;

/**
 * An order that its pay service left unpaid: the order as the server has it, a notice of why, a
 * way to pay again and goods to look at.
 */
public class PayResultActivity extends MallBaseActivity {

    /**
     * Every request of this screen goes through this instance, so all replies arrive in
     * PayResultCallback.
     */
    final ShopApi paymentService = new ShopApi(new PayResultCallback());
    /**
     * The adapter shows this list as it is, so onGoodsList only appends to it and notifies.
     */
    final List<GoodsListResult.Goods> goodsList = new ArrayList<>();
    private GoodsListAdapter adapter;

    /** Shows what the pay service answered for the order: paid, or this screen. */
    public static void show(Activity activity, int orderId, boolean paid) {
        // A paid order goes to PaySuccessActivity; otherwise this screen opens with the order id
        // as an extra.
        if (paid) {
            PaySuccessActivity.start(activity);
        } else {
            activity.startActivity(new Intent(activity, PayResultActivity.class).putExtra("orderId", orderId));
        }
    }

    /** Hands an order that the server made ready for paying to its pay service, and closes the screen. */
    static void pay(Activity activity, OrderPayResult result) {
        // The dialog closes first, so it is hidden even when the result is refused below.
        LoadingDialog.hide();
        if (!MallCallback.ok(result)) {
            return;
        }
        // The payId picks the helper: 4 goes to AlipayHelper with the amount and data, 35 to
        // WechatPayHelper with the wxpaylist, and 5 to UnionPayHelper with the tn. Any other id
        // reaches no pay service, but the activity still finishes.
        if (result.getPayId() == 4) {
            new AlipayHelper().pay(activity, result.getOrderAmount(), result.getData());
        } else if (result.getPayId() == 35) {
            new WechatPayHelper(activity).pay(activity, result.getWxpaylist());
        } else if (result.getPayId() == 5) {
            new UnionPayHelper().pay(activity, result.getTn());
        }
        activity.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_result);
        customCommonActionBar("支付结果");
        // A missing extra gives order id 0, which is then used in every request and in the
        // pay-again listener.
        int orderId = getIntent().getIntExtra("orderId", 0);
        ListView listView = (ListView) findViewById(R.id.pay_result_goods_list);
        adapter = new GoodsListAdapter(this, goodsList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new PayResultGoodsClickListener(this));
        // The dialog's choice goes to a PayMethodConfirmListener bound to this order, so paying
        // again does not need the order to be looked up again.
        findViewById(R.id.pay_result_pay_again).setOnClickListener(v -> BaseDialogFragment.show(this,
                ChoosePayWayDialog.class).setActionListener(new PayMethodConfirmListener(this, orderId)));
        // 0: the pay service left the order unpaid.
        paymentService.getOrderResult(orderId, 0);
        paymentService.getYouMayAlsoLike(1, 10, ScreenUtil.getScreenWidth(this));
    }

    private class PayResultCallback extends MallCallback {
        @Override
        public void onMallPayResult(MallPayResultResult result) {
            // ok is MallCallback's check; a refused result leaves the order text empty.
            if (!ok(result)) {
                return;
            }
            ((TextView) findViewById(R.id.pay_result_order)).setText("订单号:" + result.getData().getOrderSn()
                    + "\n应付金额:¥" + result.getData().getTotalFee());
            // The notice appears only when the status is 1, and its text is the result's content.
            if (result.getData().getStatus() == 1) {
                BaseDialogFragment.show(PayResultActivity.this, NewNotifyDialog.class)
                        .setTextCallback(new PayFailureNotifyText(result.getContent()));
            }
        }

        @Override
        public void onGoodsList(GoodsListResult result) {
            // Only a status of 1 adds goods, and they are appended, so a second reply adds to the
            // list rather than replacing it.
            if (result.getStatus() == 1) {
                goodsList.addAll(result.getData());
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onOrderPay(OrderPayResult result) {
            // This uses the same static path as other callers, so the dialog is hidden and the
            // activity finishes here as well.
            PayResultActivity.pay(PayResultActivity.this, result);
        }
    }
}
