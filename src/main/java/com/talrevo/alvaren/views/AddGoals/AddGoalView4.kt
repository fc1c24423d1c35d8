/*
 * Builds and edits one goal in a form: a title field, a reward-frequency radio group with a
 * day-count picker, start and end date pickers, two draggable markers that split a horizontal bar
 * into three segments, and an after-meal seek bar drawn by HypoChart. Assigning definition drives
 * everything: it fills the fields, registers the listeners, resets the dates and builds a new
 * chart, which lays out the markers once the bar has been measured. Marker drags turn pixel
 * positions back into whole numbers and write them into definition.goals as strings. The submit
 * button writes the after-meal values, checks the title and day count, and then passes
 * definition.toSettingJson to onclickOnItem or shows an ErrorDialogue. canEdit, startGoal and
 * endGoal are read inside the definition setter, so they must be set before definition.
 */
package com.talrevo.alvaren.views.AddGoals

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.DatePicker
import android.widget.FrameLayout
import android.widget.NumberPicker
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import app.binding.GoalSugarBinding

import com.talrevo.alvaren.AppResources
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
import java.util.Locale

import kotlin.math.roundToInt

/**
 * The context parameter is nullable only in its type: it is asserted with !! before it reaches
 * FrameLayout, so a null context throws during construction.
 */
class AddGoalView4 @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context!!, attrs, defStyle) {
    /**
     * A fresh LockableScrollView made in init and handed to HypoChart; updateSeekBars turns its
     * scrolling off during a drag, and updateRunnable turns it back on.
     */
    private var scrollView: LockableScrollView? = null
    /**
     * Replaced on every updateSeekBars call after the pending unlock is removed, so only the
     * latest drag's 500 ms unlock is left queued.
     */
    private var handler: Handler? = null
    /**
     * Pixel sum of the three segment widths, set by the layout runnable in setupChart. It stays 0
     * until then, so every drag position fails the x < graphWidth test and markers cannot move
     * before layout.
     */
    private var graphWidth = 0
    private var chartView: HypoChart? = null
    /**
     * hyperValue and hypoValue are recomputed from the segment widths in updateValues; only that
     * method reads or writes them.
     */
    private var hyperValue = 0
    private var hypoValue = 0
    /**
     * Assigned in setupChart to turn scrolling back on; updateSeekBars dereferences it with !!, so
     * markers must not be dragged before setupChart has run.
     */
    private var updateRunnable: Runnable? = null
    /**
     * 1 while the after-meal checkbox is checked, 0 otherwise; copied into
     * goals[1].parameter[0].selected on submit.
     */
    private var checkedFlag = 0
    /**
     * Holds the text of the chosen frequency; the radio listener copies it into
     * reward.rewardFrequency.
     */
    var radioText: String? = "Daily"
    /**
     * Passed to onclickOnItem together with the JSON, with 0 used when it is null.
     */
    var teamGoalAvg: Int? = 0
    var team: Int? = 0
    var userCameForEdit: Boolean? = false
    /**
     * Compared with isTrueString in most places, but the Weekly branch of the definition setter
     * compares it with "0".
     */
    var canEdit: String? = "1"
    /**
     * When true, read-only mode also greys out and blocks the submit button.
     */
    var fromGoalSetting: Boolean? = false
    /**
     * Receives the JSON built from definition and teamGoalAvg when the form passes its checks.
     */
    var onclickOnItem: ((JsonObject, Int) -> Unit)? = null
    /**
     * Minimum pixel gap kept between the two markers, 10 * pixelsPerPoint; with 5 px per unit it
     * is 50 px.
     */
    var valueFor10Points = 0f
    /**
     * Pixels per unit on the two-marker bar: the measured chart width divided by 140. It stays 0
     * until the layout runnable runs.
     */
    private var pixelsPerPoint = 0f

    /**
     * startDate and endDate hold "dd MMM yyyy" display text; the Iso fields hold "yyyy-MM-dd" and
     * are the values sent on submit and parsed by the pickers.
     */
    private var startDate: String? = null
    private var endDate: String? = null
    private var startDateIso: String? = null
    private var endDateIso: String? = null
    /**
     * Reused by the start picker, which overwrites its time with the parsed startDateIso, so it
     * does not stay at the current date.
     */
    val today: Calendar = Calendar.getInstance()
    /**
     * Set to 1 by Weekly and 2 by Monthly, and picks the day range in showDaysPicker. Choosing
     * Daily leaves the last value in place. The updateDates parameter of the same name shadows it
     * inside that method.
     */
    var from = 0
    /**
     * lateinit, but showDaysPicker assigns it before any read.
     */
    lateinit var selectedNumberOfDays: String
    lateinit var selectedNumberForSteps: String
    val end: Calendar = Calendar.getInstance()

    /**
     * Inflated with attachToParent true, so the layout becomes this FrameLayout's child. It is
     * declared before init, so the submit handler there can already use it.
     */
    private val binding: GoalSugarBinding =
        GoalSugarBinding.inflate(LayoutInflater.from(context), this, true)


