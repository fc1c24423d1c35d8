/*
 * Shows a horizontal list of weight history days. Assigning weightDaysHistorylist stores the list
 * and calls setUpRecycler, which defers adapter creation until the recycler has been laid out.
 * Each item is then sized to one seventh of the recycler's width.
 */
package com.talrevo.alvaren.views.Challenges

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.WeightListBinding
import com.talrevo.alvaren.models.Challenges.WeightDaysHistory
import com.talrevo.alvaren.recyclerAdapters.dashboard.OverviewDottedTextAdapter

class WeightHistoryView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private lateinit var overViewDottedTextAdapter: OverviewDottedTextAdapter
    private val binding: WeightListBinding = WeightListBinding.inflate(
        LayoutInflater.from(context), this, true
    )
    /**
     * After each list assignment, holds a copy of the last element, or null if that element is
     * null; an empty or null list leaves it unchanged.
     */
    var weightDaysHistory:WeightDaysHistory? =null

    var weightDaysHistorylist: List<WeightDaysHistory?>? = null

        set(value){
            field = value
            var index = 0
            while (index < (value?.size ?: 0)){
                if (value?.get(index) !=null){
                    weightDaysHistory=WeightDaysHistory(
                        value.get(index)!!.day,
                        value.get(index)!!.progressvalue,
                        value.get(index)!!.displayvalue
                    )
                    index += 1
                }else{
                    weightDaysHistory = null
                    index += 1
                }
            }
            setUpRecycler()
        }




    fun setUpRecycler(){
        // Posting waits for layout so that width is measured; a 700 px recycler gives 100 px
        // items, seven visible at once.
        binding.weightRecycler.post(Runnable {
            overViewDottedTextAdapter= OverviewDottedTextAdapter(weightDaysHistorylist as List<WeightDaysHistory>?,context,(binding.weightRecycler.width/7))
            val layoutManager = LinearLayoutManager(context)
            binding.weightRecycler.layoutManager = layoutManager
            // 0 is LinearLayoutManager's horizontal orientation.
            layoutManager.orientation = 0
            binding.weightRecycler.itemAnimator = DefaultItemAnimator()
            binding.weightRecycler.adapter = overViewDottedTextAdapter
        })

    }

}
