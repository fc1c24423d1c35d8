/*
 * Form view for a running goal. The caller sets startGoal, endGoal, canEdit, team, teamGoalAvg and
 * the challenge dates first, then assigns definition. The definition setter fills the name, the
 * two goal parameters, the reward-frequency radios, the dates and the team-average toggle, and it
 * wires every click listener. Bottom dialogs for dates, days and parameter steps write each
 * confirmed choice both into the views and back into that same Definition object. Dates are kept
 * twice, as a "dd MMM yyyy" display string and a "yyyy-MM-dd" ISO string, and only the ISO pair
 * and the display flags reach the saved JSON. The save button checks the name and days, builds the
 * JSON through Definition.toSettingJson and passes it with the team average flag to onclickOnItem.
 */
package com.talrevo.alvaren.views.AddGoals

import android.annotation.SuppressLint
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
import android.widget.RadioGroup
import android.widget.TextView
import com.talrevo.alvaren.R
import com.talrevo.alvaren.dialogues.ErrorDialogue
import com.talrevo.alvaren.dialogues.ScrollableMessageDialog
import com.talrevo.alvaren.models.AddGoal.Definition
import com.talrevo.alvaren.models.AddGoal.StartGoal
import com.talrevo.alvaren.utils.AppUtils
import com.talrevo.alvaren.utils.isTrueString
import com.talrevo.alvaren.utils.setTextOrInvisible
import com.google.gson.JsonObject
import app.binding.RunGoalBinding
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * A null context passed to the constructor fails at once on the !! before the FrameLayout is
 * created.
 */
class GoalFormView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context!!, attrs, defStyleAttr) {
    /**
     * The layout is inflated and attached to this view at construction, so every binding field
     * exists before any property setter runs.
     */
    private val binding: RunGoalBinding =
        RunGoalBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Overwritten by the definition setter's frequency branches and by onFrequencyChecked; only
     * the latter also copies it into definition.reward.
     */
    private var rewardFrequency: String? = "Daily"
    /**
     * Empty until buildStepValues fills it for one parameter; showStepsPicker reads it right
     * after, so it always holds the values of the parameter last tapped.
     */
    private var stepValues: IntArray = IntArray(0)

    // Date fields
    private var startDate: String? = null
    /**
     * Both date pickers parse this ISO string, so it must hold a yyyy-MM-dd date before either
     * opens; the definition setter ensures that through getCurrentDate and the challenge and goal
     * overrides.
     */
    private var startDateIso: String? = null
    /**
     * Display form of the end date, written by updateDates, the challenge end date and the end
     * picker's confirm; the start picker leaves it unchanged.
     */
    private var endDate: String? = null
    /**
     * ISO end date sent to toSettingJson on save and parsed when the end picker opens.
     */
    private var endDateIso: String? = null

    /**
     * Must be set before definition, because the setter reads these to show or hide the date row
     * and updateDates reads their date strings.
     */
    var startGoal: StartGoal? = null
    /**
     * A non-null endGoal with a null date keeps the computed end date (start plus days); a
     * non-null date overrides it.
     */
    var endGoal: StartGoal? = null

    // Receives the built goal settings and the team average flag
    var onclickOnItem: ((JsonObject, Int) -> Unit)? = null

    // Runtime items/state providers (can be set by caller)
    var canEdit: String? = "1"
    var teamUserId: String? = null
    /**
     * Parsed with toLong and multiplied by 1000 in the definition setter; the literal text "null"
     * counts as no value, and any other non-numeric text throws NumberFormatException.
     */
    var challengeStartDate: String? = null // epoch seconds string
    /**
     * Same rules as challengeStartDate; when set it replaces the end date derived from the current
     * day or the goal.
     */
    var challengeEndDate: String? = null
    /**
     * Only disableFields reads this: when true in read-only mode the save button is also made
     * unclickable and dimmed.
     */
    var fromGoalSetting: Boolean? = false
    var userCameForEdit: Boolean? = false


    // Team / avg
    var team: Int? = 0
    /**
     * 1 means the team average option is on; any other value, null included, shows it off, and
     * save sends null as 0.
     */
    var teamGoalAvg: Int? = 0
    /**
     * Inverted flag: true means the toggle currently shows off, so the next tap in onTeamAvgToggle
     * turns it on.
     */
    private var teamGoalAvgToggled: Boolean = true

    /**
     * Assigned from the days text each time showDaysPicker opens, before the listener or confirm
     * reads it.
     */
    private lateinit var selectedNumberOfDays: String
    /**
     * Public but only assigned inside showStepsPicker; reading it before any steps picker has
     * opened throws UninitializedPropertyAccessException.
     */
    lateinit var selectedNumberForSteps: String

    // Calendars backing the start and end date pickers
    val today: Calendar = Calendar.getInstance()
    /**
     * Reused by showEndDatePicker to seed the picker with the current end date; today plays the
     * same part for the start picker.
     */
    val end: Calendar = Calendar.getInstance()

    // Selected reward frequency for the days picker: 1 weekly, 2 monthly
    var from: Int = 0

    /**
     * The save listener exists from construction, but onSaveClick does nothing past validation
     * while definition is still null.
     */
    init {
        // hook up click listeners
        binding.runRegularlyButton.setOnClickListener { onSaveClick(context, it) }
    }