    /**
     * Rebuilds the whole form on every assignment: fields, radio styling, visibility, listeners,
     * dates and a new HypoChart. Listeners set through setOnClickListener and
     * setOnCheckedChangeListener replace the earlier ones, so repeated assignment does not stack
     * handlers.
     */
    var definition: Definition? = null
        set(value) {
            field = value
            // In read-only mode, disableInputs blocks editing; the rest of the setter still fills
            // the fields.
            if (!isTrueString(canEdit)) {
                disableInputs()
            }
            if (!definition?.title.isNullOrEmpty()) {
                binding.edGoalnameSugar.setTextOrInvisible(definition?.title)
            } else {
                binding.edGoalnameSugar.setText("Control Blood Sugar")
            }

            // The branch follows the saved reward.rewardFrequency text. Strings other than
            // "Daily", "Weekly" or "Monthly" run none of the three branches and keep the radio
            // buttons as they were.
            if (definition?.reward?.rewardFrequency == "Daily") {
                if (isTrueString(canEdit)) {

                    // When editable, radioText comes from the first rewardFrequency entry; a null
                    // entry or frequency makes the template yield the text "null".
                    radioText = "${definition?.rewardFrequency?.get(0)?.frequency}"
                } else {
                    radioText = definition?.reward?.rewardFrequency
                }
                // Daily styling: checked tint and active text on the daily button, inactive
                // colours on the other two, and the day-count row hidden.
                binding.rbDaily.setChecked(true)
                binding.rbDaily.buttonTintList =
                    context.getColorStateList(AppResources.ColorRes.radioChecked)
                binding.rbDaily.text = "${definition?.rewardFrequency?.get(0)?.frequency}"
                binding.rbDaily.setTextColor(
                    resources.getColor(
                        AppResources.ColorRes.textActive
                    )
                )
                binding.rbWeekly.setChecked(false)
                binding.rbWeekly.buttonTintList =
                    context.getColorStateList(AppResources.ColorRes.textInactive)
                binding.rbWeekly.setTextColor(
                    resources.getColor(
                        AppResources.ColorRes.textInactive
                    )
                )
                binding.rbMonthly.setChecked(false)
                binding.rbMonthly.buttonTintList =
                    context.getColorStateList(AppResources.ColorRes.textInactive)
                binding.rbMonthly.setTextColor(
                    resources.getColor(
                        AppResources.ColorRes.textInactive
                    )
                )
                binding.consDays.visibility = View.GONE
            } else if (definition?.reward?.rewardFrequency == "Weekly") {
                // Here radioText comes from the saved reward only when canEdit is exactly "0"; any
                // other value, including null, takes the text of the second list entry.
                if (canEdit == "0") {
                    radioText = definition?.reward?.rewardFrequency
                } else {
                    radioText = "${definition?.rewardFrequency?.get(1)?.frequency}"
                }
                binding.rbDaily.setChecked(false)
                binding.rbDaily.buttonTintList =
                    context.getColorStateList(AppResources.ColorRes.textInactive)
                binding.rbDaily.setTextColor(
                    resources.getColor(
                        AppResources.ColorRes.textInactive
                    )
                )
                binding.rbWeekly.setChecked(true)
                binding.rbWeekly.buttonTintList =
                    context.getColorStateList(AppResources.ColorRes.radioChecked)
                binding.rbWeekly.setTextColor(
                    resources.getColor(
                        AppResources.ColorRes.textActive
                    )
                )
                binding.consDays.visibility = View.VISIBLE
                // The second entry's defaultNumberofDays takes priority; otherwise the saved
                // numberofDays or the "Select days" prompt is shown. Submit treats that prompt
                // text as "nothing chosen".
                if (definition?.rewardFrequency?.get(1)?.defaultNumberofDays != null) {
                    binding.edDaysSteps.setTextOrInvisible("${definition?.rewardFrequency?.get(1)?.defaultNumberofDays}")
                } else {
                    if (definition?.reward?.numberofDays != null) {
                        binding.edDaysSteps.setText(definition?.reward?.numberofDays)
                    } else {
                        binding.edDaysSteps.setText("Select days")
                    }
                }
                // Makes showDaysPicker offer 1 to 7.
                from = 1
                binding.rbMonthly.setChecked(false)
                binding.rbMonthly.buttonTintList =
                    context.getColorStateList(AppResources.ColorRes.textInactive)
                binding.rbMonthly.setTextColor(
                    resources.getColor(
                        AppResources.ColorRes.textInactive
                    )
                )
            } else if (definition?.reward?.rewardFrequency == "Monthly") {
                // Read-only mode keeps the saved frequency text; editable mode uses the third list
                // entry.
                if (!isTrueString(canEdit)) {
                    radioText = definition?.reward?.rewardFrequency
                } else {
                    radioText = "${definition?.rewardFrequency?.get(2)?.frequency}"
                }

                binding.rbDaily.setChecked(false)
                binding.rbDaily.buttonTintList =
                    context.getColorStateList(AppResources.ColorRes.textInactive)
                binding.rbDaily.setTextColor(
                    resources.getColor(
                        AppResources.ColorRes.textInactive
                    )
                )
                binding.rbWeekly.setChecked(false)
                binding.rbWeekly.buttonTintList =
                    context.getColorStateList(AppResources.ColorRes.textInactive)
                binding.rbWeekly.setTextColor(
                    resources.getColor(
                        AppResources.ColorRes.textInactive
                    )
                )
                binding.consDays.visibility = View.VISIBLE
                // Same default order as Weekly, taken from the third list entry.
                if (definition?.rewardFrequency?.get(2)?.defaultNumberofDays != null) {
                    binding.edDaysSteps.setTextOrInvisible("${definition?.rewardFrequency?.get(2)?.defaultNumberofDays}")
                } else {
                    if (definition?.reward?.numberofDays != null) {
                        binding.edDaysSteps.setText(definition?.reward?.numberofDays)
                    } else {
                        binding.edDaysSteps.setText("Select days")
                    }
                }
                // Makes showDaysPicker use the third entry's min..max range.
                from = 2
                binding.rbMonthly.setChecked(true)
                binding.rbMonthly.buttonTintList =
                    context.getColorStateList(AppResources.ColorRes.radioChecked)
                binding.rbMonthly.setTextColor(
                    resources.getColor(
                        AppResources.ColorRes.textActive
                    )
                )

            }
            // This runs after every branch: a saved numberofDays overwrites any default or
            // "Select days" text set above.
            definition?.reward?.numberofDays?.let { binding.edDaysSteps.setText(it) }
            // Sets visibility a second time, from the list size alone. An empty or null list hides
            // the whole frequency section, even if a branch above showed the day row. A size above
            // 3 matches no inner branch and leaves the buttons' visibility unchanged.
            if (definition?.rewardFrequency != null && definition?.rewardFrequency?.size!! > 0) {
                binding.tvFrequency.visibility = View.VISIBLE
                binding.rgDailyweekly.visibility = View.VISIBLE
                // Any saved frequency other than "Daily" shows the day row, including unknown
                // strings and null.
                if (definition?.reward?.rewardFrequency != "Daily") {
                    binding.consDays.visibility = View.VISIBLE
                }
                // Example: a list of size 1 shows only the daily button, relabelled with that
                // entry's text. The weekly and monthly buttons are hidden even when the saved
                // reward chose one of them.
                if (definition?.rewardFrequency?.size == 1) {
                    binding.rbDaily.visibility = View.VISIBLE
                    binding.rbDaily.text = "${definition?.rewardFrequency?.get(0)?.frequency}"
                    binding.rbMonthly.visibility = View.GONE
                    binding.rbWeekly.visibility = View.GONE
                } else if (definition?.rewardFrequency?.size == 2) {// 2 rows visible, 0..1
                    binding.rbDaily.text = "${definition?.rewardFrequency?.get(0)?.frequency}"
                    binding.rbMonthly.visibility = View.GONE
                    binding.rbWeekly.text = "${definition?.rewardFrequency?.get(1)?.frequency}"
                    binding.rbWeekly.visibility = View.VISIBLE
                }
                else if (definition?.rewardFrequency?.size == 3) {// 3 rows visible, 0..2
                    binding.rbDaily.text = "${definition?.rewardFrequency?.get(0)?.frequency}"
                    binding.rbWeekly.visibility = View.VISIBLE
                    binding.rbWeekly.text = "${definition?.rewardFrequency?.get(1)?.frequency}"
                    binding.rbMonthly.visibility = View.VISIBLE
                    binding.rbMonthly.text =
                        "${definition?.rewardFrequency?.get(2)?.frequency}"
                }
            } else {
                //whole section gone
                binding.tvFrequency.visibility = View.GONE
                binding.rgDailyweekly.visibility = View.GONE
                binding.consDays.visibility = View.GONE
            }
            // The date block shows when either goal exists. The start fields appear only when
            // startGoal.display is 1, so a null startGoal or any other display value hides them.
            if (startGoal != null || endGoal != null) {
                binding.consDates.visibility = View.VISIBLE
                //hide start point if display is false
                if (startGoal?.display == 1) {
                    binding.tvStartgoaldate.setTextOrInvisible(startGoal?.label1)
                    binding.edStartdatevalue.setTextOrInvisible(startGoal?.label2)
                } else {
                    binding.tvStartgoaldate.visibility = View.GONE
                    binding.edStartdatevalue.visibility = View.GONE
                }
                // hide endgoal point if display is false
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
            } else {
                binding.consDates.visibility = View.GONE
            }



            // Both date fields open their picker dialogs; disableInputs turns off their clicks in
            // read-only mode.
            binding.edStartdatevalue.setOnClickListener {
                showStartDatePicker()
            }
            binding.edEnddatevalue.setOnClickListener {
                showEndDatePicker()
            }

            // findViewById with !! throws if no button is checked, for example after the group is
            // cleared and the id is -1. Each case redoes the same tint and visibility styling as
            // the setter branches.
            binding.rgDailyweekly.setOnCheckedChangeListener { group, checkedId ->
                val selectedRadioButton = binding.rgDailyweekly.findViewById<RadioButton>(
                    binding.rgDailyweekly.checkedRadioButtonId
                )!!
                // Daily relabels its button from the first list entry, or "Daily" when the list is
                // null, and hides the day row; from keeps its previous value.
                if (checkedId == AppResources.ViewIds.rbDaily) {
                    if (definition?.rewardFrequency != null) {
                        binding.rbDaily.text = definition?.rewardFrequency?.get(0)?.frequency
                    } else {
                        binding.rbDaily.setText("Daily")
                    }
                    binding.rbDaily.setChecked(true)
                    binding.rbDaily.buttonTintList =
                        context.getColorStateList(AppResources.ColorRes.radioChecked)
                    binding.rbDaily.setTextColor(
                        resources.getColor(
                            AppResources.ColorRes.textActive
                        )
                    )
                    binding.rbWeekly.setChecked(false)
                    binding.rbWeekly.buttonTintList =
                        context.getColorStateList(AppResources.ColorRes.textInactive)
                    binding.rbWeekly.setTextColor(
                        resources.getColor(
                            AppResources.ColorRes.textInactive
                        )
                    )
                    binding.consDays.visibility = View.GONE
                    binding.rbMonthly.setChecked(false)
                    binding.rbMonthly.buttonTintList =
                        context.getColorStateList(AppResources.ColorRes.textInactive)
                    binding.rbMonthly.setTextColor(
                        resources.getColor(
                            AppResources.ColorRes.textInactive
                        )
                    )
                } else if (checkedId == AppResources.ViewIds.rbWeekly) {
                    binding.rbDaily.setChecked(false)
                    binding.rbDaily.buttonTintList =
                        context.getColorStateList(AppResources.ColorRes.textInactive)
                    binding.rbDaily.setTextColor(
                        resources.getColor(
                            AppResources.ColorRes.textInactive
                        )
                    )
                    binding.rbWeekly.setChecked(true)
                    binding.rbWeekly.buttonTintList =
                        context.getColorStateList(AppResources.ColorRes.radioChecked)
                    binding.rbWeekly.setTextColor(
                        resources.getColor(
                            AppResources.ColorRes.textActive
                        )
                    )
                    binding.consDays.visibility = View.VISIBLE
                    // A fresh Weekly pick reloads the default day count, replacing any count
                    // chosen earlier in the picker.
                    if (definition?.rewardFrequency?.get(1)?.defaultNumberofDays != null) {
                        binding.edDaysSteps.setTextOrInvisible("${definition?.rewardFrequency?.get(1)?.defaultNumberofDays}")
                    } else {
                        if (definition?.reward?.numberofDays != null) {
                            binding.edDaysSteps.setText(definition?.reward?.numberofDays)
                        } else {
                            binding.edDaysSteps.setText("Select days")
                        }
                    }
                    from = 1
                    binding.rbMonthly.setChecked(false)
                    binding.rbMonthly.buttonTintList =
                        context.getColorStateList(AppResources.ColorRes.textInactive)
                    binding.rbMonthly.setTextColor(
                        resources.getColor(
                            AppResources.ColorRes.textInactive
                        )
                    )
                } else if (checkedId == AppResources.ViewIds.rbMonthly) {
                    binding.rbDaily.setChecked(false)
                    binding.rbDaily.buttonTintList =
                        context.getColorStateList(AppResources.ColorRes.textInactive)
                    binding.rbDaily.setTextColor(
                        resources.getColor(
                            AppResources.ColorRes.textInactive
                        )
                    )
                    binding.rbWeekly.setChecked(false)
                    binding.rbWeekly.buttonTintList =
                        context.getColorStateList(AppResources.ColorRes.textInactive)
                    binding.rbWeekly.setTextColor(
                        resources.getColor(
                            AppResources.ColorRes.textInactive
                        )
                    )
                    binding.consDays.visibility = View.VISIBLE
                    if (definition?.rewardFrequency?.get(2)?.defaultNumberofDays != null) {
                        binding.edDaysSteps.setTextOrInvisible("${definition?.rewardFrequency?.get(2)?.defaultNumberofDays}")
                    } else {
                        if (definition?.reward?.numberofDays != null) {
                            binding.edDaysSteps.setText(definition?.reward?.numberofDays)
                        } else {
                            binding.edDaysSteps.setText("Select days")
                        }
                    }
                    from = 2
                    binding.rbMonthly.setChecked(true)
                    binding.rbMonthly.buttonTintList =
                        context.getColorStateList(AppResources.ColorRes.radioChecked)
                    binding.rbMonthly.setTextColor(
                        resources.getColor(
                            AppResources.ColorRes.textActive
                        )
                    )
                }
                // Read after the styling, from the checked button's text, so the stored frequency
                // is the list's frequency text rather than a fixed word.
                radioText = selectedRadioButton.text.toString()
                definition?.reward?.rewardFrequency = radioText
            }
            binding.edDaysSteps.setOnClickListener {
                showDaysPicker()
            }

            // Order matters: getCurrentDate resets start to now and end to three days later, then
            // applies startGoal and endGoal dates; setupChart then builds a new chart and
            // schedules the bar layout.
            getCurrentDate()
            setupChart()
        }

