package com.talrevo.alvaren.recyclerAdapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.GridItemBinding
import com.talrevo.alvaren.R
import com.talrevo.alvaren.models.SubGoalsArr
import com.talrevo.alvaren.models.SubLabel
import com.talrevo.alvaren.utils.LabelUtils
import com.talrevo.alvaren.utils.setTextOrInvisibleWithDefaults
import com.google.gson.Gson

/**
 * Adapter for the sub-goal grid; status 1, 2 and 3 each pick a check icon, and only status 2 items
 * react to taps.
 */
class SubGoalAdapter(
    private var subGoals: List<SubGoalsArr>?,
    var context: Context,
    private var onItemClick: ((Int) -> Unit)?
) : RecyclerView.Adapter<SubGoalAdapter.SubGoalViewHolder>() {

    // View Holder class to hold references to the item views

    inner class SubGoalViewHolder(val binding: GridItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Called to handle item click and invoke the onItemClick callback with the clicked position.
     * @param position The position of the clicked item.
     */
    private fun onItemClicked(subGoalData:SubGoalsArr?,position: Int, view: View) {
        /**
         * Taps on items with a null status or a status other than 2 are ignored, so onItemClick
         * only ever receives positions of status 2 items.
         */
        if (subGoalData!=null && subGoalData.status!=null){
            if (subGoalData.status==2) {
                onItemClick?.invoke(position)
            }
        }
    }

    /**
     * Returns the total number of items in the data set held by the adapter.
     * @return The total number of items in the adapter.
     */
    override fun getItemCount(): Int = subGoals?.size ?: 0

    /**
     * Called by RecyclerView to display the data at the specified position.
     * @param holder The ViewHolder which holds the views.
     * @param position The position of the item within the adapter's data set.
     */
    override fun onBindViewHolder(holder: SubGoalViewHolder, position: Int) {
        val subGoalData = subGoals?.get(position)
        val view = holder.binding.root

        // Any status other than 1, 2 or 3 shows no icon.
        if (subGoalData?.status==1){
            holder.binding.recyclerGridImage.setImageResource(R.drawable.baseline_circle_check_24n)
        } else if (subGoalData?.status==2){
            holder.binding.recyclerGridImage.setImageResource(R.drawable.baseline_circle_check_24b)
        } else if (subGoalData?.status==3){
            holder.binding.recyclerGridImage.setImageResource(R.drawable.baseline_circle_check_24r)
        } else holder.binding.recyclerGridImage.setImageDrawable(null)

        // A label can be a JSON object or a plain value; objects are parsed into SubLabel and only
        // subLabel1 and subLabel2 are shown, separated by a space.
        if (subGoalData?.label1 !=null && subGoalData.label1!!.isJsonObject) {
            val gson= Gson()
            val jsonObject = gson.fromJson(subGoalData.label1!!, SubLabel::class.java)
            val subLabel1 = jsonObject.subLabel1
            val subLabel2 = jsonObject.subLabel2
            val subLabel3 = jsonObject.subLabel3
            holder.binding.recyclerGrid1Text.setTextOrInvisibleWithDefaults("$subLabel1 $subLabel2")
        } else {
            // Non-object labels are turned into text by LabelUtils.toLabel.
            holder.binding.recyclerGrid1Text.setTextOrInvisibleWithDefaults(LabelUtils.toLabel(subGoalData?.label1))
        }
        if (subGoalData?.label2 !=null && subGoalData.label2!!.isJsonObject) {
            val gson= Gson()
            val jsonObject = gson.fromJson(subGoalData.label2!!, SubLabel::class.java)
            val subLabel1 = jsonObject.subLabel1
            val subLabel2 = jsonObject.subLabel2
            val subLabel3 = jsonObject.subLabel3
            holder.binding.recyclerGrid2Text.setTextOrInvisibleWithDefaults("$subLabel1 $subLabel2")
        } else {
            // Without an object, label2 and label3 are joined with a space; in the object case
            // label3 is not used.
            holder.binding.recyclerGrid2Text.setTextOrInvisibleWithDefaults(LabelUtils.toLabel(subGoalData?.label2)+" "+ LabelUtils.toLabel(subGoalData?.label3))
        }

        // Only status 1 gets the completed tint; every other status, null included, gets the
        // default tint.
        if (subGoalData?.status==1){
            holder.binding.root.backgroundTintList = view.context.resources.getColorStateList(R.color.subgoal_completed_tint)
        } else {
            holder.binding.root.backgroundTintList = view.context.resources.getColorStateList(R.color.subgoal_default_tint)
        }
        holder.binding.root.setOnClickListener {
            onItemClicked(subGoalData,position,it)
        }
    }

    /**
     * Called when RecyclerView needs a new ViewHolder of the specified type to represent an item.
     * @param parent The ViewGroup into which the new View will be added.
     * @param viewType The view type of the new View.
     * @return A ViewHolder (inflated view of the item layout) to represent an item in the adapter.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubGoalViewHolder {
        val binding = GridItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SubGoalViewHolder(binding)
    }

    /**
     * Replaces the data without notifying the adapter, so the caller must trigger a refresh for
     * the change to show.
     */
    fun setList(newDataset: List<SubGoalsArr>) {
        subGoals = newDataset
    }
}
