/*
 * Gson builds each item of the data array as an IMMessage, matching JSON keys to that class's
 * field names.
 */
package com.eltalin.xys.model.entry;

import com.eltalin.xys.entry.IMMessage;

import java.util.List;

/**
 * The conversation with customer service, oldest message first.
 */
public class ServiceChatResult extends StatusResult {
    private List<IMMessage> data;

    public List<IMMessage> getData() {
        return data;
    }
}
