/*
 * Builds the personal center tab: it inflates the layout, wires the entry views to one click
 * dispatcher, and on each resume re-requests the album list and, when logged in, the user profile
 * through a CouponRequest. Results arrive in ProfileCallback, which stores them in fields
 * (profile, albumList, homeAlbumTotal) and posts a message. MyCenterHandler then calls
 * refreshProfile or refreshAlbum, so views are only updated from the handler. Login and logout
 * events and pull-to-refresh all lead back to refreshLoginState. Package-private fields are shared
 * with the small listener classes in this package.
 */
package com.eltalin.xys.controller.mainpage;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eltalin.xys.controller.base.BaseMainFragment;
import com.eltalin.xys.controller.base.BaseWebActivity;
import com.eltalin.xys.controller.login.LoginCheckPhoneActivity;
import com.eltalin.xys.controller.mall.GoodsCollectionActivity;
import com.eltalin.xys.controller.mall.MallCartActivity;
import com.eltalin.xys.controller.mall.MyMallMenuActivity;
import com.eltalin.xys.controller.mall.OrderListActivity;
import com.eltalin.xys.controller.mine.AboutUsActivity;
import com.eltalin.xys.controller.mine.AlbumActivity;
import com.eltalin.xys.controller.mine.AppRecommendationActivity;
import com.eltalin.xys.controller.mine.BadgeActivity;
import com.eltalin.xys.controller.mine.BlackListActivity;
import com.eltalin.xys.controller.mine.MyFansActivity;
import com.eltalin.xys.controller.mine.MyFollowActivity;
import com.eltalin.xys.controller.mine.MyMakeMoney;
import com.eltalin.xys.controller.mine.MyPrivacyProtectActivity;
import com.eltalin.xys.controller.mine.MyWallet;
import com.eltalin.xys.controller.mine.OnlineCustomerServiceActivity;
import com.eltalin.xys.controller.mine.PersonalDynamicActivity;
import com.eltalin.xys.controller.mine.PersonalInfoActivity;
import com.eltalin.xys.controller.mine.SystemSettingActivity;
import com.eltalin.xys.controller.voicer.VoipActivity;
import com.eltalin.xys.model.CouponRequest;
import com.eltalin.xys.model.callback.ResultCallback;
import com.eltalin.xys.model.entry.AlbumList;
import com.eltalin.xys.model.entry.AlbumListResult;
import com.eltalin.xys.model.entry.PersonalProfileResult;
import com.eltalin.xys.view.MyCenterPhotoView;
import com.eltalin.xys.handler.WeakHandler;
import com.eltalin.xys.manager.user.LoginChecker;
import com.eltalin.xys.manager.user.SettingsManager;
import com.eltalin.xys.manager.user.AccountManager;
import com.eltalin.xys.manager.PopupManager;
import com.eltalin.xys.util.ScreenUtil;
import com.eltalin.xys.util.ToastUtil;
import app.image.ApiClient;
import app.image.ImageLoader;
import com.xys.xys.R;

import java.util.ArrayList;
import java.util.List;

import org.litepal.util.LogUtil;

/**
 * 我的中心
 */
public class MyCenterFragment extends BaseMainFragment implements View.OnClickListener {

    /**
     * Message codes handled by MyCenterHandler; MSG_REFRESH is package-visible because
     * RefreshListener sends it.
     */
    private static final int MSG_PROFILE_LOADED = 1;
    static final int MSG_REFRESH = 2;
    private static final int MSG_ALBUM_LOADED = 3;

    private TextView msgCountView; // 消息个数

    private ImageView honorGoldenIcon;
    private ImageView honorNewIcon;
    private ImageView honorStarIcon;
    private ImageView honorLvIcon;
    private ImageView honorDiamondIcon;

    private ImageView avatarView;
    private TextView usernameView;

    private TextView fansCountView; // 我的圈子-粉丝个数
    private TextView fansNewCountView; // 我的圈子-粉丝新个数
    private TextView attentionCountView; // 我的圈子-关注个数
    private TextView dynamicsCountView; // 我的圈子-动态个数
    private TextView visitorCountView; // 我的圈子-访客个数
    private TextView visitorNewCountView; // 我的圈子-访客新个数

