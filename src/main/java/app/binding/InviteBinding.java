/*
 * Inflates the invite layout and binds its views into one immutable object whose final fields hold
 * typed references to 26 child views and the root. Control runs from inflate to inflateAttached to
 * bind to the private constructor. bind is also public, so callers holding an already inflated
 * view can call it directly. bind checks each required child in a fixed order and throws if any is
 * missing. After construction the object holds no mutable state, only references into the view
 * tree it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.AppResources;

/**
 * Every public field is set exactly once, in the constructor, from the matching argument of the
 * bind call. The fields therefore cannot be null as long as bind is the only path that constructs
 * the object.
 */
public final class InviteBinding implements ViewBinding {
    /**
     * Holds the view that was passed to bind, after the cast to RelativeLayout. It is private, so
     * callers reach it only through getRoot.
     */
    @androidx.annotation.NonNull
    private final RelativeLayout a;
    @androidx.annotation.NonNull
    public final ImageView b;
    @androidx.annotation.NonNull
    public final RelativeLayout c;
    @androidx.annotation.NonNull
    public final ImageView d;
    @androidx.annotation.NonNull
    public final ImageView e;
    @androidx.annotation.NonNull
    public final ImageView f;
    @androidx.annotation.NonNull
    public final ImageView g;
    @androidx.annotation.NonNull
    public final RelativeLayout h;
    @androidx.annotation.NonNull
    public final ImageView i;
    @androidx.annotation.NonNull
    public final ImageView j;
    @androidx.annotation.NonNull
    public final RelativeLayout k;
    /**
     * Unlike the other fields, this one is a nested binding rather than a view: it wraps the
     * header child found by bind.
     */
    @androidx.annotation.NonNull
    public final TitleBarBinding l;
    @androidx.annotation.NonNull
    public final RelativeLayout m;
    @androidx.annotation.NonNull
    public final RelativeLayout n;
    @androidx.annotation.NonNull
    public final RelativeLayout o;
    @androidx.annotation.NonNull
    public final TextView p;
    @androidx.annotation.NonNull
    public final TextView H;
    @androidx.annotation.NonNull
    public final TextView L;
    @androidx.annotation.NonNull
    public final TextView M;
    @androidx.annotation.NonNull
    public final TextView Q;
    @androidx.annotation.NonNull
    public final ImageView X;
    @androidx.annotation.NonNull
    public final ImageView Y;
    @androidx.annotation.NonNull
    public final RelativeLayout Z;
    /**
     * These four fields receive the views found under the IDs view, view2, view3 and view4, in
     * that order.
     */
    @androidx.annotation.NonNull
    public final View k0;
    @androidx.annotation.NonNull
    public final View q0;
    @androidx.annotation.NonNull
    public final View r0;
    @androidx.annotation.NonNull
    public final View s0;

