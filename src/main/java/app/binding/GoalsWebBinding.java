/*
 * Holds direct references to the eleven views of the goalsWeb layout: its root, a button, a list,
 * a WebView, images, text views and a nested sponsors header. The inflate overloads create the
 * layout and pass its root to bind, and bind can also be called on a root inflated elsewhere. bind
 * checks the ten required children in a fixed order, wraps the header child in a
 * SponsorsHeaderBinding and passes everything to the private constructor. The first child it
 * cannot find aborts the whole bind with a NullPointerException carrying that child's resource
 * name, so no partly filled binding is ever returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.AppResources;
import com.talrevo.alvaren.views.ButtonVarelaRoundRegular;
import com.talrevo.alvaren.views.TextViewVarelaRoundRegular;

public final class GoalsWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ButtonVarelaRoundRegular actionButton;

  @NonNull
  public final RecyclerView devicesList;

  @NonNull
  public final WebView goalsWebView;

  /**
   * Unlike the other fields, this one is a nested binding for the header child, built by
   * SponsorsHeaderBinding.bind inside bind.
   */
  @NonNull
  public final SponsorsHeaderBinding header;

  @NonNull
  public final ImageView downArrowImage;

  @NonNull
  public final ImageView goalsWarningImage;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextViewVarelaRoundRegular centerNoGoalsText;

  @NonNull
  public final TextViewVarelaRoundRegular noGoalsText;

  @NonNull
  public final TextViewVarelaRoundRegular showGoalsText;

  /**
   * Constructor parameters keep the layout ID names and the fields rename them, e.g. actionBtn
   * becomes actionButton and imageDownArrow becomes downArrowImage.
   */
  private GoalsWebBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonVarelaRoundRegular actionBtn, @NonNull RecyclerView deviceslist,
      @NonNull WebView goalsWebView, @NonNull SponsorsHeaderBinding header,
      @NonNull ImageView imageDownArrow, @NonNull ImageView imageGoalsWarning,
      @NonNull SwipeRefreshLayout swipeLayoutGoals, @NonNull TextViewVarelaRoundRegular txtCenterNoGoals,
      @NonNull TextViewVarelaRoundRegular txtNoGoals,
      @NonNull TextViewVarelaRoundRegular txtShowGoals) {
    this.root = rootView;
    this.actionButton = actionBtn;
    this.devicesList = deviceslist;
    this.goalsWebView = goalsWebView;
    this.header = header;
    this.downArrowImage = imageDownArrow;
    this.goalsWarningImage = imageGoalsWarning;
    this.swipeLayout = swipeLayoutGoals;
    this.centerNoGoalsText = txtCenterNoGoals;
    this.noGoalsText = txtNoGoals;
    this.showGoalsText = txtShowGoals;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static GoalsWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root's layout params come only from what
    // the inflater can build without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoalsWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attachToParent is true: the parent only supplies
    // layout params here, and the root is attached by the explicit addView below. A true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(AppResources.LayoutIds.goalsWeb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoalsWebBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id before searching, so the break that leaves this block always leaves id
    // naming the view that was missing; if actionBtn is absent, the message names it and nothing
    // later is searched.
    missingId: {
      id = com.talrevo.alvaren.AppResources.ViewIds.actionBtn;
      ButtonVarelaRoundRegular actionBtn = ViewBindings.findChildViewById(rootView, id);
      if (actionBtn == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.deviceslist;
      RecyclerView deviceslist = ViewBindings.findChildViewById(rootView, id);
      if (deviceslist == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.goalsWebView;
      WebView goalsWebView = ViewBindings.findChildViewById(rootView, id);
      if (goalsWebView == null) {
        break missingId;
      }

      // The header child is looked up under the ID header, not headerlayout.
      id = com.talrevo.alvaren.AppResources.ViewIds.header;
      View headerlayout = ViewBindings.findChildViewById(rootView, id);
      if (headerlayout == null) {
        break missingId;
      }
      // Built before the later lookups, so a failure inside SponsorsHeaderBinding.bind is raised
      // even when, for example, imageDownArrow is also missing.
      SponsorsHeaderBinding binding_header = SponsorsHeaderBinding.bind(headerlayout);

      id = com.talrevo.alvaren.AppResources.ViewIds.imageDownArrow;
      ImageView imageDownArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageDownArrow == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.imageGoalsWarning;
      ImageView imageGoalsWarning = ViewBindings.findChildViewById(rootView, id);
      if (imageGoalsWarning == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.swipeLayoutGoals;
      SwipeRefreshLayout swipeLayoutGoals = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayoutGoals == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.txtCenterNoGoals;
      TextViewVarelaRoundRegular txtCenterNoGoals = ViewBindings.findChildViewById(rootView, id);
      if (txtCenterNoGoals == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.txtNoGoals;
      TextViewVarelaRoundRegular txtNoGoals = ViewBindings.findChildViewById(rootView, id);
      if (txtNoGoals == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.txtShowGoals;
      TextViewVarelaRoundRegular txtShowGoals = ViewBindings.findChildViewById(rootView, id);
      if (txtShowGoals == null) {
        break missingId;
      }

      // The root must actually be a ConstraintLayout, or this cast throws ClassCastException after
      // every child lookup has already succeeded.
      return new GoalsWebBinding((ConstraintLayout) rootView, actionBtn, deviceslist, goalsWebView,
          binding_header, imageDownArrow, imageGoalsWarning, swipeLayoutGoals, txtCenterNoGoals,
          txtNoGoals, txtShowGoals);
    }
    // Only reached after a break. getResourceName maps the integer ID back to its resource name so
    // the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