    private MyCenterPhotoView albumPhotoView; // 相册照片
    private TextView albumCountView; // 相册数目
    private TextView albumNoneView;
    private RelativeLayout earnLayout; // 赚U模块
    private View earnAreaContainer;
    private TextView privacyProtectView; // 隐私保护
    private TextView honorView; // 荣耀认证
    private TextView mainPageMineTip;

    /**
     * Last profile from a response with status 1; null until then, and read by refreshProfile and
     * by the avatar click.
     */
    private PersonalProfileResult.Profile profile;

    /**
     * One loader is reused for both profile and album requests, and its ProfileCallback writes
     * into this fragment's fields.
     */
    private CouponRequest profileLoader = new CouponRequest(new ProfileCallback());

    private View rootView;
    /**
     * Set in onCreateView and used by refreshProfile to pick the honor text colours.
     */
    private Resources resources;
    private ImageLoader imageLoader;

    /**
     * Package-visible so StopRefreshRunnable can stop the spinner.
     */
    SwipeRefreshLayout refreshLayout;

    /**
     * Twelve honor badge backgrounds, indexed by the star level minus one after refreshProfile
     * clamps that level to 1..12.
     */
    private int honorBackgrounds[] = {R.drawable.original_poster_one, R.drawable.original_poster_two, R.drawable.original_poster_three,
            R.drawable.original_poster_four, R.drawable.original_poster_five, R.drawable.original_poster_six, R.drawable.original_poster_seven,
            R.drawable.original_poster_eight, R.drawable.original_poster_nine, R.drawable.original_poster_ten, R.drawable.original_poster_eleven,
            R.drawable.original_poster_twelve};

    /**
     * Album thumbnails from the latest response. The same list object is handed to the photo view
     * and to the gallery, so it is cleared and refilled in place rather than replaced.
     */
    ArrayList<AlbumList> albumList;
    /**
     * Handler through which callback results reach the views; RefreshListener also posts to it.
     */
    WeakHandler<MyCenterFragment> handler;

    /**
     * Album total reported by the server, which can be larger than the number of items held in
     * albumList.
     */
    private int homeAlbumTotal;

    /**
     * Handler and album list are created here, before onCreateView, so they already exist when the
     * views and callbacks first use them.
     */
    public MyCenterFragment() {
        super();
        imageLoader = ImageLoader.getInstance();
        albumList = new ArrayList<>();
        handler = new MyCenterHandler(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup container, @android.support.annotation.Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_main_page4, container, false);
        initViews(rootView);
        // Only later profile refreshes need resources, so taking them after initViews is enough.
        resources = getActivity().getResources();
        return rootView;
    }

