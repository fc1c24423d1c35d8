/*
 * Lists MultipurposeBox items as cards showing each item's Label, and hands the tapped item to the
 * MultipurposeBoxListener callback.
 */
package com.talrevo.alvaren.recyclerAdapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talrevo.alvaren.AppResources
import com.talrevo.alvaren.models.Challenges.MultipurposeBox

class MultipurposeBoxAdapter(
    var context: Context,
    var datalist: ArrayList<MultipurposeBox>,
    var callback: MultipurposeBoxListener

) : RecyclerView.Adapter<CardViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        return CardViewHolder(
            LayoutInflater.from(parent.context).inflate(
                AppResources.LayoutIds.multipurposeBoxItem,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        holder.title.text = datalist[position].Label
        // The listener looks up datalist at tap time using the position captured at bind, so it
        // passes whatever item sits at that index when the tap happens.
        holder.card.setOnClickListener {
            callback.onBoxSelected(datalist[position])
        }
    }

    override fun getItemCount(): Int {
        return datalist.size
    }

}
