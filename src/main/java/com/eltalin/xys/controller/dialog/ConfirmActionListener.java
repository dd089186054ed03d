/*
 * Subclasses need to write only confirm, because cancel is already an empty body.
 */
package com.eltalin.xys.controller.dialog;

/**
 * A dialog action listener that acts on confirm only.
 */
public abstract class ConfirmActionListener implements BaseDialogFragment.DialogActionListener {

    @Override
    public void cancel(String... str) {
    }
}
