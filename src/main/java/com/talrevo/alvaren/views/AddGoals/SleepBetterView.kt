/*
 * Shows and edits a sleep goal with three parts: hours of sleep, a bedtime and hours of deep
 * sleep. Assigning `definition` rebuilds the whole form from it. It fills the name, the
 * reward-frequency radios, the days field, the date row and the three goal rows, then attaches
 * click handlers. Each picker dialog writes its confirmed value back into `definition` (goal
 * values, `selected` flags or `reward.numberofDays`), and the date pickers keep a display copy and
 * an ISO copy of each date. The submit button checks the name and days, builds JSON through
 * `definition.toSettingJson` and passes it to `onclickOnItem`. The setter reads `startGoal`,
 * `endGoal`, `canEdit` and `fromGoalSetting`, so set those first.
 */
package com.talrevo.alvaren.views.AddGoals

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.DatePicker
import android.widget.FrameLayout
import android.widget.NumberPicker
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import app.binding.SleepGoalBinding
import com.talrevo.alvaren.AppResources.ColorRes
import com.talrevo.alvaren.AppResources.DrawableIds
import com.talrevo.alvaren.AppResources.LayoutIds
import com.talrevo.alvaren.AppResources.StringIds
import com.talrevo.alvaren.AppResources.Style
import com.talrevo.alvaren.AppResources.ViewIds
import com.talrevo.alvaren.dialogues.ErrorDialogue
import com.talrevo.alvaren.models.AddGoal.Definition
import com.talrevo.alvaren.models.AddGoal.StartGoal
import com.talrevo.alvaren.utils.formatDateDdMmmYyyy
import com.talrevo.alvaren.utils.formatDateIso
import com.talrevo.alvaren.utils.isSelected
import com.talrevo.alvaren.utils.isTrueString
import com.talrevo.alvaren.utils.setTextOrInvisibleWithDefaults
import com.google.gson.JsonObject
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

