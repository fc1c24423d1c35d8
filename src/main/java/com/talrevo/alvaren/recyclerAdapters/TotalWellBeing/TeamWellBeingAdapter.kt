/*
 * Binds goal cards in a grid and chooses between two layouts inside the same item view. Entries
 * without todayGoalProgress fill container1 with a status icon and one or two text lines built
 * from JSON labels. Entries with progress fill container2 with an icon, a progress bar and a
 * styled line. After either layout, the status picks the card tint and, for status 2 only, wires
 * taps to the two optional listeners. setList swaps the list.
 */
package com.talrevo.alvaren.recyclerAdapters.TotalWellBeing

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.GridItemBinding
import com.talrevo.alvaren.AppResources
import com.talrevo.alvaren.models.Challenges.GoalGoals
import com.talrevo.alvaren.models.Challenges.SubGoalLabels
import com.talrevo.alvaren.utils.createTextSize
import com.talrevo.alvaren.utils.loadImageOrInvisibleWithDefaults
import com.talrevo.alvaren.utils.loadImageWithDefaults
import com.talrevo.alvaren.utils.makeBold
import com.talrevo.alvaren.utils.setProgressOrInvisibleWithDefaults
import com.talrevo.alvaren.utils.setTextOrInvisibleWithDefaults
import com.talrevo.alvaren.utils.toLabelText
import com.google.gson.Gson

