/*
 * Shows each ExhibitorSpecial in ExhibitorDetail's specials list; RowAdapter supplies the row and
 * calls bind for each position.
 */
package com.norbenix.bethebest.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.norbenix.bethebest.model.ExhibitorSpecial;

import java.util.List;

/**
 * Fills a two-line row with a special's text and date-time.
 */
public class ExhibitorSpecialAdapter extends RowAdapter<ExhibitorSpecial> {

    public ExhibitorSpecialAdapter(Context context, int resource, List<ExhibitorSpecial> objects) {
        super(context, resource, objects);
    }

    /**
     * Relies on the row having android.R.id.text1 and text2, as the simple_list_item_2 layout from
     * ExhibitorDetail does.
     */
    @Override
    protected void bind(View row, ExhibitorSpecial item) {
        ((TextView) row.findViewById(android.R.id.text1)).setText(item.getExhiSpecial());
        ((TextView) row.findViewById(android.R.id.text2)).setText(item.getDateTime());
    }
}