    private void initViews(View findRootView) {
        initRefresh(findRootView);
        earnAreaContainer = findRootView.findViewById(R.id.mine_mycenter_detail_earn_area);
        // Users whose type is the string "1" don't see the earn area; this is decided once, when
        // the views are built.
        if ("1".equals(LoginChecker.getInstance().getUserType())) {
            earnAreaContainer.setVisibility(View.GONE);
        } else {
            earnAreaContainer.setVisibility(View.VISIBLE);
        }
        findRootView.findViewById(R.id.mine_mycenter_login).setOnClickListener(this);
        findRootView.findViewById(R.id.allimgbtn).setOnClickListener(this);
        findRootView.findViewById(R.id.main_mine).setOnClickListener(this);
        honorView = (TextView) findRootView.findViewById(R.id.mine_honor);
        avatarView = (ImageView) findRootView.findViewById(R.id.personal_head_icon);
        usernameView = (TextView) findRootView.findViewById(R.id.username);
        // The message title gets its own tap-counting listener instead of the shared dispatcher.
        findRootView.findViewById(R.id.mine_mycenter_msg_title).setOnClickListener(new DebugEntryClickListener(this));
        honorGoldenIcon = (ImageView) findRootView.findViewById(R.id.mine_mycenter_honor_golden);
        honorNewIcon = (ImageView) findRootView.findViewById(R.id.mine_mycenter_honor_new);
        honorStarIcon = (ImageView) findRootView.findViewById(R.id.mine_mycenter_honor_star);
        honorLvIcon = (ImageView) findRootView.findViewById(R.id.mine_mycenter_honor_lv);
        honorDiamondIcon = (ImageView) findRootView.findViewById(R.id.mine_mycenter_honor_diamond);
        mainPageMineTip = (TextView) findRootView.findViewById(R.id.fragment_main_page_mine_tip);
        albumCountView = (TextView) findRootView.findViewById(R.id.mine_mycenter_album_count);
        albumPhotoView = (MyCenterPhotoView) findRootView.findViewById(R.id.mine_mycenter_album_imagesets);
        albumNoneView = (TextView) findRootView.findViewById(R.id.mine_mycenter_album_none);
        earnLayout = (RelativeLayout) findRootView.findViewById(R.id.mine_mycenter_detail_earn);
        attentionCountView = (TextView) findRootView.findViewById(R.id.mine_mycenter_circle_attention_count);
        fansCountView = (TextView) findRootView.findViewById(R.id.mine_mycenter_circle_fans_count);
        fansNewCountView = (TextView) findRootView.findViewById(R.id.mine_mycenter_circle_fans_new_count);
        dynamicsCountView = (TextView) findRootView.findViewById(R.id.mine_mycenter_circle_dynamics_count);
        visitorCountView = (TextView) findRootView.findViewById(R.id.mine_mycenter_circle_visitor_count);
        visitorNewCountView = (TextView) findRootView.findViewById(R.id.mine_mycenter_circle_visitor_new_count);
        msgCountView = (TextView) findRootView.findViewById(R.id.mine_mycenter_msg_count);
        msgCountView.setOnClickListener(this);
        findRootView.findViewById(R.id.mine_mycenter_msg_setting).setOnClickListener(this);
        findRootView.findViewById(R.id.mine_mycenter_circle_attention).setOnClickListener(this);
        findRootView.findViewById(R.id.mine_mycenter_circle_fans).setOnClickListener(this);
        findRootView.findViewById(R.id.mine_mycenter_circle_dynamics).setOnClickListener(this);
        findRootView.findViewById(R.id.mine_mycenter_circle_visitor).setOnClickListener(this);
        findRootView.findViewById(R.id.mine_mycenter_album_enter).setOnClickListener(this);
        findRootView.findViewById(R.id.mine_mycenter_mymall_bt).setOnClickListener(this);
        findRootView.findViewById(R.id.mine_mycenter_order_allorder).setOnClickListener(this);
        findRootView.findViewById(R.id.mine_mycenter_order_collection).setOnClickListener(this);
        findRootView.findViewById(R.id.mine_mycenter_order_cart).setOnClickListener(this);
        findRootView.findViewById(R.id.mine_mycenter_order_bonus).setOnClickListener(this);
        privacyProtectView = (TextView) findRootView.findViewById(R.id.mine_mycenter_detail_privacy_protect_enter);
        // Must run after privacyProtectView is looked up, since it writes to that view.
        refreshPrivacyStatus();
        earnLayout.setOnClickListener(this);
        findRootView.findViewById(R.id.mine_mycenter_detail_wallet).setOnClickListener(this);
        findRootView.findViewById(R.id.mine_mycenter_detail_privacy_protect).setOnClickListener(this);
        findRootView.findViewById(R.id.mine_mycenter_detail_blacklist).setOnClickListener(this);
        findRootView.findViewById(R.id.mine_mycenter_detail_achieve).setOnClickListener(this);
        findRootView.findViewById(R.id.mine_mycenter_detail_new_guide).setOnClickListener(this);
        findRootView.findViewById(R.id.mine_mycenter_detail_about).setOnClickListener(this);
        findRootView.findViewById(R.id.mine_mycenter_detail_online_service).setOnClickListener(this);
        findRootView.findViewById(R.id.mine_mycenter_detail_app_recommendation).setOnClickListener(this);
        findRootView.findViewById(R.id.mine_mycenter_detail_get_umoney).setOnClickListener(this);
    }