class SleepBetterView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context!!, attrs, defStyleAttr) {
    /**
     * Inflating with `this` as parent and attach set to true places the layout's views directly
     * inside this FrameLayout.
     */
    private val binding: SleepGoalBinding = SleepGoalBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Each assignment reapplies every view state, listener and date from scratch. The branches
     * read `rewardFrequency` by position, and the Daily, Weekly and Monthly cases use entries 0, 1
     * and 2.
     */
    var definition: Definition? = null
        set(value) {
            field = value
            // An empty or missing title falls back to the fixed name "Sleep better", so the submit
            // check on an empty name passes by default.
            if (!definition?.title.isNullOrEmpty()) binding.edGoalnameSleep.setTextOrInvisibleWithDefaults(definition?.title) else binding.edGoalnameSleep.setText("Sleep better")
            // A null or unmatched `reward.rewardFrequency` runs no branch, so the radios keep
            // whatever state they already had.
            when (definition?.reward?.rewardFrequency) {
                "Daily" -> {
                    // When `canEdit` is not accepted by `isTrueString`, `radioText` keeps the
                    // stored frequency string. Otherwise it takes the label of entry 0. If the
                    // chain is null, `toString()` on the null yields the text "null".
                    radioText = if (!isTrueString(canEdit)) definition?.reward?.rewardFrequency else definition?.rewardFrequency?.get(0)?.frequency.toString()
                    binding.rbDaily.isChecked = true
                    binding.rbDaily.buttonTintList = context.getColorStateList(ColorRes.checkedTint)
                    binding.rbDaily.text = definition?.rewardFrequency?.get(0)?.frequency.toString()
                    binding.rbDaily.setTextColor(resources.getColor(ColorRes.checkedText))
                    binding.rbWeekly.isChecked = false
                    binding.rbWeekly.buttonTintList = context.getColorStateList(ColorRes.uncheckedColor)
                    binding.rbWeekly.setTextColor(resources.getColor(ColorRes.uncheckedColor))
                    binding.rbMonthly.isChecked = false
                    binding.rbMonthly.buttonTintList = context.getColorStateList(ColorRes.uncheckedColor)
                    binding.rbMonthly.setTextColor(resources.getColor(ColorRes.uncheckedColor))
                    // Daily has no day count, so the days row is hidden. The submit check then
                    // skips the "Select days" test.
                    binding.consDays.visibility = GONE
                }
                "Weekly" -> {
                    // This branch compares `canEdit` to "0" directly, while the Daily and Monthly
                    // branches go through `isTrueString`.
                    radioText = if (canEdit == "0") definition?.reward?.rewardFrequency else definition?.rewardFrequency?.get(1)?.frequency.toString()
                    binding.rbDaily.isChecked = false
                    binding.rbDaily.buttonTintList = context.getColorStateList(ColorRes.uncheckedColor)
                    binding.rbDaily.setTextColor(resources.getColor(ColorRes.uncheckedColor))
                    binding.rbWeekly.isChecked = true
                    binding.rbWeekly.buttonTintList = context.getColorStateList(ColorRes.checkedTint)
                    binding.rbWeekly.setTextColor(resources.getColor(ColorRes.checkedText))
                    binding.consDays.visibility = VISIBLE
                    // Days text comes from the first available source: entry 1's
                    // `defaultNumberofDays`, then the saved `reward.numberofDays`, then the
                    // placeholder "Select days" that submit refuses.
                    if (definition?.rewardFrequency?.get(1)?.defaultNumberofDays != null) binding.edDaysSteps.setTextOrInvisibleWithDefaults(definition?.rewardFrequency?.get(1)?.defaultNumberofDays.toString())
                    else definition?.reward?.numberofDays?.let { binding.edDaysSteps.setText(definition?.reward?.numberofDays) } ?: binding.edDaysSteps.setText("Select days")
                    // `from` tells `showDaysPicker` which range to offer. A value of 1 gives a
                    // fixed 1 to 7.
                    from = 1
                    binding.rbMonthly.isChecked = false
                    binding.rbMonthly.buttonTintList = context.getColorStateList(ColorRes.uncheckedColor)
                    binding.rbMonthly.setTextColor(resources.getColor(ColorRes.uncheckedColor))
                }
                "Monthly" -> {
                    radioText = if (!isTrueString(canEdit)) definition?.reward?.rewardFrequency else definition?.rewardFrequency?.get(2)?.frequency.toString()
                    binding.rbDaily.isChecked = false
                    binding.rbDaily.buttonTintList = context.getColorStateList(ColorRes.uncheckedColor)
                    binding.rbDaily.setTextColor(resources.getColor(ColorRes.uncheckedColor))
                    binding.rbWeekly.isChecked = false
                    binding.rbWeekly.buttonTintList = context.getColorStateList(ColorRes.uncheckedColor)
                    binding.rbWeekly.setTextColor(resources.getColor(ColorRes.uncheckedColor))
                    binding.consDays.visibility = VISIBLE
                    if (definition?.rewardFrequency?.get(2)?.defaultNumberofDays != null) binding.edDaysSteps.setTextOrInvisibleWithDefaults(definition?.rewardFrequency?.get(2)?.defaultNumberofDays.toString())
                    else definition?.reward?.numberofDays?.let { binding.edDaysSteps.setText(definition?.reward?.numberofDays) } ?: binding.edDaysSteps.setText("Select days")
                    // A `from` value of 2 makes `showDaysPicker` take its range from entry 2's
                    // `min` and `max`.
                    from = 2
                    binding.rbMonthly.isChecked = true
                    binding.rbMonthly.buttonTintList = context.getColorStateList(ColorRes.checkedTint)
                    binding.rbMonthly.setTextColor(resources.getColor(ColorRes.checkedText))
                }
            }
            // This runs after the when block, so a saved reward.numberofDays replaces any days
            // text set there.
            definition?.reward?.numberofDays?.let { binding.edDaysSteps.setText(it) }
            // The list size decides how many radios show. A size of 2 shows Daily and Weekly,
            // labelled from entries 0 and 1, and hides Monthly. Sizes above 3 match no branch and
            // leave the labels as set above.
            val frequencyCount = definition?.rewardFrequency?.size
            if (frequencyCount != null && frequencyCount > 0) {
                binding.tvDays.visibility = VISIBLE
                binding.rgDailyweekly.visibility = VISIBLE
                // The test is true for any value other than "Daily", including null, so a missing
                // frequency still shows the days row.
                if (definition?.reward?.rewardFrequency != "Daily") binding.consDays.visibility = VISIBLE
                when (frequencyCount) {
                    1 -> {
                        binding.rbDaily.visibility = VISIBLE
                        binding.rbDaily.text = definition?.rewardFrequency?.get(0)?.frequency.toString()
                        binding.rbMonthly.visibility = GONE
                        binding.rbWeekly.visibility = GONE
                    }
                    2 -> {
                        binding.rbDaily.text = definition?.rewardFrequency?.get(0)?.frequency.toString()
                        binding.rbMonthly.visibility = GONE
                        binding.rbWeekly.text = definition?.rewardFrequency?.get(1)?.frequency.toString()
                        binding.rbWeekly.visibility = VISIBLE
                    }
                    3 -> {
                        binding.rbDaily.text = definition?.rewardFrequency?.get(0)?.frequency.toString()
                        binding.rbWeekly.visibility = VISIBLE
                        binding.rbWeekly.text = definition?.rewardFrequency?.get(1)?.frequency.toString()
                        binding.rbMonthly.visibility = VISIBLE
                        binding.rbMonthly.text = definition?.rewardFrequency?.get(2)?.frequency.toString()
                    }
                }
            } else {
                // A null or empty frequency list hides the whole frequency section, including the
                // days row.
                binding.tvDays.visibility = GONE
                binding.rgDailyweekly.visibility = GONE
                binding.consDays.visibility = GONE
            }
            // The date row shows when either goal is set. Each half shows only when both its
            // `display` and `required` are 1.
            if (startGoal == null && endGoal == null) binding.consDatesRun.visibility = GONE
            else {
                binding.consDatesRun.visibility = VISIBLE
                if (startGoal?.display == 1 && startGoal?.required == 1) {
                    binding.tvStartgoaldateRun.setTextOrInvisibleWithDefaults(startGoal?.label1)
                    binding.edStartdatevalueRun.setTextOrInvisibleWithDefaults(startGoal?.label2)
                } else {
                    binding.tvStartgoaldateRun.visibility = GONE
                    binding.edStartdatevalueRun.visibility = GONE
                }
                if (endGoal?.display == 1 && endGoal?.required == 1) {
                    binding.tvEndgoaldateRun.setTextOrInvisibleWithDefaults(endGoal?.label1)
                    binding.edEnddatevalueRun.setTextOrInvisibleWithDefaults(endGoal?.label2)
                } else {
                    binding.tvEndgoaldateRun.visibility = GONE
                    binding.edEnddatevalueRun.visibility = GONE
                }
            }
            // The listeners are re-attached on every assignment, and each replaces the one set
            // before.
            binding.edStartdatevalueRun.setOnClickListener { showStartDatePicker() }
            binding.edEnddatevalueRun.setOnClickListener { showEndDatePicker() }
            // `bindGoals` also calls `getCurrentDate`, which resets both dates to today and today
            // plus 3 days unless `startGoal` or `endGoal` carry a date.
            bindGoals()
            // This must run after `bindGoals`. In Android, `setOnClickListener` makes a view
            // clickable again, and `bindGoals` sets click listeners on views that `lockFields`
            // then makes unclickable.
            if (!isTrueString(canEdit)) lockFields()
        }

    // region Core fields
    var startGoal: StartGoal? = null
    /**
     * Uses the same `StartGoal` type as the start date. Its `display`, `required`, `label1`,
     * `label2` and `date` drive the end-date half of the row.
     */
    var endGoal: StartGoal? = null
    /**
     * Receives the built settings JSON and `teamGoalAvg`, with 0 when that is null. It is called
     * only from the submit button.
     */
    var onclickOnItem: ((JsonObject, Int) -> Unit)? = null
    /**
     * Stays 0 until a Weekly or Monthly branch runs. With 0, `showDaysPicker` sets no range on its
     * picker.
     */
    var from = 0
    // endregion

    // region State
    private var clicked = false
    /**
     * `clicked`, `clickedSleep` and `clickedDeep` track whether goals 0, 1 and 2 show as checked.
     * The toggle handlers flip them, and `bindGoals` sets them from each goal's `selected`.
     */
    private var clickedSleep = false
    private var clickedDeep = false

    /**
     * `selectedMinutes`, `selectedSleep` and `selectedDeep` hold 1 or 0 and change together with
     * the matching `clicked` flag.
     */
    var selectedMinutes = 0
    var selectedSleep = 0
    var selectedDeep = 0

