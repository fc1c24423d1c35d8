/*
 * Draws a row of achievement icons, one per entry, and picks a fixed drawable for each from the
 * entry's status. The image width comes from itemWidth, which the creator sets so the row can be
 * sized to its parent; TotalWellBeingAdapter passes a seventh of the list width.
 */
package com.talrevo.alvaren.recyclerAdapters.TotalWellBeing

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.CigvItemsBinding
import com.talrevo.alvaren.AppResources
import com.talrevo.alvaren.models.achievementsModel.DataAchievements

class AchievementsAdapter(
    private val achievements: List<DataAchievements>?,
    var itemWidth: Int
) : RecyclerView.Adapter<AchievementsAdapter.AchievementViewHolder>() {

    inner class AchievementViewHolder(val binding: CigvItemsBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = achievements?.size ?: 0

    override fun onBindViewHolder(holder: AchievementViewHolder, position: Int) {
        val achievement = achievements?.get(position)
        // The params are written back, not only changed, so the view lays out again with the new
        // width.
        val layoutParams1 = holder.binding.cigvItemsImage.layoutParams
        layoutParams1.width = itemWidth
        holder.binding.cigvItemsImage.layoutParams = layoutParams1

        // Statuses 0 to 3 each pick their own icon; any other value, or a null entry, leaves
        // whatever image the recycled view last held.
        when (achievement?.status) {
            0 -> holder.binding.cigvItemsImage.setImageResource(AppResources.DrawableIds.achievementStatus0Icon)
            1 -> holder.binding.cigvItemsImage.setImageResource(AppResources.DrawableIds.achievementStatus1Icon)
            2 -> holder.binding.cigvItemsImage.setImageResource(AppResources.DrawableIds.achievementStatus2Icon)
            3 -> holder.binding.cigvItemsImage.setImageResource(AppResources.DrawableIds.achievementStatus3Icon)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AchievementViewHolder {
        val binding = CigvItemsBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return AchievementViewHolder(binding)
    }
}