    /**
     * Shows the not-enabled text when AccountManager has no privacy setting and the enabled text
     * for any non-null setting. onResume runs it again so a change made on another screen shows
     * up.
     */
    private void refreshPrivacyStatus() {
        if (AccountManager.getInstance().getPrivacySetting() == null) {
            privacyProtectView.setText("未开启");
        } else {
            privacyProtectView.setText("已开启");
        }
    }

    /**
     * Called from the handler after an album response. The count label shows the server total, not
     * the list size: 5 thumbnails with a total of 23 show "(23)". An empty list always shows the
     * placeholder and "(0)".
     */
    private void refreshAlbum() {
        albumPhotoView.setPhotos(albumList, new AlbumClickListener(this));
        if (albumList.size() == 0) {
            albumNoneView.setVisibility(View.VISIBLE);
            albumPhotoView.setVisibility(View.GONE);
            albumCountView.setText("(0)");
        } else {
            albumNoneView.setVisibility(View.GONE);
            albumPhotoView.setVisibility(View.VISIBLE);
            albumCountView.setText("(" + homeAlbumTotal + ")");
        }
    }

    private void initRefresh(View findRootView) {
        // 下拉刷新
        refreshLayout = (SwipeRefreshLayout) findRootView.findViewById(R.id.main_mine_refresh_view);
        // Pull-to-refresh goes through RefreshListener, which posts MSG_REFRESH instead of calling
        // refreshLoginState directly.
        refreshLayout.setOnRefreshListener(new RefreshListener(this));
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
    }

