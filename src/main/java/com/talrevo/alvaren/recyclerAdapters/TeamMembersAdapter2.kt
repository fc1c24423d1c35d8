/*
 * Shows team members as cards with a name, a highlighted label2 line, a photo and a fixed Know
 * More button. A tap on that button passes the row position to onMemberClick. A null member list
 * yields zero rows. All three constructor values are nullable, but context is needed whenever a
 * row is bound.
 */
package com.talrevo.alvaren.recyclerAdapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.TeamCardBinding
import com.talrevo.alvaren.AppResources
import com.talrevo.alvaren.models.TeamMembers
import com.talrevo.alvaren.utils.SpanUtils
import com.talrevo.alvaren.utils.loadImageOrInvisible
import com.talrevo.alvaren.utils.setTextOrHide
import com.talrevo.alvaren.utils.setTextOrInvisible

class TeamMembersAdapter2(
    private var teamMembers: ArrayList<TeamMembers>?,
    private var context: Context?, private var onMemberClick: ((Int) -> Unit)?
) :
    RecyclerView.Adapter<TeamMembersAdapter2.TeamMemberViewHolder>() {

    inner class TeamMemberViewHolder(val binding: TeamCardBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return teamMembers?.size ?: 0
    }

    override fun onBindViewHolder(holder: TeamMemberViewHolder, position: Int) {
        val member = teamMembers?.get(position)
        setTextOrInvisible(holder.binding.tvTeamname, member?.label1)
        // context is force-unwrapped here, so binding with a null context throws. label2 is passed
        // to SpanUtils.colorize twice, along with the highlight colour resource.
        holder.binding.tvTeamheros.text = SpanUtils.colorize(member?.label2.toString(), context!!, member?.label2.toString(), AppResources.ColorRes.highlight)
        // The hero name field is always given null rather than model data.
        setTextOrHide(holder.binding.tvTeamherosname, null)
        loadImageOrInvisible(holder.binding.igvPicteam, member?.photo)
        setTextOrInvisible(holder.binding.btnKnowmore, "Know More")

        holder.binding.btnKnowmore.setOnClickListener { onMemberClick?.invoke(position) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TeamMemberViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = TeamCardBinding.inflate(inflater, parent, false)
        return TeamMemberViewHolder(binding)
    }
}
