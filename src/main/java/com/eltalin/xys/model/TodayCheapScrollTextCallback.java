/*
 * Forwards a parsed TodayCheapScrollTextResult to onTodayCheapScrollText on the ShopApi listener,
 * which CommentResultCallback relays on to its onScrollTextResult hook.
 */
package com.eltalin.xys.model;

import com.eltalin.xys.model.entry.TodayCheapScrollTextResult;

class TodayCheapScrollTextCallback extends ShopResponse<TodayCheapScrollTextResult> {

    TodayCheapScrollTextCallback(ShopApi api) {
        super(api);
    }

    @Override
    public void onResponse(TodayCheapScrollTextResult result) {
        api.callback.onTodayCheapScrollText(result);
    }
}
