/*
 * Wraps the shop's server requests for goods, cart, orders, comments and home-page content. Each
 * public method builds an ApiClient on UrlType.catUrl, puts an "action" key naming the server
 * operation plus that operation's fields, and passes it to the RequestManager singleton. With it
 * go the class the reply is parsed into and a new per-request callback object constructed with
 * this ShopApi. The only state kept is the ShopCallback listener given to the constructor. Each
 * call creates a fresh ApiClient and callback and returns void without waiting, so requests can be
 * issued in any order and repeatedly. Several server actions are reached by more than one method
 * with different fields, result classes or callbacks: addOrder, getCatGoods, search_pro_name,
 * goods_review, getHotList and getAdList.
 */
package com.eltalin.xys.model;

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
import com.eltalin.xys.net.RequestManager;

import app.image.ApiClient;
import app.image.ApiClient.UrlType;

import java.io.File;

/**
 * 商品模块的网络请求接口的封装类
 */
public class ShopApi extends BaseModel {

	/**
	 * Java requires an implementer of this interface to define every method here, even when it
	 * issues only one request. Several methods share a result type: StatusResult alone has twelve
	 * (onDeleteOrder to onGetBonus, each named after its request). The separate names are what let
	 * one listener tell apart requests whose responses parse into the same class. A new request
	 * returning an existing type therefore needs its own method rather than reusing one.
	 */
	public interface ShopCallback {

		void onDeleteOrder(StatusResult result);

		void onCartList(CartListResult object);

		/**
		 * GoodsListResult is also the parameter of onButtonGoodsList, onCatGoodsFiltered and
		 * onSearchGoods, so a listener may receive this type through four different methods and
		 * must handle each in its own method.
		 */
		void onGoodsList(GoodsListResult object);

		void onCategoryList(CategoryListResult object);

		void onCartItem(CartItemResult object);

		void onCountCart(CountCartResult object);

		void onBrandDetail(BrandDetailResult object);

		void onBrandList(BrandListResult object);

		void onGoodsClassify(GoodsClassifyResult object);

		void onCollectionList(CollectionList object);

		void onGoodOrderList(GoodOrderListResult object);

		void onGoodOrder(GoodOrderResult object);

		void onGoodEvaluation(GoodEvalutionResult object);

		void onGoodDetail(GoodDetailResult object);

		void onGoodComment(GoodCommentResult object);

		void onEvaluationImage(EvaluationImageResult object);

		void onCircleBanner(CircleBannerResult object);

		/**
		 * SearchResult reaches a listener through three methods: this one, onHotList and
		 * onCatGoodsByOrder. On the request side, getBrandGoods, getHotListByWidth and
		 * getCatGoodsByOrder all parse into it.
		 */
		void onSearch(SearchResult object);

		void onSubjectGood(SubjectGoodResult object);

		void onHotSale(HotSaleResult object);

		void onSearchKeyWord(SearchKeyWordResult object);


		/**
		 * onAdvertisementAlt takes the same AdvertisementResult. getAdvertisementList and
		 * getAdvertisementListAlt build identical requests and differ only in the callback object
		 * they create.
		 */
		void onAdvertisement(AdvertisementResult object);

		void onBuyLimit(BuyLimitResult object);

		void onCalculateTotalPrice(CalculateTotalPriceResult object);

		void onActivities(ActivitiesResult object);

		void onCatHeader(CatHeaderResult object);

		void onClassifiFilterPrice(ClassifiFilterPriceResult object);

		void onCollocation(CollocationResult object);

		/**
		 * ClassifiFilterOtherResult also arrives with an extra int through
		 * onClassifiFilterOtherWithHot. getSearchCatList and getChildCatList both parse into this
		 * type but build different callback classes.
		 */
		void onClassifiFilterOther(ClassifiFilterOtherResult object);

		void onGoodsListAdvertise(GoodsListAdvertiseResult object);

		void onMallPayResult(MallPayResultResult object);

		void onOrderDetail(OrderDetailResult object);

		/**
		 * OrderPayResult is shared with onAddOrderWithItems. payOrder and addOrderWithItems both
		 * parse their replies into this class.
		 */
		void onOrderPay(OrderPayResult object);

		void onRefundInfo(RefundInfoResult object);

		void onSearchHotTags(SearchHotTagsResult object);

		void onTodayCheapScrollText(TodayCheapScrollTextResult object);

		void onMainMallBuyLimit(MainMallBuyLimitResult object);

		/**
		 * Takes MainMallTopAdvertiseResult, the same type as onTopAdvertise and onIndexBottomAd,
		 * so the three home-page ad replies are kept apart only by method.
		 */
		void onIndexPopup(MainMallTopAdvertiseResult object);

		void onMainMallCheapGoods(MainMallCheapGoodsResult object);

		void onMainMallCategory(MainMallCategoryResult object);

		void onMainMallFireFall(MainMallFireFallResult object);

		void onMainMallGenderGoods(MainMallGenderGoodsResult object);

		void onMainMallHotTheme(MainMallHotThemeResult object);

		void onBoboShow(BoboShowResult object);

		void onAdvertise(AdvertiseResult object);

		void onNewCountCart(NewCountCartResult object);

		/**
		 * NewOrderPayResult also reaches onAddOrderByItem. addOrder, addOrderByItem and
		 * addOrderWithAddress all parse into this class.
		 */
		void onNewOrderPay(NewOrderPayResult object);

		void onShoppingGoods(ShoppingGoodsResult object);

		void onShipInformation(ShipInformationResult object);

