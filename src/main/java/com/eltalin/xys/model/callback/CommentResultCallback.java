/*
 * Implements every ShopCallback method so that a screen can subclass it and override only the
 * replies it reads. Most interface methods have empty bodies. About a dozen pass their argument
 * straight to a same-typed hook named on...Result, and those hooks are empty as well. A subclass
 * therefore overrides either the interface method or its hook, never both. If it overrides both,
 * the hook stops firing unless the override calls super. Replies whose methods are empty are
 * dropped without notice. Several methods share a result type, so the type alone never tells which
 * request a reply came from.
 */
package com.eltalin.xys.model.callback;

import com.eltalin.xys.model.ShopApi;
import com.eltalin.xys.model.entry.ActivitiesResult;
import com.eltalin.xys.model.entry.AdvertiseResult;
import com.eltalin.xys.model.entry.AdvertisementResult;
import com.eltalin.xys.model.entry.BoboShowResult;
import com.eltalin.xys.model.entry.BrandDetailResult;
import com.eltalin.xys.model.entry.BrandListResult;
import com.eltalin.xys.model.entry.BuyLimitResult;
import com.eltalin.xys.model.entry.CalculateTotalPriceResult;
import com.eltalin.xys.model.entry.CartItemResult;
import com.eltalin.xys.model.entry.CartListResult;
import com.eltalin.xys.model.entry.CatHeaderResult;
import com.eltalin.xys.model.entry.CategoryListResult;
import com.eltalin.xys.model.entry.CircleBannerResult;
import com.eltalin.xys.model.entry.ClassifiFilterOtherResult;
import com.eltalin.xys.model.entry.ClassifiFilterPriceResult;
import com.eltalin.xys.model.entry.CollectionList;
import com.eltalin.xys.model.entry.CollocationResult;
import com.eltalin.xys.model.entry.CountCartResult;
import com.eltalin.xys.model.entry.EvaluationImageResult;
import com.eltalin.xys.model.entry.GoodCommentResult;
import com.eltalin.xys.model.entry.GoodDetailResult;
import com.eltalin.xys.model.entry.GoodEvalutionResult;
import com.eltalin.xys.model.entry.GoodOrderListResult;
import com.eltalin.xys.model.entry.GoodOrderResult;
import com.eltalin.xys.model.entry.GoodsClassifyResult;
import com.eltalin.xys.model.entry.GoodsListAdvertiseResult;
import com.eltalin.xys.model.entry.GoodsListResult;
import com.eltalin.xys.model.entry.HotSaleResult;
import com.eltalin.xys.model.entry.MainMallBuyLimitResult;
import com.eltalin.xys.model.entry.MainMallCategoryResult;
import com.eltalin.xys.model.entry.MainMallCheapGoodsResult;
import com.eltalin.xys.model.entry.MainMallFireFallResult;
import com.eltalin.xys.model.entry.MainMallGenderGoodsResult;
import com.eltalin.xys.model.entry.MainMallHotThemeResult;
import com.eltalin.xys.model.entry.MainMallTopAdvertiseResult;
import com.eltalin.xys.model.entry.MallListResult;
import com.eltalin.xys.model.entry.MallPayResultResult;
import com.eltalin.xys.model.entry.MyMallVipRankResult;
import com.eltalin.xys.model.entry.NewCountCartResult;
import com.eltalin.xys.model.entry.NewOrderPayResult;
import com.eltalin.xys.model.entry.OrderDetailResult;
import com.eltalin.xys.model.entry.OrderPayResult;
import com.eltalin.xys.model.entry.RefundInfoResult;
import com.eltalin.xys.model.entry.SearchHotTagsResult;
import com.eltalin.xys.model.entry.SearchKeyWordResult;
import com.eltalin.xys.model.entry.SearchResult;
import com.eltalin.xys.model.entry.ShipInformationResult;
import com.eltalin.xys.model.entry.ShoppingGoodsResult;
import com.eltalin.xys.model.entry.StatusResult;
import com.eltalin.xys.model.entry.SubjectGoodResult;
import com.eltalin.xys.model.entry.TodayCheapScrollTextResult;

/**
 * A ShopApi listener that ignores every reply until a subclass overrides its method. The
 * replies that the screens read under their own names are handed to the on...Result hooks.
 */
public class CommentResultCallback implements ShopApi.ShopCallback {

    /**
     * Reached only from onDeleteOrder; the other StatusResult replies (cancel, cart, collection,
     * bonus) never arrive here.
     */
    public void onDeleteOrderResult(StatusResult result) {
    }

    /**
     * Fed only by onGoodsList. onButtonGoodsList, onCatGoodsFiltered and onSearchGoods carry the
     * same GoodsListResult type but stay empty, so overriding this hook does not catch them.
     */
    public void onGoodsListResult(GoodsListResult result) {
    }

