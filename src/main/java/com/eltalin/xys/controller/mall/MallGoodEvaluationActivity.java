/*
 * Lists one goods' reviews ten at a time. onCreate reads the goods id from the intent and binds
 * the comments list to a GoodCommentAdapter under a PagingHelper. It then asks ShopApi for page 1,
 * and every reply is handed to fill together with that same list and adapter. Page changes go
 * through MallEvaluationPageListener and pulls through MallEvaluationRefreshListener; both are
 * given the activity. The handler's reload clears the list before asking again, so pages never mix
 * between loads.
 */
package com.eltalin.xys.controller.mall;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.eltalin.xys.adapter.CommentImageAdapter;
import com.eltalin.xys.adapter.GoodCommentAdapter;
import com.eltalin.xys.controller.dialog.BigImageDialog;
import com.eltalin.xys.handler.WeakHandler;
import com.eltalin.xys.helper.PagingHelper;
import com.eltalin.xys.model.ShopApi;
import com.eltalin.xys.model.entry.GoodCommentResult;
import com.xys.xys.R;

import java.util.ArrayList;
import java.util.List;

/**
 * All reviews of a goods, ten a page, with pull to refresh; a tapped review picture is shown big.
 */
public class MallGoodEvaluationActivity extends MallBaseActivity implements AdapterView.OnItemClickListener {

    /**
     * The same size is sent to the server and given to PagingHelper, so the two always agree on
     * what one page holds.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Package-visible so the handler and the listeners built with this activity can set it;
     * loadData reads it at the moment of the request.
     */
    int page = 1;
    SwipeRefreshLayout refreshLayout;
    final WeakHandler<MallGoodEvaluationActivity> handler = new EvaluationHandler(this);
    private int goodsId;
    private final List<GoodCommentResult.GoodComment> comments = new ArrayList<>();
    private GoodCommentAdapter adapter;
    private PagingHelper pagingHelper;
    /**
     * The callback uses comments and adapter, and adapter is only set in onCreate; no request goes
     * out before that, since loadData is first called at the end of onCreate.
     */
    private final ShopApi shopApi = new ShopApi(new MallCallback() {
        @Override
        public void onResult(GoodCommentResult result) {
            fill(result, result.getData(), comments, adapter);
        }
    });

    /**
     * The goods id travels under the key "goodsId", which onCreate reads back.
     */
    public static void start(Context context, int goodsId) {
        context.startActivity(new Intent(context, MallGoodEvaluationActivity.class).putExtra("goodsId", goodsId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_good_evaluation);
        customCommonActionBar("商品评价");
        // A missing extra gives 0, and 0 is still sent as the goods id.
        goodsId = getIntent().getIntExtra("goodsId", 0);
        ListView listView = (ListView) findViewById(R.id.good_evaluation_list);
        // The adapter is built over the comments list itself, so fill and clear change what it
        // shows once it is notified.
        adapter = new GoodCommentAdapter(this, comments);
        // Picture taps inside a review row come back to onItemClick below.
        adapter.setPictureClickListener(this);
        listView.setAdapter(adapter);
        pagingHelper = new PagingHelper(adapter, listView, PAGE_SIZE, false, false);
        pagingHelper.setPageChangeCallback(new MallEvaluationPageListener(this));
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.good_evaluation_refresh_view);
        refreshLayout.setOnRefreshListener(new MallEvaluationRefreshListener(this));
        loadData();
    }

    void loadData() {
        shopApi.getGoodsReview(goodsId, page, PAGE_SIZE);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Here parent is the picture view of one review, not the review list, so its adapter is
        // cast to CommentImageAdapter and position is the picture's index within that review.
        BigImageDialog.showImage(this, ((CommentImageAdapter) parent.getAdapter()).getImageUrl(position));
    }

    /** Message 2, sent on a pull, loads the reviews again from the first page. */
    private static class EvaluationHandler extends WeakHandler<MallGoodEvaluationActivity> {

        EvaluationHandler(MallGoodEvaluationActivity activity) {
            super(activity);
        }

        @Override
        protected void onHandleMessage(MallGoodEvaluationActivity activity, Message msg) {
            if (msg.what == 2) {
                // Clearing and notifying first removes the old rows before page 1 is asked for
                // again, so the new first page is not appended under them.
                activity.comments.clear();
                activity.adapter.notifyDataSetChanged();
                activity.page = 1;
                activity.pagingHelper.reset();
                activity.loadData();
            }
        }
    }
}
