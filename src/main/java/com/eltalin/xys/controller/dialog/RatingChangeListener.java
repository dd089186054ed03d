/*
 * Rating bar listener that sets one of three fixed labels on the EvaluateCallDialog's ratingText
 * for ratings 1, 2 and 3.
 */
package com.eltalin.xys.controller.dialog;

import android.widget.RatingBar;

class RatingChangeListener
    implements android.widget.RatingBar.OnRatingBarChangeListener
{

    final EvaluateCallDialog evaluateDialog;

    RatingChangeListener(EvaluateCallDialog dialog)
    {
        evaluateDialog = dialog;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser)
    {
        // Exact float comparisons work because the bar steps by whole stars. A rating of 0 matches
        // none of them and leaves the previous label in place.
        if(rating == 1F)
            evaluateDialog.ratingText.setText("\u4E0D\u662F\u6211\u7684\u83DC");
        else
        if(rating == 2F)
            evaluateDialog.ratingText.setText("\u633A\u6EE1\u610F\u7684,\u662F\u6211\u559C\u6B22\u7684\u7C7B\u578B");
        else
        if(rating == 3F)
            evaluateDialog.ratingText.setText("\u975E\u5E38\u6EE1\u610F,\u8FD9\u6B21\u901A\u8BDD\u592A\u68D2\u4E86");
    }
}