		void onMyMallVipRank(MyMallVipRankResult object);

		/**
		 * This is the only method in the interface with a second parameter. The int is carried
		 * beside the parsed result, so an implementer can tell replies apart by an input value as
		 * well as by method name.
		 */
		void onClassifiFilterOtherWithHot(ClassifiFilterOtherResult object, int hot);

		void onMallList(MallListResult object);

        void onCancelOrder(StatusResult result);

        void onAdvertisementAlt(AdvertisementResult result);

        void onButtonGoodsList(GoodsListResult result);

        void onAddOrderByItem(NewOrderPayResult result);

        void onAddOrderWithItems(OrderPayResult result);

        void onTopAdvertise(MainMallTopAdvertiseResult result);

        void onHotList(SearchResult result);

        void onConfirmOrderReceipt(StatusResult result);

        void onIndexBottomAd(MainMallTopAdvertiseResult result);

        void onCatGoodsByOrder(SearchResult result);

        void onCatGoodsFiltered(GoodsListResult result);

        void onSearchGoods(GoodsListResult result);

        void onSubmitOrderComment(StatusResult result);

        void onDeleteUploadComment(StatusResult result);

        void onExchangePackage(StatusResult result);

        void onDeleteCollection(StatusResult result);

        void onUpdateCartCount(StatusResult result);

        void onDeleteCartItem(StatusResult result);

        void onAddCartItem(StatusResult result);

        void onAddCollection(StatusResult result);

        void onGetBonus(StatusResult result);
    }

	/**
	 * This field is package-private, so any class in com.eltalin.xys.model can read or replace it.
	 * The per-request callback objects are given this ShopApi instance rather than the listener
	 * itself.
	 */
	ShopCallback callback;

	/**
	 * The listener is stored without a null check. Every request method passes this instance, not
	 * the listener, into its callback object, so a ShopApi built with null still sends requests.
	 */
	public ShopApi(ShopCallback callback) {
		this.callback = callback;
	}

	/**
	 * Differs from calculatePrice in how it sends the address: as province, city and district
	 * codes in bracketed keys instead of a stored addressId. Both send action changeCount and
	 * parse into CalculateTotalPriceResult, but each creates its own callback class.
	 */
	public void calculatePriceWithAddress(int payId,int bonusId, int province,  int city,
			int district,  double totalPrice, double fee,int number){

		// The address is sent inline as bracketed keys, with the country fixed to "1". The server
		// keys differ from the parameter names: totalPrice goes as count and fee as weight.
		// Renaming either side without the other changes what the server receives.
		ApiClient api = new ApiClient(UrlType.catUrl).put("action", "changeCount")
                .put("payId", payId)
                .put("bonusId", bonusId)
				.put("address[country]", "1")
                .put("address[province]", province)
                .put("address[city]", city)
                .put("address[district]",district)
                .put("count",totalPrice)
                .put("weight",fee)
                .put("number",number);

		// The method returns before any reply exists, so a caller cannot read the recomputed total
		// from this call itself.
		RequestManager.getInstance().request(api, CalculateTotalPriceResult.class, new CalculatePriceWithAddressCallback(this));
	}

	/**
	 * Here the address is the single addressId field rather than the address[...] keys. The count,
	 * weight and number fields match calculatePriceWithAddress, so a change to that mapping
	 * belongs in both methods.
	 */
	public void calculatePrice(int payId,int bonusId, int addressId, double totalPrice, double fee, int number){

		ApiClient api = new ApiClient(UrlType.catUrl).put("action", "changeCount")
				.put("payId", payId)
				.put("bonusId", bonusId)
				.put("addressId", addressId)
				.put("count", totalPrice)
				.put("weight", fee)
				.put("number", number);
		RequestManager.getInstance().request(api, CalculateTotalPriceResult.class, new CalculatePriceCallback(this));
	}


	/**
	 * The reply is parsed into StatusResult, which many requests in this class share. The
	 * GetBonusCallback object is what marks the reply as coming from this request.
	 */
	public void getBonus(int id){

		ApiClient api = new ApiClient(UrlType.catUrl).put("action", "getBonus").put("id", id);
		RequestManager.getInstance().request(api, StatusResult.class, new GetBonusCallback(this));
	}


	/**
	 * page and size go out unchanged, so the caller must supply the page numbering and page length
	 * the server expects. Nothing here checks for zero or negative values.
	 */
	public void getButtonGoodsList(int page, int size) {
		ApiClient api = new ApiClient(UrlType.catUrl).put("action", "buttonGoodsList")
                                                      .put("page", page)
                                                      .put("size",size);
		RequestManager.getInstance().request(api, GoodsListResult.class, new ButtonGoodsListCallback(this));
	}


	/**
	 * Shares action commentUploadDelete with deleteOrderComment. Here type 1 goes with id; there
	 * type 0 goes with orderId. The type value must stay paired with the key it accompanies, or
	 * the server gets a mismatched request.
	 */
	public void deleteUploadComment(int id) {
		ApiClient api = new ApiClient(UrlType.catUrl).put("action", "commentUploadDelete")
                                                      .put("type",1)
                                                      .put("id", id);
		RequestManager.getInstance().request(api, StatusResult.class, new DeleteUploadCommentCallback(this));
	}

	public void deleteOrderComment(int orderId) {
		ApiClient api = new ApiClient(UrlType.catUrl).put("action", "commentUploadDelete")
                                                      .put("type",0)
                                                      .put("orderId", orderId);
		RequestManager.getInstance().request(api, StatusResult.class, new DeleteOrderCommentCallback(this));
	}

