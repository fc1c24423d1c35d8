/*
 * Shows a list of AutoConvertedActivities as title rows, each with three labels, a hyphen whose
 * visibility follows the count label, and an icon loaded through Picasso. RecyclerView calls
 * onCreateViewHolder to inflate a TitleRowBinding and onBindViewHolder to fill it for a position.
 * Because activities is a public var, replacing or changing it needs an adapter notify call before
 * the list refreshes.
 */
package com.talrevo.alvaren.recyclerAdapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.TitleRowBinding
import com.talrevo.alvaren.AppResources
import com.talrevo.alvaren.models.AutoConvertedActivities
import com.talrevo.alvaren.utils.setTextOrHide
import com.squareup.picasso.Picasso

class ActivityAdapter(
    var activities: ArrayList<AutoConvertedActivities>,
    var context: Context
) :
    RecyclerView.Adapter<ActivityAdapter.ActivityViewHolder>() {




    inner class ActivityViewHolder(val binding: TitleRowBinding):
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return activities.size
    }

    override fun onBindViewHolder(holder: ActivityAdapter.ActivityViewHolder, position: Int) {
        setTextOrHide(holder.binding.titel, activities[position].Label1)
        setTextOrHide(holder.binding.titelCount, activities[position].Label2)
        setTextOrHide(holder.binding.subtitel, activities[position].Label3)
        // Show hyphen only when titelCount is shown
        if (holder.binding.titelCount.visibility != View.GONE ) {
            holder.binding.hypen.visibility = View.VISIBLE
        } else holder.binding.hypen.visibility = View.GONE

        // Load image in ImageView; a null icon shows the placeholder.
        Picasso.get()
            .load(activities[position].Icon)
            .placeholder(AppResources.DrawableIds.placeholder) // Optional placeholder image
            .into(holder.binding.image)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActivityViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = TitleRowBinding.inflate(inflater, parent, false)
        return ActivityViewHolder(binding)
    }
}