    /**
     * Supplies the goal definition and initializes the form.
     */
    var definition: Definition? = null
        set(value) {
            // Everything below runs on each assignment, in order; later steps deliberately
            // overwrite earlier ones (days text, dates, enabled state).
            field = value
            // A null or empty title falls back to the default name, so the save check on an empty
            // name only fires if the user clears the field.
            if (field?.title.isNullOrEmpty()) {
                binding.goalNameEdit.setText("Run regularly")
            } else {
                binding.goalNameEdit.setTextOrInvisible(field?.title)
            }

            // Populate fields
            binding.milesRunText.setTextOrInvisible(field?.goals?.get(0)?.parameter?.get(0)?.name.toString())
            // Parameter 0 fills the first row and parameter 1 the second; get throws if the goals
            // or parameter lists are shorter, and a null value turns into the text "null" through
            // toString.
            binding.milesRunEdit.setTextOrInvisible(
                field?.goals?.get(0)?.parameter?.get(0)?.value.toString()
            )

            // Second parameter row, paired with the minutes radio and step index 1 in
            // buildStepValues.
            binding.minutesRunText.setTextOrInvisible(
                field?.goals?.get(0)?.parameter?.get(1)?.name.toString()
            )
            binding.minutesRunEdit.setTextOrInvisible(
                field?.goals?.get(0)?.parameter?.get(1)?.value.toString()
            )

            // Only the exact texts "Daily", "Weekly" and "Monthly" match; any other reward
            // frequency leaves the radios as the layout has them and from unchanged.
            if (field?.reward?.rewardFrequency == "Daily") {
                // Read-only forms keep the saved reward text; editable ones take the label of
                // entry 0 of the rewardFrequency list, the same text later shown on the radio.
                if (!(isTrueString(canEdit))) {
                    rewardFrequency = field?.reward?.rewardFrequency
                } else {
                    // A null entry or frequency turns into the string "null" here through
                    // toString.
                    rewardFrequency = field?.rewardFrequency?.get(0)?.frequency.toString()
                }

                // Checked state, tint and text color are set by hand on all three radios so the
                // colors stay in step with the check.
                binding.dailyRunRadio.isChecked = true
                binding.dailyRunRadio.buttonTintList = context.getColorStateList(R.color.radio_selected)
                binding.dailyRunRadio.setTextColor(resources.getColor(R.color.text_selected))

                binding.weeklyRunRadio.isChecked = false
                binding.weeklyRunRadio.buttonTintList = context.getColorStateList(R.color.radio_unselected)
                binding.weeklyRunRadio.setTextColor(resources.getColor(R.color.radio_unselected))

                binding.monthlyRunRadio.isChecked = false
                binding.monthlyRunRadio.buttonTintList = context.getColorStateList(R.color.radio_unselected)
                binding.monthlyRunRadio.setTextColor(resources.getColor(R.color.radio_unselected))

                // Daily rewards need no day count, so the days row is hidden, which also makes
                // onSaveClick skip the "Select days" check.
                binding.daysRunLayout.visibility = GONE
            } else if (field?.reward?.rewardFrequency == "Weekly") {
                if (!isTrueString(canEdit)) {
                    // As in the daily branch, read-only keeps the saved text and editable uses the
                    // label of list entry 1.
                    rewardFrequency = field?.reward?.rewardFrequency
                } else {
                    rewardFrequency = field?.rewardFrequency?.get(1)?.frequency.toString()
                }
                binding.dailyRunRadio.isChecked = false
                binding.dailyRunRadio.buttonTintList = context.getColorStateList(R.color.radio_unselected)
                binding.dailyRunRadio.setTextColor(resources.getColor(R.color.radio_unselected))

                binding.weeklyRunRadio.isChecked = true
                binding.weeklyRunRadio.buttonTintList = context.getColorStateList(R.color.radio_selected)
                binding.weeklyRunRadio.setTextColor(resources.getColor(R.color.text_selected))
                // Weekly and monthly show the days row; its text then comes from the list default,
                // else the saved reward days, else the placeholder.
                binding.daysRunLayout.visibility = VISIBLE
                // Checking defaultNumberofDays first means a list default wins over the saved
                // reward value here, until the override after the branches.
                if (field?.rewardFrequency?.get(1)?.defaultNumberofDays != null) {
                    binding.daysStepsRunEdit.setTextOrInvisible(
                        field?.rewardFrequency?.get(1)?.defaultNumberofDays.toString()
                    )
                } else if (field?.reward?.numberofDays != null) {
                    binding.daysStepsRunEdit.setText(field?.reward?.numberofDays)
                } else {
                    // This exact placeholder text is what onSaveClick compares against to detect
                    // that no day count was chosen.
                    binding.daysStepsRunEdit.setText("Select days")
                }
                // Tells showDaysPicker to offer the fixed range 1 to 7.
                from = 1
                binding.monthlyRunRadio.isChecked = false
                binding.monthlyRunRadio.buttonTintList = context.getColorStateList(R.color.radio_unselected)
                binding.monthlyRunRadio.setTextColor(resources.getColor(R.color.radio_unselected))
            } else if (field?.reward?.rewardFrequency == "Monthly") {
                if (!isTrueString(canEdit)) {
                    rewardFrequency = field?.reward?.rewardFrequency
                } else {
                    // Monthly reads entry 2 of the list, so a monthly reward with fewer than three
                    // list entries throws from get.
                    rewardFrequency = field?.rewardFrequency?.get(2)?.frequency.toString()
                }

                binding.dailyRunRadio.isChecked = false
                binding.dailyRunRadio.buttonTintList = context.getColorStateList(R.color.radio_unselected)
                binding.dailyRunRadio.setTextColor(resources.getColor(R.color.radio_unselected))

                binding.weeklyRunRadio.isChecked = false
                binding.weeklyRunRadio.buttonTintList = context.getColorStateList(R.color.radio_unselected)
                binding.weeklyRunRadio.setTextColor(resources.getColor(R.color.radio_unselected))
                // Same days-row logic as the weekly branch, reading list entry 2.
                binding.daysRunLayout.visibility = VISIBLE
                if (field?.rewardFrequency?.get(2)?.defaultNumberofDays != null) {
                    binding.daysStepsRunEdit.setTextOrInvisible(
                        field?.rewardFrequency?.get(2)?.defaultNumberofDays.toString()
                    )
                } else if (field?.reward?.numberofDays != null) {
                    binding.daysStepsRunEdit.setText(field?.reward?.numberofDays)
                } else {
                    binding.daysStepsRunEdit.setText("Select days")
                }
                // Tells showDaysPicker to use the min and max of list entry 2.
                from = 2
                binding.monthlyRunRadio.isChecked = true
                binding.monthlyRunRadio.buttonTintList = context.getColorStateList(R.color.radio_selected)
                binding.monthlyRunRadio.setTextColor(resources.getColor(R.color.text_selected))
            }
            // This overrides whatever the branches above put in the days field with the saved
            // reward value, when there is one.
            field?.reward?.numberofDays?.let { binding.daysStepsRunEdit.setText(it) }
            // The number of frequency options decides how many radios stay visible and what labels
            // they carry.
            val frequencyCount = field?.rewardFrequency?.size

            // A count above 3 matches no case, so the radios keep their layout texts and
            // visibility.
            if (frequencyCount != null && frequencyCount > 0) {
                when (frequencyCount) {
                    1 -> {
                        // With one option only the first radio stays, labelled from entry 0.
                        binding.dailyRunRadio.text = field?.rewardFrequency?.get(0)?.frequency.toString()
                        binding.monthlyRunRadio.visibility = GONE
                        binding.weeklyRunRadio.visibility = GONE
                    }

                    // With two options the first two radios show entries 0 and 1 and the third is
                    // hidden.
                    2 -> {
                        binding.dailyRunRadio.text = field?.rewardFrequency?.get(0)?.frequency.toString()
                        binding.monthlyRunRadio.visibility = GONE
                        binding.weeklyRunRadio.text = field?.rewardFrequency?.get(1)?.frequency.toString()
                        binding.weeklyRunRadio.visibility = VISIBLE
                    }

                    // With three options all radios show, labelled from entries 0, 1 and 2 in that
                    // order.
                    3 -> {
                        binding.dailyRunRadio.text = field?.rewardFrequency?.get(0)?.frequency.toString()
                        binding.weeklyRunRadio.visibility = VISIBLE
                        binding.weeklyRunRadio.text = field?.rewardFrequency?.get(1)?.frequency.toString()
                        binding.monthlyRunRadio.visibility = VISIBLE
                        binding.monthlyRunRadio.text = field?.rewardFrequency?.get(2)?.frequency.toString()
                    }
                }
            } else {
                // An empty or missing list hides the frequency heading, the radio group and the
                // days row together.
                binding.frequencyRunText.visibility = GONE
                binding.dailyWeeklyRunGroup.visibility = GONE
                binding.daysRunLayout.visibility = GONE
            }

            // The row is shown when either goal exists; a missing one has a null display, which
            // fails the check below and hides its own fields.
            if (startGoal == null && endGoal == null) {
                binding.datesRunLayout.visibility = GONE
            } else {
                binding.datesRunLayout.visibility = VISIBLE
                // display == 1 shows the label pair; label2 goes into the value field only until
                // getCurrentDate and the challenge dates set the real date text further down.
                if (startGoal?.display == 1) {
                    binding.startGoalDateText.setTextOrInvisible(startGoal?.label1)
                    binding.startDateValueEdit.setTextOrInvisible(startGoal?.label2)
                } else {
                    binding.startGoalDateText.visibility = GONE
                    binding.startDateValueEdit.visibility = GONE
                }
                // Same rule for the end date fields.
                if (endGoal?.display == 1) {
                    binding.endGoalDateText.setTextOrInvisible(endGoal?.label1)
                    binding.endDateValueEdit.setTextOrInvisible(endGoal?.label2)
                } else {
                    binding.endGoalDateText.visibility = GONE
                    binding.endDateValueEdit.visibility = GONE
                }

            }

            // Only an exact 0 hides the team average row; null and every other value show it.
            if (team == null || team != 0) {
                binding.averageTargetLayout.visibility = VISIBLE
                // The image, text color and inverted flag are set together so onTeamAvgToggle
                // flips from the right state.
                if (teamGoalAvg == null || teamGoalAvg != 1) {
                    binding.averageTargetText.setTextColor(resources.getColor(R.color.text_unselected))
                    binding.achieveImage.setImageResource(R.drawable.ic_toggle_off)
                    teamGoalAvgToggled = true
                } else {
                    binding.averageTargetText.setTextColor(
                        resources.getColor(R.color.text_selected)
                    )
                    binding.achieveImage.setImageResource(R.drawable.ic_toggle_on)
                    teamGoalAvgToggled = false
                }
                // These listeners are attached only when the row is shown.
                binding.achieveImage.setOnClickListener { onTeamAvgToggle(it) }
                binding.infoImage.setOnClickListener { onInfoClick(it) }
            } else {
                // With team 0 the toggle is never shown, and teamGoalAvg keeps whatever the caller
                // set, which save still sends.
                binding.averageTargetLayout.visibility = GONE
            }

            // Start and end come from the current day and goal dates, unless a challenge date is
            // set below.
            getCurrentDate()

            // Dates from challenge timestamps
            if (challengeStartDate != "null" && challengeStartDate != null) {
                // Epoch seconds times 1000 give the milliseconds that Date expects; both strings
                // are formatted in the device's default time zone.
                val startDateProcessed = Date((challengeStartDate?.toLong() ?: 0) * 1000)
                // Both the display and the ISO form are replaced, so the challenge start is also
                // what save sends.
                val displayFormat = SimpleDateFormat("dd MMM yyyy")
                val isoFormat = SimpleDateFormat("yyyy-MM-dd")
                startDate = displayFormat.format(startDateProcessed)
                startDateIso = isoFormat.format(startDateProcessed)
                binding.startDateValueEdit.setText(startDate)
            }
            // Runs after getCurrentDate, so a challenge end replaces both the computed end and any
            // end goal date.
            if (challengeEndDate != "null" && challengeEndDate != null) {
                val endDateProcessed = Date(((challengeEndDate?.toLong() ?: 0L) * 1000))
                val displayFormat = SimpleDateFormat("dd MMM yyyy")
                val isoFormat = SimpleDateFormat("yyyy-MM-dd")
                endDate = displayFormat.format(endDateProcessed)
                endDateIso = isoFormat.format(endDateProcessed)
                binding.endDateValueEdit.setText(endDate)
            }

            // wire clicks
            binding.startDateValueEdit.setOnClickListener { onStartDateClick(it) }
            // The end picker uses startDateIso as its minimum, so it depends on the start having
            // been set above.
            binding.endDateValueEdit.setOnClickListener { onEndDateClick(it) }
            // The days picker reads from, set by the frequency branches above, to choose its
            // range.
            binding.daysStepsRunEdit.setOnClickListener { onDaysClick(it) }

            // Tapping a parameter field builds its step list from parameter 0 or 1 and opens the
            // steps picker.
            binding.milesRunEdit.setOnClickListener { onMilesClick(it) }
            binding.minutesRunEdit.setOnClickListener { onMinutesClick(it) }

            // On a first assignment this listener is attached only after the radios above were
            // checked, so that initial state does not run onFrequencyChecked.
            binding.dailyWeeklyRunGroup.setOnCheckedChangeListener { group, checkedId ->
                onFrequencyChecked(
                    group,
                    checkedId
                )
            }

            // restore the previously selected goal parameter
            val gselected =
                field?.goals?.get(0)?.parameter?.get(0)?.selected
            // The selected flag of parameter 0 wins; parameter 1 is checked only when it is not 1,
            // and if neither flag is 1 the radios and fields stay as the layout has them.
            if (gselected == 1) {
                binding.milesRadio.isChecked = true
                binding.milesRadio.buttonTintList = context.getColorStateList(R.color.radio_selected)

                binding.minutesRadio.isChecked = false
                binding.minutesRadio.buttonTintList = context.getColorStateList(R.color.radio_unselected)

                binding.milesRunEdit.isClickable = true
                binding.milesRunEdit.isEnabled = true

                binding.minutesRunEdit.isEnabled = false
                binding.minutesRunEdit.isClickable = false

                // The inactive row is dimmed to 0.2 alpha and disabled, the active row is set to
                // full alpha.
                binding.minutesRunText.alpha = 0.2f
                binding.minutesRunEdit.alpha = 0.2f

                binding.milesRunText.alpha = 1.0f
                binding.milesRunEdit.alpha = 1.0f
            } else {
                // Mirror of the branch above with the roles of the two rows swapped.
                val gselected2 = field?.goals?.get(0)?.parameter?.get(1)?.selected
                if (gselected2 == 1) {
                    binding.milesRadio.isChecked = false
                    binding.milesRadio.buttonTintList = context.getColorStateList(R.color.radio_unselected)
                    binding.minutesRadio.isChecked = true
                    binding.minutesRadio.buttonTintList = context.getColorStateList(R.color.radio_selected)
                    binding.milesRunEdit.isClickable = false
                    binding.milesRunEdit.isEnabled = false
                    binding.minutesRunEdit.isEnabled = true
                    binding.minutesRunEdit.isClickable = true
                    binding.minutesRunText.alpha = 1.0f
                    binding.minutesRunEdit.alpha = 1.0f
                    binding.milesRunText.alpha = 0.2f
                    binding.milesRunEdit.alpha = 0.2f
                }
            }

            // Both handlers also write the selected flags back into the definition, so the JSON
            // built on save carries the choice.
            binding.milesRadio.setOnClickListener { selectFirstOption(it) }
            binding.minutesRadio.setOnClickListener { selectSecondOption(it) }
            // Read-only mode is applied after the steps above, which enable the miles and minutes
            // fields and wire click listeners (which make views clickable again).
            if (!isTrueString(canEdit)) {
                // Run last because the listener wiring above makes views clickable again and the
                // parameter branch re-enables a field.
                disableFields()
            }
        }

