/*
 * Binds the chart layout, whose one required child is an MPAndroidChart LineChart, and exposes it
 * alongside the ConstraintLayout root. inflate and inflateWithParent inflate R.layout.chart and
 * pass the result to bind. bind throws a NullPointerException naming the id when the chart is
 * absent, so the chart field is never null.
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

import com.github.mikephil.charting.charts.LineChart;
import com.talrevo.alvaren.R;

public final class ChartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final LineChart chart;

  private ChartBinding(@NonNull ConstraintLayout rootView, @NonNull LineChart chart) {
    this.root = rootView;
    this.chart = chart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ChartBinding inflate(@NonNull LayoutInflater inflater) {
    // Unlike the other bindings here, the three-argument overload is named inflateWithParent, so
    // inflate(inflater, parent, attach) does not exist for this class.
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static ChartBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root. The parent only supplies layout
    // params until addView, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChartBinding bind(@NonNull View rootView) {
    String missingId;
    int id;

    // a missing view throws NullPointerException
    LineChart chart = ViewBindings.findChildViewById(rootView, R.id.chart);
    if (chart == null) {
      id = R.id.chart;
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout's root to be a ConstraintLayout.
    return new ChartBinding((ConstraintLayout) rootView, chart);
  }
}
