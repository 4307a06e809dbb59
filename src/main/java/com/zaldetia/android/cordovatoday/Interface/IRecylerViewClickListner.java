/*
 * Callback for a tap on a row, given its view and position.
 */
package com.zaldetia.android.cordovatoday.Interface;

import android.view.View;

public interface IRecylerViewClickListner {

    void onClick(View view, int position);
}