    /**
     * Same view changes as the setter's minutes branch, plus flags 0 and 1 on the two parameters;
     * the View argument is not read.
     */
    private fun selectSecondOption(it: View?) {
        binding.milesRadio.isChecked = false
        binding.milesRadio.buttonTintList = context.getColorStateList(R.color.radio_unselected)

        binding.minutesRadio.isChecked = true
        binding.minutesRadio.buttonTintList = context.getColorStateList(R.color.radio_selected)
        binding.milesRunEdit.isClickable = false
        binding.milesRunEdit.isEnabled = false
        binding.minutesRunEdit.isEnabled = true
        binding.minutesRunEdit.isClickable = true
        binding.minutesRunText.alpha = 1.0f
        binding.minutesRunEdit.alpha = 1.0f
        binding.milesRunText.alpha = 0.2f
        binding.milesRunEdit.alpha = 0.2f

        // These mutate the definition that toSettingJson later reads through defi.goals.
        definition?.goals?.get(0)?.parameter?.get(0)?.selected = 0
        definition?.goals?.get(0)?.parameter?.get(1)?.selected = 1

    }

    /**
     * Counterpart of selectSecondOption: activates the first parameter row and sets its flag to 1
     * and the other to 0.
     */
    private fun selectFirstOption(it: View?) {
        binding.milesRadio.isChecked = true
        binding.milesRadio.buttonTintList = context.getColorStateList(R.color.radio_selected)

        binding.minutesRadio.isChecked = false
        binding.minutesRadio.buttonTintList = context.getColorStateList(R.color.radio_unselected)

        binding.milesRunEdit.isClickable = true
        binding.milesRunEdit.isEnabled = true

        binding.minutesRunEdit.isEnabled = false
        binding.minutesRunEdit.isClickable = false

        binding.minutesRunText.alpha = 0.2f
        binding.minutesRunEdit.alpha = 0.2f

        binding.milesRunText.alpha = 1.0f
        binding.milesRunEdit.alpha = 1.0f

        // The two flags are always written as a pair so only one parameter is marked selected.
        definition?.goals?.get(0)?.parameter?.get(0)?.selected = 1
        definition?.goals?.get(0)?.parameter?.get(1)?.selected = 0
    }

