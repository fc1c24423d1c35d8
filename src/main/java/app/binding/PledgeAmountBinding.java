/*
 * Binds the pledge amount layout: a root RelativeLayout holding a CheckBox and three views of the
 * app's own text widget types. inflate and inflateWithParent inflate
 * AppResources.LayoutIds.pledgeAmount and forward the root to bind. bind looks up the four
 * children in a fixed order and either builds the binding or throws, naming the first id it could
 * not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.AppResources;
import com.talrevo.alvaren.views.AutoFitTextView;
import com.talrevo.alvaren.views.EditTextViewVarelaRoundRegular;
import com.talrevo.alvaren.views.TextViewVarelaRoundRegular;

public final class PledgeAmountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkboxTinAmount;

  @NonNull
  public final EditTextViewVarelaRoundRegular etTinPledgeAmount;

  @NonNull
  public final AutoFitTextView tinGoalPledgeName;

  @NonNull
  public final TextViewVarelaRoundRegular txtDollar;

  private PledgeAmountBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox checkboxTinAmount,
      @NonNull EditTextViewVarelaRoundRegular etTinPledgeAmount,
      @NonNull AutoFitTextView tinGoalPledgeName, @NonNull TextViewVarelaRoundRegular txtDollar) {
    this.rootView = rootView;
    this.checkboxTinAmount = checkboxTinAmount;
    this.etTinPledgeAmount = etTinPledgeAmount;
    this.tinGoalPledgeName = tinGoalPledgeName;
    this.txtDollar = txtDollar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PledgeAmountBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflateWithParent with no parent and no attach, so the caller must add getRoot() to
    // a hierarchy itself.
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static PledgeAmountBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.LayoutIds.pledgeAmount, parent, false);
    if (attachToParent) {
      // The root is added only after inflation, so the inflated root, not the parent, reaches
      // bind.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PledgeAmountBinding bind(@NonNull View rootView) {
    // Leaving this block early keeps the id of the first missing view.
    int id;
    missingId: {
      // The checkbox is looked up first, then etTinPledgeAmount, tinGoalPledgeName and txtDollar.
      // If both the checkbox and txtDollar are absent, only the checkbox id is reported.
      id = AppResources.ViewIds.checkboxTinAmount;
      CheckBox checkboxTinAmount = ViewBindings.findChildViewById(rootView, id);
      if (checkboxTinAmount == null) {
        break missingId;
      }

      id = AppResources.ViewIds.etTinPledgeAmount;
      // The generic lookup result is cast to the declared type on assignment. A view with this id
      // of another type fails with ClassCastException, not with the missing-view message.
      EditTextViewVarelaRoundRegular etTinPledgeAmount = ViewBindings.findChildViewById(rootView, id);
      if (etTinPledgeAmount == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tinGoalPledgeName;
      AutoFitTextView tinGoalPledgeName = ViewBindings.findChildViewById(rootView, id);
      if (tinGoalPledgeName == null) {
        break missingId;
      }

      id = AppResources.ViewIds.txtDollar;
      TextViewVarelaRoundRegular txtDollar = ViewBindings.findChildViewById(rootView, id);
      if (txtDollar == null) {
        break missingId;
      }

      return new PledgeAmountBinding((RelativeLayout) rootView, checkboxTinAmount, etTinPledgeAmount,
          tinGoalPledgeName, txtDollar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException although no null is dereferenced. Callers
    // catching it find the missing resource name in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
