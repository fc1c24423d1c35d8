/*
 * A custom FrameLayout form that shows and edits one walking goal held in a Definition: name, step
 * target, reward frequency, number of days, start and end dates, and a team averaging toggle.
 * Assigning definition drives everything. Its setter fills the inflated binding and picks which
 * frequency buttons show. It computes default dates through getCurrentDate and setEndDateByDays,
 * then wires the click listeners. Pickers opened from those listeners write picks into the form
 * fields and back into definition's reward and goal parameter. The submit button, wired once in
 * init, checks the name and days fields and hands the JSON from definition.toSettingJson plus the
 * averaging flag to onclickOnItem. canEdit, fromGoalSetting, startGoal, endGoal, teamChallenge,
 * teamGoalAvg and the challenge dates are read inside the setter, so they must be set before
 * definition.
 */
package com.talrevo.alvaren.views.AddGoals

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager
import android.widget.DatePicker
import android.widget.FrameLayout
import android.widget.NumberPicker
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import app.binding.WalkGoalBinding
import com.talrevo.alvaren.AppResources.ColorRes
import com.talrevo.alvaren.AppResources.DrawableIds
import com.talrevo.alvaren.AppResources.LayoutIds
import com.talrevo.alvaren.AppResources.StringIds
import com.talrevo.alvaren.AppResources.Style
import com.talrevo.alvaren.AppResources.ViewIds
import com.talrevo.alvaren.dialogues.ErrorDialogue
import com.talrevo.alvaren.dialogues.ScrollableMessageDialog
import com.talrevo.alvaren.models.AddGoal.Definition
import com.talrevo.alvaren.models.AddGoal.StartGoal
import com.talrevo.alvaren.utils.formatDateDdMmmYyyy
import com.talrevo.alvaren.utils.formatDateIso
import com.talrevo.alvaren.utils.isTrueString
import com.talrevo.alvaren.utils.setTextOrInvisible
import com.google.gson.JsonObject
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.jvm.internal.Ref

/**
 * AddGoalView3 — Custom view for managing walking goals (steps, frequency, date range, etc.)
 *
 * Responsibilities:
 * - Displays and updates walking goal UI (steps, reward, frequency, date range).
 * - Supports date, day and step pickers.
 * - Writes user input back to the [Definition] model.
 */
class AddGoalView3 @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context!!, attrs, defStyleAttr) {

