package com.eltalin.xys.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.eltalin.xys.adapter.PhotoAdapter;
import com.eltalin.xys.util.ScreenUtil;

import java.util.List;

/**
 * The pictures of a goods' review in a row, with a cell to add one after them (the cells of a
 * PhotoAdapter). The review screen reads onPhotoRemoved as the add cell tapped, with the number the
 * new picture would have, and onPhotoAdded as a picture (or its trash button) tapped, with its
 * address; they are fired that way.
 */
public class EvaluationPhotoView extends LinearLayout implements PhotoAdapter.OnPhotoListener {

    public interface PhotoListener {
        void onPhotoRemoved(int photoIndex);

        void onPhotoAdded(String photo);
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
        for (int i = 0; i < adapter.getCount(); i++) {
            addView(adapter.getView(i, null, this), side, side);
        }
    }

    @Override
    public void onAddClick() {
        photoListener.onPhotoRemoved(photoUrls.size() + 1);
    }

    @Override
    public void onTrashClick(int position) {
        photoListener.onPhotoAdded(photoUrls.get(position));
    }

    @Override
    public void onAreaClick(int position) {
        photoListener.onPhotoAdded(photoUrls.get(position));
    }
}
