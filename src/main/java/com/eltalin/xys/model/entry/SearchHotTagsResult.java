/*
 * Gson parses the data array into plain strings, one per tag.
 */
package com.eltalin.xys.model.entry;

import java.util.List;

public class SearchHotTagsResult extends StatusResult {
    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