	/**
	 * Only orderId and goodsId travel as plain fields. The image itself is attached by the request
	 * call below.
	 */
	public void uploadOrderComment(int orderId, int goodsId,File file) {
		ApiClient api = new ApiClient(UrlType.catUrl).put("action", "orderCommentUpload")
                                                      .put("orderId", orderId)
                                                      .put("goodsId", goodsId);
		// This request overload takes a field name and a File instead of a result class. "file" is
		// the form key the upload goes under, so renaming it changes what the server receives.
		RequestManager.getInstance().request(api, "file", file,
                new EvaluationImageCallback(this));
	}

	/**
	 * @param orderId
	 * @param postRank 物流指数
	 * @param customRank 客户服务指数
	 * @param anonym 是否匿名评论
	 */
	public void submitOrderComment(int orderId, String comment, int postRank, int customRank ,int anonym) {
		// anonym is an int flag, not a boolean. postRank and customRank go out unchanged with no
		// range check, so the caller must supply values the server accepts.
		ApiClient api = new ApiClient(UrlType.catUrl).put("action", "orderComment")
                                                      .put("comment", comment)
                                                      .put("orderId", orderId)
                                                      .put("postRank",postRank)
                                                      .put("customRank",customRank)
                                                      .put("anonym",anonym);
		RequestManager.getInstance().request(api, StatusResult.class, new SubmitOrderCommentCallback(this));
	}

	/**
	 * key is sent verbatim under the key "key". This method does not check it for null or
	 * emptiness before sending.
	 */
	public void exchangePackage(String key) {
		ApiClient api = new ApiClient(UrlType.catUrl).put("action",
                "exchange_package").put("key", key);
		RequestManager.getInstance().request(api, StatusResult.class, new ExchangePackageCallback(this));
	}

	/*
	 * 获取购物活动信息
	 */
	public void getShopActivities() {
		ApiClient api = new ApiClient(UrlType.catUrl).put("action", "shopActivity");
		RequestManager.getInstance().request(api, ActivitiesResult.class,new ShopActivitiesCallback(this));
	}

	/*
	 * 获取评论商品的信息
	 */
	public void getCommentGoods(int orderId) {
		// The reply is parsed into GoodOrderResult, the type onGoodOrder takes, even though the
		// action is getCommentGoods.
		ApiClient api = new ApiClient(UrlType.catUrl).put("action", "getCommentGoods").put(
				"orderId", orderId);
		RequestManager.getInstance().request(api, GoodOrderResult.class, new CommentGoodsCallback(this));
	}

	/**
	 * Sends only the action and parses into CartItemResult, not CountCartResult or
	 * NewCountCartResult. countCart is the request that sends item ids to be counted.
	 */
	public void getCartNumber() {
		ApiClient api = new ApiClient(UrlType.catUrl).put("action", "getCartNumber");
		RequestManager.getInstance().request(api, CartItemResult.class, new CartNumberCallback(this));
	}

	/*
	 * 新增订单
	 */
	public void addOrder(float shippingFee,int bonus,String postscript,int payId,int addressId,int goodsId,
                         String attrId,int number,com.android.volley.Response.ErrorListener errorListener) {
		// type 1 marks an immediate single-goods purchase identified by goodsId, attrId and
		// number. addOrderByItem sends type 0 with a cart itemId instead, so type must agree with
		// the fields that accompany it. referer is fixed to the string android.
		ApiClient api = new ApiClient(UrlType.catUrl).put("action", "addOrder")
                                                      .put("shippingFee", shippingFee)
                                                      .put("bonus", bonus)
                                                      .put("postscript", postscript)
                                                      .put("referer", "android")
                                                      .put("payId",payId)
                                                      .put("addressId", addressId)
                                                      .put("type",1)//立即购买
                                                      .put("goodsId",goodsId)
                                                      .put("attrId", attrId)
                                                      .put("number", number);
		// errorListener is passed as an extra argument to request. addOrderWithAddress makes the same kind of
		// order without it.
		RequestManager.getInstance().request(api, NewOrderPayResult.class, new AddOrderCallback(this), errorListener);
	}

	/**
	 * itemId is a String passed through unchanged. The goodsId, attrId and number fields of
	 * addOrder are absent. Like addOrder, this method forwards an errorListener to request.
	 */
	public void addOrderByItem(float shippingFee,int bonus,String postscript,int payId,int addressId,String itemId,com.android.volley.Response.ErrorListener errorListener) {
		ApiClient api = new ApiClient(UrlType.catUrl).put("action", "addOrder")
                                                      .put("shippingFee", shippingFee)//快递
                                                      .put("bonus", bonus)
                                                      .put("postscript", postscript)
                                                      .put("referer", "android")
                                                      .put("payId",payId)
                                                      .put("addressId", addressId)
                                                      .put("type", 0)//购物车支付
                                                      .put("itemId",itemId);
		RequestManager.getInstance().request(api, NewOrderPayResult.class,new AddOrderByItemCallback(this), errorListener);
	}

