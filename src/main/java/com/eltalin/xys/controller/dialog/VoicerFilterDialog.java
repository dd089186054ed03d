/*
 * Builds the voicer filter list from the options given through setOptions. That call must come
 * before the view is made, since onCreateView hands the options straight to the adapter. The
 * adapter calls back onOptionSelected with the picked item's text, which goes to confirm.
 * VoicerFilterOption keeps its choices as one string, splits it once in prepare, and holds the
 * selected index.
 */
package com.eltalin.xys.controller.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.eltalin.xys.adapter.VoicerFilterAdapter;
import com.eltalin.xys.util.ScreenUtil;
import com.xys.xys.R;

import java.util.List;

/**
 * The voicer filter: a row of choices for each option that the host hands over. A pick selects the
 * choice in its option and goes to the action listener's confirm at once; the dialog stays open
 * for more picks.
 */
public class VoicerFilterDialog extends BaseDialogFragment implements VoicerFilterAdapter.OptionSelectListener {

    /**
     * Null until setOptions is called, and read only in onCreateView.
     */
    private List<VoicerFilterOption> options;

    public void setOptions(List<VoicerFilterOption> options) {
        this.options = options;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.DialogCustomeStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView view = (ListView) inflater.inflate(R.layout.dialog_voicer_filter, container, false);
        int spacing = ScreenUtil.dp2px(10);
        VoicerFilterAdapter adapter = new VoicerFilterAdapter(getActivity(), options, spacing, spacing, 2, 4);
        adapter.setListener(this);
        view.setAdapter(adapter);
        return view;
    }

    @Override
    public void onOptionSelected(int index, String item) {
        // The index is not passed on; the listener gets only the picked item's text.
        actionListener.confirm(item);
    }

    /**
     * One filter option: its title, the request field it is sent as, and its choices, of which the
     * selected one's index is sent (0, the first choice, filters nothing).
     */
    public static class VoicerFilterOption {

        private final String title, key, choices;
        private String[] items;
        /**
         * Starts at 0, the first choice.
         */
        private int selected;

        /** choices: the choices' texts, separated by commas. */
        public VoicerFilterOption(String title, String key, String choices) {
            this.title = title;
            this.key = key;
            this.choices = choices;
        }

        /** Splits the choices into the items shown, on first use. */
        public void prepare() {
            // The null check makes prepare safe to call more than once. getItems returns null
            // until prepare has run.
            if (items == null) {
                // As String.split does, a string with no comma yields one item, empty pieces
                // between commas are kept and trailing empty pieces are dropped.
                items = choices.split(",");
            }
        }

        public String getTitle() {
            return title;
        }

        public String getKey() {
            return key;
        }

        public String[] getItems() {
            return items;
        }

        public int getSelected() {
            return selected;
        }

        public void setSelected(int selected) {
            this.selected = selected;
        }
    }
}
