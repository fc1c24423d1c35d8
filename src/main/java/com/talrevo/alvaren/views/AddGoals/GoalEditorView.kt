/*
 * A form view for editing one goal: assigning getGoalResponse parses the goal's JSON definition
 * with Gson, fills the title and BPM target, shows or hides the date rows, sets the dates to today
 * and four days later, and attaches the click handlers. Tapping a date field opens a bottom dialog
 * with a DatePicker, and tapping the target opens a NumberPicker whose entries getDynamicInterval
 * builds from the first parameter's min, max and interval. Dates are kept twice, as dd MMM yyyy
 * text for display and as yyyy-MM-dd text for setting picker bounds. The today and end calendars
 * keep the date each picker last opened on. Confirming a start date resets the end date to match,
 * and the end picker never allows a date before the start.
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
import android.widget.TextView
import com.talrevo.alvaren.R
import com.talrevo.alvaren.models.AddGoal.Definition
import com.talrevo.alvaren.models.AddGoal.GetGoalResponse
import com.talrevo.alvaren.utils.AppUtils
import com.talrevo.alvaren.utils.setTextOrInvisibleWithDefaults
import com.google.gson.Gson
import app.binding.GoalEditBinding2
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * A null context throws at construction because of the !! in the superclass call.
 */
class GoalEditorView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context!!, attrs, defStyleAttr) {

    /**
     * Inflated into this view with attachToRoot true, so the layout's views become children of
     * this FrameLayout.
     */
    private val binding: GoalEditBinding2 =
        GoalEditBinding2.inflate(LayoutInflater.from(context), this, true)

    /**
     * Replaced on every assignment of getGoalResponse; getDynamicInterval reads its first goal's
     * first parameter.
     */
    var definition: Definition? = null
    /**
     * Display strings use the dd MMM yyyy form, ISO strings use yyyy-MM-dd; the ISO pair sets the
     * end picker's minimum and its opening date.
     */
    private var startDateDisplay: String? = null
    private var endDateDisplay: String? = null
    private var startDateIso: String? = null
    private var endDateIso: String? = null


    private var clicked = true
    /**
     * Filled by getDynamicInterval and read by showStepsPicker, which turns each entry into one
     * picker row.
     */
    var valueSet = intArrayOf()

    lateinit var selectedNumberForSteps : String
    lateinit var selectedNumberOfDays : String

    /**
     * Mutable calendars that live as long as the view: the start picker moves today to the stored
     * start date and the end picker moves end to the stored end date, and both keep those dates
     * after the dialog closes.
     */
    val today: Calendar = Calendar.getInstance()
    val end: Calendar = Calendar.getInstance()

    var getGoalResponse: GetGoalResponse? = null
        set(value) {
            field = value          // keep field‑backing behaviour
            // Every assignment, null included, re-runs the whole refresh, so labels, visibility,
            // default dates and click listeners are all rebuilt.
            onGoalResponseChanged()
        }