	/**
	 * Same immediate purchase as addOrder, but the address travels as bracketed fields, including
	 * address text, consignee and tel, instead of an addressId. Unlike calculatePriceWithAddress,
	 * no address[country] is sent. No errorListener is taken, so this uses the three-argument
	 * request.
	 */
	public void addOrderWithAddress(float shippingFee,int bonus,String postscript,int payId,int province,int city,
			int district,String address,String consignee,String tel,int goodId,String attrId,int number) {
		ApiClient api = new ApiClient(UrlType.catUrl).put("action", "addOrder")
                                                      .put("shippingFee", shippingFee)//快递
                                                      .put("bonus", bonus)
                                                      .put("postscript", postscript)
                                                      .put("referer", "android")
                                                      .put("payId", payId)
                                                      .put("address[province]", province)
                                                      .put("address[city]", city)
                                                      .put("address[district]",district)
                                                      .put("address[address]",address)
                                                      .put("address[consignee]",consignee)
                                                      .put("address[tel]",tel)
                                                      .put("type",1)//立即购买
                                                      .put("goodsId",goodId)
                                                      .put("attrId", attrId)
                                                      .put("number", number);
		RequestManager.getInstance().request(api, NewOrderPayResult.class, new AddOrderWithAddressCallback(this));
	}

	/**
	 * Shares action cartOperate with deleteCartItem and addCartItem. The type string (update, del
	 * or add) selects the operation. update and del name the cart entry by itemId, while add names
	 * the goods by goodsId and attrId.
	 */
	public void updateCartCount(int number,int itemId) {
		ApiClient api = new ApiClient(UrlType.catUrl).put("action", "cartOperate")
                                                      .put("type", "update")
                                                      .put("number",number)
                                                      .put("itemId",itemId);
		RequestManager.getInstance().request(api, StatusResult.class, new UpdateCartCountCallback(this));
	}

	public void deleteCartItem(int itemId) {
		ApiClient api = new ApiClient(UrlType.catUrl).put("action", "cartOperate")
                                                      .put("type", "del")
                                                      .put("itemId",itemId);
		RequestManager.getInstance().request(api, StatusResult.class, new DeleteCartItemCallback(this));
	}

	/**
	 * Parses into SearchResult, the same class getHotListByWidth and getCatGoodsByOrder use for
	 * their goods listings.
	 */
	public void getBrandGoods(int brandId, int page, int size) {
		ApiClient api = new ApiClient(UrlType.catUrl).put("action", "getBrandGoods")
                                                      .put("brandId",brandId)
                                                      .put("page",page)
                                                      .put("size",size);
		RequestManager.getInstance().request(api, SearchResult.class, new BrandGoodsCallback(this));
	}

	public void getBrandList(int page,int size) {
		ApiClient api = new ApiClient(UrlType.catUrl).put("action", "getBrandList")
                                                      .put("page", page)
                                                      .put("size",size);
		RequestManager.getInstance().request(api, BrandListResult.class, new BrandListCallback(this));
	}

	/**
	 * The request built here has the same action and keys as quickBuyGoods. The two differ only in
	 * the callback object they create.
	 */
	public void quickBuyGoodsWithSize(int goodId, int number,String attrId,int weigh,int marketPrice,int goodsValue) {
		ApiClient api = new ApiClient(UrlType.catUrl).put("action", "quickBuy")
                                                      .put("goodsId",goodId)
                                                      .put("number",number)
                                                      .put("attrId", attrId);
		RequestManager.getInstance().request(api, ShoppingGoodsResult.class, new QuickBuyWithSizeCallback(this));
	}

	public void quickBuyGoods(int goodId, int number,String attrId) {
		ApiClient api = new ApiClient(UrlType.catUrl).put("action", "quickBuy")
                                                      .put("goodsId", goodId)
                                                      .put("number",number)
                                                      .put("attrId",attrId);
		RequestManager.getInstance().request(api, ShoppingGoodsResult.class, new QuickBuyCallback(this));
	}

	/**
	 * Same action and width field as getHotSaleList, but this reply is parsed into SearchResult
	 * and that one into HotSaleResult. The two also use different callback classes.
	 */
	public void getHotListByWidth(int width) {
		ApiClient api = new ApiClient(UrlType.catUrl).put("action", "getHotList").put(
				"width", width);
		RequestManager.getInstance().request(api, SearchResult.class, new HotListCallback(this));
	}

	/*
	 * 获取商品评论信息
	 */
	public void getGoodsReview(int id, int page, int size) {
		// goods_review is also sent by getGoodEvaluation with the same id, page and size keys.
		// That method parses into GoodEvalutionResult, this one into GoodCommentResult.
		ApiClient api = new ApiClient(UrlType.catUrl).put("action", "goods_review").put("id",
				id).put("page", page).put("size", size);
		RequestManager.getInstance().request(api, GoodCommentResult.class, new
                GoodsReviewCallback(this));
	}

	/*
	 * 获取bannerTopic里的内容
	 */
	public void getBannerTopic(int id, int page, int size) {
		ApiClient api = new ApiClient(UrlType.catUrl).put("action", "bannerTopic").put("id",
				id).put("page", page).put("size", size);
		RequestManager.getInstance().request(api, SubjectGoodResult.class, new BannerTopicCallback(this));
	}

	/**
	 * type is a String sent unchanged, with paging from page and size. The reply shares
	 * SubjectGoodResult with getBannerTopic.
	 */
	public void getTopicGoods(String type, int page, int size, int width) {
		ApiClient api = new ApiClient(UrlType.catUrl).put("action", "getTopicGoods")
                                                      .put("type",type)
                                                      .put("page",page)
                                                      .put("size", size)
                                                      .put("width", width);
		RequestManager.getInstance().request(api, SubjectGoodResult.class, new TopicGoodsCallback(this));
	}

