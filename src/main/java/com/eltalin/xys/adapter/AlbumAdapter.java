/*
 * Shows album pictures in a three-column GridView, where a null entry in the list is drawn as an
 * add button instead of a picture. getView inflates or reuses a cell, sizes its views to one third
 * of the screen width, and binds either the add button or a thumbnail with an optional mask and
 * checkbox, depending on mode. Clicks on a picture or on the add button reach onClick, which
 * passes them to the AlbumActionListener. Checkbox changes reach onCheckedChanged and update
 * selectedPicIds, which getView reads back so that recycled cells show the right check.
 */
package com.eltalin.xys.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;

import app.image.ImageLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.eltalin.xys.model.entry.AlbumList;
import com.eltalin.xys.util.ScreenUtil;
import com.xys.xys.R;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AlbumAdapter extends BaseAdapter implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private List<AlbumList> albums;
    private LayoutInflater inflater;
    private RequestManager requestManager;
    private AlbumActionListener listener;
    private GridView gridView;
    /**
     * Side length in pixels of each square cell, computed once in the constructor.
     */
    private int itemSize;
    /**
     * Only the value 2 shows the mask and checkbox on picture cells, and setMode changes it only
     * for cells bound afterwards.
     */
    private int mode;

    /**
     * Ids of checked pictures, kept apart from the cell views so that a check survives scrolling
     * and recycling.
     */
    private Set<Integer> selectedPicIds = new HashSet<>();

    private ImageLoader imageLoader = ImageLoader.getInstance();

    public AlbumAdapter(Context context, List<AlbumList> albums, GridView gridView, int mode) {
        this.requestManager = Glide.with(context);
        this.inflater = LayoutInflater.from(context);

        this.albums = albums;
        this.gridView = gridView;

        this.mode = mode;

        // Takes 2 dp off the screen width and splits the rest into three, truncating the result.
        // For a 1080 px screen where 2 dp is 6 px, each cell is (1080 - 6) / 3 = 358 px.
        itemSize = (ScreenUtil.getScreenWidth(context) - ScreenUtil.dp2px(2.0F)) / 3;

    }


    @Override
    public int getCount() {
        // A null list counts as empty, so the grid shows nothing instead of failing.
        return albums == null ? 0 : albums.size();
    }

    @Override
    public Object getItem(int position) {
        return albums.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final ViewHolder holder;

        if (convertView == null) {
            holder = new ViewHolder();

            convertView = inflater.inflate(R.layout.grid_album_item, null);
            holder.image = (ImageView) convertView.findViewById(R.id.list_album_item_image);
            holder.addButton = (ImageView) convertView.findViewById(R.id.list_album_item_add_button);
            holder.imageArea = convertView.findViewById(R.id.list_album_item_image_area);
            holder.mask = convertView.findViewById(R.id.list_album_item_mask);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.list_album_item_del_checked);
            // The adapter is the one listener for every checkbox and tells cells apart only by the
            // tag set during binding.
            holder.checkBox.setOnCheckedChangeListener(this);

            //设置图片大小
            ViewGroup.LayoutParams layoutParams = holder.addButton.getLayoutParams();
            layoutParams.height = itemSize;
            holder.addButton.setLayoutParams(layoutParams);

            layoutParams = holder.image.getLayoutParams();
            layoutParams.height = itemSize;
            layoutParams.width = itemSize;

            holder.image.setLayoutParams(layoutParams);

            layoutParams = holder.mask.getLayoutParams();
            layoutParams.width = layoutParams.height = itemSize;
            holder.mask.setLayoutParams(layoutParams);

            // The same goes for clicks: onClick tells the picture area from the add button by view
            // id.
            holder.imageArea.setOnClickListener(this);

            holder.addButton.setOnClickListener(this);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        AlbumList picture = albums.get(position);
        // A null entry becomes the add-button cell, with picture, mask and checkbox hidden.
        if (picture == null) {
            holder.image.setVisibility(View.GONE);
            holder.mask.setVisibility(View.GONE);
            holder.checkBox.setVisibility(View.GONE);
            holder.addButton.setVisibility(View.VISIBLE);
        } else {
            // The check follows the selection, set while the checkbox has no tag so that it
            // changes no selection. The tag then carries the Integer picid that onCheckedChanged
            // casts back to int.
            holder.checkBox.setTag(null);
            holder.checkBox.setChecked(selectedPicIds.contains(picture.getPicid()));
            holder.checkBox.setTag(picture.getPicid());

            if (mode == 2) {
                holder.mask.setVisibility(View.VISIBLE);
                holder.checkBox.setVisibility(View.VISIBLE);
            } else {
                holder.mask.setVisibility(View.GONE);
                holder.checkBox.setVisibility(View.GONE);
            }
            holder.image.setVisibility(View.VISIBLE);
            holder.addButton.setVisibility(View.GONE);
            // The tag has the form picid#filePath, so id 12 with path /a/b.jpg gives
            // "12#/a/b.jpg". onClick splits it to get the path back.
            holder.imageArea.setTag(new StringBuilder().append(picture.getPicid()).append("#").append(picture.getFilePath()).toString());
            // The default background replaces whatever a recycled cell last showed before the
            // thumbnail load starts.
            holder.image.setImageResource(R.drawable.default_bg_220_220);

            imageLoader.loadImage(requestManager, holder.image, picture.getThumbPath());
        }

        return convertView;
    }


    /**
     * Takes effect only when cells are bound again, for example after notifyDataSetChanged.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Unchecks nothing on screen by itself; visible checkboxes pick up the empty set the next time
     * their cells are bound.
     */
    public void clearSelection() {
        selectedPicIds.clear();
    }

    /**
     * Returns the set itself, so callers see later checks, and any change they make alters the
     * adapter's selection.
     */
    public Set<Integer> getSelectedPicIds() {
        return selectedPicIds;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.list_album_item_image_area:
                // split drops trailing empty strings, so a tag such as "12#" yields one part and
                // no callback fires.
                String[] parts = ((String) v.getTag()).split("#");
                if (parts.length >= 2) {
                    if (listener != null) {
                        listener.onImageClick(parts[1]);
                    }
                }

                break;
            case R.id.list_album_item_add_button:
                if (listener != null) {
                    listener.onAddClick();
                }
                break;
        }
    }


    public void setListener(AlbumActionListener listener) {
        this.listener = listener;
    }


    /**
     * Callbacks for the grid; onImageClick receives the file path taken from the picture area's
     * tag.
     */
    public interface AlbumActionListener {
        public void onImageClick(String imagePath);

        public void onImageLongClick(String imagePath);

        public void onAddClick();
    }


    static class ViewHolder {
        private ImageView image;
        private ImageView addButton;
        private View imageArea;
        private View mask;
        private CheckBox checkBox;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Object tag = buttonView.getTag();
        if (tag != null) {
            // The tag is the Integer picid and is unboxed here. A null tag means the cell is being
            // rebound, so the change is ignored.
            int picid = (int) tag;
            if (isChecked) {
                selectedPicIds.add(picid);
            } else {
                selectedPicIds.remove(picid);
            }
        }
    }
}
