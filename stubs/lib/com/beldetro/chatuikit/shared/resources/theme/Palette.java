// Stand-in for the BeldeTro UI kit's Palette (UI kit not served here): the kit's theme colours, which its
// views read when they draw.
package com.beldetro.chatuikit.shared.resources.theme;

import android.graphics.Color;

public class Palette {
    private static final Palette INSTANCE = new Palette();
    private int primary = Color.parseColor("#3399FF");
    private int secondary = Color.parseColor("#F2F2F2");
    private int accent = Color.parseColor("#141414");

    public static Palette getInstance() {
        return INSTANCE;
    }

    public Palette primary(int color) { primary = color; return this; }

    public Palette secondary(int color) { secondary = color; return this; }

    public Palette accent(int color) { accent = color; return this; }

    public int getPrimary() { return primary; }

    public int getSecondary() { return secondary; }

    public int getAccent() { return accent; }
}