    // --- Properties ---
    var definition: Definition? = null
        set(value) {
            // The value is stored first because every later step reads it back through the
            // definition getter rather than through value.
            field= value
            // Read-only mode is decided by isTrueString(canEdit). disableInputs runs before the
            // fields are filled, so its write to the days field can be overwritten by the
            // frequency branches below. fromGoalSetting must already be set for the submit button
            // to be dimmed.
            if(!isTrueString(canEdit)){
            disableInputs()
        }
        // A null or empty title falls back to the default name "Walk Regularly".
        if (definition?.title.isNullOrEmpty()) binding.edGoalname.setText("Walk Regularly") else  binding.edGoalname.setText(definition?.title)
        binding.tvWalk.text = definition?.goals?.get(0)?.name
        // The steps field shows "<value> <label>": the metric when one exists, otherwise the
        // parameter name. For example, value 5000 with metric "steps" gives "5000 steps".
        // showStepsPicker later strips that same label to find the number.
        definition?.goals?.get(0)?.parameter?.get(0)?.metric?.let {
            binding.edSteps.setTextOrInvisible("${definition?.goals?.get(0)?.parameter?.get(0)?.value} ${definition?.goals?.get(0)?.parameter?.get(0)?.metric}")
        } ?: binding.edSteps.setTextOrInvisible(
            "${definition?.goals?.get(0)?.parameter?.get(0)?.value} ${definition?.goals?.get(0)?.parameter?.get(0)?.name}"
        )

            // The saved frequency text picks the branch, and each branch is tied to one index of
            // rewardFrequency: Daily to 0, Weekly to 1, Monthly to 2. Any other text matches no
            // branch and leaves the radio buttons as the layout set them. In edit mode radioText
            // takes that entry's label; in read-only mode it takes the saved reward text.
            when (definition?.reward?.rewardFrequency) {
                "Daily" -> {
                    if (!isTrueString(canEdit)) {
                        radioText = definition?.reward?.rewardFrequency
                    } else {
                        radioText = "${definition?.rewardFrequency?.get(0)?.frequency}"
                    }
                    binding.rbDaily.setChecked(true)
                    binding.rbDaily.setButtonTintList(context.getColorStateList(ColorRes.accent))
                    binding.rbDaily.text = "${definition?.rewardFrequency?.get(0)?.frequency}"
                    binding.rbDaily.setTextColor(resources.getColor(ColorRes.primaryText))
                    binding.rbWeekly.setChecked(false)
                    binding.rbWeekly.setButtonTintList(context.getColorStateList(ColorRes.inactive))
                    binding.rbWeekly.setTextColor(resources.getColor(ColorRes.inactive))
                    binding.rbMonthly.setChecked(false)
                    binding.rbMonthly.setButtonTintList(context.getColorStateList(ColorRes.inactive))
                    binding.rbMonthly.setTextColor(resources.getColor(ColorRes.inactive))
                    // Daily has no days field, and this branch does not change from, so from keeps
                    // whatever value it had before.
                    binding.consDays.visibility = GONE
                }

                "Weekly" -> {
                    if (canEdit.equals("0")) {
                        radioText = definition?.reward?.rewardFrequency
                    } else {
                        radioText = "${definition?.rewardFrequency?.get(1)?.frequency}"
                    }
                    binding.rbDaily.setChecked(false)
                    binding.rbDaily.setButtonTintList(context.getColorStateList(ColorRes.inactive))
                    binding.rbDaily.setTextColor(resources.getColor(ColorRes.inactive))
                    binding.rbWeekly.setChecked(true)
                    binding.rbWeekly.setButtonTintList(context.getColorStateList(ColorRes.accent))
                    binding.rbWeekly.setTextColor(resources.getColor(ColorRes.primaryText))
                    binding.consDays.visibility = VISIBLE
                    // Precedence for the days field: the frequency's defaultNumberofDays first,
                    // then the saved reward.numberofDays, then the placeholder "Select days",
                    // which onSubmitClicked refuses while the field is visible.
                    when (definition?.rewardFrequency?.get(1)?.defaultNumberofDays) {
                        null -> {
                            when (definition?.reward?.numberofDays) {
                                null -> {
                                    binding.edDaysSteps.setText("Select days")
                                }

                                else -> {
                                    binding.edDaysSteps.setText(definition?.reward?.numberofDays)
                                }
                            }
                        }

                        else -> {
                            binding.edDaysSteps.setTextOrInvisible("${definition?.rewardFrequency?.get(1)?.defaultNumberofDays}")
                        }
                    }
                    // from = 1 makes showDaysPicker offer the fixed range 1 to 7.
                    from = 1
                    binding.rbMonthly.setChecked(false)
                    binding.rbMonthly.setButtonTintList(context.getColorStateList(ColorRes.inactive))
                    binding.rbMonthly.setTextColor(resources.getColor(ColorRes.inactive))
                }

                "Monthly" -> {
                    if (!isTrueString(canEdit)) {
                        radioText = definition?.reward?.rewardFrequency
                    } else {
                        radioText = "${definition?.rewardFrequency?.get(2)?.frequency}"
                    }
                    binding.rbDaily.setChecked(false)
                    binding.rbDaily.setButtonTintList(context.getColorStateList(ColorRes.inactive))
                    binding.rbDaily.setTextColor(resources.getColor(ColorRes.inactive))
                    binding.rbWeekly.setChecked(false)
                    binding.rbWeekly.setButtonTintList(context.getColorStateList(ColorRes.inactive))
                    binding.rbWeekly.setTextColor(resources.getColor(ColorRes.inactive))
                    binding.consDays.visibility = VISIBLE
                    when (definition?.rewardFrequency?.get(2)?.defaultNumberofDays) {
                        null -> {
                            when (definition?.reward?.numberofDays) {
                                null -> {
                                    binding.edDaysSteps.setText("Select days")
                                }

                                else -> {
                                    binding.edDaysSteps.setText(definition?.reward?.numberofDays)
                                }
                            }
                        }

                        else -> {
                            binding.edDaysSteps.setTextOrInvisible("${definition?.rewardFrequency?.get(2)?.defaultNumberofDays}")
                        }
                    }
                    // from = 2 makes showDaysPicker take its range from rewardFrequency[2].min and
                    // max.
                    from = 2
                    binding.rbMonthly.setChecked(true)
                    binding.rbMonthly.setButtonTintList(context.getColorStateList(ColorRes.accent))
                    binding.rbMonthly.setTextColor(resources.getColor(ColorRes.primaryText))
                }
            }

            // This runs after the when block: a saved reward.numberofDays overwrites what the
            // branches wrote into the days field; without one their default or "Select days" stays.
            definition?.reward?.numberofDays?.let { binding.edDaysSteps.setText(it) }
            // The number of frequency entries decides which buttons are visible. With 1, only the
            // first button shows. With 2, the first two show. With 3, all three show. Larger
            // counts match no branch and keep the layout's visibility. A null or empty list hides
            // the whole frequency and days section.
            val rewardFrequencySize = definition?.rewardFrequency?.size
            if (rewardFrequencySize != null && rewardFrequencySize > 0) {
                when (rewardFrequencySize) {
                    1 -> {

                        binding.rbDaily.visibility = VISIBLE
                        binding.rbDaily.text =
                            "${definition?.rewardFrequency?.get(0)?.frequency}"
                        binding.rbMonthly.visibility = GONE
                        binding.rbWeekly.visibility = GONE
                    }

                    2 -> {
                        binding.rbDaily.text =
                            "${definition?.rewardFrequency?.get(0)?.frequency}"
                        binding.rbMonthly.visibility = GONE
                        binding.rbWeekly.text =
                            "${definition?.rewardFrequency?.get(1)?.frequency}"
                        binding.rbWeekly.visibility = VISIBLE
                    }

                    3 -> {
                        binding.rbDaily.text =
                            "${definition?.rewardFrequency?.get(0)?.frequency}"
                        binding.rbWeekly.visibility = VISIBLE
                        binding.rbWeekly.text =
                            "${definition?.rewardFrequency?.get(1)?.frequency}"
                        binding.rbMonthly.visibility = VISIBLE
                        binding.rbMonthly.text =
                            "${definition?.rewardFrequency?.get(2)?.frequency}"
                    }
                }
            } else {

                binding.tvFrequency.visibility = GONE
                binding.rgDailyweekly.visibility = GONE
                binding.consDays.visibility = GONE
            }
            // The date block is hidden only when both startGoal and endGoal are null. Otherwise
            // each side shows its caption and field only when its display flag is 1.
            if (startGoal == null && endGoal == null) {
                binding.consDates.visibility = GONE
            } else {
                binding.consDates.visibility = VISIBLE
                if (startGoal?.display == 1) {
                    // label2 only stays visible until getCurrentDate below rewrites the start
                    // field with a formatted date.
                    binding.tvStartgoaldate.setTextOrInvisible(startGoal?.label1)
                    binding.edStartdatevalue.setTextOrInvisible(startGoal?.label2)

                } else {
                    binding.tvStartgoaldate.visibility = GONE
                    binding.edStartdatevalue.visibility = GONE
                }
                if (endGoal != null) {
                    if (endGoal?.display == 1) {
                        binding.tvEndgoaldate.setTextOrInvisible(endGoal?.label1)
                        binding.edEnddatevalue.setTextOrInvisible(endGoal?.label2)

                    } else {
                        binding.tvEndgoaldate.visibility = GONE
                        binding.edEnddatevalue.visibility = GONE
                    }
                } else {
                    binding.tvEndgoaldate.visibility = GONE
                    binding.edEnddatevalue.visibility = GONE
                }
            }
            Log.e("TAG", "steps_debug: conditions = $teamChallenge $teamGoalAvg")
            // A null teamChallenge also differs from 0, so it shows the averaging section too.
            if (teamChallenge != 0) {
                binding.consAveragetarget.visibility = VISIBLE
                // teamGoalAvg 1 means average on, as in the other goal forms;
                // onAverageToggleClicked keeps it and averageGoalClicked in step.
                if (teamGoalAvg == 1) {
                    binding.tvAveragetarget.setTextColor(resources.getColor(ColorRes.highlight))
                    binding.igvAchieve.setImageResource(DrawableIds.averageOn)
                    averageGoalClicked = true
                } else {
                    binding.tvAveragetarget.setTextColor(resources.getColor(ColorRes.primaryText))
                    binding.igvAchieve.setImageResource(DrawableIds.averageOff)
                    averageGoalClicked = false
                }
                // These two listeners exist only while the averaging section is visible.
                binding.igvAchieve.setOnClickListener { onAverageToggleClicked() }
                binding.igvInfo.setOnClickListener { onInfoClicked() }
            } else {
                binding.consAveragetarget.visibility = GONE
            }
            // Start and end come from today and today plus 3 days, unless startGoal or endGoal
            // carry their own dates or a challenge date is set below.
            getCurrentDate()
            // These fields are compared with the text "null" and with a Kotlin null. The value is
            // read as Unix seconds and multiplied by 1000 to get the milliseconds that Date
            // expects; for example 86400 becomes 86400000.
            if (challengeStartDate != "null" && challengeStartDate != null) {
                // toLong throws NumberFormatException on text that is not a whole number.
                // SimpleDateFormat without a locale uses the device's default locale and time
                // zone, so the displayed day can differ between devices.
                val timestamp = (challengeStartDate?.toLong() ?: 0) * 1000
                val dat = Date(timestamp)
                val sdf = SimpleDateFormat("dd MMM yyyy")
                val startDateFormat = SimpleDateFormat("yyyy-MM-dd")
                displayStartDate = sdf.format(dat)
                startDate = startDateFormat.format(dat)
                // Only the start side moves here. endDate stays at the value setEndDateByDays gave
                // it unless challengeEndDate is also set.
                binding.edStartdatevalue.setText(displayStartDate)
            }
            if (challengeEndDate != "null" && challengeEndDate != null) {
                val timestamp = (challengeEndDate?.toLong() ?: 0) * 1000
                val dat = Date(timestamp)
                val sdf = SimpleDateFormat("dd MMM yyyy")
                val startDateFormat = SimpleDateFormat("yyyy-MM-dd")
                displayEndDate = sdf.format(dat)
                endDate = startDateFormat.format(dat)
                binding.edEnddatevalue.setText(displayEndDate)
            }
            // Each assignment of definition replaces these listeners. setOnClickListener also
            // makes a view clickable again, so in read-only mode it is the disabled state from
            // disableInputs that blocks taps.
            binding.edStartdatevalue.setOnClickListener { onStartDateFieldClicked() }
            binding.edEnddatevalue.setOnClickListener { onEndDateFieldClicked() }
            binding.edDaysSteps.setOnClickListener { onDaysFieldClicked() }
            binding.edSteps.setOnClickListener {
                onStepsClicked()
            }

            // On the first assignment, the setChecked calls above run before this listener exists,
            // so they do not reach onRewardFrequencyChanged. On a later assignment the listener
            // from the previous one is still attached.
            binding.rgDailyweekly.setOnCheckedChangeListener { group, checkedId ->
                onRewardFrequencyChanged(group, checkedId)
            }
        }

