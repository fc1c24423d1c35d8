// Stand-in for the BeldeTro chat SDK's AppEntity (SDK not served here): a user or a group.
package com.beldetro.chat.models;

public interface AppEntity {
}
