/*
 * Takes the file picked for an evaluation row and uploads it as an order comment image, using the
 * order number and the goods id of the order at activity.currentIndex.
 */
package com.eltalin.xys.controller.mall;

import com.eltalin.xys.helper.FileChooser;
import com.eltalin.xys.util.ToastUtil;
import com.eltalin.xys.model.entry.GoodOrderResult;

import java.io.File;

class EvaluateImagePickListener implements FileChooser.FileSelectListener {
    final ProductEvaluateActivity activity;

    EvaluateImagePickListener(ProductEvaluateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFileSelected(File file) {
        // A missing SD card only shows a toast; the upload below still runs.
        if (!activity.hasSdCard()) {
            ToastUtil.show("未插入SD卡");
        }
        if (file != null) {
            GoodOrderResult.GoodOrder order = activity.orders.get(activity.currentIndex);
            if (order != null) {
                activity.imageUploader.uploadOrderComment(activity.orderNo, order.getGoodsId(), file);
            }
        }
    }
}