    /**
     * Runs on resume, on login and logout events and on pull-to-refresh. The album list is
     * requested whatever the login state. The profile is requested only when logged in, and its
     * result reaches the views later through MSG_PROFILE_LOADED.
     */
    private void refreshLoginState() {
        profileLoader.requestAlbumList(1, 5);
        if (LoginChecker.getInstance().isLogin()) {
            rootView.findViewById(R.id.loginimgbtn).setVisibility(View.GONE); // 未登陆-登陆按钮
            rootView.findViewById(R.id.allimgbtn).setVisibility(View.VISIBLE); // 已登陆-昵称和荣誉根布局

            profileLoader.requestProfile();
        } else {
            rootView.findViewById(R.id.loginimgbtn).setVisibility(View.VISIBLE); // 未登陆-登陆按钮
            rootView.findViewById(R.id.allimgbtn).setVisibility(View.GONE); // 已登陆-昵称和荣誉根布局
            // When logged out, no profile request will overwrite these views, so the circle
            // counters are set to 0 here and the new-count badges emptied.
            fansCountView.setText("0");
            attentionCountView.setText("0");
            dynamicsCountView.setText("0");
            visitorCountView.setText("0");
            visitorNewCountView.setText("");
            fansNewCountView.setText("");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshLoginState();
        // 刷新隐私保护状态
        refreshPrivacyStatus();
    }

    @Override
    public void onClick(View v) {
        // Entries in this list need a login, and if checkLogin returns false the click is dropped
        // before the switch. Entries not listed, such as settings, login, about or the new-user
        // guide, open without the check.
        if ((v.getId() == R.id.mine_mycenter_circle_fans || v.getId() == R.id.mine_mycenter_circle_attention || v.getId() == R.id.mine_mycenter_circle_dynamics
                || v.getId() == R.id.mine_mycenter_order_allorder || v.getId() == R.id.mine_mycenter_album_enter || v.getId() == R.id.mine_mycenter_detail_wallet
                || v.getId() == R.id.mine_mycenter_order_bonus || v.getId() == R.id.mine_mycenter_detail_earn || v.getId() == R.id.mine_mycenter_order_cart
                || v.getId() == R.id.mine_mycenter_detail_blacklist || v.getId() == R.id.mine_mycenter_detail_achieve || v.getId() == R.id.mine_mycenter_mymall_bt
                || v.getId() == R.id.mine_mycenter_circle_visitor || v.getId() == R.id.mine_mycenter_detail_privacy_protect
                || v.getId() == R.id.mine_mycenter_order_collection || v.getId() == R.id.mine_mycenter_detail_get_umoney)
                && !LoginChecker.getInstance().checkLogin(getActivity())) {
            return;
        }
        switch (v.getId()) {
            // 外围
            case R.id.mine_mycenter_msg_setting: // 系统设置
                startActivity(new Intent(getActivity(), SystemSettingActivity.class));
                break;
            // 昵称 & 荣誉认证
            case R.id.mine_mycenter_login: // 直接点击登陆按钮来登陆
                LoginCheckPhoneActivity.startActivity(getActivity());
                break;
            case R.id.main_mine: // 语音功能
                VoipActivity.startActivity(this.getActivity());
                break;
            // 个人信息
            case R.id.allimgbtn: // 已登陆，并点击了头像
                // Falls back to star 0 when no profile has loaded yet.
                int starId = 0;
                if (profile != null) {
                    starId = profile.getStars();
                }
                PersonalInfoActivity.startActivity(getActivity(), starId);
                break;
            //我的相册
            case R.id.mine_mycenter_album_enter: //我的相册入口按钮
                startActivity(new Intent(getActivity(), AlbumActivity.class));
                break;
            // 我的圈子
            case R.id.mine_mycenter_circle_attention: // 我的关注
                MyFollowActivity.startActivity(getActivity(), LoginChecker.getInstance().getUid());
                break;
            case R.id.mine_mycenter_circle_fans: // 我的粉丝
                MyFansActivity.startActivity(getActivity(), LoginChecker.getInstance().getUid());
                break;
            case R.id.mine_mycenter_circle_dynamics: // 个人动态
                PersonalDynamicActivity.startActivity(getActivity(), LoginChecker.getInstance().getUid());
                break;
            case R.id.mine_mycenter_circle_visitor: // 我的访客
                // The page URL is the fixed address, then the signed query from ApiClient, then
                // the uid parameter; the U-money and coupon pages are built the same way.
                String url = "http://api.myapp.example/html/20160405/index.html";
                url += ApiClient.buildSignedQuery();
                url = url + "&uid=" + LoginChecker.getInstance().getUid();
                LogUtil.d("我的访客URL == " + url);
                BaseWebActivity.startActivity(getActivity(), url);
                break;
            // 账户明细
            case R.id.mine_mycenter_detail_earn: // 赚U
                MyMakeMoney.startActivity(getActivity());
                break;
            case R.id.mine_mycenter_detail_wallet: //  我的钱包
                MyWallet.startActivity(getActivity());
                break;
            case R.id.mine_mycenter_detail_privacy_protect: // 我的隐私保护
                startActivity(new Intent(getActivity(), MyPrivacyProtectActivity.class));
                break;
            case R.id.mine_mycenter_detail_blacklist: // 黑名单
                startActivity(new Intent(getActivity(), BlackListActivity.class));
                break;
            case R.id.mine_mycenter_detail_achieve: // 我的成就
                BadgeActivity.startActivity(getActivity());
                break;
            case R.id.mine_mycenter_detail_new_guide: // 新手引导
                BaseWebActivity.startActivity(getActivity(), "http://www.myapp.example/guide/");
                break;
            case R.id.mine_mycenter_detail_about: // 关于我们
                AboutUsActivity.startActivity(getActivity());
                break;
            case R.id.mine_mycenter_detail_online_service: // 在线客服
                startActivity(new Intent(getActivity(), OnlineCustomerServiceActivity.class));
                break;
            case R.id.mine_mycenter_detail_get_umoney: // 我的乐币
                String umoneyUrl = "http://api.myapp.example/html/20160424/html/getu.html";
                umoneyUrl = umoneyUrl + ApiClient.buildSignedQuery();
                umoneyUrl = umoneyUrl + "&uid=" + LoginChecker.getInstance().getUid();
                BaseWebActivity.startActivity(getActivity(), umoneyUrl);
                break;
            case R.id.mine_mycenter_detail_app_recommendation:
                startActivity(new Intent(getActivity(), AppRecommendationActivity.class));
                break;
            // 订单
            case R.id.mine_mycenter_mymall_bt:
                startActivity(new Intent(getActivity(), MyMallMenuActivity.class));
                break;
            case R.id.mine_mycenter_order_allorder:
                OrderListActivity.startActivity(getActivity());
                break;
            case R.id.mine_mycenter_order_collection:
                GoodsCollectionActivity.startActivity(getActivity());
                break;
            case R.id.mine_mycenter_order_cart:
                MallCartActivity.startActivity(getActivity());
                break;
            case R.id.mine_mycenter_order_bonus:
                String couponUrl = "http://api.myapp.example/html/20160504/html/coupon.html";
                couponUrl += ApiClient.buildSignedQuery();
                couponUrl = couponUrl + "&uid=" + LoginChecker.getInstance().getUid();
                LogUtil.d("优惠券URL == " + couponUrl);
                BaseWebActivity.startActivity(getActivity(), couponUrl);
                break;
        }
    }

    /**
     * Receives loader results. It only writes fields and posts handler messages, leaving all view
     * work to MyCenterHandler.
     */
    private class ProfileCallback extends ResultCallback {

        @Override
        public void onProfileLoaded(PersonalProfileResult profileResult) {
            super.onProfileLoaded(profileResult);
            // A null result is ignored. A status other than 1 shows the response content as a
            // toast, and profile keeps its earlier value.
            if (profileResult == null) {
                return;
            }
            if (profileResult.getStatus() == 1) {
                profile = profileResult.getData();
                // The message is posted only when data is present, so an empty success response
                // causes no refresh.
                if (profile != null) {
                    handler.sendEmptyMessage(MSG_PROFILE_LOADED);
                }
            } else {
                ToastUtil.show(profileResult.getContent());
            }
        }

        @Override
        public void onAlbumListLoaded(AlbumListResult albumListResult) {
            if (albumListResult != null) {
                // Any non-null response clears the list. On a status other than 1 it stays empty,
                // so refreshAlbum shows the placeholder and "(0)", and homeAlbumTotal keeps its
                // old value.
                albumList.clear();
                if (albumListResult.getStatus() == 1) {
                    homeAlbumTotal = albumListResult.getHomeAlbumTotal();
                    List<AlbumList> albums = albumListResult.getHomeAlbumInfo();
                    albumList.addAll(albums);
                }
                handler.sendEmptyMessage(MSG_ALBUM_LOADED);
            }
        }
    }

    /**
     * Fills the circle counters, avatar, tip visibility, honor badge, name, earn layout and the
     * five flag icons from profile; does nothing while profile is null.
     */
    private void refreshProfile() {
        if (profile != null) {
            // 我的圈子
            fansCountView.setText(ScreenUtil.formatCount(profile.getWeibofeng(), 1000));
            fansNewCountView.setText(profile.getWeibofengPoor());
            attentionCountView.setText(ScreenUtil.formatCount(profile.getWeiboguan(), 1000));
            dynamicsCountView.setText(ScreenUtil.formatCount(profile.getNotificationInfo(), 1000));
            visitorCountView.setText(ScreenUtil.formatCount(profile.getVisitorTotal(), 1000));
            visitorNewCountView.setText(profile.getVisitorPoor());
            // 基本信息
            imageLoader.loadImage(com.bumptech.glide.Glide.with(this), avatarView, profile.getAvatar());
            mainPageMineTip.setVisibility(TextUtils.isEmpty(profile.getTips()) ? View.GONE : View.VISIBLE);
            int stars = profile.getStars();
            // The raw star value is stored before clamping, so LoginChecker can receive values
            // outside 1..12.
            LoginChecker.getInstance().setStars(stars);
            // Clamps the level to the 1..12 range of honorBackgrounds: 15 becomes 12 (index 11),
            // and 0 or any negative becomes 1 (index 0).
            if (stars > 12) {
                stars = 12;
            }
            if (stars <= 0) {
                stars = 1;
            }
            honorView.setBackgroundResource(honorBackgrounds[stars - 1]);
            honorView.setText(profile.getHonor());
            // Levels 1, 2, 9 and 10 use color_global_2, and every other level uses color_global_8;
            // after clamping, each value falls into one of the two branches.
            if (stars == 1 || stars == 2 || stars == 9 || stars == 10) {
                honorView.setTextColor(resources.getColor(R.color.color_global_2));
            } else if ((stars >= 3 && stars <= 8) || stars == 11 || stars == 12) {
                honorView.setTextColor(resources.getColor(R.color.color_global_8));
            }
            honorView.setVisibility(View.VISIBLE);
            usernameView.setText(profile.getUsername().toString());
            // Only gender value 2 shows the earn layout; every other value hides it.
            if (profile.getGender() != 2) {
                earnLayout.setVisibility(View.GONE);
            } else {
                earnLayout.setVisibility(View.VISIBLE);
            }
            // 5个标志位
            setIconVisibility(profile.getIsGoodseiyuu(), honorGoldenIcon);
            setIconVisibility(profile.getNewUser(), honorNewIcon);
            setIconVisibility(profile.getVoiceLv(), honorStarIcon);
            setIconVisibility(profile.getUserLv(), honorLvIcon);
            setIconVisibility(profile.getHaoLv(), honorDiamondIcon);
        }
    }

    /**
     * Shows the icon only when the flag is exactly 1; 0, 2 or any other value hides it.
     */
    private void setIconVisibility(int iconVisibilityFlag, View homeIcon) {
        if (iconVisibilityFlag == 1) {
            homeIcon.setVisibility(View.VISIBLE);
        } else {
            homeIcon.setVisibility(View.GONE);
        }
    }

    // 当Fragment显示和隐藏的时候调用
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The daily-login popup needs the tab to become visible, the user to be logged in and
        // SettingsManager not to have recorded it yet. The flag is set right after showing, so
        // later visibility changes skip it.
        super.setUserVisibleHint(isVisibleToUser);
        // 已登录且尚未弹出过时才弹窗
        if (isVisibleToUser && !SettingsManager.getInstance().isPopupShown() && LoginChecker.getInstance().isLogin()) {
            PopupManager.getInstance().showPopup(getActivity(), PopupManager.POPUP_DAILY_LOGIN);
            SettingsManager.getInstance().setPopupShown(true);
        }
    }

