/*
 * A FrameLayout form for creating or editing a goal. Assigning `definition` fills every field from
 * that model and wires the listeners, and the submit button turns the edited state into a
 * JsonObject passed to `onclickOnItem`. The definition setter reads canEdit, fromGoalSetting,
 * team, teamGoalAvg, startGoal, endGoal, achieveByOneActivity and the challenge dates only once,
 * so callers set those first and assign `definition` last. A date picker, a day-count picker and a
 * per-goal step picker open as bottom-anchored Dialogs and write back into the start and end
 * values, definition.reward.numberofDays and the goal parameter values. The chosen frequency radio
 * decides whether the days row shows and which bounds (`from`) the days picker uses.
 */
package com.talrevo.alvaren.views.AddGoals

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.DatePicker
import android.widget.FrameLayout
import android.widget.NumberPicker
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.GoalFormBinding
import com.talrevo.alvaren.R
import com.talrevo.alvaren.dialogues.ErrorDialogue
import com.talrevo.alvaren.dialogues.InfoDialog
import com.talrevo.alvaren.dialogues.ScrollableMessageDialog
import com.talrevo.alvaren.models.AddGoal.AchieveByOneActivity
import com.talrevo.alvaren.models.AddGoal.Definition
import com.talrevo.alvaren.models.AddGoal.Goals
import com.talrevo.alvaren.models.AddGoal.StartGoal
import com.talrevo.alvaren.recyclerAdapters.BeActiveAdapter
import com.talrevo.alvaren.utils.AppUtils
import com.talrevo.alvaren.utils.isTrueString
import com.talrevo.alvaren.utils.setTextOrInvisible
import com.google.gson.JsonObject
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The constructor accepts a nullable Context but dereferences it with !!, so a null context throws
 * before any view exists.
 */
class GoalSettingView2 @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context!!, attrs, defStyle) {

    /**
     * Inflated with attachToParent set to true, so the form layout is this FrameLayout's child
     * from construction onward, and the init block can reach the submit button at once.
     */
    private val binding: GoalFormBinding = GoalFormBinding.inflate(
        LayoutInflater.from(context), this, true
    )
    /**
     * Selects the days-picker bounds. 1 means weekly (1 to 7), and 2 means monthly (min and max of
     * the third rewardFrequency entry). The definition setter and onRadioChanged set it, and any
     * other value leaves the picker at its layout defaults.
     */
    var from = 0
    /**
     * Created by setupGoalsList only when `definition` is assigned. The step picker's Done calls
     * notifyDataSetChanged on it, so it must not be read before a definition has been set.
     */
    lateinit var beActiveAdapter: BeActiveAdapter
    /**
     * Holds the days picker's pending choice. It is seeded with the field text when the picker
     * opens and replaced on each wheel change.
     */
    lateinit var selectedNumberOfDays: String
    /**
     * Holds the step picker's pending choice as the displayed string, for example "3000", not the
     * wheel index.
     */
    lateinit var selectedNumberForSteps: String
    /**
     * Each date is kept as a pair: the *Text fields hold the "dd MMM yyyy" form shown in the
     * inputs, and the *Value fields hold the "yyyy-MM-dd" form passed to toSettingJson. In an
     * English locale, 5 March 2024 is "05 Mar 2024" and "2024-03-05".
     */
    private var startDateText: String? = null
    private var endDateText: String? = null
    private var startDateValue: String? = null
    private var endDateValue: String? = null
    var startGoal: StartGoal? = null
    var achieveByOneActivity: AchieveByOneActivity? = null
    var endGoal: StartGoal? = null
    var onclickOnItem: ((JsonObject, Int) -> Unit)? = null
    /**
     * Read only inside the definition setter, so a value assigned afterward has no effect until
     * `definition` is assigned again.
     */
    var challengeStartDate: String? = null
    /**
     * Starts false and is recomputed only by checkAllFieldEmpty after a step value is picked.
     * Submission is therefore not blocked by this flag until the user has changed at least one
     * step.
     */
    var isAllFieldEmpty: Boolean = false
    var challengeEndDate: String? = null
    /**
     * Mirrors the achieve-with-one-activity toggle: true while checked, matching
     * reward.achieveWithOneActivity of 1.
     */
    var isClicked: Boolean = true
    /**
     * An arithmetic range built by setupStepValues and consumed by the next showStepsPicker call.
     */
    var valueSet: IntArray = intArrayOf()
    var radioText: String? = "Daily"
    /**
     * Both Calendars are reused by the pickers, which overwrite their time with the parsed start
     * or end value each time a picker opens. After that they no longer hold the current moment.
     */
    val today: Calendar = Calendar.getInstance()
    val end: Calendar = Calendar.getInstance()
    /**
     * Compared through isTrueString: when that check fails, the setter disables the inputs. It is
     * also handed to the adapter as `source`.
     */
    var canEdit: String = "1"
    /**
     * Holds the opposite of the checkbox state. It is false while teamGoalAvg is 1 (checked), so
     * the next tap unchecks.
     */
    var isAverageGoalClicked: Boolean = true
    /**
     * 1 when the average-target box is checked and 0 otherwise. Submission passes it alongside the
     * JSON, and null is sent as 0.
     */
    var teamGoalAvg: Int? = 0
    var userCameForEdit: Boolean? = false
    /**
     * Any value other than 0, including null, shows the average-target row.
     */
    var team: Int? = 0
    /**
     * When true, disableInputs also dims and blocks the submit button. The value is also passed to
     * the adapter as lockOverride.
     */
    var fromGoalSetting: Boolean? = false
    var teamUserId: String? = null

