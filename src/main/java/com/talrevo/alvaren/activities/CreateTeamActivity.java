/*
 * Screen for creating a team or editing one. Editing is chosen when the teamDetails extra holds a
 * TeamDetail. bindViews wires the controls and defers layout-dependent work with post, and
 * TeamSubmitter (teamController) does the create and edit work and calls back through the
 * TeamListener methods. Images come from the gallery, the camera or a crop screen; gallery and
 * camera bitmaps are scaled off the UI thread by ImageProcessTask, and every image path sets
 * imageChanged so the save passes the new picture. The shared progressDialog is shown on save and
 * dismissed in onRefresh. Saved or updated teams finish the activity with RESULT_OK, returning
 * TeamId and the team.
 */
package com.talrevo.alvaren.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talrevo.alvaren.AppResources.LayoutIds;
import com.talrevo.alvaren.AppResources.StringIds;
import com.talrevo.alvaren.AppResources.ViewIds;
import com.talrevo.alvaren.controllers.TeamSubmitter;
import com.talrevo.alvaren.dialogues.InviteMembersDialog;
import com.talrevo.alvaren.dialogues.ProgressOverlayDialog;
import com.talrevo.alvaren.dialogues.QuoteDialog2;
import com.talrevo.alvaren.dialogues.ScrollableMessageDialog;
import com.talrevo.alvaren.models.teams.TeamDetail;
import com.talrevo.alvaren.utils.AppUtils;
import com.talrevo.alvaren.utils.PreferenceUtils;
import com.talrevo.alvaren.views.CircleTransformation;
import com.squareup.picasso.Picasso;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.FileNotFoundException;
import java.io.IOException;

import app.callbacks.TeamListener;

public class CreateTeamActivity extends BaseActivity implements View.OnClickListener, TeamListener, CompoundButton.OnCheckedChangeListener {

    private static final int REQUEST_CAPTURE_IMAGE = 81;
    /**
     * Static, so it is shared by every instance of this screen, and each onCreate replaces it. It
     * is shown on save and dismissed only in onRefresh.
     */
    public static ProgressOverlayDialog progressDialog;
    private ImageView backButton;
    private ImageView imageEditButton, teamImage, membersButton;
    private Button saveButton;
    private TextView nameLabel;
    private EditText descriptionField;
    private String teamName;
    private TeamSubmitter teamController;
    private CheckBox publicCheckBox, openCheckBox;
    private TextView publicLabel, openLabel, titleText;
    private View openSection;
    private ImageButton infoButton;
    /**
     * The request code for the gallery pick that onActivityResult compares against. The camera
     * uses REQUEST_CAPTURE_IMAGE and the crop uses the cropper library's own code.
     */
    private int pickRequestCode = 22;
    private Uri imageUri;
    private TeamDetail teamDetail;
    /**
     * Set by each successful image path (scaled gallery or camera bitmap, or crop result) and
     * passed to createTeam or editTeam along with teamImage.
     */
    private boolean imageChanged;
    private Bitmap capturedBitmap;

