/* Stand-in for xUtils 2's BitmapDisplayConfig (not served by any registry here). */
package com.lidroid.xutils.bitmap;

/**
 * Empty here; the xUtils class carries display settings.
 */
public class BitmapDisplayConfig {
}