    public void onCartItemResult(CartItemResult result) {
    }

    /**
     * Fed by onGoodOrderList; the hook name drops the "Good" prefix of the interface method.
     */
    public void onOrderListResult(GoodOrderListResult result) {
    }

    /**
     * Receives GoodCommentResult via onGoodComment; its generic name is the only hook not labelled
     * by its reply.
     */
    public void onResult(GoodCommentResult result) {
    }

    public void onCircleBannerResult(CircleBannerResult result) {
    }

    /**
     * Fed by onOrderPay only; onAddOrderWithItems carries an OrderPayResult too but is left empty
     * and never reaches this hook.
     */
    public void onOrderPayResult(OrderPayResult result) {
    }

    public void onScrollTextResult(TodayCheapScrollTextResult result) {
    }

    /**
     * Takes MainMallBuyLimitResult from onMainMallBuyLimit; the similarly named onBuyLimit carries
     * the different BuyLimitResult and is ignored.
     */
    public void onBuyLimitResult(MainMallBuyLimitResult result) {
    }

    public void onCheapGoodsResult(MainMallCheapGoodsResult result) {
    }

    public void onCategoryResult(MainMallCategoryResult result) {
    }

    public void onFireFallResult(MainMallFireFallResult result) {
    }

    public void onGenderGoodsResult(MainMallGenderGoodsResult result) {
    }

    public void onHotThemeResult(MainMallHotThemeResult result) {
    }

    public void onBoboShowResult(BoboShowResult result) {
    }

    /**
     * Top, bottom and popup adverts all use MainMallTopAdvertiseResult. Only onTopAdvertise feeds
     * this hook, so a subclass can tell them apart by hook rather than by type.
     */
    public void onTopAdvertiseResult(MainMallTopAdvertiseResult result) {
    }

    /**
     * Fed by onConfirmOrderReceipt. onCancelOrder, which carries the same type, is not relayed.
     */
    public void onConfirmReceiptResult(StatusResult result) {
    }

    /**
     * Fed by onIndexBottomAd despite the shared top-advertise type. onIndexPopup, which has that
     * type as well, stays empty.
     */
    public void onBottomAdvertiseResult(MainMallTopAdvertiseResult result) {
    }

    @Override
    public void onDeleteOrder(StatusResult result) {
        onDeleteOrderResult(result);
    }

    /**
     * An empty body here means cart list replies are silently discarded unless a subclass
     * overrides this method directly, since no hook exists for it.
     */
    @Override
    public void onCartList(CartListResult object) {}

    @Override
    public void onGoodsList(GoodsListResult object) {
        onGoodsListResult(object);
    }

    @Override
    public void onCategoryList(CategoryListResult object) {}

    @Override
    public void onCartItem(CartItemResult object) {
        onCartItemResult(object);
    }

    @Override
    public void onCountCart(CountCartResult object) {}

    @Override
    public void onBrandDetail(BrandDetailResult object) {}

    @Override
    public void onBrandList(BrandListResult object) {}

    @Override
    public void onGoodsClassify(GoodsClassifyResult object) {}

    @Override
    public void onCollectionList(CollectionList object) {}

    @Override
    public void onGoodOrderList(GoodOrderListResult object) {
        onOrderListResult(object);
    }

    @Override
    public void onGoodOrder(GoodOrderResult object) {}

    @Override
    public void onGoodEvaluation(GoodEvalutionResult object) {}

    @Override
    public void onGoodDetail(GoodDetailResult object) {}

    /**
     * Unlike the other relays, the target hook is the bare onResult, so a subclass overriding
     * onResult receives only GoodCommentResult.
     */
    @Override
    public void onGoodComment(GoodCommentResult object) {
        onResult(object);
    }

    @Override
    public void onEvaluationImage(EvaluationImageResult object) {}

    @Override
    public void onCircleBanner(CircleBannerResult object) {
        onCircleBannerResult(object);
    }

    @Override
    public void onSearch(SearchResult object) {}

    @Override
    public void onSubjectGood(SubjectGoodResult object) {}

    @Override
    public void onHotSale(HotSaleResult object) {}

    @Override
    public void onSearchKeyWord(SearchKeyWordResult object) {}

    @Override
    public void onAdvertisement(AdvertisementResult object) {}

    /**
     * BuyLimitResult is distinct from MainMallBuyLimitResult, and this method has no hook, so
     * onBuyLimitResult never sees it.
     */
    @Override
    public void onBuyLimit(BuyLimitResult object) {}

    @Override
    public void onCalculateTotalPrice(CalculateTotalPriceResult object) {}

    @Override
    public void onActivities(ActivitiesResult object) {}

    @Override
    public void onCatHeader(CatHeaderResult object) {}

