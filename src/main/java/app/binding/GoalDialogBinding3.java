/*
 * Binds the goal dialog layout to typed fields. The view is inflated through inflate or
 * inflateAttached, or an existing view is passed to bind. bind looks up five required child views
 * by id and stores them, with the root, in one holder whose fields are final. Both inflate paths
 * end in bind, so every instance comes from that single lookup. A missing view surfaces as a
 * NullPointerException built by missingId, never as a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.AppResources;
import com.google.android.material.button.MaterialButton;

public final class GoalDialogBinding3 implements ViewBinding {

	/**
	 * Returned by getRoot and kept private, while each child view is a public final field that
	 * callers read directly.
	 */
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final MaterialButton btnNotNow;

	@NonNull
	public final MaterialButton btnOkay;

	@NonNull
	public final EditText goalTitleEdit;

	@NonNull
	public final TextView labelPausedDonations;

	@NonNull
	public final View space;

	private GoalDialogBinding3(
			@NonNull ConstraintLayout rootView,
			@NonNull MaterialButton btnNotNow,
			@NonNull MaterialButton btnOkay,
			@NonNull EditText edtGoalTitle,
			@NonNull TextView labelPausedonations,
			@NonNull View spaceView) {
		this.rootView = rootView;
		this.btnNotNow = btnNotNow;
		this.btnOkay = btnOkay;
		this.goalTitleEdit = edtGoalTitle;
		this.labelPausedDonations = labelPausedonations;
		this.space = spaceView;
	}

	@NonNull
	@Override
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static GoalDialogBinding3 inflate(@NonNull LayoutInflater inflater) {
		// Inflates with no parent, so the root gets no layout params from a container.
		return inflateAttached(inflater, null, false);
	}

	@NonNull
	public static GoalDialogBinding3 inflateAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// Passing parent with a fixed false lets the inflater create layout params for that parent
		// without adding the view. The add happens only on the next line and only when requested,
		// so the view is never attached twice.
		View root = inflater.inflate(AppResources.LayoutIds.goal_dialog_layout, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static GoalDialogBinding3 bind(@NonNull View rootView) {
		// id is set before each lookup, so an early exit from the block still holds the id that
		// failed. If btn_not_now is found but btn_okay is absent, id becomes btn_okay, its lookup
		// returns null, and the exception names btn_okay.
		int id;
		// Leaves the block with the id of the first missing view.
		check: {
			id = AppResources.ViewIds.btn_not_now;
			MaterialButton btnNotNow = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
			if (btnNotNow == null) {
				break check;
			}

			id = AppResources.ViewIds.btn_okay;
			MaterialButton btnOkay = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
			if (btnOkay == null) {
				break check;
			}

			id = AppResources.ViewIds.edt_goal_title;
			EditText goalTitleEdit = (EditText) ViewBindings.findChildViewById(rootView, id);
			if (goalTitleEdit == null) {
				break check;
			}

			id = AppResources.ViewIds.label_pausedonations;
			TextView labelPausedDonations = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (labelPausedDonations == null) {
				break check;
			}

			id = AppResources.ViewIds.space_view;
			View space = ViewBindings.findChildViewById(rootView, id);
			if (space == null) {
				break check;
			}

			// Runs only after all five lookups succeed. The cast requires the inflated root to be
			// a ConstraintLayout.
			return new GoalDialogBinding3((ConstraintLayout) rootView, btnNotNow, btnOkay,
					goalTitleEdit, labelPausedDonations, space);
		}
		throw missingId(rootView, id);
	}

	@NonNull
	private static NullPointerException missingId(@NonNull View rootView, int id) {
		// Turns the numeric id into its resource name, so the message shows the layout's id name
		// rather than an integer.
		String name = rootView.getResources().getResourceName(id);
		return new NullPointerException("Missing required view with ID: ".concat(name));
	}
}
