/*
 * Fixes the superclass's picture list to null. Only the context differs between instances.
 */
package com.eltalin.xys.adapter;

import android.content.Context;

/**
 * The picture grid of a row of EvaluationAdapter. It is given no pictures, so it shows none.
 */
class EvaluationGridAdapter extends CommentImageAdapter {

    EvaluationGridAdapter(Context context) {
        super(context, null);
    }
}
