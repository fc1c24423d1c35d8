/*
 * Shows a list of Goals as editable goal rows and reports taps on a row's value back to its owner
 * through onValueChanged. ListAdapter diffs submitted lists with DIFF, and onBindViewHolder hands
 * each position to BeActiveViewHolder.bind, which fills the row from the item's parameter list and
 * then applies the lock state. The source and lockOverride fields are shared by every row and read
 * at bind time, so they should be set before a list is submitted or rows are rebound. Holders are
 * marked non-recyclable, so a row's hidden or disabled state stays with that holder.
 */
package com.talrevo.alvaren.recyclerAdapters

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.GoalItemBinding5
import com.talrevo.alvaren.models.AddGoal.Goals
import com.talrevo.alvaren.utils.SpanUtils
import com.talrevo.alvaren.utils.setTextOrInvisibleWithDefaults

class BeActiveAdapter(
    var onValueChanged: ((Int, Int, String) -> Unit)? = null
) : ListAdapter<Goals, BeActiveAdapter.BeActiveViewHolder>(DIFF) {
    /**
     * Passed to SpanUtils.isTrueString on each bind; when that check fails, every row is greyed
     * out and its value field disabled.
     */
    var source: String = "1"
    /**
     * Only true locks the rows; null and false leave them as source decides.
     */
    var lockOverride: Boolean? = null

    override fun getItemViewType(position: Int): Int = 1

    inner class BeActiveViewHolder(val binding: GoalItemBinding5) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(pos: Int) {
            val item = getItem(pos)

            // A null parameter list makes the !! throw, so each bound item must carry one; an
            // empty list skips the loop and leaves the row's texts untouched.
            val size = item?.parameter?.size!!
            for (i in 0 until size) {
                val hidden = item.parameter?.get(i)?.isHidden
                // A missing isHidden is written back as 0 on the item itself, so absent flags
                // count as visible.
                if (hidden == null) {
                    item.parameter?.get(i)?.isHidden = 0
                }
                // Each visible parameter writes into the same two views, so with several visible
                // parameters the last one's name and value remain.
                if (item.parameter?.get(i)?.isHidden != null && item.parameter?.get(i)?.isHidden == 0) {
                    Log.i("DEBUG", "bind_active: MAIN called")
                    binding.tvGoalBeactive.setTextOrInvisibleWithDefaults(
                        item.parameter?.get(i)?.name
                    )
                    if (item.parameter?.get(i)?.metric != null) {
                        Log.i("BeActiveAdapter", "have metric value")
                        binding.edGoalnameBeactive.setText(
                            "${item.parameter?.get(i)?.value} ${item.parameter?.get(i)?.metric}")
                    } else {
                        // Without a metric the unit suffix comes from the parameter id, e.g. id 47
                        // with value 3000 shows "3000 steps"; an id in none of these lists leaves
                        // the value field unset.
                        if (item.parameter?.get(i)?.id == 1 || item.parameter?.get(i)?.id == 47)
                            binding.edGoalnameBeactive.setText(
                                "${item.parameter?.get(i)?.value} steps")
                        else if (item.parameter?.get(i)?.id == 11 || item.parameter?.get(i)?.id == 38 || item.parameter?.get(
                                i
                            )?.id == 48
                            || item.parameter?.get(i)?.id == 49 || item.parameter?.get(i)?.id == 51
                        ) binding.edGoalnameBeactive.setText(
                            "${item.parameter?.get(i)?.value} miles")
                        else if (item.parameter?.get(i)?.id == 13 || item.parameter?.get(i)?.id == 14 || item.parameter?.get(
                                i
                            )?.id == 16
                            || item.parameter?.get(i)?.id == 39 || item.parameter?.get(i)?.id == 57
                        ) binding.edGoalnameBeactive.setText(
                            "${item.parameter?.get(i)?.value} minutes")
                        else if (item.parameter?.get(i)?.id == 15 || item.parameter?.get(i)?.id == 52)
                            binding.edGoalnameBeactive.setText(
                                "${item.parameter?.get(i)?.value} flights")
                        else if (item.parameter?.get(i)?.id == 42 || item.parameter?.get(i)?.id == 50)
                            binding.edGoalnameBeactive.setText(
                                "${item.parameter?.get(i)?.value} yards")
                    }
                } else {
                    Log.e("DEBUG", "bind_active: else called")
                    // Any hidden parameter hides the whole row, even when another parameter in the
                    // same list is visible.
                    binding.consBeactiveItem.visibility = View.GONE
                }
            }
            if (!SpanUtils.isTrueString(source)) {
                binding.edGoalnameBeactive.isClickable = false
                binding.edGoalnameBeactive.isEnabled = false
                binding.edGoalnameBeactive.isFocusable = false
                binding.edGoalnameBeactive.isCursorVisible = false
                binding.root.alpha = 0.5f
            }
            // Applied after the source check, so either condition alone is enough to lock the row.
            if (lockOverride == true) {
                binding.edGoalnameBeactive.isClickable = false
                binding.edGoalnameBeactive.isEnabled = false
                binding.edGoalnameBeactive.isFocusable = false
                binding.edGoalnameBeactive.isCursorVisible = false
                binding.root.alpha = 0.5f
            }

            binding.edGoalnameBeactive.setOnClickListener {
                // Keeps the number, e.g. "2,500 steps" gives 2500 and "1.5 miles" gives 1 (the
                // picker's steps are whole). Text with no readable number gives 0, so the picker
                // opens at its first value.
                var digitsOnly = binding.edGoalnameBeactive.text.toString().filter { it.isDigit() || it == '.' }
                // pos is captured when the row is bound, and the raw text is sent along with the
                // parsed number.
                onValueChanged?.invoke(
                    pos,
                    digitsOnly.toDoubleOrNull()?.toInt() ?: 0,
                    binding.edGoalnameBeactive.text.toString()
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BeActiveViewHolder {
        return BeActiveViewHolder(
            GoalItemBinding5.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: BeActiveViewHolder, position: Int) {
        // Keeping each holder out of the recycled pool means GONE and disabled states set in bind
        // never carry over to another item.
        holder.setIsRecyclable(false)
        holder.bind(position)
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<Goals>() {
            // Rows match by id; contents are compared with Goals' own equality, so a changed
            // parameter counts as a content change only if that equality covers it.
            override fun areItemsTheSame(oldItem: Goals, newItem: Goals): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: Goals, newItem: Goals): Boolean =
                oldItem == newItem
        }
    }
}
