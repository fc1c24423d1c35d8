/*
 * Binds the contacts layout so callers get typed handles to the contact list, the filter field,
 * the header, a nested title bar and the empty-state views. inflate builds the tree and hands it
 * to bind, which checks six child ids in order and throws on the first one missing. The nested
 * title bar is wrapped rather than stored as a view: bind finds its root and passes it to
 * TitleBarBinding.bind, so callers reach its children through statusHeader. parentLayout and the
 * private root are the same RelativeLayout object.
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
import androidx.recyclerview.widget.RecyclerView;

import com.talrevo.alvaren.R;

public final class ContactsBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView contactsList;

  @NonNull
  public final EditText filterText;

  @NonNull
  public final RelativeLayout headerLayout;

  /**
   * A child binding built from the view with id header_status, not a view itself.
   */
  @NonNull
  public final TitleBarBinding statusHeader;

  @NonNull
  public final RelativeLayout noContactsLayout;

  /**
   * The same object as rootView. It is never looked up by id, so no missing-id check covers it.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final TextView noContactsText;

  private ContactsBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView contactsList,
      @NonNull EditText filterTextStatus, @NonNull RelativeLayout headerRelativeStatus,
      @NonNull TitleBarBinding headerStatus, @NonNull RelativeLayout noContactsLayout,
      @NonNull RelativeLayout parentMainLyt, @NonNull TextView txtNoContacts) {
    this.rootView = rootView;
    this.contactsList = contactsList;
    this.filterText = filterTextStatus;
    this.headerLayout = headerRelativeStatus;
    this.statusHeader = headerStatus;
    this.noContactsLayout = noContactsLayout;
    this.parentLayout = parentMainLyt;
    this.noContactsText = txtNoContacts;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so the returned view is the layout root. Any attaching happens
    // below, and attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactsBinding bind(@NonNull View rootView) {
    // A missing view stores its id and breaks out to the error below.
    int id;
    missingId: {
      RecyclerView contactsList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.contacts_list);
      if (contactsList == null) {
        id = R.id.contacts_list;
        break missingId;
      }

      EditText filterTextStatus = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.filter_text);
      if (filterTextStatus == null) {
        id = R.id.filter_text;
        break missingId;
      }

      RelativeLayout headerRelativeStatus = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.header_layout);
      if (headerRelativeStatus == null) {
        id = R.id.header_layout;
        break missingId;
      }

      // Fetched as a plain View because it is handed to TitleBarBinding.bind rather than stored.
      // That call runs before the no_contacts checks, so anything it throws surfaces first.
      View header = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.header_status);
      if (header == null) {
        id = R.id.header_status;
        break missingId;
      }
      TitleBarBinding headerStatus = TitleBarBinding.bind(header);

      RelativeLayout noContactsLayout = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.no_contacts_layout);
      if (noContactsLayout == null) {
        id = R.id.no_contacts_layout;
        break missingId;
      }

      // No lookup or null check here, because the root itself serves as the parent layout. A root
      // of another type fails with ClassCastException at this cast.
      RelativeLayout parentMainLyt = (RelativeLayout) rootView;

      TextView txtNoContacts = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.no_contacts_text);
      if (txtNoContacts == null) {
        id = R.id.no_contacts_text;
        break missingId;
      }

      return new ContactsBinding((RelativeLayout) rootView, contactsList, filterTextStatus,
          headerRelativeStatus, headerStatus, noContactsLayout, parentMainLyt, txtNoContacts);
    }
    // Only the first missing id in lookup order is reported. If both filter_text and
    // no_contacts_text are absent, the message names filter_text alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
