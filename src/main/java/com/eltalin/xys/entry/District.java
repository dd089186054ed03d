/*
 * Region-table district: a name and an id, fixed at construction, with no setters.
 */
package com.eltalin.xys.entry;

import java.io.Serializable;

/**
 * A district of the region table.
 */
public class District implements Serializable {
    private String regionName;
    private int regionId;

    /**
     * The only way to set the fields, so both stay as given for the object's whole life.
     */
    public District(String regionName, int regionId) {
        this.regionName = regionName;
        this.regionId = regionId;
    }

    public int getRegionId() {
        return regionId;
    }

    public String getRegionName() {
        return regionName;
    }
}
