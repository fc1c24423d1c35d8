/*
 * Builds a blood-pressure goal form as a FrameLayout. It holds a goal name, two HypoChart sliders
 * for the systolic and diastolic targets, a reward-frequency radio group with a day-count picker,
 * and start and end date fields; pressing the submit button passes a JSON setting to
 * onclickOnItem. Almost all setup runs inside the definition setter, and that setter reads
 * canEdit, startGoal, endGoal, userCameForEdit and fromGoalSetting, so callers must set those
 * first and definition last. The setter fills the views, wires the listeners, resets the dates and
 * creates the charts. Radio clicks, the pickers and updateValuesFromSeeks then write into
 * definition and the private date fields, which the submit handler reads when it builds the JSON.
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
import android.widget.TextView

import androidx.core.content.ContextCompat

import app.binding.BloodPressureGoalBinding
import app.callbacks.ValueUpdater

import com.talrevo.alvaren.AppResources
import com.talrevo.alvaren.commons.TimeUtils
import com.talrevo.alvaren.dialogues.ErrorDialogue
import com.talrevo.alvaren.models.AddGoal.Definition
import com.talrevo.alvaren.models.AddGoal.StartGoal
import com.talrevo.alvaren.utils.formatDateDdMmmYyyy
import com.talrevo.alvaren.utils.formatDateIso
import com.talrevo.alvaren.utils.isTrueString
import com.talrevo.alvaren.utils.setTextOrInvisible
import com.talrevo.alvaren.views.HypoChart
import com.talrevo.alvaren.views.LockableScrollView
import com.google.gson.JsonObject

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Acts as the ValueUpdater that setupHypoCharts passes to both HypoChart instances.
 */
class BloodPressureGoalView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ValueUpdater {
    /**
     * Inflating with attachToParent true makes the layout a child of this FrameLayout as soon as
     * it is constructed. Every later view access goes through this binding.
     */
    private val binding = BloodPressureGoalBinding
        .inflate(LayoutInflater.from(context), this, true)

    init {
        // The listener body runs only on a click, after all later property initializers and caller
        // assignments, so it sees the current definition, dates and goals. Submitting needs a
        // non-empty name and a non-null definition. An empty name opens an ErrorDialogue. A null
        // definition makes the click do nothing.
        binding.btnBloodPressure.setOnClickListener {
            if (binding.edGoalnamePressure.text.length > 0) {
                val currentDefinition = definition
                if (currentDefinition != null) {
                    // toSettingJson may return null, and then the callback is skipped.
                    val json = currentDefinition.toSettingJson(
                        binding.edGoalnamePressure.text.toString(),
                        definition?.goals,
                        startGoal?.display,
                        endGoal?.display,
                        startDateIso,
                        endDateIso
                    )
                    if (json != null) {
                        // A null teamGoalAvg is passed on as 0.
                        onclickOnItem?.invoke(json, teamGoalAvg ?: 0)
                    }
                }
            } else {
                ErrorDialogue(
                    context,
                    context.getString(AppResources.StringRes.errorTitle),
                    context.getString(AppResources.StringRes.enterGoalName),
                    context.getString(AppResources.StringRes.ok)
                ).show()
            }
        }
    }

