/*
 * Robolectric tests for the "mine" tab of MainActivity: what it shows signed out and signed in,
 * where each entry leads, and the screens it opens. Sign-in state lives in LoginChecker and
 * SettingsManager and carries over between steps of a test. This is why openCenter works out,
 * before launching, whether the daily popup should appear. Dialogs are found through the fragment
 * manager by class-name tag. Most screen checks read the started-activity queue, which returns
 * each started intent only once and oldest first.
 */
package com.eltalin.xys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.eltalin.xys.controller.DebugActivity;
import com.eltalin.xys.controller.MainActivity;
import com.eltalin.xys.controller.base.BaseWebActivity;
import com.eltalin.xys.controller.dialog.DailyLoginDialog;
import com.eltalin.xys.controller.dialog.LoginDialog;
import com.eltalin.xys.controller.login.LoginCheckPhoneActivity;
import com.eltalin.xys.controller.mine.ImageGalleryActivity;
import com.eltalin.xys.controller.mine.PersonalInfoActivity;
import com.eltalin.xys.controller.mine.SystemSettingActivity;
import com.eltalin.xys.manager.user.LoginChecker;
import com.eltalin.xys.manager.user.SettingsManager;
import com.eltalin.xys.model.CouponRequest;
import com.eltalin.xys.model.callback.ResultCallback;
import com.eltalin.xys.scan.CaptureActivity;
import com.xys.xys.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

import app.image.ApiClient;

@RunWith(RobolectricTestRunner.class)
public class MyCenterTest {

    /**
     * Kept so tests can pause and resume the same activity and drive its onResume refresh.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    /**
     * Opens the main screen on its "我的" tab; signed in, waits for the profile and for the
     * popup of the first opening.
     */
    private View openCenter() {
        // Worked out before launch, because opening the tab while signed in may mark the popup as
        // shown and flip this flag.
        boolean popup = LoginChecker.getInstance().isLogin() && !SettingsManager.getInstance().isPopupShown();
        // setup() takes the activity through create, start and resume, so the tab can be clicked
        // at once.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        main.findViewById(R.id.main_tab_mine).performClick();
        // Runs the tasks posted by the tab click before anything is read.
        TestApp.idle(0);
        if (LoginChecker.getInstance().isLogin()) {
            // Signed in, the profile arrives asynchronously; a non-empty user name marks it as
            // loaded. The daily popup is awaited only when it is expected, so later openings do
            // not hang waiting for a dialog that never comes.
            TestApp.waitFor(() -> !text(R.id.username).isEmpty() && (!popup || dialog(DailyLoginDialog.class) != null));
        }
        return center();
    }

