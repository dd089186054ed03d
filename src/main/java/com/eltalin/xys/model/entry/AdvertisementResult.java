/*
 * Reply whose entries hold a single adCode string; it is read-only and no other field is parsed.
 */
package com.eltalin.xys.model.entry;

import java.util.List;

public class AdvertisementResult extends StatusResult {
    private List<Advertisement> data;

    public List<Advertisement> getData() {
        return data;
    }

    public static class Advertisement {
        private String adCode;

        public String getAdCode() {
            return adCode;
        }
    }
}
