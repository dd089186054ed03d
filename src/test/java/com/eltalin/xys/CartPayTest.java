/*
 * Drives the shop's cart, order-confirmation, payment and coupon screens under Robolectric against
 * the server object held by ServerApplication.server. The tests seed and read back that server's
 * per-user JSON lists through reflection. Each test signs a user in first, because serverList keys
 * every list by the signed-in uid. It then seeds carts, coupons or addresses, launches screens
 * through TestApp and waits for their network answers before it checks texts, dialogs and the
 * orders the server stored. The address helpers collect callback results in the addresses and
 * saved fields. Teardown resets the shared paid flag of PayService and stops the goods screen's
 * picture timer.
 */
package com.eltalin.xys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.eltalin.xys.controller.dialog.ChoosePayWayDialog;
import com.eltalin.xys.controller.dialog.CouponDialog;
import com.eltalin.xys.controller.dialog.GlobalConfirmDialog;
import com.eltalin.xys.controller.dialog.GoodOperationDialog;
import com.eltalin.xys.controller.dialog.LoadingDialog;
import com.eltalin.xys.controller.dialog.NewNotifyDialog;
import com.eltalin.xys.controller.mall.AddressReceiveChooseActivity;
import com.eltalin.xys.controller.mall.ExchangeCodeActivity;
import com.eltalin.xys.controller.mall.InputCouponCodeActivity;
import com.eltalin.xys.controller.mall.MallCartActivity;
import com.eltalin.xys.controller.mall.MallDetailsActivity;
import com.eltalin.xys.controller.mall.OrderConfirmActivity;
import com.eltalin.xys.controller.mall.OrderDetailActivity;
import com.eltalin.xys.controller.mall.PayResultActivity;
import com.eltalin.xys.controller.mall.PaySuccessActivity;
import com.eltalin.xys.manager.user.LoginChecker;
import com.eltalin.xys.model.AddressRequest;
import com.eltalin.xys.model.entry.AddressQueryResult;
import com.eltalin.xys.model.entry.StatusResult;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.xys.xys.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import stub.pay.PayService;

@RunWith(RobolectricTestRunner.class)
public class CartPayTest {

    /**
     * Filled by the address-list callback. JUnit makes a new instance for each test method, so the
     * list starts empty, and addAddresses waits on its size.
     */
    private final List<AddressQueryResult.AddressQuery> addresses = new ArrayList<>();
    /**
     * Gets one entry for each onAddressChanged callback, so its size counts finished saves; the
     * address test waits for a third entry after its two adds.
     */
    private final List<StatusResult> saved = new ArrayList<>();
    /**
     * Kept after addAddresses so a test can edit an address later through the same request and
     * callbacks.
     */
    private AddressRequest request;
    /**
     * Set only by the test that opens the goods screen, so teardown knows whether there is a
     * picture timer to cancel.
     */
    private MallDetailsActivity details;

    /**
     * PayService's paid flag is static state shared by every test, so it is put back to false
     * after each one. The goods screen's pictureTimer is read by reflection and cancelled, so that
     * timer does not keep running past the test.
     */
    @After
    public void unpayAndStopTimers() {
        PayService.setPaid(false);
        if (details != null) {
            ReflectionHelpers.<Timer>getField(details, "pictureTimer").cancel();
        }
    }

    /** The signed-in user's list in one of the stand-in server's per-user maps. */
    private static JsonArray serverList(String field) {
        // The field maps a uid string to that user's JSON list. computeIfAbsent stores an empty
        // array on first use and returns the same stored array afterwards, so entries added here
        // land in the server's own map, and a user with no data reads as empty rather than null. A
        // user must be signed in first, because the key comes from LoginChecker.
        Map<String, JsonArray> perUser = ReflectionHelpers.getField(ServerApplication.server, field);
        return perUser.computeIfAbsent(String.valueOf(LoginChecker.getInstance().getUid()), uid -> new JsonArray());
    }

