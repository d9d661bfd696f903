package com.alipay.share.sdk.openapi;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * Stand-in for the Alipay share SDK's APImageObject.
 */
public class APImageObject implements APMediaMessage.IMediaObject {

    public byte[] imageData;
    public String imageUrl;
    public String imagePath;

    public APImageObject() {
    }

    /**
     * Copies the bitmap as PNG bytes, so the caller may recycle it at once.
     */
    public APImageObject(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        imageData = out.toByteArray();
    }
}