class TeamWellBeingAdapter(
    private var goalsList: List<GoalGoals>?,
    var context: Context,
    private var clickListener: ((Int) -> Unit)? = null
) : RecyclerView.Adapter<TeamWellBeingAdapter.GoalViewHolder>() {
    /**
     * Set after construction; on a status-2 tap it is called after clickListener, with the same
     * position.
     */
    var secondaryClickListener: ((Int) -> Unit)? = null
    inner class GoalViewHolder(val binding: GridItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return goalsList?.size ?: 0
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: GoalViewHolder, position: Int) {
        val item = goalsList?.get(position)

        val itemView = holder.binding.root

        // todayGoalProgress decides the layout: null shows container1 and hides container2, and
        // any value does the reverse.
        if (item?.todayGoalProgress == null) {
            holder.binding.container1.visibility = View.VISIBLE
            holder.binding.container2.visibility = View.GONE

            // Statuses 1, 2 and 3 each show their own fixed drawable and hide the round image.
            // Status 4 hides the second text and the fixed image and loads the item's icon into
            // the round image. Any other status leaves these views untouched.
            if (item?.status == 1) {
                holder.binding.recyclerGridImage.visibility = View.VISIBLE
                holder.binding.recyclerGridImage.setImageResource(AppResources.DrawableIds.goalStatus1Icon)
                holder.binding.recyclerGridCircleImage.visibility = View.GONE
            } else if (item?.status == 4) {
                holder.binding.recyclerGrid2Text.visibility = View.GONE
                holder.binding.recyclerGridImage.visibility = View.GONE

                holder.binding.recyclerGridCircleImage.loadImageOrInvisibleWithDefaults(item?.icon)
            } else if (item?.status == 2) {
                holder.binding.recyclerGridImage.visibility = View.VISIBLE
                holder.binding.recyclerGridImage.setImageResource(AppResources.DrawableIds.goalStatus2Icon)
                holder.binding.recyclerGridCircleImage.visibility = View.GONE
            } else if (item?.status == 3) {
                holder.binding.recyclerGridImage.visibility = View.VISIBLE
                holder.binding.recyclerGridImage.setImageResource(AppResources.DrawableIds.goalStatus3Icon)
                holder.binding.recyclerGridCircleImage.visibility = View.GONE
            }

            // A JSON object label holds two sub-labels shown side by side
            if (item?.label1?.isJsonObject == true) {
                // Maps the JSON element onto SubGoalLabels.
                val result =
                    Gson().fromJson(
                        item.label1,
                        SubGoalLabels::class.java
                    )
                // Missing sub-labels become empty strings, so {"SubLabel1":"5","SubLabel2":"km"}
                // gives "5 km", and an object with neither gives a single space.
                holder.binding.recyclerGrid1Text.setTextOrInvisibleWithDefaults((result.SubLabel1 ?: "") + " " + (result.SubLabel2 ?: ""))
            } else
                holder.binding.recyclerGrid1Text.setTextOrInvisibleWithDefaults(item?.label1?.toLabelText())

            // Both a Kotlin null and a JSON null element, whose toString is "null", hide the
            // second line.
            if (item?.label2 != null && item.label2.toString() != "null") {
                if (item.label2.isJsonObject) {
                    val result: SubGoalLabels = Gson().fromJson(
                        item.label2,
                        SubGoalLabels::class.java
                    )
                    holder.binding.recyclerGrid2Text.setTextOrInvisibleWithDefaults((result.SubLabel1 ?: "") + " " + (result.SubLabel2 ?: ""))
                } else {
                    // The label2 text is joined to label3 by a space; a null label3 becomes an
                    // empty string, which leaves a trailing space.
                    holder.binding.recyclerGrid2Text.setTextOrInvisibleWithDefaults(
                        item.label2.toLabelText() + " " + item.label3.orEmpty()
                    )
                }
            } else {
                holder.binding.recyclerGrid2Text.visibility = View.GONE
            }
        } else {
            holder.binding.container1.visibility = View.GONE
            holder.binding.container2.visibility = View.VISIBLE

            // Status 2 skips this block, so container2's views keep whatever they were last bound
            // with.
            if (item?.status != 2) {
                holder.binding.recycler2Grid1Text.setTextOrInvisibleWithDefaults(item?.label1.toLabelText())
                holder.binding.gridProgress.visibility = View.VISIBLE
                holder.binding.recycler1Grid2Text.visibility = View.VISIBLE
                holder.binding.recycler2GridImage.visibility = View.VISIBLE
                holder.binding.recyclerGridImage.visibility = View.GONE
                holder.binding.recycler2GridImage.loadImageWithDefaults(item?.icon)
                holder.binding.gridProgress.setProgressOrInvisibleWithDefaults(
                    item?.todayGoalProgress?.toInt() ?: 0
                )

                val text =
                    (item?.label2.toLabelText() + " " + item?.label3.orEmpty())
                // The joined text goes through createTextSize with label3 and a size of 9 dp in
                // pixels, then through makeBold with the label2 text. At a density of 2.0 that
                // size is 18 px; toInt drops fractions, so at a density of 2.625 the 23.625
                // becomes 23.
                holder.binding.recycler1Grid2Text.text = text.toString().createTextSize(
                    item?.label3.orEmpty(),
                    itemView.context.dpToPx(9f).toInt()
                ).makeBold(item?.label2.toLabelText().toString())
            }
        }

        println("test for total wellbeing challanges ${item!!.status}")
        // The tint is set on both containers, whichever one is visible, so a recycled card does
        // not keep the tint of its previous status. Status 1 gets its own tint and every other
        // status gets the default.
        if (item.status != 1) {
            holder.binding.container1.backgroundTintList =
                itemView.context.resources.getColorStateList(AppResources.ColorRes.goalCardDefaultTint)
            holder.binding.container2.backgroundTintList =
                itemView.context.resources.getColorStateList(AppResources.ColorRes.goalCardDefaultTint)
        } else {
            holder.binding.container1.backgroundTintList =
                itemView.context.resources.getColorStateList(AppResources.ColorRes.goalCardStatus1Tint)
            holder.binding.container2.backgroundTintList =
                itemView.context.resources.getColorStateList(AppResources.ColorRes.goalCardStatus1Tint)
        }

        // The listener is replaced on every bind. Only status 2 reacts, calling clickListener and
        // then secondaryClickListener with the position captured at bind time.
        holder.binding.root.setOnClickListener {
            if (item != null) {
                if (item.status != null && item.status == 2) {
                    clickListener?.invoke(position)
                }
            }
            if (item != null) {
                if (item.status != null && item.status == 2) {
                    secondaryClickListener?.invoke(position)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GoalViewHolder {
        val binding =
            GridItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        return GoalViewHolder(binding)
    }

    /**
     * Replaces the list reference only; the caller must notify the adapter for the rows to redraw.
     */
    fun setList(newDataset: List<GoalGoals>) {
        goalsList = newDataset
    }

    /**
     * Multiplies by the display density: 9 dp at a density of 3.0 is 27 px.
     */
    fun Context.dpToPx(dp: Float): Float {
        return dp * this.resources.displayMetrics.density
    }
}
