package com.evdatia.android.enums;

public enum  ListType {
    //最新列表
    News,
    //零场列表
    Photo,
    //梦想巡航列表
    Video,
    //应援详情的
    CheerDetail
}
