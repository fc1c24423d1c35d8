/*
 * Renders an achievement progress card made of an optional header with three labelled icon rows
 * and a vertical list of progress items. The from mode decides the layout, so it must be assigned
 * before progressDetailDataModel and progressData, whose setters read it immediately. Setting
 * progressDetailDataModel fills or hides the header. Setting progressData rebuilds the list
 * adapter at once, without waiting for layout.
 */
package com.talrevo.alvaren.views.Challenges

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.AchievementItemBinding
import com.talrevo.alvaren.AppResources
import com.talrevo.alvaren.models.achievementsModel.ProgressData
import com.talrevo.alvaren.models.achievementsModel.ProgressDetailDataModel
import com.talrevo.alvaren.recyclerAdapters.dashboard.AchievementsTotalWellBeingSingleAdapter
import com.talrevo.alvaren.utils.ListDividerDecoration
import com.talrevo.alvaren.utils.loadImageWithDefaults
import com.talrevo.alvaren.utils.setTextOrInvisibleWithDefaults

class AchievementProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val binding: AchievementItemBinding =
        AchievementItemBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Ends up as a copy of the last element of progressData, or null for an empty or null list;
     * nothing in this class reads it.
     */
    var progressDataModel: ProgressData? = null
    var progressData: List<ProgressData>? = null
        set(value) {
            field = value
            for (i in 0 until (progressData?.size ?: 0)) {
                progressDataModel = value?.get(i)?.let {
                    ProgressData(
                        yaxis = it.yaxis,
                        data = it.data,
                        parameterid = it.parameterid,
                        label1 = it.label1,
                        label2 = it.label2,
                        targetWeight = it.targetWeight,
                        YaxisData = it.YaxisData
                    )
                }
            }
            setupRecycler()
        }

    lateinit var achievementsTotalWellBeingSingleAdapter: AchievementsTotalWellBeingSingleAdapter
    /**
     * Mode flag: 0 shows the header and a list without separators, and any other value hides the
     * header and adds dividers between list items.
     */
    var from: Int = 0
    var progressDetailDataModel: ProgressDetailDataModel? = null
    set(value) {
        field = value
        // The header is shown only for mode 0 with a non-null model. A null model in mode 0 falls
        // through to the final branch and hides it.
        if (from == 0 && value != null) {
            binding.achievementText.setVisibility(View.VISIBLE)
            binding.achievementLayout.setVisibility(View.VISIBLE)
            binding.achievementDivider.setVisibility(View.VISIBLE)
            // Null labels, sub-labels and icons are passed straight to the defaults helpers rather
            // than checked here.
            binding.achievementText.setTextOrInvisibleWithDefaults(value?.label)
            binding.itemIcon1.loadImageWithDefaults(value?.label1?.icon)
            binding.item1Text1.setTextOrInvisibleWithDefaults(value?.label1?.subLabel1)
            binding.item2Text1.setTextOrInvisibleWithDefaults(value?.label1?.subLabel2)
            binding.item3Text1.setTextOrInvisibleWithDefaults(value?.label1?.subLabel3)
            binding.itemIcon2.loadImageWithDefaults(value?.label2?.icon)
            binding.item1Text2.setTextOrInvisibleWithDefaults(value?.label2?.subLabel1)
            binding.item2Text2.setTextOrInvisibleWithDefaults(value?.label2?.subLabel2)
            binding.item3Text2.setTextOrInvisibleWithDefaults(value?.label2?.subLabel3)
            binding.itemIcon3.loadImageWithDefaults(value?.label3?.icon)
            binding.item1Text3.setTextOrInvisibleWithDefaults(value?.label3?.subLabel1)
            binding.item2Text3.setTextOrInvisibleWithDefaults(value?.label3?.subLabel2)
            binding.item3Text3.setTextOrInvisibleWithDefaults(value?.label3?.subLabel3)
        } else if (from == 1) {
            binding.achievementText.setVisibility(View.GONE)
            binding.achievementLayout.setVisibility(View.GONE)
            binding.achievementDivider.setVisibility(View.GONE)
        } else {
            binding.achievementText.setVisibility(View.GONE)
            binding.achievementLayout.setVisibility(View.GONE)
            binding.achievementDivider.setVisibility(View.GONE)
        }
    }

    /**
     * Creates a fresh adapter from the current progressData and from on every call, replacing any
     * earlier one.
     */
    fun setupRecycler() {
        achievementsTotalWellBeingSingleAdapter = AchievementsTotalWellBeingSingleAdapter(progressData, context, from)
        val mLayoutManager = LinearLayoutManager(context)
        binding.daysList.layoutManager = mLayoutManager
        mLayoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.daysList.itemAnimator = DefaultItemAnimator()
        binding.daysList.adapter = achievementsTotalWellBeingSingleAdapter
        // Mode 0 keeps the list without separators, while other modes attach a list_divider
        // drawable decoration; for example, from = 2 behaves exactly like from = 1.
        when (from) {
            0 -> {
                binding.daysList.itemAnimator = DefaultItemAnimator()
            }
            1 -> {
                val dividerItemDecorator = ListDividerDecoration(
                    ContextCompat.getDrawable(
                        context,
                        AppResources.DrawableIds.list_divider
                    )
                )
                binding.daysList.addItemDecoration(dividerItemDecorator)
            }
            else -> {
                val dividerItemDecorator = ListDividerDecoration(
                    ContextCompat.getDrawable(
                        context,
                        AppResources.DrawableIds.list_divider
                    )
                )
                binding.daysList.addItemDecoration(dividerItemDecorator)
            }
        }
    }

}
