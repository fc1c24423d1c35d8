/*
 * Binds a list of progress rows, each showing one or two labels and a nested horizontal list of
 * day cells. onBindViewHolder fills the labels, then postRecyclerSetup queues setupRecycler on the
 * row's nested recycler. setupRecycler sizes the cells from that recycler's measured width and
 * installs a fresh WellDaysAdapter and horizontal LinearLayoutManager. The field
 * achievementsTotalWellDaysAdapter is shared by all rows and overwritten by each setup.
 */
package com.talrevo.alvaren.recyclerAdapters.dashboard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.AchievementsProgressBinding
import com.talrevo.alvaren.models.achievementsModel.DataAchievements
import com.talrevo.alvaren.models.achievementsModel.ProgressData
import com.talrevo.alvaren.utils.setTextOrInvisibleWithDefaults
import kotlin.math.roundToInt

/**
 * Each row shows one ProgressData entry and hosts a nested horizontal WellDaysAdapter over that
 * entry's data list. The constructor's viewType decides whether label2 is shown.
 */
class AchievementsTotalWellBeingSingleAdapter(
    private val progressList: List<ProgressData>?,
    val context: Context,
    val viewType: Int
) :
    RecyclerView.Adapter<AchievementsTotalWellBeingSingleAdapter.ProgressViewHolder>() {
    inner class ProgressViewHolder(val binding: AchievementsProgressBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * lateinit, so reading it before any posted setup has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var achievementsTotalWellDaysAdapter: WellDaysAdapter
    lateinit var achievementsCumulativeModel: DataAchievements

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProgressViewHolder {
        // attachToParent is false because RecyclerView adds the row view itself.
        return ProgressViewHolder(
            AchievementsProgressBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * A null list gives zero rows.
     */
    override fun getItemCount(): Int = progressList?.size?:0

    override fun onBindViewHolder(holder: ProgressViewHolder, position: Int) {
        // position is always below getItemCount, so progressList is non-null here and the ?.
        // chains only follow from the nullable list type.
        val progressData = progressList?.get(position)

        // This is the constructor's viewType, not the one passed to onCreateViewHolder, so every
        // row uses the same mode: 0 hides tv2, any other value shows both labels.
        if (viewType == 0) {
            setTextOrInvisibleWithDefaults(holder.binding.tv1, progressData?.label1)
            holder.binding.tv2.visibility = View.GONE
        } else {
            setTextOrInvisibleWithDefaults(holder.binding.tv1, progressData?.label1)
            setTextOrInvisibleWithDefaults(holder.binding.tv2, progressData?.label2)
        }

        for (dataModel in progressData?.data.orEmpty()) {
            achievementsCumulativeModel = DataAchievements(
                date = dataModel.date,
                day = dataModel.day,
                ispresentday = dataModel.ispresentday,
                userProgress = dataModel.userProgress,
                teamProgress = dataModel.teamProgress,
                status = dataModel.status
            )
        }

        // A null data list is passed on as null, and WellDaysAdapter receives it unchanged.
        postRecyclerSetup(holder, progressData?.data)

    }


    /**
     * Each call replaces achievementsTotalWellDaysAdapter, so that field holds the adapter of
     * whichever row was set up last.
     */
    fun postRecyclerSetup(holder: ProgressViewHolder, list: List<DataAchievements>?) {
        // Deferred until layout so the recycler's width is known
        holder.binding.recycler.post {
            // Inside the posted lambda, this is the adapter rather than the view, so setupRecycler
            // writes the shared field on this adapter instance.
            setupRecycler(holder, this, list)
        }

    }

    private fun setupRecycler(
        holder: ProgressViewHolder,
        handle: AchievementsTotalWellBeingSingleAdapter,
        list: List<DataAchievements>?
    ) {
        // If the posted action runs before the recycler has been measured, width is 0 and
        // itemWidth becomes 0.
        val containerWidth = holder.binding.recycler.width

        // Each day cell gets 15% of the container width. For example, 1000 px gives 150 px cells,
        // so about six and a half fit before scrolling.
        val itemWidth = (containerWidth * 0.15).roundToInt()

        handle.achievementsTotalWellDaysAdapter = WellDaysAdapter(list, handle.context, itemWidth)

        // A new layout manager and adapter are set on every bind, so a recycled row drops whatever
        // its previous binding installed.
        val layoutManager = LinearLayoutManager(handle.context)
        holder.binding.recycler.apply {
            this.layoutManager = layoutManager
            layoutManager.orientation = LinearLayoutManager.HORIZONTAL
            adapter = handle.achievementsTotalWellDaysAdapter
        }
    }
}