	/**
	 * The response parses into BrandDetailResult.
	 */
	public void getBrandDetail(String brand, int page, int size, int width) {
		// 获取品牌街详情信息
		ApiClient api = new ApiClient(UrlType.catUrl).put("action", "getBrandDetail")
                                                      .put("brand",brand)
                                                      .put("page", page)
                                                      .put("size",size)
                                                      .put("width", width);
		RequestManager.getInstance().request(api, BrandDetailResult.class, new BrandDetailCallback(this));
	}

	/*
	 * 获取分类下的商品
	 */
	public void getCatGoodsByOrder(int category, String order, int page, int size, int
            width) {
		// category is converted with String.valueOf, so category 12 is put as the string "12",
		// while getCatGoodsFiltered puts catId as an int. This request also omits way, priceMin
		// and priceMax, and it parses into SearchResult rather than GoodsListResult.
		ApiClient api = new ApiClient(UrlType.catUrl).put("action", "getCatGoods")
                                                      .put("catId",String.valueOf(category))
                                                      .put("order", order)
                                                      .put("page", page)
                                                      .put("size", size)
                                                      .put("width", width);
		RequestManager.getInstance().request(api, SearchResult.class, new CatGoodsByOrderCallback(this));
	}

	public void getAdvertisementList(int type) {
		ApiClient api = new ApiClient(UrlType.catUrl).put("action", "getAdList").put(
				"type", type);
		RequestManager.getInstance().request(api, AdvertisementResult.class, new AdvertisementListCallback(this));
	}

	/**
	 * Builds exactly the same getAdList request as getAdvertisementList; only the callback class
	 * differs. This keeps two pending requests for different ad types apart even though both
	 * replies parse into AdvertisementResult.
	 */
	public void getAdvertisementListAlt(int type) {
		ApiClient api = new ApiClient(UrlType.catUrl).put("action", "getAdList").put(
				"type", type);
		RequestManager.getInstance().request(api, AdvertisementResult.class, new AdvertisementListAltCallback(this));
	}

	/**
	 * catId is put as an int here, as in getCatPriceArea and getChildCatList.
	 */
	public void getCatHeader(int catId) {
		// 商家分类header
		ApiClient api = new ApiClient(UrlType.catUrl).put("action", "getCatHeader").put(
				"catId", catId);
		RequestManager.getInstance().request(api, CatHeaderResult.class, new CatHeaderCallback(this));
	}


	/*
	 * 获取搭配购物
	 */
	public void getCollocation(int goodsId, int orderId) {
		// Both goodsId and orderId are required ints in this signature, so a caller without an
		// order still has to pass some value for orderId.
		ApiClient api = new ApiClient(UrlType.catUrl).put("action", "collocation").put(
				"goodsId", goodsId).put("orderId", orderId);
		RequestManager.getInstance().request(api, CollocationResult.class, new CollocationCallback(this));
	}

	/**
	 * Uses action search and parses into GoodsListResult. searchProductByName instead uses
	 * search_pro_name and parses into SearchKeyWordResult.
	 */
	public void searchGoods(String keyword, int page, int size) {
		// 搜索商品
		ApiClient api = new ApiClient(UrlType.catUrl).put("action", "search").put("keywords",
				keyword).put("page", page).put("size", size);
		RequestManager.getInstance().request(api, GoodsListResult.class, new SearchGoodsCallback(this));
	}


	/**
	 * Action orderPost, keyed only by orderId.
	 */
	public void getShipInformation(int orderId) {
		ApiClient api = new ApiClient(UrlType.catUrl).put("action", "orderPost").put(
				"orderId", orderId);
		RequestManager.getInstance().request(api, ShipInformationResult.class, new ShipInformationCallback(this));
	}

	public void getMyRank() {
		ApiClient api = new ApiClient(UrlType.catUrl).put("action", "myRank");
		RequestManager.getInstance().request(api, MyMallVipRankResult.class, new MyRankCallback(this));
	}

	/*
	 * 获取商品大分类
	 */
	public void getGoodsClassify(int cateId) {
		// The category id goes out under the key id, not catId as in getCatHeader, getCatPriceArea
		// and getChildCatList.
		ApiClient api = new ApiClient(UrlType.catUrl).put("action", "cat_list").put("id",
				cateId);
		RequestManager.getInstance().request(api, GoodsClassifyResult.class, new GoodsClassifyCallback(this));
	}

	/*
	 * 通过名称搜索商品（新）
	 */
	public void searchProductByName(String productName, int page, int size,
			String sort, String order) {

		// sort and order go out unchanged, and no default is applied when either is null.
		ApiClient api = new ApiClient(UrlType.catUrl).put("action", "search_pro_name")
                                                      .put("keywords", productName)
                                                      .put("page", page)
                                                      .put("size", size)
                                                      .put("sort", sort)
                                                      .put("order",order);

		RequestManager.getInstance().request(api, SearchKeyWordResult.class, new SearchProductByNameCallback(this));
	}

	/**
	 * Fixes the sort to sales_number descending. For example, searchProductByNameDesc("x", 1, 20)
	 * sends the same fields as searchProductByName("x", 1, 20, "sales_number", "desc"); only the
	 * callback class differs.
	 */
	public void searchProductByNameDesc(String keywords, int page, int size) {
		ApiClient api = new ApiClient(UrlType.catUrl).put("action", "search_pro_name")
                                                      .put("keywords", keywords)
                                                      .put("page", page)
                                                      .put("size", size)
                                                      .put("sort","sales_number")
                                                      .put("order","desc");
		RequestManager.getInstance().request(api, SearchKeyWordResult.class, new SearchProductByNameDescCallback(this));
	}


