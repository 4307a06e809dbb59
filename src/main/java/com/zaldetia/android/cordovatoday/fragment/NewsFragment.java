/*
 * Shows the news of one type for the month and year chosen elsewhere. onCreateView reads the year
 * and login email from SharePreferences, the month from MainActivity.monthname and the type from
 * the "new_type" argument. callNewsApi then sends the request while a modal dialog waits. Its
 * callback either fills a one-column RecyclerView through NewsAdapter or writes a no-news or
 * no-connection message into the empty view. A swipe refresh detaches and reattaches the fragment,
 * so onCreateView runs and requests again. onDestroyView cancels the pending call and closes the
 * dialog, and the failure callback ignores that cancellation.
 */
package com.zaldetia.android.cordovatoday.fragment;

import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.zaldetia.android.cordovatoday.Activity.MainActivity;
import com.zaldetia.android.cordovatoday.Interface.CordovaTodayNews;
import com.zaldetia.android.cordovatoday.Model.NewsTypeWise;
import com.zaldetia.android.cordovatoday.R;
import com.zaldetia.android.cordovatoday.adapter.NewsAdapter;
import com.zaldetia.android.cordovatoday.sharepreference.SharePreferences;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class NewsFragment extends Fragment {

    ViewPager viewPager;
    /**
     * Static, so it holds the last non-empty list received by any instance; each non-empty
     * response replaces it.
     */
    public static List<NewsTypeWise> listofNews;
    /**
     * The view inflated by the latest onCreateView. The response callback looks up the list in it,
     * so a reply goes into the view that is current at that moment.
     */
    private View rootView;
    private RecyclerView recyclerView;
    private NewsAdapter mAdapter;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private TextView mEmptyStateTextView;
    private ProgressDialog progressDialog;
    /**
     * Kept so that onDestroyView can cancel it; each onCreateView replaces it with a new call.
     */
    private Call<List<NewsTypeWise>> newsCall;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        rootView = inflater.inflate(
                R.layout.fragment_home, container, false);

        viewPager = rootView.findViewById(R.id.viewpager);
        mSwipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh);
        mEmptyStateTextView = rootView.findViewById(R.id.empty_view);
        String year = SharePreferences.getInstance().getYear();
        String month = MainActivity.monthname;
        String email = SharePreferences.getInstance().getLoginResponseEmail();
        // The arguments must be set, as MainActivity does with a Bundle holding "new_type". They
        // survive a refresh's detach and attach, so the reloaded view asks for the same type and
        // reads the month again.
        String type = getArguments().getString("new_type");

        callNewsApi(type, year, month, email);

        //Swipe Refresh Layout
        mSwipeRefreshLayout.setColorSchemeColors(
                getResources().getColor(R.color.swipe_color_1),
                getResources().getColor(R.color.swipe_color_2),
                getResources().getColor(R.color.swipe_color_3),
                getResources().getColor(R.color.swipe_color_4));


        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initiateRefresh();
                Toast.makeText(getActivity(), getString(R.string.updated_just_now), Toast.LENGTH_LONG).show();
            }
        });
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling makes Retrofit report onFailure with isCanceled() true, which that callback
        // ignores, so nothing writes to the destroyed view. The dialog is closed here instead, so
        // a rotation does not leave it showing.
        newsCall.cancel();
        progressDialog.dismiss();
    }


    private void initiateRefresh() {
        // commit() runs the detach and attach later on the main thread. Detaching destroys this
        // view, and attaching builds a new one through onCreateView, which sends the request
        // again.
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            /**
             * On API level 26 and above, reordering is turned off
             * so the detach/attach below recreates the view.
             */
            ft.setReorderingAllowed(false);
        }
        ft.detach(NewsFragment.this).attach(NewsFragment.this).commit();
        // The field still points at the old view here, so this hides the layout that is being
        // replaced; the new view brings its own.
        mSwipeRefreshLayout.setVisibility(View.GONE);
    }


    private void callNewsApi(final String type, String year, String month, String email) {
        // The dialog is not cancelable, so it stays until a callback or onDestroyView dismisses
        // it.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please Wait");
        progressDialog.show();

        // The system property cordovatoday.news.url, which the tests set, picks the base URL;
        // otherwise the default is used. Retrofit needs the base URL to end in a slash so that
        // "news" resolves under it. A new Retrofit is built on each call.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("cordovatoday.news.url", "https://news-api.example/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        CordovaTodayNews api = retrofit.create(CordovaTodayNews.class);

        newsCall = api.getAllNews(type, year, month, email);
        newsCall.enqueue(new Callback<List<NewsTypeWise>>() {
            @Override
            public void onResponse(Call<List<NewsTypeWise>> call, Response<List<NewsTypeWise>> response) {
                // A null body, which Retrofit gives for an HTTP error status, and an empty array
                // both take the no-news branch.
                if (response.body() != null && response.body().size() > 0) {
                    listofNews = response.body();
                    recyclerView = rootView.findViewById(R.id.recycler_view);
                    // A span count of 1 with vertical orientation makes a single-column list.
                    GridLayoutManager manager = new GridLayoutManager(getActivity(), 1);
                    manager.setOrientation(RecyclerView.VERTICAL);
                    recyclerView.setLayoutManager(manager);
                    recyclerView.setHasFixedSize(true);
                    mAdapter = new NewsAdapter(getContext(), getFragmentManager(), response.body());
                    recyclerView.setAdapter(mAdapter);
                } else {
                    mEmptyStateTextView.setText(R.string.no_news);
                }
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<List<NewsTypeWise>> call, Throwable t) {
                // A cancel from onDestroyView lands here. Returning keeps the toast and text off a
                // view that is gone, and the dialog has already been dismissed.
                if (call.isCanceled()) {
                    return;
                }
                Toast.makeText(getContext(), "Connection Failure", Toast.LENGTH_SHORT).show();
                mEmptyStateTextView.setText(R.string.no_internet_connection);
                // Puts the network icon above the text; 0 for the left, right and bottom sides
                // means no drawable there.
                mEmptyStateTextView.setCompoundDrawablesWithIntrinsicBounds(0,
                        R.drawable.ic_network_check, 0, 0);
                progressDialog.dismiss();
            }
        });
    }
}
