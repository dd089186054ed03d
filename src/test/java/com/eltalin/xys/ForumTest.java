/*
 * Robolectric tests of the forum screens against the app's server replies: the circle list and its
 * banners, posts and their floors, comments and floor replies, reporting, collecting, praising,
 * writing posts, and the reply and mention lists with their unread counts. Small helpers find
 * lists and text views, count adapter rows, count emoji spans, and pop started intents to check
 * which screen opened with which extra. Most checks use TestApp.waitFor because the data arrives
 * after the screen opens. Tests that need a signed-in user call TestApp.signIn first. Several
 * tests switch users to create replies and mentions for another account.
 */
package com.eltalin.xys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.eltalin.xys.adapter.CirclePostListAdapter;
import com.eltalin.xys.controller.MainActivity;
import com.eltalin.xys.controller.base.BaseWebActivity;
import com.eltalin.xys.controller.circle.CurrentTopicActivity;
import com.eltalin.xys.controller.circle.PostActivity;
import com.eltalin.xys.controller.circle.PostCardsListActivity;
import com.eltalin.xys.controller.circle.PostDetailsActivity;
import com.eltalin.xys.controller.circle.ReplyMeActivity;
import com.eltalin.xys.controller.dialog.LoginDialog;
import com.eltalin.xys.controller.mine.PersonalDynamicActivity;
import com.eltalin.xys.manager.user.AccountManager;
import com.eltalin.xys.manager.user.LoginChecker;
import com.eltalin.xys.model.CircleRequest;
import com.eltalin.xys.model.entry.ChooseTypeResult;
import com.eltalin.xys.model.entry.CircleDetailListResult;
import com.eltalin.xys.model.entry.CirclePostListResult;
import com.eltalin.xys.model.entry.StatusResult;
import com.eltalin.xys.view.DrawableSpan;
import com.xys.xys.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayInputStream;
import java.util.Arrays;

