/*
 * Binds the header layout's views to typed fields. The root view is stored both as the private
 * root and as the public headerLayout field, and five child views are found by id. inflate and
 * inflateAttached both end in bind. LeaderboardBinding2 also calls bind directly on a header view
 * it finds inside its own layout, so the same checks run there. A missing child produces a
 * NullPointerException naming its id, raised through missingId.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.AppResources;
import com.google.android.material.button.MaterialButton;

public final class HeaderLayoutBinding implements ViewBinding {

	@NonNull
	private final ConstraintLayout rootView;

	/**
	 * Holds the same object as rootView, because bind stores the root itself here instead of
	 * looking up a child.
	 */
	@NonNull
	public final ConstraintLayout headerLayout;

	@NonNull
	public final ImageView backArrow;

	@NonNull
	public final ImageView infoIcon;

	@NonNull
	public final ImageView settingsIcon;

	@NonNull
	public final MaterialButton inviteButton;

	@NonNull
	public final TextView headerText;

	private HeaderLayoutBinding(
			@NonNull ConstraintLayout rootView,
			@NonNull ConstraintLayout headerLayoutNew,
			@NonNull ImageView igvBackArrow,
			@NonNull ImageView igvInfo,
			@NonNull ImageView igvSettings,
			@NonNull MaterialButton inviteButton,
			@NonNull TextView tvHeader) {
		this.rootView = rootView;
		this.headerLayout = headerLayoutNew;
		this.backArrow = igvBackArrow;
		this.infoIcon = igvInfo;
		this.settingsIcon = igvSettings;
		this.inviteButton = inviteButton;
		this.headerText = tvHeader;
	}

	@NonNull
	@Override
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static HeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
		// Same as inflateAttached with no parent and no attachment.
		return inflateAttached(inflater, null, false);
	}

	@NonNull
	public static HeaderLayoutBinding inflateAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// The inflater gets parent only so it can create layout params. Attaching is left to the
		// next line, so the view is added only when attachToParent is true.
		View root = inflater.inflate(AppResources.LayoutIds.header_layout, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static HeaderLayoutBinding bind(@NonNull View rootView) {
		// Holds the id of the lookup in progress. After a break it names the first missing view in
		// the fixed order: back arrow, info, settings, invite button, header text.
		int id;
		// Leaves the block with the id of the first missing view.
		check: {
			// The root view is itself the header layout.
			ConstraintLayout headerLayout = (ConstraintLayout) rootView;

			id = AppResources.ViewIds.igv_back_arrow;
			ImageView backArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
			if (backArrow == null) {
				break check;
			}

			id = AppResources.ViewIds.igv_info;
			ImageView infoIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
			if (infoIcon == null) {
				break check;
			}

			id = AppResources.ViewIds.igv_settings;
			ImageView settingsIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
			if (settingsIcon == null) {
				break check;
			}

			id = AppResources.ViewIds.invite_button;
			MaterialButton inviteButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
			if (inviteButton == null) {
				break check;
			}

			id = AppResources.ViewIds.tv_header;
			TextView headerText = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (headerText == null) {
				break check;
			}

			return new HeaderLayoutBinding((ConstraintLayout) rootView, headerLayout, backArrow,
					infoIcon, settingsIcon, inviteButton, headerText);
		}
		throw missingId(rootView, id);
	}

	@NonNull
	private static NullPointerException missingId(@NonNull View rootView, int id) {
		// Builds the message from the resource name of the failed id, e.g. the name for
		// igv_settings when only that view is absent.
		String name = rootView.getResources().getResourceName(id);
		return new NullPointerException("Missing required view with ID: ".concat(name));
	}
}
