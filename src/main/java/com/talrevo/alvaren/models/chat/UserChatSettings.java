/*
 * Holds one user's chat state as Gson maps it: whether chat is enabled, whether the group is
 * joined, and the user's chat id, all as Strings read and written by plain accessors.
 */
package com.talrevo.alvaren.models.chat;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserChatSettings implements Serializable {

	@SerializedName("IsChatEnabled")
	@Expose
	private String isChatEnabled;

	/**
	 * Like IsChatEnabled, a text flag rather than a boolean; it is null when the key is absent
	 * from the JSON.
	 */
	@SerializedName("IsChatGroupJoined")
	@Expose
	private String isChatGroupJoined;

	@SerializedName("UserChatId")
	@Expose
	private String userChatId;

	public String getIsChatEnabled() {
		return isChatEnabled;
	}

	public String getIsChatGroupJoined() {
		return isChatGroupJoined;
	}

	public String getUserChatId() {
		return userChatId;
	}

	public void setIsChatEnabled(String isChatEnabled) {
		this.isChatEnabled = isChatEnabled;
	}

	public void setIsChatGroupJoined(String isChatGroupJoined) {
		this.isChatGroupJoined = isChatGroupJoined;
	}

	public void setUserChatId(String userChatId) {
		this.userChatId = userChatId;
	}
}
