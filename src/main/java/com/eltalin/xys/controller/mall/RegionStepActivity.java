/*
 * Base for the region picker steps. showStep sets up the shared layout with a title, a back
 * handler, an optional confirm handler and the list. Each step starts the next one for a result;
 * any OK result that comes back is passed on to this step's own caller and this step finishes. In
 * this way a choice made deep in the chain closes every step on the way back up.
 */
package com.eltalin.xys.controller.mall;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.xys.xys.R;

/**
 * A step of the region picker (province, city, district): each starts the next one for a result
 * and passes a region chosen there up to its own caller.
 */
abstract class RegionStepActivity extends MallBaseActivity {

    /** The request code under which each step starts the next one. */
    static final int PICK_NEXT = 1;

    /** Shows the step's list under its title, with a back view and a confirm view if given; returns the list. */
    ListView showStep(String title, View.OnClickListener back, View.OnClickListener confirm) {
        // Each call sets the whole layout again, so the handlers must be passed in every time.
        setContentView(R.layout.activity_choose_region);
        ((TextView) findViewById(R.id.region_title)).setText(title);
        findViewById(R.id.region_back).setOnClickListener(back);
        findViewById(R.id.region_confirm).setOnClickListener(confirm);
        // A null confirm handler both sets no listener and hides the view, so steps without a
        // confirm show only the list and back.
        findViewById(R.id.region_confirm).setVisibility(confirm == null ? View.GONE : View.VISIBLE);
        return (ListView) findViewById(R.id.region_list);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A region chosen on a later step goes on up, even the district confirm's empty one; a
        // step backed out of leaves this one open.
        if (resultCode == RESULT_OK) {
            // The data is passed up unchanged, so the first caller gets exactly what the last step
            // returned.
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
