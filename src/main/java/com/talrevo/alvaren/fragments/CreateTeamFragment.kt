/*
 * Provides the screen for creating a new team or editing an existing one. When a
 * CreateTeamResponse is passed in, the form is filled from it; otherwise it starts empty. It
 * tracks the public and open checkboxes and the team picture, and on save copies the form into
 * CreateTeamViewModel and calls its create or edit method. The view model's flows are collected in
 * onViewCreated: a non-null team result is stored back into teamResponse, so a later save edits
 * that team, and then a bottom sheet or a message dialog leads on through handleJoinNow,
 * openSearch or openTeamDetails. Images arrive through crop, gallery or camera results in
 * onActivityResult.
 */
package com.talrevo.alvaren.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.talrevo.alvaren.AppResources
import com.talrevo.alvaren.AppResources.ColorRes
import com.talrevo.alvaren.AppResources.DrawableIds
import com.talrevo.alvaren.AppResources.StringIds
import com.talrevo.alvaren.AlvaRenApp
import com.talrevo.alvaren.activities.BaseActivity
import com.talrevo.alvaren.activities.DashboardActivity
import com.talrevo.alvaren.activities.SearchActivity
import com.talrevo.alvaren.controllers.TeamSubmitter
import com.talrevo.alvaren.dialogues.InfoDialog
import com.talrevo.alvaren.dialogues.MessageDialog2
import com.talrevo.alvaren.dialogues.ScrollableMessageDialog
import com.talrevo.alvaren.dialogues.TeamCreatedDialog
import com.talrevo.alvaren.models.AddGoal.AchieveByOneActivity
import com.talrevo.alvaren.models.CreateTeamResponse
import com.talrevo.alvaren.models.goal.GoalType
import com.talrevo.alvaren.models.goal.TypeOfGoalEvent
import com.talrevo.alvaren.models.teams.TeamCreateUpdate
import com.talrevo.alvaren.utils.AppUtils
import com.talrevo.alvaren.utils.PreferenceUtils
import com.talrevo.alvaren.utils.ViewBindingUtils
import com.talrevo.alvaren.viewmodels.CreateTeamViewModel
import com.talrevo.alvaren.views.CircleTransformation
import com.google.gson.JsonObject
import com.squareup.picasso.Picasso
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageView
import app.binding.CreateTeamBinding
import app.callbacks.GameScreenView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import retrofit2.Response
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream

/**
 * createMode only fills isCreateMode, which decides after a successful save whether a
 * MessageDialog2 (true) or a TeamCreatedDialog bottom sheet (false) is shown.
 */
class CreateTeamFragment(createMode: Boolean) : Fragment() {

    /**
     * The no-argument form that the framework uses when it recreates the fragment gives createMode
     * false, so a recreated instance shows the bottom sheet after saving.
     */
    constructor() : this(false)

    // region Dependencies
    private lateinit var dashboardActivity: DashboardActivity
    /**
     * Set in onAttach from the same host context as dashboardActivity, so the host must implement
     * GameScreenView.
     */
    lateinit var dashBoardCommunicator: GameScreenView
    // endregion

    // region Image Handling
    private var imageUri: Uri? = null
    /**
     * Holds the last camera thumbnail; it is recycled before a new one replaces it, so it must not
     * be drawn again after that.
     */
    private var bitmap: Bitmap? = null
    /**
     * Becomes true once a cropped, gallery or camera image has been shown, and is handed to the
     * view model as includePicture on save. It is never reset to false, so after one image change
     * every later save includes the picture.
     */
    private var imageChanged = false
    // endregion

    // region ViewModel & Binding
    lateinit var createTeamViewModel: CreateTeamViewModel
    lateinit var binding: CreateTeamBinding
    // endregion

