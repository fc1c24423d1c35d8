/*
 * Builds a goal form for finishing a race and turns the user's choices into a JSON request.
 * Assigning marathonList triggers the setup, and its setter reads from, position, definition,
 * edit, marathon, getMarathonTypes and canEdit, so those must be set first. With from == 1 it
 * shows a listed race at index position, with a countdown label and a map. With from == 2 it shows
 * location and date inputs for a race the user enters. The type and date dialogs write typeId,
 * typeDistance, marathonDate and dateMillis, and the race button passes buildRequestJson's result
 * and teamGoalAvg to onclickOnItem.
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
import android.widget.DatePicker
import android.widget.FrameLayout
import android.widget.NumberPicker
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.talrevo.alvaren.AppResources
import com.talrevo.alvaren.dialogues.ErrorDialogue
import com.talrevo.alvaren.models.AddGoal.Definition
import com.talrevo.alvaren.models.GetMarathonList
import com.talrevo.alvaren.models.Marathon
import com.talrevo.alvaren.models.MarathonTypesResponse
import com.talrevo.alvaren.utils.AppUtils
import com.talrevo.alvaren.utils.PreferenceUtils
import com.talrevo.alvaren.utils.SpanUtils
import com.talrevo.alvaren.utils.setTextOrInvisible
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.gson.Gson
import com.google.gson.JsonObject
import app.binding.GoalEditBinding
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * A FrameLayout that inflates GoalEditBinding into itself; the non-null assertion on context makes
 * construction throw when context is null.
 */
class GoalSettingView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context!!, attrs, defStyleAttr) {

    private val binding: GoalEditBinding =
        GoalEditBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Receives the built request and teamGoalAvg (0 when null) when the race button is pressed
     * with a non-empty title; nothing is sent if it is unset.
     */
    var onclickOnItem: ((JsonObject, Int) -> Unit)? = null

    /**
     * Reassigned each time the date dialog opens, as pickerSteps is for the type dialog; reading
     * either before its dialog has opened throws.
     */
    lateinit var picker: DatePicker
    lateinit var pickerSteps: NumberPicker
    /**
     * Shared calendar that showDatePicker overwrites with the saved race date, so later openings
     * start from the last stored date rather than the current day.
     */
    val today: Calendar = Calendar.getInstance()
    /**
     * Parallel to the type picker's labels: index i holds the id of entry i, and selectedRun holds
     * its run distance; both are rebuilt each time the type dialog opens.
     */
    var selectedId = arrayOfNulls<Int>(0)
    /**
     * Label of the highlighted type, written back into goalWantInput when Done is pressed.
     */
    lateinit var selectedNumberForSteps: String
    var selectedRun = arrayOfNulls<String>(0)
    /**
     * Index into marathonList.data.marathon for the listed race; the setter, showMap, type dialog
     * mode 1 and buildRequestJson(0) all assert it non-null.
     */
    var position: Int? = 1
    /**
     * Date text shown in goalDateInput, in the "dd MMM yyyy" pattern.
     */
    private var displayDate: String? = null
    /**
     * Id of the chosen race type, sent as Marathon.TypeId.
     */
    var typeId: Int? = 0
    /**
     * Layout selector read by the marathonList setter: 1 for a listed race, 2 for a race the user
     * enters; any other value installs no listeners.
     */
    var from: Int? = 0
    /**
     * Run distance of the chosen type, sent as the Value of the first goal parameter.
     */
    var typeDistance: String? = null
    /**
     * Result of AppUtils.parseDateToEpochSeconds for marathonDate, sent as the Value of the second
     * goal parameter.
     */
    private var dateMillis: Long? = null
    private var marathonDate: String? = null
    private var mapFragment: SupportMapFragment? = null
    /**
     * Passed to onclickOnItem with each request.
     */
    var teamGoalAvg: Int? = 0
    /**
     * Type list for a user-entered race; the from == 2 branch and type dialog mode 2 read it, and
     * the dialog asserts it non-null.
     */
    var getMarathonTypes: MarathonTypesResponse? = null
    /**
     * Stored race, read only when edit is true in the from == 2 branch.
     */
    var marathon: Marathon? = null
    var team: Int? = 0
    var edit: Boolean? = false
    /**
     * Inputs stay enabled only while SpanUtils.isTrueString accepts this value; it is checked when
     * marathonList is assigned.
     */
    var canEdit = "1"
    /**
     * When true, disableInputs also fades the race button and makes it unclickable.
     */
    var fromGoalSetting: Boolean? = false