    private fun onGoalResponseChanged() {


        val gson = Gson()
        definition = gson.fromJson(getGoalResponse?.game?.definition, Definition::class.java)


        binding.edGoalnameHeart.setTextOrInvisibleWithDefaults(definition?.title)

        // Only the first goal and its first parameter are ever read. An empty goals or parameter
        // list gives null, because getOrNull(0) is null-safe.
        val targetName = definition?.goals?.getOrNull(0)?.parameter?.getOrNull(0)?.name
        binding.tvTarget.setTextOrInvisibleWithDefaults(targetName)

        val target =  definition?.goals?.getOrNull(0)?.parameter?.getOrNull(0)?.value
        // The " BPM" suffix added here is stripped again in showStepsPicker so the text can be
        // matched against the picker's entries.
        binding.edGoalnameTarget.setTextOrInvisibleWithDefaults(target.toString() + " BPM")


        // The date section is hidden only when both startGoal and endGoal are null; otherwise each
        // row is shown only if its display and required flags both equal 1.
        if(getGoalResponse?.game?.startGoal == null && getGoalResponse?.game?.endGoal == null){
            binding.consDatesRun.visibility = View.GONE
        }else{
            binding.consDatesRun.visibility = View.VISIBLE

            if (getGoalResponse?.game?.startGoal?.display == 1 && getGoalResponse?.game?.startGoal?.required == 1){
                binding.tvStartgoaldateRun.setTextOrInvisibleWithDefaults(getGoalResponse?.game?.startGoal?.label1)
                // label2 goes into the value field, but getCurrentDate below then calls
                // applyDayOffset, which overwrites both value fields with the default dates.
                binding.edStartdatevalueRun.setTextOrInvisibleWithDefaults(getGoalResponse?.game?.startGoal?.label2)
            }else{
                binding.tvStartgoaldateRun.visibility = View.GONE
                binding.edStartdatevalueRun.visibility = View.GONE
            }

            if (getGoalResponse?.game?.endGoal?.display == 1 && getGoalResponse?.game?.endGoal?.required == 1){
                binding.tvEndgoaldateRun.setTextOrInvisibleWithDefaults(getGoalResponse?.game?.endGoal?.label1)
                binding.edEnddatevalueRun.setTextOrInvisibleWithDefaults(getGoalResponse?.game?.endGoal?.label2)
            }else{
                binding.tvEndgoaldateRun.visibility = View.GONE
                binding.edEnddatevalueRun.visibility = View.GONE
            }

        }
        getCurrentDate()
        // setOnClickListener replaces any earlier listener, so repeated assignments do not stack
        // handlers.
        onClicks()
    }

    private fun getCurrentDate() {
        // Millis → seconds → millis  (round to whole second)
        val millis = System.currentTimeMillis() / 1_000L * 1_000L
        // For example, 1712345678912 ms is cut to 1712345678000 before it is formatted as both the
        // display and the ISO start date.
        val nowMs = millis.toDouble()

        startDateDisplay = AppUtils.formatDateDdMmmYyyy(context, nowMs)
        startDateIso = AppUtils.formatDateIso(context, nowMs)

        // End date defaults to four days after the start date
        applyDayOffset(4)


    }

    /**
     * Builds the values offered by the target picker. For example, min 60, max 100 and interval 10
     * give count = 40/10 + 1 = 5, so the picker shows [60, 70, 80, 90, 100]. An interval of 0 (the
     * default when it is missing) leaves the picker closed. If max is below
     * min, count can be zero or negative, and IntArray rejects a negative size.
     */
    private fun getDynamicInterval() {
        // 1️⃣ Unwrap (or default to 0) in one pass
        val min = definition?.goals?.get(0)?.parameter?.get(0)?.min ?: 0
        // get(0) here throws on an empty goals or parameter list, unlike the getOrNull reads in
        // onGoalResponseChanged.
        val max = definition?.goals?.get(0)?.parameter?.get(0)?.max ?: 0
        val interval = definition?.goals?.get(0)?.parameter?.get(0)?.interval ?: 0

// 2️⃣ Parse the numeric values
        val lowerBound = min.toString().toInt()
        val upperBound = max.toString().toInt()
        val stepSize = interval.toString().toInt()
        if (stepSize == 0) return

// 3️⃣ Calculate how many entries we’ll need
        val count = ((upperBound - lowerBound) / stepSize) + 1

// 4️⃣ Build the IntArray (size → [min, min+step, …, max])
        valueSet = IntArray(count) { i -> lowerBound + i * stepSize }!!

// 5️⃣ Open the picker
        showStepsPicker()


    }


    private fun onClicks() {

        binding.edStartdatevalueRun.setOnClickListener {
            showStartDatePicker()
        }
        binding.edEnddatevalueRun.setOnClickListener {
            showEndDatePicker()
        }
        binding.edGoalnameTarget.setOnClickListener {
            // The picker's entries are rebuilt from the definition on every tap, before the dialog
            // opens.
            getDynamicInterval()
        }

    }

