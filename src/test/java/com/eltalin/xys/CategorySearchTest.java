/*
 * Walks the shop's browsing screens under Robolectric: category lists, keyword and filtered search
 * with its history, brands, topic pages, shows, the VIP rank and hot sales, all on the server's
 * goods data. The helpers read every text in a screen's window, tap by text and check the intent
 * of the next started activity. Robolectric hands each started intent out once, so every check
 * uses up the intent it looks at. Waits go through TestApp.waitFor because the lists fill from
 * network answers. Paged lists get more pages through selection and reload through the refresh
 * listener.
 */
package com.eltalin.xys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.eltalin.xys.controller.mall.BoboShowActivity;
import com.eltalin.xys.controller.mall.ClassifiSearchActivity;
import com.eltalin.xys.controller.mall.GoodsCategoryListActivity;
import com.eltalin.xys.controller.mall.GoodsSearchActivity;
import com.eltalin.xys.controller.mall.MallBrandChoicenessActivity;
import com.eltalin.xys.controller.mall.MallBrandGoodActivity;
import com.eltalin.xys.controller.mall.MallBrandSaleActivity;
import com.eltalin.xys.controller.mall.MallDetailsActivity;
import com.eltalin.xys.controller.mall.MallListActivity;
import com.eltalin.xys.controller.mall.MallSearchHistoryActivity;
import com.eltalin.xys.controller.mall.MallVipActivity;
import com.eltalin.xys.controller.mall.MallYouthActivity;
import com.eltalin.xys.controller.mall.SearchFilterActivity;
import com.eltalin.xys.controller.mall.SearchResultActivity;
import com.google.gson.JsonArray;
import com.xys.xys.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;