    /**
     * The whole form is populated here. Each assignment rebuilds the adapter, recomputes the
     * visibility of every section, resets both dates and re-registers the listeners.
     */
    var definition: Definition? = null
        set(value) {
            field = value
            // Runs first, so the date fields and toggles are locked before any listener is
            // attached below.
            if (!isTrueString(canEdit)) {
                disableInputs()
            }
            // Both a null and an empty title fall back to the fixed name "Be Active".
            if (definition?.title.isNullOrEmpty()) {
                binding.goalNameInput.setText("Be Active")
            } else {
                binding.goalNameInput.setTextOrInvisible(definition?.title)
            }
            // When IsHidden is any nonzero value, the achieve row and its icon are hidden. The
            // label is applied either way.
            if (achieveByOneActivity != null) {
                if (achieveByOneActivity!!.IsHidden != 0) {
                    binding.makeTeamPublic.visibility = GONE
                    binding.achieveIcon.visibility = GONE
                } else {
                    binding.makeTeamPublic.visibility = VISIBLE
                    binding.achieveIcon.visibility = VISIBLE
                }
                binding.makeTeamPublic.text = achieveByOneActivity!!.Label
            }
            // The adapter receives canEdit and fromGoalSetting as they are at this moment.
            // Changing those fields later does not reach the list until `definition` is assigned
            // again.
            setupGoalsList()
            // The saved reward.rewardFrequency picks which radio starts checked. Radio labels come
            // from the rewardFrequency list by position: index 0 daily, 1 weekly, 2 monthly. A
            // null saved frequency matches no branch, and the radios keep their layout state.
            if (definition?.reward?.rewardFrequency.equals("Daily")) {
                if (!isTrueString(canEdit)) {
                    radioText = definition?.reward?.rewardFrequency
                } else {
                    // When editable, radioText takes the label from the list entry. Otherwise it
                    // keeps the saved frequency string. The list must have an entry at the index
                    // read, or get throws.
                    radioText = definition?.rewardFrequency?.get(0)?.frequency.toString()
                }
                binding.dailyRadio.isChecked = true
                binding.dailyRadio.buttonTintList =
                    context.getColorStateList(R.color.radio_checked)
                binding.dailyRadio.text = definition?.rewardFrequency?.get(0)?.frequency.toString()
                binding.dailyRadio.setTextColor(resources.getColor(R.color.text_active))
                binding.weeklyRadio.isChecked = false
                binding.weeklyRadio.buttonTintList =
                    context.getColorStateList(R.color.radio_unchecked)
                binding.weeklyRadio.setTextColor(resources.getColor(R.color.radio_unchecked))
                binding.monthlyRadio.isChecked = false
                binding.monthlyRadio.buttonTintList =
                    context.getColorStateList(R.color.radio_unchecked)
                binding.monthlyRadio.setTextColor(resources.getColor(R.color.radio_unchecked))
                // Daily has no day count, so the days row is hidden.
                binding.consDays.visibility = GONE
            } else if (definition?.reward?.rewardFrequency.equals("Weekly")) {
                if (canEdit.equals("0")) {
                    radioText = definition?.reward?.rewardFrequency
                } else {
                    radioText = definition?.rewardFrequency?.get(1)?.frequency.toString()
                }
                binding.dailyRadio.isChecked = false
                binding.dailyRadio.buttonTintList =
                    context.getColorStateList(R.color.radio_unchecked)
                binding.dailyRadio.setTextColor(resources.getColor(R.color.radio_unchecked))
                binding.weeklyRadio.isChecked = true
                binding.weeklyRadio.buttonTintList =
                    context.getColorStateList(R.color.radio_checked)
                binding.weeklyRadio.setTextColor(resources.getColor(R.color.text_active))
                binding.consDays.visibility = VISIBLE
                // The weekly day count comes from the list's defaultNumberofDays first, then the
                // saved numberofDays. If neither exists, the placeholder "Select days" is shown,
                // and onSubmitClick refuses while it is visible.
                if (definition?.rewardFrequency?.get(1)?.defaultNumberofDays != null) {
                    binding.daysStepsInput.setTextOrInvisible(definition?.rewardFrequency?.get(1)?.defaultNumberofDays.toString())
                } else if (definition?.reward?.numberofDays != null) {
                    binding.daysStepsInput.setText(definition?.reward?.numberofDays)
                } else {
                    binding.daysStepsInput.setText("Select days")
                }
                // Makes showDaysPicker use the 1 to 7 range.
                from = 1
                binding.monthlyRadio.isChecked = false
                binding.monthlyRadio.buttonTintList =
                    context.getColorStateList(R.color.radio_unchecked)
                binding.monthlyRadio.setTextColor(resources.getColor(R.color.radio_unchecked))
            } else if (definition?.reward?.rewardFrequency.equals("Monthly")) {
                if (!isTrueString(canEdit)) {
                    radioText = definition?.reward?.rewardFrequency
                } else {
                    radioText = definition?.rewardFrequency?.get(2)?.frequency.toString()
                }
                binding.dailyRadio.isChecked = false
                binding.dailyRadio.buttonTintList =
                    context.getColorStateList(R.color.radio_unchecked)
                binding.dailyRadio.setTextColor(resources.getColor(R.color.radio_unchecked))
                binding.weeklyRadio.isChecked = false
                binding.weeklyRadio.buttonTintList =
                    context.getColorStateList(R.color.radio_unchecked)
                binding.weeklyRadio.setTextColor(resources.getColor(R.color.radio_unchecked))
                binding.consDays.visibility = VISIBLE
                if (definition?.rewardFrequency?.get(2)?.defaultNumberofDays != null) {
                    binding.daysStepsInput.setTextOrInvisible(definition?.rewardFrequency?.get(2)?.defaultNumberofDays.toString())
                } else if (definition?.reward?.numberofDays != null) {
                    binding.daysStepsInput.setText(definition?.reward?.numberofDays)
                } else {
                    binding.daysStepsInput.setText("Select days")
                }
                // Makes showDaysPicker use the monthly min and max from the third list entry.
                from = 2
                binding.monthlyRadio.isChecked = true
                binding.monthlyRadio.buttonTintList =
                    context.getColorStateList(R.color.radio_checked)
                binding.monthlyRadio.setTextColor(resources.getColor(R.color.text_active))
            }
            // Runs after every branch, so a saved reward.numberofDays finally sets the days field
            // over the defaults chosen above.
            definition?.reward?.numberofDays?.let { binding.daysStepsInput.setText(it) }
            // The number of frequency entries decides which radios show: 1 shows daily only, 2
            // daily and weekly, 3 all three. A null or empty list hides the whole frequency block
            // and the days row. Sizes above 3 leave radio visibility unchanged.
            val rewardFrequencySize = definition?.rewardFrequency?.size
            if (rewardFrequencySize != null && rewardFrequencySize > 0) {
                binding.consDatesRun.visibility = VISIBLE
                binding.dailyWeeklyGroup.visibility = VISIBLE
                // A null saved frequency is not equal to "Daily", so in that case the days row is
                // shown too.
                if (!definition?.reward?.rewardFrequency.equals("Daily")) binding.consDays.visibility = VISIBLE
                if (rewardFrequencySize == 1) {
                    binding.dailyRadio.visibility = VISIBLE
                    binding.dailyRadio.text = definition?.rewardFrequency?.get(0)?.frequency.toString()
                    binding.monthlyRadio.visibility = GONE
                    binding.weeklyRadio.visibility = GONE
                } else if (rewardFrequencySize == 2) {
                    binding.dailyRadio.text = definition?.rewardFrequency?.get(0)?.frequency.toString()
                    binding.monthlyRadio.visibility = GONE
                    binding.weeklyRadio.text = definition?.rewardFrequency?.get(1)?.frequency.toString()
                    binding.weeklyRadio.visibility = VISIBLE
                } else if (rewardFrequencySize == 3) {
                    binding.dailyRadio.text = definition?.rewardFrequency?.get(0)?.frequency.toString()
                    binding.weeklyRadio.visibility = VISIBLE
                    binding.weeklyRadio.text = definition?.rewardFrequency?.get(1)?.frequency.toString()
                    binding.monthlyRadio.visibility = VISIBLE
                    binding.monthlyRadio.text = definition?.rewardFrequency?.get(2)?.frequency.toString()
                }
            } else {
                binding.consDatesRun.visibility = GONE
                binding.dailyWeeklyGroup.visibility = GONE
                binding.consDays.visibility = GONE
            }
            // The date section hides only when both goals are null. Each date row appears only
            // when its goal has display and required both equal to 1. Otherwise that row's label
            // and input are hidden.
            if (startGoal == null && endGoal == null) {
                binding.consWalkRegularly.visibility = GONE
            } else {
                binding.consWalkRegularly.visibility = VISIBLE
                if (startGoal?.display == 1 && this@GoalSettingView2.startGoal?.required == 1) {
                    binding.startGoalDate.setTextOrInvisible(startGoal?.label1)
                    binding.startDateInput.setTextOrInvisible(startGoal?.label2)
                } else {
                    binding.startGoalDate.visibility = GONE
                    binding.startDateInput.visibility = GONE
                }
                if (endGoal?.display == 1 && this@GoalSettingView2.endGoal?.required == 1) {
                    binding.endGoalDate.setTextOrInvisible(endGoal?.label1)
                    binding.endDateInput.setTextOrInvisible(endGoal?.label2)
                } else {
                    binding.endGoalDate.visibility = GONE
                    binding.endDateInput.visibility = GONE
                }
            }
            // Runs only for a team, and restores the checkbox from teamGoalAvg. A value of 1 draws
            // it checked. Any other value, including null, draws it unchecked.
            if (team != 0) {
                binding.consAverageTarget.visibility = VISIBLE
                if (teamGoalAvg == 1) {
                    binding.averageTarget.setTextColor(resources.getColor(R.color.text_active))
                    binding.achieveIconTwo.setImageResource(R.drawable.ic_checked)
                    isAverageGoalClicked = false
                } else {
                    binding.averageTarget.setTextColor(resources.getColor(R.color.text_inactive))
                    binding.achieveIconTwo.setImageResource(R.drawable.ic_unchecked)
                    isAverageGoalClicked = true
                }
                binding.achieveIconTwo.setOnClickListener { onAverageGoalToggle() }
                binding.infoIcon.setOnClickListener { showInfoDialog() }
            } else {
                binding.consAverageTarget.visibility = GONE
            }
            // Only an explicit 0 draws the box unchecked. Any other value, including a null
            // reward, draws it checked and sets isClicked to true.
            if (definition?.reward?.achieveWithOneActivity == 0) {
                binding.makeTeamPublic.setTextColor(resources.getColor(R.color.text_inactive))
                binding.achieveIcon.setImageResource(R.drawable.ic_unchecked)
                isClicked = false
            } else {
                binding.makeTeamPublic.setTextColor(resources.getColor(R.color.text_active))
                binding.achieveIcon.setImageResource(R.drawable.ic_checked)
                isClicked = true
            }
            binding.achieveIcon.setOnClickListener { onClickedToggle() }

            // This runs before the challenge dates are parsed, and it sets the start fields to the
            // current time. So the start shown is today plus the offset, unless startGoal carries
            // its own date or a challenge date is set.
            getCurrentDate()

            // Challenge dates arrive as epoch seconds
            if (challengeStartDate != "null" && challengeStartDate != null) {
                // The challenge value is in seconds and Date expects milliseconds, hence the times
                // 1000 (for example 1700000000 becomes 1700000000000). The literal string "null"
                // and a real null are both treated as absent.
                val timeStampMillis = challengeStartDate?.toLong()?.times(1000)
                // Neither formatter is given a Locale or time zone, so the month name and the
                // calendar day follow the device defaults. A timestamp near midnight UTC can show
                // a different day on different devices.
                val sdf = SimpleDateFormat("dd MMM yyyy")
                val sdf1 = SimpleDateFormat("yyyy-MM-dd")
                // The null fallback cannot be reached here, because the string was checked
                // non-null just above.
                val netDate = Date(timeStampMillis ?: 0L)
                startDateText = sdf.format(netDate)
                startDateValue = sdf1.format(netDate)
                binding.startDateInput.setText(startDateText)
            }

            // Same conversion as for the start. Both the display text and the ISO value are
            // replaced, overriding the end that getCurrentDate derived.
            if (challengeEndDate != "null" && challengeEndDate != null) {
                val timeStampMillis = challengeEndDate?.toLong()?.times(1000)
                val sdf = SimpleDateFormat("dd MMM yyyy")
                val sdf1 = SimpleDateFormat("yyyy-MM-dd")
                val netDate = Date(timeStampMillis ?: 0L)
                endDateText = sdf.format(netDate)
                endDateValue = sdf1.format(netDate)
                binding.endDateInput.setText(endDateText)
            }

            // These listeners are registered after the radios were checked programmatically above.
            // On the first assignment those checks do not reach onRadioChanged. On a later
            // assignment, the listener from the earlier call is still attached and does fire.
            binding.dailyWeeklyGroup.setOnCheckedChangeListener { _, checkedId -> onRadioChanged(checkedId) }
            binding.startDateInput.setOnClickListener { showStartDatePicker() }
            binding.endDateInput.setOnClickListener { showEndDatePicker() }
            binding.daysStepsInput.setOnClickListener { showDaysPicker() }
        }

