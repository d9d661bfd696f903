package com.evdatia.android.model;

/**
 * Answer of counting a share; nothing of it is read.
 */
public class Share {
}
