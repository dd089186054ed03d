/*
 * Handles image actions in the product evaluation list. Adding a photo records which row asked and
 * opens the file chooser. Tapping a photo looks up its server image id and opens the delete
 * screen.
 */
package com.eltalin.xys.controller.mall;

import com.eltalin.xys.adapter.ProductEvaluateAdapter;
import com.eltalin.xys.helper.FileChooser;
import com.eltalin.xys.util.ToastUtil;
import com.eltalin.xys.model.entry.GoodOrderResult;

import java.util.List;

class EvaluateImageListener implements ProductEvaluateAdapter.OnEvaluateActionListener {
    final ProductEvaluateActivity activity;

    EvaluateImageListener(ProductEvaluateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAddPhoto(int imageCount, int position) {
        // The chooser opens while imageCount is below 4; at 4 or more, a toast is shown instead.
        if (imageCount < 4) {
            // EvaluateImagePickListener later reads currentIndex to pick the order that the chosen
            // file belongs to.
            activity.currentIndex = position;
            FileChooser.getInstance().show(activity, false);
        } else {
            ToastUtil.show("最多只能添加3张图片");
        }
    }

    @Override
    public void onPhotoClick(String imagePath, int index) {
        GoodOrderResult.GoodOrder goodOrder = activity.orders.get(index);
        List<Integer> ids = activity.imageIds.get(index);
        List<String> urls = activity.imageUrls.get(index);
        // A row's imageUrls and imageIds are read as parallel lists, so the matching url's index
        // selects its id. For example, the url at index 1 uses ids.get(1).
        int imageIndex = -1;
        for (int i = 0; i < urls.size(); ++i) {
            if (imagePath.equals(urls.get(i))) {
                imageIndex = i;
                break;
            }
        }
        int imageId = ids.get(imageIndex);
        if (goodOrder != null) {
            EvaluationImageDeleteActivity.start(activity, imagePath, imageId, index);
        }
    }
}
