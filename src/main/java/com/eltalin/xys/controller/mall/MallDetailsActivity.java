/*
 * Shows one goods, identified by the id in the intent. onCreate wires the views and fires three
 * independent requests (details, collocation goods and the first reviews), and DetailsCallback
 * fills a separate list for each reply. onResume fetches the cart count and starts a Timer for the
 * pictures, which onPause cancels. The timer's work reaches the views through DetailsHandler.
 * goods stays null until the details reply succeeds, so onClick opens the spec, cart or buy dialog
 * only after that. Collect, cart and the dialog buttons go through LoginChecker first. The dialog
 * answers through onOperationConfirm, and buyNow records which button opened it.
 */
package com.eltalin.xys.controller.mall;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.GridView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.eltalin.xys.adapter.CommentImageAdapter;
import com.eltalin.xys.adapter.EvaluationAdapter;
import com.eltalin.xys.adapter.PropertiesAdapter;
import com.eltalin.xys.adapter.RecommendAdapter;
import com.eltalin.xys.controller.dialog.BaseDialogFragment;
import com.eltalin.xys.controller.dialog.GoodEvaluationDialog;
import com.eltalin.xys.controller.dialog.GoodOperationDialog;
import com.eltalin.xys.handler.WeakHandler;
import com.eltalin.xys.helper.ShareHelper;
import com.eltalin.xys.manager.user.LoginChecker;
import com.eltalin.xys.model.ShopApi;
import com.eltalin.xys.model.entry.CartItemResult;
import com.eltalin.xys.model.entry.CollocationResult;
import com.eltalin.xys.model.entry.GoodDetailResult;
import com.eltalin.xys.model.entry.GoodEvalutionResult;
import com.eltalin.xys.model.entry.StatusResult;
import com.eltalin.xys.util.ScreenUtil;
import com.eltalin.xys.util.ToastUtil;
import com.eltalin.xys.view.bannerview.ViewFlow;
import com.xys.xys.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * A goods' details: its pictures, turning by themselves, price, properties, collocation goods and
 * first reviews; collect, the cart count, spec and count for the cart or buy now, all reviews, share.
 */
