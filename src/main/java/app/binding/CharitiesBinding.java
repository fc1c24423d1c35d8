/*
 * Binds the charities layout's views to typed fields. Both inflate overloads build the view tree
 * from the layout resource and hand its root to bind. bind looks up each required child by id and
 * returns a binding holding all of them, or throws a NullPointerException naming the first id it
 * could not find. The header child is passed through HeaderBinding4.bind, so the header field
 * holds that nested binding rather than the raw view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talrevo.alvaren.AppResources;

public final class CharitiesBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView devicesList;

  @NonNull
  public final EditText filterText;

  @NonNull
  public final HeaderBinding4 header;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private CharitiesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView deviceslist, @NonNull EditText filterText,
      @NonNull HeaderBinding4 header, @NonNull SwipeRefreshLayout swipeRefreshCharities) {
    this.rootView = rootView;
    this.devicesList = deviceslist;
    this.filterText = filterText;
    this.header = header;
    this.swipeRefresh = swipeRefreshCharities;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CharitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CharitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it. Attaching is
    // always left to the explicit addView below, so a null parent with attachToParent true fails
    // there with a NullPointerException.
    View root = inflater.inflate(AppResources.LayoutIds.charities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CharitiesBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id left in `id`.
    int id;
    missingId:
    {
      id = AppResources.ViewIds.deviceslist;
      // findChildViewById searches the root's children and their descendants, never the root
      // itself. The field devicesList is looked up under the id deviceslist.
      RecyclerView devicesList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (devicesList == null) {
        break missingId;
      }

      id = AppResources.ViewIds.filterText;
      EditText filterText = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (filterText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.header;
      View header = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      HeaderBinding4 binding_header = HeaderBinding4.bind(header);

      id = AppResources.ViewIds.swipeRefreshCharities;
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has succeeded. A root that is not a
      // ConstraintLayout therefore fails with ClassCastException, not with the missing-id message.
      return new CharitiesBinding((ConstraintLayout) rootView, devicesList, filterText,
          binding_header, swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
