/*
 * Runs order confirmation. onCreate reads orderGoods and fromCart, then asks at once for the goods
 * (countCart or quickBuyGoods) and for the address list. showGoods totals the goods price, and
 * showAddress stores the address. Both call refreshPrice, as a chosen coupon does, so the server
 * recomputes shipping, discount and total. submit sends the order with the last shipping fee,
 * coupon, pay id and address. Either order reply goes to PayResultActivity.pay.
 */
package com.eltalin.xys.controller.mall;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.eltalin.xys.adapter.CartGoodsAdapter;
import com.eltalin.xys.controller.dialog.BaseDialogFragment;
import com.eltalin.xys.controller.dialog.ChoosePayWayDialog;
import com.eltalin.xys.controller.dialog.CouponDialog;
import com.eltalin.xys.controller.dialog.LoadingDialog;
import com.eltalin.xys.model.AddressRequest;
import com.eltalin.xys.model.ShopApi;
import com.eltalin.xys.model.entry.AddressQueryResult;
import com.eltalin.xys.model.entry.CalculateTotalPriceResult;
import com.eltalin.xys.model.entry.NewCountCartResult;
import com.eltalin.xys.model.entry.NewOrderPayResult;
import com.eltalin.xys.model.entry.ShoppingGoodsResult;
import com.eltalin.xys.model.entry.StatusResult;
import com.eltalin.xys.util.ToastUtil;
import com.xys.xys.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Confirms an order of cart items (orderGoods: the comma-joined item ids) or of goods bought at
 * once (orderGoods: "goodsId,number,attrId", attrId -1 for none): its address (the default one,
 * or one chosen), coupon and pay way, then makes the order and hands it to its pay service.
 */
