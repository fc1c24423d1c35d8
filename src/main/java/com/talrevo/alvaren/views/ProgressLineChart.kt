/*
 * Draws up to two progress lines over a row of text labels on the x axis. setLevelData sets up the
 * axes and visible range from the label list, and showProgress fills the two series from one
 * goal's progress data, so labels and points line up by index. LabelAxisFormatter turns each x
 * position back into the label stored at that index.
 */
package com.talrevo.alvaren.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.talrevo.alvaren.models.Challenges.ProgressData
import com.talrevo.alvaren.models.goal.GoalType
import com.google.gson.Gson
import java.util.ArrayList

class ProgressLineChart : LineChart {

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    private fun setXLevel(list: ArrayList<String>) {

        val xAxis: XAxis = xAxis
        xAxis.setDrawAxisLine(false)
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        // Granularity 1 keeps x labels on whole positions, so each label matches one data point.
        xAxis.granularity = 1f
        // Asks for about six x labels without forcing exactly six, so the chart may space them
        // differently.
        xAxis.setLabelCount(6, false)
        xAxis.valueFormatter = LabelAxisFormatter(list, xAxis)

    }


    private fun setYLevel(list: ArrayList<String>) {

        val leftAxis = axisLeft
        val rightAxis = axisRight
        // Only the left axis is shown, fixed to the range 0 to 500 with no extra space above or
        // below.
        rightAxis.isEnabled = false
        leftAxis.setSpaceBottom(0f)
        leftAxis.setSpaceTop(0f)
        leftAxis.mAxisMaximum = 500f
        leftAxis.calculate(0f, 500f)
        isAutoScaleMinMaxEnabled = true
        leftAxis.mAxisRange = 500f
        leftAxis.setDrawAxisLine(false)
        // Forcing six left-axis labels spreads them evenly across the range.
        leftAxis.setLabelCount(6, true)

    }


    fun setLevelData(xAxisData: ArrayList<String>, yAxisData: ArrayList<String>) {
        // With no labels, nothing is configured and the chart keeps its earlier axis settings.
        if (xAxisData.size > 0) {
            println("this is called qqqq" + Gson().toJson(xAxisData))
            println("this is called qqqq" + Gson().toJson(yAxisData))
            val axisDependency = YAxis.AxisDependency.LEFT
            setVisibleYRangeMaximum(500f, axisDependency)
            // The visible y range is limited to 500 before fitScreen resets the zoom, and the
            // minimum range of 2 is applied afterwards.
            fitScreen()
            setVisibleYRangeMinimum(2f, axisDependency)
            description.isEnabled = true
            description.text = "Date"
            setXLevel(xAxisData)
            setYLevel(yAxisData)
        }
    }

    fun showProgress(progressdata: ProgressData, color: String, color1: String, catgory: String, catgory1: String, from: Int) {
        val values1: ArrayList<Entry> = ArrayList()
        val values2: ArrayList<Entry> = ArrayList()
        // Point i of each line uses item i of progressdata.Data as its x position. Blood sugar
        // puts after-meal values in the first series and before-meal values in the second; blood
        // pressure puts diastolic in the first and systolic in the second. Any other goal type
        // leaves both series empty.
        if (from == GoalType.BLOOD_SUGAR.id) {
            progressdata.Data.forEachIndexed { index, data ->
                values1.add(Entry(index.toFloat(), data.AfterMeal.DisplayValue.toFloat()))
                values2.add(Entry(index.toFloat(), data.BeforeMeal.DisplayValue.toFloat()))
            }
        } else if (from == GoalType.BLOOD_PRESSURE.id) {
            progressdata.Data.forEachIndexed { index, data ->
                values1.add(Entry(index.toFloat(), data.Diastolic.DisplayValue.toFloat()))
                values2.add(Entry(index.toFloat(), data.Systolic.DisplayValue.toFloat()))
            }
        }

        val set1 = LineDataSet(values1, catgory)
        set1.apply {
            setDrawValues(true)
            lineWidth = 1f
            // Color.parseColor throws IllegalArgumentException if color or color1 is not a valid
            // colour string.
            setColor(Color.parseColor(color))
            setCircleColor(Color.parseColor(color))
            circleRadius = 3f
            circleHoleRadius = 1f
            setDrawCircleHole(true)
            setHighLightColor(-65536)
            valueTextSize = 6f
            fillColor = Color.parseColor(color)
        }
        val set2 = LineDataSet(values2, catgory1)
        set2.apply {
            setDrawValues(true)
            lineWidth = 1f
            setColor(Color.parseColor(color1))
            setCircleColor(Color.parseColor(color1))
            circleRadius = 3f
            circleHoleRadius = 1f
            setDrawCircleHole(true)
            setHighLightColor(-65536)
            valueTextSize = 6f
            fillColor = Color.parseColor(color1)
        }
        val dataSets: ArrayList<ILineDataSet> = ArrayList()

        // Empty series are left out, so an unmatched goal type produces chart data with no data
        // sets.
        if (values1.size > 0) dataSets.add(set1)
        if (values2.size > 0) dataSets.add(set2)
        val data = LineData(dataSets)
        setData(data)
        // The y values animate in over 1000 ms before the chart is redrawn.
        animateY(1000)
        notifyDataSetChanged()
        invalidate()

    }

    class LabelAxisFormatter(private val list: ArrayList<String>, private val axis: XAxis) :
        ValueFormatter() {
        override fun getFormattedValue(value: Float): String? {
            try {
                if (value < 0) {
                    return ""
                } else {

                    // The float is cut to its whole part: 2.7 reads list[2]. A value past the end,
                    // such as 6 with six labels, throws; this is caught below, granularity is
                    // turned off and the label is left blank.
                    return list[value.toInt()]
                }
            } catch (e: Exception) {
                axis.isGranularityEnabled = false

                e.printStackTrace()
            }
            return ""
        }
    }


}
