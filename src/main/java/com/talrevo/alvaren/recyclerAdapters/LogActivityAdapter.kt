/*
 * Binds a list of LogData entries into expandable RecyclerView rows, each showing up to three
 * progress values of an activity with labels, a status tint and an update button. onBindViewHolder
 * fills the fields from each entry's Activity.progress list. When editMode is 1 it attaches
 * TextWatchers that write edits straight back into those same Progress objects, so whoever holds
 * the LogData objects sees the typed values. For the sleep goal, values are kept as epoch seconds
 * and shown as dates: formatEpochDate renders them on bind and parseDateToEpoch turns typed text
 * back on each edit. Taps on the first two fields go to progressListener, and the update button
 * reports through updateListener with the bound position.
 */
package com.talrevo.alvaren.recyclerAdapters

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.StepsUpdateBinding2
import com.talrevo.alvaren.AppResources
import com.talrevo.alvaren.dialogues.ErrorDialogue
import com.talrevo.alvaren.models.Activity
import com.talrevo.alvaren.models.LogActivityResponse
import com.talrevo.alvaren.models.LogData
import com.talrevo.alvaren.models.Progress
import com.talrevo.alvaren.models.goal.GoalType
import com.talrevo.alvaren.utils.setTextOrHide
import com.talrevo.alvaren.utils.setTextOrInvisible
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * editMode 1 makes rows editable; any other value, null included, shows them read-only under
 * disabledView. context is dereferenced with !! for the status tint, so it must be non-null
 * whenever a row has a status to show.
 */
