// Stand-in for the BeldeTro chat SDK's Group (SDK not served here).
package com.beldetro.chat.models;

public class Group implements AppEntity {
    private String guid;
    private String name;
    private String groupType;
    private String password;
    private String icon;
    private int membersCount;
    private boolean hasJoined;

    public Group() {
    }

    public Group(String guid, String name, String groupType, String password) {
        this.guid = guid;
        this.name = name;
        this.groupType = groupType;
        this.password = password;
    }

    public String getGuid() { return guid; }

    public void setGuid(String guid) { this.guid = guid; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public String getGroupType() { return groupType; }

    public void setGroupType(String groupType) { this.groupType = groupType; }

    public String getPassword() { return password; }

    public void setPassword(String password) { this.password = password; }

    public String getIcon() { return icon; }

    public void setIcon(String icon) { this.icon = icon; }

    public int getMembersCount() { return membersCount; }

    public void setMembersCount(int membersCount) { this.membersCount = membersCount; }

    public boolean isJoined() { return hasJoined; }

    public void setHasJoined(boolean hasJoined) { this.hasJoined = hasJoined; }

    @Override
    public String toString() { return "Group{" + guid + ", " + name + "}"; }
}
