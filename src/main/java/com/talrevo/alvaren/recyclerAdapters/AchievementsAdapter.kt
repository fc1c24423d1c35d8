/*
 * Binds a nullable list of AchievementsSubLabels into rows inflated from LabelDividerBinding, one
 * row per list entry. Each row's first text view shows either label1 or subLabel1 and subLabel2
 * joined together. Its second text view shows subLabel3 when present, otherwise label2. A null
 * list yields zero rows.
 */
package com.talrevo.alvaren.recyclerAdapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.LabelDividerBinding
import com.talrevo.alvaren.models.ChallengeDetails.AchievementsSubLabels
import com.talrevo.alvaren.utils.setTextOrInvisibleWithDefaults

// Achievements section in challenge details for showing achievements labels and their sub labels
class AchievementsAdapter(private var subLabels: List<AchievementsSubLabels>?) :
    RecyclerView.Adapter<AchievementsAdapter.AchievementsViewHolder>() {

    inner class AchievementsViewHolder(val binding: LabelDividerBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return subLabels?.size ?: 0
    }

    override fun onBindViewHolder(holder: AchievementsViewHolder, position: Int) {
        val achievementsSubLabel = subLabels?.get(position)
        // Bind data to your item view here
        holder.binding.apply {

            // label1 appears only when both sub labels are null. If either one exists, a null sub
            // label becomes an empty string before joining, so subLabel1 "12" with a null
            // subLabel2 shows "12".
            if (achievementsSubLabel?.subLabel1 == null && achievementsSubLabel?.subLabel2 == null)
            tvLabel1.setTextOrInvisibleWithDefaults(achievementsSubLabel?.label1)
            else
                tvLabel1.setTextOrInvisibleWithDefaults(
                    (achievementsSubLabel?.subLabel1 ?:
                    "") + (achievementsSubLabel?.subLabel2 ?: ""))

            // subLabel3 takes priority over label2 for the second text view, whichever text was
            // chosen for the first.
            if(achievementsSubLabel?.subLabel3!=null)
                tvLabel2.setTextOrInvisibleWithDefaults(achievementsSubLabel?.subLabel3)
            else
                tvLabel2.setTextOrInvisibleWithDefaults(achievementsSubLabel?.label2)

            val itemCount = subLabels?.size ?: 0

            if (position % 2 == 0 && position != itemCount - 1) {
                viewDivider.visibility = View.INVISIBLE
            } else {
                viewDivider.visibility = View.INVISIBLE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AchievementsViewHolder {
        val binding = LabelDividerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AchievementsViewHolder(binding)
    }
}
