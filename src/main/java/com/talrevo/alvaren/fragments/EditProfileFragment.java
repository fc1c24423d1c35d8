/*
 * Lets a signed-in user edit their profile: it fills the form from a ProfileDetails passed in the
 * fragment arguments, collects edits through pickers, photo flows and Places autocomplete, and
 * uploads them as a multipart request through Retrofit. The picked values live in shared fields
 * (heightValue, weightValue, latitude, longitude, timeZone, addressJson, genderId, photoChanged,
 * addressChanged), and submitProfile reads all of them. A save first calls
 * readHeightAndWeightInputs to turn the display text back into request values. If a new place was
 * picked, fetchAddressFromGeocodeUrl loads its address components first and then calls
 * submitProfile; otherwise submitProfile runs directly. On back press, hasUnsavedChanges compares
 * the form with the loaded profile and may offer a dialog that either discards the edits or saves
 * them.
 */
package com.talrevo.alvaren.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.talrevo.alvaren.R;
import com.talrevo.alvaren.dialogues.InfoDialog;
import com.talrevo.alvaren.dialogues.MessageDialog;
import com.talrevo.alvaren.dialogues.TwoButtonDialogue;
import com.talrevo.alvaren.models.ProfileDetails;
import com.talrevo.alvaren.models.companysettings.FormField;
import com.talrevo.alvaren.models.companysettings.SelectedFormField;
import com.talrevo.alvaren.recyclerAdapters.FormFieldAdapter;
import com.talrevo.alvaren.utils.AppUtils;
import com.talrevo.alvaren.utils.AlvaRenApi;
import com.talrevo.alvaren.utils.PermissionChecker;
import com.talrevo.alvaren.utils.PreferenceUtils;
import com.talrevo.alvaren.utils.RetrofitClient;
import com.talrevo.alvaren.views.CircleTransformation;
import com.talrevo.alvaren.views.GenderDropdownView;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import app.callbacks.ConfirmListener;
import app.callbacks.DialogListener;
import app.callbacks.GameScreenView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;

/**
 * The fragment is itself the click, text-watcher and dialog listener. bindViews registers this on
 * many views, so onClick has to tell them apart by view identity, and onDialogShown and
 * onDialogDismissed have to tell dialogs apart by their int tag.
 */
