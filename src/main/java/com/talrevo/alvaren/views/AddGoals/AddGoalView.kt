/*
 * Renders a weight-loss goal form from an injected Definition, lets the user edit it through
 * picker dialogs, and on submit hands a Gson payload to onclickOnItem. Assigning definition drives
 * everything. The setter reads the other public properties once, fills every field, chooses
 * frequency or date mode, computes the start and end dates and attaches all listeners. Callers
 * therefore set canEdit, startGoal, endGoal, team, teamGoalAvg, userCameForEdit, fromGoalSetting
 * and the challenge dates before assigning it. The dialogs write into shared state: startDate,
 * endDate, their display strings, dateToEpoch, from, selected and definition.reward. jsonData
 * reads that state once onSubmitClicked finds the form complete.
 */
package com.talrevo.alvaren.views.AddGoals

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.DatePicker
import android.widget.FrameLayout
import android.widget.NumberPicker
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import app.binding.WeightGoalBinding
import com.talrevo.alvaren.AppResources
import com.talrevo.alvaren.dialogues.ErrorDialogue
import com.talrevo.alvaren.dialogues.ScrollableMessageDialog
import com.talrevo.alvaren.models.AddGoal.Definition
import com.talrevo.alvaren.models.AddGoal.StartGoal
import com.talrevo.alvaren.utils.AppUtils
import com.talrevo.alvaren.utils.SpanUtils
import com.talrevo.alvaren.utils.setTextOrHide
import com.google.gson.JsonObject
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Hosts the inflated form. The constructor asserts a non-null context, so a null one throws before
 * anything is inflated.
 */
