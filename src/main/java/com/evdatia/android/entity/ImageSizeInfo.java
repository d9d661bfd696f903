/*
 * A mutable width and height pair, both zero until set through the setters.
 */
package com.evdatia.android.entity;

/**
 * Pixel size of a shown image.
 */
public class ImageSizeInfo {

    private int width;
    private int height;

    /**
     * Creates an empty size of 0 by 0.
     */
    public ImageSizeInfo() {
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    public String toString() {
        return "ImageSizeInfo{" +
                "width=" + width +
                ", height=" + height +
                '}';
    }
}