/** A tall screen, so that every row of the lists is laid out and can be read and tapped. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2400dp")
public class CategorySearchTest {

    /**
     * Only an Integer or a String extra is added. A null value launches the screen with no extra,
     * and any other non-null value must be a String for the cast.
     */
    private static <T extends Activity> T open(Class<T> screen, String key, Object value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        if (value instanceof Integer) {
            intent.putExtra(key, (Integer) value);
        } else if (value != null) {
            intent.putExtra(key, (String) value);
        }
        return TestApp.launch(screen, intent);
    }

    private static List<String> texts(Activity screen) {
        // Reads the whole window rather than only the content view.
        return TestApp.texts(screen.getWindow().getDecorView());
    }

    private static void waitForTexts(Activity screen, String... texts) {
        TestApp.waitFor(() -> texts(screen).containsAll(Arrays.asList(texts)));
    }

    private static void tap(Activity screen, String text) {
        TestApp.tap(screen.getWindow().getDecorView(), text);
    }

    private static void type(Activity screen, int input, String text) {
        ((EditText) screen.findViewById(input)).setText(text);
    }

    /** The screen that the last tap on from opened, checked by its class and one extra. */
    private static void assertOpened(Activity from, Class<? extends Activity> screen, String key, Object value) {
        // getNextStartedActivity removes the intent it returns, so back-to-back checks look at
        // back-to-back launches. The extra is compared as an object, so an int such as a goodsId
        // is boxed to Integer to match.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(value, intent.getExtras().get(key));
    }

    private static void assertOpensGoods(Activity screen, String row, int goodsId) {
        tap(screen, row);
        assertOpened(screen, MallDetailsActivity.class, "goodsId", goodsId);
    }

    /** The shown texts, in order, that are among the given ones. */
    private static List<String> order(Activity screen, String... names) {
        // retainAll keeps the shown order and any repeats, so the result gives the order of rows
        // and not just which rows are present.
        List<String> shown = texts(screen);
        shown.retainAll(Arrays.asList(names));
        return shown;
    }

    private static void pullToRefresh(Activity screen) {
        // setRefreshing(true) only shows the spinner and does not call the listener. The listener
        // is therefore read from the layout's mListener field and called, as a swipe would call
        // it.
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) screen.findViewById(R.id.mall_paged_refresh);
        refresh.setRefreshing(true);
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(refresh, "mListener").onRefresh();
    }

    private static int rows(Activity screen) {
        // Counts the adapter's items, including rows that are not laid out, so it tracks how many
        // pages have loaded.
        return ((ListView) screen.findViewById(R.id.mall_paged_list)).getAdapter().getCount();
    }

    @Test
    public void categoryToSubCategoryToGoodsSortedBothWays() {
        // catId 24 is 女性玩具. Its sub-category 按摩器 lists only its own goods, without 紧致凝露.
        GoodsCategoryListActivity categories = open(GoodsCategoryListActivity.class, "catId", 24);
        waitForTexts(categories, "女性玩具", "按摩器", "丰胸护理");
        tap(categories, "按摩器");
        MallListActivity massagers = TestApp.next(categories);
        waitForTexts(massagers, "迷你按摩器", "静音按摩棒");
        assertFalse(texts(massagers).contains("紧致凝露"));

        // The parent entry lists the goods of every sub-category.
        tap(categories, "女性玩具");
        MallListActivity all = TestApp.next(categories);
        waitForTexts(all, "迷你按摩器", "紧致凝露");
        // The first tap on 价格 sorts from high to low, with 紧致凝露 first; the second tap turns it to
        // low to high.
        tap(all, "价格");
        TestApp.waitFor(() -> order(all, "紧致凝露", "迷你按摩器", "丰胸精油").equals(Arrays.asList("紧致凝露", "迷你按摩器", "丰胸精油")));
        tap(all, "价格");
        TestApp.waitFor(() -> order(all, "紧致凝露", "迷你按摩器", "丰胸精油").equals(Arrays.asList("丰胸精油", "迷你按摩器", "紧致凝露")));
        assertOpensGoods(all, "紧致凝露", 108);
    }

    @Test
    public void searchFromHistoryAndFilterScreensKeepsTheHistory() {
        MallSearchHistoryActivity search = TestApp.launch(MallSearchHistoryActivity.class, null);
        View clear = search.findViewById(R.id.search_history_clear);
        // Typing shows the clear button; clearing empties the input and hides the button again.
        type(search, R.id.search_history_input, "睡衣");
        assertEquals(View.VISIBLE, clear.getVisibility());
        clear.performClick();
        assertEquals("", ((TextView) search.findViewById(R.id.search_history_input)).getText().toString());
        assertEquals(View.GONE, clear.getVisibility());

        // The surrounding spaces are trimmed: the results, the history and the later keyword extra
        // all use 安全套.
        type(search, R.id.search_history_input, " 安全套 ");
        tap(search, "搜索");
        SearchResultActivity found = TestApp.next(search);
        waitForTexts(found, "安全套", "超薄安全套 12只", "螺纹安全套 10只", "大颗粒安全套");
        assertOpensGoods(found, "大颗粒安全套", 116);

        // A search from the filter screen goes into the same history as the history screen's own
        // searches.
        tap(search, "筛选");
        SearchFilterActivity filter = TestApp.next(search);
        type(filter, R.id.goods_input, "睡衣");
        tap(filter, "搜索");
        waitForTexts(TestApp.next(filter), "丝质睡衣");

        // A new history screen lists the newest keyword first.
        MallSearchHistoryActivity again = TestApp.launch(MallSearchHistoryActivity.class, null);
        assertEquals(Arrays.asList("睡衣", "安全套"), order(again, "睡衣", "安全套").subList(0, 2));
        tap(again, "安全套");
        assertOpened(again, SearchResultActivity.class, "keyword", "安全套");
    }

    @Test
    public void anEmptyKeywordSearchesNothing() {
        MallSearchHistoryActivity search = TestApp.launch(MallSearchHistoryActivity.class, null);
        // A keyword of only spaces starts nothing. An empty filter input and a goods search of one
        // space do the same; the goods list stays empty after idling.
        type(search, R.id.search_history_input, "   ");
        tap(search, "搜索");
        assertNull(shadowOf(search).getNextStartedActivity());
        SearchFilterActivity filter = TestApp.launch(SearchFilterActivity.class, null);
        tap(filter, "搜索");
        assertNull(shadowOf(filter).getNextStartedActivity());
        GoodsSearchActivity goods = TestApp.launch(GoodsSearchActivity.class, null);
        type(goods, R.id.goods_search_input, " ");
        tap(goods, "搜索");
        TestApp.idle(500);
        assertEquals(0, ((ListView) goods.findViewById(R.id.goods_search_list)).getCount());
    }

    @Test
    public void searchFilterCategoriesOpenTheirSubCategoriesAndTheBrands() {
        // 男性玩具 opens its category list with catId 50, and 全部品牌 opens the brand list.
        SearchFilterActivity filter = TestApp.launch(SearchFilterActivity.class, null);
        waitForTexts(filter, "男性玩具", "飞机杯/延时喷剂/充气娃娃/助勃增大");
        tap(filter, "男性玩具");
        assertOpened(filter, GoodsCategoryListActivity.class, "catId", 50);
        tap(filter, "全部品牌");
        assertEquals(MallBrandChoicenessActivity.class.getName(),
                shadowOf(filter).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void classifiedSearchAndItsGoodsSearch() {
        ClassifiSearchActivity classified = TestApp.launch(ClassifiSearchActivity.class, null);
        waitForTexts(classified, "女性玩具", "按摩器/丰胸护理", "所有品牌", "青春专区");
        tap(classified, "女性玩具");
        assertOpened(classified, GoodsCategoryListActivity.class, "catId", 24);
        tap(classified, "所有品牌");
        assertEquals(MallBrandChoicenessActivity.class.getName(),
                shadowOf(classified).getNextStartedActivity().getComponent().getClassName());

        tap(classified, "搜索商品");
        GoodsSearchActivity goods = TestApp.next(classified);
        // Before any search, the goods search lists goods with sales counts. A keyword search
        // replaces those rows, so 销量: 496 is gone.
        waitForTexts(goods, "紧致凝露", "销量: 496");
        type(goods, R.id.goods_search_input, "安全套");
        tap(goods, "搜索");
        TestApp.waitFor(() -> order(goods, "超薄安全套 12只", "大颗粒安全套").size() == 2);
        assertEquals(Arrays.asList("超薄安全套 12只", "大颗粒安全套"), order(goods, "超薄安全套 12只", "大颗粒安全套"));
        assertFalse(texts(goods).contains("销量: 496"));
        // The sales sort is set first and takes effect with the next search, which reverses the
        // two results and shows 292人付款.
        goods.findViewById(R.id.goods_search_sales).performClick();
        tap(goods, "搜索");
        TestApp.waitFor(() -> texts(goods).contains("292人付款"));
        assertEquals(Arrays.asList("大颗粒安全套", "超薄安全套 12只"), order(goods, "超薄安全套 12只", "大颗粒安全套"));
        assertOpensGoods(goods, "大颗粒安全套", 116);
        type(goods, R.id.goods_search_input, "润滑液");
        tap(goods, "搜索");
        TestApp.waitFor(() -> texts(goods).contains("12人评论"));
    }

    @Test
    public void brandsToBrandGoodsToGoodsAndTheBrandSale() {
        MallBrandChoicenessActivity brands = TestApp.launch(MallBrandChoicenessActivity.class, null);
        waitForTexts(brands, "柔美", "杜蕾", "冈本");
        tap(brands, "冈本");
        MallBrandGoodActivity goods = TestApp.next(brands);
        waitForTexts(goods, "冈本", "水溶性润滑液", "男士平角内裤");
        // Brand 冈本 has seven goods.
        assertEquals(7, rows(goods));
        assertOpensGoods(goods, "玩具消毒喷雾", 104);

        // The sale page lists sale goods and brand goods, and each of them opens its goods screen.
        // 返回 finishes the sale page, and the brand list too.
        tap(goods, "品牌特卖");
        MallBrandSaleActivity sale = TestApp.next(goods);
        waitForTexts(sale, "静音按摩棒", "9.9¥", "冈本", "水溶性润滑液", "¥39.0");
        assertOpensGoods(sale, "静音按摩棒", 106);
        assertOpensGoods(sale, "水溶性润滑液", 101);
        tap(sale, "返回");
        assertTrue(sale.isFinishing());
        tap(brands, "返回");
        assertTrue(brands.isFinishing());
    }

    @Test
    public void topicGoodsFromTheShopActivitiesAndTheBanners() {
        // Clears the picture of one goods in the server's list before the topic page loads, so the
        // row-reuse check below has a goods without a picture.
        JsonArray goods = ReflectionHelpers.getField(ServerApplication.server, "goods");
        goods.get(17).getAsJsonObject().addProperty("goodsImg", "");
        ClassifiSearchActivity classified = TestApp.launch(ClassifiSearchActivity.class, null);
        waitForTexts(classified, "青春专区");
        tap(classified, "青春专区");
        MallYouthActivity youth = TestApp.next(classified);
        waitForTexts(youth, "水溶性润滑液", "静音按摩棒", "飞机杯 经典款", "超薄安全套 12只", "蕾丝吊带裙");
        assertEquals(5, rows(youth));
        assertOpensGoods(youth, "蕾丝吊带裙", 118);
        // The first goods' row, once its picture is in, reused for 蕾丝吊带裙, which has none.
        ListView list = (ListView) youth.findViewById(R.id.mall_paged_list);
        // Waits until the first row's image has been replaced by a loaded picture, then reuses
        // that row for position 4. The placeholder must come back instead of the old picture.
        ImageView image = (ImageView) list.getChildAt(0).findViewById(R.id.youth_image);
        TestApp.waitFor(() -> image.getDrawable() != null
                && shadowOf(image.getDrawable()).getCreatedFromResId() != R.drawable.default_bg_220_220);
        list.getAdapter().getView(4, list.getChildAt(0), list);
        assertEquals(R.drawable.default_bg_220_220, shadowOf(image.getDrawable()).getCreatedFromResId());

        // The brand list's top area holds one banner, which opens a topic page with four goods.
        MallBrandChoicenessActivity brands = TestApp.launch(MallBrandChoicenessActivity.class, null);
        TestApp.waitFor(() -> ((android.view.ViewGroup) brands.findViewById(R.id.mall_paged_top)).getChildCount() == 1);
        ((android.view.ViewGroup) brands.findViewById(R.id.mall_paged_top)).getChildAt(0).performClick();
        MallYouthActivity couple = TestApp.next(brands);
        waitForTexts(couple, "热感润滑液", "丝质睡衣");
        assertEquals(4, rows(couple));
    }

    @Test
    public void showsPlayBuyRateAndShare() {
        BoboShowActivity shows = TestApp.launch(BoboShowActivity.class, null);
        waitForTexts(shows, "主播试用水溶性润滑液", "点播\u300032万", "销量\u3000210", "三种穿搭");
        // 播放 starts an intent whose data is the show's video URL.
        tap(shows, "播放");
        assertEquals("http://video.mall.example/show1.mp4", shadowOf(shows).getNextStartedActivity().getDataString());
        assertOpensGoods(shows, "去购买", 101);
        // Two taps on ☆ leave the first two stars filled and the other three empty.
        tap(shows, "☆");
        tap(shows, "☆");
        assertEquals(Arrays.asList("★", "★", "☆", "☆", "☆"), order(shows, "★", "☆"));
        // Sharing goes through a chooser, and the intent it wraps carries the text.
        tap(shows, "分享");
        Intent chooser = shadowOf(shows).getNextStartedActivity();
        assertEquals("播播秀", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        tap(shows, "返回");
        assertTrue(shows.isFinishing());
    }

    @Test
    public void vipRankAsksForSignInThenShowsTheRank() {
        // When signed out, the VIP screen only shows a toast. The screen stays open, and its 返回
        // still finishes it at the end.
        MallVipActivity signedOut = TestApp.launch(MallVipActivity.class, null);
        TestApp.waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        TestApp.signIn("13800000002");
        MallVipActivity vip = TestApp.launch(MallVipActivity.class, null);
        // A registered member with 0 points is one point away from the next level.
        waitForTexts(vip, "注册会员  积分 0\n再得 1 分升级为铜牌会员", "水溶性润滑液");
        assertOpensGoods(vip, "水溶性润滑液", 101);
        tap(signedOut, "返回");
        assertTrue(signedOut.isFinishing());
    }

    @Test
    public void hotSalesOpenTheGoodsAndAddToTheCartAfterSignIn() {
        MallSearchHistoryActivity search = TestApp.launch(MallSearchHistoryActivity.class, null);
        // The hot-sales area lists hot keywords and hot goods with price, buyers and reviews, with
        // 紧致凝露 first.
        waitForTexts(search, "润滑液", "按摩器", "紧致凝露", "496人付款", "¥129.0", "¥193.5", "1人评论");
        assertEquals("紧致凝露", order(search, "紧致凝露", "丰胸精油").get(0));
        assertOpensGoods(search, "紧致凝露", 108);
        // When signed out, 加入购物车 shows a dialog instead of adding. After sign-in the same tap adds
        // the goods and shows a toast.
        tap(search, "加入购物车");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        TestApp.signIn("13800000003");
        tap(search, "加入购物车");
        TestApp.waitFor(() -> "已加入购物车".equals(ShadowToast.getTextOfLatestToast()));
        // A hot keyword opens results by keyword, but 按摩器 opens them by catId 25.
        tap(search, "润滑液");
        assertOpened(search, SearchResultActivity.class, "keyword", "润滑液");
        tap(search, "按摩器");
        assertOpened(search, SearchResultActivity.class, "catId", 25);
    }

    @Test
    public void categoryResultsFilterByPriceSortAndOpenSubCategories() {
        // The adapter count minus two is taken as the number of goods: six here, and two after the
        // 0-50 filter.
        SearchResultActivity results = open(SearchResultActivity.class, "catId", 24);
        waitForTexts(results, "女性玩具", "按摩器", "丰胸护理", "0-50", "100以上", "综合", "紧致凝露", "静音按摩棒");
        assertEquals(6, rows(results) - 2);
        // High to low puts 紧致凝露 before 迷你按摩器; 0-50 then drops 紧致凝露 and keeps 丰胸精油.
        tap(results, "价格从高到低");
        TestApp.waitFor(() -> order(results, "紧致凝露", "迷你按摩器").equals(Arrays.asList("紧致凝露", "迷你按摩器")));
        tap(results, "0-50");
        TestApp.waitFor(() -> !texts(results).contains("紧致凝露") && texts(results).contains("丰胸精油"));
        assertEquals(2, rows(results) - 2);
        assertOpensGoods(results, "丰胸精油", 107);
        // The sub-category 按摩器 opens results for catId 25, and the first category ad opens goods
        // 104.
        tap(results, "按摩器");
        assertOpened(results, SearchResultActivity.class, "catId", 25);
        ((android.view.ViewGroup) results.findViewById(R.id.search_result_cat_ads)).getChildAt(0).performClick();
        assertOpened(results, MallDetailsActivity.class, "goodsId", 104);
    }

    @Test
    public void listsLoadTheNextPageAndRefreshFromTheFirst() {
        // 正品 loads ten rows at a time. Selecting the last loaded row fetches the next page: 10 →
        // 20 → 30 → 31. After the one-row page, selecting the last row adds nothing more.
        SearchResultActivity results = open(SearchResultActivity.class, "keyword", "正品");
        TestApp.waitFor(() -> rows(results) == 10);
        ListView list = (ListView) results.findViewById(R.id.mall_paged_list);
        list.setSelection(9);
        TestApp.waitFor(() -> rows(results) == 20);
        list.setSelection(19);
        TestApp.waitFor(() -> rows(results) == 30);
        list.setSelection(29);
        TestApp.waitFor(() -> rows(results) == 31);
        list.setSelection(30);
        TestApp.idle(1000);
        assertEquals(31, rows(results));

        // Pull to refresh reloads the first page in place. The count stays at 7 rather than
        // growing to 14, and the spinner is off afterwards.
        MallBrandGoodActivity goods = TestApp.launch(MallBrandGoodActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                MallBrandGoodActivity.class).putExtra("brandId", 3).putExtra("brandName", "冈本"));
        TestApp.waitFor(() -> rows(goods) == 7);
        pullToRefresh(goods);
        TestApp.waitFor(() -> rows(goods) == 7 && texts(goods).contains("水溶性润滑液"));
        TestApp.idle(1000);
        assertFalse(((SwipeRefreshLayout) goods.findViewById(R.id.mall_paged_refresh)).isRefreshing());
        assertEquals(7, rows(goods));
    }
}