    var startGoal: StartGoal? = null
    var endGoal: StartGoal? = null

    /**
     * Runs once at construction. Only the submit handler is wired here; every other listener waits
     * for definition.
     */
    init {
        scrollView = LockableScrollView(context)
        binding.btnControlBloodSugar.setOnClickListener {
            // These writes happen before validation, so they land in definition even when the
            // error dialog is shown. getAfterMeal dereferences chartView, which exists only after
            // definition is assigned. goals needs at least two entries, since get(1) on a shorter
            // list throws.
            definition?.goals?.get(1)?.parameter?.get(0)?.value = getAfterMeal().toString()
            definition?.goals?.get(1)?.parameter?.get(0)?.selected = getCheckedFlag()
            // goalName and goalNameLength come from the raw text, so a title of only spaces counts
            // as present.
            val goalName = binding.edGoalnameSugar.text
            val goalNameLength = goalName.length
            val daysStepsText = binding.edDaysSteps.text.toString()

            // Submit needs a goal name and a chosen day count, unless the days field is hidden.
            // When both are missing, the days message replaces the name message.
            if (goalNameLength > 0 && (binding.consDays.visibility == View.GONE || daysStepsText != "Select days")) {
                // Null when definition is null, in which case nothing is sent and no error is
                // shown.
                val goalSetting = definition?.let { def ->
                    val goalTitle: String = binding.edGoalnameSugar.text.toString()
                    val goalList = definition?.goals
                    val startDisplay = startGoal?.display
                    val endDisplay = endGoal?.display
                    val startDateIsoVal = startDateIso
                    val endDateIsoVal = endDateIso
                    // goals already holds the marker values written by updateValues and the
                    // after-meal values written above; the ISO dates come from the pickers, the
                    // goals or the defaults.
                    def.toSettingJson(
                        goalTitle,
                        goalList,
                        startDisplay,
                        endDisplay,
                        startDateIsoVal,
                        endDateIsoVal
                    )
                }
                if (goalSetting != null) {
                    onclickOnItem?.invoke(goalSetting, teamGoalAvg ?: 0)
                }
            } else {
                // When neither condition below applies, for example when a title and day count
                // exist but the outer test still failed, the dialog shows an empty message.
                var errorMessage = ""

                if (binding.edGoalnameSugar.text.toString().isEmpty()) {
                    errorMessage = context?.getString(AppResources.StringIds.emptyGoalName).toString()
                }
                if (binding.consDays.visibility != View.GONE && daysStepsText == "Select days") {
                    errorMessage = "Please select number of days"
                }
                // Title and button text come from string resources; context is non-null here, so
                // the safe calls always resolve.
                ErrorDialogue(
                    context,
                    context?.getString(AppResources.StringIds.errorTitle),
                    errorMessage,
                    context?.getString(AppResources.StringIds.ok)
                ).show()
            }
        }
    }