    // region Team Result Handling
    var controller: TeamSubmitter? = null
    /**
     * Filled with toString() of a nullable id, so a team with no id gives the text "null" rather
     * than a null reference. onSaveClick passes it to the view model when editing.
     */
    var teamIdText: String? = null
    /**
     * Holds the text of the last validation failure from onSaveClick, which is also what the error
     * dialog shows.
     */
    var errorMessage: String? = null
    /**
     * Null means the next save creates a team, and non-null means it edits one. It is filled
     * either from the "teamDetails" argument in onCreateView or from the view model's result flow.
     */
    var teamResponse: CreateTeamResponse? = null
    /**
     * Set in onSaveClick just before the request, so the success MessageDialog2 can show "Team
     * Created!" or "Team Updated!" for that request.
     */
    var title: String? = null
    // endregion

    // region Privacy Toggle Handling
    var isPublicSelected: Boolean = true
    var isOpenSelected: Boolean = true
    /**
     * The "0"/"1" flag sent to the view model. It always changes together with isPublicSelected in
     * togglePublic and onCreateView.
     */
    var publicValue: String? = "0"
    var openValue: String? = "0"
    // endregion

    // region Request Codes
    val cameraRequestCode = 81
    val galleryRequestCode = 22
    // endregion

    // region Counters
    var someCount: Int? = 0
    // endregion

    // region Post-Creation Handling
    var showDetails: Boolean = true
    val isCreateMode: Boolean = createMode
    // endregion

    // region Post-Creation Dialogs & Navigation
    internal inner class TeamCreatedSheetListener(private val fragment: CreateTeamFragment) :
        TeamCreatedDialog.TeamCreatedCallbacks {

        /**
         * Each callback reads fragment.teamResponse when the user taps, not when the listener is
         * built, so it sees the response stored by the result flow. Create goal maps to
         * openSearch, invite maps to openTeamDetails, and skip maps to handleJoinNow.
         */
        override fun onCreateGoal() {
            fragment.openSearch(fragment.teamResponse)
        }

        override fun onInvite() {
            fragment.openTeamDetails(fragment.teamResponse)
        }

        override fun onSkip() {
            fragment.handleJoinNow(fragment.teamResponse)
        }
    }

    private fun openSearch(response: CreateTeamResponse?) {
        // Sticky posting keeps the event in EventBus after delivery, so SearchActivity can pick it
        // up even if it registers after this call.
        EventBus.getDefault().postSticky(TypeOfGoalEvent(true))

        val intent = Intent(activity, SearchActivity::class.java).apply {
            putExtra("FromGoalsList", 1)
            putExtra("FromTeam", 1)
            // The elvis with null adds nothing, so a missing team gives a null extra under
            // "TeamUserId".
            putExtra("TeamUserId", response?.team?.teamUserId ?: null)
        }
        // The result comes back under request code 52.
        startActivityForResult(intent, 52)
    }

