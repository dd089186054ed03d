package com.eltalin.xys.controller.dialog;

/**
 * The listener a dialog has until setActionListener is called: it does nothing, since each
 * built-in button listener dismisses the dialog itself.
 */
class DefaultDialogActionListener implements BaseDialogFragment.DialogActionListener {

    final BaseDialogFragment dialog;

    DefaultDialogActionListener(BaseDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void confirm(String... str) {
    }

    @Override
    public void cancel(String... str) {
    }
}
