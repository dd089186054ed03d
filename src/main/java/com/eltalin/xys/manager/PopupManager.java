/*
 * Shows popups by type, so far only the daily sign-in reward: it asks the server for the reward
 * and, on status 1, shows DailyLoginDialog and fills its texts and progress bar from the reply.
 */
package com.eltalin.xys.manager;

import android.app.Activity;
import android.widget.ProgressBar;

import com.eltalin.xys.controller.dialog.BaseDialogFragment;
import com.eltalin.xys.controller.dialog.DailyLoginDialog;
import com.eltalin.xys.model.BaseModel;
import com.eltalin.xys.model.entry.DailyLoginResult;
import com.eltalin.xys.net.RequestManager;

/**
 * Shows the app's popups by type.
 */
public class PopupManager {

    /** The daily sign-in reward (DailyLoginDialog). */
    public static final int POPUP_DAILY_LOGIN = 3;

    private static final PopupManager instance = new PopupManager();

    public static PopupManager getInstance() {
        return instance;
    }

    public void showPopup(final Activity activity, int type) {
        // Any other type is ignored without a request.
        if (type != POPUP_DAILY_LOGIN) {
            return;
        }
        // checked(false) shows a toast only when the server refuses, and then no dialog opens.
        RequestManager.getInstance().request(BaseModel.api("dailyLogin"), DailyLoginResult.class,
                BaseModel.checked(false, result -> {
                    final DailyLoginResult.DailyLogin reward = result.getData();
                    BaseDialogFragment dialog = BaseDialogFragment.show(activity, DailyLoginDialog.class);
                    dialog.setTextCallback(texts -> {
                        // Example: plus 5, current 3 and total 7 read +5, 3 and /7.
                        texts.get(DailyLoginDialog.DAILY_PLUS_KEY).setText("+" + reward.getPlus());
                        texts.get(DailyLoginDialog.DAILY_CURRENT_KEY).setText(String.valueOf(reward.getCurrent()));
                        texts.get(DailyLoginDialog.DAILY_TOTAL_KEY).setText("/" + reward.getTotal());
                    });
                    dialog.setViewCallback(views -> {
                        ProgressBar progress = (ProgressBar) views.get(DailyLoginDialog.PROGRESSBAR_KEY);
                        // Max is set first because ProgressBar clamps progress to its max (100 by
                        // default), so a current above 100 set first would be cut short.
                        progress.setMax(reward.getTotal());
                        progress.setProgress(reward.getCurrent());
                    });
                }));
    }
}
