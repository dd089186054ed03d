/*
 * Drives the mall's order screens in Robolectric and checks both what they show and what the
 * ShopServer stores, covering the list tabs and paging, paying, confirming receipt, cancelling,
 * deleting, refunds, logistics, reviews with photos, the photo picker and collected goods. Helpers
 * sign in, launch a screen and wait until its rows or key text appear, and only then do tests tap
 * views found by their visible text. Replies arrive asynchronously, so every read of a list or of
 * server state that depends on a request sits behind a waitFor condition. Server state is read
 * through serverList and order, which reach into the server's per-user JSON maps by reflection.
 */
package com.eltalin.xys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RatingBar;

import com.eltalin.xys.controller.PhotoLoaderActivity;
import com.eltalin.xys.controller.mall.EvaluateOrderActivity;
import com.eltalin.xys.controller.mall.GoodsCollectionActivity;
import com.eltalin.xys.controller.mall.OrderDetailActivity;
import com.eltalin.xys.controller.mall.OrderListActivity;
import com.eltalin.xys.controller.mall.ProductEvaluateActivity;
import com.eltalin.xys.model.ShopApi;
import com.eltalin.xys.model.callback.CommentResultCallback;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.xys.xys.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** Runs on a phone of 800dp height, so that an order list shows three orders. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class OrdersTest {

    /** One of the stand-in server's per-user lists of the seeded user 10001 (13800000001). */
    private static JsonArray serverList(String field) {
        // Reads a private map from the server by reflection; the callers use the field names
        // "orders", "collections" and "carts". The cast to Map<String, JsonArray> is unchecked, so
        // a field of another shape would fail only when it is used.
        Map<String, JsonArray> perUser = ReflectionHelpers.getField(ServerApplication.server, field);
        // computeIfAbsent returns the array the server's map already holds, not a copy. For a user
        // with no entry it also puts an empty array into that map, so callers never see null, and
        // a size check on a list the server has not yet made reads 0.
        return perUser.computeIfAbsent("10001", uid -> new JsonArray());
    }

    /** The seeded user's order on the server, or null once it is gone. */
    private static JsonObject order(int orderId) {
        // A linear scan by orderId that returns the first match; it re-reads the server list on
        // every call, so waitFor conditions built on it see later changes.
        for (JsonElement one : serverList("orders")) {
            if (one.getAsJsonObject().get("orderId").getAsInt() == orderId) {
                return one.getAsJsonObject();
            }
        }
        // Null is how a deleted order shows up; deletingAnOrderAsksFirst asserts null for order 1
        // once it has been removed.
        return null;
    }

    private static View content(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    private static List<String> texts(Activity activity) {
        return TestApp.texts(content(activity));
    }

    /** The shown dialog's views. */
    private static View dialog() {
        // Called before reading the latest dialog so that a dialog opened by the preceding tap is
        // the one returned, not an older one.
        TestApp.idle(0);
        // getLatestDialog gives the most recently created dialog. Once a second dialog such as a
        // loading box has opened, this returns that dialog and no longer the one the user tapped
        // in.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    private static ListView orderList(Activity orders) {
        return (ListView) orders.findViewById(R.id.order_listview);
    }

    /** Opens the seeded user's orders on the tab of this title, once it shows its count of rows. */
    private static OrderListActivity orders(String tab, int rows) {
        // Without signing in first, the list screen shows the sign-in toast instead of loading
        // orders (see anEmptyListLeadsToTheMall).
        TestApp.signIn("13800000001");
        OrderListActivity orders = TestApp.launch(OrderListActivity.class, null);
        TestApp.tap(content(orders), tab);
        // Both conditions are needed. The adapter count can reach the expected number before any
        // row is laid out, and the taps that follow look for text among the list's child views, so
        // they need at least one child.
        TestApp.waitFor(() -> orderList(orders).getAdapter().getCount() == rows && orderList(orders).getChildCount() > 0);
        return orders;
    }

    private static OrderDetailActivity detail(int orderId) {
        TestApp.signIn("13800000001");
        OrderDetailActivity detail = TestApp.launch(OrderDetailActivity.class,
                new Intent().putExtra("orderId", orderId));
        // The order number text marks the detail as loaded; for example orderId 6 gives
        // "订单号：XYS0006".
        TestApp.waitFor(() -> texts(detail).contains("订单号：XYS000" + orderId));
        return detail;
    }

    /** A picture in a folder of the phone's storage (RELATIVE_PATH dir), listed by the media store. */
    private static File picture(String dir, String name) throws Exception {
        // Inserts a row into the media store, reads back the file path it assigns, and creates
        // that file, so that the picker finds both a media entry and a file on disk.
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues row = new ContentValues();
        row.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        row.put(MediaStore.Images.Media.RELATIVE_PATH, dir);
        // Only the ".png" suffix selects image/png; every other name, "b.jpeg" included, is stored
        // as image/jpeg.
        row.put(MediaStore.Images.Media.MIME_TYPE, name.endsWith(".png") ? "image/png" : "image/jpeg");
        // The try-with-resources closes the cursor on every path. The query targets the single row
        // at the URI that insert returned.
        try (Cursor cursor = resolver.query(resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row), null, null, null, null)) {
            cursor.moveToNext();
            // The DATA column holds the absolute path the media store chose from RELATIVE_PATH and
            // DISPLAY_NAME; the file itself is written below.
            File file = new File(cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA)));
            // The folder may not exist yet, for instance after
            // thePickerShowsTheFullestFolderAndSwitchesFolders deletes one, so mkdirs runs before
            // the write.
            file.getParentFile().mkdirs();
            // The file's content is just the bytes of its name, enough for it to exist and be
            // non-empty.
            Files.write(file.toPath(), name.getBytes());
            return file;
        }
    }

    private static GridView grid(PhotoLoaderActivity picker) {
        return (GridView) picker.findViewById(R.id.photo_loader_grid);
    }

    /** The review screen's picture row of its first goods. */
    private static ViewGroup photos(ProductEvaluateActivity review) {
        // getChildAt(0) is the first laid-out row; it matches goods position 0 only while the list
        // is scrolled to the top.
        return (ViewGroup) ((ListView) review.findViewById(R.id.product_evaluate_list)).getChildAt(0)
                .findViewById(R.id.evaluationPhoto);
    }

    /** Taps the add cell of the first goods and picks the first picture of the picker. */
    private static void addPhoto(ProductEvaluateActivity review) {
        // The count is taken before the tap so the wait at the end can tell when exactly one more
        // cell has appeared; for example 1 cell (only the add cell) becomes 2.
        ViewGroup photos = photos(review);
        int before = photos.getChildCount();
        // The add cell is always the last child, at index before - 1.
        photos.getChildAt(before - 1).findViewById(R.id.photo_add_button).performClick();
        PhotoLoaderActivity picker = TestApp.next(review);
        TestApp.waitFor(() -> grid(picker).getAdapter().getCount() > 0);
        TestApp.clickItem(grid(picker), 0);
        // Checked straight after the click, before any wait, because choosing a picture must
        // finish the picker at once.
        assertTrue(picker.isFinishing());
        // The review screen's row grows only after it receives the picker's result, so this wait
        // is what lets the next addPhoto or submit see the new photo.
        TestApp.waitFor(() -> photos(review).getChildCount() == before + 1);
    }

    private static ProductEvaluateActivity reviewWithPictures() throws Exception {
        // Two pictures are put into the media store before the review opens, so the picker's grid
        // has items to pick.
        picture("DCIM/Camera", "a.jpg");
        picture("DCIM/Camera", "b.png");
        OrderDetailActivity detail = detail(2);
        // The review is reached the way a user reaches it, from order 2's detail screen through
        // its "评价晒单" button.
        TestApp.tap(content(detail), "评价晒单");
        ProductEvaluateActivity review = TestApp.next(detail);
        // Exactly one row is expected because order 2 holds a single goods; photos() and the
        // review tests read that row.
        TestApp.waitFor(() -> ((ListView) review.findViewById(R.id.product_evaluate_list)).getChildCount() == 1);
        return review;
    }

    @Test
    public void eachTabListsItsOrdersAndPages() {
        // The "全部" tab first loads a page of 10, although the user has 12 orders.
        OrderListActivity orders = orders("全部", 10);
        assertTrue(TestApp.texts(orderList(orders).getChildAt(0)).containsAll(Arrays.asList("订单号：XYS0012",
                "等待买家付款", "超薄安全套 12只", "数量：2", "￥68.00", "共计 ￥136.00", "立即支付")));
        // Selecting row 9, the last of the first page, scrolls to the end and makes the list ask
        // for the next page, which brings the count from 10 to 12.
        orderList(orders).setSelection(9);
        TestApp.waitFor(() -> orderList(orders).getAdapter().getCount() == 12);
        String[] tabs = {"待付款", "待发货", "待收货", "已完成"};
        int[] rows = {2, 3, 2, 3};
        for (int i = 0; i < tabs.length; i++) {
            // Copied to a local so the lambda captures a fixed value rather than the loop index.
            int count = rows[i];
            TestApp.tap(content(orders), tabs[i]);
            TestApp.waitFor(() -> orderList(orders).getAdapter().getCount() == count);
        }
        // These labels are checked after the loop, while the "已完成" tab is showing.
        TestApp.waitFor(() -> texts(orders).containsAll(Arrays.asList("已收货", "去评价", "查看物流")));

        // Turned, the screen is made again on the tab it showed.
        ActivityController<OrderListActivity> turned = Robolectric.buildActivity(OrderListActivity.class).setup();
        // Built straight from Robolectric rather than through TestApp.launch; the signed-in user
        // from orders() is still in place.
        TestApp.tap(content(turned.get()), "待发货");
        // recreate destroys the activity and builds a new one from its saved state. turned.get()
        // then returns the new instance, and seeing 3 rows, the "待发货" count, shows the tab was
        // restored.
        turned.recreate();
        TestApp.waitFor(() -> orderList(turned.get()).getAdapter().getCount() == 3);
    }

    @Test
    public void anEmptyListLeadsToTheMall() {
        TestApp.launch(OrderListActivity.class, null);
        // The first launch happens before any sign-in, so the screen answers with the sign-in
        // toast.
        TestApp.waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        // This user has no orders, so the list shows the empty text and the "去逛逛" button.
        TestApp.signIn("13600000011");
        OrderListActivity orders = TestApp.launch(OrderListActivity.class, null);
        TestApp.waitFor(() -> texts(orders).contains("您还没有相关的订单"));
        TestApp.tap(content(orders), "去逛逛");
        assertEquals("com.eltalin.xys.controller.MainActivity",
                shadowOf(orders).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void payingAnOrderLeavesItUnpaid() {
        OrderListActivity orders = orders("待付款", 2);
        TestApp.tap(content(orders), "立即支付");
        TestApp.tap(dialog(), "微信支付");
        // payId records the chosen way of paying: this choice stores 35, while the choice made on
        // the detail screen in detailShowsTheOrderPaysAndCallsTheService stores 5.
        TestApp.waitFor(() -> order(12).get("payId").getAsInt() == 35);
        // peekNextStartedActivity does not consume the intent, so getNextStartedActivity below
        // still returns it.
        TestApp.waitFor(() -> shadowOf(orders).peekNextStartedActivity() != null);
        assertEquals("com.eltalin.xys.controller.mall.PayResultActivity",
                shadowOf(orders).getNextStartedActivity().getComponent().getClassName());
        // Status stays 1: asking to pay only records the payment method, and the order is not
        // marked paid.
        assertEquals(1, order(12).get("status").getAsInt());
    }

    @Test
    public void aFailedPayRequestClosesTheLoadingDialog() {
        OrderListActivity orders = orders("待付款", 2);
        // With the server stopped, the pay request cannot get a reply, which is the failure this
        // test needs.
        ServerApplication.server.stop();
        TestApp.tap(content(orders), "立即支付");
        TestApp.tap(dialog(), "支付宝");
        // Read straight after the tap, before any idle, so this is the loading dialog the tap
        // opened; the next assert makes sure it is not the pay chooser.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertFalse(TestApp.texts(loading.getWindow().getDecorView()).contains("微信支付"));
        TestApp.waitFor(() -> !loading.isShowing());
        // On failure no result screen is started.
        assertNull(shadowOf(orders).getNextStartedActivity());
    }

    @Test
    public void confirmingReceiptOffersTheReview() {
        OrderListActivity orders = orders("待收货", 2);
        TestApp.tap(content(orders), "确认收货");
        // The confirmation offers both answers; only "已收到" goes on to the server.
        assertTrue(TestApp.texts(dialog()).containsAll(Arrays.asList("请确认您是否已经收到货物", "未收到", "已收到")));
        TestApp.tap(dialog(), "已收到");
        TestApp.waitFor(() -> shadowOf(orders).peekNextStartedActivity() != null);
        assertEquals("确认收货成功", ShadowToast.getTextOfLatestToast());
        // Status 4 after confirming receipt, compared with the "待收货" state this order was listed
        // under.
        assertEquals(4, order(5).get("status").getAsInt());
        // TestApp.next takes the screen started after receipt, whose "去评价" button must hand on the
        // same orderId, 5.
        Activity done = TestApp.next(orders);
        TestApp.tap(content(done), "去评价");
        Intent evaluate = shadowOf(done).getNextStartedActivity();
        assertEquals(EvaluateOrderActivity.class.getName(), evaluate.getComponent().getClassName());
        assertEquals(5, evaluate.getIntExtra("orderId", 0));
    }

    @Test
    public void deletingAnOrderAsksFirst() {
        OrderListActivity orders = orders("已完成", 3);
        TestApp.tap(content(orders), "删除订单");
        assertTrue(TestApp.texts(dialog()).contains("是否确定删除订单"));
        TestApp.tap(dialog(), "取消");
        // Checked right after "取消" with no wait: cancelling must not send a delete, so all 12
        // orders remain.
        assertEquals(12, serverList("orders").size());
        TestApp.tap(content(orders), "删除订单");
        TestApp.tap(dialog(), "确定");
        // The list shrinks from 3 to 2 only after the server's reply to "确定".
        TestApp.waitFor(() -> orderList(orders).getAdapter().getCount() == 2);
        assertNull(order(1));
    }

    @Test
    public void cancellingAnOrderAsksFirstAndRefundsWhatWasPaid() {
        OrderDetailActivity detail = detail(6);
        assertTrue(texts(detail).containsAll(Arrays.asList("待发货", "丝质睡衣", "联系客服", "取消订单")));
        // An order waiting for shipment is already paid, so its detail offers no pay button.
        assertFalse(texts(detail).contains("立即支付"));
        TestApp.tap(content(detail), "取消订单");
        assertTrue(TestApp.texts(dialog()).contains("确定要取消该订单吗\n(若已付款，2个工作日内全款退回原账户)"));
        TestApp.tap(dialog(), "暂不取消");
        // "暂不取消" leaves the status at 2 on the server.
        assertEquals(2, order(6).get("status").getAsInt());
        TestApp.tap(content(detail), "取消订单");
        TestApp.tap(dialog(), "确认取消");
        TestApp.waitFor(() -> texts(detail).contains("交易取消"));
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
        assertTrue(texts(detail).contains("删除订单"));
        // Once cancelled, the detail swaps "取消订单" for "删除订单".
        assertFalse(texts(detail).contains("取消订单"));
        // Cancelling a paid order stores a refund whose money equals the amount paid, here
        // "99.00".
        assertEquals("99.00", order(6).getAsJsonObject("refund").get("money").getAsString());
    }

    @Test
    public void refundProgressOfACancelledOrder() {
        OrderListActivity orders = orders("全部", 10);
        TestApp.tap(content(orders), "退款中");
        Activity refund = TestApp.next(orders);
        // The refund screen of an order that was never paid shows ￥0.00 and a state saying no
        // refund is needed.
        TestApp.waitFor(() -> texts(refund).contains("退款金额：￥0.00\n退款状态：订单未付款，无需退款\n申请时间：2025-01-04 12:30"));
    }

    @Test
    public void detailShowsTheOrderPaysAndCallsTheService() {
        OrderListActivity orders = orders("全部", 10);
        // Tapping the order number in the first row, order 12, opens its detail.
        TestApp.tap(orderList(orders).getChildAt(0), "订单号：XYS0012");
        OrderDetailActivity detail = TestApp.next(orders);
        TestApp.waitFor(() -> texts(detail).contains("等待买家付款"));
        assertTrue(texts(detail).containsAll(Arrays.asList("等待买家付款", "收货人：小雨 13800000001\n北京市北京市东城区长安街1号",
                "超薄安全套 12只", "数量：2", "￥68.00", "实付款：￥136.00", "取消订单", "立即支付")));
        TestApp.tap(content(detail), "联系客服");
        assertTrue(TestApp.texts(dialog()).contains("确定拨打客服电话\n4000-123-456"));
        TestApp.tap(dialog(), "确定");
        // Confirming the call starts an ACTION_DIAL intent with a tel: URI, which only opens the
        // dialer and places no call.
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000-123-456", dial.getDataString());
        TestApp.tap(content(detail), "立即支付");
        TestApp.tap(dialog(), "银联支付");
        // Choosing a way to pay closes the detail screen, and it starts PayResultActivity.
        TestApp.waitFor(detail::isFinishing);
        assertEquals(5, order(12).get("payId").getAsInt());
        assertEquals("com.eltalin.xys.controller.mall.PayResultActivity",
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logisticsShowTheLatestStepFirst() {
        OrderListActivity orders = orders("待收货", 2);
        TestApp.tap(content(orders), "查看物流");
        Activity ship = TestApp.next(orders);
        // Exactly 4 texts: two steps, each with its time. The list order shows the latest step
        // comes first.
        TestApp.waitFor(() -> texts(ship).size() == 4);
        assertEquals(Arrays.asList("快件已到达北京朝阳区", "2025-01-03 08:30", "商家已发货", "2025-01-02 09:00"),
                texts(ship));
    }

    @Test
    public void reviewAnOrderWithRatingsWordsAndAPhoto() throws Exception {
        ProductEvaluateActivity review = reviewWithPictures();
        View row = ((ListView) review.findViewById(R.id.product_evaluate_list)).getChildAt(0);
        // The row shows the goods' name and price before any rating is given.
        assertTrue(TestApp.texts(row).containsAll(Arrays.asList("紧致凝露", "¥129.00")));
        ((RatingBar) row.findViewById(R.id.good_ratingbar)).setRating(5);
        ((RatingBar) row.findViewById(R.id.logistic_ratbar)).setRating(4);
        ((EditText) row.findViewById(R.id.product_evaluate_editor)).setText("很好用");
        addPhoto(review);
        TestApp.tap(content(review), "提交评价");
        TestApp.waitFor(review::isFinishing);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        // Submitting the review sets order 2's status to 0.
        assertEquals(0, order(2).get("status").getAsInt());
        JsonObject comment = order(2).getAsJsonObject("review").getAsJsonArray("comments").get(0).getAsJsonObject();
        assertEquals("很好用", comment.get("content").getAsString());
        assertEquals(5, comment.get("goodsRank").getAsInt());
        assertEquals(4, comment.get("postRank").getAsInt());
        // The one picture added by addPhoto is sent along with the comment.
        assertEquals(1, comment.getAsJsonArray("pictures").size());
    }

    @Test
    public void aTappedPhotoIsDroppedOnItsScreen() throws Exception {
        ProductEvaluateActivity review = reviewWithPictures();
        addPhoto(review);
        addPhoto(review);
        // Each picked photo is uploaded as soon as it is added, before any submit, so two adds
        // leave two uploads on the server.
        assertEquals(2, order(2).getAsJsonArray("uploads").size());
        // After two adds the row holds two photos and the add cell, so index 0 is a photo.
        photos(review).getChildAt(0).findViewById(R.id.photo_list_image_area).performClick();
        Intent open = shadowOf(review).getNextStartedActivityForResult().intent;
        // Robolectric records a started intent but does not run it, so the test launches the
        // delete screen itself with that intent and then passes its result back through
        // receiveResult.
        Activity picture = TestApp.launch(com.eltalin.xys.controller.mall.EvaluationImageDeleteActivity.class, open);
        TestApp.tap(content(picture), "删除");
        TestApp.waitFor(picture::isFinishing);
        shadowOf(review).receiveResult(open, Activity.RESULT_OK, shadowOf(picture).getResultIntent());
        // The row drops from 3 cells to 2, and the server's uploads drop from 2 to 1.
        TestApp.waitFor(() -> photos(review).getChildCount() == 2);
        assertEquals(1, order(2).getAsJsonArray("uploads").size());
    }

    @Test
    public void thePickerShowsTheFullestFolderAndSwitchesFolders() throws Exception {
        // This picture stays in the media store while its file and folder are deleted, so the
        // picker must skip an entry whose file is gone.
        File gone = picture("Pictures/Old", "o.jpg");
        gone.delete();
        gone.getParentFile().delete();
        picture("Pictures/Screenshots", "s.png");
        File camera = picture("DCIM/Camera", "a.jpg").getParentFile();
        picture("DCIM/Camera", "b.jpeg");
        // A file written straight into the Camera folder without a media store row is not counted,
        // so Camera still shows 2.
        Files.write(new File(camera, "notes.txt").toPath(), new byte[1]);
        PhotoLoaderActivity picker = TestApp.launch(PhotoLoaderActivity.class, null);
        // Camera, with 2 pictures, is the fullest folder and is shown first.
        TestApp.waitFor(() -> grid(picker).getAdapter().getCount() == 2);
        assertTrue(texts(picker).contains("Camera(2)"));
        TestApp.tap(content(picker), "Camera(2)");
        PopupWindow folders = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(folders.isShowing());
        // While the folder popup is open the window is dimmed to alpha 0.3; closing it brings
        // alpha back to 1.
        assertEquals(0.3f, picker.getWindow().getAttributes().alpha, 0.01f);
        // The popup's first entry is the Screenshots folder, which holds 1 picture.
        TestApp.clickItem((ListView) folders.getContentView(), 0);
        assertFalse(folders.isShowing());
        assertEquals(1f, picker.getWindow().getAttributes().alpha, 0.01f);
        assertEquals(1, grid(picker).getAdapter().getCount());
        assertTrue(texts(picker).contains("Screenshots(1)"));
    }

    @Test
    public void leavingAReviewAsksFirstAndEveryGoodsNeedsARating() {
        OrderListActivity orders = orders("已完成", 3);
        // The first "去评价" button on the "已完成" tab opens order 3, which holds two goods.
        TestApp.tap(content(orders), "去评价");
        EvaluateOrderActivity review = TestApp.next(orders);
        ListView goods = (ListView) review.findViewById(R.id.evaluate_order_list);
        TestApp.waitFor(() -> goods.getChildCount() == 2);
        review.onBackPressed();
        assertTrue(TestApp.texts(dialog()).contains("评价还未完成，您确定要离开？"));
        // "取消" in the leave dialog keeps the screen open.
        TestApp.tap(dialog(), "取消");
        assertFalse(review.isFinishing());
        ((RatingBar) goods.getChildAt(0).findViewById(R.id.evaluate_order_item_ratingbar)).setRating(5);
        ((EditText) goods.getChildAt(0).findViewById(R.id.evaluate_order_item_editor)).setText("顺滑");
        // The first row, reused for the second goods and then for its own again.
        View first = goods.getChildAt(0);
        EditText words = (EditText) first.findViewById(R.id.evaluate_order_item_editor);
        RatingBar rating = (RatingBar) first.findViewById(R.id.evaluate_order_item_ratingbar);
        // The first row's view is handed back to the adapter for position 1. The cleared text and
        // rating show the row keeps each position's own input rather than carrying over what the
        // view held.
        goods.getAdapter().getView(1, first, goods);
        assertEquals("", words.getText().toString());
        assertEquals(0, rating.getRating(), 0);
        // Rebinding the same view to position 0 brings back its words and rating of 5.
        goods.getAdapter().getView(0, first, goods);
        assertEquals("顺滑", words.getText().toString());
        assertEquals(5, rating.getRating(), 0);
        TestApp.tap(content(review), "提交评价");
        // With the second goods unrated, submit is refused with a toast and the screen stays open.
        TestApp.waitFor(() -> "请为每件商品评分".equals(ShadowToast.getTextOfLatestToast()));
        ((RatingBar) goods.getChildAt(1).findViewById(R.id.evaluate_order_item_ratingbar)).setRating(3);
        ((RatingBar) review.findViewById(R.id.evaluate_order_post_rank)).setRating(4);
        // Toggling "匿名评价" is what makes the server store anonym as 1.
        TestApp.tap(content(review), "匿名评价");
        TestApp.tap(content(review), "提交评价");
        TestApp.waitFor(review::isFinishing);
        JsonObject done = order(3).getAsJsonObject("review");
        assertEquals(4, done.get("postRank").getAsInt());
        assertEquals(1, done.get("anonym").getAsInt());
        // The first goods' words and rating reach the server as one comment.
        assertTrue(done.getAsJsonArray("comments").toString().contains("\"content\":\"顺滑\",\"goodsRank\":5"));

        // Even with nothing entered, back asks first; "确定" closes the screen.
        EvaluateOrderActivity again = TestApp.launch(EvaluateOrderActivity.class, new Intent().putExtra("orderId", 2));
        again.onBackPressed();
        TestApp.tap(dialog(), "确定");
        assertTrue(again.isFinishing());
    }

    @Test
    public void collectedGoodsOpenGoIntoTheCartAndAreRemoved() {
        TestApp.signIn("13800000001");
        // ShopApi is called directly to collect the goods, as the goods screen would.
        ShopApi collect = new ShopApi(new CommentResultCallback());
        for (int goodsId : new int[]{101, 108}) {
            // Taken on each pass and waited on before the next add, so the two collections are
            // stored in a fixed order, 101 then 108.
            int before = serverList("collections").size();
            collect.addCollection(goodsId);
            TestApp.waitFor(() -> serverList("collections").size() > before);
        }
        GoodsCollectionActivity collection = TestApp.launch(GoodsCollectionActivity.class, null);
        ListView list = (ListView) collection.findViewById(R.id.mall_paged_list);
        TestApp.waitFor(() -> list.getChildCount() == 2);
        assertTrue(texts(collection).containsAll(Arrays.asList("我的收藏", "水溶性润滑液", "39.0", "紧致凝露", "129.0")));
        // Row 1 is the second collected goods, 108, and a tap opens its page with that goodsId.
        TestApp.clickItem(list, 1);
        Intent goods = shadowOf(collection).getNextStartedActivity();
        assertEquals(108, goods.getIntExtra("goodsId", 0));
        TestApp.tap(list.getChildAt(0), "加入购物车");
        TestApp.waitFor(() -> "已加入购物车".equals(ShadowToast.getTextOfLatestToast()));
        // "加入购物车" on row 0 puts goods 101 first in the cart.
        assertEquals(101, serverList("carts").get(0).getAsJsonObject().get("goodsId").getAsInt());
        TestApp.tap(list.getChildAt(0), "删除");
        // Both the adapter count and the laid-out children are waited for, so the texts read below
        // come from the single remaining row.
        TestApp.waitFor(() -> list.getAdapter().getCount() == 1 && list.getChildCount() == 1);
        assertEquals(Arrays.asList("紧致凝露", "129.0", "删除", "加入购物车"), TestApp.texts(list));
        // The removal also reaches the server, which keeps one collection.
        assertEquals(1, serverList("collections").size());
    }
}
