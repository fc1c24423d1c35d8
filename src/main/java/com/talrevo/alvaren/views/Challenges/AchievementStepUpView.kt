/*
 * Shows a horizontal bar chart of step-up achievement days with an optional title. Assigning
 * dataAchievementslist schedules adapter creation for after layout, copies the items, and then
 * sets the title from yaxis or hides the title row. yaxis must therefore be set first.
 */
package com.talrevo.alvaren.views.Challenges

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.BarChartBinding
import com.talrevo.alvaren.models.achievementsModel.DataAchievements
import com.talrevo.alvaren.recyclerAdapters.dashboard.AchievementStepUpAdapter
import com.talrevo.alvaren.utils.setTextOrInvisibleWithDefaults

class AchievementStepUpView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val binding: BarChartBinding = BarChartBinding.inflate(LayoutInflater.from(context), this, true)

    var dataAchievementslist: List<DataAchievements>? = null
        set(value) {
            field = value
            // This runs before the copy loop, but the adapter is built only when the posted
            // runnable runs, using whatever list is current then.
            setUpRecyclerData()
            for (i in 0 until (dataAchievementslist?.size ?: 0)) {
                dataAchievements = value?.get(i)?.let {
                    DataAchievements(
                        date = it.date,
                        day = it.day,
                        ispresentday = it.ispresentday,
                        it.userProgress,
                        it.teamProgress,
                        it.status
                    )
                }
            }
            if (yaxis != null) {
                binding.stackedBarsTitle.setTextOrInvisibleWithDefaults(yaxis)
            } else {
                binding.textArrowLayout.visibility = View.GONE
            }
        }

    /**
     * Holds a copy of only the last list element after each assignment, or null for an empty or
     * null list.
     */
    var dataAchievements: DataAchievements? = null
    var yaxis: String? = null
    /**
     * Assigned only in the posted runnable, so it stays uninitialized until the chart has been
     * laid out.
     */
    lateinit var achievementStepUpAdapter: AchievementStepUpAdapter

    private fun setUpRecyclerData() {
        binding.barChart.post {
            // Each bar gets a seventh of the measured chart width; for example, 560 px gives 80 px
            // per item.
            achievementStepUpAdapter = AchievementStepUpAdapter(dataAchievementslist, context, binding.barChart.width / 7)
            val mLayoutManager = LinearLayoutManager(context)
            binding.barChart.layoutManager = mLayoutManager
            mLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
            binding.barChart.itemAnimator = DefaultItemAnimator()
            binding.barChart.adapter = achievementStepUpAdapter
        }
    }

}