    private View center() {
        return main.findViewById(R.id.main_mine_refresh_view);
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private int shown(int id) {
        return main.findViewById(id).getVisibility();
    }

    private Intent started() {
        return shadowOf(main).getNextStartedActivity();
    }

    /** The shown dialog of the given class, or null. */
    private Dialog dialog(Class<? extends DialogFragment> type) {
        // Relies on dialogs being added with their class name as tag; a dialog added under any
        // other tag is reported as null.
        DialogFragment fragment = (DialogFragment) main.getFragmentManager().findFragmentByTag(type.getName());
        return fragment == null ? null : fragment.getDialog();
    }

    @Test
    public void signedOutAGatedTapAsksToSignInAndSignInFillsTheCenter() {
        openCenter();
        assertTrue(TestApp.texts(center()).contains("登录/注册"));
        TestApp.tap(center(), "我的钱包");
        // Gated entries start nothing when signed out and show the sign-in dialog instead.
        assertEquals(null, started());
        TestApp.tap(dialog(LoginDialog.class).getWindow().getDecorView(), "去登录");
        LoginCheckPhoneActivity login = TestApp.next(main);
        login.findViewById(R.id.login_submit).performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.login_phone)).setText("12345");
        ((EditText) login.findViewById(R.id.login_code)).setText("1234");
        login.findViewById(R.id.login_submit).performClick();
        TestApp.waitFor(() -> "手机号格式不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        ((EditText) login.findViewById(R.id.login_phone)).setText("13800000001");
        login.findViewById(R.id.login_submit).performClick();
        // Album count "(6)" is the last field the profile fills, so waiting on it together with
        // the name means the whole center is loaded.
        TestApp.waitFor(() -> "小雨".equals(text(R.id.username)) && "(6)".equals(text(R.id.mine_mycenter_album_count)));

        assertTrue(login.isFinishing());
        assertEquals(View.GONE, shown(R.id.loginimgbtn));
        // Order: fans, new fans, following, posts, visitors, new visitors. The "new" counts carry
        // a leading plus.
        assertEquals(Arrays.asList("4", "+3", "3", "3", "999", "+8"), Arrays.asList(
                text(R.id.mine_mycenter_circle_fans_count), text(R.id.mine_mycenter_circle_fans_new_count),
                text(R.id.mine_mycenter_circle_attention_count), text(R.id.mine_mycenter_circle_dynamics_count),
                text(R.id.mine_mycenter_circle_visitor_count), text(R.id.mine_mycenter_circle_visitor_new_count)));
        assertEquals("资深玩家", text(R.id.mine_honor));
        // The album count is 6 but the preview holds 5 images, so the preview is capped below the
        // full count.
        assertEquals(5, ((ViewGroup) main.findViewById(R.id.mine_mycenter_album_imagesets)).getChildCount());
        assertEquals(View.GONE, shown(R.id.mine_mycenter_album_none));
    }

    @Test
    public void profileShowsTheUsersHonourIconsAndEarnAreas() {
        TestApp.signIn("13800000001");
        openCenter();
        TextView honor = (TextView) main.findViewById(R.id.mine_honor);
        // The first user's honour uses the level-three badge and color_global_8. The second user
        // checked below gets the level-ten badge and color_global_2, so background and colour both
        // follow the user's honour.
        assertEquals(R.drawable.original_poster_three, shadowOf(honor.getBackground()).getCreatedFromResId());
        assertEquals(main.getResources().getColor(R.color.color_global_8), honor.getCurrentTextColor());
        assertEquals(Arrays.asList(View.VISIBLE, View.VISIBLE, View.GONE, View.VISIBLE, View.GONE),
                Arrays.asList(shown(R.id.mine_mycenter_honor_golden), shown(R.id.mine_mycenter_honor_star),
                        shown(R.id.mine_mycenter_honor_new), shown(R.id.mine_mycenter_honor_lv),
                        shown(R.id.mine_mycenter_honor_diamond)));
        assertEquals(View.VISIBLE, shown(R.id.fragment_main_page_mine_tip));
        assertEquals(View.VISIBLE, shown(R.id.mine_mycenter_detail_earn));
        assertEquals(View.VISIBLE, shown(R.id.mine_mycenter_detail_earn_area));

        // Signs out before signing the next user in, so nothing is kept from the first profile.
        LoginChecker.getInstance().logout();
        TestApp.signIn("13800000002");
        openCenter();
        honor = (TextView) main.findViewById(R.id.mine_honor);
        assertEquals(R.drawable.original_poster_ten, shadowOf(honor.getBackground()).getCreatedFromResId());
        assertEquals(main.getResources().getColor(R.color.color_global_2), honor.getCurrentTextColor());
        assertEquals(View.VISIBLE, shown(R.id.mine_mycenter_honor_new));
        assertEquals(View.GONE, shown(R.id.mine_mycenter_honor_star));
        assertEquals(View.GONE, shown(R.id.mine_mycenter_honor_golden));
        assertEquals(View.GONE, shown(R.id.fragment_main_page_mine_tip));
        assertEquals(View.GONE, shown(R.id.mine_mycenter_detail_earn_area));
    }