	/**
	 * The goods id goes under the key id with action search_details. width travels alongside it.
	 */
	public void getGoodDetail(int goodsId, int width) {
		ApiClient api = new ApiClient(UrlType.catUrl).put("action", "search_details").put("id",
				goodsId).put("width", width);
		RequestManager.getInstance().request(api, GoodDetailResult.class, new GoodDetailCallback(this));
	}

	public void getGoodEvaluation(int goodsId, int page, int size) {
		ApiClient api = new ApiClient(UrlType.catUrl).put("action", "goods_review").put(
				"id", goodsId).put("page", page).put("size",size);
		RequestManager.getInstance().request(api, GoodEvalutionResult.class, new GoodEvaluationCallback(this));
	}

	/**
	 * type is fixed to android; only the width varies between calls.
	 */
	public void getCircleBanner(int imageW) {
		// 根据传入宽度获取适合banner图片
		ApiClient api = new ApiClient(UrlType.catUrl).put("action", "banner").put("type",
				"android").put("width", imageW);
		RequestManager.getInstance().request(api, CircleBannerResult.class, new CircleBannerCallback(this));
	}

	/*
	 * 添加收藏列表
	 */
	public void addCollection(int id) {
		// editCollection with type add. deleteCollection sends the same action and the same id key
		// with type del, so the type string alone decides between adding and removing.
		ApiClient api = new ApiClient(UrlType.catUrl).put("action", "editCollection").put("type"
						, "add")
                                                      .put("id",id);
		RequestManager.getInstance().request(api, StatusResult.class, new AddCollectionCallback(this));
	}

	/*
	 * 删除收藏列表
	 */
	public void deleteCollection(int id) {
		ApiClient api = new ApiClient(UrlType.catUrl).put("action", "editCollection").put("type"
						, "del")
                                                      .put("id", id);
		RequestManager.getInstance().request(api, StatusResult.class, new DeleteCollectionCallback(this));
	}

	/*
	 * 获取收藏列表
	 */
	public void getCollectionList(int page, int size) {
		// Paged by page and size; the reply parses into CollectionList.
		ApiClient api = new ApiClient(UrlType.catUrl).put("action", "collectionList").put(
				"page", page).put("size", size);
		RequestManager.getInstance().request(api, CollectionList.class, new CollectionListCallback(this));
	}

	/**
	 * Parses into BuyLimitResult. getLimitRush is a separate action, limitRush, that parses into
	 * MainMallBuyLimitResult.
	 */
	public void getFlashSale() {
		ApiClient api = new ApiClient(UrlType.catUrl).put("action", "getFlashSale");
		RequestManager.getInstance().request(api, BuyLimitResult.class, new BuyLimitCallback(this));
	}

	public void getHotSaleList(int width) {
		ApiClient api = new ApiClient(UrlType.catUrl).put("action", "getHotList").put(
				"width", width);
		RequestManager.getInstance().request(api, HotSaleResult.class, new HotSaleCallback(this));
	}

	/**
	 * The status argument is sent under the key type, not status. getOrderResult does the same.
	 */
	public void getOrderList(int page, int size, int status) {
		ApiClient api = new ApiClient(UrlType.catUrl).put("action", "getOrderList").put(
				"page", page).put("size",size).put("type", status);
		RequestManager.getInstance().request(api, GoodOrderListResult.class, new GoodOrderListCallback(this));
	}

	public void getCategoryList() {
		ApiClient api = new ApiClient(UrlType.catUrl).put("action", "categoryList");
		RequestManager.getInstance().request(api, CategoryListResult.class, new CategoryListCallback(this));
	}

	public void getCartList() {
		ApiClient api = new ApiClient(UrlType.catUrl).put("action", "cart_list");
		RequestManager.getInstance().request(api, CartListResult.class, new CartListCallback(this));

	}

	/**
	 * referer is the number 0 here, while every addOrder request that sends a referer sends the
	 * string android. goodsId and attrId identify the goods and number the quantity.
	 */
	public void addCartItem(int goodId, int goodNum, String goodAttr) {
		ApiClient api = new ApiClient(UrlType.catUrl).put("action", "cartOperate").put(
				"type", "add").put("number", goodNum).put("goodsId", goodId).put("attrId",
				goodAttr).put("referer", 0);
		RequestManager.getInstance().request(api, StatusResult.class, new AddCartItemCallback(this));
	}

	/**
	 * Action advertisementList, distinct from getAdList, with the reply parsed into
	 * AdvertiseResult.
	 */
	public void getAdvertiseList() {
		ApiClient api = new ApiClient(UrlType.catUrl).put("action", "advertisementList");
		RequestManager.getInstance().request(api, AdvertiseResult.class, new AdvertiseCallback(this));
	}

	/**
	 * The parameter order differs from the key order. For example, searchProductById(7, "price",
	 * 1, 20, "asc") sends id 7, size 20, page 1, sort price and order asc, so swapping page and
	 * size at a call site is easy to miss.
	 */
	public void searchProductById(int id, String sort, int page, int size,
			String order) {
		ApiClient api = new ApiClient(UrlType.catUrl).put("action", "search_pro_id")
				.put("id", id)
				.put("size", size)
				.put("page", page)
				.put("sort", sort)
				.put("order", order);
		RequestManager.getInstance().request(api, MallListResult.class, new MallListCallback(this));
	}


	public void countCart(String itemIds) {
		// itemIds is sent as the itemId field, as a string passed through unchanged.
		ApiClient api = new ApiClient(UrlType.catUrl).put("action", "countCart").put("itemId",
				itemIds);
		RequestManager.getInstance().request(api, NewCountCartResult.class, new NewCountCartCallback(this));
	}

