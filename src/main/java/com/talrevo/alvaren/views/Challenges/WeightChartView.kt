/*
 * Draws a weight chart with two lines: the user's recorded weight per day and a flat line at the
 * target weight. Assigning progressData drives everything: it rebuilds the x-axis day labels and
 * builds both entry lists through buildLineEntries. It then sets the left-axis range from the
 * first and last Y labels, styles both datasets and redraws. Each point's x is its day's index in
 * data, so labels and points line up by index. Assigning null leaves the chart as it was.
 */
package com.talrevo.alvaren.views.Challenges

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding.WeightGoalChartBinding
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.formatter.ValueFormatter
import com.talrevo.alvaren.models.achievementsModel.ProgressData
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import kotlin.math.roundToInt

class WeightChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    var lineEntries: ArrayList<Entry>? = null
    var lineEntriesDefault: ArrayList<Entry>? = null
    var lineData: LineData? = null
    var lineDataSet: LineDataSet? = null
    var lineDataSettarget: LineDataSet? = null
    /**
     * One label per entry of data; the same list is reused across assignments.
     */
    var dataXArray: ArrayList<String> = ArrayList()
    lateinit var xAxis: XAxis
    lateinit var yAxisLeft: YAxis
    var progressData: ProgressData? = null
        set(value) {
            field = value
            value?.let {
                xAxis = binding.weightGoalChart.xAxis
                yAxisLeft = binding.weightGoalChart.axisLeft
                val yAxisRight: YAxis = binding.weightGoalChart.axisRight

                // data must be non-null. dataXArray is cleared first, so each assignment shows only
                // its own labels.
                dataXArray.clear()
                // Label i is the day of data[i] as text, so the day at index 2 sits under x = 2,
                // the same x its points get in buildLineEntries; a null day becomes the label
                // "null".
                for (i in 0 until progressData?.data?.size!!) {
                    dataXArray.add(progressData?.data?.get(i)?.day.toString())
                }
                xAxis.valueFormatter = IndexAxisValueFormatter(dataXArray)
                // Left-axis values are raw weights, matching the range taken from yaxisData.
                yAxisLeft.valueFormatter = AxisLabelFormatter(progressData?.YaxisData as List<String>?)

                // targetWeight must be non-null; its value becomes the y of every target point.
                buildLineEntries(progressData?.targetWeight!!.toFloat())
                binding.weightGoalChart.setDragEnabled(true)
                binding.weightGoalChart.setScaleEnabled(true)
                binding.weightGoalChart.setDrawGridBackground(false)
                binding.weightGoalChart.description.isEnabled = false
                binding.weightGoalChart.axisLeft.setDrawAxisLine(false)
                binding.weightGoalChart.getXAxis().setDrawAxisLine(true)
                binding.weightGoalChart?.setExtraOffsets(5f, 5f, 5f, 15f)

                xAxis.enableGridDashedLine(10f, 20f, 0f)
                xAxis.position = XAxis.XAxisPosition.BOTTOM
                // Forcing the count puts exactly one label per day, spread evenly from the first x
                // to the last.
                xAxis.setLabelCount(dataXArray.size, true)
                xAxis.granularity = 1f
                xAxis.axisLineWidth = 1f
                xAxis.textSize = 8f
                yAxisLeft.textSize = 8f
                // The datasets are made after buildLineEntries, so they wrap the lists just built
                // for this assignment.
                lineDataSet = LineDataSet(lineEntries, "")
                lineDataSettarget = LineDataSet(lineEntriesDefault, "")
                val dataSets = ArrayList<ILineDataSet>()
                dataSets.add(lineDataSet!!)
                dataSets.add(lineDataSettarget!!)
                lineData = LineData(dataSets)
                yAxisLeft.setDrawAxisLine(false)


                // Axis range from the first and last Y label, with a fixed fallback range
                try {
                    // For example, ["60","70","80"] gives a range of 60 to 80. A null or empty
                    // list, or text that toFloat cannot parse, throws and falls through to the 0
                    // to 250 range.
                    yAxisLeft.setAxisMinimum(progressData?.YaxisData?.get(0)!!.toFloat())
                    yAxisLeft.setAxisMaximum(progressData?.YaxisData?.get((progressData?.YaxisData!!.size - 1))!!.toFloat())
                } catch (e: Exception) {
                    e.printStackTrace()
                    yAxisLeft.setAxisMinimum(0f)
                    yAxisLeft.setAxisMaximum(250f)
                }
                // The count follows the number of Y labels but is not forced, so the chart may
                // shift labels to rounder values; it is skipped when YaxisData is null.
                progressData?.YaxisData?.let { yAxisLeft.setLabelCount(it.size, false) }

                yAxisRight.setDrawLabels(false)
                yAxisRight.setDrawAxisLine(true)
                yAxisRight.gridColor = Color.WHITE
                yAxisRight.enableGridDashedLine(10f, 10f, 0f)
                // The styling below changes the same dataset objects that lineData holds, so it
                // still takes effect when invalidate redraws.
                binding.weightGoalChart.setData(lineData)

                // Customize your LineDataSet
                lineDataSet?.color = Color.parseColor("#1ABC9C")
                lineDataSet?.setValueTextColor(Color.BLACK)
                lineDataSet?.valueTextSize = 10f
                lineDataSet?.setDrawCircles(true)
                lineDataSet?.setCircleColor(Color.parseColor("#1ABC9C"))
                lineDataSet?.lineWidth = 3f
                lineDataSet?.setDrawFilled(true)
                // The datasets were built with empty names; these labels are what the chart legend
                // shows for each line.
                lineDataSet?.label = "Your Weight"
                lineDataSet?.isHighlightEnabled = false
                lineDataSettarget?.color = Color.parseColor("#0099DE")
                lineDataSettarget?.setValueTextColor(Color.BLACK)
                lineDataSettarget?.valueTextSize = 10f
                lineDataSettarget?.setDrawCircles(true)
                lineDataSettarget?.setCircleColor(Color.parseColor("#0099DE"))
                lineDataSettarget?.lineWidth = 3f
                lineDataSettarget?.setDrawFilled(true)
                lineDataSettarget?.label = "Target Weight"
                lineDataSettarget?.isHighlightEnabled = false
                // Refresh the chart
                binding.weightGoalChart.invalidate()
            }
        }


    /**
     * Formats an axis value as the nearest whole weight, e.g. 72.4 gives "72".
     */
    class AxisLabelFormatter(var labels: List<String>?) : ValueFormatter() {
        /**
         * The text comes only from value: roundToInt rounds ties upward, so 72.5 gives "73".
         */
        override fun getFormattedValue(value: Float, axis: AxisBase): String {
            return value.roundToInt().toString() // Return the weight at this axis value
        }

        val decimalPlaces: Int
            get() = 0
    }

    /**
     * Inflated and attached during construction, before any caller can assign progressData, so the
     * setter finds the chart in place.
     */
    private val binding: WeightGoalChartBinding = WeightGoalChartBinding.inflate(LayoutInflater.from(context), this, true)

    private fun buildLineEntries(weight: Float) {
        // Fresh lists on each call, so a new assignment never keeps points from the previous one.
        lineEntries = ArrayList()
        lineEntriesDefault = ArrayList()
        // data must be non-null. Days without a progressvalue get no user point but still get a
        // target point: with three days and only days 0 and 2 recorded, the user line has points
        // at x 0 and 2, and the target line at x 0, 1 and 2.
        for (i in 0 until progressData?.data!!.size) {
            if (progressData?.data?.get(i)?.userProgress?.progressvalue != null) {
                val dataSet = Entry(i.toFloat(), progressData?.data?.get(i)?.userProgress?.progressvalue!!.toFloat())
                lineEntries?.add(dataSet)
            }
            lineEntriesDefault!!.add(Entry(i.toFloat(), weight))
        }
    }
}
