/*
 * Binds a list of goals to editable rows, and each row reads and writes only the first entry of a
 * goal's parameter list. On bind, a missing hidden flag is stored as 0. The activity and unit
 * labels come from the entry's name and metric, or from a fixed table keyed by id. The input is
 * then enabled or greyed according to mode and locked. Typing writes the text, with spaces
 * removed, back into that same entry and recomputes selected, so the list passed in is edited in
 * place. After each edit the raw field text goes to callback.
 */
package com.talrevo.alvaren.recyclerAdapters

import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.GoalChallengeBinding
import com.talrevo.alvaren.models.AddGoal.Goals
import com.talrevo.alvaren.utils.isTrueString

class AddGoalAdapter(

    private var goals : List<Goals>?,
    var callback: ValueCallback2,
) : RecyclerView.Adapter<AddGoalAdapter.ViewHolder>() {

    /**
     * Read only inside onBindViewHolder, so a change to mode or locked shows only on rows bound
     * after it; nothing in this adapter calls a notify method.
     */
    var mode = "1"
    var locked : Boolean? = null

    override fun getItemCount(): Int {
        return goals?.size ?: 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val goalResponse = goals?.get(position)
        // Detach the watcher from this holder's previous bind first; otherwise the setText below
        // would fire it and write this row's text into the goal the recycled holder showed before.
        holder.watcher?.let { holder.binding.goalNameInput.removeTextChangedListener(it) }

        // When the goal or its parameter list is null, these safe calls store nothing, the flag
        // stays null, and the else branch below hides the row.
        if (goalResponse?.parameter?.get(0)?.isHidden == null){
            goalResponse?.parameter?.get(0)?.isHidden = 0
        }

        if (goalResponse?.parameter?.get(0)?.isHidden == 0  ){
            holder.binding.apply {
                activeItem.visibility = View.VISIBLE
                goalChallenge.visibility = View.VISIBLE
                goalNameInput.visibility = View.VISIBLE
                goalNameInput.setText(goalResponse.parameter?.get(0)?.value)
                // A metric, when present, takes priority over the id table: name goes to the
                // activity label and metric to the unit label.
                if (goalResponse.parameter?.get(0)?.metric != null){
                    Log.i("challangemyself","have metric value")
                    goalChallenge.setText(goalResponse.parameter?.get(0)?.name)
                    goalChallengeName.setText(goalResponse.parameter?.get(0)?.metric)
                }else {
                    // No metric supplied: derive activity and unit from the parameter id
                    when (goalResponse.parameter?.get(0)?.id) {
                        // Paired ids share one label pair; for example, id 1 and id 47 both show
                        // "Walk" with "steps".
                        1, 47 -> {
                            goalChallengeName.setText("steps")
                            goalChallenge.setText("Walk")
                        }

                        11,49 -> {
                            goalChallengeName.setText("miles")
                            goalChallenge.setText("Run")
                        }

                        42, 50 -> {
                            goalChallengeName.setText("yards")
                            goalChallenge.setText("Swim")
                        }

                        13 -> {
                            goalChallengeName.setText("minutes")
                            goalChallenge.setText("Run")
                        }

                        14 -> {
                            goalChallengeName.setText("minutes")
                            goalChallenge.setText("Walk")
                        }

                        15 -> {
                            goalChallengeName.setText("flights")
                            goalChallenge.setText("Climb")
                        }

                        16 -> {
                            goalChallengeName.setText("minutes")
                            goalChallenge.setText("Swim")
                        }

                        38,51 -> {
                            goalChallengeName.setText("miles")
                            goalChallenge.setText("Bike")
                        }

                        39 -> {
                            goalChallengeName.setText("minutes")
                            goalChallenge.setText("Bike")
                        }

                        48 -> {
                            goalChallengeName.setText("miles")
                            goalChallenge.setText("Walk")
                        }

                        52 -> {
                            goalChallengeName.setText("flights")
                            goalChallenge.setText("Climb")
                        }

                        57 -> {
                            goalChallengeName.setText("minutes")
                            goalChallenge.setText("Active")
                        }
                    }
                }
            }
        }else{
            // Only activeItem is collapsed here; the read-only and selected logic below still
            // runs, and a watcher is still attached to the hidden row's input.
            holder.binding.activeItem.visibility = View.GONE
        }

        // Rows are dimmed and made read-only when mode is not a true string or locked is true.
        if(!isTrueString(mode) || locked == true){
            holder.binding.goalNameInput.isFocusable = false
            holder.binding.goalNameInput.isEnabled = false
            holder.binding.goalNameInput.isCursorVisible = false
            holder.binding.root.alpha = 0.5f
        }else{
            // Setting focusable in touch mode also makes the view focusable, which undoes the
            // isFocusable = false from a greyed bind of this recycled holder.
            holder.binding.goalNameInput.isFocusableInTouchMode = true
            holder.binding.goalNameInput.isEnabled = true
            holder.binding.goalNameInput.isCursorVisible = true
            holder.binding.root.alpha = 1f
        }

        // selected follows the value: 0 means unselected, any other number selected. A value that
        // is not a whole number, or a null value, sets selected to 1.
        if (goals?.get(position)?.parameter?.get(0)?.value?.toIntOrNull() == 0){
            goals?.get(position)?.parameter?.get(0)?.selected = 0
        }else{
            goals?.get(position)?.parameter?.get(0)?.selected = 1
        }

        // The watcher of the holder's earlier bind was removed above; each bind adds its own.
        holder.watcher = object : TextWatcher{
            override fun beforeTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {

            }

            override fun onTextChanged(
                text: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                val newText = text.toString()
                // position is the index captured at this bind, not the holder's current adapter
                // position. Spaces are stripped, so "1 000" is stored as "1000".
                goals?.get(position)?.parameter?.get(0)?.value = newText.replace(" ","")

                // Clearing the field stores "0", so the goal becomes unselected even though the
                // field itself shows nothing.
                if(goals?.get(position)?.parameter?.get(0)?.value == ""){
                    goals?.get(position)?.parameter?.get(0)?.value = "0"
                }

                // Any other non-numeric text, such as "1.5", counts as selected.
                if(goals?.get(position)?.parameter?.get(0)?.value?.toIntOrNull() == 0){
                    goals?.get(position)?.parameter?.get(0)?.selected = 0
                }else{
                    goals?.get(position)?.parameter?.get(0)?.selected = 1
                }

            }

            override fun afterTextChanged(editableText: Editable?) {
                // The callback receives the field's raw text, spaces included and empty when
                // cleared, not the normalised value stored in the goal.
                callback.onValueChanged(editableText.toString())
            }


        }.also { holder.binding.goalNameInput.addTextChangedListener(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val inflater = LayoutInflater.from(parent.context)

        val binding = GoalChallengeBinding.inflate(inflater,parent,false)
        return ViewHolder(binding)
    }

    /**
     * Keeps the watcher that the last bind attached, so the next bind of this holder can remove it
     * before adding a new one.
     */
    inner class ViewHolder(val binding: GoalChallengeBinding) : RecyclerView.ViewHolder(binding.root) {
        var watcher: TextWatcher? = null
    }

    /**
     * Implemented by the owner of the adapter; it is called after every text change in any row's
     * input.
     */
    interface ValueCallback2 {
        fun onValueChanged(result: String)
    }


}
