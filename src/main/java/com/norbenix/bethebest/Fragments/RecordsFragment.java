package com.norbenix.bethebest.Fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.android.volley.Response;
import com.norbenix.bethebest.MainActivity;
import com.norbenix.bethebest.R;
import com.norbenix.bethebest.Utils.KnackRequest;
import com.norbenix.bethebest.VolleyApplication;

import org.json.JSONObject;

import java.util.Collections;
import java.util.List;

/**
 * Loads one Knack object's records when its view is made, keeps what the subclass's parser keeps,
 * sorts them by their own order and lists them in listView1. A tap hands the row's record to the
 * subclass.
 */
public abstract class RecordsFragment<T extends Comparable<? super T>> extends LayoutFragment implements AdapterView.OnItemClickListener {
    ListView recordListView;
    List<T> recordList;

    protected RecordsFragment(int layoutId) {
        super(layoutId);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        recordListView = rootView.findViewById(R.id.listView1);
        recordListView.setOnItemClickListener(this);
        if (!VolleyApplication.getInstance().isNetworkAvailable()) {
            Toast.makeText(getActivity(), "Network Not Available", Toast.LENGTH_LONG).show();
        } else {
            new KnackRequest(getActivity(), MainActivity.BASE_URL + recordsUrl(), new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    List<T> records = parseRecords(response);
                    // The screen may have been left while the answer was on its way.
                    if (records != null && isAdded()) {
                        Collections.sort(records);
                        recordList = records;
                        showRecords(records);
                    }
                }
            }).send();
        }
        return rootView;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        openRecord((T) parent.getItemAtPosition(position));
    }

    /** The object's records path after MainActivity.BASE_URL. */
    protected abstract String recordsUrl();

    protected abstract List<T> parseRecords(JSONObject response);

    protected abstract void showRecords(List<T> records);

    protected abstract void openRecord(T record);
}
