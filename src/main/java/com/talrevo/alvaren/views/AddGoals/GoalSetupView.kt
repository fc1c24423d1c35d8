/*
 * Hosts an editable challenge-goal form inside a FrameLayout and keeps a Definition model in step
 * with it. Assigning `definition` drives everything: its setter fills the name, the frequency
 * radios, the days row, the date range and the toggles, then builds the AddGoalAdapter list and
 * attaches every listener. Because of this, canEdit, fromGoalSetting, team, teamGoalAvg,
 * achieveByOneActivity, startGoal and endGoal must be set before it. Picker dialogs write choices
 * back into the model: reward.numberofDays, and epoch seconds in goals[5] parameters 1 and 2. They
 * also update the shared label and ISO date fields. The adapter reports edits through
 * onValueChanged, which gates the submit button; submit validates the form, builds JSON with
 * toSettingJson and passes it to onclickOnItem.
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
import android.view.ViewGroup
import android.view.Window
import android.widget.DatePicker
import android.widget.FrameLayout
import android.widget.NumberPicker
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ChallengeBinding
import com.talrevo.alvaren.R
import com.talrevo.alvaren.dialogues.ErrorDialogue
import com.talrevo.alvaren.dialogues.InfoDialog
import com.talrevo.alvaren.models.AddGoal.AchieveByOneActivity
import com.talrevo.alvaren.models.AddGoal.Definition
import com.talrevo.alvaren.models.AddGoal.Goals
import com.talrevo.alvaren.models.AddGoal.StartGoal
import com.talrevo.alvaren.recyclerAdapters.AddGoalAdapter
import com.talrevo.alvaren.utils.AppUtils
import com.talrevo.alvaren.utils.SpanUtils
import com.talrevo.alvaren.utils.setTextOrInvisible
import com.google.gson.JsonObject
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.jvm.JvmOverloads

/**
 * The nullable context is forced non-null when it is handed to FrameLayout, so constructing with a
 * null context throws before any view is inflated.
 */
class GoalSetupView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context!!, attrs, defStyle), AddGoalAdapter.ValueCallback2 {
    /**
     * Seeded from the days field each time openDaysPicker runs, and replaced on every wheel
     * change; confirmDays reads it, so it is always initialised before that read.
     */
    lateinit var selectedNumberOfDays: String
    /**
     * Each date is held twice: a "dd MMM yyyy" label that the date fields display, and a
     * "yyyy-MM-dd" string that the pickers parse for their initial and minimum dates and that
     * toSettingJson receives.
     */
    private var startDateLabel: String? = null
    private var endDateLabel: String? = null
    private var startDateIso: String? = null
    private var endDateIso: String? = null
    /**
     * When its date is non-null, updateDates takes the first ten characters as a "yyyy-MM-dd" date
     * and uses it in place of the computed start date; endGoal does the same for the end date.
     */
    var startGoal: StartGoal? = null
    var challengeStartDate: String? = null
    var endGoal: StartGoal? = null
    var achieveByOneActivity: AchieveByOneActivity? = null
        set(value) {
            field = value
        }
    /**
     * Property initialisers and init blocks run in declaration order, so the layout is inflated
     * and attached to this view before the init block below wires the submit button.
     */
    private val binding = ChallengeBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * Receives the settings JSON and the average-target flag (teamGoalAvg, or 0 when it is null)
     * once onSubmitClick passes validation.
     */
    var onclickOnItem: ((JsonObject, Int) -> Unit)? = null

    var teamUserId: String? = null

    var challengeEndDate: String? = null
    /**
     * Handed to the adapter as `locked`; when inputs are disabled, it also decides whether the
     * submit button stops responding.
     */
    var fromGoalSetting: Boolean? = false
    var userCameForEdit: Boolean? = false
    /**
     * Recomputed by checkAllFieldsEmpty after each adapter edit; while it is true, submit shows an
     * info dialog instead of invoking onclickOnItem.
     */
    var allFieldEmpty = false
    lateinit var selectedNumberForSteps: String
    /**
     * The step options that openStepsPicker shows as strings; computeValueSet rebuilds it before
     * opening that picker.
     */
    var valueSet: IntArray = IntArray(0)
    /**
     * A string flag: the definition setter calls disableInputs when SpanUtils.isTrueString rejects
     * it, and the adapter receives it as its mode.
     */
    var canEdit = "1"
    /**
     * 1 while the average-target box is checked and 0 otherwise; the setter reads it to draw the
     * initial state, and toggleAverageGoal rewrites it.
     */
    var teamGoalAvg: Int? = 0
    /**
     * Any value other than 0, null included, shows the average-target row when definition is
     * assigned.
     */
    var team: Int? = 0

    init {
        // This is the only listener attached outside the definition setter. A tap before
        // definition is set still validates the form, but definition?.let then builds and sends
        // nothing.
        binding.challengeMyselfButton.setOnClickListener { onSubmitClick(context, it) }
    }