    /**
     * Adds a small text label to percentageLayout and centres it on position. Its width is 0 until
     * it has been measured, so the x shift is posted; for example, position 200 and width 30 give
     * x 185.
     */
    private fun addLabel(position: Int, text: String) {
        val tv = TextView(context)
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9f)
        tv.setText(text)
        tv.setTextColor(
            ContextCompat.getColor(
                context,
                AppResources.ColorRes.chartLabel
            )
        )
        val params = RelativeLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )

        binding.seekSingleCustom.percentageLayout.addView(tv, params)
        tv.post {
            try {
                tv.setX((position - tv.width / 2).toFloat())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Called on every marker move. It locks scrolling, queues the unlock for 500 ms after the last
     * move, and turns marker x positions into segment widths. Example: seek1 at 100, seek2 at 350
     * and graphWidth 700 give widths 100, 250 and 350.
     */
    private fun updateSeekBars() {
        scrollView!!.setScrollingEnabled(false)
        if (handler != null) {
            handler?.removeCallbacks(updateRunnable!!)
        }
        handler = Handler()
        handler?.postDelayed(updateRunnable!!, 500)
        val bigMarker = binding.seekDoubleCustom.seek1Image.x
        val middleMarker =
            binding.seekDoubleCustom.seek2Image.x - binding.seekDoubleCustom.seek1Image.x
        val smallMarker = graphWidth - binding.seekDoubleCustom.seek2Image.x
        setViewWidth(binding.seekDoubleCustom.firstIcon, bigMarker.toInt())
        setViewWidth(binding.seekDoubleCustom.secondIcon, middleMarker.toInt())
        setViewWidth(binding.seekDoubleCustom.thirdIcon, smallMarker.toInt())
        // updateValues is posted so it reads the icon widths after the new layout params take
        // effect.
        binding.seekDoubleCustom.thirdIcon.post {
            try {
                updateValues()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Read-only mode: blocks the title, checkbox, reset link, both seek bars and the date fields,
     * and dims the form. The draggable markers and the radio group are not blocked here.
     */
    private fun disableInputs() {
        binding.edGoalnameSugar.isClickable = false
        binding.edGoalnameSugar.isFocusable = false
        binding.checkboxAfterMeal.isClickable = false
        binding.tvResetFullcontrol.isClickable = false
        binding.beforeMealSeekbar.isEnabled = false
        binding.afterMealSeekbar.isEnabled = false
        binding.edStartdatevalue.isEnabled = false
        binding.edEnddatevalue.isEnabled = false
        binding.edStartdatevalue.isClickable = false
        binding.edEnddatevalue.isClickable = false

        if (fromGoalSetting == true) {
            binding.btnControlBloodSugar.isClickable = false
            binding.btnControlBloodSugar.alpha = 0.5f
        }
        binding.consSugar.alpha = 0.5f
    }

    private fun showStartDatePicker() {
        // Bottom-sheet dialog that cannot be dismissed by tapping outside; only Cancel or Done
        // closes it.
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(AppResources.LayoutIds.dialogDatePicker)
        val datePicker = dialog.findViewById<View>(AppResources.ViewIds.datePicker) as DatePicker
        val close = dialog.findViewById<View>(AppResources.ViewIds.tvCancel) as TextView
        val done = dialog.findViewById<View>(AppResources.ViewIds.tvDone) as TextView
        dialog.setCancelable(false)
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.attributes?.windowAnimations = AppResources.Style.dialogAnimation
        dialog.window?.setGravity(Gravity.BOTTOM)
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        // Dates before today cannot be chosen, so a start picked too late can be moved back; the
        // picker opens on the current start date. startDateIso must be a valid yyyy-MM-dd string,
        // or parse throws.
        datePicker.minDate = System.currentTimeMillis()

        // The opening date is built from the parsed startDateIso in the shared today Calendar.
        val utilDate = sdf.parse("$startDateIso")
        today.time = utilDate!!
        var day = today[Calendar.DAY_OF_MONTH]
        var month = today[Calendar.MONTH] + 1
        var year = today[Calendar.YEAR]
        if (month < 10) month = "0$month".toInt()
        if (day < 10) day = "0$day".toInt()
        val presentDate = "$year-$month-$day"
        if (startDateIso != presentDate) {
            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val utildate = sdf.parse("$startDateIso")
            today.time = utildate
            day = today[Calendar.DAY_OF_MONTH]
            month = today[Calendar.MONTH] + 1
            year = today[Calendar.YEAR]
            if (month < 10) month = "0$month".toInt()
            if (day < 10) day = "0$day".toInt()
        }
        // The change listener writes into the local day, month and year, which start as the parsed
        // start date. Pressing Done without turning the picker therefore keeps the current start.
        datePicker.init(
            today[Calendar.YEAR],
            today[Calendar.MONTH],
            today[Calendar.DAY_OF_MONTH]
        ) { datePicker, selectedYear, monthOfYear, dayOfMonth ->
            day = dayOfMonth
            month = monthOfYear + 1
            year = selectedYear
            if (month < 10) month = "0$month".toInt()
            if (day < 10) day = "0$day".toInt()
        }
        close.setOnClickListener { dialog.dismiss() }
        done.setOnClickListener {
            // The numbers are joined without zero padding, for example month 3 and day 7 give "3 7
            // " plus the year. SimpleDateFormat still parses single digits here because the fields
            // are separated by spaces.
            val dateString = "$month $day $year"

            // Source and target formats
            val sourceFormat = SimpleDateFormat("MM dd yyyy", Locale.getDefault())
            val targetFormat = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
            val isoFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

            // Parse and reformat
            var formattedDate: String? = null
            var formattedDateIso: String? = null
            try {
                val dateObj = sourceFormat.parse(dateString)
                formattedDate = targetFormat.format(dateObj!!)
                formattedDateIso = isoFormat.format(dateObj)
            } catch (e: ParseException) {
                e.printStackTrace()
            }

            startDate = formattedDate
            startDateIso = formattedDateIso
            // Picking a start date also resets endDateIso and the end field to the same day, so
            // the end picker opens on the new start date.
            endDateIso = formattedDateIso
            binding.edStartdatevalue.setText(formattedDate)
            binding.edEnddatevalue.setText(formattedDate)
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Same dialog as the start picker, but the earliest date allowed is the current start, so the
     * end cannot come before it. Both startDateIso and endDateIso must already be set, which
     * updateDates does whenever definition is assigned.
     */
    private fun showEndDatePicker() {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(AppResources.LayoutIds.dialogDatePicker)
        val datePicker = dialog.findViewById<View>(AppResources.ViewIds.datePicker) as DatePicker
        val close = dialog.findViewById<View>(AppResources.ViewIds.tvCancel) as TextView
        val done = dialog.findViewById<View>(AppResources.ViewIds.tvDone) as TextView
        dialog.setCancelable(false)
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.attributes?.windowAnimations = AppResources.Style.dialogAnimation
        dialog.window?.setGravity(Gravity.BOTTOM)
        // Get min date from startDateIso in "yyyy-MM-dd" format
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val minDate = sdf.parse(startDateIso)
        datePicker.minDate = minDate.time

        val utilDate = sdf.parse("$endDateIso")
        end.time = utilDate!!
        var day = end[Calendar.DAY_OF_MONTH]
        var month = end[Calendar.MONTH] + 1
        var year = end[Calendar.YEAR]
        if (month < 10) month = "0$month".toInt()
        if (day < 10) day = "0$day".toInt()
        val presentDate = "$year-$month-$day"
        if (endDateIso != presentDate) {
            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val utildate = sdf.parse("$endDateIso")
            end.time = utildate
            day = end[Calendar.DAY_OF_MONTH]
            month = end[Calendar.MONTH] + 1
            year = end[Calendar.YEAR]
            if (month < 10) month = "0$month".toInt()
            if (day < 10) day = "0$day".toInt()
        }
        datePicker.init(
            end[Calendar.YEAR],
            end[Calendar.MONTH],
            end[Calendar.DAY_OF_MONTH]
        ) { datePicker, selectedYear, monthOfYear, dayOfMonth ->
            day = dayOfMonth
            month = monthOfYear + 1
            year = selectedYear
            if (month < 10) month = "0$month".toInt()
            if (day < 10) day = "0$day".toInt()
        }
        close.setOnClickListener { dialog.dismiss() }
        // Done changes only the end date; the start stays as it was.
        done.setOnClickListener {
            val dateString = "$month $day $year"

            // Source and target formats
            val sourceFormat = SimpleDateFormat("MM dd yyyy", Locale.getDefault())
            val targetFormat = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
            val isoFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

            // Parse and reformat
            var formattedDate: String? = null
            var formattedDateIso: String? = null
            try {
                val dateObj = sourceFormat.parse(dateString)
                formattedDate = targetFormat.format(dateObj!!)
                formattedDateIso = isoFormat.format(dateObj)
            } catch (e: ParseException) {
                e.printStackTrace()
            }

            endDate = formattedDate
            endDateIso = formattedDateIso
            binding.edEnddatevalue.setText(formattedDate)
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Shows a number-picker dialog for the day count. Weekly (from 1) offers 1 to 7. Monthly (from
     * 2) uses the third list entry's min and max, with 0 for each missing bound. With from 0
     * neither range is set. Done stores the number in reward.numberofDays and the field; Cancel
     * discards it.
     */
    private fun showDaysPicker() {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(AppResources.LayoutIds.dialogNumberPicker)
        dialog.setCancelable(false)
        val numberPicker = dialog.findViewById<NumberPicker>(AppResources.ViewIds.numberPicker)!!
        val cancelBtn = dialog.findViewById<TextView>(AppResources.ViewIds.tvCancel)!!
        val doneBtn = dialog.findViewById<TextView>(AppResources.ViewIds.tvDone)!!
        val title = dialog.findViewById<TextView>(AppResources.ViewIds.tvTitle)!!
        title.text = "Days"
        selectedNumberOfDays = binding.edDaysSteps.text.toString()
        if (from == 1) {
            numberPicker.minValue = 1
            numberPicker.maxValue = 7
            numberPicker.wrapSelectorWheel = true
            selectedNumberOfDays = binding.edDaysSteps.text.toString()
            for (i in 1..7) {
                // The picker is preselected only when the field text equals an index in the loop
                // range. Otherwise it keeps minValue; either way selectedNumberOfDays then holds
                // the value the wheel shows.
                if (i.toString() == selectedNumberOfDays) {
                    numberPicker.value = i
                }
            }
            selectedNumberOfDays = numberPicker.value.toString()
        } else if (from == 2) {
            // Example: min 2 and max 10 with the field showing "5" opens the wheel on 5; a field
            // showing "Select days" opens it on 2.
            val max = definition?.rewardFrequency?.get(2)?.max?: 0
            val min = definition?.rewardFrequency?.get(2)?.min?:0
            numberPicker.minValue = min
            numberPicker.maxValue = max
            numberPicker.wrapSelectorWheel = true
            selectedNumberOfDays = binding.edDaysSteps.text.toString()
            for (i in min..max) {
                if (i.toString() == selectedNumberOfDays) {
                    numberPicker.value = i
                }
            }
            selectedNumberOfDays = numberPicker.value.toString()
        }
        // Keeps selectedNumberOfDays in step with the wheel so Done saves the last value shown.
        numberPicker.setOnValueChangedListener { _, _, newVal ->
            selectedNumberOfDays = newVal.toString()
        }
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.attributes?.windowAnimations = AppResources.Style.dialogAnimation
        dialog.window?.setGravity(Gravity.BOTTOM)
        cancelBtn.setOnClickListener {
            dialog.dismiss()
        }
        // The text written here is what submit checks against "Select days".
        doneBtn.setOnClickListener {
            dialog.dismiss()
            definition?.reward?.numberofDays = selectedNumberOfDays
            binding.edDaysSteps.setText(selectedNumberOfDays)
        }
        dialog.show()
    }

    private fun getCheckedFlag(): Int {
        return checkedFlag
    }

    /**
     * Runs from the layout runnable once pixelsPerPoint is known. It places both markers from the
     * saved values, sets the after-meal checkbox state, and attaches the drag handlers and chart
     * markers.
     */
    private fun setupSeekBars() {
        val updateValuesRunnable = Runnable {
            try {
                updateValues()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        binding.seekDoubleCustom.firstIcon.post {
            val x = binding.seekDoubleCustom.firstIcon.x
            // Marker centre at firstIcon.x plus pixelsPerPoint times (value − 60). Example: x 20,
            // 5 px per unit, value "80" and a 40 px marker give 20 + 100 − 20 = 100. A value that
            // is missing or not an integer throws, and the post gives no catch for that.
            val value = x + pixelsPerPoint * (definition?.goals?.get(0)?.parameter?.get(0)?.value?.toInt()!! - 60) - binding.seekDoubleCustom.seek1Image.width / 2
            binding.seekDoubleCustom.seek1Image.x = value
            try {
                updateValues()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        binding.seekDoubleCustom.secondIcon.post {
            val x1 = binding.seekDoubleCustom.secondIcon.x
            // Placed from secondIcon's x plus the gap between the two saved values, scaled the
            // same way and centred by half the marker width.
            val value1 = x1 + pixelsPerPoint * (definition?.goals?.get(0)?.parameter?.get(1)?.value!!.toInt() - (definition?.goals?.get(0)?.parameter?.get(0)?.value)!!.toInt()) - binding.seekDoubleCustom.seek2Image.width / 2
            binding.seekDoubleCustom.seek2Image.x = value1
            try {
                updateValues()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Extra posted updates re-centre the value texts once their widths have been measured.
            binding.seekDoubleCustom.seek1Text.post(updateValuesRunnable)
            binding.seekDoubleCustom.seek2Text.post(updateValuesRunnable)
        }
        // The initial checkbox state comes from selected == 1. The styling matches the listener
        // below, and checkedFlag is set so submit sees the state even if the box is never touched.
        if (definition?.goals?.get(1)?.parameter?.get(0)?.selected == 1) {
            binding.checkboxAfterMeal.isChecked = true
            binding.afterMealSeekbar.isEnabled = true
            binding.afterMealSeekbar.alpha = 1f
            binding.checkboxAfterMeal.alpha = 1f
            binding.tvAfterMeal.setTextColor(
                ContextCompat.getColor(
                    context,
                    AppResources.ColorRes.textActive
                )
            )
            binding.seekSingleCustom.seekBar.isEnabled = true
            chartView?.showLines()
            checkedFlag = 1
        } else {
            binding.afterMealSeekbar.isEnabled = false
            binding.afterMealSeekbar.alpha = 0.2f
            binding.checkboxAfterMeal.alpha = 0.2f
            binding.tvAfterMeal.setTextColor(
                ContextCompat.getColor(
                    context,
                    AppResources.ColorRes.textDisabled
                )
            )
            binding.seekSingleCustom.seekBar.isEnabled = false
            chartView?.hideLines()
            checkedFlag = 0
        }
        // Setting the listener after isChecked is assigned keeps that initial assignment from
        // reaching this handler.
        binding.checkboxAfterMeal.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.afterMealSeekbar.isEnabled = true
                binding.afterMealSeekbar.alpha = 1f
                binding.checkboxAfterMeal.alpha = 1f
                binding.tvAfterMeal.setTextColor(
                    ContextCompat.getColor(
                        context,
                        AppResources.ColorRes.textActive
                    ))
                binding.seekSingleCustom.seekBar.isEnabled = true
                chartView?.showLines()
                checkedFlag = 1
            } else {
                binding.afterMealSeekbar.isEnabled = false
                binding.afterMealSeekbar.alpha = 0.2f
                binding.checkboxAfterMeal.alpha = 0.2f
                binding.tvAfterMeal.setTextColor(
                    ContextCompat.getColor(
                        context,
                        AppResources.ColorRes.textDisabled
                    )
                )
                binding.seekSingleCustom.seekBar.isEnabled = false
                chartView?.hideLines()
                checkedFlag = 0
            }
        }



        // The first marker moves by the finger's offset from ACTION_DOWN. Returning true keeps the
        // move events coming to this handler.
        binding.seekDoubleCustom.seek1Image.setOnTouchListener(object : OnTouchListener {
            var startPoint = PointF()
            var lastPoint = PointF()

            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        startPoint.x = event.x
                        startPoint.y = event.y
                        lastPoint = PointF(v.x, v.y)
                    }

                    MotionEvent.ACTION_MOVE -> {
                        val mv = PointF(event.x - startPoint.x, event.y - startPoint.y)
                        // Example: gap 50, graphWidth 700, seek2 at 400; dragging to 380 pushes
                        // seek2 to 430. Dragging to 680 would need 730, so seek2 is pinned at 700
                        // and this marker at 650. Negative x clamps to 0, and x at or beyond
                        // graphWidth is ignored.
                        var x = (lastPoint.x + mv.x).toInt()
                        if (x > 0 && x < graphWidth) {
                            if (binding.seekDoubleCustom.seek2Image.x - x < valueFor10Points) {
                                if (x + valueFor10Points > graphWidth) {
                                    binding.seekDoubleCustom.seek2Image.x = graphWidth.toFloat()
                                    x = (graphWidth - valueFor10Points).toInt()
                                } else {
                                    binding.seekDoubleCustom.seek2Image.x = x + valueFor10Points
                                }
                            }
                            moveView(v, x)
                        } else if (x < 0) {
                            moveView(v, 0)
                        }
                    }
                }
                return true
            }

            // Records the new position as the drag origin and resizes the segments via
            // updateSeekBars.
            private fun moveView(v: View, x: Int) {
                v.x = x.toFloat()
                lastPoint = PointF(v.x, v.y)

                try {
                    updateSeekBars()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })

        // Mirror of the first handler: this marker pushes the first one left to keep the gap.
        binding.seekDoubleCustom.seek2Image.setOnTouchListener(object : OnTouchListener {
            var startPoint = PointF()
            var lastPoint = PointF()
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        startPoint.x = event.x
                        startPoint.y = event.y
                        lastPoint = PointF(v.x, v.y)
                    }

                    MotionEvent.ACTION_MOVE -> {
                        val mv = PointF(event.x - startPoint.x, event.y - startPoint.y)
                        // Example: gap 50 and seek1 at 300; dragging to 320 moves seek1 to 270.
                        // Dragging to 30 would need −20, so seek1 is pinned at 0 and this marker
                        // at 50. x above graphWidth clamps to graphWidth, and x ≤ 0 is ignored.
                        var x = (lastPoint.x + mv.x).toInt()
                        if (x > 0 && x < graphWidth) {
                            if (x - binding.seekDoubleCustom.seek1Image.x < valueFor10Points) {
                                if (x - valueFor10Points < 0) {
                                    binding.seekDoubleCustom.seek1Image.x = 0f
                                    x = valueFor10Points.toInt()
                                } else {
                                    binding.seekDoubleCustom.seek1Image.x = x - valueFor10Points
                                }
                            }
                            moveView(v, x)
                        } else if (x > graphWidth) {
                            moveView(v, graphWidth)
                        }
                    }
                }
                return true
            }

            private fun moveView(v: View, x: Int) {
                v.x = x.toFloat()
                lastPoint = PointF(v.x, v.y)
                try {
                    updateSeekBars()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
        // Chart markers: the min label at firstIcon's x, three fixed pixel positions with fixed
        // text, and the max label at the bar's width minus its left padding.
        chartView!!.redraw()
        chartView!!.addMarker(
            binding.seekDoubleCustom.firstIcon.x.toInt(),
            context.getString(AppResources.StringIds.chartMinLabel),
            false
        )

        chartView!!.addMarker(55, "135", true)
        chartView!!.addMarker(110, "190", true)
        chartView!!.addMarker(165, "245", true)
        chartView!!.addMarker(
            (binding.seekDoubleCustom.mainLayout.width
                    - binding.seekDoubleCustom.mainLayout.paddingLeft),
            context.getString(AppResources.StringIds.chartMaxLabel),
            false
        )
    }

    /**
     * The after-meal value is whatever HypoChart currently reports as selected.
     */
    private fun getAfterMeal(): Int {
        return chartView!!.selectedValue
    }

    /**
     * Defaults the start to now, truncated to whole seconds, and the end to three days later;
     * updateDates then lets startGoal and endGoal override both.
     */
    private fun getCurrentDate() {
        // Current time truncated to whole seconds
        val time = System.currentTimeMillis().div(1000L).times(1000L).toDouble()
        startDate = formatDateDdMmmYyyy(context, time)
        startDateIso = formatDateIso(context, time)
        updateDates(3)
    }
    /**
     * Reassigning layoutParams makes the view lay itself out again with the new width; the view
     * must already have layout params or the write throws.
     */
    private fun setViewWidth(view: View, width: Int) {
        val layoutParams = view.layoutParams
        layoutParams.width = width
        view.layoutParams = layoutParams
    }

    /**
     * Reverses the placement maths: value = round(width / pixelsPerPoint) + 60. Example: 5 px per
     * unit, first width 100 and second width 250 give 80 and round(350 / 5) + 60 = 130. Both are
     * stored as strings in goals[0] and shown as "80-130 mg/dL".
     */
    private fun updateValues() {
        hyperValue =
            (binding.seekDoubleCustom.firstIcon.width / pixelsPerPoint).roundToInt() + 60
        binding.seekDoubleCustom.seek1Text.text = hyperValue.toString()
        definition?.goals?.get(0)?.parameter?.get(0)?.value = hyperValue.toString()
        hypoValue = Math.round((binding.seekDoubleCustom.firstIcon.width + binding.seekDoubleCustom.secondIcon.width) / pixelsPerPoint) + 60
        binding.seekDoubleCustom.seek2Text.text = hypoValue.toString()
        definition?.goals?.get(0)?.parameter?.get(1)?.value = hypoValue.toString()

        // Centres each value text over its marker: marker x plus half the marker width minus half
        // the text width.
        binding.seekDoubleCustom.seek1Text.x = binding.seekDoubleCustom.seek1Image.x + binding.seekDoubleCustom.seek1Image.width / 2 - binding.seekDoubleCustom.seek1Text.width / 2

        binding.seekDoubleCustom.seek2Text.x = binding.seekDoubleCustom.seek2Image.x + binding.seekDoubleCustom.seek2Image.width / 2 - binding.seekDoubleCustom.seek2Text.width / 2

        binding.tvUnits.text =
            hyperValue.toString() + "-" + hypoValue.toString() + " mg/dL"

    }

    /**
     * Builds a new HypoChart on each definition assignment, wires the reset link, and posts the
     * bar layout so it runs after the bar has a measured width.
     */
    private fun setupChart() {
        chartView = HypoChart(
            binding.afterMealSeekbar,
            scrollView,
            context, null
        )
        chartView!!.setColors(
            ContextCompat.getColor(
                context,
                AppResources.ColorRes.chartPrimary
            ),
            ContextCompat.getColor(
                context,
                AppResources.ColorRes.chartSecondary
            )
        )
        binding.tvResetFullcontrol.setOnClickListener { v: View? ->
            try {
                // Reset puts the markers 20 and 70 units right of firstIcon, which updateValues
                // reads back as 80 and 130, and sets the chart progress to 100.
                binding.seekDoubleCustom.seek1Image.x = binding.seekDoubleCustom.firstIcon.x + pixelsPerPoint * 20 - binding.seekDoubleCustom.seek1Image.width / 2
                binding.seekDoubleCustom.seek2Image.x = binding.seekDoubleCustom.firstIcon.x + pixelsPerPoint * 70 - binding.seekDoubleCustom.seek2Image.width / 2
                updateSeekBars()
                chartView!!.progress = 100
                chartView!!.redraw()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        updateRunnable = Runnable {
            scrollView?.setScrollingEnabled(true)
        }

        // Example: bar width 740 and padding 20 give chartWidth 700, 5 px per unit and a 50 px
        // gap. Saved values "80" and "130" give widths 100, 250 and 350, and graphWidth 700.
        val positionSeekBarRunnable = Runnable {
            val chartWidth = (binding.seekDoubleCustom.mainLayout.width - binding.seekDoubleCustom.mainLayout.paddingLeft * 2).toFloat()
            pixelsPerPoint = chartWidth / 140
            valueFor10Points = 10 * pixelsPerPoint
            // A parse failure in here skips the labels and setupSeekBars, leaving the markers
            // unplaced and without drag handlers.
            try {
                val firstWidth = (pixelsPerPoint * ((definition?.goals?.get(0)?.parameter?.get(0)?.value)?.toInt()!! - 60)).toInt()
                val secondWidth =
                    pixelsPerPoint * ((definition?.goals?.get(0)?.parameter?.get(1)?.value!!.toInt() - (definition?.goals?.get(0)?.parameter?.get(0)?.value!!.toInt())))
                val thirdWidth = chartWidth - firstWidth - secondWidth
                setViewWidth(binding.seekDoubleCustom.firstIcon, firstWidth)
                setViewWidth(binding.seekDoubleCustom.secondIcon, secondWidth.roundToInt())
                setViewWidth(binding.seekDoubleCustom.thirdIcon, thirdWidth.roundToInt())
                graphWidth = (firstWidth + secondWidth + thirdWidth).roundToInt()
                // Passes a separate scale of chartWidth / 220 and the after-meal value minus 80;
                // for example, a saved "180" gives 100.
                chartView!!.setValues(
                    chartWidth / 220,
                    chartWidth,
                    graphWidth,
                    80,
                    (definition?.goals?.get(1)?.parameter?.get(0)?.value?.toInt()?.minus(80))!!
                )
                addLabel(
                    binding.seekDoubleCustom.firstIcon.x.toInt(),
                    context.getString(AppResources.StringIds.chartMinLabel)
                )
                // Labels sit 20, 60 and 100 units right of firstIcon, matching the values 80, 120
                // and 160 from the 60 + offset rule in updateValues.
                addLabel(
                    (binding.seekDoubleCustom.firstIcon.x + pixelsPerPoint * 20).toInt(),
                    "80"
                )
                addLabel(
                    (binding.seekDoubleCustom.firstIcon.x + pixelsPerPoint * 60).toInt(),
                    "120"
                )
                addLabel(
                    (binding.seekDoubleCustom.firstIcon.x + pixelsPerPoint * 100).toInt(),
                    "160"
                )
                addLabel(
                    ((chartWidth + binding.seekDoubleCustom.mainLayout.paddingLeft).toInt()),
                    context.getString(AppResources.StringIds.chartMaxLabel)
                )
                setupSeekBars()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Posting waits for the bar to be measured; before that its width is 0 and pixelsPerPoint
        // would be 0.
        binding.seekDoubleCustom.mainLayout.post(positionSeekBarRunnable)
    }

    /**
     * visible true hides the overlay over the after-meal seek bar, and false shows it.
     */
    fun setProgressVisible(visible: Boolean) {
        binding.afterMealSeekbarDisable.visibility =
            if (visible) GONE else VISIBLE
    }

    /**
     * The parameter from shadows the field and is a day offset. The end is set to startDate plus
     * that many days. A startDate that fails to parse leaves cal at the current time, while a null
     * startDate throws.
     */
    fun updateDates(from: Int) {
        val dateFormat = SimpleDateFormat("dd MMM yyyy")
        val isoFormat = SimpleDateFormat("yyyy-MM-dd")
        val cal = Calendar.getInstance()

        try {
            cal.time = dateFormat.parse(startDate)!!
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        // Add the given number of days
        cal.add(Calendar.DATE, from)

        // The default end is taken before startGoal replaces startDate, so it counts from the
        // previous start rather than from the goal's start.
        endDate = dateFormat.format(cal.time)
        endDateIso = isoFormat.format(cal.time)

        if (startGoal?.date == null) {
            binding.edStartdatevalue.setText(startDate)
        } else {
            // Keeps the first ten characters, the yyyy-MM-dd part of a timestamp; a shorter string
            // throws.
            var cleanDate = startGoal?.date?.substring(0, 10)
            startDate = cleanDate
            cal.time = isoFormat.parse(cleanDate!!) // Use ISO format to parse
            startDate = dateFormat.format(cal.time) // Convert to dd MMM yyyy
            startDateIso = isoFormat.format(cal.time) // Keep raw ISO
            binding.edStartdatevalue.setText(startDate)
        }

        if (endGoal?.date == null) {
            binding.edEnddatevalue.setText(endDate)
        } else {
            var cleanDate = endGoal?.date?.substring(0, 10) // strip time if needed
            endDate = cleanDate
            // The end date from endGoal replaces the computed default and is not checked against
            // the start.
            cal.time = isoFormat.parse(cleanDate!!) // parse using ISO
            endDate = dateFormat.format(cal.time) // format to "dd MMM yyyy"
            endDateIso = isoFormat.format(cal.time) // keep ISO
            binding.edEnddatevalue.setText(endDate)
        }
    }



    /**
     * Reads the second marker's value text; blank or non-numeric text returns 0.
     */
    fun getHyper(): Int {
        return try {
            val value = binding.seekDoubleCustom.seek2Text.text.toString().trim { it <= ' ' }
            value.toInt()
        } catch (e: Exception) {
            0
        }
    }

    /**
     * Reads seek1Text inside seekSingleCustom, not the two-marker bar, and returns 0 when it does
     * not parse.
     */
    fun getHypo(): Int {
        return try {
            val value = binding.seekSingleCustom.seek1Text.text.toString().trim { it <= ' ' }
            value.toInt()
        } catch (e: Exception) {
            0
        }
    }

}