class LogActivityAdapter(
    val logActivityResponse: LogActivityResponse?,
    private var logDataList: List<LogData?>?,
    private var context: Context?,
    var updateListener: ((position: Int?, key1: String?, value1: String?, backValue: Int?) -> Unit?)? = null,
    var progressListener: ((value1: String?, i1: Int?) -> Unit?)? = null,
    var editMode: Int?
) :
    RecyclerView.Adapter<LogActivityAdapter.LogViewHolder>() {

    /**
     * Turns a date typed in the same pattern formatEpochDate produces back into epoch seconds as
     * text, so a sleep value survives the round trip from model to field and back. "0" passes
     * through unchanged to match formatEpochDate's output for zero.
     */
    private fun parseDateToEpoch(input: String): String {
        if (input == "0") return "0"
        return try {
            val formatter = SimpleDateFormat("MMM dd yyyy hh:mm a", Locale.getDefault())
            // Date.time is in milliseconds and div(1000) truncates, so a parse giving 1,500,999 ms
            // yields "1500". A null parse result also falls back to "0".
            formatter.parse(input)?.time?.div(1000)?.toString() ?: "0"
        } catch (e: Exception) {
            e.printStackTrace()
            "0" // Default if parsing fails
        }
    }

    /**
     * Renders epoch seconds as a default-locale date for the sleep goal's fields; 0 is shown as
     * "0" and not as a date.
     */
    private fun formatEpochDate(input: Int): String {
        if (input == 0) return "0"
        return try {
            val formatter = SimpleDateFormat(
                "MMM dd yyyy hh:mm a",
                Locale.getDefault()
            )
            // Widening to Long before multiplying matters: 3,000,000 seconds times 1000 is
            // 3,000,000,000 ms, above Int's maximum of 2,147,483,647, and would wrap in Int
            // arithmetic.
            val date = Date(input.toLong() * 1000)
            Log.d("TAG", "epochDateFormatter: ${formatter.format(date)}")
            formatter.format(date)
        } catch (e: Exception) {
            e.printStackTrace()
            "0" // Fallback value in case of error
        }
    }

    /**
     * The watcher fields remember what this holder attached on its last bind, so a recycled holder
     * can detach them before it shows another entry.
     */
    inner class LogViewHolder(val binding: StepsUpdateBinding2) : RecyclerView.ViewHolder(binding.root) {
        var firstWatcher: TextWatcher? = null
        var secondWatcher: TextWatcher? = null
        var thirdWatcher: TextWatcher? = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LogViewHolder {
        val binding =
            StepsUpdateBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
        return LogViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // A null list shows no rows.
        return if (logDataList != null) logDataList!!.size
        else 0
    }

    override fun onBindViewHolder(holder: LogViewHolder, position: Int) {
        val currentItem: LogData? = logDataList?.get(position)
        // Old watchers must come off before any text is set below; otherwise setting this row's
        // text would fire them and write into the previous entry's Progress objects.
        holder.firstWatcher?.let { holder.binding.stepsEditFirst.removeTextChangedListener(it) }
        holder.secondWatcher?.let { holder.binding.stepsEditSecond.removeTextChangedListener(it) }
        holder.thirdWatcher?.let { holder.binding.stepsEditThird.removeTextChangedListener(it) }

        var progressDataItem: Activity? = currentItem?.Activity
        var progressData: List<Progress?>? = progressDataItem?.progress
        holder.binding.headingSleep.setTextOrHide(progressDataItem?.label1)
        holder.binding.heading1.setTextOrHide(progressDataItem?.label2)

        // An empty listener still makes disabledView clickable, so it swallows taps that land on
        // it while it is visible in read-only mode.
        holder.binding.disabledView.setOnClickListener {}
        // The activity's own status takes precedence; only when it is null does the first progress
        // entry's status decide. Status 0 gives the pending tint, any other value the done tint.
        if (progressDataItem?.status != null) {
            if (progressDataItem.status == 0) {
                holder.binding.parentLayout.backgroundTintList =
                    ContextCompat.getColorStateList(
                        context!!,
                        AppResources.ColorRes.statusPendingTint
                    )
            } else {
                holder.binding.parentLayout.backgroundTintList =
                    ContextCompat.getColorStateList(
                        context!!,
                        AppResources.ColorRes.statusDoneTint
                    )
            }
        } else if (progressData != null) {
            if (progressData.size > 0) {
                // The !! throws if the first progress entry or its status is null.
                var status = progressData[0]?.status!!
                if (status == 0) {
                    holder.binding.parentLayout.backgroundTintList =
                        ContextCompat.getColorStateList(
                            context!!,
                            AppResources.ColorRes.statusPendingTint
                        )
                } else {
                    holder.binding.parentLayout.backgroundTintList =
                        ContextCompat.getColorStateList(
                            context!!,
                            AppResources.ColorRes.statusDoneTint
                        )
                }
            }
        }
        // progressData must hold at least two entries here, since indices 0 and 1 are read without
        // a size check.
        if (currentItem != null && progressData != null) {

            holder.binding.heading3.setTextOrHide(progressData[0]?.label1)
            holder.binding.heading4.setTextOrHide(progressData[0]?.label3)
            // Display text is chosen case by case: null label2 gives "0" for Text input and ""
            // otherwise; non-null label2 is kept as is for Text input, while for other input both
            // "" and "0" become "".
            var progress1 = if (progressData[0]?.label2 == null) {
                if (progressData[0]?.InputType == "Text") {
                    "0"
                } else {
                    // Non-Text fields lose focus and cursor so taps reach the click listener
                    // below; in edit mode the later block makes them focusable again, but the
                    // cursor stays hidden.
                    holder.binding.stepsEditFirst.setFocusable(false)
                    holder.binding.stepsEditFirst.setCursorVisible(false)
                    ""
                }
            } else {
                if (progressData[0]?.InputType == "Text") {
                    progressData[0]?.label2.toString()
                } else {
                    val progressValue = if (progressData[0]?.label2.toString().isNotEmpty()) if (progressData[0]?.label2.toString() != "0") progressData[0]?.label2.toString() else ""
                    else {
                        ""
                    }
                    holder.binding.stepsEditFirst.setFocusable(false)
                    holder.binding.stepsEditFirst.setCursorVisible(false)
                    progressValue
                }
            }
            try {
                // Sleep entries hold epoch seconds and are shown as dates
                if (logActivityResponse?.logActivity?.gameId == GoalType.SLEEP_BETTER.id) {
                    // toInt throws on non-numeric text. The catch then shows the raw value
                    // as it is.
                    holder.binding.stepsEditFirst.setTextOrHide(formatEpochDate(if (progress1.isNotEmpty()) progress1.toInt() else 0))
                }else{
                    // Non-sleep values are normalised through Int: "007" shows as "7", an empty
                    // value shows as "0", and "4.5" throws and is shown raw by the catch.
                    holder.binding.stepsEditFirst.setTextOrHide((if (progress1.isNotEmpty()) progress1.toInt() else 0).toString())
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
                holder.binding.stepsEditFirst.setTextOrHide(progress1)
            }

            // The second field follows exactly the rules used for the first, using progress entry
            // 1.
            holder.binding.heading5.setTextOrHide(progressData[1]?.label1)
            holder.binding.heading6.setTextOrHide(progressData[1]?.label3)
            var progress2 = if (progressData[1]?.label2 == null) {
                if (progressData[1]?.InputType == "Text") {
                    "0"
                } else {
                    holder.binding.stepsEditSecond.setFocusable(false)
                    holder.binding.stepsEditSecond.setCursorVisible(false)
                    ""
                }
            } else {
                if (progressData[1]?.InputType == "Text") {
                    progressData[1]?.label2.toString()
                } else {
                    val progressValue = if (progressData[1]?.label2.toString().isNotEmpty()) if (progressData[1]?.label2.toString() != "0") progressData[1]?.label2.toString() else ""
                    else {
                        ""
                    }
                    holder.binding.stepsEditSecond.setFocusable(false)
                    holder.binding.stepsEditSecond.setCursorVisible(false)
                    progressValue
                }
            }
            try {
                if (logActivityResponse?.logActivity?.gameId == GoalType.SLEEP_BETTER.id) {
                    holder.binding.stepsEditSecond.setTextOrHide(formatEpochDate(if (progress2.isNotEmpty()) progress2.toInt() else 0))
                }else{
                    holder.binding.stepsEditSecond.setTextOrHide((if (progress2.isNotEmpty()) progress2.toInt() else 0).toString())
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
                holder.binding.stepsEditSecond.setTextOrHide(progress2)
            }

            // A third field exists only when there are more than two progress entries. It uses
            // setTextOrInvisible where the first two use setTextOrHide; with two entries it is set
            // to GONE.
            if (progressData?.size!! > 2) {

                holder.binding.heading7.setTextOrInvisible(progressData[2]?.label1)
                holder.binding.heading8.setTextOrInvisible(progressData[2]?.label3)
                // Unlike the first two fields, the third gets no Int normalisation or date
                // formatting, and null shows as "0".
                var progress3 = "0"
                if (progressData[2]?.label2 != null) {
                    progress3 = progressData[2]?.label2.toString()
                }
                holder.binding.stepsEditThird.setTextOrInvisible(progress3)
             }
            else {
                holder.binding.heading7.visibility = View.GONE
                holder.binding.heading8.visibility = View.GONE
                holder.binding.stepsEditThird.visibility = View.GONE
            }
            // Watchers are added only after all text is set, so the bind itself never writes
            // display text, such as a formatted sleep date, back into label2.
            if (editMode == 1) {
                // The third watcher is attached even when the third field is GONE.
                holder.thirdWatcher = ThirdProgressWatcher(currentItem).also { holder.binding.stepsEditThird.addTextChangedListener(it) }
                holder.firstWatcher = FirstProgressWatcher(currentItem,adapter =  this).also { holder.binding.stepsEditFirst.addTextChangedListener(it) }

                holder.secondWatcher = SecondProgressWatcher(currentItem,adapter =  this).also { holder.binding.stepsEditSecond.addTextChangedListener(it) }
                holder.binding.disabledView.visibility = View.GONE
            }else{
                // Read-only mode disables the third field here; the first two are disabled in the
                // editMode block further down.
                holder.binding.stepsEditThird.setFocusable(false)
                holder.binding.stepsEditThird.isEnabled = false
                holder.binding.disabledView.visibility = View.VISIBLE
            }
            // Rows start expanded only when the list has exactly one entry. With three entries all
            // start collapsed, and expanding one is not stored anywhere, so a rebind collapses it
            // again.
            var isShow = logDataList?.size == 1
            if (isShow) {
                holder.binding.arrowImage.setImageResource(AppResources.DrawableIds.arrowExpanded)
                holder.binding.stepsContainer.visibility = View.VISIBLE
            } else {
                holder.binding.arrowImage.setImageResource(AppResources.DrawableIds.arrowCollapsed)
                holder.binding.stepsContainer.visibility = View.GONE
            }
            // Both listeners capture the same local isShow, so tapping the heading or the arrow
            // flips one shared state.
            holder.binding.heading1.setOnClickListener {
                if (!isShow) {
                    holder.binding.arrowImage.setImageResource(AppResources.DrawableIds.arrowExpanded)
                    holder.binding.stepsContainer.visibility = View.VISIBLE
                    isShow = true
                } else {
                    holder.binding.arrowImage.setImageResource(AppResources.DrawableIds.arrowCollapsed)
                    holder.binding.stepsContainer.visibility = View.GONE
                    isShow = false
                }
            }
            holder.binding.arrowImage.setOnClickListener {
                if (!isShow) {
                    holder.binding.arrowImage.setImageResource(AppResources.DrawableIds.arrowExpanded)
                    holder.binding.stepsContainer.visibility = View.VISIBLE
                    isShow = true
                } else {
                    holder.binding.arrowImage.setImageResource(AppResources.DrawableIds.arrowCollapsed)
                    holder.binding.stepsContainer.visibility = View.GONE
                    isShow = false
                }
            }
            // This runs after the value setup above and overrides its setFocusable(false) for the
            // first two fields.
            if (editMode == 1) {
                holder.binding.stepsEditFirst.setFocusable(
                    true
                )
                holder.binding.stepsEditFirst.setClickable(
                    true
                )
                holder.binding.stepsEditFirst.isEnabled = true

                holder.binding.stepsEditSecond.setFocusable(
                    true
                )
                holder.binding.stepsEditSecond.setClickable(
                    true
                )
                holder.binding.stepsEditSecond.isEnabled = true
                holder.binding.updateButton.isClickable = true
                holder.binding.updateButton.alpha = 1f
            }else{
                holder.binding.stepsEditFirst.setFocusable(false)
                holder.binding.stepsEditFirst.setClickable(false)
                holder.binding.stepsEditFirst.isEnabled = false

                holder.binding.stepsEditSecond.setFocusable(false)
                holder.binding.stepsEditSecond.setClickable(false)
                holder.binding.stepsEditSecond.isEnabled = false
                holder.binding.updateButton.isClickable = false
                holder.binding.updateButton.alpha = 0.4f
            }

            // Blood pressure rows ignore the tap; other goals report the first entry's label1 and
            // index 0 to progressListener.
            holder.binding.stepsEditFirst.setOnClickListener {
                if (logActivityResponse?.logActivity?.gameId == GoalType.BLOOD_PRESSURE.id)
                    return@setOnClickListener
                // If label1 or the entry is null, toString() on null passes the text "null".
                progressListener?.let { it(currentItem.Activity?.progress?.get(0)?.label1.toString(), 0) }
            }
            holder.binding.updateButton.setOnClickListener {

                // Both the first and second fields must be non-empty; otherwise an error dialog is
                // shown and updateListener is not called.
                if (holder.binding.stepsEditFirst.text?.toString().isNullOrEmpty() || holder.binding.stepsEditSecond.text?.toString().isNullOrEmpty()) {
                    ErrorDialogue(
                        context,
                        context?.getString(AppResources.StringIds.alertTitle),
                        context?.getString(AppResources.StringIds.emptyFieldsMessage),
                        context?.getString(AppResources.StringIds.dialogButtonLabel)
                    ).show()
                    return@setOnClickListener
                }
                Log.e("ROFL", "updateEditValueOfLogActivity: "+holder.binding.stepsEditSecond.text+" "+holder.binding.heading6.text)

                // Sleep and blood pressure send a fixed key text with an empty value instead of
                // field contents; the edited values already sit in the Progress objects through
                // the watchers.
                if (logActivityResponse?.logActivity?.gameId == GoalType.SLEEP_BETTER.id || logActivityResponse?.logActivity?.gameId == GoalType.BLOOD_PRESSURE.id) {
                    updateListener?.let {
                        it(
                            position,
                            "the activity data",
                            "",
                            1
                        )
                    }
                } else {
                    // Other goals pass the second field's text and heading6, which holds progress
                    // entry 1's label3. position is the one captured at this bind, and backValue
                    // is always 1.
                    updateListener?.let {
                        it(
                            position,
                            holder.binding.stepsEditSecond.text.toString(),
                            holder.binding.heading6.text.toString(),
                            1
                        )
                    }
                }

            }
            holder.binding.stepsEditSecond.setOnClickListener {
                if (logActivityResponse?.logActivity?.gameId == GoalType.BLOOD_PRESSURE.id)
                    return@setOnClickListener
                progressListener?.let { it(currentItem.Activity?.progress?.get(1)?.label1.toString(), 1) }
            }
            // The button label comes from the activity's button entry.
            holder.binding.updateButton.setTextOrHide(progressDataItem?.button?.label)
        }
    }

    /**
     * Writes the first field's text into progress entry 0's label2 after each change. It reaches
     * the outer adapter through the passed instance to read the goal and call the private
     * parseDateToEpoch, so for sleep an unparseable partial date stores "0".
     */
    class FirstProgressWatcher(private val currentItem: LogData,private val adapter:LogActivityAdapter): TextWatcher {
        override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) { }
        override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) { }
        override fun afterTextChanged(editable: Editable?) {
            // Nothing is written when the activity or its progress list is null.
            val progress = currentItem.Activity?.progress?.get(0) ?: return
            progress.label2 = if (adapter.logActivityResponse != null && adapter.logActivityResponse.logActivity?.gameId == GoalType.SLEEP_BETTER.id) {
                adapter.parseDateToEpoch(editable.toString())
            } else {
                editable.toString()
            }
        }
    }
    /**
     * Mirrors FirstProgressWatcher for the second field and progress entry 1.
     */
    class SecondProgressWatcher(private val currentItem: LogData,private val adapter:LogActivityAdapter): TextWatcher {
        override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) { }
        override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) { }
        override fun afterTextChanged(editable: Editable?) {
            val progress = currentItem.Activity?.progress?.get(1) ?: return
            progress.label2 = if (adapter.logActivityResponse != null && adapter.logActivityResponse.logActivity?.gameId == GoalType.SLEEP_BETTER.id) {
                adapter.parseDateToEpoch(editable.toString())
            } else {
                editable.toString()
            }
        }
    }
    /**
     * Stores the third field's raw text in progress entry 2's label2 with no sleep conversion; the
     * safe calls skip the write when the item, activity or list is null.
     */
    class ThirdProgressWatcher(private val currentItem: LogData?): TextWatcher {
        override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) { }
        override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) { }
        override fun afterTextChanged(editable: Editable?) {
            currentItem?.Activity?.progress?.get(2)?.label2 = editable.toString()
        }
    }
}