    /**
     * The value is inverted relative to the checkbox: false means checked. For example,
     * teamGoalAvg 1 draws the check icon and stores false, so the next tap unchecks the box.
     */
    var averageGoalClicked = true
    /**
     * Each assignment resets the form to what the model holds and replaces every listener attached
     * below. Picker and toggle handlers mutate this same object in place, so the caller's
     * Definition reflects the user's edits.
     */
    var definition: Definition? = null
        set(value) {
            field = value
            // Runs before any field is filled, so the later setText calls still show values in the
            // disabled controls.
            if (!SpanUtils.isTrueString(canEdit)) {
                disableInputs()
            }
            // A null or empty title falls back to a fixed default name, so the name check in
            // onSubmitClick passes without user input.
            if (definition?.title.isNullOrEmpty()) {
                binding.goalNameEdit.setText("Challenge myself")
            } else {
                setTextOrInvisible(binding.goalNameEdit, definition?.title)
            }

            // The row is shown only when IsHidden is 0; the label text is copied whatever IsHidden
            // holds. When achieveByOneActivity is null, the row keeps its current visibility.
            if (achieveByOneActivity != null) {
                if (achieveByOneActivity!!.IsHidden == 0) {
                    binding.makeTeamPublicText.visibility = View.VISIBLE
                    binding.achieveImage.visibility = View.VISIBLE
                } else {
                    binding.makeTeamPublicText.visibility = View.GONE
                    binding.achieveImage.visibility = View.GONE
                }
                binding.makeTeamPublicText.text = achieveByOneActivity?.Label
            }

            // A fresh adapter is built on every assignment, so list state from an earlier
            // Definition does not carry over.
            setupGoalsAdapter()
            // The saved reward frequency picks the checked radio. These branches read
            // rewardFrequency by position: 0 for daily, 1 for weekly and 2 for monthly. The list
            // must therefore hold at least as many entries as the index a branch reads.
            if (definition?.reward?.rewardFrequency == "Daily") {
                // A read-only form shows the saved reward string; an editable one shows the label
                // from the first option.
                if (!SpanUtils.isTrueString(canEdit)) {
                    radioText = definition?.reward?.rewardFrequency
                } else {
                    radioText = definition?.rewardFrequency?.get(0)?.frequency.toString()
                }

                // The checked radio is tinted black with dark text, and the others are drawn in
                // medium gray. onFrequencyChanged repeats the same styling when the user switches.
                binding.dailyRadio.isChecked = true
                binding.dailyRadio.buttonTintList = context.getColorStateList(R.color.black)
                binding.dailyRadio.text = definition?.rewardFrequency?.get(0)?.frequency.toString()
                binding.dailyRadio.setTextColor(resources.getColor(R.color.gray_dark))

                binding.weeklyRadio.isChecked = false
                binding.weeklyRadio.buttonTintList = context.getColorStateList(R.color.gray_medium)
                binding.weeklyRadio.setTextColor(resources.getColor(R.color.gray_medium))
                binding.daysLayout.visibility = View.GONE

                binding.monthlyRadio.isChecked = false
                binding.monthlyRadio.buttonTintList = context.getColorStateList(R.color.gray_medium)
                binding.monthlyRadio.setTextColor(resources.getColor(R.color.gray_medium))

            } else if (definition?.reward?.rewardFrequency == "Weekly") {

                if (canEdit == "0") {
                    radioText = definition?.reward?.rewardFrequency
                } else {
                    radioText = definition?.rewardFrequency?.get(1)?.frequency.toString()
                }

                binding.dailyRadio.isChecked = false
                binding.dailyRadio.buttonTintList = context.getColorStateList(R.color.gray_medium)
                binding.dailyRadio.setTextColor(resources.getColor(R.color.gray_medium))

                binding.weeklyRadio.isChecked = true
                binding.weeklyRadio.buttonTintList = context.getColorStateList(R.color.black)
                binding.weeklyRadio.setTextColor(resources.getColor(R.color.gray_dark))
                binding.daysLayout.visibility = View.VISIBLE

                // The option's default day count wins over the saved reward value, and "Select
                // days" is the placeholder onSubmitClick rejects. Example: a weekly default of 3
                // shows "3" even when the reward holds "5", although the later numberofDays line
                // then replaces it with "5".
                if (definition?.rewardFrequency?.get(1)?.defaultNumberofDays != null) {

                    setTextOrInvisible(
                        binding.daysStepsEdit,
                        "${definition?.rewardFrequency?.get(1)?.defaultNumberofDays}"
                    )
                } else if (definition?.reward?.numberofDays != null) {
                    binding.daysStepsEdit.setText(definition?.reward?.numberofDays)
                } else {
                    binding.daysStepsEdit.setText("Select days")
                }

                // Tells openDaysPicker to offer the fixed range 1 to 7.
                from = 1

                binding.monthlyRadio.isChecked = false
                binding.monthlyRadio.buttonTintList = context.getColorStateList(R.color.gray_medium)
                binding.monthlyRadio.setTextColor(resources.getColor(R.color.gray_medium))


            } else if (definition?.reward?.rewardFrequency == "Monthly") {

                if (!SpanUtils.isTrueString(canEdit)) {
                    radioText = definition?.reward?.rewardFrequency
                } else {
                    radioText = definition?.rewardFrequency?.get(2)?.frequency.toString()
                }

                binding.dailyRadio.isChecked = false
                binding.dailyRadio.buttonTintList = context.getColorStateList(R.color.gray_medium)
                binding.dailyRadio.setTextColor(resources.getColor(R.color.gray_medium))

                binding.weeklyRadio.isChecked = false
                binding.weeklyRadio.buttonTintList = context.getColorStateList(R.color.gray_medium)
                binding.weeklyRadio.setTextColor(resources.getColor(R.color.gray_medium))
                binding.daysLayout.visibility = View.VISIBLE

                if (definition?.rewardFrequency?.get(2)?.defaultNumberofDays != null) {
                    setTextOrInvisible(
                        binding.daysStepsEdit,
                        "${definition?.rewardFrequency?.get(2)?.defaultNumberofDays}"
                    )
                } else if (definition?.reward?.numberofDays != null) {
                    binding.daysStepsEdit.setText(definition?.reward?.numberofDays)
                } else {
                    binding.daysStepsEdit.setText("Select days")
                }
                // Tells openDaysPicker to use the min and max of the third frequency option.
                from = 2

                binding.monthlyRadio.isChecked = true
                binding.monthlyRadio.buttonTintList = context.getColorStateList(R.color.black)
                binding.monthlyRadio.setTextColor(resources.getColor(R.color.gray_dark))

            }

            // This runs after the frequency branches, so a saved reward numberofDays replaces
            // whatever days text they set.
            definition?.reward?.numberofDays?.let { binding.daysStepsEdit.setText(it) }

            // The number of options decides which radios appear: 1 shows only the first, 2 shows
            // the first two, and 3 shows all three. A count above 3 changes no visibility, and a
            // null or empty list hides the whole frequency section.
            val frequencyCount = definition?.rewardFrequency?.size
            if (frequencyCount != null && frequencyCount > 0) {
                binding.frequencyText.visibility = View.VISIBLE
                binding.dailyWeeklyGroup.visibility = View.VISIBLE
                // A null reward also compares unequal to "Daily", so the days row is shown in that
                // case too.
                if (definition?.reward?.rewardFrequency != "Daily") {
                    binding.daysLayout.visibility = View.VISIBLE
                }

                if (frequencyCount == 1) {
                    binding.dailyRadio.visibility = View.VISIBLE
                    binding.dailyRadio.text = definition?.rewardFrequency?.get(0)?.frequency.toString()
                    binding.monthlyRadio.visibility = View.GONE
                    binding.weeklyRadio.visibility = View.GONE
                } else if (frequencyCount == 2) {
                    binding.dailyRadio.text = definition?.rewardFrequency?.get(0)?.frequency.toString()
                    binding.monthlyRadio.visibility = View.GONE
                    binding.weeklyRadio.text = definition?.rewardFrequency?.get(1)?.frequency.toString()
                    binding.weeklyRadio.visibility = View.VISIBLE
                } else if (frequencyCount == 3) {
                    binding.dailyRadio.text = definition?.rewardFrequency?.get(0)?.frequency.toString()
                    binding.weeklyRadio.visibility = View.VISIBLE
                    binding.weeklyRadio.text = definition?.rewardFrequency?.get(1)?.frequency.toString()
                    binding.monthlyRadio.visibility = View.VISIBLE
                    binding.monthlyRadio.text = definition?.rewardFrequency?.get(2)?.frequency.toString()
                }
            } else {
                binding.frequencyText.visibility = View.GONE
                binding.dailyWeeklyGroup.visibility = View.GONE
                binding.daysLayout.visibility = View.GONE
            }

            // Goal 32 keeps its start and end dates as epoch seconds in parameters 1 and 2
            if (definition?.goals?.get(5)?.id == 32) {
                binding.datesChallengeLayout.visibility = View.VISIBLE

                // startDisplay and endDisplay stay 0 unless this goal is present, and
                // toSettingJson receives them with the ISO dates.
                startDisplay = 1

                endDisplay = 1


                setTextOrInvisible(binding.startGoalDateText, "Start Date")
                setTextOrInvisible(binding.endGoalDateText, "End Date")
                binding.startGoalDateText.visibility = View.VISIBLE
                binding.endGoalDateText.visibility = View.VISIBLE
                binding.startDateValueEdit.visibility = View.VISIBLE
                binding.endDateValueEdit.visibility = View.VISIBLE

                // A zero in either epoch parameter counts as no saved range, so getCurrentDate
                // sets today as the start and, through updateDates, a three-day end.
                if (definition?.goals?.get(5)?.parameter?.get(1)?.value?.toInt() == 0) {
                    getCurrentDate()
                } else if (definition?.goals?.get(5)?.parameter?.get(2)?.value?.toInt() == 0) {
                    getCurrentDate()
                } else {
                    // The parameters hold seconds, so each is multiplied by 1000 to get the
                    // milliseconds Date expects. A null value falls back to 0.
                    val startDate =
                        Date(definition?.goals?.get(5)?.parameter?.get(1)?.value?.toLong()?.times(1000) ?: 0)
                    val endDates =
                        Date(definition?.goals?.get(5)?.parameter?.get(2)?.value?.toLong()?.times(1000) ?: 0)

                    // These formatters take the device's default locale and time zone, because no
                    // Locale is passed.
                    val formatter = SimpleDateFormat("dd MMM yyyy")
                    val formatterServer = SimpleDateFormat("yyyy-MM-dd")
                    startDateLabel = formatter.format(startDate)
                    startDateIso = formatterServer.format(startDate)
                    endDateLabel = formatter.format(endDates)
                    endDateIso = formatterServer.format(endDates)

                    binding.startDateValueEdit.setText(startDateLabel)
                    binding.endDateValueEdit.setText(endDateLabel)
                }

            }

            // Only 0 draws the box unchecked. Any other value, including a missing reward, draws
            // it checked and sets clicked so that the first tap unchecks it.
            if (definition?.reward?.achieveWithOneActivity == 0) {
                binding.makeTeamPublicText.setTextColor(resources.getColor(R.color.gray_light))
                binding.achieveImage.setImageResource(R.drawable.new_uncheck)
                clicked = false
            } else {
                binding.makeTeamPublicText.setTextColor(resources.getColor(R.color.gray_dark))
                binding.achieveImage.setImageResource(R.drawable.iv_check)
                clicked = true
            }

            if (team != 0) {
                binding.averageTargetLayout.visibility = View.VISIBLE
                if (teamGoalAvg == 1) {
                    binding.averageTargetText.setTextColor(resources.getColor(R.color.gray_dark))
                    binding.achieveImage1.setImageResource(R.drawable.iv_check)
                    averageGoalClicked = false
                } else {
                    binding.averageTargetText.setTextColor(resources.getColor(R.color.gray_light))
                    binding.achieveImage1.setImageResource(R.drawable.new_uncheck)
                    averageGoalClicked = true
                }
            } else {
                binding.averageTargetLayout.visibility = View.GONE
            }

            // Listeners are attached after the fields are filled. Every assignment replaces them,
            // so no handler stacks up across repeated assignments.
            binding.achieveImage1.setOnClickListener { toggleAverageGoal(it) }

            binding.achieveImage.setOnClickListener { toggleAchieveWithOneActivity(it) }

            // On a reassignment, the listener from the previous assignment is still attached while
            // the frequency branches above check their radios.
            binding.dailyWeeklyGroup.setOnCheckedChangeListener { group, checkedId ->
                onFrequencyChanged(
                    group,
                    checkedId
                )
            }

            binding.daysStepsEdit.setOnClickListener { handleDaysClick(it) }

            binding.startDateValueEdit.setOnClickListener { handleStartDateClick(it) }

            binding.endDateValueEdit.setOnClickListener { handleEndDateClick(it) }
        }

