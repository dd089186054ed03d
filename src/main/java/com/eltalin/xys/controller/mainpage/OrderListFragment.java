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

/**
 * Lists the orders of one tab (a TAB_* value given to the constructor) page by page. It also
 * starts payment, deletion and receipt confirmation for them.
 */
public class OrderListFragment extends BaseFragment {
  private static final int MSG_REFRESH_EMPTY = 1;
  
  private static final int MSG_RELOAD = 2;
  
  private static final int PAGE_SIZE = 10;
  
  private static final int PAY_ID_ALIPAY = 4;
  
  private static final int PAY_ID_UNIONPAY = 5;
  
  private static final int PAY_ID_WECHAT = 35;
  
  public static final int TAB_ALL = 0;
  
  public static final int TAB_DONE = 4;
  
  public static final int TAB_WAIT_PAY = 1;
  
  public static final int TAB_WAIT_RECEIVE = 3;
  
  public static final int TAB_WAIT_SHIP = 2;
  
  private OrderListAdapter adapter;
  
  private View emptyView;
  
  OrderHandler handler = new OrderHandler(this);
  
  private ListView listView;
  
  private List<GoodOrderListResult.GoodsOrder> orders = new ArrayList();
  
  ShopApi orderModel = new ShopApi(new OrderCallback());
  
  private int orderType;
  
  public UnionPayHelper unionPayHelper;
  
  int pageIndex;
  
  int selectedOrderId;
  
  SwipeRefreshLayout refreshLayout;
  
  private PagingHelper pager;
  
  /** The framework's constructor, when it makes the fragment again; the tab comes from the arguments. */
  public OrderListFragment() {
  }

  public OrderListFragment(int paramInt) {
    Bundle arguments = new Bundle();
    arguments.putInt("orderType", paramInt);
    setArguments(arguments);
  }
  
  private void initViews(View paramView) {
    this.emptyView = paramView.findViewById(R.id.order_list_empty_message);
    ((Button)paramView.findViewById(R.id.order_list_empty_turnto)).setOnClickListener(new EmptyOrderClickListener(this));
    this.refreshLayout = (SwipeRefreshLayout)paramView.findViewById(R.id.order_list_refresh_view);
    this.listView = (ListView)paramView.findViewById(R.id.order_listview);
    this.adapter = new OrderListAdapter(getActivity(), this.orders);
    this.listView.setAdapter(this.adapter);
    this.adapter.setListener(new OrderItemActionListener(this));
  }
  
  /**
   * Order matters here. pageIndex, orders and pager are reset and the adapter notified before
   * loading, so page 1 is appended to an empty list rather than to stale rows.
   */
  private void refreshOrders() {
    this.pageIndex = 1;
    this.orders.clear();
    this.pager.reset();
    this.adapter.notifyDataSetChanged();
    loadOrders();
  }
  
  // Accessor used by OrderItemActionListener to open the pay dialog.
  static void access$2200(OrderListFragment paramOrderListFragment, int paramInt) {
    paramOrderListFragment.showPayChoice(paramInt);
  }
  
  private void showPayChoice(int paramInt) {
    ((ChoosePayWayDialog)ChoosePayWayDialog.show(getActivity(), ChoosePayWayDialog.class)).setActionListener(new PayMethodConfirm(this, paramInt));
  }
  
  @Override
  @android.support.annotation.Nullable
  public View onCreateView(LayoutInflater paramLayoutInflater, @android.support.annotation.Nullable ViewGroup paramViewGroup, @android.support.annotation.Nullable Bundle paramBundle) {
    this.orderType = getArguments().getInt("orderType");
    View view = paramLayoutInflater.inflate(R.layout.fragment_order_list, paramViewGroup, false);
    initViews(view);
    setupRefresh();
    setupPager();
    return view;
  }
  
  @Override
  public void onStart() {
    super.onStart();
    // Reloads from page 1 each time the fragment starts, so order changes made on other screens
    // show up.
    refreshOrders();
  }
  
  public void setupPager() {
    // Page size 10 is the same value as PAGE_SIZE and as the size sent in loadOrders; keep all
    // three equal.
    this.pager = new PagingHelper(this.adapter, this.listView, 10, false, false);
    this.pager.setPageChangeCallback(new OrderPageListener(this));
  }
  
  public void setupRefresh() {
    this.refreshLayout.setOnRefreshListener(new OrderRefreshListener(this));
    this.refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
  }
  
