/*
 * Shows one exhibitor passed in by ExhibitorFragment and, when its special count isn't "0", asks
 * Knack for that exhibitor's specials. loadSpecials builds a one-condition filter on the
 * exhibitor's id and URL-encodes it into the query. When the answer comes back, it lists the
 * parsed specials with ExhibitorSpecialAdapter.
 */
package com.norbenix.bethebest;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Response;
import com.bumptech.glide.Glide;
import com.norbenix.bethebest.Adapter.ExhibitorSpecialAdapter;
import com.norbenix.bethebest.Parsers.ExhibitorSpecialParser;
import com.norbenix.bethebest.Utils.KnackRequest;
import com.norbenix.bethebest.model.Exhibitor;
import com.norbenix.bethebest.model.ExhibitorSpecial;

import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

/**
 * Shows the Exhibitor put under "exobj" and, when it has specials, lists them.
 */
public class ExhibitorDetail extends AppCompatActivity {
    /**
     * The specials object, filtered on its connection field to the exhibitor.
     */
    String special_url = "object_31/records?rows_per_page=1000&filters=";
    /**
     * Name of the field that the filter tests against the exhibitor's id.
     */
    String special_exhibitor_field = "field_431";
    Exhibitor exhibitor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exhibitor_detail);
        // The starter must put a serializable Exhibitor under "exobj".
        exhibitor = (Exhibitor) getIntent().getSerializableExtra("exobj");
        Glide.with(this).load(exhibitor.getNormalImage())
                .placeholder(R.drawable.profile_photo_placeholder)
                .into((ImageView) findViewById(R.id.ivExhibitor));
        ((TextView) findViewById(R.id.tvName)).setText(exhibitor.getName());
        ((TextView) findViewById(R.id.tvCompany)).setText(exhibitor.getCompanyName());
        ((TextView) findViewById(R.id.tvBooth)).setText(exhibitor.getBoothOptions());
        ((TextView) findViewById(R.id.tvSlogan)).setText(exhibitor.getHeadlineOrSlogan());
        ((TextView) findViewById(R.id.tvAbout)).setText(exhibitor.getAboutSponser());
        ((TextView) findViewById(R.id.tvWeb)).setText(exhibitor.getWebLink());
        ((TextView) findViewById(R.id.tvFacebook)).setText(exhibitor.getFacebook());
        ((TextView) findViewById(R.id.tvTwitter)).setText(exhibitor.getTwitter());
        ((TextView) findViewById(R.id.tvSpecialCount)).setText("Specials: " + exhibitor.getSpecialCount());
        // A count of "0" skips the request; any other value, null included, loads the specials.
        if (!"0".equals(exhibitor.getSpecialCount())) {
            loadSpecials();
        }
    }

    private void loadSpecials() {
        // For id "abc" this gives [{"field":"field_431","operator":"is","value":"abc"}], a list
        // with one condition.
        String filter = "[{\"field\":\"" + special_exhibitor_field + "\",\"operator\":\"is\",\"value\":\"" + exhibitor.getId() + "\"}]";
        try {
            // Quotes, brackets and braces aren't allowed raw in a query string, so the filter is
            // URL-encoded before it is appended.
            filter = URLEncoder.encode(filter, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is supported on every Java platform, so this branch isn't expected to run.
            throw new IllegalStateException(e);
        }
        new KnackRequest(this, MainActivity.BASE_URL + special_url + filter, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                List<ExhibitorSpecial> specials = ExhibitorSpecialParser.parseExhibitorSpecialRecords(response);
                // A null result leaves the list view empty.
                if (specials != null) {
                    ((ListView) findViewById(R.id.listView1)).setAdapter(
                            new ExhibitorSpecialAdapter(ExhibitorDetail.this, android.R.layout.simple_list_item_2, specials));
                }
            }
        }).send();
    }
}
