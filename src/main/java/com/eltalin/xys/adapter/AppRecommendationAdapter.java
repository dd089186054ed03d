/*
 * Binds a list of app recommendations to rows showing an icon, name and description, using the
 * view-holder pattern so a recycled row skips its view lookups. getView inflates a row only when
 * none is offered for reuse, keeps the holder as the row's tag, and on every call fills the holder
 * from getRecommendation. The icon is loaded through the shared ImageLoader with a Glide
 * RequestManager made from the constructor's context. A null list shows as zero rows.
 */
package com.eltalin.xys.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.image.ImageLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.eltalin.xys.model.entry.AppRecommendationResult.AppRecommendationList;
import com.eltalin.xys.view.RoundedCornerImage;
import com.xys.xys.R;

import java.util.List;

public class AppRecommendationAdapter extends BaseAdapter {

	private RequestManager requestManager;
	private LayoutInflater inflater;
	private ImageLoader imageLoader = ImageLoader.getInstance();
	private List<AppRecommendationList> recommendations;

	public AppRecommendationAdapter(Context context,
			List<AppRecommendationList> recommendations) {
		super();
		requestManager = Glide.with(context);
		inflater = LayoutInflater.from(context);
		this.recommendations = recommendations;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the list view asks for no rows.
		return recommendations == null ? 0 : recommendations.size();
	}

	public AppRecommendationList getRecommendation(int position) {
		return recommendations.get(position);
	}

	@Override
	public Object getItem(int position) {
		return getRecommendation(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AppRecommendationHolder holder;
		View view;
		if (convertView == null) {
			// Inflated with no parent, so the row root's layout parameters are not applied against
			// the list.
			view = inflater.inflate(R.layout.item_app_recommendation, null);
			holder = new AppRecommendationHolder();

			holder.icon = (RoundedCornerImage) view
					.findViewById(R.id.item_app_recommendation_icon);
			holder.name = (TextView) view
					.findViewById(R.id.item_app_recommendation_name);
			holder.desc = (TextView) view
					.findViewById(R.id.item_app_recommendation_desc);

			view.setTag(holder);
		} else {
			// A recycled row already carries the holder that was stored as its tag when it was
			// first inflated.
			holder = (AppRecommendationHolder) (view = convertView).getTag();
		}

		AppRecommendationList recommendation = getRecommendation(position);
		// A null entry leaves the recycled row showing whatever it displayed last.
		if (recommendation != null) {
			holder.name.setText(recommendation.getName());
			holder.desc.setText(recommendation.getContent());
			imageLoader.loadImage(requestManager, holder.icon, recommendation.getPic());
		}
		return view;
	}

	private static class AppRecommendationHolder {
		private RoundedCornerImage icon;
		private TextView name;
		private TextView desc;
	}
}
