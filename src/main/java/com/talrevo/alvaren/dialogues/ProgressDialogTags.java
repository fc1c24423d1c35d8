/*
 * Holds a single private constant naming a progress dialog tag.
 */
package com.talrevo.alvaren.dialogues;

import androidx.annotation.NonNull;

public final class ProgressDialogTags {

	@NonNull
	private static final String PROGRESS_TAG = "NewProgressDialog";

}
