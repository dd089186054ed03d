/*
 * Builds the mall home tab: a fragment that inflates one scrolling page of sections (categories,
 * banner carousel, hot themes, daily items, gender groups, show grid, guess-you-like, ads,
 * buy-limit countdown, rotating scroll text) and fills them from ShopApi. loadAllData empties the
 * shared lists and fires every request at once. Each MallDataCallback method checks its result,
 * appends to a list an adapter already holds or stores a single result, then posts a what-code to
 * MallMessageHandler, which does the view work for that section. Clicks go through onClick and
 * onLinkClick, which turn a link type and string into a details, category or web screen.
 */
package com.eltalin.xys.controller.mainpage;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.eltalin.xys.controller.base.BaseMainFragment;
import com.eltalin.xys.controller.base.BaseWebActivity;
import com.eltalin.xys.controller.mall.BoboShowActivity;
import com.eltalin.xys.controller.mall.ClassifiSearchActivity;
import com.eltalin.xys.controller.mall.GoodsCategoryListActivity;
import com.eltalin.xys.controller.mall.MallCartActivity;
import com.eltalin.xys.controller.mall.MallDetailsActivity;
import com.eltalin.xys.controller.mall.MallSearchHistoryActivity;
import com.eltalin.xys.model.entry.Banner;
import com.eltalin.xys.model.entry.BoboShowResult;
import com.eltalin.xys.model.entry.CartItemResult;
import com.eltalin.xys.model.entry.CircleBannerResult;
import com.eltalin.xys.model.entry.GoodsListResult;
import com.eltalin.xys.model.entry.MainMallBuyLimitResult;
import com.eltalin.xys.model.entry.MainMallCategoryResult;
import com.eltalin.xys.model.entry.MainMallCheapGoodsResult;
import com.eltalin.xys.model.entry.MainMallFireFallResult;
import com.eltalin.xys.model.entry.MainMallGenderGoodsResult;
import com.eltalin.xys.model.entry.MainMallHotThemeResult;
import com.eltalin.xys.model.entry.MainMallTopAdvertiseResult;
import com.eltalin.xys.model.entry.TodayCheapScrollTextResult;
import com.eltalin.xys.scan.CaptureActivity;
import com.eltalin.xys.view.AutoTextView;
import com.eltalin.xys.view.bannerview.CircleFlowIndicator;
import com.eltalin.xys.view.bannerview.ViewFlow;
import com.tencent.open.utils.Util;
import com.xys.xys.R;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.litepal.util.LogUtil;

import app.image.ImageLoader;
import com.eltalin.xys.adapter.BannerAdapter;
import com.eltalin.xys.adapter.GoodsClassifyAdapter;
import com.eltalin.xys.adapter.GoodsListAdapter;
import com.eltalin.xys.adapter.mall.BoboShowAdapter;
import com.eltalin.xys.adapter.mall.MallCategoryAdapter;
import com.eltalin.xys.adapter.mall.MallFireFallAdapter;
import com.eltalin.xys.adapter.mall.MallHotThemeAdapter;
import com.eltalin.xys.manager.user.LoginChecker;
import com.eltalin.xys.util.ScreenUtil;
import com.eltalin.xys.util.ToastUtil;
import com.eltalin.xys.handler.WeakHandler;
import com.eltalin.xys.model.ShopApi;
import com.eltalin.xys.model.callback.CommentResultCallback;

/**
 * The fragment is its own click listener, so every view wired with setOnClickListener(this) in
 * initViews lands in the one switch in onClick, keyed by view id.
 */
