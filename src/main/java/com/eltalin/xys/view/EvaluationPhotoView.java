/*
 * setPhotoUrls builds a PhotoAdapter over the list, registers itself as the adapter's listener,
 * and adds every adapter cell as a fixed 72 dp square child. The adapter's position-based
 * callbacks are then turned into PhotoListener calls by looking the position up in the stored
 * list. That list is kept by reference, so its size and contents at tap time decide what is
 * reported. A listener must be set before any cell is tapped.
 */
package com.eltalin.xys.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.eltalin.xys.adapter.PhotoAdapter;
import com.eltalin.xys.util.ScreenUtil;

import java.util.List;

/**
 * The pictures of a goods' review in a row, with a cell to add one after them (the cells of a
 * PhotoAdapter). onAddPhoto tells of the add cell tapped, with the number the new picture would
 * have, and onPhotoClick of a picture (or its trash button) tapped, with its address.
 */
public class EvaluationPhotoView extends LinearLayout implements PhotoAdapter.OnPhotoListener {

    public interface PhotoListener {
        void onAddPhoto(int photoNumber);

        void onPhotoClick(String photo);
    }

    private PhotoListener photoListener;
    private List<String> photoUrls;

    public EvaluationPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPhotoListener(PhotoListener photoListener) {
        this.photoListener = photoListener;
    }

    public void setPhotoUrls(List<String> photoUrls) {
        this.photoUrls = photoUrls;
        PhotoAdapter adapter = new PhotoAdapter(getContext(), photoUrls);
        adapter.setOnPhotoListener(this);
        removeAllViews();
        int side = ScreenUtil.dp2px(72);
        // The adapter decides how many cells there are, add cell included, and each cell is built
        // fresh, with no old view to reuse.
        for (int i = 0; i < adapter.getCount(); i++) {
            addView(adapter.getView(i, null, this), side, side);
        }
    }

    @Override
    public void onAddClick() {
        // This reports the number of the next picture: with 2 pictures stored, a tap on the add
        // cell reports 3.
        photoListener.onAddPhoto(photoUrls.size() + 1);
    }

    @Override
    public void onTrashClick(int position) {
        // A tap on the trash button is reported the same way as a tap on the picture itself, with
        // that picture's address.
        photoListener.onPhotoClick(photoUrls.get(position));
    }

    @Override
    public void onAreaClick(int position) {
        photoListener.onPhotoClick(photoUrls.get(position));
    }
}
