/*
 * Lists notifications fetched page by page from a REST records endpoint and opens a detail view
 * when one is tapped. onCreate checks connectivity and requests the first page. Its handler reads
 * total_pages, fills notificationList through NotificationParser and, when there are at least two
 * pages, installs a scroll listener. That listener requests the next page once scrolling stops on
 * the last row, and loadMoreData appends the results and rebuilds the adapter while keeping the
 * scroll position. pageToIncrement tracks the highest page requested, and the progress bar's
 * visibility marks a page request in flight.
 */
package com.norbenix.bethebest.Fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.norbenix.bethebest.Adapter.NotificationArrayAdapter;
import com.norbenix.bethebest.MainActivity;
import com.norbenix.bethebest.Parsers.NotificationParser;
import com.norbenix.bethebest.R;
import com.norbenix.bethebest.VolleyApplication;
import com.norbenix.bethebest.model.Notification;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationFragment extends Fragment implements AdapterView.OnItemClickListener {

    ListView notificationListView;
    ProgressDialog progressDialog;
    List<Notification> notificationList;
    /**
     * Relative path appended to MainActivity.BASE_URL; the combined URL fetches the first page
     * and, with a page query, every later one.
     */
    String notification_url="object_27/records",notification_complete_url="";
    /**
     * Set from the first response; it stays 0 if total_pages is missing, and pageToIncrement
     * starts at 1 because onCreate fetches page 1.
     */
    int totalPages=0;
    int pageToIncrement=1;
    String totalPagesInStr="";
    ProgressBar progressBar;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
             notification_complete_url = MainActivity.BASE_URL + notification_url;
             // Without an active network only a toast is shown and nothing is fetched, so the list
             // stays empty and no scroll paging is set up.
             if (!isNetworkAvailable()) {
                 Toast.makeText(getActivity(), "Network Not Available", Toast.LENGTH_LONG).show();
             } else {
                 // The request runs asynchronously, and its handler uses notificationListView and
                 // progressBar, which onCreateView assigns.
                 loadData(notification_complete_url);
             }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView=inflater.inflate(R.layout.fragment_notification,container,false);
        notificationListView=rootView.findViewById(R.id.listView1);
        progressBar=rootView.findViewById(R.id.progid);
        notificationListView.setOnItemClickListener(this);
        return rootView;
    }
    public void loadData(String url){
        // A non-cancelable dialog covers the first load; the success and error listeners both
        // dismiss it.
        progressDialog = ProgressDialog.show(getActivity(), "", "Loading Data...", true, false, null);
        JsonObjectRequest jsObjRequest=new JsonObjectRequest(url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                progressDialog.dismiss();
                try {
                    // A missing total_pages throws JSONException, which is caught, leaving
                    // totalPages at 0 on a first load so the paging listener is not installed.
                    totalPagesInStr=response.getString("total_pages");
                     totalPages=Integer.parseInt(totalPagesInStr);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                notificationList= NotificationParser.parseNotificationRecords(response);
                // An empty first page shows a message dialog instead of an adapter.
                if(notificationList.size()>=1){
                    updateListView();
                }
                else{
                    new DialogCommon(getActivity(),"Yet There is No Notifications!!!").show();
                }


                //Load Data at Scroll in Listview...started here ...

                 if(totalPages>=2) {
                      notificationListView.setOnScrollListener(new AbsListView.OnScrollListener() {
                          @Override
                          public void onScrollStateChanged(AbsListView view, int scrollState) {
                              int threshold = 1;
                              int count = notificationListView.getCount();

                              if (scrollState == SCROLL_STATE_IDLE) {
                                  // With threshold 1 and 20 rows, this fires when the last visible
                                  // position is 19 or more, i.e. the final row is on screen.
                                  if (notificationListView.getLastVisiblePosition() >= count - threshold) {
                                      // Load the next page, unless one is still loading
                                      if (pageToIncrement < totalPages && progressBar.getVisibility() != View.VISIBLE) {
                                          // The counter advances before the request; e.g. with 3
                                          // total pages, scrolls load pages 2 and 3, after which 3
                                          // < 3 fails and paging stops.
                                          pageToIncrement=pageToIncrement+1;
                                          Toast.makeText(getActivity(),"Current Page "+pageToIncrement,Toast.LENGTH_SHORT).show();
                                          // The page number goes in as a query parameter on
                                          // notification_complete_url.
                                          String url = notification_complete_url+"?page="+pageToIncrement;
                                          Log.i("NOW URL",url);
                                          loadMoreData(url);

                                      } } }}

                          @Override
                          public void onScroll(AbsListView view, int firstVisibleItem,
                                               int visibleItemCount, int totalItemCount) {
                          }

                      });
                  }
                //Load Data at Scroll in Listview...Ended here ...
                      }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the dialog is dismissed and the error logged; no list is set and no
                // paging listener is installed.
                progressDialog.dismiss();
                Log.i("Response Error", error.toString());
            }

        }){

            // Both requests send the application id and REST API key headers the backend expects.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String,String> headers=new HashMap<String, String>();
                headers.put("X-Knack-Application-Id", "YOUR_KNACK_APPLICATION_ID");

                headers.put("X-Knack-REST-API-Key","YOUR_KNACK_REST_API_KEY");
                return headers;

            }
        };
        // A 30 s timeout with zero retries, so a slow request goes straight to the error listener
        // rather than being resent.
        int socketTimeout = 30000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        jsObjRequest.setRetryPolicy(policy);
        // Tagging with the activity lets the queue cancel this fragment's requests as a group by
        // that tag.
        jsObjRequest.setTag(getActivity());

        VolleyApplication.getInstance().getRequestQueue().add(jsObjRequest);
    }
    /**
     * A new adapter resets the list to its top, so the first visible row is saved and restored
     * with setSelection; this keeps the reader in place after a page is appended.
     */
    public void updateListView(){
        int prePosition = notificationListView.getFirstVisiblePosition();
        NotificationArrayAdapter notificationArrayAdapter=new NotificationArrayAdapter(getActivity(),R.layout.notification_item,notificationList);
        notificationListView.setAdapter(notificationArrayAdapter);
        // Setting new scroll position
        notificationListView.setSelection(prePosition);
        notificationArrayAdapter.notifyDataSetChanged();
    }
    public void loadMoreData(String url){
        // Showing the bar is what blocks further page requests in the scroll listener until this
        // one succeeds or fails.
        progressBar.setVisibility(View.VISIBLE);
       JsonObjectRequest jsObjRequest=new JsonObjectRequest(url, null, new Response.Listener<JSONObject>() {
           @Override
           public void onResponse(JSONObject response) {
               List<Notification> nextPage = NotificationParser.parseNotificationRecords(response);
               // Appends rather than replaces, so notificationList accumulates every loaded page
               // in order.
               notificationList.addAll(nextPage);
               updateListView();
               progressBar.setVisibility(View.INVISIBLE);
           }
       }, new Response.ErrorListener() {
           @Override
           public void onErrorResponse(VolleyError error) {
               Log.i("Response Error", error.toString());
               // The failed page is asked for again at the next scroll.
               pageToIncrement=pageToIncrement-1;
               progressBar.setVisibility(View.INVISIBLE);
           }
       }){
           @Override
           public Map<String, String> getHeaders() throws AuthFailureError {
               HashMap<String, String> headers = new HashMap<String, String>();
               headers.put("X-Knack-Application-Id", "YOUR_KNACK_APPLICATION_ID");

               headers.put("X-Knack-REST-API-Key", "YOUR_KNACK_REST_API_KEY");
               return headers;
           }
       } ;
        int socketTimeout = 30000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
               0,
               DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        jsObjRequest.setRetryPolicy(policy);
        jsObjRequest.setTag(getActivity());
       VolleyApplication.getInstance().getRequestQueue().add(jsObjRequest);
    }
    /**
     * getActiveNetworkInfo returns null when no network is active, which counts as unavailable, as
     * does a network that is neither connected nor connecting.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getActivity()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;

        } else {
            return false;
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes notificationList directly, matching the adapter built from that list.
        Notification nfobj=notificationList.get(position);
        Bundle b=new Bundle();
        b.putParcelable("nfobj",nfobj);
        FragmentTransaction ft=getActivity().getSupportFragmentManager().beginTransaction();
        NotificationDetailFragment ndf=new NotificationDetailFragment();
        ndf.setArguments(b);
        // Hiding instead of replacing keeps this fragment, its list and its loaded pages alive;
        // the back-stack entry lets Back remove the detail fragment and show this one again.
        ft.hide(this);
        ft.add(R.id.frame_container,ndf);
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        ft.addToBackStack(null);
        ft.commit();
    }
}