    lateinit var selectedNumberForSteps: String
    /**
     * Shared scratch value for every picker dialog: hours, time label or day count, always as
     * text. Reading it before any picker assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var selectedNumberOfDays: String
    /**
     * `startDate` and `endDate` hold the "dd MMM yyyy" text shown in the fields. `startDateIso`
     * and `endDateIso` hold "yyyy-MM-dd" and are the values sent on submit.
     */
    private var startDate: String? = null
    private var endDate: String? = null
    private var startDateIso: String? = null
    private var endDateIso: String? = null
    /**
     * Updated to the checked radio's label whenever the radio group changes, and copied into
     * `reward.rewardFrequency`.
     */
    var radioText: String? = "Daily"
    /**
     * Written by `loadHourValues` just before `showNumberPicker` reads it in the hours and
     * deep-sleep cases.
     */
    var valueSet = intArrayOf()
    /**
     * `today` and `end` are reused as scratch calendars by the start and end pickers. Despite its
     * name, `today` is set to the parsed `startDateIso`.
     */
    val today: Calendar = Calendar.getInstance()
    val end: Calendar = Calendar.getInstance()

    var teamGoalAvg: Int? = 0
    var team: Int? = 0
    /**
     * Any value that `isTrueString` rejects makes the setter call `lockFields` after binding.
     */
    var canEdit: String? = "1"
    /**
     * Only when this is true does `lockFields` also disable and dim the submit button.
     */
    var fromGoalSetting: Boolean? = false

    /**
     * Holds the 12-hour time labels for the bedtime picker. `loadTimeValues` appends to it, so the
     * bedtime click clears it first.
     */
    val arrayList: ArrayList<String> = arrayListOf()
    // endregion

    // region Init
    init {
        binding.btnSleepBetter.setOnClickListener {
            // The submit flow reads the name field, the days row and the ISO dates at click time,
            // not the values from when `definition` was set.
            Log.w("SleepBetterView", "checkBoxDebug: ${definition?.goals.toString()}")
            // "Select days" is the placeholder in the days field. Submitting is refused while it
            // is still there and the days row is shown.
            if (binding.edGoalnameSleep.text.isNotEmpty() && (binding.consDays.visibility != VISIBLE || binding.edDaysSteps.text.toString() != "Select days")) {
                // With a null `definition`, a click that passes validation does nothing and shows
                // no dialog.
                definition?.let {
                    // The JSON is built from `definition`'s own goals, which the pickers and
                    // toggles have already updated. If it comes back null, the callback is not
                    // called.
                    it.toSettingJson(
                        binding.edGoalnameSleep.text.toString(), definition?.goals,
                        startGoal?.display, endGoal?.display, startDateIso, endDateIso
                    )?.let { json -> onclickOnItem?.invoke(json, teamGoalAvg ?: 0) }
                }
            } else {
                // If both checks fail, the days message wins because it is assigned second.
                var someExceptionCaught = ""
                if (binding.edGoalnameSleep.text.toString().isEmpty()) someExceptionCaught = context?.getString(StringIds.goalNameRequired).toString()
                if (binding.consDays.visibility == VISIBLE && binding.edDaysSteps.text.toString() == "Select days") someExceptionCaught = "Please select number of days"
                ErrorDialogue(context, context?.getString(StringIds.errorTitle), someExceptionCaught, context?.getString(StringIds.okButton)).show()
            }
        }
    }
    // endregion

    // region UI helpers
    private fun lockFields() {
        // Clearing focusable as well as clickable keeps the keyboard from opening on the name
        // field.
        binding.edGoalnameSleep.isClickable = false
        binding.edGoalnameSleep.isFocusable = false
        binding.rbMiles.isClickable = false
        binding.rb2.isClickable = false
        binding.rb3.isClickable = false
        binding.edMinutesSleep.isClickable = false
        binding.edSleepTime.isClickable = false
        binding.edDeepSleep.isClickable = false
        binding.edStartdatevalueRun.isClickable = false
        binding.edEnddatevalueRun.isClickable = false
        if (fromGoalSetting == true) {
            binding.btnSleepBetter.isClickable = false
            binding.btnSleepBetter.alpha = 0.5F
        }
        // Dims the whole container, leaving the submit button's own alpha to the `fromGoalSetting`
        // branch above.
        binding.consWalkRegularly.alpha = 0.5F
    }

    /**
     * Goals 0 and 2 store minutes and show whole hours by integer division. For example, 480 gives
     * "8 hrs daily" and 450 gives 7. A missing value shows 0.
     */
    private fun showSleepValues() {
        val hrs = (definition?.goals?.get(0)?.parameter?.get(0)?.value?.toInt() ?: 0) / 60
        binding.edMinutesSleep.setTextOrInvisibleWithDefaults("$hrs hrs daily")
        val hrsDeep = (definition?.goals?.get(2)?.parameter?.get(0)?.value?.toInt() ?: 0) / 60
        binding.edDeepSleep.setTextOrInvisibleWithDefaults("$hrsDeep hrs of deep sleep")
        // "hh:mm" is a 12-hour clock without a marker, so the AM or PM suffix is added below from
        // the hour of day.
        val dateFormat = SimpleDateFormat("hh:mm")
        val value = definition?.goals?.get(1)?.parameter?.get(0)?.value.toString()
        // DateFormat.parse reads only the start of the string, so a stored label such as "10:30
        // PM" also parses here as 10:30.
        val date = SimpleDateFormat("HH:mm").parse(value)
        var temp = dateFormat.format(date)
        // A time picked here is stored as its label, such as "10:30 PM"; other values are "HH:mm".
        temp = if (value.endsWith("M")) value else if (Calendar.getInstance().apply { time = date }[Calendar.HOUR_OF_DAY] < 12) "$temp AM" else "$temp PM"
        binding.edSleepTime.setTextOrInvisibleWithDefaults(temp)
    }
    // endregion

