/*
 * Shows a horizontal row of cumulative achievement bars with an optional title. Assigning
 * dataAchievementslist drives everything. Its setter copies the items, schedules adapter creation
 * for after the list has been laid out, and then shows progressData as the title or hides the
 * title row. progressData must therefore be set before the list.
 */
package com.talrevo.alvaren.views.Challenges

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.StackedBarsBinding
import com.talrevo.alvaren.models.achievementsModel.DataAchievements
import com.talrevo.alvaren.recyclerAdapters.dashboard.AchievementsCumulativeChallengeAdapter
import com.talrevo.alvaren.utils.setTextOrInvisibleWithDefaults

class AchievementCumulativeChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyle: Int = 0
) :
    FrameLayout(context, attrs, defStyle) {

    val binding: StackedBarsBinding =
        StackedBarsBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * After the setter's loop this holds a copy of only the last list element, or null when the
     * list is empty or null.
     */
    var achievementsCumulativeModel: DataAchievements? = null
    /**
     * Assigned only inside the posted runnable in setUpStackedBarData, so reading it before that
     * runnable runs throws.
     */
    lateinit var achievementsCumulativeChallengeAdapter: AchievementsCumulativeChallengeAdapter
    var showView = false

    var dataAchievementslist: List<DataAchievements>? = null
        set(value) {
            field = value
            for (i in 0 until (dataAchievementslist?.size ?: 0)) {
                achievementsCumulativeModel = value?.get(i)?.let {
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
            setUpStackedBarData()
            if (progressData != null) {
                binding.stackedBarsTitle.setTextOrInvisibleWithDefaults(progressData)
            } else {
                binding.textArrowLayout.visibility = View.GONE
            }
        }

    var progressData: String? = null

    /**
     * Scales by screen density; for example, 8 dp at density 2.0 gives 16 px.
     */
    fun dpToPx(context: Context, dp: Float): Float {
        val density = context.resources.displayMetrics.density
        return dp * density
    }

    fun setUpStackedBarData() {
        // Posting defers setup until the RecyclerView has a measured width. Each bar gets one
        // seventh of that width, so a 700 px list gives 100 px per item.
        binding.stackedBarsList.post {
            achievementsCumulativeChallengeAdapter =
                AchievementsCumulativeChallengeAdapter(dataAchievementslist, context, binding.stackedBarsList.width / 7)
            val mLayoutManager = LinearLayoutManager(context)
            binding.stackedBarsList.layoutManager = mLayoutManager
            mLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
            binding.stackedBarsList.itemAnimator = DefaultItemAnimator()
            binding.stackedBarsList.adapter = achievementsCumulativeChallengeAdapter
        }
    }

}
