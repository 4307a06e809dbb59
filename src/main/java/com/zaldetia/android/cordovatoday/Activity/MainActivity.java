package com.zaldetia.android.cordovatoday.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import com.zaldetia.android.cordovatoday.Activity.ePaperNews.Enews1Activity;
import com.zaldetia.android.cordovatoday.R;
import com.zaldetia.android.cordovatoday.fragment.NewsFragment;
import com.zaldetia.android.cordovatoday.sharepreference.SharePreferences;

import java.util.Calendar;

/**
 * The start: the month and the news type are chosen here, the news of that choice is shown
 * below them, and the E-Paper button opens the e-paper of the chosen month.
 */
public class MainActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    /**
     * The chosen month as a full English month name, such as "March".
     */
    public static String monthname;
    private Spinner monthSpinner, typeSpinner;
    private String shownChoice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        if (SharePreferences.getInstance().getYear().isEmpty()) {
            SharePreferences.getInstance().setYear(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)));
        }

        monthSpinner = findViewById(R.id.month_spinner);
        typeSpinner = findViewById(R.id.type_spinner);
        monthSpinner.setSelection(Calendar.getInstance().get(Calendar.MONTH));
        monthSpinner.setOnItemSelectedListener(this);
        typeSpinner.setOnItemSelectedListener(this);

        findViewById(R.id.epaper_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, Enews1Activity.class));
            }
        });
    }

    /**
     * Both spinners report their first selection; the news is shown once for each new choice.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        String month = monthSpinner.getSelectedItem().toString();
        String type = typeSpinner.getSelectedItem().toString();
        if ((month + "/" + type).equals(shownChoice)) {
            return;
        }
        shownChoice = month + "/" + type;
        monthname = month;
        SharePreferences.getInstance().setType(type);

        NewsFragment fragment = new NewsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("new_type", type);
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.news_container, fragment).commit();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
