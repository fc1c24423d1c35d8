/*
 * Binds the weight_goal_chart layout, exposing a charting-library LineChart under a root
 * ConstraintLayout. Both inflate overloads pass the new tree to bind, which looks the chart up by
 * R.id.linechart_weightgoal and constructs the binding only when the chart is found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.R;
import com.github.mikephil.charting.charts.LineChart;

public final class WeightGoalChartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LineChart weightGoalChart;

  private WeightGoalChartBinding(@NonNull ConstraintLayout rootView,
      @NonNull LineChart linechartWeightgoal) {
    this.rootView = rootView;
    this.weightGoalChart = linechartWeightgoal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeightGoalChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeightGoalChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the inflater derive layout params;
    // addView then attaches only when attachToParent is true.
    View root = inflater.inflate(R.layout.weight_goal_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeightGoalChartBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.linechart_weightgoal;
      // Typed as LineChart, so the child with this ID must be that class, or the assignment fails
      // with ClassCastException.
      LineChart weightGoalChart = ViewBindings.findChildViewById(rootView, id);
      if (weightGoalChart == null) {
        break missingId;
      }

      return new WeightGoalChartBinding((ConstraintLayout) rootView, weightGoalChart);
    }
    // Reached only when the chart lookup returned null, so the message carries the resource name
    // of R.id.linechart_weightgoal.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