    /**
     * The constructor is private, and bind is its only caller within this class. Many parameters
     * share a type, such as the several ImageView and RelativeLayout arguments, so the compiler
     * will not catch two of them being swapped. The argument order in bind must match this
     * parameter list exactly, or fields end up holding the wrong views.
     */
    private InviteBinding(
            @androidx.annotation.NonNull RelativeLayout rootView,
            @androidx.annotation.NonNull ImageView contactsImage,
            @androidx.annotation.NonNull RelativeLayout contactsInviteLayout,
            @androidx.annotation.NonNull ImageView contactsPath,
            @androidx.annotation.NonNull ImageView contactsInvite,
            @androidx.annotation.NonNull ImageView facebookInvite,
            @androidx.annotation.NonNull ImageView fbImage,
            @androidx.annotation.NonNull RelativeLayout fbInviteLayout,
            @androidx.annotation.NonNull ImageView gmailImage,
            @androidx.annotation.NonNull ImageView gmailInvite,
            @androidx.annotation.NonNull RelativeLayout gmailInviteLayout,
            @androidx.annotation.NonNull TitleBarBinding headerInviteSponsor,
            @androidx.annotation.NonNull RelativeLayout loadingPanel,
            @androidx.annotation.NonNull RelativeLayout loadingPanelGmail,
            @androidx.annotation.NonNull RelativeLayout mainRelative,
            @androidx.annotation.NonNull TextView txtContacts,
            @androidx.annotation.NonNull TextView txtFacebook,
            @androidx.annotation.NonNull TextView txtGmail,
            @androidx.annotation.NonNull TextView txtInviteSponsor,
            @androidx.annotation.NonNull TextView txtType,
            @androidx.annotation.NonNull ImageView typeImage,
            @androidx.annotation.NonNull ImageView typeInvite,
            @androidx.annotation.NonNull RelativeLayout typeInviteLayout,
            @androidx.annotation.NonNull View separator1,
            @androidx.annotation.NonNull View separator2,
            @androidx.annotation.NonNull View separator3,
            @androidx.annotation.NonNull View separator4) {
        this.a = rootView;
        this.b = contactsImage;
        this.c = contactsInviteLayout;
        this.d = contactsPath;
        this.e = contactsInvite;
        this.f = facebookInvite;
        this.g = fbImage;
        this.h = fbInviteLayout;
        this.i = gmailImage;
        this.j = gmailInvite;
        this.k = gmailInviteLayout;
        this.l = headerInviteSponsor;
        this.m = loadingPanel;
        this.n = loadingPanelGmail;
        this.o = mainRelative;
        this.p = txtContacts;
        this.H = txtFacebook;
        this.L = txtGmail;
        this.M = txtInviteSponsor;
        this.Q = txtType;
        this.X = typeImage;
        this.Y = typeInvite;
        this.Z = typeInviteLayout;
        this.k0 = separator1;
        this.q0 = separator2;
        this.r0 = separator3;
        this.s0 = separator4;
    }

