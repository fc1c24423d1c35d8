/*
 * Lists participants from a nullable ArrayList of ParticipantsData, with each row inflated from
 * HeroMemberBinding. The participant's label1 is shown as the name and userphoto as the picture.
 * getItemCount reports zero for a null list, so onBindViewHolder is reached only for positions
 * inside it.
 */
package com.talrevo.alvaren.recyclerAdapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.HeroMemberBinding
import com.talrevo.alvaren.models.ChallengeDetails.ParticipantsData
import com.talrevo.alvaren.utils.loadImageWithDefaults
import com.talrevo.alvaren.utils.setTextOrInvisibleWithDefaults

// Adapter of RV of the Heroes which shows heroes' photos and their names
class HeroAdapter(private var participants : ArrayList<ParticipantsData>?) : RecyclerView.Adapter<HeroAdapter.ParticipantsViewHolder>() {
    inner class ParticipantsViewHolder(val binding: HeroMemberBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return participants?.size ?: 0
    }

    override fun onBindViewHolder(holder: ParticipantsViewHolder, position: Int) {
        // The entry is fetched by position on each bind, and both fields go through the shared
        // helpers from utils, which receive null when the entry or the field is missing.
        val responseFromGetChallengeDetailsForParticipantsWithIndex = participants?.get(position)

        // Bind data to your item view here
        holder.binding.apply {
            heroName.setTextOrInvisibleWithDefaults(responseFromGetChallengeDetailsForParticipantsWithIndex?.label1)
            heroPic.loadImageWithDefaults(responseFromGetChallengeDetailsForParticipantsWithIndex?.userphoto)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParticipantsViewHolder {
        val binding = HeroMemberBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ParticipantsViewHolder(binding)
    }

}
