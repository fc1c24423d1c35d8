// Stand-in for the BeldeTro chat SDK's GroupMember (SDK not served here): a user with a scope in a group.
package com.beldetro.chat.models;

public class GroupMember extends User {
    private String scope;
    private long joinedAt;

    public GroupMember(String uid, String scope) {
        setUid(uid);
        this.scope = scope;
    }

    public String getScope() { return scope; }

    public void setScope(String scope) { this.scope = scope; }

    public long getJoinedAt() { return joinedAt; }

    public void setJoinedAt(long joinedAt) { this.joinedAt = joinedAt; }
}
