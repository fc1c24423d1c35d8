/*
 * Drives a two-thumb range slider over values 60 to 200 inside a LockableScrollView, together with
 * a checkbox-controlled overlay and a HypoChart ruler. initViews must be called first. It finds
 * the views, wires the listeners and posts a runnable that runs once layout has measured the
 * slider. That runnable derives pixelsPerUnit, sizes the three segments from the first goal's two
 * parameter values, adds tick labels and calls setupSliders. Dragging a thumb moves it, pushes the
 * other thumb to keep thumbMinGap, resizes the segments and recomputes the value labels from
 * segment widths. Scrolling is disabled while dragging and re-enabled 500 ms after the last move.
 */
package com.talrevo.alvaren.utils;

import android.content.Context;
import android.graphics.PointF;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrevo.alvaren.AppResources;
import com.talrevo.alvaren.models.GetGoal;
import com.talrevo.alvaren.views.HypoChart;
import com.talrevo.alvaren.views.LockableScrollView;
import com.talrevo.alvaren.views.TextViewVarelaRoundRegular;

import androidx.core.content.ContextCompat;

public class MarathonSliderController implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    View rootView;
    Context context;
    LockableScrollView scrollView;
    GetGoal.Definition goalDefinition;
    private Handler handler;
    LinearLayout sliderLayout;
    ImageView segmentOne, segmentTwo, segmentThree;
    ImageView leftThumb, rightThumb;
    private TextView lowValueText, highValueText;
    /**
     * Stays 0 until the positioning runnable in initViews has run, so value calculations depend on
     * that runnable having finished.
     */
    float pixelsPerUnit = 0;
    /**
     * Minimum thumb separation in pixels, set to 10 value units.
     */
    float thumbMinGap = 0;
    /**
     * Re-enables scrolling; updateSegmentWidths reschedules it on every drag step.
     */
    private Runnable enableScrollRunnable;
    private TextView summaryText;
    private View overlayView;
    private TextView applyButton;
    private CheckBox checkBox;
    private HypoChart ruler;
    private RelativeLayout rootLayout;
    private RelativeLayout container;
    private TextView labelView;
    /**
     * Sum of the three segment widths as set in initViews; thumb positions are clamped against it.
     */
    private int sliderWidth;

    /**
     * Only stores references; no view is looked up until initViews runs.
     */
    public MarathonSliderController(View view, LockableScrollView scrollView, GetGoal.Definition goalDefinition, Context context) {
        this.rootView = view;
        this.context = context;
        this.goalDefinition = goalDefinition;
        this.scrollView = scrollView;
    }

    /**
     * Adds a small label to the label container and centres it on pos after layout, because its
     * width is 0 until measured. Example: pos 200 and width 30 give x 185 (integer division).
     */
    private void addTickLabel(final int pos, String tick) throws Exception {
        final TextViewVarelaRoundRegular label = new TextViewVarelaRoundRegular(context);
        label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9);
        label.setText(tick);
        label.setTextColor(ContextCompat.getColor(context, AppResources.ColorRes.label_text));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        container.addView(label, params);

        label.post(new Runnable() {
            @Override
            public void run() {
                try {
                    label.setX(pos - label.getWidth() / 2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Disabling scroll stops the scroll view from taking the drag. The previous re-enable callback
     * is cancelled each time, so scrolling returns only after 500 ms with no movement.
     */
    private void updateSegmentWidths() throws Exception {
        scrollView.setScrollingEnabled(false);

        if (handler != null) {
            handler.removeCallbacks(enableScrollRunnable);
        }
        handler = new Handler();
        handler.postDelayed(enableScrollRunnable, 500);

        // Widths follow from thumb x positions. Example: sliderWidth 700, left at 140 and right at
        // 420 give segments 140, 280 and 280.
        float segOne = leftThumb.getX();
        float segTwo = rightThumb.getX() - leftThumb.getX();
        float segThree = sliderWidth - rightThumb.getX();


        setViewWidth(segmentOne, (int) segOne);
        setViewWidth(segmentTwo, (int) segTwo);
        setViewWidth(segmentThree, (int) segThree);

        // Posted because the new widths only show in getWidth after the next layout pass, and
        // updateValueLabels reads getWidth.
        segmentThree.post(new Runnable() {
            @Override
            public void run() {
                try {
                    updateValueLabels();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Places both thumbs from the goal values once the segments are laid out, restores the
     * checkbox state, attaches the drag handlers and labels the ruler. It is called from the
     * positioning runnable, so the measured sizes are available.
     */
    private void setupSliders() throws Exception {
        final Runnable refreshRunnable = new Runnable() {
            @Override
            public void run() {
                try {
                    updateValueLabels();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        segmentOne.post(new Runnable() {
            @Override
            public void run() {
                // Centres the left thumb on the low value: segment start plus (value − 60) units,
                // minus half the thumb width. Example: ppu 5, value 100, start 0 and thumb width
                // 40 give x 180.
                float position = (float) (segmentOne.getX() + pixelsPerUnit * ((double)((GetGoal.Definition.ParametersGoal) goalDefinition.getGoals().get(0).getParameter().get(0)).getValue() - 60))
                        - leftThumb.getWidth() / 2;
                leftThumb.setX(position);
                try {
                    updateValueLabels();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        segmentTwo.post(new Runnable() {
            @Override
            public void run() {
                // segmentTwo starts where the low value ends, so adding (high − low) units there
                // lands on the high value. Example: ppu 5, low 100 and high 150 add 250 px to
                // segmentTwo's x.
                float position = (float) (segmentTwo.getX() + pixelsPerUnit * ((double) ((GetGoal.Definition.ParametersGoal) goalDefinition.getGoals().get(0).getParameter().get(1)).getValue()
                        - (double) ((GetGoal.Definition.ParametersGoal) goalDefinition.getGoals().get(0).getParameter().get(0)).getValue())) - rightThumb.getWidth() / 2;
                rightThumb.setX(position);

                try {
                    updateValueLabels();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Refreshes again after the value texts have been measured, so their centring uses
                // real widths.
                lowValueText.post(refreshRunnable);
                highValueText.post(refreshRunnable);
            }
        });

        checkBox.post(new Runnable() {
            @Override
            public void run() {
                // The checkbox starts checked when the second goal's first parameter has Selected
                // equal to 1. setChecked fires onCheckedChanged, which hides the overlay.
                if (((GetGoal.Definition.ParametersGoal) goalDefinition.getGoals().get(1).getParameter().get(0)).getSelected() == 1){
                    checkBox.setChecked(true);
                }
            }
        });

        leftThumb.setOnTouchListener(new View.OnTouchListener() {
            private PointF downPoint = new PointF();
            private PointF lastPoint = new PointF();

            private void moveThumb(View view, int x) {
                int moveTo = x;
                view.setX(moveTo);
                lastPoint = new PointF(view.getX(), view.getY());
                try {
                    updateSegmentWidths();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Event coordinates are relative to the thumb, so this records where
                        // inside the thumb the finger landed.
                        downPoint.x = motionEvent.getX();
                        downPoint.y = motionEvent.getY();
                        lastPoint = new PointF(view.getX(), view.getY());
                        break;
                    case MotionEvent.ACTION_MOVE:
                        PointF pointToMove = new PointF();
                        pointToMove.x = motionEvent.getX() - downPoint.x;
                        pointToMove.y = motionEvent.getY() - downPoint.y;
                        // The thumb moves with the finger, so adding the finger's offset from the
                        // down point to the thumb's last position tracks the finger. moveThumb
                        // refreshes lastPoint after each step.
                        int x = (int) (lastPoint.x + pointToMove.x);
                        if (x > 0 && x < sliderWidth) {
                            // keep the right thumb at least thumbMinGap away
                            float gap = rightThumb.getX() - x;
                            // Pushes the right thumb ahead instead of blocking the drag. If the
                            // pushed thumb would pass the end, it is pinned at sliderWidth and the
                            // left thumb is held thumbMinGap before it. Example: gap 50, width 700
                            // and x 680 give right at 700 and left at 650.
                            if (gap < thumbMinGap) {
                                float stop = x + thumbMinGap;
                                if (stop > sliderWidth) {
                                    rightThumb.setX(sliderWidth);
                                    x = (int) (sliderWidth - thumbMinGap);
                                } else {
                                    rightThumb.setX(stop);
                                }
                            }
                            moveThumb(view, x);
                        } else if (x < 0) {
                            moveThumb(view, 0);
                        }
                        break;
                }
                // Returning true consumes the down event, which is needed for the following move
                // events to be delivered to this listener.
                return true;
            }
        });

        rightThumb.setOnTouchListener(new View.OnTouchListener() {
            private PointF downPoint = new PointF();
            private PointF lastPoint = new PointF();

            private void moveThumb(View view, int x) {
                int moveTo = x;
                view.setX(moveTo);
                lastPoint = new PointF(view.getX(), view.getY());
                try {
                    updateSegmentWidths();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downPoint.x = motionEvent.getX();
                        downPoint.y = motionEvent.getY();
                        lastPoint = new PointF(view.getX(), view.getY());
                        break;
                    case MotionEvent.ACTION_MOVE:
                        PointF pointToMove = new PointF();
                        pointToMove.x = motionEvent.getX() - downPoint.x;
                        pointToMove.y = motionEvent.getY() - downPoint.y;
                        int x = (int) (lastPoint.x + pointToMove.x);
                        if (x > 0 && x < sliderWidth) {
                            // keep the left thumb at least thumbMinGap away
                            float gap = x - leftThumb.getX();
                            // Mirrors the left-thumb rule. The left thumb is pushed back to keep
                            // the gap, and if it would go below 0 it is pinned at 0 and the right
                            // thumb is held at thumbMinGap.
                            if (gap < thumbMinGap) {
                                float stop = x - thumbMinGap;
                                if (stop < 0) {
                                    leftThumb.setX(0);
                                    x = (int) thumbMinGap;
                                } else {
                                    leftThumb.setX(stop);
                                }
                            }
                            moveThumb(view, x);
                        } else if (x > sliderWidth) {
                            moveThumb(view, sliderWidth);
                        }
                        break;
                }
                Log.d("SlideLogger", String.valueOf(motionEvent.getX()));
                return true;
            }
        });

        // The start and end labels sit at the slider's edges; the three middle labels use fixed
        // positions and texts.
        ruler.refresh();
        ruler.addLabel((int) segmentOne.getX(), context.getString(AppResources.StringIds.range_start_label), false);
        ruler.addLabel(55, "135", true);
        ruler.addLabel(110, "190", true);
        ruler.addLabel(165, "245", true);
        ruler.addLabel(sliderLayout.getWidth() - sliderLayout.getPaddingLeft(), context.getString(AppResources.StringIds.range_end_label), false);
    }

    /**
     * Requires the view to already have layout params. setLayoutParams requests a new layout, so
     * getWidth reports the new width only after that pass.
     */
    private void setViewWidth(View view, int width) throws Exception {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width;
        view.setLayoutParams(params);
    }

    /**
     * Values come from measured segment widths: low = round(segOne / ppu) + 60 and high =
     * round((segOne + segTwo) / ppu) + 60. Example: ppu 5 with widths 200 and 250 gives 100 and
     * 150, shown as "100-150 mg/dL".
     */
    private void updateValueLabels() throws Exception {
        String val1 = "" + (Math.round(((float) segmentOne.getWidth() / pixelsPerUnit)) + 60);
        lowValueText.setText(val1);
        String val2 = "" + (Math.round(((float) (segmentOne.getWidth() + segmentTwo.getWidth()) / pixelsPerUnit)) + 60);
        highValueText.setText(val2);

        // Centres each value text over its thumb: thumb x plus half the thumb width minus half the
        // text width.
        float lowPoint = (float) leftThumb.getX() + leftThumb.getWidth() / 2 - lowValueText.getWidth() / 2;
        lowValueText.setX(lowPoint);

        float highPoint = rightThumb.getX() + rightThumb.getWidth() / 2 - highValueText.getWidth() / 2;
        highValueText.setX(highPoint);
        summaryText.setText(val1 + "-" + val2 + " mg/dL");
    }

    @Override
    public void onClick(View v) {
        // Registering a listener makes the overlay clickable, so taps on it are consumed even
        // though this branch does nothing.
        if (v == overlayView) {

        } else if (v == applyButton) {
            try {
                // Moves the thumbs to 20 and 70 units past the start, the positions for values 80
                // and 130, then resizes the segments and sets the ruler value to 100.
                float goal01Position = segmentOne.getX() + pixelsPerUnit * 20 - leftThumb.getWidth() / 2;
                leftThumb.setX(goal01Position);
                float goal02Position = segmentOne.getX() + pixelsPerUnit * 70 - rightThumb.getWidth() / 2;
                rightThumb.setX(goal02Position);
                updateSegmentWidths();
                ruler.setValue(100);
                ruler.refresh();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads the value back from the label text and returns 0 when it does not parse, for example
     * before the labels have been filled.
     */
    public int getLowValue() {
        int val;
        try {
            val = Integer.parseInt(lowValueText.getText().toString().trim());
        } catch (Exception ex) {
            val = 0;
        }
        return val;
    }

    public int getHighValue() {
        int val;
        try {
            val = Integer.parseInt(highValueText.getText().toString().trim());
        } catch (Exception ex) {
            val = 0;
        }
        return val;
    }

    /**
     * Returns 1 for checked and 0 for unchecked.
     */
    public int getCheckState() {
        if (checkBox.isChecked()) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The overlay is shown while the box is unchecked and removed from layout while it is
        // checked.
        if (isChecked) {
            overlayView.setVisibility(View.GONE);
        } else {
            overlayView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Must run before the slider is used, because every view field and the ruler are null until it
     * assigns them.
     */
    public void initViews() throws Exception {
        sliderLayout = rootView.findViewById(AppResources.ViewIds.slider_layout);
        segmentOne = rootView.findViewById(AppResources.ViewIds.segment_one);
        segmentTwo = rootView.findViewById(AppResources.ViewIds.segment_two);
        segmentThree = rootView.findViewById(AppResources.ViewIds.segment_three);
        leftThumb = rootView.findViewById(AppResources.ViewIds.left_thumb);
        rightThumb = rootView.findViewById(AppResources.ViewIds.right_thumb);

        lowValueText = rootView.findViewById(AppResources.ViewIds.low_value_text);
        highValueText = rootView.findViewById(AppResources.ViewIds.high_value_text);
        summaryText = rootView.findViewById(AppResources.ViewIds.summary_text);

        applyButton = rootView.findViewById(AppResources.ViewIds.apply_button);
        applyButton.setOnClickListener(this);

        checkBox = rootView.findViewById(AppResources.ViewIds.check_box);
        checkBox.setOnCheckedChangeListener(this);

        overlayView = rootView.findViewById(AppResources.ViewIds.overlay_view);
        overlayView.setOnClickListener(this);

        container = rootView.findViewById(AppResources.ViewIds.label_container);

        labelView = container.findViewById(AppResources.ViewIds.label_view);

        rootLayout = rootView.findViewById(AppResources.ViewIds.ruler_layout);

        ruler = new HypoChart(rootLayout, scrollView, context, null);
        ruler.setColors(ContextCompat.getColor(context, AppResources.ColorRes.chart_primary),
                ContextCompat.getColor(context, AppResources.ColorRes.chart_secondary));


        // Created here, before any drag can occur, so updateSegmentWidths always has a runnable to
        // cancel and post.
        enableScrollRunnable = new Runnable() {
            @Override
            public void run() {
                scrollView.setScrollingEnabled(true);
            }
        };

        // Positions everything once the slider has been measured; before that, getWidth returns 0
        // and pixelsPerUnit would be 0.
        final Runnable positionRunnable = new Runnable() {
            @Override
            public void run() {
                // The local sliderWidth shadows the field. It subtracts the left padding twice,
                // counting it for both sides.
                float sliderWidth = sliderLayout.getWidth() - sliderLayout.getPaddingLeft() * 2;
                // the slider covers values from 60 to 200
                pixelsPerUnit = sliderWidth / ((200 - 60));
                // Example: a width of 700 gives 5 px per unit and a minimum gap of 50 px.
                thumbMinGap = pixelsPerUnit * 10;
                try {
                    // Segment widths come from the goal values. Example: ppu 5, low 100 and high
                    // 150 give widths 200 and 250, and the third segment takes the remaining 250.
                    int segOneWidth = (int) (pixelsPerUnit * ((double) ((GetGoal.Definition.ParametersGoal) goalDefinition.getGoals().get(0).getParameter().get(0)).getValue() - 60));
                    int segTwoWidth = (int) (pixelsPerUnit * ((double) ((GetGoal.Definition.ParametersGoal) goalDefinition.getGoals().get(0).getParameter().get(1)).getValue() - (double) ((GetGoal.Definition.ParametersGoal) goalDefinition.getGoals().get(0).getParameter().get(0)).getValue()));
                    int segThreeWidth = (int) (sliderWidth - segOneWidth - segTwoWidth);
                    setViewWidth(segmentOne, segOneWidth);
                    setViewWidth(segmentTwo, segTwoWidth);
                    setViewWidth(segmentThree, segThreeWidth);
                    // The int casts truncate, so this sum can be a few pixels less than the float
                    // width above.
                    setSliderWidth(segOneWidth + segTwoWidth + segThreeWidth);

                    ruler.setup(sliderWidth / 220, sliderWidth, getSliderWidth(), 80, (int) ((double)((GetGoal.Definition.ParametersGoal) goalDefinition.getGoals().get(1).getParameter().get(0)).getValue() - 80));
                    addTickLabel((int) segmentOne.getX(), context.getString(AppResources.StringIds.range_start_label));
                    // The ticks at 20, 60 and 100 units past the start mark the values 80, 120 and
                    // 160.
                    addTickLabel((int) (segmentOne.getX() + pixelsPerUnit * 20), "80");
                    addTickLabel((int) (segmentOne.getX() + pixelsPerUnit * 60), "120");
                    addTickLabel((int) (segmentOne.getX() + pixelsPerUnit * 100), "160");
                    addTickLabel((int) (sliderWidth + sliderLayout.getPaddingLeft()), context.getString(AppResources.StringIds.range_end_label));
                    // Called last so that the thumbs are placed against segments that already have
                    // their widths.
                    setupSliders();

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        };

        // Posting defers the work until the slider has been laid out and measured.
        sliderLayout.post(positionRunnable);
    }

    private void setSliderWidth(int sliderWidth) {
        this.sliderWidth = sliderWidth;
    }

    private int getSliderWidth() {
        return sliderWidth;
    }

    /**
     * Returns the ruler's current value; this requires initViews to have created the ruler.
     */
    public int getRulerValue() {
        return ruler.getValue();
    }
}
