/*
 * Binds PostCollection entries to rows showing the message, up to three 60×60 thumbnails, the
 * forum name and the date. Rows are recycled through a CollectionHolder in the row's tag. On every
 * bind, each of the three thumbnails is either made visible and given an image load, or hidden.
 */
package com.eltalin.xys.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.image.ImageLoader;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.eltalin.xys.model.entry.PostCollectionResult;
import com.xys.xys.R;

import java.util.ArrayList;
import java.util.List;

public class PostCollectionAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * The list given to the constructor is used directly. getCount treats null as empty.
     */
    private List<PostCollectionResult.PostCollection> collections;
    private RequestManager requestManager;
    private ImageLoader imageLoader = ImageLoader.getInstance();

    public PostCollectionAdapter(Context context, List<PostCollectionResult.PostCollection> list) {
        requestManager = Glide.with(context);
        this.inflater = LayoutInflater.from(context);
        this.collections = list;
    }

    @Override
    public int getCount() {
        return collections == null ? 0 : collections.size();
    }

    @Override
    public Object getItem(int position) {
        return collections.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CollectionHolder holder = null;
        // Child views are looked up once per inflated row. The thumbnails are kept in a list so
        // they can be indexed alongside the attachment URLs.
        if (null == convertView) {
            holder = new CollectionHolder();
            convertView = inflater.inflate(R.layout.list_post_collection_item, null);
            holder.messageView = (TextView) convertView.findViewById(R.id.cardlist_icon_text);
            holder.imageViews = new ArrayList<ImageView>();
            holder.imageViews.add((ImageView) convertView.findViewById(R.id.personal_dynamic_image1));
            holder.imageViews.add((ImageView) convertView.findViewById(R.id.personal_dynamic_image2));
            holder.imageViews.add((ImageView) convertView.findViewById(R.id.personal_dynamic_image3));

            holder.forumNameView = (TextView) convertView.findViewById(R.id.personal_dynamic_text);
            holder.dateView = (TextView) convertView.findViewById(R.id.personal_dynamic_date);

            convertView.setTag(holder);
        }else{
            holder  = (CollectionHolder) convertView.getTag();
        }
        
        PostCollectionResult.PostCollection collection = collections.get(position);

        holder.messageView.setText(collection.getMessage());

        List<String> images = collection.getAttachmentL();

        // Clamps the thumbnail count to the three slots available. For example, 5 attachments give
        // 3 and 1 attachment gives 1.
        int size = images.size() > holder.imageViews.size() ? holder.imageViews.size() : images.size();
        for(int i = 0;i < size;i++){
            holder.imageViews.get(i).setVisibility(View.VISIBLE);
            // Every slot in range is made visible again because a recycled row may have hidden it
            // on an earlier bind.
            imageLoader.loadImage(requestManager, holder.imageViews.get(i), images.get(i), 60, 60);
        }
        
        
        // Unused slots become INVISIBLE rather than GONE, so the remaining thumbnails keep their
        // positions. For example, size 1 hides slots 1 and 2.
        for(int i = size;i < holder.imageViews.size();i++){
            holder.imageViews.get(i).setVisibility(View.INVISIBLE);
        }
        
        holder.forumNameView.setText(collection.getFidname());
        
        holder.dateView.setText(collection.getDateline());
        
        return convertView;
    }
    
    private static class CollectionHolder{
        private TextView messageView;
        private List<ImageView> imageViews;
        
        private TextView forumNameView;
        
        private TextView dateView;
    }
}
