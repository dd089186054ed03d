/*
 * Binds goods under review, each row with a name, price, spec, picture, text editor, goods rating,
 * delivery rating and photo strip, and passes every edit outward instead of storing it. Each bind
 * records the row position on the GoodOrder and tags the editor, both bars and the photo view with
 * that order. This lets the word watcher, the adapter's own rating callback and the photo listener
 * recover the position. Those callbacks forward to OnWordChangeListener, OnRatingChangeListener
 * and OnEvaluateActionListener, and a rebound row shows only what has been written into its
 * GoodOrder.
 */
package com.eltalin.xys.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import app.image.ImageLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.eltalin.xys.model.entry.GoodOrderResult.GoodOrder;
import com.eltalin.xys.view.EvaluationPhotoView;
import com.xys.xys.R;

import java.util.List;

public class ProductEvaluateAdapter extends BaseAdapter implements RatingBar.OnRatingBarChangeListener{

     private ImageLoader imageLoader = ImageLoader.getInstance();
     private RequestManager glideManager;
     /**
      * The caller's list is kept as given; a null list counts as empty in getCount.
      */
     private List<GoodOrder> orders;
     private LayoutInflater inflater;
     private OnWordChangeListener wordListener;
     private OnRatingChangeListener ratingListener;
     private OnEvaluateActionListener actionListener;

    @Override
    public Object getItem(int position) {
        return getOrder(position);
    }

    public ProductEvaluateAdapter(Context context, List<GoodOrder> orders) {
        super();
        glideManager =Glide.with(context);
        this.orders = orders;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return orders == null ? 0 : orders.size();
    }

    public GoodOrder getOrder(int position) {
        return orders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ProductEvaluateViewHolder holder;
        if (convertView == null) {
            holder = new ProductEvaluateViewHolder();

            convertView = inflater.inflate(R.layout.list_product_evaluate_item, null);
            holder.image = (ImageView) convertView.findViewById(R.id.product_evaluate_item_image);
            holder.name = (TextView) convertView.findViewById(R.id.eva_good_name);
            holder.price = (TextView) convertView.findViewById(R.id.eva_good_price);
            holder.spec = (TextView) convertView.findViewById(R.id.product_evaluate_item_param1);
            holder.editor = (EditText) convertView.findViewById(R.id.product_evaluate_editor);
            holder.goodRating=(RatingBar) convertView.findViewById(R.id.good_ratingbar);
            holder.deliveryRating=(RatingBar) convertView.findViewById(R.id.logistic_ratbar);
            holder.photoView=(EvaluationPhotoView) convertView.findViewById(R.id.evaluationPhoto);
            // Added once per inflated row, so each editor has one watcher; it reads the order from
            // the editor's tag.
            holder.editor.addTextChangedListener(new WordTextWatcher(holder.editor));
            convertView.setTag(holder);
        } else {
            holder = (ProductEvaluateViewHolder) convertView.getTag();
        }
        // These listeners are set on every bind, not only at inflate, and the photo listener is a
        // new object each time, bound to this row's photo view.
        holder.goodRating.setOnRatingBarChangeListener(this);
        holder.deliveryRating.setOnRatingBarChangeListener(this);
        holder.photoView.setPhotoListener(new PhotoPickerListener(holder.photoView));
        final GoodOrder order = getOrder(position);
        if (order != null) {
            // The position is stored on the order before tagging, so every callback reads it back
            // through order.getPosition().
            order.setPosition(position);
            holder.editor.setTag(order);
            holder.goodRating.setTag(order);
            holder.deliveryRating.setTag(order);
            holder.photoView.setTag(order);

            // setText fires the watcher added at inflate, so wordListener receives the order's
            // current word again on each bind; because the tag was set first, that call carries
            // this row's position.
            holder.editor.setText(order.getWord());
            holder.goodRating.setRating(order.getGoodRating());
            holder.deliveryRating.setRating(order.getDeliveryRating());


           holder.name.setText(order.getGoodsName());
           holder.price.setText("¥"+order.getGoodsPrice());
           holder.spec.setText(order.getGoodsAttr());
	   // Placeholder first, so a recycled row does not show the previous goods' picture while the
	   // new one loads.
	   holder.image.setImageResource(R.drawable.default_bg_220_220);
            imageLoader.loadImage(glideManager, holder.image, order.getGoodsImg());
            // The photo URLs come from the order's map keyed by row position, so row 2 reads entry
            // 2.
            List<String> urls = getImageUrls(position, order);
            holder.photoView.setPhotoUrls(urls);
        }
        return convertView;
    }
    
