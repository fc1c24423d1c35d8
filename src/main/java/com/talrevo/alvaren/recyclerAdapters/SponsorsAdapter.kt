/*
 * Shows sponsor cards with a photo, a company name, a combined sponsor line, a subtitle and an
 * edit image that reports the row position to clickListener. selectedId controls whether the edit
 * image can be clicked, and dimmed fades every card. Neither value is reassigned anywhere in the
 * adapter, so both stay as passed in for its whole lifetime.
 */
package com.talrevo.alvaren.recyclerAdapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.SponsorCardBinding
import com.talrevo.alvaren.AppResources
import com.talrevo.alvaren.models.Sponsors
import com.talrevo.alvaren.utils.AppUtils
import com.talrevo.alvaren.utils.SpanUtils
import com.talrevo.alvaren.utils.isPresent
import com.talrevo.alvaren.utils.loadImageOrInvisibleWithDefaults
import com.talrevo.alvaren.utils.setTextOrInvisibleWithDefaults
import kotlin.math.roundToInt

class SponsorsAdapter(
    private var sponsors: ArrayList<Sponsors>?,
    private var context: Context?,
    private var clickListener: ((Int) -> Unit)?,
    private var selectedId: Int?,
    private var dimmed: Boolean,
) : RecyclerView.Adapter<SponsorsAdapter.SponsorViewHolder>() {

    inner class SponsorViewHolder(val binding: SponsorCardBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = sponsors?.size ?: 0

    override fun onBindViewHolder(holder: SponsorViewHolder, position: Int) {
        val sponsor = sponsors?.get(position)
        holder.binding.sponsorImage.loadImageOrInvisibleWithDefaults(sponsor?.photo)

        holder.binding.companyNameText.setTextOrInvisibleWithDefaults(sponsor?.label1)
        // The three sub labels are joined, and a null part adds nothing. For example, subLabel1
        // "Gold ", subLabel2 "Partner" and a null subLabel3 give "Gold Partner". Then only the
        // subLabel1 part is coloured with sponsorHighlight and sized to 12 dp converted to whole
        // pixels.
        val s = sponsor?.label2?.subLabel1.orEmpty()
                .plus(sponsor?.label2?.subLabel2.orEmpty())
                .plus(sponsor?.label2?.subLabel3.orEmpty())

        // Highlight the first sub label inside the combined text
        val supText1 =
            SpanUtils.colorize(s, context!!, sponsor?.label2?.subLabel1 ?: "", AppResources.ColorRes.sponsorHighlight)


        holder.binding.sponsorNameText.text =
            SpanUtils.applyTextSize(supText1,sponsor?.label2?.subLabel1 ?:"",
                AppUtils.dpToPx(12f).roundToInt())
        holder.binding.sponsorSubtitleText.setTextOrInvisibleWithDefaults(sponsor?.label2?.subLabel4)


        if (!selectedId.isPresent()) {
            holder.binding.editImage.isClickable = false
            holder.binding.editImage.alpha = 0.4f
        } else {
            holder.binding.editImage.isClickable = true
        }

        // The edit image shows only for sponsors with an amount; INVISIBLE rather than GONE keeps
        // its space in the layout.
        if (sponsor?.amount != null) {
            holder.binding.editImage.visibility = View.VISIBLE
        } else {
            holder.binding.editImage.visibility = View.INVISIBLE
        }

        holder.binding.editImage.setOnClickListener {
            clickListener?.invoke(position)
        }
        // setOnClickListener makes a view clickable again, so the clickability derived from
        // selectedId is reapplied after the listener is attached.
        holder.binding.editImage.isClickable = selectedId.isPresent()
        // Alpha is set in both branches so a recycled card never keeps a fade from an earlier
        // binding.
        if(dimmed){
            holder.binding.root.alpha = 0.5f
        }else{
            holder.binding.root.alpha = 1.0f
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SponsorViewHolder {
        val binding = SponsorCardBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        return SponsorViewHolder(binding)
    }
}
