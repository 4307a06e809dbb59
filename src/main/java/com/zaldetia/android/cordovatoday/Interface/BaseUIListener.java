package com.zaldetia.android.cordovatoday.Interface;

/**
 * Base type of the UI listeners that Application keeps per listener type.
 */
public interface BaseUIListener {
}