public class EditProfileFragment extends ViewModelFragment2 implements
        View.OnClickListener, TextWatcher, ConfirmListener, DialogListener {

    /**
     * Request code passed to startActivityForResult in openCamera and matched again in
     * onActivityResult to read the camera thumbnail.
     */
    private static final int REQUEST_IMAGE_CAPTURE = 81;
    /**
     * Tag handed to the unsaved-changes TwoButtonDialogue; both dialog callbacks act only when
     * they receive this tag.
     */
    private static final int UNSAVED_CHANGES_DIALOG_ID = 1;
    private String gender = "Male";
    /**
     * Height as sent to the server: whole feet plus a two-digit fraction of a foot.
     * readHeightAndWeightInputs fills it from heightField, so "5' 6\"" becomes "5.50".
     */
    private String heightValue = "";
    /**
     * Weight text as sent to the server: the weightField text with "lb" removed, so "150.50 lb"
     * becomes "150.50 " with the space still there.
     */
    private String weightValue = "";
    /**
     * Character that blockFilter removes from anything typed or pasted into the name fields.
     */
    private String blockedCharacter = "@";
    private String fullAddress = "";
    /**
     * Starts as the profile's stored time zone; fetchTimeZone replaces it after a new place is
     * picked, and submitProfile sends whatever value it holds at that moment.
     */
    private String timeZone = "";
    private ImageView backButton;
    private RecyclerView formFieldsList;
    private GenderDropdownView genderView;
    private EditText firstNameField;
    private EditText lastNameField;
    private EditText emailField;
    private TextView dobField;
    private TextView emailLabel;
    private TextView heightLabel;
    private TextView weightLabel;
    private ImageView photoView;
    private Button photoButton;
    private EditText addressField;
    private ImageView addressIconView;
    private EditText heightField;
    private EditText weightField;
    private Button saveButton;
    private ProgressDialog progressDialog;
    /**
     * Request code for the gallery result branch in onActivityResult.
     */
    private int pickImageRequestCode = 22;
    private Uri photoUri;
    /**
     * Set once a new image is on photoView. It makes submitProfile attach a photo part and makes
     * hasUnsavedChanges report a change.
     */
    private boolean photoChanged;
    /**
     * Set by onPlaceResult. It sends both save paths through fetchAddressFromGeocodeUrl before
     * submitProfile.
     */
    private boolean addressChanged;
    private Bitmap photoBitmap;
    private boolean fromCamera;
    private int photoSource;
    private String responseBody;
    private TextView forceUpdateView;
    /**
     * Parsed geocode reply; only fetchAddressFromGeocodeUrl fills it.
     */
    JsonObject geocodeResponse;
    /**
     * Map of address component type to long name. It starts as an empty object and is sent as a
     * string part, so a save with no new place sends "{}".
     */
    JsonObject addressJson;
    private int poundsValue;
    private int ouncesValue;
    /**
     * Coordinates filled either by geocodeAddress from the stored address or by a picked place.
     * They are sent as "lat,lng" and also used in the time zone query, so both stay 0.0 if neither
     * source succeeds.
     */
    private double latitude;
    private double longitude;
    Geocoder geocoder;
    List<Address> geocodedAddresses;
    /**
     * Geocoding URL with the picked place_id, built in onPlaceResult and used on save while
     * addressChanged is true.
     */
    private String geocodeUrl;
    private String unusedString;
    private int unusedInt;
    private EditText unusedEditText;
    /**
     * Split display text saved by the weight and height pickers when they open, then used again by
     * their Done handlers to restore the wheel to the starting value.
     */
    String[] weightParts, heightParts;
    /**
     * Only the wheel listeners set these. Zero means the feet wheel has not moved during this
     * fragment's life, and the Done handler uses that test to decide whether to read the wheels
     * directly.
     */
    private int feetValue;
    private int inchesValue;
    /**
     * Gender id sent in submitProfile. bindGender seeds it from the profile, and the dropdown
     * callback replaces it.
     */
    private int genderId;
    private ImageButton infoButton;
    private TextView titleView;
    /**
     * The loaded profile. It is the baseline for hasUnsavedChanges and the source of the info
     * dialog and the form fields.
     */
    private ProfileDetails profileDetails;
    byte[] imageBytes;
    public static final String OPTION_TAKE_PHOTO = "Take Photo";
    public static final String OPTION_CHOOSE_FROM_LIBRARY = "Choose From Library";
    public static final String OPTION_CANCEL = "Cancel";
    /**
     * Records which option the user last chose in showPhotoOptions.
     */
    private String pendingPhotoOption;
    /**
     * Removes every "@" from inserted text. An InputFilter returns null to keep the source as
     * typed, or a replacement sequence to use in its place.
     */
    private InputFilter blockFilter = new InputFilter() {

        @Override
        public CharSequence filter(CharSequence source, int start,
                                   int end, Spanned dest, int dstart, int dend) {
            // The first test matches when the inserted text is a substring of "@", that is a lone
            // "@" or an empty insert, and returns "" for it. The second test covers longer
            // inserts, so a pasted "a@b" becomes "ab".
            if (source != null && blockedCharacter.contains(("" + source))) {
                return source.toString().replace(blockedCharacter, "");
            } else if (source != null && source.toString().contains(blockedCharacter)) {
                return source.toString().replace(blockedCharacter, "");
            }
            return null;
        }
    };
    /**
     * Registered as a field initializer so the launcher exists before the fragment starts, which
     * registerForActivityResult requires. Autocomplete results arrive in onPlaceResult.
     */
    private final ActivityResultLauncher<Intent> placesLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            this::onPlaceResult
    );

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are inflated and bound first, because bindProfile below writes into them.
        View view = inflater.inflate(R.layout.fragment_edit_profile, container, false);
        bindViews(view);
        // Places may be initialized only once per process; the guard skips the call when the
        // fragment is opened again.
        if (!Places.isInitialized()) {
            Places.initializeWithNewPlacesApiEnabled(getActivity(), "YOUR_PLACES_API_KEY");
        }
        progressDialog = new ProgressDialog(getActivity());
        titleView = (TextView) view.findViewById(R.id.tvTitle);
        titleView.setText("Edit Profile");

        // addressJson is set to an empty Gson object, reached by parsing "{}" through org.json and
        // reparsing its string, so submitProfile always has an object to send.
        geocodeResponse = new JsonObject();
        try {
            JSONObject obj;
            String str = "{}";
            obj = new JSONObject(str);
            JsonParser parser = new JsonParser();
            addressJson = (JsonObject) parser.parse(obj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // Without arguments no field is filled and profileDetails stays null; hasUnsavedChanges
        // then returns false and back press leaves without asking.
        if (getArguments() != null) {
            profileDetails = (ProfileDetails) getArguments().getSerializable("profileDetails");
            bindProfile(profileDetails);
        }

        return view;
    }

    private void bindProfile(ProfileDetails profileDetails) {
        if (profileDetails != null) {
            // Shows the force-update banner only when the server flag is exactly the string "1";
            // any other value hides it.
            if (profileDetails.getData().getProfile().getForceUpdateProfile().equals("1")) {
                forceUpdateView.setVisibility(View.VISIBLE);
            } else {
                forceUpdateView.setVisibility(View.GONE);
            }
        }

        // Users who signed in through SSO cannot edit their email, so the field is disabled and
        // both it and its label get a dimmer color. Other users get the normal color.
        boolean isWithSso = PreferenceUtils.getBoolean(requireActivity(), "is_with_sso", false);
        if (isWithSso) {
            emailField.setEnabled(false);
            int color = Color.parseColor("#B96B6B6B");
            emailLabel.setTextColor(color);
            emailField.setTextColor(color);
        } else {
            emailField.setEnabled(true);
            int color2 = Color.parseColor("#666666");
            emailLabel.setTextColor(color2);
            emailField.setTextColor(color2);
        }
        // A null or empty photo URL leaves the placeholder and labels the button "Add Image".
        // Otherwise Picasso loads the image through CircleTransformation and the label becomes
        // "Change Image".
        if (profileDetails.getData().getProfile().getPhoto() == null
                || profileDetails.getData().getProfile().getPhoto().equals("")) {
            photoButton.setText("Add Image");
        } else {
            try {
                Picasso.get().load(profileDetails.getData().getProfile().getPhoto())
                        .transform(new CircleTransformation())
                        .placeholder(R.drawable.image_placeholder).into(photoView);
                photoButton.setText("Change Image");
            } catch (Exception ignored) {
            }
        }

        this.timeZone = profileDetails.getData().getProfile().getTimeZone();

        this.fullAddress = profileDetails.getData().getProfile().getFullAddress();

        firstNameField.setText(profileDetails.getData().getProfile().getFirstName());
        lastNameField.setText(profileDetails.getData().getProfile().getLastName());
        emailField.setText(profileDetails.getData().getProfile().getEmail());


        // The server date yyyy-MM-dd is shown as dd MMM yyyy, so "1990-04-07" becomes "07 Apr
        // 1990" with the default locale's month name. If parsing fails, the field is left empty.
        Date date;
        if (profileDetails.getData().getProfile().getDateOfBirth() != null) {
            final DateFormat format = new SimpleDateFormat("dd MMM yyyy");
            final DateFormat readFormat = new SimpleDateFormat("yyyy-MM-dd");
            try {
                date = readFormat.parse(profileDetails.getData().getProfile().getDateOfBirth());
                dobField.setText(format.format(date));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // The field shows the full address, but geocoding below uses the shorter address value and
        // runs only when it has more than two characters. That call blocks on Geocoder and fills
        // latitude and longitude.
        addressField.setText(profileDetails.getData().getProfile().getFullAddress());

        if (profileDetails.getData().getProfile().getAddress() != null && profileDetails.getData().getProfile().getAddress().length() > 2) {
            geocodeAddress(getActivity(), profileDetails.getData().getProfile().getAddress());

        }

        // The dropdown's options come from the profile, and genderId is seeded here. Without this,
        // hasUnsavedChanges would see a gender change at once.
        bindGender(profileDetails.getData().getProfile());

        try {
            // The list is shown only when the company has at least one form field. The adapter
            // gets its own copy of the list and a no-op callback. Any exception here, such as a
            // missing company setting, is printed and leaves the list in its layout state.
            if (profileDetails.getData().getCompanySetting().getFormFields().size() > 0) {
                formFieldsList.setVisibility(View.VISIBLE);
                FormFieldAdapter adapter = new FormFieldAdapter(new ArrayList<>(profileDetails.getData().getCompanySetting().getFormFields()), () -> emptyUnit());
                formFieldsList.setAdapter(adapter);
                formFieldsList.setVisibility(View.VISIBLE);

            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }

        // height and weight
        if (profileDetails.getData().getProfile().getHeight() != null) {
            try {
                // Height is stored as decimal feet and shown in feet and inches, so "5.5" becomes
                // "5' 6\"". Text that does not parse leaves the field empty.
                heightField.setText(formatFeetInches(Float.parseFloat(profileDetails.getData().getProfile().getHeight())));
            } catch (Exception ignored) {
            }
        } else {
            this.heightValue = "";
        }

        if (profileDetails.getData().getProfile().getWeight() != null) {
            // The stored weight is shown with " lb" appended, such as "150.50 lb";
            // readHeightAndWeightInputs removes the suffix again.
            weightField.setText(profileDetails.getData().getProfile().getWeight() + " lb");
        } else {
            this.weightValue = "";
        }
    }


    /**
     * Turns the display text back into heightValue and weightValue. Text shorter than two
     * characters leaves the earlier value in place. Both save and hasUnsavedChanges call this
     * first.
     */
    private void readHeightAndWeightInputs() {
        if (heightField.getText().toString().length() >= 2) {
            // Quote marks are removed and the rest is split on spaces, so "5' 6\"" becomes
            // ["5","6"] and "5'" becomes ["5"].
            String[] heightData = heightField.getText().toString().replace("'", "").replace("\"", "").split(" ");
            if (heightData != null && heightData.length > 0) {
                if (heightData.length == 1) {
                    heightValue = heightData[0];
                } else {
                    // Inches become two digits of a foot: 6/12 = 0.50, formatted "0.50", and
                    // characters 2–3 give "50", so the result is "5.50". For 11 inches, 0.9167
                    // formats as "0.92", giving "5.92".
                    heightValue = heightData[0] + "." + String.format("%.2f", (float) Integer.parseInt(heightData[1]) / 12).substring(2, 4);
                }
            }
        }

        if (weightField.getText().toString().length() >= 2) {
            // Only "lb" is removed, so the space before it stays; hasUnsavedChanges trims it
            // before comparing.
            weightValue = weightField.getText().toString().replace("lb", "");
        }
    }

    /**
     * The dialog opens on the date 18 years before today, unless dobField already holds a
     * parseable date. Its maximum date is one second before now.
     */
    private void showDatePicker() {
        final Calendar c = Calendar.getInstance();
        int currentYear = c.get(Calendar.YEAR);
        int currentMonth = c.get(Calendar.MONTH);
        int currentDay = c.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(
                getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year,
                                  int monthOfYear, int dayOfMonth) {

                Date date = null;

                final DateFormat format = new SimpleDateFormat("dd MMM yyyy");

                // DatePicker months are zero-based, hence the +1. For 7 April 1990 this builds
                // "7/4/1990", which becomes "7-4-1990", is parsed as dd-MM-yyyy and is shown as
                // "07 Apr 1990".
                String dateTime = dayOfMonth + "/" + (monthOfYear + 1) + "/" + year;
                DateFormat format1 = new SimpleDateFormat("dd-MM-yyyy");
                try {

                    // Within the current year, a chosen month at or after the current one combined
                    // with a later day brings up the future-date error, and the field keeps its
                    // old text.
                    if (currentYear == year) {
                        if (currentMonth <= monthOfYear && currentDay < dayOfMonth) {
                            new InfoDialog(getActivity(), "Error!", getActivity().getString(R.string.dob_in_future_error)).show();

                            return;
                        }
                    }


                    date = format1.parse(dateTime.replace("/", "-"));

                    dobField.setText(format.format(date));

                } catch (ParseException e) {
                    e.printStackTrace();
                }


            }
        }, currentYear - 18, currentMonth, currentDay);

        // The wheels start on the date already shown, which must be in the same dd MMM yyyy format
        // the listener writes.
        if (dobField.getText().toString().trim().length() > 1) {
            Date date;
            final DateFormat readFormat = new SimpleDateFormat("dd MMM yyyy");

            try {
                date = readFormat.parse(dobField.getText().toString().trim());

                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(date.getTime());

                datePickerDialog.updateDate(
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)
                );

            } catch (ParseException e) {
                e.printStackTrace();
            }

        }

        // The cap keeps the wheels from going past the current moment.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis() - 1000);
        datePickerDialog.show();

    }

    /**
     * Opens a full-width dialog with a feet wheel (3–7) and an inches wheel (0–11) and writes the
     * choice to heightField as "F'" or "F' I\"". It cannot be cancelled by touching outside.
     */
    private void showHeightPicker() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        dialog.getWindow().setStatusBarColor(Color.argb(0, 0, 0, 0));
        dialog.setContentView(R.layout.height_picker_layout);
        dialog.setCancelable(false);


        final NumberPicker feetPicker = (NumberPicker) dialog.findViewById(R.id.feet_picker);
        feetPicker.setMinValue(3);
        feetPicker.setMaxValue(7);
        if (this.heightField.getText().toString().length() > 1) {
            // heightParts is set here from the current text, split as in
            // readHeightAndWeightInputs, and the Done handler reads it again.
            feetPicker.setValue(Integer.parseInt((heightParts = (this.heightField.getText().toString().replace("'", "").replace("\"", "")).split(" "))[0].trim()));
        } else {
            feetPicker.setValue(5);
        }

        feetPicker.setWrapSelectorWheel(true);
        feetPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                EditProfileFragment.this.feetValue = newVal;
            }
        });

        final NumberPicker inchesPicker = (NumberPicker) dialog.findViewById(R.id.inches_picker);
        inchesPicker.setMinValue(0);
        inchesPicker.setMaxValue(11);

        if (this.heightField.getText().toString().length() > 1) {
            // Inches are preset only when the text has a second part; "5'" keeps the wheel at its
            // minimum of 0.
            if (this.heightParts.length > 1) {
                inchesPicker.setValue(Integer.parseInt(this.heightParts[1].trim()));
            }
            inchesPicker.setWrapSelectorWheel(true);
        } else {
            inchesPicker.setValue(0);
        }

        inchesPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                EditProfileFragment.this.inchesValue = newVal;
            }
        });

        Button done = (Button) dialog.findViewById(R.id.done);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.disableClickFor500Ms(v);

                // A feetValue of zero means no feet change has been recorded yet, so the wheels
                // are read directly, with feet first reset to the value they opened on. Once set,
                // feetValue and inchesValue keep their values across later openings, and this
                // branch is skipped from then on.
                if (EditProfileFragment.this.feetValue == 0) {
                    if (EditProfileFragment.this.heightParts != null) {
                        feetPicker.setValue(Integer.parseInt(EditProfileFragment.this.heightParts[0].trim()));
                    }
                    EditProfileFragment.this.feetValue = feetPicker.getValue();
                    EditProfileFragment.this.inchesValue = inchesPicker.getValue();
                    if (EditProfileFragment.this.inchesValue == 0) {
                        // Zero inches are left out, so 5 feet 0 gives "5'", while 5 feet 6 gives
                        // "5' 6\"".
                        EditProfileFragment.this.heightField.setText(EditProfileFragment.this.feetValue + "'");
                    } else {
                        EditProfileFragment.this.heightField.setText(EditProfileFragment.this.feetValue + "' " + EditProfileFragment.this.inchesValue + "\"");
                    }
                } else {
                    if (EditProfileFragment.this.inchesValue == 0) {
                        EditProfileFragment.this.heightField.setText(EditProfileFragment.this.feetValue + "'");
                    } else {
                        EditProfileFragment.this.heightField.setText(EditProfileFragment.this.feetValue + "' " + EditProfileFragment.this.inchesValue + "\"");
                    }
                }
                dialog.dismiss();

            }
        });
        Button cancel = (Button) dialog.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.disableClickFor500Ms(v);
                dialog.dismiss();
            }
        });
        // The window's attributes are read and written back unchanged, and then the width is set
        // to match the screen.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        window.setAttributes(wlp);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    /**
     * Opens a full-width dialog with a pounds wheel (20–440) and an ounces wheel (0–15),
     * defaulting to 150 lb, and writes the choice to weightField as pounds with a two-digit
     * decimal part.
     */
    private void showWeightPicker() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        dialog.getWindow().setStatusBarColor(Color.argb(0, 0, 0, 0));
        dialog.setContentView(R.layout.weight_picker_layout);
        dialog.setCancelable(false);


        final NumberPicker poundsPicker = (NumberPicker) dialog.findViewById(R.id.pounds_picker);
        poundsPicker.setMinValue(20);
        poundsPicker.setMaxValue(440);
        if (this.weightField.getText().toString().length() > 1) {
            // The text without "lb" is split on the dot, so "150.50 lb" gives pounds 150 and a
            // second part of "50 ".
            poundsPicker.setValue(Integer.parseInt((weightParts = (this.weightField.getText().toString().replace("lb", "")).split("\\."))[0].trim()));
        } else {
            poundsPicker.setValue(150);
        }

        poundsPicker.setWrapSelectorWheel(true);
        poundsPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                EditProfileFragment.this.poundsValue = newVal;
            }
        });

        final NumberPicker ouncesPicker = (NumberPicker) dialog.findViewById(R.id.ounces_picker);
        ouncesPicker.setMinValue(0);
        ouncesPicker.setMaxValue(15);
        ouncesPicker.setWrapSelectorWheel(true);
        if (this.weightField.getText().toString().length() > 1 && this.weightParts.length > 1) {
            // The decimal part is turned back into ounces: round(50 × 16 / 100) = 8. A value with
            // no decimal part leaves the wheel at 0.
            ouncesPicker.setValue(Math.round(Float.parseFloat(this.weightParts[1].trim()) * 16 / 100));
        }
        ouncesPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                EditProfileFragment.this.ouncesValue = newVal;
            }
        });

        Button done = (Button) dialog.findViewById(R.id.done);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.disableClickFor500Ms(v);

                // As with height, a zero poundsValue means the wheels are read directly, after
                // pounds is reset to the value it opened on.
                if (EditProfileFragment.this.poundsValue == 0) {
                    if (EditProfileFragment.this.weightParts != null) {
                        poundsPicker.setValue(Integer.parseInt(EditProfileFragment.this.weightParts[0].trim()));
                    }
                    EditProfileFragment.this.poundsValue = poundsPicker.getValue();
                    EditProfileFragment.this.ouncesValue = ouncesPicker.getValue();
                    if (EditProfileFragment.this.ouncesValue == 0) {
                        EditProfileFragment.this.weightField.setText(EditProfileFragment.this.poundsValue + " lb");
                    } else if (EditProfileFragment.this.ouncesValue == 0) {
                        EditProfileFragment.this.weightField.setText(EditProfileFragment.this.poundsValue + " lb");
                    } else {
                        // Ounces become hundredths with integer division, so 8 oz gives 800/16 =
                        // 50, written "150.50 lb", and 1 oz gives 6, written "150.06 lb".
                        EditProfileFragment.this.weightField.setText(EditProfileFragment.this.poundsValue + "."
                                + String.format(Locale.US, "%02d", (EditProfileFragment.this.ouncesValue * 100) / 16) + " lb");
                    }
                } else {
                    if (EditProfileFragment.this.ouncesValue == 0) {
                        EditProfileFragment.this.weightField.setText(EditProfileFragment.this.poundsValue + " lb");
                    } else {
                        EditProfileFragment.this.weightField.setText(EditProfileFragment.this.poundsValue + "."
                                + String.format(Locale.US, "%02d", (EditProfileFragment.this.ouncesValue * 100) / 16) + " lb");
                    }
                }

                dialog.dismiss();
            }
        });
        Button cancel = (Button) dialog.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.disableClickFor500Ms(v);
                dialog.dismiss();
            }
        });
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        window.setAttributes(wlp);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }


    /**
     * Fills the gender dropdown from the profile's options and keeps genderId in step with each
     * selection. The Kotlin callback returns null as its Unit value.
     */
    private void bindGender(ProfileDetails.Profile profile) {
        genderView.setLabel("Gender");

        genderView.setValues(profile.getGenders());
        genderView.setOnFormFieldSelected(new Function1<Integer, Unit>() {
            @Override
            public Unit invoke(Integer selectedGenderId) {
                genderId = selectedGenderId;
                return null;
            }
        });

        genderView.setSelectedValueId(profile.getGenderId());
        genderId = profile.getGenderId();
    }

    //    Take photo
    private void showPhotoOptions() {
        // Offers camera, library or cancel. Without the permission, it requests CAMERA under code
        // 3 or WRITE_EXTERNAL_STORAGE under code 2, and onRequestPermissionsResult resumes the
        // same action once the permission is granted.
        final CharSequence[] items = {OPTION_TAKE_PHOTO, OPTION_CHOOSE_FROM_LIBRARY, OPTION_CANCEL};

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setTitle("Add Photo!");

        builder.setItems(items, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int item) {

                if (items[item].equals(OPTION_TAKE_PHOTO)) {
                    pendingPhotoOption = OPTION_TAKE_PHOTO;
                    if ((new PermissionChecker(getActivity())).hasCameraPermission()) {
                        try {
                            openCamera();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else if (!(new PermissionChecker(getActivity())).hasCameraPermission()) {
                        requestPermissions(new String[]{android.Manifest.permission.CAMERA},
                                3);
                    }
                } else if (items[item].equals(OPTION_CHOOSE_FROM_LIBRARY)) {
                    pendingPhotoOption = OPTION_CHOOSE_FROM_LIBRARY;
                    if ((new PermissionChecker(getActivity())).hasStoragePermission()) {
                        launchPhotoPicker();
                    } else if (!(new PermissionChecker(getActivity())).hasStoragePermission()) {
                        requestPermissions(new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                2);
                    }
                } else if (items[item].equals(OPTION_CANCEL)) {
                    dialog.dismiss();
                }
            }
        });

        builder.show();
    }

    /**
     * With no output URI, the camera app returns a small thumbnail in the "data" extra, which
     * onActivityResult reads under REQUEST_IMAGE_CAPTURE.
     */
    public void openCamera() throws IOException {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE);

    }

    /**
     * Leaving with edits shows the unsaved-changes dialog, which reports back to this fragment
     * with UNSAVED_CHANGES_DIALOG_ID. With no edits, the host activity's notifyDataChanged is
     * called at once; the host must implement GameScreenView or the cast throws.
     */
    @Override
    public void onBackPressed() {
        // Confirm leave
        if (hasUnsavedChanges()) {
            TwoButtonDialogue dialog = new TwoButtonDialogue(getActivity(), getStringResource(R.string.unsaved_changes_title), getStringResource(R.string.unsaved_changes_message), getStringResource(R.string.unsaved_changes_positive), getStringResource(R.string.unsaved_changes_negative), this, UNSAVED_CHANGES_DIALOG_ID);
            dialog.show();
        } else {
            GameScreenView gameScreenView = (GameScreenView) getActivity();
            gameScreenView.notifyDataChanged();
        }

    }

    /**
     * For the unsaved-changes tag, this callback discards the edits: it closes the dialog and
     * calls the host's notifyDataChanged without saving. Both steps catch their own exceptions.
     */
    @Override
    public void onDialogShown(Dialog dialogue, int tag) {
        if (tag == UNSAVED_CHANGES_DIALOG_ID) {
            if (dialogue != null) {
                try {
                    dialogue.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            try {
                GameScreenView gameScreenView = (GameScreenView) getActivity();
                gameScreenView.notifyDataChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @NonNull
    private String getStringResource(int r) {
        return getActivity().getString(r);
    }

    /**
     * For the unsaved-changes tag, this callback saves by the same address-first or direct submit
     * path as the Save button, but without the first-name and email checks the button applies.
     */
    @Override
    public void onDialogDismissed(Dialog dialogue, int tag) {
        if (tag == UNSAVED_CHANGES_DIALOG_ID) {
            // Submit Form
            try {
                if (addressChanged) {
                    fetchAddressFromGeocodeUrl(geocodeUrl);
                } else {
                    submitProfile();
                }
            } catch (IOException e) {
                e.printStackTrace();

            }
            if (dialogue != null) {
                try {
                    dialogue.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Views are matched by reference, so each branch handles the view objects that bindViews
        // registered.
        if (v == backButton) {
            AppUtils.disableClickFor500Ms(v);
            AppUtils.hideKeyboard(v, getActivity());
            // The back button goes through the activity's back handling rather than calling
            // onBackPressed here directly.
            getActivity().onBackPressed();


        } else if (v == photoButton) {
            // The photo button opens the cropper, which handles choosing the source itself;
            // showPhotoOptions is not reached from here.
            AppUtils.disableClickFor500Ms(v);
            AppUtils.enableViewFor1Second(photoButton);
            startImageCropper();
        } else if (v == dobField) {
            AppUtils.disableClickFor500Ms(v);
            AppUtils.enableViewFor1Second(dobField);
            AppUtils.hideKeyboard(dobField, getActivity());
            showDatePicker();

        } else if (v == addressField || v == addressIconView) {

            AppUtils.disableClickFor500Ms(v);

            try {

                AppUtils.enableViewFor1Second(addressField);
                AppUtils.enableViewFor1Second(addressIconView);

                AppUtils.hideKeyboard(addressField, getActivity());

                // Autocomplete is asked for id, name, address and coordinates, which are all the
                // fields onPlaceResult reads. Any exception while building or launching the intent
                // is ignored, so the tap does nothing.
                final List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME,
                        Place.Field.ADDRESS, Place.Field.LAT_LNG);


                Intent intent = new Autocomplete.IntentBuilder(
                        AutocompleteActivityMode.FULLSCREEN, fields
                )
                        .build(getActivity());

                placesLauncher.launch(intent);

            } catch (Exception ignored) {
            }
        } else if (v == heightField || v == heightLabel) {
            AppUtils.disableClickFor500Ms(v);
            AppUtils.enableViewFor1Second(heightField);
            AppUtils.enableViewFor1Second(heightLabel);


            AppUtils.hideKeyboard(heightField, getActivity());
            showHeightPicker();
        } else if (v == weightField || v == weightLabel) {
            AppUtils.disableClickFor500Ms(v);


            AppUtils.hideKeyboard(weightField, getActivity());


            AppUtils.enableViewFor1Second(weightField);
            AppUtils.enableViewFor1Second(weightLabel);
            showWeightPicker();
        } else if (v == saveButton) {
            AppUtils.disableClickFor500Ms(v);

            // Height and weight are parsed before the checks, so the request carries values taken
            // from the fields as they are now.
            readHeightAndWeightInputs();
            // An empty first name makes Save do nothing further; onTextChanged also keeps the
            // button disabled in that state.
            if (firstNameField.getText().toString().length() >= 1) {
                if (!AppUtils.isValidEmail(emailField.getText().toString())) {
                    new InfoDialog(getActivity(), (String) getString(R.string.invalid_email_title), (String) getString(R.string.invalid_email_message)).show();
                    return;
                }
                try {
                    if (addressChanged) {
                        fetchAddressFromGeocodeUrl(geocodeUrl);
                    } else {
                        submitProfile();
                    }
                } catch (IOException e) {
                    e.printStackTrace();

                }
            }
        } else if (v == infoButton) {
            AppUtils.disableClickFor500Ms(v);
            AppUtils.enableViewFor1Second(infoButton);
            // The title and text come from the loaded profile, so this needs profileDetails to be
            // set.
            MessageDialog alertDialog = new MessageDialog(getActivity(), this.profileDetails.getData().getInfo().getTitle(), this.profileDetails.getData().getInfo().getDescription());
            alertDialog.show();
        }

    }

    @Override
    public void afterTextChanged(Editable s) {

    }


    private void startImageCropper() {
        // Passing null lets the cropper library offer its own source choice. The cropped result
        // returns to onActivityResult under CROP_IMAGE_ACTIVITY_REQUEST_CODE, with a requested
        // size of 300×300.
        CropImage.activity(null)
                .setGuidelines(CropImageView.Guidelines.ON)
                .setRequestedSize(300, 300)
                .start(getContext(), this);
    }

    private void launchPhotoPicker() {

        // Registers the picker for images only. The chosen uri goes to loadPhotoFromUri, and null
        // means nothing was picked. (GetContent("image/*"): activity 1.2.4 has no PickVisualMedia.)
        registerForActivityResult(
                new ActivityResultContracts.GetContent(),
                uri -> loadPhotoFromUri(uri)
        ).launch("image/*");
    }

    /**
     * Decodes the picked image on the calling thread and hands it to ImageProcessTask for scaling.
     * A missing file is rethrown unchecked and escapes the picker callback.
     */
    private void loadPhotoFromUri(Uri uri) {
        if (uri != null) {
            try {
                photoUri = uri;
                fromCamera = false;
                photoSource = 2;
                Bitmap[] bitmapList = new Bitmap[1];
                bitmapList[0] = BitmapFactory.decodeStream(getActivity().getContentResolver().openInputStream(photoUri));
                ImageProcessTask task = new ImageProcessTask();
                task.execute(bitmapList);
            } catch (FileNotFoundException e) {
                throw new RuntimeException(e);
            }
        } else {
            Log.d("PhotoPicker", "No media selected");
        }
    }

    private void onPlaceResult(ActivityResult result) {
        // The status is read and printed before the result code is checked.
        Status status = Autocomplete.getStatusFromIntent(result.getData());
        System.out.println("EditProfileFragment.status " + status.toString());

        if (result.getResultCode() == Activity.RESULT_OK) {

            Place place = Autocomplete.getPlaceFromIntent(result.getData());

            // The picked place replaces the address text, the coordinates and fullAddress, and
            // sets addressChanged so the next save fetches address components first.
            addressField.setText(place.getAddress());
            latitude = place.getLatLng().latitude;
            longitude = place.getLatLng().longitude;
            fullAddress = place.getAddress().toString();

            String placeId = place.getId();
            addressChanged = true;

            // The geocoding request asks by place_id and is only stored here;
            // fetchAddressFromGeocodeUrl sends it when the user saves.
            geocodeUrl = "https://maps.googleapis.com/maps/api/geocode/json?key=" + getResources().getString(R.string.mapsApi) + "&place_id=" + placeId;

            geocoder = new Geocoder(getActivity(), Locale.getDefault());

            try {
                Log.e("latitude", "inside latitude--" + latitude);

                // Reverse geocoding blocks the calling thread. The result is kept in
                // geocodedAddresses, and an IO error is printed without stopping the steps after
                // it.
                geocodedAddresses = geocoder.getFromLocation(latitude, longitude, 1);
                if (geocodedAddresses != null)
                    geocodedAddresses.size();
            } catch (IOException e) {
                e.printStackTrace();
            }

            place.getAttributions();
            // This must follow the coordinate update above, because the time zone query is built
            // from latitude and longitude.
            fetchTimeZone();
        } else if (result.getResultCode() == AutocompleteActivity.RESULT_ERROR) {
            AppUtils.hideKeyboard(addressField, getActivity());
        } else if (result.getResultCode() == Activity.RESULT_CANCELED) {
            // The user canceled the operation.
            AppUtils.hideKeyboard(addressField, getActivity());
        }
    }


    /**
     * Shows the progress dialog, scales the bitmap off the main thread, then shows the result and
     * sets photoChanged. The dialog is dismissed only when setting the image succeeds.
     */
    private class ImageProcessTask extends AsyncTask<Bitmap, Bitmap, Bitmap> {

        @Override
        protected void onPreExecute() {
            progressDialog.setMessage("Saving");
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        }

        @Override
        protected Bitmap doInBackground(Bitmap... images) {
            return scaleBitmap(images[0]);
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            try {
                photoView.setImageBitmap(result);
                photoChanged = true;
                progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns a 400×400 copy whatever the source proportions are, so an 800×600 image is stretched
     * to a square. The PNG compression into a local stream does not affect the returned bitmap.
     */
    private Bitmap scaleBitmap(Bitmap selectedImage) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        selectedImage.compress(Bitmap.CompressFormat.PNG, 100, stream);
        return Bitmap.createScaledBitmap(selectedImage, 400, 400, true);
    }

    private void submitProfile() throws IOException {
        // When the address changed, fetchAddressFromGeocodeUrl has already shown the dialog and
        // calls this method from OkHttp's callback thread, so the dialog is not shown a second
        // time.
        if (!addressChanged) {
            progressDialog.setMessage("Saving");
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        }

        // Every value goes as a text/plain part; the request values come from fields filled
        // earlier by readHeightAndWeightInputs, the pickers and onPlaceResult.
        RequestBody firstName = RequestBody.create(MediaType.parse("text/plain"), firstNameField.getText().toString());
        RequestBody lastName = RequestBody.create(MediaType.parse("text/plain"), lastNameField.getText().toString());
        RequestBody email = RequestBody.create(MediaType.parse("text/plain"), emailField.getText().toString());
        RequestBody currentHeight = RequestBody.create(MediaType.parse("text/plain"), heightValue);
        RequestBody currentWeight = RequestBody.create(MediaType.parse("text/plain"), weightValue);
        RequestBody dob = RequestBody.create(MediaType.parse("text/plain"), dobField.getText().toString());
        RequestBody roleId = RequestBody.create(MediaType.parse("text/plain"), "39");
        RequestBody genderId = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(this.genderId));
        RequestBody address = RequestBody.create(MediaType.parse("text/plain"), addressField.getText().toString().trim());
        RequestBody addressJson = RequestBody.create(MediaType.parse("text/plain"), this.addressJson.toString());
        RequestBody imageBody = null;
        // The image part is built only when photoChanged is set, and that choice picks the
        // endpoint below.
        if (photoChanged) {
            imageBody = buildPhotoRequestBody();
        }
        // Coordinates are sent as "lat,lng", such as "40.7,-74.0", or "0.0,0.0" if none were ever
        // set.
        RequestBody location = RequestBody.create(MediaType.parse("text/plain"), latitude + "," + longitude);
        RequestBody timeZone = RequestBody.create(MediaType.parse("text/plain"), this.timeZone);
        RequestBody formFields = RequestBody.create(MediaType.parse("text/plain"), buildFormFieldsJson());

        AlvaRenApi api = RetrofitClient.getApiRetrofit().create(AlvaRenApi.class);
        retrofit2.Call<JsonObject> call;

        if (imageBody != null) {
            // The stored token, or "" if none is saved, is sent with a "Bearer " prefix.
            String token = PreferenceUtils.getString(getActivity(), "token", "");
            call = api.updateProfile("Bearer " + token, firstName, lastName, email, currentHeight, currentWeight, dob, roleId, genderId, imageBody, location, address, addressJson, timeZone, formFields);
        } else {
            String token = PreferenceUtils.getString(getActivity(), "token", "");
            call = api.updateProfileWithOutPic("Bearer " + token, firstName, lastName, email, currentHeight, currentWeight, dob, roleId, genderId, location, address, addressJson, timeZone, formFields);
        }
        call.enqueue(new retrofit2.Callback<JsonObject>() {
            @Override
            public void onResponse(retrofit2.Call<JsonObject> call, retrofit2.Response<JsonObject> response) {
                try {
                    progressDialog.dismiss();
                    // On an HTTP error, handleApiError runs only while the fragment is attached;
                    // an exception here returns before any success handling.
                    if (!response.isSuccessful()) {
                        if (getActivity() != null) {
                            AppUtils.handleApiError(getActivity(), response);
                        }
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                try {
                    // On success the "shouldfetchprofile" flag is set and the host is notified;
                    // any exception, including a detached fragment, is ignored.
                    PreferenceUtils.putBoolean(getActivity(), "shouldfetchprofile", true);
                    GameScreenView screen = (GameScreenView) getActivity();
                    screen.notifyDataChanged();
                } catch (Exception ignored) {

                }
            }

            @Override
            public void onFailure(retrofit2.Call<JsonObject> call, Throwable t) {

                try {
                    progressDialog.dismiss();
                    AppUtils.showNetworkError(getActivity(), t);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    @NonNull
    private RequestBody buildPhotoRequestBody() {
        Drawable drawable = photoView.getDrawable();

        Bitmap outputBitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColor(ContextCompat.getColor(getActivity(), R.color.avatarBg));
        paint.setStyle(Paint.Style.FILL);

        Canvas canvas = new Canvas(outputBitmap);
        drawable.draw(canvas);
        canvas.drawBitmap(outputBitmap, 0, 0, paint);
        if (outputBitmap != null) {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            outputBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            // The encoded bytes are kept in imageBytes and wrapped as an image/png request body.
            imageBytes = stream.toByteArray();
            ByteArrayInputStream incomingImageStream = new ByteArrayInputStream(imageBytes);

        }
        return RequestBody.create(MediaType.parse("image/png"), imageBytes);
    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only firstNameField registers this watcher, so Save is enabled exactly when the first
        // name has at least one character.
        if (firstNameField.getText().toString().length() >= 1) {
            saveButton.setEnabled(true);
        } else {
            saveButton.setEnabled(false);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that are not RESULT_OK are ignored in every branch.
        if (requestCode == pickImageRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                try {
                    photoUri = data.getData();
                    fromCamera = false;
                    photoSource = 2;
                    Bitmap[] bitmapList = new Bitmap[1];
                    bitmapList[0] = BitmapFactory.decodeStream(getActivity().getContentResolver().openInputStream(photoUri));
                    ImageProcessTask task = new ImageProcessTask();
                    task.execute(bitmapList);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
        } else if (requestCode == REQUEST_IMAGE_CAPTURE) {
            if (resultCode == Activity.RESULT_OK) {

                // The previous camera bitmap is recycled before its reference is replaced, freeing
                // its pixel memory.
                if (photoBitmap != null) {
                    photoBitmap.recycle();
                }
                photoBitmap = (Bitmap) data.getExtras().get("data");

                fromCamera = true;
                Bitmap[] bitmapList = new Bitmap[1];
                bitmapList[0] = photoBitmap;
                ImageProcessTask task = new ImageProcessTask();
                task.execute(bitmapList);
            }
        } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == Activity.RESULT_OK) {
                // A crop result is shown from its URI without going through ImageProcessTask.
                // photoChanged is still set, so buildPhotoRequestBody encodes it at the drawable's
                // own size.
                photoView.setImageURI(result.getUri());
                photoChanged = true;
            }
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Codes 3 and 2 match the requests in showPhotoOptions. A denial or an empty result array
        // does nothing.
        if (requestCode == 3) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                try {
                    openCamera();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else if (requestCode == 2) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                launchPhotoPicker();
            }
        }
    }

    /**
     * Returns true at the first field whose value differs from the loaded profile. Strings are
     * compared ignoring case, with null server values treated as "". Any exception, and a null
     * profile, give false.
     */
    public boolean hasUnsavedChanges() {

        try {

            // Note that this step also overwrites heightValue and weightValue from the fields as a
            // side effect.
            readHeightAndWeightInputs();

            if (this.profileDetails != null) {
                ProfileDetails.Profile profile = profileDetails.getData().getProfile();
                if (profile != null) {

                    if (!firstNameField.getText().toString().equalsIgnoreCase(profile.getFirstName() != null ? profile.getFirstName() : "")) {
                        return true;
                    }

                    if (!lastNameField.getText().toString().equalsIgnoreCase(profile.getLastName() != null ? profile.getLastName() : "")) {
                        return true;
                    }

                    if (!emailField.getText().toString().equalsIgnoreCase(profile.getEmail() != null ? profile.getEmail() : "")) {
                        return true;
                    }

                    // The comparison is on strings, so values that are numerically equal but
                    // written differently, such as "5.50" against "5.5", count as a change.
                    if (!heightValue.trim().equalsIgnoreCase(profile.getHeight() != null ? profile.getHeight() : "")) {

                        return true;
                    }

                    if (!weightValue.trim().equalsIgnoreCase(profile.getWeight() != null ? profile.getWeight() : "")) {
                        return true;
                    }

                    String dob = "";

                    if (profile.getDateOfBirth() != null) {
                        dob = profile.getDateOfBirth();
                    }

                    // The server date is put into the display format before comparing, so
                    // "1990-04-07" is checked against "07 Apr 1990".
                    if (dob.length() > 0) {

                        final DateFormat format = new SimpleDateFormat("dd MMM yyyy");
                        final DateFormat readFormat = new SimpleDateFormat("yyyy-MM-dd");

                        dob = format.format(readFormat.parse(profileDetails.getData().getProfile().getDateOfBirth()));
                    }

                    if (!dobField.getText().toString().equalsIgnoreCase(dob)) {
                        return true;
                    }

                    if (!String.valueOf(this.genderId).equalsIgnoreCase(String.valueOf(profile.getGenderId()))) {
                        return true;
                    }

                    String address = profile.getFullAddress() != null ? profile.getFullAddress() : "";

                    if (!addressField.getText().toString().trim().equalsIgnoreCase(address)) {
                        return true;
                    }

                    if (photoChanged) {
                        return true;
                    }


                    if (hasFormFields(profileDetails.getData())) {
                        // getSelectedFormFieldsMap is keyed by form field id. A field counts as changed
                        // when its selected value no longer matches the server's value.
                        Map<Integer, Integer> values = getFormFieldsAdapter().getSelectedFormFieldsMap();

                        // getFormFieldsAdapter cannot return null here, because hasFormFields has
                        // already checked for an adapter.
                        for (FormField field : profileDetails.getData().getCompanySetting().getFormFields()) {
                            if (!Objects.equals(values.get(field.getId()), field.getSelectedValue())) {
                                return true;
                            }
                        }
                    }
                }
            }

        } catch (Exception ignored) {

        }
        return false;
    }

    /**
     * Forward-geocodes the text, taking up to five matches and using the first. As a side effect
     * it sets latitude and longitude. It returns null when the Geocoder gives no list, no matches
     * or an IO error. It blocks the calling thread.
     */
    public LatLng geocodeAddress(Context context, String strAddress) {
        Geocoder coder = new Geocoder(context);
        List<Address> address;
        LatLng p1 = null;

        if (strAddress != null) {
            try {
                address = coder.getFromLocationName(strAddress, 5); // test the results.
                if (address == null) {
                    return null;
                }
                if (address.size() > 0) {
                    Address location = address.get(0);
                    latitude = location.getLatitude();
                    longitude = location.getLongitude();
                    p1 = new LatLng(location.getLatitude(), location.getLongitude() );
                }
            } catch (IOException ex) {

                ex.printStackTrace();
            }

        }
        return p1;
    }

    private void bindViews(View view) {

        backButton = (ImageView) view.findViewById(R.id.backButton);
        backButton.setOnClickListener(this);
        firstNameField = (EditText) view.findViewById(R.id.first_name_field);
        // Registers the watcher only on the first name, which drives the Save button's enabled
        // state.
        firstNameField.addTextChangedListener(this);
        lastNameField = (EditText) view.findViewById(R.id.last_name_field);
        emailField = (EditText) view.findViewById(R.id.email_field);
        dobField = (TextView) view.findViewById(R.id.dob_field);
        emailLabel = (TextView) view.findViewById(R.id.email_lbl);
        forceUpdateView = (TextView) view.findViewById(R.id.force_update_view);
        dobField.setOnClickListener(this);

        addressField = (EditText) view.findViewById(R.id.address_field);
        addressField.setOnClickListener(this);

        heightField = (EditText) view.findViewById(R.id.height_field);
        heightField.setOnClickListener(this);
        weightField = (EditText) view.findViewById(R.id.weight_field);
        weightField.setOnClickListener(this);

        photoButton = (Button) view.findViewById(R.id.photoButton);
        photoButton.setOnClickListener(this);

        photoView = (ImageView) view.findViewById(R.id.photoView);

        genderView = (GenderDropdownView) view.findViewById(R.id.genderSelectionView);
        formFieldsList = view.findViewById(R.id.form_fields_list);
        saveButton = (Button) view.findViewById(R.id.save_button);
        saveButton.setOnClickListener(this);
        infoButton = (ImageButton) view.findViewById(R.id.info_button);
        infoButton.setOnClickListener(this);
        heightLabel = (TextView) view.findViewById(R.id.height_lbl);
        weightLabel = (TextView) view.findViewById(R.id.weight_lbl);

        addressIconView = view.findViewById(R.id.address_icon_view);
        addressIconView.setOnClickListener(this);

        // setFilters replaces the whole filter array, so any filters set in the layout are dropped
        // from these two fields.
        lastNameField.setFilters(new InputFilter[]{blockFilter});
        firstNameField.setFilters(new InputFilter[]{blockFilter});
    }

    /**
     * Splits decimal feet into feet and rounded inches: 5.5 gives 5 and round(6.0) = 6, so "5'
     * 6\"". Whole feet give "6' " with a trailing space, and 5.99 rounds to 12 inches, giving "5'
     * 12\"".
     */
    private String formatFeetInches(final float feet) {
        final int finalFeet = (int) feet;
        final int inches = (int) Math.round((feet - finalFeet) * 12.0);
        return finalFeet + "' " + (inches != 0 ? inches + "\"" : "");
    }

    /**
     * Returns null while the list is hidden or has no adapter; bindProfile makes it visible only
     * when there are form fields.
     */
    private FormFieldAdapter getFormFieldsAdapter() {
        if (formFieldsList.getVisibility() == View.VISIBLE && formFieldsList.getAdapter() != null) {
            return (FormFieldAdapter) formFieldsList.getAdapter();
        }
        return null;
    }

    private String buildFormFieldsJson() {
        // Serializes the adapter's selections as a JSON array of SelectedFormField, or sends "[]"
        // when there are no form fields. This requires profileDetails to be set.
        if (hasFormFields(profileDetails.getData())) {
            return new Gson().toJson(getFormFieldsAdapter().getSelectedFormFields(), new TypeToken<List<SelectedFormField>>() {
            }.getType());
        } else {
            return new Gson().toJson(new JsonArray());
        }
    }

    /**
     * All four conditions must hold before anything calls getFormFieldsAdapter() on the result.
     */
    private boolean hasFormFields(ProfileDetails.Data profile) {
        return formFieldsList.getVisibility() == View.VISIBLE
                && profile.getCompanySetting() != null
                && profile.getCompanySetting().getFormFields() != null
                && getFormFieldsAdapter() != null;
    }

    /**
     * The no-op callback given to FormFieldAdapter; null stands in for Kotlin's Unit.
     */
    private static Unit emptyUnit() {
        return null;
    }

    /**
     * Shows the progress dialog, fetches the geocoding reply for the picked place, rebuilds
     * addressJson from its address components and then calls submitProfile. On a network failure
     * the dialog is closed and the failure only logged, so nothing is submitted.
     */
    private void fetchAddressFromGeocodeUrl(String geocodeUrl) throws IOException {
        progressDialog.setMessage("Saving");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(geocodeUrl)
                .build();


        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response profileResponse) throws IOException {


                // The response body can be read only once, so the string is kept in responseBody.
                responseBody = profileResponse.body().string();

                try {
                    //Parsing the fetched Json String to JSON Object

                    JSONObject json;

                    json = new JSONObject(responseBody);

                    JsonParser jsonParser = new JsonParser();
                    // The org.json object is turned into a Gson JsonObject by a round trip through
                    // its string.
                    geocodeResponse = (JsonObject) jsonParser.parse(json.toString());

                    // A fresh object is used so that components from an earlier place do not carry
                    // over.
                    addressJson = new JsonObject();

                    Log.v("Address", "Components" + geocodeResponse);

                    JsonArray allDataPoints = geocodeResponse.getAsJsonArray("results").get(0).getAsJsonObject().getAsJsonArray("address_components");

                    for (int i = 0; i < allDataPoints.size(); i++) {

                        // Each component's first type becomes the key and its long name the value,
                        // so types ["locality","political"] with long_name "Springfield" give
                        // {"locality":"Springfield"}. A later component with the same first type
                        // overwrites the earlier one.
                        String id = allDataPoints.get(i).getAsJsonObject().getAsJsonArray("types").get(0).getAsString();

                        addressJson.addProperty(allDataPoints.get(i).getAsJsonObject().getAsJsonArray("types").get(0).getAsString(), allDataPoints.get(i).getAsJsonObject().get("long_name").getAsString());
                    }

                } catch (JSONException | IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
                // The submit runs even after a JSON or index error, with addressJson empty or
                // partly filled, and it runs on OkHttp's callback thread.
                submitProfile();

            }

            @Override
            public void onFailure(Call call, IOException f) {

                try {
                    progressDialog.dismiss();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                Log.v("Response", "" + f);
            }

        });


    }


    /**
     * Asks the time zone service for the current coordinates at the current Unix time in seconds.
     * It is asynchronous, so a save made before the reply arrives sends the old timeZone.
     */
    private void fetchTimeZone() {


        // Milliseconds are converted to whole seconds, so 12,345,678 ms becomes "12345".
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        Retrofit retrofit = RetrofitClient.getTimezoneRetrofit();
        final AlvaRenApi api = retrofit.create(AlvaRenApi.class);


        retrofit2.Call<JsonObject> call;
        call = api.getTimeZone(latitude + "," + longitude, timestamp, "YOUR_TIMEZONE_API_KEY");

        call.enqueue(new retrofit2.Callback<JsonObject>() {
            @Override
            public void onResponse(retrofit2.Call<JsonObject> call, retrofit2.Response<JsonObject> response) {


                // timeZone changes only when the reply succeeds and contains timeZoneId; otherwise
                // the earlier value stays.
                if (response.isSuccessful() && response.body() != null && response.body().has("timeZoneId")) {

                    String jsonData = response.body().toString();


                    timeZone = response.body().get("timeZoneId").getAsString();
                }
            }


            @Override
            public void onFailure(retrofit2.Call<JsonObject> call, Throwable t) {


                // The network error is shown only while the fragment is still attached.
                if (getActivity() != null) {
                    AppUtils.showNetworkError(getActivity(), t);
                }

            }
        });
    }
}
