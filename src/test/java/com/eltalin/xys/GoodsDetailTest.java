/*
 * Robolectric tests of the goods details screen, its spec, review and big-picture dialogs, and the
 * full review screen. open launches MallDetailsActivity with a goodsId, records it in shown and
 * waits for the name to load; the @After method cancels each recorded screen's private
 * pictureTimer so its task stops when the test ends. specDialog signs in, opens the goods, taps a
 * button and returns the GoodOperationDialog root, keeping the screen in specDetails for later
 * checks. serverList reads the signed-in user's entries from a per-user map on
 * ServerApplication.server to check what the requests stored.
 */
package com.eltalin.xys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.eltalin.xys.controller.MainActivity;
import com.eltalin.xys.controller.dialog.BigImageDialog;
import com.eltalin.xys.controller.dialog.GoodEvaluationDialog;
import com.eltalin.xys.controller.dialog.GoodOperationDialog;
import com.eltalin.xys.controller.dialog.LoginDialog;
import com.eltalin.xys.controller.mall.MallDetailsActivity;
import com.eltalin.xys.controller.mall.MallGoodEvaluationActivity;
import com.eltalin.xys.controller.mall.OrderConfirmActivity;
import com.eltalin.xys.manager.user.LoginChecker;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.xys.xys.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Timer;

@RunWith(RobolectricTestRunner.class)
public class GoodsDetailTest {

    /** The details screens shown, whose picture timers stop when the test ends. */
    private final List<MallDetailsActivity> shown = new ArrayList<>();
    /**
     * Set only by specDialog, so tests that read it must call specDialog first.
     */
    private MallDetailsActivity specDetails;

    @After
    public void stopPictureTimers() {
        for (MallDetailsActivity details : shown) {
            // The field is read by name through reflection, so it must match the activity's
            // private Timer field; cancel discards any scheduled picture turns.
            ReflectionHelpers.<Timer>getField(details, "pictureTimer").cancel();
        }
    }

    private MallDetailsActivity open(int goodsId) {
        MallDetailsActivity details = TestApp.launch(MallDetailsActivity.class,
                new Intent().putExtra("goodsId", goodsId));
        // Recorded before the wait, so the timer is still cancelled if the wait fails.
        shown.add(details);
        TestApp.waitFor(() -> text(details, R.id.mall_details_name).length() > 0);
        return details;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int count(View root, int listId) {
        return ((AdapterView<?>) root.findViewById(listId)).getAdapter().getCount();
    }

    /** The root view of the shown dialog fragment of this class. */
    private static View dialog(Activity activity, Class<? extends DialogFragment> cls) {
        TestApp.idle(0);
        DialogFragment dialog = (DialogFragment) activity.getFragmentManager().findFragmentByTag(cls.getName());
        // Returns null when the fragment was never added or its dialog is no longer showing, so
        // tests can check closing with == null.
        return dialog == null || !dialog.getDialog().isShowing() ? null : dialog.getDialog().getWindow().getDecorView();
    }

    /** The signed-in user's list in one of the stand-in server's per-user maps. */
    private static JsonArray serverList(String field) {
        Map<String, JsonArray> perUser = ReflectionHelpers.getField(ServerApplication.server, field);
        // The map is keyed by the uid as a string; a user with no entries gets an empty array, so
        // size checks give 0 instead of failing on null.
        JsonArray list = perUser.get(String.valueOf(LoginChecker.getInstance().getUid()));
        return list == null ? new JsonArray() : list;
    }

    /** Signs in, opens the goods and taps the button that asks for its spec and count. */
    private View specDialog(int goodsId, int button) {
        TestApp.signIn("13800000001");
        specDetails = open(goodsId);
        specDetails.findViewById(button).performClick();
        return dialog(specDetails, GoodOperationDialog.class);
    }

    private static void pull(View root) {
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) root.findViewById(R.id.good_evaluation_refresh_view);
        refresh.setRefreshing(true);
        // As in the forum tests, the private mListener is called directly because no drag gesture
        // starts the refresh.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(refresh, "mListener").onRefresh();
        TestApp.idle(0);
    }

