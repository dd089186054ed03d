/*
 * Robolectric tests for the mall home screen of MainActivity, served by the in-process fixture
 * behind ServerApplication.server. Each test edits that fixture's JSON first when it needs
 * different data, then opens the home through openHome, which waits until every list and the
 * flash-sale line are filled. Taps are checked through assertOpened, which reads the
 * started-activity queue one intent at a time. Because of that queue, the order of taps and
 * assertions in a test must match.
 */
package com.eltalin.xys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.eltalin.xys.controller.MainActivity;
import com.eltalin.xys.controller.base.BaseWebActivity;
import com.eltalin.xys.controller.dialog.LoginDialog;
import com.eltalin.xys.controller.login.LoginCheckPhoneActivity;
import com.eltalin.xys.controller.mall.GoodsCategoryListActivity;
import com.eltalin.xys.controller.mall.MallCartActivity;
import com.eltalin.xys.controller.mall.MallDetailsActivity;
import com.eltalin.xys.scan.CaptureActivity;
import com.eltalin.xys.update.UpdateDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.xys.xys.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MallHomeTest {

    private MainActivity main;

    /**
     * Reads the item count of whatever adapter the view holds, so the wait conditions can watch
     * asynchronous loads fill the lists.
     */
    private int count(int listId) {
        return ((AdapterView<?>) main.findViewById(listId)).getAdapter().getCount();
    }

    /** Opens the home; the index popup is left out unless a test asks for it. */
    private MainActivity openHome() {
        return openHome(false);
    }

    /**
     * Without a popup the home would show a dialog over the screen as soon as it loads. Removing
     * the key from the fixture before launch keeps it from being served at all. The wait needs
     * every count at once (20 guesses, 5 category blocks, 6 categories, 4 hot categories, 2
     * bestsellers, 2 shows) plus the flash-sale text, so no test starts on a half-loaded screen.
     */
    private MainActivity openHome(boolean withPopup) {
        if (!withPopup) {
            ServerApplication.server.home().remove("indexPopup");
        }
        main = TestApp.launch(MainActivity.class, null);
        TestApp.waitFor(() -> count(R.id.mall_guess_youlick_list) == 20 && count(R.id.mall_classifi_goods_list) == 5
                && count(R.id.mall_classifi_list) == 6 && count(R.id.mall_hot_classifi_list) == 4
                && count(R.id.mall_firefall_goods_list) == 2 && count(R.id.mall_boboshow_list) == 2
                && "限时抢购：延时喷剂".equals(text(R.id.main_page_buylimit_content)));
        return main;
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /** The screen that the home's last tap opened, and the extra it carries. */
    private void assertOpened(Class<? extends Activity> screen, String key, Object value) {
        // getNextStartedActivity removes the intent it returns, so two calls in a row check two
        // different taps, oldest first.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // A null key checks only the target screen and skips the extras.
        if (key != null) {
            assertEquals(value, intent.getExtras().get(key));
        }
    }

    @Test
    public void homeLoadsEverySectionAndTheTickerTurns() {
        openHome();
        assertTrue(TestApp.texts(main.findViewById(R.id.main_content)).containsAll(
                java.util.Arrays.asList("水溶性润滑液", "双人情趣", "所有品牌", "每日爆款：润滑液买一送一", "润滑液试用")));
        assertEquals(View.VISIBLE, main.findViewById(R.id.main_mall_top_advertise_image).getVisibility());
        // The ticker advances one message every 3000 ms, so each idle moves it on by exactly one
        // line.
        TestApp.idle(3000);
        assertEquals("超薄安全套今日特价", text(R.id.main_mall_auto_textview));
        TestApp.idle(3000);
        assertEquals("女性玩具专区上新", text(R.id.main_mall_auto_textview));
        // Switching to another tab and back must not reset the ticker: after two more turns it
        // reaches the third message rather than the first.
        TestApp.tap(main.findViewById(R.id.main_tabs), "圈子");
        TestApp.idle(3000);
        TestApp.tap(main.findViewById(R.id.main_tabs), "商城");
        TestApp.idle(3000);
        assertEquals("会员日活动说明", text(R.id.main_mall_auto_textview));
    }

    @Test
    public void refreshLoadsAgainWithoutDoubling() {
        openHome();
        JsonObject added = new JsonObject();
        added.addProperty("content", "新爆款");
        added.addProperty("adLink", "http://www.mall.example/new.html");
        // Adds a third bestseller to the fixture so the reload can be told apart from the first
        // load.
        ServerApplication.server.home().getAsJsonArray("explode").add(added);
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) main.findViewById(R.id.main_mall_refresh_view);
        refresh.setRefreshing(true);
        // setRefreshing(true) only shows the spinner and never calls the listener, so the private
        // listener is read by reflection and fired directly, as a pull gesture would.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(refresh, "mListener").onRefresh();
        // Three bestsellers but still 20 guesses and 6 categories shows that the lists were
        // replaced by the reload rather than appended to. The extra second of idling checks that
        // no late callback doubles them afterwards.
        TestApp.waitFor(() -> count(R.id.mall_firefall_goods_list) == 3 && count(R.id.mall_guess_youlick_list) == 20
                && count(R.id.mall_classifi_list) == 6);
        TestApp.idle(1000);
        assertEquals(20, count(R.id.mall_guess_youlick_list));
        assertFalse(refresh.isRefreshing());
    }

    @Test
    public void everyTapOpensItsTarget() {
        // Without the last two goods, the block of 情趣内衣 holds four.
        JsonArray goods = ReflectionHelpers.getField(ServerApplication.server, "goods");
        // Dropping the last two goods twice leaves a block of four, which the block-5 checks
        // further down depend on.
        goods.remove(goods.size() - 1);
        goods.remove(goods.size() - 1);
        openHome();
        TestApp.clickItem((AdapterView<?>) main.findViewById(R.id.mall_guess_youlick_list), 0);
        assertOpened(MallDetailsActivity.class, "goodsId", 101);
        TestApp.clickItem((AdapterView<?>) main.findViewById(R.id.mall_classifi_list), 1);
        assertOpened(GoodsCategoryListActivity.class, "catId", 24);
        TestApp.clickItem((AdapterView<?>) main.findViewById(R.id.mall_hot_classifi_list), 0);
        assertOpened(GoodsCategoryListActivity.class, "name", "情趣润滑");
        TestApp.clickItem((AdapterView<?>) main.findViewById(R.id.mall_boboshow_list), 1);
        assertOpened(MallDetailsActivity.class, "goodsId", 111);
        AdapterView<?> shows = (AdapterView<?>) main.findViewById(R.id.mall_boboshow_list);
        // The play button sits inside the row view, not on the list item, so the row is built
        // straight from the adapter and its button is clicked.
        shows.getAdapter().getView(0, null, shows).findViewById(R.id.mall_boboshow_item_play).performClick();
        // The video opens through an intent that carries the link as data, so only the data string
        // is compared and not a target screen.
        assertEquals("http://video.mall.example/show1.mp4", shadowOf(main).getNextStartedActivity().getDataString());
        TestApp.clickItem((AdapterView<?>) main.findViewById(R.id.mall_firefall_goods_list), 0);
        assertOpened(BaseWebActivity.class, "url", "http://www.mall.example/explode1.html");

        ListView blocks = (ListView) main.findViewById(R.id.mall_classifi_goods_list);
        // Row 2 is a block with six goods: every tile is filled and the rest list stays empty.
        View block = blocks.getAdapter().getView(2, null, blocks);
        block.findViewById(R.id.list_mainmall_classifi_goods_item_goods1).performClick();
        assertOpened(MallDetailsActivity.class, "goodsId", 109);
        block.findViewById(R.id.list_mainmall_classifi_goods_item_more).performClick();
        assertOpened(GoodsCategoryListActivity.class, "catId", 50);
        block.findViewById(R.id.list_mainmall_classifi_goods_item_goods6).performClick();
        assertOpened(MallDetailsActivity.class, "goodsId", 127);
        assertEquals(0, ((AdapterView<?>) block.findViewById(R.id.list_mainmall_classifi_goods_item_rest)).getCount());
        // The two tiles that four goods leave empty are hidden, in a new row and in one that showed six.
        for (View four : new View[]{blocks.getAdapter().getView(4, null, blocks), blocks.getAdapter().getView(4, block, blocks)}) {
            assertEquals(View.VISIBLE, four.findViewById(R.id.list_mainmall_classifi_goods_item_goods4).getVisibility());
            assertEquals(View.INVISIBLE, four.findViewById(R.id.list_mainmall_classifi_goods_item_goods5).getVisibility());
            assertEquals(View.INVISIBLE, four.findViewById(R.id.list_mainmall_classifi_goods_item_goods6).getVisibility());
        }
        View first = blocks.getAdapter().getView(0, null, blocks);
        // Row 0 holds more goods than its six tiles, and the overflow goes into the rest list. Its
        // first item opens goods 123.
        TestApp.clickItem((AdapterView<?>) first.findViewById(R.id.list_mainmall_classifi_goods_item_rest), 0);
        assertOpened(MallDetailsActivity.class, "goodsId", 123);

        main.findViewById(R.id.main_mall_top_advertise_image).performClick();
        assertOpened(GoodsCategoryListActivity.class, "catId", 61);
        main.findViewById(R.id.mall_bottom_advertise_image).performClick();
        assertOpened(MallDetailsActivity.class, "goodsId", 105);
        main.findViewById(R.id.main_page_cheap_image3).performClick();
        assertOpened(GoodsCategoryListActivity.class, "catId", 69);
        main.findViewById(R.id.main_page_buylimit_image1).performClick();
        assertOpened(BaseWebActivity.class, "url", "http://www.mall.example/rush.html");
        main.findViewById(R.id.mall_bottom_advertise_close_bt).performClick();
        // Closing the bottom advert removes the whole area from layout, not just the image.
        assertEquals(View.GONE, main.findViewById(R.id.mall_bottom_advertise_area).getVisibility());
    }

    @Test
    public void cartAsksToSignInFirst() {
        openHome();
        main.findViewById(R.id.mall_shopping_cart).performClick();
        // Runs the posted task that shows the sign-in prompt before the dialog is read.
        TestApp.idle(0);
        TestApp.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "去登录");
        LoginCheckPhoneActivity login = TestApp.next(main);
        login.findViewById(R.id.login_submit).performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // Once signed in, the same tap goes straight to the cart with no prompt.
        TestApp.signIn("13800000001");
        main.findViewById(R.id.mall_shopping_cart).performClick();
        assertOpened(MallCartActivity.class, null, null);
    }

    @Test
    public void scanOpensTheScannedGoodsOrShowsTheText() {
        openHome();
        main.findViewById(R.id.mall_qr_code_icon).performClick();
        CaptureActivity scan = TestApp.next(main);
        ((TextView) scan.findViewById(R.id.capture_input)).setText("http://m.mall.example/goods-107.html");
        scan.findViewById(R.id.capture_done).performClick();
        // Robolectric does not return a finished activity's result by itself. The request intent
        // and the scanner's result are handed back to main by hand, and main then reads the goods
        // id (107) out of the scanned link.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent,
                shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        assertOpened(MallDetailsActivity.class, "goodsId", 107);
    }

    @Test
    public void rushCountsDown() {
        openHome();
        String seconds = text(R.id.main_page_buylimit_seconds);
        TestApp.idle(1000);
        // After one second the seconds field must have changed; the hour field shows 1 with the
        // fixture's deadline.
        assertNotEquals(seconds, text(R.id.main_page_buylimit_seconds));
        assertEquals("1", text(R.id.main_page_buylimit_hour));
    }

    @Test
    public void indexPopupShowsAndItsTapOpensTheGoods() {
        // Keeps the popup in the fixture. The dialog can appear after the lists have loaded, so
        // the test waits for it as well.
        openHome(true);
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.quick_accept).performClick();
        assertOpened(MallDetailsActivity.class, "goodsId", 102);
    }

    @Test
    public void newerServerVersionAsksForTheUpdate() {
        // Sets the version the fixture reports to 2, which brings up the forced-update notice once
        // the home loads.
        ServerApplication.server.home().getAsJsonObject("version").addProperty("versionCode", 2);
        openHome();
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        View prompt = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(TestApp.texts(prompt).contains("很抱歉，系统有重大更新，您需要从当前版本更新到最新版本才可以使用。"));
        TestApp.tap(prompt, "确定");
        // Confirming the notice replaces it with the download dialog.
        assertTrue(ShadowDialog.getLatestDialog() instanceof UpdateDialog);
    }

    @Test
    public void homeStaysUsableWhenTheServerFails() {
        // With the fixture stopped every request fails. The three seconds let the failures settle,
        // and the search button must still open its screen.
        ServerApplication.server.stop();
        main = TestApp.launch(MainActivity.class, null);
        TestApp.idle(3000);
        main.findViewById(R.id.main_mall_search_button).performClick();
        assertEquals("com.eltalin.xys.controller.mall.MallSearchHistoryActivity",
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
