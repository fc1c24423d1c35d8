/*
 * Draws a small bar chart of weight history, one fixed-width item per entry, each showing a
 * display value, a day label and a tinted bar. A bar's height is its progress value divided by the
 * largest progress value in the list, times 80% of the item's container height. The height is set
 * inside a post call, so it uses the container's measured height after layout. Entries without a
 * parseable positive value hide the bar.
 */
package com.talrevo.alvaren.recyclerAdapters.dashboard

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.binding.WeightLossBinding
import com.talrevo.alvaren.AppResources
import com.talrevo.alvaren.models.Challenges.WeightDaysHistory
import com.talrevo.alvaren.utils.setTextOrHide
import kotlin.math.roundToInt

class OverviewDottedTextAdapter(
    private val history: List<WeightDaysHistory>?,
    var context: Context,
    val itemWidth: Int
) : RecyclerView.Adapter<OverviewDottedTextAdapter.WeightLossViewHolder>() {

    // ViewHolder class
    inner class WeightLossViewHolder(val binding: WeightLossBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return history?.size ?: 0
    }

    override fun onBindViewHolder(holder: WeightLossViewHolder, position: Int) {
        val chartDesign = history?.get(position)
        // Find the maximum progress value
        val maxValue = history?.maxOf { it.progressvalue?.toDoubleOrNull() ?: 0.0 }

        setTextOrHide(holder.binding.tvValueWeightLoss, chartDesign?.displayvalue)
        setTextOrHide(holder.binding.tvValueWeightLossTwo, chartDesign?.day)
        // Update height of the progress bar
        holder.binding.spaceViewTwo.let { progressBar ->
            val layoutParams = progressBar.layoutParams
            val progressValue = chartDesign?.progressvalue?.toDoubleOrNull() ?: 0.0
            if (progressValue > 0.0){
                // Going through toString makes a null maxValue parse as null and fall back to 0.0.
                // Since maxValue is at least progressValue, it is positive whenever this branch
                // runs.
                val maxDouble = maxValue.toString().toDoubleOrNull() ?: 0.0
                if (maxDouble > 0.0) {
                    val progressPercentage = progressValue / maxDouble
                    holder.binding.consWeightloss.post {
                        // Example: progress 30 with a maximum of 60 in a 200 px container gives
                        // 0.5 × 200 × 0.8 = 80 px; a result that rounds to 0 hides the bar.
                        val height =
                            (progressPercentage * holder.binding.consWeightloss.height * 0.8).roundToInt()
                        if (height > 0) {
                            layoutParams.height = height
                            holder.binding.spaceViewTwo.isVisible = true
                            holder.binding.spaceViewTwo.layoutParams = layoutParams
                        } else
                            holder.binding.spaceViewTwo.isVisible = false
                    }
                }
            }
            else{
                // Post the height update to apply it after the layout is inflated
                holder.binding.consWeightloss.post {
                    layoutParams.height = (0.8 * holder.binding.consWeightloss.height).roundToInt()
                    holder.binding.spaceViewTwo.layoutParams = layoutParams
                }
                // Hidden at once, while the posted block above still sizes it to 80% of the
                // container once layout has run.
                progressBar.isVisible = false
            }


        }

        //change the color of the progress bar
        val wrappedDrawable =
            DrawableCompat.wrap(holder.binding.spaceViewTwo.background)
        // The tint is applied on every bind to the drawable that wrap returns for the bar's
        // background.
        DrawableCompat.setTint(
            wrappedDrawable, ContextCompat.getColor(context, AppResources.ColorRes.accentColor))

        //to manage the width of item
        val params = holder.binding.root.layoutParams
        params.width = itemWidth
        holder.binding.root.layoutParams = params

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WeightLossViewHolder {
        val binding =
            WeightLossBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return WeightLossViewHolder(binding)
    }
}