/**
 * The h1000dp qualifier gives a tall screen, so the lists lay out enough rows for the getChildAt
 * calls below to find their children.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class ForumTest {

    /**
     * Starts the screen with a single int extra, which is how every forum screen here receives its
     * fid, tid, topicId, uid or type.
     */
    private static <T extends Activity> T open(Class<T> screen, String key, int value) {
        return TestApp.launch(screen, new Intent().putExtra(key, value));
    }

    private static AdapterView<?> list(Activity activity, int id) {
        return (AdapterView<?>) activity.findViewById(id);
    }

    /** The list that a screen shows as its whole content. */
    private static AdapterView<?> content(Activity activity) {
        // Works only for screens whose content root is itself the list; any other root type makes
        // this cast fail.
        return (AdapterView<?>) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /**
     * Reports 0 while no adapter is set, so the waitFor conditions can poll before the data
     * arrives without a NullPointerException.
     */
    private static int count(AdapterView<?> list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The emoji pictures in a text view's text. */
    private static int emoji(View root, int id) {
        // Counts DrawableSpan spans over the whole text; a plain string with no spans gives 0. For
        // example, text holding one rendered "[emoji_2]" marker gives 1.
        CharSequence text = ((TextView) root.findViewById(id)).getText();
        return text instanceof Spanned ? ((Spanned) text).getSpans(0, text.length(), DrawableSpan.class).length : 0;
    }

    /**
     * Idles first so a dialog opened by the last tap exists; "latest" is the most recently created
     * dialog, so a dialog opened from another dialog is the one returned.
     */
    private static View dialog() {
        TestApp.idle(0);
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    private static void assertOpened(Activity from, Class<?> screen, String key, Object value) {
        // Each call takes the next queued started intent, so the calls must follow the order in
        // which screens were started; with nothing queued the intent is null and the next line
        // throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(value, intent.getExtras().get(key));
    }

    private static void assertToast(String text) {
        // Polls rather than asserting at once, because the toast appears only after the request's
        // reply is handled.
        TestApp.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static MainActivity openForum() {
        MainActivity main = TestApp.launch(MainActivity.class, null);
        // The forum tab is found by its label, and the page counts as loaded once the circle list
        // holds its 5 circles.
        TestApp.tap(main.findViewById(R.id.main_tabs), "圈子");
        TestApp.waitFor(() -> count(list(main, R.id.forum_circle_list)) == 5);
        return main;
    }

    private static PostDetailsActivity openPost(int tid) {
        PostDetailsActivity post = open(PostDetailsActivity.class, "tid", tid);
        // An empty subject means the post detail has not arrived yet.
        TestApp.waitFor(() -> !text(post, R.id.post_details_subject).isEmpty());
        return post;
    }

    /** Sends one request of the app's own forum model and waits for its reply. */
    private static CircleDetailListResult send(java.util.function.Consumer<CircleRequest> call) {
        // Single-element arrays let the anonymous callback write results that the enclosing method
        // then reads.
        CircleDetailListResult[] detail = new CircleDetailListResult[1];
        boolean[] done = new boolean[1];
        // Any of the three callbacks ends the wait, so comment and change requests return too;
        // only onPostDetail fills detail, so for those requests the result is null.
        call.accept(new CircleRequest(new CircleRequest.CircleCallback() {
            @Override
            public void onPostDetail(CircleDetailListResult result) {
                detail[0] = result;
                done[0] = true;
            }

            @Override
            public void onCommented(StatusResult result) {
                done[0] = true;
            }

            @Override
            public void onChanged(StatusResult result) {
                done[0] = true;
            }
        }));
        TestApp.waitFor(() -> done[0]);
        return detail[0];
    }

    @Test
    public void forumTabListsCirclesAndBannersThatOpenTheirTargets() {
        MainActivity main = openForum();
        assertTrue(TestApp.texts(main.findViewById(R.id.forum_circle_list)).containsAll(
                Arrays.asList("情感树洞", "说出你的心事", "硬度：36", "好物分享")));
        ViewGroup banners = (ViewGroup) main.findViewById(R.id.forum_banner);
        // Each of the 4 banners leads to a different target: a circle by fid, a post by tid, a
        // topic by topicId, and a web page by url, checked in that order.
        assertEquals(4, banners.getChildCount());
        banners.getChildAt(0).performClick();
        assertOpened(main, PostCardsListActivity.class, "fid", 2);
        banners.getChildAt(1).performClick();
        assertOpened(main, PostDetailsActivity.class, "tid", 11);
        banners.getChildAt(2).performClick();
        assertOpened(main, CurrentTopicActivity.class, "topicId", 1);
        banners.getChildAt(3).performClick();
        assertOpened(main, BaseWebActivity.class, "url", "http://www.forum.example/summer.html");
        TestApp.clickItem(list(main, R.id.forum_circle_list), 0);
        assertOpened(main, PostCardsListActivity.class, "fid", 1);
    }

    @Test
    public void followAsksToSignInAndFollowsOnce() {
        MainActivity main = openForum();
        AdapterView<?> circles = list(main, R.id.forum_circle_list);
        // getView with a null convertView builds a fresh row for position 2, whose follow button
        // works even though that row need not be on screen.
        View follow = circles.getAdapter().getView(2, null, circles).findViewById(R.id.circle_item_follow_button);
        follow.performClick();
        TestApp.idle(0);
        // Without a signed-in user, follow opens LoginDialog, which is found by its class name as
        // the fragment tag.
        assertTrue(main.getFragmentManager().findFragmentByTag(LoginDialog.class.getName()) != null);
        TestApp.signIn("13600000001");
        follow.performClick();
        assertToast("关注成功");
        // Following again with the same account gives the "already followed" toast instead of a
        // second success, so a circle is followed once per user.
        follow.performClick();
        assertToast("已经关注过了");
        PostActivity post = open(PostActivity.class, "fid", 1);
        ExpandableListView types = (ExpandableListView) post.findViewById(R.id.post_type_list);
        TestApp.waitFor(() -> types.getExpandableListAdapter().getGroupCount() == 3);
        // The post type list of circle 1 has 3 groups; the first child of group 1 must carry this
        // name.
        assertEquals("两性健康", ((ChooseTypeResult.ThreadInfo) types.getExpandableListAdapter().getChild(1, 0)).getName());
    }

    @Test
    public void circlesAndTopicsListTheirPostsAndAPostShowsItsFloors() {
        PostCardsListActivity circle = open(PostCardsListActivity.class, "fid", 1);
        TestApp.waitFor(() -> count(list(circle, R.id.post_cards_list)) == 2);
        assertEquals("情感树洞", circle.getActionBar().getTitle());
        assertTrue(TestApp.texts(circle.findViewById(R.id.post_cards_list)).containsAll(
                Arrays.asList("小鹿", "阿杰", "异地恋三年了，大家怎么坚持下来的？", "2016-05-28 20:00")));
        // Row 1 opens post 11, and the avatar area in the same row opens that author's page with
        // uid 501.
        TestApp.clickItem(list(circle, R.id.post_cards_list), 1);
        assertOpened(circle, PostDetailsActivity.class, "tid", 11);
        list(circle, R.id.post_cards_list).getChildAt(1).findViewById(R.id.card_image_layout).performClick();
        assertOpened(circle, PersonalDynamicActivity.class, "uid", 501);

        PostDetailsActivity post = openPost(11);
        assertEquals("第一次发帖", text(post, R.id.post_details_subject));
        // Post 11 shows 3 rows in its detail list; the floor texts and the "more replies" link
        // must all be present.
        TestApp.waitFor(() -> count(list(post, R.id.post_details_list)) == 3);
        assertTrue(TestApp.texts(post.findViewById(R.id.post_details_list)).containsAll(
                Arrays.asList("欢迎欢迎", "2楼", "3楼", "更多1条回复...")));
        list(post, R.id.post_details_list).getChildAt(1).findViewById(R.id.card_detail_image_layout).performClick();
        assertOpened(post, PersonalDynamicActivity.class, "uid", 502);

        // Circle 95 lists a single post.
        PostCardsListActivity notices = open(PostCardsListActivity.class, "fid", 95);
        TestApp.waitFor(() -> count(list(notices, R.id.post_cards_list)) == 1);
        assertTrue(TestApp.texts(notices.findViewById(R.id.post_cards_list)).contains("圈子新规"));

        CurrentTopicActivity topic = open(CurrentTopicActivity.class, "topicId", 1);
        // The topic screen's content root is its list, which is why it is read through content.
        TestApp.waitFor(() -> count(content(topic)) == 2);
        assertEquals("夏日话题", topic.getActionBar().getTitle());
        assertTrue(TestApp.texts(content(topic)).containsAll(Arrays.asList("新买的按摩器，手感很好，推荐。", "第一次发帖，大家好，请多关照。")));
        TestApp.clickItem(content(topic), 0);
        assertOpened(topic, PostDetailsActivity.class, "tid", 13);
        content(topic).getChildAt(1).findViewById(R.id.cardlist_head_icon).performClick();
        assertOpened(topic, PersonalDynamicActivity.class, "uid", 501);
    }

    @Test
    public void commentAndReplyInAFloor() {
        TestApp.signIn("13600000001");
        // Commenting needs a signed-in user, and post 12 is used so this test's floors start from
        // an empty list.
        PostDetailsActivity post = openPost(12);
        // Sending with empty input is refused with a toast before any request is made.
        post.findViewById(R.id.post_details_send).performClick();
        assertToast("评论内容不能为空");
        ((EditText) post.findViewById(R.id.post_details_input)).setText("加油[emoji_2]");
        post.findViewById(R.id.post_details_send).performClick();
        assertToast("评论成功");
        TestApp.waitFor(() -> count(list(post, R.id.post_details_list)) == 2);
        // Row 1 is the new floor, and its "[emoji_2]" marker must show as one drawable span.
        assertEquals(1, emoji(list(post, R.id.post_details_list).getChildAt(1), R.id.commentator_msg));

        TestApp.clickItem(list(post, R.id.post_details_list), 1);
        // Clicking a floor opens an options dialog; choosing reply sets the input hint to the
        // floor author, so the next send replies inside that floor.
        TestApp.tap(dialog(), "回复");
        assertEquals("回复 用户0001：", ((EditText) post.findViewById(R.id.post_details_input)).getHint().toString());
        ((EditText) post.findViewById(R.id.post_details_input)).setText("自己顶");
        post.findViewById(R.id.post_details_send).performClick();
        // The reply shows inside the floor as "author: text", so the test looks for a line
        // starting with that form.
        TestApp.waitFor(() -> TestApp.texts(post.findViewById(R.id.post_details_list)).stream()
                .anyMatch(line -> line.startsWith("用户0001: 自己顶")));

        TestApp.clickItem(list(post, R.id.post_details_list), 1);
        // The floor's "view all replies" option opens another dialog listing its replies.
        TestApp.tap(dialog(), "查看全部回复");
        TestApp.waitFor(() -> TestApp.texts(dialog()).containsAll(Arrays.asList("全部回复", "用户0001：", "自己顶")));
    }

    @Test
    public void reportAndCollectAPost() {
        PostDetailsActivity post = openPost(11);
        post.findViewById(R.id.post_details_more).performClick();
        TestApp.tap(dialog(), "举报");
        // Reporting needs a signed-in user, so the first attempt shows LoginDialog.
        assertTrue(post.getFragmentManager().findFragmentByTag(LoginDialog.class.getName()) != null);
        TestApp.signIn("13600000001");
        // The same two-step report is sent twice: the first gives success and the second gives
        // "already reported", so a post is reported once per user.
        for (String reply : new String[]{"举报成功", "您已经举报过了"}) {
            post.findViewById(R.id.post_details_more).performClick();
            TestApp.tap(dialog(), "举报");
            TestApp.tap(dialog(), "广告欺诈");
            assertToast(reply);
        }
        post.findViewById(R.id.post_details_collect).performClick();
        assertToast("收藏成功");
        // Type 4 of ReplyMeActivity lists the user's collected posts, here the one just collected.
        ReplyMeActivity collected = open(ReplyMeActivity.class, "type", 4);
        TestApp.waitFor(() -> count(content(collected)) == 1);
        assertTrue(TestApp.texts(content(collected)).containsAll(Arrays.asList("第一次发帖，大家好，请多关照。", "情感树洞")));
        TestApp.clickItem(content(collected), 0);
        assertOpened(collected, PostDetailsActivity.class, "tid", 11);
    }

    private static void refresh(MainActivity main) {
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) main.findViewById(R.id.forum_refresh);
        // A refresh normally starts from a drag gesture, so the test turns on the spinner and
        // calls the layout's private mListener field through reflection. The getField call depends
        // on the support library keeping that field name.
        refresh.setRefreshing(true);
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(refresh, "mListener").onRefresh();
        // After the reply is handled, the screen must have turned its spinner off.
        TestApp.idle(1000);
        assertFalse(refresh.isRefreshing());
    }

    @Test
    public void replyListsByTypeAndTheirUnreadCountsOnRefresh() {
        TestApp.signIn("13600000001");
        // The first user's uid is kept so the second user can mention them below.
        int first = LoginChecker.getInstance().getUid();
        MainActivity main = openForum();
        // First user comments at the top level of post 11; floor 0 means no floor is targeted.
        send(request -> request.comment(11, 0, "我来了"));
        TestApp.signIn("13600000002");
        // The second user reads post 11 and replies inside the floor whose pid is at index 2 of
        // the detail data.
        int floor = send(request -> request.requestPostDetail(11)).getData().get(2).getPid();
        send(request -> request.comment(11, floor, "欢迎你"));
        // A post in circle 2 that mentions the first user by uid, which gives them one unread
        // mention.
        send(request -> request.post(2, "推荐给你", new int[]{first}));
        TestApp.signIn("13600000001");
        // After switching back, a refresh of the forum page loads the unread counts for the first
        // user.
        refresh(main);
        TestApp.waitFor(() -> AccountManager.getInstance().getUnreadReplyCount() == 1);
        main.findViewById(R.id.forum_notice).performClick();
        View notice = dialog();
        // The notice dialog shows red points of 1 for replies and 1 for mentions, and hides the
        // point for the user's own replies.
        assertEquals("1", text(notice, R.id.reply_me_notread_number_redpoint));
        assertEquals("1", text(notice, R.id.refer_mine_notread_number_redpoint));
        assertEquals(View.GONE, notice.findViewById(R.id.my_reply_notread_number_redpoint).getVisibility());
        TestApp.tap(notice, "回复我的");
        // The screen opened from the dialog is the next started activity of the main screen.
        ReplyMeActivity replies = TestApp.next(main);
        assertEquals("回复我的", replies.getActionBar().getTitle());
        assertMessages(replies, "用户0002", "欢迎你", "第一次发帖", "情感树洞");
        TestApp.clickItem(content(replies), 0);
        assertOpened(replies, PostDetailsActivity.class, "tid", 11);
        // Type 1 lists the user's own replies, and type 3 below lists mentions of the user.
        ReplyMeActivity mine = open(ReplyMeActivity.class, "type", 1);
        assertMessages(mine, "用户0001", "我来了", "第一次发帖");
        TestApp.clickItem(content(mine), 0);
        assertOpened(mine, PostDetailsActivity.class, "tid", 11);
        assertMessages(open(ReplyMeActivity.class, "type", 3), "推荐给你 @用户0001", "好物分享");
        // A second refresh must bring both unread counts to 0, so opening the reply and mention
        // lists marks them as read.
        refresh(main);
        TestApp.waitFor(() -> AccountManager.getInstance().getUnreadReplyCount() == 0
                && AccountManager.getInstance().getUnreadMentionCount() == 0);
    }

    private static void assertMessages(ReplyMeActivity screen, String... texts) {
        // Polls until every given text appears somewhere under the screen's content.
        TestApp.waitFor(() -> TestApp.texts(screen.findViewById(android.R.id.content)).containsAll(Arrays.asList(texts)));
    }

    @Test
    public void writeAPostWithAPhotoAndAMention() {
        TestApp.signIn("13600000001");
        PostCardsListActivity circle = open(PostCardsListActivity.class, "fid", 1);
        circle.findViewById(R.id.post_cards_write).performClick();
        PostActivity post = TestApp.next(circle);
        // The type label shows the circle's name and the fans list has loaded before any input is
        // made.
        TestApp.waitFor(() -> "情感树洞".equals(text(post, R.id.post_type)) && count(list(post, R.id.post_fans_list)) > 0);
        EditText content = (EditText) post.findViewById(R.id.post_content);
        content.setText("今天很开心");
        // The cursor is put at the end so the emoji from grid item 0 is added after the text, as
        // "[emoji_1]".
        content.setSelection(content.length());
        TestApp.clickItem(list(post, R.id.post_emoji_grid), 0);

        AdapterView<?> photos = list(post, R.id.post_photo_grid);
        // Position 0 of the photo grid holds the add button, which starts a picker activity.
        photos.getAdapter().getView(0, null, photos).findViewById(R.id.photo_add_button).performClick();
        Uri picked = Uri.parse("content://media/external/images/1");
        // The picked uri is given a small stream so the screen can read the image, then the result
        // is delivered for the exact intent the screen started.
        shadowOf(post.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        shadowOf(post).receiveResult(shadowOf(post).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(picked));
        // After one picked photo the grid holds 2 entries.
        assertEquals(2, count(photos));

        post.findViewById(R.id.post_mention).performClick();
        TestApp.waitFor(() -> TestApp.texts(post.findViewById(R.id.post_fans_list)).contains("小鹿"));
        // Choosing a fan adds " @" and their name to the content, as the row check below shows.
        TestApp.tap(post.findViewById(R.id.post_fans_list), "小鹿");
        post.findViewById(R.id.post_send).performClick();
        // A successful send finishes the screen.
        TestApp.waitFor(post::isFinishing);

        PostCardsListActivity after = open(PostCardsListActivity.class, "fid", 1);
        // The circle now lists 3 posts, with the new one in row 0.
        TestApp.waitFor(() -> count(list(after, R.id.post_cards_list)) == 3);
        View row = list(after, R.id.post_cards_list).getChildAt(0);
        assertEquals("今天很开心[emoji_1] @小鹿", text(row, R.id.item_cardlist_content));
        assertEquals(1, emoji(row, R.id.item_cardlist_content));
        assertEquals(View.VISIBLE, row.findViewById(R.id.item_cardlist_show_image).getVisibility());
        CirclePostListResult.PostList written = (CirclePostListResult.PostList) list(after, R.id.post_cards_list).getAdapter().getItem(0);
        // The same post is also rendered through CirclePostListAdapter directly, through its
        // detail screen, and through the author's dynamic list in both modes, and each view must
        // show exactly one emoji span.
        assertEquals(1, emoji(new CirclePostListAdapter(after, Arrays.asList(written)).getView(0, null, null), R.id.cardlist_msg));
        assertEquals(1, emoji(openPost(written.getTid()).getWindow().getDecorView(), R.id.post_details_message));
        PersonalDynamicActivity dynamics = open(PersonalDynamicActivity.class, "uid", LoginChecker.getInstance().getUid());
        AdapterView<?> mine = list(dynamics, R.id.mine_list);
        TestApp.waitFor(() -> count(mine) > 0);
        assertEquals(1, emoji(mine.getAdapter().getView(0, null, mine), R.id.personal_dynamic_descript));
        // Tapping the "列表" label switches the dynamic list to its other row layout, which has its
        // own text view to check.
        TestApp.tap(dynamics.findViewById(android.R.id.content), "列表");
        assertEquals(1, emoji(mine.getAdapter().getView(0, null, mine), R.id.cardlist_icon_text));
    }

    @Test
    public void postingAsksToSignInAndAnEmptyPostIsRefused() {
        PostCardsListActivity circle = open(PostCardsListActivity.class, "fid", 1);
        circle.findViewById(R.id.post_cards_write).performClick();
        TestApp.idle(0);
        // Starting to write before signing in shows LoginDialog instead of opening PostActivity.
        assertTrue(circle.getFragmentManager().findFragmentByTag(LoginDialog.class.getName()) != null);
        TestApp.signIn("13600000001");
        PostActivity post = open(PostActivity.class, "fid", 1);
        TestApp.waitFor(() -> "情感树洞".equals(text(post, R.id.post_type)));
        post.findViewById(R.id.post_send).performClick();
        // An empty post is refused with a toast and the screen stays open.
        assertToast("内容不能为空");
        assertFalse(post.isFinishing());
    }

    @Test
    public void aPostIsPraisedOncePerUser() {
        TestApp.signIn("13600000001");
        PostCardsListActivity circle = open(PostCardsListActivity.class, "fid", 1);
        TestApp.waitFor(() -> count(list(circle, R.id.post_cards_list)) == 2);
        TextView praise = (TextView) list(circle, R.id.post_cards_list).getChildAt(0).findViewById(R.id.item_cardlist_praise_num);
        praise.performClick();
        // The first praise sets row 0's count to 1 at once.
        assertEquals("1", praise.getText().toString());
        praise.performClick();
        // The second praise is read without waiting, so the "already praised" toast is shown on
        // the click itself.
        assertEquals("您已经点过赞了", ShadowToast.getTextOfLatestToast());
        PostCardsListActivity again = open(PostCardsListActivity.class, "fid", 1);
        TestApp.waitFor(() -> count(list(again, R.id.post_cards_list)) == 2);
        // A freshly opened list still shows 1, so the praise was stored by the server rather than
        // only on the row.
        assertEquals("1", text(list(again, R.id.post_cards_list).getChildAt(0), R.id.item_cardlist_praise_num));
    }
}
