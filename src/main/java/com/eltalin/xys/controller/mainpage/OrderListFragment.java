/*
 * Shows one tab of the user's goods orders in a paged list with pull-to-refresh, and drives paying
 * for, deleting and confirming receipt of those orders. The tab comes from the "orderType"
 * argument and is sent with each page request through orderModel. OrderCallback appends each page
 * to orders and asks OrderHandler to redraw and toggle the empty view. A refresh clears the list,
 * resets the pager and loads page 1; it runs on start, on pull and after a delete. The pager asks
 * for later pages through OrderPageListener, and pay results start the payment helper matching the
 * pay id.
 */
package com.eltalin.xys.controller.mainpage;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import com.eltalin.xys.adapter.OrderListAdapter;
import com.eltalin.xys.controller.base.BaseFragment;
import com.eltalin.xys.controller.dialog.ChoosePayWayDialog;
import com.eltalin.xys.controller.dialog.LoadingDialog;
import com.eltalin.xys.controller.mall.ConfirmReciveActivity;
import com.eltalin.xys.handler.WeakHandler;
import com.eltalin.xys.manager.AlipayHelper;
import com.eltalin.xys.helper.PagingHelper;
import com.eltalin.xys.manager.UnionPayHelper;
import com.eltalin.xys.manager.WechatPayHelper;
import com.eltalin.xys.model.ShopApi;
import com.eltalin.xys.model.callback.CommentResultCallback;
import com.eltalin.xys.model.entry.GoodOrderListResult;
import com.eltalin.xys.model.entry.OrderPayResult;
import com.eltalin.xys.model.entry.StatusResult;
import com.eltalin.xys.util.ToastUtil;
import com.xys.xys.R;

import java.util.ArrayList;
import java.util.List;

public class OrderListFragment extends BaseFragment {
  /**
   * Handler code for toggling the empty view and redrawing after a page arrives.
   */
  private static final int MSG_REFRESH_EMPTY = 1;
  
  /**
   * Handler code for reloading from page 1; OrderRefreshListener sends it.
   */
  static final int MSG_RELOAD = 2;
  
  /**
   * Orders per page, given both to each request and to the pager.
   */
  private static final int PAGE_SIZE = 10;
  
  /**
   * Pay ids, sent with payOrder and matched against the pay result; PayMethodConfirm maps the
   * dialog's choice onto them.
   */
  static final int PAY_ID_ALIPAY = 4;
  
  static final int PAY_ID_UNIONPAY = 5;
  
  static final int PAY_ID_WECHAT = 35;
  
  /**
   * Tab values used as orderType and sent with each getOrderList call.
   */
  public static final int TAB_ALL = 0;
  
  public static final int TAB_DONE = 4;
  
  public static final int TAB_WAIT_PAY = 1;
  
  public static final int TAB_WAIT_RECEIVE = 3;
  
  public static final int TAB_WAIT_SHIP = 2;
  
  private OrderListAdapter adapter;
  
  private View emptyView;
  
  /**
   * Receives the two message codes above; list results from orderModel reach the views through it.
   */
  OrderHandler handler = new OrderHandler(this);
  
  private ListView listView;
  
  /**
   * Backing list shared with the adapter. Pages are appended to it, and a refresh clears it.
   */
  private List<GoodOrderListResult.GoodsOrder> orders = new ArrayList<>();
  
  /**
   * Created with the fragment, so every request this fragment sends reports back to OrderCallback.
   */
  ShopApi orderModel = new ShopApi(new OrderCallback());
  
  private int orderType;
  
  /**
   * Set when a UnionPay payment starts so that onActivityResult can hand the result to it; null
   * before then.
   */
  public UnionPayHelper unionPayHelper;
  
  /**
   * Page that the next getOrderList call asks for. refreshOrders sets it to 1 and
   * OrderPageListener sets later pages.
   */
  int pageIndex;
  