    @Test
    public void logOutEmptiesTheCenter() {
        TestApp.signIn("13800000001");
        openCenter();
        TestApp.tap(center(), "设置");
        Activity settings = TestApp.next(main);
        TestApp.tap(settings.getWindow().getDecorView(), "退出登录");
        // The album count falling to "(0)" marks the signed-out reset as done.
        TestApp.waitFor(() -> "(0)".equals(text(R.id.mine_mycenter_album_count)));

        assertTrue(settings.isFinishing());
        assertFalse(LoginChecker.getInstance().isLogin());
        assertEquals(View.VISIBLE, shown(R.id.loginimgbtn));
        assertEquals(View.GONE, shown(R.id.allimgbtn));
        // After logout the totals read 0 and the "new" counts are blank, not "+0".
        assertEquals(Arrays.asList("0", "", "0", "0", "0", ""), Arrays.asList(text(R.id.mine_mycenter_circle_fans_count),
                text(R.id.mine_mycenter_circle_fans_new_count), text(R.id.mine_mycenter_circle_attention_count),
                text(R.id.mine_mycenter_circle_dynamics_count), text(R.id.mine_mycenter_circle_visitor_count),
                text(R.id.mine_mycenter_circle_visitor_new_count)));
        assertEquals(View.VISIBLE, shown(R.id.mine_mycenter_album_none));
        // A fresh settings screen opened while signed out hides the logout entry.
        assertEquals(View.GONE, TestApp.launch(SystemSettingActivity.class, null)
                .findViewById(R.id.setting_logout).getVisibility());
    }