    private fun showStartDatePicker() {


        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.date_picker_dialog)

        // The !! calls throw if date_picker_dialog lacks any of these ids.
        val datePicker = dialog.findViewById<DatePicker>(R.id.date_picker)!!
        val cancelButton = dialog.findViewById<TextView>(R.id.cancel_button)!!
        val confirmButton = dialog.findViewById<TextView>(R.id.confirm_button)!!

        dialog.setCancelable(false)
        // Full width, transparent background and bottom gravity make the dialog sit as a sheet
        // along the screen's lower edge.
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.attributes?.windowAnimations = R.style.dialog_animation
        dialog.window?.setGravity(Gravity.BOTTOM)

        val minDate = System.currentTimeMillis()
        // Dates before the current moment cannot be picked for the start.
        datePicker.minDate = minDate

        // Day, month and year shared with the picker listener and the confirm button
        var selectedDay = today.get(Calendar.DAY_OF_MONTH)
        var selectedMonth = today.get(Calendar.MONTH) + 1
        var selectedYear = today.get(Calendar.YEAR)

        if(selectedMonth < 10){
            val finalMinMonth = "0$selectedMonth"
            selectedMonth = finalMinMonth.toInt()
        }

        if (selectedDay < 10){
            val FinalMinDay = "0$selectedDay"
            selectedDay = FinalMinDay.toInt()
        }


            // When this string built from today differs from startDateIso, today is moved to the
            // stored start date, so the picker opens on the start shown in the form.
            val created = "$selectedYear-$selectedMonth-$selectedDay"
            val before = startDateIso

            if(before!=created){
                val parsedDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(before.toString())
                today.setTime(parsedDate)

                selectedDay = today.get(Calendar.DAY_OF_MONTH)
                selectedMonth = today.get(Calendar.MONTH) + 1
                selectedYear = today.get(Calendar.YEAR)

                if(selectedMonth < 10){
                    val FinalMaxMonth = "0$selectedMonth"
                    selectedMonth = FinalMaxMonth.toInt()
                }

                if (selectedDay < 10){
                    val FinalMaxDay = "0$selectedDay"
                    selectedDay = FinalMaxDay.toInt()
                }
            }

            // DatePicker months are zero-based, so Calendar.MONTH is passed as it is, while the
            // listener adds 1 for the one-based confirm format.
            datePicker.init(today.get(Calendar.YEAR), (today.get(Calendar.MONTH)), today.get(Calendar.DAY_OF_MONTH))
            { view, year, monthOfYear, dayOfMonth ->

                selectedDay = dayOfMonth
                selectedMonth = monthOfYear + 1
                selectedYear = year

                if(selectedMonth < 10){
                    val FinalMaxMonth = "0$selectedMonth"
                    selectedMonth = FinalMaxMonth.toInt()
                }

                if (selectedDay < 10){
                    val FinalMinDay = "0$selectedDay"
                    selectedDay = FinalMinDay.toInt()
                }
            }

        cancelButton.setOnClickListener {
            dialog.dismiss()
        }

        confirmButton.setOnClickListener {

            // For example, month 3, day 5 and year 2024 give "3 5 2024", which formats to "05 Mar
            // 2024" for display and "2024-03-05" as ISO (the month name follows the default
            // locale).
            val input = "$selectedMonth $selectedDay $selectedYear"
            val inputFormat = SimpleDateFormat("MM dd yyyy", Locale.getDefault())
            val outputFormat = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
            val isoFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            var formattedDateOnly: String? = null
            var isoDate: String? = null
            // On a ParseException both results stay null, and null is then stored and shown in the
            // fields.
            try {
                val date = inputFormat.parse(input)
                formattedDateOnly = outputFormat.format(date)
                isoDate = isoFormat.format(date)
            } catch (e: ParseException) {
                e.printStackTrace()
            }

            startDateDisplay = formattedDateOnly
            startDateIso = isoDate
            // A new start also resets the end to the same day, so the end picker's minimum never
            // lies after the stored end.
            endDateIso = isoDate
            endDateDisplay = formattedDateOnly

            binding.edStartdatevalueRun.setText(formattedDateOnly)
            binding.edEnddatevalueRun.setText(formattedDateOnly)


            dialog.dismiss()
        }

