package com.bigkoo.convenientbanner.holder;

/**
 * Stand-in for bigkoo's ConvenientBanner CBViewHolderCreator: one new Holder per page.
 */
public interface CBViewHolderCreator<VH> {

    VH createHolder();
}