	/**
	 * Unlike the other addOrder requests, shippingFee is a double, itemId is an int array and an
	 * orderId is sent. No postscript or type is sent, and the reply parses into OrderPayResult.
	 * How the array is encoded is decided by ApiClient.put.
	 */
	public void addOrderWithItems(double shippingFee,int bonus,int payId,int addressId,int[] itemId,int orderId){
		ApiClient api = new ApiClient(UrlType.catUrl).put("action","addOrder")
				.put("shippingFee",shippingFee)
				.put("bonus",bonus)
				.put("referer","android")
				.put("payId",payId)
				.put("addressId", addressId)
				.put("itemId",itemId)
				.put("orderId",orderId);
		RequestManager.getInstance().request(api,OrderPayResult.class,new AddOrderWithItemsCallback(this));
	}
	/**
	 * 删除订单
	 * @param orderId 订单ID
	 */
	public void deleteOrder(int orderId) {
		// orderOperate with type del. cancelOrder and confirmOrderReceipt send the same action
		// with cancel and get, so the type string alone selects what happens to the order.
		ApiClient api = new ApiClient(UrlType.catUrl).put("action", "orderOperate")
                                                      .put("type",  "del")
                                                      .put("orderId", orderId);
		RequestManager.getInstance().request(api, StatusResult.class, new DeleteOrderCallback(this));
	}

	/**
	 * 取消订单
	 */
	public void cancelOrder(int orderId) {
		ApiClient api = new ApiClient(UrlType.catUrl).put("action", "orderOperate")
                                                      .put("type",  "cancel")
                                                      .put("orderId",orderId);
		RequestManager.getInstance().request(api, StatusResult.class, new CancelOrderCallback(this));
	}

	/**
	 * 确认收货
	 */
	public void confirmOrderReceipt(int orderId) {
		// Receipt confirmation is type get on orderOperate. Each of the three orderOperate
		// requests has its own callback class, though all parse into StatusResult.
		ApiClient api = new ApiClient(UrlType.catUrl).put("action", "orderOperate")
                                                      .put("type", "get")
                                                      .put("orderId",  orderId);
		RequestManager.getInstance().request(api, StatusResult.class, new ConfirmOrderReceiptCallback(this));
	}

	/**
	 * 支付订单
	 * @param errorListener 错误监听
	 */
	public void payOrder(int orderId, int payId, com.android.volley.Response.ErrorListener errorListener) {
		// errorListener is passed to the request as a fourth argument, the same way addOrder and
		// addOrderByItem pass theirs.
		ApiClient api = new ApiClient(UrlType.catUrl).put("action", "orderPay")
				.put("orderId", orderId)
				.put("payId", payId);
		RequestManager.getInstance().request(api, OrderPayResult.class,new OrderPayCallback(this), errorListener);

	}

	/**
	 * This request and the explodeGoods, catGoodsList, hotCatList and superBenefit requests below
	 * each take only a width. Each parses into its own MainMall result class.
	 */
	public void getParentCatList(int width) {
		ApiClient api = new ApiClient(UrlType.catUrl).put("action", "parentCatList").put("width",width);
		RequestManager.getInstance().request(api, MainMallCategoryResult.class,
                new MainMallCategoryCallback(this));
	}


	public void getExplodeGoods(int width) {
		ApiClient api = new ApiClient(UrlType.catUrl).put("action", "explodeGoods").put("width",width);
		RequestManager.getInstance().request(api, MainMallFireFallResult.class,
                new MainMallFireFallCallback(this));
	}

	public void getCatGoodsList(int width) {
		ApiClient api = new ApiClient(UrlType.catUrl).put("action", "catGoodsList").put("width",width);
		RequestManager.getInstance().request(api, MainMallGenderGoodsResult.class,
                new MainMallGenderGoodsCallback(this));
	}

	public void getHotCatList(int width) {
		ApiClient api = new ApiClient(UrlType.catUrl).put("action", "hotCatList").put("width",width);
		RequestManager.getInstance().request(api,MainMallHotThemeResult.class, new MainMallHotThemeCallback(this));
	}

	/**
	 * Action bbshow, paged by page and size, with no width.
	 */
	public void getBoboShow(int page,int size) {
		ApiClient api = new ApiClient(UrlType.catUrl).put("action", "bbshow").put("page",page)
                                                      .put("size",size);
		RequestManager.getInstance().request(api, BoboShowResult.class,
                new BoboShowCallback(this));
	}

	public void getSuperBenefit(int width) {
		ApiClient api = new ApiClient(UrlType.catUrl).put("action", "superBenefit").put("width",width);
		RequestManager.getInstance().request(api,
                MainMallCheapGoodsResult.class, new MainMallCheapGoodsCallback(this));
	}

	/**
	 * Takes no parameters; only the action limitRush is sent.
	 */
	public void getLimitRush() {
		ApiClient api = new ApiClient(UrlType.catUrl).put("action", "limitRush");
		RequestManager.getInstance().request(api,
                MainMallBuyLimitResult.class, new MainMallBuyLimitCallback(this));
	}

	/**
	 * Paged by page and size plus a width. The reply is parsed into GoodsListResult with
	 * YouMayAlsoLikeCallback.
	 */
	public void getYouMayAlsoLike(int page,int size,int width){
		ApiClient api = new ApiClient(UrlType.catUrl).put("action", "youMayAlsoLike")
				.put("page", page)
				.put("size", size)
				.put("width", width);
		RequestManager.getInstance().request(api, GoodsListResult.class, new YouMayAlsoLikeCallback(this));
	}