public class MallMainFragment extends BaseMainFragment implements View.OnClickListener {
    /**
     * What-codes for MallMessageHandler. Each data callback posts one after updating its field,
     * and the handler maps it to the refresh for that section. MSG_SCROLL_TICK is the only one
     * that posts itself again.
     */
    static final int MSG_NONE = 0, MSG_CATEGORY_LOADED = 1, MSG_BANNER_LOADED = 2, MSG_FIREFALL_LOADED = 3,
            MSG_GENDER_LOADED = 4, MSG_HOTTHEME_LOADED = 5, MSG_CHEAP_LOADED = 6
            , MSG_BOBO_LOADED = 7, MSG_BUYLIMIT_LOADED = 8, MSG_GOODS_LOADED = 9, MSG_SCROLL_TICK = 16,
            MSG_SCROLL_TEXT_LOADED = 17, MSG_TOP_AD_LOADED = 18, MSG_BOTTOM_AD_LOADED = 19,
            MSG_RELOAD_ALL = 21, MSG_CART_COUNT_LOADED = 22;
    /**
     * REQUEST_SCAN is the code given to startActivityForResult for the scanner; onActivityResult
     * matches it to read the scanned text.
     */
    private static final int REQUEST_SCAN = 1, REQUEST_BANNER_RELOAD = 2;
    private GridView categoryGridView, hotThemeGridView, boboShowGridView, guessLikeGridView;
    private ListView fireFallListView, goodsClassifyListView;
    private MallCategoryAdapter categoryAdapter;
    private MallHotThemeAdapter hotThemeAdapter;
    private MallFireFallAdapter fireFallAdapter;
    private GoodsClassifyAdapter goodsClassifyAdapter;
    private BoboShowAdapter boboShowAdapter;
    private GoodsListAdapter guessLikeAdapter;
    private ViewFlow bannerFlow;
    private ImageView topAdvertiseImage, bottomAdvertiseImage, buyLimitImage, buyLimitRightImage1,
            buyLimitRightImage2;
    /**
     * The five daily-cheap image views in slot order. Index i pairs with cheapGoods.get(i) in both
     * refreshCheapImages and onCheapImageClick.
     */
    private List<ImageView> cheapImages = new ArrayList<>();
    SwipeRefreshLayout refreshLayout;
    private TextView buyLimitContentView, shoppingCartView;
    TextView buyLimitHourView, buyLimitMinuteView, buyLimitSecondsView;
    private CircleFlowIndicator bannerIndicator;
    private View bottomAdvertiseArea;
    private AutoTextView cheapScrollText;
    private ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * Built once per fragment instance with a MallDataCallback, so every request sent through it
     * reports back to that callback.
     */
    private ShopApi shopApi;
    /**
     * Current buy-limit countdown, or null before the first rush arrives. It is replaced on each
     * load and cancelled in onDestroyView.
     */
    private CountDownTimer buyLimitTimer;
    /**
     * These lists are handed to the adapters in initViews and are never reassigned. Callbacks fill
     * them in place with addAll and loadAllData empties them with clear, so a notify is enough to
     * redraw.
     */
    List<MainMallCategoryResult.MainMallCategory> categories = new ArrayList<>();
    private List<Banner> banners = new ArrayList<>();
    List<MainMallFireFallResult.MainMallFireFall> fireFalls = new ArrayList<>();
    List<MainMallGenderGoodsResult.MainMallGenderGoods> genderGoods = new ArrayList<>();
    List<MainMallHotThemeResult.MainMallHotTheme> hotThemes = new ArrayList<>();
    List<BoboShowResult.BoboShow> boboShows = new ArrayList<>();
    private List<MainMallCheapGoodsResult.MainMallCheapGoods> cheapGoods = new ArrayList<>();
    List<GoodsListResult.Goods> goodsList = new ArrayList<>();
    private List<TodayCheapScrollTextResult.TodayCheapScrollText> todayCheapTexts = new ArrayList<>();
    /**
     * Single results rather than lists. Each load overwrites them, and a null here makes the
     * matching refresh and click branches skip or hide their views.
     */
    private MainMallBuyLimitResult buyLimitResult;
    private MainMallTopAdvertiseResult.MainMallTopAdvertise topAdvertise, bottomAdvertise;
    /**
     * MallMessageHandler is a static nested class, so it gets this fragment passed into
     * onHandleMessage instead of holding an implicit outer reference.
     */
    MallMessageHandler handler = new MallMessageHandler(this);
    /**
     * Last count from the cart request. Only whether it is above zero is used, to choose between
     * the two cart drawables.
     */
    private int cartCount;
    /**
     * True between onResume and onPause, and while the tab hint says visible. The scroll tick
     * reads it to stop rotating while the page can't be seen.
     */
    private boolean visibleToUser;

