// Stand-in for the Banner library (not served by the registry): only what this app calls.
package com.youth.banner;

/** Page change animations; the value is kept but pages change without animation. */
public class Transformer {

    public static final int Default = 0;
}
