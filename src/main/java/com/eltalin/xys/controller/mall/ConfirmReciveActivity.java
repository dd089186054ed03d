/*
 * Builds its layout in code: a vertical LinearLayout with a line of text and a button under it.
 * The order id passed to start is read back only when the button is tapped.
 */
package com.eltalin.xys.controller.mall;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shown once the receipt of an order is confirmed; it offers to review the order.
 */
public class ConfirmReciveActivity extends MallBaseActivity {

    /** type: 1 when the order list confirmed the receipt, its only caller; the screen is the same for any. */
    public static void start(Context context, int orderId, int type) {
        context.startActivity(new Intent(context, ConfirmReciveActivity.class).putExtra("orderId", orderId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        customCommonActionBar("确认收货");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView text = new TextView(this);
        text.setText("交易成功，快去评价一下吧");
        root.addView(text);
        Button evaluate = new Button(this);
        evaluate.setText("去评价");
        evaluate.setOnClickListener(v -> {
            // 0 when the extra is missing.
            EvaluateOrderActivity.start(this, getIntent().getIntExtra("orderId", 0));
            // Closing here means back from the review screen does not return to this one.
            finish();
        });
        root.addView(evaluate);
        setContentView(root);
    }
}