	public void getCatGoodsFiltered(int id,String order,int way,int priceMin,int priceMax,int page,int size,int width){
		// order is a String and goes out under the key order. way, priceMin and priceMax are
		// ints passed through without any range check, so a minimum above the maximum is sent as
		// given.
		ApiClient api =  new ApiClient(UrlType.catUrl).put("action", "getCatGoods")
                                                       .put("catId", id)
                                                       .put("order",order)
                                                       .put("way",way)
                                                       .put("priceMin",priceMin)
                                                       .put("priceMax",priceMax)
                                                       .put("page",page)
                                                       .put("size",size)
                                                       .put("width",width);
		RequestManager.getInstance().request(api, GoodsListResult.class, new
                CatGoodsFilteredCallback(this));
	}

	public void getChildCatList(int id,int hot){
		ApiClient api = new ApiClient(UrlType.catUrl).put("action","childCatList")
				.put("catId", id)
				.put("isHot", hot);
		// hot is used twice, once as the isHot request field and once in the callback
		// constructor. The value reaching onClassifiFilterOtherWithHot always matches what was
		// sent, so change both together.
		RequestManager.getInstance().request(api,ClassifiFilterOtherResult.class,new ClassifiFilterOtherIndexCallback(this, hot));
	}

	/**
	 * Sends only the action catAdList and parses into GoodsListAdvertiseResult.
	 */
	public void getCatAdList(){
		ApiClient api = new ApiClient(UrlType.catUrl).put("action","catAdList");
		RequestManager.getInstance().request(api,GoodsListAdvertiseResult.class,new GoodsListAdvertiseCallback(this));
	}

	/**
	 * catId selects the category whose price ranges are requested. The reply parses into
	 * ClassifiFilterPriceResult.
	 */
	public void getCatPriceArea(int id){
		ApiClient api = new ApiClient(UrlType.catUrl).put("action","catPriceArea")
				.put("catId", id);
		RequestManager.getInstance().request(api,ClassifiFilterPriceResult.class,new ClassifiFilterPriceCallback(this));
	}

	/**
	 * Sends no catId, unlike getChildCatList, and creates ClassifiFilterOtherCallback with no hot
	 * value.
	 */
	public void getSearchCatList(){
		ApiClient api = new ApiClient(UrlType.catUrl).put("action","searchCatList");
		RequestManager.getInstance().request(api,ClassifiFilterOtherResult.class,new ClassifiFilterOtherCallback(this));
	}

	/**
	 * Sends only the action scrollBar and parses into TodayCheapScrollTextResult.
	 */
	public void getScrollBar(){
		ApiClient api = new ApiClient(UrlType.catUrl).put("action","scrollBar");
		RequestManager.getInstance().request(api,TodayCheapScrollTextResult.class,new TodayCheapScrollTextCallback(this));
	}

	/**
	 * getTopAdvertise, getIndexBottomAd and getIndexPopup all parse into
	 * MainMallTopAdvertiseResult. Each uses a different callback class, so their
	 * responses stay distinct.
	 */
	public void getTopAdvertise(int width){
		// Action adList is a different operation from the getAdList action used by
		// getAdvertisementList, and it parses into a different result class.
		ApiClient api = new ApiClient(UrlType.catUrl).put("action","adList")
				.put("width", width);
		RequestManager.getInstance().request(api,MainMallTopAdvertiseResult.class,new TopAdvertiseCallback(this));
	}

	public void getIndexBottomAd(int width){
		ApiClient api = new ApiClient(UrlType.catUrl).put("action","indexBottomAd")
				.put("width", width);
		RequestManager.getInstance().request(api,MainMallTopAdvertiseResult.class,new IndexBottomAdCallback(this));
	}

	public void getSearchLog(){
		ApiClient api = new ApiClient(UrlType.catUrl).put("action","searchLog");
		RequestManager.getInstance().request(api,SearchHotTagsResult.class,new SearchHotTagsCallback(this));
	}

	/**
	 * status is sent under the key type alongside orderId. The reply parses into
	 * MallPayResultResult.
	 */
	public void getOrderResult(int orderId,int status){
		ApiClient api = new ApiClient(UrlType.catUrl).put("action","getOrderResult")
				.put("orderId",orderId)
				.put("type",status);
		RequestManager.getInstance().request(api,MallPayResultResult.class,new MallPayResultCallback(this));
	}

	/**
	 * Keyed only by orderId; the reply parses into OrderDetailResult.
	 */
	public void getOrderInfo(int orderId){
		ApiClient api = new ApiClient(UrlType.catUrl).put("action","orderInfo")
				.put("orderId",orderId);
		RequestManager.getInstance().request(api,OrderDetailResult.class,new OrderDetailCallback(this));
	}

	/**
	 * Keyed only by orderId; the reply parses into RefundInfoResult.
	 */
	public void getRefundInfo(int orderId){
		ApiClient api = new ApiClient(UrlType.catUrl).put("action","refundInfo")
				.put("orderId",orderId);
		RequestManager.getInstance().request(api,RefundInfoResult.class,new RefundInfoCallback(this));
	}

	/**
	 * Unlike getTopAdvertise and getIndexBottomAd, which also parse into
	 * MainMallTopAdvertiseResult, this sends no width.
	 */
	public void getIndexPopup(){
		ApiClient api = new ApiClient(UrlType.catUrl).put("action","indexPopup");
		RequestManager.getInstance().request(api,MainMallTopAdvertiseResult.class,new IndexPopupCallback(this));
	}

}
