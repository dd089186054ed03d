/*
 * Shows the signed-in user's cart and lets the user select goods, change counts, delete and check
 * out. The cart is fetched in onResume, so it loads again every time the screen shows.
 * CartCallback replaces the goods list, shows or hides the link, and calls refreshSelection to
 * recompute the total and the select-all box. The listeners set up in onCreate are given this
 * screen and use the package-visible cartManager, cartAdapter and deletingGoods, and the helper
 * methods. A delete takes two steps: deletingGoods is set first, and onDeleteCartItem removes that
 * entry when the reply arrives.
 */
package com.eltalin.xys.controller.mall;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.eltalin.xys.adapter.CartAdapter;
import com.eltalin.xys.controller.MainActivity;
import com.eltalin.xys.model.ShopApi;
import com.eltalin.xys.model.entry.CartListResult;
import com.eltalin.xys.model.entry.StatusResult;
import com.xys.xys.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in user's cart, loaded again each time it shows: select goods, change counts, delete,
 * and check the selected goods out.
 */
public class MallCartActivity extends MallBaseActivity {

    /**
     * Package-visible so the listeners given this screen send their cart requests through this
     * ShopApi and its CartCallback.
     */
    final ShopApi cartManager = new ShopApi(new CartCallback());
    private final List<CartListResult.CartGoods> goods = new ArrayList<>();
    CartAdapter cartAdapter;
    CheckBox selectAllCheckBox;
    TextView totalPriceText;
    private TextView linkText;
    boolean updatingSelectAll;
    CartListResult.LinkInfo linkInfo;
    /**
     * The entry whose delete request is in flight. onDeleteCartItem removes exactly this entry, so
     * it must be set before the request is sent.
     */
    CartListResult.CartGoods deletingGoods;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, MallCartActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_cart);
        customCommonActionBar("购物车");
        ListView listView = (ListView) findViewById(R.id.mall_cart_list);
        cartAdapter = new CartAdapter(this, goods);
        cartAdapter.setListener(new MallCartListener(this));
        listView.setAdapter(cartAdapter);
        listView.setEmptyView(findViewById(R.id.mall_cart_empty));
        selectAllCheckBox = (CheckBox) findViewById(R.id.mall_cart_select_all);
        selectAllCheckBox.setOnCheckedChangeListener(new CartCheckedChangeListener(this));
        totalPriceText = (TextView) findViewById(R.id.mall_cart_total_price);
        linkText = (TextView) findViewById(R.id.mall_cart_link);
        linkText.setOnClickListener(new MallCartLinkClickListener(this));
        findViewById(R.id.mall_cart_home).setOnClickListener(new MallCartHomeClickListener(this));
        findViewById(R.id.mall_cart_checkout).setOnClickListener(new CartCheckoutClickListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in onCreate means the cart loads on first show and again
        // whenever the screen comes back to the front.
        cartManager.getCartList();
    }

    void openLink(int linkType, String link) {
        MainActivity.openLink(this, linkType, link);
    }

    /**
     * Sums price times count over the selected goods only. For example, "12.50" with count 2 plus
     * "3" with count 1 gives 28.0, and an empty selection gives 0.
     */
    float calculateTotalPrice() {
        float total = 0;
        for (CartListResult.CartGoods one : getSelectedGoods()) {
            // The price arrives as a string and is parsed again on every call.
            total += Float.parseFloat(one.getPrice()) * one.getNum();
        }
        return total;
    }

    boolean hasSelectedGoods() {
        return !getSelectedGoods().isEmpty();
    }

    List<CartListResult.CartGoods> getSelectedGoods() {
        List<CartListResult.CartGoods> selected = new ArrayList<>();
        for (CartListResult.CartGoods one : goods) {
            if (one.isSelected()) {
                selected.add(one);
            }
        }
        return selected;
    }

    /** The cart item ids, comma-joined, as the order requests take them. */
    String buildOrderGoods(List<CartListResult.CartGoods> selected) {
        StringBuilder ids = new StringBuilder();
        for (CartListResult.CartGoods one : selected) {
            // The separator is added only once something has been written, so item ids 7 and 12
            // give "7,12", and an empty selection gives "".
            ids.append(ids.length() == 0 ? "" : ",").append(one.getItemId());
        }
        return ids.toString();
    }

    /** Shows the total and the select-all box for the goods as they now are. */
    private void refreshSelection() {
        // Float concatenation prints, for example, 28.0 after the currency sign.
        totalPriceText.setText("¥" + calculateTotalPrice());
        // Select-all is on only if the cart is not empty and every goods is selected. An empty
        // cart turns it off, instead of counting 0 selected of 0 as all. The state goes through
        // the adapter's listener rather than directly to the checkbox.
        cartAdapter.getListener().onSelectAll(!goods.isEmpty() && getSelectedGoods().size() == goods.size());
        cartAdapter.notifyDataSetChanged();
    }

    private class CartCallback extends MallCallback {
        @Override
        public void onCartList(CartListResult result) {
            if (!ok(result)) {
                return;
            }
            goods.clear();
            goods.addAll(result.getData());
            linkInfo = result.getLinkInfo();
            // The link row is hidden when the reply carries no link info and shows the link's
            // title otherwise.
            linkText.setVisibility(linkInfo == null ? View.GONE : View.VISIBLE);
            linkText.setText(linkInfo == null ? null : linkInfo.getTitle());
            refreshSelection();
        }

        /** The reply to a count change: only a refused one shows, as its message. */
        @Override
        public void onUpdateCartCount(StatusResult result) {
            ok(result);
        }

        /** The reply to a delete: the goods leave the list. */
        @Override
        public void onDeleteCartItem(StatusResult result) {
            if (!ok(result)) {
                return;
            }
            // If deletingGoods is no longer in the list, for example after a reload, nothing is
            // removed, but the total and select-all state are still recomputed.
            goods.remove(deletingGoods);
            refreshSelection();
        }
    }
}
