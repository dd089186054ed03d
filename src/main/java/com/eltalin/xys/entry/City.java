/*
 * Region-table city, Serializable so it can travel in an Intent or Bundle along with its Province.
 */
package com.eltalin.xys.entry;

import java.io.Serializable;
import java.util.List;

/**
 * A city of the region table, with its districts.
 */
public class City implements Serializable {
    private int regionId;
    private String regionName;
    private List<District> districts;

    public int getRegionId() {
        return regionId;
    }

    public String getRegionName() {
        return regionName;
    }

    /**
     * Returns the held list itself, or null when none was set.
     */
    public List<District> getDistricts() {
        return districts;
    }
}
