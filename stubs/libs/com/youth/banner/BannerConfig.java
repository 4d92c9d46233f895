// Stand-in for the Banner library (not served by the registry): only what this app calls.
package com.youth.banner;

/** Banner settings; the indicator gravity is kept but no indicator is drawn. */
public class BannerConfig {

    public static final int CENTER = 6;
}
