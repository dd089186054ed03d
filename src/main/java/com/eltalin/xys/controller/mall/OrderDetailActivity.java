/*
 * Shows one order by id. onResume asks getOrderInfo each time, so returning from paying or
 * reviewing shows the new state. DetailCallback fills the texts and the goods list from the reply
 * and shows only the buttons the status allows. Pay, cancel and delete requests answer back into
 * the same DetailCallback: pay hands the result to PayResultActivity, delete closes the screen,
 * and cancel reloads the order.
 */
package com.eltalin.xys.controller.mall;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.eltalin.xys.adapter.OrderDetailGoodsAdapter;
import com.eltalin.xys.controller.dialog.BaseDialogFragment;
import com.eltalin.xys.controller.dialog.ChoosePayWayDialog;
import com.eltalin.xys.controller.dialog.GlobalConfirmDialog;
import com.eltalin.xys.controller.mainpage.OrderController;
import com.eltalin.xys.model.ShopApi;
import com.eltalin.xys.model.entry.OrderDetailResult;
import com.eltalin.xys.model.entry.OrderPayResult;
import com.eltalin.xys.model.entry.StatusResult;
import com.eltalin.xys.util.ToastUtil;
import com.xys.xys.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One order: its state, address, goods and money, with what its state allows (pay, cancel, delete,
 * review with pictures) and a call to customer service.
 */
public class OrderDetailActivity extends MallBaseActivity {

    /**
     * Indexed directly by the order's status, 0 to 7; 6 and 7 both show as cancelled.
     */
    private static final String[] STATES = {"交易完成", "等待买家付款", "待发货", "待收货", "已收货", "货到付款受理中",
            "交易取消", "交易取消"};
    /**
     * This ShopApi is also handed to OrderController, so a cancel sent through it answers in
     * DetailCallback.onCancelOrder.
     */
    final ShopApi orderManager = new ShopApi(new DetailCallback());
    /**
     * Package-visible, and read by the listeners that take this activity.
     */
    int orderId;
    private final List<OrderDetailResult.Goods> goods = new ArrayList<>();
    private OrderDetailGoodsAdapter adapter;

    public static void start(Context context, int orderId) {
        context.startActivity(new Intent(context, OrderDetailActivity.class).putExtra("orderId", orderId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        customCommonActionBar("订单详情");
        // A missing extra gives 0.
        orderId = getIntent().getIntExtra("orderId", 0);
        adapter = new OrderDetailGoodsAdapter(this, goods);
        ((ListView) findViewById(R.id.order_detail_goods)).setAdapter(adapter);
        findViewById(R.id.order_detail_pay).setOnClickListener(v -> BaseDialogFragment.show(this,
                ChoosePayWayDialog.class).setActionListener(new OrderPayConfirmListener(this, orderId)));
        findViewById(R.id.order_detail_cancel).setOnClickListener(v -> new OrderController(this, orderManager).cancelOrder(orderId));
        findViewById(R.id.order_detail_delete).setOnClickListener(v -> confirm(new OrderDeleteDialogText(this),
                new OrderDeleteConfirmListener(this)));
        findViewById(R.id.order_detail_call).setOnClickListener(v -> confirm(new CallServiceDialogText(this),
                new CallServiceConfirmListener(this)));
        findViewById(R.id.order_detail_evaluate).setOnClickListener(v -> ProductEvaluateActivity.start(this, orderId));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The request is made in onResume rather than onCreate, so the screen loads again on every
        // return.
        orderManager.getOrderInfo(orderId);
    }

    /**
     * The dialog is shown first and then given its text and action listeners.
     */
    private void confirm(BaseDialogFragment.TextCallback text, BaseDialogFragment.DialogActionListener listener) {
        BaseDialogFragment dialog = BaseDialogFragment.show(this, GlobalConfirmDialog.class);
        dialog.setTextCallback(text);
        dialog.setActionListener(listener);
    }

    private void showIf(int id, boolean shown) {
        // GONE also frees the button's space, unlike INVISIBLE.
        findViewById(id).setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    private class DetailCallback extends MallCallback {
        @Override
        public void onOrderDetail(OrderDetailResult result) {
            if (!ok(result)) {
                return;
            }
            OrderDetailResult.OrderDetail order = result.getData();
            ((TextView) findViewById(R.id.order_detail_state)).setText(STATES[order.getStatus()]);
            ((TextView) findViewById(R.id.order_detail_sn)).setText("订单号：" + order.getOrderSn());
            ((TextView) findViewById(R.id.order_detail_address)).setText("收货人：" + OrderConfirmActivity.receiver(order.getAddress()));
            ((TextView) findViewById(R.id.order_detail_money)).setText("实付款：￥" + order.getTotalFee());
            // The list is cleared first, because each resume or cancel reloads the whole order.
            goods.clear();
            goods.addAll(order.getGoods());
            adapter.notifyDataSetChanged();
            int status = order.getStatus();
            // Status picks the buttons: 1 pay; 1, 2 or 5 cancel; 0 or 6 and up delete; 4 review.
            // Status 2, for example, shows only cancel.
            showIf(R.id.order_detail_pay, status == 1);
            showIf(R.id.order_detail_cancel, status == 1 || status == 2 || status == 5);
            showIf(R.id.order_detail_delete, status == 0 || status >= 6);
            showIf(R.id.order_detail_evaluate, status == 4);
        }

        @Override
        public void onOrderPay(OrderPayResult result) {
            PayResultActivity.pay(OrderDetailActivity.this, result);
        }

        @Override
        public void onDeleteOrderResult(StatusResult result) {
            if (ok(result)) {
                // The screen closes only once the delete succeeds.
                finish();
            }
        }

        /** The reply to a cancel. */
        @Override
        public void onCancelOrder(StatusResult result) {
            if (ok(result)) {
                ToastUtil.show(result.getContent());
                // The order is read again so the state text and buttons match the cancelled order.
                orderManager.getOrderInfo(orderId);
            }
        }
    }
}