    private List<String> getImageUrls(int position, GoodOrder order) {
        return order.getImageUrlsMap().get(position);
    }


    private static class ProductEvaluateViewHolder {
        private ImageView image;
        private TextView name;
        private TextView price;
        private TextView spec;
        private EditText editor;
        private RatingBar goodRating;
        private RatingBar deliveryRating;
        private EvaluationPhotoView photoView;
    }


    /**
     * Watcher for the review editor; its position field holds the value read at the last change.
     */
    private class WordTextWatcher implements TextWatcher {

        private EditText editText;
        private int position;

        public WordTextWatcher(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence text, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable text) {
            // Only the review editor's id is acted on, and any other id is ignored.
            switch (editText.getId()) {
                case R.id.product_evaluate_editor:
                    if (wordListener != null) {
                    	 // The tag is the GoodOrder set in getView, so its stored position names
                    	 // the row.
                    	 GoodOrder order = (GoodOrder) editText.getTag();
                         position = order.getPosition();
                        wordListener.onWordChanged(position,text.toString());
                    }
                    break;
                default:
                    break;
            }
        }

    }
    
    
    /**
     * Photo strip callbacks for one row; both read the row position from the order tagged on the
     * photo view and do nothing when no action listener is set.
     */
    private class PhotoPickerListener implements EvaluationPhotoView.PhotoListener {
    	private EvaluationPhotoView photoView;
    	
    	public PhotoPickerListener(EvaluationPhotoView photoView) {
    		this.photoView=photoView;
    	}

		@Override
		public void onAddPhoto(int photoIndex) {
			  if (actionListener != null) {
	                GoodOrder order = (GoodOrder) photoView.getTag();
	                int position = order.getPosition();
	                actionListener.onAddPhoto(photoIndex, position);
	            }
		}

		@Override
		public void onPhotoClick(String photo) {
			  if (actionListener != null) {
	                GoodOrder order = (GoodOrder) photoView.getTag();
	                int position = order.getPosition();
	                actionListener.onPhotoClick(photo, position);
	            }
		}
    	
    }

    public OnEvaluateActionListener getActionListener() {
		return actionListener;
	}

	public void setActionListener(OnEvaluateActionListener actionListener) {
		this.actionListener = actionListener;
	}

	@Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // Both bars carry the row's GoodOrder as tag, which supplies the position, while the bar
        // id picks the type string.
        GoodOrder  order=(GoodOrder) ratingBar.getTag();
        int position = order.getPosition();
        switch (ratingBar.getId()) {
            case R.id.good_ratingbar:

                if (ratingListener != null) {
                    // The rating is sent as a truncated int, so 4.5 becomes 4.
                    ratingListener.onRatingChanged("good",position, (int) rating);
                }
                break;
            case R.id.logistic_ratbar:
                if (ratingListener != null) {
                    ratingListener.onRatingChanged("delivery",position, (int) rating);
                }
                break;
        }
    }
    
    public OnRatingChangeListener getRatingListener() {
        return ratingListener;
    }

    public void setRatingListener(OnRatingChangeListener listener) {
        this.ratingListener = listener;
    }


    public OnWordChangeListener getWordListener() {
        return wordListener;
    }

    public void setWordListener(OnWordChangeListener listener) {
        this.wordListener = listener;
    }

    

	/**
	 * Receives the row position and the editor's full text after each change.
	 */
	public interface OnWordChangeListener {
        void onWordChanged(int position,String word);
    }

    /**
     * type is "good" or "delivery", as sent by onRatingChanged.
     */
    public interface OnRatingChangeListener {
        void onRatingChanged(String type,int position, int rating);
    }

	/**
	 * onAddPhoto gets the index in the photo strip and the row position, and onPhotoClick gets the
	 * photo string and the row position.
	 */
	public interface OnEvaluateActionListener{
    	void onAddPhoto(int photoIndex,int position);
    	void onPhotoClick(String photo,int position);
    }
}