    /**
     * Mirrors each assignment into goalLocationInput.
     */
    var locationData: String? = null
        set(value) {
            field = value
            binding.goalLocationInput.setText(value)
        }
    /**
     * Goal template: its title fills the race input, goals[0].parameter supplies the ids and
     * values for the request, and the type dialog writes the chosen distance into
     * parameter[0].value.
     */
    var definition: Definition? = null
    /**
     * Invoked when the location input is tapped in the from == 2 layout.
     */
    var onclickOnlocation: (() -> Unit)? = null
    private var childFragmentManager: FragmentManager? = null

    /**
     * Only this constructor supplies a fragment manager; without one, showMap skips the
     * transaction, so this code never adds the map fragment.
     */
    constructor(context: Context, childFragmentManager: FragmentManager) : this(context) {
        this.childFragmentManager = childFragmentManager
    }

    /**
     * Each assignment re-runs the whole setup below and replaces the earlier click listeners.
     */
    var marathonList: GetMarathonList? = null
        set(value) {
            field = value
            // canEdit is checked on every assignment, and nothing in this class re-enables the
            // inputs once they are disabled.
            if (!SpanUtils.isTrueString(canEdit)) {
                disableInputs()
            }


            // A missing or empty definition title falls back to the fixed text, so the race
            // button's title check fails only if the field's text is emptied later.
            if (definition?.title.isNullOrEmpty()) {
                binding.goalRaceInput.setText("Finish a Race")
            } else {
                binding.goalRaceInput.setTextOrInvisible(definition?.title)

            }

            // Listed race at index position: shows consOne and hides the location section. The
            // race's first type is the default, so typeId and typeDistance start from type[0]
            // until the type dialog changes them.
            if (from == 1) {
                binding.consOne.visibility = View.VISIBLE
                binding.consLocation.visibility = View.GONE
                binding.goalWantInput.setTextOrInvisible(
                    marathonList?.data?.marathon?.get(position!!)?.type?.get(0)?.name
                )
                typeId = marathonList?.data?.marathon?.get(position!!)?.type?.get(0)?.id
                typeDistance = marathonList?.data?.marathon?.get(position!!)?.type?.get(0)?.runDistance

                binding.labelOne.setTextOrInvisible(
                    marathonList?.data?.marathon?.get(position!!)?.title
                )
                binding.labelTwo.setTextOrInvisible(
                    "Race in ${marathonList?.data?.marathon?.get(position!!)?.city}, ${
                        marathonList?.data?.marathon?.get(
                            position!!
                        )?.state
                    }"
                )

                // A non-empty marathonDateString is shown as it is. Otherwise date is read as
                // epoch seconds and formatted by formatTimestamp, and a missing date clears
                // labelThree.
                marathonList?.data?.marathon?.get(position!!)?.marathonDateString?.takeIf { it.isNotEmpty() }
                    ?.let {
                        binding.labelThree.text = it
                    } ?: run {
                    binding.labelThree.text = marathonList?.data?.marathon?.get(position!!)?.date?.toLong()
                        ?.let { formatTimestamp(it) }
                }

                // For a listed race, marathonDate and dateMillis hold today's date, not the race
                // date.
                val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd").format(Date())
                marathonDate = simpleDateFormat


                dateMillis = marathonDate?.let { it1 ->
                    AppUtils.parseDateToEpochSeconds(it1)
                }
                val currentTimeMillis = System.currentTimeMillis()
                val parsedDate = (currentTimeMillis / 1000)
                val dateFormatOne = SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH)
                // Race start in milliseconds: marathonDateString parsed as "MMM dd, yyyy" in
                // English (local midnight), otherwise date in seconds times 1000, otherwise 0.
                val raceTime = marathonList?.data?.marathon?.get(position!!)?.marathonDateString
                    ?.takeIf { it.isNotEmpty() }?.let { dateFormatOne.parse(it).time }
                    ?: ((marathonList?.data?.marathon?.get(position!!)?.date?.toLong() ?: 0L) * 1000)
                val diff = raceTime - currentTimeMillis
                // The race counts as over only once its start is more than a day behind. For
                // example, a race at local midnight with a diff of −10 hours falls through to the
                // same-day check.
                if (diff < (-24 * 60 * 60 * 1000)) {
                    binding.labelFour.text = context.getString(AppResources.StringIds.raceOverMessage)
                } else {
                    // Matching formatted days for now and the race start mean race day. The next
                    // check repeats the test with now moved 24 hours ahead to detect a race
                    // tomorrow.
                    val daysApart =
                        AppUtils.formatDateDdMmYyyy(context, currentTimeMillis.toDouble())
                            .equals(
                                AppUtils.formatDateDdMmYyyy(
                                    context,
                                    raceTime.toDouble()
                                ), ignoreCase = true
                            )
                    if (daysApart) {
                        binding.labelFour.text = "Get going! It’s race day."
                    } else {
                        val daysSince =
                            AppUtils.formatDateDdMmYyyy(
                                context,
                                (currentTimeMillis + (24 * 60 * 60 * 1000)).toDouble()
                            )
                                .equals(
                                    AppUtils.formatDateDdMmYyyy(
                                        context,
                                        raceTime.toDouble()
                                    ), ignoreCase = true
                                )
                        if (daysSince)
                            binding.labelFour.text = context.getString(AppResources.StringIds.raceTomorrowMessage)
                        else {

                            // All other cases pass the millisecond diff to
                            // AppUtils.getCountdownToEvent.
                            binding.labelFour.text = AppUtils.getCountdownToEvent(diff, 1, context)
                        }
                    }
                }