        dialog.show()

    }



    private fun showEndDatePicker() {

        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.date_picker_dialog)

        val datePicker = dialog.findViewById<DatePicker>(R.id.date_picker)!!
        val cancelButton = dialog.findViewById<TextView>(R.id.cancel_button)!!
        val confirmButton = dialog.findViewById<TextView>(R.id.confirm_button)!!

        dialog.setCancelable(false)
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.attributes?.windowAnimations = R.style.dialog_animation
        dialog.window?.setGravity(Gravity.BOTTOM)


        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        // Using the stored start as the minimum keeps the end on or after the start.
        val selectedDate = sdf.parse(startDateIso)
        datePicker.minDate = selectedDate.time

        // end is loaded from the stored end date, so the picker opens on the last confirmed or
        // default end.
        end.setTime(sdf.parse(endDateIso.toString()))

        // Day, month and year shared with the picker listener and the confirm button
        var selectedDay  = end.get(Calendar.DAY_OF_MONTH)
        var selectedMonth = end.get(Calendar.MONTH) + 1
        var selectedYear = end.get(Calendar.YEAR)

        if(selectedMonth < 10){
            val finalMinMonth = "0$selectedMonth"
            selectedMonth = finalMinMonth.toInt()
        }

        if (selectedDay < 10){
            val FinalMinDay = "0$selectedDay"
            selectedDay = FinalMinDay.toInt()
        }


        val create = "$selectedYear-$selectedMonth-$selectedDay"
        val befor = endDateIso

        // When the string built from end differs from endDateIso, end is reloaded from the stored
        // ISO date, as in the start picker.
        if(befor!=create){
            val parsedDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(befor.toString())
            end.setTime(parsedDate)

            selectedDay = end.get(Calendar.DAY_OF_MONTH)
            selectedMonth = end.get(Calendar.MONTH) + 1
            selectedYear = end.get(Calendar.YEAR)

            if(selectedMonth < 10){
                val FinalMaxMonth = "0$selectedMonth"
                selectedMonth = FinalMaxMonth.toInt()
            }

            if (selectedDay < 10){
                val FinalMaxDay = "0$selectedDay"
                selectedDay = FinalMaxDay.toInt()
            }
        }



        // Month is passed zero-based here as well; the listener converts back to one-based.
        datePicker.init(end.get(Calendar.YEAR), (end.get(Calendar.MONTH)),end.get(Calendar.DAY_OF_MONTH))
        { view, year, monthOfYear, dayOfMonth ->

            selectedDay = dayOfMonth
            selectedMonth = monthOfYear + 1
            selectedYear = year

            if(selectedMonth < 10){
                val FinalMaxMonth = "0$selectedMonth"
                selectedMonth = FinalMaxMonth.toInt()
            }

            if (selectedDay < 10){
                val FinalMinDay = "0$selectedDay"
                selectedDay = FinalMinDay.toInt()
            }
        }


        cancelButton.setOnClickListener {
            dialog.dismiss()
        }

        confirmButton.setOnClickListener {

            val input = "$selectedMonth $selectedDay $selectedYear"
            val inputFormat = SimpleDateFormat("MM dd yyyy", Locale.getDefault())
            val outputFormat = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
            val isoFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            var formattedDateOnly: String? = null
            var isoDate: String? = null
            try {
                val date = inputFormat.parse(input)
                formattedDateOnly = outputFormat.format(date)
                isoDate = isoFormat.format(date)
            } catch (e: ParseException) {
                e.printStackTrace()
            }

            endDateDisplay = formattedDateOnly
            // Only the end date changes; the start date and its field are left as they were.
            endDateIso = isoDate

            binding.edEnddatevalueRun.setText(formattedDateOnly)



            dialog.dismiss()
        }

        dialog.show()

    }

    /**
     * Called only from getDynamicInterval, after valueSet has been rebuilt.
     */
    private fun showStepsPicker() {

        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.steps_dialog)

        val picker = dialog.findViewById<NumberPicker>(R.id.steps_picker)!!
        val cancelButton = dialog.findViewById<TextView>(R.id.cancel_button)!!
        val confirmButton = dialog.findViewById<TextView>(R.id.confirm_button)!!
        val tvTitle = dialog.findViewById<TextView>(R.id.steps_title)!!

        dialog.setCancelable(false)
        // The dialog title copies the goal title already shown in the form.
        tvTitle.text = binding.edGoalnameHeart.text.toString()

        val nums = valueSet
        // NumberPicker shows strings, so each value is converted; for [60, 70, 80, 90, 100] the
        // indexes 0 to 4 map to "60" through "100".
        val arr = Array(nums.size) { "" }

        for (i in nums.indices) {
            arr[i] = nums[i].toString()
        }

        picker.minValue = 0
        picker.maxValue = nums.size - 1
        picker.displayedValues = arr
        picker.wrapSelectorWheel = true

        // Removing the suffix turns "80 BPM" into "80", which matches arr[2], so the loop below
        // opens the picker on index 2.
        selectedNumberForSteps = binding.edGoalnameTarget.text.toString().replace(" BPM","")

        for (i in valueSet.indices){

            val num = arr[i]

            if(num == selectedNumberForSteps){

                picker.value = i

            }

        }
        // The picker reports an index, which is turned back into its displayed value.
        picker.setOnValueChangedListener { picker, oldVal, newVal ->
            selectedNumberForSteps = arr[newVal]
        }



        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.attributes?.windowAnimations = R.style.dialog_animation
        dialog.window?.setGravity(Gravity.BOTTOM)

        cancelButton.setOnClickListener {
            dialog.dismiss()
        }

        // The field changes only on confirm; cancel leaves the previous target text in place.
        confirmButton.setOnClickListener {

            dialog.dismiss()

            // The suffix is written back so the next opening can strip it and find the current
            // entry again.
            binding.edGoalnameTarget.setText("$selectedNumberForSteps BPM")


        }

        dialog.show()

    }


