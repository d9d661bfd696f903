package com.youzan.sdk.model.goods;

/**
 * Stand-in for the Youzan SDK's GoodsShareModel: what a goods page offers to share.
 */
public class GoodsShareModel {

    private String title;
    private String desc;
    private String link;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getLink() {
        return link;
    }
}
