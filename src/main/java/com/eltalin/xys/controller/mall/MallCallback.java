/*
 * Base listener for ShopApi replies in the mall screens, plus static helpers that any callback can
 * use. ok() decides whether a reply can be shown, and toasts the server's message when it cannot.
 * fill() and fillNames() add a good reply's data to a screen's list and redraw its adapter. They
 * only append, so screens that reload must clear their lists first.
 */
package com.eltalin.xys.controller.mall;

import android.widget.BaseAdapter;

import com.eltalin.xys.model.callback.CommentResultCallback;
import com.eltalin.xys.model.entry.ClassifiFilterOtherResult;
import com.eltalin.xys.model.entry.StatusResult;
import com.eltalin.xys.util.ToastUtil;

import java.util.List;

/**
 * The mall screens' ShopApi listener. ok() tells whether a reply can be shown; a failed reply's
 * message is shown as a toast.
 */
class MallCallback extends CommentResultCallback {

    /**
     * A null reply counts as a failure without any toast. Any status other than 1 shows the
     * reply's content and returns false; for example, status 0 leads to a toast and false.
     */
    static boolean ok(StatusResult result) {
        if (result == null) {
            return false;
        }
        if (result.getStatus() != 1) {
            ToastUtil.show(result.getContent());
            return false;
        }
        return true;
    }

    /** Adds the data of a reply that can be shown to the list, and redraws the list. */
    static <T> void fill(StatusResult result, List<T> data, List<T> list, BaseAdapter adapter) {
        if (ok(result)) {
            // Appends rather than replaces, so a caller loading fresh data must clear the list
            // beforehand.
            list.addAll(data);
            adapter.notifyDataSetChanged();
        }
    }

    /** Adds the categories of a reply, and their names to the list of names that the adapter shows. */
    static void fillNames(ClassifiFilterOtherResult result, List<ClassifiFilterOtherResult.ClassifiFilterOther> categories,
                          List<String> names, BaseAdapter adapter) {
        if (ok(result)) {
            // Each category and its name are added in the same step, so index i in names always
            // matches index i in categories.
            for (ClassifiFilterOtherResult.ClassifiFilterOther category : result.getData()) {
                categories.add(category);
                names.add(category.getCatName());
            }
            // The adapter is redrawn once, after all categories have been added.
            adapter.notifyDataSetChanged();
        }
    }
}
