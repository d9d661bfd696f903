/*
 * Integer ids for bindable variables, matched in setVariable and onFieldChange switches.
 */
package io.galvafen.library;

public class BR {
    public static final int _all = 0;
    public static final int adapter = 1;
    public static final int data = 2;
    public static final int vh = 3;
    public static final int view = 4;
}
