/*
 * Entry in CircleBannerResult: an image URL and a type string with two target fields, typeId and
 * typeUrl. Both are always present, whatever the type.
 */
package com.eltalin.xys.model.entry;

public class Banner {
    private String imgUrl;
    private String type;
    private int typeId;
    private String typeUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getType() {
        return type;
    }

    public int getTypeId() {
        return typeId;
    }

    public String getTypeUrl() {
        return typeUrl;
    }
}
