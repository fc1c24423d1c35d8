/*
 * Provides a form view for one goal. It fills a bound layout from a Definition, lets the user
 * choose a reward frequency, a day count, start and end dates and one of two goal parameters, then
 * turns the form into a settings JSON when the user submits. Callers set canEdit, team,
 * teamGoalAvg, fromGoalSetting, startGoal, endGoal and the challenge dates before they assign
 * definition. The definition setter reads all of them once and attaches every listener. Picker
 * dialogs write each choice into both the visible field and the shared definition object. The
 * submit button checks the title and the day count before it hands the JSON and teamGoalAvg to
 * onclickOnItem.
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
import android.view.Window
import android.view.WindowManager
import android.widget.DatePicker
import android.widget.FrameLayout
import android.widget.NumberPicker
import android.widget.RadioButton
import android.widget.TextView

import androidx.core.view.get

import app.binding.GoalFormBinding2

import com.talrevo.alvaren.AppResources
import com.talrevo.alvaren.dialogues.ErrorDialogue
import com.talrevo.alvaren.dialogues.ScrollableMessageDialog
import com.talrevo.alvaren.models.AddGoal.Definition
import com.talrevo.alvaren.models.AddGoal.StartGoal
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
 * The context argument is nullable only for the constructor signature. The !! in the superclass
 * call throws on a null context, so every caller must pass a real one.
 */
