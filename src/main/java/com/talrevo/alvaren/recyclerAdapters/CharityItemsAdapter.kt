/*
 * Shows a list of charities as cards, each with a logo, a name and a button whose label comes from
 * a string resource. RecyclerView calls onCreateViewHolder to inflate a card binding and then
 * onBindViewHolder to fill it from the list entry at that position. Taps on the card and on its
 * button both go to the onItemClick function, which the owning screen replaces.
 */
package com.talrevo.alvaren.recyclerAdapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.CharitiesSupportBinding
import com.talrevo.alvaren.AppResources
import com.talrevo.alvaren.models.ChallengeDetails.DataCharitiesChallengeDetails
import com.talrevo.alvaren.utils.loadImageWithDefaults
import com.talrevo.alvaren.utils.setTextOrInvisibleWithDefaults

class CharityItemsAdapter(
    private val context: Context?,
    private var charities: List<DataCharitiesChallengeDetails>?
) : RecyclerView.Adapter<CharityItemsAdapter.CharityViewHolder>() {

    // Does nothing until a click handler is set
    var onItemClick: (position: Int) -> Unit = {}

    inner class CharityViewHolder(val binding: CharitiesSupportBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * A null list counts as empty, so nothing is bound.
     */
    override fun getItemCount(): Int = this.charities?.size ?: 0

    override fun onBindViewHolder(holder: CharityViewHolder, position: Int) {
        val charity = charities?.get(position)
        // With a null context the button text is set to null, which a TextView shows as empty.
        holder.binding.charitiesButton.text = context?.getText(AppResources.StringIds.charityButtonText)
        holder.binding.charitiesIcon.apply {
            loadImageWithDefaults(charity?.logo)
        }
        holder.binding.charitiesText.apply {
            setTextOrInvisibleWithDefaults(charity?.name)
        }
        holder.binding.root.setOnClickListener {
            // adapterPosition is read when the tap happens, so it follows later moves; it is -1
            // (NO_POSITION) if the row has been removed.
            onItemClick(holder.adapterPosition)
        }
        holder.binding.charitiesButton.setOnClickListener {
            onItemClick(holder.adapterPosition)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CharityViewHolder {
        val binding = CharitiesSupportBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return CharityViewHolder(binding)
    }
}