    // Bottom-sheet date pickers for the goal's start and end dates
    private fun showStartDatePicker() {
        // The dialog cannot be cancelled by touching outside, so only Cancel or Confirm closes it.
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(LayoutIds.dateDialog)
        val datePicker = dialog.findViewById<DatePicker>(ViewIds.datePicker)!!
        val tvCancel = dialog.findViewById<TextView>(ViewIds.cancelButton)!!
        val tvConfirm = dialog.findViewById<TextView>(ViewIds.confirmButton)!!
        dialog.setCancelable(false)
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.attributes?.windowAnimations = Style.dialogAnimation
        dialog.window?.setGravity(Gravity.BOTTOM)
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        // Days before today cannot be picked as a start date.
        datePicker.minDate = System.currentTimeMillis()
        // Requires `startDateIso` to be a valid "yyyy-MM-dd" string. `getCurrentDate` sets it
        // during binding.
        val dateTime = simpleDateFormat.parse(startDateIso.toString())
        today.time = dateTime
        var mDay = today[Calendar.DAY_OF_MONTH]
        var mMonth = today[Calendar.MONTH] + 1
        var mYear = today[Calendar.YEAR]
        if (mMonth < 10) mMonth = "0$mMonth".toInt()
        if (mDay < 10) mDay = "0$mDay".toInt()
        val currentDateStr = "$mYear-$mMonth-$mDay"
        // Either way, `today` ends on the date parsed from `startDateIso`, and the picker opens on
        // that date.
        if (startDateIso != currentDateStr) {
            val date = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(startDateIso.toString())
            today.time = date
            mDay = today[Calendar.DAY_OF_MONTH]
            mMonth = today[Calendar.MONTH] + 1
            mYear = today[Calendar.YEAR]
            if (mMonth < 10) mMonth = "0$mMonth".toInt()
            if (mDay < 10) mDay = "0$mDay".toInt()
        }
        // The listener updates only the local day, month and year. Nothing is stored until
        // Confirm, so confirming an untouched wheel saves the opening date.
        datePicker.init(today[Calendar.YEAR], today[Calendar.MONTH], today[Calendar.DAY_OF_MONTH]) { _, year, monthOfYear, dayOfMonth ->
            mDay = dayOfMonth
            mMonth = monthOfYear + 1
            mYear = year
            if (mMonth < 10) mMonth = "0$mMonth".toInt()
            if (mDay < 10) mDay = "0$mDay".toInt()
        }
        tvCancel.setOnClickListener { dialog.dismiss() }
        tvConfirm.setOnClickListener {
            // The built text has no zero padding, such as "3 5 " followed by the year for month 3
            // day 5. The lenient parse still accepts it, and it displays as "05 Mar" with the year
            // and goes to ISO as year-03-05.
            val date = "$mMonth $mDay $mYear"
            val inputFormat = SimpleDateFormat("MM dd yyyy", Locale.getDefault())
            val displayFormat = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
            val isoFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            var outputFormat2: String? = null
            var outputFormat: String? = null
            try {
                val parsed = inputFormat.parse(date)
                outputFormat = displayFormat.format(parsed)
                outputFormat2 = isoFormat.format(parsed)
            } catch (e: ParseException) {
                // On a ParseException both outputs stay null and are still assigned below, which
                // empties both dates and both fields.
                e.printStackTrace()
            }
            startDate = outputFormat
            startDateIso = outputFormat2
            // Picking a start date also moves the end date to the same day. The end picker then
            // opens on the new start date.
            endDateIso = outputFormat2
            endDate = outputFormat
            binding.edStartdatevalueRun.setText(outputFormat)
            binding.edEnddatevalueRun.setText(outputFormat)
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Works the same way as `showStartDatePicker`, but for the end date, and it leaves the start
     * date as it is.
     */
    private fun showEndDatePicker() {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(LayoutIds.dateDialog)
        val datePicker = dialog.findViewById<DatePicker>(ViewIds.datePicker)!!
        val tvCancel = dialog.findViewById<TextView>(ViewIds.cancelButton)!!
        val tvConfirm = dialog.findViewById<TextView>(ViewIds.confirmButton)!!
        dialog.setCancelable(false)
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.attributes?.windowAnimations = Style.dialogAnimation
        dialog.window?.setGravity(Gravity.BOTTOM)
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        // The start date is the earliest end date allowed. This also requires `startDateIso` to be
        // non-null and parseable.
        datePicker.minDate = simpleDateFormat.parse(startDateIso).time
        val dateTime = simpleDateFormat.parse(endDateIso.toString())
        end.time = dateTime
        var mDay = end[Calendar.DAY_OF_MONTH]
        var mMonth = end[Calendar.MONTH] + 1
        var mYear = end[Calendar.YEAR]
        if (mMonth < 10) mMonth = "0$mMonth".toInt()
        if (mDay < 10) mDay = "0$mDay".toInt()
        val currentDateStr = "$mYear-$mMonth-$mDay"
        if (endDateIso != currentDateStr) {
            val date = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(endDateIso.toString())
            end.time = date
            mDay = end[Calendar.DAY_OF_MONTH]
            mMonth = end[Calendar.MONTH] + 1
            mYear = end[Calendar.YEAR]
            if (mMonth < 10) mMonth = "0$mMonth".toInt()
            if (mDay < 10) mDay = "0$mDay".toInt()
        }
        // As in the start picker, the wheel changes only locals, and Confirm commits them.
        datePicker.init(end[Calendar.YEAR], end[Calendar.MONTH], end[Calendar.DAY_OF_MONTH]) { _, year, monthOfYear, dayOfMonth ->
            mDay = dayOfMonth
            mMonth = monthOfYear + 1
            mYear = year
            if (mMonth < 10) mMonth = "0$mMonth".toInt()
            if (mDay < 10) mDay = "0$mDay".toInt()
        }
        tvCancel.setOnClickListener { dialog.dismiss() }
        tvConfirm.setOnClickListener {
            val date = "$mMonth $mDay $mYear"
            val inputFormat = SimpleDateFormat("MM dd yyyy", Locale.getDefault())
            val displayFormat = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
            val isoFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            var outputFormat2: String? = null
            var outputFormat: String? = null
            try {
                val parsed = inputFormat.parse(date)
                outputFormat = displayFormat.format(parsed)
                outputFormat2 = isoFormat.format(parsed)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            endDate = outputFormat
            // Only the end values change, so an end date picked here lasts until the next
            // start-date pick resets it.
            endDateIso = outputFormat2
            binding.edEnddatevalueRun.setText(endDate)
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * `i` selects the goal: 0 is hours of sleep from `valueSet`, 1 is bedtime labels from
     * `arrayList`, and 2 is deep-sleep hours from `valueSet`. The NumberPicker runs over indexes 0
     * to size-1 and shows the strings as labels.
     */
    private fun showNumberPicker(i: Int) {
        val dialogNumberPicker = Dialog(context)
        dialogNumberPicker.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogNumberPicker.setContentView(LayoutIds.numberPickerDialog)
        val datePicker = dialogNumberPicker.findViewById<NumberPicker>(ViewIds.numberPicker)!!
        val tvCancel = dialogNumberPicker.findViewById<TextView>(ViewIds.cancelButton)!!
        val tvConfirm = dialogNumberPicker.findViewById<TextView>(ViewIds.confirmButton)!!
        val dialogtitle = dialogNumberPicker.findViewById<TextView>(ViewIds.dialogTitle)!!
        dialogNumberPicker.setCancelable(false)
        if (i == 0) {
            val countryList = ArrayList<String>()
            for (value: Int in valueSet) countryList.add(value.toString())
            val strArray = countryList.toTypedArray()
            dialogtitle.text = "Hours"
            datePicker.minValue = 0
            datePicker.maxValue = strArray.size - 1
            datePicker.displayedValues = strArray
            datePicker.wrapSelectorWheel = true
            // Strips the suffix and spaces so that "8 hrs daily" becomes "8", which is matched
            // against the labels to preselect the wheel.
            selectedNumberOfDays = binding.edMinutesSleep.text.toString().replace(" hrs daily", ""
            ).replace(" ", "").replace(" ", "")
            // If no label matches, the wheel stays at index 0, while `selectedNumberOfDays` still
            // holds the stripped field text until the wheel moves.
            for (i in strArray.indices) if (strArray[i] == selectedNumberOfDays) datePicker.value = i
            datePicker.setOnValueChangedListener { _, _, newVal -> selectedNumberOfDays = strArray[newVal] }
        } else if (i == 1) {
            val finalArray = arrayList.toArray(arrayOfNulls<String>(arrayList.size))
            dialogtitle.text = "Time"
            datePicker.minValue = 0
            datePicker.maxValue = finalArray.size - 1
            datePicker.displayedValues = finalArray
            datePicker.wrapSelectorWheel = true
            selectedNumberOfDays = binding.edSleepTime.text.toString()
            for (i in finalArray.indices) if (finalArray[i] == selectedNumberOfDays) datePicker.value = i
            // Indexes `arrayList` directly. `finalArray` is a copy in the same order, so both give
            // the same label.
            datePicker.setOnValueChangedListener { _, _, newVal -> selectedNumberOfDays = arrayList[newVal] }
        } else if (i == 2) {
            val countryList = ArrayList<String>()
            for (value: Int in valueSet) countryList.add(value.toString())
            val strArray = countryList.toTypedArray()
            dialogtitle.text = ""
            datePicker.minValue = 0
            datePicker.maxValue = strArray.size - 1
            datePicker.displayedValues = strArray
            datePicker.wrapSelectorWheel = true
            selectedNumberOfDays = binding.edDeepSleep.text.toString().replace(" hrs of deep sleep", ""
            ).replace(" ", "")
            for (i in strArray.indices) if (strArray[i] == selectedNumberOfDays) datePicker.value = i
            datePicker.setOnValueChangedListener { _, _, newVal -> selectedNumberOfDays = strArray[newVal] }
        }
        dialogNumberPicker.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialogNumberPicker.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogNumberPicker.window?.attributes?.windowAnimations = Style.dialogAnimation
        dialogNumberPicker.window?.setGravity(Gravity.BOTTOM)
        tvCancel.setOnClickListener { dialogNumberPicker.dismiss() }
        // Confirm stores the picked value back into `definition.goals`, which submit later
        // serializes.
        tvConfirm.setOnClickListener {
            dialogNumberPicker.dismiss()
            if (i == 0) {
                binding.edMinutesSleep.setText(selectedNumberOfDays + " hrs daily")
                // Hours are stored as minutes, so "7" becomes "420". If the wheel was never moved,
                // the stripped field text must be a whole number for `toInt` to succeed.
                definition?.goals?.get(0)?.parameter?.get(0)?.value = (selectedNumberOfDays.toInt() * 60).toString()
            } else if (i == 1) {
                binding.edSleepTime.setText(selectedNumberOfDays)
                // The bedtime is stored as its label, such as "10:30 PM". `showSleepValues`
                // detects this by the trailing "M".
                definition?.goals?.get(1)?.parameter?.get(0)?.value = selectedNumberOfDays
            } else if (i == 2) {
                binding.edDeepSleep.setText(selectedNumberOfDays + " hrs of deep sleep")
                definition?.goals?.get(2)?.parameter?.get(0)?.value = (selectedNumberOfDays.toInt() * 60).toString()
            }
        }
        dialogNumberPicker.show()
    }

    /**
     * The range depends on `from`: 1 gives 1 to 7, and 2 gives entry 2's `min` to `max`, with 0
     * for either when missing. With 0, no range is set.
     */
    private fun showDaysPicker() {
        val dialogNumberPicker = Dialog(context)
        dialogNumberPicker.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogNumberPicker.setContentView(LayoutIds.numberPickerDialog)
        val datePicker = dialogNumberPicker.findViewById<NumberPicker>(ViewIds.numberPicker)!!
        val tvCancel = dialogNumberPicker.findViewById<TextView>(ViewIds.cancelButton)!!
        val tvConfirm = dialogNumberPicker.findViewById<TextView>(ViewIds.confirmButton)!!
        val dialogtitle = dialogNumberPicker.findViewById<TextView>(ViewIds.dialogTitle)!!
        dialogNumberPicker.setCancelable(false)
        dialogtitle.text = "Days"
        selectedNumberOfDays = binding.edDaysSteps.text.toString()
        if (from == 1) {
            datePicker.minValue = 1
            datePicker.maxValue = 7
            datePicker.wrapSelectorWheel = true
            selectedNumberOfDays = binding.edDaysSteps.getText().toString()
            for (i in 1..7) if (i.toString() == selectedNumberOfDays) datePicker.value = i
        } else if (from == 2) {
            // With no monthly `max` or `min`, both default to 0 and the wheel offers only 0.
            val max = definition?.rewardFrequency?.get(2)?.max ?: 0
            val minInt = definition?.rewardFrequency?.get(2)?.min ?: 0
            datePicker.minValue = minInt
            datePicker.maxValue = max
            datePicker.wrapSelectorWheel = true
            selectedNumberOfDays = binding.edDaysSteps.text.toString()
            for (i in minInt..max) if (i.toString() == selectedNumberOfDays) datePicker.value = i
        }
        // Stores the day count as text because it goes straight into the field and into
        // `reward.numberofDays`.
        datePicker.setOnValueChangedListener { _, _, newVal -> selectedNumberOfDays = "" + newVal }
        dialogNumberPicker.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialogNumberPicker.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogNumberPicker.window?.attributes?.windowAnimations = Style.dialogAnimation
        dialogNumberPicker.window?.setGravity(Gravity.BOTTOM)
        tvCancel.setOnClickListener { dialogNumberPicker.dismiss() }
        tvConfirm.setOnClickListener {
            dialogNumberPicker.dismiss()
            // Saving to `reward.numberofDays` means a later assignment of `definition` shows this
            // count again. Replacing "Select days" also lets submit pass.
            definition?.reward?.numberofDays = selectedNumberOfDays
            binding.edDaysSteps.setText(selectedNumberOfDays)
        }
        dialogNumberPicker.show()
    }

    /**
     * Fills `valueSet` with the allowed hour values of goal `i`'s first parameter, then opens the
     * picker for that goal.
     */
    private fun loadHourValues(i: Int) {
        val min = (definition?.goals?.get(i)?.parameter?.get(0)?.min ?: 0).toString()
        val max = (definition?.goals?.get(i)?.parameter?.get(0)?.max ?: 0).toString()
        val interval = (definition?.goals?.get(i)?.parameter?.get(0)?.interval ?: 1).toString()
        // The number of steps is (max - min) / interval + 1. For example, min 4, max 10 and
        // interval 1 give 7 values, 4 through 10. A missing interval counts as 1.
        valueSet = IntArray((max.toInt() - min.toInt()) / interval.toInt() + 1)
        // For example, min 4 and interval 2 give 4, 6, 8, 10 when max is 10. An interval of 0
        // throws ArithmeticException in the division above.
        for (j in valueSet.indices) valueSet[j] = min.toInt() + interval.toInt() * j
        showNumberPicker(i)
    }

    // Builds 12-hour time labels from the goal's "HH:mm" min to max, stepping by the interval in minutes
    private fun loadTimeValues(i: Int) {
        val min = (definition?.goals?.get(i)?.parameter?.get(0)?.min ?: 0).toString()
        val max = (definition?.goals?.get(i)?.parameter?.get(0)?.max ?: 0).toString()
        // `min` and `max` must be "H:mm" or "HH:mm" text. Both are turned into seconds since
        // midnight.
        val a = min.split(":")
        val startinSecs = a[0].toInt() * 3600 + a[1].toInt() * 60
        val b = max.split(":")
        val endinSecs = b[0].toInt() * 3600 + b[1].toInt() * 60
        val interval = (definition?.goals?.get(i)?.parameter?.get(0)?.interval ?: 1).toString()
        val intervalinSecs = interval.toInt() * 60
        var secs = 0
        var ctr = 0
        // Each pass computes the next time from `ctr`, then labels and appends it. For example,
        // min "22:00" with interval 30 starts "10:00 PM", "10:30 PM".
        while (secs <= endinSecs) {
            secs = startinSecs + intervalinSecs * ctr
            val Hrs = secs / 60 / 60
            val Mins = secs / 60 % 60
            var timeinHrs: String
            // 24-hour values become 12-hour labels. 13:30 becomes "01:30 PM", 12:15 becomes "12:15
            // PM" and 00:45 becomes "12:45 AM".
            if (Hrs >= 12) {
                if (Hrs > 12) {
                    val newHrs = Hrs - 12
                    timeinHrs = if (newHrs > 9) newHrs.toString() else "0$newHrs"
                    timeinHrs = if (Mins > 9) "$timeinHrs:$Mins" else "$timeinHrs:0$Mins"
                    timeinHrs += " PM"
                } else {
                    // Hour 12 needs no leading zero because it already has two digits.
                    timeinHrs = "$Hrs"
                    timeinHrs = if (Mins > 9) "$timeinHrs:$Mins" else "$timeinHrs:0$Mins"
                    timeinHrs += " PM"
                }
            } else {
                // Hour 0 is shown as "12" so that midnight reads "12:mm AM".
                timeinHrs = if (Hrs > 9) Hrs.toString() else if (Hrs == 0) "12" else "0$Hrs"
                timeinHrs = if (Mins > 9) "$timeinHrs:$Mins" else "$timeinHrs:0$Mins"
                timeinHrs += " AM"
            }
            arrayList.add(timeinHrs)
            ctr++
        }
        showNumberPicker(i)
    }

    /**
     * Reads `goals` entries 0, 1 and 2 by position, so a non-null goals list must hold at least
     * three entries. Names, checkbox images, flags and bold text all follow each goal's
     * `selected`.
     */
    private fun bindGoals() {
        binding.tvMilesRun.setTextOrInvisibleWithDefaults(definition?.goals?.get(0)?.name)
        binding.tv2Run.setTextOrInvisibleWithDefaults(definition?.goals?.get(1)?.name)
        binding.tv3Run.setTextOrInvisibleWithDefaults(definition?.goals?.get(2)?.name)
        // Bedtime depends on hours of sleep. When goal 0 is unselected, goal 1's checkbox and time
        // field are disabled.
        if (!isSelected(definition?.goals?.get(0)?.selected)) {
            binding.rbMiles.setImageResource(DrawableIds.uncheckedIcon)
            clicked = false
            selectedMinutes = 0
            binding.rb2.isClickable = false
            binding.rb2.isEnabled = false
            binding.edSleepTime.isClickable = false
            binding.edSleepTime.isEnabled = false
        } else {
            binding.edMinutesSleep.setTypeface(binding.edMinutesSleep.typeface, Typeface.BOLD)
            binding.rbMiles.setImageResource(DrawableIds.checkedIcon)
            clicked = true
            selectedMinutes = 1
            binding.rb2.isClickable = true
            binding.rb2.isEnabled = true
            binding.edSleepTime.isClickable = true
            binding.edSleepTime.isEnabled = true
        }
        if (!isSelected(definition?.goals?.get(1)?.selected)) {
            binding.rb2.setImageResource(DrawableIds.uncheckedIcon)
            clickedSleep = false
            selectedSleep = 0
        } else {
            binding.edSleepTime.setTypeface(binding.edSleepTime.typeface, Typeface.BOLD)
            binding.rb2.setImageResource(DrawableIds.checkedIcon)
            clickedSleep = true
            selectedSleep = 1
        }
        if (!isSelected(definition?.goals?.get(2)?.selected)) {
            binding.rb3.setImageResource(DrawableIds.uncheckedIcon)
            clickedDeep = false
            selectedDeep = 0
        } else {
            binding.edDeepSleep.setTypeface(binding.edDeepSleep.typeface, Typeface.BOLD)
            binding.rb3.setImageResource(DrawableIds.checkedIcon)
            clickedDeep = true
            selectedDeep = 1
        }
        binding.rbMiles.setOnClickListener { onMinutesToggled() }
        binding.rb2.setOnClickListener { onSleepToggled() }
        binding.rb3.setOnClickListener { onDeepToggled() }

        // Runs after the flags are set, and fills the three value fields from the stored minutes
        // and time.
        showSleepValues()

        // Radio changes go through `onRewardFrequencyChecked`, which updates `from`, the days row
        // and `reward.rewardFrequency`.
        binding.rgDailyweekly.setOnCheckedChangeListener { group, checkedId ->
            onRewardFrequencyChecked(group, checkedId)
        }

        // Every binding resets the dates to today and today plus 3, unless the goal objects supply
        // dates.
        getCurrentDate()

        binding.edMinutesSleep.setOnClickListener { loadHourValues(0) }
        binding.edDeepSleep.setOnClickListener { loadHourValues(2) }
        // `loadTimeValues` appends to `arrayList`, so clearing first stops labels from doubling on
        // each open.
        binding.edSleepTime.setOnClickListener { arrayList.clear(); loadTimeValues(1) }
        binding.edDaysSteps.setOnClickListener { showDaysPicker() }

        Log.e(
            "SleepBetterView", "checkBoxDebug: ${(definition?.goals?.get(0)?.name)}: " + clicked +
                    " ${definition?.goals?.get(1)?.name}: " + clickedSleep + " ${definition?.goals?.get(2)?.name}: " +
                    "$clickedDeep "
        )
    }

    /**
     * Checking goal 0 enables goal 1's checkbox and time field. Unchecking it also shows goal 1 as
     * unchecked, clears `clickedSleep` and disables that row.
     */
    private fun onMinutesToggled() {
        if (!clicked) {
            binding.rbMiles.setImageResource(DrawableIds.checkedIcon)
            clicked = true
            binding.edMinutesSleep.setTypeface(binding.edMinutesSleep.typeface, Typeface.BOLD)
            binding.tvMilesRun.setTypeface(binding.tvMilesRun.typeface, Typeface.BOLD)
            binding.rb2.isClickable = true
            binding.rb2.isEnabled = true
            binding.edSleepTime.isClickable = true
            binding.edSleepTime.isEnabled = true
            selectedMinutes = 1
            definition?.goals?.get(0)?.selected = 1
        } else {
            binding.rbMiles.setImageResource(DrawableIds.uncheckedIcon)
            clicked = false
            // Passing a null typeface with NORMAL resets the field to the default family, without
            // keeping the bold face.
            binding.edMinutesSleep.setTypeface(null, Typeface.NORMAL)
            binding.tvMilesRun.setTypeface(null, Typeface.NORMAL)
            binding.rb2.setImageResource(DrawableIds.uncheckedIcon)
            clickedSleep = false
            binding.rb2.isClickable = false
            binding.rb2.isEnabled = false
            binding.edSleepTime.isClickable = false
            binding.edSleepTime.isEnabled = false
            selectedMinutes = 0
            definition?.goals?.get(0)?.selected = 0
        }
    }

    /**
     * Toggles only goal 1. Its checkbox is reachable only while goal 0 has enabled it.
     */
    private fun onSleepToggled() {
        if (!clickedSleep) {
            binding.rb2.setImageResource(DrawableIds.checkedIcon)
            clickedSleep = true
            binding.edSleepTime.setTypeface(binding.edSleepTime.typeface, Typeface.BOLD)
            binding.tv2Run.setTypeface(binding.tv2Run.typeface, Typeface.BOLD)
            selectedSleep = 1
            definition?.goals?.get(1)?.selected = 1
        } else {
            binding.rb2.setImageResource(DrawableIds.uncheckedIcon)
            clickedSleep = false
            binding.edSleepTime.setTypeface(null, Typeface.NORMAL)
            binding.tv2Run.setTypeface(null, Typeface.NORMAL)
            selectedSleep = 0
            definition?.goals?.get(1)?.selected = 0
        }
    }

    /**
     * Toggles goal 2 on its own, since no other goal's state depends on it.
     */
    private fun onDeepToggled() {
        if (!clickedDeep) {
            binding.rb3.setImageResource(DrawableIds.checkedIcon)
            clickedDeep = true
            binding.edDeepSleep.setTypeface(binding.edDeepSleep.typeface, Typeface.BOLD)
            binding.tv3Run.setTypeface(binding.tv3Run.typeface, Typeface.BOLD)
            selectedDeep = 1
            definition?.goals?.get(2)?.selected = 1
        } else {
            binding.rb3.setImageResource(DrawableIds.uncheckedIcon)
            clickedDeep = false
            binding.edDeepSleep.setTypeface(null, Typeface.NORMAL)
            binding.tv3Run.setTypeface(null, Typeface.NORMAL)
            selectedDeep = 0
            definition?.goals?.get(2)?.selected = 0
        }
    }

    private fun getCurrentDate() {
        // Drops the milliseconds: for example 1234567 ms becomes 1234000. This is passed as a
        // Double to the date-format helpers.
        val currentDate = System.currentTimeMillis() / 1000 * 1000
        startDate = formatDateDdMmmYyyy(context, currentDate.toDouble())
        startDateIso = formatDateIso(context, currentDate.toDouble())
        // The default end date is three days after the start date.
        updateDates(3)
    }

    /**
     * Keeps the radios, days row and `from` in step with the checked button, the same way the
     * setter's branches do, and then saves the choice.
     */
    private fun onRewardFrequencyChecked(group: RadioGroup?, i: Int) {
        val checkedRadioButtonId = binding.rgDailyweekly.checkedRadioButtonId
        val radioButton = binding.rgDailyweekly.findViewById<View>(checkedRadioButtonId) as RadioButton
        // `i` is the newly checked id from the listener. It is compared against the ids in
        // `ViewIds`.
        if (i == ViewIds.radioDaily) {
            // Daily relabels itself from entry 0 when a frequency list exists, and otherwise uses
            // the fixed text "Daily".
            if (definition?.rewardFrequency != null) {
                val text1 = definition?.rewardFrequency?.get(0)?.frequency
                binding.rbDaily.text = text1
            } else {
                binding.rbDaily.text = "Daily"
            }
            binding.rbDaily.isChecked = true
            binding.rbDaily.buttonTintList = context.getColorStateList(ColorRes.checkedTint)
            binding.rbDaily.setTextColor(resources.getColor(ColorRes.checkedText))
            binding.rbWeekly.isChecked = false
            binding.rbWeekly.buttonTintList = context.getColorStateList(ColorRes.uncheckedColor)
            binding.rbWeekly.setTextColor(resources.getColor(ColorRes.uncheckedColor))
            binding.consDays.visibility = GONE
            binding.rbMonthly.isChecked = false
            binding.rbMonthly.buttonTintList = context.getColorStateList(ColorRes.uncheckedColor)
            binding.rbMonthly.setTextColor(resources.getColor(ColorRes.uncheckedColor))
        } else if (i == ViewIds.radioWeekly) {
            binding.rbDaily.isChecked = false
            binding.rbDaily.buttonTintList = context.getColorStateList(ColorRes.uncheckedColor)
            binding.rbDaily.setTextColor(resources.getColor(ColorRes.uncheckedColor))
            binding.rbWeekly.isChecked = true
            binding.rbWeekly.buttonTintList = context.getColorStateList(ColorRes.checkedTint)
            binding.rbWeekly.setTextColor(resources.getColor(ColorRes.checkedText))
            binding.consDays.visibility = VISIBLE
            if (definition?.rewardFrequency?.get(1)?.defaultNumberofDays != null) binding.edDaysSteps.setTextOrInvisibleWithDefaults(definition?.rewardFrequency?.get(1)?.defaultNumberofDays.toString())
            else definition?.reward?.numberofDays?.let { binding.edDaysSteps.setText(definition?.reward?.numberofDays) } ?: binding.edDaysSteps.setText("Select days")
            from = 1
            binding.rbMonthly.isChecked = false
            binding.rbMonthly.buttonTintList = context.getColorStateList(ColorRes.uncheckedColor)
            binding.rbMonthly.setTextColor(resources.getColor(ColorRes.uncheckedColor))
        } else if (i == ViewIds.radioMonthly) {
            binding.rbDaily.isChecked = false
            binding.rbDaily.buttonTintList = context.getColorStateList(ColorRes.uncheckedColor)
            binding.rbDaily.setTextColor(resources.getColor(ColorRes.uncheckedColor))
            binding.rbWeekly.isChecked = false
            binding.rbWeekly.buttonTintList = context.getColorStateList(ColorRes.uncheckedColor)
            binding.rbWeekly.setTextColor(resources.getColor(ColorRes.uncheckedColor))
            binding.consDays.visibility = VISIBLE
            if (definition?.rewardFrequency?.get(2)?.defaultNumberofDays != null) binding.edDaysSteps.setTextOrInvisibleWithDefaults(definition?.rewardFrequency?.get(2)?.defaultNumberofDays.toString())
            else definition?.reward?.numberofDays?.let { binding.edDaysSteps.setText(definition?.reward?.numberofDays) } ?: binding.edDaysSteps.setText("Select days")
            from = 2
            binding.rbMonthly.isChecked = true
            binding.rbMonthly.buttonTintList = context.getColorStateList(ColorRes.checkedTint)
            binding.rbMonthly.setTextColor(resources.getColor(ColorRes.checkedText))
        }
        // `radioButton` was looked up from the group's current checked id at entry, and its label
        // becomes the stored frequency. The setter's `when` matches only "Daily", "Weekly" or
        // "Monthly", so other labels select no radio on the next binding.
        radioText = radioButton.text.toString()
        definition?.reward?.rewardFrequency = radioText
    }

    /**
     * Sets the end date to `startDate` plus `i` days, then lets dated goal objects override either
     * date. Calendar.add rolls across months: day 28 of a 30-day month plus 3 gives day 1 of the
     * next month.
     */
    fun updateDates(i: Int) {
        val inputFormat = SimpleDateFormat("dd MMM yyyy")
        val outputFormat = SimpleDateFormat("yyyy-MM-dd")
        val c = Calendar.getInstance()
        try {
            // If `startDate` fails to parse, `c` keeps the current time, so the end date counts
            // from now.
            c.time = inputFormat.parse(startDate)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        c.add(Calendar.DATE, i)
        endDate = inputFormat.format(c.time)
        endDateIso = outputFormat.format(c.time)
        if (startGoal?.date == null) {
            binding.edStartdatevalueRun.setText(startDate)
        } else {
            // A goal date must start with "yyyy-MM-dd". Its first 10 characters replace both the
            // display and ISO start values.
            startDate = startGoal?.date?.substring(0, 10)
            val d1 = outputFormat.parse(startDate)
            c.time = d1
            startDate = inputFormat.format(c.time)
            startDateIso = outputFormat.format(c.time)
            binding.edStartdatevalueRun.setText(startDate)
        }
        if (endGoal?.date == null) {
            binding.edEnddatevalueRun.setText(endDate)
        } else {
            // The goal end date is taken as given and is not tied to the start date or to the
            // offset `i`.
            endDate = endGoal?.date?.substring(0, 10)
            val d1 = outputFormat.parse(endDate)
            c.time = d1
            endDate = inputFormat.format(c.time)
            endDateIso = outputFormat.format(c.time)
            binding.edEnddatevalueRun.setText(endDate)
        }
    }

    fun isClicked(): Boolean = clicked
    fun isClickedSleep(): Boolean = clickedSleep
    fun isClickedDeep(): Boolean = clickedDeep
    /**
     * These setters change only the flags. The checkbox images, bold text and `definition`'s
     * `selected` values stay as they are.
     */
    fun setClicked(clicked: Boolean) { this.clicked = clicked }
    fun setClicked1(clickedSleep: Boolean) { this.clickedSleep = clickedSleep }
    fun setClicked2(clickedDeep: Boolean) { this.clickedDeep = clickedDeep }
}