    /**
     * Systolic chart. It is created in setupHypoCharts, so it stays null until definition is first
     * assigned.
     */
    private var hypo1Chart: HypoChart? = null
    /**
     * Drawable width in pixels, measured after layout in setupHypoCharts.
     */
    private var graphWidth = 0
    private var hypo2Chart: HypoChart? = null
    /**
     * startDate and endDate hold "dd MMM yyyy" display text. The Iso pair holds "yyyy-MM-dd" text
     * and is what toSettingJson receives. The pickers and updateDateFields update each pair
     * together.
     */
    private var startDate: String? = null
    private var endDate: String? = null
    private var startDateIso: String? = null
    private var endDateIso: String? = null
    /**
     * The definition setter reads startGoal and endGoal to show or hide the date rows.
     * updateDateFields reads them in edit mode, and their display values go into the JSON on
     * submit.
     */
    var startGoal: StartGoal? = null
    var endGoal: StartGoal? = null
    var onclickOnItem: ((JsonObject, Int) -> Unit)? = null
    var teamGoalAvg: Int? = 0
    var userCameForEdit: Boolean? = false
    /**
     * Read in the definition setter, so it must be set before definition. Most checks go through
     * isTrueString; the Weekly branch compares with "0" directly.
     */
    var canEdit: String? = "1"
    var fromGoalSetting: Boolean? = false
    /**
     * The frequency label last applied. It is set from definition or from the checked radio
     * button.
     */
    var radioText: String? = "Daily"
    /**
     * Each assignment rebuilds the whole form and re-registers every listener, so assigning it
     * again refreshes the view from the new object.
     */
    var definition: Definition? = null
        set(value) {
            field = value
            // Inputs are disabled before the listeners below are attached. The date fields stay
            // inert only because isEnabled is false, since setOnClickListener later in this setter
            // marks them clickable again.
            if (!isTrueString(canEdit)) {
                disableInputs();
            }
            // A null or empty title falls back to the fixed name "Control Blood Pressure".
            if (field?.title.isNullOrEmpty()) {
                binding.edGoalnamePressure.setText("Control Blood Pressure")
            } else {
                binding.edGoalnamePressure.setTextOrInvisible(field?.title)
            }

            // The stored reward frequency picks one of three states. Daily uses rewardFrequency
            // element 0, Weekly element 1 and Monthly element 2, in the same order as the three
            // radio buttons. Any other value leaves the buttons as they are.
            if (field?.reward?.rewardFrequency=="Daily") {
                // A null frequency title becomes the text "null" through toString.
                var title = field?.rewardFrequency?.get(0)?.frequency
                radioText = if (isTrueString(canEdit)){
                    title.toString()
                } else {
                    field?.reward?.rewardFrequency
                }
                binding.rbDaily.isChecked = true
                binding.rbDaily.buttonTintList = context.getColorStateList(AppResources.ColorRes.colorSelected)
                binding.rbDaily.text = title.toString()
                binding.rbDaily.setTextColor(resources.getColor(AppResources.ColorRes.colorTextSelected))
                binding.rbWeekly.isChecked = false
                binding.rbWeekly.buttonTintList = context.getColorStateList(AppResources.ColorRes.colorUnselected)
                binding.rbWeekly.setTextColor(resources.getColor(AppResources.ColorRes.colorUnselected))
                binding.rbMonthly.isChecked = false
                binding.rbMonthly.buttonTintList = context.getColorStateList(AppResources.ColorRes.colorUnselected)
                binding.rbMonthly.setTextColor(resources.getColor(AppResources.ColorRes.colorUnselected))
                binding.consDays.visibility= View.GONE
            } else if (field?.reward?.rewardFrequency=="Weekly") {
                var title = field?.rewardFrequency?.get(1)?.frequency
                // Here radioText takes the stored frequency only when canEdit is exactly "0"; any
                // other value uses the Weekly title.
                radioText = if(canEdit == "0"){
                    field?.reward?.rewardFrequency
                } else {
                    title.toString()
                }
                binding.rbDaily.isChecked = false
                binding.rbDaily.buttonTintList = context.getColorStateList(AppResources.ColorRes.colorUnselected)
                binding.rbDaily.setTextColor(resources.getColor(AppResources.ColorRes.colorUnselected))
                binding.rbWeekly.isChecked = true
                binding.rbWeekly.buttonTintList = context.getColorStateList(AppResources.ColorRes.colorSelected)
                binding.rbWeekly.setTextColor(resources.getColor(AppResources.ColorRes.colorTextSelected))
                binding.consDays.visibility= View.VISIBLE
                // The day field takes the Weekly entry's default day count first, then the
                // reward's saved numberofDays, and otherwise the prompt "Select days".
                if (field?.rewardFrequency?.get(1)?.defaultNumberofDays!=null) {
                    binding.edDaysSteps.setTextOrInvisible(field?.rewardFrequency?.get(1)?.defaultNumberofDays.toString())
                } else {
                    if (field?.reward?.numberofDays!=null){
                        binding.edDaysSteps.setText(field?.reward?.numberofDays)
                    } else {
                        binding.edDaysSteps.setText("Select days")
                    }
                }
                // from = 1 makes showDaysPicker offer the range 1 to 7.
                from = 1
                binding.rbMonthly.isChecked = false
                binding.rbMonthly.buttonTintList = context.getColorStateList(AppResources.ColorRes.colorUnselected)
                binding.rbMonthly.setTextColor(resources.getColor(AppResources.ColorRes.colorUnselected))
            } else if (field?.reward?.rewardFrequency=="Monthly"){
                var title = field?.rewardFrequency?.get(2)?.frequency
                radioText = if (isTrueString(canEdit)){
                    title.toString()
                } else {
                    field?.reward?.rewardFrequency
                }
                binding.rbDaily.isChecked = false
                binding.rbDaily.buttonTintList = context.getColorStateList(AppResources.ColorRes.colorUnselected)
                binding.rbDaily.setTextColor(resources.getColor(AppResources.ColorRes.colorUnselected))
                binding.rbWeekly.isChecked = false
                binding.rbWeekly.buttonTintList = context.getColorStateList(AppResources.ColorRes.colorUnselected)
                binding.rbWeekly.setTextColor(resources.getColor(AppResources.ColorRes.colorUnselected))
                binding.consDays.visibility= View.VISIBLE
                if (field?.rewardFrequency?.get(2)?.defaultNumberofDays!=null) {
                    binding.edDaysSteps.setTextOrInvisible(field?.rewardFrequency?.get(2)?.defaultNumberofDays.toString())
                } else {
                    if (field?.reward?.numberofDays!=null){
                        binding.edDaysSteps.setText(field?.reward?.numberofDays)
                    } else {
                        binding.edDaysSteps.setText("Select days")
                    }
                }
                // from = 2 makes showDaysPicker use the Monthly entry's min and max.
                from = 2
                binding.rbMonthly.isChecked = true
                binding.rbMonthly.buttonTintList = context.getColorStateList(AppResources.ColorRes.colorSelected)
                binding.rbMonthly.setTextColor(resources.getColor(AppResources.ColorRes.colorTextSelected))
            }
            // This runs after the branch above, so a saved numberofDays overwrites any default day
            // count or "Select days" text set there.
            field?.reward?.numberofDays?.let { binding.edDaysSteps.setText(it) }

            // The list size decides how many radio buttons show: 1 shows Daily only, 2 shows Daily
            // and Weekly, and 3 shows all three. A larger size matches no branch, so the buttons
            // keep their current visibility. A null or empty list hides the whole frequency
            // section.
            val graphsize = field?.rewardFrequency?.size
            if (graphsize != null && graphsize > 0) {
                binding.tvFrequency.visibility = View.VISIBLE
                binding.rgDailyweekly.visibility = View.VISIBLE
                // The day-count row stays visible for every frequency except Daily.
                if (field?.reward?.rewardFrequency != "Daily") binding.consDays.visibility = View.VISIBLE
                when (graphsize) {
                    1 -> {
                        binding.rbDaily.visibility = View.VISIBLE
                        val title = field?.rewardFrequency?.get(0)?.frequency
                        binding.rbDaily.text = title.toString()
                        binding.rbMonthly.visibility = View.GONE
                        binding.rbWeekly.visibility = View.GONE
                    }
                    2 -> {
                        val title = field?.rewardFrequency?.get(0)?.frequency
                        binding.rbDaily.text = title.toString()
                        binding.rbMonthly.visibility = View.GONE
                        val titleM = field?.rewardFrequency?.get(1)?.frequency
                        binding.rbWeekly.text = titleM.toString()
                        binding.rbWeekly.visibility = View.VISIBLE
                    }
                    3 -> {
                        val title = field?.rewardFrequency?.get(0)?.frequency
                        binding.rbDaily.text = title.toString()
                        binding.rbWeekly.visibility = View.VISIBLE
                        val titleM = field?.rewardFrequency?.get(1)?.frequency
                        binding.rbWeekly.text = titleM.toString()
                        binding.rbMonthly.visibility = View.VISIBLE
                        val titleQ = field?.rewardFrequency?.get(2)?.frequency
                        binding.rbMonthly.text = titleQ.toString()
                    }
                }
            } else {
                binding.tvFrequency.visibility = View.GONE
                binding.rgDailyweekly.visibility = View.GONE
                binding.consDays.visibility = View.GONE
            }

            // The date section shows when either goal exists. Each row then shows only when its
            // goal has display 1, with label1 as the heading and label2 as the field text.
            if (startGoal == null && endGoal == null) {
                binding.consDates.visibility = View.GONE
            } else {
                binding.consDates.visibility = View.VISIBLE

                if (startGoal?.display == 1) {
                    binding.tvStartgoaldate.setTextOrInvisible(startGoal?.label1)
                    binding.edStartdatevalue.setTextOrInvisible(startGoal?.label2)
                } else {
                    binding.tvStartgoaldate.visibility = View.GONE
                    binding.edStartdatevalue.visibility = View.GONE
                }

                if (endGoal != null) {
                    if (endGoal?.display == 1) {
                        binding.tvEndgoaldate.setTextOrInvisible(endGoal?.label1)
                        binding.edEnddatevalue.setTextOrInvisible(endGoal?.label2)
                    } else {
                        binding.tvEndgoaldate.visibility = View.GONE
                        binding.edEnddatevalue.visibility = View.GONE
                    }

                } else {
                    binding.tvEndgoaldate.visibility = View.GONE
                    binding.edEnddatevalue.visibility = View.GONE
                }
            }
            // The two pickers' names are the reverse of what they do: showEndDatePicker picks and
            // writes the start date, showStartDatePicker the end date (minimum the start date).
            binding.edStartdatevalue.setOnClickListener { showEndDatePicker() }
            binding.edEnddatevalue.setOnClickListener { showStartDatePicker() }

            // The id passed in chooses the branch that restyles the buttons and sets from. The
            // checked button's text then becomes radioText and is written into
            // reward.rewardFrequency. That means the stored value is the label shown on screen,
            // which comes from definition's rewardFrequency titles.
            binding.rgDailyweekly.setOnCheckedChangeListener {_,id->
                val checkedId = binding.rgDailyweekly.checkedRadioButtonId
                val selectedRadioButton = binding.rgDailyweekly.findViewById<RadioButton>(checkedId)!!
                when(id){
                    AppResources.ViewIds.radioDaily -> {
                        // "Daily" is used only when the whole rewardFrequency list is null.
                        if (field?.rewardFrequency!=null) {
                            binding.rbDaily.text = field?.rewardFrequency?.get(0)?.frequency
                        } else {
                            binding.rbDaily.text = "Daily"
                        }
                        binding.rbDaily.isChecked = true
                        binding.rbDaily.buttonTintList = context.getColorStateList(AppResources.ColorRes.colorSelected)
                        binding.rbDaily.setTextColor(resources.getColor(AppResources.ColorRes.colorTextSelected))
                        binding.rbWeekly.isChecked = false
                        binding.rbWeekly.buttonTintList = context.getColorStateList(AppResources.ColorRes.colorUnselected)
                        binding.rbWeekly.setTextColor(resources.getColor(AppResources.ColorRes.colorUnselected))
                        binding.consDays.visibility= View.GONE
                        binding.rbMonthly.isChecked = false
                        binding.rbMonthly.buttonTintList = context.getColorStateList(AppResources.ColorRes.colorUnselected)
                        binding.rbMonthly.setTextColor(resources.getColor(AppResources.ColorRes.colorUnselected))
                    }
                    AppResources.ViewIds.radioWeekly -> {
                        binding.rbDaily.isChecked = false
                        binding.rbDaily.buttonTintList = context.getColorStateList(AppResources.ColorRes.colorUnselected)
                        binding.rbDaily.setTextColor(resources.getColor(AppResources.ColorRes.colorUnselected))
                        binding.rbWeekly.isChecked = true
                        binding.rbWeekly.buttonTintList = context.getColorStateList(AppResources.ColorRes.colorSelected)
                        binding.rbWeekly.setTextColor(resources.getColor(AppResources.ColorRes.colorTextSelected))
                        binding.consDays.visibility= View.VISIBLE
                        if (field?.rewardFrequency?.get(1)?.defaultNumberofDays!=null) {
                            binding.edDaysSteps.setTextOrInvisible(field?.rewardFrequency?.get(1)?.defaultNumberofDays.toString())
                        } else {
                            if (field?.reward?.numberofDays!=null){
                                binding.edDaysSteps.setText(field?.reward?.numberofDays)
                            } else {
                                binding.edDaysSteps.setText("Select days")
                            }
                        }
                        from = 1
                        binding.rbMonthly.isChecked = false
                        binding.rbMonthly.buttonTintList = context.getColorStateList(AppResources.ColorRes.colorUnselected)
                        binding.rbMonthly.setTextColor(resources.getColor(AppResources.ColorRes.colorUnselected))
                    }
                    AppResources.ViewIds.radioMonthly -> {
                        binding.rbDaily.isChecked = false
                        binding.rbDaily.buttonTintList = context.getColorStateList(AppResources.ColorRes.colorUnselected)
                        binding.rbDaily.setTextColor(resources.getColor(AppResources.ColorRes.colorUnselected))
                        binding.rbWeekly.isChecked = false
                        binding.rbWeekly.buttonTintList = context.getColorStateList(AppResources.ColorRes.colorUnselected)
                        binding.rbWeekly.setTextColor(resources.getColor(AppResources.ColorRes.colorUnselected))
                        binding.consDays.visibility= View.VISIBLE
                        if (field?.rewardFrequency?.get(2)?.defaultNumberofDays!=null) {
                            binding.edDaysSteps.setTextOrInvisible(field?.rewardFrequency?.get(2)?.defaultNumberofDays.toString())
                        } else {
                            if (field?.reward?.numberofDays!=null){
                                binding.edDaysSteps.setText(field?.reward?.numberofDays)
                            } else {
                                binding.edDaysSteps.setText("Select days")
                            }
                        }
                        from = 2
                        binding.rbMonthly.isChecked = true
                        binding.rbMonthly.buttonTintList = context.getColorStateList(AppResources.ColorRes.colorSelected)
                        binding.rbMonthly.setTextColor(resources.getColor(AppResources.ColorRes.colorTextSelected))
                    }
                }
                // This runs for every branch, so any id outside the three cases still updates the
                // stored frequency.
                radioText = selectedRadioButton.text.toString()
                field?.reward?.rewardFrequency = radioText
            }

            binding.edDaysSteps.setOnClickListener { showDaysPicker() }
            // Resets the start date to today and the end date to three days later, unless
            // userCameForEdit keeps the goal's own dates.
            getCurrentDate()
            // Called on every definition assignment. Each call builds new HypoChart instances in
            // place of the earlier ones.
            setupHypoCharts()
        }
    /**
     * Both getters throw until setupHypoCharts has run, which means until definition has been
     * assigned.
     */
    val hypo1: Int
        get() = hypo1Chart!!.currentValue()
    val hypo2: Int
        get() = hypo2Chart!!.currentValue()
    var seek1Value = 0
    var seek2Value = 0
    /**
     * Its value is never read or changed in this class.
     */
    var team: Int? = 0
    /**
     * Passed to both charts. It is a fresh LockableScrollView built from the context.
     */
    var scrollViewMarathon: LockableScrollView? = LockableScrollView(context)
    /**
     * Reused by the two date pickers, which overwrite their time on every opening: today for the
     * start date and end for the end date.
     */
    val today: Calendar = Calendar.getInstance()
    val end: Calendar = Calendar.getInstance()
    /**
     * Assigned at the start of showDaysPicker, before anything reads it.
     */
    lateinit var selectedNumberOfDays: String
    lateinit var selectedNumberForSteps: String
    /**
     * 1 means Weekly and 2 means Monthly. 0 means neither has been chosen since construction, and
     * it keeps its last value when Daily is chosen again.
     */
    var from: Int = 0

