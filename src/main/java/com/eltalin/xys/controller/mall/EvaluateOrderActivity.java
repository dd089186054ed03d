/*
 * Loads the goods of the order by id into the adapter, which keeps each goods' words and rating in
 * a map keyed by goods id. Submit turns that map into OrderComment rows and sends them as one JSON
 * string, along with the two whole-star ratings and the anonymous flag. The activity closes only
 * on an ok reply. Back never closes the screen directly; it shows a confirm dialog whose action is
 * in EvaluateOrderLeaveConfirmListener.
 */
package com.eltalin.xys.controller.mall;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RatingBar;

import com.eltalin.xys.adapter.EvaluateOrderAdapter;
import com.eltalin.xys.controller.dialog.BaseDialogFragment;
import com.eltalin.xys.controller.dialog.GlobalConfirmDialog;
import com.eltalin.xys.model.ShopApi;
import com.eltalin.xys.model.entry.GoodOrderResult;
import com.eltalin.xys.model.entry.OrderComment;
import com.eltalin.xys.model.entry.StatusResult;
import com.eltalin.xys.util.ToastUtil;
import com.google.gson.Gson;
import com.xys.xys.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The review of a received order: a rating and words per goods, the delivery and service ratings,
 * anonymous or not. Leaving before it is sent asks first.
 */
public class EvaluateOrderActivity extends MallBaseActivity {

    /** The words and rating given to one goods. */
    public static class OrderEvaluation {
        /**
         * Null until set, and rating 0 until set. submit sends both as they are.
         */
        private String content;
        private int rating;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getRating() {
            return rating;
        }

        public void setRating(int rating) {
            this.rating = rating;
        }
    }

    private final List<GoodOrderResult.GoodOrder> orders = new ArrayList<>();
    private EvaluateOrderAdapter adapter;
    private int orderId;
    private final ShopApi shopApi = new ShopApi(new MallCallback() {
        @Override
        public void onGoodOrder(GoodOrderResult result) {
            fill(result, result.getData(), orders, adapter);
        }

        /** The reply to the review. */
        @Override
        public void onSubmitOrderComment(StatusResult result) {
            if (ok(result)) {
                ToastUtil.show(result.getContent());
                finish();
            }
        }
    });

    public static void start(Context context, int orderId) {
        context.startActivity(new Intent(context, EvaluateOrderActivity.class).putExtra("orderId", orderId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate_order);
        customCommonActionBar("评价订单");
        // 0 when the extra is missing. The same id fetches the goods and goes with the review.
        orderId = getIntent().getIntExtra("orderId", 0);
        adapter = new EvaluateOrderAdapter(this, orders);
        ((ListView) findViewById(R.id.evaluate_order_list)).setAdapter(adapter);
        findViewById(R.id.evaluate_order_submit).setOnClickListener(v -> submit());
        shopApi.getCommentGoods(orderId);
    }

    /** Sends the goods' words and ratings as OrderComment rows, with the order's ratings. */
    private void submit() {
        List<OrderComment> comments = new ArrayList<>();
        // One row per map entry, so a goods that has no entry gets no row.
        for (Map.Entry<Integer, OrderEvaluation> one : adapter.getCommentMap().entrySet()) {
            OrderComment comment = new OrderComment();
            comment.setGoodsId(one.getKey());
            comment.setContent(one.getValue().content);
            comment.setGoodsRank(one.getValue().rating);
            comments.add(comment);
        }
        // getRating is a float, and the cast drops the fraction, so 3.5 stars go as 3.
        shopApi.submitOrderComment(orderId, new Gson().toJson(comments),
                (int) ((RatingBar) findViewById(R.id.evaluate_order_post_rank)).getRating(),
                (int) ((RatingBar) findViewById(R.id.evaluate_order_custom_rank)).getRating(),
                ((CheckBox) findViewById(R.id.evaluate_order_anonym)).isChecked() ? 1 : 0);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the screen stays until the dialog's listener acts.
        BaseDialogFragment dialog = BaseDialogFragment.show(this, GlobalConfirmDialog.class);
        dialog.setTextCallback(new EvaluateOrderLeaveDialogText(this));
        dialog.setActionListener(new EvaluateOrderLeaveConfirmListener(this));
    }
}