    @Override
    public void onClassifiFilterPrice(ClassifiFilterPriceResult object) {}

    @Override
    public void onCollocation(CollocationResult object) {}

    @Override
    public void onClassifiFilterOther(ClassifiFilterOtherResult object) {}

    @Override
    public void onGoodsListAdvertise(GoodsListAdvertiseResult object) {}

    @Override
    public void onMallPayResult(MallPayResultResult object) {}

    @Override
    public void onOrderDetail(OrderDetailResult object) {}

    @Override
    public void onOrderPay(OrderPayResult object) {
        onOrderPayResult(object);
    }

    @Override
    public void onRefundInfo(RefundInfoResult object) {}

    @Override
    public void onSearchHotTags(SearchHotTagsResult object) {}

    @Override
    public void onTodayCheapScrollText(TodayCheapScrollTextResult object) {
        onScrollTextResult(object);
    }

    @Override
    public void onMainMallBuyLimit(MainMallBuyLimitResult object) {
        onBuyLimitResult(object);
    }

    /**
     * Same type as the top and bottom adverts but deliberately has no hook; override this method
     * itself to handle popups.
     */
    @Override
    public void onIndexPopup(MainMallTopAdvertiseResult object) {}

    @Override
    public void onMainMallCheapGoods(MainMallCheapGoodsResult object) {
        onCheapGoodsResult(object);
    }

    @Override
    public void onMainMallCategory(MainMallCategoryResult object) {
        onCategoryResult(object);
    }

    @Override
    public void onMainMallFireFall(MainMallFireFallResult object) {
        onFireFallResult(object);
    }

    @Override
    public void onMainMallGenderGoods(MainMallGenderGoodsResult object) {
        onGenderGoodsResult(object);
    }

    @Override
    public void onMainMallHotTheme(MainMallHotThemeResult object) {
        onHotThemeResult(object);
    }

    @Override
    public void onBoboShow(BoboShowResult object) {
        onBoboShowResult(object);
    }

    @Override
    public void onAdvertise(AdvertiseResult object) {}

    @Override
    public void onNewCountCart(NewCountCartResult object) {}

    @Override
    public void onNewOrderPay(NewOrderPayResult object) {}

    @Override
    public void onShoppingGoods(ShoppingGoodsResult object) {}

    @Override
    public void onShipInformation(ShipInformationResult object) {}

    @Override
    public void onMyMallVipRank(MyMallVipRankResult object) {}

    /**
     * The extra hot argument is passed only here; a subclass needing it must override this method,
     * as onClassifiFilterOther does not receive it.
     */
    @Override
    public void onClassifiFilterOtherWithHot(ClassifiFilterOtherResult object, int hot) {}

    @Override
    public void onMallList(MallListResult object) {}

    @Override
    public void onCancelOrder(StatusResult result) {}

    @Override
    public void onAdvertisementAlt(AdvertisementResult result) {}

    /**
     * Carries the same GoodsListResult as onGoodsList yet is not relayed, so handlers of
     * onGoodsListResult will not see these replies.
     */
    @Override
    public void onButtonGoodsList(GoodsListResult result) {}

    @Override
    public void onAddOrderByItem(NewOrderPayResult result) {}

    /**
     * Shares OrderPayResult with onOrderPay but is not relayed to onOrderPayResult.
     */
    @Override
    public void onAddOrderWithItems(OrderPayResult result) {}

    @Override
    public void onTopAdvertise(MainMallTopAdvertiseResult result) {
        onTopAdvertiseResult(result);
    }

    @Override
    public void onHotList(SearchResult result) {}

    @Override
    public void onConfirmOrderReceipt(StatusResult result) {
        onConfirmReceiptResult(result);
    }

    @Override
    public void onIndexBottomAd(MainMallTopAdvertiseResult result) {
        onBottomAdvertiseResult(result);
    }

    @Override
    public void onCatGoodsByOrder(SearchResult result) {}

    @Override
    public void onCatGoodsFiltered(GoodsListResult result) {}

    @Override
    public void onSearchGoods(GoodsListResult result) {}

    /**
     * SubmitOrderCommentCallback lands here. The empty body means a comment screen must override
     * this method, because no hook carries it.
     */
    @Override
    public void onSubmitOrderComment(StatusResult result) {}

    @Override
    public void onDeleteUploadComment(StatusResult result) {}

    @Override
    public void onExchangePackage(StatusResult result) {}

    @Override
    public void onDeleteCollection(StatusResult result) {}

    @Override
    public void onUpdateCartCount(StatusResult result) {}

    @Override
    public void onDeleteCartItem(StatusResult result) {}

    @Override
    public void onAddCartItem(StatusResult result) {}

    @Override
    public void onAddCollection(StatusResult result) {}

    @Override
    public void onGetBonus(StatusResult result) {}
}
