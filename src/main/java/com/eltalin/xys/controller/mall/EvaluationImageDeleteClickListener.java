package com.eltalin.xys.controller.mall;

import android.view.View;

class EvaluationImageDeleteClickListener implements View.OnClickListener {
    final EvaluationImageDeleteActivity activity;

    EvaluationImageDeleteClickListener(EvaluationImageDeleteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Deletes by the activity's imageId field; the clicked view is not used.
        activity.deleter.deleteUploadComment(activity.imageId);
    }
}
