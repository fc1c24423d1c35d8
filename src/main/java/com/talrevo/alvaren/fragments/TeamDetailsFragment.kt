/*
 * Shows one team's details and is the starting point for inviting people to that team. The
 * fragment asks TeamViewModel for team details and collects its flows in onViewCreated, and the
 * collectors call back into the fragment. bindTeamDetails then fills the header, donation block,
 * member grid and action buttons. For invites, the contacts path checks READ_CONTACTS, reads
 * device contacts in an AsyncTask, merges them with the emails in inviteEmailStatus and pushes
 * SponsorInviteFragment. The Gmail path signs in, and GoogleContactsTask swaps the server auth
 * code for a token, reads People API contacts and applies the same merge.
 */
package com.talrevo.alvaren.fragments

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.provider.ContactsContract
import android.provider.Settings
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrevo.alvaren.AppResources
import com.talrevo.alvaren.activities.DashboardActivity
import com.talrevo.alvaren.controllers.TeamActionsController
import com.talrevo.alvaren.dialogues.InfoDialog
import com.talrevo.alvaren.dialogues.MessageDialogue
import com.talrevo.alvaren.dialogues.ScrollableMessageDialog
import com.talrevo.alvaren.dialogues.TeamActionDialog
import com.talrevo.alvaren.models.CreateTeamResponse
import com.talrevo.alvaren.models.InviteEmailStatus
import com.talrevo.alvaren.models.InviteSponsor
import com.talrevo.alvaren.models.GoogleContact.GoogleContacts
import com.talrevo.alvaren.models.SponsorContactModel
import com.talrevo.alvaren.models.TeamMembers
import com.talrevo.alvaren.models.goal.GoalReferenceEvent
import com.talrevo.alvaren.models.teams.TeamMemberEventData
import com.talrevo.alvaren.recyclerAdapters.ButtonsAdapter
import com.talrevo.alvaren.recyclerAdapters.TeamMembersAdapter
import com.talrevo.alvaren.utils.AppUtils
import com.talrevo.alvaren.utils.BundleKeys
import com.talrevo.alvaren.utils.DeepLinkRouter
import com.talrevo.alvaren.utils.AlvaRenApi
import com.talrevo.alvaren.utils.PreferenceUtils
import com.talrevo.alvaren.utils.SpanUtils
import com.talrevo.alvaren.utils.loadImage
import com.talrevo.alvaren.utils.loadImageOrInvisible
import com.talrevo.alvaren.utils.setTextOrInvisible
import com.talrevo.alvaren.viewmodels.TeamViewModel
import com.google.android.gms.auth.api.Auth
import com.google.api.client.auth.oauth2.TokenResponse
import com.google.api.client.googleapis.auth.oauth2.GoogleAuthorizationCodeTokenRequest
import com.google.api.client.http.HttpTransport
import com.google.api.client.http.javanet.NetHttpTransport
import com.google.api.client.json.JsonFactory
import com.google.api.client.json.jackson2.JacksonFactory
import com.google.gson.GsonBuilder
import app.binding.FragmentTeamDetailsBinding
import app.callbacks.GameScreenView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.Collections
import java.util.concurrent.TimeUnit

/**
 * Needs a host that is both a DashboardActivity and a GameScreenView, because onAttach casts the
 * same context to each type. teamResponse must be set through setTeamResponse before
 * bindTeamDetails runs, since the member grid, buttons, invite dialog and navigation helpers read
 * that field and not the response passed to bindTeamDetails.
 */
class TeamDetailsFragment : Fragment() {

    lateinit var binding: FragmentTeamDetailsBinding
    /**
     * Set in onAttach by casting the host context, so attaching this fragment to any other
     * activity type throws ClassCastException. Used here for routing redirects and for dismissing
     * the dashboard dialog.
     */
    private lateinit var dashBoardActivity: DashboardActivity
    /**
     * The same host seen as GameScreenView; it supplies the Google sign-in client and the progress
     * and message calls used by both contact-loading tasks.
     */
    lateinit var dashBoardCommunicator: GameScreenView
    /**
     * Invitation status for this team: its invitationDetail supplies the share text and email
     * message, and its contact list gives the already-invited emails and their status codes. The
     * sponsor, share, Gmail and contact-list screens all read it, and several use !!, so it has to
     * be filled before those paths run.
     */
    var inviteEmailStatus: InviteEmailStatus? = null
    /**
     * Starts from the "TeamUserId" argument and is replaced by the response's teamUserId when
     * bindTeamDetails sees an admin. showInviteDialog copies it into the view model before the
     * invitation status is requested.
     */
    var teamUserId: Long? = null
    /**
     * When 1, the invite dialog opens as soon as the view is created.
     */
    var redirectFrom: Int? = 0
    /**
     * Set to "contacts" or "gmail" before the matching flow starts, and forwarded to
     * SponsorInviteFragment under BundleKeys.InviteType.
     */
    private var inviteType: String? = null
    /**
     * Not reassigned anywhere in this class, so every CountInvite value sent from here is
     * sourceCode + 1, that is 1.
     */
    private var sourceCode: Int = 0
    internal var teamResponse: CreateTeamResponse? = null
    var controller: TeamActionsController? = null
    var teamId: Long? = null
    /**
     * Created in onCreateView, after which it gets the auth token and teamId. Every later call
     * that uses it, including showInviteDialog, has to run after onCreateView.
     */
    lateinit var joinTeamViewModel: TeamViewModel
    /**
     * Built as "Bearer " followed by the stored "token" preference. It is handed to the view model
     * and to TeamActionDialog for leave, delete and archive.
     */
    var token: String? = null
    var adminUserId: Long? = null
    /**
     * Gets the tapped member's index, but onMemberClick ignores it, so any tap opens the full
     * member list.
     */
    var teamMemberClickListener: ((Int) -> Unit)? = null
    lateinit var teamMembersAdapter: TeamMembersAdapter
    /**
     * Full member list from the last bound response. The grid may show only part of it, while
     * openMemberList passes the whole list on.
     */
    private var teamMembersList: ArrayList<TeamMembers>? = null
    /**
     * Although named title and message, these two fields hold the client id and client secret
     * strings. Only showInviteDialog fills them, and that dialog is the only way into the Gmail
     * flow here, so they are set before GoogleContactsTask receives them.
     */
    var title: String? = null
    var message: String? = null
    /**
     * The "From" argument: 1 hides the edit control in bindTeamDetails, and 3 makes the back arrow
     * dismiss the dashboard dialog instead of going back.
     */
    var from: Int? = 0
    /**
     * Request code for the Google sign-in activity; onActivityResult matches on it before reading
     * a sign-in result.
     */
    val CONTACTS_REQUEST_CODE = 200

    /**
     * Starts the host's sign-in intent for a result; the reply comes back through onActivityResult
     * under CONTACTS_REQUEST_CODE.
     */
    private fun startGoogleSignIn() {
        val signInIntent = dashBoardCommunicator.signInClient.signInIntent
        startActivityForResult(signInIntent, CONTACTS_REQUEST_CODE)
    }