class AddGoalView2 @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context!!, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the form becomes this layout's child at once. The
     * property is declared above init, so the submit listener set up in init can already use the
     * binding.
     */
    private val binding = GoalFormBinding2.inflate(LayoutInflater.from(context), this, true)

    /**
     * Holds the label of the chosen reward frequency. It starts as "Daily" and is replaced by the
     * definition setter and by the frequency group's checked-change listener.
     */
    var radioText: String? = "Daily"
    /**
     * Each date is kept twice: display values use the "dd MMM yyyy" pattern for the edit fields,
     * while startDate and endDate use "yyyy-MM-dd" and are what submit passes to toSettingJson.
     */
    private var displayStartDate: String? = null
    private var displayEndDate: String? = null
    private var startDate: String? = null
    private var endDate: String? = null
    /**
     * Records the last non-daily frequency shown: 1 after weekly, 2 after monthly. showDaysPicker
     * picks its range from this value. Choosing daily leaves it unchanged.
     */
    var from: Int = 0
    lateinit var selectedNumberForSteps: String
    /**
     * Scratch value shared by the days picker and the value picker. Each dialog assigns it before
     * reading it, and its done button writes it back to the form and the definition.
     */
    lateinit var selectedNumberOfDays: String
    /**
     * Filled by buildValueSet just before showValuePicker runs; the picker lists exactly these
     * numbers in order.
     */
    var valueSet = IntArray(0)
    /**
     * Reused by the start and end pickers. Each time a picker opens, the calendar is overwritten
     * with the stored date so the wheels start there.
     */
    val today: Calendar = Calendar.getInstance()
    val end: Calendar = Calendar.getInstance()
    /**
     * Epoch seconds held as a string. A null value and the literal text "null" are both treated as
     * absent by the setter.
     */
    var challengeStartDate: String? = null
    /**
     * Both are read when definition is set and again in updateEndDate, so they must be assigned
     * before the definition.
     */
    var startGoal: StartGoal? = null
    var endGoal: StartGoal? = null
    /**
     * Receives the built settings JSON and the average-target flag (0 when teamGoalAvg is null)
     * after a submit passes validation.
     */
    var onclickOnItem: ((JsonObject, Int) -> Unit)? = null
    /**
     * Checked through isTrueString. When that check fails, the setter disables the inputs and
     * takes the frequency label from the stored reward instead of the frequency list.
     */
    var canEdit: String? = "1"
    var teamUserId: String? = null
    var challengeEndDate: String? = null
    /**
     * Inverted flag for the average-target toggle: true means the target is currently off, so the
     * next tap turns it on.
     */
    var averageGoalClicked = true
    var userCameForEdit: Boolean? = false
    /**
     * 1 when the team average target is on, 0 when off. The toggle keeps it in step with
     * averageGoalClicked.
     */
    var teamGoalAvg: Int? = 0
    var team: Int? = 0
    var fromGoalSetting: Boolean? = false

    /**
     * Setting a definition rebuilds the whole form in a fixed order: it disables inputs, then sets
     * the title, the frequency radios, which radios are visible, the date rows, the parameter
     * radios, the team toggle and the default dates. Listeners are attached last. Listeners are
     * attached again on every assignment, and they read the definition field, so later taps act on
     * the newest definition.
     */
    var definition: Definition? = null
        set(value) {
            field = value

            // Done first so that the later steps only change text and visibility and do not
            // re-enable anything. Clickability of the parameter radios is cleared again further
            // down.
            if (!isTrueString(canEdit)) {
                disableInputs()
            }

            // A definition without a title still gets a prefilled name, so submit's empty-title
            // check only fails once the user clears the field.
            if (definition?.title.isNullOrEmpty()) {
                binding.goalNameBikeEdit.setText("Bike Regularly")
            } else {
                setTextOrInvisible(binding.goalNameBikeEdit, definition?.title)
            }

            // The stored reward frequency chooses which radio starts checked. When editable, the
            // label comes from the matching entry of the rewardFrequency list (index 0, 1 or 2);
            // otherwise it is the stored reward string itself.
            if (definition?.reward?.rewardFrequency == "Daily") {
                radioText = if (isTrueString(canEdit)) {
                    definition?.rewardFrequency?.get(0)?.frequency.toString()
                } else {
                    definition?.reward?.rewardFrequency
                }
                binding.dailyRadio.isChecked = true

                binding.dailyRadio.buttonTintList =
                    context.getColorStateList(AppResources.ColorRes.checkedTint)
                binding.dailyRadio.text = definition?.rewardFrequency?.get(0)?.frequency.toString()
                binding.dailyRadio.setTextColor(
                    this@AddGoalView2.resources.getColor(
                        AppResources.ColorRes.checkedText
                    )
                )

                binding.weeklyRadio.isChecked = false
                binding.weeklyRadio.buttonTintList =
                    context.getColorStateList(AppResources.ColorRes.unchecked)
                binding.weeklyRadio.setTextColor(
                    this@AddGoalView2.resources.getColor(
                        AppResources.ColorRes.unchecked
                    )
                )

                binding.monthlyRadio.isChecked = false
                binding.monthlyRadio.buttonTintList =
                    context.getColorStateList(AppResources.ColorRes.unchecked)
                binding.monthlyRadio.setTextColor(
                    this@AddGoalView2.resources.getColor(
                        AppResources.ColorRes.unchecked
                    )
                )

                // The daily choice has no day count, so the days row is hidden; submit then skips
                // the "Select days" check.
                binding.daysLayout.visibility = GONE
            } else if (definition?.reward?.rewardFrequency == "Weekly") {
                radioText = if (canEdit == "0") {
                    definition?.reward?.rewardFrequency
                } else {
                    definition?.rewardFrequency?.get(1)?.frequency.toString()
                }
                binding.dailyRadio.isChecked = false
                binding.dailyRadio.buttonTintList =
                    context.getColorStateList(AppResources.ColorRes.unchecked)
                binding.dailyRadio.setTextColor(
                    this@AddGoalView2.resources.getColor(
                        AppResources.ColorRes.unchecked
                    )
                )

                binding.weeklyRadio.isChecked = true

                binding.weeklyRadio.buttonTintList =
                    context.getColorStateList(AppResources.ColorRes.checkedTint)
                binding.weeklyRadio.setTextColor(
                    this@AddGoalView2.resources.getColor(
                        AppResources.ColorRes.checkedText
                    )
                )
                binding.daysLayout.visibility = VISIBLE
                // Day count fallback: the weekly entry's default, then the stored reward day
                // count, then the "Select days" prompt that blocks submit until the user picks a
                // value.
                if (definition?.rewardFrequency?.get(1)?.defaultNumberofDays != null) {
                    setTextOrInvisible(binding.daysStepsEdit, definition?.rewardFrequency?.get(1)?.defaultNumberofDays.toString())
                } else if (definition?.reward?.numberofDays != null) {
                    binding.daysStepsEdit.setText(definition?.reward?.numberofDays)
                } else {
                    binding.daysStepsEdit.setText("Select days")
                }
                // Makes the days picker offer the weekly range of 1 to 7.
                from = 1
                binding.monthlyRadio.isChecked = false
                binding.monthlyRadio.buttonTintList =
                    context.getColorStateList(AppResources.ColorRes.unchecked)
                binding.monthlyRadio.setTextColor(
                    this@AddGoalView2.resources.getColor(
                        AppResources.ColorRes.unchecked
                    )
                )

            } else if (definition?.reward?.rewardFrequency == "Monthly") {
                radioText = if (isTrueString(canEdit)) {
                    definition?.rewardFrequency?.get(2)?.frequency.toString()
                } else {
                    definition?.reward?.rewardFrequency
                }
                binding.dailyRadio.isChecked = false
                binding.dailyRadio.buttonTintList =
                    context.getColorStateList(AppResources.ColorRes.unchecked)
                binding.dailyRadio.setTextColor(
                    this@AddGoalView2.resources.getColor(
                        AppResources.ColorRes.unchecked
                    )
                )

                binding.weeklyRadio.isChecked = false
                binding.weeklyRadio.buttonTintList =
                    context.getColorStateList(AppResources.ColorRes.unchecked)
                binding.weeklyRadio.setTextColor(
                    this@AddGoalView2.resources.getColor(
                        AppResources.ColorRes.unchecked
                    )
                )

                binding.daysLayout.visibility = VISIBLE
                // Monthly uses entry 2 of the frequency list, both for its default day count here
                // and for the min and max range in showDaysPicker.
                if (definition?.rewardFrequency?.get(2)?.defaultNumberofDays != null) {
                    setTextOrInvisible(binding.daysStepsEdit, definition?.rewardFrequency?.get(2)?.defaultNumberofDays.toString())
                } else if (definition?.reward?.numberofDays != null) {
                    binding.daysStepsEdit.setText(definition?.reward?.numberofDays)
                } else {
                    binding.daysStepsEdit.setText("Select days")
                }
                // Makes the days picker use the monthly entry's min and max.
                from = 2
                binding.monthlyRadio.isChecked = true
                binding.monthlyRadio.buttonTintList =
                    context.getColorStateList(AppResources.ColorRes.checkedTint)
                binding.monthlyRadio.setTextColor(
                    this@AddGoalView2.resources.getColor(
                        AppResources.ColorRes.checkedText
                    )
                )
            }

            binding.daysStepsEdit.setText(definition?.reward?.numberofDays)

            val frequency = definition?.rewardFrequency
            // The number of frequency entries decides how many radios show. With 1, only daily is
            // visible. With 2, daily and weekly are visible. With 3, all three are visible, each
            // labelled from the entry at the same index.
            if (frequency != null && frequency.size > 0) {
                binding.frequencyText.visibility = VISIBLE
                binding.dailyWeeklyGroup.visibility = VISIBLE
                binding.daysLayout.visibility = VISIBLE
                when (frequency.size) {
                    1 -> {
                        binding.dailyRadio.visibility = VISIBLE
                        binding.dailyRadio.text =
                            definition?.rewardFrequency?.get(0)?.frequency.toString()
                        binding.weeklyRadio.visibility = GONE
                        binding.monthlyRadio.visibility = GONE
                    }

                    2 -> {
                        binding.dailyRadio.text =
                            definition?.rewardFrequency?.get(0)?.frequency.toString()
                        binding.weeklyRadio.visibility = VISIBLE
                        binding.monthlyRadio.visibility = GONE
                        binding.weeklyRadio.text =
                            definition?.rewardFrequency?.get(1)?.frequency.toString()
                    }

                    3 -> {
                        binding.dailyRadio.text =
                            definition?.rewardFrequency?.get(0)?.frequency.toString()
                        binding.weeklyRadio.visibility = VISIBLE
                        binding.weeklyRadio.text =
                            definition?.rewardFrequency?.get(1)?.frequency.toString()
                        binding.monthlyRadio.visibility = VISIBLE
                        binding.monthlyRadio.text =
                            definition?.rewardFrequency?.get(2)?.frequency.toString()
                    }
                }
            } else {
                // With no frequency list, the whole frequency section and the days row are hidden,
                // so submit validates only the title.
                binding.frequencyText.visibility = GONE
                binding.dailyWeeklyGroup.visibility = GONE
                binding.daysLayout.visibility = GONE
            }

            // The dates row appears when at least one of startGoal and endGoal exists. Each date
            // then needs both display and required equal to 1 for its label and field to show.
            if (startGoal == null && endGoal == null) {
                binding.datesRunLayout.visibility = GONE
            } else {
                binding.datesRunLayout.visibility = VISIBLE

                if (startGoal?.display == 1 && startGoal?.required == 1) {
                    setTextOrInvisible(binding.startGoalDateRunText, startGoal?.label1)
                    setTextOrInvisible(binding.startDateRunEdit, startGoal?.label2)
                } else {
                    binding.startGoalDateRunText.visibility = GONE
                    binding.startDateRunEdit.visibility = GONE
                }

                if (endGoal?.display == 1 && endGoal?.required == 1) {
                    setTextOrInvisible(binding.endGoalDateRunText, endGoal?.label1)
                    setTextOrInvisible(binding.endDateRunEdit, endGoal?.label2)
                } else {
                    binding.endGoalDateRunText.visibility = GONE
                    binding.endDateRunEdit.visibility = GONE
                }
            }

            // Only parameter 0 or parameter 1 of the first goal can be active. The active one gets
            // an enabled field at full opacity, and the other is dimmed to 0.2 and disabled. If
            // neither is selected, the views keep their layout defaults.
            if (definition?.goals?.get(0)?.parameter?.get(0)?.selected == 1) {
                binding.milesRadio.isChecked = true
                binding.milesRadio.buttonTintList =
                    context.getColorStateList(AppResources.ColorRes.checkedTint)

                binding.minutesRadio.isChecked = false
                binding.minutesRadio.buttonTintList =
                    context.getColorStateList(AppResources.ColorRes.unchecked)

                binding.milesRunEdit.isClickable = true
                binding.milesRunEdit.isEnabled = true
                binding.minutesRunEdit.isEnabled = false
                binding.minutesRunEdit.isClickable = false

                binding.minutesRunText.alpha = 0.2f
                binding.minutesRunEdit.alpha = 0.2f
                binding.milesRunText.alpha = 1f
                binding.milesRunEdit.alpha = 1f
            } else if (definition?.goals?.get(0)?.parameter?.get(1)?.selected == 1) {
                binding.milesRadio.isChecked = false
                binding.milesRadio.buttonTintList =
                    context.getColorStateList(AppResources.ColorRes.unchecked)

                binding.minutesRadio.isChecked = true
                binding.minutesRadio.buttonTintList =
                    context.getColorStateList(AppResources.ColorRes.checkedTint)

                binding.milesRunEdit.isClickable = false
                binding.milesRunEdit.isEnabled = false
                binding.minutesRunEdit.isEnabled = true
                binding.minutesRunEdit.isClickable = true

                binding.minutesRunText.alpha = 1f
                binding.minutesRunEdit.alpha = 1f
                binding.milesRunText.alpha = 0.2f
                binding.milesRunEdit.alpha = 0.2f
            }

            // Labels and current values come from the first goal's first two parameters regardless
            // of which one is selected.
            setTextOrInvisible(binding.milesRunText, definition?.goals?.get(0)?.parameter?.get(0)?.name)
            setTextOrInvisible(binding.milesRunEdit, definition?.goals?.get(0)?.parameter?.get(0)?.value)
            setTextOrInvisible(binding.minutesRunText, definition?.goals?.get(0)?.parameter?.get(1)?.name)
            setTextOrInvisible(binding.minutesRunEdit, definition?.goals?.get(0)?.parameter?.get(1)?.value)

            // Besides the visual swap, each tap writes the selected flags back into the
            // definition. This is how the choice reaches toSettingJson, which receives
            // definition.goals on submit.
            binding.milesRadio.setOnClickListener {
                binding.milesRadio.isChecked = true
                binding.milesRadio.buttonTintList =
                    context.getColorStateList(AppResources.ColorRes.checkedTint)

                binding.minutesRadio.isChecked = false
                binding.minutesRadio.buttonTintList =
                    context.getColorStateList(AppResources.ColorRes.unchecked)

                binding.milesRunEdit.isClickable = true
                binding.milesRunEdit.isEnabled = true
                binding.minutesRunEdit.isEnabled = false
                binding.minutesRunEdit.isClickable = false

                binding.minutesRunText.alpha = 0.2f
                binding.minutesRunEdit.alpha = 0.2f
                binding.milesRunText.alpha = 1f
                binding.milesRunEdit.alpha = 1f

                definition?.goals?.get(0)?.parameter?.get(0)?.selected = 1
                definition?.goals?.get(0)?.parameter?.get(1)?.selected = 0
            }

            binding.minutesRadio.setOnClickListener {
                binding.milesRadio.isChecked = false
                binding.milesRadio.buttonTintList =
                    context.getColorStateList(AppResources.ColorRes.unchecked)
                binding.minutesRadio.isChecked = true
                binding.minutesRadio.buttonTintList =
                    context.getColorStateList(AppResources.ColorRes.checkedTint)

                binding.milesRunEdit.isClickable = false
                binding.milesRunEdit.isEnabled = false
                binding.minutesRunEdit.isEnabled = true
                binding.minutesRunEdit.isClickable = true

                binding.minutesRunText.alpha = 1f
                binding.minutesRunEdit.alpha = 1f

                binding.milesRunText.alpha = 0.2f
                binding.milesRunEdit.alpha = 0.2f

                definition?.goals?.get(0)?.parameter?.get(0)?.selected = 0
                definition?.goals?.get(0)?.parameter?.get(1)?.selected = 1
            }

            // The tap listeners were just attached, so read-only forms also clear clickability
            // here to block them.
            if (!isTrueString(canEdit)) {
                binding.milesRadio.isClickable = false
                binding.minutesRadio.isClickable = false
            }

            // The average-target row is shown for any team value other than 0, including null. Its
            // starting look follows teamGoalAvg: 1 shows the on image and highlighted text, and
            // anything else shows the off state.
            if (team != 0) {
                binding.averageTargetLayout.visibility = VISIBLE
                if (teamGoalAvg == 1) {
                    binding.averageTargetText.setTextColor(
                        this@AddGoalView2.resources.getColor(
                            AppResources.ColorRes.checkedText
                        )
                    )
                    binding.achieveImage.setImageResource(AppResources.DrawableIds.averageOn)
                    averageGoalClicked = false
                } else {
                    binding.averageTargetText.setTextColor(
                        this@AddGoalView2.resources.getColor(
                            AppResources.ColorRes.inactiveText
                        )
                    )
                    binding.achieveImage.setImageResource(AppResources.DrawableIds.averageOff)
                    averageGoalClicked = true
                }

                // Each tap flips the image, the text colour, averageGoalClicked and teamGoalAvg
                // together, so teamGoalAvg always matches what the user sees.
                binding.achieveImage.setOnClickListener {
                    if (averageGoalClicked) {
                        binding.averageTargetText.setTextColor(
                            this@AddGoalView2.resources.getColor(
                                AppResources.ColorRes.checkedText
                            )
                        )
                        binding.achieveImage.setImageResource(AppResources.DrawableIds.averageOn)
                        averageGoalClicked = false
                        teamGoalAvg = 1
                    } else {
                        binding.averageTargetText.setTextColor(
                            this@AddGoalView2.resources.getColor(
                                AppResources.ColorRes.inactiveText
                            )
                        )
                        binding.achieveImage.setImageResource(AppResources.DrawableIds.averageOff)
                        averageGoalClicked = true
                        teamGoalAvg = 0
                    }
                }
                // Shows the definition's info title and description, both possibly null, in a
                // scrolling dialog.
                binding.infoImage.setOnClickListener {
                    ScrollableMessageDialog(
                        context,
                        definition?.info?.title,
                        definition?.info?.description
                    ).show()
                }
            } else {
                binding.averageTargetLayout.visibility = GONE
            }

            // Start and end come from today and the goal dates, unless a challenge date is set
            // below.
            getCurrentDate()

            // Challenge dates arrive as epoch seconds
            if (challengeStartDate != "null" && challengeStartDate != null) {
                // The seconds are multiplied by 1000 to get milliseconds, so "1700000000" becomes
                // 1700000000000. The result is shown in the "dd MMM yyyy" pattern and stored in
                // the "yyyy-MM-dd" pattern, replacing the dates that getCurrentDate set.
                val date = Date(challengeStartDate?.let { it.toLong() * 1000 } ?: 0L)
                val displayDateFormat = SimpleDateFormat("dd MMM yyyy")
                val neededDateFormat = SimpleDateFormat("yyyy-MM-dd")
                displayStartDate = displayDateFormat.format(date)
                startDate = neededDateFormat.format(date)
                binding.startDateRunEdit.setText(displayStartDate)
            }

            if (challengeEndDate != "null" && challengeEndDate != null) {
                // Same conversion as for the start date. Only the end date and its field change,
                // so a challenge end can sit alongside a default start.
                val date = Date(challengeEndDate?.let { it.toLong() * 1000 } ?: 0L)
                val displayDateFormat = SimpleDateFormat("dd MMM yyyy")
                val neededDateFormat = SimpleDateFormat("yyyy-MM-dd")
                displayEndDate = displayDateFormat.format(date)
                endDate = neededDateFormat.format(date)
                binding.endDateRunEdit.setText(displayEndDate)
            }

            // Anything other than weekly or monthly, including a missing reward, falls back to the
            // first radio in the group and hides the days row.
            if (definition?.reward?.rewardFrequency != "Weekly" && definition?.reward?.rewardFrequency != "Monthly") {
                binding.dailyWeeklyGroup[0].performClick()
                binding.daysLayout.visibility = GONE
            }
            // On each change the tapped radio is styled as checked and the others unchecked. Its
            // text then becomes radioText and the reward frequency, so the saved frequency is
            // always the visible label of the checked radio.
            binding.dailyWeeklyGroup.setOnCheckedChangeListener { _, checkedId ->
                val radio: RadioButton = binding.dailyWeeklyGroup.findViewById(binding.dailyWeeklyGroup.checkedRadioButtonId)!!
                if (checkedId == AppResources.ViewIds.dailyRadio) {
                    if (definition?.rewardFrequency != null) {
                        // Restores the first entry's label on the daily radio. When there is no
                        // frequency list it falls back to the plain text "Daily".
                        binding.dailyRadio.text = definition?.rewardFrequency?.get(0)?.frequency
                    } else {
                        binding.dailyRadio.text = "Daily"
                    }

                    binding.dailyRadio.isChecked = true
                    binding.dailyRadio.buttonTintList =
                        context.getColorStateList(AppResources.ColorRes.checkedTint)
                    binding.dailyRadio.setTextColor(
                        this@AddGoalView2.resources.getColor(
                            AppResources.ColorRes.checkedText
                        )
                    )

                    binding.weeklyRadio.isChecked = false
                    binding.weeklyRadio.buttonTintList =
                        context.getColorStateList(AppResources.ColorRes.unchecked)
                    binding.weeklyRadio.setTextColor(
                        this@AddGoalView2.resources.getColor(
                            AppResources.ColorRes.unchecked
                        )
                    )

                    binding.daysLayout.visibility = GONE

                    binding.monthlyRadio.isChecked = false
                    binding.monthlyRadio.buttonTintList =
                        context.getColorStateList(AppResources.ColorRes.unchecked)
                    binding.monthlyRadio.setTextColor(
                        this@AddGoalView2.resources.getColor(
                            AppResources.ColorRes.unchecked
                        )
                    )
                } else if (checkedId == AppResources.ViewIds.weeklyRadio) {
                    binding.dailyRadio.isChecked = false
                    binding.dailyRadio.buttonTintList =
                        context.getColorStateList(AppResources.ColorRes.unchecked)
                    binding.dailyRadio.setTextColor(
                        this@AddGoalView2.resources.getColor(
                            AppResources.ColorRes.unchecked
                        )
                    )

                    binding.weeklyRadio.isChecked = true
                    binding.weeklyRadio.buttonTintList =
                        context.getColorStateList(AppResources.ColorRes.checkedTint)
                    binding.weeklyRadio.setTextColor(
                        this@AddGoalView2.resources.getColor(
                            AppResources.ColorRes.checkedText
                        )
                    )

                    // Weekly shows the days row again and reapplies the same default chain as the
                    // setter, so switching away and back resets an earlier day pick shown in the
                    // field.
                    binding.daysLayout.visibility = VISIBLE
                    if (definition?.rewardFrequency?.get(1)?.defaultNumberofDays != null) {
                        setTextOrInvisible(binding.daysStepsEdit, definition?.rewardFrequency?.get(1)?.defaultNumberofDays.toString())
                    } else if (definition?.reward?.numberofDays != null) {
                        binding.daysStepsEdit.setText(definition?.reward?.numberofDays)
                    } else {
                        binding.daysStepsEdit.setText("Select days")
                    }
                    from = 1
                    binding.monthlyRadio.isChecked = false
                    binding.monthlyRadio.buttonTintList =
                        context.getColorStateList(AppResources.ColorRes.unchecked)
                    binding.monthlyRadio.setTextColor(
                        this@AddGoalView2.resources.getColor(
                            AppResources.ColorRes.unchecked
                        )
                    )
                } else if (checkedId == AppResources.ViewIds.monthlyRadio) {
                    binding.dailyRadio.isChecked = false
                    binding.dailyRadio.buttonTintList =
                        context.getColorStateList(AppResources.ColorRes.unchecked)
                    binding.dailyRadio.setTextColor(
                        this@AddGoalView2.resources.getColor(
                            AppResources.ColorRes.unchecked
                        )
                    )

                    binding.weeklyRadio.isChecked = false
                    binding.weeklyRadio.buttonTintList =
                        context.getColorStateList(AppResources.ColorRes.unchecked)
                    binding.weeklyRadio.setTextColor(
                        this@AddGoalView2.resources.getColor(
                            AppResources.ColorRes.unchecked
                        )
                    )

                    // Monthly shows the days row with the monthly default chain and sets from to
                    // 2, so the next days picker uses the monthly min and max.
                    binding.daysLayout.visibility = VISIBLE
                    if (definition?.rewardFrequency?.get(2)?.defaultNumberofDays != null) {
                        setTextOrInvisible(binding.daysStepsEdit, definition?.rewardFrequency?.get(2)?.defaultNumberofDays.toString())
                    } else if (definition?.reward?.numberofDays != null) {
                        binding.daysStepsEdit.setText(definition?.reward?.numberofDays)
                    } else {
                        binding.daysStepsEdit.setText("Select days")
                    }
                    from = 2
                    binding.monthlyRadio.isChecked = true
                    binding.monthlyRadio.buttonTintList =
                        context.getColorStateList(AppResources.ColorRes.checkedTint)
                    binding.monthlyRadio.setTextColor(
                        this@AddGoalView2.resources.getColor(
                            AppResources.ColorRes.checkedText
                        )
                    )
                }

                // Runs after the branch styling, so it reads the label the daily branch may have
                // just set.
                radioText = radio.text.toString()
                definition?.reward?.rewardFrequency = radioText
            }

            // Tapping a parameter field first builds that parameter's value list and then opens
            // the picker; index 0 is the first parameter and 1 the second.
            binding.milesRunEdit.setOnClickListener {
                buildValueSet(0)
            }

            binding.minutesRunEdit.setOnClickListener {
                buildValueSet(1)
            }

            // The days picker reads from, so its range follows the frequency most recently shown.
            binding.daysStepsEdit.setOnClickListener {
                showDaysPicker()
            }

            binding.startDateRunEdit.setOnClickListener {
                showStartDatePicker()
            }

            binding.endDateRunEdit.setOnClickListener {
                showEndDatePicker()
            }
        }

    /**
     * Submit handling is attached once, at construction. It reads the definition and dates as they
     * are when tapped, so it works with whichever definition was set last.
     */
    init {
        binding.bikeRegularlyButton.setOnClickListener {
            // The form is valid when the title is non-empty and either the days row is hidden or a
            // day count replaces "Select days". For example, a non-empty title with the days row
            // visible and still showing "Select days" fails here.
            if (!(binding.goalNameBikeEdit.text.toString().isNotEmpty() && (binding.daysLayout.visibility == GONE || binding.daysStepsEdit.text.toString() != "Select days"))) {
                val title = when {
                    binding.goalNameBikeEdit.text.toString().isEmpty() -> context?.getString(AppResources.StringIds.emptyTitleMessage).toString()
                    else -> ""
                }
                // When both checks fail, the missing day count wins: an empty title with "Select
                // days" shows only the days message. When only the title is empty, the empty-title
                // text is shown.
                val days = when {
                    binding.daysLayout.visibility != GONE && binding.daysStepsEdit.text.toString() == "Select days" -> "Please select number of days"
                    else -> title
                }
                ErrorDialogue(
                    context,
                    context?.getString(AppResources.StringIds.alertTitle),
                    days,
                    context?.getString(AppResources.StringIds.alertButton)
                ).show()
            } else {
                // Without a definition a valid tap does nothing. A null result from toSettingJson
                // also skips the callback.
                if (definition != null) {
                    // Receives the typed title, the goals with the parameter values and selected
                    // flags the pickers stored, each date's display flag, and both ISO dates.
                    val settingJson = definition!!.toSettingJson(
                        binding.goalNameBikeEdit.text.toString(),
                        definition?.goals,
                        startGoal?.display,
                        endGoal?.display,
                        startDate,
                        endDate
                    )
                    if (settingJson != null) {
                        onclickOnItem?.invoke(settingJson, teamGoalAvg ?: 0)
                    }
                }
            }
        }
    }

    /**
     * Called from the definition setter before listeners are attached. The title field loses
     * focusability rather than being disabled, so its text still reads normally.
     */
    private fun disableInputs() {
        binding.milesRunEdit.isEnabled = false
        binding.minutesRunEdit.isEnabled = false
        binding.endDateRunEdit.isEnabled = false
        binding.startDateRunEdit.isEnabled = false
        binding.goalNameBikeEdit.isFocusable = false

        binding.milesRunEdit.isClickable = false
        binding.minutesRunEdit.isClickable = false
        binding.milesRadio.isClickable = false
        binding.minutesRadio.isClickable = false
        binding.endDateRunEdit.isClickable = false
        binding.startDateRunEdit.isClickable = false
        // The submit button is blocked and dimmed only when the form was opened from goal
        // settings. Otherwise read-only forms can still submit.
        if (fromGoalSetting == true) {
            binding.bikeRegularlyButton.isClickable = false
            binding.bikeRegularlyButton.alpha = 0.5f
        }

        binding.bikeLayout.alpha = 0.5f
    }

    /**
     * Shows a bottom-sheet date picker that starts on the stored start date and cannot go before
     * the current moment. Done sets start and end to the same picked day in both formats.
     */
    @SuppressLint("SimpleDateFormat")
    private fun showStartDatePicker() {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(AppResources.LayoutIds.datePickerDialog)
        val datePicker = dialog.findViewById<DatePicker>(AppResources.ViewIds.datePicker)!!
        val cancel = dialog.findViewById<View>(AppResources.ViewIds.cancelButton) as TextView
        val done = dialog.findViewById<View>(AppResources.ViewIds.doneButton) as TextView
        dialog.setCancelable(false)
        dialog.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.attributes?.windowAnimations = AppResources.Style.bottomDialogAnimation
        dialog.window?.setGravity(Gravity.BOTTOM)

        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        // The minimum is today, so a start picked too late can be moved back.
        datePicker.minDate = System.currentTimeMillis()

        // Expects startDate in "yyyy-MM-dd" form, as getCurrentDate, the challenge conversion and
        // updateEndDate all store it.
        today.time = dateFormat.parse(startDate.toString())

        var onClickDay = today[Calendar.DAY_OF_MONTH]
        var onClickMonth = today[Calendar.MONTH] + 1
        var onClickYear = today[Calendar.YEAR]
        val selectedDate = "$onClickYear-$onClickMonth-$onClickDay"
        if (onClickMonth < 10) {
            onClickMonth = "0$onClickMonth".toInt()
        }
        if (onClickDay < 10) {
            onClickDay = "0$onClickDay".toInt()
        }

        if (startDate != selectedDate) {
            val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            today.time = formatter.parse(startDate.toString())
            onClickDay = today[Calendar.DAY_OF_MONTH]
            onClickMonth = today[Calendar.MONTH] + 1
            onClickYear = today[Calendar.YEAR]
            if (onClickMonth < 10) {
                onClickMonth = "0$onClickMonth".toInt()
            }
            if (onClickDay < 10) {
                onClickDay = "0$onClickDay".toInt()
            }
        }

        // The calendar month is zero-based and is passed straight to the picker, which uses the
        // same convention. The change listener adds 1 only for the text built on done.
        datePicker.init(
            today[Calendar.YEAR],
            today[Calendar.MONTH],
            today[Calendar.DAY_OF_MONTH]
        ) { _, year, monthOfYear, dayOfMonth ->
            onClickDay = dayOfMonth
            onClickMonth = monthOfYear + 1
            onClickYear = year
            if (onClickMonth < 10) {
                onClickMonth = "0$onClickMonth".toInt()
            }
            if (onClickDay < 10) {
                onClickDay = "0$onClickDay".toInt()
            }
        }
        cancel.setOnClickListener { dialog.dismiss() }
        // Builds "MM dd yyyy" text from the picked numbers and reparses it into both stored
        // patterns. If parsing fails, both stored values become null.
        done.setOnClickListener {
            val dateString = "$onClickMonth $onClickDay $onClickYear"
            val sourceDateFormat = SimpleDateFormat("MM dd yyyy", Locale.getDefault())
            val displayDateFormat = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
            val neededDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

            var displayDate: String? = null
            var date: String? = null
            try {
                val d = sourceDateFormat.parse(dateString)
                displayDate = displayDateFormat.format(d)
                date = neededDateFormat.format(d)
            } catch (e: ParseException) {
                e.printStackTrace()
            }

            displayStartDate = displayDate
            startDate = date
            // Picking a start moves the end to the same day, so the end picker, whose minimum is
            // the start, always opens on a valid date.
            endDate = date
            displayEndDate = displayDate
            binding.startDateRunEdit.setText(displayStartDate)
            binding.endDateRunEdit.setText(displayEndDate)
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Shows the same bottom-sheet picker for the end date. Its earliest allowed day is the stored
     * start date, and done changes only the end values.
     */
    @SuppressLint("SimpleDateFormat")
    private fun showEndDatePicker() {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(AppResources.LayoutIds.datePickerDialog)
        val datePicker = dialog.findViewById<DatePicker>(AppResources.ViewIds.datePicker)!!
        val cancel = dialog.findViewById<View>(AppResources.ViewIds.cancelButton) as TextView
        val done = dialog.findViewById<View>(AppResources.ViewIds.doneButton) as TextView
        dialog.setCancelable(false)
        dialog.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.attributes?.windowAnimations = AppResources.Style.bottomDialogAnimation
        dialog.window?.setGravity(Gravity.BOTTOM)

        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        // startDate must be set and in "yyyy-MM-dd" form before this opens, since it supplies the
        // picker's lower bound.
        val minDate = dateFormat.parse(startDate)
        datePicker.minDate = minDate.time

        end.time = dateFormat.parse(endDate.toString())

        var onClickDay = end[Calendar.DAY_OF_MONTH]
        var onClickMonth = end[Calendar.MONTH] + 1
        var onClickYear = end[Calendar.YEAR]
        val selectedDate = "$onClickYear-$onClickMonth-$onClickDay"
        if (onClickMonth < 10) {
            onClickMonth = "0$onClickMonth".toInt()
        }
        if (onClickDay < 10) {
            onClickDay = "0$onClickDay".toInt()
        }

        if (endDate != selectedDate) {
            val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            end.time = formatter.parse(endDate.toString())
            onClickDay = end[Calendar.DAY_OF_MONTH]
            onClickMonth = end[Calendar.MONTH] + 1
            onClickYear = end[Calendar.YEAR]
            if (onClickMonth < 10) {
                onClickMonth = "0$onClickMonth".toInt()
            }
            if (onClickDay < 10) {
                onClickDay = "0$onClickDay".toInt()
            }
        }

        datePicker.init(
            end[Calendar.YEAR],
            end[Calendar.MONTH],
            end[Calendar.DAY_OF_MONTH]
        ) { _, year, monthOfYear, dayOfMonth ->
            onClickDay = dayOfMonth
            onClickMonth = monthOfYear + 1
            onClickYear = year
            if (onClickMonth < 10) {
                onClickMonth = "0$onClickMonth".toInt()
            }
            if (onClickDay < 10) {
                onClickDay = "0$onClickDay".toInt()
            }
        }
        cancel.setOnClickListener { dialog.dismiss() }
        done.setOnClickListener {
            val dateString = "$onClickMonth $onClickDay $onClickYear"
            val sourceDateFormat = SimpleDateFormat("MM dd yyyy", Locale.getDefault())
            val displayDateFormat = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
            val neededDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

            var displayDate: String? = null
            var date: String? = null
            try {
                val d = sourceDateFormat.parse(dateString)
                displayDate = displayDateFormat.format(d)
                date = neededDateFormat.format(d)
            } catch (e: ParseException) {
                e.printStackTrace()
            }

            displayEndDate = displayDate
            endDate = date
            binding.endDateRunEdit.setText(displayEndDate)
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Shows a picker over valueSet for parameter 0 or 1 of the first goal, titled with that
     * parameter's label. Done stores the chosen number as text in both the definition and the
     * matching field.
     */
    private fun showValuePicker(position: Int) {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(AppResources.LayoutIds.numberPickerDialog)
        val numberPicker = dialog.findViewById<NumberPicker>(AppResources.ViewIds.numberPicker)!!
        val cancel = dialog.findViewById<View>(AppResources.ViewIds.cancelButton) as TextView
        val done = dialog.findViewById<View>(AppResources.ViewIds.doneButton) as TextView
        val headerText = dialog.findViewById<View>(AppResources.ViewIds.headerText) as TextView
        dialog.setCancelable(false)

        val count = valueSet.size
        // The picker's positions are 0 to count-1, and these strings are what it displays, so
        // position i shows valueSet[i].
        val data = Array(count) { valueSet[it].toString() }
        when (position) {
            0 -> {
                headerText.text = binding.milesRunText.text.toString()
                numberPicker.minValue = 0
                numberPicker.maxValue = count - 1
                numberPicker.displayedValues = data
                numberPicker.wrapSelectorWheel = true
                selectedNumberOfDays = binding.milesRunEdit.text.toString()
                // Selects the position whose text equals the field's current value. If nothing
                // matches, the picker stays at position 0 while selectedNumberOfDays keeps the
                // field text, so done without scrolling writes that text back unchanged.
                for (i in data.indices) {
                    if (data[i] == selectedNumberOfDays) {
                        numberPicker.value = i
                    }
                }
            }

            1 -> {
                headerText.text = binding.minutesRunText.text.toString()
                numberPicker.minValue = 0
                numberPicker.maxValue = count - 1
                numberPicker.displayedValues = data
                numberPicker.wrapSelectorWheel = true
                selectedNumberOfDays = binding.minutesRunEdit.text.toString()
                for (i in valueSet.indices) {
                    if (data[i] == selectedNumberOfDays) {
                        numberPicker.value = i
                    }
                }
            }
        }

        // Maps the new position back to its displayed string, so the stored value is the number
        // shown and not its index.
        numberPicker.setOnValueChangedListener { _, _, newVal ->
            selectedNumberOfDays = data[newVal]
        }

        dialog.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.attributes?.windowAnimations = AppResources.Style.bottomDialogAnimation
        dialog.window?.setGravity(Gravity.BOTTOM)

        cancel.setOnClickListener { dialog.dismiss() }

        done.setOnClickListener {
            dialog.dismiss()
            // position is also the parameter index, so the value goes to the parameter the field
            // belongs to.
            definition?.goals?.get(0)?.parameter?.get(position)?.value = selectedNumberOfDays
            when (position) {
                0 -> binding.milesRunEdit.setText(selectedNumberOfDays)
                1 -> binding.minutesRunEdit.setText(selectedNumberOfDays)
            }
        }
        dialog.show()
    }

    /**
     * Shows a picker for the number of days. For weekly (from 1) the range is fixed at 1 to 7. For
     * monthly (from 2) it comes from the third frequency entry's min and max, where a missing
     * value becomes 0.
     */
    private fun showDaysPicker() {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(AppResources.LayoutIds.numberPickerDialog)
        val numberPicker = dialog.findViewById<NumberPicker>(AppResources.ViewIds.numberPicker)!!
        val cancel = dialog.findViewById<View>(AppResources.ViewIds.cancelButton) as TextView
        val done = dialog.findViewById<View>(AppResources.ViewIds.doneButton) as TextView
        val headerText = dialog.findViewById<View>(AppResources.ViewIds.headerText) as TextView
        dialog.setCancelable(false)
        headerText.text = "Days"
        when (from) {
            1 -> {
                numberPicker.minValue = 1
                numberPicker.maxValue = 7
                numberPicker.wrapSelectorWheel = true
                selectedNumberOfDays = binding.daysStepsEdit.text.toString()
                for (i in 1..7) {
                    if (i.toString() == selectedNumberOfDays) {
                        numberPicker.value = i
                    }
                }
                // Takes the picker's starting value, so tapping done without scrolling commits the
                // shown number rather than "Select days".
                selectedNumberOfDays = numberPicker.value.toString()
            }

            2 -> {
                val max = definition?.rewardFrequency?.get(2)?.max ?: 0
                val min = definition?.rewardFrequency?.get(2)?.min ?: 0
                numberPicker.minValue = min
                numberPicker.maxValue = max
                numberPicker.wrapSelectorWheel = true
                selectedNumberOfDays = binding.daysStepsEdit.text.toString()
                for (i in min..max) {
                    if (i.toString() == selectedNumberOfDays) {
                        numberPicker.value = i
                    }
                }
                selectedNumberOfDays = numberPicker.value.toString()
            }
        }
        numberPicker.setOnValueChangedListener { _, _, newVal ->
            selectedNumberOfDays = newVal.toString()
        }

        dialog.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.attributes?.windowAnimations = AppResources.Style.bottomDialogAnimation
        dialog.window?.setGravity(Gravity.BOTTOM)

        cancel.setOnClickListener { dialog.dismiss() }

        // Stores the count as text in the reward and in the field, which clears submit's "Select
        // days" check.
        done.setOnClickListener {
            dialog.dismiss()
            definition?.reward?.numberofDays = selectedNumberOfDays
            binding.daysStepsEdit.setText(selectedNumberOfDays)
        }
        dialog.show()
    }

    /**
     * Builds the evenly spaced choices for one parameter from its min, max and interval, where a
     * missing min or max becomes 0. With min 1, max 10 and interval 2, the size is (10 - 1) / 2 +
     * 1 = 5 and the values are 1, 3, 5, 7, 9. Integer division drops any last step past max.
     */
    private fun buildValueSet(position: Int) {
        val min = (definition?.goals?.get(0)?.parameter?.get(position)?.min ?: 0).toString()
        val max = (definition?.goals?.get(0)?.parameter?.get(position)?.max ?: 0).toString()
        // With no interval the method returns before building the list, so no picker opens.
        val interval = definition?.goals?.get(0)?.parameter?.get(position)?.interval ?: return

        val size = (max.toInt() - min.toInt()) / interval.toInt() + 1
        valueSet = IntArray(size)
        var value: Int
        for (i in 0 until size) {
            value = min.toInt() + interval.toInt() * i
            valueSet[i] = value
        }
        showValuePicker(position)
    }


    /**
     * Sets today as the default start, then derives the default end three days later and applies
     * any dates held by startGoal and endGoal.
     */
    private fun getCurrentDate() {
        // Drops the milliseconds, so 1234567 becomes 1234000, before the value is formatted in
        // both patterns.
        val currentTimestamp = System.currentTimeMillis() / 1000 * 1000
        displayStartDate = AppUtils.formatDateDdMmmYyyy(context, currentTimestamp.toDouble())
        startDate = AppUtils.formatDateIso(context, currentTimestamp.toDouble())
        updateEndDate(3)
    }

    /**
     * Computes the end as displayStartDate plus the given number of days, then lets startGoal and
     * endGoal override it. Each date is written in both patterns and to its field.
     */
    fun updateEndDate(days: Int) {
        val displayDateFormat = SimpleDateFormat("dd MMM yyyy")
        val neededDateFormat = SimpleDateFormat("yyyy-MM-dd")
        val c: Calendar = Calendar.getInstance()
        try {
            // If parsing fails, c keeps the current time from getInstance, so the end is counted
            // from now.
            c.time = displayDateFormat.parse(displayStartDate)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        c.add(Calendar.DATE, days) //adding days

        displayEndDate = displayDateFormat.format(c.time)
        endDate = neededDateFormat.format(c.time)

        // A stored goal date replaces the computed one. Its first ten characters are read as
        // "yyyy-MM-dd" and converted into both patterns.
        if (startGoal?.date == null) {
            binding.startDateRunEdit.setText(displayStartDate)
        } else {
            displayStartDate = startGoal?.date?.substring(0, 10)
            c.time = neededDateFormat.parse(displayStartDate)
            displayStartDate = displayDateFormat.format(c.time)
            startDate = neededDateFormat.format(c.time)
            binding.startDateRunEdit.setText(displayStartDate)
        }

        if (endGoal?.date == null) {
            binding.endDateRunEdit.setText(displayEndDate)
        } else {
            // The stored end replaces the computed end even when the start came from today, so the
            // days argument matters only when endGoal has no date.
            displayEndDate = endGoal?.date?.substring(0, 10)
            c.time = neededDateFormat.parse(displayEndDate)
            displayEndDate = displayDateFormat.format(c.time)
            endDate = neededDateFormat.format(c.time)

            binding.endDateRunEdit.setText(displayEndDate)
        }
    }

}