    /**
     * Goal values in the list are not touched here; the adapter handles them through the mode and
     * locked values it receives. The submit button is blocked only when fromGoalSetting is true,
     * while the whole form is dimmed in every case.
     */
    private fun disableInputs() {
        binding.goalNameEdit.isFocusable = false
        binding.startDateValueEdit.isEnabled = false
        binding.endDateValueEdit.isEnabled = false

        binding.goalNameEdit.isFocusable = false
        binding.startDateValueEdit.isClickable = false
        binding.endDateValueEdit.isClickable = false
        binding.achieveImage.isEnabled = false
        binding.achieveImage.isClickable = false

        binding.achieveImage1.isEnabled = false
        binding.achieveImage1.isClickable = false

        if (fromGoalSetting == true) {
            binding.challengeMyselfButton.isClickable = false
            binding.challengeMyselfButton.alpha = 0.5f
        }
        binding.challengeLayout.alpha = 0.5f
    }

    /**
     * Set to 1 when the definition contains the date goal, and passed to toSettingJson as display
     * flags.
     */
    var startDisplay: Int? = 0
    var endDisplay: Int? = 0

    /**
     * Opens a bottom-anchored date dialog whose earliest day is today and whose initial selection
     * is startDateIso. That field must already hold a "yyyy-MM-dd" date, set by getCurrentDate, by
     * saved epoch values or by an earlier pick, before the dialog opens.
     */
    private fun openStartDatePicker() {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_period_select)

