/*
 * Shows the e-paper pages full screen in a ViewPager. It reads the URL array and the start index
 * from the intent extras "images" and "Position", passes both to FullSizeAdapter and scrolls to
 * the page that was tapped.
 */
package com.zaldetia.android.cordovatoday.Activity.ePaperNews;

import android.app.Activity;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.zaldetia.android.cordovatoday.R;

public class FullScreenActivity extends Activity
{

    String[] images;
    ViewPager viewPager1;
    int position;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen);

        images = (String[]) getIntent().getExtras().getSerializable("images");
        // The extra is cast to Integer and unboxed, so the "Position" key must be present and hold
        // an Integer.
        position = (Integer) getIntent().getExtras().getSerializable("Position");

        viewPager1 = findViewById(R.id.viewpager1);

        FullSizeAdapter adapter = new FullSizeAdapter(FullScreenActivity.this,images,position);
        viewPager1.setAdapter(adapter);
        // true animates the scroll to the tapped page rather than jumping to it.
        viewPager1.setCurrentItem(position,true);

    }
}
