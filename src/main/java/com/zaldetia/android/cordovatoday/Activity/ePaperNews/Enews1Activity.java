/*
 * Shows the e-paper pages for one year and month. onCreate takes the year from SharePreferences
 * and the month from MainActivity's static monthname, then requests the e-paper list through
 * Retrofit with the stored login email. When the response holds at least one entry, the four image
 * URLs of the first entry fill a two-column grid through EnewsAdapter, and a tap opens
 * FullScreenActivity with all URLs and the tapped index. The header background is then picked from
 * the month name. A non-cancelable progress dialog covers the request, and the call and dialog are
 * kept in fields so onDestroy can cancel and close them.
 */
package com.zaldetia.android.cordovatoday.Activity.ePaperNews;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldetia.android.cordovatoday.Activity.MainActivity;
import com.zaldetia.android.cordovatoday.Interface.CordovaTodayNews;
import com.zaldetia.android.cordovatoday.Interface.IRecylerViewClickListner;
import com.zaldetia.android.cordovatoday.Model.EpaperSource;
import com.zaldetia.android.cordovatoday.R;
import com.zaldetia.android.cordovatoday.sharepreference.SharePreferences;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class Enews1Activity extends AppCompatActivity{

    private RecyclerView recyclerView;
    /**
     * Public and static, so it is shared by every instance and keeps the last non-empty response
     * body after this screen is gone.
     */
    public static List<EpaperSource> listofImages;
    /**
     * The same list object is handed to EnewsAdapter, so its size is the grid's item count; URLs
     * are appended to it in onResponse.
     */
    List<String> imageList = new ArrayList<>();
    private EnewsAdapter adapter;
    private RecyclerView.LayoutManager layoutManager;
    private TextView header;
    String yearSelected,monthSelected;
    private ProgressDialog progressDialog;
    /**
     * Kept so onDestroy can cancel a request that is still running.
     */
    private Call<List<EpaperSource>> epaperCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enews1);
        header = findViewById(R.id.header11);
        yearSelected = SharePreferences.getInstance().getYear();

        // Taken from a static field rather than the launching intent; setHeaderBackground matches
        // it only against full English month names.
        monthSelected = MainActivity.monthname;


        // The request starts at once, while the grid views are looked up only after a response
        // arrives.
        callEpaperApi(yearSelected, monthSelected, SharePreferences.getInstance().getLoginResponseEmail());

    }

    @Override
    protected void onDestroy() {
        // Cancelling an enqueued Retrofit call makes it report onFailure with isCanceled true, and
        // onFailure returns early in that case.
        epaperCall.cancel();
        progressDialog.dismiss();
        super.onDestroy();
    }
    /**
     * Compares exact, case-sensitive English month names, so "March" selects R.drawable.mar; any
     * other value, including null, leaves the header background from the layout unchanged.
     */
    private void setHeaderBackground(String month){

            if ("January".equals(month)) {
                header.setBackgroundResource(R.drawable.jan);
            } else if ("February".equals(month)) {
                header.setBackgroundResource(R.drawable.feb);
            } else if ("March".equals(month)) {
                header.setBackgroundResource(R.drawable.mar);
            } else if ("April".equals(month)) {

                header.setBackgroundResource(R.drawable.april);
            } else if ("May".equals(month)) {
                header.setBackgroundResource(R.drawable.may);
            } else if ("June".equals(month)) {

                header.setBackgroundResource(R.drawable.june);
            } else if ("July".equals(month)) {
                header.setBackgroundResource(R.drawable.july);
            } else if ("August".equals(month)) {
                header.setBackgroundResource(R.drawable.aug);
            } else if ("September".equals(month)) {
                header.setBackgroundResource(R.drawable.sep);

            } else if ("October".equals(month)) {
                header.setBackgroundResource(R.drawable.oct);
                monthSelected = "October";


            } else if ("November".equals(month)) {
                header.setBackgroundResource(R.drawable.nov);
            } else if ("December".equals(month)) {
                header.setBackgroundResource(R.drawable.dec);
            }


    }




    /**
     * The dialog cannot be cancelled by the user. Both callbacks below dismiss it, so every
     * outcome closes it; when the screen is destroyed first, onDestroy cancels the request and
     * dismisses it.
     */
    private void callEpaperApi(String year,String month,String email) {
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please Wait...");
        progressDialog.show();


        // The base URL is read from the system property cordovatoday.epaper.url, with a built-in
        // default; Retrofit requires a base URL that ends in "/". The Gson converter turns the
        // JSON array into List<EpaperSource>.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(System.getProperty("cordovatoday.epaper.url", "https://epaper-api.example/")).addConverterFactory(GsonConverterFactory.create()).build();
        CordovaTodayNews news = retrofit.create(CordovaTodayNews.class);
        // Assigned before enqueue so the field holds this request for onDestroy.
        epaperCall=news.getALLEpaper(year,month,email);

        // On Android, Retrofit runs the request in the background and delivers both callbacks on
        // the main thread, so they can touch views directly.
        epaperCall.enqueue(new Callback<List<EpaperSource>>() {
            @Override
            public void onResponse(Call<List<EpaperSource>> call, Response<List<EpaperSource>> response) {
                // A null body, as with a non-2xx response, or an empty list skips the grid setup;
                // the toast and dismiss below still run.
                if(response.body() != null && response.body().size() > 0) {


                    listofImages = response.body();

                    // Only the first entry is used: getImg1 to getImg4 become grid positions 0 to
                    // 3, shown as pages 1 to 4.
                    imageList.add(listofImages.get(0).getImg1());
                    imageList.add(listofImages.get(0).getImg2());
                    imageList.add(listofImages.get(0).getImg3());
                    imageList.add(listofImages.get(0).getImg4());


                    recyclerView=findViewById(R.id.recycler_viewimage);
                    // Two columns, so the four pages fill two rows.
                    layoutManager= new GridLayoutManager(Enews1Activity.this,2);
                    recyclerView.setHasFixedSize(true);
                    recyclerView.setLayoutManager(layoutManager);

                    // Copies the URLs into an array for the intent, because a String[] is
                    // Serializable and can go into the Bundle; later changes to imageList do not
                    // reach this copy.
                    final String images[]= imageList.toArray(new String[0]);

                    IRecylerViewClickListner clickListner = new IRecylerViewClickListner() {
                        @Override
                        public void onClick(View view, int position) {


                            // position is the adapter position passed from the holder's click and
                            // is used as an index into images.
                            Intent intent = new Intent(Enews1Activity.this, FullScreenActivity.class);
                            Bundle bundle = new Bundle();

                            // FullScreenActivity reads back the keys "images" and "Position", so
                            // these key strings must stay identical on both sides.
                            bundle.putSerializable("images", images);
                            // The int is boxed to Integer here, which FullScreenActivity casts
                            // back to Integer.
                            bundle.putSerializable("Position", position);
                            intent.putExtras(bundle);
                            startActivity(intent);


                        }
                    };


                    adapter= new EnewsAdapter(Enews1Activity.this, imageList,clickListner);
                    recyclerView.setAdapter(adapter);
                    // The header changes only after a non-empty response.
                    setHeaderBackground(monthSelected);

                }


                Toast.makeText(Enews1Activity.this, "Please Wait...", Toast.LENGTH_LONG).show();
                // The dialog is dismissed on every response path, whether or not the grid was
                // filled.
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<List<EpaperSource>> call, Throwable t) {
                // A cancelled call comes only from onDestroy, which dismisses the dialog itself,
                // so nothing is shown or dismissed here.
                if (call.isCanceled()) {
                    return;
                }
                Toast.makeText(Enews1Activity.this, "Connection Failure", Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            }
        });
    }

}
