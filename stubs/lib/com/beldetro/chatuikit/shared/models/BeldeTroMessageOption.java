// Stand-in for the BeldeTro UI kit's message option (UI kit not served here): an action offered on a
// message, with its id, title and what it does.
package com.beldetro.chatuikit.shared.models;

public class BeldeTroMessageOption {
    private final String id;
    private final String title;
    private final Runnable onClick;

    public BeldeTroMessageOption(String id, String title, Runnable onClick) {
        this.id = id;
        this.title = title;
        this.onClick = onClick;
    }

    public String getId() { return id; }

    public String getTitle() { return title; }

    public Runnable getOnClick() { return onClick; }
}
