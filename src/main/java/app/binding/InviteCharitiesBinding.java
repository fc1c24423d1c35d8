/*
 * Binds the fragment_invite_charities layout, whose top-level view is a RelativeLayout, to
 * eighteen typed fields. inflate builds the tree and hands it to bind. bind looks up each required
 * child by id in a fixed order, then either throws with the resource name of the first one absent
 * or builds the holder. One entry, header, is an included layout: its root view is found like the
 * others and then wrapped in its own ActionBarBinding. Callers therefore reach that include's
 * views through a nested binding rather than a raw View.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.talrevo.alvaren.R;

/**
 * ViewBinding for {@code R.layout.fragment_invite_charities}.
 */
public final class InviteCharitiesBinding implements ViewBinding {
    /**
     * The layout's top-level view; it is private, so outside code reaches it only through getRoot.
     */
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final TextView charitiesTv1;

    @NonNull
    public final TextView charitiesTv2;

    @NonNull
    public final TextView charitiesTv3;

    @NonNull
    public final ChipGroup chipgroup;

    @NonNull
    public final ConstraintLayout consChallenges2;

    @NonNull
    public final ConstraintLayout consInvite;

    @NonNull
    public final ConstraintLayout consInviteSponsor;

    /**
     * Typed binding for the included action bar, built from the view with id header rather than
     * storing that view itself.
     */
    @NonNull
    public final ActionBarBinding header;

    @NonNull
    public final EditText inviteEdDescription;

    @NonNull
    public final RecyclerView rcvCharitiesList;

    @NonNull
    public final EditText searchView;

    @NonNull
    public final MaterialButton sendInvite;

    @NonNull
    public final RelativeLayout sendInviteHeader;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvContentSponsor;

    @NonNull
    public final TextView tvHeading;

    @NonNull
    public final TextView tvHeadingSponsor;

    @NonNull
    public final RelativeLayout webviewLayout;

