/*
 * Plots a user's weight series against a flat target-weight line from a ProgressData, inside a
 * FrameLayout that hosts the chart. Assigning progressData drives the whole flow: it collects day
 * labels and Y values, configures the axes through plotData, builds the line data sets in
 * drawChart, and then zooms the chart fully out. drawChart also recomputes maxY and minY from the
 * weight values. It adds an invisible two-point set so the Y range covers those bounds. Exceptions
 * in the setter are printed rather than thrown, so bad data leaves the chart partly configured
 * instead of crashing.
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
import com.talrevo.alvaren.models.achievementsModel.ProgressData
import com.google.gson.Gson
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter

/**
 * ID is passed unchanged as the id argument of drawChart each time progressData is set.
 */
class WeightChartView2 @JvmOverloads constructor(
    context: Context,
    var ID: Int,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * attachToParent is true, so the inflated chart layout becomes a child of this view.
     */
    val binding: ChartBinding = ChartBinding.inflateWithParent(
        LayoutInflater.from(context),
        this,
        true
    )

    var progressData: ProgressData? = null
        set(value) {
            field = value
            try {
                val xAxisData = ArrayList<String>()
                val yAxisData = ArrayList<String>()

                // When the new value is null, both label lists stay empty, plotData does nothing,
                // and field!! below throws into the catch.
                field?.let {
                    // YaxisData!! and data!! throw when either list is null, so drawChart is
                    // skipped for that assignment.
                    for (axis in it.YaxisData!!.iterator()) {
                        yAxisData.add(axis.toString())
                    }
                    for (axis in it.data!!.iterator()) {
                        // A null entry or day produces the label "null", which keeps the labels
                        // aligned with the data indices used in drawChart.
                        xAxisData.add(axis?.day.toString())
                    }
                }

                // Axes are configured before the data is assigned, so the label formatter already
                // holds these day labels when the chart first draws.
                plotData(xAxisData, yAxisData)

                drawChart(
                    field!!,
                    "#0099DE",
                    "#1ABC9C",
                    "Target Weight",
                    "Your Weight",
                    ID
                )
            } catch (e: Exception) {
                // Any failure stops drawing, but the zoom reset below still runs.
                e.printStackTrace()
            }


            // Scales are reset before zooming out so the loop starts from the view's normal size.
            binding.chart.scaleX = 1f
            binding.chart.scaleY = 1f
            // Zoom out step by step until the chart is fully zoomed out
            while (!binding.chart.isFullyZoomedOut())
                binding.chart.zoomOut()
        }
    /**
     * Overwritten by drawChart from the weight values, and kept in the fields after each draw.
     */
    var maxY = 324.0f
    var minY = 0.0f


    fun plotData(xAxisData: ArrayList<String>, yAxisData: ArrayList<String>) {
        // With no day labels, the description and axis settings from any earlier call are left as
        // they were.
        if (xAxisData.size > 0) {
            println("this is called qqqq" + Gson().toJson(xAxisData))
            println("this is called qqqq" + Gson().toJson(yAxisData))
            binding.chart.description.setEnabled(true)
            binding.chart.description.setText("Date")

            setXLevel(xAxisData)
            setYLevel(yAxisData)
        }
    }

    private fun setXLevel(xAxisData: ArrayList<String>) {
        val xAxis = binding.chart.xAxis
        xAxis.setGranularity(1.0f)
        xAxis.setDrawGridLines(false)
        xAxis.setGranularityEnabled(true)
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
        xAxis.setLabelRotationAngle(0f)
        xAxis.setTextSize(8.0f)
        xAxis.enableGridDashedLine(10f, 20f, 0f)
        // Asks for one label per day without forcing it, so the chart may show fewer labels when
        // space is tight.
        xAxis.setLabelCount(xAxisData.size, false)
        // One unit of padding on each side keeps the first and last points off the chart edges.
        xAxis.setSpaceMin(1.0f)
        xAxis.setSpaceMax(1.0f)
        xAxis.setValueFormatter(XLabelFormatter(xAxisData, xAxis))

    }

    class XLabelFormatter(
        private val list: ArrayList<String>,
        private val xAxis: XAxis,
    ) : ValueFormatter() {
        /**
         * value is an entry's x index, so 2.0 maps to list[2]. The padding can reach -1, which
         * gives an empty label. An index equal to list.size throws, switches off granularity and
         * also yields an empty label.
         */
        override fun getFormattedValue(value: Float): String = try {
            if (value < 0) "" else list[value.toInt()]
        } catch (e: Exception) {
            xAxis.setGranularityEnabled(false)
            e.printStackTrace()
            ""
        }

    }

    private fun setYLevel(yAxisData: ArrayList<String>) {
        val controlHost: YAxis = binding.chart.axisLeft
        binding.chart.axisRight.setEnabled(false)

        controlHost.setGranularity(1.0f)
        controlHost.setSpaceBottom(0f)
        controlHost.setSpaceTop(1f)
        controlHost.setTextSize(8.0f)
        controlHost.enableGridDashedLine(
            10f,
            10f,
            0f
        )
        // The Y range follows the visible data, including the invisible bounds set, whose
        // endpoints are minY and maxY.
        binding.chart.setAutoScaleMinMaxEnabled(true)
        controlHost.setDrawGridLines(false)
        // The label count is forced to the number of YaxisData values, so those labels are spaced
        // evenly between the axis minimum and maximum.
        controlHost.setLabelCount(
            yAxisData.size,
            true
        )
    }


    fun drawChart(
        progressdata: ProgressData,
        color: String,
        color1: String,
        catgory: String,
        catgory1: String,
        id: Int,
    ) {


        // chartPoints holds the target line, chartPoints1 holds the weights, chartPoints2 holds
        // the two range points, and chartPoints3 holds the raw weights used for the bounds.
        val chartPoints = ArrayList<Entry>()
        val chartPoints1 = ArrayList<Entry>()
        val chartPoints2 = ArrayList<Entry>()
        val chartPoints3: MutableList<Float> = java.util.ArrayList()

        // X is the list index rather than the day, which matches the indices used by
        // XLabelFormatter.
        for ((index, value) in (progressdata.data!!).withIndex()) {
            val point = Entry(
                index.toFloat(),
                progressdata.targetWeight!!.toFloat()
            )
            val point1 = Entry(
                index.toFloat(),
                value?.userProgress?.progressvalue!!.toFloat()
            )
            chartPoints.add(point)
            chartPoints1.add(point1)
            chartPoints3.add(value?.userProgress?.progressvalue!!.toFloat())

        }
        // With empty data, both bounds fall back to 0.
        maxY = chartPoints3.maxOrNull() ?: 0f
        minY = chartPoints3.minOrNull() ?: 0f

        // For example, weights 62 and 70 give maxY 75 and minY 57. A lowest weight of 4 instead
        // sets minY to 0.
        maxY += 5f
        val before = maxY
        if (minY > 5) {
            minY -= 5f
        } else {
            minY = 0f
        }


        println("this is called $minY $before")


        // Only two points at x 0 and 1 are needed to push the autoscaled Y axis out to minY and
        // maxY.
        chartPoints2.add(Entry(0f, minY))
        chartPoints2.add(Entry(1f, maxY))


        val dataSet1: LineDataSet = LineDataSet(chartPoints, catgory)
        dataSet1.setDrawValues(true)
        dataSet1.setCircleHoleRadius(1.0f)
        dataSet1.setCircleColor(Color.parseColor(color))
        dataSet1.setCircleHoleColor(Color.parseColor(color))
        dataSet1.setLineWidth(3.0f)
        dataSet1.setMode(LineDataSet.Mode.LINEAR)
        dataSet1.setCircleRadius(1f)
        dataSet1.setDrawHorizontalHighlightIndicator(true)
        dataSet1.setHighLightColor(Color.RED)
        dataSet1.setValueTextSize(8f)
        dataSet1.setColor(Color.parseColor(color))

        val dataSet2 = LineDataSet(chartPoints1, catgory1)
        dataSet2.setDrawValues(true)
        dataSet2.setCircleHoleRadius(1.0f)
        dataSet2.setCircleColor(Color.parseColor(color1))
        dataSet2.setCircleHoleColor(Color.parseColor(color1))
        dataSet2.setLineWidth(3.0f)
        dataSet2.setCircleRadius(1f)
        dataSet2.setDrawHorizontalHighlightIndicator(true)
        dataSet2.setHighLightColor(Color.RED)
        dataSet2.setValueTextSize(8f)
        dataSet2.setMode(LineDataSet.Mode.LINEAR)
        dataSet2.setColor(Color.parseColor(color1))

        // Invisible data set spanning minY..maxY so the axis covers the whole range
        val dataSet3 = LineDataSet(chartPoints2, "")
        dataSet3.setDrawValues(true)
        dataSet3.setCircleHoleRadius(1.0f)
        dataSet3.setCircleColor(Color.TRANSPARENT)
        dataSet3.setCircleHoleColor(Color.TRANSPARENT)
        dataSet3.setLineWidth(1.0f)
        dataSet3.setCircleRadius(0f)
        dataSet3.setDrawHorizontalHighlightIndicator(true)
        dataSet3.setHighLightColor(Color.TRANSPARENT)
        dataSet3.setValueTextSize(1f)
        dataSet3.setColor(Color.TRANSPARENT)

        val allDataSet = ArrayList<ILineDataSet>()
        // Added first, so the transparent set is drawn beneath the visible lines.
        allDataSet.add(dataSet3)
        if (chartPoints.size > 0) allDataSet.add(dataSet1)
        if (chartPoints1.size > 0) allDataSet.add(dataSet2)


        // Both point lists have one entry per data item, so this is true only when data is empty.
        // The chart's existing data is then not replaced.
        if (chartPoints.isEmpty() && chartPoints1.isEmpty()) {
            binding.chart.setNoDataText("No Chart Data availble, Please Log Data.")
            binding.chart.setNoDataTextColor(Color.parseColor("#FE5751"))
            return
        }

        val lineData = LineData(allDataSet)


        binding.chart.data = lineData
        val legend = binding.chart.legend
        legend.setDrawInside(false)
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM)
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT)

        // Animates the lines in along X over 1000 ms.
        binding.chart.animateX(1000)
        binding.chart.setExtraOffsets(5f, 5f, 5f, 15f)

        binding.chart.setPinchZoom(false)
        // Touch is off, so users cannot zoom, drag or highlight points.
        binding.chart.setTouchEnabled(false)

    }

}