  /**
   * Order whose receipt is being confirmed. ReceiveGoodsConfirm sets it, and
   * onConfirmReceiptResult reads it to open the receipt screen.
   */
  int selectedOrderId;
  
  SwipeRefreshLayout refreshLayout;
  
  private PagingHelper pager;
  
  /** The framework's constructor, when it makes the fragment again; the tab comes from the arguments. */
  public OrderListFragment() {
  }

  /**
   * Keeps the tab in the arguments so that onCreateView can read it back through getArguments.
   */
  public OrderListFragment(int orderType) {
    Bundle arguments = new Bundle();
    arguments.putInt("orderType", orderType);
    setArguments(arguments);
  }
  
  private void initViews(View view) {
    this.emptyView = view.findViewById(R.id.order_list_empty_message);
    ((Button)view.findViewById(R.id.order_list_empty_turnto)).setOnClickListener(new EmptyOrderClickListener(this));
    this.refreshLayout = (SwipeRefreshLayout)view.findViewById(R.id.order_list_refresh_view);
    this.listView = (ListView)view.findViewById(R.id.order_listview);
    // The adapter wraps orders itself, so changes to that list appear after notifyDataSetChanged.
    this.adapter = new OrderListAdapter(getActivity(), this.orders);
    this.listView.setAdapter(this.adapter);
    this.adapter.setListener(new OrderItemActionListener(this));
  }
  
  /**
   * Order matters: page 1, empty list, pager reset, redraw, then the request. Without the clear,
   * page 1 would be appended below the old rows.
   */
  private void refreshOrders() {
    this.pageIndex = 1;
    this.orders.clear();
    this.pager.reset();
    this.adapter.notifyDataSetChanged();
    loadOrders();
  }
  
  void showPayChoice(int orderId) {
    // The dialog's confirm action carries orderId on to PayMethodConfirm.
    ChoosePayWayDialog.show(getActivity(), ChoosePayWayDialog.class).setActionListener(new PayMethodConfirm(this, orderId));
  }
  
  @Override
  @android.support.annotation.Nullable
  public View onCreateView(LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup container, @android.support.annotation.Nullable Bundle savedInstanceState) {
    // Reads the tab stored by the int constructor; getInt gives 0, the TAB_ALL value, when the key
    // is absent.
    this.orderType = getArguments().getInt("orderType");
    View view = inflater.inflate(R.layout.fragment_order_list, container, false);
    // initViews must run first, because setupRefresh and setupPager use the refreshLayout, adapter
    // and listView that it assigns.
    initViews(view);
    setupRefresh();
    setupPager();
    return view;
  }
  
  @Override
  public void onStart() {
    super.onStart();
    // Reloads from page 1 each time the fragment starts, so the list is fetched again after
    // returning from detail or pay screens.
    refreshOrders();
  }
  
  public void setupPager() {
    // The pager reports page changes to OrderPageListener, which sets pageIndex and loads that
    // page.
    this.pager = new PagingHelper(this.adapter, this.listView, PAGE_SIZE, false, false);
    this.pager.setPageChangeCallback(new OrderPageListener(this));
  }
  
