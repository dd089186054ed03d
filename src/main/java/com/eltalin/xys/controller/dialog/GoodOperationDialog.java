/*
 * Lets the buyer pick one specification value and a quantity for the goods shown by the host
 * MallDetailsActivity, then reports the quantity and the value's id through
 * OperationConfirmListener. onAttach splits the host's specification values into a list (show 1)
 * and a grid (show 2). SpecGridItemClickListener and SpecListItemClickListener share this dialog's
 * selection indices, selectedSkuId, views and prices, so a pick in either view clears the other.
 * The price text starts at basePrice and becomes the value's price plus basePrice once a value is
 * chosen.
 */
package com.eltalin.xys.controller.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DialogFragment;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltalin.xys.controller.mall.MallDetailsActivity;
import com.eltalin.xys.util.ToastUtil;
import com.eltalin.xys.model.entry.GoodDetailResult;
import com.eltalin.xys.view.MultiGridView;
import com.eltalin.xys.view.MultiListView;
import com.eltalin.xys.adapter.SpecValueAdapter;
import com.eltalin.xys.util.ScreenUtil;
import com.xys.xys.R;

import app.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情页选择规格和数量的 dialog
 */
@SuppressLint("InflateParams")
public class GoodOperationDialog extends BaseDialogFragment implements
		View.OnClickListener {
	ImageView iconView;// 商品图片展示
	TextView priceView;// 价格展示
	TextView descView;// 已选描述

	MultiGridView featureGrid;// 规格展示列表
	MultiListView featureList;// 规格展示列表
	private TextView emptyView;

	private TextView countView;// 数量

	private OperationConfirmListener operationListener;

	private String defaultLabel;// 默认选中某个

	private SpecValueAdapter gridAdapter;

	private SpecValueAdapter listAdapter;
	Resources resources;

	List<GoodDetailResult.GoodData.Specification.Values> gridValues = new ArrayList<GoodDetailResult.GoodData.Specification.Values>();
	List<GoodDetailResult.GoodData.Specification.Values> listValues = new ArrayList<GoodDetailResult.GoodData.Specification.Values>();

	/**
	 * -1 means nothing is chosen in that view; after any click, at most one of the two is not -1.
	 */
	int selectedGridIndex = -1;
	int selectedListIndex = -1;
	/**
	 * 0 means no choice yet and blocks submit; -1 is set when there are no specifications, which
	 * lets submit through.
	 */
	int selectedSkuId;

	private String iconUrl;
	float basePrice;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		MallDetailsActivity mallActivity = (MallDetailsActivity) activity;
		// Which listener this binds depends on the interface the activity implements;
		// operationListener is set only through the OperationConfirmListener overload, and while
		// it is null, submit does nothing.
		setActionListener(mallActivity);
		List<GoodDetailResult.GoodData.Specification> specifications = mallActivity.getSpecifications();
		// Cleared so a repeated attach rebuilds the lists instead of appending to them.
		gridValues.clear();
		listValues.clear();

		if (specifications != null && specifications.size() > 0) {
			float firstPrice = .0f;
			for (int i = 0; i < specifications.size(); i++) {
				List<GoodDetailResult.GoodData.Specification.Values> l = specifications.get(i).getValues();
				if (l != null) {
					for (int j = 0; j < l.size(); j++) {
						GoodDetailResult.GoodData.Specification.Values v = l.get(j);
						// Values with any show code other than 1 or 2 are left out of both views.
						if (v.getShow() == 1) {
							if (firstPrice == 0) firstPrice = v.getPrice();
							if (TextUtils.isEmpty(defaultLabel)) {
								defaultLabel = v.getLabel();
							}
							listValues.add(v);
						} else if (v.getShow() == 2) {
							if (firstPrice == 0) firstPrice = v.getPrice();
							if (TextUtils.isEmpty(defaultLabel)) {
								defaultLabel = v.getLabel();
							}
							gridValues.add(v);
						}
					}
				}
			}

		}

		iconUrl = mallActivity.getIconUrl();
		basePrice = mallActivity.getBasePrice();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogCustomeStyle);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.dialog_good_operation, null);
		initViews(rootView);
		prepareSpecs();
		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
		Window window = getDialog().getWindow();
		window.setGravity(Gravity.BOTTOM);
		// Full screen width and a fixed 470 dp height, for example 1410 px at 3 px per dp.
		window.setLayout(ScreenUtil.getScreenWidth(getActivity()),
				ScreenUtil.dp2px(470));
	}

	private void initViews(View rootView) {
		iconView = (ImageView) rootView.findViewById(R.id.good_operation_icon);
		priceView = (TextView) rootView.findViewById(R.id.good_operation_price);
		descView = (TextView) rootView.findViewById(R.id.good_operation_desc);
		rootView.findViewById(R.id.good_operation_close_icon).setOnClickListener(this);// 关闭当前 dialog
		featureGrid = (MultiGridView) rootView.findViewById(R.id.good_operation_feature_grid);
		featureList = (MultiListView) rootView.findViewById(R.id.good_operation_feature_list);
		emptyView = (TextView) rootView.findViewById(R.id.good_operation_feature_empty);

		rootView.findViewById(R.id.good_operation_decrease).setOnClickListener(this);
		rootView.findViewById(R.id.good_operation_increase).setOnClickListener(this);
		rootView.findViewById(R.id.good_operation_submit).setOnClickListener(this);

		countView = (TextView) rootView.findViewById(R.id.good_operation_show_count);

		// With no values at all, selectedSkuId becomes -1 so submit can pass without a choice.
		if (gridValues.size() == 0 && listValues.size() == 0) {
			// 表示没有规格列表
			emptyView.setVisibility(View.VISIBLE);
			featureGrid.setVisibility(View.GONE);
			featureList.setVisibility(View.GONE);
			selectedSkuId = -1;
		} else {
			emptyView.setVisibility(View.GONE);
			if (gridValues.size() == 0) {
				featureGrid.setVisibility(View.GONE);
			} else {
				featureGrid.setVisibility(View.VISIBLE);
			}
			if (listValues.size() == 0) {
				featureList.setVisibility(View.GONE);
			} else {
				featureList.setVisibility(View.VISIBLE);
			}
		}

		gridAdapter = new SpecValueAdapter(getActivity(), gridValues);
		listAdapter = new SpecValueAdapter(getActivity(), listValues);
		featureGrid.setAdapter(gridAdapter);
		featureList.setAdapter(listAdapter);
		ImageLoader.getInstance().loadImage(com.bumptech.glide.Glide.with(this), iconView, iconUrl);
		// Before any pick, the price shows basePrice alone, for example "¥99.0".
		priceView.setText("\u00A5" + basePrice);

		featureGrid.setOnItemClickListener(new SpecGridItemClickListener(this));
		featureList.setOnItemClickListener(new SpecListItemClickListener(this));
		// Kept for the click listeners, which use it to recolour item tags.
		resources = getResources();
	}

	private void prepareSpecs() {

	}

	// 当前数量
	private int count = 1;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.good_operation_close_icon:
			// 关闭当前Dialog
			dismiss();
			break;
		case R.id.good_operation_decrease:
			// The count is read back from the shown text, so countView must hold an integer;
			// decreasing never goes below 1.
			count = Integer.parseInt(countView.getText().toString());
			if (count <= 1) {
				count = 1;
				countView.setText("1");
			} else {
				count--;
				countView.setText(String.valueOf(count));
			}
			break;
		case R.id.good_operation_increase:
			count = Integer.parseInt(countView.getText().toString());
			// Increasing stops at 100: 99 becomes 100, and 100 stays 100.
			count = (count >= 100) ? count : count + 1;
			countView.setText(String.valueOf(count));
			break;
		case R.id.good_operation_submit:
			if (operationListener != null) {
				// selectedSkuId is 0 only until a value is picked, because layouts with no
				// specifications set it to -1.
				if (selectedSkuId == 0) {
					ToastUtil.show("请选中其中一个选项");
				} else {
					// For example, 3 items of the value with id 57 calls onOperationConfirm(3,
					// 57), then the dialog closes.
					operationListener.onOperationConfirm(count, selectedSkuId);
					dismiss();
				}
			}
			break;

		}
	}

	public OperationConfirmListener getOperationListener() {
		return operationListener;
	}

	/**
	 * Overloads the base setActionListener; each call resolves by the argument's declared type.
	 */
	public void setActionListener(OperationConfirmListener operationListener) {
		this.operationListener = operationListener;
	}

	public interface OperationConfirmListener {
		void onOperationConfirm(int buyCount, int selectedSkuId);
	}

}
