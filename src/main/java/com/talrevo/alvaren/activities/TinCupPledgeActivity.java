/*
 * Shows a list of pledge rewards passed in through the intent, lets the user tick rewards and type
 * amounts, and sends the choice to the server. onCreate reads the rewards list, sizes the scroll
 * area, inflates one row per reward and wires each row's checkbox and amount field to write
 * straight into that shared list. Confirm, or skip in challenge mode, calls onStopped, which
 * serializes rewardAmounts with the list and posts it. A successful reply hands the updated game
 * detail and summed amount back to the caller and finishes. A true "challenge" extra hides the
 * back button and makes back do nothing.
 */
package com.talrevo.alvaren.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.talrevo.alvaren.R;
import com.talrevo.alvaren.dialogues.InfoDialog;
import com.talrevo.alvaren.dialogues.RewardDialogue;
import com.talrevo.alvaren.models.CommonData;
import com.talrevo.alvaren.models.GameDetail;
import com.talrevo.alvaren.models.PledgedResponse;
import com.talrevo.alvaren.utils.AlvaRenApi;
import com.talrevo.alvaren.utils.PreferenceUtils;
import com.talrevo.alvaren.utils.BundleKeys;
import com.talrevo.alvaren.utils.AppUtils;
import com.talrevo.alvaren.utils.RetrofitClient;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import app.callbacks.CancelableTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TinCupPledgeActivity extends BaseActivity implements View.OnClickListener, CancelableTask {

    private RelativeLayout contentLayout;
    private TextView  titleView, subtitleView;
    private ImageView backButton;
    private ImageView hiddenButton;
    private ScrollView scrollView;
    private LinearLayout infoLayout, rewardContainer;
    private Button confirmButton, skipButton;
    /**
     * Read from the "rewardObject" extra; onStopped puts the edited rewards into it as its goals
     * before sending it.
     */
    private CommonData.RewardAmounts rewardAmounts;
    /**
     * Single source of truth for the rows: row listeners, confirm, skip and the request all read
     * and write these same objects.
     */
    private List<CommonData.GoalsReward> rewards;
    /**
     * Set on confirm when any reward is selected.
     */
    private boolean hasSelection = false;
    private GameDetail gameDetail;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tin_cup_pledge);
        bindViews();
        rewards = new ArrayList<>();
        if (getIntent().getExtras() != null) {
            // Nothing here checks for missing extras, so the title line below expects gameDetail
            // to be present.
            rewardAmounts = (CommonData.RewardAmounts) getIntent().getExtras().get("rewardObject");
            rewards = (List<CommonData.GoalsReward>) getIntent().getSerializableExtra("tincupRewardArray");
            gameDetail = (GameDetail) getIntent().getSerializableExtra(BundleKeys.GoalData);
        }

        titleView.setText(gameDetail.getDetailData().getGameSetting().getTitle());

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.item_tin_cup_reward, null, false);
        // Passing 0 for both specs measures unconstrained, giving the row's natural height in
        // pixels, which serves as the unit for capping the list.
        view.measure(0, 0);

        int rowHeight = view.getMeasuredHeight();
        float density = Resources.getSystem().getDisplayMetrics().density;

        // Cap the list height at 5 rows on high-density screens and 4 rows otherwise
        if (density >= 2.0 && rewards != null && rewards.size() > 5) {
            RelativeLayout.LayoutParams scrollParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, rowHeight * 5);
            scrollParams.addRule(RelativeLayout.BELOW, subtitleView.getId());
            // The view is removed and added again with new params so that the BELOW rule keeps it
            // under the subtitle.
            contentLayout.removeView(scrollView);
            contentLayout.addView(scrollView, scrollParams);
        } else if (density < 2.0 && rewards != null && rewards.size() > 4) {
            RelativeLayout.LayoutParams scrollParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, rowHeight * 4);
            scrollParams.addRule(RelativeLayout.BELOW, subtitleView.getId());
            contentLayout.removeView(scrollView);
            contentLayout.addView(scrollView, scrollParams);
        } else {
            RelativeLayout.LayoutParams scrollParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            scrollParams.addRule(RelativeLayout.BELOW, subtitleView.getId());
            contentLayout.removeView(scrollView);
            contentLayout.addView(scrollView, scrollParams);
        }
        // A missing extra can leave rewards null, so no rows are built. The height branch above
        // checks for null as well.
        if (rewards != null) {
            if (rewards.size() != 0) {
                for (int i = 0; i < rewards.size(); i++) {
                    View child = getLayoutInflater().inflate(R.layout.item_tin_cup_reward, rewardContainer, false);
                    rewardContainer.addView(child);
                }
            }
        }

        // Child i is matched to rewards.get(i). This holds because the container gets exactly one
        // row per reward, in list order, so it must hold no other children.
        for (int i = 0; i < rewardContainer.getChildCount(); i++) {
            final CheckBox box = rewardContainer.getChildAt(i).findViewById(R.id.reward_check);
            final EditText amountEdit = rewardContainer.getChildAt(i).findViewById(R.id.amount_edit);
            amountEdit.setFocusableInTouchMode(true);
            final TextView nameView = rewardContainer.getChildAt(i).findViewById(R.id.reward_name);
            // A selected flag of 1 means chosen; any other value is drawn as unchosen with the
            // amount field disabled.
            if (rewards.get(i).getSelected() == 1) {
                nameView.setTextColor(ContextCompat.getColor(TinCupPledgeActivity.this, R.color.selected_text));
                amountEdit.setBackground(ContextCompat.getDrawable(TinCupPledgeActivity.this, R.drawable.amount_bg_enabled));
                box.setChecked(true);
                amountEdit.setEnabled(true);
            } else {
                nameView.setTextColor(ContextCompat.getColor(TinCupPledgeActivity.this, R.color.unselected_text));
                amountEdit.setBackground(ContextCompat.getDrawable(TinCupPledgeActivity.this, R.drawable.amount_bg_disabled));
                box.setChecked(false);
                amountEdit.setEnabled(false);
            }

            if (rewards.get(i).getAmount() != null && rewards.get(i).getAmount().length() > 0) {
                amountEdit.setText(rewards.get(i).getAmount());
            } else {
                // A null or empty amount is shown as "0", but the model keeps its own value until
                // the user edits the field.
                amountEdit.setText("0");
            }
            nameView.setText(rewards.get(i).getName());
            // Captured as final so each listener updates its own reward rather than the last loop
            // index.
            final int finalI = i;

            amountEdit.addTextChangedListener(new TextWatcher() {
                public void afterTextChanged(Editable s) {
                }

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Every keystroke is copied into the model, so confirm and the request see the
                    // latest text without reading the views again.
                    rewards.get(finalI).setAmount(String.valueOf(s));
                }
            });
            box.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click has already toggled the box, so isChecked gives the new state.
                    if (box.isChecked()) {
                        amountEdit.setEnabled(true);
                        rewards.get(finalI).setSelected(1);
                        nameView.setTextColor(ContextCompat.getColor(TinCupPledgeActivity.this, R.color.selected_text));
                        amountEdit.setBackground(ContextCompat.getDrawable(TinCupPledgeActivity.this, R.drawable.amount_bg_enabled));
                    } else {
                        // At least one reward has to stay selected
                        int a = 0;
                        for (CommonData.GoalsReward r : rewards) {
                            if (r.getSelected() == 1) {
                                a++;
                            }
                        }
                        if (a > 1) {
                            amountEdit.setEnabled(false);
                            rewards.get(finalI).setSelected(0);
                            nameView.setTextColor(ContextCompat.getColor(TinCupPledgeActivity.this, R.color.unselected_text));
                            amountEdit.setBackground(ContextCompat.getDrawable(TinCupPledgeActivity.this, R.drawable.amount_bg_disabled));
                        } else {
                            new InfoDialog(TinCupPledgeActivity.this, getString(R.string.alert_title), getString(R.string.keep_one_reward_message)).show();
                            box.setChecked(true);
                        }

                    }
                }
            });
        }
        // Runs last so it can change labels on views that bindViews has already found.
        applyChallengeMode(getIntent().getBooleanExtra("challenge", false));
    }

    @Override
    public void onBackPressed() {
        // In challenge mode back does nothing, so the screen is left only through a server reply
        // or cancel.
        if (getIntent() != null && getIntent().getBooleanExtra("challenge", false)) {
            //do nothing
        }else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == backButton) {
            AppUtils.disableClickFor500Ms(v);
            AppUtils.hideKeyboard(backButton, TinCupPledgeActivity.this);
            onBackPressed();
        } else if (v == confirmButton) {
            AppUtils.disableClickFor500Ms(v);
            AppUtils.hideKeyboard(confirmButton, TinCupPledgeActivity.this);
            // Only selected rewards are normalized: blank becomes "0", and digits are reparsed, so
            // " 007 " becomes "7". Unselected amounts are sent as typed.
            for (int i = 0; i < rewards.size(); i++) {
                if (rewards.get(i).getSelected() == 1) {
                    hasSelection = true;
                    if (rewards.get(i).getAmount() == null || rewards.get(i).getAmount().trim().length() == 0) {
                        rewards.get(i).setAmount("0");
                    } else {
                        rewards.get(i).setAmount(String.valueOf(Integer.parseInt(rewards.get(i).getAmount().trim())));
                    }
                }
            }
            if (hasSelection) {
                // onStopped is called directly here to submit, not as a lifecycle event.
                onStopped();
            } else if (!hasSelection){
                new InfoDialog(TinCupPledgeActivity.this, getString(R.string.alert_title), getString(R.string.select_reward_message)).show();
            }
        }else if (v == skipButton){
            if (getIntent().getBooleanExtra("challenge", false)) {
                // Skipping a challenge still submits, but with every amount zeroed, selected or
                // not.
                if (rewards != null && rewards.size() > 0) {
                    for (CommonData.GoalsReward r : rewards) {
                        r.setAmount("0");
                    }
                }
                onStopped();
            } else {
                AppUtils.disableClickFor500Ms(v);
                AppUtils.hideKeyboard(skipButton, TinCupPledgeActivity.this);
                onBackPressed();
            }
        }
    }

    @Override
    public void onStopped() {

        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("PersonGameId", getIntent().getStringExtra("PersonGameId"));
        // Must run before serializing so the JSON carries the edited amounts and selections.
        rewardAmounts.setGoals(rewards);
        String a = new Gson().toJson(rewardAmounts);
        // Gson's string is parsed back into a tree so it can be nested as an object, not embedded
        // as a string.
        JsonObject jsonObject1 = (JsonObject) new JsonParser().parse(a);
        jsonObject.add("RewardAmounts", jsonObject1);
        RetrofitClient.getApiRetrofit().create(AlvaRenApi.class).updateRewardAmount("Bearer " + PreferenceUtils.getString(TinCupPledgeActivity.this, "token", ""), jsonObject)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        try {
                            progressDialog.dismiss();
                            if (response.isSuccessful()) {
                                // The reply's "data" object is mapped to PledgedResponse; its game
                                // detail and the summed selected amounts go back to the caller as
                                // "GameDetails" and "amount".
                                JsonObject jsonObject = response.body().getAsJsonObject("data");
                                PledgedResponse pledgedResponse = new Gson().fromJson(jsonObject.toString(), PledgedResponse.class);
                                Intent intent = new Intent();
                                intent.putExtra("GameDetails", pledgedResponse.getGameDetail());
                                intent.putExtra("amount", AppUtils.sumSelectedRewards(0.0F, rewards));
                                setResult(RESULT_OK, intent);
                                AppUtils.hideKeyboard(titleView, TinCupPledgeActivity.this);
                                finish();
                            } else {
                                // Non-2xx replies go to the shared auth handler, and the screen
                                // stays open.
                                AppUtils.handleAuthError(TinCupPledgeActivity.this, response);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        try {
                            progressDialog.dismiss();
                            // This activity is passed as the CancelableTask, so the dialogue can
                            // call onStopped to send again or cancel to finish.
                            new RewardDialogue(TinCupPledgeActivity.this, TinCupPledgeActivity.this).show();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void cancel() {
        finish();
    }

    private void bindViews() {
        // Created once here and reused for every request in onStopped.
        progressDialog = new ProgressDialog(TinCupPledgeActivity.this);
        titleView = findViewById(R.id.title_text);

        backButton = findViewById(R.id.back_button);
        backButton.setOnClickListener(this);

        // Hidden but not removed, so the header layout keeps its space.
        hiddenButton = (ImageButton) findViewById(R.id.header_action_button);
        hiddenButton.setVisibility(View.INVISIBLE);

        confirmButton = findViewById(R.id.confirm_button);
        confirmButton.setOnClickListener(this);

        skipButton = findViewById(R.id.skip_button);
        skipButton.setOnClickListener(this);

        contentLayout = findViewById(R.id.content_layout);
        infoLayout = findViewById(R.id.info_layout);
        subtitleView = findViewById(R.id.subtitle_text);
        scrollView = findViewById(R.id.reward_scroll);
        rewardContainer = findViewById(R.id.reward_container);
    }

    /**
     * Only swaps labels and hides back; what the buttons do in challenge mode is decided in
     * onClick and onBackPressed.
     */
    private void applyChallengeMode(boolean isChallengeActivity) {
        if (isChallengeActivity) {
            confirmButton.setText(getString(R.string.challenge_confirm));
            skipButton.setText(getString(R.string.challenge_skip));
            backButton.setVisibility(View.INVISIBLE);
        }
    }
}
