/*
 * Robolectric tests of the screens behind the "我的" tab: album, fans, follows, blacklist, own and
 * others' posts, badges, apps, earnings, wallet, customer-service chat, empty lists and the
 * server's follow rules. open reaches each screen the way a user does, by tapping its label on
 * MainActivity's mine page. Tests then wait for the expected texts before checking row counts and
 * what ServerApplication.server stores. Several tests hand one row view back to an adapter for
 * other positions, to check that a recycled view takes each position's own checked state, text and
 * visibility.
 */
package com.eltalin.xys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.eltalin.xys.controller.MainActivity;
import com.eltalin.xys.controller.circle.PostActivity;
import com.eltalin.xys.controller.circle.PostDetailsActivity;
import com.eltalin.xys.controller.mine.ImageGalleryActivity;
import com.eltalin.xys.controller.mine.PersonalDynamicActivity;
import com.eltalin.xys.manager.user.LoginChecker;
import com.eltalin.xys.model.CouponRequest;
import com.eltalin.xys.model.callback.ResultCallback;
import com.xys.xys.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Runs at the default screen size; only the post test asks for a taller screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SocialTest {

    /** Opens the "我的" tab and there the screen behind label. */
    private static <T extends Activity> T open(String label) {
        MainActivity main = TestApp.launch(MainActivity.class, null);
        // The tab has to be opened and the main looper run before the label can be found among the
        // mine page's views.
        main.findViewById(R.id.main_tab_mine).performClick();
        TestApp.idle(0);
        TestApp.tap(main.findViewById(R.id.main_mine_refresh_view), label);
        // The caller's type parameter makes the result an unchecked cast, so asking for the wrong
        // screen class fails only where it is used.
        return TestApp.next(main);
    }

    private static List<String> texts(Activity screen) {
        return TestApp.texts(screen.findViewById(android.R.id.content));
    }

    private static void waitForTexts(Activity screen, String... texts) {
        TestApp.waitFor(() -> texts(screen).containsAll(Arrays.asList(texts)));
    }

    private static int count(Activity screen, int id) {
        AdapterView<?> list = (AdapterView<?>) screen.findViewById(id);
        // Before a list's data arrive its adapter is null, so this reads 0 rather than failing;
        // emptyListsShowEmpty waits for a non-null adapter so that 0 means an empty list and not a
        // list still loading.
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount();
    }

    private static View row(Activity screen, int listId, int position) {
        // getChildAt takes the index of a laid-out child, which equals the adapter position only
        // while the list is at its top.
        return ((AdapterView<?>) screen.findViewById(listId)).getChildAt(position);
    }

    private static void assertToast(String text) {
        TestApp.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void albumShowsThePhotosOpensOneAddsAndDeletes() {
        TestApp.signIn("13800000001");
        Activity album = open("我的相册");
        // 7 cells: the 6 stored photos plus the add cell.
        TestApp.waitFor(() -> count(album, R.id.album_grid) == 7);
        row(album, R.id.album_grid, 1).findViewById(R.id.list_album_item_image_area).performClick();
        Intent gallery = shadowOf(album).getNextStartedActivity();
        assertEquals(ImageGalleryActivity.class.getName(), gallery.getComponent().getClassName());
        // Cell 1 opens the gallery at its own photo.
        assertTrue(gallery.getStringExtra("current").endsWith("img/photo2.png"));

        // Cell 6, the last, is the add cell.
        row(album, R.id.album_grid, 6).findViewById(R.id.list_album_item_add_button).performClick();
        Uri picked = Uri.parse("content://media/external/images/7");
        // The content resolver is given bytes for the URI a picker would return, so the album can
        // read the chosen picture.
        shadowOf(album.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(new byte[]{1, 2}));
        shadowOf(album).receiveResult(shadowOf(album).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(picked));
        // The added photo brings the grid from 7 to 8 cells.
        TestApp.waitFor(() -> count(album, R.id.album_grid) == 8);

        TestApp.tap(album.findViewById(android.R.id.content), "管理");
        View first = row(album, R.id.album_grid, 0);
        // In manage mode each photo cell shows its mask.
        assertEquals(View.VISIBLE, first.findViewById(R.id.list_album_item_mask).getVisibility());
        CheckBox check = (CheckBox) first.findViewById(R.id.list_album_item_del_checked);
        check.setChecked(true);
        // The checked cell, reused for another photo, for the add button, then for its photo again.
        AdapterView<?> grid = (AdapterView<?>) album.findViewById(R.id.album_grid);
        grid.getAdapter().getView(1, first, grid);
        // Reused for position 1, the cell shows that photo's unchecked state.
        assertFalse(check.isChecked());
        grid.getAdapter().getView(7, first, grid);
        // Reused for position 7, the add cell, both the mask and the checkbox are hidden.
        assertEquals(View.GONE, first.findViewById(R.id.list_album_item_mask).getVisibility());
        assertEquals(View.GONE, check.getVisibility());
        grid.getAdapter().getView(0, first, grid);
        // Back on position 0 the check comes back, so the checked set is kept outside the views.
        assertTrue(check.isChecked());
        TestApp.tap(album.findViewById(android.R.id.content), "删除");
        TestApp.waitFor(() -> count(album, R.id.album_grid) == 7);
        // Deleting the checked first photo leaves 6 on the server, whose first photo now has picid
        // 2.
        assertEquals(6, ServerApplication.server.user("10001").getAsJsonArray("album").size());
        assertEquals(2, ServerApplication.server.user("10001").getAsJsonArray("album").get(0).getAsJsonObject()
                .get("picid").getAsInt());
        // After the delete the first cell's mask is gone, so the album has left manage mode.
        assertEquals(View.GONE, row(album, R.id.album_grid, 0).findViewById(R.id.list_album_item_mask).getVisibility());
    }

    @Test
    public void aFanFollowedBackBecomesMutualAndJoinsTheFollows() {
        TestApp.signIn("13800000001");
        Activity fans = open("粉丝");
        waitForTexts(fans, "阿杰", "小鹿", "糖糖", "老周", "暂无个性签名", "声音甜甜的，陪你聊天");
        // Filtering texts that end in "关注" keeps just the buttons: two fans are mutual and two are
        // not.
        assertEquals(Arrays.asList("相互关注", "相互关注", "关注", "关注"),
                texts(fans).stream().filter(text -> text.endsWith("关注")).collect(Collectors.toList()));
        TestApp.tap(fans.findViewById(android.R.id.content), "关注");
        // Following back one fan makes three mutual entries.
        TestApp.waitFor(() -> Collections.frequency(texts(fans), "相互关注") == 3);

        Activity follows = open("关注");
        waitForTexts(follows, "糖糖");
        // The new follow is added to the follows list, bringing it to 4.
        assertEquals(4, count(follows, R.id.mine_list));
    }

    @Test
    public void anUnfollowedUserLeavesTheFollows() {
        TestApp.signIn("13800000001");
        Activity follows = open("关注");
        waitForTexts(follows, "阿杰", "小鹿", "阿城");
        assertEquals(Arrays.asList("相互关注", "相互关注", "已关注"),
                texts(follows).stream().filter(text -> text.endsWith("关注")).collect(Collectors.toList()));
        TestApp.tap(follows.findViewById(android.R.id.content), "已关注");
        // Unfollowing the one-way follow takes the list from 3 to 2.
        TestApp.waitFor(() -> count(follows, R.id.mine_list) == 2);
        assertFalse(texts(follows).contains("阿城"));

        TestApp.tap(follows.findViewById(android.R.id.content), "相互关注");
        TestApp.waitFor(() -> count(follows, R.id.mine_list) == 1);
        Activity fans = open("粉丝");
        // An unfollowed mutual user is still a fan, now shown with the "关注" button.
        waitForTexts(fans, "阿杰", "关注");
    }

    @Test
    public void removingFromTheBlacklistShortensIt() {
        TestApp.signIn("13800000001");
        Activity blacklist = open("黑名单");
        waitForTexts(blacklist, "若若", "唱歌给你听", "30", "无名", "暂无个性签名");
        TestApp.tap(row(blacklist, R.id.mine_list, 0), "移除");
        TestApp.waitFor(() -> count(blacklist, R.id.mine_list) == 1);
        assertFalse(texts(blacklist).contains("若若"));
        // Opening the blacklist again still shows only the remaining entry, so the removal was
        // stored on the server.
        waitForTexts(open("黑名单"), "无名");
    }

    @Test
    @Config(qualifiers = "h1000dp")
    public void aForumPostJoinsOwnPostsThatShowTheirStateDeleteAndOpenInPostDetail() {
        TestApp.signIn("13800000001");
        PostActivity write = TestApp.launch(PostActivity.class, new Intent().putExtra("fid", 1));
        // The forum for fid 1 is loaded and its name shown before the post is written.
        TestApp.waitFor(() -> "情感树洞".equals(((TextView) write.findViewById(R.id.post_type)).getText().toString()));
        ((EditText) write.findViewById(R.id.post_content)).setText("刚写的帖子");
        write.findViewById(R.id.post_send).performClick();
        TestApp.waitFor(write::isFinishing);

        Activity dynamics = open("动态");
        waitForTexts(dynamics, "刚写的帖子", "情感树洞", "今天录了一首新歌，欢迎来听", "好物分享");
        View mine = row(dynamics, R.id.mine_list, 1);
        // Row 1 is the post with id 9001, which has one comment; once it is deleted, opening it in
        // PostDetailsActivity gives "帖子不存在".
        assertEquals("1", ((TextView) mine.findViewById(R.id.personal_dynamic_comments)).getText().toString());
        mine.findViewById(R.id.personal_dynamic_delete_icon).performClick();
        waitForTexts(dynamics, "已删除");
        TestApp.launch(PostDetailsActivity.class, new Intent().putExtra("tid", 9001));
        assertToast("帖子不存在");

        // "列表" switches the view, which then shows each post's state and the "大图" label.
        TestApp.tap(dynamics.findViewById(android.R.id.content), "列表");
        waitForTexts(dynamics, "被删除", "待审核", "2016-06-02 10:00", "大图");
        TestApp.tap(dynamics.findViewById(android.R.id.content), "周末去看海");
        PostDetailsActivity post = TestApp.next(dynamics);
        // A post opened from the list loads its subject in PostDetailsActivity.
        TestApp.waitFor(() -> "周末去看海".equals(((TextView) post.findViewById(R.id.post_details_subject)).getText().toString()));
    }

    @Test
    public void anotherUsersPostsOpenFromTheirHeadWithoutTheHiddenOnes() {
        // Signed in as another user, the first follow's head opens that user's posts.
        TestApp.signIn("13800000002");
        Activity follows = open("关注");
        waitForTexts(follows, "小雨", "糖糖");
        row(follows, R.id.mine_list, 0).findViewById(R.id.list_visitor_head).performClick();
        Activity dynamics = TestApp.next(follows);
        assertEquals(PersonalDynamicActivity.class, dynamics.getClass());
        waitForTexts(dynamics, "今天录了一首新歌，欢迎来听", "周末去看海");
        // Only 2 of that user's posts are listed and the hidden ones are left out; on another
        // user's posts the delete icon is hidden.
        assertEquals(2, count(dynamics, R.id.mine_list));
        assertEquals(View.GONE, row(dynamics, R.id.mine_list, 0).findViewById(R.id.personal_dynamic_delete_icon).getVisibility());
    }

    @Test
    public void badgesAppsEarningsAndWalletListTheirItems() {
        TestApp.signIn("13800000001");
        waitForTexts(open("我的成就"), "声优成就", "优质声优", "通话达人", "大众成就", "连续签到七天");
        waitForTexts(open("应用推荐"), "书虫阅读", "海量小说免费看", "晴雨天气");
        Activity earnings = open("赚U");
        waitForTexts(earnings, "一级下线", "阿杰", "为我带来的收益：12U币", "小鹿", "二级下线", "糖糖", "为我带来的收益：4U币");
        // Earnings list the two levels apart: 2 entries in the first list and 1 in the second.
        assertEquals(2, count(earnings, R.id.mine_list1));
        assertEquals(1, count(earnings, R.id.mine_list2));
        Activity wallet = open("我的钱包");
        waitForTexts(wallet, "打赏记录", "2016-06-01 12:30", "5U币", "10U币", "我的礼物", "鲜花", "3", "7", "100元");
        // A checked gift's row, reused for the other gift and then for its own again.
        AdapterView<?> gifts = (AdapterView<?>) wallet.findViewById(R.id.mine_list2);
        View first = gifts.getChildAt(0);
        CheckBox check = (CheckBox) first.findViewById(R.id.choose_gift_image);
        check.setChecked(true);
        // The gift row reused for position 1 is unchecked, and it is checked again for position 0.
        gifts.getAdapter().getView(1, first, gifts);
        assertFalse(check.isChecked());
        gifts.getAdapter().getView(0, first, gifts);
        assertTrue(check.isChecked());
    }

    @Test
    public void aMessageToCustomerServiceAppearsWithItsAnswer() {
        TestApp.signIn("13800000001");
        Activity chat = open("在线客服");
        ((EditText) chat.findViewById(R.id.chat_input)).setText("怎么退货");
        chat.findViewById(R.id.chat_send).performClick();
        waitForTexts(chat, "怎么退货", "您好，关于“怎么退货”，客服已经收到，会尽快为您处理。");
        // A sent message clears the input.
        assertEquals("", ((EditText) chat.findViewById(R.id.chat_input)).getText().toString());

        chat.findViewById(R.id.chat_send).performClick();
        // Sending with empty input is refused with a toast.
        assertToast("请输入内容");
        Activity again = open("在线客服");
        // Reopening the chat shows both messages, so they were kept on the server.
        TestApp.waitFor(() -> count(again, R.id.chat_list) == 2);
    }

    @Test
    public void customerServiceAsksASignedOutUserToSignIn() {
        open("在线客服");
        // With no sign-in the chat screen only shows the sign-in toast.
        assertToast("请先登录");
    }

    @Test
    public void emptyListsShowEmpty() {
        // This user has no data, so each of the three screens shows its empty view.
        TestApp.signIn("13600000009");
        for (String label : new String[]{"黑名单", "粉丝", "我的成就"}) {
            Activity screen = open(label);
            TestApp.waitFor(() -> ((ListView) screen.findViewById(R.id.mine_list)).getAdapter() != null);
            assertEquals(label, 0, count(screen, R.id.mine_list));
            assertEquals(label, View.VISIBLE, screen.findViewById(R.id.mine_list_empty).getVisibility());
        }
    }

    @Test
    public void followIsRefusedForOneselfTwiceAndUnknownUsers() {
        TestApp.signIn("13800000001");
        CouponRequest request = new CouponRequest(new ResultCallback());
        // Each refusal is waited for before the next request is made, so one toast cannot cover
        // another: following oneself, following an already-followed user, following an unknown uid
        // and unfollowing someone not followed.
        request.follow(LoginChecker.getInstance().getUid());
        assertToast("不能关注自己");
        request.follow(10002);
        assertToast("已经关注过了");
        request.follow(99999);
        assertToast("用户不存在");
        request.unfollow(20003);
        assertToast("还没有关注TA");
    }
}