  @Override
  public void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent) {
    super.onActivityResult(paramInt1, paramInt2, paramIntent);
    // unionPayHelper is only set after a UnionPay pay response, so until then activity results are
    // not forwarded.
    if (this.unionPayHelper != null)
      this.unionPayHelper.handleActivityResult(getActivity(), paramInt1, paramInt2, paramIntent); 
  }
  
  final void loadOrders() {
    // Pages start at 1. pageIndex is set either by refreshOrders or by the pager callback.
    this.orderModel.getOrderList(this.pageIndex, 10, this.orderType);
  }
  
  private class OrderCallback extends CommentResultCallback {
    private OrderCallback() {}
    
    @Override
    public void onOrderListResult(GoodOrderListResult param1GoodOrderListResult) {
      if (param1GoodOrderListResult != null) {
        if (param1GoodOrderListResult.getStatus() != 1) {
          ToastUtil.show(param1GoodOrderListResult.getContent());
          return;
        } 
        List list = param1GoodOrderListResult.getData();
        if (list != null)
          OrderListFragment.this.orders.addAll(list); 
      } else {
        return;
      } 
      OrderListFragment.this.handler.sendEmptyMessage(1);
    }
    
    @Override
    public void onOrderPayResult(OrderPayResult param1OrderPayResult) {
      // Dismissed first so the loading dialog closes on every outcome, including a null result or
      // a failed status.
      LoadingDialog.hide();
      if (param1OrderPayResult != null) {
        if (param1OrderPayResult.getStatus() != 1) {
          ToastUtil.show(param1OrderPayResult.getContent());
          return;
        } 
        // The pay id picks the SDK: 4 is Alipay, 35 is WeChat and 5 is UnionPay, as in the
        // PAY_ID_* constants. Any other id does nothing.
        if (param1OrderPayResult.getPayId() == 4) {
          AlipayHelper alipayHelper = new AlipayHelper();
          alipayHelper.pay(OrderListFragment.this.getActivity(), param1OrderPayResult.getOrderAmount(), param1OrderPayResult.getData());
          return;
        } 
        if (param1OrderPayResult.getPayId() == 35) {
          WechatPayHelper wechatPayHelper = new WechatPayHelper(OrderListFragment.this.getActivity());
          wechatPayHelper.pay(OrderListFragment.this.getActivity(), param1OrderPayResult.getWxpaylist());
          return;
        } 
        if (param1OrderPayResult.getPayId() == 5) {
          // Kept in a field because onActivityResult must hand the UnionPay result to this same
          // helper.
          OrderListFragment.this.unionPayHelper = new UnionPayHelper();
          OrderListFragment.this.unionPayHelper.pay(OrderListFragment.this.getActivity(), param1OrderPayResult.getTn());
        } 
      } 
    }
    
    @Override
    public void onDeleteOrderResult(StatusResult param1StatusResult) {
      super.onDeleteOrderResult(param1StatusResult);
      if (param1StatusResult != null) {
        if (param1StatusResult.getStatus() != 1) {
          ToastUtil.show(param1StatusResult.getContent());
          return;
        } 
        // A successful delete reloads from page 1 instead of removing the row locally.
        OrderListFragment.this.refreshOrders();
      } 
    }
    
    @Override
    public void onConfirmReceiptResult(StatusResult param1StatusResult) {
      super.onConfirmReceiptResult(param1StatusResult);
      if (param1StatusResult != null) {
        if (param1StatusResult.getStatus() != 1) {
          ToastUtil.show(param1StatusResult.getContent());
          return;
        } 
        if (param1StatusResult.getStatus() == 1)
          ToastUtil.show(param1StatusResult.getContent()); 
        // selectedOrderId was set by ReceiveGoodsConfirm just before the request, so it names the
        // order that was confirmed.
        ConfirmReciveActivity.start(OrderListFragment.this.getActivity(), OrderListFragment.this.selectedOrderId, 1);
      } 
    }
  }
  
  /**
   * Holds the fragment weakly. what 2 (MSG_RELOAD) reloads from page 1, what 1 (MSG_REFRESH_EMPTY)
   * toggles the empty view and redraws, and other codes are ignored.
   */
  static class OrderHandler extends WeakHandler<OrderListFragment> {
    public OrderHandler(OrderListFragment param1OrderListFragment) {
      super(param1OrderListFragment);
    }
    
    @Override
    protected void onHandleMessage(OrderListFragment param1OrderListFragment, Message param1Message) {
      switch (param1Message.what) {
        case 2:
          param1OrderListFragment.refreshOrders();
          return;
        case 1:
          if (param1OrderListFragment.orders.isEmpty()) {
            // 0 and 8 are View.VISIBLE and View.GONE.
            param1OrderListFragment.emptyView.setVisibility(0); 
          } else {
            param1OrderListFragment.emptyView.setVisibility(8);
          } 
          param1OrderListFragment.adapter.notifyDataSetChanged();
          return;
      } 
    }
  }
}
