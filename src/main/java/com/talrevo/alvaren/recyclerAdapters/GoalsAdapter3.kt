/*
 * Binds GoalsGoals items to leaderboard rows in one of two layouts chosen by listType. For
 * listType 20 a row shows a status icon, with a formatted label1 as title and label2 as subtitle.
 * For any other value it shows a red progress bar and an image parsed from a JSON label1, with
 * label2 and label3 as texts. After either layout, type and status decide the row's background
 * tint.
 */
package com.talrevo.alvaren.recyclerAdapters

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.LeaderboardItemBinding
import com.talrevo.alvaren.R
import com.talrevo.alvaren.models.LeaderBoard.GoalsGoals
import com.talrevo.alvaren.models.LeaderBoard.SubGoals
import com.talrevo.alvaren.utils.LabelUtils
import com.talrevo.alvaren.utils.isTrueString
import com.talrevo.alvaren.utils.loadImage
import com.talrevo.alvaren.utils.setTextOrInvisible
import com.google.gson.Gson

class GoalsAdapter3(
    private var goals: List<GoalsGoals>?,
    private var context: Context?,
    private var type: String?,
    private var listType: Int?
) :
    RecyclerView.Adapter<GoalsAdapter3.LeaderboardViewHolder>() {

    override fun getItemCount(): Int {
        // A null list counts as zero rows, so the view shows nothing.
        return goals?.size ?: 0
    }

    override fun onBindViewHolder(holder: LeaderboardViewHolder, position: Int) {

        val currentItem = goals?.get(position)

        // Any listType other than 20, including null, takes the progress layout.
        if (listType != 20) {
            holder.binding.apply {
                // These are reset before parsing because a recycled holder would otherwise keep
                // the previous row's progress, tint and image when this row's label1 is missing or
                // not a JSON object.
                goalIcon.visibility = View.GONE
                progressBar.visibility = View.VISIBLE
                iconRecycler.visibility = View.VISIBLE
                progressBar.progress = 0
                progressBar.progressTintList = null
                iconRecycler.loadImage(null)
                currentItem?.label1?.let {
                    // Only a label1 that passes isJsonObject is parsed into SubGoals. Otherwise
                    // progress, tint and icon stay cleared.
                    if (it.isJsonObject) {
                        val subGoals = Gson().fromJson(currentItem.label1, SubGoals::class.java)
                        progressBar.progress = subGoals?.percentage ?: 0
                        progressBar.progressTintList =
                            ColorStateList.valueOf(Color.parseColor("#FE5751"))
                        iconRecycler.loadImage(subGoals?.icon)
                    }
                }
                titleText.setTextOrInvisible(currentItem?.label2)
                subtitleText.setTextOrInvisible(currentItem?.label3)
            }
        }
        else{
            holder.binding.apply {
                goalIcon.visibility = View.VISIBLE
                progressBar.visibility = View.GONE
                iconRecycler.visibility = View.GONE
                // Status picks the icon: 1 is participant, 2 is not_participated and 3 is crate.
                // Any other value, or a null item, leaves the image as it was.
                when(currentItem?.status){
                    1 ->{
                        goalIcon.setImageResource(R.drawable.participant)
                    }
                    2->{
                        goalIcon.setImageResource(R.drawable.not_participated)
                    }
                    3->{
                        goalIcon.setImageResource(R.drawable.crate)
                    }
                }
                // In this layout the labels shift: label1 is formatted into the title, label2
                // becomes the subtitle and label3 is unused.
                titleText.setTextOrInvisible(LabelUtils.formatLabel(currentItem?.label1))
                subtitleText.setTextOrInvisible(currentItem?.label2)
            }
        }
        // The two checks split on type. If isTrueString(type) holds, status 1 tints orange and
        // anything else oldGrey. A non-null type that fails it gives orange or grey_1. A null type
        // skips the second check, so the tint is set only if isTrueString(null) holds.
        if (isTrueString(type)) {
            if (currentItem?.status == 1) {
                holder.binding.root.backgroundTintList = ContextCompat.getColorStateList(context!!,R.color.orange)
            } else {
                holder.binding.root.backgroundTintList = ContextCompat.getColorStateList(context!!,R.color.oldGrey)
            }
        }
        type?.let {
            if (!isTrueString(it)) {
                if (currentItem?.status == 1) {
                    holder.binding.root.backgroundTintList = ContextCompat.getColorStateList(context!!,R.color.orange)
                } else {
                    holder.binding.root.backgroundTintList = ContextCompat.getColorStateList(context!!,R.color.grey_1)
                }
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LeaderboardViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = LeaderboardItemBinding.inflate(inflater, parent, false)
        return LeaderboardViewHolder(binding)
    }

    inner class LeaderboardViewHolder(val binding: LeaderboardItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
