/*
 * Lists progress groups, each with a title and a horizontal strip of achievement icons.
 * onBindViewHolder copies the group's entries into achievementsCumulativeModel. It then posts to
 * the strip so the strip's measured width is known before an AchievementsAdapter is built that
 * gives each item a seventh of that width. The nested adapter is stored in
 * totalWellBeingAdapterItems, which all rows share, so it refers to whichever row was populated
 * last.
 */
package com.talrevo.alvaren.recyclerAdapters.TotalWellBeing

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.WellbeingAchievementsBinding
import com.talrevo.alvaren.models.achievementsModel.DataAchievements
import com.talrevo.alvaren.models.achievementsModel.ProgressData
import com.talrevo.alvaren.utils.setTextOrInvisibleWithDefaults

class TotalWellBeingAdapter(
    private val progressData: List<ProgressData>?,
    val context: Context
) : RecyclerView.Adapter<TotalWellBeingAdapter.ProgressViewHolder>() {

    lateinit var totalWellBeingAdapterItems: AchievementsAdapter
    /**
     * This stays unassigned until a group with at least one entry is bound, so reading it before
     * then throws.
     */
    lateinit var achievementsCumulativeModel: DataAchievements

    inner class ProgressViewHolder(val binding: WellbeingAchievementsBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = progressData?.size ?: 0

    override fun onBindViewHolder(holder: ProgressViewHolder, position: Int) {
        val item = progressData?.get(position)
        val achievements = item?.data
        // Each entry is copied in turn; the last copy stays as the cumulative model
        for (i in 0 until (achievements?.size ?: 0)) {
            // The !! makes a null entry in data throw here.
            achievementsCumulativeModel = achievements?.get(i)?.let {
                DataAchievements(
                    it.date,
                    it.day,
                    it.ispresentday,
                    it.userProgress,
                    it.teamProgress,
                    it.status
                )
            }!!
        }
        bindAchievements(holder, achievements)
        holder.binding.achievementsTitle.apply {
            setTextOrInvisibleWithDefaults(item?.label1)
        }
    }

    private fun bindAchievements(
        holder: ProgressViewHolder,
        achievements: ArrayList<DataAchievements>?
    ) {
        // The call is deferred with post because the list's width is 0 until it has been laid out;
        // inside the lambda, this still refers to the outer adapter.
        holder.binding.achievementsList.post {
            populateAchievementsList(holder, this, achievements)
        }
    }

    private fun populateAchievementsList(
        holder: ProgressViewHolder,
        adapter: TotalWellBeingAdapter,
        achievements: ArrayList<DataAchievements>?
    ) {
        val width = holder.binding.achievementsList.width
        // Seven items fill the row: a 700 px list gives each icon 100 px, and integer division
        // drops the remainder, so a 703 px list also gives 100 px.
        adapter.totalWellBeingAdapterItems = AchievementsAdapter(achievements, width / 7)
        val layoutManager = LinearLayoutManager(adapter.context)
        holder.binding.achievementsList.layoutManager = layoutManager
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        holder.binding.achievementsList.itemAnimator = DefaultItemAnimator()
        holder.binding.achievementsList.adapter = adapter.totalWellBeingAdapterItems
        // A new nested adapter, layout manager and animator are created on every bind of the row.
        adapter.totalWellBeingAdapterItems.notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProgressViewHolder {
        val binding =
            WellbeingAchievementsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ProgressViewHolder(binding)
    }
}
