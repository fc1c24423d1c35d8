// Stand-in for Google Fit's Device (play-services-fitness not served here): the device data came from.
package com.google.android.gms.fitness.data;

public final class Device {
    public static final int TYPE_UNKNOWN = 0;
    public static final int TYPE_PHONE = 1;
    public static final int TYPE_TABLET = 2;
    /**
     * This stub has no chest-strap, scale or head-mounted device types, which the SDK's Device
     * also defines.
     */
    public static final int TYPE_WATCH = 3;

    private final String manufacturer;
    private final String model;
    private final String uid;
    private final int type;

    public Device(String manufacturer, String model, String uid, int type) {
        this.manufacturer = manufacturer;
        this.model = model;
        this.uid = uid;
        this.type = type;
    }

    public String getManufacturer() { return manufacturer; }

    public String getModel() { return model; }

    public String getUid() { return uid; }

    public int getType() { return type; }

    public String getStreamIdentifier() {
        return manufacturer + ":" + model + ":" + uid;
    }
}
