/*
 * Fills one sponsor's profile from a Sponsor passed as a serializable extra. Without that extra,
 * only the header is set up and the body keeps its layout defaults. The image load and the date
 * parsing each fail on their own, so one bad field does not stop the rest from showing.
 */
package com.talrevo.alvaren.activities;

import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.SponsorProfileBinding;
import com.talrevo.alvaren.models.Sponsor;
import com.talrevo.alvaren.recyclerAdapters.StringListAdapter;
import com.talrevo.alvaren.utils.AppUtils;
import com.talrevo.alvaren.views.CircleTransformation;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Profile of one sponsor from the sponsors list (extra "sponsersList", a Sponsor): photo, name,
 * location, donated and pending amounts, how long they have supported the user, and the charities
 * their pledge goes to.
 */
public class SponsorProfileActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        SponsorProfileBinding binding = SponsorProfileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.header.titleText.setText("Sponsor");
        binding.header.infoButton.setVisibility(View.INVISIBLE);
        binding.header.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.disableClickFor500Ms(v);
                onBackPressed();
            }
        });

        Sponsor sponsor = (Sponsor) getIntent().getSerializableExtra("sponsersList");
        if (sponsor == null) {
            return;
        }
        binding.profileName.setText(sponsor.getName());
        binding.txtLocation.setText(sponsor.getLocation());
        binding.txtTotalDonations.setText(sponsor.getDonated());
        binding.txtTotalPending.setText(sponsor.getPledged());
        // Only the string "1" counts as paused; null, "0" or any other value shows Active.
        binding.sponsorState.setText("1".equalsIgnoreCase(sponsor.getIsSponsorshipPause()) ? "Paused" : "Active");
        try {
            Picasso.get().load(sponsor.getPhoto()).transform(new CircleTransformation()).into(binding.profileImage);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // CreatedAt is in seconds, possibly with a fraction, e.g. "1700000000.25".
        try {
            // Only the whole seconds before the dot are kept, then scaled to milliseconds. For
            // example, "1700000000.25" gives 1700000000000, and getRelativeTimeAgo receives the
            // time elapsed since then.
            long joined = Long.parseLong(sponsor.getCreatedAt().split("\\.")[0]) * 1000;
            binding.supportingDate.setText("Supporting you as of "
                    + AppUtils.getRelativeTimeAgo(System.currentTimeMillis() - joined, false));
        } catch (Exception e) {
            // A null, empty or non-numeric CreatedAt throws above, and the line is hidden instead
            // of showing a wrong age.
            binding.supportingDate.setVisibility(View.GONE);
        }

        List<String> charities = new ArrayList<>();
        if (sponsor.getSupportedCharities() != null) {
            for (Sponsor.SupportedCharities charity : sponsor.getSupportedCharities()) {
                // Each entry reads as the name plus its share; a charity at 40 gives "Name (40%)".
                charities.add(charity.getName() + " (" + charity.getDonationPercentage() + "%)");
            }
        }
        // With a null or empty charity list, the whole section is hidden instead of showing an
        // empty list.
        if (charities.isEmpty()) {
            binding.charitiesSponsersLayout.setVisibility(View.GONE);
        } else {
            binding.charitiesRecycler.setLayoutManager(new LinearLayoutManager(this));
            binding.charitiesRecycler.setAdapter(new StringListAdapter(charities));
        }
    }
}
