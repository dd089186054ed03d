/*
 * A mutable tile of an int image, a title, a sub-title and a category id, filled entirely through
 * its setters.
 */
package com.eltalin.xys.model.entry;

// A category tile that SearchFilterActivity builds itself, not read from a reply.
public class GoodCategoryTheme {
    /**
     * image is an int, not a path or url, and stays 0 until setImage is called.
     */
    private int image;
    private String title;
    private String childrentitle;
    /**
     * catId starts at 0, so a tile built without setCatId carries category 0.
     */
    private int catId;

    public int getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getChildrentitle() {
        return childrentitle;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setChildrentitle(String childrentitle) {
        this.childrentitle = childrentitle;
    }

    public int getCatId() {
        return catId;
    }

    public void setCatId(int catId) {
        this.catId = catId;
    }
}