                // The map is shown only for a listed race.
                showMap()
                binding.goalWantInput.setOnClickListener {
                    showStepsDialog(1)
                }

                // The listed-race layout sends buildRequestJson(0), whose Marathon object carries
                // the race Id and TypeId.
                binding.btnRace.setOnClickListener {
                    val goalTitle = binding.goalRaceInput.text
                    if (goalTitle.isNotEmpty()) {
                        onclickOnItem?.invoke(buildRequestJson(0), teamGoalAvg ?: 0)
                    } else {
                        val errorDialogue = ErrorDialogue(
                            context,
                            context?.getString(AppResources.StringIds.goalTitleErrorTitle),
                            context?.getString(AppResources.StringIds.goalTitleErrorMessage),
                            context?.getString(AppResources.StringIds.goalTitleErrorButton)
                        )
                        errorDialogue.show()

                    }


                }

            }
            // User-entered race: shows the location section and sends buildRequestJson(1), which
            // reads the location from preferences.
            if (from == 2) {
                binding.consOne.visibility = View.GONE
                binding.consLocation.visibility = View.VISIBLE

                // When editing, the stored race's city, state and coordinates are written to
                // preferences, where buildRequestJson(1) reads them, and the type text comes from
                // marathon.Type.
                var type = if (edit == true) {
                    PreferenceUtils.setPreference(context, "City", marathon?.city)
                    PreferenceUtils.setPreference(context, "State", marathon?.state)
                    PreferenceUtils.setPreference(
                        context,
                        "Longitude",
                        marathon?.longitude
                    )
                    PreferenceUtils.setPreference(
                        context,
                        "Latitude",
                        marathon?.latitude
                    )
                    binding.goalLocationInput.setText(marathon?.state)
                    marathon?.Type.toString()

                } else getMarathonTypes?.marathonTypes?.get(0)?.type.toString()

                // typeId and typeDistance start from the marathon type matching the shown type,
                // or the first marathon type. Only the picker dialog changes them.
                val shownType = getMarathonTypes?.marathonTypes?.firstOrNull { it?.type == type }
                    ?: getMarathonTypes?.marathonTypes?.get(0)
                typeId = shownType?.id
                typeDistance = shownType?.runDistance
                binding.goalWantInput.setTextOrInvisible(type)

                binding.goalLocationInput.setOnClickListener {
                    onclickOnlocation?.invoke()
                }

                // The date input shows "dd MMM yyyy", while marathonDate keeps "yyyy-MM-dd" for
                // the request and the epoch-seconds conversion. Both start at today, or when
                // editing at the stored race's MarathonDateString, which this branch sends as
                // "yyyy-MM-dd".
                val raceDay = marathon?.MarathonDateString?.takeIf { edit == true && it.isNotEmpty() }
                    ?.let { SimpleDateFormat("yyyy-MM-dd").parse(it.take(10)) } ?: Date()
                val simpleDateFormat = SimpleDateFormat("dd MMM yyyy").format(raceDay)
                displayDate = simpleDateFormat
                val simType = SimpleDateFormat("yyyy-MM-dd").format(raceDay)
                marathonDate = simType

                dateMillis = marathonDate?.let { it1 ->
                    AppUtils.parseDateToEpochSeconds(it1)
                }
                binding.goalDateInput.setText(displayDate)
                binding.goalWantInput.setOnClickListener {
                    showStepsDialog(2)
                }

                // The date dialog opens at the marathonDate set just above.
                binding.goalDateInput.setOnClickListener {
                    showDatePicker()
                }

                // The user-entered layout sends buildRequestJson(1).
                binding.btnRace.setOnClickListener {
                    val goalTitle = binding.goalRaceInput.text
                    if (goalTitle.isNotEmpty()) {
                        onclickOnItem?.invoke(buildRequestJson(1), teamGoalAvg ?: 0)
                    } else {
                        val errorDialogue = ErrorDialogue(
                            context,
                            context?.getString(AppResources.StringIds.goalTitleErrorTitle),
                            context?.getString(AppResources.StringIds.goalTitleErrorMessage),
                            context?.getString(AppResources.StringIds.goalTitleErrorButton)
                        )
                        errorDialogue.show()
                    }

                }
            }
        }

    /**
     * Puts a fresh SupportMapFragment into mapRace on each call. Once the map is ready, it marks
     * the listed race and zooms to level 15. The marker is added only when latitude is longer than
     * four characters; longitude is then asserted non-null, and both strings must parse as Double.
     * moveCamera jumps to the spot, and animateCamera then applies the same update.
     */
    private fun showMap() {
        binding.mapRace.visibility = View.VISIBLE
        mapFragment = SupportMapFragment.newInstance()
        childFragmentManager?.beginTransaction()
            ?.replace(binding.mapRace.id, mapFragment!!)
            ?.commit()

        mapFragment?.getMapAsync { googleMap ->
            val thisMarathon = marathonList?.data?.marathon?.get(position!!)
            if (thisMarathon?.latitude != null && thisMarathon.latitude?.length!! > 4) {
                val latLng = LatLng(
                    thisMarathon.latitude!!.toDouble(),
                    thisMarathon.longitude!!.toDouble()
                )
                val markerOptions =
                    MarkerOptions().position(latLng)
                        .title(context.getString(AppResources.StringIds.mapMarkerTitle))

                googleMap.addMarker(markerOptions)

                val cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, 15f)
                googleMap.moveCamera(cameraUpdate)
                googleMap.animateCamera(cameraUpdate)
            }
        }
    }

    /**
     * Opens a bottom-anchored, non-cancelable picker of race types. With steps 1 it lists the
     * listed race's own types by name; with steps 2 it lists the shared marathonTypes by type
     * text. Example: entries 5K, 10K and Half with ids 3, 4 and 7, and the field showing 10K, open
     * at index 1. Scrolling to Half sets picked to 2, and Done makes typeId 7 and typeDistance
     * selectedRun[2].
     */
    private fun showStepsDialog(steps: Int) {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE)
        dialog.setContentView(AppResources.LayoutIds.stepsPickerDialog)

        pickerSteps = dialog.findViewById(AppResources.ViewIds.stepsPicker)!!
        val btnCancel = dialog.findViewById<TextView>(AppResources.ViewIds.cancelButton)!!
        val btnPickerDone = dialog.findViewById<TextView>(AppResources.ViewIds.doneButton)!!
        val tvDetail = dialog.findViewById<TextView>(AppResources.ViewIds.detailText)!!

        dialog.setCancelable(false)

        tvDetail.text = "I want to finish"

        // Stays −1 until the wheel moves, so Done without scrolling keeps typeId and typeDistance
        // and rewrites the field with its own text.
        var picked = -1
        if (steps == 1) {
            // Asserts that the listed race and its type list exist.
            val thisMarathon = marathonList?.data?.marathon?.get(position!!)?.type!!
            val stepCounts = arrayOfNulls<String>(thisMarathon.size)
            selectedId = arrayOfNulls(thisMarathon.size)
            selectedRun = arrayOfNulls(thisMarathon.size)
            for (i in thisMarathon.indices) {
                stepCounts[i] = thisMarathon[i]?.name
                selectedId[i] = thisMarathon[i]?.id
                selectedRun[i] = thisMarathon[i]?.runDistance
            }
            pickerSteps.minValue = 0
            pickerSteps.maxValue = stepCounts.size - 1
            pickerSteps.displayedValues = stepCounts
            pickerSteps.wrapSelectorWheel = true

            selectedNumberForSteps = binding.goalWantInput.text.toString()

            // Preselects the entry whose label equals the field text. No match leaves index 0, and
            // with duplicate labels the last one wins.
            for (i in stepCounts.indices) {
                if (stepCounts[i] == selectedNumberForSteps) {
                    pickerSteps.value = i
                }
            }

            // Scrolling only notes the choice; Done applies it (typeId, typeDistance and the first
            // goal parameter) and Cancel drops it.
            pickerSteps.setOnValueChangedListener { picker, oldVal, newVal ->
                selectedNumberForSteps = stepCounts[newVal].toString()
                picked = newVal
            }
        } else if (steps == 2) {
            // Same construction over the shared type list, which must be non-null here.
            val thisMarathon = getMarathonTypes?.marathonTypes!!
            val stepCounts = arrayOfNulls<String>(thisMarathon.size)
            selectedId = arrayOfNulls(thisMarathon.size)
            selectedRun = arrayOfNulls(thisMarathon.size)
            for (i in thisMarathon.indices) {
                stepCounts[i] = thisMarathon[i]?.type
                selectedId[i] = thisMarathon[i]?.id
                selectedRun[i] = thisMarathon[i]?.runDistance
            }
            pickerSteps.minValue = 0
            pickerSteps.maxValue = stepCounts.size - 1
            pickerSteps.displayedValues = stepCounts
            pickerSteps.wrapSelectorWheel = true

            selectedNumberForSteps = binding.goalWantInput.text.toString()

            for (i in stepCounts.indices) {
                if (stepCounts[i] == selectedNumberForSteps) {
                    pickerSteps.value = i
                }
            }

            // A null type label is recorded as "0".
            pickerSteps.setOnValueChangedListener { picker, oldVal, newVal ->
                selectedNumberForSteps = stepCounts[newVal] ?: "0"
                picked = newVal
            }
        }

        // Full width with wrapping height, a transparent background, pinned to the bottom with the
        // bottom-dialog animation; showDatePicker uses the same window setup.
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.attributes?.windowAnimations = AppResources.Style.bottomDialogAnimation
        dialog.window?.setGravity(Gravity.BOTTOM)

        btnCancel.setOnClickListener {
            dialog.dismiss()
        }

        // Dismisses first, then applies the choice. The picked index is valid for selectedId and
        // selectedRun because both were sized from the same list as the labels.
        btnPickerDone.setOnClickListener {
            dialog.dismiss()
            if (picked >= 0) {
                typeId = selectedId[picked]
                typeDistance = selectedRun[picked]
                // Keeps the definition's first parameter in step with typeDistance;
                // buildRequestJson itself sends typeDistance.
                definition?.goals?.get(0)?.parameter?.get(0)?.value = typeDistance
            }
            binding.goalWantInput.setText(selectedNumberForSteps)
        }

        dialog.show()
    }

    /**
     * Turns off all four inputs and fades the map area to half opacity; the race button stays
     * active unless fromGoalSetting is true.
     */
    private fun disableInputs() {
        binding.goalRaceInput.isEnabled = false
        binding.goalWantInput.isEnabled = false
        binding.goalWantInput.isClickable = false
        binding.goalLocationInput.isEnabled = false
        binding.goalLocationInput.isClickable = false
        binding.goalDateInput.isEnabled = false
        binding.goalDateInput.isClickable = false
        if (fromGoalSetting == true) {
            binding.btnRace.isClickable = false
            binding.btnRace.alpha = 0.5f
        }
        binding.consMaps.alpha = 0.5f
    }

    /**
     * Opens a non-cancelable date dialog that starts at the saved marathonDate. On Done it turns
     * the chosen day into displayDate, marathonDate and dateMillis.
     */
    private fun showDatePicker() {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE)
        dialog.setContentView(AppResources.LayoutIds.datePickerDialog)

        picker = dialog.findViewById(AppResources.ViewIds.datePicker)!!

        val btnCancel = dialog.findViewById<TextView>(AppResources.ViewIds.cancelButton)!!
        val btnPickerDone = dialog.findViewById<TextView>(AppResources.ViewIds.doneButton)!!

        dialog.setCancelable(false)

        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.attributes?.windowAnimations = AppResources.Style.bottomDialogAnimation
        dialog.window?.setGravity(Gravity.BOTTOM)

        // Days before the current moment cannot be chosen.
        picker.minDate = System.currentTimeMillis()
        var day = today.get(Calendar.DAY_OF_MONTH)
        var month = today.get(Calendar.MONTH) + 1
        var year = today.get(Calendar.YEAR)

        if (month < 10) {
            month = "0$month".toInt()
        }
        if (day < 10) {
            day = "0$day".toInt()
        }

        val datDate = "$year-$month-$day"

        // When marathonDate differs from the string built from today's fields, it is parsed into
        // the shared calendar, and the picker opens at that date.
        if (marathonDate != datDate) {
            // Parse the marathon date string back to a Date object
            val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val parsedDate = dateFormat.parse(marathonDate.toString())

            // Set the parsed date into the `today` calendar
            today.time = parsedDate

            // Now, update day, month, and year based on the parsed date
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

        // init takes a zero-based month. The listener converts it back to 1-based and runs when
        // the user changes the date, so pressing Done without changes saves the opening date.
        picker.init(
            today.get(Calendar.YEAR),
            today.get(Calendar.MONTH),
            today.get(Calendar.DAY_OF_MONTH)
        ) { view, selectedYear, monthOfYear, dayOfMonth ->


            month = monthOfYear + 1
            day = dayOfMonth
            year = selectedYear

            if (month < 10) {
                month = "0$month".toInt()
            }
            if (day < 10) {
                day = "0$day".toInt()
            }
        }

        btnCancel.setOnClickListener {
            dialog.dismiss()
        }

        // Rebuilds the date from the captured month, day and year. Example: month 3 and day 5 give
        // "3 5" followed by the year, which "MM dd yyyy" parses as the fifth of March. It is shown
        // as "05 Mar" plus the year in the default locale and stored with the year first as
        // year-03-05.
        btnPickerDone.setOnClickListener {
            var date: Date? = null
            val strDate = "$month $day $year"
            val inputFormat = SimpleDateFormat("MM dd yyyy", Locale.getDefault())
            val outputFormat = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())

            val outputFormatDisplay = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            // These locals shadow the fields of the same name, and the results are copied to the
            // fields after the try.
            var displayDate: String? = null
            var marathonDate: String? = null

            // A parse failure is printed and leaves both locals null.
            try {
                date = inputFormat.parse(strDate)
                displayDate = outputFormat.format(date)

                marathonDate = outputFormatDisplay.format(date)

            } catch (e: ParseException) {
                e.printStackTrace()
            }

            this.displayDate = displayDate
            this.marathonDate = marathonDate
            this.dateMillis = AppUtils.parseDateToEpochSeconds(marathonDate.toString())
            binding.goalDateInput.setText(this.displayDate)

            dialog.dismiss()
        }

        dialog.show()

    }

    /**
     * Treats timestamp as epoch seconds and formats it as "MMM dd, yyyy" in the default locale and
     * time zone; any exception yields an empty string.
     */
    private fun formatTimestamp(timestamp: Long): String {
        val millis = timestamp * 1000
        return try {
            val sdf = SimpleDateFormat("MMM dd, yyyy")
            val date = Date(millis)
            sdf.format(date)
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Assembles the save request from the definition template and the current choices. Top level
     * holds Title, GameId and Setting. Setting holds Reward.RewardFrequency, Marathon, Id, and
     * Goals keyed by goals[0].id, which maps each parameter id to an object with a single Value.
     * The from argument shadows the field: 0 adds the listed race's Id, and 1 adds the
     * user-entered location and date. The view passes 0 when its from is 1, and 1 when it is 2.
     */
    fun buildRequestJson(from: Int): JsonObject {
        var Setting: JsonObject = JsonObject()
        var Reward: JsonObject = JsonObject()
        var Marathon: JsonObject = JsonObject()

        // Initialize JSON structure
        var Goals: JsonObject = JsonObject()
        var Parameters: JsonObject = JsonObject()
        var runType: JsonObject = JsonObject()
        var dateJsonObject: JsonObject = JsonObject()
        var teamJsonObject: JsonObject = JsonObject()
        var jsonObject1: JsonObject = JsonObject()
        var jsonObject2: JsonObject = JsonObject()
        var jsonObject3: JsonObject = JsonObject()
        var jsonObject4: JsonObject = JsonObject()

        var mainJson: JsonObject = JsonObject()

        // Errors here, such as an empty goals or parameter list, are printed, and any parameters
        // not yet added are left out.
        try {
            // Add Type Distance
            runType.addProperty("Value", this.typeDistance)
            // Holds the last stored date value, which is today for a listed race.
            dateJsonObject.addProperty("Value", this.dateMillis)


            Parameters.add(
                definition?.goals?.get(0)?.parameter?.get(0)?.id?.toString(),
                runType
            ) // Type Distance
            Parameters.add(
                definition?.goals?.get(0)?.parameter?.get(1)?.id?.toString(),
                dateJsonObject
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }


        // With more than two parameters, indices 2 to 6 are all read outside the try, so such a
        // definition must hold at least seven, and their values must be integer text for toInt.
        if ((definition?.goals?.get(0)?.parameter?.size ?: 0) > 2) {
            val teamGoalValue = definition?.goals?.get(0)?.parameter?.get(2)?.value?.toInt()
            teamJsonObject.addProperty("Value", teamGoalValue)


            var f1Below5 = definition?.goals?.get(0)?.parameter?.get(3)?.value?.toInt()
            var f5Below10 = definition?.goals?.get(0)?.parameter?.get(4)?.value?.toInt()
            var m1_10 = definition?.goals?.get(0)?.parameter?.get(5)?.value?.toInt()
            var f1Above10 = definition?.goals?.get(0)?.parameter?.get(6)?.value?.toInt()

            // Add all parameters to Parameters
            jsonObject1.addProperty("Value", f1Below5)
            jsonObject2.addProperty("Value", f5Below10)
            jsonObject3.addProperty("Value", m1_10)
            jsonObject4.addProperty("Value", f1Above10)
            Parameters.add(
                definition?.goals?.get(0)?.parameter?.get(2)?.id?.toString(),
                teamJsonObject
            )
            Parameters.add(
                definition?.goals?.get(0)?.parameter?.get(3)?.id?.toString(),
                jsonObject1
            )
            Parameters.add(
                definition?.goals?.get(0)?.parameter?.get(4)?.id?.toString(),
                jsonObject2
            )
            Parameters.add(
                definition?.goals?.get(0)?.parameter?.get(5)?.id?.toString(),
                jsonObject3
            )
            Parameters.add(
                definition?.goals?.get(0)?.parameter?.get(6)?.id?.toString(),
                jsonObject4
            )

        }

        // Prints the whole definition to standard output on every build.
        println("this is called for defination goals ${Gson().toJson(definition)}")

        Goals.add(definition?.goals?.get(0)?.id.toString(), Parameters) // Goal ID

        // Add Reward Frequency

        Reward.addProperty("RewardFrequency", definition?.reward?.rewardFrequency)
        // Listed race: sends the Id of the race at position, and TypeId as a string.
        if (from == 0) {
            val id = marathonList?.data?.marathon?.get(position!!)?.id
            Marathon.addProperty("Id", id)
            Marathon.addProperty("TypeId", typeId.toString())

        }

        // User-entered race: City, State, Latitude and Longitude come from the preferences the
        // edit branch of the marathonList setter writes; UserEntry 1 and the stored marathonDate
        // are added.
        if (from == 1) {
            Marathon.addProperty("TypeId", typeId.toString())
            Marathon.addProperty(
                "Longitude",
                PreferenceUtils.getPreference(context, "Longitude", "")
            )
            Marathon.addProperty("UserEntry", 1)
            Marathon.addProperty(
                "Latitude",
                PreferenceUtils.getPreference(context, "Latitude", "")
            )
            Marathon.addProperty(
                "City",
                PreferenceUtils.getPreference(context, "City", "")
            )
            Marathon.addProperty("MarathonDateString", marathonDate)
            Marathon.addProperty(
                "State",
                PreferenceUtils.getPreference(context, "State", "")
            )
        }

        Setting.add("Reward", Reward)
        Setting.add("Marathon", Marathon)
        Setting.addProperty("Id", definition?.id)
        Setting.add("Goals", Goals)


        // Add Title
        mainJson.addProperty("Title", binding.goalRaceInput.text.toString())
        // GameId repeats definition.id, which is also sent as Setting.Id; Title is whatever the
        // race input shows.
        mainJson.addProperty("GameId", definition?.id)
        mainJson.add("Setting", Setting)
        return mainJson
    }

}
