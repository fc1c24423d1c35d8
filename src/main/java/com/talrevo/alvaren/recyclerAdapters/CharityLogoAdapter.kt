/*
 * Shows a strip of logos, taken from the charities list when that list is non-null and otherwise
 * from organizations. Each item loads its logo into one image view. The whole item is drawn at
 * half opacity when dimmed is true.
 */
package com.talrevo.alvaren.recyclerAdapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.CharitiesLogoBinding
import com.talrevo.alvaren.models.ChallengeDetails.DataCharitiesChallengeDetails
import com.talrevo.alvaren.models.Organizations
import com.talrevo.alvaren.utils.loadImage

class CharityLogoAdapter(
    private var charities : List<DataCharitiesChallengeDetails>?,
    private var organizations : List<Organizations>?,
    private var dimmed: Boolean? = false
) : RecyclerView.Adapter<CharityLogoAdapter.ViewHolder>(){
    override fun getItemCount(): Int {
        // The elvis operator falls through only on null, so an empty charities list gives 0 items
        // even when organizations has entries.
        return charities?.size ?: organizations?.size ?: 0
    }
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {


        if (charities != null) {
            val charity = charities?.get(position)
            holder.binding.apply {
                charitiesLogo.loadImage(charity?.logo)
            }
        } else {
            val organization = organizations?.get(position)
            holder.binding.apply {
                charitiesLogo.loadImage(organization?.logo)
            }
        }
        // Both branches set alpha so a recycled view does not keep the previous item's opacity; a
        // null dimmed counts as not dimmed.
        if (dimmed == true) {
            holder.binding.root.alpha = .5f
        } else {
            holder.binding.root.alpha = 1f
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val inflater = LayoutInflater.from(parent.context)

        val binding = CharitiesLogoBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }
    inner class ViewHolder(val binding: CharitiesLogoBinding) :
        RecyclerView.ViewHolder(binding.root)
}
