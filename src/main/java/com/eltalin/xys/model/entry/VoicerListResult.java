/*
 * Gson parses the data array into VoicerListData items, one per voicer.
 */
package com.eltalin.xys.model.entry;

import java.util.List;

public class VoicerListResult extends StatusResult {

    private List<VoicerListData> data;

    public List<VoicerListData> getData() {
        return data;
    }
}