        val datePicker = dialog.findViewById<DatePicker>(R.id.datePicker)!!
        val tvCancel = dialog.findViewById<TextView>(R.id.tv_cancel)!!
        val tvConfirm = dialog.findViewById<TextView>(R.id.tv_confirm)!!

        dialog.setCancelable(false)
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.attributes?.windowAnimations = R.style.DialogAnimation
        dialog.window?.setGravity(Gravity.BOTTOM)

        var minDate: Long

        // The minimum date is today, so a start picked too late can be moved back.
        minDate = System.currentTimeMillis()
        datePicker.minDate = minDate

        // Kotlin captures these vars by reference, so the confirm handler reads them at tap time.
        // Confirming without moving the wheel saves the date the picker opened on.
        var dates = 0
        var months = 0
        var years = 0

        val sdfUpdate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val date = sdfUpdate.parse(startDateIso.toString())
        // `today` is a shared field, so each opening overwrites the date left by the previous one.
        today.time = date

        dates = today[Calendar.DAY_OF_MONTH]
        months = today[Calendar.MONTH] + 1
        years = today[Calendar.YEAR]
        if (months < 10) {
            months = "0$months".toInt()
        }
        if (dates < 10) {
            dates = "0$dates".toInt()
        }
        val currentDate = "$years-$months-$dates"

        if (startDateIso != currentDate) {
            val sdfUpdates = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val dateselectedStart = sdfUpdates.parse(startDateIso.toString())
            today.time = dateselectedStart

            dates = today[Calendar.DAY_OF_MONTH]
            months = today[Calendar.MONTH] + 1
            years = today[Calendar.YEAR]
            if (months < 10) {
                months = "0$months".toInt()
            }
            if (dates < 10) {
                dates = "0$dates".toInt()
            }
        }

        // DatePicker months are 0-based, so the change callback adds 1 before storing the month
        // for saveStartDate.
        datePicker.init(
            today[Calendar.YEAR],
            today[Calendar.MONTH],
            today[Calendar.DAY_OF_MONTH]
        ) { _, year, month, dayOfMonth ->
            dates = dayOfMonth
            months = month + 1
            years = year
            if (months < 10) {
                months = "0$months".toInt()
            }
            if (dates < 10) {
                dates = "0$dates".toInt()
            }
        }

        tvCancel.setOnClickListener { v -> dismissStartDatePicker(dialog, v) }
        // Cancel closes the dialog without writing anything; only confirm changes the dates.
        tvConfirm.setOnClickListener { v -> saveStartDate(months, dates, years, dialog, v) }

