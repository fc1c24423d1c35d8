/*
 * Draws a two-line progress chart for one goal, chosen by the ID passed at construction, from the
 * Tab1 model assigned to tab1data. Assigning tab1data reads the goal's progress data, builds the
 * day labels and the Y label list, and configures both axes through setChartData. It then plots
 * the data with populateChart and zooms the chart fully out. populateChart also overwrites maxY
 * and minY, which set the visible Y range through a hidden two-point data set. Any exception
 * thrown while the setter builds the chart is caught and printed, so bad or missing data leaves
 * the chart partly set up rather than crashing.
 */
package com.talrevo.alvaren.views.Challenges

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding.ChartBinding
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.talrevo.alvaren.models.Challenges.Tab1
import com.talrevo.alvaren.models.Challenges.ProgressData
import com.talrevo.alvaren.models.goal.GoalType
import com.google.gson.Gson
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet

/**
 * ID is compared against GoalType ids to decide which progress fields are read and which line
 * captions are used; any other ID still gets axes but no lines.
 */
class ProgressChartView @JvmOverloads constructor(context: Context,var ID:Int, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated once with this view as parent and attached immediately, so binding.chart is usable
     * from construction on.
     */
    val binding: ChartBinding = ChartBinding.inflateWithParent(LayoutInflater.from(context), this, true)

    // Store Y-axis values
    var maxY: Float = 324f
    /**
     * Both bounds are recomputed on every populateChart call; these defaults only matter before
     * the first one.
     */
    var minY: Float = 0f
    /**
     * A null goal or null progress data makes the !! below throw, and the catch skips all drawing
     * for that assignment.
     */
    var tab1data: Tab1? = null
        set(value) {
            field = value
            try {
                var yAxisdata: java.util.ArrayList<String> = ArrayList()
                var xAxisdata: java.util.ArrayList<String> = ArrayList()
                System.out.println("this is called fsdfsd "+ Gson().toJson(tab1data))
                // Weight loss reads weightprogressData; every other goal type reads progressData.
                var progressData = if(ID==GoalType.WEIGHT_LOSS.id) tab1data?.goal?.weightprogressData else  tab1data?.goal?.progressData
                // Only the size of this list is used later, in setYLevel, as the Y label count.
                progressData!!.YaxisData.forEach { (yAxisdata).add(it.toInt().toString()) }
                // Labels are index-aligned with the points, since populateChart puts entry i at x
                // = i.
                progressData.Data.forEach { (xAxisdata).add(it.Day) }
                setChartData(xAxisdata, yAxisdata)
                // Captions are paired with populateChart's order: the first caption names the
                // first field's line, the second names the second.
                if(ID==GoalType.BLOOD_PRESSURE.id) { populateChart(progressData!!, "#0099DE","#1ABC9C","Diastolic", "Systolic", ID)
                }else if(ID==GoalType.BLOOD_SUGAR.id){ populateChart(progressData!!, "#0099DE", "#1ABC9C","After Meal", "Before Meal", ID)
                }else if(ID==GoalType.WEIGHT_LOSS.id){   populateChart(progressData!!, "#0099DE","#1ABC9C","Target Weight", "Your Weight", ID)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Resets any view scaling before the chart's own zoom is cleared below.
            binding.chart.setScaleX(1.0f)
            binding.chart.setScaleY(1.0f)
            // Loops until isFullyZoomedOut() reports true, calling zoomOut() each pass; if it never
            // turns true this never returns.
            while (!binding.chart.isFullyZoomedOut()) binding.chart.zoomOut()
        }
    /**
     * Styles the bottom axis and maps each x position back to its day label, one label per whole
     * step.
     */
    private fun setXLevel(xAxisdata: ArrayList<String>) {
        val xAxis = binding.chart.xAxis
        xAxis.setGranularity(1f)
        xAxis.setDrawGridLines(false)
        xAxis.setGranularityEnabled(true)
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
        xAxis.setLabelRotationAngle(0f)
        xAxis.setTextSize(8f)
        xAxis.enableGridDashedLine(10f, 20f, 0f)
        // Asks for one label per day without forcing exact placement.
        xAxis.setLabelCount(xAxisdata.size, false)
        // Adds one unit of padding on each side so the first and last points sit off the axis
        // edges; this is why negative positions can reach the formatter.
        xAxis.setSpaceMin(1f)
        xAxis.setSpaceMax(1f)

        xAxis.setValueFormatter(object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                var fValue = ""
                // The left padding yields positions such as -1, which get no label.
                if (value < 0) {
                    return fValue
                }
                try {
                    // toInt truncates, so 2.0 and 2.6 both show xAxisdata[2].
                    xAxisdata.get(value.toInt()).also { fValue = it }
                } catch (e: Exception) {
                    // A position past the last day turns off granularity for this axis and gives a
                    // blank label.
                    xAxis.setGranularityEnabled(false)
                    e.printStackTrace()
                }
                return fValue
            }
        })
    }


    /**
     * Styles the left axis and hides the right one; only the count of yAxisdata matters, forcing
     * that many evenly spaced labels between the axis min and max.
     */
    private fun setYLevel(yAxisdata: ArrayList<String>) {
        val leftAxis: YAxis =  binding.chart.getAxisLeft()
        binding.chart.axisRight.setEnabled(false)
        leftAxis.setGranularity(1f)
        leftAxis.setSpaceBottom(0f)
        leftAxis.setSpaceTop(1f)
        leftAxis.setTextSize(8f)
        leftAxis.enableGridDashedLine(10f, 10f, 0f)
        // With auto-scaling, the Y range follows the visible entries, including the hidden
        // adjuster points.
        binding.chart.setAutoScaleMinMaxEnabled(true)
        leftAxis.setDrawGridLines(false)
        leftAxis.setLabelCount(yAxisdata.size,true)
    }

    // Function to set the description and axis levels
    fun setChartData(xAxisData: ArrayList<String>, yAxisData: ArrayList<String>) {
        // With no days, neither axis is configured and the chart keeps its earlier axis settings.
        if (xAxisData!!.size > 0) {
            System.out.println("this is called qqqq"+ Gson().toJson(xAxisData))
            System.out.println("this is called qqqq"+ Gson().toJson(yAxisData))
            binding.chart.description.setEnabled(true)
            binding.chart.description.setText("Date")
            setXLevel(xAxisData)
            setYLevel(yAxisData)
        }
    }

    // Function to populate the chart with data
    fun populateChart(progressdata: ProgressData, color: String,color1:String, catgory: String,
                       catgory1: String, type: Int) {
        val light: MutableList<Entry> = ArrayList()
        val light2: MutableList<Entry> = ArrayList()
        val light_adjuster: MutableList<Entry> = ArrayList()

        val values = mutableListOf<Float>()

        if (type == GoalType.BLOOD_SUGAR.id) { // blood sugar
            progressdata.Data.forEachIndexed { index, data ->
                val newentry = Entry(index.toFloat(), data.AfterMeal.ProgressValue.toFloat())
                val newentry2 = Entry(index.toFloat(), data.BeforeMeal.ProgressValue.toFloat())
                light.add(newentry)
                light2.add(newentry2)
                values.add(data.AfterMeal.ProgressValue.toFloat())
                values.add(data.BeforeMeal.ProgressValue.toFloat())
            }
        } else if (type == GoalType.BLOOD_PRESSURE.id) { // blood pressure uses diastolic and systolic
            progressdata.Data.forEachIndexed { index, data ->
                val newentry = Entry(index.toFloat(), data.Diastolic.ProgressValue.toFloat())
                val newentry2 = Entry(index.toFloat(), data.Systolic.ProgressValue.toFloat())
                light.add(newentry)
                light2.add(newentry2)
                values.add(data.Diastolic.ProgressValue.toFloat())
                values.add(data.Systolic.ProgressValue.toFloat())
            }
        } else if(type==GoalType.WEIGHT_LOSS.id){
            progressdata.Data.forEachIndexed { index, data ->
                val newentry = Entry(index.toFloat(), data.UserProgress.Target.toFloat())
                val newentry2 = Entry(index.toFloat(), data.UserProgress.ProgressValue.toFloat())
                light.add(newentry)
                light2.add(newentry2)
                values.add(data.UserProgress.Target.toFloat())
                values.add(data.UserProgress.ProgressValue.toFloat())
            }
        }

        // Example: values 70 and 82 give maxY 87 and minY 65; a minimum of 3 gives minY 0; no
        // values give minY 0 and maxY 5.
        maxY = values.maxOrNull() ?: 0f
        minY = values.minOrNull() ?: 0f

        maxY = maxY + 5f
        minY = if (minY > 5f) minY - 5f else 0f
        System.out.println("this is called "+ minY+ " "+maxY)

        // These two points span minY to maxY so the auto-scaled axis keeps at least 5 units of
        // margin around the data.
        val newentry = Entry(0f,  minY)
        val newentry2 = Entry(1f, maxY)
        light_adjuster.add(newentry)
        light_adjuster.add(newentry2)

        val lightDataSet = LineDataSet(light, catgory)
        lightDataSet.setDrawValues(true)
        lightDataSet.setCircleHoleRadius(1.0f)
        lightDataSet.setCircleColor(Color.parseColor(color))
        lightDataSet.setCircleHoleColor(Color.parseColor(color))
        lightDataSet.setLineWidth(3f)
        lightDataSet.setMode(LineDataSet.Mode.LINEAR)
        lightDataSet.setCircleRadius(1.0f)
        lightDataSet.setDrawHorizontalHighlightIndicator(true)
        lightDataSet.setHighLightColor(Color.RED)
        lightDataSet.setValueTextSize(8f)
        lightDataSet.setColor(Color.parseColor(color))

        val lightDataSet2 = LineDataSet(light2, catgory1)
        lightDataSet2.setDrawValues(true)
        lightDataSet2.setCircleHoleRadius(1.0f)
        lightDataSet2.setCircleColor(Color.parseColor(color1))
        lightDataSet2.setCircleHoleColor(Color.parseColor(color1))
        lightDataSet2.setLineWidth(3f) // line thickness
        lightDataSet2.setCircleRadius(1.0f) //circle radius
        lightDataSet2.setDrawHorizontalHighlightIndicator(true)
        lightDataSet2.setHighLightColor(Color.RED) //lighting circle color
        lightDataSet2.setValueTextSize(8f)
        lightDataSet2.setMode(LineDataSet.Mode.LINEAR) // SHAPE OF THE LINE
        lightDataSet2.setColor(Color.parseColor(color1)) // Line color


        val lightDataSet_adjuster = LineDataSet(light_adjuster, "")
        lightDataSet_adjuster.setDrawValues(true)
        lightDataSet_adjuster.setCircleHoleRadius(1.0f)
        // Colour 0 is fully transparent, so this set's line and circles do not show.
        lightDataSet_adjuster.setCircleColor(0)
        lightDataSet_adjuster.setCircleHoleColor(0)
        lightDataSet_adjuster.setLineWidth(1f) // line thickness
        lightDataSet_adjuster.setCircleRadius(0f) //circle radius
        lightDataSet_adjuster.setDrawHorizontalHighlightIndicator(true)
        lightDataSet_adjuster.setHighLightColor(0) //lighting circle color
        lightDataSet_adjuster.setValueTextSize(1f)
        lightDataSet_adjuster.setColor(0) // Line color


        val dataSets = ArrayList<ILineDataSet>()
        // The adjuster is added first, so it is drawn beneath the real lines.
        dataSets.add(lightDataSet_adjuster)
        if(light.size>0) dataSets.add(lightDataSet)
        if(light2.size>0)  dataSets.add(lightDataSet2)

        // Check if all data sets are empty
        if (light.isEmpty() && light2.isEmpty() ) {
            binding.chart.setNoDataText("No Chart Data availble, Please Log Data.") // Set custom message
            binding.chart.setNoDataTextColor(Color.parseColor("#FE5751")) // Set text color
        } else {
            binding.chart.data = LineData(dataSets)
            val legend = binding.chart.legend
            legend.setDrawInside(false)
            legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM)
            legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT)
            // Lines animate in along X over 1000 ms; touch is off, so the chart cannot be zoomed
            // or dragged.
            binding.chart.animateX(1000)
            binding.chart.setPinchZoom(false)
            binding.chart.setTouchEnabled(false)
            binding.chart.setExtraOffsets(5f, 5f, 5f, 15f)
        }
    }
}
