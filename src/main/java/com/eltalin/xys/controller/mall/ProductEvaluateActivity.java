/*
 * Collects a review for each goods item of an order. getCommentGoods fills the goods list, and for
 * each item it adds a blank OrderComment, a picture id list and a picture URL list at the same
 * index. The adapter's rating, word and picture listeners work on these lists through this
 * activity. A picked picture's uploaded id and URL go to the item at currentIndex, and
 * EvaluationImageDeleteActivity returns the picture to remove. Submit sends all the comments as
 * JSON, and the screen closes when the server accepts them.
 */
package com.eltalin.xys.controller.mall;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ListView;

import com.eltalin.xys.adapter.ProductEvaluateAdapter;
import com.eltalin.xys.helper.FileChooser;
import com.eltalin.xys.model.ShopApi;
import com.eltalin.xys.model.entry.EvaluationImageResult;
import com.eltalin.xys.model.entry.GoodOrderResult;
import com.eltalin.xys.model.entry.OrderComment;
import com.eltalin.xys.model.entry.StatusResult;
import com.eltalin.xys.util.ToastUtil;
import com.google.gson.Gson;
import com.xys.xys.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The review of a received order goods by goods: its rating, the delivery's, words and up to three
 * pictures, uploaded as they are picked and dropped from the picture's own screen.
 */
public class ProductEvaluateActivity extends MallBaseActivity {

    /** The goods of the order, and by the same index their review, picture ids and addresses. */
    final List<GoodOrderResult.GoodOrder> orders = new ArrayList<>();
    /**
     * These four lists grow together in onGoodOrder and must keep the same length, because one
     * index addresses all of them.
     */
    final List<OrderComment> comments = new ArrayList<>();
    final List<List<Integer>> imageIds = new ArrayList<>();
    final List<List<String>> imageUrls = new ArrayList<>();
    /** The goods whose picture is being picked. */
    int currentIndex;
    int orderNo;
    /**
     * The goods load, picture uploads and the review submit all go through this one instance, and
     * their replies arrive in EvaluateCallback.
     */
    final ShopApi imageUploader = new ShopApi(new EvaluateCallback());
    private ProductEvaluateAdapter adapter;

    public static void start(Context context, int orderId) {
        context.startActivity(new Intent(context, ProductEvaluateActivity.class).putExtra("orderId", orderId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_evaluate);
        customCommonActionBar("评价晒单");
        // A missing extra gives order number 0, which is then used for both loading and
        // submitting.
        orderNo = getIntent().getIntExtra("orderId", 0);
        adapter = new ProductEvaluateAdapter(this, orders);
        adapter.setRatingListener(new EvaluateOrderRatingListener(this));
        adapter.setWordListener(new EvaluateWordListener(this));
        adapter.setActionListener(new EvaluateImageListener(this));
        ((ListView) findViewById(R.id.product_evaluate_list)).setAdapter(adapter);
        // Pictures picked through FileChooser are handed to EvaluateImagePickListener, which works
        // with this activity.
        FileChooser.getInstance().setFileSelectListener(this, new EvaluateImagePickListener(this));
        // The delivery is rated goods by goods here (OrderComment's postRank), so the order's own
        // ratings are left out.
        findViewById(R.id.product_evaluate_submit).setOnClickListener(v ->
                imageUploader.submitOrderComment(orderNo, new Gson().toJson(comments), 0, 0, 0));
        // The list stays empty until the reply, so the adapter starts with no rows.
        imageUploader.getCommentGoods(orderNo);
    }

    boolean hasSdCard() {
        // This is true only when external storage is mounted and writable.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** A picture dropped on its screen leaves its goods' lists. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == EvaluationImageDeleteActivity.REQUEST && resultCode == RESULT_OK) {
            // The index and picture id come back from the delete screen; a missing extra reads as
            // 0.
            int index = data.getIntExtra("index", 0);
            // The id's position in the goods' id list is also the position of its URL, because
            // onEvaluationImage adds to both lists together.
            int slot = imageIds.get(index).indexOf(data.getIntExtra("imageId", 0));
            imageIds.get(index).remove(slot);
            imageUrls.get(index).remove(slot);
            adapter.notifyDataSetChanged();
        }
    }

    private class EvaluateCallback extends MallCallback {
        @Override
        public void onGoodOrder(GoodOrderResult result) {
            if (!ok(result)) {
                return;
            }
            // Each goods item is appended to all four lists in one step, so the index of a new
            // item is orders.size() before it is added.
            for (GoodOrderResult.GoodOrder order : result.getData()) {
                List<String> urls = new ArrayList<>();
                // The same URL list object is both put in the goods' map and added to imageUrls,
                // so uploads added later show through the goods as well. For example, the second
                // goods item is stored under key 1.
                order.getImageUrlsMap().put(orders.size(), urls);
                orders.add(order);
                comments.add(new OrderComment());
                imageIds.add(new ArrayList<>());
                imageUrls.add(urls);
            }
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onEvaluationImage(EvaluationImageResult result) {
            if (ok(result)) {
                // The picture goes to whichever goods item currentIndex names when the reply
                // arrives, so that index must not change between picking and upload.
                imageIds.get(currentIndex).add(result.getData().getId());
                imageUrls.get(currentIndex).add(result.getData().getUrl());
                adapter.notifyDataSetChanged();
            }
        }

        /** The reply to the review. */
        @Override
        public void onSubmitOrderComment(StatusResult result) {
            // The screen closes only on success, with the server's message shown in a toast; a
            // refused review keeps it open.
            if (ok(result)) {
                ToastUtil.show(result.getContent());
                finish();
            }
        }
    }
}
