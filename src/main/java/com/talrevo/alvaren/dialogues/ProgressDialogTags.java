package com.talrevo.alvaren.dialogues;

import annotations.NotNullable;

/**
 * Holds the tag used to identify the progress dialog.
 */
public final class ProgressDialogTags {

	@NotNullable
	private static final String PROGRESS_TAG = "NewProgressDialog";

}
