package com.eltalin.xys.model.entry;

public class SearchHotTagsResult extends StatusResult {
}