    public MallMainFragment() {
        // The API and its callback are made in the constructor, so they exist before onCreateView
        // calls loadAllData.
        shopApi = new ShopApi(new MallDataCallback());
    }
    @Override
    public
    @android.support.annotation.Nullable
    View onCreateView(LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup container,
                      @android.support.annotation.Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_page1, container, false);
        // initViews must run before loadAllData. loadAllData notifies adapters that initViews
        // creates, and the messages the callbacks post lead to handler code that reads the view
        // fields.
        initViews(view);
        initRefresh();
        loadAllData();
        return view;
    }

    private void initViews(View view) {
        // 分类列表
        categoryGridView = (GridView) view.findViewById(R.id.mall_classifi_list);
        categoryAdapter = new MallCategoryAdapter(getActivity(), categories);
        categoryGridView.setAdapter(categoryAdapter);
        categoryGridView.setOnItemClickListener(new MallCategoryClickListener(this));
        // 热门主题
        hotThemeGridView = (GridView) view.findViewById(R.id.mall_hot_classifi_list);
        hotThemeAdapter = new MallHotThemeAdapter(getActivity(), hotThemes);
        hotThemeGridView.setAdapter(hotThemeAdapter);
        hotThemeGridView.setOnItemClickListener(new HotThemeClickListener(this));
        // 每日上货
        fireFallListView = (ListView) view.findViewById(R.id.mall_firefall_goods_list);
        fireFallAdapter = new MallFireFallAdapter(getActivity(), fireFalls);
        fireFallListView.setAdapter(fireFallAdapter);
        fireFallListView.setOnItemClickListener(new FireFallClickListener(this));
        // 按性别列出商品
        goodsClassifyListView = (ListView) view.findViewById(R.id.mall_classifi_goods_list);
        goodsClassifyAdapter = new GoodsClassifyAdapter(getActivity(), genderGoods);
        goodsClassifyListView.setAdapter(goodsClassifyAdapter);
        goodsClassifyAdapter.setListener(new MallGoodsEventHandler(this));
        // 播播秀
        boboShowGridView = (GridView) view.findViewById(R.id.mall_boboshow_list);
        boboShowAdapter = new BoboShowAdapter(getActivity(), boboShows);
        boboShowGridView.setAdapter(boboShowAdapter);
        boboShowGridView.setOnItemClickListener(new BoboShowClickListener(this));
        boboShowAdapter.setOnBoboPlayListener(new BoboPlayListener(this));
        // 猜你喜欢
        guessLikeGridView = (GridView) view.findViewById(R.id.mall_guess_youlick_list);
        guessLikeAdapter = new GoodsListAdapter(getActivity(), goodsList);
        guessLikeGridView.setAdapter(guessLikeAdapter);
        guessLikeGridView.setOnItemClickListener(new GoodsClickListener(this));
        // 顶部图片轮播
        bannerFlow = (ViewFlow) view.findViewById(R.id.mall_autoflip_banner_view);
        bannerIndicator = (CircleFlowIndicator) view.findViewById(R.id.mall_autoflip_viewflowindic);
        // 扫描二维码图标
        view.findViewById(R.id.mall_qr_code_icon).setOnClickListener(this);
        //搜索栏
        view.findViewById(R.id.main_page_classifi_search_bt).setOnClickListener(this);
        // 每日疯抢; a view made again replaces the images of the view before
        cheapImages.clear();
        // The order of these adds sets the slot index: image1 is slot 0 through image5 as slot 4,
        // matching the indexes passed in onClick.
        cheapImages.add((ImageView) view.findViewById(R.id.main_page_cheap_image1));
        cheapImages.add((ImageView) view.findViewById(R.id.main_page_cheap_image2));
        cheapImages.add((ImageView) view.findViewById(R.id.main_page_cheap_image3));
        cheapImages.add((ImageView) view.findViewById(R.id.main_page_cheap_image4));
        cheapImages.add((ImageView) view.findViewById(R.id.main_page_cheap_image5));
        for (int i = 0; i < cheapImages.size(); i++) {
            cheapImages.get(i).setOnClickListener(this);
        }
        // 抢购限时
        buyLimitContentView = (TextView) view.findViewById(R.id.main_page_buylimit_content);
        buyLimitHourView = (TextView) view.findViewById(R.id.main_page_buylimit_hour);
        buyLimitMinuteView = (TextView) view.findViewById(R.id.main_page_buylimit_minu);
        buyLimitSecondsView = (TextView) view.findViewById(R.id.main_page_buylimit_seconds);
        buyLimitImage = (ImageView) view.findViewById(R.id.main_page_buylimit_image1);
        buyLimitRightImage1 = (ImageView) view.findViewById(R.id.main_page_buylimit_right_image1);
        buyLimitRightImage2 = (ImageView) view.findViewById(R.id.main_page_buylimit_right_image2);
        buyLimitImage.setOnClickListener(this);
        buyLimitRightImage1.setOnClickListener(this);
        buyLimitRightImage2.setOnClickListener(this);
        // 底部广告栏
        bottomAdvertiseArea = view.findViewById(R.id.mall_bottom_advertise_area);
        bottomAdvertiseImage = (ImageView) view.findViewById(R.id.mall_bottom_advertise_image);
        bottomAdvertiseImage.setOnClickListener(this);

        cheapScrollText = (AutoTextView) view.findViewById(R.id.main_mall_auto_textview);
        // The tag holds how many ticks have run so far. -1 means no text has been shown yet, so
        // the first tick moves it to 0, and onClick ignores taps until then.
        cheapScrollText.setTag(-1);
        cheapScrollText.setOnClickListener(this);

        topAdvertiseImage = (ImageView) view.findViewById(R.id.main_mall_top_advertise_image);
        topAdvertiseImage.setOnClickListener(this);
        view.findViewById(R.id.mall_bottom_advertise_close_bt).setOnClickListener(this);
        view.findViewById(R.id.main_mall_search_button).setOnClickListener(this);
        view.findViewById(R.id.main_mall_boboshow_more_bt).setOnClickListener(this);
        view.findViewById(R.id.main_mall_firefall_more_bt).setOnClickListener(this);

        shoppingCartView = (TextView) view.findViewById(R.id.mall_shopping_cart);
        shoppingCartView.setOnClickListener(this);

        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.main_mall_refresh_view);
    }

    public void initRefresh() {

        // Pull-to-refresh is handled by MallRefreshListener, which is given this fragment. The
        // handler runs loadAllData again when it gets MSG_RELOAD_ALL.
        refreshLayout.setOnRefreshListener(new MallRefreshListener(this));

        // 设置下拉进度条的颜色
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
    }

    /**
     * Removing any pending tick before posting keeps only one tick queued. Calling this twice, say
     * on a text load right after onResume, therefore doesn't make the text rotate twice as fast.
     * The first tick comes 3000 ms later.
     */
    private void startScrollTimer() {
        handler.removeMessages(MSG_SCROLL_TICK);
        handler.sendEmptyMessageDelayed(MSG_SCROLL_TICK, 3000);
    }

    /**
     * A missing top ad hides the image. Otherwise the image is made visible again, because an
     * earlier load may have hidden it.
     */
    private void refreshTopAdvertise() {
        if (topAdvertise == null) {
            topAdvertiseImage.setVisibility(View.GONE);
        } else {
            topAdvertiseImage.setVisibility(View.VISIBLE);
            imageLoader.loadImage(Glide.with(this), topAdvertiseImage, topAdvertise.getPic());
        }
    }

    /**
     * With no bottom ad, the image keeps what it had and the area stays visible; only the close
     * button hides bottomAdvertiseArea. HIGH priority asks Glide to load it ahead of the
     * LOW-priority cheap images.
     */
    private void refreshBottomAdvertise() {
        if (bottomAdvertise != null) {
            imageLoader.loadImage(Glide.with(this), bottomAdvertiseImage, bottomAdvertise.getPic(),
                    com.bumptech.glide.Priority.HIGH);
        }
    }

    private void refreshCheapImages() {
        if (cheapGoods != null) {
            // Takes the smaller of the two sizes so neither list is overrun. With 5 views and 3
            // goods, count is 3: slots 0 to 2 load and slots 3 and 4 stay unchanged.
            int count = cheapImages.size() > cheapGoods.size() ? cheapGoods.size() : cheapImages.size();
            for (int i = 0; i < count; i++) {
                MainMallCheapGoodsResult.MainMallCheapGoods cheap = cheapGoods.get(i);
                if (cheap != null) {
                    imageLoader.loadImage(Glide.with(this), cheapImages.get(i)
                            , cheap.getPic(), com.bumptech.glide.Priority.LOW);
                }
            }
        }
    }

    private void refreshCartIcon() {
        // Zero or a negative count shows the plain cart drawable; any positive count swaps in
        // mall_shopping_cart1. Either one is drawn above the text.
        if (cartCount <= 0) {
            shoppingCartView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.mall_shopping_cart, 0, 0);
        } else {
            shoppingCartView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.mall_shopping_cart1, 0, 0);
        }
    }

    /**
     * Each of the three parts may be null on its own, and a missing part leaves its views as they
     * were.
     */
    private void refreshBuyLimit() {
        if (buyLimitResult != null) {
            MainMallBuyLimitResult.MainMallBuyLimit buyLimit = buyLimitResult.getRush();
            MainMallBuyLimitResult.MainMallBuyLimitOther newProduct = buyLimitResult.getNewProduct();
            MainMallBuyLimitResult.MainMallBuyLimitOther youMayLike = buyLimitResult.getYouMayLike();
            if (buyLimit != null) {
                buyLimitContentView.setText(buyLimit.getContent());
                imageLoader.loadImage(Glide.with(this)
                        , buyLimitImage, buyLimit.getPic());
            }
            if (newProduct != null) {
                imageLoader.loadImage(Glide.with(this)
                        , buyLimitRightImage1, newProduct.getPic());
            }
            if (youMayLike != null) {
                imageLoader.loadImage(Glide.with(this)
                        , buyLimitRightImage2, youMayLike.getPic());
            }

            // The old countdown is cancelled first, so a reload doesn't leave two timers writing
            // to the same hour, minute and second views. If the new result has no rush, the old
            // timer stays cancelled and no new one starts.
            if (buyLimitTimer != null) {
                buyLimitTimer.cancel();
            }
            if (buyLimit != null) {
                // getLeftTime counts seconds. Multiplying by 1000L gives milliseconds in long
                // arithmetic: 3600 s becomes 3,600,000 ms, with a tick every 1000 ms.
                buyLimitTimer = new CountdownTimer(this, buyLimit.getLeftTime() * 1000L, 1000L).start();
            }
        }
    }

    /**
     * Every callback appends with addAll, so the lists are emptied first; otherwise a reload would
     * show each entry twice. Only the fire-fall and gender adapters are notified here. The others
     * are notified when their own data arrives.
     */
    private void loadAllData() {
        // 清空数据
        categories.clear();
        banners.clear();
        fireFalls.clear();
        genderGoods.clear();
        hotThemes.clear();
        boboShows.clear();
        cheapGoods.clear();
        goodsList.clear();
        todayCheapTexts.clear();
        fireFallAdapter.notifyDataSetChanged();
        goodsClassifyAdapter.notifyDataSetChanged();
        // The requests go out together, and their answers may come back in any order. Image sizes
        // are passed as fractions of the screen width: on a 1080-pixel screen getCatGoodsList gets
        // 360, getHotCatList 270 and getYouMayAlsoLike 540.
        shopApi.getCircleBanner(ScreenUtil.getScreenWidth(getActivity()));
        shopApi.getParentCatList(ScreenUtil.getScreenWidth(getActivity()));
        shopApi.getScrollBar();
        shopApi.getTopAdvertise(ScreenUtil.getScreenWidth(getActivity()));
        shopApi.getIndexBottomAd(ScreenUtil.getScreenWidth(getActivity()));
        shopApi.getExplodeGoods(ScreenUtil.getScreenWidth(getActivity()));
        shopApi.getCatGoodsList(ScreenUtil.getScreenWidth(getActivity()) / 3);
        shopApi.getHotCatList(ScreenUtil.getScreenWidth(getActivity()) / 4);
        shopApi.getBoboShow(1, 2);
        shopApi.getSuperBenefit(ScreenUtil.getScreenWidth(getActivity()) / 3);
        shopApi.getLimitRush();
        shopApi.getYouMayAlsoLike(1, 20, ScreenUtil.getScreenWidth(getActivity()) / 2);
    }

    @Override
    public void onClick(View v) {
        // The cart needs a logged-in user. When checkLogin returns false the click ends here,
        // before the switch.
        if (v.getId() == R.id.mall_shopping_cart) {
            if (!LoginChecker.getInstance().checkLogin(getActivity())) {
                return;
            }
        }
        switch (v.getId()) {
            case R.id.mall_shopping_cart:
                MallCartActivity.startActivity(getActivity());
                break;
            case R.id.mall_qr_code_icon:// 扫描二维码
                startActivityForResult(new Intent(getActivity(), CaptureActivity.class),
                        REQUEST_SCAN);
                break;
            case R.id.main_mall_search_button:// 输入商品名称进行搜索
                MallSearchHistoryActivity.startActivity(getActivity());
                break;
            case R.id.main_page_classifi_search_bt:// 输入商品名称进行搜索
                ClassifiSearchActivity.startActivity(getActivity());
                break;
            case R.id.main_mall_auto_textview:
                // The tag holds a tick count, not a list index, so it is reduced modulo the list
                // size. After 7 ticks with 3 texts, 7 % 3 = 1 opens the second text, the one on
                // screen.
                int position = (int) v.getTag();
                // no scroll text has been shown yet
                if (todayCheapTexts.isEmpty() || position < 0) {
                    break;
                }
                position %= todayCheapTexts.size();
                LogUtil.d("mTodayCheapScrollText.position == " + position);
                TodayCheapScrollTextResult.TodayCheapScrollText scrollText = todayCheapTexts.get(position);
                if (scrollText != null) {
                    onLinkClick(scrollText.getLinkType(), scrollText.getLink());
                }
                break;
            case R.id.main_mall_top_advertise_image:
                if (topAdvertise != null) {
                    onLinkClick(topAdvertise.getLinkType(), topAdvertise.getLink());
                }
                break;
            // The three buy-limit images always open their link as type 2, a web page, whatever
            // link type the data carries.
            case R.id.main_page_buylimit_image1:
                if (buyLimitResult != null) {
                    MainMallBuyLimitResult.MainMallBuyLimit buyLimit = buyLimitResult.getRush();
                    if (buyLimit != null) {
                        onLinkClick(2, buyLimit.getLink());
                    }
                }
                break;
            case R.id.main_page_buylimit_right_image1:
                if (buyLimitResult != null) {
                    MainMallBuyLimitResult.MainMallBuyLimitOther newProduct = buyLimitResult.getNewProduct();
                    if (newProduct != null) {
                        onLinkClick(2, newProduct.getLink());
                    }
                }
                break;
            case R.id.main_page_buylimit_right_image2:
                if (buyLimitResult != null) {
                    MainMallBuyLimitResult.MainMallBuyLimitOther youMayLike = buyLimitResult.getYouMayLike();
                    if (youMayLike != null) {
                        onLinkClick(2, youMayLike.getLink());
                    }
                }
                break;
            // Each cheap image passes its own slot index. The order of the cases doesn't matter,
            // because ids are matched exactly.
            case R.id.main_page_cheap_image1:// 今日最疯抢1
                onCheapImageClick(0);
                break;
            case R.id.main_page_cheap_image2:// 今日最疯抢2
                onCheapImageClick(1);
                break;
            case R.id.main_page_cheap_image4:// 今日最疯抢4
                onCheapImageClick(3);
                break;
            case R.id.main_page_cheap_image3:// 今日最疯抢3
                onCheapImageClick(2);
                break;
            case R.id.main_page_cheap_image5:// 今日最疯抢5
                onCheapImageClick(4);
                break;
            case R.id.main_mall_boboshow_more_bt://播播秀
                BoboShowActivity.startActivity(getActivity());
                break;
            case R.id.main_mall_firefall_more_bt://天天爆款
                BaseWebActivity.startActivity(getActivity(), "http://api.mall.example/html/20160504/html/excellent.html");
                break;
            case R.id.mall_bottom_advertise_image://底部广告
                if (bottomAdvertise != null) {
                    onLinkClick(bottomAdvertise.getLinkType(), bottomAdvertise.getLink());
                }
                break;
            case R.id.mall_bottom_advertise_close_bt://关闭底部广告栏
                // Hides the whole area, not just the image. Nothing in this fragment makes the
                // area visible again.
                bottomAdvertiseArea.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Checked against cheapGoods because the five images exist before the data does: tapping slot
     * 4 with only 3 goods does nothing. The link string comes from getAdLink, not getLink.
     */
    private void onCheapImageClick(int position) {
        if (cheapGoods != null && position < cheapGoods.size()) {
            MainMallCheapGoodsResult.MainMallCheapGoods cheap = this.cheapGoods.get(position);
            if (cheap != null) {
                onLinkClick(cheap.getLinkType(), cheap.getAdLink());
            }
        }
    }

    /**
     * The banner type picks the target. "category" and "goods" open by typeId, "http" opens
     * typeUrl in the web screen, and any other type or a null banner is ignored.
     */
    void onBannerClick(Banner banner) {
        if (banner != null) {
            if ("category".equals(banner.getType())) {
                GoodsCategoryListActivity.start(getActivity(), banner.getTypeId());
            } else if ("goods".equals(banner.getType())) {
                MallDetailsActivity.start(getActivity(), banner.getTypeId());
            } else if ("http".equals(banner.getType())) {
                BaseWebActivity.startActivity(getActivity(), banner.getTypeUrl());
            }
        }
    }

    /**
     * Shared by ads, scroll texts, cheap images and buy-limit images. Types 0 and 1 need a numeric
     * link and open details or a category by id, so type 0 with "42" opens goods 42. A non-numeric
     * link for those types, any type other than 0 to 2, or a null link does nothing.
     */
    private void onLinkClick(int type, String link) {
        if (link != null) {
            switch (type) {
                case 0://跳转到产品详情  参数为产品ID
                    if (Util.isNumeric(link)) {
                        int goodsId = Integer.parseInt(link);
                        MallDetailsActivity.start(getActivity(), goodsId);
                    }
                    break;
                case 1:// 商城商品分类  参数为分类ID
                    if (Util.isNumeric(link)) {
                        int category = Integer.parseInt(link);
                        GoodsCategoryListActivity.start(getActivity(), category);
                    }
                    break;
                case 2:// web链接 参数为web链接
                    BaseWebActivity.startActivity(getActivity(), link);
                    break;
            }
        }
    }

    @Override
    public void onEventMainThread(Message message) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_SCAN:
                if (data != null) {
                    String result = data.getStringExtra("result");
                    if (result != null) {
                        // First finds goods-<digits>.html anywhere in the scanned text, then takes
                        // the first digit run inside that match: a result ending in goods-123.html
                        // opens details for goods 123. Any other text is shown as a toast.
                        String regex = "(goods-)(\\d+)(.html)";
                        Pattern pattern = Pattern.compile(regex);
                        Matcher matcher = pattern.matcher(result);
                        if (matcher.find()) {
                            String group = matcher.group();
                            Pattern p = Pattern.compile("\\d+");
                            Matcher m = p.matcher(group);
                            if (m.find()) {
                                String goodsId = m.group();
                                MallDetailsActivity.start(getActivity(), Integer.parseInt(goodsId));
                            } else {
                                ToastUtil.show("扫描结果:" + result);
                            }
                        } else {
                            ToastUtil.show("扫描结果:" + result);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Rebuilt each time banners arrive. A new adapter over the banners list is set, and the side
     * buffer is sized to the banner count.
     */
    private void initBannerFlow() {
        BannerAdapter adapter = new BannerAdapter(getActivity(), banners);
        bannerFlow.setAdapter(adapter);
        adapter.setOnBannerClickListener(new MallBannerHandler(this));
        bannerFlow.setmSideBuffer(banners.size());
        bannerFlow.setFlowIndicator(bannerIndicator);
        bannerIndicator.setVisibility(View.VISIBLE);
        bannerFlow.setTimeSpan(4500);
        // banners.size() * 1000 is a multiple of the count: 4 banners give 4000, and 4000 % 4 = 0.
        // If positions wrap by the count, the flow therefore starts on the first banner with room
        // to swipe back.
        bannerFlow.setSelection(banners.size() * 1000);
        bannerFlow.startAutoFlip();
    }

    /**
     * The countdown writes into this view, so it ends with it; a new view loads the rush again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (buyLimitTimer != null) {
            buyLimitTimer.cancel();
        }
    }

    /**
     * Clearing the flag and dropping the queued tick both stop the rotation. The texts and the tag
     * are kept, so onResume carries on from the same count.
     */
    @Override
    public void onPause() {
        super.onPause();
        visibleToUser = false;
        handler.removeMessages(MSG_SCROLL_TICK);
    }

    /**
     * The cart count is requested on every resume, so the icon is refreshed each time the page
     * comes back. The tick restarts only once scroll texts have loaded.
     */
    @Override
    public void onResume() {
        super.onResume();
        visibleToUser = true;
        shopApi.getCartNumber();
        if (todayCheapTexts != null && !todayCheapTexts.isEmpty()) {
            handler.removeMessages(MSG_SCROLL_TICK);
            handler.sendEmptyMessageDelayed(MSG_SCROLL_TICK, 3000L);
        }
    }

    /**
     * The hint feeds the same flag as pause and resume, and the tick reads that flag. Shown again
     * with texts loaded, the tab starts the tick again.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        visibleToUser = isVisibleToUser;
        if (isVisibleToUser && !todayCheapTexts.isEmpty()) {
            startScrollTimer();
        }
    }

    /**
     * Every list callback follows one pattern. A null result is dropped silently. A status other
     * than 1 shows the server's content as a toast and posts nothing. Status 1 appends the data if
     * there is any and posts the section's message, even when the data is null. Views are left to
     * the handler.
     */
    class MallDataCallback extends CommentResultCallback {

        @Override
        public void onCategoryResult(MainMallCategoryResult result) {
            if (result == null) {
                return;
            }
            if (result.getStatus() != 1) {
                ToastUtil.show(result.getContent());
                return;
            }
            List<MainMallCategoryResult.MainMallCategory> categorieList = result.getData();
            if (categorieList != null) {
                categories.addAll(categorieList);
            }
            handler.sendEmptyMessage(MSG_CATEGORY_LOADED);
        }

        @Override
        public void onCircleBannerResult(CircleBannerResult result) {
            if (result == null) {
                return;
            }
            if (result.getStatus() != 1) {
                ToastUtil.show(result.getContent());
                return;
            }
            List<Banner> bannerList = result.getBannerlist();
            if (bannerList != null) {
                banners.addAll(bannerList);
            }
            handler.sendEmptyMessage(MSG_BANNER_LOADED);
        }

        @Override
        public void onFireFallResult(MainMallFireFallResult result) {
            if (result == null) {
                return;
            }
            if (result.getStatus() != 1) {
                ToastUtil.show(result.getContent());
                return;
            }
            List<MainMallFireFallResult.MainMallFireFall> firefall = result.getData();
            if (firefall != null) {
                fireFalls.addAll(firefall);
            }
            handler.sendEmptyMessage(MSG_FIREFALL_LOADED);
        }

        @Override
        public void onGenderGoodsResult(MainMallGenderGoodsResult result) {
            if (result == null) {
                return;
            }
            if (result.getStatus() != 1) {
                ToastUtil.show(result.getContent());
                return;
            }
            List<MainMallGenderGoodsResult.MainMallGenderGoods> goods = result.getData();
            if (goods != null) {
                genderGoods.addAll(goods);
            }
            handler.sendEmptyMessage(MSG_GENDER_LOADED);
        }

        @Override
        public void onHotThemeResult(MainMallHotThemeResult result) {
            if (result == null) {
                return;
            }
            if (result.getStatus() != 1) {
                ToastUtil.show(result.getContent());
                return;
            }
            List<MainMallHotThemeResult.MainMallHotTheme> hotTheme = result.getData();
            if (hotTheme != null) {
                hotThemes.addAll(hotTheme);
            }
            handler.sendEmptyMessage(MSG_HOTTHEME_LOADED);
        }

        @Override
        public void onCheapGoodsResult(MainMallCheapGoodsResult result) {
            if (result == null) {
                return;
            }
            if (result.getStatus() != 1) {
                ToastUtil.show(result.getContent());
                return;
            }
            List<MainMallCheapGoodsResult.MainMallCheapGoods> cheap = result.getData();
            if (cheap != null) {
                cheapGoods.addAll(cheap);
            }
            handler.sendEmptyMessage(MSG_CHEAP_LOADED);
        }

        @Override
        public void onBoboShowResult(BoboShowResult result) {
            if (result == null) {
                return;
            }
            if (result.getStatus() != 1) {
                ToastUtil.show(result.getContent());
                return;
            }
            List<BoboShowResult.BoboShow> bobo = result.getData();
            if (bobo != null) {
                boboShows.addAll(bobo);
            }
            handler.sendEmptyMessage(MSG_BOBO_LOADED);
        }

        @Override
        public void onBuyLimitResult(MainMallBuyLimitResult result) {
            if (result == null) {
                return;
            }
            if (result.getStatus() != 1) {
                ToastUtil.show(result.getContent());
                return;
            }
            // Stored whole, because refreshBuyLimit and onClick each read its rush, new-product
            // and you-may-like parts.
            buyLimitResult = result;
            handler.sendEmptyMessage(MSG_BUYLIMIT_LOADED);
        }

        @Override
        public void onGoodsListResult(GoodsListResult result) {
            if (result == null) {
                return;
            }
            if (result.getStatus() != 1) {
                ToastUtil.show(result.getContent());
                return;
            }
            List<GoodsListResult.Goods> listResult = result.getData();
            if (listResult != null) {
                goodsList.addAll(listResult);
            }
            handler.sendEmptyMessage(MSG_GOODS_LOADED);
        }

        @Override
        public void onScrollTextResult(TodayCheapScrollTextResult result) {
            if (result == null) {
                return;
            }
            if (result.getStatus() != 1) {
                ToastUtil.show(result.getContent());
                return;
            }
            List<TodayCheapScrollTextResult.TodayCheapScrollText> scrollTextList = result.getData();
            if (scrollTextList != null) {
                todayCheapTexts.addAll(scrollTextList);
            }
            handler.sendEmptyMessage(MSG_SCROLL_TEXT_LOADED);
        }

        @Override
        public void onTopAdvertiseResult(MainMallTopAdvertiseResult result) {
            if (result == null) {
                return;
            }
            if (result.getStatus() != 1) {
                ToastUtil.show(result.getContent());
                return;
            }
            // getData may be null even on success; refreshTopAdvertise then hides the image.
            topAdvertise = result.getData();
            handler.sendEmptyMessage(MSG_TOP_AD_LOADED);
        }

        @Override
        public void onBottomAdvertiseResult(MainMallTopAdvertiseResult result) {
            if (result == null) {
                return;
            }
            if (result.getStatus() != 1) {
                ToastUtil.show(result.getContent());
                return;
            }
            bottomAdvertise = result.getData();
            handler.sendEmptyMessage(MSG_BOTTOM_AD_LOADED);
        }

        /**
         * A status other than 1 is ignored without a toast, and the previous count is kept.
         */
        @Override
        public void onCartItemResult(CartItemResult result) {
            if (result == null) {
                return;
            }
            if (result.getStatus() == 1) {
                cartCount = result.getNumber();
                handler.sendEmptyMessage(MSG_CART_COUNT_LOADED);
            }
        }
    }

    /**
     * Maps each what-code to one view update on the fragment it is given. Load messages only
     * notify or redraw, MSG_SCROLL_TICK is the only one that schedules itself again, and
     * MSG_RELOAD_ALL clears everything and requests it again.
     */
    static class MallMessageHandler extends WeakHandler<MallMainFragment> {

        public MallMessageHandler(MallMainFragment fragment) {
            super(fragment);
        }

        @Override
        protected void onHandleMessage(MallMainFragment fragment, Message msg) {
            switch (msg.what) {
                case MSG_CATEGORY_LOADED:
                    // Categories use notifyDataSetInvalidated, which makes the grid drop its item
                    // views and rebuild them. The other lists use notifyDataSetChanged.
                    fragment.categoryAdapter.notifyDataSetInvalidated();
                    break;
                case MSG_BANNER_LOADED:
                    // A banner load rebuilds the whole flow instead of notifying, so the side
                    // buffer and start position follow the new count.
                    fragment.initBannerFlow();
                    break;
                case MSG_FIREFALL_LOADED:
                    fragment.fireFallAdapter.notifyDataSetChanged();
                    break;
                case MSG_GENDER_LOADED:
                    fragment.goodsClassifyAdapter.notifyDataSetChanged();
                    break;
                case MSG_HOTTHEME_LOADED:
                    fragment.hotThemeAdapter.notifyDataSetChanged();
                    break;
                case MSG_CHEAP_LOADED:
                    fragment.refreshCheapImages();
                    break;
                case MSG_BUYLIMIT_LOADED:
                    fragment.refreshBuyLimit();
                    break;
                case MSG_BOBO_LOADED:
                    fragment.boboShowAdapter.notifyDataSetChanged();
                    break;
                case MSG_GOODS_LOADED:
                    fragment.guessLikeAdapter.notifyDataSetChanged();
                    break;
                case MSG_SCROLL_TICK:
                    // While hidden, the tick is not posted again, so the rotation stops. onResume,
                    // the tab shown again (the user-visible hint) or a new scroll-text load starts
                    // it again.
                    if (!fragment.visibleToUser) {
                        break;
                    }
                    if (fragment.todayCheapTexts != null && !fragment.todayCheapTexts.isEmpty()) {
                        // The tag is advanced before the text is read, so with tag -1 the first
                        // tick shows index 0. With 3 texts, tags 0, 1, 2 and 3 show texts 0, 1, 2
                        // and then 0 again.
                        int position = (int) fragment.cheapScrollText.getTag();
                        position++;
                        fragment.cheapScrollText.next();
                        fragment.cheapScrollText.setTag(position);

                        String text = fragment.todayCheapTexts.get(position % fragment.todayCheapTexts.size()).getContent();
                        fragment.cheapScrollText.setText(text);
                        // Removing first keeps only one pending tick. The 3000 ms gap is the same
                        // as in startScrollTimer.
                        removeMessages(MSG_SCROLL_TICK);
                        sendEmptyMessageDelayed(MSG_SCROLL_TICK, 3000);
                    }
                    break;
                case MSG_SCROLL_TEXT_LOADED:
                    // This starts the timer even while the page is hidden; the tick itself then
                    // checks visibleToUser before rotating.
                    fragment.startScrollTimer();
                    break;
                case MSG_TOP_AD_LOADED:
                    fragment.refreshTopAdvertise();
                    break;
                case MSG_BOTTOM_AD_LOADED:
                    fragment.refreshBottomAdvertise();
                    break;
                case MSG_CART_COUNT_LOADED:
                    fragment.refreshCartIcon();
                    break;
                case MSG_RELOAD_ALL:
                    fragment.loadAllData();
                    break;
            }
        }
    }
}
