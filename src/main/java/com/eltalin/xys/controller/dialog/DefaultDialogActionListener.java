/*
 * Both hooks have empty bodies, so any confirm or cancel that arrives before setActionListener
 * changes nothing and needs no null check.
 */
package com.eltalin.xys.controller.dialog;

/**
 * The listener a dialog has until setActionListener is called: it does nothing, since each
 * built-in button listener dismisses the dialog itself.
 */
class DefaultDialogActionListener implements BaseDialogFragment.DialogActionListener {

    /** The dialog passes itself; a listener that does nothing keeps no dialog. */
    DefaultDialogActionListener(BaseDialogFragment dialog) {
    }

    @Override
    public void confirm(String... str) {
    }

    @Override
    public void cancel(String... str) {
    }
}