  public void setupRefresh() {
    this.refreshLayout.setOnRefreshListener(new OrderRefreshListener(this));
    this.refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
  }
  
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only a UnionPay payment is continued through the activity result; unionPayHelper stays null
    // until such a payment starts.
    if (this.unionPayHelper != null)
      this.unionPayHelper.handleActivityResult(getActivity(), requestCode, resultCode, data); 
  }
  
  final void loadOrders() {
    // The result arrives in OrderCallback.onOrderListResult.
    this.orderModel.getOrderList(this.pageIndex, PAGE_SIZE, this.orderType);
  }
  
  private class OrderCallback extends CommentResultCallback {
    private OrderCallback() {}
    
    @Override
    public void onOrderListResult(GoodOrderListResult result) {
      // A null result is dropped without a message. A status other than 1 shows the server's
      // content and leaves the list unchanged. On success, a null data list adds nothing but still
      // triggers the redraw, so the empty view is updated.
      if (result != null) {
        if (result.getStatus() != 1) {
          ToastUtil.show(result.getContent());
          return;
        } 
        List<GoodOrderListResult.GoodsOrder> list = result.getData();
        if (list != null)
          OrderListFragment.this.orders.addAll(list); 
      } else {
        return;
      } 
      OrderListFragment.this.handler.sendEmptyMessage(MSG_REFRESH_EMPTY);
    }
    
    @Override
    public void onOrderPayResult(OrderPayResult result) {
      // Hides the loading dialog shown by PayMethodConfirm before anything else, for every
      // outcome.
      LoadingDialog.hide();
      if (result != null) {
        if (result.getStatus() != 1) {
          ToastUtil.show(result.getContent());
          return;
        } 
        // The pay id picks the SDK. Any other id does nothing.
        if (result.getPayId() == PAY_ID_ALIPAY) {
          AlipayHelper alipayHelper = new AlipayHelper();
          alipayHelper.pay(OrderListFragment.this.getActivity(), result.getOrderAmount(), result.getData());
          return;
        } 
        if (result.getPayId() == PAY_ID_WECHAT) {
          WechatPayHelper wechatPayHelper = new WechatPayHelper(OrderListFragment.this.getActivity());
          wechatPayHelper.pay(OrderListFragment.this.getActivity(), result.getWxpaylist());
          return;
        } 
        if (result.getPayId() == PAY_ID_UNIONPAY) {
          OrderListFragment.this.unionPayHelper = new UnionPayHelper();
          OrderListFragment.this.unionPayHelper.pay(OrderListFragment.this.getActivity(), result.getTn());
        } 
      } 
    }
    
    @Override
    public void onDeleteOrderResult(StatusResult result) {
      super.onDeleteOrderResult(result);
      if (result != null) {
        if (result.getStatus() != 1) {
          ToastUtil.show(result.getContent());
          return;
        } 
        // A successful delete reloads from page 1 rather than removing the row from the list.
        OrderListFragment.this.refreshOrders();
      } 
    }
    
    @Override
    public void onConfirmReceiptResult(StatusResult result) {
      super.onConfirmReceiptResult(result);
      if (result != null) {
        // A status other than 1 shows the server's content and stops here; on success the content
        // is shown as well.
        if (result.getStatus() != 1) {
          ToastUtil.show(result.getContent());
          return;
        } 
        if (result.getStatus() == 1)
          ToastUtil.show(result.getContent()); 
        // Opens the receipt screen for the order saved by ReceiveGoodsConfirm before it sent the
        // request.
        ConfirmReciveActivity.start(OrderListFragment.this.getActivity(), OrderListFragment.this.selectedOrderId, 1);
      } 
    }
  }
  
  /**
   * Holds the fragment weakly. MSG_RELOAD reloads from page 1, MSG_REFRESH_EMPTY toggles the empty
   * view and redraws, and other codes are ignored.
   */
  static class OrderHandler extends WeakHandler<OrderListFragment> {
    public OrderHandler(OrderListFragment fragment) {
      super(fragment);
    }
    
    @Override
    protected void onHandleMessage(OrderListFragment fragment, Message msg) {
      switch (msg.what) {
        case MSG_RELOAD:
          fragment.refreshOrders();
          return;
        case MSG_REFRESH_EMPTY:
          // An empty list, such as after a first page with no data, shows the empty view;
          // otherwise the view is hidden. The adapter redraws in both cases.
          if (fragment.orders.isEmpty()) {
            fragment.emptyView.setVisibility(View.VISIBLE); 
          } else {
            fragment.emptyView.setVisibility(View.GONE);
          } 
          fragment.adapter.notifyDataSetChanged();
          return;
      } 
    }
  }
}
