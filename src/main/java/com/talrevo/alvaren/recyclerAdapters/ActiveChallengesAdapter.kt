/*
 * Binds a nullable list of ActivedataList entries to ChallengeItemBinding rows. firstText gets
 * label1. secondText gets label2 and label3 joined, then passed through three SpanUtils calls in
 * sequence, each taking the previous call's result. The row background is picked from two
 * drawables by the priority string, and dpToPx converts the text size from dp to pixels using the
 * display density.
 */
package com.talrevo.alvaren.recyclerAdapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.ChallengeItemBinding
import com.talrevo.alvaren.AppResources.ColorRes
import com.talrevo.alvaren.AppResources.DrawableIds
import com.talrevo.alvaren.models.ActiveChallenges.ActivedataList
import com.talrevo.alvaren.utils.SpanUtils
import com.talrevo.alvaren.utils.setTextOrInvisibleWithDefaults

// RV adapter of the active challenges, binding each item of the ActivedataList
class ActiveChallengesAdapter(private var challenges: List<ActivedataList>?, private var context: Context?) :
    RecyclerView.Adapter<ActiveChallengesAdapter.ActiveChallengesViewHolder>() {

    inner class ActiveChallengesViewHolder(val binding: ChallengeItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return challenges?.size ?: 0
    }

    override fun onBindViewHolder(holder: ActiveChallengesViewHolder, position: Int) {
        val activeChallenge = challenges?.get(position)

        holder.binding.firstText.setTextOrInvisibleWithDefaults(activeChallenge?.label1)
        // Missing parts become empty strings, so a null label3 leaves label2 on its own, and a
        // null entry gives an empty string.
        val totalAmount = ((activeChallenge?.label2?: "") + (activeChallenge?.label3 ?: "") )
        // colorize and makeBold both receive label3 as their target text, while applyTextSize
        // below receives label2 together with 18dp converted to pixels.
        val textSting = SpanUtils.colorize(totalAmount,
            context!!, activeChallenge?.label3?:
            "",ColorRes.HIGHLIGHT_COLOR)
        val span = SpanUtils.makeBold(textSting,activeChallenge?.label3?:
        "")
        holder.binding.secondText.text = SpanUtils.applyTextSize(span,(activeChallenge?.label2?:
        ""), dpToPx(holder.binding.root.context,18.0f).toInt())

        // Set the background based on priority level
        holder.binding.apply {
            // Both branches assign a background on every bind, so a recycled row does not keep the
            // previous item's priority look.
            if (SpanUtils.isTrueString(activeChallenge?.priority))
            root.background = context?.let { ContextCompat.getDrawable(it, DrawableIds.PRIORITY_BACKGROUND) }
            else
            root.background = context?.let { ContextCompat.getDrawable(it, DrawableIds.DEFAULT_BACKGROUND) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActiveChallengesViewHolder {
        val binding = ChallengeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ActiveChallengesViewHolder(binding)
    }

    /**
     * Multiplies dp by the screen density: 18dp at density 2.75 gives 49.5, which the caller
     * truncates to 49 with toInt().
     */
    fun dpToPx(context: Context, dp: Float): Float {
        val displayMetrics = context.resources.displayMetrics
        return dp * displayMetrics.density
    }

}