    /**
     * Private so that instances come only from bind, after all eighteen lookups and the nested
     * header bind have succeeded; every field is assigned exactly once here and never changes.
     */
    private InviteCharitiesBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView charitiesTv1, @NonNull TextView charitiesTv2,
            @NonNull TextView charitiesTv3, @NonNull ChipGroup chipgroup,
            @NonNull ConstraintLayout consChallenges2, @NonNull ConstraintLayout consInvite,
            @NonNull ConstraintLayout consInviteSponsor, @NonNull ActionBarBinding header,
            @NonNull EditText inviteEdDescription, @NonNull RecyclerView rcvCharitiesList,
            @NonNull EditText searchView, @NonNull MaterialButton sendInvite,
            @NonNull RelativeLayout sendInviteHeader, @NonNull TextView tvContent,
            @NonNull TextView tvContentSponsor, @NonNull TextView tvHeading,
            @NonNull TextView tvHeadingSponsor, @NonNull RelativeLayout webviewLayout) {
        this.root = rootView;
        this.charitiesTv1 = charitiesTv1;
        this.charitiesTv2 = charitiesTv2;
        this.charitiesTv3 = charitiesTv3;
        this.chipgroup = chipgroup;
        this.consChallenges2 = consChallenges2;
        this.consInvite = consInvite;
        this.consInviteSponsor = consInviteSponsor;
        this.header = header;
        this.inviteEdDescription = inviteEdDescription;
        this.rcvCharitiesList = rcvCharitiesList;
        this.searchView = searchView;
        this.sendInvite = sendInvite;
        this.sendInviteHeader = sendInviteHeader;
        this.tvContent = tvContent;
        this.tvContentSponsor = tvContentSponsor;
        this.tvHeading = tvHeading;
        this.tvHeadingSponsor = tvHeadingSponsor;
        this.webviewLayout = webviewLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static InviteCharitiesBinding inflate(@NonNull LayoutInflater inflater) {
        // This form inflates with no parent, so the root gets no layout parameters from a
        // container and is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InviteCharitiesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's layout parameters are built for it; attaching
        // happens separately below, so bind always sees the inflated root.
        View root = inflater.inflate(R.layout.fragment_invite_charities, parent, false);
        // A true flag with a null parent fails on this call, so callers that attach must supply
        // the container.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InviteCharitiesBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then holds its resource id.
        int id;
        missingId: {
            // The order of these lookups decides which id is reported. If charitiesTv2 and
            // webviewLayout were both absent, the search would stop at charitiesTv2 and the
            // message would name only that id.
            id = R.id.charitiesTv1;
            TextView charitiesTv1 = ViewBindings.findChildViewById(rootView, id);
            if (charitiesTv1 == null) {
                break missingId;
            }

            id = R.id.charitiesTv2;
            TextView charitiesTv2 = ViewBindings.findChildViewById(rootView, id);
            if (charitiesTv2 == null) {
                break missingId;
            }

            id = R.id.charitiesTv3;
            TextView charitiesTv3 = ViewBindings.findChildViewById(rootView, id);
            if (charitiesTv3 == null) {
                break missingId;
            }

            id = R.id.chipgroup;
            ChipGroup chipgroup = ViewBindings.findChildViewById(rootView, id);
            if (chipgroup == null) {
                break missingId;
            }

            id = R.id.consChallenges2;
            ConstraintLayout consChallenges2 = ViewBindings.findChildViewById(rootView, id);
            if (consChallenges2 == null) {
                break missingId;
            }

            id = R.id.consInvite;
            ConstraintLayout consInvite = ViewBindings.findChildViewById(rootView, id);
            if (consInvite == null) {
                break missingId;
            }

            id = R.id.consInviteSponsor;
            ConstraintLayout consInviteSponsor = ViewBindings.findChildViewById(rootView, id);
            if (consInviteSponsor == null) {
                break missingId;
            }

            id = R.id.header;
            // The include's own root carries the id header; a null here means the include itself
            // is absent. Its inner views are resolved by ActionBarBinding.bind, which runs only
            // after this null check passes.
            View headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }
            // Any exception thrown from this nested bind propagates straight out of bind, not
            // through the missingId block below, so its message comes from the nested binding.
            ActionBarBinding header = ActionBarBinding.bind(headerView);

            id = R.id.inviteEdDescription;
            EditText inviteEdDescription = ViewBindings.findChildViewById(rootView, id);
            if (inviteEdDescription == null) {
                break missingId;
            }

            id = R.id.rcvCharitiesList;
            RecyclerView rcvCharitiesList = ViewBindings.findChildViewById(rootView, id);
            if (rcvCharitiesList == null) {
                break missingId;
            }

            id = R.id.searchView;
            EditText searchView = ViewBindings.findChildViewById(rootView, id);
            if (searchView == null) {
                break missingId;
            }

            id = R.id.sendInvite;
            MaterialButton sendInvite = ViewBindings.findChildViewById(rootView, id);
            if (sendInvite == null) {
                break missingId;
            }

            id = R.id.sendInviteHeader;
            RelativeLayout sendInviteHeader = ViewBindings.findChildViewById(rootView, id);
            if (sendInviteHeader == null) {
                break missingId;
            }

            id = R.id.tvContent;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvContentSponsor;
            TextView tvContentSponsor = ViewBindings.findChildViewById(rootView, id);
            if (tvContentSponsor == null) {
                break missingId;
            }

            id = R.id.tvHeading;
            TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
            if (tvHeading == null) {
                break missingId;
            }

            id = R.id.tvHeadingSponsor;
            TextView tvHeadingSponsor = ViewBindings.findChildViewById(rootView, id);
            if (tvHeadingSponsor == null) {
                break missingId;
            }

            id = R.id.webviewLayout;
            RelativeLayout webviewLayout = ViewBindings.findChildViewById(rootView, id);
            if (webviewLayout == null) {
                break missingId;
            }

            // The cast assumes the layout's top-level element is a RelativeLayout; any other root
            // type fails here with ClassCastException even when every child was found.
            return new InviteCharitiesBinding((RelativeLayout) rootView, charitiesTv1, charitiesTv2,
                    charitiesTv3, chipgroup, consChallenges2, consInvite, consInviteSponsor, header,
                    inviteEdDescription, rcvCharitiesList, searchView, sendInvite, sendInviteHeader,
                    tvContent, tvContentSponsor, tvHeading, tvHeadingSponsor, webviewLayout);
        }
        // Reached only by a break, with id still holding the failed lookup; turning it into a
        // resource name makes the message name the view instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