    /**
     * Parses displayStartDate with the dd MMM yyyy pattern, adds days, and stores both the display
     * and ISO forms of the end. A parse failure is only printed, so the offset then counts from
     * the current time. A null displayStartDate throws at the !!. A date on startGoal or endGoal
     * then replaces the matching side; the end is computed from the old start before any start
     * override.
     */
    fun setEndDateByDays(days: Int) {
        val sdf = SimpleDateFormat("dd MMM yyyy")
        val startDateFormat = SimpleDateFormat("yyyy-MM-dd")
        val cal = Calendar.getInstance()
        try {
            cal.time = sdf.parse(displayStartDate!!)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        cal.add(Calendar.DATE, days)
        displayEndDate = sdf.format(cal.time)
        endDate = startDateFormat.format(cal.time)
        // Without a startGoal date, the start field simply shows the current displayStartDate.
        if (startGoal?.date == null) {
            binding.edStartdatevalue.setText(displayStartDate)
        } else {
            // The first ten characters are read as yyyy-MM-dd and converted to both forms. A
            // shorter string throws StringIndexOutOfBoundsException, and a non-matching one throws
            // ParseException, which is not caught here.
            displayStartDate = startGoal?.date?.substring(0, 10)
            cal.time = startDateFormat.parse(displayStartDate!!)
            displayStartDate = sdf.format(cal.time)
            startDate = startDateFormat.format(cal.time)
            binding.edStartdatevalue.setText(displayStartDate)
        }
        if (endGoal?.date == null) {
            binding.edEnddatevalue.setText(displayEndDate)
        } else {
            // The end override works the same way and replaces the offset end computed above.
            displayEndDate = endGoal?.date?.substring(0, 10)
            cal.time = startDateFormat.parse(displayEndDate!!)
            displayEndDate = sdf.format(cal.time)
            endDate = startDateFormat.format(cal.time)
            binding.edEnddatevalue.setText(displayEndDate)
        }
    }


    /**
     * Inflated with attachToParent true, so the walk goal layout becomes this FrameLayout's child.
     * It is declared before init, which uses it.
     */
    private val binding: WalkGoalBinding = WalkGoalBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Read by the definition setter as Unix seconds in text form. Both null and the text "null"
     * mean no date.
     */
    var challengeStartDate: String? = null
    var challengeEndDate: String? = null
    /**
     * Each date is held twice, in step: display fields in dd MMM yyyy for the inputs, and
     * startDate and endDate in yyyy-MM-dd. The ISO pair goes to toSettingJson and is parsed again
     * by the pickers.
     */
    private var displayStartDate: String? = null
    private var startDate: String? = null
    private var displayEndDate: String? = null
    private var endDate: String? = null
    var selectedNumberOfDays: String? = null
    /**
     * Selects the days picker range: 1 for the weekly range and 2 for the monthly range. Other
     * values set no range.
     */
    var from = 0
    /**
     * Rebuilt by getDynamicInterval just before each steps picker opens. The picker shows these
     * numbers by index.
     */
    var valueSet: IntArray = IntArray(0)
    var radioText: String? = "Daily"
    /**
     * Shared calendars that the start and end pickers overwrite every time they open.
     */
    val today: Calendar = Calendar.getInstance()
    val end: Calendar = Calendar.getInstance()
    /**
     * Tested through isTrueString in the setter to choose between edit and read-only mode.
     */
    var canEdit: String? = "1"
    var teamChallenge: Int? = 0
    var userCameForEdit: Boolean? = false

    /**
     * Each side supplies a display flag, caption label1, field text label2 and an optional date
     * that overrides the computed one.
     */
    var startGoal: StartGoal? = null
    var endGoal: StartGoal? = null

    var teamGoalAvg: Int? = 0
    /**
     * true means "average" is on, which matches teamGoalAvg == 1.
     */
    var averageGoalClicked = true
    /**
     * When true, disableInputs also dims the submit button and makes it unclickable.
     */
    var fromGoalSetting: Boolean? = false

    // Event callback for parent integration
    var onclickOnItem: ((JsonObject, Int) -> Unit)? = null
    var teamUserId: String? = null

    init {
        // Unlike the setter's listeners, the submit listener is attached once, when the view is
        // constructed.
        binding.btnWalkRegularly.setOnClickListener { onSubmitClicked(context) }
    }

    private fun onStepsClicked(){
        // Builds the step values from the goal parameter and opens the steps picker. Nothing opens
        // when the parameter has no interval.
        getDynamicInterval()
    }

    /**
     * Keeps the buttons' tint, text colour, the days field and from in line with the new choice,
     * using the same precedence as the definition setter. It then records the checked button's
     * label as the chosen frequency.
     */
    private fun onRewardFrequencyChanged(group: RadioGroup, checkedId: Int) {
        val radioId = binding.rgDailyweekly.checkedRadioButtonId
        // The !! throws when no button in the group is checked.
        val radioButton = binding.rgDailyweekly.findViewById<RadioButton>(radioId)!!

        if (checkedId == ViewIds.dailyRadio) {
            if (definition?.rewardFrequency != null) {
                // The daily label comes from rewardFrequency[0] when the list exists, and is
                // "Daily" otherwise.
                binding.rbDaily.setText(definition?.rewardFrequency?.get(0)?.frequency)
            } else {
                binding.rbDaily.setText("Daily")
            }
            binding.rbDaily.setChecked(true)
            binding.rbDaily.setButtonTintList(context.getColorStateList(ColorRes.accent))
            binding.rbDaily.setTextColor(resources.getColor(ColorRes.primaryText))
            binding.rbWeekly.setChecked(false)
            binding.rbWeekly.setButtonTintList(context.getColorStateList(ColorRes.inactive))
            binding.rbWeekly.setTextColor(resources.getColor(ColorRes.inactive))
            binding.consDays.visibility = GONE
            binding.rbMonthly.setChecked(false)
            binding.rbMonthly.setButtonTintList(context.getColorStateList(ColorRes.inactive))
            binding.rbMonthly.setTextColor(resources.getColor(ColorRes.inactive))
        } else if (checkedId == ViewIds.weeklyRadio) {
            binding.rbDaily.setChecked(false)

            binding.rbDaily.setButtonTintList(context.getColorStateList(ColorRes.inactive))
            binding.rbDaily.setTextColor(resources.getColor(ColorRes.inactive))
            binding.rbWeekly.setChecked(true)
            binding.rbWeekly.setButtonTintList(context.getColorStateList(ColorRes.accent))
            binding.rbWeekly.setTextColor(resources.getColor(ColorRes.primaryText))
            binding.consDays.visibility = VISIBLE
            when (definition?.rewardFrequency?.get(1)?.defaultNumberofDays) {
                null -> {
                    when (definition?.reward?.numberofDays) {
                        null -> {
                            binding.edDaysSteps.setText("Select days")
                        }

                        else -> {
                            binding.edDaysSteps.setText(definition?.reward?.numberofDays)
                        }
                    }
                }

                else -> {
                    binding.edDaysSteps.setTextOrInvisible(
                        "${definition?.rewardFrequency?.get(1)?.defaultNumberofDays}"
                    )
                }
            }

            // Weekly switches the days picker to its 1 to 7 range.
            from = 1
            binding.rbMonthly.setChecked(false)
            binding.rbMonthly.setButtonTintList(context.getColorStateList(ColorRes.inactive))
            binding.rbMonthly.setTextColor(resources.getColor(ColorRes.inactive))
        } else if (checkedId == ViewIds.monthlyRadio) {
            binding.rbDaily.setChecked(false)
            binding.rbDaily.setButtonTintList(context.getColorStateList(ColorRes.inactive))
            binding.rbDaily.setTextColor(resources.getColor(ColorRes.inactive))
            binding.rbWeekly.setChecked(false)
            binding.rbWeekly.setButtonTintList(context.getColorStateList(ColorRes.inactive))
            binding.rbWeekly.setTextColor(resources.getColor(ColorRes.inactive))
            binding.consDays.visibility = VISIBLE
            when (definition?.rewardFrequency?.get(2)?.defaultNumberofDays) {
                null -> {
                    when (definition?.reward?.numberofDays) {
                        null -> {
                            binding.edDaysSteps.setText("Select days")
                        }

                        else -> {
                            binding.edDaysSteps.setText(definition?.reward?.numberofDays)
                        }
                    }
                }

                else -> {
                    binding.edDaysSteps.setTextOrInvisible(
                        "${definition?.rewardFrequency?.get(2)?.defaultNumberofDays}"
                    )
                }
            }
            // Monthly switches the days picker to the rewardFrequency[2] range.
            from = 2
            binding.rbMonthly.setChecked(true)
            binding.rbMonthly.setButtonTintList(context.getColorStateList(ColorRes.accent))
            binding.rbMonthly.setTextColor(resources.getColor(ColorRes.primaryText))
        }
        // The label becomes the stored frequency. For the setter to reselect it on a later load,
        // it has to equal one of the texts "Daily", "Weekly" or "Monthly" that the setter's when
        // compares.
        radioText = radioButton.text.toString()
        definition?.reward?.rewardFrequency = radioText
    }

    /**
     * Puts the form into read-only mode by disabling inputs, removing clickability and dimming the
     * form.
     */
    private fun disableInputs() {
        binding.edGoalname.isEnabled = false
        binding.edSteps.isEnabled = false
        // A RadioGroup's own enabled and clickable flags do not reach its child buttons, so each
        // button is made unclickable below as well.
        binding.rgDailyweekly.isEnabled = false
        binding.edDaysSteps.isEnabled = false
        binding.edStartdatevalue.isEnabled = false
        binding.edEnddatevalue.isEnabled = false
        // The name field is made unfocusable instead of unclickable, so its text cannot be edited.
        binding.edGoalname.setFocusable(false)
        binding.edSteps.isClickable = false
        binding.rgDailyweekly.isClickable = false
        binding.edDaysSteps.isClickable = false
        // Shows the saved day count. The frequency branches in the setter may later replace this
        // text.
        binding.edDaysSteps.setTextOrInvisible(
            definition?.reward?.numberofDays
        )
        binding.rbDaily.isClickable = false
        binding.rbWeekly.isClickable = false
        binding.rbMonthly.isClickable = false
        binding.igvAchieve.isClickable = false
        binding.igvAchieve.isEnabled = false
        binding.edStartdatevalue.isClickable = false
        binding.edEnddatevalue.isClickable = false
        if (fromGoalSetting == true) {
            binding.btnWalkRegularly.isClickable = false
            binding.btnWalkRegularly.alpha = 0.5f
        }
        binding.consWalk.alpha = 0.5f
    }

    /**
     * Opens a bottom-anchored date dialog that cannot be dismissed outside its buttons, starting
     * at startDate. Done sets both start and end to the picked day, so the end picker's minimum
     * then equals the new start.
     */
    private fun showStartDatePicker() {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(LayoutIds.datePickerDialog)
        val datePicker = dialog.findViewById<DatePicker>(ViewIds.datePicker)!!
        val cancel = dialog.findViewById<TextView>(ViewIds.cancelText)
        val done = dialog.findViewById<TextView>(ViewIds.doneText) as TextView
        dialog.setCancelable(false)
        dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.attributes?.windowAnimations = Style.dialogAnimation
        dialog.window?.setGravity(Gravity.BOTTOM)
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        // The picker cannot go before today, so a start picked too late can be moved back. A null
        // or malformed startDate throws below.
        datePicker.minDate = System.currentTimeMillis()
        // This overwrites the shared today calendar with the current start date.
        today.setTime(dateFormat.parse(startDate.toString()))
        val days = Ref.IntRef()
        days.element = today[Calendar.DATE]
        val months = Ref.IntRef()
        months.element = today[Calendar.MONTH] + 1
        val years = Ref.IntRef()
        years.element = today[Calendar.YEAR]
        if (months.element < 10) {
            months.element = ("0" + months.element).toInt()
        }
        if (days.element < 10) {
            days.element = ("0" + days.element).toInt()
        }
        val dateStart = (years.element).toString() + "-" + (months.element) + "-" + (days.element)
        if (startDate != dateStart) {
            val df = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            today.setTime(df.parse(startDate.toString()))
            days.element = today[Calendar.DATE]
            months.element = today[Calendar.MONTH] + 1
            years.element = today[Calendar.YEAR]
            if (months.element < 10) {
                months.element = ("0" + months.element).toInt()
            }
            if (days.element < 10) {
                days.element = ("0" + days.element).toInt()
            }
        }
        // DatePicker months are 0-based, so the listener adds 1 before storing the month. Pressing
        // Done without moving the picker keeps the values read from startDate.
        datePicker!!.init(today[Calendar.YEAR], today[Calendar.MONTH], today[Calendar.DATE]) {
                view,
                year,
                monthOfYear,
                dayOfMonth ->

            days.element = dayOfMonth
            months.element = monthOfYear + 1
            years.element = year
            if (months.element < 10) months.element = ("0" + months.element).toInt()
            if (days.element < 10) days.element = ("0" + days.element).toInt()
        }
        cancel!!.setOnClickListener { dialog.dismiss() }
        done!!.setOnClickListener {
            var newDateFormat: String? = null
            var newDateFormat2: String? = null
            // The fields are joined as month, day, year with no padding. SimpleDateFormat parsing
            // still accepts one-digit fields for the MM dd yyyy pattern. The result is then
            // written out in both display and ISO forms.
            val displayDateDate = months.element.toString() + " " + days.element + " " + years.element
            val formatter = SimpleDateFormat("MM dd yyyy", Locale.getDefault())
            val date = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
            val endDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            try {
                val displayDate = formatter.parse(displayDateDate)
                newDateFormat = date.format(displayDate)
                newDateFormat2 = endDateFormat.format(displayDate)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            // If parsing fails, all four date fields become null.
            displayStartDate = newDateFormat
            startDate = newDateFormat2
            endDate = newDateFormat2
            displayEndDate = newDateFormat
            binding.edStartdatevalue.setText(displayStartDate)
            binding.edEnddatevalue.setText(displayEndDate)
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Opens the same dialog for the end date, with its minimum set to the start date's millisecond
     * value. Only the end date changes. A null or malformed startDate or endDate throws before the
     * dialog shows.
     */
    private fun showEndDatePicker() {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(LayoutIds.datePickerDialog)
        val datePicker = dialog.findViewById<DatePicker>(ViewIds.datePicker)!!
        val cancel = dialog.findViewById<TextView>(ViewIds.cancelText)
        val done = dialog.findViewById<TextView>(ViewIds.doneText) as TextView
        dialog.setCancelable(false)
        dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.attributes?.windowAnimations = Style.dialogAnimation
        dialog.window?.setGravity(Gravity.BOTTOM)
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val date1 = (dateFormat.parse(startDate))!!.time
        datePicker.minDate = date1
        end.setTime(dateFormat.parse(endDate.toString()))
        val days = Ref.IntRef()
        days.element = end[Calendar.DATE]
        val months = Ref.IntRef()
        months.element = end[Calendar.MONTH] + 1
        val years = Ref.IntRef()
        years.element = end[Calendar.YEAR]
        if (months.element < 10) {
            months.element = ("0" + months.element).toInt()
        }
        if (days.element < 10) {
            days.element = ("0" + days.element).toInt()
        }
        val dateEnd = (years.element).toString() + "-" + (months.element) + "-" + (days.element)
        if (endDate != dateEnd) {
            val df = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            end.setTime(df.parse(endDate.toString()))
            days.element = end[Calendar.DATE]
            months.element = end[Calendar.MONTH] + 1
            years.element = end[Calendar.YEAR]
            if (months.element < 10) {
                months.element = ("0" + months.element).toInt()
            }
            if (days.element < 10) {
                days.element = ("0" + days.element).toInt()
            }
        }
        datePicker!!.init(end[Calendar.YEAR], end[Calendar.MONTH], end[Calendar.DATE]) {
                view,
                year,
                monthOfYear,
                dayOfMonth ->

            days.element = dayOfMonth
            months.element = monthOfYear + 1
            years.element = year
            if (months.element < 10) months.element = ("0" + months.element).toInt()
            if (days.element < 10) days.element = ("0" + days.element).toInt()
        }
        cancel!!.setOnClickListener { dialog.dismiss() }
        done!!.setOnClickListener {
            var newDateFormat: String? = null
            var newDateFormat2: String? = null
            // This local shadows the displayEndDate property, so the property is reached through
            // this.displayEndDate below.
            val displayEndDate = months.element.toString() + " " + days.element + " " + years.element
            val formatter = SimpleDateFormat("MM dd yyyy", Locale.getDefault())
            val date = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
            val endDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            try {
                val displayDate = formatter.parse(displayEndDate)
                newDateFormat = date.format(displayDate)
                newDateFormat2 = endDateFormat.format(displayDate)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            this.displayEndDate = newDateFormat
            endDate = newDateFormat2
            binding.edEnddatevalue.setText(this.displayEndDate)
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Opens a number wheel for the day count. The wheel starts on the field's value when that
     * value is in range. Done writes the chosen number to both reward.numberofDays and the field.
     */
    private fun showDaysPicker() {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(LayoutIds.numberPickerDialog)
        val days = dialog.findViewById<NumberPicker>(ViewIds.numberPicker)!!
        val cancel = dialog.findViewById<TextView>(ViewIds.cancelText)
        val done = dialog.findViewById<TextView>(ViewIds.doneText)!!
        val textPicker = dialog.findViewById<TextView>(ViewIds.pickerTitle)!!
        dialog.setCancelable(false)
        textPicker.text = "Days"
        // Weekly allows 1 to 7. If the field holds "3", the wheel starts on 3. If it holds "Select
        // days", nothing matches, the wheel stays on 1, and Done without turning writes "1".
        if (from == 1) {
            days.minValue = 1
            days.maxValue = 7
            days.wrapSelectorWheel = true
            selectedNumberOfDays = binding.edDaysSteps.text.toString()
            for (i in 1..7) {
                if (i.toString() == selectedNumberOfDays) {
                    days.value = i
                }
            }
            selectedNumberOfDays = days.value.toString()
        } else if (from == 2) {
            // The monthly range comes from rewardFrequency[2]; with both missing the range is 0 to 0.
            val maxValue = definition?.rewardFrequency?.get(2)?.max ?: 0
            val minValue = definition?.rewardFrequency?.get(2)?.min ?: 0
            days.minValue = minValue
            days.maxValue = maxValue
            days.wrapSelectorWheel = true
            // The wheel starts on the field's value when it is in range; pressing Done without
            // turning the wheel writes back the value the wheel shows.
            selectedNumberOfDays = binding.edDaysSteps.text.toString()

            for (i in minValue..maxValue) {
                if (i.toString() == selectedNumberOfDays) {
                    days.value = i
                }
            }
            selectedNumberOfDays = days.value.toString()
        }
        // Turning the wheel replaces the value that Done will write.
        days!!.setOnValueChangedListener { picker, oldVal, newVal ->
            selectedNumberOfDays = newVal.toString()
        }
        dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.attributes?.windowAnimations = Style.dialogAnimation
        dialog.window?.setGravity(Gravity.BOTTOM)
        cancel!!.setOnClickListener { dialog.dismiss() }
        done.setOnClickListener {
            dialog.dismiss()
            // The day count is written only when definition and its reward exist, but the field
            // text is always updated.
            definition?.reward?.numberofDays = selectedNumberOfDays
            binding.edDaysSteps.setText(selectedNumberOfDays)
        }
        dialog.show()
    }

    /**
     * Opens a wheel over valueSet, using displayedValues so that each index shows its step number.
     * Done writes the chosen text as the parameter value and redraws the field as "<value>
     * <label>".
     */
    @SuppressLint("SetTextI18n")
    private fun showStepsPicker() {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(LayoutIds.numberPickerDialog)
        val steps = dialog.findViewById<NumberPicker>(ViewIds.numberPicker)!!
        val cancel = dialog.findViewById<TextView>(ViewIds.cancelText)
        val done = dialog.findViewById<TextView>(ViewIds.doneText)
        val textPicker = dialog.findViewById<TextView>(ViewIds.pickerTitle)!!
        val selected = Ref.ObjectRef<String>()
        dialog.setCancelable(false)
        textPicker.text = "walk"
        val nums = arrayOfNulls<String>(valueSet.size)
        for (i in nums.indices) nums[i] = valueSet[i].toString()
        steps.minValue = 0
        // maxValue is the last index, so five values give indices 0 to 4.
        steps.maxValue = nums.size - 1
        steps.displayedValues = nums
        steps.wrapSelectorWheel = true
        selected.element = ""
        // The input shows "<value> <metric or name>"; strip the label to find the current value
        if (definition?.goals?.get(0)?.parameter?.get(0)?.metric != null) {
            // For example, "5000 steps" with metric "steps" becomes "5000". If that matches a
            // value, the wheel starts on its index. If no value matches, the wheel shows index 0,
            // but Done without turning writes the stripped text back unchanged.
            selected.element = binding.edSteps.text.toString().replace(definition?.goals?.get(0)?.parameter?.get(0)?.metric.toString(), "")
                .replace(" ", "")
        } else {
            selected.element = binding.edSteps.text.toString().replace(definition?.goals?.get(0)?.parameter?.get(0)?.name.toString(), "")
                .replace(" ", "")
        }
        for (i in 0..<valueSet.size) {
            if (nums[i] == selected.element) {
                steps.value = i
            }
        }
        // The listener maps the new index back to its displayed number.
        steps.setOnValueChangedListener { picker: NumberPicker?, oldVal: Int, newVal: Int -> selected.element = nums[newVal].toString() }
        dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.attributes?.windowAnimations = Style.dialogAnimation
        dialog.window?.setGravity(Gravity.BOTTOM)
        cancel!!.setOnClickListener { dialog.dismiss() }
        done!!.setOnClickListener {
            dialog.dismiss()
            definition?.goals?.get(0)?.parameter?.get(0)?.value =selected.element
            if (definition?.goals?.get(0)?.parameter?.get(0)?.metric != null) {
                binding.edSteps.setText(
                    selected.element + " " + definition?.goals?.get(0)?.parameter?.get(0)?.metric)
            } else {
                binding.edSteps.setText(
                    selected.element + " " + definition?.goals?.get(0)?.parameter?.get(0)?.name)
            }
        }
        dialog.show()
    }

    private fun getCurrentDate() {
        // The current time is truncated to whole seconds and passed as a Double to the two format
        // helpers.
        val currentTime = ((System.currentTimeMillis() / 1000) * 1000).toDouble()
        displayStartDate = formatDateDdMmmYyyy(context, currentTime)
        startDate = formatDateIso(context, currentTime)
        // setEndDateByDays parses displayStartDate with the dd MMM yyyy pattern. The helper's
        // output must match that pattern for the three-day offset to start from today.
        setEndDateByDays(3)
    }

    // Builds the selectable step values from min to max in interval steps
    private fun getDynamicInterval() {
        // A missing min or max counts as 0. Both pass through text so they can be parsed like the
        // interval.
        val min = (definition?.goals?.get(0)?.parameter?.get(0)?.min ?: 0).toString()
        val max = (definition?.goals?.get(0)?.parameter?.get(0)?.max ?: 0).toString()
        val interval = definition?.goals?.get(0)?.parameter?.get(0)?.interval ?: return
        // Builds min, min+interval, and so on up to max. For example, min 1000, max 5000 and
        // interval 1000 give count 5 and the values 1000 to 5000. A missing interval leaves the
        // picker closed; an interval of "0" throws ArithmeticException, and non-numeric text
        // throws NumberFormatException.
        val count = ((max.toInt() - min.toInt()) / interval.toInt()) + 1

        // Entry index is min + interval × index. With min 1000, max 4500 and interval 1000, count
        // is (3500 / 1000) + 1 = 4, so 4500 itself is left out and the last value is 4000. A max
        // below min by more than one interval gives a negative count, which throws
        // NegativeArraySizeException.
        val sequence = IntArray(count) { index ->
            return@IntArray Integer.valueOf(min) + Integer.valueOf(interval) * index
        }
       valueSet = sequence
        // The picker is opened only after valueSet holds the new values, since showStepsPicker
        // reads it.
        showStepsPicker()
    }

    private fun onSubmitClicked(context: Context?) {
        // Submitting needs a non-empty name and a days field that no longer shows the "Select
        // days" placeholder. A hidden days field is not checked.
        if (binding.edGoalname.text.length > 0 && (binding.consDays.visibility == GONE || binding.edDaysSteps.text.toString() != "Select days")) {
            if (definition != null) {
                val goalName = binding.edGoalname.text.toString()
                val goalResponse = definition?.goals

               // The ISO startDate and endDate are sent together with the name, the goals and both
               // display flags.
               val jsonObject = definition!!.toSettingJson(goalName, goalResponse,startGoal?.display,endGoal?.display, startDate,endDate)

                // A null JSON result ends the submit with no message.
                if (jsonObject != null) {
                    // Passes the averaging choice as 1 (on) or 0 (off), and 0 when it was never
                    // set.
                    onclickOnItem?.invoke(jsonObject, teamGoalAvg ?: 0)
                }
            }
        }else{
            // The name is checked first, so only one error dialog appears per tap even when both
            // checks fail.
            if(binding.edGoalname.text == null || binding.edGoalname.text.length == 0){

                val message = context?.getString(StringIds.goalNameRequired)
                ErrorDialogue(context, context?.getString(StringIds.alertTitle), message, context?.getString(StringIds.alertButton)).show()
            }else if( binding.edDaysSteps.text.toString() == "Select days"){

                ErrorDialogue(context, context?.getString(StringIds.alertTitle), "Please select number of days", context?.getString(StringIds.alertButton)).show()

            }
        }
    }

    private fun onAverageToggleClicked() {
        // averageGoalClicked and teamGoalAvg change together here, so the flag sent on submit
        // always matches the icon shown.
        if (!averageGoalClicked) {
            binding.tvAveragetarget.setTextColor(resources.getColor(ColorRes.highlight))
            binding.igvAchieve.setImageResource(DrawableIds.averageOn)
            averageGoalClicked = true
            // Setting teamGoalAvg to 1 means "average on"; it mirrors the convention in the
            // definition setter.
            teamGoalAvg = 1
        } else {
            binding.tvAveragetarget.setTextColor(resources.getColor(ColorRes.primaryText))
            binding.igvAchieve.setImageResource(DrawableIds.averageOff)
            averageGoalClicked = false
            teamGoalAvg = 0
        }
    }

    private fun onInfoClicked() {
        // Shows the definition's info title and description. Both are passed as null when
        // definition or info is missing.
        val scrollableMessageDialog = ScrollableMessageDialog(context, definition?.info?.title, definition?.info?.description)
        scrollableMessageDialog.show()
    }

    private fun onStartDateFieldClicked() {
        showStartDatePicker()
    }

    private fun onEndDateFieldClicked() {
        showEndDatePicker()
    }

    private fun onDaysFieldClicked() {
        showDaysPicker()
    }
}
