/*
 * Shows a paged list of reviews for the goods id read from the host MallDetailsActivity. ShopApi
 * fetches one page at a time; GoodCommentCallback appends the results to comments, which the
 * adapter shares, and asks RefreshHandler to redraw. PagingHelper reports page changes through
 * PageChangeListener, which sets currentPage and loads that page. A pull through RefreshListener
 * clears the list and starts again from page 1. The window sits 44 dp from the top and stops 49 dp
 * above the bottom.
 */
package com.eltalin.xys.controller.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DialogFragment;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;

import com.eltalin.xys.adapter.GoodCommentDialogAdapter;
import com.eltalin.xys.helper.PagingHelper;
import com.eltalin.xys.controller.mall.MallDetailsActivity;
import com.eltalin.xys.util.ScreenUtil;
import com.eltalin.xys.handler.WeakHandler;
import com.eltalin.xys.model.ShopApi;
import com.eltalin.xys.model.callback.CommentResultCallback;
import com.eltalin.xys.model.entry.GoodCommentResult;
import com.xys.xys.R;

import java.util.ArrayList;
import java.util.List;

public class GoodEvaluationDialog extends BaseDialogFragment {
	private ListView listView;
	private GoodCommentDialogAdapter adapter;
	private List<GoodCommentResult.GoodComment> comments = new ArrayList<GoodCommentResult.GoodComment>();
	/**
	 * Built when the field is created, so every request from loadComments reports to the same
	 * GoodCommentCallback.
	 */
	private ShopApi model = new ShopApi(new GoodCommentCallback());
	SwipeRefreshLayout refreshLayout;
	private MallDetailsActivity activity;

	private int goodsId;
	WeakHandler<GoodEvaluationDialog> handler = new RefreshHandler(this);
	private static final int MSG_LOAD_DATA = 0x01;
	/**
	 * Package-private so RefreshListener can send it.
	 */
	static final int MSG_REFRESH_START = 0x02;

	@Override
	public void onAttach(Activity a) {
		super.onAttach(a);
		// The host must be a MallDetailsActivity; any other activity fails this cast.
		activity = (MallDetailsActivity) a;
		goodsId = activity.getGoodsId();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogTransparent);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated without a parent; the window is sized in onResume instead.
		View root = inflater.inflate(R.layout.activity_good_evaluation, null);
		initViews(root);
		// Requests page 1 as soon as the views exist; pagingHelper has just been set up in
		// initViews.
		reloadFirstPage();
		return root;
	}

	private void initViews(View root) {
		listView = (ListView) root.findViewById(R.id.good_evaluation_list);
		adapter = new GoodCommentDialogAdapter(getActivity(), comments);
		listView.setAdapter(adapter);
		refreshLayout = (SwipeRefreshLayout) root.findViewById(R.id.good_evaluation_refresh_view);
		refreshLayout.setOnRefreshListener(new RefreshListener(this));
		refreshLayout.setColorSchemeResources(
	            android.R.color.holo_blue_bright, android.R.color.holo_green_light,
	            android.R.color.holo_orange_light, android.R.color.holo_red_light);
		// pageSize (10) is shared with loadComments, so PagingHelper and the API use the same page
		// length.
		pagingHelper = new PagingHelper(adapter, listView, pageSize, false, false);
		pagingHelper.setPageChangeCallback(new PageChangeListener(this));
		getDialog().setCanceledOnTouchOutside(true);
	}

	@Override
	public void onResume() {
		super.onResume();
		Window window = getDialog().getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		params.gravity = Gravity.TOP;
		params.y = ScreenUtil.dp2px(44);
		// Height is the screen minus the 44 dp top offset, a 49 dp bottom gap and the status bar;
		// at 3 px per dp on a 1920 px screen with a 72 px bar, that is 1920 - 147 - 132 - 72 =
		// 1569 px.
		params.height = ScreenUtil.getScreenHeight(getActivity())
				- ScreenUtil.dp2px(49) - params.y - ScreenUtil.getStatusBarHeight(getActivity());
		params.width = WindowManager.LayoutParams.MATCH_PARENT;
		window.setAttributes(params);
	}

	private static class RefreshHandler extends
			WeakHandler<GoodEvaluationDialog> {

		public RefreshHandler(GoodEvaluationDialog t) {
			super(t);
		}

		@SuppressLint("NewApi")
		@Override
		protected void onHandleMessage(GoodEvaluationDialog fragment, Message msg) {
			// MSG_REFRESH_START, sent on a pull, loads the comments again from the first page.
			switch (msg.what) {
			case MSG_LOAD_DATA:
				fragment.adapter.notifyDataSetChanged();
				break;
			case MSG_REFRESH_START:
				fragment.comments.clear();
				fragment.adapter.notifyDataSetChanged();
				// Paging state is reset after the list is emptied and before page 1 is requested
				// again.
				fragment.pagingHelper.reset();
				fragment.reloadFirstPage();
				break;
			}
		}
	}

	/**
	 * Each page's comments are appended to comments; a pull clears the list first. Only status 1
	 * updates the view, and a null data list still triggers a redraw.
	 */
	private class GoodCommentCallback extends CommentResultCallback {
		@Override
		public void onResult(GoodCommentResult result) {
			super.onResult(result);
			if (result != null && result.getStatus() == 1) {
				List<GoodCommentResult.GoodComment> datas = result.getData();
				if (datas != null) {
					comments.addAll(datas);
				}
				handler.sendEmptyMessage(MSG_LOAD_DATA);
			}
		}
	}

	// 当前页，默认第一页
	int currentPage = 1;
	// page size show items
	private int pageSize = 10;
	private PagingHelper pagingHelper;

	private void reloadFirstPage() {
		// Page 1 is the first page; PageChangeListener also sets currentPage.
		currentPage = 1;
		loadComments();
	}

	final void loadComments() {
		model.getGoodsReview(goodsId, currentPage, pageSize);
	}
}
