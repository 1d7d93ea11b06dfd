package com.cyderel.wallpaper.vintage.hd.model;

/**
 * One wallpaper of a grid: the URL of its picture and the title shown for it.
 */
public class Item {

    private final String image;
    private final String title;

    /**
     * Nothing checks the arguments, so either field may be null. Both are fixed once set.
     */
    public Item(String image, String title) {
        this.image = image;
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }
}
