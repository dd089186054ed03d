/*
 * Forwards the parsed MainMallHotThemeResult reply, unchanged, to onMainMallHotTheme on the
 * callback held by the ShopApi given at construction.
 */
package com.eltalin.xys.model;

import com.eltalin.xys.model.entry.MainMallHotThemeResult;

class MainMallHotThemeCallback extends ShopResponse<MainMallHotThemeResult> {

    MainMallHotThemeCallback(ShopApi api) {
        super(api);
    }

    @Override
    public void onResponse(MainMallHotThemeResult result) {
        api.callback.onMainMallHotTheme(result);
    }
}
