/*
 * Turns each Speakermodel into a speaker_item row for the speaker lists, loading its thumbnail
 * with Glide while RowAdapter supplies the row.
 */
package com.norbenix.bethebest.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.norbenix.bethebest.R;
import com.norbenix.bethebest.model.Speakermodel;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import java.util.List;

/**
 * Fills speaker_item with a speaker's round thumbnail, name, title and organization.
 */
public class SpeakerAdapter extends RowAdapter<Speakermodel> {

    public SpeakerAdapter(Context context, int resource, List<Speakermodel> objects) {
        super(context, resource, objects);
    }

    @Override
    protected void bind(View row, Speakermodel item) {
        ImageView ivSpeaker = row.findViewById(R.id.ivSpeaker);
        // Glide loads the image asynchronously and shows the placeholder until it arrives; a new
        // request on the same ImageView of a recycled row replaces the earlier one, and the circle
        // crop takes bitmaps from Glide's pool so they can be reused.
        Glide.with(getContext()).load(item.getThumImage())
                .bitmapTransform(new CropCircleTransformation(Glide.get(getContext()).getBitmapPool()))
                .placeholder(R.drawable.profile_photo_placeholder)
                .into(ivSpeaker);
        ((TextView) row.findViewById(R.id.tvSpeakerName)).setText(item.getSpeakerName());
        ((TextView) row.findViewById(R.id.tvSpeakerOtherInfo)).setText(item.getSpeakertitle());
        ((TextView) row.findViewById(R.id.tvSpeakerOrginization)).setText(item.getOrginization());
    }
}
