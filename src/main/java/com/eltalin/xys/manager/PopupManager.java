package com.eltalin.xys.manager;

import android.app.Activity;
import android.widget.ProgressBar;

import com.eltalin.xys.controller.dialog.BaseDialogFragment;
import com.eltalin.xys.controller.dialog.DailyLoginDialog;
import com.eltalin.xys.model.entry.DailyLoginResult;
import com.eltalin.xys.net.RequestManager;
import com.eltalin.xys.util.ToastUtil;

import app.image.ApiClient;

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
        if (type != POPUP_DAILY_LOGIN) {
            return;
        }
        RequestManager.getInstance().request(new ApiClient(ApiClient.UrlType.catUrl).put("action", "dailyLogin"),
                DailyLoginResult.class, result -> {
                    if (result.getStatus() != 1) {
                        ToastUtil.show(result.getContent());
                        return;
                    }
                    final DailyLoginResult.DailyLogin reward = result.getData();
                    BaseDialogFragment dialog = BaseDialogFragment.show(activity, DailyLoginDialog.class);
                    dialog.setTextCallback(texts -> {
                        texts.get(DailyLoginDialog.DAILY_PLUS_KEY).setText("+" + reward.getPlus());
                        texts.get(DailyLoginDialog.DAILY_CURRENT_KEY).setText(String.valueOf(reward.getCurrent()));
                        texts.get(DailyLoginDialog.DAILY_TOTAL_KEY).setText("/" + reward.getTotal());
                    });
                    dialog.setViewCallback(views -> {
                        ProgressBar progress = (ProgressBar) views.get(DailyLoginDialog.PROGRESSBAR_KEY);
                        progress.setMax(reward.getTotal());
                        progress.setProgress(reward.getCurrent());
                    });
                });
    }
}
