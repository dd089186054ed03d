/*
 * Keeps the adapter, not its listener, so the listener is read on each selection and one set after
 * binding is used. The index and text pass through unchanged.
 */
package com.eltalin.xys.adapter;

import com.eltalin.xys.view.VoicerTextViewGroup;

/**
 * 将选项组的点击转发给适配器的监听器
 */
class FilterTextListener implements VoicerTextViewGroup.TextListener {
    final VoicerFilterAdapter adapter;

    FilterTextListener(VoicerFilterAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onTextSelected(int itemIndex, String item) {
        adapter.listener.onOptionSelected(itemIndex, item);
    }
}
