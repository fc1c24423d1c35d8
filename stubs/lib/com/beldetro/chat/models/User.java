// Stand-in for the BeldeTro chat SDK's User (SDK not served here).
package com.beldetro.chat.models;

public class User implements AppEntity {
    private String uid;
    private String name;
    private String avatar;

    public User() {
    }

    public User(String uid, String name) {
        this.uid = uid;
        this.name = name;
    }

    public String getUid() { return uid; }

    public void setUid(String uid) { this.uid = uid; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public String getAvatar() { return avatar; }

    public void setAvatar(String avatar) { this.avatar = avatar; }

    @Override
    public String toString() { return "User{" + uid + ", " + name + "}"; }
}