/**
 * Both formats use the default locale; the parse expects startDateDisplay in dd MMM yyyy form, and
 * on a ParseException the calendar stays at the current time.
 */
fun applyDayOffset(dayOffset: Int) {
    val displayFormat = SimpleDateFormat("dd MMM yyyy")
    val isoFormat = SimpleDateFormat("yyyy-MM-dd")

    val calendar = Calendar.getInstance()
    try {
        calendar.time = displayFormat.parse(startDateDisplay)
    } catch (e: ParseException) { e.printStackTrace() }

    // For example, "28 Feb 2024" plus 4 days passes 29 Feb and gives "03 Mar 2024", ISO
    // "2024-03-03".
    calendar.add(Calendar.DATE, dayOffset)

    endDateDisplay = displayFormat.format(calendar.time)
    endDateIso = isoFormat.format(calendar.time)

    // Both fields are rewritten, so calling this also refreshes the start field from
    // startDateDisplay.
    binding.edStartdatevalueRun.setText(startDateDisplay)
    binding.edEnddatevalueRun.setText(endDateDisplay)

}

    /**
     * Stores a flag that starts as true; isClicked returns it.
     */
    fun setClicked(click: Boolean){
        clicked = click

    }

    fun isClicked() : Boolean{
        return clicked

    }

}