class AddGoalView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyle: Int = 0) :
    FrameLayout(context!!, attrs, defStyle) {

    /**
     * Receives the payload built by jsonData and the team-average flag (teamGoalAvg, or 0 when
     * null) after onSubmitClicked validates the form. When it is null, a valid submit does
     * nothing.
     */
    var onclickOnItem: ((JsonObject, Int) -> Unit)? = null
    var teamUserId: String? = null
    /**
     * Days-picker mode: 1 after Weekly is chosen, 2 after Monthly. showGoalTypeOptions takes its
     * wheel bounds from it, and with 0 neither bound branch runs.
     */
    var from: Int = 0
    lateinit var selectedNumberForSteps: String
    /**
     * Scratch value shared by all three number-picker dialogs. Each dialog seeds it from its
     * field, wheel moves overwrite it, and Done writes it back. Because it is lateinit, it is read
     * only after a dialog has set it.
     */
    lateinit var selectedNumberOfDays: String
    /**
     * The display forms of the start and end dates, shown in the date fields as "dd MMM yyyy" once
     * a picker or shiftDates has set them.
     */
    private var displayStartDate: String? = null
    private var displayEndDate: String? = null
    /**
     * The "yyyy-MM-dd" forms, sent as StartDate and EndDate by jsonData. The pickers and
     * shiftDates update each one together with its display partner.
     */
    private var startDate: String? = null
    private var endDate: String? = null
    /**
     * Goal mode. With 0, the frequency field edMilesRun is active and its text goes into goal
     * parameter index 2. With 1, the end-date field is active and dateToEpoch goes there instead.
     */
    var selected: Int = 0
    /**
     * Result of AppUtils.parseDateToEpochSeconds for endDate, refreshed whenever endDate changes.
     * formatEpochDate multiplies it by 1000, treating it as seconds.
     */
    var dateToEpoch: Long? = null
    /**
     * Stored goal dates; when both are null the date row is hidden. Their date strings are read by
     * their first ten characters as yyyy-MM-dd, and by formatDisplayDate as "yyyy-MM-dd HH:mm:ss".
     */
    var startGoal: StartGoal? = null
    var endGoal: StartGoal? = null
    /**
     * Epoch seconds held as strings, where the literal text "null" counts as absent. When present,
     * they override the start and end that getCurrentDate chose.
     */
    var challengeStartDate: String? = null
    var challengeEndDate: String? = null
    var radioText: String? = "Daily"
    /**
     * Day counts added to the start date for monthly and weekly periods. For example, a start on
     * day 1 ends on day 30 or on day 7 of the same month.
     */
    private val monthDays = 29
    private val weekDays = 6
    /**
     * Reused as scratch calendars by the date dialogs. showFirstDateDialog overwrites today with
     * startDate, so after that it no longer holds the current day, and showSecondDateDialog
     * overwrites end with endDate.
     */
    val today: Calendar = Calendar.getInstance()
    val end: Calendar = Calendar.getInstance()
    /**
     * Edit flag string. The setter calls disableInputs when SpanUtils.isTrueString returns false
     * for it, while the Weekly branch compares it directly with "0".
     */
    var canEdit: String? = "1"
    /**
     * True when an existing goal is being edited; the dates then come from startGoal and endGoal
     * instead of today.
     */
    var userCameForEdit: Boolean? = false
    /**
     * Team-average flag. A value of 1 shows the toggle on; onToggleClicked switches it between 0
     * and 1, and onSubmitClicked passes it to onclickOnItem.
     */
    var teamGoalAvg: Int? = 0
    /**
     * Any value other than 0, null included, shows the team-average row.
     */
    var team: Int? = 0

    /**
     * Inverse of the toggle: true means off (teamGoalAvg 0) and false means on (teamGoalAvg 1).
     */
    private var daysToggled = true

    /**
     * Read only by disableInputs: when true, a read-only form also dims the submit button and
     * makes it unclickable.
     */
    var fromGoalSetting: Boolean? = false

    /**
     * Inflated with attach set to true, so the layout becomes this view's child during
     * construction.
     */
    private val binding = WeightGoalBinding.inflate(LayoutInflater.from(context), this, true)

    /** Inject challenge definition */
    var definition: Definition? = null
        set(value) {
            // Every later step reads this field, so it is stored first. Each assignment rebuilds
            // the whole form and replaces all listeners.
            field = value

            // Runs before the listeners below are attached. The disabled fields still cannot be
            // tapped, because isEnabled is false, even though attaching a click listener makes a
            // view clickable again.
            if (!SpanUtils.isTrueString(canEdit)) {
                disableInputs()
            }

            if (!definition?.title.isNullOrEmpty()) {
                binding.edGoalnameWeight.setTextOrHide(definition?.title)
            } else {
                // A missing or empty title falls back to the default goal name.
                binding.edGoalnameWeight.setText("Lose Weight")
            }

            // Selects the radio button for the saved reward frequency. Each branch checks one
            // button, tints the other two as unselected, and shows the days row only for Weekly
            // and Monthly.
            if (definition?.reward?.rewardFrequency == "Daily") {
                // When editing is off, radioText keeps the saved frequency; otherwise it takes the
                // label of rewardFrequency entry 0. A null label becomes the text "null" through
                // toString.
                radioText = if (!SpanUtils.isTrueString(canEdit)) {
                    definition?.reward?.rewardFrequency
                } else {
                    definition?.rewardFrequency?.get(0)?.frequency.toString()
                }

                binding.rbDaily.isChecked = true
                binding.rbDaily.buttonTintList = context.getColorStateList(AppResources.ColorRes.selectedTint)
                binding.rbDaily.text = definition?.rewardFrequency?.get(0)?.frequency.toString()
                binding.rbDaily.setTextColor(resources.getColor(AppResources.ColorRes.selectedText))

                binding.rbWeekly.isChecked = false
                binding.rbWeekly.buttonTintList = context.getColorStateList(AppResources.ColorRes.unselected)
                binding.rbWeekly.setTextColor(resources.getColor(AppResources.ColorRes.unselected))

                binding.rbMonthly.isChecked = false
                binding.rbMonthly.buttonTintList = context.getColorStateList(AppResources.ColorRes.unselected)
                binding.rbMonthly.setTextColor(resources.getColor(AppResources.ColorRes.unselected))

                binding.consDays.visibility = GONE

            } else if (definition?.reward?.rewardFrequency == "Weekly") {
                // This branch reads rewardFrequency entry 1, so the list needs at least two
                // entries whenever the saved frequency is Weekly.
                if (canEdit == "0") {
                    radioText = definition?.reward?.rewardFrequency
                } else {
                    radioText = definition?.rewardFrequency?.get(1)?.frequency.toString()
                }

                binding.rbDaily.isChecked = false
                binding.rbDaily.buttonTintList = context.getColorStateList(AppResources.ColorRes.unselected)
                binding.rbDaily.setTextColor(resources.getColor(AppResources.ColorRes.unselected))

                binding.rbWeekly.isChecked = true
                binding.rbWeekly.buttonTintList = context.getColorStateList(AppResources.ColorRes.selectedTint)
                binding.rbWeekly.setTextColor(resources.getColor(AppResources.ColorRes.selectedText))

                binding.consDays.visibility = VISIBLE

                // Days field priority: the entry's defaultNumberofDays first, then the saved
                // reward.numberofDays, then the "Select days" placeholder that onSubmitClicked
                // rejects.
                if (definition?.rewardFrequency?.get(1)?.defaultNumberofDays != null) {
                    binding.edDaysSteps.setTextOrHide(definition?.rewardFrequency?.get(1)?.defaultNumberofDays.toString())
                } else if (definition?.reward?.numberofDays != null) {
                    binding.edDaysSteps.setText(definition?.reward?.numberofDays)
                } else {
                    binding.edDaysSteps.setText("Select days")
                }
                // Makes the days picker use the weekly bounds of 1 to 7.
                from = 1

                binding.rbMonthly.isChecked = false
                binding.rbMonthly.buttonTintList = context.getColorStateList(AppResources.ColorRes.unselected)
                binding.rbMonthly.setTextColor(resources.getColor(AppResources.ColorRes.unselected))

            } else if (definition?.reward?.rewardFrequency == "Monthly") {
                radioText = if (!SpanUtils.isTrueString(canEdit)) {
                    definition?.reward?.rewardFrequency
                } else {
                    definition?.rewardFrequency?.get(2)?.frequency.toString()
                }

                binding.rbDaily.isChecked = false
                binding.rbDaily.buttonTintList = context.getColorStateList(AppResources.ColorRes.unselected)
                binding.rbDaily.setTextColor(resources.getColor(AppResources.ColorRes.unselected))

                binding.rbWeekly.isChecked = false
                binding.rbWeekly.buttonTintList = context.getColorStateList(AppResources.ColorRes.unselected)
                binding.rbWeekly.setTextColor(resources.getColor(AppResources.ColorRes.unselected))

                binding.consDays.visibility = VISIBLE

                if (definition?.rewardFrequency?.get(2)?.defaultNumberofDays != null) {
                    binding.edDaysSteps.setTextOrHide(definition?.rewardFrequency?.get(2)?.defaultNumberofDays.toString())
                } else if (definition?.reward?.numberofDays != null) {
                    binding.edDaysSteps.setText(definition?.reward?.numberofDays)
                } else {
                    binding.edDaysSteps.setText("Select days")
                }
                // Makes the days picker use the min and max of rewardFrequency entry 2.
                from = 2

                binding.rbMonthly.isChecked = true
                binding.rbMonthly.buttonTintList = context.getColorStateList(AppResources.ColorRes.selectedTint)
                binding.rbMonthly.setTextColor(resources.getColor(AppResources.ColorRes.selectedText))

            }

            // Runs after the frequency branches: a saved reward.numberofDays overrides the
            // per-frequency default that was set just above.
            definition?.reward?.numberofDays?.let { binding.edDaysSteps.setText(it) }

        // Elvis binds tighter than the comparison, so a null list counts as size 0 and hides the
        // whole frequency section.
        if (definition?.rewardFrequency?.size ?: 0 > 0) {
                binding.tvFrequency.visibility = VISIBLE
                binding.rgDailyweekly.visibility = VISIBLE
                // Overrides the visibility chosen by the branches above, using only the saved
                // frequency.
                binding.consDays.visibility = if (definition?.reward?.rewardFrequency == "Daily") GONE else VISIBLE
              // Shows one radio button per entry, labelled in list order. For sizes other than 1
              // to 3, the buttons keep whatever visibility they already had.
              when(definition?.rewardFrequency?.size) {
                    1 -> {
                        binding.rbDaily.visibility = VISIBLE
                        binding.rbDaily.text = definition?.rewardFrequency?.get(0)?.frequency.toString()
                        binding.rbWeekly.visibility = GONE
                        binding.rbMonthly.visibility = GONE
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
                binding.tvFrequency.visibility = GONE
                binding.rgDailyweekly.visibility = GONE
                binding.consDays.visibility = GONE
            }

            // The date row shows when either goal exists. Each half shows only when its goal has
            // both display and required set to 1, and that label's visibility later decides
            // whether jsonData sends StartDate or EndDate.
            if (startGoal == null && endGoal == null) {
                binding.consDatesRun.visibility = GONE
            } else {
                binding.consDatesRun.visibility = VISIBLE
                if (startGoal?.display == 1 && startGoal?.required == 1) {
                    binding.tvStartgoaldateRun.setTextOrHide(startGoal?.label1)
                    binding.edStartdatevalueRun.setTextOrHide(startGoal?.label2)
                } else {
                    binding.tvStartgoaldateRun.visibility = GONE
                    binding.edStartdatevalueRun.visibility = GONE
                }
                if (endGoal?.display == 1 && endGoal?.required == 1) {
                    binding.tvEndgoaldateRun.setTextOrHide(endGoal?.label1)
                    binding.edEnddatevalueRun.setTextOrHide(endGoal?.label2)
                } else {
                    binding.tvEndgoaldateRun.visibility = GONE
                    binding.edEnddatevalueRun.visibility = GONE
                }
            }

            if(team != 0) {
                binding.consAveragetarget.visibility = VISIBLE
                // Any value other than 1, null included, starts the toggle off.
                if (teamGoalAvg != 1) {
                    binding.tvAveragetarget.setTextColor(resources.getColor(AppResources.ColorRes.inactiveText))
                    binding.igvAchieve.setImageResource(AppResources.DrawableIds.toggleOff)
                    daysToggled = true
                } else {
                    binding.tvAveragetarget.setTextColor(resources.getColor(AppResources.ColorRes.selectedText))
                    binding.igvAchieve.setImageResource(AppResources.DrawableIds.toggleOn)
                    daysToggled = false
                }

                binding.igvAchieve.setOnClickListener{
                    onToggleClicked(it)
                }

                binding.igvInfo.setOnClickListener {
                    onInfoClicked(it)
                }
            } else {
                binding.consAveragetarget.visibility = GONE
            }

            // Start and end come from today (or the stored goal dates), unless a challenge date is
            // set below.
            getCurrentDate()

            //Parsing challenge start & end dates
            if (challengeStartDate != "null" && challengeStartDate != null) {
                // Seconds times 1000 give milliseconds, which are formatted in the default time
                // zone and locale; for example, 90 becomes 90000. A value that is not a whole
                // number makes toLong throw.
                val date = Date((challengeStartDate?.toLong() ?: 0L) * 1000)
                val format1 = SimpleDateFormat("dd MMM yyyy")
                val format2 = SimpleDateFormat("yyyy-MM-dd")
                displayStartDate = format1.format(date)
                startDate = format2.format(date)
                binding.edStartdatevalueRun.setText(displayStartDate)
            }
            // Only the end date refreshes dateToEpoch; the challenge start produces no epoch
            // value.
            if (challengeEndDate != "null" && challengeEndDate != null) {
                val date = Date((challengeEndDate?.toLong() ?: 0L) * 1000)
                val format1 = SimpleDateFormat("dd MMM yyyy")
                val format2 = SimpleDateFormat("yyyy-MM-dd")
                displayEndDate = format1.format(date)
                endDate = format2.format(date)
                dateToEpoch = AppUtils.parseDateToEpochSeconds(endDate.toString())
                binding.edEnddatevalueRun.setText(displayEndDate)
            }

            /**
             * Clickable events
             * */
            binding.rgDailyweekly.setOnCheckedChangeListener { radioGroup, checkedId ->
                onFrequencyChecked(radioGroup, checkedId)
            }

            // The end-date field and edMinutesRun both open the same end-date picker.
            binding.edStartdatevalueRun.setOnClickListener { onStartDateClicked(it) }
            binding.edEnddatevalueRun.setOnClickListener { onEndDateClicked(it) }
            binding.edMinutesRun.setOnClickListener { onSecondDateClicked(it) }
            binding.edDaysSteps.setOnClickListener { onDaysClicked(it) }

            /**
             * Weight loss game starts here
             * */
            if (definition?.goals?.get(0)?.parameter?.get(6)?.value != "0") {
                binding.edWeightNumber.setTextOrHide(definition?.goals?.get(0)?.parameter?.get(6)?.value.toString())
                binding.edWeightType.setText("%")
            } else if (definition?.goals?.get(0)?.parameter?.get(0)?.value != "0") {
                binding.edWeightNumber.setTextOrHide(definition?.goals?.get(0)?.parameter?.get(0)?.value.toString())
                binding.edWeightType.setText("lbs")
            } else {
                binding.edWeightNumber.setTextOrHide(definition?.goals?.get(0)?.parameter?.get(0)?.value.toString())
                binding.edWeightType.setText("lbs")
            }

            // A value containing this literal is cleared to empty, so the mode check below treats
            // it as the empty case and defaults to Monthly.
            if (definition?.goals?.get(0)?.parameter?.get(2)?.value?.contains("Weekly/Monthly/yyy-mm-dd") == true) {
                definition?.goals?.get(0)?.parameter?.get(2)?.value = ""
            }

            // Parameter index 1 fills the weight value that onSubmitClicked requires, and jsonData
            // sends it back under that parameter's id.
            binding.edWeightValue.setTextOrHide(definition?.goals?.get(0)?.parameter?.get(1)?.value.toString())

            // Frequency mode (selected 0) applies in three cases: parameter index 3 has id 25 and
            // holds Month or Week; index 2 has id 24 and holds Monthly or Weekly; or index 2 is
            // empty. Any other index 2 value selects date mode (selected 1).
            if (definition?.goals?.get(0)?.parameter?.get(3)?.id == 25 && (definition?.goals?.get(0)?.parameter?.get(3)?.value == "Month" || definition?.goals?.get(0)?.parameter?.get(3)?.value == "Week")) {
                binding.edMilesRun.setText(definition?.goals?.get(0)?.parameter?.get(3)?.value)
                // displayEndDate here is whatever getCurrentDate or the challenge end date set
                // earlier in this setter.
                binding.edMinutesRun.setText(displayEndDate)

                binding.rbMiles.isChecked = true
                binding.rbMiles.buttonTintList = context.getColorStateList(AppResources.ColorRes.selectedTint)
                binding.rbMinutes.isChecked = false
                binding.rbMinutes.buttonTintList = context.getColorStateList(AppResources.ColorRes.unselected)

                binding.edMilesRun.isClickable = true
                binding.edMilesRun.isEnabled = true
                binding.edMinutesRun.isEnabled = false
                binding.edMinutesRun.isClickable = false
                binding.tvMinutesRun.alpha = 0.2f
                binding.edMinutesRun.alpha = 0.2f
                binding.tvMilesRun.alpha = 1f
                binding.edMilesRun.alpha = 1f

                selected = 0
            } else if (definition?.goals?.get(0)?.parameter?.get(2)?.id == 24 && (definition?.goals?.get(0)?.parameter?.get(2)?.value == "Monthly" || definition?.goals?.get(0)?.parameter?.get(2)?.value == "Weekly")) {
                binding.edMilesRun.setText(definition?.goals?.get(0)?.parameter?.get(2)?.value)
                try {
                    // formatDisplayDate returns displayStartDate when endGoal has no date.
                    binding.edMinutesRun.setText(formatDisplayDate(endGoal?.date ?: "0"))
                } catch (e: Exception) {
                    binding.edMinutesRun.setText(displayEndDate)
                }

                binding.rbMiles.isChecked = true
                binding.rbMiles.buttonTintList = context.getColorStateList(AppResources.ColorRes.selectedTint)
                binding.rbMinutes.isChecked = false
                binding.rbMinutes.buttonTintList = context.getColorStateList(AppResources.ColorRes.unselected)

                binding.edMilesRun.isClickable = true
                binding.edMilesRun.isEnabled = true
                binding.edMinutesRun.isEnabled = false
                binding.edMinutesRun.isClickable = false
                binding.tvMinutesRun.alpha = 0.2f
                binding.edMinutesRun.alpha = 0.2f
                binding.tvMilesRun.alpha = 1f
                binding.edMilesRun.alpha = 1f

                selected = 0
            } else if (definition?.goals?.get(0)?.parameter?.get(2)?.value.toString() == "") {
                binding.edMilesRun.setText("Monthly")
                binding.edMinutesRun.setText(displayEndDate)

                binding.rbMiles.isChecked = true
                binding.rbMiles.buttonTintList = context.getColorStateList(AppResources.ColorRes.selectedTint)
                binding.rbMinutes.isChecked = false
                binding.rbMinutes.buttonTintList = context.getColorStateList(AppResources.ColorRes.unselected)

                binding.edMilesRun.isClickable = true
                binding.edMilesRun.isEnabled = true
                binding.edMinutesRun.isEnabled = false
                binding.edMinutesRun.isClickable = false
                binding.tvMinutesRun.alpha = 0.2f
                binding.edMinutesRun.alpha = 0.2f
                binding.tvMilesRun.alpha = 1f
                binding.edMilesRun.alpha = 1f

                selected = 0
            } else {
                binding.edMilesRun.setText("Monthly")

                Log.e("TAG", "debugging_edit : ${definition?.goals?.get(0)?.parameter?.get(2)?.value}")
                // When editing, the field shows the stored end goal date; for a new goal, it shows
                // the end computed earlier.
                if (userCameForEdit == true) {
                    binding.edMinutesRun.setText(formatDisplayDate(endGoal?.date ?: "0"))
                } else {
                    binding.edMinutesRun.setText(displayEndDate)
                }

                binding.rbMiles.isChecked = false
                binding.rbMiles.buttonTintList = context.getColorStateList(AppResources.ColorRes.unselected)
                binding.rbMinutes.isChecked = true
                binding.rbMinutes.buttonTintList = context.getColorStateList(AppResources.ColorRes.selectedTint)

                binding.edMilesRun.isClickable = false
                binding.edMilesRun.isEnabled = false
                binding.edMinutesRun.isEnabled = true
                binding.edMinutesRun.isClickable = true
                binding.tvMinutesRun.alpha = 1f
                binding.edMinutesRun.alpha = 1f
                binding.tvMilesRun.alpha = 0.2f
                binding.edMilesRun.alpha = 0.2f

                selected = 1
            }

            // Attaching these listeners makes the radio buttons clickable, so the read-only check
            // below has to run after them.
            binding.rbMiles.setOnClickListener { onWeightModeSelected(it) }
            binding.rbMinutes.setOnClickListener { onPercentModeSelected(it) }
            if (!SpanUtils.isTrueString(canEdit)) {
                binding.rbMiles.isClickable = false
                binding.rbMinutes.isClickable = false
            }
            binding.edWeightNumber.setOnClickListener { onWeightClicked(it) }
            binding.edWeightType.setOnClickListener { onGoalUnitClicked(it) }
            binding.edMilesRun.setOnClickListener { onRewardFrequencyClicked(it) }

            binding.btnWeightLoss.setOnClickListener { onSubmitClicked(it) }
        }

    /** Builds the JSON payload handed to [onclickOnItem] on submit. */
    val jsonData: JsonObject
        get() {
            // Recomputed on every read. The result holds Title, GameId, and optionally StartDate
            // and EndDate. Its Setting object holds Reward, Id and Goals, where Goals maps goal
            // 0's id to an object keyed by each parameter id, each with one Value.
            val settingObj = JsonObject()
            val rewardObj = JsonObject()
            val goalsObj = JsonObject()
            val goal1 = JsonObject()
            val goal1param1 = JsonObject()
            val goal1param7 = JsonObject()
            val goal1param2 = JsonObject()
            val goal1param3 = JsonObject()
            val goal1param4 = JsonObject()
            val goal1param5 = JsonObject()
            val goal1param6 = JsonObject()
            val dataObj = JsonObject()

            val goal1param1Value = binding.edWeightNumber.text.toString()

            val goal1param2Value = binding.edMilesRun.text.toString()
            // The unit decides which parameter carries the weight amount. With lbs, index 0 gets
            // it and index 6 gets numeric 0; with %, index 6 gets it and index 0 gets the string
            // "0". For example, 10 with % sends index 6 as "10" and index 0 as "0".
            if ((binding.edWeightType.text.toString()) == "lbs") {
                goal1param1.addProperty("Value", goal1param1Value)
            } else {
                goal1param1.addProperty("Value", "0")
            }
            if ((binding.edWeightType.text.toString()) == "%") {
                goal1param7.addProperty("Value", goal1param1Value)
            } else {
                goal1param7.addProperty("Value", 0)
            }
            // Index 2 carries the frequency text in mode 0 or dateToEpoch in mode 1. A null
            // dateToEpoch is written as JSON null.
            if (selected == 0) {
                goal1param3.addProperty("Value", goal1param2Value)
            }
            if (selected == 1) {
                goal1param3.addProperty("Value", dateToEpoch)
            }
            goal1param2.addProperty("Value", (binding.edWeightValue.text.toString()))
            // Parameters 4 and 5 are parsed with toInt, so a non-numeric value there throws
            // NumberFormatException while building the payload. Parameter 3 keeps its text when it
            // is not a number.
            val goal1param4Value = definition?.goals?.get(0)?.parameter?.get(3)?.value
            // For example, "Month" stays a string, while "4" becomes the number 4.
            goal1param4Value?.toIntOrNull()?.let { goal1param4.addProperty("Value", it) }
                ?: goal1param4.addProperty("Value", goal1param4Value)
            goal1param5.addProperty("Value", definition?.goals?.get(0)?.parameter?.get(4)?.value?.toInt())
            goal1param6.addProperty("Value", definition?.goals?.get(0)?.parameter?.get(5)?.value?.toInt())

            // Keys are the parameter ids, so if two parameters share an id, the later add replaces
            // the earlier one in goal1.
            goal1.add(definition?.goals?.get(0)?.parameter?.get(0)?.id?.toString(), goal1param1)
            goal1.add(definition?.goals?.get(0)?.parameter?.get(1)?.id?.toString(), goal1param2)
            goal1.add(definition?.goals?.get(0)?.parameter?.get(2)?.id?.toString(), goal1param3)
            goal1.add(definition?.goals?.get(0)?.parameter?.get(3)?.id?.toString(), goal1param4)
            goal1.add(definition?.goals?.get(0)?.parameter?.get(4)?.id?.toString(), goal1param5)
            goal1.add(definition?.goals?.get(0)?.parameter?.get(5)?.id?.toString(), goal1param6)
            goal1.add(definition?.goals?.get(0)?.parameter?.get(6)?.id?.toString(), goal1param7)

            goalsObj.add(definition?.goals?.get(0)?.id.toString(), goal1)

            // Reward values come from definition.reward, which onFrequencyChecked and the days
            // picker update, not from the radio buttons directly.
            rewardObj.addProperty("NumberofDays", definition?.reward?.numberofDays)
            rewardObj.addProperty("RewardFrequency", definition?.reward?.rewardFrequency)

            settingObj.add("Reward", rewardObj)
            settingObj.addProperty("Id", definition?.id)
            settingObj.add("Goals", goalsObj)

            dataObj.addProperty("Title", (binding.edGoalnameWeight.text.toString()))
            dataObj.addProperty("GameId", definition?.id)
            // Each date is sent only when its label is visible, which the setter decides from
            // startGoal and endGoal.
            if (binding.tvStartgoaldateRun.visibility == VISIBLE) {
                dataObj.addProperty("StartDate", startDate)
            }
            if (binding.tvEndgoaldateRun.visibility == VISIBLE) {
                dataObj.addProperty("EndDate", endDate)
            }

            dataObj.add("Setting", settingObj)
            return dataObj
        }



    /**
     * Toggle team average target
     */
    private fun onToggleClicked(view: View) {
        // Flips between off (teamGoalAvg 0) and on (teamGoalAvg 1), keeping daysToggled as the
        // inverse.
        if (!daysToggled) {
            binding.tvAveragetarget.setTextColor(resources.getColor(AppResources.ColorRes.inactiveText))
            binding.igvAchieve.setImageResource(AppResources.DrawableIds.toggleOff)
            daysToggled = true
            teamGoalAvg = 0
        } else {
            binding.tvAveragetarget.setTextColor(resources.getColor(AppResources.ColorRes.selectedText))
            binding.igvAchieve.setImageResource(AppResources.DrawableIds.toggleOn)
            daysToggled = false
            teamGoalAvg = 1
        }
    }

    /**
     * Info button
     */
    private fun onInfoClicked(view: View) {
        // Title and description may be null; they are passed as they are to
        // ScrollableMessageDialog.
        val title = definition?.info?.title
        val description = definition?.info?.description
        val dialog = ScrollableMessageDialog(context, title, description)
        dialog.show()
    }

    private fun onWeightClicked(view: View) {
        showWeightPicker()
    }

    /**
     * Both callers open the same two-option picker: 0 for the lbs/% unit and 1 for the
     * Monthly/Weekly frequency.
     */
    private fun onGoalUnitClicked(view: View) {
        showGoalUnit(0)
    }

    private fun onRewardFrequencyClicked(view: View) {
        showGoalUnit(1)
    }

    private fun onSubmitClicked(view: View) {
        // Submit needs a title, a weight value, and a days field that does not show the "Select
        // days" placeholder. A hidden days field is not checked.
        if ((binding.edGoalnameWeight.text.isNotEmpty()) &&
            (binding.edWeightValue.text.isNotEmpty()) &&
            (binding.consDays.visibility == GONE || binding.edDaysSteps.text.toString() != "Select days")
        ) {
            if (onclickOnItem != null) {
                onclickOnItem?.invoke(jsonData, teamGoalAvg ?: 0)
            }
        } else {
            // The checks run in order and each overwrites message, so only the last failing one is
            // shown. For example, with both the title and the weight value empty, the weight
            // message appears.
            var message = ""
            if (binding.edGoalnameWeight.text.toString().isEmpty()) {
                message = context?.getString(AppResources.StringIds.goalNameRequired).toString()
            }
            if (binding.edWeightValue.text.toString().isEmpty()) {
                message = context?.getString(AppResources.StringIds.weightValueRequired).toString()
            }
            if (binding.consDays.visibility != GONE && binding.edDaysSteps.text.toString() == "Select days") {
                message = "Please select number of days"
            }
            val errorDialog =
                ErrorDialogue(
                    context,
                    context?.getString(AppResources.StringIds.errorTitle),
                    message,
                    context?.getString(AppResources.StringIds.ok)
                )
            errorDialog.show()
        }
    }

    private fun onFrequencyChecked(radioGroup: RadioGroup, checkeded: Int) {
        // The lookup is asserted non-null, so a button must be checked when this runs.
        val selectedId = binding.rgDailyweekly.checkedRadioButtonId
        val radioButton = binding.rgDailyweekly.findViewById<RadioButton>(selectedId)!!

        // Branches on the listener's id, not on the looked-up button; radioText below still comes
        // from the checked button.
        if (checkeded == AppResources.ViewIds.dailyOption) {
            binding.rbDaily.text = if (definition?.rewardFrequency != null) {
                definition?.rewardFrequency?.get(0)?.frequency
            } else {
                "Daily"
            }
            binding.rbDaily.isChecked = true
            binding.rbDaily.buttonTintList = context.getColorStateList(AppResources.ColorRes.selectedTint)
            binding.rbDaily.setTextColor(resources.getColor(AppResources.ColorRes.selectedText))

            binding.rbWeekly.isChecked = false
            binding.rbWeekly.buttonTintList = context.getColorStateList(AppResources.ColorRes.unselected)
            binding.rbWeekly.setTextColor(resources.getColor(AppResources.ColorRes.unselected))

            binding.consDays.visibility = GONE

            binding.rbMonthly.isChecked = false
            binding.rbMonthly.buttonTintList = context.getColorStateList(AppResources.ColorRes.unselected)
            binding.rbMonthly.setTextColor(resources.getColor(AppResources.ColorRes.unselected))
        } else if (checkeded == AppResources.ViewIds.weeklyOption) {
            binding.rbDaily.isChecked = false
            binding.rbDaily.buttonTintList = context.getColorStateList(AppResources.ColorRes.unselected)
            binding.rbDaily.setTextColor(resources.getColor(AppResources.ColorRes.unselected))

            binding.rbWeekly.isChecked = true
            binding.rbWeekly.buttonTintList = context.getColorStateList(AppResources.ColorRes.selectedTint)
            binding.rbWeekly.setTextColor(resources.getColor(AppResources.ColorRes.selectedText))

            binding.consDays.visibility = VISIBLE

            if (definition?.rewardFrequency?.get(1)?.defaultNumberofDays != null) {
                binding.edDaysSteps.setTextOrHide(definition?.rewardFrequency?.get(1)?.defaultNumberofDays.toString())
            } else if (definition?.reward?.numberofDays != null) {
                binding.edDaysSteps.setText(definition?.reward?.numberofDays)
            } else {
                binding.edDaysSteps.setText("Select days")
            }
            from = 1

            binding.rbMonthly.isChecked = false
            binding.rbMonthly.buttonTintList = context.getColorStateList(AppResources.ColorRes.unselected)
            binding.rbMonthly.setTextColor(resources.getColor(AppResources.ColorRes.unselected))

        } else if (checkeded == AppResources.ViewIds.monthlyOption) {
            binding.rbDaily.isChecked = false
            binding.rbDaily.buttonTintList = context.getColorStateList(AppResources.ColorRes.unselected)
            binding.rbDaily.setTextColor(resources.getColor(AppResources.ColorRes.unselected))

            binding.rbWeekly.isChecked = false
            binding.rbWeekly.buttonTintList = context.getColorStateList(AppResources.ColorRes.unselected)
            binding.rbWeekly.setTextColor(resources.getColor(AppResources.ColorRes.unselected))

            binding.consDays.visibility = VISIBLE

            if (definition?.rewardFrequency?.get(2)?.defaultNumberofDays != null) {
                binding.edDaysSteps.setTextOrHide(definition?.rewardFrequency?.get(2)?.defaultNumberofDays.toString())
            } else if (definition?.reward?.numberofDays != null) {
                binding.edDaysSteps.setText(definition?.reward?.numberofDays)
            } else {
                binding.edDaysSteps.setText("Select days")
            }
            from = 2

            binding.rbMonthly.isChecked = true
            binding.rbMonthly.buttonTintList = context.getColorStateList(AppResources.ColorRes.selectedTint)
            binding.rbMonthly.setTextColor(resources.getColor(AppResources.ColorRes.selectedText))
        }
        // Writing into definition.reward makes the choice reach jsonData's RewardFrequency. Daily
        // leaves from as it was, which has no effect while the days row is hidden.
        radioText = radioButton.text.toString()
        definition?.reward?.rewardFrequency = radioText
    }

    private fun onStartDateClicked(view: View) {
        showFirstDateDialog()
    }

    private fun onEndDateClicked(view: View) {
        showSecondDateDialog()
    }

    private fun onSecondDateClicked(view: View) {
        showSecondDateDialog()
    }

    private fun onDaysClicked(view: View) {
        showGoalTypeOptions()
    }

    /**
     * Frequency mode: enables edMilesRun, dims the end-date field and sets selected to 0, so
     * jsonData sends the frequency text.
     */
    private fun onWeightModeSelected(view: View) {
        binding.rbMiles.isChecked = true
        binding.rbMiles.buttonTintList = context.getColorStateList(AppResources.ColorRes.selectedTint)
        binding.rbMinutes.isChecked = false
        binding.rbMinutes.buttonTintList = context.getColorStateList(AppResources.ColorRes.unselected)
        binding.edMilesRun.isClickable = true
        binding.edMilesRun.isEnabled = true
        binding.edMinutesRun.isEnabled = false
        binding.edMinutesRun.isClickable = false
        binding.tvMinutesRun.alpha = 0.2f
        binding.edMinutesRun.alpha = 0.2f
        binding.tvMilesRun.alpha = 1f
        binding.edMilesRun.alpha = 1f
        selected = 0
    }

    /**
     * Date mode, the reverse of onWeightModeSelected: selected becomes 1, so jsonData sends
     * dateToEpoch.
     */
    private fun onPercentModeSelected(view: View) {
        binding.rbMiles.isChecked = false
        binding.rbMiles.buttonTintList = context.getColorStateList(AppResources.ColorRes.unselected)
        binding.rbMinutes.isChecked = true
        binding.rbMinutes.buttonTintList = context.getColorStateList(AppResources.ColorRes.selectedTint)
        binding.edMilesRun.isClickable = false
        binding.edMilesRun.isEnabled = false
        binding.edMinutesRun.isEnabled = true
        binding.edMinutesRun.isClickable = true
        binding.tvMinutesRun.alpha = 1f
        binding.edMinutesRun.alpha = 1f
        binding.tvMilesRun.alpha = 0.2f
        binding.edMilesRun.alpha = 0.2f
        selected = 1
    }

    private fun disableInputs() {
        // Disables the goal fields and dims the weight section to half opacity. The title stays
        // enabled but cannot take focus.
        binding.edMilesRun.isEnabled = false
        binding.edMinutesRun.isEnabled = false
        binding.edWeightType.isEnabled = false
        binding.edWeightType.isClickable = false
        binding.edWeightNumber.isEnabled = false
        binding.edWeightNumber.isClickable = false
        binding.edWeightValue.isEnabled = false
        binding.edWeightValue.isClickable = false
        binding.edStartdatevalueRun.isEnabled = false
        binding.edEnddatevalueRun.isEnabled = false
        binding.edGoalnameWeight.isFocusable = false
        binding.edMilesRun.isClickable = false
        binding.edMinutesRun.isClickable = false
        binding.rbMiles.isClickable = false
        binding.rbMinutes.isClickable = false
        binding.edStartdatevalueRun.isClickable = false
        binding.edEnddatevalueRun.isClickable = false

        if (fromGoalSetting == true) {
            binding.btnWeightLoss.isClickable = false
            binding.btnWeightLoss.alpha = 0.5f
        }

        binding.consWeight.alpha = 0.5f
    }

    private fun formatDisplayDate(s: String): String {
        // An s of "0" means there is no stored date and falls back to displayStartDate. Otherwise
        // s must match "yyyy-MM-dd HH:mm:ss", and only its day, month name and year are kept; any
        // failure returns "0".
        try {
            if (s == "0") {
                return displayStartDate ?: "0"
            }
            val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
            val output = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
            val d = formatter.parse(s)
            return output.format(d)
        } catch (e: Exception) {
            e.printStackTrace()
            return "0"
        }
    }

    private fun showFirstDateDialog() {
        val dpd = Dialog(context)
        dpd.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dpd.setContentView(AppResources.LayoutIds.datePickerDialog)

        // The dialog layout has to contain the picker, cancel and done views, because each lookup
        // is asserted non-null.
        val dpp = dpd.findViewById<DatePicker>(AppResources.ViewIds.datePicker)!!
        val btncancel = dpd.findViewById<TextView>(AppResources.ViewIds.cancelButton)!!
        val btndone = dpd.findViewById<TextView>(AppResources.ViewIds.doneButton)!!

        // Not cancelable, so only Cancel or Done closes it. The window is full width, transparent
        // and anchored at the bottom.
        dpd.setCancelable(false)
        dpd.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        dpd.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dpd.window?.attributes?.windowAnimations = AppResources.Style.bottomDialogAnimation
        dpd.window?.setGravity(Gravity.BOTTOM)

        val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        // The earliest date that can be picked is today, so a start picked too late can be moved
        // back; the end-date picker's limit is the start date.
        dpp.minDate = System.currentTimeMillis()

        // startDate must be a "yyyy-MM-dd" string here; otherwise parse throws ParseException and
        // the dialog is never shown.
        val date1 = formatter.parse(startDate.toString())
        today.time = date1!!
        var dd = today[Calendar.DAY_OF_MONTH]
        var mm = today[Calendar.MONTH] + 1
        var yy = today[Calendar.YEAR]

        if (mm < 10) {
            mm = ("0$mm").toInt()
        }

        if (dd < 10) {
            dd = ("0$dd").toInt()
        }

        val rebuiltDate = "$yy-$mm-$dd"
        if (startDate != rebuiltDate) {
            val date2 = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(startDate.toString())
            today.time = date2!!
            dd = today[Calendar.DAY_OF_MONTH]
            mm = today[Calendar.MONTH] + 1
            yy = today[Calendar.YEAR]
        }

        if (mm < 10) {
            mm = ("0$mm").toInt()
        }

        if (dd < 10) {
            dd = ("0$dd").toInt()
        }

        // Opens the wheel on the stored start date. The change listener keeps mm, dd and yy
        // current, so pressing Done without a change reuses the values read above.
        dpp.init(
            today[Calendar.YEAR],
            today[Calendar.MONTH],
            today[Calendar.DAY_OF_MONTH]
        ) { _, year, monthOfYear, dayOfMonth ->

            mm = monthOfYear + 1
            dd = dayOfMonth
            yy = year

            if (mm < 10) {
                mm = ("0$mm").toInt()
            }
            if (dd < 10) {
                dd = ("0$dd").toInt()
            }
        }

        btncancel.setOnClickListener {
            dpd.dismiss()
        }
        btndone.setOnClickListener {
            // Rebuilt as month, day and year without padding. For example, month index 2 and day 5
            // give "3 5 yyyy", which in an English locale formats as "05 Mar yyyy" and
            // "yyyy-03-05". A failed parse leaves both outputs null.
            val pickedDate = "$mm $dd $yy"
            val input: DateFormat = SimpleDateFormat("MM dd yyyy", Locale.getDefault())
            val formatter2 = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
            val formatter3 = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            var output: String? = null
            var output3: String? = null
            try {
                val d = input.parse(pickedDate)
                output = formatter2.format(d!!)
                output3 = formatter3.format(d)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            displayStartDate = output
            startDate = output3
            // Choosing a start date also resets the end date, its field and dateToEpoch to that
            // same day.
            endDate = output3

            dateToEpoch = AppUtils.parseDateToEpochSeconds(endDate.toString())

            binding.edStartdatevalueRun.setText(displayStartDate)
            binding.edEnddatevalueRun.setText(displayStartDate)

            dpd.dismiss()
        }
        // Show picker
        dpd.show()
    }

    private fun showSecondDateDialog() {
        val dpda = Dialog(context)
        dpda.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dpda.setContentView(AppResources.LayoutIds.datePickerDialog)

        val dpp = dpda.findViewById<DatePicker>(AppResources.ViewIds.datePicker)!!
        val btncancel = dpda.findViewById<TextView>(AppResources.ViewIds.cancelButton)!!
        val btndone = dpda.findViewById<TextView>(AppResources.ViewIds.doneButton)!!

        dpda.setCancelable(false)
        dpda.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        dpda.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dpda.window?.attributes?.windowAnimations = AppResources.Style.bottomDialogAnimation
        dpda.window?.setGravity(Gravity.BOTTOM)

        val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        // The earliest selectable end is the start date. parse receives startDate directly, so it
        // must already be set in "yyyy-MM-dd" form.
        val date = formatter.parse(startDate)
        dpp.minDate = date?.time!!

        val date1 = formatter.parse(endDate.toString())
        end.time = date1!!
        var dd = end[Calendar.DAY_OF_MONTH]
        var mm = end[Calendar.MONTH] + 1
        var yy = end[Calendar.YEAR]

        if (mm < 10) {
            mm = ("0$mm").toInt()
        }
        if (dd < 10) {
            dd = ("0$dd").toInt()
        }

        val rebuiltDate = "$yy-$mm-$dd"
        if (endDate != rebuiltDate) {
            val date2 = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(endDate.toString())
            end.time = date2!!
            dd = end[Calendar.DAY_OF_MONTH]
            mm = end[Calendar.MONTH] + 1
            yy = end[Calendar.YEAR]
        }

        if (mm < 10) {
            mm = ("0$mm").toInt()
        }
        if (dd < 10) {
            dd = ("0$dd").toInt()
        }

        dpp.init(
            end[Calendar.YEAR],
            end[Calendar.MONTH],
            end[Calendar.DAY_OF_MONTH]
        ) { _, year, monthOfYear, dayOfMonth ->

            mm = monthOfYear + 1
            dd = dayOfMonth
            yy = year

            if (mm < 10) {
                mm = ("0$mm").toInt()
            }
            if (dd < 10) {
                dd = ("0$dd").toInt()
            }
        }

        btncancel.setOnClickListener {
            dpda.dismiss()
        }
        btndone.setOnClickListener {
            val pickedDate = "$mm $dd $yy"
            val input: DateFormat = SimpleDateFormat("MM dd yyyy", Locale.getDefault())
            val formatter2 = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
            val formatter3 = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            var output: String? = null
            var output3: String? = null
            try {
                val d = input.parse(pickedDate)
                output = formatter2.format(d!!)
                output3 = formatter3.format(d)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            // The picked end goes to displayEndDate, endDate and dateToEpoch together, so
            // jsonData's EndDate and the date-mode value agree.
            displayEndDate = output
            endDate = output3

            dateToEpoch = AppUtils.parseDateToEpochSeconds(endDate.toString())

            binding.edEnddatevalueRun.setText(displayEndDate)

            // Also written to edMinutesRun, the date-mode field, so both end-date fields show the
            // same day.
            binding.edMinutesRun.setText(displayEndDate)

            dpda.dismiss()
        }
        // Show picker
        dpda.show()
    }

    private fun showGoalTypeOptions() {
        val dpda = Dialog(context)
        dpda.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dpda.setContentView(AppResources.LayoutIds.numberPickerDialog)

        val np = dpda.findViewById<NumberPicker>(AppResources.ViewIds.numberPicker)!!
        val btncancel = dpda.findViewById<TextView>(AppResources.ViewIds.cancelButton)!!
        val btndone = dpda.findViewById<TextView>(AppResources.ViewIds.doneButton)!!
        val txtNumberPicker1 = dpda.findViewById<TextView>(AppResources.ViewIds.pickerTitle)!!

        dpda.setCancelable(false)

        txtNumberPicker1.text = "Days"
        // Seeded from the days field so the wheel can preselect the current value.
        selectedNumberOfDays = binding.edDaysSteps.text.toString()

        // Weekly allows 1 to 7 days; the current value is preselected.
        if (from == 1) {
            np.minValue = 1
            np.maxValue = 7
            np.wrapSelectorWheel = true
            selectedNumberOfDays = binding.edDaysSteps.text.toString()
            // For example, a field showing "3" opens the wheel at 3. "Select days" matches
            // nothing, so the wheel stays at its minimum of 1 and Done writes 1.
            for (i in 1..7) {
                if (i.toString() == selectedNumberOfDays) {
                    np.value = i
                }
            }
            selectedNumberOfDays = np.value.toString()
        } else if (from == 2) {
            // Monthly bounds come from rewardFrequency entry 2, or 0 when missing.
            val an = definition?.rewardFrequency?.get(2)?.max ?: 0
            val `as` = definition?.rewardFrequency?.get(2)?.min ?: 0
            np.minValue = `as`
            np.maxValue = an
            np.wrapSelectorWheel = true
            selectedNumberOfDays = binding.edDaysSteps.text.toString()
            // When max is below min, the range is empty and nothing is preselected.
            for (i in `as`..an) {
                if (i.toString() == selectedNumberOfDays) {
                    np.value = i
                }
            }
            selectedNumberOfDays = np.value.toString()
        }

        // Holds the value the wheel shows, so pressing Done without moving writes back that
        // value, never the placeholder.
        np.setOnValueChangedListener { _, _, i1 ->
            selectedNumberOfDays = i1.toString()
        }

        dpda.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        dpda.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dpda.window?.attributes?.windowAnimations = AppResources.Style.bottomDialogAnimation
        dpda.window?.setGravity(Gravity.BOTTOM)

        btncancel.setOnClickListener {
            dpda.dismiss()
        }
        btndone.setOnClickListener {
            dpda.dismiss()
            // Stored in definition.reward so that jsonData sends it and a later definition
            // assignment shows it again.
            definition?.reward?.numberofDays = selectedNumberOfDays
            binding.edDaysSteps.setText(selectedNumberOfDays)
        }
        dpda.show()
    }

    private fun formatEpochDate(epochDate: Int): String {
        try {
            // Seconds times 1000 become milliseconds, formatted in the default locale and time
            // zone. The Int parameter limits the input to values that fit in 32 bits, and a
            // failure returns "0".
            val currentDate = Date(epochDate.toLong() * 1000)
            return SimpleDateFormat("dd MMM yyyy").format(currentDate)
        } catch (_: Exception) {
        }
        return "0"
    }

    private fun applyRewardPeriod(type: String) {
        // Any text containing "Month" (Monthly or Month) shifts by monthDays; every other text,
        // Weekly and Week included, shifts by weekDays.
        if (type.contains("Month")) {
            shiftDates(monthDays)
        } else {
            shiftDates(weekDays)
        }
    }

    private fun getCurrentDate() {
        // Integer division followed by multiplication drops the milliseconds; for example, 1234567
        // becomes 1234000.
        val c = System.currentTimeMillis() / 1000 * 1000
        displayStartDate = AppUtils.formatDateDdMmmYyyy(context, c.toDouble())
        startDate = AppUtils.formatDateIso(context, c.toDouble())

        // Editing shows and keeps the stored goal dates ("yyyy-MM-dd", as the pickers write them).
        // A new goal instead starts today and ends monthDays later.
        if (userCameForEdit == true) {
            Log.w(
                "TAG",
                "debugging_edit : $userCameForEdit ${definition?.reward?.rewardFrequency} " +
                        "${startGoal?.date} to ${endGoal?.date} "
            )
            binding.edStartdatevalueRun.setText(formatDisplayDate(startGoal?.date ?: "0"))
            binding.edEnddatevalueRun.setText(formatDisplayDate(endGoal?.date ?: "0"))
            // Keeps the first ten characters, the yyyy-MM-dd part, and skips the "0" sentinel. A
            // missing end date leaves endDate and dateToEpoch as they were.
            startGoal?.date?.takeIf { it != "0" }?.let { startDate = it.take(10) }
            endGoal?.date?.takeIf { it != "0" }?.let { endDate = it.take(10); dateToEpoch = AppUtils.parseDateToEpochSeconds(it.take(10)) }
        } else {
            // Has to follow the two assignments above, because shiftDates parses displayStartDate
            // as the base for the end date.
            shiftDates(monthDays)
        }
    }

    private fun showGoalUnit(number: Int) {
        val dpda = Dialog(context)
        dpda.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dpda.setContentView(AppResources.LayoutIds.numberPickerDialog)

        val np = dpda.findViewById<NumberPicker>(AppResources.ViewIds.numberPicker)!!
        val btncancel = dpda.findViewById<TextView>(AppResources.ViewIds.cancelButton)!!
        val btndone = dpda.findViewById<TextView>(AppResources.ViewIds.doneButton)!!
        val txtNumberPicker1 = dpda.findViewById<TextView>(AppResources.ViewIds.pickerTitle)!!

        dpda.setCancelable(false)

        val finalList: Array<String>

        // A number of 0 edits the weight unit and any other value edits the reward frequency.
        // selectedNumberOfDays starts as the field's current text.
        if (number == 0) {
            txtNumberPicker1.text = "I Want To Lose"
            finalList = arrayOf("lbs", "%")
            selectedNumberOfDays = binding.edWeightType.text.toString()
        } else {
            txtNumberPicker1.text = "every"
            finalList = arrayOf("Monthly", "Weekly")
            selectedNumberOfDays = binding.edMilesRun.text.toString()
        }

        // Indexes 0 to size minus 1 give one wheel position per option, and wrapping lets the two
        // options cycle.
        np.minValue = 0
        np.maxValue = finalList.size - 1
        np.wrapSelectorWheel = true

        np.displayedValues = finalList

        // Preselects the matching option. A text not in the list, such as "Month", leaves index 0
        // selected, while selectedNumberOfDays keeps that text until the wheel moves.
        for (i in finalList.indices) {
            if (finalList[i] == selectedNumberOfDays) {
                np.value = i
            }
        }

        // The wheel value is an index into finalList, because displayedValues maps each index to
        // its label.
        np.setOnValueChangedListener { _, _, i1 ->
            selectedNumberOfDays = finalList[i1]
        }

        dpda.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        dpda.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dpda.window?.attributes?.windowAnimations = AppResources.Style.bottomDialogAnimation
        dpda.window?.setGravity(Gravity.BOTTOM)

        btncancel.setOnClickListener {
            dpda.dismiss()
        }

        btndone.setOnClickListener {
            // Only the frequency picker moves the end date: a value containing "Month" shifts it
            // by 29 days, any other value by 6 days.
            if (number == 1) applyRewardPeriod(selectedNumberOfDays)
            dpda.dismiss()
            if (number == 0) {
                binding.edWeightType.setText(selectedNumberOfDays)
            } else {
                // Done without moving writes the field's own text back; for example, "Month" stays
                // "Month" and shifts the end by monthDays.
                binding.edMilesRun.setText(selectedNumberOfDays)
            }
        }
        dpda.show()
    }

    private fun showWeightPicker() {
        val dpda = Dialog(context)
        dpda.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dpda.setContentView(AppResources.LayoutIds.numberPickerDialog)

        val np = dpda.findViewById<NumberPicker>(AppResources.ViewIds.numberPicker)!!
        val btncancel = dpda.findViewById<TextView>(AppResources.ViewIds.cancelButton)!!
        val btndone = dpda.findViewById<TextView>(AppResources.ViewIds.doneButton)!!
        val txtNumberPicker1 = dpda.findViewById<TextView>(AppResources.ViewIds.pickerTitle)!!

        dpda.setCancelable(false)

        txtNumberPicker1.text = "I Want To Lose"

        // The weight wheel runs from 0 to 50.
        np.minValue = 0
        np.maxValue = 50
        np.wrapSelectorWheel = true
        // A field text outside 0 to 50, or not a whole number, leaves the wheel at 0, while Done
        // without a move writes the original text back.
        selectedNumberOfDays = binding.edWeightNumber.text.toString()
        for (i in 0..50) {
            if (i.toString() == selectedNumberOfDays) {
                np.value = i
            }
        }

        np.setOnValueChangedListener { _, _, i1 ->
            selectedNumberOfDays = i1.toString()
        }

        dpda.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        dpda.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dpda.window?.attributes?.windowAnimations = AppResources.Style.bottomDialogAnimation
        dpda.window?.setGravity(Gravity.BOTTOM)

        btncancel.setOnClickListener {
            dpda.dismiss()
        }
        btndone.setOnClickListener {
            dpda.dismiss()
            // jsonData sends this number as parameter index 0 or 6, depending on the unit field.
            binding.edWeightNumber.setText(selectedNumberOfDays)
        }
        dpda.show()
    }

    fun shiftDates(add: Int) {


        // Both formats use the default locale and time zone. Display dates are "dd MMM yyyy" and
        // stored ones are "yyyy-MM-dd".
        val inputFormat = SimpleDateFormat("dd MMM yyyy")
        val outputFormat = SimpleDateFormat("yyyy-MM-dd")
        val calendar = Calendar.getInstance()

        try {
            // The base is the displayed start; if parsing fails, the calendar stays at the current
            // time.
            calendar.time = inputFormat.parse(displayStartDate)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        if (startGoal?.date == null) {
            binding.edStartdatevalueRun.setText(displayStartDate)
        } else {
            // A stored start date replaces the base. Its first ten characters must be yyyy-MM-dd,
            // because this step sits outside any try.
            displayStartDate = startGoal?.date?.substring(0, 10)
            calendar.time = outputFormat.parse(displayStartDate)
            displayStartDate = inputFormat.format(calendar.time)
            startDate = outputFormat.format(calendar.time)
            binding.edStartdatevalueRun.setText(displayStartDate)
        }

        // The end date is derived from the start date, a stored startGoal date when there is one.
        calendar.add(Calendar.DATE, add)
        // For example, with add set to monthDays, a start on the 1st of a 31-day month ends on the
        // 30th; with weekDays, it ends on the 7th.
        displayEndDate = inputFormat.format(calendar.time)
        endDate = outputFormat.format(calendar.time)

        dateToEpoch = AppUtils.parseDateToEpochSeconds(endDate.toString())

        // When editing, the end field shows dateToEpoch formatted back through formatEpochDate.
        // Otherwise, a stored endGoal date, when present, replaces the computed end in the field
        // and in displayEndDate and endDate.
        if (userCameForEdit == true) {
            binding.edEnddatevalueRun.setText(formatEpochDate(dateToEpoch?.toInt() ?: 0))
        } else if (endGoal?.date == null) {
            binding.edEnddatevalueRun.setText(displayEndDate)
        } else {
            try {
                displayEndDate = endGoal?.date?.substring(0, 10)
                calendar.time = outputFormat.parse(displayEndDate)
                displayEndDate = inputFormat.format(calendar.time)
                endDate = outputFormat.format(calendar.time)
                binding.edEnddatevalueRun.setText(displayEndDate)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
