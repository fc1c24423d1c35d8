/*
 * Holds a chat group's settings as Gson maps them from JSON: description, icon, name, service
 * provider, an identifier and two flags. Every value, the flags included, is kept as a String, and
 * the accessors only read and write the fields.
 */
package com.talrevo.alvaren.models.chat;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ChatSettings implements Serializable {

	@SerializedName("ChatGroupDescription")
	@Expose
	private String chatGroupDescription;

	@SerializedName("ChatGroupIcon")
	@Expose
	private String chatGroupIcon;

	@SerializedName("ChatGroupName")
	@Expose
	private String chatGroupName;

	@SerializedName("ChatServiceProvider")
	@Expose
	private String chatServiceProvider;

	/**
	 * The field name starts with a capital letter, so setGuid assigns it without this; Gson still
	 * maps it through the Guid key.
	 */
	@SerializedName("Guid")
	@Expose
	private String Guid;

	/**
	 * IsChatEnabled and IsChatGroupExist hold text, not booleans, so callers must compare the
	 * strings themselves; a missing key leaves null.
	 */
	@SerializedName("IsChatEnabled")
	@Expose
	private String isChatEnabled;

	@SerializedName("IsChatGroupExist")
	@Expose
	private String isChatGroupExist;

	public String getChatGroupDescription() {
		return chatGroupDescription;
	}

	public String getChatGroupIcon() {
		return chatGroupIcon;
	}

	public String getChatGroupName() {
		return chatGroupName;
	}

	public String getChatServiceProvider() {
		return chatServiceProvider;
	}

	public String getGuid() {
		return Guid;
	}

	public String getIsChatEnabled() {
		return isChatEnabled;
	}

	public String getIsChatGroupExist() {
		return isChatGroupExist;
	}

	public void setChatGroupDescription(String chatGroupDescription) {
		this.chatGroupDescription = chatGroupDescription;
	}

	public void setChatGroupIcon(String chatGroupIcon) {
		this.chatGroupIcon = chatGroupIcon;
	}

	public void setChatGroupName(String chatGroupName) {
		this.chatGroupName = chatGroupName;
	}

	public void setChatServiceProvider(String chatServiceProvider) {
		this.chatServiceProvider = chatServiceProvider;
	}

	public void setGuid(String guid) {
		Guid = guid;
	}

	public void setIsChatEnabled(String isChatEnabled) {
		this.isChatEnabled = isChatEnabled;
	}

	public void setIsChatGroupExist(String isChatGroupExist) {
		this.isChatGroupExist = isChatGroupExist;
	}
}
