/*
 * Shows a list of calendar days as expandable cards, each holding a nested list of goal rows where
 * the user either types a value or toggles completion. updateData replaces the day list, notes,
 * goal-type id and confirmation messages, then redraws everything. Each outer bind builds a fresh
 * GoalsAdapter for that day, which reads its goals back through logs by day index. Typed values go
 * out through onSubmitListener. Toggle rows open a bottom confirmation dialog, whose text
 * buildTemplateText fills, and saving it flips the row between green and white and reports through
 * onStatusChangeListener.
 */
package com.talrevo.alvaren.recyclerAdapters

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.text.InputType
import android.text.SpannableString
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.ExpandableListItemBinding
import app.binding.UpdateStepsViewBinding
import com.talrevo.alvaren.R
import com.talrevo.alvaren.dialogues.ErrorDialogue
import com.talrevo.alvaren.models.CalendarLogData
import com.talrevo.alvaren.models.CalenderGoals
import com.talrevo.alvaren.models.ConfirmationMessages
import com.talrevo.alvaren.models.goal.GoalType
import com.talrevo.alvaren.utils.ItalicTextHelper
import com.talrevo.alvaren.utils.setTextOrInvisible
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Both listeners are optional; when null, saving a toggle still recolors the row and a valid
 * submit does nothing visible.
 */
