/*
 * Wraps an inflated layout whose root is a ConstraintLayout and exposes its reset button, web view
 * and nested toolbar binding as final fields. The inflate methods build the tree from
 * LayoutIds.goalsWeb2 and hand it to bind. bind looks up each child by id in a fixed order and
 * either builds the binding or throws, naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talrevo.alvaren.AppResources.LayoutIds;
import com.talrevo.alvaren.AppResources.ViewIds;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GoalsWebBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton resetButton;

  @NonNull
  public final WebView goalsWebView;

  /**
   * Filled from the child under ViewIds.header, but stored as a ToolbarBinding rather than a View,
   * so callers reach the toolbar's views through this object; resetButton likewise comes from
   * ViewIds.btnReset.
   */
  @NonNull
  public final ToolbarBinding headerLayout;

  private GoalsWebBinding2(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnReset,
      @NonNull WebView goalsWebView, @NonNull ToolbarBinding header) {
    this.rootView = rootView;
    this.resetButton = btnReset;
    this.goalsWebView = goalsWebView;
    this.headerLayout = header;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoalsWebBinding2 bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = ViewIds.btnReset;
      MaterialButton btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = ViewIds.goalsWebView;
      WebView goalsWebView = ViewBindings.findChildViewById(rootView, id);
      if (goalsWebView == null) {
        break missingId;
      }

      id = ViewIds.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      ToolbarBinding binding_header = ToolbarBinding.bind(header);

      // The root is never looked up, only cast, so it must be a ConstraintLayout; any other root
      // type throws ClassCastException here, after every child lookup has already succeeded.
      return new GoalsWebBinding2((ConstraintLayout) rootView, btnReset, goalsWebView, binding_header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static GoalsWebBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoalsWebBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give root layout params that suit parent, while false keeps
    // root detached so the check below decides attaching; parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds.goalsWeb2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
