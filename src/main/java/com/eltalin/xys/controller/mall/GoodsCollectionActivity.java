/*
 * Lists the user's collected goods page by page through the paged base screen and acts on them
 * through one ShopApi. loadData asks for the current page, and the list reply goes to show(). The
 * adapter reports a remove or add-to-cart tap with the goods id, and that id becomes the request.
 * All three replies arrive on the same callback. A successful removal calls reload() so the list
 * matches the server again, while adding to the cart leaves the list as it is and only confirms
 * with a toast.
 */
package com.eltalin.xys.controller.mall;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.eltalin.xys.adapter.CollectionAdapter;
import com.eltalin.xys.model.ShopApi;
import com.eltalin.xys.model.entry.CollectionList;
import com.eltalin.xys.model.entry.StatusResult;
import com.eltalin.xys.util.ToastUtil;

/**
 * The collected goods, paged: a goods opens its details, and each can be removed or put into the
 * cart.
 */
public class GoodsCollectionActivity extends MallPagedActivity<CollectionList.CollectionGoods>
        implements CollectionAdapter.OnGoodsActionListener {

    /**
     * One callback serves every request this screen sends, so ShopApi tells the replies apart by
     * which method it invokes.
     */
    private final ShopApi shopApi = new ShopApi(new MallCallback() {
        @Override
        public void onCollectionList(CollectionList result) {
            show(result, result.getData());
        }

        /** The reply to a removal. */
        @Override
        public void onDeleteCollection(StatusResult result) {
            // On a failed reply ok() has already shown the server's message, so nothing is
            // reloaded.
            if (ok(result)) {
                reload();
            }
        }

        /** The reply to adding to the cart. */
        @Override
        public void onAddCartItem(StatusResult result) {
            if (ok(result)) {
                ToastUtil.show("已加入购物车");
            }
        }
    });

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, GoodsCollectionActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CollectionAdapter adapter = new CollectionAdapter(this, items);
        adapter.setOnGoodsActionListener(this);
        setUp("我的收藏", adapter, this, null);
        // Tapping a row opens the details screen for that row's goods id, read from items at the
        // tapped position.
        listView.setOnItemClickListener((parent, view, position, id) -> MallDetailsActivity.start(this,
                items.get(position).getGoodsId()));
        loadData();
    }

    @Override
    void loadData() {
        shopApi.getCollectionList(page, PAGE_SIZE);
    }

    @Override
    public void onDeleteClick(int goodsId) {
        shopApi.deleteCollection(goodsId);
    }

    @Override
    public void onAddCartClick(int goodsId) {
        // Adds one unit with an empty spec string, since this list offers no spec choice.
        shopApi.addCartItem(goodsId, 1, "");
    }
}