    /**
     * Stacks TeamDetailsFragment on top of this one without clearing the back stack.
     * "FromRedirect" set to 1 is the only argument that sets this path apart from the details
     * opened by handleJoinNow.
     */
    private fun openTeamDetails(response: CreateTeamResponse?) {
        try {
            val teamDetailsFragment = TeamDetailsFragment()
            val fragmentTransaction =
                (context as AppCompatActivity).supportFragmentManager.beginTransaction()
            val bundle = Bundle().apply {
                // TeamId is left out entirely when the response, team or id is null, rather than
                // being written as zero.
                response?.team?.teamId?.toLong()?.let { putLong("TeamId", it) }
                putInt("From", 0)
                putInt("FromRedirect", 1)
                putLong("TeamUserId", response?.team?.teamUserId ?: 0L)
            }
            fragmentTransaction.add(
                AppResources.ViewIds.fragmentContainer, teamDetailsFragment, "teamDetails"
            )
            teamDetailsFragment.arguments = bundle
            fragmentTransaction.addToBackStack("teamDetails")
            fragmentTransaction.commit()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns without doing anything when the fragment is detached. Otherwise it chooses a route:
     * team details when showDetails is true, else a branch on the string argument
     * "fromChallengeList". There, "0" opens team selection without a team, and "1" opens team
     * selection for the well-being goal type or a new-goal screen for other types. Any other value
     * does nothing.
     */
    private fun handleJoinNow(response: CreateTeamResponse?) {
        if (context != null) {
            if (showDetails) {
                (activity as? BaseActivity)?.clearFragmentBackStack()
                val teamDetailsFragment = TeamDetailsFragment()
                val fragmentTransaction =
                    (context as AppCompatActivity).supportFragmentManager.beginTransaction()
                val bundle = Bundle().apply {
                    // Unlike openTeamDetails, only TeamId and From go into the bundle, without
                    // TeamUserId or FromRedirect.
                    response?.team?.teamId?.toLong()?.let { putLong("TeamId", it) }
                    putInt("From", 0)
                }
                fragmentTransaction.add(
                    AppResources.ViewIds.fragmentContainer, teamDetailsFragment, "teamDetails"
                )
                teamDetailsFragment.arguments = bundle
                fragmentTransaction.addToBackStack("teamDetails")
                fragmentTransaction.commit()
            } else {
                if (arguments?.getString("fromChallengeList") == "0") {
                    openUserTeamList()
                } else if (arguments?.getString("fromChallengeList") == "1") {
                    if (arguments?.getInt("GameId") == GoalType.TOTAL_WELL_BEING.id) {
                        // This route expects a response whose team and teamUserId are non-null.
                        // That value is passed as the team id and is written into the selection
                        // dialog's bundle.
                        openUserTeamList(response!!.team!!.teamUserId!!, true)
                    } else {
                        try {
                            // Uses the deprecated fragmentManager property, which may be null.
                            // Every transaction call after this is therefore null-safe and
                            // silently skipped when it is null.
                            val fragmentManager: FragmentManager? = fragmentManager
                            val fragmentTransaction: FragmentTransaction? =
                                fragmentManager?.beginTransaction()
                            val newGoalFragment = AddNewGoalFragment()
                            val bundle = Bundle().apply {
                                putLong(
                                    "TeamUserId", response!!.team!!.teamUserId ?: 0L
                                )
                                putBoolean("isFromCreateTeam", true)
                            }
                            Log.e(
                                "TAG",
                                "steps_debug: after click join now *** > " + arguments?.getString("CanEdit") + " " + arguments?.getString(
                                    "CanEdit"
                                ) + " " + arguments?.getString(
                                    "IsTeamChallenge"
                                ) + " " + arguments?.getString(
                                    "IsTeamGoalAverage"
                                )
                            )
                            // The lines below copy the challenge settings from this fragment's
                            // arguments into the new goal screen's bundle under the same keys, so
                            // AddNewGoalFragment sees the same challenge context.
                            arguments?.getInt("GameId")?.let { bundle.putInt("GameId", it) }
                            bundle.putBoolean("isEdit", false)
                            bundle.putSerializable(
                                "Definition",
                                arguments?.getSerializable("Definition"),
                            )

                            bundle.putString(
                                "Gamemessage", arguments?.getString("Definition")
                            )
                            // AchieveByOneActivity is copied only when the key exists. The cast
                            // assumes the stored Serializable is an AchieveByOneActivity.
                            if (arguments!!.containsKey("AchieveByOneActivity")) {
                                bundle.putSerializable(
                                    "AchieveByOneActivity",
                                    arguments!!.getSerializable("AchieveByOneActivity") as AchieveByOneActivity,
                                )
                            }
                            bundle.putString("fromChallengeList", "1")
                            bundle.putString("CanEdit", arguments?.getString("CanEdit"))
                            bundle.putString(
                                "CanEditCharity", arguments?.getString("CanEditCharity")
                            )
                            bundle.putString(
                                "CanEditFrequency",
                                arguments?.getString("CanEditFrequency"),
                            )
                            bundle.putString(
                                "IsTeamChallenge", arguments?.getString("IsTeamChallenge")
                            )
                            bundle.putString(
                                "IsTeamGoalAverage",
                                arguments?.getString("IsTeamGoalAverage"),
                            )
                            bundle.putString("StartDate", arguments?.getString("StartDate"))
                            bundle.putString("EndDate", arguments?.getString("EndDate"))
                            bundle.putString(
                                "DynamicLinkId", arguments?.getString("DynamicLinkId")
                            )
                            bundle.putString("ChallengeId", arguments?.getString("ChallengeId"))
                            bundle.putString(
                                "DynamicLinkId", arguments?.getString("DynamicLinkId")
                            )
                            // Pops the top back stack entry, normally this create screen, before
                            // adding the goal screen, so back from the goal screen does not land
                            // on the form.
                            requireActivity().supportFragmentManager.popBackStack()
                            newGoalFragment.arguments = bundle
                            // Added by tag without a container id, so the fragment is not placed
                            // into any view group by this transaction.
                            fragmentTransaction?.add(
                                newGoalFragment, "addnewgoal"
                            )
                            fragmentTransaction?.addToBackStack("addnewgoal")
                            fragmentTransaction?.commit()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
    }


    /**
     * Opens TeamSelectionDialogFragment with this fragment's challenge arguments. With the
     * defaults, no TeamId is added. The well-being route passes a team user id together with
     * includeTeamId set to true, so that value is stored under "TeamId".
     */
    private fun openUserTeamList(teamId: Long = 0L, includeTeamId: Boolean = false) {
        val fragmentTransaction =
            (context as AppCompatActivity).supportFragmentManager.beginTransaction()
        val teamSelectionDialogFragment = TeamSelectionDialogFragment()
        val bundle = Bundle()
        // Only add TeamId if explicitly allowed
        if (includeTeamId) {
            bundle.putLong("TeamId", teamId ?: 0L)
        }
        arguments?.getInt("GameId")?.let { bundle.putInt("GameId", it) }
        bundle.putString("fromChallengeList", arguments?.getString("fromChallengeList"))
        bundle.putSerializable("Definition", arguments?.getSerializable("Definition"))
        bundle.putString("CanEdit", arguments?.getString("CanEdit"))
        bundle.putString("CanEditCharity", arguments?.getString("CanEditCharity"))
        bundle.putString("CanEditFrequency", arguments?.getString("CanEditFrequency"))
        // Like the goal route, this needs non-null arguments, and it copies AchieveByOneActivity
        // only when the key is present.
        if (arguments!!.containsKey("AchieveByOneActivity")) {
            bundle.putSerializable(
                "AchieveByOneActivity",
                arguments!!.getSerializable("AchieveByOneActivity") as AchieveByOneActivity,
            )
        }
        bundle.putString("IsTeamChallenge", arguments?.getString("IsTeamChallenge"))
        bundle.putString("IsTeamGoalAverage", arguments?.getString("IsTeamGoalAverage"))
        bundle.putString("StartDate", arguments?.getString("StartDate"))
        bundle.putString("EndDate", arguments?.getString("EndDate"))
        bundle.putString("DynamicLinkId", arguments?.getString("DynamicLinkId"))
        bundle.putString("ChallengeId", arguments?.getString("ChallengeId"))

        // The top back stack entry is popped before the dialog is shown, so this form is removed
        // from the stack.
        requireActivity().supportFragmentManager.popBackStack()
        // DialogFragment.show with a transaction adds the dialog and commits that transaction
        // itself.
        teamSelectionDialogFragment.show(fragmentTransaction, "UserTeamListFragment")
        teamSelectionDialogFragment.arguments = bundle
        fragmentTransaction.addToBackStack("UserTeamListFragment")
    }

    // endregion

    // region Crop and Image Picking
    private fun startCropImage() {
        // Starts the crop library's own picker with guidelines and a 300 by 300 requested output
        // size. The result comes back to this fragment under
        // CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE.
        CropImage.activity(null).setGuidelines(CropImageView.Guidelines.ON).setRequestedSize(300, 300).start(requireContext(), this)
    }

    /**
     * Picks any image type from the gallery. It is called only after permission request code 2 is
     * granted, and its result is matched by galleryRequestCode.
     */
    private fun pickImageFromGallery() {
        val intent = Intent(Intent.ACTION_PICK)
        intent.type = "image/*"
        startActivityForResult(intent, galleryRequestCode)
    }
    // endregion

    // region UI Listeners
    private fun onBackClick(view: View) {
    }

    private fun onBackPressed(view: View) {
        // Uses the deprecated fragmentManager and does nothing if it is null.
        fragmentManager?.popBackStack()
    }

    private fun showTeamInfoDialog(view: View) {
        // Title and body come from stored preferences under "teamInfoTitle" and
        // "teamInfoDescription", falling back to the bundled strings when nothing is stored.
        ScrollableMessageDialog(
            context, PreferenceUtils.getString(
                context, "teamInfoTitle", getString(StringIds.teamInfoTitle)
            ), PreferenceUtils.getString(
                context, "teamInfoDescription", getString(StringIds.teamInfoDescription)
            ),
        ).show()
    }

    /**
     * Each tap flips the checkbox look, isPublicSelected and publicValue together, so all three
     * stay consistent. Only colour and icon change here, while the bold typeface set in
     * onCreateView is left as it is.
     */
    private fun togglePublic(view: View) {
        if (isPublicSelected) {
            binding.makePublicText.setTextColor(
                resources.getColor(
                    ColorRes.selectedText
                )
            )
            binding.makePublicIcon.setImageResource(DrawableIds.checkboxChecked)
            isPublicSelected = false
            publicValue = "1"
        } else {
            binding.makePublicText.setTextColor(
                resources.getColor(
                    ColorRes.unselectedText
                )
            )
            binding.makePublicIcon.setImageResource(DrawableIds.checkboxUnchecked)
            isPublicSelected = true
            publicValue = "0"
        }
    }

    /**
     * Works like togglePublic for the open-to-anyone checkbox, keeping isOpenSelected and
     * openValue in step with the icon.
     */
    private fun toggleOpen(view: View) {
        if (isOpenSelected) {
            binding.allowAnyoneText.setTextColor(
                resources.getColor(
                    ColorRes.selectedText
                )
            )
            binding.allowAnyoneIcon.setImageResource(DrawableIds.checkboxChecked)
            isOpenSelected = false
            openValue = "1"
        } else {
            binding.allowAnyoneText.setTextColor(
                resources.getColor(
                    ColorRes.unselectedText
                )
            )
            binding.allowAnyoneIcon.setImageResource(DrawableIds.checkboxUnchecked)
            isOpenSelected = true
            openValue = "0"
        }
    }

    private fun onChangeImageClick(view: View) {
        // Both helpers briefly block repeated taps, so a double tap does not launch two crop
        // activities.
        AppUtils.disableClickFor500Ms(view)
        AppUtils.enableViewFor1Second(binding.addImageButton)
        startCropImage()
    }

    private fun onSaveClick(view: View) {
        // Checks run in order, name first and then description, and only the first failure is
        // shown. An empty name never reaches the view model.
        if (binding.teamNameEdit.text.toString().length == 0) {
            errorMessage = context?.getString(StringIds.teamNameRequired)
            InfoDialog(
                context, context?.getString(StringIds.errorTitle), errorMessage
            ).show()
        } else if (binding.descriptionEdit.text.toString().length == 0) {
            errorMessage = context?.getString(StringIds.descriptionRequired)
            InfoDialog(
                context, context?.getString(StringIds.errorTitle), errorMessage
            ).show()
        } else {
            createTeamViewModel.teamName = binding.teamNameEdit.text.toString()
            // The public flag goes into teamDescription and the open flag into teamGoal, while the
            // typed description goes into teamMotto, so whatever reads these view model fields
            // must expect that mapping.
            createTeamViewModel.teamDescription = publicValue
            createTeamViewModel.teamGoal = openValue
            createTeamViewModel.teamMotto = binding.descriptionEdit.text.toString()
            // Passes the ImageView itself rather than a bitmap, so the view model reads whatever
            // image is shown there at save time.
            createTeamViewModel.teamImage = binding.profileImage
            createTeamViewModel.includePicture = imageChanged
            // A null teamResponse means no team exists yet, so the save creates one. Once the
            // first create succeeds, the response flow fills teamResponse and teamIdText, so a
            // second save on the same screen becomes an update using teamIdText.
            if (teamResponse == null) {
                title = "Team Created!"
                createTeamViewModel.createTeam()
            } else {
                createTeamViewModel.teamMessage = teamIdText.toString()
                title = "Team Updated!"
                createTeamViewModel.editTeam()
            }
        }

    }

    @Throws(IOException::class)
    fun captureImageFromCamera() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        startActivityForResult(takePictureIntent, cameraRequestCode)
    }
    // endregion

    // region Activity & Fragment Lifecycle Callbacks
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Each request code leads to exactly one branch, and any result with another code is
        // ignored here.
        if (requestCode == galleryRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                try {
                    // When no data URI comes back, the stream is null and decoding has nothing to
                    // read.
                    imageUri = data?.data
                    val inputStream: InputStream? =
                        imageUri?.let { context?.contentResolver?.openInputStream(it) }
                    val bitmap = BitmapFactory.decodeStream(inputStream)
                    // The ImageLoadTask sets imageChanged once it shows the bitmap.
                    ImageLoadTask(controller, binding.profileImage, imageChanged).execute(bitmap)
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                }
            }
        } else if (requestCode == cameraRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                // The previous camera bitmap is recycled first to release its pixel memory before
                // the new thumbnail replaces the reference.
                bitmap?.recycle()
                // The capture intent without an output URI puts the thumbnail under the "data"
                // extra. This line expects the returned intent to carry extras.
                bitmap = data?.extras!!.get("data") as Bitmap?
                ImageLoadTask(controller, binding.profileImage, imageChanged).execute(bitmap)
            }
        } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            // The result is read before checking resultCode, but it is used only when the crop
            // succeeded.
            val result = CropImage.getActivityResult(data)
            if (resultCode == Activity.RESULT_OK) {
                try {
                    val resultUri = result.uri
                    Picasso.get().load(resultUri)
                        .transform(CircleTransformation())
                        .into(binding.profileImage)
                } catch (e: java.lang.Exception) {
                }
                // Set after the try block, so the flag becomes true even if loading the cropped
                // image into the view threw.
                imageChanged = true
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Both casts assume the host activity is a DashboardActivity that also implements
        // GameScreenView. Any other host makes attachment throw a ClassCastException.
        dashboardActivity = context as DashboardActivity
        dashBoardCommunicator = context as GameScreenView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The submitter is created once per fragment instance and shared with every ImageLoadTask
        // for bitmap scaling.
        controller = TeamSubmitter(context, null)
        if (arguments != null && arguments?.containsKey("teamDetailShow") == true) {
            // The boolean is read only when the key exists, so an absent key leaves showDetails
            // true.
            showDetails = arguments?.getBoolean("teamDetailShow", true)!!
        } else {
            showDetails = true
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = CreateTeamBinding.inflate(inflater, container, false)
        createTeamViewModel = ViewModelProvider(this)[CreateTeamViewModel::class.java]
        // Stores a bearer header value built from the saved "token" preference. If no token is
        // saved, the value is just "Bearer ".
        createTeamViewModel.teamId = "Bearer " + PreferenceUtils.getString(context, "token", "")

        binding.headerLayout.backArrow.setImageResource(DrawableIds.backIcon)
        binding.headerLayout.headerLayout.setOnClickListener { onBackClick(it) }
        binding.headerLayout.backArrow.setOnClickListener { onBackPressed(it) }
        binding.headerLayout.infoIcon.setOnClickListener { showTeamInfoDialog(it) }
        (binding.headerLayout.infoIcon.parent as View).visibility = View.VISIBLE // Info and its word

        // The header shows the new-team title only when "isNewTeam" is explicitly true, and the
        // edit title in every other case, including when there are no arguments.
        if (arguments != null && arguments?.getBoolean("isNewTeam", false) == true) {
            binding.headerLayout.headerText.text = getString(StringIds.newTeamTitle)
        } else {
            binding.headerLayout.headerText.text = getString(StringIds.editTeamTitle)
        }

        if (arguments != null && arguments?.containsKey("teamDetails") == true) {
            // In edit mode the passed response becomes teamResponse, so the first save calls
            // editTeam instead of createTeam.
            teamResponse = arguments?.getSerializable("teamDetails") as CreateTeamResponse
            teamIdText = teamResponse?.team?.teamId.toString()
            // detailData.label3 fills the description and label1 fills the name.
            binding.descriptionEdit.setText(teamResponse?.team?.detailData?.label3)
            binding.teamNameEdit.setText(teamResponse?.team?.detailData?.label1)
            // Starts the save button in the state the TextWatcher would give the prefilled name,
            // so the button matches the text before any typing.
            if (!teamResponse?.team?.detailData?.label1.isNullOrEmpty()) {
                binding.saveButton.alpha = 1f
                binding.saveButton.isEnabled = true
                binding.saveButton.isClickable = true
            } else {
                binding.saveButton.alpha = 0.4f
                binding.saveButton.isEnabled = false
                binding.saveButton.isClickable = false
            }
            val photoUrl = teamResponse?.team?.detailData?.photo
            ViewBindingUtils.loadImageOrInvisible(
                binding.profileImage, photoUrl
            )
            // The button label depends only on whether a photo URL exists, not on whether the
            // image loaded.
            binding.addImageButton.text = if (photoUrl.isNullOrEmpty()) "Add Image" else "Change Image"

            // Edit mode restores both checkboxes from the "1"/"0" strings in detailData, putting
            // the fields into the same inverted state togglePublic and toggleOpen expect.
            if (teamResponse?.team?.detailData?.isTeamPublic == "1") {
                binding.makePublicText.setTypeface(binding.makePublicText.typeface, Typeface.BOLD)
                binding.makePublicText.setTextColor(
                    resources.getColor(
                        ColorRes.selectedText
                    )
                )
                binding.makePublicIcon.setImageResource(DrawableIds.checkboxChecked)
                isPublicSelected = false
                publicValue = "1"
            } else {
                binding.makePublicText.setTextColor(
                    resources.getColor(
                        ColorRes.unselectedText
                    )
                )
                binding.makePublicIcon.setImageResource(DrawableIds.checkboxUnchecked)
                isPublicSelected = true
                publicValue = "0"
            }
            if (teamResponse?.team?.detailData?.isOpen == "1") {
                binding.allowAnyoneText.setTypeface(binding.allowAnyoneText.typeface, Typeface.BOLD)
                binding.allowAnyoneIcon.setImageResource(DrawableIds.checkboxChecked)
                binding.allowAnyoneText.setTextColor(
                    resources.getColor(
                        ColorRes.selectedText
                    )
                )
                isOpenSelected = false
                openValue = "1"
            } else {
                binding.allowAnyoneText.setTextColor(
                    resources.getColor(
                        ColorRes.unselectedText
                    )
                )
                binding.allowAnyoneIcon.setImageResource(DrawableIds.checkboxUnchecked)
                isOpenSelected = true
                openValue = "0"
            }
        } else {
            // Without team details, the save button keeps its layout state until the name
            // TextWatcher first fires.
            binding.descriptionEdit.setText(resources.getString(StringIds.defaultTeamDescription))
            // A new team starts public.
            binding.makePublicText.setTextColor(resources.getColor(ColorRes.selectedText))
            binding.makePublicIcon.setImageResource(DrawableIds.checkboxChecked)
            isPublicSelected = false
            publicValue = "1"
        }

        binding.teamNameEdit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(
                s: CharSequence, start: Int,
                count: Int, after: Int,
            ) {
            }

            override fun onTextChanged(
                s: CharSequence, start: Int,
                before: Int, count: Int,
            ) {
                // Any non-empty name enables the button, so a name made only of spaces still
                // passes; onSaveClick checks only for length zero.
                if (s.length > 0) {
                    binding.saveButton.alpha = 1f
                    binding.saveButton.isEnabled = true
                    binding.saveButton.isClickable = true
                } else {
                    binding.saveButton.alpha = 0.4f
                    binding.saveButton.isEnabled = false
                    binding.saveButton.isClickable = false
                }
            }
        })

        binding.makePublicIcon.setOnClickListener { togglePublic(it) }
        binding.allowAnyoneIcon.setOnClickListener { toggleOpen(it) }
        binding.addImageButton.setOnClickListener { onChangeImageClick(it) }
        binding.saveButton.setOnClickListener { onSaveClick(it) }
        return binding.root
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // Code 2 leads to the gallery and code 3 to the camera. Each acts only when the first
            // result is a grant, and an empty result array, which can come from a cancelled
            // request, does nothing.
            2 -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                pickImageFromGallery()
            }

            3 -> try {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    captureImageFromCamera()
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.e("TEAM_DEBUG", "isListBasedTeamChallenge: "+AlvaRenApp.isListBasedTeamChallenge)

        // launchWhenStarted ties each collector to the view lifecycle. Collection is paused while
        // the view is below STARTED and cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            createTeamViewModel.createTeamState.filterNotNull().collect(
                    object : FlowCollector<CreateTeamResponse?> {
                        override suspend fun emit(value: CreateTeamResponse?) {
                            if (value != null) {
                                // Storing the response here is what turns the next save into an
                                // edit, as onSaveClick relies on.
                                teamResponse = value
                                teamIdText = value.team?.teamId.toString()
                                // The update event is posted before any dialog, so subscribers
                                // learn of the change even if the user never acts on the dialog.
                                EventBus.getDefault().post(TeamCreateUpdate())
                                if (!isCreateMode) {
                                    // withContext(Dispatchers.Main) ensures the dialog is shown on
                                    // the main thread. The bottom sheet's name falls back to "Your
                                    // Team" when the response has no info title.
                                    withContext(Dispatchers.Main) {
                                        val teamName = teamResponse?.info?.title ?: "Your Team"
                                        TeamCreatedDialog(
                                            teamName,
                                            TeamCreatedSheetListener(this@CreateTeamFragment),
                                            AlvaRenApp.isListBasedTeamChallenge
                                        ).show(
                                            childFragmentManager, "TeamCreatedBottomSheet"
                                        )
                                    }
                                } else {
                                    val successDialog = MessageDialog2(
                                        requireContext(), title.toString(), teamResponse?.team?.detailData?.label1, null,
                                        "Done", 0
                                    )
                                    successDialog.show()

                                    // Navigation waits for the dialog to close, because
                                    // handleJoinNow pops or clears the back stack, which would
                                    // otherwise remove this screen while the dialog is still
                                    // showing.
                                    successDialog.setOnDismissListener {
                                        handleJoinNow(teamResponse)
                                    }
                                }

                            }
                        }
                    },
                )
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            createTeamViewModel.loading.collect(object : FlowCollector<Boolean> {
                override suspend fun emit(value: Boolean) {
                    (context as? BaseActivity)?.showProgress(value)
                }
            })
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            createTeamViewModel.errors.collect(object : FlowCollector<Throwable?> {
                override suspend fun emit(value: Throwable?) {
                    // Null values are skipped, so only real failures reach the network error
                    // display.
                    if (value != null) {
                        AppUtils.showNetworkError(requireContext(), value)
                    }
                }
            })
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            createTeamViewModel.responses.collect(object : FlowCollector<Response<JsonObject>?> {
                override suspend fun emit(value: Response<JsonObject>?) {
                    // Each non-null raw response is handed to handleApiError, separate from thrown
                    // errors.
                    if (value != null) {
                        AppUtils.handleApiError(requireContext(), value)
                    }
                }
            })
        }
    }

    /**
     * Scales a bitmap off the main thread and shows it in imageView. As an inner class it writes
     * the fragment's own imageChanged when done.
     */
    inner class ImageLoadTask(var controller: TeamSubmitter?, val imageView: ImageView?, var changed: Boolean?) : AsyncTask<Bitmap, Bitmap, Bitmap>() {
        override fun doInBackground(vararg bitmaps: Bitmap): Bitmap? {
            // Only the first bitmap passed to execute is used. With no controller the task returns
            // null, and the view then shows no image.
            return controller?.scaleBitmap(bitmaps[0])
        }

        /**
         * Runs on the main thread after scaling. Any exception while setting the bitmap is
         * printed, and imageChanged is then left unchanged.
         */
        override fun onPostExecute(finalBitmap: Bitmap?) {
            try {
                imageView?.setImageBitmap(finalBitmap)
                imageChanged = true
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onPreExecute() {
        }
    }
}
// endregion