    /**
     * Read-only mode: fields are disabled and made unclickable, and radios lose clickability, so
     * no picker or frequency change can open.
     */
    private fun disableFields() {
        binding.milesRunEdit.isEnabled = false
        binding.minutesRunEdit.isEnabled = false
        binding.daysStepsRunEdit.isEnabled = false
        binding.startDateValueEdit.isEnabled = false
        binding.endDateValueEdit.isEnabled = false
        // The name field is made unfocusable rather than disabled, so its text stays at full
        // styling but cannot be edited.
        binding.goalNameEdit.isFocusable = false

        binding.milesRunEdit.isClickable = false
        binding.minutesRunEdit.isClickable = false
        binding.milesRadio.isClickable = false
        binding.minutesRadio.isClickable = false
        binding.daysStepsRunEdit.isClickable = false
        // Shows the saved reward days, replacing any list default or placeholder the setter put
        // there.
        binding.daysStepsRunEdit.setTextOrInvisible(definition?.reward?.numberofDays)
        binding.dailyRunRadio.isClickable = false
        binding.weeklyRunRadio.isClickable = false
        binding.monthlyRunRadio.isClickable = false
        binding.startDateValueEdit.isClickable = false
        binding.endDateValueEdit.isClickable = false
        // Without fromGoalSetting true the save button stays clickable in read-only mode.
        if (fromGoalSetting == true){
            binding.runRegularlyButton.isClickable = false
            binding.runRegularlyButton.alpha = .5f
        }
        // The whole form is dimmed to half alpha on top of the per-field changes.
        binding.runLayout.alpha = 0.5f
    }