    /**
     * inviteType is set before the permission check, because the result of that check may arrive
     * later through onRequestPermissionsResult and the bundle built then still has to carry
     * "contacts".
     */
    private fun inviteFromContacts() {
        if (AppUtils.isNetworkConnected(activity)) {
            inviteType = "contacts"
            checkContactsPermission()
        } else {
            MessageDialogue(activity, true).show()
        }
    }

    /**
     * Tells the READ_CONTACTS result apart from any other permission result in
     * onRequestPermissionsResult.
     */
    private val permissionRequestCode = 109

    /**
     * Sends the invitation's social message, subject and short URL to AppUtils.shareText. If
     * inviteEmailStatus or its detail is missing, the resulting exception is caught and only
     * printed, so nothing is shared.
     */
    private fun shareInvitation() {
        if (AppUtils.isNetworkConnected(activity)) {
            try {
                AppUtils.shareText(
                    this,
                    inviteEmailStatus!!.invitationDetail.socialMessage,
                    inviteEmailStatus!!.invitationDetail.subject,
                    inviteEmailStatus!!.invitationDetail.shortUrl
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            MessageDialogue(activity, true).show()
        }
    }

    /**
     * Offline, the MessageDialogue is shown instead and sign-in never starts.
     */
    private fun inviteFromGmail() {
        if (AppUtils.isNetworkConnected(activity)) {
            inviteType = "gmail"
            startGoogleSignIn()
        } else {
            MessageDialogue(activity, true).show()
        }
    }

    /**
     * Opens the system app-details page for this app by building a "package:" URI from its package
     * name. It runs only after the user has turned down the contacts permission permanently.
     */
    private fun openAppSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", requireContext().packageName, null)
        intent.data = uri
        startActivity(intent)
    }


    /**
     * Keeps two typed references to the same host before any view work, because onCreateView needs
     * dashBoardCommunicator.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        dashBoardActivity = context as DashboardActivity
        dashBoardCommunicator = context as GameScreenView
    }

    /**
     * Each id is read only when its key exists, so a missing key keeps the field's default (null,
     * or 0 for redirectFrom) instead of the 0 that getLong would give.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            if (requireArguments().containsKey("AdminUserId")) {
                adminUserId = requireArguments().getLong("AdminUserId")
            }
            if (requireArguments().containsKey("FromRedirect")) {
                redirectFrom = requireArguments().getInt("FromRedirect", 0)
            }
            if (requireArguments().containsKey("TeamId")) {
                teamId = requireArguments().getLong("TeamId")
            }
            if (requireArguments().containsKey("TeamUserId")) {
                teamUserId = requireArguments().getLong("TeamUserId")
            }
        }
    }

    /**
     * The order matters: the controller, token and view model must exist before reloadJoinStatus
     * and the optional invite dialog, and both of those use joinTeamViewModel.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentTeamDetailsBinding.inflate(inflater,container,false)

        controller = TeamActionsController(this, dashBoardCommunicator)
        token = "Bearer ${PreferenceUtils.getString(context, "token", "")}"
        joinTeamViewModel = ViewModelProvider(this)[TeamViewModel::class.java]
        joinTeamViewModel.authToken = token
        joinTeamViewModel.teamId = teamId

        dashBoardCommunicator.resetScreen()
        // With arguments present but no "From" key, getInt gives 0; from is null only when there
        // are no arguments at all.
        from = arguments?.getInt("From")


        // The info icon is hidden but keeps its click listener, so it works again if it is ever
        // shown.
        binding.apply {
            headerLayoutTeamDetailsNew.backArrow.setImageResource(AppResources.DrawableIds.icBack)
            headerLayoutTeamDetailsNew.headerLayout.setOnClickListener { noOpClick(it) }
            headerLayoutTeamDetailsNew.backArrow.setOnClickListener { onBackClick(it) }
            // Header taps get a do-nothing listener, which makes the header clickable so the taps
            // stop there instead of reaching views beneath it.
            headerLayoutTeamDetailsNew.infoIcon.visibility = View.INVISIBLE
            headerLayoutTeamDetailsNew.infoIcon.setOnClickListener { onTeamInfoClick(it) }
            headerLayoutTeamDetailsNew.inviteButton.text = "+ Invite"
            headerLayoutTeamDetailsNew.inviteButton.setOnClickListener { onInviteClick(it) }
            consEdit.setOnClickListener { onEditClick(it) }
            tvSeegoals.setOnClickListener { onShareClick(it) }

        }


        // The team details arrive later through the teamDetailsResult flow collected in
        // onViewCreated; no data is bound here directly.
        reloadJoinStatus()

        // The dialog reads teamResponse when it opens, so the share row reflects whatever response
        // is held at that moment.
        if (redirectFrom == 1) {
            showInviteDialog()
        }

        return binding.root
    }

    /**
     * The "see goals" text runs shareTeam, which follows the goals button redirect rather than
     * sharing.
     */
    private fun onShareClick(view: View) {
        shareTeam()
    }

    private fun noOpClick(view: View) {

    }

    private fun onKnowMoreClick(view: View) {
        openAllDonations()
    }

    /**
     * Acts only when there is no fragment manager or the back stack is not empty, so with an empty
     * back stack a tap does nothing. from == 3 routes to dismissDialog, and every other value,
     * including null, goes back through the activity.
     */
    private fun onBackClick(view: View) {
        val fragmentManager = fragmentManager
        if (fragmentManager == null || fragmentManager.backStackEntryCount != 0) {
            if (from == null || from != 3) {
                activity?.onBackPressed()
            } else {
                dashBoardActivity.dismissDialog()
            }
        }
    }

    /**
     * With no teamResponse loaded, the dialog receives null for both title and text.
     */
    private fun onTeamInfoClick(view: View) {
        ScrollableMessageDialog(
            context,
            teamResponse?.info?.title,
            teamResponse?.info?.description
        ).show()
    }

    private fun onInviteClick(view: View) {
        showInviteDialog()
    }

    private fun onEditClick(view: View) {
        openEditTeam()
    }

    /**
     * Opens a new TeamDetailsFragment for the given response instead of rebinding this one.
     */
    fun showTeamResponse(createTeamResponse: CreateTeamResponse?) {
        openTeamDetails(createTeamResponse)
    }

    /**
     * Both branches request the permission; the rationale branch also shows a toast first. The
     * answer comes back in onRequestPermissionsResult under permissionRequestCode.
     */
    private fun requestContactsPermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(
                requireActivity(),
                Manifest.permission.READ_CONTACTS
            )
        ) {
            // Show an explanation to the user why the permission is needed
            Log.e("TeamDetailsNewFragment", "Show an explanation to the user why the permission is needed")
            Toast.makeText(
                requireContext(),
                "Please grant permission access to contacts.",
                Toast.LENGTH_LONG
            ).show()
            // Request the permission
            requestPermissions(arrayOf(Manifest.permission.READ_CONTACTS), permissionRequestCode)
        } else {
            // No explanation needed, request the permission
            Log.e("TeamDetailsNewFragment", "No explanation needed, request the permission")
            requestPermissions(arrayOf(Manifest.permission.READ_CONTACTS), permissionRequestCode)
        }
    }

    /**
     * Callers must use this before bindTeamDetails, because member, button and navigation setup
     * read this field.
     */
    fun setTeamResponse(createTeamResponse: CreateTeamResponse?) {
        teamResponse = createTeamResponse
    }

    /**
     * Passes the goals button redirect and personGameId to DeepLinkRouter as strings, with the
     * remaining optional arguments set to null. A missing value turns into the text "null" because
     * of toString on a nullable.
     */
    private fun shareTeam() {
        Log.e("TAG", "LOG_ACTIVITY: ${teamResponse?.team?.detailData?.goals?.button?.redirect}")
        DeepLinkRouter.handleRedirect(
            teamResponse?.team?.detailData?.goals?.button?.redirect.toString(),
            dashBoardActivity,
            teamResponse?.personGameId.toString(),
            null, null, null, null, null, null, null, null, null, null, null
        )
    }

    /**
     * Admin status is true only when isAdmin equals "1". The list screen is added on top and put
     * on the back stack, so this fragment stays underneath and comes back on back.
     */
    private fun openMemberList() {
        val teamMembersFragment2 = TeamMembersFragment2(teamResponse?.team?.detailData?.label1?:"",teamResponse?.team?.detailData?.isAdmin=="1")
        val fragmentManager = (context as AppCompatActivity).supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.add(AppResources.ViewIds.fragmentContainer, teamMembersFragment2, "teamMemberList")
        val bundle = Bundle()
        bundle.putSerializable("createTeamResponse", teamResponse)
        bundle.putSerializable("teamMembers", teamMembersList)
        teamResponse?.team?.teamId?.let { bundle.putLong("TeamId", it) }
        teamResponse?.team?.teamUserId?.let { bundle.putLong("TeamUserId", it) }
        teamMembersFragment2.arguments = bundle
        fragmentTransaction.addToBackStack("teamMemberList")
        fragmentTransaction.commit()
    }

    /**
     * Each time it opens, the dialog asks for fresh invitation status; the answer arrives
     * asynchronously through the invitationStatus flow collected in onViewCreated.
     */
    private fun showInviteDialog() {
        title = resources.getString(AppResources.StringIds.googleClientId)
        message = resources.getString(AppResources.StringIds.googleClientSecret)
        joinTeamViewModel.teamUserId = teamUserId
        joinTeamViewModel.checkInvitationStatus()
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(AppResources.LayoutIds.dialogInvite)
        val ivCloseDialog = dialog.findViewById<ImageView>(AppResources.ViewIds.ivClose)
        val rlGmail = dialog.findViewById<ConstraintLayout>(AppResources.ViewIds.clGmail)
        val rlContacts = dialog.findViewById<ConstraintLayout>(AppResources.ViewIds.clContacts)
        val rlSponsors = dialog.findViewById<ConstraintLayout>(AppResources.ViewIds.clSponsors)
        val rlShare = dialog.findViewById<ConstraintLayout>(AppResources.ViewIds.clShare)
        val tvDesc = dialog.findViewById<TextView>(AppResources.ViewIds.tvDescription)
        tvDesc.text = "Invite your colleagues, friends & family to join your team."
        // The share row shows only when the team is both public and open; for example, a public
        // team that is closed hides it.
        if (SpanUtils.isTrueString(teamResponse?.team?.detailData?.isTeamPublic)) {
            if (SpanUtils.isTrueString(teamResponse?.team?.detailData?.isOpen)) {
                rlShare.visibility = View.VISIBLE
            } else {
                rlShare.visibility = View.GONE
            }
        } else {
            rlShare.visibility = View.GONE
        }
        // Because the dialog cannot be cancelled, back and outside taps do not close it; only the
        // close icon or picking an option does.
        dialog.setCancelable(false)
        dialog.show()
        // Layout, transparent background, animation and bottom gravity are applied after show(),
        // once the dialog's window is in use, so it appears full-width as a bottom sheet.
        dialog.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.attributes?.windowAnimations = AppResources.Style.dialogAnimation
        dialog.window?.setGravity(Gravity.BOTTOM)
        // Every option handler dismisses the dialog first and then starts its own invite path.
        ivCloseDialog.setOnClickListener { view: View -> onDialogDismissClick(dialog, view) }
        rlGmail.setOnClickListener { view: View -> onGmailInviteClick(dialog, view) }
        rlContacts.setOnClickListener { view: View -> onContactsInviteClick(dialog, view) }
        rlSponsors.setOnClickListener { view: View -> onSponsorInviteClick(dialog, view) }
        rlShare.setOnClickListener { view: View -> onShareInviteClick(dialog, view) }
    }

    private fun onDialogDismissClick(dialog: Dialog, view: View) {
        dialog.dismiss()
    }

    private fun onGmailInviteClick(dialog: Dialog, view: View) {
        dialog.dismiss()
        inviteFromGmail()
    }

    private fun onContactsInviteClick(dialog: Dialog, view: View) {
        dialog.dismiss()
        inviteFromContacts()
    }

    private fun onSponsorInviteClick(dialog: Dialog, view: View) {
        dialog.dismiss()
        openSponsorInvite()
    }

    private fun onShareInviteClick(dialog: Dialog, view: View) {
        dialog.dismiss()
        shareInvitation()
    }

    /**
     * Opens AllDonationsFragment2 in team mode (from=2, isTeam=1) for the team's teamUserId, which
     * is left out when unknown; offline, the MessageDialogue is shown.
     */
    private fun openAllDonations() {
        if (AppUtils.isNetworkConnected(activity)) {
            val mFragmentManager: FragmentManager? = activity?.supportFragmentManager
            val mFragmentTransaction: FragmentTransaction? = mFragmentManager?.beginTransaction()
            val allDonationsFragment: Fragment = AllDonationsFragment2()
            val bundle = Bundle()
            bundle.putInt("from", 2)
            bundle.putInt("isTeam", 1)
            teamResponse?.team?.teamUserId?.let { bundle.putLong("userid", it) }
            allDonationsFragment.arguments = bundle
            mFragmentTransaction?.add(AppResources.ViewIds.fragmentContainer, allDonationsFragment, "allDonationsFragment")
            mFragmentTransaction?.addToBackStack(null)
            mFragmentTransaction?.commit()
        } else {
            MessageDialogue(activity, true).show()
        }
    }

    /**
     * Reads contacts straight away when the permission is already granted, and otherwise asks for
     * it; the answer continues in onRequestPermissionsResult.
     */
    private fun checkContactsPermission() {
        Log.e("TeamDetailsNewFragment", "check called: requesting permissions")
        val permission = Manifest.permission.READ_CONTACTS

        // Check if the permission is granted
        if (ContextCompat.checkSelfPermission(requireContext(), permission)
            != PackageManager.PERMISSION_GRANTED
        ) {
            // Permission is not granted, request it
            Log.e("TeamDetailsNewFragment", "Permission is not granted, request it")
            requestContactsPermission()
        } else {
            // Permission is already granted, you can proceed with reading contacts
            fetchContacts(teamResponse?.personGameId)
            Log.e("TeamDetailsNewFragment", "Permission already granted, you can proceed with reading contacts")
        }
    }

    /**
     * Opens CreateTeamFragment in edit mode with "isNewTeam" false and the current response as
     * "teamDetails", on top of this fragment and on the back stack.
     */
    private fun openEditTeam() {
        val createTeam = CreateTeamFragment(true)
        val fragmentManager = (context as AppCompatActivity).supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.add(AppResources.ViewIds.fragmentContainer, createTeam, "createTeamFragment")
        val bundle = Bundle()
        bundle.putBoolean("isNewTeam", false)
        bundle.putSerializable("teamDetails", teamResponse)
        createTeam.arguments = bundle
        fragmentTransaction.addToBackStack("createTeamFragment")
        fragmentTransaction.commit()
    }

    /**
     * AsyncTask flow: onPreExecute shows "Fetching Contacts", doInBackground reads and merges
     * contacts off the main thread, and onPostExecute either opens the invite list or shows a
     * no-contacts dialog. personGameId is captured here and later placed in the bundle.
     */
    private fun fetchContacts(personGameId: Long?) {
        object : AsyncTask<Void?, Any?, ArrayList<SponsorContactModel?>?>() {

            override fun onPreExecute() {
                dashBoardCommunicator.showMessage("Fetching Contacts ...")
                dashBoardCommunicator.refreshList()
            }

            override fun doInBackground(vararg params: Void?): ArrayList<SponsorContactModel?>? {
                return readContacts()
            }

            @SuppressLint("Range")
            private fun readContacts(): ArrayList<SponsorContactModel?> {
                val contactsList = ArrayList<SponsorContactModel>()
                val contentResolver = requireActivity().contentResolver
                val cursor = contentResolver.query(
                    ContactsContract.Contacts.CONTENT_URI,
                    arrayOf(
                        ContactsContract.Contacts._ID,
                        ContactsContract.Contacts.DISPLAY_NAME,
                        ContactsContract.Contacts.HAS_PHONE_NUMBER
                    ),
                    null,
                    null,
                    null
                )
                if (cursor!!.count > 0) {
                    while (cursor.moveToNext()) {
                        val displayName = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME))
                        val id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID))
                        val cursorEmail = contentResolver.query(
                            ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                            null,
                            ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = ?",
                            arrayOf(id),
                            null
                        )
                        val emails = ArrayList<String?>()
                        if (cursorEmail!!.count > 0) {
                            while (cursorEmail.moveToNext()) {

                                val email =
                                    cursorEmail.getString(cursorEmail.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA))
                                val type =
                                    cursorEmail.getInt(cursorEmail.getColumnIndex(ContactsContract.CommonDataKinds.Email.TYPE))
                                // Email rows are kept only while the fragment is attached to an
                                // activity; after detaching, each later email is skipped.
                                if (activity != null) {
                                    val s = ContactsContract.CommonDataKinds.Email.getTypeLabel(
                                        requireActivity().resources, type, ""
                                    ) as String

                                    emails.add(email)
                                }
                            }
                        }
                        cursorEmail.close()
                        // For one contact with several emails, the first valid email gets the
                        // display name and each extra email is listed under its own address. For
                        // example, Ana with a@x and b@y gives (Ana, a@x) and (b@y, b@y). Blank
                        // emails are skipped, and a blank display name falls back to the first
                        // email.
                        if (emails.size != 0) {
                            if (emails.size == 1) {
                                if (emails[0] != null && !emails[0]!!.trim { it <= ' ' }.isEmpty()) {
                                    val contact = SponsorContactModel()
                                    if (displayName != null && !displayName.trim { it <= ' ' }.isEmpty()) contact.setDisplayName(
                                        displayName
                                    ) else contact.setDisplayName(emails[0])
                                    contact.setEmail(emails[0])
                                    contactsList.add(contact)
                                }
                            } else {
                                for (i in emails.indices) {
                                    if (i == 0) {
                                        if (emails[i] != null && !emails[i]!!.trim { it <= ' ' }.isEmpty()) {
                                            val contact = SponsorContactModel()
                                            if (displayName != null && !displayName.trim { it <= ' ' }.isEmpty()) contact.setDisplayName(
                                                displayName
                                            ) else contact.setDisplayName(emails[0])
                                            contact.setEmail(emails[0])
                                            contactsList.add(contact)
                                        }
                                    } else {
                                        if (emails[i] != null && !emails[i]!!.trim { it <= ' ' }.isEmpty()) {
                                            val contact = SponsorContactModel()
                                            contact.setDisplayName(emails[i])
                                            contact.setEmail(emails[i])
                                            contactsList.add(contact)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                cursor.close()
                // The raw device list still holds duplicates and unchecked addresses;
                // buildContactList removes them and attaches invitation status.
                return buildContactList(contactsList)
            }

            /**
             * A null or empty result gets the no-contacts InfoDialog; any exception while showing
             * it is printed and ignored.
             */
            override fun onPostExecute(result: ArrayList<SponsorContactModel?>?) {
                if (result != null && result.size > 0) {
                    showStatus(result)
                } else {
                    try {
                        dashBoardCommunicator.showProgress()
                        InfoDialog(
                            activity,
                            getString(AppResources.StringIds.noContactsTitle),
                            getString(AppResources.StringIds.noContactsMessage)
                        ).show()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            /**
             * Appends one entry per already-invited email, named by the email, and maps each email
             * to its status. It then walks the combined list, keeping the first entry for each
             * valid email, setting flag false and a status code (0 when not invited), and sorts
             * with SponsorDisplayNameComparatorAlt. Example: device entry (Ana, a@x) and invited
             * a@x with status 2 give a single (Ana, a@x, 2), because device entries come first.
             */
            private fun buildContactList(contactsList: MutableList<SponsorContactModel>?): ArrayList<SponsorContactModel?> {
                val theContactList = ArrayList<SponsorContactModel?>()
                val contactMap = HashMap<String?, SponsorContactModel>()
                val emailStatusMap = HashMap<String?, InviteEmailStatus.Contact>()
                if (inviteEmailStatus != null) {
                    val contacts = inviteEmailStatus!!.contact
                    if (contacts != null && contacts.size != 0) {
                        for (i in contacts.indices) {
                            val contact = SponsorContactModel()
                            val status = contacts[i]
                            contact.setDisplayName(status.email)
                            contact.setEmail(status.email)
                            // contactsList is the non-null list built by readContacts at this
                            // point.
                            contactsList!!.add(contact)
                            emailStatusMap[status.email] = status
                        }
                    }
                }
                if (contactsList != null && contactsList.size > 0) {
                    for (i in contactsList.indices) {
                        val email = contactsList[i].email
                        if (email != null && !contactMap.containsKey(email)) {
                            if (AppUtils.isValidEmail(email)) {
                                val contact = SponsorContactModel()
                                if (contactsList[i].displayName != null) contact.setDisplayName(contactsList[i].displayName) else contact.setDisplayName(email)
                                contact.setEmail(email)
                                contact.setFlag(false)
                                if (emailStatusMap.containsKey(email)) contact.setStatusCode(
                                    emailStatusMap[email]!!.status
                                ) else contact.setStatusCode(0)
                                theContactList.add(contact)
                                contactMap[contact.email] = contact
                            }
                        }
                    }
                    Collections.sort(theContactList, SponsorDisplayNameComparatorAlt())
                }
                return theContactList
            }

            /**
             * If inviteEmailStatus is null or anything else throws, the exception is swallowed and
             * no invite screen opens.
             */
            private fun showStatus(newList: ArrayList<SponsorContactModel?>) {
                dashBoardCommunicator.showProgress()
                try {
                    var fragmentManager: FragmentManager?
                    var fragmentTransaction: FragmentTransaction?
                    val sponsorInviteFragment: Fragment = SponsorInviteFragment()
                    fragmentManager = activity?.supportFragmentManager
                    fragmentTransaction = fragmentManager?.beginTransaction()
                    val bundle = Bundle()
                    personGameId?.let { bundle.putLong("PersonGameId", it) }
                    inviteEmailStatus?.teamUserId?.let { bundle.putLong("TeamUserId", it.toLong()) }

                    bundle.putString(BundleKeys.InviteType, inviteType)
                    bundle.putString("INVITEMESSAGE", inviteEmailStatus?.invitationDetail?.emailMessage)

                    // CountInvite is sourceCode + 1, the same value used by openSponsorInvite and
                    // GoogleContactsTask.
                    bundle.putInt(BundleKeys.CountInvite, sourceCode+1)
                    bundle.putBoolean("team", true)
                    bundle.putSerializable("teamDetailsInvitation", inviteEmailStatus!!)
                    // "fromWhichFragment" is passed on only when this fragment's own argument is
                    // true.
                    val intent = arguments
                    if (intent != null) {
                        if (intent.getBoolean("fromWhichFragment", false)) bundle.putBoolean(
                            "fromWhichFragment",
                            intent.getBoolean("fromWhichFragment", false)
                        )
                    }
                    bundle.putSerializable(BundleKeys.InviteStatus, inviteEmailStatus!!)
                    bundle.putSerializable("data", newList)
                    bundle.putSerializable("teamDetails", teamResponse)
                    sponsorInviteFragment.arguments = bundle
                    fragmentTransaction?.add(AppResources.ViewIds.fragmentContainer, sponsorInviteFragment, "SponsorStatus")
                        ?.addToBackStack(null)
                    fragmentTransaction?.commit()
                } catch (e: Exception) {
                }
            }
        }.execute()
    }

    /**
     * Builds a vertical list from the response's button definitions; each tap comes back as index
     * and label to onButtonClick.
     */
    private fun setupButtons() {
        val buttonsAdapter = ButtonsAdapter(teamResponse?.team?.detailData?.buttons, context)
        val layoutManager = LinearLayoutManager(context)
        binding.rcvButtons.layoutManager = layoutManager
        layoutManager.orientation = RecyclerView.VERTICAL
        binding.rcvButtons.itemAnimator = DefaultItemAnimator()
        binding.rcvButtons.adapter = buttonsAdapter
        buttonsAdapter.onButtonClick = { index: Int, text: String ->
            onButtonClick(index, text)
        }
    }

    /**
     * Dispatch depends only on the exact label text, and the index is unused. Leave, delete and
     * archive open TeamActionDialog with types 1, 2 and 3. "Join Team" and "Request to Join" call
     * the view model directly, and any other label does nothing.
     */
    private fun onButtonClick(i: Int, text: String) {
        if (text == "Leave Team") TeamActionDialog(
            activity,
            1,
            this,
            teamResponse,
            controller,
            token
        ).show()
        if (text == "Delete Team") TeamActionDialog(
            activity,
            2,
            this,
            teamResponse,
            controller,
            token
        ).show()
        if (text == "Archive Team") TeamActionDialog(
            activity,
            3,
            this,
            teamResponse,
            controller,
            token
        ).show()
        if (text == "Join Team") joinTeamViewModel.joinTeam3()
        if (text == "Request to Join") requestJoinTeam()
    }

    /**
     * The grid previews at most six members, while the adapter also gets the full count. For
     * example, 10 members gives 6 items and a size of 10, and 4 members gives all 4.
     */
    private fun setupMembers() {

        teamMemberClickListener = {
            onMemberClick(it)
        }
        val teamMembersSize:Int? =  teamResponse?.team?.detailData?.teamMembers?.size

        if(teamResponse?.team?.detailData?.teamMembers!= null && teamResponse?.team?.detailData?.teamMembers?.size!! >=6){
            teamMembersList = teamResponse?.team?.detailData?.teamMembers as ArrayList<TeamMembers>?
            teamMembersAdapter = TeamMembersAdapter(
                ArrayList(teamMembersList!!.subList(0,6)),
                context,teamMembersSize,
                teamMemberClickListener
            )
        } else {
            teamMembersList = teamResponse?.team?.detailData?.teamMembers as ArrayList<TeamMembers>
            teamMembersAdapter = TeamMembersAdapter(
                teamResponse?.team?.detailData?.teamMembers as ArrayList<TeamMembers>,
                context,teamMembersSize,
                teamMemberClickListener
            )
        }

        // Two-column grid for the member preview.
        val layoutManager = GridLayoutManager(context, 2)
        binding.rcvPersons.layoutManager = layoutManager
        binding.rcvPersons.adapter = teamMembersAdapter

        // An empty member list swaps the grid for the noTeamMember placeholder; an unknown (null)
        // size leaves the grid visible.
        if(teamMembersSize!= null && teamMembersSize == 0){
            binding.rcvPersons.visibility = View.GONE
            binding.noTeamMember.visibility = View.VISIBLE
        } else {
            binding.rcvPersons.visibility = View.VISIBLE
            binding.noTeamMember.visibility = View.GONE
        }

    }



    private fun onMemberClick(i: Int) {
        openMemberList()
    }

    /**
     * Requests team details from the view model; the result is delivered through teamDetailsResult
     * and not returned here.
     */
    fun reloadJoinStatus() {
        joinTeamViewModel.fetchTeamDetails()
    }

    /**
     * Delegates to the controller with this fragment passed as the callback target.
     */
    fun leaveTeam(teamId: String?, controller: TeamActionsController, token: String?) {
        controller.leaveTeam2(teamId, token, this)
    }

    fun onTeamLeft(dashBoardCommunicator: GameScreenView) {
        dashBoardCommunicator.dismissDialog()
    }

    /**
     * The view model needs the admin id before the join request is sent.
     */
    fun requestJoinTeam() {
        joinTeamViewModel.adminUserId = adminUserId
        joinTeamViewModel.requestToJoin2()
    }

    fun archiveTeam(teamId: String?, controller: TeamActionsController, token: String?) {
        controller.archiveTeam2(teamId, token, this)
    }

    fun onTeamRemoved(dashBoardCommunicator: GameScreenView) {
        dashBoardCommunicator.dismissDialog()
    }

    fun deleteTeam(teamId: String?, controller: TeamActionsController, token: String?) {
        controller.deleteTeam2(teamId, token, this)
    }

    /**
     * Only runs while attached to a context. The new instance gets the TeamId and From=1, which
     * hides its edit control.
     */
    private fun openTeamDetails(createTeamResponse: CreateTeamResponse?) {
        if (context != null) {
            val teamDetails = TeamDetailsFragment()
            val fragmentManager = (context as AppCompatActivity).supportFragmentManager
            val fragmentTransaction = fragmentManager.beginTransaction()
            val bundle = Bundle()
            createTeamResponse?.team?.teamId?.let { bundle.putLong("TeamId", it) }
            bundle.putInt("From", 1)
            fragmentTransaction.add(AppResources.ViewIds.fragmentContainer, teamDetails, "teamDetails")
            teamDetails.arguments = bundle
            fragmentTransaction.addToBackStack("teamDetails")
            fragmentTransaction.commit()
        }
    }

    /**
     * Builds an InviteSponsor for the team with empty charity and contact lists, using the
     * invitation email message or "" when the status, its detail or the message is missing. It
     * then opens SendInviteFragment. If inviteEmailStatus is null when the bundle is built, the
     * exception is caught and no screen opens.
     */
    fun openSponsorInvite() {
        val inviteSponsorData = InviteSponsor()
        val charitiesSupported: MutableList<String> = ArrayList()
        val contactList = ArrayList<InviteSponsor.SendContact>()
        // An unset teamUserId becomes the text "null" through toString.
        inviteSponsorData.teamUserId = teamUserId.toString()
        inviteSponsorData.isTeam = true
        inviteSponsorData.setTeamName(teamResponse?.info?.title)
        inviteSponsorData.setTeamDescription(teamResponse?.info?.description)
        if (inviteEmailStatus != null) {
            if (inviteEmailStatus!!.invitationDetail != null) {
                if (inviteEmailStatus!!.invitationDetail.emailMessage != null) {
                    inviteSponsorData.message = inviteEmailStatus!!.invitationDetail.emailMessage
                } else {
                    inviteSponsorData.message = ""
                }
            } else {
                inviteSponsorData.message = ""
            }
        } else inviteSponsorData.message = ""
        inviteSponsorData.source = "Android"
        inviteSponsorData.charitiesSupported = charitiesSupported
        inviteSponsorData.contacts = contactList
        try {
            val fragmentManager = requireActivity().supportFragmentManager
            val fragmentTransaction = fragmentManager.beginTransaction()
            val sendInviteFragment = SendInviteFragment()
            val bundle = Bundle()
            bundle.putSerializable(BundleKeys.InviteStatus, inviteSponsorData)
            bundle.putBoolean("team", true)
            bundle.putInt(BundleKeys.CountInvite, sourceCode+1)
            bundle.putString(
                "INVITEMESSAGE",
                inviteEmailStatus?.invitationDetail?.emailMessage
            )
            bundle.putSerializable("teamDetailsInvitation", inviteEmailStatus!!)
            teamUserId?.let { bundle.putLong("TeamUserId", it) }
            sendInviteFragment.arguments = bundle
            fragmentTransaction.add(AppResources.ViewIds.fragmentContainer, sendInviteFragment, "SendInvite")
                .addToBackStack(null)
            fragmentTransaction.commit()
        } catch (e: Exception) {
        }
    }

    /**
     * After the "Joined!" dialog closes, the team is shown again from the joined response.
     */
    internal fun onJoinDialogDismissed(createTeamResponse: CreateTeamResponse?) {
        bindTeamDetails(createTeamResponse)
    }

    /**
     * Posts GoalReferenceEvent(true), then fills every view from the response. For admins (isAdmin
     * "1") it stores teamUserId in both the fragment and the view model, so later invitation
     * status requests target this team, and shows the invite button. For everyone else the invite
     * button is hidden.
     */
    internal fun bindTeamDetails(createTeamResponse: CreateTeamResponse?) {

        EventBus.getDefault().post(GoalReferenceEvent(true))

        //Header & Buttons Logic Start
        binding.headerLayoutTeamDetailsNew.headerText.setTextOrInvisible("Team Detail")
        val isAdmin = createTeamResponse?.team?.detailData?.isAdmin
        if (isAdmin == "1") {
            joinTeamViewModel.teamUserId = createTeamResponse.team?.teamUserId
            teamUserId = createTeamResponse.team?.teamUserId
            binding.headerLayoutTeamDetailsNew.inviteButton.visibility = View.VISIBLE
        } else binding.headerLayoutTeamDetailsNew.inviteButton.visibility = View.GONE

        //Header & Buttons Logic END


        binding.igvProfilepic.loadImageOrInvisible(createTeamResponse?.team?.detailData?.photo)
        binding.tvTeamName.setTextOrInvisible(createTeamResponse?.team?.detailData?.label1)
        binding.tvTeamHeros.setTextOrInvisible(createTeamResponse?.team?.detailData?.label2)
        binding.tvTeamDescription.setTextOrInvisible(createTeamResponse?.team?.detailData?.label3)
        binding.tvTeamDescriptionInvisible.text = createTeamResponse?.team?.detailData?.label3
        // The scroll view for the description shows only when label3 is present.
        binding.tvTeamDescriptionScroll.visibility = if (createTeamResponse?.team?.detailData?.label3 != null) View.VISIBLE else View.GONE
        binding.igvTeamgoals.loadImageOrInvisible(createTeamResponse?.team?.detailData?.goals?.icon)
        binding.tvTodaygoals.setTextOrInvisible(createTeamResponse?.team?.detailData?.goals?.label1)
        binding.tvSeegoals.setTextOrInvisible(
            createTeamResponse?.team?.detailData?.goals?.button?.label
        )
        // Assigns the flags outright, so the link text carries only the underline flag.
        binding.tvSeegoals.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        binding.tvOverallcontribution.setTextOrInvisible(createTeamResponse?.team?.detailData?.donations?.label)
        binding.ivSponsor.loadImage(createTeamResponse?.team?.detailData?.donations?.label1?.icon)
        binding.tvAmountSponsorLabel1.setTextOrInvisible(
            createTeamResponse?.team?.detailData?.donations?.label1?.subLabel1
        )
        binding.tvAmountSponsor.setTextOrInvisible(
            createTeamResponse?.team?.detailData?.donations?.label1?.subLabel2
        )
        binding.tvNameSponsor.setTextOrInvisible(
            createTeamResponse?.team?.detailData?.donations?.label1?.subLabel3
        )
        binding.ivPersonal.loadImage(createTeamResponse?.team?.detailData?.donations?.label2?.icon)
        binding.tvAmountPersonalLabel1.setTextOrInvisible(
            createTeamResponse?.team?.detailData?.donations?.label2?.subLabel1
        )
        binding.tvAmountPersonal.setTextOrInvisible(
            createTeamResponse?.team?.detailData?.donations?.label2?.subLabel2
        )
        binding.tvNamePersonal.setTextOrInvisible(
            createTeamResponse?.team?.detailData?.donations?.label2?.subLabel3
        )
        binding.btnKnowmore.setTextOrInvisible(
            createTeamResponse?.team?.detailData?.donations?.button?.label
        )
        binding.tvTeamMembers.setTextOrInvisible("Team Members")

        // Stored preference IsHideDonations = 1 hides the whole donations section and its title.
        if (PreferenceUtils.getInt(context, "IsHideDonations", 0) == 1) {
            binding.tvOverallcontribution.visibility = View.GONE
            binding.consDonations.visibility = View.GONE
        } else {
            binding.tvOverallcontribution.visibility = View.VISIBLE
            binding.consDonations.visibility = View.VISIBLE
        }

        // These read teamResponse, not the createTeamResponse parameter, which is why
        // setTeamResponse has to be called first.
        setupMembers()

        setupButtons()

        binding.btnKnowmore.setOnClickListener { onKnowMoreClick(it) }



        Log.e(
            "DEBUG",
            "TeamDetailsEdit: " + from + " canEdit = " + createTeamResponse?.team?.detailData?.canEdit
        )
        // from == 1 always hides the edit control. Otherwise canEdit must be non-null: a value
        // starting with "0" hides it, and anything else, for example "1", shows it.
        binding.consEdit.visibility =
            if (from != null && from == 1) View.GONE else if (createTeamResponse?.team?.detailData?.canEdit!!.startsWith(
                    "0"
                )
            ) View.GONE else View.VISIBLE
    }

    fun setTeamMembersList(teamMembers: ArrayList<TeamMembers>?) {
        teamMembersList = teamMembers
    }

    fun getTeamMembersList(): ArrayList<TeamMembers>? = teamMembersList


    /**
     * Binds the given response exactly as bindTeamDetails does.
     */
    fun setupViews(createTeamResponse: CreateTeamResponse?) {
        bindTeamDetails(createTeamResponse)
    }

    /**
     * Continues only when sign-in succeeded and inviteEmailStatus is loaded. The account's server
     * auth code goes to GoogleContactsTask with the stored client id and secret, and any other
     * outcome is silently dropped.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == CONTACTS_REQUEST_CODE) {
            val strategy = data?.let { Auth.GoogleSignInApi.getSignInResultFromIntent(it) }
            val status = inviteEmailStatus
            if (strategy != null && strategy.isSuccess && status != null) {
                val acct = strategy.signInAccount!!

                GoogleContactsTask(
                    dashBoardCommunicator,
                    requireContext(),
                    requireActivity(),
                    title.toString(),
                    message.toString(),
                    status,
                    teamResponse?.personGameId,
                    inviteType,
                    sourceCode,
                    teamResponse,
                    arguments
                ).execute(acct.serverAuthCode)
            }
        }
    }

    /**
     * Registration lasts from onStart to onDestroy, so member-removal events are still received
     * while the fragment is stopped.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Unregister EventBus if registered
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Granted leads to reading contacts. A denial that can still show a rationale shows a toast
     * and asks again, so the prompt returns each time the user refuses without choosing "don't ask
     * again". A permanent denial leads to the app settings page.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == permissionRequestCode) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission granted, you can proceed with reading contacts
                Log.e("TeamDetailsNewFragment", "Permission already granted, you can proceed with reading contacts")
                fetchContacts(teamResponse?.personGameId)
            } else {
                // Permission denied, show a message or guide the user to settings
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        requireActivity(),
                        Manifest.permission.READ_CONTACTS
                    )
                ) {
                    // User denied the permission, but didn't check "Don't ask again"
                    Toast.makeText(
                        requireContext(),
                        "Please grant access to contacts.",
                        Toast.LENGTH_LONG
                    ).show()
                    requestContactsPermission() // Request the permission again
                } else {
                    // User selected "Don't ask again"
                    Toast.makeText(
                        requireContext(),
                        "Permission denied. You can enable it in the app settings.",
                        Toast.LENGTH_LONG
                    ).show()
                    // Guide the user to the app settings
                    openAppSettings()
                }
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }


    /**
     * The isRegistered check stops a second registration when onStart runs again after a stop.
     */
    override fun onStart() {
        super.onStart()
        // Register the EventBus if not already registered
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }


    /**
     * Waits one second on the fragment's lifecycle scope before reloading details, so the refetch
     * happens after the removal event instead of at the same moment.
     */
    @Subscribe
    fun onTeamMemberRemovedListener(data: TeamMemberEventData){
        lifecycleScope.launch {
            delay(1000)
            reloadJoinStatus()
        }
    }

    /**
     * Starts one collector per view model stream on the view lifecycle, so collection ends with
     * the view. Each collector gets this fragment to act on the results.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            TeamResponseFlow(joinTeamViewModel.joinTeamResult).collect(TeamJoinedCollector(this@TeamDetailsFragment))
        }

        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            TeamRefreshFlow(joinTeamViewModel.teamDetailsResult).collect(TeamRefreshCollector(this@TeamDetailsFragment))
        }

        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            InviteStatusFlow(joinTeamViewModel.invitationStatus).collect(InviteStatusCollector(this@TeamDetailsFragment))
        }

        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            joinTeamViewModel.loading.collect(TeamDetailsLoadingStateCollector(this@TeamDetailsFragment))
        }

        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            joinTeamViewModel.errors.collect(TeamDetailsErrorCollector(this@TeamDetailsFragment))
        }

        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            joinTeamViewModel.responses.collect(TeamDetailsResponseCollector(this@TeamDetailsFragment))
        }
    }


    /**
     * A nested class that gets every value it needs through its constructor and reaches the UI
     * through the passed activity and communicator, so it does not depend on a live fragment
     * instance.
     */
    class GoogleContactsTask(
        var dashBoardCommunicator: GameScreenView,
        var mContext: Context,
        var activity: FragmentActivity,
        var clientId: String?,
        var clientSecret: String?,
        var inviteEmailStatus: InviteEmailStatus,
        var personGameId: Long?,
        var inviteType: String?,
        var sourceCode: Int,
        var teamResponse: CreateTeamResponse?,
        var arguments: Bundle?
    ) : AsyncTask<String?, Void?, ArrayList<SponsorContactModel>?>() {

        override fun onPreExecute() {
            super.onPreExecute()
            dashBoardCommunicator.showMessage("Fetching Contacts ...")
            dashBoardCommunicator.refreshList()
        }

        /**
         * params[0] is the server auth code. It is exchanged for a token using clientId,
         * clientSecret and an empty redirect URI. The token then authorizes a People API call,
         * whose entries are filtered to those with an email and normalised by adjustNameEmail. Any
         * exception returns null.
         */
        override fun doInBackground(vararg params: String?): ArrayList<SponsorContactModel>? {
            var mList: ArrayList<SponsorContactModel>? = null
            try {
                var gti: TokenResponse? = null
                var mResponse: Response<GoogleContacts>? = null
                val httpTransport: HttpTransport = NetHttpTransport()
                val jsonFactory: JsonFactory = JacksonFactory.getDefaultInstance()
                val tokenRequest = GoogleAuthorizationCodeTokenRequest(
                    httpTransport, jsonFactory,
                    clientId, clientSecret, params[0].toString(), ""
                )
                gti = tokenRequest.execute()
                // The 500-second read and connect timeouts let a slow contacts call run for a long
                // time before failing.
                val okHttpClient = OkHttpClient.Builder()
                    .readTimeout(500, TimeUnit.SECONDS)
                    .connectTimeout(500, TimeUnit.SECONDS)
                    .build()

                val retrofit = Retrofit.Builder()
                    .baseUrl("https://people.googleapis.com/v1/")
                    .client(okHttpClient)
                    .addConverterFactory(
                        GsonConverterFactory.create(
                            GsonBuilder().setLenient().create()
                        )
                    )
                    .build()

                val apis = retrofit.create(
                    AlvaRenApi::class.java
                )
                mResponse = apis.getGoogleContacts(
                    1000,
                    "names,emailAddresses", gti.accessToken
                ).execute()
                // mList stays null when the response is not successful; a successful response with
                // no entries gives an empty list.
                if (mResponse.isSuccessful) mList =
                    ArrayList(
                        (mResponse.body()?.entry
                            ?.filter { hasEmailAddress(it) }
                            ?.map { adjustContact(it) } ?: ArrayList()))
            } catch (ignored: Exception) {
            }
            return mList
        }

        /**
         * Null means the fetch failed and shows MessageDialogue(false). An empty list shows the
         * no-Google-contacts InfoDialog, and a non-empty list is merged and opened.
         */
        override fun onPostExecute(result: ArrayList<SponsorContactModel>?) {
            super.onPostExecute(result)
            if (result != null && result.size > 0) {
                sendInviteStatus(buildContactList(result))
            } else {
                try {
                    dashBoardCommunicator.showProgress()
                    if (result != null) InfoDialog(
                        mContext,
                        mContext.getString(AppResources.StringIds.noContactsTitle), mContext.getString(AppResources.StringIds.noGoogleContactsMessage)
                    ).show() else MessageDialogue(mContext, false).show()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        /**
         * Builds the same bundle as the fragment's showStatus, from the task's own copies of the
         * state. Any exception is swallowed and no screen opens.
         */
        private fun sendInviteStatus(newList: ArrayList<SponsorContactModel?>?) {
            dashBoardCommunicator.showProgress()


            try {

                var fragmentManager: FragmentManager?
                var fragmentTransaction: FragmentTransaction?
                val sponsorInviteFragment: Fragment = SponsorInviteFragment()
                fragmentManager = activity.supportFragmentManager
                fragmentTransaction = fragmentManager.beginTransaction()
                val bundle = Bundle()
                personGameId?.let { bundle.putLong("PersonGameId", it) }
                inviteEmailStatus.teamUserId?.let { bundle.putLong("TeamUserId", it.toLong()) }
                bundle.putString(BundleKeys.InviteType, inviteType)
                bundle.putString(
                    "INVITEMESSAGE",
                    inviteEmailStatus.invitationDetail?.emailMessage
                )
                bundle.putInt(BundleKeys.CountInvite, sourceCode+1)
                bundle.putBoolean("team", true)
                bundle.putSerializable("teamDetailsInvitation", inviteEmailStatus)
                val intent = arguments
                if (intent != null) {
                    if (intent.getBoolean("fromWhichFragment", false)) bundle.putBoolean(
                        "fromWhichFragment",
                        intent.getBoolean("fromWhichFragment", false)
                    )
                }
                bundle.putSerializable(BundleKeys.InviteStatus, inviteEmailStatus)
                bundle.putSerializable("data", newList)
                bundle.putSerializable("teamDetails", teamResponse)
                sponsorInviteFragment.arguments = bundle
                fragmentTransaction!!.add(AppResources.ViewIds.fragmentContainer, sponsorInviteFragment, "SponsorStatus")
                    .addToBackStack(null)
                fragmentTransaction.commit()
            } catch (e: java.lang.Exception) {
            }
        }



        /**
         * Keeps only People API entries that have at least one email address.
         */
        private fun hasEmailAddress(contact: SponsorContactModel): Boolean {
            return ((contact.emailAddresses != null) && (contact.emailAddresses.size > 0))
        }

        private fun adjustContact(contact: SponsorContactModel): SponsorContactModel {
            return contact.adjustNameEmail()
        }

        /**
         * Same merge as the fragment's buildContactList: invited emails are appended, entries are
         * de-duplicated by valid email keeping the first, and status codes are attached. The
         * difference is the sort, which uses SponsorDisplayNameComparator.
         */
        fun buildContactList(contactsList: MutableList<SponsorContactModel>?): ArrayList<SponsorContactModel?>? {
            val theContactList = ArrayList<SponsorContactModel?>()
            val contactMap = HashMap<String?, SponsorContactModel>()
            val emailStatusMap = HashMap<String?, InviteEmailStatus.Contact>()
            if (inviteEmailStatus != null) {
                val contacts = inviteEmailStatus.contact
                if (contacts != null && contacts.size != 0) {
                    for (i in contacts.indices) {
                        val contact = SponsorContactModel()
                        val status = contacts[i]
                        contact.setDisplayName(status.email)
                        contact.setEmail(status.email)
                        contactsList!!.add(contact)
                        emailStatusMap[status.email] = status
                    }
                }
            }
            if (contactsList != null) {
                if (contactsList.size > 0) {
                    for (i in contactsList.indices) {
                        val email = contactsList[i].email
                        if (email != null && !contactMap.containsKey(email)) {
                            if (AppUtils.isValidEmail(email)) {
                                val contact = SponsorContactModel()
                                if (contactsList[i].displayName != null) contact.setDisplayName(
                                    contactsList[i].displayName
                                ) else contact.setDisplayName(email)
                                contact.setEmail(email)
                                contact.setFlag(false)
                                if (emailStatusMap.containsKey(email)) contact.setStatusCode(
                                    emailStatusMap[email]!!.status
                                ) else contact.setStatusCode(0)
                                theContactList.add(contact)
                                contactMap[contact.email] = contact
                            }
                        }
                    }
                    Collections.sort(theContactList, SponsorDisplayNameComparator())
                }
            }
            return theContactList
        }
    }
}
