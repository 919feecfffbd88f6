/*
 * Integer ids for the binding properties, numbered from 0 in the same order as the key names in
 * DataBinderMapper's lookup.
 */
package jp.garvazo.oshushipuzzle;

public class BR {
    public static final int _all = 0;
    public static final int background = 1;
    public static final int handler = 2;
    public static final int index = 3;
    public static final int item = 4;
    public static final int popUpDisplay = 5;
    public static final int visibility = 6;
}