    /** ---------------- Click handlers ---------------- */

    private fun onStartDateClick(v: View) {
        showStartDatePicker()
    }

    private fun onEndDateClick(v: View) {
        showEndDatePicker()
    }

    private fun onDaysClick(v: View) {
        showDaysPicker()
    }

    private fun onMilesClick(v: View) {
        // 0 selects the first goal parameter for both the range and the field the result is
        // written to.
        buildStepValues(0)
    }

    private fun onMinutesClick(v: View) {
        // 1 selects the second goal parameter.
        buildStepValues(1)
    }


    /**
     * Date pickers
     */
    private fun showStartDatePicker() {
        // Bottom-anchored, full-width dialog that only closes through Cancel or Confirm, since
        // setCancelable(false) blocks back and outside taps.
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_date_picker)

        // The !! calls throw if the dialog layout lacks any of these ids.
        val mDatePicker = dialog.findViewById<DatePicker>(R.id.datePicker)!!
        val mCancel = dialog.findViewById<TextView>(R.id.tvCancel)!!
        val mConfirm = dialog.findViewById<TextView>(R.id.tvConfirm)!!

        // Same dialog setup is repeated in each picker method below.
        dialog.setCancelable(false)
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        dialog.window?.attributes?.windowAnimations = R.style.BottomDialogAnimation
        dialog.window?.setGravity(Gravity.BOTTOM)

        // The minimum is today, so a start picked too late can be moved back.
        mDatePicker.minDate = System.currentTimeMillis()

        // startDateIso must be a yyyy-MM-dd date here; a null value becomes the text "null", which
        // parse rejects with a ParseException not caught in this method.
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val dateStart = format.parse(startDateIso.toString())
        today.time = dateStart

        // Calendar months are 0-based, so 1 is added to get the calendar month the confirm step
        // formats.
        var selectedDay = today[Calendar.DAY_OF_MONTH]
        var selectedMonth = today[Calendar.MONTH] + 1
        var selectedYear = today[Calendar.YEAR]
        if (selectedMonth < 10) selectedMonth = ("0" + selectedMonth).toInt()
        if (selectedDay < 10) selectedDay = ("0" + selectedDay).toInt()

        val oldStartDate = "$selectedYear-$selectedMonth-$selectedDay"
        if (startDateIso != oldStartDate) {
            val startOf = SimpleDateFormat(
                "yyyy-MM-dd",
                Locale.getDefault()
            ).parse(startDateIso.toString())
            today.time = startOf
            selectedDay = today[Calendar.DAY_OF_MONTH]
            selectedMonth = today[Calendar.MONTH] + 1
            selectedYear = today[Calendar.YEAR]
            if (selectedMonth < 10) selectedMonth = ("0" + selectedMonth).toInt()
            if (selectedDay < 10) selectedDay = ("0" + selectedDay).toInt()
        }

        // The picker opens on the current start date; its listener keeps the three selected values
        // in step with the wheel, again adding 1 to the 0-based month.
        mDatePicker.init(
            today[Calendar.YEAR],
            today[Calendar.MONTH],
            today[Calendar.DAY_OF_MONTH]
        ) { view, year, monthOfYear, dayOfMonth ->
            selectedYear = year
            selectedMonth = monthOfYear + 1
            selectedDay = dayOfMonth
            if (selectedMonth < 10) selectedMonth = ("0" + selectedMonth).toInt()
            if (selectedDay < 10) selectedDay = ("0" + selectedDay).toInt()
        }