    @Override
    public void onEventMainThread(Message message) {
        // Both login and logout events rerun refreshLoginState, so the header, the counters and
        // the requests follow the new state.
        if (message.what == LoginCheckPhoneActivity.EVENT_LOGIN) {
            refreshLoginState();
        } else if (message.what == LoginChecker.EVENT_LOGOUT) {
            refreshLoginState();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Shows a warning toast on every start when ApiClient.baseUrl differs from the fixed
        // server URL compared here.
        if (!ApiClient.baseUrl.equals("http://203.0.113.10:80/243/")) {
            ToastUtil.show("请注意：当前不在正式服");
        }
    }

    /**
     * Static nested class, so it keeps no implicit reference to the fragment; WeakHandler passes
     * the fragment in, and each message code maps to one refresh method.
     */
    private static class MyCenterHandler extends WeakHandler<MyCenterFragment> {

        public MyCenterHandler(MyCenterFragment fragment) {
            super(fragment);
        }

        @Override
        protected void onHandleMessage(MyCenterFragment fragment, Message msg) {
            // Message codes other than these three are ignored.
            switch (msg.what) {
                case MSG_PROFILE_LOADED:
                    fragment.refreshProfile();
                    break;
                case MSG_REFRESH:
                    fragment.refreshLoginState();
                    break;
                case MSG_ALBUM_LOADED:
                    fragment.refreshAlbum();
                    break;
            }
        }
    }
}