    @Test
    public void goodsOpensFromTheHomeWithItsDetails() {
        MainActivity main = TestApp.launch(MainActivity.class, null);
        // The home list holds 20 items once loaded; item 0 opens the details of its goods.
        TestApp.waitFor(() -> count(main.findViewById(R.id.main_content), R.id.mall_guess_youlick_list) == 20);
        TestApp.clickItem((AdapterView<?>) main.findViewById(R.id.mall_guess_youlick_list), 0);
        MallDetailsActivity details = TestApp.next(main);
        // Screens reached through TestApp.next are added by hand so their timers are also
        // cancelled.
        shown.add(details);
        TestApp.waitFor(() -> count(details.getWindow().getDecorView(), R.id.mall_details_evaluations) == 3
                && count(details.getWindow().getDecorView(), R.id.mall_details_recommend) == 4
                && "水溶性润滑液".equals(text(details, R.id.mall_details_name)));
        assertTrue(TestApp.texts(details.findViewById(R.id.mall_details_scroll)).containsAll(Arrays.asList(
                "¥39.0", "¥58.5", "品牌", "冈本", "¥59.0", "橙子", "整体满意")));
        assertEquals("收藏", text(details, R.id.mall_details_collect));

        View title = details.findViewById(R.id.mall_details_title);
        // The title bar starts hidden and appears only after the page is scrolled.
        assertEquals(View.INVISIBLE, title.getVisibility());
        View scroll = details.findViewById(R.id.mall_details_scroll);
        scroll.scrollTo(0, 200);
        // The title check runs on touch events, so after scrollTo a move event is dispatched to
        // trigger it.
        scroll.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, 0, 0));
        assertEquals(View.VISIBLE, title.getVisibility());

        details.findViewById(R.id.mall_details_share).performClick();
        Intent chooser = shadowOf(details).getNextStartedActivity();
        // Sharing starts a chooser whose EXTRA_INTENT holds the ACTION_SEND intent carrying the
        // goods name.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("水溶性润滑液", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void picturesTurnByThemselvesWhileTheScreenIsShown() throws InterruptedException {
        // Built with a controller instead of TestApp.launch so the test can pause the screen; it
        // is not added to shown.
        ActivityController<MallDetailsActivity> controller = Robolectric.buildActivity(MallDetailsActivity.class,
                new Intent().putExtra("goodsId", 101)).setup();
        View pictures = controller.get().findViewById(R.id.mall_details_pictures);
        // Waits for the first automatic turn, which moves the picture position from 0 to 1.
        TestApp.waitFor(() -> ReflectionHelpers.<Integer>getField(pictures, "position") == 1);
        controller.pause();
        // The Timer runs on its own thread in real time, so the test sleeps for real and then
        // idles; position must stay 1, so pausing stops the turns.
        Thread.sleep(3500);
        TestApp.idle(0);
        assertEquals(1, (int) ReflectionHelpers.<Integer>getField(pictures, "position"));
    }

    @Test
    public void pickedSpecAndCountGoIntoTheCart() {
        View dialog = specDialog(101, R.id.mall_details_add_cart);
        // Grid item 1 is the 200ml spec priced ¥59.0.
        TestApp.clickItem((AdapterView<?>) dialog.findViewById(R.id.good_operation_feature_grid), 1);
        // "-" at count 1 leaves 1, so the count never drops below 1; "+" then makes 2.
        TestApp.tap(dialog, "-");
        assertTrue(TestApp.texts(dialog).containsAll(Arrays.asList("¥59.0", "已选:200ml", "1")));
        TestApp.tap(dialog, "+");
        TestApp.tap(dialog, "确定");
        // The cart badge shows 1 cart line, while the server line records number 2 with the picked
        // spec and price.
        TestApp.waitFor(() -> "1".equals(text(specDetails, R.id.mall_details_cart_count)));
        assertEquals("已加入购物车", ShadowToast.getTextOfLatestToast());
        JsonObject item = serverList("carts").get(0).getAsJsonObject();
        assertEquals(101, item.get("goodsId").getAsInt());
        assertEquals(2, item.get("number").getAsInt());
        assertEquals("200ml", item.get("attr").getAsString());
        assertEquals(59, item.get("price").getAsInt());
    }

    @Test
    public void aSpecMustBePickedFirst() {
        TestApp.tap(specDialog(101, R.id.mall_details_add_cart), "确定");
        assertEquals("请选中其中一个选项", ShadowToast.getTextOfLatestToast());
        // Confirming without a spec keeps the dialog open and sends nothing to the cart.
        assertTrue(dialog(specDetails, GoodOperationDialog.class) != null);
        assertEquals(0, serverList("carts").size());
    }

    @Test
    public void buyNowOpensTheOrderConfirmScreen() {
        View dialog = specDialog(102, R.id.mall_details_buy);
        // Goods 102 has no specs, so confirm works with nothing picked.
        assertTrue(TestApp.texts(dialog).contains("暂无规格"));
        TestApp.tap(dialog, "确定");
        Intent intent = shadowOf(specDetails).getNextStartedActivity();
        assertEquals(OrderConfirmActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("102,1,-1", intent.getStringExtra("orderGoods"));
        // The default is true, so this also fails when the extra is missing.
        assertFalse(intent.getBooleanExtra("fromCart", true));
    }

    @Test
    public void collectThenUncollect() {
        MallDetailsActivity details = open(101);
        details.findViewById(R.id.mall_details_collect).performClick();
        // Collecting needs a signed-in user, so the first tap only shows LoginDialog.
        assertTrue(dialog(details, LoginDialog.class) != null);
        TestApp.signIn("13800000001");
        details.findViewById(R.id.mall_details_collect).performClick();
        TestApp.waitFor(() -> "已收藏".equals(text(details, R.id.mall_details_collect)));
        assertEquals(101, serverList("collections").get(0).getAsJsonObject().get("goodsId").getAsInt());
        MallDetailsActivity again = open(101);
        // A freshly opened screen reads the collected state from the server.
        assertEquals("已收藏", text(again, R.id.mall_details_collect));
        again.findViewById(R.id.mall_details_collect).performClick();
        TestApp.waitFor(() -> "收藏".equals(text(again, R.id.mall_details_collect)));
        assertEquals(0, serverList("collections").size());
    }

    @Test
    public void reviewsOpenPageAndRefresh() {
        MallDetailsActivity details = open(101);
        details.findViewById(R.id.mall_details_evaluation).performClick();
        View dialog = dialog(details, GoodEvaluationDialog.class);
        ListView list = (ListView) dialog.findViewById(R.id.good_evaluation_list);
        // The first page holds at least 10 reviews; selecting row 9 reaches its end and loads the
        // next page, giving 12 in all.
        TestApp.waitFor(() -> list.getAdapter().getCount() >= 10);
        assertTrue(TestApp.texts(list).contains("橙子/"));
        list.setSelection(9);
        TestApp.waitFor(() -> list.getAdapter().getCount() == 12);
        pull(dialog);
        // Pulling reloads only the first page, so the count drops back to 10.
        TestApp.waitFor(() -> list.getAdapter().getCount() == 10);
        TestApp.idle(1000);
        // Once the reply is handled the spinner must be off, and paging must still work after the
        // refresh.
        assertFalse(((SwipeRefreshLayout) dialog.findViewById(R.id.good_evaluation_refresh_view)).isRefreshing());
        list.setSelection(9);
        TestApp.waitFor(() -> list.getAdapter().getCount() == 12);
    }

    @Test
    public void allReviewsScreenPagesAndRefreshes() {
        MallDetailsActivity details = open(101);
        details.findViewById(R.id.mall_details_all_evaluation).performClick();
        MallGoodEvaluationActivity reviews = TestApp.next(details);
        ListView list = (ListView) reviews.findViewById(R.id.good_evaluation_list);
        TestApp.waitFor(() -> list.getAdapter().getCount() >= 10);
        list.setSelection(9);
        TestApp.waitFor(() -> list.getAdapter().getCount() == 12);
        pull(reviews.getWindow().getDecorView());
        TestApp.waitFor(() -> list.getAdapter().getCount() == 10);
        TestApp.idle(1000);
        assertFalse(((SwipeRefreshLayout) reviews.findViewById(R.id.good_evaluation_refresh_view)).isRefreshing());
    }

    @Test
    public void aReviewPictureOpensBig() {
        MallGoodEvaluationActivity reviews = TestApp.launch(MallGoodEvaluationActivity.class,
                new Intent().putExtra("goodsId", 101));
        ListView list = (ListView) reviews.findViewById(R.id.good_evaluation_list);
        TestApp.waitFor(() -> list.getAdapter().getCount() >= 10);
        // getView with a null convertView builds a fresh row 3, whose comment picture grid opens
        // BigImageDialog.
        View row = list.getAdapter().getView(3, null, list);
        TestApp.clickItem((AdapterView<?>) row.findViewById(R.id.comment_grid), 0);
        View big = dialog(reviews, BigImageDialog.class);
        ((View) big.findViewById(R.id.dialog_image).getParent()).performClick();
        assertTrue(dialog(reviews, BigImageDialog.class) == null);
    }

    @Test
    public void unknownGoodsShowsTheServerMessage() {
        // Added to shown so its timer is cancelled, although the goods never loads; the server's
        // error message arrives as a toast.
        shown.add(TestApp.launch(MallDetailsActivity.class, new Intent().putExtra("goodsId", 999)));
        TestApp.waitFor(() -> "商品不存在".equals(ShadowToast.getTextOfLatestToast()));
    }
}
