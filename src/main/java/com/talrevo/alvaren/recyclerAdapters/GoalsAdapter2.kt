/*
 * Shows each GoalsData as one text row with label1 and label2 on two lines, styled through
 * SpanUtils. The list and context come in through the constructor and are read on every bind; a
 * null list gives zero rows.
 */
package com.talrevo.alvaren.recyclerAdapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.GoalTextBinding
import com.talrevo.alvaren.AppResources
import com.talrevo.alvaren.models.ChallengeParticipants.GoalsData
import com.talrevo.alvaren.utils.SpanUtils

class GoalsAdapter2(private var goals: List<GoalsData>?,private var context: Context?): RecyclerView.Adapter<GoalsAdapter2.GoalsViewHolder>(){
    inner class GoalsViewHolder(val binding: GoalTextBinding): RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = goals?.size ?: 0

    /**
     * Converts dp to pixels with the screen density, e.g. 12dp at density 2.0 gives 24px.
     */
    fun dpToPx(context: Context, dp: Float): Float {
        return dp * context.resources.displayMetrics.density
    }

    override fun onBindViewHolder(holder: GoalsViewHolder, position: Int) {
        val item = goals?.get(position)
        // Both labels missing hides the whole row; any label shows it again.
        if (item?.label1 == null && item?.label2 == null){
            holder.binding.goalText.visibility = View.GONE
            holder.binding.root.visibility = View.GONE
        }else{
            holder.binding.goalText.visibility = View.VISIBLE
            holder.binding.root.visibility = View.VISIBLE
            // With a null context the text is set to null; otherwise label2 is passed to colorize
            // with the theme color and to applyTextSize at 12dp in pixels, and label1 to makeBold,
            // with null labels taken as empty strings.
            holder.binding.goalText.text =  context?.let { SpanUtils.applyTextSize(
                SpanUtils.makeBold(
                    SpanUtils.colorize("${item?.label1?:""}\n${item?.label2?:""}",
                        it,(item?.label2?:""),
                        AppResources.ColorRes.theme_color),
                    item?.label1?:""),
                item?.label2?:"",dpToPx(context!!, 12f).toInt())}
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GoalsViewHolder {
        val binding = GoalTextBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return GoalsViewHolder(binding)
    }

}