    /**
     * Copies both chart readings into the first goal's two parameters as strings, systolic first
     * and diastolic second. Those are the strings setupHypoCharts parses when it next draws. It
     * requires both charts to exist.
     */
    override fun updateValuesFromSeeks() {
        seek1Value = hypo1Chart!!.currentValue()
        definition?.goals?.get(0)?.parameter?.get(0)?.value = seek1Value.toString()
        seek2Value = hypo2Chart!!.currentValue()
        definition?.goals?.get(0)?.parameter?.get(1)?.value = seek2Value.toString()
        // For readings 125 and 80 the label reads "125/80 mmHg".
        binding.tvPressureUnits.text = "$seek1Value" + "/" + seek2Value + " mmHg"
    }

    /**
     * Opens a bottom dialog that picks the end date. It starts on the current end date and cannot
     * go earlier than the start date.
     */
    private fun showStartDatePicker() {
        val dialog = Dialog(this.context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(AppResources.LayoutIds.datePickerDialog)
        val datePicker: DatePicker = dialog.findViewById(AppResources.ViewIds.datePicker)!!
        val dialogCancel = dialog.findViewById<TextView>(AppResources.ViewIds.dialogCancel)!!
        val dialogConfirm = dialog.findViewById<TextView>(AppResources.ViewIds.dialogConfirm)!!
        dialog.setCancelable(false)
        dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.attributes?.windowAnimations = AppResources.Style.dialogWindowAnimation
        dialog.window?.setGravity(Gravity.BOTTOM)
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        // Parsing startDateIso with no time part gives midnight, so the start day itself is still
        // selectable.
        val yesterdayDate: Date = dateFormat.parse(startDateIso)
        val minDate = yesterdayDate.time
        datePicker.minDate = minDate
        val currentEndDate = dateFormat.parse(endDateIso.toString())
        end.time = currentEndDate
        var day = end.get(Calendar.DAY_OF_MONTH)
        var month = end.get(Calendar.MONTH) + 1
        var year = end.get(Calendar.YEAR)
        // Turning 5 into "05" and back gives 5 again, so these stay plain numbers.
        if (month < 10) {
            month = "0$month".toInt()
        }
        if (day < 10) {
            day = "0$day".toInt()

        }
        val presentDate = year.toString() + "-" + month + "-" + day
        // Both paths leave the calendar on endDateIso, so the picker always opens on the current
        // end date.
        if (endDateIso != presentDate) {
            val satrtDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(endDateIso.toString())
            end.time = satrtDate
            day = end.get(Calendar.DAY_OF_MONTH)
            month = end.get(Calendar.MONTH) + 1
            year = end.get(Calendar.YEAR)
            if (month < 10) {
                month = "0$month".toInt()
            }
            if (day < 10) {
                day = "0$day".toInt()
            }
        }
        // DatePicker months count from 0, so the listener adds 1 before storing month. Confirming
        // without touching the picker keeps the opening date.
        datePicker.init(end.get(Calendar.YEAR),
            end.get(Calendar.MONTH),
            end.get(Calendar.DAY_OF_MONTH),
            DatePicker.OnDateChangedListener { view, myyear, monthOfYear, dayOfMonth ->
                day = dayOfMonth
                month = monthOfYear + 1
                year = myyear
                if (month < 10) {
                    month = "0$month".toInt()
                }
                if (day < 10) {
                    day = "0$day".toInt()
                }
            })
        dialogCancel.setOnClickListener {
            dialog.dismiss()
        }
        // Builds text such as "3 9" followed by the year. SimpleDateFormat parses it with "MM dd
        // yyyy" because it is lenient by default, and then formats it for display and in ISO form.
        // On a ParseException both stay null, and null is written to the end-date fields.
        dialogConfirm.setOnClickListener {
            var uiDate: String? = null
            var isoDate: String? = null
            val inputDate = "$month $day $year"
            val inputDateFormat = SimpleDateFormat("MM dd yyyy", Locale.getDefault())
            val outPutDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val uiDateFormat = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
            try {
                val orignalList = inputDateFormat.parse(inputDate)
                uiDate = uiDateFormat.format(orignalList)
                isoDate = outPutDateFormat.format(orignalList)
            } catch (exception: ParseException) {
                exception.printStackTrace()
            }
            endDate = uiDate
            endDateIso = isoDate
            binding.edEnddatevalue.setText(uiDate)
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * Opens a bottom dialog with a NumberPicker for the reward's day count. Confirming stores the
     * choice in definition and in the field.
     */
    private fun showDaysPicker() {
        val dialog = Dialog(this.context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(AppResources.LayoutIds.daysPickerDialog)
        val picker: NumberPicker = dialog.findViewById(AppResources.ViewIds.daysPicker)!!
        val dialogCancel = dialog.findViewById<TextView>(AppResources.ViewIds.dialogCancel)!!
        val dialogConfirm = dialog.findViewById<TextView>(AppResources.ViewIds.dialogConfirm)!!
        val dialogTitle = dialog.findViewById<TextView>(AppResources.ViewIds.dialogTitle)!!
        dialog.setCancelable(false)

        dialogTitle.text = "Days"
        // Starts as the field's current text, so confirming without scrolling writes that text
        // back, even "Select days".
        selectedNumberOfDays = binding.edDaysSteps.text.toString()
        // With from 1 the range is 1..7.
        if (from==1) {
            picker.minValue = 1

            picker.maxValue = 7
            picker.wrapSelectorWheel = true
            selectedNumberOfDays = binding.edDaysSteps.text.toString()

            for (i in 1..7) {
                if (i.toString() == selectedNumberOfDays) {
                    picker.value = i
                }
            }
        } else if(from==2) {
            val max=definition?.rewardFrequency?.get(2)?.max ?: 0
            val min=definition?.rewardFrequency?.get(2)?.min ?: 0
            picker.minValue = min

            picker.maxValue = max
            picker.wrapSelectorWheel = true
            selectedNumberOfDays = binding.edDaysSteps.text.toString()

            for (i in min..max) {
                if (i.toString() == selectedNumberOfDays) {
                    picker.value = i
                }
            }
        }
        // Only a scroll changes the value that a confirm will save.
        picker.setOnValueChangedListener { _, oldValue, newValue ->
            selectedNumberOfDays = newValue.toString()
        }
        dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.attributes?.windowAnimations = AppResources.Style.dialogWindowAnimation
        dialog.window?.setGravity(Gravity.BOTTOM)
        dialogCancel.setOnClickListener {
            dialog.dismiss()
        }
        // Writes the count into reward.numberofDays first, which the definition setter restores
        // into the field on the next assignment.
        dialogConfirm.setOnClickListener {
            dialog.dismiss()
            definition?.reward?.numberofDays = selectedNumberOfDays

            binding.edDaysSteps.setText(selectedNumberOfDays)
        }
        dialog.show()
    }

    /**
     * Resets both charts and adds four scale labels to each: 110 to 140 for systolic and 60 to 90
     * for diastolic. The outer labels sit at the left and right padding edges, and the middle two
     * sit at fixed offsets 10 and 20 with the flag true. Both charts take their geometry from
     * systolicinclude.
     */
    private fun drawGraphLines() {
        hypo1Chart?.reset()
        hypo1Chart?.addLabel(
            (binding.systolicinclude.mainView.x + binding.systolicinclude.mainView.paddingLeft).toInt(),
            "110", false)
        hypo1Chart?.addLabel(10, "120", true)
        hypo1Chart?.addLabel(20, "130", true)
        hypo1Chart?.addLabel(binding.systolicinclude.mainView.width - binding.systolicinclude.mainView.paddingLeft, "140", false)
        hypo2Chart?.reset()
        hypo2Chart?.addLabel(
            (binding.systolicinclude.mainView.x + binding.systolicinclude.mainView.paddingLeft).toInt(),
            "60", false)
        hypo2Chart?.addLabel(10, "70", true)
        hypo2Chart?.addLabel(20, "80", true)
        hypo2Chart?.addLabel(
            binding.systolicinclude.mainView.width - binding.systolicinclude.mainView.paddingLeft,
            "90", false)
    }

    /**
     * Creates both charts over the meter views with a shared start color and separate end colors.
     * It also wires the reset button and schedules the first draw after layout.
     */
    private fun setupHypoCharts() {
        hypo1Chart = HypoChart(binding.systolicMeter, scrollViewMarathon, context, this)
            .apply { setColors(ContextCompat.getColor(
                this@BloodPressureGoalView.context, AppResources.ColorRes.chartStartColor),
                ContextCompat.getColor(this@BloodPressureGoalView.context, AppResources.ColorRes.chart1EndColor)) }
        hypo2Chart = HypoChart(binding.diastolicMeter, scrollViewMarathon, context, this)
            .apply { setColors(ContextCompat.getColor(
                this@BloodPressureGoalView.context, AppResources.ColorRes.chartStartColor),
                ContextCompat.getColor(this@BloodPressureGoalView.context, AppResources.ColorRes.chart2EndColor)) }
        binding.tvReset.setOnClickListener {
            try {
                // Each chart gets its own fixed value and then a reset. Any exception is only
                // printed.
                hypo1Chart!!.setValue(10)
                hypo1Chart!!.reset()
                hypo2Chart!!.setValue(20)
                hypo2Chart!!.reset()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Wait for layout to get final measured width
        binding.systolicinclude.mainView.post {
                // With a width of 660 and padding of 30, drawingWidth is 600.
                val drawingWidth = (binding.systolicinclude.mainView.width -
                        2 * binding.systolicinclude.mainView.paddingLeft).toFloat()
            try {
                graphWidth = binding.systolicinclude.mainView.width -
                        2 * binding.systolicinclude.mainView.paddingLeft
                // Each label scale spans 30 units (110 to 140, 60 to 90), which matches this
                // divisor. For 600 pixels this gives 20.
                val frequencyRequired = drawingWidth / 30
                // A stored systolic value of 125 gives an offset of 15, and anything under 110
                // gives 0. A missing or non-numeric value throws into the catch below, so neither
                // chart is drawn.
                var par1 = definition?.goals?.get(0)?.parameter?.get(0)?.value?.toInt()?.minus(110)!!
                if (par1 < 0){
                    par1 = 0
                }
                hypo1Chart?.drawGraph(frequencyRequired, drawingWidth, graphWidth, 110, par1)
                // A diastolic value of 95 gives an offset of 35, which is capped to 30. This
                // offset gets no floor, unlike the systolic one.
                var par2 = definition?.goals?.get(0)?.parameter?.get(1)?.value?.toInt()?.minus(60)!!
                if (par2 > 30){
                    par2 = 30
                }
                hypo2Chart?.drawGraph(frequencyRequired, drawingWidth, graphWidth, 60, par2)
                // The label pass runs after both graphs are drawn and begins by resetting each
                // chart.
                drawGraphLines()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Sets the start date to now and places the end date three days later through
     * updateDateFields.
     */
    private fun getCurrentDate() {
        val now = Date()
        // Drops the sub-second part, so 1234567 ms becomes 1234000 before the Double conversion
        // the formatters take.
        val truncatedMillis = (now.time / 1000) * 1000
        val dateTime = truncatedMillis.toDouble()
        startDate = formatDateDdMmmYyyy(context, dateTime)
        startDateIso = formatDateIso(context, dateTime)
        updateDateFields(3)
    }

    /**
     * Makes the name, the reset button, both meters, the submit button and both date fields
     * non-interactive, and fades the pressure panel to half opacity. The radio group and the day
     * field are not touched.
     */
    private fun disableInputs() {
        binding.edGoalnamePressure.isClickable = false
        binding.edGoalnamePressure.isFocusable = false
        binding.tvReset.isClickable = false
        binding.systolicMeter.isClickable = false
        binding.diastolicMeter.isClickable = false
        binding.btnBloodPressure.isClickable = false
        binding.edStartdatevalue.isEnabled = false
        binding.edEnddatevalue.isEnabled = false
        binding.edStartdatevalue.isClickable = false
        binding.edEnddatevalue.isClickable = false
        // Only a view opened from goal settings also fades the submit button.
        if (fromGoalSetting==true){
            binding.btnBloodPressure.isClickable = false
            binding.btnBloodPressure.alpha = 0.5F
        }
        binding.consPressure.alpha = 0.5F
    }

    /**
     * Opens a bottom dialog that picks the start date. It starts on the current start date and
     * cannot go earlier than today.
     */
    private fun showEndDatePicker() {
        val dialog = Dialog(this.context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(AppResources.LayoutIds.datePickerDialog)
        val datePicker: DatePicker = dialog.findViewById(AppResources.ViewIds.datePicker)!!
        val dialogCancel = dialog.findViewById<TextView>(AppResources.ViewIds.dialogCancel)!!
        val dialogConfirm = dialog.findViewById<TextView>(AppResources.ViewIds.dialogConfirm)!!
        dialog.setCancelable(false)
        dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.attributes?.windowAnimations = AppResources.Style.dialogWindowAnimation
        dialog.window?.setGravity(Gravity.BOTTOM)
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        // Formatting today and parsing it back drops the time of day, giving today's midnight as
        // the earliest selectable date.
        val yesterdayDate: Date = dateFormat.parse(dateFormat.format(Date()))
        val minDate = yesterdayDate.time
        datePicker.minDate = minDate
        val satrtDate = dateFormat.parse(startDateIso.toString())
        today.time = satrtDate
        var day = today.get(Calendar.DAY_OF_MONTH)
        var month = today.get(Calendar.MONTH) + 1
        var year = today.get(Calendar.YEAR)
        if (month < 10) {
            month = "0$month".toInt()
        }
        if (day < 10) {
            day = "0$day".toInt()
        }
        val presentDate = year.toString() + "-" + month + "-" + day
        if (startDateIso != presentDate) {
            val satrtDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(startDateIso.toString())
            today.time = satrtDate
            day = today.get(Calendar.DAY_OF_MONTH)
            month = today.get(Calendar.MONTH) + 1
            year = today.get(Calendar.YEAR)
            if (month < 10) {
                month = "0$month".toInt()
            }
            if (day < 10) {
                day = "0$day".toInt()
            }
        }
        datePicker.init(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH),
            DatePicker.OnDateChangedListener { _, myyear, monthOfYear, dayOfMonth ->
                day = dayOfMonth
                month = monthOfYear + 1
                year = myyear
                if (month < 10) {
                    month = "0$month".toInt()
                }
                if (day < 10) {
                    day = "0$day".toInt()
                }
            })
        dialogCancel.setOnClickListener {
            dialog.dismiss()
        }
        // Confirming sets both the start and the end to the chosen day. The end date then needs
        // picking again, and showStartDatePicker keeps it on or after this new start.
        dialogConfirm.setOnClickListener {
            var uiDate: String? = null
            var isoDate: String? = null
            val inputDate = "$month $day $year"
            val inputDateFormat = SimpleDateFormat("MM dd yyyy", Locale.getDefault())
            val outPutDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val uiDateFormat = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
            try {
                val orignalList = inputDateFormat.parse(inputDate)
                uiDate = uiDateFormat.format(orignalList)
                isoDate = outPutDateFormat.format(orignalList)
            } catch (exception: ParseException) {
                exception.printStackTrace()
            }
            startDate = uiDate
            startDateIso = isoDate
            endDateIso = isoDate
            endDate = uiDate
            binding.edStartdatevalue.setText(uiDate)
            binding.edEnddatevalue.setText(uiDate)
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * Parses startDate with default-locale formats and adds days to get the end date. If parsing
     * fails the calendar stays at the current time. Calendar.add carries overflow into the next
     * month, so adding 3 to the 29th of a 30-day month gives the 2nd.
     */
    fun updateDateFields(days: Int) {
        val uiDateFormat = SimpleDateFormat("dd MMM yyyy")
        val isoDateFormat = SimpleDateFormat("yyyy-MM-dd")
        val calendar = Calendar.getInstance()
        try {
            calendar.time = uiDateFormat.parse(startDate)
        } catch (exception: ParseException) {
            exception.printStackTrace()
        }
        calendar.add(Calendar.DAY_OF_MONTH, days)
        endDate = uiDateFormat.format(calendar.time)
        endDateIso = isoDateFormat.format(calendar.time)
        // Logs both goal dates and both computed display dates at error level under the tag "TAG".
        Log.e("TAG",
            "date_pre_debug : start = " + startGoal?.date + " " + startDate + " end = " + endGoal?.date + " " + endDate)
        // In edit mode the displayed and saved dates come from startGoal and endGoal; a missing
        // goal date is shown as an empty string and keeps the computed saved date.
        if (userCameForEdit == true) {
            startDate = TimeUtils.toDisplayDate(startGoal?.date ?: "")
            endDate = TimeUtils.toDisplayDate(endGoal?.date ?: "")
            // take(10) keeps only the leading "yyyy-MM-dd" part of a goal date that has a time
            // part.
            startGoal?.date?.let { startDateIso = it.take(10) }
            endGoal?.date?.let { endDateIso = it.take(10) }
            binding.edStartdatevalue.setText(startDate)
            binding.edEnddatevalue.setText(endDate)
        } else {
            binding.edStartdatevalue.setText(startDate)
            binding.edEnddatevalue.setText(endDate)
        }
    }
}
