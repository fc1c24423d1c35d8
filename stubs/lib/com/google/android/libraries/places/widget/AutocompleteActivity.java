// Stand-in for the Places SDK's AutocompleteActivity (library not served here; the lead declares it in the
// manifest, which the SDK's own AAR would have done): a search box over the places put in with putPlace
// (there is no Places server here); picking one returns it with the requested fields, back returns
// RESULT_CANCELED, each with a Status.
package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.model.Place;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AutocompleteActivity extends Activity {
    /**
     * No path in this stub returns it; the SDK's activity returns it, with an error Status, when a
     * request fails.
     */
    public static final int RESULT_ERROR = 2;

    private static final List<Place> PLACES = new ArrayList<>();
    private final List<Place> shown = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    /** Adds a place the search can find. */
    public static synchronized void putPlace(Place place) {
        PLACES.add(place);
    }

    public static synchronized void clearPlaces() {
        PLACES.clear();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        EditText search = new EditText(this);
        search.setHint("Search");
        ListView list = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> pick(shown.get(position)));
        root.addView(search);
        root.addView(list);
        setContentView(root);
        search.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override public void afterTextChanged(Editable s) { filter(s.toString()); }
        });
        String query = getIntent().getStringExtra(Autocomplete.EXTRA_QUERY);
        search.setText(query == null ? "" : query);
        filter(search.getText().toString());
        setResult(RESULT_CANCELED, new Intent().putExtra(Autocomplete.EXTRA_STATUS, Status.RESULT_CANCELED));
    }

    /** Shows the places whose name or address holds the query, ignoring case. */
    private void filter(String query) {
        String q = query.trim().toLowerCase(Locale.ROOT);
        shown.clear();
        adapter.clear();
        synchronized (AutocompleteActivity.class) {
            for (Place p : PLACES) {
                String text = (p.getName() == null ? "" : p.getName()) + " " + (p.getAddress() == null ? "" : p.getAddress());
                if (text.toLowerCase(Locale.ROOT).contains(q)) {
                    shown.add(p);
                    adapter.add(text.trim());
                }
            }
        }
    }

    private void pick(Place place) {
        List<Place.Field> fields = new ArrayList<>();
        ArrayList<String> names = getIntent().getStringArrayListExtra(Autocomplete.EXTRA_FIELDS);
        if (names != null) for (String n : names) fields.add(Place.Field.valueOf(n));
        setResult(RESULT_OK, new Intent()
                .putExtra(Autocomplete.EXTRA_PLACE, place.only(fields))
                .putExtra(Autocomplete.EXTRA_STATUS, Status.RESULT_SUCCESS));
        finish();
    }
}
