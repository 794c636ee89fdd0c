/*
 * Base for the list adapters here: getView gets a row, either recycled or newly inflated, and
 * hands it with its item to the subclass's bind.
 */
package com.norbenix.bethebest.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * An ArrayAdapter that inflates the given row layout and lets the subclass fill it.
 */
public abstract class RowAdapter<T> extends ArrayAdapter<T> {
    /**
     * The row layout, kept so getView can inflate it.
     */
    int resource;

    public RowAdapter(Context context, int resource, List<T> objects) {
        super(context, resource, objects);
        this.resource = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A reused row still shows its old values, so bind must set every view it uses.
        View row = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(resource, parent, false);
        bind(row, getItem(position));
        return row;
    }

    protected abstract void bind(View row, T item);
}