    private void bindViews() {
        backButton = (ImageView) findViewById(ViewIds.back_button);
        imageEditButton = (ImageView) findViewById(ViewIds.edit_image_button);
        teamImage = (ImageView) findViewById(ViewIds.team_image);
        saveButton = (Button) findViewById(ViewIds.save_button);
        infoButton = (ImageButton) findViewById(ViewIds.info_button);
        titleText = (TextView) findViewById(ViewIds.title_text);
        nameLabel = (TextView) findViewById(ViewIds.team_name_text);
        membersButton = (ImageView) findViewById(ViewIds.members_button);
        publicCheckBox = (CheckBox) findViewById(ViewIds.public_check_box);
        openCheckBox = (CheckBox) findViewById(ViewIds.open_check_box);
        publicLabel = (TextView) findViewById(ViewIds.public_label);
        openLabel = (TextView) findViewById(ViewIds.open_label);
        descriptionField = (EditText) findViewById(ViewIds.description_field);
        openSection = (View) findViewById(ViewIds.open_section);
        final View header = findViewById(ViewIds.header);

        infoButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        imageEditButton.setOnClickListener(this);
        membersButton.setOnClickListener(this);
        publicLabel.setOnClickListener(this);
        openLabel.setOnClickListener(this);
        openSection.setOnClickListener(this);
        // A saved teamDefaultDescription preference is preferred over the string resource. For an
        // existing team, populateFromTeam later replaces this text with the team's own
        // description.
        descriptionField.setText(PreferenceUtils.getString(CreateTeamActivity.this, "teamDefaultDescription", getString(StringIds.team_info_description)));
        // Runs after the header is laid out, so its width is known. Because it runs later, it also
        // sees the teamDetail that onCreate assigns after bindViews returns, and only then fills
        // the fields for editing.
        header.post(new Runnable() {
            @Override
            public void run() {
                nameLabel.setMaxWidth(header.getWidth());
                if (teamDetail != null) {
                    populateFromTeam();
                }
            }
        });
        final ScrollView view = (ScrollView) findViewById(ViewIds.scroll_view);

        // Once laid out, fix the scroll view's height and place the save button below it
        view.post(new Runnable() {
            @Override
            public void run() {
                // The extra 500 ms delay lets the scroll view settle before its measured height is
                // frozen into its layout params.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        int layoutHeight = view.getHeight();
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
                        // A rule anchor of 0 clears the ABOVE rule, so the height fixed on the
                        // next line decides the size instead of the position relative to another
                        // view.
                        layoutParams.addRule(RelativeLayout.ABOVE, 0);
                        layoutParams.height = layoutHeight;
                        view.setLayoutParams(layoutParams);
                        RelativeLayout.LayoutParams buttonLayoutParams = (RelativeLayout.LayoutParams) saveButton.getLayoutParams();
                        buttonLayoutParams.addRule(RelativeLayout.BELOW, view.getId());
                    }
                }, 500);
            }
        });
        // For a new team the invite dialog opens straight away. teamName is still unset at this
        // point, because it is filled only by populateFromTeam or onError2.
        if (getIntent().getBooleanExtra("isNewTeam", false)) {
            InviteMembersDialog dialog1 = new InviteMembersDialog(CreateTeamActivity.this, teamName, true);
            dialog1.show();
            titleText.setText(getString(StringIds.create_team_title));
        } else {
            titleText.setText(getString(StringIds.edit_team_title));
        }
        publicCheckBox.setOnCheckedChangeListener(this);
    }

    private void pickImageFromGallery() {
        Intent pickIntent = new Intent(Intent.ACTION_PICK);
        pickIntent.setType("image/*");
        startActivityForResult(pickIntent, pickRequestCode);
    }

    private void populateFromTeam() {
        // The flags arrive as strings, and only "1" (ignoring case) checks a box. Other values
        // leave the boxes as they are, so they are never cleared here.
        if ("1".equalsIgnoreCase(teamDetail.getCommonData().getIsTeamPublic())) {
            publicCheckBox.setChecked(true);
        }
        if ("1".equalsIgnoreCase(teamDetail.getCommonData().getIsOpen())) {
            openCheckBox.setChecked(true);
        }
        descriptionField.setText(teamDetail.getCommonData().getDescription());
        nameLabel.setText(teamDetail.getCommonData().getName());
        teamName = teamDetail.getCommonData().getName();
        if (teamDetail.getCommonData().getPhoto() != null) {
            try {
                // A failed image load is ignored, and the image view keeps whatever it showed
                // before.
                Picasso.get()
                        .load(teamDetail.getCommonData().getPhoto())
                        .transform(new CircleTransformation())
                        .into(teamImage);
            } catch (Exception e) {
            }
        }

    }

    @Override
    public void onTeamLoaded(final TeamDetail team) {
        Dialog dialog = new QuoteDialog2(CreateTeamActivity.this, team.getCommonData().getName(), getString(StringIds.team_saved_message), true);
        dialog.show();
        // Sets a preference flag so that a screen reading teamsListRefresh knows to reload its
        // list.
        PreferenceUtils.setBoolean(CreateTeamActivity.this, "teamsListRefresh", true);
        // The result is set and the activity closed only when the confirmation dialog is
        // dismissed, so the user sees the message before returning.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                Intent intent = new Intent();
                intent.putExtra("TeamId", team.getTeamId());
                intent.putExtra("team", team);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void onError2(final String name) {
        // Stores the name this callback passes in and shows it on the label.
        teamName = name;
        nameLabel.setText(name);
        // The label first gets a very long blank text, and the real name is restored on the
        // label's next queued run. The label is therefore laid out against the wide blank text
        // before it shows the name again.
        nameLabel.setText("                                                                                                                                                                                                                                                                ");
        nameLabel.post(new Runnable() {
            @Override
            public void run() {
                nameLabel.setText(name);
            }
        });
    }

    public void captureImage() throws IOException {
        Intent camera_intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(camera_intent, REQUEST_CAPTURE_IMAGE);
    }

    /**
     * Dismisses the shared progress overlay. Any exception, such as a dismiss after the window is
     * gone, is printed and ignored.
     */
    @Override
    public void onRefresh() {
        try {
            progressDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTeamUpdated(final TeamDetail team) {
        Dialog dialog = new QuoteDialog2(CreateTeamActivity.this, team.getCommonData().getName(), getString(StringIds.team_updated_message), true);
        dialog.show();
        PreferenceUtils.setBoolean(CreateTeamActivity.this, "teamsListRefresh", true);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                Intent intent = new Intent();
                intent.putExtra("TeamId", team.getTeamId());
                intent.putExtra("team", team);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == pickRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                try {
                    imageUri = data.getData();
                    // Gallery path: the picked image is decoded in full here on the UI thread, and
                    // then ImageProcessTask scales it.
                    Bitmap bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(imageUri));
                    new ImageProcessTask().execute(bitmap);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
        } else if (requestCode == REQUEST_CAPTURE_IMAGE) {
            if (resultCode == RESULT_OK) {
                // The previous camera bitmap is recycled before the reference is replaced, so only
                // the newest capture stays in memory.
                if (capturedBitmap != null) {
                    capturedBitmap.recycle();
                }
                // Uses the "data" extra of the camera result, which is the small preview bitmap
                // the capture intent returns when no output file is given.
                capturedBitmap = (Bitmap) data.getExtras().get("data");
                new ImageProcessTask().execute(capturedBitmap);
            }
        } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            // The result is read before resultCode is checked, but it is used only when the crop
            // succeeded.
            CropImageView.CropResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                try {
                    Picasso.get()
                            .load(result.getUri())
                            .transform(new CircleTransformation())
                            .into(teamImage);
                } catch (Exception e) {
                }
                imageChanged = true;
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Checking public hides the open option. Unchecking it also clears open and shows that
        // option again, so open is only ever checked together with a visible open section.
        if (compoundButton == publicCheckBox) {
            if (b)
                openSection.setVisibility(View.GONE);
            else {
                openCheckBox.setChecked(false);
                openSection.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view == backButton) {
            AppUtils.disableClickFor500Ms(view);
            AppUtils.hideKeyboard(view, this);
            onBackPressed();
        } else if (view == imageEditButton) {
            AppUtils.disableClickFor500Ms(view);
            AppUtils.enableViewFor1Second(imageEditButton);
            // Image editing is handed to the controller, whose flow comes back to this activity
            // through onActivityResult and, for the request codes 2 and 3, through
            // onRequestPermissionsResult.
            teamController.startCropImage();
        } else if (view == saveButton) {
            AppUtils.disableClickFor500Ms(view);
            try {
                progressDialog.show();
                // teamDetail chooses the path: null means create, otherwise edit with the existing
                // team id. Both read the checkboxes and image view directly, and the description
                // is trimmed first.
                if (teamDetail == null) {
                    teamController.createTeam(teamName, openCheckBox, publicCheckBox, descriptionField.getText().toString().trim(), teamImage, imageChanged);
                } else {
                    teamController.editTeam(teamName, openCheckBox, publicCheckBox, descriptionField.getText().toString().trim(), teamImage, imageChanged, teamDetail.getTeamId());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (view == infoButton) {
            AppUtils.disableClickFor500Ms(view);
            ScrollableMessageDialog dialog1 = new ScrollableMessageDialog(CreateTeamActivity.this, PreferenceUtils.getString(CreateTeamActivity.this, "teamInfoTitle", getString(StringIds.team_info_title)), PreferenceUtils.getString(CreateTeamActivity.this, "teamInfoDescription", getString(StringIds.team_info_description)));
            dialog1.show();
        } else if (view == publicLabel) {
            AppUtils.disableClickFor500Ms(view);
            // Tapping a label toggles its checkbox. For publicCheckBox this also triggers
            // onCheckedChanged.
            if (publicCheckBox.isChecked())
                publicCheckBox.setChecked(false);
            else
                publicCheckBox.setChecked(true);
        } else if (view == openLabel) {
            AppUtils.disableClickFor500Ms(view);
            if (openCheckBox.isChecked())
                openCheckBox.setChecked(false);
            else
                openCheckBox.setChecked(true);
        } else if (view == membersButton) {
            // Opened with false as the last argument, while the dialog shown from bindViews for a
            // new team passes true.
            InviteMembersDialog dialog1 = new InviteMembersDialog(CreateTeamActivity.this, teamName, false);
            dialog1.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutIds.activity_create_team);
        // Created before bindViews, because the save button wired there uses progressDialog. It
        // cannot be cancelled, so only onRefresh closes it.
        progressDialog = new ProgressOverlayDialog(this, true);
        progressDialog.setMessage(getString(StringIds.progress_message));
        progressDialog.setCancelable(false);
        bindViews();
        teamController = new TeamSubmitter(this, this);
        // Assigned after bindViews, which works because the code that reads it in bindViews runs
        // later from header.post.
        teamDetail = (TeamDetail) getIntent().getSerializableExtra("teamDetails");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A granted request code 3 starts the camera and a granted request code 2 opens the
        // gallery. A denial, or an empty grant array, does nothing.
        if (requestCode == 3) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                try {
                    captureImage();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else if (requestCode == 2) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                pickImageFromGallery();
        }
    }

    /**
     * Runs the controller's bitmap scaling on a background thread and shows the result on the UI
     * thread.
     */
    private class ImageProcessTask extends AsyncTask<Bitmap, Bitmap, Bitmap> {

        @Override
        protected Bitmap doInBackground(Bitmap... params) {
            // Only the first bitmap passed to execute is used.
            return teamController.scaleBitmap(params[0]);
        }

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            try {
                teamImage.setImageBitmap(bitmap);
                // imageChanged is set only after the scaled bitmap is on the image view, so a save
                // started earlier still sends the old image state.
                imageChanged = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
