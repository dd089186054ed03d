/*
 * Shows a cancelled order's refund amount, state and request time in one padded TextView made in
 * code. The order id extra goes to getRefundInfo, and the text is filled only when the reply
 * passes ok.
 */
package com.eltalin.xys.controller.mall;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.eltalin.xys.model.ShopApi;
import com.eltalin.xys.model.entry.RefundInfoResult;

/**
 * The refund of a cancelled order: how much, how far it is and when it was asked for.
 */
public class ReFundProgressActivity extends MallBaseActivity {

    public static void start(Context context, int orderId) {
        context.startActivity(new Intent(context, ReFundProgressActivity.class).putExtra("orderId", orderId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The action bar is set up before the content view, which is a bare TextView rather than a
        // layout.
        customCommonActionBar("退款进度");
        TextView text = new TextView(this);
        text.setPadding(30, 30, 30, 30);
        setContentView(text);
        new ShopApi(new MallCallback() {
            @Override
            public void onRefundInfo(RefundInfoResult result) {
                if (ok(result)) {
                    RefundInfoResult.RefundInfo refund = result.getData();
                    // The three fields come from the reply as they are, one per line, with no
                    // formatting.
                    text.setText("退款金额：￥" + refund.getMoney() + "\n退款状态：" + refund.getState()
                            + "\n申请时间：" + refund.getTime());
                }
            }
        }).getRefundInfo(getIntent().getIntExtra("orderId", 0));
    }
}