    @Test
    public void eachTapTargetOpensItsScreen() {
        TestApp.signIn("13800000001");
        openCenter();
        // Each pair is a label tapped in the center and the class name under
        // com.eltalin.xys.controller that the tap must start. Every tap is read straight from the
        // queue, so each one must start exactly one screen.
        String[][] targets = {{"设置", "mine.SystemSettingActivity"}, {"语音", "voicer.VoipActivity"},
                {"小雨", "mine.PersonalInfoActivity"}, {"我的相册", "mine.AlbumActivity"}, {"关注", "mine.MyFollowActivity"},
                {"粉丝", "mine.MyFansActivity"}, {"动态", "mine.PersonalDynamicActivity"}, {"赚U", "mine.MyMakeMoney"},
                {"我的钱包", "mine.MyWallet"}, {"隐私保护", "mine.MyPrivacyProtectActivity"},
                {"黑名单", "mine.BlackListActivity"}, {"我的成就", "mine.BadgeActivity"}, {"关于我们", "mine.AboutUsActivity"},
                {"在线客服", "mine.OnlineCustomerServiceActivity"}, {"应用推荐", "mine.AppRecommendationActivity"},
                {"我的商城", "mall.MyMallMenuActivity"}, {"全部订单", "mall.OrderListActivity"},
                {"我的收藏", "mall.GoodsCollectionActivity"}, {"购物车", "mall.MallCartActivity"}};
        for (String[] target : targets) {
            TestApp.tap(center(), target[0]);
            Intent intent = started();
            // The label is passed as the assertion message, so a failure names the entry that went
            // wrong.
            assertEquals(target[0], "com.eltalin.xys.controller." + target[1], intent.getComponent().getClassName());
            // Only the profile entry carries an extra: the user's star level, 3 here.
            if (target[0].equals("小雨")) {
                assertEquals(3, intent.getIntExtra("stars", 0));
            }
        }
        // Signed pages get the session token and user id appended as a query string. The guide
        // page gets neither.
        String signed = "?token=" + LoginChecker.getInstance().getToken() + "&uid=10001";
        String[][] pages = {{"访客", "http://api.myapp.example/html/20160405/index.html" + signed},
                {"新手引导", "http://www.myapp.example/guide/"},
                {"我的乐币", "http://api.myapp.example/html/20160424/html/getu.html" + signed},
                {"优惠券", "http://api.myapp.example/html/20160504/html/coupon.html" + signed}};
        for (String[] page : pages) {
            TestApp.tap(center(), page[0]);
            Intent intent = started();
            assertEquals(BaseWebActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(page[1], intent.getStringExtra("url"));
        }
    }

    @Test
    public void myMallMenuOpensTheMallScreens() {
        TestApp.signIn("13800000001");
        openCenter();
        TestApp.tap(center(), "我的商城");
        Activity menu = TestApp.next(main);
        ListView list = (ListView) menu.findViewById(R.id.my_mall_menu_list);
        String[] screens = {"OrderListActivity", "MallCartActivity", "GoodsCollectionActivity",
                "AddressReceiveManageActivity", "InputCouponCodeActivity", "ExchangeCodeActivity", "MallVipActivity"};
        // Menu positions 0 to 6 map to the screens in this order, so reordering the menu breaks
        // this loop.
        for (int i = 0; i < screens.length; i++) {
            TestApp.clickItem(list, i);
            assertEquals("com.eltalin.xys.controller.mall." + screens[i],
                    shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void albumAndProfilePhotosOpenTheGallery() {
        TestApp.signIn("13800000001");
        openCenter();
        ViewGroup preview = (ViewGroup) main.findViewById(R.id.mine_mycenter_album_imagesets);
        // The preview fills after the profile, so its five children are awaited separately.
        TestApp.waitFor(() -> preview.getChildCount() == 5);
        // Each preview image is tagged with its full image URL, built on ApiClient.baseUrl, so the
        // third photo can be found by tag.
        preview.findViewWithTag(
                ApiClient.baseUrl + "img/photo3.png").performClick();
        ImageGalleryActivity gallery = TestApp.next(main);
        TextView index = (TextView) gallery.findViewById(R.id.gallery_index);
        // The gallery opens at the tapped image, shown as position/total: the third of five is
        // "3/5".
        assertEquals("3/5", index.getText().toString());
        gallery.findViewById(R.id.gallery_image).performClick();
        // Tapping the image moves on by one.
        assertEquals("4/5", index.getText().toString());

        TestApp.tap(center(), "小雨");
        PersonalInfoActivity info = TestApp.next(main);
        GridView photos = (GridView) info.findViewById(R.id.info_photos);
        TestApp.waitFor(() -> photos.getAdapter() != null);
        assertTrue(TestApp.texts(info.getWindow().getDecorView()).containsAll(Arrays.asList("小雨", "资深玩家", "3星")));
        // The profile screen lists all six photos, not the five-image preview. The last grid cell
        // (index 5) opens the gallery at "6/6".
        assertEquals(6, photos.getAdapter().getCount());
        photos.getAdapter().getView(5, null, photos).findViewById(R.id.lordpersoninfo_image1).performClick();
        gallery = TestApp.next(info);
        assertEquals("6/6", ((TextView) gallery.findViewById(R.id.gallery_index)).getText().toString());
    }

    @Test
    public void privacyTurnsOnAndOffAndTheLabelFollows() {
        TestApp.signIn("13800000001");
        openCenter();
        assertEquals("未开启", text(R.id.mine_mycenter_detail_privacy_protect_enter));
        TestApp.tap(center(), "隐私保护");
        Activity privacy = TestApp.next(main);
        CheckBox protect = (CheckBox) privacy.findViewById(R.id.privacy_protect_switch);
        protect.performClick();
        // The center updates the label only when main resumes, so each toggle is followed by pause
        // and resume.
        controller.pause().resume();
        assertEquals("已开启", text(R.id.mine_mycenter_detail_privacy_protect_enter));
        protect.performClick();
        controller.pause().resume();
        assertEquals("未开启", text(R.id.mine_mycenter_detail_privacy_protect_enter));
    }

    @Test
    public void hiddenDebugEntrySwitchesTheServer() {
        // Captures baseUrl before any switch so it can be compared with what the debug screen
        // shows and restored.
        String standIn = ApiClient.baseUrl;
        openCenter();
        // Opening the tab on a base URL other than the release one warns with a toast.
        assertTrue(ShadowToast.showedToast("请注意：当前不在正式服"));
        View title = main.findViewById(R.id.mine_mycenter_msg_title);
        // Eight taps on the title do nothing; the ninth opens the debug screen.
        for (int i = 0; i < 8; i++) {
            title.performClick();
        }
        assertEquals(null, started());
        title.performClick();
        DebugActivity debug = TestApp.next(main);
        TextView current = (TextView) debug.findViewById(R.id.debug_current);
        assertEquals(standIn, current.getText().toString());
        debug.findViewById(R.id.debug_release).performClick();
        // Choosing release changes ApiClient.baseUrl itself, a static that other tests also read,
        // and the screen's label follows.
        assertEquals(ApiClient.RELEASE_URL, ApiClient.baseUrl);
        assertEquals(ApiClient.RELEASE_URL, current.getText().toString());
        debug.findViewById(R.id.debug_test).performClick();
        // Choosing the test server puts back the value captured at the start.
        assertEquals(standIn, ApiClient.baseUrl);
    }

    @Test
    public void pullToRefreshLoadsTheProfileAgain() {
        TestApp.signIn("13800000001");
        openCenter();
        // Sends a follow request through the API, so the following count moves from 3 to 4 only
        // once the profile is fetched again.
        new CouponRequest(new ResultCallback()).follow(20003);
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) center();
        refresh.setRefreshing(true);
        // As on the mall tab, setRefreshing alone fires no listener, so the private one is read by
        // reflection and called.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(refresh, "mListener").onRefresh();
        TestApp.waitFor(() -> "4".equals(text(R.id.mine_mycenter_circle_attention_count))
                && "(6)".equals(text(R.id.mine_mycenter_album_count)));
        // The spinner must be off once the reload is done; the extra second allows for a late
        // callback.
        TestApp.idle(1000);
        assertFalse(refresh.isRefreshing());
    }

    @Test
    public void dailyLoginPopupShowsOnceToEachUser() {
        TestApp.signIn("13800000001");
        openCenter();
        View popup = dialog(DailyLoginDialog.class).findViewById(R.id.dialog_daily_login_progress);
        // The popup shows a +5 reward and 45 of 100 points, and its progress bar is at 45.
        assertTrue(TestApp.texts(popup.getRootView()).containsAll(Arrays.asList("+5", "45", "/100")));
        assertEquals(45, ((ProgressBar) popup).getProgress());
        // Tapping the title dismisses the popup.
        TestApp.tap(popup.getRootView(), "每日登录奖励");
        assertEquals(null, dialog(DailyLoginDialog.class));
        main.findViewById(R.id.main_tab_mall).performClick();
        // Neither switching tabs nor reopening the screen shows it again for the same user.
        main.findViewById(R.id.main_tab_mine).performClick();
        TestApp.idle(500);
        assertEquals(null, dialog(DailyLoginDialog.class));
        openCenter();
        TestApp.idle(500);
        assertEquals(null, dialog(DailyLoginDialog.class));
        // A second user signs in over the first without logging out, and gets the popup on their
        // first opening.
        TestApp.signIn("13912345678");
        openCenter();
        assertTrue(dialog(DailyLoginDialog.class) != null);
    }

    @Test
    public void scannerExplainsTheCameraBeforeAskingForIt() {
        // The scanner shows an explanation dialog before any permission request.
        CaptureActivity scan = TestApp.launch(CaptureActivity.class, null);
        View notice = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(TestApp.texts(notice).contains("扫一扫需要使用相机拍摄二维码"));
        TestApp.tap(notice, "允许使用相机");
        // Confirming the dialog requests the camera permission alone.
        assertEquals(Arrays.asList(android.Manifest.permission.CAMERA),
                Arrays.asList(shadowOf(scan).getLastRequestedPermission().requestedPermissions));
    }
}
