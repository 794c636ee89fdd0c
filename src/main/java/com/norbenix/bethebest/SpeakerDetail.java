/*
 * Shows one speaker's circular photo, name, title, organization and HTML biography, all taken from
 * a Speakermodel passed in the launching intent. The screen closes on the toolbar's up arrow.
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
import com.norbenix.bethebest.model.Speakermodel;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class SpeakerDetail extends AppCompatActivity {
	Speakermodel speaker;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_speaker_detail);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			getWindow().setNavigationBarColor(getResources().getColor(R.color.navigationBarColor));
		}
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		// Expects a Speakermodel parcelable extra named sobj; without extras, speaker stays null
		// and the first getter call below throws a NullPointerException.
		Bundle b = getIntent().getExtras();
		if (b != null){
			speaker = b.getParcelable("sobj");
		}
		ImageView ivs = findViewById(R.id.ivSpeaker);
		// Glide loads the normal image asynchronously and crops it to a circle, showing the
		// placeholder until it arrives.
		Glide.with(this).load(speaker.getNormalImage())
				.bitmapTransform(new CropCircleTransformation(Glide.get(this).getBitmapPool()))
				.crossFade().placeholder(R.drawable.profile_photo_placeholder)
				.into(ivs);
		TextView tvSpeakerName = findViewById(R.id.tvSpeakerName);
		TextView tvSpeakerOthInfo = findViewById(R.id.tvSpeakerOtherInfo);
		TextView tvSpeakerOrganization = findViewById(R.id.tvSpeakerOrginization);
		TextView tvSpeakerBiography = findViewById(R.id.tvBiographyValue);
		tvSpeakerName.setText(speaker.getSpeakerName());
		tvSpeakerOthInfo.setText(speaker.getSpeakertitle());
		tvSpeakerOrganization.setText(speaker.getOrginization());
		// Html.fromHtml renders the bio's markup as styled text.
		tvSpeakerBiography.setText(Html.fromHtml(speaker.getBio()));
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// android.R.id.home is the up arrow enabled in onCreate; after finish, super still runs
		// and its result is returned.
		if (item.getItemId() == android.R.id.home) {
				finish();
		}
		return super.onOptionsItemSelected(item);
	}
}
