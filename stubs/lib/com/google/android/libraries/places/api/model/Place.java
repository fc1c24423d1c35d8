// Stand-in for the Places SDK's Place (library not served here): a place's id, name, address, position and
// attributions, made with Place.builder().
package com.google.android.libraries.places.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class Place implements Parcelable {
    /**
     * A small subset of the SDK's Field values; the SDK's enum has many more, such as RATING and
     * OPENING_HOURS.
     */
    public enum Field { ID, NAME, ADDRESS, LAT_LNG, ADDRESS_COMPONENTS, TYPES, VIEWPORT, PHONE_NUMBER, WEBSITE_URI }

    private final String id;
    private final String name;
    private final String address;
    private final LatLng latLng;
    private final List<String> attributions;

    private Place(String id, String name, String address, LatLng latLng, List<String> attributions) {
        this.id = id;
        this.name = name;
        this.address = address;
        this.latLng = latLng;
        this.attributions = attributions;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getId() { return id; }

    public String getName() { return name; }

    public String getAddress() { return address; }

    public LatLng getLatLng() { return latLng; }

    public List<String> getAttributions() { return attributions; }

    /** A copy holding only the given fields, as the SDK returns only the fields asked for. */
    public Place only(List<Field> fields) {
        // ADDRESS_COMPONENTS, TYPES, VIEWPORT, PHONE_NUMBER and WEBSITE_URI give nothing here
        // because this Place holds no such values, whereas the SDK's Place has getters for them;
        // attributions are kept whatever is asked.
        return new Place(fields.contains(Field.ID) ? id : null, fields.contains(Field.NAME) ? name : null,
                fields.contains(Field.ADDRESS) ? address : null, fields.contains(Field.LAT_LNG) ? latLng : null,
                attributions);
    }

    @Override
    public String toString() {
        return "Place{id=" + id + ", name=" + name + ", address=" + address + ", latLng=" + latLng + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(address);
        dest.writeParcelable(latLng, flags);
        dest.writeStringList(attributions);
    }

    public static final Creator<Place> CREATOR = new Creator<Place>() {
        @Override
        public Place createFromParcel(Parcel in) {
            String id = in.readString(), name = in.readString(), address = in.readString();
            LatLng latLng = in.readParcelable(LatLng.class.getClassLoader());
            List<String> attributions = new ArrayList<>();
            in.readStringList(attributions);
            return new Place(id, name, address, latLng, attributions);
        }

        @Override
        public Place[] newArray(int size) {
            return new Place[size];
        }
    };

    public static final class Builder {
        private String id, name, address;
        private LatLng latLng;
        private List<String> attributions = new ArrayList<>();

        public Builder setId(String id) { this.id = id; return this; }

        public Builder setName(String name) { this.name = name; return this; }

        public Builder setAddress(String address) { this.address = address; return this; }

        public Builder setLatLng(LatLng latLng) { this.latLng = latLng; return this; }

        public Builder setAttributions(List<String> attributions) { this.attributions = attributions; return this; }

        public Place build() { return new Place(id, name, address, latLng, attributions); }
    }
}