    /**
     * Only the submit button is wired at construction. Everything else waits for `definition`.
     */
    init {
        binding.beactiveButton.setOnClickListener { view ->
            onSubmitClick(context, view)
        }
    }

    /**
     * Locks the goal name, both toggles and both date fields. The frequency radios and the days
     * field are not changed here. The list items are governed separately by the adapter's source
     * value.
     */
    private fun disableInputs() {
        binding.goalNameInput.isEnabled = false
        binding.achieveIcon.isClickable = false
        binding.achieveIcon.isEnabled = false
        binding.achieveIconTwo.isClickable = false
        binding.achieveIconTwo.isEnabled = false
        binding.endDateInput.isEnabled = false
        binding.startDateInput.isEnabled = false
        binding.endDateInput.isClickable = false
        binding.startDateInput.isClickable = false
        // Submission is blocked only when the form was opened with fromGoalSetting set to true.
        // Otherwise a read-only form can still submit.
        if (fromGoalSetting == true) {
            binding.beactiveButton.isClickable = false
            binding.beactiveButton.alpha = 0.5f
        }
        binding.consActive.alpha = 0.5f
    }

    /**
     * Sets the flag unless some goal's first parameter value does not start with "0". For example,
     * "0" and "05" count as empty, and "500" does not. Goals with a null or empty parameter list
     * never clear the flag, and a null value throws.
     */
    private fun checkAllFieldEmpty(goals: List<Goals>) {
        isAllFieldEmpty = true
        for (goal in goals) {
            val valueList = goal.parameter
            if (valueList != null && valueList.size > 0) {
                if (!valueList[0].value!!.startsWith("0")) {
                    isAllFieldEmpty = false
                }
            }
        }
    }

