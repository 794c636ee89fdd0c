/*
 * Shows each Exhibitor in ExhibitorFragment's list, as rows that RowAdapter inflates or reuses
 * before calling bind.
 */
package com.norbenix.bethebest.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.norbenix.bethebest.model.Exhibitor;

import java.util.List;

/**
 * Fills a two-line row with an exhibitor's company and booth.
 */
public class ExhibitorAdapter extends RowAdapter<Exhibitor> {

    public ExhibitorAdapter(Context context, int resource, List<Exhibitor> objects) {
        super(context, resource, objects);
    }

    /**
     * text1 and text2 are the two lines of android's simple_list_item_2, the layout
     * ExhibitorFragment passes in.
     */
    @Override
    protected void bind(View row, Exhibitor item) {
        ((TextView) row.findViewById(android.R.id.text1)).setText(item.getCompanyName());
        ((TextView) row.findViewById(android.R.id.text2)).setText(item.getBoothOptions());
    }
}
