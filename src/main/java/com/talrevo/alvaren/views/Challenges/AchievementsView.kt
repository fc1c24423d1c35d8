/*
 * Shows two lists in one inflated layout: assigning dataAchievements fills a horizontal row of day
 * cells, and assigning progressData fills a vertical list of well-being items. Each setter stores
 * the list and copies each element into a single-item field. It then rebuilds its recycler with a
 * fresh adapter and layout manager, so every assignment replaces what that list showed before. The
 * day row waits for layout through a posted block, because cell width comes from the recycler's
 * measured width.
 */
package com.talrevo.alvaren.views.Challenges

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.AchievementsBinding2
import com.talrevo.alvaren.models.achievementsModel.DataAchievements
import com.talrevo.alvaren.models.achievementsModel.ProgressData
import com.talrevo.alvaren.recyclerAdapters.TotalWellBeing.TotalWellBeingAdapter
import com.talrevo.alvaren.recyclerAdapters.dashboard.DayNumberAdapter

class AchievementsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * Holds a copy of the last element of the latest non-empty progressData; a null or empty list
     * leaves it as it was.
     */
    private var progressDataCopy: ProgressData? = null
    var dataAchievementsModel: DataAchievements? = null
    private val binding: AchievementsBinding2 =
        AchievementsBinding2.inflate(LayoutInflater.from(context), this, true)

    private lateinit var numberAdapter: DayNumberAdapter
    lateinit var totalWellBeingItemAdapter: TotalWellBeingAdapter

    var progressData: List<ProgressData>? = null
        set(value) {
            field = value
            // Each pass overwrites the copy, so after the loop only the last item remains; for
            // three items, only the third is kept.
            for (i in 0 until (value?.size ?: 0)) {
                progressDataCopy = value?.get(i)?.let { item ->
                    ProgressData(
                        item.yaxis,
                        item.data,
                        item.parameterid,
                        item.label1,
                        item.label2,
                        item.targetWeight,
                        item.YaxisData

                    )
                }
            }
            // Runs on every assignment, including null, and the new adapter reads the stored
            // field, so a null list is passed on to the adapter as null.
            setUpTotalWellBeingRecycler()
        }

    private fun setUpTotalWellBeingRecycler() {
        val context: Context = context
        totalWellBeingItemAdapter = TotalWellBeingAdapter(progressData, context)
        val linearLayoutManager = LinearLayoutManager(context)
        binding.achievementsRecycler2.layoutManager = linearLayoutManager
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.achievementsRecycler2.itemAnimator = DefaultItemAnimator()
        binding.achievementsRecycler2.adapter = totalWellBeingItemAdapter
    }

    var dataAchievements: List<DataAchievements>? = null
        set(value) {
            field = value
            // Same copy pattern as progressData: dataAchievementsModel ends as a copy of the last
            // day, and it is public, so callers see that last day.
            for (i in 0 until (value?.size ?: 0)) {
                dataAchievementsModel = value?.get(i)?.let { item ->
                    DataAchievements(
                        item.date,
                        item.day,
                        item.ispresentday,
                        item.userProgress,
                        item.teamProgress,
                        item.status
                    )
                }
            }
            setUpRecyclerData()
        }


    private fun setUpRecyclerData() {
        // Posting defers setup until the recycler has been laid out; read earlier, width could
        // still be 0 and every cell would get 0 width. The block reads dataAchievements when it
        // runs, so two quick assignments both build from the latest list.
        binding.achievementsRecycler.post {
            val containerWidth = binding.achievementsRecycler.width
            // Seven cells fill the row: a 700 px wide recycler gives 100 px per cell, and integer
            // division drops the remainder, so 706 px also gives 100.
            numberAdapter = DayNumberAdapter(dataAchievements, context, (containerWidth / 7))
            val linearLayoutManager = LinearLayoutManager(context)
            binding.achievementsRecycler.layoutManager = linearLayoutManager
            linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
            binding.achievementsRecycler.itemAnimator = DefaultItemAnimator()
            binding.achievementsRecycler.adapter = numberAdapter
            numberAdapter.notifyDataSetChanged()
        }
    }
}
