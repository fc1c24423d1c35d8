/*
 * Shows team members as tiles with photos and names. When the list holds six or more members, the
 * tile at position 5 becomes a "See All" tile: a drawn circle bitmap shows how many members
 * remain, computed from extraCount. Every tile tap passes its position to clickCallback.
 * removeMember edits the list in place and refreshes the view. setTeamMembers swaps the list
 * without any notification.
 */
package com.talrevo.alvaren.recyclerAdapters

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.HeroMemberBinding
import com.talrevo.alvaren.AppResources
import com.talrevo.alvaren.models.TeamMembers
import com.talrevo.alvaren.utils.loadImage
import com.talrevo.alvaren.utils.setTextOrInvisible

class TeamMembersAdapter(
    private var teamMembers: ArrayList<TeamMembers>?,
    var context: Context?,
    var extraCount: Int?,
    private var clickCallback: ((Int) -> Unit)?
) : RecyclerView.Adapter<TeamMembersAdapter.TeamMemberViewHolder>() {

    inner class TeamMemberViewHolder(val binding: HeroMemberBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Draws on fixed coordinates, a 45-radius circle outline centred at (50, 50) and 35-size text
     * with its baseline starting at (25, 60), so it fits the 100 by 100 size the bind passes in.
     * The context and text must be non-null, or the !! operators throw.
     */
    fun createCircleBitmap(
        width: Int,
        height: Int,
        backgroundColor: Int,
        text: String?,
    ): Bitmap? {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val paint = Paint()
        // Border paint
        paint.color = ContextCompat.getColor(context!!, AppResources.ColorRes.memberCircleBorder)
        paint.strokeWidth = 2.0f
        paint.style = Paint.Style.STROKE
        // Draw the circle (border)
        canvas.drawCircle(50f, 50f, 45f, paint)
        // Text paint for drawing the text
        val content: Typeface? = ResourcesCompat.getFont(context!!, AppResources.FontRes.memberCircleFont)
        val bold = content?.isBold
        val textPaint = Paint()
        textPaint.color = ContextCompat.getColor(context!!, AppResources.ColorRes.memberCircleText)
        textPaint.textSize = 35f
        textPaint.setTypeface(content)

        canvas.drawText(text!!, 25f, 60f, textPaint)
        return bitmap
    }

    override fun getItemCount(): Int {
        // A null list counts as zero rows.
        return teamMembers?.size ?: 0
    }

    override fun onBindViewHolder(holder: TeamMemberViewHolder, position: Int) {
        val member = teamMembers?.get(position)
        if (teamMembers != null && teamMembers!!.size > 0) {
            // getItemCount still returns the full size, so with eight members, positions 6 and 7
            // also bind and show their own members after the "See All" tile.
            if (teamMembers!!.size >= 6) {
                // The sixth tile is a "See All" entry made at bind time; the list is left as it is.
                val memberLastEntry = if (position == 5) TeamMembers("See All", "", null, 0L, "", "", "", "") else teamMembers?.get(position)
                // The "See All" tile shows the counter bitmap below, not a loaded photo.
                if (position != 5) holder.binding.heroPic.loadImage(memberLastEntry?.photo, true)
                holder.binding.heroName.setTextOrInvisible(memberLastEntry?.label1)
                // Only the "See All" row gets the counter bitmap. With extraCount = 12 it reads
                // "7+"; a null extraCount gives "-5+".
                if (position == 5) {
                    holder.binding.heroPic.setImageBitmap(
                        createCircleBitmap(
                            100,
                            100,
                            AppResources.ColorRes.memberCircleBackground,
                            "${(extraCount ?: 0) - 5}+"
                        )
                    )
                    holder.binding.heroName.setTextColor(
                        ContextCompat.getColor(
                            context!!,
                            AppResources.ColorRes.seeAllTextColor
                        )
                    )
                }
            } else {
                // With fewer than six members, each position shows its own member's name and
                // photo.
                holder.binding.heroName.setTextOrInvisible(member?.label1)
                holder.binding.heroPic.loadImage(member?.photo)
            }
        } else {
            holder.binding.membersLayout.visibility = View.GONE
        }
        // Every tile, including the "See All" tile, reports the position captured at bind time.
        holder.binding.root.setOnClickListener {
            clickCallback?.invoke(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TeamMemberViewHolder {
        val binding =
            HeroMemberBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return TeamMemberViewHolder(binding)
    }

    /**
     * contains and remove use TeamMembers equality, and remove deletes only the first equal entry.
     * The refresh is skipped while the RecyclerView is computing layout, because notifying then
     * throws IllegalStateException; in that case the view is not updated by this call.
     */
    fun removeMember(data: TeamMembers, recyclerView: RecyclerView) {
        if (teamMembers != null && teamMembers!!.contains(data)) {
            teamMembers?.remove(data)
            if (!recyclerView.isComputingLayout) {
                notifyDataSetChanged()
            }
        } else {
            Log.e("TAG", "removeMember: user not found.")
        }
    }

    /**
     * No change notification is sent here, so the caller must notify the adapter before the new
     * members appear.
     */
    fun setTeamMembers(newDataset: ArrayList<TeamMembers>) {
        teamMembers = newDataset
    }


}
