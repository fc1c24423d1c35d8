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
import datasets.LineDataSetInterface

/**
 * Chart view for one goal type; ID picks the progress source and which pair of series is plotted,
 * compared against GoalType ids.
 */
class ProgressChartView @JvmOverloads constructor(context: Context,var ID:Int, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    val binding: ChartBinding = ChartBinding.inflateWithParent(LayoutInflater.from(context), this, true)

    // Store Y-axis values
    var maxY: Float = 324f
    var minY: Float = 0f
    /**
     * Assigning this rebuilds axes and series. Any failure, including a null goal or progress data
     * hitting the !!, is caught and printed, so the chart is left as it was.
     */
    var tab1data: Tab1? = null
        set(value) {
            field = value
            try {
                var yAxisdata: java.util.ArrayList<String> = ArrayList()
                var xAxisdata: java.util.ArrayList<String> = ArrayList()
                System.out.println("this is called fsdfsd "+ Gson().toJson(tab1data))
                // Weight-loss goals read weightprogressData; every other type reads progressData.
                var progressData = if(ID==GoalType.WEIGHT_LOSS.id) tab1data?.goal?.weightprogressData else  tab1data?.goal?.progressData
                // Y labels are truncated to whole numbers, so 72.8 shows as "72".
                progressData!!.yaxisData.forEach { (yAxisdata).add(it.toInt().toString()) }
                progressData.data.forEach { (xAxisdata).add(it.day) }
                setChartData(xAxisdata, yAxisdata)
                // Only blood pressure, blood sugar and weight loss get series; other ids get axes
                // only.
                if(ID==GoalType.BLOOD_PRESSURE.id) { populateChart(progressData!!, "#0099DE","#1ABC9C","Diastolic", "Systolic", ID)
                }else if(ID==GoalType.BLOOD_SUGAR.id){ populateChart(progressData!!, "#0099DE", "#1ABC9C","After Meal", "Before Meal", ID)
                }else if(ID==GoalType.WEIGHT_LOSS.id){   populateChart(progressData!!, "#0099DE","#1ABC9C","Target Weight", "Your Weight", ID)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Scale is reset to 1 after every assignment, even when the try block failed.
            binding.chart.setScaleX(1.0f)
            binding.chart.setScaleY(1.0f)
            // Loops until w0() reports true, calling U0() each pass; if w0() never turns true this
            // never returns.
            while (!binding.chart.w0()) binding.chart.U0()
        }
    private fun setXLevel(xAxisdata: ArrayList<String>) {
        val xAxis = binding.chart.xAxis
        xAxis.l0(1f)
        xAxis.f0(false)
        xAxis.m0(true)
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
        xAxis.z0(0f)
        xAxis.i(8f)
        xAxis.r(10f, 20f, 0f)
        // One label per day; false lets the library place them rather than forcing exactly this
        // count.
        xAxis.setLabelCount(xAxisdata.size, false)
        xAxis.t0(1f)
        xAxis.s0(1f)

        xAxis.setValueFormatter(object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                var fValue = ""
                // Negative axis positions get a blank label.
                if (value < 0) {
                    return fValue
                }
                try {
                    // Axis position maps directly to the day index, so 2.7 labels as day 2.
                    xAxisdata.get(value.toInt()).also { fValue = it }
                } catch (e: Exception) {
                    // A position past the last day turns off m0 for this axis and gives a blank
                    // label.
                    xAxis.m0(false)
                    e.printStackTrace()
                }
                return fValue
            }
        })
    }


    private fun setYLevel(yAxisdata: ArrayList<String>) {
        val leftAxis: YAxis =  binding.chart.getAxisLeft()
        binding.chart.axisRight.setEnabled(false)
        leftAxis.l0(1f)
        leftAxis.S0(0f)
        leftAxis.T0(1f)
        leftAxis.i(8f)
        leftAxis.r(10f, 10f, 0f)
        binding.chart.setAutoScaleMinMaxEnabled(true)
        leftAxis.f0(false)
        // true forces exactly yAxisdata.size labels spread evenly across the axis range.
        leftAxis.setLabelCount(yAxisdata.size,true)
    }

    // Function to set the description and axis levels
    fun setChartData(xAxisData: ArrayList<String>, yAxisData: ArrayList<String>) {
        // With no days the axes keep their previous setup.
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

        // Blood sugar: first series is after-meal, second before-meal, matching the category order
        // passed in.
        if (type == GoalType.BLOOD_SUGAR.id) { // blood sugar
            progressdata.data.forEachIndexed { index, data ->
                val newentry = Entry(index.toFloat(), data.afterMeal.progressValue.toFloat())
                val newentry2 = Entry(index.toFloat(), data.beforeMeal.progressValue.toFloat())
                light.add(newentry)
                light2.add(newentry2)
                // Both readings go into values so the range covers both lines.
                values.add(data.afterMeal.progressValue)
                values.add(data.beforeMeal.progressValue.toFloat())
            }
        } else if (type == GoalType.BLOOD_PRESSURE.id) { // blood pressure uses diastolic and systolic
            progressdata.data.forEachIndexed { index, data ->
                val newentry = Entry(index.toFloat(), data.diastolic.progressValue.toFloat())
                val newentry2 = Entry(index.toFloat(), data.systolic.progressValue.toFloat())
                light.add(newentry)
                light2.add(newentry2)
                values.add(data.diastolic.progressValue.toFloat())
                values.add(data.systolic.progressValue.toFloat())
            }
        } else if(type==GoalType.WEIGHT_LOSS.id){
            progressdata.data.forEachIndexed { index, data ->
                val newentry = Entry(index.toFloat(), data.userProgress.target.toFloat())
                val newentry2 = Entry(index.toFloat(), data.userProgress.progressValue.toFloat())
                light.add(newentry)
                light2.add(newentry2)
                values.add(data.userProgress.target.toFloat())
                values.add(data.userProgress.progressValue.toFloat())
            }
        }

        // Empty data gives 0 for both ends before padding.
        maxY = values.maxOrNull() ?: 0f
        minY = values.minOrNull() ?: 0f

        // Pads the range by 5: readings 80..140 give 75..145; minY never goes below 0, so readings
        // 3..10 give 0..15.
        maxY = maxY + 5f
        minY = if (minY > 5f) minY - 5f else 0f
        System.out.println("this is called "+ minY+ " "+maxY)

        // Two-point invisible series at x 0 and 1 that pins the Y range to the padded minY..maxY.
        val newentry = Entry(0f,  minY)
        val newentry2 = Entry(1f, maxY)
        light_adjuster.add(newentry)
        light_adjuster.add(newentry2)

        val lightDataSet = LineDataSet(light, catgory)
        lightDataSet.b(true)
        lightDataSet.f2(1.0f)
        lightDataSet.x1(Color.parseColor(color))
        lightDataSet.m2(Color.parseColor(color))
        lightDataSet.s2(3f)
        lightDataSet.setMode(LineDataSet.Mode.LINEAR)
        lightDataSet.r2(1.0f)
        lightDataSet.X1(true)
        lightDataSet.S1(Color.RED)
        lightDataSet.G(8f)
        lightDataSet.x0(Color.parseColor(color))

        val lightDataSet2 = LineDataSet(light2, catgory1)
        lightDataSet2.b(true)
        lightDataSet2.f2(1.0f)
        lightDataSet2.x1(Color.parseColor(color1))
        lightDataSet2.m2(Color.parseColor(color1))
        lightDataSet2.s2(3f) // line thickness
        lightDataSet2.r2(1.0f) //circle radius
        lightDataSet2.X1(true)
        lightDataSet2.S1(Color.RED) //lighting circle color
        lightDataSet2.G(8f)
        lightDataSet2.setMode(LineDataSet.Mode.LINEAR) // SHAPE OF THE LINE
        lightDataSet2.x0(Color.parseColor(color1)) // Line color


        // Colors 0 and radius 0 keep the adjuster from showing; its empty label is passed to the
        // legend.
        val lightDataSet_adjuster = LineDataSet(light_adjuster, "")
        lightDataSet_adjuster.b(true)
        lightDataSet_adjuster.f2(1.0f)
        lightDataSet_adjuster.x1(0)
        lightDataSet_adjuster.m2(0)
        lightDataSet_adjuster.s2(1f) // line thickness
        lightDataSet_adjuster.r2(0f) //circle radius
        lightDataSet_adjuster.X1(true)
        lightDataSet_adjuster.S1(0) //lighting circle color
        lightDataSet_adjuster.G(1f)
        lightDataSet_adjuster.x0(0) // Line color


        val dataSets = ArrayList<LineDataSetInterface>()
        // Adjuster is added first so it draws beneath the real lines.
        dataSets.add(lightDataSet_adjuster)
        // Empty series are left out.
        if(light.size>0) dataSets.add(lightDataSet)
        if(light2.size>0)  dataSets.add(lightDataSet2)

        // Check if all data sets are empty
        if (light.isEmpty() && light2.isEmpty() ) {
            binding.chart.setNoDataText("No Chart Data availble, Please Log Data.") // Set custom message
            binding.chart.setNoDataTextColor(Color.parseColor("#FE5751")) // Set text color
        } else {
            binding.chart.data = LineData(dataSets)
            val legend = binding.chart.legend
            legend.O(false)
            legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM)
            legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT)
            binding.chart.h(1000)
            binding.chart.setPinchZoom(false)
            // Touch is off, so the chart cannot be panned or zoomed.
            binding.chart.setTouchEnabled(false)
            binding.chart.U(5f, 5f, 5f, 15f)
        }
    }
}