    /** Puts number of the goods at price into the signed-in user's cart, as the goods screen does. */
    private static void inCart(int itemId, int goodsId, String name, double price, int number) {
        // Entries keep insertion order, so the first inCart call becomes row 0 of the cart and
        // get(0) of the server list. attr starts empty, and a test may overwrite it afterwards, as
        // cartListsSelectsAndTotals does for the 100ml spec.
        JsonObject item = new JsonObject();
        item.addProperty("itemId", itemId);
        item.addProperty("goodsId", goodsId);
        item.addProperty("name", name);
        item.addProperty("price", price);
        item.addProperty("number", number);
        item.addProperty("attr", "");
        serverList("carts").add(item);
    }

    private static void coupon(int bonusId, String typeName, double price, double minAmount) {
        // Appended to the user's coupons with used set to false and an empty code. minAmount is
        // the goods amount an order must reach before the coupon is offered: with 118 in goods,
        // the 100 minimum is offered and the 500 one is not.
        JsonObject coupon = new JsonObject();
        coupon.addProperty("bonusId", bonusId);
        coupon.addProperty("typeName", typeName);
        coupon.addProperty("price", price);
        coupon.addProperty("minAmount", minAmount);
        coupon.addProperty("startTime", 1704110400);
        coupon.addProperty("endTime", 1798718400);
        coupon.addProperty("used", false);
        coupon.addProperty("code", "");
        serverList("coupons").add(coupon);
    }

    /** Adds addresses in 北京市 through the app's request, one after the other; the first is the default. */
    private void addAddresses(String... consignees) {
        // The callbacks only collect results, and the test waits on the sizes of the collected
        // lists.
        request = new AddressRequest(new AddressRequest.AddressCallback() {
            @Override
            public void onAddressList(AddressQueryResult result) {
                addresses.addAll(result.getData());
            }

            @Override
            public void onAddressChanged(StatusResult result) {
                saved.add(result);
            }
        });
        // Each save waits for its own callback before the next one starts, so the server gets the
        // addresses in the given order. The list is requested only once, at the end.
        for (String consignee : consignees) {
            // before is taken before the call, so the wait is for this save's answer and not an
            // earlier one.
            int before = saved.size();
            request.saveAddress(0, consignee, "13800000001", 1, 101, 1001, "长安街1号");
            TestApp.waitFor(() -> saved.size() > before);
        }
        request.requestAddressList();
        // Two consignees, for example, mean waiting until two entries have arrived in addresses.
        TestApp.waitFor(() -> addresses.size() == consignees.length);
    }

