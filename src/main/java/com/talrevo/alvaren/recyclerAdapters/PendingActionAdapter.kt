/*
 * Shows each pending action as a card with a title and a challenge view, and turns the view's
 * three buttons into approve, reject and cancel calls on the listener. Binding sets the title,
 * gives the challenge view the action's data and wires each button to a handler that passes the
 * matching button's redirect target together with the action.
 */
package com.talrevo.alvaren.recyclerAdapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talrevo.alvaren.R
import com.talrevo.alvaren.models.Challenges.PendingAction
import com.talrevo.alvaren.utils.setTextOrHideWithDefaults

class PendingActionAdapter(var context: Context, var datalist: ArrayList<PendingAction>,var callback:PendingActionListener) : RecyclerView.Adapter<ChallengeViewHolder>() {
    private fun onButton1Click(position: Int) {
        // Looks the action up by the position captured at bind, so the list must not change
        // without notifying the adapter.
        callback.onApprove(datalist[position].data.Buttons.button1!!.redirectTo, datalist[position])
    }

    private fun onButton2Click(position: Int) {
        callback.onReject(datalist[position].data.Buttons.button2!!.RedirectTo, datalist[position])
    }

    private fun onButton3Click(position: Int) {
        callback.onCancel(datalist[position].data.Buttons.button3!!.redirectTo, datalist[position])
    }

    override fun getItemCount(): Int {
        return datalist.size
    }

    override fun onBindViewHolder(holder: ChallengeViewHolder, position: Int) {
        // A lone card is stretched to the parent's width. The home makes a new adapter for each
        // list, so the item count, and with it this branch, is the same for every bind.
        if (itemCount==1) {
            holder.itemView.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        }
        holder.titleView.setTextOrHideWithDefaults(datalist.get(position).label)
        holder.challengeView.goaldata = datalist.get(position).data
        // Listeners are set again on every bind, so a recycled holder reports its current
        // position.
        holder.challengeView.setBtn1ClickListener {
            onButton1Click(position)
        }
        holder.challengeView.setBtn2ClickListener {
            onButton2Click(position)
        }
        holder.challengeView.setBtn3ClickListener {
            onButton3Click(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChallengeViewHolder {
        // Passing false lets RecyclerView attach the view itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_pending_action, parent, false)
        return ChallengeViewHolder(view)
    }
}