public class MallDetailsActivity extends MallBaseActivity implements View.OnClickListener,
        GoodOperationDialog.OperationConfirmListener {

    /**
     * The message code DetailsHandler acts on; it is package-visible for the timer task.
     */
    static final int MSG_NEXT_PICTURE = 6;
    /**
     * Timer tasks run on the Timer's own thread, so view changes belong on this handler rather
     * than in the task itself.
     */
    final DetailsHandler handler = new DetailsHandler(this);
    ScrollView scrollView;
    private View titleBar;
    private TextView titleView, collectView, cartCountView;
    private ViewFlow pictureFlow;
    /**
     * The picture shown now; DetailsHandler wraps it around modulo the picture count.
     */
    private int pictureIndex;
    /**
     * A new Timer is made in every onResume, because a cancelled Timer cannot schedule again.
     */
    private Timer pictureTimer;
    private int goodsId;
    /**
     * Null until onGoodDetail succeeds. The public getters below dereference it, so they only work
     * after that reply.
     */
    private GoodDetailResult.GoodData goods;
    private boolean collected, buyNow;
    private final List<String> pictures = new ArrayList<>();
    private final List<GoodDetailResult.GoodData.Properties> properties = new ArrayList<>();
    private final List<CollocationResult.RecommendGoods> recommends = new ArrayList<>();
    private final List<GoodEvalutionResult.GoodEvalution> evaluations = new ArrayList<>();
    private BaseAdapter propertiesAdapter, recommendAdapter, evaluationAdapter;
    private final ShopApi shopApi = new ShopApi(new DetailsCallback());

    public static void start(Context context, int goodsId) {
        context.startActivity(new Intent(context, MallDetailsActivity.class).putExtra("goodsId", goodsId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_details);
        // 0 when the extra is missing.
        goodsId = getIntent().getIntExtra("goodsId", 0);
        scrollView = (ScrollView) findViewById(R.id.mall_details_scroll);
        scrollView.setOnTouchListener(new MallDetailsTouchListener(this));
        titleBar = findViewById(R.id.mall_details_title_bar);
        titleView = (TextView) findViewById(R.id.mall_details_title);
        collectView = (TextView) findViewById(R.id.mall_details_collect);
        cartCountView = (TextView) findViewById(R.id.mall_details_cart_count);
        pictureFlow = (ViewFlow) findViewById(R.id.mall_details_pictures);
        propertiesAdapter = new PropertiesAdapter(this, properties);
        ((ListView) findViewById(R.id.mall_details_properties)).setAdapter(propertiesAdapter);
        recommendAdapter = new RecommendAdapter(this, recommends);
        ((GridView) findViewById(R.id.mall_details_recommend)).setAdapter(recommendAdapter);
        evaluationAdapter = new EvaluationAdapter(this, evaluations);
        ((ListView) findViewById(R.id.mall_details_evaluations)).setAdapter(evaluationAdapter);
        // All these buttons share the onClick below, which tells them apart by view id.
        for (int id : new int[]{R.id.mall_details_back, R.id.mall_details_evaluation, R.id.mall_details_share,
                R.id.mall_details_all_evaluation, R.id.mall_details_spec, R.id.mall_details_collect,
                R.id.mall_details_cart, R.id.mall_details_add_cart, R.id.mall_details_buy}) {
            findViewById(id).setOnClickListener(this);
        }
        // Starts with a transparent bar and a hidden title, as when the page is scrolled to the
        // top.
        onScrolledWithinThreshold();
        // The screen width goes with the details request.
        shopApi.getGoodDetail(goodsId, ScreenUtil.getScreenWidth(this));
        shopApi.getCollocation(goodsId, 0);
        // Its second argument goes out as the page and its third as the size: three reviews.
        shopApi.getGoodEvaluation(goodsId, 1, 3);
    }

    /** The pictures turn while the screen is shown; the cart count may have changed elsewhere. */
    @Override
    protected void onResume() {
        super.onResume();
        shopApi.getCartNumber();
        pictureTimer = new Timer();
        // First turn 3000 ms after the screen shows, then every 3000 ms after that.
        pictureTimer.schedule(new MallDetailsScrollTimerTask(this), 3000, 3000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops further runs of the task; onResume creates a fresh Timer next time.
        pictureTimer.cancel();
    }

    public int getGoodsId() {
        return goodsId;
    }

    public List<GoodDetailResult.GoodData.Specification> getSpecifications() {
        return goods.getSpecifications();
    }

    public String getIconUrl() {
        return goods.getGoodsImg();
    }

    public float getBasePrice() {
        return goods.getShopPrice();
    }

    void onScrolledPastThreshold() {
        // An opaque white bar with the title shown; onScrolledWithinThreshold undoes both.
        titleBar.setBackgroundColor(Color.WHITE);
        titleView.setVisibility(View.VISIBLE);
    }

    void onScrolledWithinThreshold() {
        titleBar.setBackgroundColor(Color.TRANSPARENT);
        titleView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Back, the review dialog, all reviews and share need no sign-in; every branch after the
        // LoginChecker test requires it.
        if (id == R.id.mall_details_back) {
            finish();
        } else if (id == R.id.mall_details_evaluation) {
            BaseDialogFragment.show(this, GoodEvaluationDialog.class);
        } else if (id == R.id.mall_details_all_evaluation) {
            MallGoodEvaluationActivity.start(this, goodsId);
        } else if (id == R.id.mall_details_share) {
            new ShareHelper(this).share(this);
        } else if (!LoginChecker.getInstance().checkLogin(this)) {
            return;
        } else if (id == R.id.mall_details_collect) {
            // The request is chosen from the collected flag, which only changes when a reply
            // confirms it.
            if (collected) {
                shopApi.deleteCollection(goodsId);
            } else {
                shopApi.addCollection(goodsId);
            }
        } else if (id == R.id.mall_details_cart) {
            MallCartActivity.startActivity(this);
        } else if (goods != null) {
            // Only the buy button sets buyNow; spec and add-cart both lead to adding to the cart.
            buyNow = id == R.id.mall_details_buy;
            BaseDialogFragment.show(this, GoodOperationDialog.class);
        }
    }

    @Override
    public void onOperationConfirm(int buyCount, int selectedSkuId) {
        if (buyNow) {
            // Sends the order goods as id, count and sku id joined by commas; for example, goods
            // 15, 2 units and sku 301 become "15,2,301".
            OrderConfirmActivity.launch(this, goodsId + "," + buyCount + "," + selectedSkuId, false);
        } else {
            // The chosen count and sku id go to the cart request, with the sku id as a string.
            shopApi.addCartItem(goodsId, buyCount, String.valueOf(selectedSkuId));
        }
    }

    private void showCollected(boolean collected) {
        // Keeps the flag used by the next collect click in step with the label.
        this.collected = collected;
        collectView.setText(collected ? "已收藏" : "收藏");
    }

    /** Message 6, sent by the picture timer, turns to the next picture. */
    static class DetailsHandler extends WeakHandler<MallDetailsActivity> {

        DetailsHandler(MallDetailsActivity activity) {
            super(activity);
        }

        @Override
        protected void onHandleMessage(MallDetailsActivity activity, Message msg) {
            // An empty picture list is skipped, which avoids a modulo by zero. With 3 pictures,
            // index 2 wraps to 0.
            if (msg.what == MSG_NEXT_PICTURE && !activity.pictures.isEmpty()) {
                activity.pictureIndex = (activity.pictureIndex + 1) % activity.pictures.size();
                activity.pictureFlow.setSelection(activity.pictureIndex);
            }
        }
    }

    private class DetailsCallback extends MallCallback {

        @Override
        public void onGoodDetail(GoodDetailResult result) {
            if (!ok(result)) {
                return;
            }
            goods = result.getData();
            setTitle(goods.getGoodsName());
            titleView.setText(goods.getGoodsName());
            ((TextView) findViewById(R.id.mall_details_name)).setText(goods.getGoodsName());
            ((TextView) findViewById(R.id.mall_details_price)).setText("¥" + goods.getShopPrice());
            ((TextView) findViewById(R.id.mall_details_market_price)).setText("¥" + goods.getMarketPrice());
            pictures.addAll(goods.getPictures());
            // A new adapter is set over the pictures list each time the details arrive.
            pictureFlow.setAdapter(new CommentImageAdapter(MallDetailsActivity.this, pictures));
            properties.addAll(goods.getProperties());
            propertiesAdapter.notifyDataSetChanged();
            // An isCollect value of 1 marks the goods as collected; any other value means not
            // collected.
            showCollected(goods.getIsCollect() == 1);
        }

        @Override
        public void onCollocation(CollocationResult result) {
            fill(result, result.getData(), recommends, recommendAdapter);
        }

        @Override
        public void onGoodEvaluation(GoodEvalutionResult result) {
            fill(result, result.getData(), evaluations, evaluationAdapter);
        }

        /** The count is shown only when signed in and the cart holds something. */
        @Override
        public void onCartItemResult(CartItemResult result) {
            boolean shown = result.getStatus() == 1 && result.getNumber() > 0;
            // The number is written even when hidden; for example, status 1 with number 0 writes
            // "0" but keeps the view gone.
            cartCountView.setText(String.valueOf(result.getNumber()));
            cartCountView.setVisibility(shown ? View.VISIBLE : View.GONE);
        }

        /** Added to the cart. */
        @Override
        public void onAddCartItem(StatusResult result) {
            if (ok(result)) {
                ToastUtil.show("已加入购物车");
                // Fetches the count again so the cart badge includes the goods just added.
                shopApi.getCartNumber();
            }
        }

        /** Collected. */
        @Override
        public void onAddCollection(StatusResult result) {
            if (ok(result)) {
                // The label changes only after the server confirms, so a failed request leaves
                // both the label and the flag as they were.
                showCollected(true);
            }
        }

        /** No longer collected. */
        @Override
        public void onDeleteCollection(StatusResult result) {
            if (ok(result)) {
                showCollected(false);
            }
        }
    }
}