    /**
     * The activity's content root, in which TestApp searches for texts to read or tap.
     */
    private static View content(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Gives the resource id the view's background drawable was built from, read through
     * Robolectric's shadow, so tests can tell the gray button look from the pink one.
     */
    private static int background(Activity activity, int id) {
        return shadowOf(activity.findViewById(id).getBackground()).getCreatedFromResId();
    }

    /** The root view of the shown dialog fragment of this class, or null. */
    private static View dialog(Activity activity, Class<? extends DialogFragment> cls) {
        // Runs pending main-thread work first, so a dialog shown or dismissed by the last tap is
        // in place. The fragment is found by a tag equal to its class name. A fragment whose
        // dialog is missing or hidden also gives null, which is how the tests assert that a dialog
        // has closed.
        TestApp.idle(0);
        DialogFragment dialog = (DialogFragment) activity.getFragmentManager().findFragmentByTag(cls.getName());
        return dialog == null || dialog.getDialog() == null || !dialog.getDialog().isShowing() ? null
                : dialog.getDialog().getWindow().getDecorView();
    }

    private static MallCartActivity openCart(int rows) {
        // Waits until the list has laid out exactly rows child views; rows of 0 is used for an
        // empty cart.
        MallCartActivity cart = TestApp.launch(MallCartActivity.class, null);
        TestApp.waitFor(() -> ((ListView) cart.findViewById(R.id.mall_cart_list)).getChildCount() == rows);
        return cart;
    }

    /** Taps a view of the cart's row at position. */
    private static void tapRow(MallCartActivity cart, int position, int viewId) {
        ((ListView) cart.findViewById(R.id.mall_cart_list)).getChildAt(position).findViewById(viewId).performClick();
        // Lets the click take effect, such as a new total, before the caller reads the screen.
        TestApp.idle(0);
    }

    /** Checks the cart's selected goods out and waits for the order's goods and price. */
    private static OrderConfirmActivity checkout(MallCartActivity cart) {
        // 结算 is the checkout button. A non-empty total means the order's goods and price have
        // loaded.
        TestApp.tap(content(cart), "结算");
        OrderConfirmActivity confirm = TestApp.next(cart);
        TestApp.waitFor(() -> text(confirm, R.id.order_confirm_total).length() > 0);
        return confirm;
    }

    /** Waits for the order screen to show the user's default address (of 张三). */
    private static void awaitDefaultAddress(OrderConfirmActivity confirm) {
        // The address text is the consignee's name, the phone, a newline and then the address, so
        // a prefix match on 张三 shows that the default address has arrived.
        TestApp.waitFor(() -> text(confirm, R.id.order_confirm_address).startsWith("张三"));
    }

    /** Puts one goods into the signed-in user's cart and checks the whole cart out. */
    private static OrderConfirmActivity checkoutOneGoods() {
        // One unit at 39, selected through the select-all box before checkout; a user must already
        // be signed in.
        inCart(1, 101, "水溶性润滑液", 39, 1);
        MallCartActivity cart = openCart(1);
        ((CheckBox) cart.findViewById(R.id.mall_cart_select_all)).performClick();
        return checkout(cart);
    }

    @Test
    public void cartListsSelectsAndTotals() {
        TestApp.signIn("13800000001");
        inCart(1, 101, "水溶性润滑液", 39, 1);
        // Gives the first goods a spec, so the order screen's spec line can be checked below.
        serverList("carts").get(0).getAsJsonObject().addProperty("attr", "100ml");
        inCart(2, 114, "超薄安全套 3只", 25, 2);
        MallCartActivity cart = openCart(2);
        assertTrue(TestApp.texts(content(cart)).containsAll(Arrays.asList("满99元包邮，去凑单", "水溶性润滑液", "¥39.0",
                "超薄安全套 3只", "¥25.0", "2")));
        // With only row 1 selected, 25 × 2 = 50, so the total reads ¥50.0, and select-all stays
        // unchecked while row 0 is not selected.
        tapRow(cart, 1, R.id.cart_one_checked);
        assertEquals("¥50.0", text(cart, R.id.mall_cart_total_price));
        CheckBox all = (CheckBox) cart.findViewById(R.id.mall_cart_select_all);
        assertFalse(all.isChecked());
        // Selecting row 0 as well checks select-all by itself and adds 39, giving 89.
        tapRow(cart, 0, R.id.cart_one_checked);
        assertTrue(all.isChecked());
        assertEquals("¥89.0", text(cart, R.id.mall_cart_total_price));
        // Clicking select-all while it is checked clears every row, so the total drops to ¥0.0.
        all.performClick();
        TestApp.idle(0);
        assertEquals("¥0.0", text(cart, R.id.mall_cart_total_price));
        assertFalse(((CheckBox) ((ListView) cart.findViewById(R.id.mall_cart_list)).getChildAt(0)
                .findViewById(R.id.cart_one_checked)).isChecked());
        // A second click selects every row again.
        all.performClick();
        assertEquals("¥89.0", text(cart, R.id.mall_cart_total_price));
        // The row of the goods with a spec, reused for the goods without one, shows no spec.
        ListView lines = (ListView) checkout(cart).findViewById(R.id.order_confirm_goods_list);
        // A row built with no view to reuse shows the first goods' spec label.
        View first = lines.getAdapter().getView(0, null, lines);
        assertEquals("规格:100ml", ((TextView) first.findViewById(R.id.order_good_color)).getText().toString());
        lines.getAdapter().getView(1, first, lines);
        assertEquals("", ((TextView) first.findViewById(R.id.order_good_color)).getText().toString());

        // The free-shipping banner opens a goods list with catId 24.
        TestApp.tap(content(cart), "满99元包邮，去凑单");
        assertEquals(24, shadowOf(cart).getNextStartedActivity().getIntExtra("catId", 0));
        // Emptying the server cart and reopening it with zero rows shows the empty-cart view,
        // whose 去逛逛 leads to MainActivity.
        serverList("carts").remove(0);
        serverList("carts").remove(0);
        cart = openCart(0);
        TestApp.tap(content(cart), "去逛逛");
        assertEquals("com.eltalin.xys.controller.MainActivity",
                shadowOf(cart).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void countsChangeAndDeleteAsksFirst() {
        TestApp.signIn("13800000001");
        inCart(1, 101, "水溶性润滑液", 39, 1);
        inCart(2, 114, "超薄安全套 3只", 25, 2);
        MallCartActivity cart = openCart(2);
        // Row 1 is selected so its count changes show in the total: raised from 2 to 3, 3 × 25 =
        // 75.
        tapRow(cart, 1, R.id.cart_one_checked);
        tapRow(cart, 1, R.id.good_operation_increase);
        assertEquals("¥75.0", text(cart, R.id.mall_cart_total_price));
        // The new count also goes to the server; the wait holds until the server's stored number
        // is 3.
        TestApp.waitFor(() -> serverList("carts").get(1).getAsJsonObject().get("number").getAsInt() == 3);
        // Row 0 starts at 1. Decreasing and then increasing ends at 2 on the server, so a decrease
        // never takes the count below 1.
        tapRow(cart, 0, R.id.good_operation_decrease);
        tapRow(cart, 0, R.id.good_operation_increase);
        TestApp.waitFor(() -> serverList("carts").get(0).getAsJsonObject().get("number").getAsInt() == 2);

        // Delete asks first; 取消 leaves both server entries in place.
        tapRow(cart, 1, R.id.cart_delete);
        View confirm = dialog(cart, GlobalConfirmDialog.class);
        assertTrue(TestApp.texts(confirm).contains("你确定不要这件商品了吗"));
        TestApp.tap(confirm, "取消");
        assertEquals(2, serverList("carts").size());
        tapRow(cart, 1, R.id.cart_delete);
        // After 确定, row 1 (itemId 2) leaves both the list and the server. The total is ¥0.0
        // because the remaining row 0 was never selected.
        TestApp.tap(dialog(cart, GlobalConfirmDialog.class), "确定");
        TestApp.waitFor(() -> ((ListView) cart.findViewById(R.id.mall_cart_list)).getChildCount() == 1);
        assertEquals("¥0.0", text(cart, R.id.mall_cart_total_price));
        assertEquals(1, serverList("carts").size());
        assertEquals(1, serverList("carts").get(0).getAsJsonObject().get("itemId").getAsInt());
    }

    @Test
    public void checkoutWithNothingSelectedIsRefused() {
        TestApp.signIn("13800000001");
        inCart(1, 101, "水溶性润滑液", 39, 1);
        MallCartActivity cart = openCart(1);
        // With nothing selected, a toast refuses the checkout and no activity is started.
        TestApp.tap(content(cart), "结算");
        assertEquals("未选中商品", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(cart).getNextStartedActivity());
    }

    @Test
    public void cartOrderToAnotherAddressIsLeftUnpaidAndPaidAgain() {
        TestApp.signIn("13600000005");
        addAddresses("张三", "李四");
        inCart(1, 101, "水溶性润滑液", 39, 1);
        inCart(2, 114, "超薄安全套 3只", 25, 2);
        MallCartActivity cart = openCart(2);
        // Only row 1 is ordered. Its 50 in goods is below the 99 free-shipping amount, so 10 of
        // freight makes 60 to pay.
        tapRow(cart, 1, R.id.cart_one_checked);
        OrderConfirmActivity confirm = checkout(cart);
        assertTrue(TestApp.texts(content(confirm)).containsAll(Arrays.asList("超薄安全套 3只", "¥25.00", "数量:2",
                "商品金额:¥50.00", "运费:¥10.00", "优惠:-¥0.00", "实付款:¥60.00")));
        awaitDefaultAddress(confirm);
        // Tapping the address line starts the address chooser for a result; receiveResult then
        // hands back the second address, as if the user picked 李四.
        TestApp.tap(content(confirm), text(confirm, R.id.order_confirm_address));
        assertEquals(AddressReceiveChooseActivity.class.getName(),
                shadowOf(confirm).getNextStartedActivityForResult().intent.getComponent().getClassName());
        shadowOf(confirm).receiveResult(new Intent(confirm, AddressReceiveChooseActivity.class), Activity.RESULT_OK,
                new Intent().putExtra("address", addresses.get(1)));
        assertEquals("李四 13800000001\n北京市北京市东城区长安街1号", text(confirm, R.id.order_confirm_address));

        // Submitting finishes the order screen. The stored order keeps 60.00, the chosen consignee
        // and payId 4 for the pay way left at its default. Only the ordered goods leave the cart.
        TestApp.tap(content(confirm), "提交订单");
        TestApp.waitFor(confirm::isFinishing);
        JsonObject order = serverList("orders").get(0).getAsJsonObject();
        assertEquals("60.00", order.get("totalFee").getAsString());
        assertEquals("李四", order.getAsJsonObject("address").get("consignee").getAsString());
        assertEquals(4, order.get("payId").getAsInt());
        assertEquals(1, serverList("carts").size());

        PayResultActivity result = TestApp.next(confirm);
        // PayService is not paid here, so the result screen shows the unpaid notice.
        TestApp.waitFor(() -> dialog(result, NewNotifyDialog.class) != null);
        assertTrue(TestApp.texts(dialog(result, NewNotifyDialog.class)).contains("订单尚未支付，请重新支付"));
        // The back key leaves the notice showing; only 我知道了 dismisses it.
        ShadowDialog.getLatestDialog().onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        TestApp.tap(dialog(result, NewNotifyDialog.class), "我知道了");
        assertTrue(text(result, R.id.pay_result_order).contains("应付金额:¥60.00"));
        TestApp.waitFor(() -> ((ListView) result.findViewById(R.id.pay_result_goods_list)).getAdapter().getCount() == 10);

        // Paying again with 银联支付 changes the same order's payId to 5 and opens a new result
        // screen.
        TestApp.tap(content(result), "重新支付");
        TestApp.tap(dialog(result, ChoosePayWayDialog.class), "银联支付");
        TestApp.waitFor(result::isFinishing);
        assertEquals(5, serverList("orders").get(0).getAsJsonObject().get("payId").getAsInt());
        assertEquals(PayResultActivity.class.getName(),
                shadowOf(result).getNextStartedActivity().getComponent().getClassName());

        // Editing 李四's address afterwards is the third save. The order detail still shows the
        // address as it was at submit time, so an order keeps its own copy of the address.
        request.saveAddress(addresses.get(1).getAddressId(), "张三丰", "13800000001", 1, 101, 1001, "中山大道1号");
        TestApp.waitFor(() -> saved.size() == 3);
        OrderDetailActivity detail = TestApp.launch(OrderDetailActivity.class,
                new Intent().putExtra("orderId", order.get("orderId").getAsInt()));
        TestApp.waitFor(() -> "收货人：李四 13800000001\n北京市北京市东城区长安街1号".equals(text(detail, R.id.order_detail_address)));
    }

    @Test
    public void buyNowWithACouponByWechat() {
        TestApp.signIn("13600000005");
        addAddresses("张三");
        coupon(1, "满100减20", 20, 100);
        coupon(2, "满500减50", 50, 500);
        // Assigned to the field so teardown can cancel this screen's picture timer.
        details = TestApp.launch(MallDetailsActivity.class, new Intent().putExtra("goodsId", 101));
        TestApp.waitFor(() -> text(details, R.id.mall_details_name).length() > 0);
        details.findViewById(R.id.mall_details_buy).performClick();
        View spec = dialog(details, GoodOperationDialog.class);
        // Picks the second spec (200ml at 59) and raises the count to 2. 59 × 2 = 118 reaches 99,
        // so freight is 0.
        TestApp.clickItem((AdapterView<?>) spec.findViewById(R.id.good_operation_feature_grid), 1);
        TestApp.tap(spec, "+");
        TestApp.tap(spec, "确定");
        OrderConfirmActivity confirm = TestApp.next(details);
        TestApp.waitFor(() -> text(confirm, R.id.order_confirm_total).length() > 0);
        awaitDefaultAddress(confirm);
        assertTrue(TestApp.texts(content(confirm)).containsAll(Arrays.asList("水溶性润滑液", "规格:200ml", "¥59.00",
                "数量:2", "商品金额:¥118.00", "运费:¥0.00", "实付款:¥118.00")));

        // Three characters leave the exchange button gray; at four it turns pink.
        EditText code = (EditText) confirm.findViewById(R.id.order_confirm_coupon_code);
        code.setText("666");
        assertEquals(R.drawable.button_gray, background(confirm, R.id.order_confirm_coupon_code_confirm));
        code.setText("6666");
        assertEquals(R.drawable.border_pink_click, background(confirm, R.id.order_confirm_coupon_code_confirm));
        // Redeeming 6666 adds one coupon, the 5.0 coupon with no minimum that shows in the list
        // below.
        TestApp.tap(content(confirm), "兑换");
        TestApp.waitFor(() -> "兑换成功，获得1张优惠券".equals(ShadowToast.getTextOfLatestToast()));

        TestApp.tap(content(confirm), "优惠券:未使用");
        View coupons = dialog(confirm, CouponDialog.class);
        // 满500减50 is left out because 118 is below its 500 minimum.
        TestApp.waitFor(() -> TestApp.texts(coupons).containsAll(Arrays.asList("20.0满100减20", "5.0无门槛券")));
        assertFalse(TestApp.texts(coupons).contains("50.0满500减50"));
        // Choosing a coupon closes the dialog. 118 − 20 + 0 freight gives 98. Freight stays 0 even
        // though 98 is under 99, because the threshold is met by the goods amount.
        TestApp.tap(coupons, "20.0满100减20");
        assertNull(dialog(confirm, CouponDialog.class));
        assertEquals("优惠券:满100减20 -¥20.0", text(confirm, R.id.order_confirm_coupon));
        TestApp.waitFor(() -> "实付款:¥98.00".equals(text(confirm, R.id.order_confirm_total)));
        assertEquals("优惠:-¥20.00", text(confirm, R.id.order_confirm_discount));

        // WeChat as the pay way is stored as payId 35.
        TestApp.tap(content(confirm), "支付方式:支付宝");
        TestApp.tap(dialog(confirm, ChoosePayWayDialog.class), "微信支付");
        assertEquals("支付方式:微信支付", text(confirm, R.id.order_confirm_pay_way));
        TestApp.tap(content(confirm), "提交订单");
        TestApp.waitFor(confirm::isFinishing);
        // The order records the amount paid, the discount and the chosen spec, and the coupon used
        // is marked as used on the server.
        JsonObject order = serverList("orders").get(0).getAsJsonObject();
        assertEquals("98.00", order.get("totalFee").getAsString());
        assertEquals("20.00", order.get("discount").getAsString());
        assertEquals(35, order.get("payId").getAsInt());
        assertEquals("200ml", order.getAsJsonArray("goods").get(0).getAsJsonObject().get("goodsAttr").getAsString());
        assertTrue(serverList("coupons").get(0).getAsJsonObject().get("used").getAsBoolean());
        assertEquals(PayResultActivity.class.getName(),
                shadowOf(confirm).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPaidOrderShowsSuccessWithRatingAndGoods() {
        TestApp.signIn("13800000001");
        addAddresses("张三");
        OrderConfirmActivity confirm = checkoutOneGoods();
        awaitDefaultAddress(confirm);
        // Makes the payment report success, so submitting leads to the success screen rather than
        // the result screen.
        PayService.setPaid(true);
        TestApp.tap(content(confirm), "提交订单");
        TestApp.waitFor(confirm::isFinishing);
        PaySuccessActivity success = TestApp.next(confirm);
        ListView list = (ListView) success.findViewById(R.id.pay_success_list);
        TestApp.waitFor(() -> list.getAdapter().getCount() > 2);
        ViewGroup stars = (ViewGroup) success.findViewById(R.id.pay_success_stars);
        // Tapping the fourth star selects stars one to four and leaves the fifth off.
        stars.getChildAt(3).performClick();
        assertTrue(stars.getChildAt(3).isSelected() && stars.getChildAt(0).isSelected());
        assertFalse(stars.getChildAt(4).isSelected());
        TestApp.clickItem(list, 2);
        Intent goods = shadowOf(success).getNextStartedActivity();
        assertEquals(MallDetailsActivity.class.getName(), goods.getComponent().getClassName());
    }

    @Test
    public void anOrderNeedsAnAddress() {
        // This user has no saved address. The order screen shows the prompt, and submitting only
        // shows it as a toast: no loading dialog, no finish and no order.
        TestApp.signIn("13600000005");
        OrderConfirmActivity confirm = checkoutOneGoods();
        assertEquals("请选择收货地址", text(confirm, R.id.order_confirm_address));
        TestApp.tap(content(confirm), "提交订单");
        TestApp.waitFor(() -> "请选择收货地址".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(dialog(confirm, LoadingDialog.class));
        assertFalse(confirm.isFinishing());
        assertEquals(0, serverList("orders").size());
    }

    @Test
    public void aFailedSubmitClosesTheLoadingDialog() {
        TestApp.signIn("13800000001");
        addAddresses("张三");
        OrderConfirmActivity confirm = checkoutOneGoods();
        awaitDefaultAddress(confirm);
        // With the server stopped, the submit request fails. The loading dialog must still close,
        // and the order screen stays open.
        ServerApplication.server.stop();
        TestApp.tap(content(confirm), "提交订单");
        TestApp.waitFor(() -> dialog(confirm, LoadingDialog.class) == null);
        assertFalse(confirm.isFinishing());
    }

    @Test
    public void myCouponsAndACouponCode() {
        TestApp.signIn("13800000001");
        InputCouponCodeActivity screen = TestApp.launch(InputCouponCodeActivity.class, null);
        ListView list = (ListView) screen.findViewById(R.id.coupon_list);
        // An empty code is refused with a toast.
        TestApp.tap(content(screen), "兑换");
        assertEquals("未输入兑换码", ShadowToast.getTextOfLatestToast());
        EditText code = (EditText) screen.findViewById(R.id.coupon_code_edit);
        // 8888 adds one coupon, listed with its amount, name and validity. The same code again is
        // refused as already redeemed, and 1234 as invalid, so one coupon remains.
        code.setText("8888");
        TestApp.tap(content(screen), "兑换");
        TestApp.waitFor(() -> list.getChildCount() == 1);
        assertEquals("兑换成功，获得1张优惠券", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("¥20.0", "满100减20", "有效期:2024.01.01-2026.12.31"), TestApp.texts(list));
        code.setText("8888");
        TestApp.tap(content(screen), "兑换");
        TestApp.waitFor(() -> "该兑换码已兑换".equals(ShadowToast.getTextOfLatestToast()));
        code.setText("1234");
        TestApp.tap(content(screen), "兑换");
        TestApp.waitFor(() -> "兑换码无效".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, serverList("coupons").size());
        // 取消 closes the screen.
        TestApp.tap(content(screen), "取消");
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aPackageCodeAndItsLengthRule() {
        TestApp.signIn("13800000001");
        ExchangeCodeActivity screen = TestApp.launch(ExchangeCodeActivity.class, null);
        EditText code = (EditText) screen.findViewById(R.id.exchange_code_input);
        TestApp.tap(content(screen), "兑换");
        assertEquals("未输入兑换码", ShadowToast.getTextOfLatestToast());
        // Five characters keep the button gray, and a tap is refused with the six-character
        // minimum; nine characters turn it pink.
        code.setText("XYS01");
        assertEquals(R.drawable.button_gray, background(screen, R.id.exchange_code_submit));
        TestApp.tap(content(screen), "兑换");
        assertEquals("兑换码至少6位", ShadowToast.getTextOfLatestToast());
        code.setText("XYSGIFT01");
        assertEquals(R.drawable.border_pink_click, background(screen, R.id.exchange_code_submit));
        // A valid code brings a notice of two coupons, both stored, and the input is cleared
        // afterwards.
        TestApp.tap(content(screen), "兑换");
        TestApp.waitFor(() -> dialog(screen, NewNotifyDialog.class) != null);
        assertTrue(TestApp.texts(dialog(screen, NewNotifyDialog.class)).contains("兑换成功，获得2张优惠券"));
        assertEquals(2, serverList("coupons").size());
        assertEquals("", code.getText().toString());
    }

    @Test
    public void signedOutCartShowsTheServersAnswer() {
        // No user is signed in, so the cart's request ends in the sign-in toast.
        TestApp.launch(MallCartActivity.class, null);
        TestApp.waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
    }
}
