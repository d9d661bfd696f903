package com.evdatia.android.enums;

/**
 * 用于表示控件的方向
 */
public enum  Orientation {
    //控件在返回值控件的左边
    LEFT,
    //控件在返回值控件的右边
    RIGHT,
    //其他位置
    OTHER
}