        mCancel.setOnClickListener { dialog.dismiss() }
        // If the user confirms without moving the wheel, the values taken from the current start
        // date are used.
        mConfirm.setOnClickListener {
            // Month 3 and day 7 give the text "3 7 " followed by the year, which the "MM dd yyyy"
            // pattern still parses because the fields are separated by spaces.
            val date = "$selectedMonth $selectedDay $selectedYear"
            val startDateFormatter = SimpleDateFormat("MM dd yyyy", Locale.getDefault())
            val finalDate: Date?
            var displayDate: String? = null
            var isoDate: String? = null
            try {
                finalDate = startDateFormatter.parse(date)
                val displayFormatter = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
                displayDate = displayFormatter.format(finalDate)
                val isoFormatter = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                isoDate = isoFormatter.format(finalDate)
            } catch (e: ParseException) {
                // On a parse failure both results stay null and are still written below, so the
                // start fields and both shown texts become empty.
                e.printStackTrace()
            }

            // Display and ISO start are always written together from the same parsed date.
            startDate = displayDate
            startDateIso = isoDate

            // Picking a start date also moves the ISO end date and the shown end date to the same
            // day.
            endDateIso = isoDate

            // The end text shows the new start, while the endDate display string keeps its
            // previous value until updated elsewhere.
            binding.startDateValueEdit.setText(displayDate)
            binding.endDateValueEdit.setText(displayDate)
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * Same dialog and selection logic as the start picker, seeded from endDateIso.
     */
    private fun showEndDatePicker() {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_date_picker)

        val mDatePicker = dialog.findViewById<DatePicker>(R.id.datePicker)!!
        val mCancel = dialog.findViewById<TextView>(R.id.tvCancel)!!
        val mConfirm = dialog.findViewById<TextView>(R.id.tvConfirm)!!

        dialog.setCancelable(false)
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        dialog.window?.attributes?.windowAnimations = R.style.BottomDialogAnimation
        dialog.window?.setGravity(Gravity.BOTTOM)

        val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        // startDateIso must be set here; its parsed time becomes the picker's minimum, so an end
        // before the start cannot be picked.
        val oldDate = formatter.parse(startDateIso)
        mDatePicker.minDate = oldDate.time

        val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        // endDateIso must hold a yyyy-MM-dd date, as set by updateDates, the challenge end or the
        // start picker's confirm.
        val dateStart = format.parse(endDateIso.toString())
        end.time = dateStart

        var selectedDay = end[Calendar.DAY_OF_MONTH]
        var selectedMonth = end[Calendar.MONTH] + 1
        var selectedYear = end[Calendar.YEAR]
        if (selectedMonth < 10) selectedMonth = ("0" + selectedMonth).toInt()
        if (selectedDay < 10) selectedDay = ("0" + selectedDay).toInt()

        val oldEndDate = "$selectedYear-$selectedMonth-$selectedDay"
        if (endDateIso != oldEndDate) {
            val endOf =
                SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(endDateIso.toString())
            end.time = endOf
            selectedDay = end[Calendar.DAY_OF_MONTH]
            selectedMonth = end[Calendar.MONTH] + 1
            selectedYear = end[Calendar.YEAR]
            if (selectedMonth < 10) selectedMonth = ("0" + selectedMonth).toInt()
            if (selectedDay < 10) selectedDay = ("0" + selectedDay).toInt()
        }

        mDatePicker.init(
            end[Calendar.YEAR],
            end[Calendar.MONTH],
            end[Calendar.DAY_OF_MONTH]
        ) { view, year, monthOfYear, dayOfMonth ->
            selectedYear = year
            selectedMonth = monthOfYear + 1
            selectedDay = dayOfMonth
            if (selectedMonth < 10) selectedMonth = ("0" + selectedMonth).toInt()
            if (selectedDay < 10) selectedDay = ("0" + selectedDay).toInt()
        }

        mCancel.setOnClickListener { dialog.dismiss() }
        // Builds the same "M d yyyy" text as the start picker and formats it both ways.
        mConfirm.setOnClickListener {
            val date = "$selectedMonth $selectedDay $selectedYear"
            val endDateFormatter = SimpleDateFormat("MM dd yyyy", Locale.getDefault())
            val finalDate: Date?
            var displayDate: String? = null
            var isoDate: String? = null
            try {
                finalDate = endDateFormatter.parse(date)
                val displayFormatter = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
                displayDate = displayFormatter.format(finalDate)
                val isoFormatter = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                isoDate = isoFormatter.format(finalDate)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            // Unlike the start picker, both the display and ISO end strings are updated here.
            endDate = displayDate
            endDateIso = isoDate
            binding.endDateValueEdit.setText(displayDate)
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * Days picker for weekly and monthly rewards
     */
    private fun showDaysPicker() {
        // Opens a number picker whose range depends on from: 1 gives 1 to 7, 2 gives the min and
        // max of list entry 2, and any other value sets no range.
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_number_picker)

        val mDaysPicker = dialog.findViewById<NumberPicker>(R.id.numberPicker)!!
        val mCancel = dialog.findViewById<TextView>(R.id.tvCancel)!!
        val mConfirm = dialog.findViewById<TextView>(R.id.tvConfirm)!!
        val pickerTitle = dialog.findViewById<TextView>(R.id.tvPickerTitle)!!

        dialog.setCancelable(false)
        // The current text is the starting choice; confirming without moving the wheel writes this
        // text back unchanged, even the placeholder.
        selectedNumberOfDays = binding.daysStepsRunEdit.text.toString()

        // When the text matches a number in range the wheel starts on it; otherwise it stays on
        // its initial value.
        if (from == 1) {
            pickerTitle.text = "Days"
            mDaysPicker.minValue = 1
            mDaysPicker.maxValue = 7
            mDaysPicker.wrapSelectorWheel = true
            selectedNumberOfDays = binding.daysStepsRunEdit.text.toString()
            for (i in 1..7) {
                if (i.toString() == selectedNumberOfDays) {
                    mDaysPicker.value = i
                }
            }
        } else if (from == 2) {
            pickerTitle.text = "Days"
            val calendar = Calendar.getInstance()
            // A missing monthly entry or bound counts as 0, so a missing max with a missing min
            // gives a single choice of 0.
            val maxDays = definition?.rewardFrequency?.get(2)?.max ?: 0
            val minDays = definition?.rewardFrequency?.get(2)?.min ?: 0
            mDaysPicker.minValue = minDays
            mDaysPicker.maxValue = maxDays
            mDaysPicker.wrapSelectorWheel = true
            selectedNumberOfDays = binding.daysStepsRunEdit.text.toString()
            for (i in minDays..maxDays) {
                if (i.toString() == selectedNumberOfDays) {
                    mDaysPicker.value = i
                }
            }
        }

        // Each wheel move replaces the pending choice with the new number as text.
        mDaysPicker.setOnValueChangedListener { picker, oldVal, newVal ->
            selectedNumberOfDays = newVal.toString()
        }

        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.attributes?.windowAnimations = R.style.BottomDialogAnimation
        dialog.window?.setGravity(Gravity.BOTTOM)

        mCancel.setOnClickListener { dialog.dismiss() }
        // Confirm stores the count both in definition.reward and in the field; Cancel changes
        // neither.
        mConfirm.setOnClickListener {
            dialog.dismiss()
            // This saved value is what the definition setter and disableFields show the next time
            // they run.
            definition?.reward?.numberofDays = selectedNumberOfDays
            binding.daysStepsRunEdit.setText(selectedNumberOfDays)
        }

        dialog.show()
    }

    /**
     * Builds the evenly spaced choices for parameter type (0 or 1) from its min, max and interval,
     * then opens the picker.
     */
    private fun buildStepValues(type: Int) {
        // Min and max are turned into text and back with toInt, so a missing value counts as 0 and
        // a non-numeric one throws NumberFormatException.
        val min = definition?.goals?.get(0)?.parameter?.get(type)?.min?.toString() ?: "0"
        val max = definition?.goals?.get(0)?.parameter?.get(type)?.max?.toString() ?: "0"
        val interval = definition?.goals?.get(0)?.parameter?.get(type)?.interval ?: "1"
        // Count of steps from min to max inclusive, e.g. min 1, max 10, interval 3 gives (9 / 3) +
        // 1 = 4 values: 1, 4, 7, 10. A missing interval counts as "1", and max below min gives a
        // size under 1.
        val n = ((max.toInt() - min.toInt()) / interval.toInt()) + 1
        // Integer division drops a partial last step: min 0, max 10, interval 3 gives 10 / 3 = 3,
        // plus 1 = 4 values (0, 3, 6, 9), so 10 is not offered; an interval of "0" throws
        // ArithmeticException.
        stepValues = IntArray(n)
        for (i in stepValues.indices) {
            // Each value is min plus i intervals, so the first is always min.
            stepValues[i] = min.toInt() + (interval.toInt() * i)
        }
        // showStepsPicker reads stepValues, so it must run after the array is filled.
        showStepsPicker(type)
    }

    @SuppressLint("SetTextI18n")
    private fun showStepsPicker(type: Int) {
        // The wheel runs over indices 0 to size-1 and displayedValues shows the real numbers, e.g.
        // values 0, 3, 6, 9 appear on indices 0 to 3.
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_number_picker)

        val mStepsPicker = dialog.findViewById<NumberPicker>(R.id.numberPicker)!!
        val mCancel = dialog.findViewById<TextView>(R.id.tvCancel)!!
        val mConfirm = dialog.findViewById<TextView>(R.id.tvConfirm)!!
        val pickerTitle = dialog.findViewById<TextView>(R.id.tvPickerTitle)!!

        dialog.setCancelable(false)

        val vals = stepValues

        // String forms of the step values, used both for display and to match the field's current
        // text.
        val numberArray = arrayOfNulls<String>(vals.size)
        for (i in stepValues.indices) {
            numberArray[i] = stepValues[i].toString()
        }

        // The range is set before displayedValues, and the array length matches maxValue -
        // minValue + 1.
        mStepsPicker.minValue = 0
        mStepsPicker.maxValue = stepValues.size - 1
        mStepsPicker.displayedValues = numberArray
        mStepsPicker.wrapSelectorWheel = true

        // The title and starting text come from the row of the tapped parameter.
        if (type == 0) {
            pickerTitle.text = binding.milesRunText.text.toString()
            selectedNumberForSteps = binding.milesRunEdit.text.toString()
        } else {
            pickerTitle.text = binding.minutesRunText.text.toString()
            selectedNumberForSteps = binding.minutesRunEdit.text.toString()
        }

        // Exact text match selects the wheel index; a field text not among the steps leaves the
        // wheel on its initial index.
        for (i in stepValues.indices) {
            if (numberArray[i] == selectedNumberForSteps) {
                mStepsPicker.value = i
            }
        }

        // Wheel indices are mapped back to the shown number text.
        mStepsPicker.setOnValueChangedListener { picker, oldVal, newVal ->
            selectedNumberForSteps = numberArray[newVal].toString()
        }

        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.attributes?.windowAnimations = R.style.BottomDialogAnimation
        dialog.window?.setGravity(Gravity.BOTTOM)
        mCancel.setOnClickListener { dialog.dismiss() }
        mConfirm.setOnClickListener {
            dialog.dismiss()
            // Confirm stores the chosen number as text on the same parameter index it was built
            // from, then shows it in that row; Cancel changes nothing.
            definition?.goals?.get(0)?.parameter?.get(type)?.value = selectedNumberForSteps
            if (type == 0) {
                binding.milesRunEdit.setText(selectedNumberForSteps)
            } else {
                binding.minutesRunEdit.setText(selectedNumberForSteps)
            }
        }

        dialog.show()
    }

    /** ---------------- Initial dates ---------------- */

    private fun getCurrentDate() {
        // Dividing by 1000 and multiplying back drops the milliseconds, e.g. 1234567 ms becomes
        // 1234000 ms.
        val cDate = Date(System.currentTimeMillis() / 1000 * 1000)
        startDate = AppUtils.formatDateDdMmmYyyy(context, cDate.time.toDouble())
        startDateIso = AppUtils.formatDateIso(context, cDate.time.toDouble())
        // A default span of 3 days; updateDates also applies any start or end goal dates.
        updateDates(3)
    }

    /**
     * Public: recomputes the end as startDate plus days, then lets the start and end goal dates,
     * when present, replace both values.
     */
    fun updateDates(days: Int) {
        val myFormat = SimpleDateFormat("dd MMM yyyy")
        val isoFormat = SimpleDateFormat("yyyy-MM-dd")
        val sdate = Calendar.getInstance()
        try {
            // startDate is the display form; if it fails to parse, the calendar keeps the current
            // moment as its base.
            sdate.time = myFormat.parse(startDate)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        // Calendar.add rolls over month and year ends, so adding days past the end of a month
        // moves into the next one.
        sdate.add(Calendar.DAY_OF_MONTH, days)
        endDate = myFormat.format(sdate.time)
        endDateIso = isoFormat.format(sdate.time)
        // With no start goal date the current startDate is shown as is.
        if (startGoal?.date == null) {
            binding.startDateValueEdit.setText(startDate)
        } else {
            // The first 10 characters are read as yyyy-MM-dd; a shorter string throws, and the end
            // above was already counted from the earlier start, not from this one.
            startDate = startGoal?.date?.substring(0, 10)
            sdate.time = isoFormat.parse(startDate) as Date
            startDate = myFormat.format(sdate.time)
            startDateIso = isoFormat.format(sdate.time)
            binding.startDateValueEdit.setText(startDate)
        }
        // A present end goal without a date keeps the computed end; with no end goal the else
        // branch also shows the computed end.
        if (endGoal != null && endGoal?.date == null) {
            binding.endDateValueEdit.setText(endDate)
        } else {
            // Only a present end goal can override, using the same 10-character ISO rule as the
            // start.
            if (endGoal != null) {
                endDate = endGoal?.date?.substring(0, 10)
                sdate.time = isoFormat.parse(endDate) as Date
                endDate = myFormat.format(sdate.time)
                endDateIso = isoFormat.format(sdate.time)
            }
            binding.endDateValueEdit.setText(endDate)
        }
    }

    /**
     * ---------------- Save ----------------
     * Builds the goal settings JSON and passes it to onclickOnItem.
     */
    private fun onSaveClick(context: Context?, v: View) {
        // The days field holds the literal "Select days" when no default was found, so that text
        // means nothing chosen yet; this check applies only while the days row is shown.
        if (binding.goalNameEdit.text.isNotEmpty() && (binding.daysRunLayout.visibility != VISIBLE || binding.daysStepsRunEdit.text.toString() != "Select days")) {
            // With no definition the tap does nothing and shows no error.
            definition?.let { defi ->
                val title = binding.goalNameEdit.text.toString()
                val goal = defi.goals
                val start_date_display = startGoal?.display
                val end_date_display = endGoal?.display
                // Only the ISO dates and the display flags of the two goals are passed; the
                // display strings stay in the view.
                val finalJson = defi.toSettingJson(
                    title,
                    goal,
                    start_date_display,
                    end_date_display,
                    startDateIso,
                    endDateIso
                )
                // A null result from toSettingJson skips the callback silently.
                if (finalJson != null) {
                    // A null teamGoalAvg is sent as 0, the same as the toggle being off.
                    onclickOnItem?.invoke(finalJson, teamGoalAvg ?: 0)
                }
            }

        } else if (binding.goalNameEdit.text.isNullOrEmpty()) {
            // The empty-name error takes priority over the days error.
            val message = context?.getString(R.string.dialogue_message_2)
            ErrorDialogue(
                context,
                context?.getString(R.string.sample_title),
                message,
                context?.getString(R.string.sample_action_name)
            ).show()
        } else if (binding.daysStepsRunEdit.text.toString() == "Select days") {
            // Reached only with a non-empty name, a visible days row and the placeholder still in
            // the field.
            ErrorDialogue(
                context,
                context?.getString(R.string.sample_title),
                "Please select number of days",
                context?.getString(R.string.sample_action_name)
            ).show()
        }
    }

    /**
     * ---------------- Helpers / view interactions ----------------
     */

    private fun onTeamAvgToggle(v: View) {
        // Flips the toggle, keeping the image, text color, inverted flag and the teamGoalAvg value
        // sent on save in step.
        if (!teamGoalAvgToggled) {
            binding.averageTargetText.setTextColor(resources.getColor(R.color.text_unselected))
            binding.achieveImage.setImageResource(R.drawable.ic_toggle_off)
            teamGoalAvgToggled = true
            teamGoalAvg = 0
        } else {
            binding.averageTargetText.setTextColor(resources.getColor(R.color.text_selected))
            binding.achieveImage.setImageResource(R.drawable.ic_toggle_on)
            teamGoalAvgToggled = false
            teamGoalAvg = 1
        }
    }

    /**
     * The info title and description are passed on as they are, null included.
     */
    private fun onInfoClick(v: View) {
        val title = definition?.info?.title
        val message = definition?.info?.description
        ScrollableMessageDialog(context, title, message).show()
    }

    /**
     * Handles user changes of the frequency radios: updates their look, resets the days row for
     * weekly and monthly, and stores the checked label.
     */
    private fun onFrequencyChecked(group: RadioGroup?, checkedId: Int) {
        val rId = binding.dailyWeeklyRunGroup.checkedRadioButtonId
        // The !! throws if no radio is checked, since checkedRadioButtonId is then -1 and
        // findViewById finds nothing.
        val radioButton = binding.dailyWeeklyRunGroup.findViewById<RadioButton>(rId)!!

        if (checkedId == R.id.rbDailyRun) {
            binding.dailyRunRadio.isChecked = true
            binding.dailyRunRadio.buttonTintList = context.getColorStateList(R.color.radio_selected)
            binding.dailyRunRadio.setTextColor(resources.getColor(R.color.text_selected))

            binding.weeklyRunRadio.isChecked = false
            binding.weeklyRunRadio.buttonTintList = context.getColorStateList(R.color.radio_unselected)
            binding.weeklyRunRadio.setTextColor(
                resources.getColor(R.color.radio_unselected)
            )
            binding.daysRunLayout.visibility = GONE
            binding.monthlyRunRadio.isChecked = false
            binding.monthlyRunRadio.buttonTintList = context.getColorStateList(R.color.radio_unselected)
            binding.monthlyRunRadio.setTextColor(resources.getColor(R.color.radio_unselected))
        } else if (checkedId == R.id.rbWeeklyRun) {
            binding.dailyRunRadio.isChecked = false
            binding.dailyRunRadio.buttonTintList = context.getColorStateList(R.color.radio_unselected)
            binding.dailyRunRadio.setTextColor(resources.getColor(R.color.radio_unselected))

            binding.weeklyRunRadio.isChecked = true
            binding.weeklyRunRadio.buttonTintList = context.getColorStateList(R.color.radio_selected)
            binding.weeklyRunRadio.setTextColor(resources.getColor(R.color.text_selected))
            binding.daysRunLayout.visibility = VISIBLE
            // Unlike the setter, there is no fallback to the saved reward days, so switching
            // frequency always resets the field to the list default or the placeholder.
            if (definition?.rewardFrequency?.get(1)?.defaultNumberofDays != null) {
                binding.daysStepsRunEdit.setTextOrInvisible(
                    definition?.rewardFrequency?.get(1)?.defaultNumberofDays.toString()
                )
            } else {
                binding.daysStepsRunEdit.setText("Select days")
            }
            from = 1
            binding.monthlyRunRadio.isChecked = false
            binding.monthlyRunRadio.buttonTintList = context.getColorStateList(R.color.radio_unselected)
            binding.monthlyRunRadio.setTextColor(resources.getColor(R.color.radio_unselected))
        } else if (checkedId == R.id.rbMonthlyRun) {
            binding.dailyRunRadio.isChecked = false
            binding.dailyRunRadio.buttonTintList = context.getColorStateList(R.color.radio_unselected)
            binding.dailyRunRadio.setTextColor(resources.getColor(R.color.radio_unselected))

            binding.weeklyRunRadio.isChecked = false
            binding.weeklyRunRadio.buttonTintList = context.getColorStateList(R.color.radio_unselected)
            binding.weeklyRunRadio.setTextColor(resources.getColor(R.color.radio_unselected))
            binding.daysRunLayout.visibility = VISIBLE
            if (definition?.rewardFrequency?.get(2)?.defaultNumberofDays != null) {
                binding.daysStepsRunEdit.setTextOrInvisible(
                    definition?.rewardFrequency?.get(2)?.defaultNumberofDays.toString()
                )
            } else {
                binding.daysStepsRunEdit.setText("Select days")
            }
            from = 2
            binding.monthlyRunRadio.isChecked = true
            binding.monthlyRunRadio.buttonTintList = context.getColorStateList(R.color.radio_selected)
            binding.monthlyRunRadio.setTextColor(resources.getColor(R.color.text_selected))
        }

        // The stored frequency is the radio's shown label, which the setter took from the
        // rewardFrequency list, and it is copied into definition.reward for save.
        rewardFrequency = radioButton.text.toString()
        definition?.reward?.rewardFrequency = rewardFrequency.toString()
    }
}
