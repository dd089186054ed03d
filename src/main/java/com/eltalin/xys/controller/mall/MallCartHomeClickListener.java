/*
 * Opens MainActivity from the cart. The intent carries no flags and the cart is not finished, so
 * the cart stays on the back stack below the home screen.
 */
package com.eltalin.xys.controller.mall;

import android.content.Intent;
import android.view.View;

import com.eltalin.xys.controller.MainActivity;

class MallCartHomeClickListener implements View.OnClickListener {
    final MallCartActivity activity;
    MallCartHomeClickListener(MallCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent toHome = new Intent(activity, MainActivity.class);
        activity.startActivity(toHome);
    }
}