    private fun showStartDatePicker() {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_date_picker)
        // The dialog layout must contain these ids, because each lookup is force-unwrapped.
        val datePicker = dialog.findViewById<DatePicker>(R.id.datePicker)!!
        val tvCancel = dialog.findViewById<TextView>(R.id.tvCancel)!!
        val tvDone = dialog.findViewById<TextView>(R.id.tvDone)!!
        dialog.setCancelable(false)
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.attributes?.windowAnimations = R.style.DialogAnimation
        dialog.window?.setGravity(Gravity.BOTTOM)
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        // startDateValue must already hold a yyyy-MM-dd string; getCurrentDate sets one whenever a
        // definition is assigned.
        // Dates before today cannot be chosen.
        datePicker.minDate = System.currentTimeMillis()
        // Parses the stored start value, so the picker opens on the current start date. A null or
        // malformed startDateValue throws here.
        var currentDate = sdf.parse(startDateValue.toString())
        today.time = currentDate
        var day = today.get(Calendar.DAY_OF_MONTH)
        var month = today.get(Calendar.MONTH) + 1
        var year = today.get(Calendar.YEAR)
        if (month < 10) month = ("0$month").toInt()
        if (day < 10) day = ("0$day").toInt()
        val curdate = "${year}-${month}-${day}"
        // Both paths parse the same startDateValue, so `today` ends up holding that date either
        // way.
        if (startDateValue != curdate) {
            val sdf2 = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            currentDate = sdf2.parse(startDateValue.toString())
            today.time = currentDate
            day = today.get(Calendar.DAY_OF_MONTH)
            month = today.get(Calendar.MONTH) + 1
            year = today.get(Calendar.YEAR)
            if (month < 10) month = ("0$month").toInt()
            if (day < 10) day = ("0$day").toInt()
        }
        // The Calendar month is 0-based, so the callback adds 1 before storing it. If the user
        // never moves the wheel, Done uses the values read from `today`.
        datePicker.init(
            today.get(Calendar.YEAR),
            today.get(Calendar.MONTH),
            today.get(Calendar.DAY_OF_MONTH)
        ) { view, yearV, monthOfYear, dayOfMonth ->
            day = dayOfMonth
            month = monthOfYear + 1
            year = yearV
            if (month < 10) month = ("0$month").toInt()
            if (day < 10) day = ("0$day").toInt()
        }
        tvCancel.setOnClickListener { dialog.dismiss() }
        tvDone.setOnClickListener {
            // The date is rebuilt from unpadded integers. For example, 5 March 2024 gives "3 5
            // 2024", which the "MM dd yyyy" parser accepts and which formats to "05 Mar 2024" and
            // "2024-03-05".
            val setDate = "${month} ${day} ${year}"
            val sdf1 = SimpleDateFormat("MM dd yyyy", Locale.getDefault())
            val sdf2 = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
            val sdf3 = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            var formattedValue: String? = null
            var formattedText: String? = null
            try {
                val mDate = sdf1.parse(setDate)
                formattedText = sdf2.format(mDate)
                formattedValue = sdf3.format(mDate)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            startDateText = formattedText
            startDateValue = formattedValue
            // Choosing a start also moves endDateValue and the end field to that same date.
            endDateValue = formattedValue
            binding.startDateInput.setText(formattedText)
            // The end input now shows the chosen start, and the end picker will next open on that
            // same date.
            binding.endDateInput.setText(formattedText)
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Works like the start picker, with the end value as the opening date and the start value as
     * the earliest selectable day.
     */
    private fun showEndDatePicker() {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_date_picker)
        val datePicker = dialog.findViewById<DatePicker>(R.id.datePicker)!!
        val tvCancel = dialog.findViewById<TextView>(R.id.tvCancel)!!
        val tvDone = dialog.findViewById<TextView>(R.id.tvDone)!!
        dialog.setCancelable(false)
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.attributes?.windowAnimations = R.style.DialogAnimation
        dialog.window?.setGravity(Gravity.BOTTOM)
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        // Setting minDate to the start means the end can never be chosen before the start.
        // startDateValue must be non-null and in "yyyy-MM-dd" form, or parse throws.
        val date = sdf.parse(startDateValue)
        datePicker.minDate = date.time
        var currentDate = sdf.parse(endDateValue.toString())
        end.time = currentDate
        var day = end.get(Calendar.DAY_OF_MONTH)
        var month = end.get(Calendar.MONTH) + 1
        var year = end.get(Calendar.YEAR)
        if (month < 10) month = ("0$month").toInt()
        if (day < 10) day = ("0$day").toInt()
        val curdate = "${year}-${month}-${day}"
        if (endDateValue != curdate) {
            val sdf2 = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            currentDate = sdf2.parse(endDateValue.toString())
            end.time = currentDate
            day = end.get(Calendar.DAY_OF_MONTH)
            month = end.get(Calendar.MONTH) + 1
            year = end.get(Calendar.YEAR)
            if (month < 10) month = ("0$month").toInt()
            if (day < 10) day = ("0$day").toInt()
        }
        datePicker.init(
            end.get(Calendar.YEAR),
            end.get(Calendar.MONTH),
            end.get(Calendar.DAY_OF_MONTH)
        ) { view, yearV, monthOfYear, dayOfMonth ->
            day = dayOfMonth
            month = monthOfYear + 1
            year = yearV
            if (month < 10) month = ("0$month").toInt()
            if (day < 10) day = ("0$day").toInt()
        }
        tvCancel.setOnClickListener { dialog.dismiss() }
        tvDone.setOnClickListener {
            val setDate = "${month} ${day} ${year}"
            val sdf1 = SimpleDateFormat("MM dd yyyy", Locale.getDefault())
            val sdf2 = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
            val sdf3 = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            var formattedValue: String? = null
            var formattedText: String? = null
            try {
                val mDate = sdf1.parse(setDate)
                formattedText = sdf2.format(mDate)
                formattedValue = sdf3.format(mDate)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            endDateText = formattedText
            endDateValue = formattedValue
            binding.endDateInput.setText(formattedText)
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Picks a day count for the weekly or monthly frequency and stores it both in the days field
     * and in definition.reward.numberofDays.
     */
    private fun showDaysPicker() {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_number_picker)
        val numberPicker = dialog.findViewById<NumberPicker>(R.id.numberPicker)!!
        val tvCancel = dialog.findViewById<TextView>(R.id.tvCancel)!!
        val tvDone = dialog.findViewById<TextView>(R.id.tvDone)!!
        val tvTitle = dialog.findViewById<TextView>(R.id.tvTitle)!!
        dialog.setCancelable(false)
        tvTitle.text = "Days"
        selectedNumberOfDays = binding.daysStepsInput.text.toString()
        // Weekly allows 1 to 7 days, and the wheel wraps around from 7 back to 1.
        if (from == 1) {
            numberPicker.minValue = 1
            numberPicker.maxValue = 7
            numberPicker.wrapSelectorWheel = true
            selectedNumberOfDays = binding.daysStepsInput.text.toString()
            var i = 0
            while (i < 7) {
                // If the field text equals a number the loop tests, the wheel starts on it.
                // Placeholder text such as "Select days" leaves the wheel at minValue.
                if (i.toString() == selectedNumberOfDays) numberPicker.value = i
                i++
            }
        } else if (from == 2) {
            // Monthly bounds come from the third frequency entry. A missing min or max becomes 0,
            // giving a 0 to 0 range when both are absent.
            val newMax = definition?.rewardFrequency?.get(2)?.max ?: 0
            val newMin = definition?.rewardFrequency?.get(2)?.min ?: 0
            numberPicker.minValue = newMin
            numberPicker.maxValue = newMax
            numberPicker.wrapSelectorWheel = true
            selectedNumberOfDays = binding.daysStepsInput.text.toString()
            var i = 0
            while (i < newMax) {
                if (i.toString() == selectedNumberOfDays) numberPicker.value = i
                i++
            }
        }
        // The pending value changes only when the wheel moves. Without a scroll, Done writes back
        // the text that was in the field when the picker opened.
        numberPicker.setOnValueChangedListener { _, _, newVal -> selectedNumberOfDays = newVal.toString() }
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.attributes?.windowAnimations = R.style.DialogAnimation
        dialog.window?.setGravity(Gravity.BOTTOM)
        tvCancel.setOnClickListener { dialog.dismiss() }
        // The model is updated before the field, so a later definition assignment re-applies this
        // count through the saved numberofDays.
        tvDone.setOnClickListener {
            dialog.dismiss()
            definition?.reward?.numberofDays = selectedNumberOfDays
            binding.daysStepsInput.setText(selectedNumberOfDays.toString())
        }
        dialog.show()
    }

    /**
     * Builds the selectable values for goal `o` from its first parameter, then opens the picker.
     * Missing min and max default to "0" and a missing interval to "1". The interval must be
     * nonzero, and max must not be below min by more than one interval, or building the array
     * throws.
     */
    private fun setupStepValues(o: Int, selectedStep: Int, text: String) {
        val min = if (definition?.goals?.get(o)?.parameter?.get(0)?.min != null) {
            definition?.goals?.get(o)?.parameter?.get(0)?.min.toString()
        } else {
            "0"
        }
        val max = if (definition?.goals?.get(o)?.parameter?.get(0)?.max != null) {
            definition?.goals?.get(o)?.parameter?.get(0)?.max.toString()
        } else {
            "0"
        }
        val interval = if (definition?.goals?.get(o)?.parameter?.get(0)?.interval != null) {
            definition?.goals?.get(o)?.parameter?.get(0)?.interval.toString()
        } else {
            "1"
        }
        // Selectable values run from min to max in steps of interval
        val setSize = ((max.toInt() - min.toInt()) / interval.toInt() + 1)
        // For example, min 1000, max 5000 and interval 1000 give (4000 / 1000) + 1 = 5 entries:
        // 1000, 2000, 3000, 4000, 5000. Integer division drops a partial last step, so max 4500
        // also ends at 4000.
        var s = min.toInt()
        valueSet = IntArray(setSize) {
            s.also { s += interval.toInt() }
        }
        showStepsPicker(selectedStep, o, text)
    }

    /**
     * A new adapter replaces the old one on every definition assignment. Its callback receives the
     * goal index, the current step value and the picker title.
     */
    private fun setupGoalsList() {
        beActiveAdapter = BeActiveAdapter { o, selectedStep, text ->
            setupStepValues(o, selectedStep, text)
        }
        beActiveAdapter.submitList(definition?.goals)
        val layoutManager = LinearLayoutManager(context)
        binding.beactiveList.layoutManager = layoutManager
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.beactiveList.itemAnimator = DefaultItemAnimator()
        beActiveAdapter.source = canEdit
        beActiveAdapter.lockOverride = fromGoalSetting
        binding.beactiveList.adapter = beActiveAdapter
    }

    /**
     * The wheel runs over indices 0 to n-1, with displayedValues showing the strings from
     * valueSet. Each index is mapped back to its string when a value is chosen.
     */
    private fun showStepsPicker(selectedStep: Int, o: Int, text: String) {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_number_picker)
        val numberPicker = dialog.findViewById<NumberPicker>(R.id.numberPicker)!!
        val tvCancel = dialog.findViewById<TextView>(R.id.tvCancel)!!
        val tvDone = dialog.findViewById<TextView>(R.id.tvDone)!!
        val tvTitle = dialog.findViewById<TextView>(R.id.tvTitle)!!
        dialog.setCancelable(false)
        tvTitle.text = text
        var s = 0
        val minSet = Array(valueSet.size) { valueSet[s].toString().also { s++ } }
        numberPicker.minValue = 0
        numberPicker.maxValue = minSet.size - 1
        numberPicker.displayedValues = minSet
        numberPicker.wrapSelectorWheel = true
        selectedNumberForSteps = selectedStep.toString()
        for (i in 0 until valueSet.size) {
            // Preselects the index whose label equals the current step. For example, a step of
            // 3000 in the 1000 to 5000 set starts the wheel at index 2. A value not in the set
            // leaves it at index 0.
            if (minSet[i] == selectedNumberForSteps) numberPicker.value = i
        }
        numberPicker.setOnValueChangedListener { _, _, newVal -> selectedNumberForSteps = minSet[newVal] }
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.attributes?.windowAnimations = R.style.DialogAnimation
        dialog.window?.setGravity(Gravity.BOTTOM)

        tvCancel.setOnClickListener { dialog.dismiss() }
        tvDone.setOnClickListener {
            dialog.dismiss()
            // The string is written into the goal's first parameter. The list is then redrawn and
            // the empty check is re-run, which requires definition.goals to be non-null.
            definition?.goals?.get(o)?.parameter?.get(0)?.value = selectedNumberForSteps
            beActiveAdapter.notifyDataSetChanged()
            checkAllFieldEmpty(definition?.goals!!)
        }
        dialog.show()
    }


    /**
     * Resets the start to the present moment and then derives the end. updateDatesByOffset parses
     * startDateText with "dd MMM yyyy", so the helper's text must match that pattern.
     */
    private fun getCurrentDate() {
        // Current time truncated to whole seconds
        val dateNow = (System.currentTimeMillis() / 1000) * 1000
        startDateText = AppUtils.formatDateDdMmmYyyy(context, dateNow.toDouble())
        startDateValue = AppUtils.formatDateIso(context, dateNow.toDouble())
        // With a start of 10 Jan, the end becomes 13 Jan, unless startGoal or endGoal carries its
        // own date.
        updateDatesByOffset(3)
    }

    private fun onSubmitClick(context: Context?, view: View) {
        val length: Int = binding.goalNameInput.text.length
        // "Select days" acts as the placeholder meaning no day count has been chosen, and
        // submission is refused while it shows in the shown days row.
        if (length > 0 && (binding.consDays.visibility != VISIBLE || binding.daysStepsInput.text.toString() != "Select days")) {
            // When every step is still empty, an alert is shown and nothing is sent.
            if (this@GoalSettingView2.isAllFieldEmpty) {
                val st = context!!.getString(R.string.alert_title)
                val sa = context.getString(R.string.all_fields_empty_message)
                val sm = context.getString(R.string.ok)
                InfoDialog(context, st, sa, sm).show()
            } else {
                val defValue = definition
                if (defValue != null) {
                    // The name, the edited goals, both display flags and the two ISO date values
                    // go into the JSON. The start and end are whatever the setter or the pickers
                    // last stored.
                    val dataToSend = defValue.toSettingJson(
                        binding.goalNameInput.text.toString(),
                        this@GoalSettingView2.definition?.goals,
                        startGoal?.display,
                        endGoal?.display,
                        startDateValue,
                        endDateValue
                    )
                    // A null result sends nothing, and no message is shown.
                    if (dataToSend != null) {
                        onclickOnItem?.invoke(dataToSend, teamGoalAvg ?: 0)
                    }
                }
            }
        } else {
            // The day-count message is assigned after the name message, so when both checks fail
            // the user sees only "Please select number of days".
            var text = ""
            if (binding.goalNameInput.text.length == 0) {
                text = context?.getString(R.string.enter_goal_name).toString()
            }
            if (binding.consDays.visibility == VISIBLE && binding.daysStepsInput.text.toString() == "Select days") {
                text = "Please select number of days"
            }
            val st = context?.getString(R.string.alert_title)
            val sg = context?.getString(R.string.ok)
            ErrorDialogue(context, st, text, sg).show()
        }
    }

    /**
     * Flips the average-target box and keeps teamGoalAvg in step with it, so the next submit
     * carries 1 when checked and 0 when unchecked.
     */
    private fun onAverageGoalToggle() {
        if (!this@GoalSettingView2.isAverageGoalClicked) {
            binding.averageTarget.setTextColor(resources.getColor(R.color.text_inactive))
            binding.achieveIconTwo.setImageResource(R.drawable.ic_unchecked)
            this@GoalSettingView2.isAverageGoalClicked = true
            teamGoalAvg = 0
        } else {
            binding.averageTarget.setTextColor(resources.getColor(R.color.text_active))
            binding.achieveIconTwo.setImageResource(R.drawable.ic_checked)
            this@GoalSettingView2.isAverageGoalClicked = false
            teamGoalAvg = 1
        }
    }

    /**
     * A null info title or description is passed through unchanged to the dialog.
     */
    private fun showInfoDialog() {
        ScrollableMessageDialog(context, definition?.info?.title, definition?.info?.description).show()
    }

    /**
     * Writes the toggle state straight into definition.reward, so a later assignment of the same
     * definition keeps the user's choice.
     */
    private fun onClickedToggle() {
        if (!this@GoalSettingView2.isClicked) {
            binding.makeTeamPublic.setTextColor(resources.getColor(R.color.text_active))
            binding.achieveIcon.setImageResource(R.drawable.ic_checked)
            this@GoalSettingView2.isClicked = true
            definition?.reward?.achieveWithOneActivity = 1
        } else {
            binding.makeTeamPublic.setTextColor(resources.getColor(R.color.text_inactive))
            binding.achieveIcon.setImageResource(R.drawable.ic_unchecked)
            this@GoalSettingView2.isClicked = false
            definition?.reward?.achieveWithOneActivity = 0
        }
    }

    /**
     * Restyles the radios for the newly checked id, sets the days row and `from`, and stores the
     * checked radio's label as the saved frequency. A radio must be checked, because its lookup is
     * force-unwrapped.
     */
    private fun onRadioChanged(checkedId: Int) {
        val radioId: Int = binding.dailyWeeklyGroup.checkedRadioButtonId
        val radio: RadioButton = binding.dailyWeeklyGroup.findViewById(radioId)!!
        when (checkedId) {
            R.id.rbDaily -> {
                // In the daily case the label is taken from the first frequency entry when the
                // list exists, otherwise "Daily". An empty list throws on get.
                if (definition?.rewardFrequency != null) {
                    binding.dailyRadio.text = definition?.rewardFrequency?.get(0)?.frequency
                } else {
                    binding.dailyRadio.text = "Daily"
                }
                binding.dailyRadio.isChecked = true
                binding.dailyRadio.buttonTintList =
                    context.getColorStateList(R.color.radio_checked)
                binding.dailyRadio.setTextColor(resources.getColor(R.color.text_active))
                binding.weeklyRadio.isChecked = false
                binding.weeklyRadio.buttonTintList =
                    context.getColorStateList(R.color.radio_unchecked)
                binding.weeklyRadio.setTextColor(resources.getColor(R.color.radio_unchecked))
                binding.consDays.visibility = GONE
                binding.monthlyRadio.isChecked = false
                binding.monthlyRadio.buttonTintList =
                    context.getColorStateList(R.color.radio_unchecked)
                binding.monthlyRadio.setTextColor(resources.getColor(R.color.radio_unchecked))
            }
            R.id.rbWeekly -> {
                binding.dailyRadio.isChecked = false
                binding.dailyRadio.buttonTintList =
                    context.getColorStateList(R.color.radio_unchecked)
                binding.dailyRadio.setTextColor(resources.getColor(R.color.radio_unchecked))
                binding.weeklyRadio.isChecked = true
                binding.weeklyRadio.buttonTintList =
                    context.getColorStateList(R.color.radio_checked)
                binding.weeklyRadio.setTextColor(resources.getColor(R.color.text_active))
                binding.consDays.visibility = VISIBLE
                if (definition?.rewardFrequency?.get(1)?.defaultNumberofDays != null) {
                    binding.daysStepsInput.setTextOrInvisible(definition?.rewardFrequency?.get(1)?.defaultNumberofDays.toString())

                } else if (definition?.reward?.numberofDays != null) {
                    binding.daysStepsInput.setText(definition?.reward?.numberofDays)
                } else {
                    binding.daysStepsInput.setText("Select days")
                }
                from = 1
                binding.monthlyRadio.isChecked = false
                binding.monthlyRadio.buttonTintList =
                    context.getColorStateList(R.color.radio_unchecked)
                binding.monthlyRadio.setTextColor(resources.getColor(R.color.radio_unchecked))
            }
            R.id.rbMonthly -> {
                binding.dailyRadio.isChecked = false
                binding.dailyRadio.buttonTintList =
                    context.getColorStateList(R.color.radio_unchecked)
                binding.dailyRadio.setTextColor(resources.getColor(R.color.radio_unchecked))
                binding.weeklyRadio.isChecked = false
                binding.weeklyRadio.buttonTintList =
                    context.getColorStateList(R.color.radio_unchecked)
                binding.weeklyRadio.setTextColor(resources.getColor(R.color.radio_unchecked))
                binding.consDays.visibility = VISIBLE
                if (definition?.rewardFrequency?.get(2)?.defaultNumberofDays != null) {
                    binding.daysStepsInput.setTextOrInvisible(definition?.rewardFrequency?.get(2)?.defaultNumberofDays.toString())
                } else if (definition?.reward?.numberofDays != null) {
                    binding.daysStepsInput.setText(definition?.reward?.numberofDays)
                } else {
                    binding.daysStepsInput.setText("Select days")
                }
                from = 2
                binding.monthlyRadio.isChecked = true
                binding.monthlyRadio.buttonTintList =
                    context.getColorStateList(R.color.radio_checked)
                binding.monthlyRadio.setTextColor(resources.getColor(R.color.text_active))
            }
        }
        // The label is read after the branch above, so a daily label just refreshed from the list
        // is the one saved. Saved frequency thus matches the displayed radio text.
        radioText = radio.text.toString()
        definition?.reward?.rewardFrequency = radioText
    }

    // End date defaults to the start date plus the offset unless the goals carry their own dates
    fun updateDatesByOffset(offset: Int) {
        val sdf = SimpleDateFormat("dd MMM yyyy")
        val sdf1 = SimpleDateFormat("yyyy-MM-dd")
        // Starts at the current time, so if startDateText fails to parse, the offset is added to
        // now.
        val c = Calendar.getInstance()
        try {
            // This local value shadows the field of the same name only inside the try block. The
            // field itself is left unchanged here.
            val startDateText = sdf.parse(startDateText)
            c.time = startDateText
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        c.add(Calendar.DAY_OF_MONTH, offset)
        endDateText = sdf.format(c.time)
        endDateValue = sdf1.format(c.time)
        // A startGoal date replaces the displayed start, using its first 10 characters as
        // "yyyy-MM-dd". For example, "2024-03-05T08:00:00" becomes "05 Mar 2024". The end was
        // already computed from the earlier start and is not recomputed. A date shorter than 10
        // characters throws.
        if (startGoal?.date == null) {
            binding.startDateInput.setText(startDateText)
        } else {
            startDateText = startGoal?.date?.substring(0, 10)
            c.time = sdf1.parse(startDateText)
            startDateText = sdf.format(c.time)
            startDateValue = sdf1.format(c.time)
            binding.startDateInput.setText(startDateText)
        }
        // An endGoal date overrides the offset end in the same way, keeping only its "yyyy-MM-dd"
        // prefix for both the text and the value.
        if (endGoal?.date == null) {
            binding.endDateInput.setText(endDateText)
        } else {
            endDateText = endGoal?.date?.substring(0, 10)
            c.time = sdf1.parse(endDateText)
            endDateText = sdf.format(c.time)
            endDateValue = sdf1.format(c.time)
            binding.endDateInput.setText(endDateText)
        }
    }
}