public class OrderConfirmActivity extends MallBaseActivity
        implements CouponDialog.CouponSelectListener, BaseDialogFragment.DialogActionListener {

    /**
     * Matched in onActivityResult to tell the address picker's answer apart.
     */
    private static final int REQUEST_ADDRESS = 1;
    /**
     * PAY_KEYS, PAY_IDS and PAY_NAMES are parallel: the index of a dialog key picks both the id
     * sent to the server and the name shown.
     */
    private static final List<String> PAY_KEYS = Arrays.asList(ChoosePayWayDialog.KEY_ALIPAY,
            ChoosePayWayDialog.KEY_WECHATPAY, ChoosePayWayDialog.KEY_UNIONPAY);
    private static final int[] PAY_IDS = {4, 35, 5};
    private static final String[] PAY_NAMES = {"支付宝", "微信支付", "银联支付"};

    private final ShopApi shopApi = new ShopApi(new OrderCallback());
    private final List<NewCountCartResult.CartGoods> goods = new ArrayList<>();
    private CartGoodsAdapter adapter;
    private String orderGoods;
    private boolean fromCart;
    private AddressQueryResult.AddressQuery address;
    /**
     * 0 until a coupon is chosen, and sent as 0 to both the price calculation and the order.
     */
    private int bonusId;
    /**
     * Starts at the first pay id, so a price asked for before any pick uses it.
     */
    private int payId = PAY_IDS[0];
    /**
     * The sum of price times number over the goods, set in showGoods. It is sent to calculatePrice
     * and returned by getOrderPrice.
     */
    private float goodsPrice;
    /**
     * Set only by a price reply, so an order submitted before any reply sends 0.
     */
    private float shippingFee;
    private TextView addressText;
    private TextView couponText;
    private TextView payWayText;
    /**
     * Package-visible; CouponCodeTextWatcher is built with this activity.
     */
    EditText couponCodeEdit;
    TextView confirmButton;
    private EditText postscriptEdit;

    public static void launch(Activity activity, String orderGoods, boolean fromCart) {
        activity.startActivity(new Intent(activity, OrderConfirmActivity.class).putExtra("orderGoods", orderGoods)
                .putExtra("fromCart", fromCart));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_confirm);
        customCommonActionBar("确认订单");
        orderGoods = getIntent().getStringExtra("orderGoods");
        fromCart = getIntent().getBooleanExtra("fromCart", false);
        adapter = new CartGoodsAdapter(this, goods);
        ((ListView) findViewById(R.id.order_confirm_goods_list)).setAdapter(adapter);
        addressText = (TextView) findViewById(R.id.order_confirm_address);
        // The chosen address comes back through onActivityResult under REQUEST_ADDRESS.
        addressText.setOnClickListener(v -> AddressReceiveChooseActivity.startForResult(this, REQUEST_ADDRESS));
        couponText = (TextView) findViewById(R.id.order_confirm_coupon);
        // The activity implements CouponDialog.CouponSelectListener and exposes getOrderPrice and
        // getBonusId.
        couponText.setOnClickListener(v -> BaseDialogFragment.show(this, CouponDialog.class));
        payWayText = (TextView) findViewById(R.id.order_confirm_pay_way);
        // The picked key comes back through confirm below.
        payWayText.setOnClickListener(v -> BaseDialogFragment.show(this, ChoosePayWayDialog.class).setActionListener(this));
        couponCodeEdit = (EditText) findViewById(R.id.order_confirm_coupon_code);
        couponCodeEdit.addTextChangedListener(new CouponCodeTextWatcher(this));
        confirmButton = (TextView) findViewById(R.id.order_confirm_coupon_code_confirm);
        confirmButton.setOnClickListener(v -> {
            String code = couponCodeEdit.getText().toString();
            // An empty box sends nothing; otherwise the text is read as an int code.
            if (!code.isEmpty()) {
                shopApi.getBonus(Integer.parseInt(code));
            }
        });
        postscriptEdit = (EditText) findViewById(R.id.order_confirm_postscript);
        findViewById(R.id.order_confirm_submit).setOnClickListener(v -> submit());
        if (fromCart) {
            shopApi.countCart(orderGoods);
        } else {
            // For example "12,2,-1" asks for goods 12, number 2, with "-1" passed on as a string.
            String[] parts = orderGoods.split(",");
            shopApi.quickBuyGoods(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), parts[2]);
        }
        // This runs alongside the goods request, and the two replies may come in either order.
        new AddressRequest(new DefaultAddressCallback()).requestAddressList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is used only for this request code with RESULT_OK, and then the picker's
        // "address" extra is read.
        if (requestCode == REQUEST_ADDRESS && resultCode == RESULT_OK) {
            showAddress((AddressQueryResult.AddressQuery) data.getSerializableExtra("address"));
        }
    }

    /**
     * The goods total alone, without shipping or discount.
     */
    public float getOrderPrice() {
        return goodsPrice;
    }

    public int getBonusId() {
        return bonusId;
    }

    @Override
    public void onCouponSelected(int bonusId, String type, float price) {
        this.bonusId = bonusId;
        couponText.setText("优惠券:" + type + " -¥" + price);
        refreshPrice();
    }

    /** The pay way picked in ChoosePayWayDialog. */
    @Override
    public void confirm(String... keys) {
        // The key's position in PAY_KEYS picks the matching entries of the two parallel arrays.
        int at = PAY_KEYS.indexOf(keys[0]);
        payId = PAY_IDS[at];
        payWayText.setText("支付方式:" + PAY_NAMES[at]);
    }

    @Override
    public void cancel(String... keys) {
    }

    /**
     * The address id is an argument of calculatePrice, so the price is asked again with the new
     * address.
     */
    private void showAddress(AddressQueryResult.AddressQuery address) {
        this.address = address;
        addressText.setText(receiver(address));
        refreshPrice();
    }

    /** The receiver and tel, then the province, city, district (where there is one) and street. */
    static String receiver(AddressQueryResult.AddressQuery address) {
        // The district is left out when null; province and city are read with no such check.
        return address.getConsignee() + " " + address.getTel() + "\n" + address.getProvince().getRegionName()
                + address.getCity().getRegionName()
                + (address.getDistrict() == null ? "" : address.getDistrict().getRegionName()) + address.getAddress();
    }

    private int addressId() {
        // 0 until an address is shown.
        return address == null ? 0 : address.getAddressId();
    }

    /** Asks the server for the shipping fee, discount and total, once the goods are known. */
    private void refreshPrice() {
        // The goods count is summed from each line's number. While no goods have arrived it stays
        // 0 and no request is sent; for example, when the address reply comes first, showGoods
        // asks later.
        int count = 0;
        for (NewCountCartResult.CartGoods one : goods) {
            count += one.getNum();
        }
        if (count > 0) {
            shopApi.calculatePrice(payId, bonusId, addressId(), goodsPrice, 0, count);
        }
    }

    private void showGoods(StatusResult result, List<NewCountCartResult.CartGoods> data) {
        if (!MallCallback.ok(result)) {
            return;
        }
        // The goods are added to the list and the price is then summed over all of them.
        goods.addAll(data);
        // Reset before summing: prices 9.5×2 and 3×1 give 22.
        goodsPrice = 0;
        for (NewCountCartResult.CartGoods one : goods) {
            goodsPrice += one.getPrice() * one.getNum();
        }
        adapter.notifyDataSetChanged();
        ((TextView) findViewById(R.id.order_confirm_goods_price)).setText(String.format("商品金额:¥%.2f", goodsPrice));
        refreshPrice();
    }

    private void submit() {
        LoadingDialog.show(this);
        String postscript = postscriptEdit.getText().toString();
        // The cart path sends the joined item ids whole; buy-now splits the same three parts as
        // onCreate.
        if (fromCart) {
            shopApi.addOrderByItem(shippingFee, bonusId, postscript, payId, addressId(), orderGoods,
                    new OrderConfirmErrorListener(this));
        } else {
            String[] parts = orderGoods.split(",");
            // The goods id, attr and number go in that order here, unlike quickBuyGoods, which
            // takes goods id, number, then attr.
            shopApi.addOrder(shippingFee, bonusId, postscript, payId, addressId(), Integer.parseInt(parts[0]), parts[2],
                    Integer.parseInt(parts[1]), new OrderConfirmFailListener(this));
        }
    }

    private class DefaultAddressCallback implements AddressRequest.AddressCallback {
        @Override
        public void onAddressList(AddressQueryResult result) {
            // The first address is taken only with status 1, a non-empty list and no address yet,
            // so a choice already made in the picker is not replaced.
            if (result.getStatus() == 1 && !result.getData().isEmpty() && address == null) {
                showAddress(result.getData().get(0));
            }
        }

        @Override
        public void onAddressChanged(StatusResult result) {
        }
    }

    private class OrderCallback extends MallCallback {
        @Override
        public void onNewCountCart(NewCountCartResult result) {
            showGoods(result, result.getData());
        }

        @Override
        public void onShoppingGoods(ShoppingGoodsResult result) {
            showGoods(result, result.getData());
        }

        @Override
        public void onCalculateTotalPrice(CalculateTotalPriceResult result) {
            if (!ok(result)) {
                return;
            }
            // Kept for submit, which sends the fee of the last reply.
            shippingFee = result.getData().getShippingFee();
            ((TextView) findViewById(R.id.order_confirm_shipping)).setText(String.format("运费:¥%.2f", shippingFee));
            ((TextView) findViewById(R.id.order_confirm_discount)).setText(
                    String.format("优惠:-¥%.2f", result.getData().getDiscount()));
            ((TextView) findViewById(R.id.order_confirm_total)).setText(
                    String.format("实付款:¥%.2f", result.getData().getTotalFee()));
        }

        /** The reply to a coupon code. */
        @Override
        public void onGetBonus(StatusResult result) {
            // The server's content is shown whatever the status.
            ToastUtil.show(result.getContent());
        }

        /** The reply to a buy-now order. */
        @Override
        public void onNewOrderPay(NewOrderPayResult result) {
            PayResultActivity.pay(OrderConfirmActivity.this, result);
        }

        /** The reply to an order of cart items. */
        @Override
        public void onAddOrderByItem(NewOrderPayResult result) {
            PayResultActivity.pay(OrderConfirmActivity.this, result);
        }
    }
}
