/*
 * Shows one speaker's photo, name, title, organization and HTML biography, all read from an Event
 * passed in the launching intent. The screen closes when the toolbar's up arrow is pressed.
 */
package com.norbenix.bethebest;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.norbenix.bethebest.model.Event;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class SpeakerDeatilInEventDetail extends AppCompatActivity {
    Event event;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speaker_deatil_in_event_detail);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // setNavigationBarColor exists only from API 21, so older devices keep their default bar
        // colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(getResources().getColor(R.color.navigationBarColor));
        }
        // The Event must arrive as a parcelable extra named esobj; with no extras, event stays
        // null and the first getter call below throws a NullPointerException.
        Bundle b = getIntent().getExtras();
        if (b != null){
            event = b.getParcelable("esobj");
        }
        ImageView ivs = findViewById(R.id.ivSpeaker);
        // Glide loads the image asynchronously and crops it to a circle using bitmaps from its
        // shared pool. It shows the placeholder until the image arrives.
        Glide.with(this).load(event.getEventSpeakerImageUrl())
                .bitmapTransform(new CropCircleTransformation(Glide.get(this).getBitmapPool()))
                .crossFade().placeholder(R.drawable.profile_photo_placeholder)
                .into(ivs);
        TextView tvSpeakerName = findViewById(R.id.tvSpeakerName);
        TextView tvSpeakerOthInfo = findViewById(R.id.tvSpeakerOtherInfo);
        TextView tvSpeakerOrganization = findViewById(R.id.tvSpeakerOrginization);
        TextView tvSpeakerBiography = findViewById(R.id.tvBiographyValue);
        tvSpeakerName.setText(event.getEventSpkeakerName());
        tvSpeakerOthInfo.setText(event.getEventSpeakerTitle());
        tvSpeakerOrganization.setText(event.getEventSpeakerOrginization());
        // The biography comes from getSpeakerIdtwo and is parsed as HTML, so its markup shows as
        // formatting rather than raw tags.
        tvSpeakerBiography.setText(Html.fromHtml(event.getSpeakerIdtwo()));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate reports android.R.id.home; finish closes this screen,
        // and super still runs and gives the returned value.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
