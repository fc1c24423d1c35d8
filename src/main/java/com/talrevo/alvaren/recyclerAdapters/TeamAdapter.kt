package com.talrevo.alvaren.recyclerAdapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.TeamCardBinding
import com.talrevo.alvaren.R
import com.talrevo.alvaren.models.Teams
import com.talrevo.alvaren.utils.SpanUtils
import com.talrevo.alvaren.utils.loadImageOrInvisibleWithDefaults
import com.talrevo.alvaren.utils.setTextOrInvisibleWithDefaults
import kotlin.math.roundToInt

/**
 * Adapter for team cards; mode 0 shows every team with its own button label, mode 1 shows only
 * teams whose listData reports admin, labelled "Select". Any other mode binds no card content.
 */
class TeamAdapter(
    private var teams: List<Teams>?,
    private var context: Context?,
    private var onItemClick: ((Int) -> Unit)? = null,
    var mode: Int?
)  : RecyclerView.Adapter<TeamAdapter.TeamViewHolder>() {

    // View Holder class to hold references to the item views
    inner class TeamViewHolder(val binding: TeamCardBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Called to handle item click and invoke the onItemClick callback with the clicked position.
     * @param position The position of the clicked item.
     */
    private fun onItemClicked(position: Int, view: View) {
        onItemClick?.invoke(position)
    }

    /**
     * Returns the total number of items in the data set held by the adapter.
     * @return The total number of items in the adapter.
     */
    override fun getItemCount(): Int = teams?.size ?: 0

    /**
     * Scales dp by screen density, e.g. 13dp at density 2.75 gives 35.75px.
     */
    fun dpToPx(context: Context, dp: Float): Float {
        val density = context.resources.displayMetrics.density
        return dp * density
    }

    /**
     * Called by RecyclerView to display the data at the specified position.
     * @param holder The ViewHolder which holds the views.
     * @param position The position of the item within the adapter's data set.
     */
    override fun onBindViewHolder(holder: TeamViewHolder, position: Int) {
        val teamDataItem = teams?.get(position)
        var buttonLabel:String?=teamDataItem?.listData?.button?.label
        when (mode){
            0->{
                bindDetails(holder, teamDataItem, buttonLabel)
            }
            1->{
                var isAdmin=teamDataItem?.listData?.isAdmin
                if (SpanUtils.isTrueString(isAdmin)){
                    bindDetails(holder, teamDataItem, "Select")
                } else {
                    // Non-admin rows stay in the item count but collapse to GONE; since holders
                    // are recycled, bindDetails must set VISIBLE again before reuse.
                    holder.binding.consTeam.visibility = View.GONE
                }
            }
        }
        // The listener is set for every mode, including hidden rows, and reports the bound
        // position, which can go stale if the list changes without a full rebind.
        holder.binding.btnKnowmore.setOnClickListener {
            onItemClicked(position, it)
        }
    }

    private fun bindDetails(holder: TeamViewHolder, teamDataItem: Teams?, buttonLabel: String?) {
        holder.binding.consTeam.visibility = View.VISIBLE

        holder.binding.tvTeamname.setTextOrInvisibleWithDefaults(teamDataItem?.listData?.label1)
        // With a null label2 this text begins with the word "null", because string templates print
        // null that way; a null label3 becomes empty instead.
        val upperlabel="${teamDataItem?.listData?.label2} "+ (teamDataItem?.listData?.label3?:"")
        val simpleSpan = SpanUtils.colorize(
            upperlabel,
            context!!,
            "${teamDataItem?.listData?.label3}",
            R.color.team_label_highlight
        )
        val boldSpan =  SpanUtils.makeBold(
            simpleSpan,
            "${teamDataItem?.listData?.label2}"
        )
        // Convert dp to px, if needed
        val textSizeDp = 13f
        // Rounds to whole pixels for applyTextSize; 13dp at density 3.0 gives 39px. Requires a
        // non-null context or the `!!` throws.
        val textSizePx = dpToPx(context!!, textSizeDp).roundToInt()
        holder.binding.tvTeamheros.text=
            SpanUtils.applyTextSize( boldSpan, "${teamDataItem?.listData?.label2}", textSizePx)

        // Load team photo
        holder.binding.igvPicteam.loadImageOrInvisibleWithDefaults(
            teamDataItem?.listData?.photo
        )


        holder.binding.tvTeamherosname.setTextOrInvisibleWithDefaults(teamDataItem?.listData?.label4)

        // Set Visibility and textbutton
        holder.binding.btnKnowmore.setTextOrInvisibleWithDefaults(buttonLabel)
    }
    /**
     * Called when RecyclerView needs a new ViewHolder of the specified type to represent an item.
     * @param parent The ViewGroup into which the new View will be added.
     * @param viewType The view type of the new View.
     * @return A ViewHolder (inflated view of the item layout) to represent an item in the adapter.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TeamViewHolder {
        val binding = TeamCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return TeamViewHolder(binding)
    }
}