class ExpandableGoalsAdapter(
    private val context: Context,
    private val onSubmitListener: ((dateIndex: Int, goalIndex: Int, value: String, notes: String,type: Int, status: Int, date: String,param: String) -> Unit)? = null,
    private val onStatusChangeListener: ((dateIndex: Int, goalIndex: Int, status: Int,date: String) -> Unit)? = null
) : RecyclerView.Adapter<ExpandableGoalsAdapter.LogViewHolder>() {

    /**
     * Null until updateData runs, so getItemCount reports 0 before the first call.
     */
    private var logs: List<CalendarLogData>? = null
    /**
     * Compared against GoalType ids in buildTemplateText to choose which template a dialog uses.
     */
    private var gameId: Int? = 0
    private var confirmationMessages: ConfirmationMessages? = null
    /**
     * Read only by the log line in buildTemplateText.
     */
    private var note: String? = ""

    /**
     * Strict parse against "MMM dd yyyy" with no comma; an ISO "yyyy-MM-dd" value fails because
     * its leading digits are not an English month abbreviation.
     */
    private fun isDateFormatted(inputDate: String): Boolean {
        val sdf = SimpleDateFormat("MMM dd yyyy", Locale.ENGLISH)
        sdf.isLenient = false // Make parsing strict
        return try {
            // A mismatch throws ParseException rather than returning null, so the catch is what
            // yields false.
            sdf.parse(inputDate) != null
        } catch (e: ParseException) {
            false
        }
    }

    /**
     * Parses and re-emits with the same "MMM dd, yyyy" pattern, which normalizes a matching
     * string; anything that fails to parse is returned exactly as given.
     */
    private fun formatDisplayDate(dateString: String): String {

        return try {
            val inputFormat = SimpleDateFormat("MMM dd, yyyy",
                Locale.ENGLISH)
            val outputFormat = SimpleDateFormat("MMM dd, yyyy",
                Locale.ENGLISH)
            // Needed because buildTemplateText removes "Today," and leaves the following space at
            // the front.
            val cleanedDate = dateString.trim()
            outputFormat.format(inputFormat.parse(cleanedDate))!!

        } catch (e: Exception) {
            e.printStackTrace()
           dateString
        }
    }
    /**
     * Turns an ISO "yyyy-MM-dd" date into a three-letter English month, two-digit day, a comma and
     * the year. Input already passing isDateFormatted is returned untouched, and anything
     * unparseable becomes an empty string.
     */
    private fun formatDate(inputDate: String): String {
        if (isDateFormatted(inputDate)) return inputDate

        return try {
            val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
            val outputFormat = SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH)
            val date = inputFormat.parse(inputDate)
            // The parse result is checked so a null date gives an empty string instead of being
            // formatted.
            if (date != null) outputFormat.format(date) else ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }
    /**
     * Picks a template in a fixed order. Sleep-better and blood-pressure goals always get
     * Template2 with {parameter} blanked, whatever the status. Otherwise a true status selects
     * Template3. Otherwise total well-being gets Template2 with the parameter kept. Every other
     * case gets Template1 with data, unit, parameter and date. Because the goal-type check comes
     * first, those two goal types never reach Template3. Each substituted word is also passed to
     * the italic helper.
     */
    private fun buildTemplateText(
        messages: ConfirmationMessages?,
        value: String,
        unit: String,
        parameter: String,
        date: String,
        gameId: Int,
        status: Boolean?,
    ): SpannableString {

        Log.e("ExpandableGoalsRecycler", "setTextTemplate: init data: $value unit: $unit gameId: $gameId status: $status parameter: $parameter note: $note")
        // Any "Today," prefix is dropped before formatting, so the dialog shows only the date
        // itself.
        val rawDate = date.replace("Today,", "")     // remove existing "Today,"

        // Shadows the date parameter; from here on, date is the normalized display string.
        val date = formatDisplayDate(rawDate)

        val result = when {
            gameId == GoalType.SLEEP_BETTER.id || gameId == GoalType.BLOOD_PRESSURE.id -> {
                val templateText = messages?.Template2
                    ?.replace("{parameter}", "")
                    ?.replace("{date}", date + " ")
                ItalicTextHelper.italicizeWords(
                    templateText.toString(),
                    arrayOf(date)
                )
            }

            status == true -> {
                val templateText = messages?.Template3
                    ?.replace("{parameter}", "$parameter ")
                    ?.replace("{date}", date + " ")
                ItalicTextHelper.italicizeWords(
                    templateText.toString(),
                    arrayOf(parameter, date)
                )
            }

            gameId == GoalType.TOTAL_WELL_BEING.id -> {
                val templateText = messages?.Template2
                    ?.replace("{parameter}", "$parameter ")
                    ?.replace("{date}", date + " ")
                ItalicTextHelper.italicizeWords(
                    templateText.toString(),
                    arrayOf(parameter,date)
                )
            }

            else -> {
                // Template1 is the only branch with {data} and {unit} slots, so value and unit
                // appear only in this case.
                val templateText = messages?.Template1
                    ?.replace("{data}", "$value ")
                    ?.replace("{unit}", "$unit ")
                    ?.replace("{parameter}", "$parameter ")
                    ?.replace("{date}",  "$date ")
                 Log.e("ExpandableGoalsRecycler", "setTextTemplate: after $templateText")
                // orEmpty turns a missing template into an empty message here.
                ItalicTextHelper.italicizeWords(
                    templateText.orEmpty(),
                    arrayOf(value, unit, parameter, date)
                )
            }
        }

        return result
    }

    /**
     * Builds and shows a bottom-anchored confirmation dialog whose message comes from
     * buildTemplateText. onDone runs only when Save is tapped; the close icon and Cancel just
     * dismiss without calling it.
     */
    @SuppressLint("PrivateApi")
    private fun showLogActivityDialog(context: Context, value: String, unit: String, parameter: String?, activity: CalenderGoals?, status: Boolean, onDone: () -> Unit) {

        Log.e("ExpandableGoalsRecycler", "updateLogActivityForActivities parameter: "+activity?.activity?.label1)

        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_scary_day)
        val messageText: TextView = dialog.findViewById(R.id.txtInfo)
        val heading: TextView = dialog.findViewById(R.id.heading)
        // The dialog's parameter argument carries the row's date: label1 fills the template's
        // {parameter} slot and that date the {date} slot. value and unit gain an extra trailing space
        // here on top of the one the template adds. gameId!! throws if updateData set it to null,
        // which its Int parameter prevents.
        val message = buildTemplateText(confirmationMessages, "$value ", "$unit ", "${activity?.activity?.label1} ", parameter ?: "", gameId!!, status)
        messageText.text = message
        val btnClose = dialog.findViewById<ImageView>(R.id.btnClose)
        val bottomCancel = dialog.findViewById<Button>(R.id.btnCancel)
        val saveButton = dialog.findViewById<Button>(R.id.btnSave)
        // With cancelling off, back presses and outside taps leave the dialog open, so only its
        // buttons close it.
        dialog.setCancelable(false)
        dialog.show()

        // Full width and content height, pinned to the bottom with a transparent window background
        // so only the layout's own drawing is visible.
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog.window?.setBackgroundDrawable(ColorDrawable(0))
        dialog.window?.attributes?.windowAnimations =
            R.style.DialogAnimation
        dialog.window?.setGravity(Gravity.BOTTOM)
        // Only the close icon uses a safe call; Cancel and Save are dereferenced directly, so
        // dialog_scary_day must contain those ids.
        btnClose?.setOnClickListener { dialog.dismiss() }
        bottomCancel.setOnClickListener { dialog.dismiss() }
        saveButton.setOnClickListener {
            // onDone runs before dismiss, so the row is recolored and the listener notified while
            // the dialog is still attached.
            onDone()
            dialog.dismiss()
        }

    }
    override fun getItemCount(): Int = logs?.size ?: 0

    /**
     * Replaces all adapter state at once and redraws every row without diffing, which also
     * rebuilds every nested GoalsAdapter.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateData(newItems: List<CalendarLogData>, notes: String?,gameId: Int, confirmationMessage: ConfirmationMessages?) {
        logs = newItems
        note = notes
        this.gameId = gameId
        this.confirmationMessages = confirmationMessage
        notifyDataSetChanged()
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: LogViewHolder, position: Int) {
        // The top header shows above every day except the first.
        if(position > 0){
            holder.binding.topHeader.visibility = View.VISIBLE
        }
        else if(position == 0){
            holder.binding.topHeader.visibility = View.GONE
        }
        // A missing date becomes an empty string, and formatDate keeps it empty.
        holder.binding.dateText.text = formatDate(logs?.get(position)?.date ?: "").toString()

        // Labels and the header come only from the day's first goal; an empty or null list leaves
        // these views untouched.
        logs?.get(position)?.goalsList?.let {
            if(it.isNotEmpty()){
                it.getOrNull(0)?.let{ updateData ->
                    holder.binding.labelOne.text = updateData.label1.toString()
                    holder.binding.labelTwo.text = updateData.label2.toString()
                    // A null message hides the header instead of showing blank space.
                    updateData.message?.let {
                        holder.binding.headerText.text = it
                        holder.binding.headerText.visibility = View.VISIBLE
                    }
                        ?: run {
                            holder.binding.headerText.visibility = View.GONE
                        }
                }
            }
        }

        // Every rebind resets the child list to visible, so a recycled view never keeps another
        // row's collapsed state.
        holder.binding.childRecycler.visibility = View.VISIBLE
        // Each row keeps its own expanded state, captured by its card's listener.
        var showDetails: Boolean? = true
        holder.binding.expandableCard.setOnClickListener {
            if (showDetails == false) {
                holder.binding.childRecycler.visibility = View.VISIBLE
                showDetails = true
            } else {
                holder.binding.childRecycler.visibility = View.GONE
                showDetails = false
            }
        }


        // A new nested adapter is made on every bind. A day must have a non-null goalsList here or
        // the bind throws.
        holder.binding.childRecycler.adapter = GoalsAdapter(context, position, logs?.get(position)?.goalsList!!)

    }

    /**
     * Views are inflated without attaching to the parent; RecyclerView adds them itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LogViewHolder {
        val binding = ExpandableListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LogViewHolder(binding)
    }

    // 🔹 Outer ViewHolder
    inner class LogViewHolder(val binding: ExpandableListItemBinding) : RecyclerView.ViewHolder(binding.root)

    // 🔹 Inner RecyclerView (Goals List)
    inner class GoalsAdapter(private val context: Context,
                             private val logIndex: Int,
                             private val goals: List<CalenderGoals>) : RecyclerView.Adapter<GoalViewHolder>() {


        /**
         * Reads the goal through logs and logIndex, not through goals. isShow, isShowImage and
         * status are local to this bind and captured by the click listeners below, so rebinding
         * resets them: collapsed or expanded by goal count, completion taken from the goal's
         * status, and status back to 0.
         */
        @SuppressLint("SetTextI18n")
        override fun onBindViewHolder(holder: GoalViewHolder, position: Int) {

            val goal = logs?.get(logIndex)?.goalsList?.get(position)
            var isShow: Any? = false
            var isShowImage = false
            // Stays 0 until a toggle is saved, so a typed value submitted before any toggle
            // carries status 0.
            var status = 0
            // Swallows taps so the disabled overlay blocks the controls beneath it
            holder.binding.disabledOverlay.setOnClickListener { }
            // Day-level gate: an allowLogActivity of 0 or null disables the controls and shows the
            // overlay, while any other value enables them. The goal's own allowLogActivity,
            // checked at the end, takes precedence when it is non-null.
            if(logs?.get(logIndex)?.allowLogActivity == 0 || logs?.get(logIndex)?.allowLogActivity == null) {
                holder.binding.disabledOverlay.visibility = View.VISIBLE
                holder.binding.stepsInput.isFocusable = false
                holder.binding.stepsInput.isEnabled = false
                holder.binding.stepsInput.isCursorVisible = false
                holder.binding.imageRound.isClickable = false
                holder.binding.imageRound.isEnabled = false
                holder.binding.imageArrow.isClickable = false
                holder.binding.imageArrow.isEnabled = false
                holder.binding.subheading1.isEnabled = false
                holder.binding.btnUpdate.isEnabled = false
                holder.binding.btnUpdate.isClickable = false
                holder.binding.btnUpdate.alpha = 0.4f
            } else if (logs!![logIndex].allowLogActivity != null){
                holder.binding.stepsInput.isFocusable = true
                holder.binding.stepsInput.isEnabled = true
                holder.binding.imageRound.isClickable = true
                holder.binding.imageRound.isEnabled = true
                holder.binding.imageArrow.isClickable = true
                holder.binding.imageArrow.isEnabled = true
                holder.binding.btnUpdate.isClickable = true
                holder.binding.subheading1.isEnabled = true
                holder.binding.btnUpdate.isEnabled = true
                holder.binding.disabledOverlay.visibility = View.GONE
            }

            setTextOrInvisible(holder.binding.heading, goal?.activity?.label1)
            setTextOrInvisible(holder.binding.subheading1, goal?.activity?.label2)
            setTextOrInvisible(holder.binding.subheading2, goal?.activity?.label3)

            // The progress path applies only when the goal has no status. Every progress entry
            // writes to the same views, so after the loop the last entry's labels, input type and
            // icon choice are what show.
            if(goal?.activity?.progress != null && goal.activity?.status == null) {
                for(i in 0 until goal.activity?.progress?.size!!){
                    try {
                        // Any unit other than "lbs" restricts input to whole numbers; a "lbs"
                        // entry takes decimals.
                        if (goal.activity?.progress?.get(i)?.label3.toString() != "lbs" ) {
                            holder.binding.stepsInput.inputType = InputType.TYPE_CLASS_NUMBER
                        } else {
                            holder.binding.stepsInput.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                        }
                        setTextOrInvisible(holder.binding.subheading3, goal.activity?.progress?.get(i)?.label1)
                        setTextOrInvisible(holder.binding.subheading4, goal.activity?.progress?.get(i)?.label3)
                        // A missing label2 shows "0", which the update button rejects as an entry.
                        setTextOrInvisible(holder.binding.stepsInput, goal.activity?.progress?.get(i)?.label2 ?: "0")
                        if (goal.activity?.progress?.get(i)?.InputType.equals("Text")) {
                            holder.binding.imageArrow.visibility = View.VISIBLE
                            holder.binding.imageRound.visibility = View.INVISIBLE
                        } else {
                            holder.binding.imageArrow.visibility = View.INVISIBLE
                            holder.binding.imageRound.visibility = View.VISIBLE
                        }
                    }catch (e: IndexOutOfBoundsException){
                        e.printStackTrace()
                    }
                }

            }else {
                // Without progress data, "Text" goals show the arrow and input area. Any other
                // input type, such as "RadioButton", shows the round toggle and hides the input,
                // button and container.
                if (goal?.activity?.InputType == "Text") {
                    holder.binding.imageArrow.visibility = View.VISIBLE
                    holder.binding.imageRound.visibility = View.INVISIBLE
                    holder.binding.stepsInput.visibility = View.VISIBLE
                    holder.binding.btnUpdate.visibility = View.VISIBLE
                    holder.binding.stepsContainer.visibility = View.VISIBLE
                } else {
                    holder.binding.imageArrow.visibility = View.INVISIBLE
                    holder.binding.imageRound.visibility = View.VISIBLE
                    holder.binding.stepsInput.visibility = View.GONE
                    holder.binding.btnUpdate.visibility = View.GONE
                    holder.binding.stepsContainer.visibility = View.GONE
                }
                }


            // Status 0 means done: green background, filled circle and isShowImage true. Any other
            // non-null status is white and not done. A later dialog therefore receives status
            // false for done rows and true for the rest.
            if(goal?.activity?.status != null){
                if (goal.activity?.status == 0) {
                    holder.binding.parentLayout.backgroundTintList =
                        ContextCompat.getColorStateList(context, R.color.green)
                    holder.binding.imageRound.setImageResource(R.drawable.btn_circle_green)
                    isShowImage = true
                } else {
                    holder.binding.parentLayout.backgroundTintList =
                        ContextCompat.getColorStateList(context, R.color.white)
                    holder.binding.imageRound.setImageResource(R.drawable.ic_add_round)
                    isShowImage = false
                }
            }else {
                // With no status, the color comes from the first progress entry's status, where 0
                // is green. That entry's status must be non-null, and isShowImage stays false.
                if(goal?.activity?.progress != null && goal.activity?.progress!!.isNotEmpty() ){
                    if(goal.activity?.progress?.get(0)?.status!!  == 0){
                        holder.binding.parentLayout.backgroundTintList =
                            ContextCompat.getColorStateList(context, R.color.green)
                    }else {
                        holder.binding.parentLayout.backgroundTintList =
                            ContextCompat.getColorStateList(context, R.color.white)
                    }
                }

            }

            // A day with one goal starts expanded and one with several starts collapsed; the
            // container is changed only for "Text" goals.
            if(logs?.get(logIndex)?.goalsList?.size == 1){
                isShow = true
                holder.binding.imageArrow.setImageResource(R.drawable.ic_arrow_up)
                if(goal?.activity?.InputType == "Text")
                    holder.binding.stepsContainer.visibility = View.VISIBLE
            }else {
                isShow = false
                holder.binding.imageArrow.setImageResource(R.drawable.ic_arrow_down)
                if(goal?.activity?.InputType == "Text")
                    holder.binding.stepsContainer.visibility = View.GONE

            }


            // For "RadioButton" goals a tap on the subheading opens the same dialog as the round
            // icon. For other goals it toggles the input area the way the arrow does.
            holder.binding.subheading1.setOnClickListener {
                if (goal?.activity?.InputType == "RadioButton") {
                    // The status argument is !isShowImage, so the template reflects the change
                    // about to be made: true when marking as done.
                    showLogActivityDialog(holder.binding.root.context, goal?.activity?.label1.toString(), "", formatDate(logs?.get(logIndex)?.date ?: ""),goal,!isShowImage) {
                        // Save flips the row. Not done becomes green with status 0, and done
                        // becomes white with status 1. The new status is then reported.
                        if (!isShowImage) {
                            holder.binding.parentLayout.backgroundTintList =
                                ContextCompat.getColorStateList(context, R.color.green)
                            holder.binding.imageRound.setImageResource(R.drawable.btn_circle_green)
                            isShowImage = true
                            status = 0
                        } else {
                            holder.binding.parentLayout.backgroundTintList =
                                ContextCompat.getColorStateList(context, R.color.white)
                            holder.binding.imageRound.setImageResource(R.drawable.ic_add_round)
                            isShowImage = false
                            status = 1
                        }
                        onStatusChangeListener?.invoke(position,logIndex,status,logs?.get(logIndex)?.date?:"")
                    }
                    // Returning here keeps a toggle tap from also expanding or collapsing the
                    // input area.
                    return@setOnClickListener
                }
                if(isShow == false){
                    holder.binding.imageArrow.setImageResource(R.drawable.ic_arrow_up)
                    holder.binding.stepsContainer.visibility = View.VISIBLE
                    isShow = true
                }else{
                    holder.binding.imageArrow.setImageResource(R.drawable.ic_arrow_down)
                    holder.binding.stepsContainer.visibility = View.GONE
                    isShow = false
                }
            }


            // Toggles the same per-bind isShow flag as the subheading, so both controls stay in
            // step.
            holder.binding.imageArrow.setOnClickListener {
                if(isShow == false){
                    holder.binding.imageArrow.setImageResource(R.drawable.ic_arrow_up)
                    holder.binding.stepsContainer.visibility = View.VISIBLE
                    isShow = true
                }else{
                    holder.binding.imageArrow.setImageResource(R.drawable.ic_arrow_down)
                    holder.binding.stepsContainer.visibility = View.GONE
                    isShow = false
                }
            }

            // Opens the dialog regardless of input type and flips the row exactly as the
            // subheading does for "RadioButton" goals.
            holder.binding.imageRound.setOnClickListener {
                showLogActivityDialog(holder.binding.root.context, goal?.activity?.label1.toString(), "", formatDate(logs?.get(logIndex)?.date ?: ""),goal,!isShowImage) {
                    if (!isShowImage) {
                        holder.binding.parentLayout.backgroundTintList =
                            ContextCompat.getColorStateList(context, R.color.green)
                        holder.binding.imageRound.setImageResource(R.drawable.btn_circle_green)
                        isShowImage = true
                        status = 0
                    } else {
                        holder.binding.parentLayout.backgroundTintList =
                            ContextCompat.getColorStateList(context, R.color.white)
                        holder.binding.imageRound.setImageResource(R.drawable.ic_add_round)
                        isShowImage = false
                        status = 1
                    }
                    onStatusChangeListener?.invoke(position,logIndex,status,logs?.get(logIndex)?.date?:"")
                }
            }

            holder.binding.btnUpdate.setOnClickListener {
                    // Only the exact texts "0" and "" are refused; values such as "00" or "0.0"
                    // pass on to the listener.
                    if (holder.binding.stepsInput.text.toString() == "0" || holder.binding.stepsInput.text.toString() == "") {
                        ErrorDialogue(
                            context,
                            context.getString(R.string.pleaseCorrectEnter),
                            context.getString(R.string.clickCheckUpdate),
                            context.getString(R.string.ok)
                        ).show()
                    } else {
                        val id = goal?.activity?.progress?.get(0)?.ParameterId
                        Log.e("ExpandableGoalsRecycler", "onBindViewHolder: $id")
                        // The unit label shown in subheading4 goes in the notes slot, the type is
                        // always 0, and the day's date is sent unformatted, unlike the dialog,
                        // which formats it.
                        onSubmitListener?.invoke(
                            position,
                            logIndex,
                            holder.binding.stepsInput.text.toString(),
                            holder.binding.subheading4.text.toString(),
                            0,
                            status,
                            logs?.get(logIndex)?.date ?: "",
                            goal?.activity?.label1.toString()
                        )
                    }
            }

            setTextOrInvisible(holder.binding.btnUpdate, goal?.activity?.button?.label)

            // Runs last, so when the goal carries allowLogActivity it overrides the day-level
            // gate; when it is null the day-level result stands.
            goal?.activity?.allowLogActivity?.let {
                // Only the exact value 1 enables the row; any other non-null value disables it.
                if(goal.activity?.allowLogActivity == 1){
                    holder.binding.stepsInput.isFocusable = true
                    holder.binding.stepsInput.isEnabled = true
                    holder.binding.imageRound.isClickable = true
                    holder.binding.imageArrow.isClickable = true
                    holder.binding.btnUpdate.isClickable = true
                    holder.binding.subheading1.isClickable = true
                    holder.binding.subheading1.isEnabled = true
                    holder.binding.btnUpdate.isEnabled = true
                    holder.binding.btnUpdate.alpha = 1f
                    holder.binding.disabledOverlay.visibility = View.GONE
                }else{
                    holder.binding.stepsInput.isFocusable = false
                    holder.binding.stepsInput.isEnabled = false
                    holder.binding.stepsInput.isCursorVisible = false
                    holder.binding.imageRound.isClickable = false
                    holder.binding.imageArrow.isClickable = false
                    holder.binding.subheading1.isClickable = false
                    holder.binding.btnUpdate.isClickable = false
                    holder.binding.subheading1.isEnabled = false
                    holder.binding.btnUpdate.isEnabled = false
                    holder.binding.disabledOverlay.visibility = View.VISIBLE
                    // For a non-allowed goal already marked 1 the overlay stays in place to block
                    // taps but becomes fully transparent.
                    holder.binding.disabledOverlay.alpha =
                        if (goal.activity?.status != null && goal.activity?.status == 1) 0.0f else 1f
                    holder.binding.btnUpdate.alpha = 0.4f
                }
            }
        }
        /**
         * The count comes from the list given at construction while binding reads logs[logIndex].
         * updateData's full redraw creates new nested adapters, which keeps the two in step.
         */
        override fun getItemCount(): Int = goals.size

        /**
         * Each goal row is inflated from UpdateStepsViewBinding, and its holder exposes that
         * binding to onBindViewHolder.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GoalViewHolder {
            val binding = UpdateStepsViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return GoalViewHolder(binding)
        }

    }

    // 🔹 Inner ViewHolder (Goals Item)
    inner class GoalViewHolder(val binding: UpdateStepsViewBinding) : RecyclerView.ViewHolder(binding.root)
}
