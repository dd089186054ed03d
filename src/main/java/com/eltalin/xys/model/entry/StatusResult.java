/*
 * This is the base of every reply: Gson fills status and content from the top-level JSON keys.
 */
package com.eltalin.xys.model.entry;

public class StatusResult {
    private int status;
    private String content;

    public int getStatus() {
        return status;
    }

    public String getContent() {
        return content;
    }
}