        dialog.show()
    }

    private fun dismissStartDatePicker(dialog: Dialog, v: View) {
        dialog.dismiss()
    }

    /**
     * Builds a "month day year" string and parses it with "MM dd yyyy". For example, month 3 and
     * day 7 give "07 Mar" in the label and "-03-07" in the ISO form. Picking a start also resets
     * the end to that same day, so the end picker's minimum never lies after its current value. If
     * the parse fails, both dates become null.
     */
    private fun saveStartDate(months: Int, dates: Int, years: Int, dialog: Dialog, v: View) {
        var currentDates: String? = null
        var serverDate: String? = null
        val currentDate = "$months $dates $years"

        val curFormater = SimpleDateFormat("MM dd yyyy", Locale.getDefault())
        val sdformatterDDMMM = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
        val sdformatter = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        try {
            val dateObj = curFormater.parse(currentDate)
            currentDates = sdformatterDDMMM.format(dateObj)
            serverDate = sdformatter.format(dateObj)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        startDateLabel = currentDates
        startDateIso = serverDate
        endDateIso = serverDate
        endDateLabel = currentDates

        // Both epoch parameters are rewritten, which keeps the model in step with the reset end
        // date.
        definition?.goals?.get(5)?.parameter?.get(1)?.value = AppUtils.parseDateToEpochSeconds(startDateIso).toString()
        definition?.goals?.get(5)?.parameter?.get(2)?.value = AppUtils.parseDateToEpochSeconds(endDateIso).toString()

        binding.startDateValueEdit.setText(startDateLabel)
        binding.endDateValueEdit.setText(endDateLabel)

        dialog.dismiss()
    }

    /**
     * Opens the same dialog layout for the end date. The earliest selectable day is the start
     * date, so the end cannot fall before the start. Both startDateIso and endDateIso must hold
     * "yyyy-MM-dd" dates before this runs.
     */
    private fun openEndDatePicker() {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_period_select)

        val datePicker = dialog.findViewById<DatePicker>(R.id.datePicker)!!
        val tvCancel = dialog.findViewById<TextView>(R.id.tv_cancel)!!
        val tvConfirm = dialog.findViewById<TextView>(R.id.tv_confirm)!!

        dialog.setCancelable(false)
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.attributes?.windowAnimations = R.style.DialogAnimation
        dialog.window?.setGravity(Gravity.BOTTOM)

        var minDate: Long

        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val mindate = sdf.parse(startDateIso)
        minDate = mindate.time
        datePicker.minDate = minDate

        var dates = 0
        var months = 0
        var years = 0

        val sdfUpdate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val date = sdfUpdate.parse(endDateIso.toString())
        // `end` is a shared field like `today`, reused and overwritten on each opening.
        end.time = date

        dates = end[Calendar.DAY_OF_MONTH]
        months = end[Calendar.MONTH] + 1
        years = end[Calendar.YEAR]
        if (months < 10) {
            months = "0$months".toInt()
        }
        if (dates < 10) {
            dates = "0$dates".toInt()
        }

        val currentDate = "$years-$months-$dates"

        if (endDateIso != currentDate) {
            val sdfUpdates = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val dateselectedEnd = sdfUpdates.parse(endDateIso.toString())
            end.time = dateselectedEnd

            dates = end[Calendar.DAY_OF_MONTH]
            months = end[Calendar.MONTH] + 1
            years = end[Calendar.YEAR]
            if (months < 10) {
                months = "0$months".toInt()
            }
            if (dates < 10) {
                dates = "0$dates".toInt()
            }
        }

        datePicker.init(
            end[Calendar.YEAR],
            end[Calendar.MONTH],
            end[Calendar.DAY_OF_MONTH]
        ) { _, year, month, dayOfMonth ->
            dates = dayOfMonth
            months = month + 1
            years = year
            if (months < 10) {
                months = "0$months".toInt()
            }
            if (dates < 10) {
                dates = "0$dates".toInt()
            }
        }

        tvCancel.setOnClickListener { v -> dismissEndDatePicker(dialog, v) }

        tvConfirm.setOnClickListener { v -> saveEndDate(months, dates, years, dialog, v) }

        dialog.show()
    }

    private fun dismissEndDatePicker(dialog: Dialog, v: View) {
        dialog.dismiss()
    }

    /**
     * Changes only the end: parameter 2, endDateLabel and endDateIso. The start date and parameter
     * 1 are left as they are.
     */
    private fun saveEndDate(months: Int, dates: Int, years: Int, dialog: Dialog, v: View) {
        var currentDates: String? = null
        var serverDate: String? = null
        val currentDate = "$months $dates $years"

        val curFormater = SimpleDateFormat("MM dd yyyy", Locale.getDefault())
        val sdformatterDDMMM = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
        val sdformatter = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        try {
            val dateObj = curFormater.parse(currentDate)
            currentDates = sdformatterDDMMM.format(dateObj)
            serverDate = sdformatter.format(dateObj)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        definition?.goals?.get(5)?.parameter?.get(2)?.value = AppUtils.parseDateToEpochSeconds(serverDate).toString()

        endDateLabel = currentDates
        endDateIso = serverDate

        binding.endDateValueEdit.setText(currentDates)

        dialog.dismiss()
    }

    /**
     * Selects the day range in openDaysPicker: 1 for weekly, 2 for monthly. At 0, that method sets
     * no range on the wheel.
     */
    var from = 0
    /**
     * Mirrors reward.achieveWithOneActivity; true means the box is checked.
     */
    var clicked = true

    fun getAchieved(): Int {
        return achieved
    }

    private var achieved = 0
    /**
     * Scratch calendars that the start and end pickers reuse to read year, month and day from the
     * stored ISO dates.
     */
    val today: Calendar = Calendar.getInstance()
    val end: Calendar = Calendar.getInstance()

    /**
     * Opens a days wheel whose range depends on `from`. The choice is seeded from the field's
     * current text, so confirming without scrolling writes back whatever that text already is.
     */
    private fun openDaysPicker() {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_goal_picker)

        val numberPicker = dialog.findViewById<NumberPicker>(R.id.numberPicker)!!
        val tvCancel = dialog.findViewById<View>(R.id.tv_cancel) as TextView
        val tvConfirm = dialog.findViewById<View>(R.id.tv_confirm) as TextView
        val dialogTitle = dialog.findViewById<View>(R.id.dialogTitle) as TextView

        dialog.setCancelable(false)

        dialogTitle.text = "Days"
        selectedNumberOfDays = binding.daysStepsEdit.text.toString()

        if (from == 1) {

            numberPicker.minValue = 1
            numberPicker.maxValue = 7
            numberPicker.wrapSelectorWheel = true

            selectedNumberOfDays = binding.daysStepsEdit.text.toString()

            // Preselects only when the current text is exactly one of "1".."7". Anything else,
            // such as the placeholder, leaves the picker at its minimum.
            for (i in 1..7) {
                // Later matches overwrite earlier ones, but within 1 to 7 at most one can match.
                if (i.toString() == selectedNumberOfDays) {
                    numberPicker.value = i
                }
            }

        } else if (from == 2) {

            // A missing monthly option gives min and max of 0, which produces a wheel with only
            // the value 0.
            val max: Int = definition?.rewardFrequency?.get(2)?.max ?: 0
            val min: Int = definition?.rewardFrequency?.get(2)?.min ?: 0

            numberPicker.minValue = min
            numberPicker.maxValue = max
            numberPicker.wrapSelectorWheel = true

            selectedNumberOfDays = binding.daysStepsEdit.text.toString()

            for (i in min..max) {
                if (i.toString() == selectedNumberOfDays) {
                    numberPicker.value = i
                }
            }

        }

        // Every scroll updates the pending choice; nothing reaches the model until confirm.
        numberPicker.setOnValueChangedListener { picker, oldVal, newVal ->

            selectedNumberOfDays = newVal.toString()

        }

        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.attributes?.windowAnimations = R.style.DialogAnimation
        dialog.window?.setGravity(Gravity.BOTTOM)

        tvCancel.setOnClickListener { v -> dismissDaysPicker(dialog, v) }

        tvConfirm.setOnClickListener { v -> confirmDays(dialog, v) }

        dialog.show()
    }

    private fun dismissDaysPicker(dialog: Dialog, v: View) {
        dialog.dismiss()
    }

    /**
     * Writes the chosen count to both the model and the field, leaving the reward frequency
     * unchanged.
     */
    private fun confirmDays(dialog: Dialog, v: View) {
        dialog.dismiss()
        definition?.reward?.numberofDays = selectedNumberOfDays
        binding.daysStepsEdit.setText(selectedNumberOfDays)
    }

    /**
     * Builds the step options from goals[goalIndex] parameter 0. The count is (max − min) /
     * interval + 1. For example, min 1000, max 5000 and interval 1000 give 1000, 2000, 3000, 4000,
     * 5000. A missing interval counts as 1.
     */
    private fun computeValueSet(goalIndex: Int, selectedSteps: Int, label: String) {
        val minVal: Any = definition?.goals?.get(goalIndex)?.parameter?.get(0)?.min ?: 0
        val minValue: String = minVal.toString()
        val maxVal: Any = definition?.goals?.get(goalIndex)?.parameter?.get(0)?.max ?: 0
        val maxValue: String = maxVal.toString()
        val intervalVal: Any = definition?.goals?.get(goalIndex)?.parameter?.get(0)?.interval ?: 1
        val interval: String = intervalVal.toString()

        val valueSetSize = ((maxValue.toInt() - (minValue.toInt())) / interval.toInt()) + 1
        valueSet = IntArray(valueSetSize)
        for (i in 0 until valueSetSize) {
            val value: Int = minValue.toInt() + (interval.toInt() * i)
            valueSet[i] = value
        }
        openStepsPicker(selectedSteps, label)
    }

    private fun setupGoalsAdapter() {
        // The adapter reports entered values back through onValueChanged. The mode and locked
        // values are copied when the adapter is built, so they must be set before definition.
        val challengeAdapter = AddGoalAdapter(definition?.goals, this)
        val linearLayoutManager = LinearLayoutManager(context)
        binding.challengeRecycler.layoutManager = linearLayoutManager
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.challengeRecycler.itemAnimator = DefaultItemAnimator()
        challengeAdapter.mode = canEdit
        challengeAdapter.locked = fromGoalSetting
        binding.challengeRecycler.adapter = challengeAdapter
    }

    /**
     * The wheel runs over indexes 0 to size − 1 and shows valueSet entries as its labels. For
     * example, for options 1000 to 5000 in steps of 1000 with selectedSteps 3000, index 2 is
     * preselected. If no entry matches, the wheel opens on index 0.
     */
    private fun openStepsPicker(selectedSteps: Int, label: String) {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_goal_picker)

        val numberPicker = dialog.findViewById<NumberPicker>(R.id.numberPicker)!!
        val tvCancel = dialog.findViewById<View>(R.id.tv_cancel) as TextView
        val tvConfirm = dialog.findViewById<View>(R.id.tv_confirm) as TextView
        val dialogTitle = dialog.findViewById<View>(R.id.dialogTitle) as TextView
        dialog.setCancelable(false)

        dialogTitle.text = label

        val arr = arrayOfNulls<String>(valueSet.size)
        for (i in arr.indices) {
            arr[i] = valueSet[i].toString()
        }

        numberPicker.minValue = 0
        numberPicker.maxValue = arr.size - 1
        numberPicker.displayedValues = arr
        numberPicker.wrapSelectorWheel = true

        selectedNumberForSteps = selectedSteps.toString()

        for (i in valueSet.indices) {
            if (arr[i] == selectedNumberForSteps) {
                numberPicker.value = i
            }
        }

        // Maps the wheel index back to the step string it stands for.
        numberPicker.setOnValueChangedListener { picker, oldVal, newVal ->

            selectedNumberForSteps = arr[newVal].toString()

        }

        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.attributes?.windowAnimations = R.style.DialogAnimation
        dialog.window?.setGravity(Gravity.BOTTOM)

        tvCancel.setOnClickListener { v -> dismissStepsDialog(dialog, v) }

        // Confirm only closes the dialog; the chosen step stays in selectedNumberForSteps and is
        // not written to the model here.
        tvConfirm.setOnClickListener { v -> dismissStepsDialogOnCancel(dialog, v) }

        dialog.show()
    }

    private fun dismissStepsDialog(dialog: Dialog, v: View) {
        dialog.dismiss()
    }

    private fun dismissStepsDialogOnCancel(dialog: Dialog, v: View) {
        dialog.dismiss()
    }

    /**
     * Integer division and multiplication drop the sub-second part, so 1234567 ms becomes 1234000
     * ms before formatting. updateDates(3) then sets the end three days after the start, unless
     * startGoal or endGoal supplies dates.
     */
    private fun getCurrentDate() {
        var milliSeconds = System.currentTimeMillis()
        milliSeconds = milliSeconds / 1000
        milliSeconds *= 1000
        startDateLabel = AppUtils.formatDateDdMmmYyyy(context, milliSeconds.toDouble())
        startDateIso = AppUtils.formatDateIso(
            context,
            milliSeconds.toDouble()
        )

        updateDates(3)
    }

    /**
     * Holds the label of the selected frequency; onFrequencyChanged copies it into
     * reward.rewardFrequency.
     */
    var radioText: String? = "Daily"
    /**
     * Submit needs a non-empty goal name and, while the days field is shown, a days value other
     * than the placeholder.
     * allFieldEmpty, set through onValueChanged (checkAllFieldsEmpty), blocks an all-zero goal set.
     */
    private fun onSubmitClick(context: Context?, view: View) {

        if (binding.goalNameEdit.text.isNotEmpty() && (binding.daysLayout.visibility != View.VISIBLE || binding.daysStepsEdit.text.toString() != "Select days")) {
            if (allFieldEmpty) {
                InfoDialog(
                    context!!,
                    context.getString(R.string.oops),
                    context.getString(R.string.cannot_empty),
                    context.getString(R.string.ok)
                ).show()
            } else {
                definition?.let {
                    val json = it.toSettingJson(
                        binding.goalNameEdit.text.toString(),
                        definition?.goals,
                        startDisplay,
                        endDisplay,
                        startDateIso,
                        endDateIso
                    )
                    // A null JSON from toSettingJson ends the submit without a callback or a
                    // message.
                    if (json != null) {
                        onclickOnItem?.invoke(json, teamGoalAvg ?: 0)
                    }
                }
            }
        } else {

            var showError = ""
            // If both checks fail, the days message is assigned later and replaces the name
            // message, so only one error is shown.
            if (binding.goalNameEdit.text.toString().isEmpty()) {
                showError = context?.getString(R.string.goal_name_empty).toString()
            }

            if (binding.daysLayout.visibility == View.VISIBLE && binding.daysStepsEdit.text.toString() == "Select days") {
                showError = "Please select number of days"
            }


            ErrorDialogue(
                context,
                context?.getString(R.string.oops),
                showError,
                context?.getString(R.string.ok)
            ).show()

        }

    }

    /**
     * Flips the average-target box and stores 1 when it is checked and 0 when it is not. The value
     * is read only at submit time.
     */
    private fun toggleAverageGoal(view: View) {
        if (!averageGoalClicked) {
            binding.averageTargetText.setTextColor(resources.getColor(R.color.gray_light))
            binding.achieveImage1.setImageResource(R.drawable.new_uncheck)
            averageGoalClicked = true
            teamGoalAvg = 0
        } else {
            binding.averageTargetText.setTextColor(resources.getColor(R.color.gray_dark))
            binding.achieveImage1.setImageResource(R.drawable.iv_check)
            averageGoalClicked = false
            teamGoalAvg = 1
        }
    }

    /**
     * Flips the single-activity box and writes 1 or 0 straight into the reward, so the change
     * lands in the model at once.
     */
    private fun toggleAchieveWithOneActivity(view: View) {
        if (!clicked) {
            binding.makeTeamPublicText.setTextColor(resources.getColor(R.color.gray_dark))
            binding.achieveImage.setImageResource(R.drawable.iv_check)
            clicked = true
            definition?.reward?.achieveWithOneActivity = 1
        } else {
            binding.makeTeamPublicText.setTextColor(resources.getColor(R.color.gray_light))
            binding.achieveImage.setImageResource(R.drawable.new_uncheck)
            clicked = false
            definition?.reward?.achieveWithOneActivity = 0
        }
    }

    /**
     * The radio is looked up by the group's checked id before the branches run. Its text, which
     * comes from the rewardFrequency labels or "Daily", becomes both radioText and
     * reward.rewardFrequency. Switching to weekly or monthly also resets the days text and `from`,
     * in the same way as the definition setter.
     */
    private fun onFrequencyChanged(group: RadioGroup, checkedId: Int) {
        val radioButton: RadioButton = binding.dailyWeeklyGroup.findViewById(binding.dailyWeeklyGroup.checkedRadioButtonId)!!
        if (checkedId == R.id.dailyRadio) {
            if (definition?.rewardFrequency != null) {
                binding.dailyRadio.text = definition?.rewardFrequency?.get(0)?.frequency
            } else {
                // Without an options list, the daily radio keeps the plain "Daily" label.
                binding.dailyRadio.text = "Daily"
            }
            binding.dailyRadio.isChecked = true
            binding.dailyRadio.buttonTintList = context.getColorStateList(R.color.black)
            binding.dailyRadio.setTextColor(resources.getColor(R.color.gray_dark))

            binding.weeklyRadio.isChecked = false
            binding.weeklyRadio.buttonTintList = context.getColorStateList(R.color.gray_medium)
            binding.weeklyRadio.setTextColor(resources.getColor(R.color.gray_medium))
            binding.daysLayout.visibility = View.GONE

            binding.monthlyRadio.isChecked = false
            binding.monthlyRadio.buttonTintList = context.getColorStateList(R.color.gray_medium)
            binding.monthlyRadio.setTextColor(resources.getColor(R.color.gray_medium))
        } else if (checkedId == R.id.weeklyRadio) {
            binding.dailyRadio.isChecked = false
            binding.dailyRadio.buttonTintList = context.getColorStateList(R.color.gray_medium)
            binding.dailyRadio.setTextColor(resources.getColor(R.color.gray_medium))

            binding.weeklyRadio.isChecked = true
            binding.weeklyRadio.buttonTintList = context.getColorStateList(R.color.black)
            binding.weeklyRadio.setTextColor(resources.getColor(R.color.gray_dark))
            binding.daysLayout.visibility = View.VISIBLE

            if (definition?.rewardFrequency?.get(1)?.defaultNumberofDays != null) {
                setTextOrInvisible(binding.daysStepsEdit, "${definition?.rewardFrequency?.get(1)?.defaultNumberofDays}")
            } else if (definition?.reward?.numberofDays != null) {
                binding.daysStepsEdit.setText(definition?.reward?.numberofDays)
            } else {
                binding.daysStepsEdit.setText("Select days")
            }

            from = 1

            binding.monthlyRadio.isChecked = false
            binding.monthlyRadio.buttonTintList = context.getColorStateList(R.color.gray_medium)
            binding.monthlyRadio.setTextColor(resources.getColor(R.color.gray_medium))
        } else if (checkedId == R.id.monthlyRadio) {
            binding.dailyRadio.isChecked = false
            binding.dailyRadio.buttonTintList = context.getColorStateList(R.color.gray_medium)
            binding.dailyRadio.setTextColor(resources.getColor(R.color.gray_medium))

            binding.weeklyRadio.isChecked = false
            binding.weeklyRadio.buttonTintList = context.getColorStateList(R.color.gray_medium)
            binding.weeklyRadio.setTextColor(resources.getColor(R.color.gray_medium))
            binding.daysLayout.visibility = View.VISIBLE

            if (definition?.rewardFrequency?.get(2)?.defaultNumberofDays != null) {
                setTextOrInvisible(binding.daysStepsEdit, "${definition?.rewardFrequency?.get(2)?.defaultNumberofDays}")
            } else if (definition?.reward?.numberofDays != null) {
                binding.daysStepsEdit.setText(definition?.reward?.numberofDays)
            } else {
                binding.daysStepsEdit.setText("Select days")
            }

            from = 2


            binding.monthlyRadio.isChecked = true
            binding.monthlyRadio.buttonTintList = context.getColorStateList(R.color.black)
            binding.monthlyRadio.setTextColor(resources.getColor(R.color.gray_dark))
        }

        radioText = radioButton.text.toString()
        definition?.reward?.rewardFrequency = radioText
    }

    private fun handleDaysClick(view: View) {
        openDaysPicker()
    }

    private fun handleStartDateClick(view: View) {
        openStartDatePicker()
    }

    private fun handleEndDateClick(view: View) {
        openEndDatePicker()
    }

    /**
     * Sets the end to the startDateLabel date plus `days`, parsed in the default locale. If that
     * parse fails, the calendar stays at the current time. The end is computed before any
     * startGoal override, so it always counts from the label as it was on entry. Example: a start
     * on the 10th with days 3 gives an end on the 13th.
     */
    fun updateDates(days: Int) {
        val formatter = SimpleDateFormat("dd MMM yyyy")
        val formatterServer = SimpleDateFormat("yyyy-MM-dd")
        val calendar = Calendar.getInstance()
        try {
            calendar.time = formatter.parse(startDateLabel)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        calendar.add(Calendar.DATE, days)
        endDateLabel = formatter.format(calendar.time)
        endDateIso = formatterServer.format(calendar.time)

        if (startGoal?.date == null) {
            binding.startDateValueEdit.setText(startDateLabel)
            definition?.goals?.get(5)?.parameter?.get(1)?.value = AppUtils.parseDateToEpochSeconds(startDateIso).toString()
        } else {
            // The server date's first ten characters must be "yyyy-MM-dd"; they become both the
            // label and the ISO form, and parameter 1 is rewritten.
            startDateLabel = startGoal?.date?.substring(0, 10)
            calendar.time =
                formatterServer.parse(startDateLabel)
            startDateLabel = formatter.format(calendar.time)
            startDateIso = formatterServer.format(calendar.time)
            binding.startDateValueEdit.setText(startDateLabel)
            definition?.goals?.get(5)?.parameter?.get(1)?.value = AppUtils.parseDateToEpochSeconds(startDateIso).toString()
        }
        if (endGoal?.date == null) {
            binding.endDateValueEdit.setText(endDateLabel)
            definition?.goals?.get(5)?.parameter?.get(2)?.value = AppUtils.parseDateToEpochSeconds(endDateIso).toString()
        } else {
            endDateLabel = endGoal?.date?.substring(0, 10)
            calendar.time =
                formatterServer.parse(endDateLabel)
            endDateLabel = formatter.format(calendar.time)
            endDateIso = formatterServer.format(calendar.time)
            binding.endDateValueEdit.setText(endDateLabel)
            definition?.goals?.get(5)?.parameter?.get(2)?.value = AppUtils.parseDateToEpochSeconds(endDateIso).toString()
        }
    }

    /**
     * Begins at true and clears when any goal's first parameter value does not start with "0". For
     * example, values "0" and "500" give false, and "0" and "0" give true. Goals with no
     * parameters are skipped. The list itself and each checked value must be non-null.
     */
    fun checkAllFieldsEmpty(goals: List<Goals>?) {
        allFieldEmpty = true
        for (goal in goals!!) {
            if (goal.parameter == null) continue
            if (goal.parameter?.size!! <= 0) continue
            if (!goal.parameter!![0].value!!.startsWith("0")) {
                allFieldEmpty = false
            }
        }
    }

    /**
     * Only the latest edited value decides whether submit is enabled; "0" or an empty string
     * disables it and dims it to 0.4. allFieldEmpty is then recomputed over every goal, so submit
     * can still be refused even while the button is enabled.
     */
    override fun onValueChanged(enteredValue: String) {
        Log.e("TAG", "afterTextChanged: $enteredValue")
        if (enteredValue == "0" || enteredValue.isEmpty()) {
            Toast.makeText(this.binding.challengeMyselfButton.context, "Entered value cannot be 0 or empty.", Toast.LENGTH_SHORT).show()
            this.binding.challengeMyselfButton.alpha = 0.4f
            this.binding.challengeMyselfButton.setEnabled(false)
        } else {
            this.binding.challengeMyselfButton.alpha = 1.0f
            this.binding.challengeMyselfButton.setEnabled(true)
        }

        checkAllFieldsEmpty(definition?.goals)
    }
}