    /**
     * Looks up each required child by ID and stops at the first one that findChildViewById returns
     * as null. If every lookup succeeds, the views go to the constructor; otherwise control falls
     * out of the nested ifs to the throw below. Each found view is cast to the type its field
     * expects, so a view of a different class under the right ID raises ClassCastException rather
     * than the missing-view error.
     */
    @androidx.annotation.NonNull
    public static InviteBinding bind(@androidx.annotation.NonNull View rootView) {
        // The id variable is reassigned before every lookup, so at the throw it still holds the ID
        // of the lookup that failed.
        int id = AppResources.ViewIds.contacts_image;
        ImageView contactsImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (contactsImage != null) {
            id = AppResources.ViewIds.contacts_invite_layout;
            RelativeLayout contactsInviteLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (contactsInviteLayout != null) {
                id = AppResources.ViewIds.contacts_path;
                ImageView contactsPath = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (contactsPath != null) {
                    id = AppResources.ViewIds.contacts_invite;
                    ImageView contactsInvite = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (contactsInvite != null) {
                        id = AppResources.ViewIds.facebook_invite;
                        ImageView facebookInvite = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (facebookInvite != null) {
                            id = AppResources.ViewIds.fb_image;
                            ImageView fbImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (fbImage != null) {
                                id = AppResources.ViewIds.fb_invite_layout;
                                RelativeLayout fbInviteLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                if (fbInviteLayout != null) {
                                    id = AppResources.ViewIds.gmail_image;
                                    ImageView gmailImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (gmailImage != null) {
                                        id = AppResources.ViewIds.gmail_invite;
                                        ImageView gmailInvite = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                        if (gmailInvite != null) {
                                            id = AppResources.ViewIds.gmail_invite_layout;
                                            RelativeLayout gmailInviteLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                            if (gmailInviteLayout != null) {
                                                id = AppResources.ViewIds.header_invite_sponsor;
                                                // The header is fetched as a plain View because it
                                                // is not stored directly. It is handed to
                                                // TitleBarBinding.bind, and only that nested binding
                                                // is kept.
                                                View headerView = ViewBindings.findChildViewById(rootView, id);
                                                if (headerView != null) {
                                                    // Any exception raised inside the nested bind passes
                                                    // straight out of this method and does not go
                                                    // through the missing-view message at the end.
                                                    TitleBarBinding headerInviteSponsor = TitleBarBinding.bind(headerView);
                                                    id = AppResources.ViewIds.loading_panel;
                                                    RelativeLayout loadingPanel = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                    if (loadingPanel != null) {
                                                        id = AppResources.ViewIds.loading_panel_gmail;
                                                        RelativeLayout loadingPanelGmail = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                        if (loadingPanelGmail != null) {
                                                            id = AppResources.ViewIds.main_relative;
                                                            RelativeLayout mainRelative = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                            if (mainRelative != null) {
                                                                id = AppResources.ViewIds.txt_contacts;
                                                                TextView txtContacts = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (txtContacts != null) {
                                                                    id = AppResources.ViewIds.txt_facebook;
                                                                    TextView txtFacebook = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (txtFacebook != null) {
                                                                        id = AppResources.ViewIds.txt_gmail;
                                                                        TextView txtGmail = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (txtGmail != null) {
                                                                            id = AppResources.ViewIds.txt_invite_sponsor;
                                                                            TextView txtInviteSponsor = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (txtInviteSponsor != null) {
                                                                                id = AppResources.ViewIds.txt_type;
                                                                                TextView txtType = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (txtType != null) {
                                                                                    id = AppResources.ViewIds.type_image;
                                                                                    ImageView typeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (typeImage != null) {
                                                                                        id = AppResources.ViewIds.type_invite;
                                                                                        ImageView typeInvite = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (typeInvite != null) {
                                                                                            id = AppResources.ViewIds.type_invite_layout;
                                                                                            RelativeLayout typeInviteLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (typeInviteLayout != null) {
                                                                                                // Four separator views are looked up as plain View,
                                                                                                // so no cast is applied and any view class under
                                                                                                // these IDs is accepted.
                                                                                                id = AppResources.ViewIds.view;
                                                                                                View separator1 = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (separator1 != null) {
                                                                                                    id = AppResources.ViewIds.view2;
                                                                                                    View separator2 = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (separator2 != null) {
                                                                                                        id = AppResources.ViewIds.view3;
                                                                                                        View separator3 = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (separator3 != null) {
                                                                                                            id = AppResources.ViewIds.view4;
                                                                                                            View separator4 = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (separator4 != null) {
                                                                                                                // rootView is cast to RelativeLayout only here,
                                                                                                                // after all 26 lookups have succeeded. A root of
                                                                                                                // another class therefore gets through every lookup
                                                                                                                // and then fails with ClassCastException at this
                                                                                                                // step.
                                                                                                                return new InviteBinding((RelativeLayout) rootView, contactsImage, contactsInviteLayout, contactsPath, contactsInvite, facebookInvite, fbImage, fbInviteLayout, gmailImage, gmailInvite, gmailInviteLayout, headerInviteSponsor, loadingPanel, loadingPanelGmail, mainRelative, txtContacts, txtFacebook, txtGmail, txtInviteSponsor, txtType, typeImage, typeInvite, typeInviteLayout, separator1, separator2, separator3, separator4);
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The ID left in id names the first missing view. For example, if contacts_image is found
        // but contacts_invite_layout is not, id was last set to contacts_invite_layout, and that
        // resource name goes into the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inflates with no parent and without attaching, so the root gets no layout params derived
     * from a parent.
     */
    @androidx.annotation.NonNull
    public static InviteBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    /**
     * Requires a non-null parent when attachToParent is true, because parent.addView is then
     * called on it.
     */
    @androidx.annotation.NonNull
    public static InviteBinding inflateAttached(@androidx.annotation.NonNull LayoutInflater inflater,
                                               @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent while still giving false, so LayoutInflater can use the parent to build
        // the root's layout params without adding the view. Attaching is then done separately
        // below.
        View view = inflater.inflate(AppResources.LayoutIds.invite, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // Binding runs on the freshly inflated view whether or not it was attached, and an
        // incomplete layout throws from bind.
        return bind(view);
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return this.a;
    }
}
