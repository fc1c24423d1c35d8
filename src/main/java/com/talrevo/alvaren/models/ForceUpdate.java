/*
 * Maps two boolean keys, ForceUpdate and NewUpdateAvailable. Both default to false when absent,
 * and nothing here ties them together, so both may be true at once.
 */
package com.talrevo.alvaren.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ForceUpdate {

	@SerializedName("ForceUpdate")
	@Expose
	private boolean forceUpdate;

	@SerializedName("NewUpdateAvailable")
	@Expose
	private boolean newUpdateAvailable;

	public boolean isForceUpdate() {
		return forceUpdate;
	}

	public boolean isNewUpdateAvailable() {
		return newUpdateAvailable;
	}

	public void setForceUpdate(boolean forceUpdate) {
		this.forceUpdate = forceUpdate;
	}

	public void setNewUpdateAvailable(boolean newUpdateAvailable) {
		this.newUpdateAvailable = newUpdateAvailable;
	}

}
