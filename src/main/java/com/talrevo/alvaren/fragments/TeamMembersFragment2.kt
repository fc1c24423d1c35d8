/*
 * Shows a team's member list and lets the user invite people to the team. onCreateView reads the
 * team response, member list and ids from the arguments, fills a RecyclerView and asks
 * InviteStatusViewModel for the invitation status; collectors started in onViewCreated store that
 * status in inviteEmailStatus and pass loading and error states to the host. The invite dialog
 * leads to Gmail import (Google sign-in, then ContactsImportTask), phone contact import
 * (READ_CONTACTS, then an AsyncTask over ContactsContract), SendInviteFragment or a share sheet.
 * Both imports merge already-invited addresses, drop repeated or invalid emails, sort by name and
 * open SponsorInviteFragment.
 */
package com.talrevo.alvaren.fragments

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.AsyncTask
import android.os.Bundle
import android.provider.ContactsContract
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.TeamMembersBinding
import app.callbacks.GameScreenView
import com.talrevo.alvaren.AppResources.DrawableIds
import com.talrevo.alvaren.AppResources.LayoutIds
import com.talrevo.alvaren.AppResources.StringIds
import com.talrevo.alvaren.AppResources.StyleIds
import com.talrevo.alvaren.AppResources.ViewIds
import com.talrevo.alvaren.activities.BaseActivity
import com.talrevo.alvaren.activities.DashboardActivity
import com.talrevo.alvaren.dialogues.InfoDialog
import com.talrevo.alvaren.dialogues.MessageDialogue
import com.talrevo.alvaren.models.CreateTeamResponse
import com.talrevo.alvaren.models.InviteEmailStatus
import com.talrevo.alvaren.models.InviteEmailStatus.Contact
import com.talrevo.alvaren.models.InviteSponsor
import com.talrevo.alvaren.models.SponsorContactModel
import com.talrevo.alvaren.models.TeamMembers
import com.talrevo.alvaren.recyclerAdapters.TeamMembersAdapter2
import com.talrevo.alvaren.utils.BundleKeys
import com.talrevo.alvaren.utils.AppUtils
import com.talrevo.alvaren.utils.AlvaRenApi
import com.talrevo.alvaren.utils.PermissionChecker
import com.talrevo.alvaren.utils.PreferenceUtils
import com.talrevo.alvaren.viewmodels.InviteStatusViewModel
import com.google.android.gms.auth.api.Auth
import com.google.api.client.googleapis.auth.oauth2.GoogleAuthorizationCodeTokenRequest
import com.google.api.client.http.javanet.NetHttpTransport
import com.google.api.client.json.jackson2.JacksonFactory
import com.google.gson.GsonBuilder
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.filter
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * teamName is passed on to TeamMemberDetailFragment, and inviteEnabled decides whether the invite
 * button can be seen.
 */
class TeamMembersFragment2(val teamName: String, val inviteEnabled: Boolean) : Fragment() {
    /**
     * The framework re-creates fragments through a no-argument constructor; that instance has an
     * empty team name and a hidden invite button.
     */
    constructor() : this("", false)

    var subheading: String? = null
    lateinit var binding: TeamMembersBinding
    var heading: String? = null
    var createTeamResponse: CreateTeamResponse? = null
    /**
     * Null hides the main layout in onCreateView; adapter positions index straight into this list.
     */
    var teamMembers: ArrayList<TeamMembers>? = null
    /**
     * Built in setupMembersList and handed to the adapter, which calls it with the tapped
     * position.
     */
    var onItemClick: ((Int) -> Unit)? = null
    /**
     * Bundle.getLong returns 0 for a missing key, so after onCreateView this and teamUserId hold 0
     * rather than null, and openTeamMemberDetails then always puts them into its bundle.
     */
    var teamId: Long? = null
    var teamUserId: Long? = null
    /**
     * Set in onAttach from the host activity; it shows progress and messages and supplies the
     * Google sign-in client.
     */
    lateinit var dashBoardCommunicator: GameScreenView
    private lateinit var dashboardActivity: DashboardActivity
    /**
     * Holds "gmail" or "contacts", set just before an import starts; it is forwarded as
     * BundleKeys.InviteType.
     */
    private var signInSource: String? = null
    /**
     * onActivityResult compares against this value to recognize the sign-in result.
     */
    val signInRequestCode = 200
    lateinit var teamMembersListNewViewModel: InviteStatusViewModel
    /**
     * Stays null until the view model's inviteStatus flow emits a value; sendInvite and
     * onActivityResult stop with a message while it is null.
     */
    var inviteEmailStatus: InviteEmailStatus? = null
    /**
     * Nothing in this class changes it, so every fragment opened from here receives 0 + 1 = 1 as
     * BundleKeys.CountInvite.
     */
    private var navigationLevel: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is inflated without attaching to the container; its root is returned at the
        // end so the framework attaches it.
        binding = TeamMembersBinding.inflate(inflater, container, false)
        // ViewModelProvider(this) scopes the view model to this fragment, so it outlives
        // configuration changes while the fragment exists.
        teamMembersListNewViewModel = ViewModelProvider(this).get(InviteStatusViewModel::class.java)
        // The stored token must be set before bindTeamToViewModel calls checkInvitationStatus
        // further down.
        teamMembersListNewViewModel.invitationToken =
            "Bearer " + PreferenceUtils.getString(context, "token", "")

        // Read here so they are ready when onActivityResult starts ContactsImportTask.
        heading = resources.getString(StringIds.google_client_id)
        subheading = resources.getString(StringIds.google_client_secret)
        // Arguments are required: args!! throws without a bundle, and the non-null cast throws if
        // createTeamResponse is missing.
        val args = arguments
        this.createTeamResponse = args?.getSerializable("createTeamResponse") as CreateTeamResponse
        this.teamMembers = args!!.getSerializable("teamMembers") as ArrayList<TeamMembers>?
        this.teamId = args.getLong("TeamId")
        this.teamUserId = args.getLong("TeamUserId")
        binding.igvBackArrow.setImageResource(DrawableIds.ic_back_arrow)
        binding.consHeaderTeamMembersList.setOnClickListener { onNoOpClick(it) }
        binding.igvBackArrow.setOnClickListener { onBackClicked(it) }
        val createJoinButton = binding.btnCreateJoin
        // INVISIBLE keeps the button's space in the layout, unlike GONE.
        createJoinButton.visibility = if (inviteEnabled) View.VISIBLE else View.INVISIBLE
        binding.tvTeams.text = "Team Members"
        binding.btnCreateJoin.text = "+ Invite"
        // Only a null list hides the content; an empty list still shows consMain with an empty
        // RecyclerView.
        if (this.teamMembers != null) {
            binding.consMain.visibility = View.VISIBLE

            setupMembersList()

        } else {
            binding.consMain.visibility = View.GONE

        }

        binding.btnCreateJoin.setOnClickListener { onInviteButtonClicked(it) }
        // Called after the views are set up; the replies arrive through the flows collected in
        // onViewCreated.
        bindTeamToViewModel()
        return binding.root
    }

    private fun onNoOpClick(it: View) {
        //no operation
    }

    /**
     * In effect this pops only when the back stack has entries: with a null manager the safe call
     * does nothing, and with an empty stack the branch is skipped.
     */
    private fun onBackClicked(it: View) {
        val manager = fragmentManager
        if (manager == null || manager.backStackEntryCount != 0) {
            fragmentManager?.popBackStack()
        }
    }

    private fun onInviteButtonClicked(it: View) {
        showInviteDialog()
    }

    /**
     * The adapter holds the same list this fragment indexes in onMemberSelected, so positions from
     * the adapter stay valid only while that list is not changed.
     */
    private fun setupMembersList() {
        onItemClick = { position ->
            onMemberSelected(position)
        }
        val adapter = TeamMembersAdapter2(teamMembers, context, onItemClick)
        val layoutManager = LinearLayoutManager(context)
        binding.rcvTeamsMembers.visibility = View.VISIBLE
        binding.rcvTeamsMembers.layoutManager = layoutManager
        // Vertical is also LinearLayoutManager's default orientation.
        layoutManager.orientation = RecyclerView.VERTICAL
        binding.rcvTeamsMembers.itemAnimator = DefaultItemAnimator()
        binding.rcvTeamsMembers.adapter = adapter
    }

    private fun onMemberSelected(position: Int) {
        // Both the user id and the whole member object are passed on; the details screen gets the
        // member directly plus the id in its bundle.
        val member = teamMembers?.get(position)
        openTeamMemberDetails(member?.userId, teamMembers?.get(position))
    }

    /**
     * Builds a bottom-anchored dialog with five actions; every action except close dismisses the
     * dialog before it runs, so the next screen or dialog does not open on top of it.
     */
    private fun showInviteDialog() {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(LayoutIds.dialog_invite_options)

        val ivClose: ImageView = dialog.findViewById(ViewIds.iv_close)
        val ll_gmail: ConstraintLayout = dialog.findViewById(ViewIds.cl_gmail)
        val ll_contact: ConstraintLayout = dialog.findViewById(ViewIds.cl_contacts)
        val ll_send: ConstraintLayout = dialog.findViewById(ViewIds.cl_send)
        val ll_share: ConstraintLayout = dialog.findViewById(ViewIds.cl_share)

        val sub_heading: TextView = dialog.findViewById(ViewIds.tv_sub_heading)
        sub_heading.text = "Invite your colleagues, friends & family to join your team."

        // With cancelling disabled, back presses and outside touches leave the dialog open; only
        // the close icon or an option closes it.
        dialog.setCancelable(false)
        dialog.show()
        // The size must be set after show(), because the window layout is applied once the dialog
        // is shown.
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // A transparent window background leaves only the layout's own drawing visible around its
        // content.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        dialog.window?.attributes?.windowAnimations = StyleIds.DialogAnimation
        dialog.window?.setGravity(Gravity.BOTTOM)

        ivClose.setOnClickListener { dismissInviteDialog(dialog, it) }
        ll_gmail.setOnClickListener { onGmailOptionClicked(dialog, it) }
        ll_contact.setOnClickListener { onContactsOptionClicked(dialog, it) }
        ll_send.setOnClickListener { onSendInviteClicked(dialog, it) }
        ll_share.setOnClickListener { onShareInviteClicked(dialog, it) }


    }

    /**
     * Navigates to SendInviteFragment, which needs inviteEmailStatus to be loaded.
     */
    private fun onSendInviteClicked(dialog: Dialog, it: View) {
        dialog.dismiss()
        sendInvite()
    }

    private fun onShareInviteClicked(dialog: Dialog, it: View) {
        dialog.dismiss()
        shareInvite()
    }

    private fun dismissInviteDialog(dialog: Dialog, it: View) {
        dialog.dismiss()

    }

    /**
     * Network availability is checked inside importFromGmail, after the dialog is already gone.
     */
    private fun onGmailOptionClicked(dialog: Dialog, it: View) {
        dialog.dismiss()
        importFromGmail()

    }

    private fun onContactsOptionClicked(dialog: Dialog, it: View) {
        dialog.dismiss()
        importPhoneContacts()

    }

    private fun requestContactsPermission() {
        // If contacts permission is already granted, contacts load at once. Otherwise a request is
        // made with code 5; onRequestPermissionsResult loads them once it is granted.
        if (PermissionChecker(activity).isGranted()) {
            // The person game id comes from createTeamResponse and ends up as PersonGameId in
            // SponsorInviteFragment's bundle.
            loadContactsAndNavigate(createTeamResponse?.personGameId)
        } else if (!PermissionChecker(activity).isGranted()) {
            requestPermissions(
                arrayOf(android.Manifest.permission.READ_CONTACTS),
                5
            )
        }
    }

    /**
     * Runs the phone contact import as an anonymous AsyncTask: onPreExecute and onPostExecute run
     * on the main thread, doInBackground reads the contacts provider, and id is captured for the
     * bundle built in saveAndNavigate.
     */
    private fun loadContactsAndNavigate(id: Long?) {
        object : AsyncTask<Void?, Any, ArrayList<SponsorContactModel>>() {
            @Deprecated("Deprecated in Java")
            override fun onPreExecute() {
                dashBoardCommunicator.showMessage("Fetching Contacts ...")
                dashBoardCommunicator.refreshList()
            }

            @Deprecated("Deprecated in Java")
            override fun doInBackground(vararg params: Void?): ArrayList<SponsorContactModel>? {
                return loadContacts()
            }

            /**
             * Reads every contact's name and id, then runs one email query per contact. The first
             * email gets the contact's name (or the email if the name is blank) and any further
             * emails use the address itself as the name. Example: "Ana" with a@x and b@y yields
             * ("Ana", a@x) and ("b@y", b@y); blank or null emails are skipped.
             */
            fun loadContacts(): ArrayList<SponsorContactModel> {
                var name: String?
                val contactList = ArrayList<SponsorContactModel>()
                // The fragment must still be attached when the background work runs, or activity!!
                // throws.
                val contentResolver = activity!!.contentResolver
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
                // Zero rows skip the loop, and the empty list still goes through buildContactList,
                // where invited addresses can fill it.
                if (cursor!!.count > 0) {
                    while (cursor.moveToNext()) {
                        name =
                            cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME))
                        val id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID))
                        val emailCursor = contentResolver
                            .query(
                                ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                                null,
                                ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = ?",
                                arrayOf(id),
                                null
                            )
                        // Collected per contact; the list is rebuilt for every row of the outer
                        // cursor.
                        val emails: MutableList<String?> = ArrayList()
                        if (emailCursor!!.count > 0) {
                            while (emailCursor.moveToNext()) {
                                val email = emailCursor
                                    .getString(
                                        emailCursor
                                            .getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA)
                                    )
                                val emailType = emailCursor
                                    .getInt(
                                        emailCursor
                                            .getColumnIndex(ContactsContract.CommonDataKinds.Email.TYPE)
                                    )
                                // Emails are only collected while the fragment is attached to an
                                // activity.
                                if (activity != null) {
                                    val emaildata =
                                        ContactsContract.CommonDataKinds.Email.getTypeLabel(
                                            activity!!.resources,
                                            emailType,
                                            ""
                                        ) as String
                                    emails.add(email)
                                }
                            }
                        }
                        // Each per-contact cursor is closed before moving to the next contact, so
                        // only two cursors are open at a time.
                        emailCursor.close()
                        if (emails.size != 0) {
                            if (emails.size == 1) {
                                if (emails[0] != null) {
                                    if (!(emails[0]!!)
                                            .trim { (it <= ' ') }
                                            .isEmpty()
                                    ) {
                                        val sponsorModel = SponsorContactModel()
                                        if (name != null && name
                                                .trim { (it <= ' ') }
                                                .isNotEmpty()
                                        ) sponsorModel.displayName = name else sponsorModel.displayName =
                                            emails[0]
                                        sponsorModel.email = emails[0]
                                        contactList.add(sponsorModel)
                                    }
                                }
                            } else {
                                // Only index 0 uses the contact's display name; later indexes use
                                // the address as the name.
                                for (j in emails.indices) {
                                    if (j == 0) {
                                        if (emails[j] != null) {
                                            if (!(emails[j]!!)
                                                    .trim { (it <= ' ') }
                                                    .isEmpty()
                                            ) {
                                                val sponsorModel = SponsorContactModel()
                                                if (name != null && name
                                                        .trim { (it <= ' ') }
                                                        .isNotEmpty()
                                                ) sponsorModel.displayName =
                                                    name else sponsorModel.displayName = emails[0]
                                                sponsorModel.email = emails[0]
                                                contactList.add(sponsorModel)
                                            }
                                        }
                                    } else {
                                        if (emails[j] != null) {
                                            if (!(emails[j]!!)
                                                    .trim { (it <= ' ') }
                                                    .isEmpty()
                                            ) {
                                                val sponsorModel = SponsorContactModel()
                                                sponsorModel.displayName = emails[j]
                                                sponsorModel.email = emails[j]
                                                contactList.add(sponsorModel)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                cursor.close()
                // The raw list is merged with the invitation status before it is returned to
                // onPostExecute.
                return buildContactList(contactList)
            }

            /**
             * Appends each already-invited address from inviteEmailStatus to the list, then keeps
             * the first entry per valid email with its status code (0 when not invited) and sorts
             * case-insensitively by name. Example: list [("Bo", b@x)] with statuses {b@x: 2, c@y:
             * 1} becomes [("Bo", b@x, 2), ("c@y", c@y, 1)]. Phone entries come first, so their
             * names win over the bare addresses appended here.
             */
            fun buildContactList(list: MutableList<SponsorContactModel>?): ArrayList<SponsorContactModel> {
                val contacts = ArrayList<SponsorContactModel>()
                // Used only as a set of emails already taken, so a repeated address is skipped.
                val contactsForSorting = HashMap<String?, SponsorContactModel?>()
                val sponsorsMap = HashMap<String?, Contact?>()
                if (inviteEmailStatus != null) {
                    val sponsorsM = inviteEmailStatus?.contact
                    if (sponsorsM != null && sponsorsM.size != 0) {
                        for (i in 0 until sponsorsM.size) {
                            val temp = SponsorContactModel()
                            temp.displayName = sponsorsM[i].email
                            temp.email = sponsorsM[i].email
                            // list must be non-null whenever statuses are present, or list!!
                            // throws.
                            list!!.add(temp)
                            sponsorsMap[sponsorsM[i].email] = sponsorsM[i]
                        }
                    }
                }
                if (list != null && list.size > 0) {
                    for (i in 0 until list.size) {
                        val email = list[i].email
                        if (email == null || contactsForSorting.containsKey(email) || !AppUtils
                                .isValidEmail(email)
                        ) continue
                        val contact = SponsorContactModel()
                        if (list[i].displayName != null) {
                            contact.displayName = list[i].displayName
                        } else {
                            contact.displayName = email
                        }
                        contact.email = email
                        contact.isFlag = false
                        if (sponsorsMap.containsKey(email)) {
                            // The key was just checked, so the map holds an entry for this email.
                            contact.statusCode = sponsorsMap[email]!!.status
                        } else {
                            contact.statusCode = 0
                        }
                        contacts.add(contact)
                        contactsForSorting[contact.email] = contact
                    }
                    // Collections.sort is stable, so entries with equal names keep their insertion
                    // order.
                    Collections.sort(contacts, ContactNameComparator())
                }
                return contacts
            }

            override fun onPostExecute(contacts: ArrayList<SponsorContactModel>?) {
                // An empty result shows the "no contacts" dialog instead of navigating.
                if (contacts != null && contacts.size > 0) {

                    saveAndNavigate(contacts)
                } else {
                    try {
                        dashBoardCommunicator.showProgress()
                        InfoDialog(
                            activity,
                            getString(StringIds.no_contacts_title),
                            getString(StringIds.no_phone_contacts_found)
                        ).show()
                    } catch (e: Exception) {
                        // getString fails here if the fragment has been detached by the time the
                        // task finishes; the exception is only printed.
                        e.printStackTrace()
                    }
                }
            }

            /**
             * Replaces the container with SponsorInviteFragment and adds the transaction to the
             * back stack, so back returns here; any exception, including a null inviteEmailStatus
             * failing the Serializable casts, leaves the screen unchanged.
             */
            private fun saveAndNavigate(contacts: ArrayList<SponsorContactModel>) {
                dashBoardCommunicator.showProgress()
                try {
                    val manager = activity?.supportFragmentManager
                    val fragmentTransaction = manager?.beginTransaction()
                    val fragment = SponsorInviteFragment()
                    val bundle = Bundle()
                    // PersonGameId is stored as a Long, as the Gmail path in ContactsImportTask does.
                    if (id != null) {
                        bundle.putLong("PersonGameId", id)
                    }

                    // TeamUserId is taken from the invitation status here, whereas sendInvite
                    // takes it from createTeamResponse.
                    if (inviteEmailStatus?.teamUserId != null) {
                        bundle.putLong("TeamUserId", inviteEmailStatus?.teamUserId!!.toLong())
                    }
                    bundle.putString(BundleKeys.InviteType, signInSource)
                    bundle.putString("INVITEMESSAGE", inviteEmailStatus?.invitationDetail?.emailMessage)
                    bundle.putInt(BundleKeys.CountInvite, navigationLevel + 1)
                    bundle.putBoolean("team", true)
                    bundle.putSerializable("teamDetailsInvitation", inviteEmailStatus as Serializable)
                    // fromWhichFragment is forwarded only when this fragment received it as true.
                    if (arguments != null && arguments!!.getBoolean("fromWhichFragment", false)) {
                        bundle.putBoolean("fromWhichFragment", arguments!!.getBoolean("fromWhichFragment", false))
                    }
                    bundle.putSerializable(BundleKeys.InviteStatus, inviteEmailStatus as Serializable)
                    // "data" carries the merged, sorted list from buildContactList.
                    bundle.putSerializable("data", contacts)
                    bundle.putSerializable("teamDetails", createTeamResponse)

                    fragment.arguments = bundle
                    fragmentTransaction?.replace(ViewIds.fragment_container, fragment, "SponsorStatus")
                        ?.addToBackStack(null)
                    fragmentTransaction?.commit()
                } catch (e: Exception) {
                }
            }

            /**
             * buildContactList gives every entry a non-null displayName, which the !! in compare
             * relies on.
             */
            inner class ContactNameComparator : Comparator<SponsorContactModel> {
                override fun compare(
                    sponsorsModelOne: SponsorContactModel?,
                    sponsorsModelTwo: SponsorContactModel?
                ): Int {
                    return sponsorsModelOne?.displayName?.compareTo(
                        sponsorsModelTwo?.displayName.toString(), ignoreCase = true
                    )!!
                }
            }
        }.execute()
    }

    /**
     * Multiplies epoch seconds by 1000 for Date; text that does not parse as a number returns
     * "xx". The date is formatted in the device's default time zone.
     */
    private fun formatEpochDate(epochText: String): String {
        var formatted = "xx"
        try {
            formatted = SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(Date(epochText.toLong() * 1000))
        } catch (e: Exception) {
        }
        return formatted
    }

    /**
     * Started from the fragment, so the result comes back to this fragment's onActivityResult with
     * code 200.
     */
    private fun launchGoogleSignIn() {
        val signInIntent = dashBoardCommunicator.signInClient.signInIntent
        startActivityForResult(signInIntent, signInRequestCode)
    }

    /**
     * Copies the team ids from createTeamResponse into the view model and starts the status
     * request; its results reach this fragment only through the flows collected in onViewCreated.
     */
    private fun bindTeamToViewModel() {
        val teamUserId = this.createTeamResponse?.team?.teamUserId
        val teamId = this.createTeamResponse?.team?.teamId
        teamMembersListNewViewModel.teamUserId = teamUserId
        teamMembersListNewViewModel.teamId = teamId
        teamMembersListNewViewModel.checkInvitationStatus()

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be a DashboardActivity that implements GameScreenView, or these casts
        // throw.
        this.dashboardActivity = context as DashboardActivity
        dashBoardCommunicator = context as GameScreenView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // launchWhenStarted suspends collection while the view is below STARTED and cancels it
        // when the view is destroyed. Only non-null statuses replace inviteEmailStatus.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            teamMembersListNewViewModel.inviteStatus.filter { it != null }.collect { status ->
                if (status != null) inviteEmailStatus = status
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Loading is shown only when the host is a BaseActivity; other hosts ignore it.
            teamMembersListNewViewModel.loading.collect { loading ->
                (context as? BaseActivity)?.showProgress(loading)
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Network errors and API errors arrive on separate flows and are shown by separate
            // AppUtils helpers.
            teamMembersListNewViewModel.errors.collect { error ->
                if (error != null) AppUtils.showNetworkError(requireContext(), error)
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            teamMembersListNewViewModel.responses.collect { apiError ->
                if (apiError != null) AppUtils.handleApiError(requireContext(), apiError)
            }
        }
    }

    /**
     * signInSource must be set before sign-in starts, because onActivityResult passes it to
     * ContactsImportTask as the invite type.
     */
    private fun importFromGmail() {
        if (AppUtils.isNetworkConnected(activity)) {
            signInSource = "gmail"
            launchGoogleSignIn()
        } else {
            MessageDialogue(activity, true).show()
        }
    }

    /**
     * Network is required here too, before the local contacts are read, since the next screen
     * works with the invitation data.
     */
    private fun importPhoneContacts() {
        if (AppUtils.isNetworkConnected(activity)) {
            signInSource = "contacts"
            requestContactsPermission()
        } else {
            MessageDialogue(activity, true).show()
        }
    }

    /**
     * inviteEmailStatus must be loaded: invitationDetails!! throws otherwise, and the catch only
     * prints the exception, so no share sheet appears.
     */
    private fun shareInvite() {
        if (AppUtils.isNetworkConnected(activity)) {
            try {
                val invitationDetails = inviteEmailStatus
                val url = invitationDetails!!.invitationDetail.shortUrl
                val subject = invitationDetails.invitationDetail.subject
                val messageString = invitationDetails.invitationDetail.socialMessage
                AppUtils.shareText(this, messageString, subject, url)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            MessageDialogue(activity, true).show()
        }
    }

    /**
     * Builds an InviteSponsor request with empty sponsor and contact lists and opens
     * SendInviteFragment with it; returns early with a dialog while the status is still loading.
     */
    fun sendInvite() {
        if (inviteEmailStatus == null) {
            showInviteStatusNotLoaded()
            return
        }
        val invitationDetails = InviteSponsor()
        val sponsors = ArrayList<String>()
        val contacts = ArrayList<InviteSponsor.SendContact>()

        val teamUserId = this.createTeamResponse?.team?.teamUserId
        // A null teamUserId becomes the text "null" here, because Kotlin's toString on null
        // returns that.
        invitationDetails.teamUserId = teamUserId.toString()
        invitationDetails.isTeam = true
        invitationDetails.teamName = this.createTeamResponse?.info?.title
        invitationDetails.teamDescription = this.createTeamResponse?.info?.description
        // Falls back to an empty message when the status carries none.
        invitationDetails.message = inviteEmailStatus?.invitationDetail?.emailMessage ?: ""
        invitationDetails.source = "Android"
        invitationDetails.charitiesSupported = sponsors
        invitationDetails.contacts = contacts
        try {
            // requireActivity throws when the fragment is detached; the catch at the end drops
            // that silently, so nothing opens.
            val manager = requireActivity().supportFragmentManager
            val fragmentTransaction = manager.beginTransaction()
            val fragment = SendInviteFragment()
            val bundle = Bundle()
            // Under BundleKeys.InviteStatus this path puts the InviteSponsor request, while both
            // import paths put the InviteEmailStatus there.
            bundle.putSerializable(BundleKeys.InviteStatus, invitationDetails)
            bundle.putBoolean("team", true)
            bundle.putInt(BundleKeys.CountInvite, navigationLevel + 1)
            bundle.putString("INVITEMESSAGE", inviteEmailStatus?.invitationDetail?.emailMessage)
            // The status is checked as loaded at the start of this method.
            bundle.putSerializable("teamDetailsInvitation", inviteEmailStatus as Serializable)

            // TeamUserId is added only when the team has one.
            if (this.createTeamResponse?.team?.teamUserId != null) {
                bundle.putLong("TeamUserId", this.createTeamResponse?.team?.teamUserId!!)
            }
            fragment.arguments = bundle

            fragmentTransaction.replace(ViewIds.fragment_container, fragment, "SendInvite")
                .addToBackStack(null)
            fragmentTransaction.commit()
        } catch (e: Exception) {
        }
    }

    /**
     * Shared by sendInvite and the Gmail sign-in result.
     */
    private fun showInviteStatusNotLoaded() {
        InfoDialog(
            requireContext(),
            "Invite",
            "Invitation details are still loading. Please try again."
        ).show()
    }

    /**
     * A nested class with no reference to the fragment, so everything it uses is passed in its
     * constructor. It is started with the server auth code, exchanges it for an access token,
     * fetches Google contacts, merges them with the invitation status and opens
     * SponsorInviteFragment.
     */
    class ContactsImportTask(
        var dashBoardCommunicator: GameScreenView,
        var context: Context,
        var activity: FragmentActivity,
        var clientId: String?,
        var clientSecret: String?,
        var inviteEmailStatus: InviteEmailStatus,
        var personGameId: Long?,
        var teamLabel: String?,
        var navigationLevel: Int,
        var teamResponse: CreateTeamResponse?,
        var argumentsBundle: Bundle?
    ) : AsyncTask<String, Void, java.util.ArrayList<SponsorContactModel>?>() {

        override fun onPreExecute() {
            super.onPreExecute()
            // The same message as the phone import path is shown before the network work starts.
            dashBoardCommunicator.showMessage("Fetching Contacts ...")
            dashBoardCommunicator.refreshList()
        }

        /**
         * Returns null when any step throws or the contacts response is unsuccessful, and a
         * possibly empty list otherwise; onPostExecute shows a different dialog for each case.
         */
        override fun doInBackground(vararg strings: String?): ArrayList<SponsorContactModel>? {
            var retval: ArrayList<SponsorContactModel>? = null

            try {
                // strings[0] is the server auth code; the client id and secret come from the
                // constructor, and the redirect URI is an empty string.
                val authorizationCodeTokenRequest = GoogleAuthorizationCodeTokenRequest(
                    NetHttpTransport(),
                    JacksonFactory.getDefaultInstance(),
                    clientId,
                    clientSecret,
                    strings[0].toString(),
                    ""
                )

                // Request ACCESS TOKEN
                val gTokenResponse = authorizationCodeTokenRequest.execute()

                // Both the read and connect timeouts are 500 seconds.
                val client = OkHttpClient.Builder()
                    .readTimeout(500, TimeUnit.SECONDS)
                    .connectTimeout(500, TimeUnit.SECONDS).build()

                // getGoogleContacts receives 1000, the field list "names,emailAddresses" and the
                // access token; execute() blocks, which is allowed because this runs in
                // doInBackground.
                val request = Retrofit.Builder()
                    .baseUrl("https://people.googleapis.com/v1/")
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
                    .build().create(AlvaRenApi::class.java).getGoogleContacts(
                        1000,
                        "names,emailAddresses",
                        gTokenResponse.accessToken
                    ).execute()

                // Keeps only entries with at least one email address, each passed through
                // adjustNameEmail; a missing body or entry list gives an empty list.
                if (request.isSuccessful) {
                    val contacts = request.body()
                    retval = ArrayList(
                        contacts?.entry?.filter { hasEmailAddresses(it) }
                            ?.map { adjustContact(it) } ?: emptyList()
                    )
                }

            } catch (e: Exception) {
            }

            return retval
        }

        /**
         * True only when the contact has a non-null, non-empty email address list.
         */
        private fun hasEmailAddresses(it: SponsorContactModel): Boolean =
            it.emailAddresses != null && it.emailAddresses.size > 0

        private fun adjustContact(it: SponsorContactModel): SponsorContactModel = it.adjustNameEmail()

        /**
         * A non-empty list is merged and opens the invite screen; an empty list shows the "no
         * Gmail contacts" dialog and null shows a MessageDialogue.
         */
        override fun onPostExecute(contacts: ArrayList<SponsorContactModel>?) {
            super.onPostExecute(contacts)

            if (contacts != null && contacts.size > 0) {
                val tempContactsList = buildContactList(contacts)

                saveAndNavigate(tempContactsList)
            } else {
                try {
                    dashBoardCommunicator.showProgress()
                    if (contacts != null) {
                        InfoDialog(
                            context,
                            context.getString(StringIds.no_contacts_title),
                            context.getString(StringIds.no_gmail_contacts_found)
                        ).show()
                    } else {
                        MessageDialogue(
                            context,
                            false
                        ).show()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        /**
         * Mirrors the phone path's saveAndNavigate but uses constructor values; teamLabel carries
         * the sign-in source as the invite type, and exceptions leave the screen unchanged.
         */
        private fun saveAndNavigate(contacts: ArrayList<SponsorContactModel>?) {
            dashBoardCommunicator.showProgress()
            try {
                val manager = activity.supportFragmentManager
                val fragmentTransaction = manager.beginTransaction()
                val fragment = SponsorInviteFragment()
                val bundle = Bundle()

                // PersonGameId is written only when present.
                personGameId?.let { bundle.putLong("PersonGameId", it) }

                if (inviteEmailStatus.teamUserId != null) {
                    bundle.putLong("TeamUserId", inviteEmailStatus.teamUserId!!.toLong())
                }
                bundle.putString(BundleKeys.InviteType, teamLabel)
                bundle.putString("INVITEMESSAGE", inviteEmailStatus.invitationDetail?.emailMessage)
                bundle.putInt(BundleKeys.CountInvite, navigationLevel + 1)
                bundle.putBoolean("team", true)
                bundle.putSerializable("teamDetailsInvitation", inviteEmailStatus as Serializable)
                // argumentsBundle is the fragment's arguments captured when the task was created.
                if (argumentsBundle != null && argumentsBundle!!.getBoolean("fromWhichFragment", false)) {
                    bundle.putBoolean("fromWhichFragment", argumentsBundle!!.getBoolean("fromWhichFragment", false))
                }
                bundle.putSerializable(BundleKeys.InviteStatus, inviteEmailStatus as Serializable)
                bundle.putSerializable("data", contacts)
                bundle.putSerializable("teamDetails", teamResponse)

                fragment.arguments = bundle
                fragmentTransaction.replace(ViewIds.fragment_container, fragment, "SponsorStatus")
                    .addToBackStack(null)
                fragmentTransaction.commit()
            } catch (e: Exception) {
            }
        }

        /**
         * Same merge as the phone path: invited addresses are appended to list (list!! requires a
         * non-null list when statuses exist), repeated or invalid emails are skipped, statuses
         * come from the map or 0, and the result is sorted by name.
         */
        fun buildContactList(list: MutableList<SponsorContactModel>?): ArrayList<SponsorContactModel>? {
            val contacts = ArrayList<SponsorContactModel>()
            val contactsForSorting = HashMap<String?, SponsorContactModel?>()
            val sponsorsMap = HashMap<String?, Contact?>()

            val sponsorsM = inviteEmailStatus.contact
            if (sponsorsM != null && sponsorsM.size != 0) {
                for (i in sponsorsM.indices) {
                    val temp = SponsorContactModel()
                    temp.displayName = sponsorsM[i].email
                    temp.email = sponsorsM[i].email
                    list!!.add(temp)
                    sponsorsMap[sponsorsM[i].email] = sponsorsM[i]
                }
            }


            if (list != null && list.size > 0) {
                for (i in list.indices) {
                    val email = list[i].email
                    if (email == null || contactsForSorting.containsKey(email) || !AppUtils
                            .isValidEmail(email)
                    ) continue
                    val contact = SponsorContactModel()
                    if (list[i].displayName != null) {
                        contact.displayName = list[i].displayName
                    } else {
                        contact.displayName = email
                    }
                    contact.email = email
                    contact.isFlag = false
                    if (sponsorsMap.containsKey(email)) {
                        contact.statusCode = sponsorsMap[email]!!.status
                    } else {
                        contact.statusCode = 0
                    }
                    contacts.add(contact)
                    contactsForSorting[contact.email] = contact
                }
                // Every entry has a non-null displayName by this point, which
                // SponsorNameComparator's !! relies on.
                Collections.sort(contacts, SponsorNameComparator())
            }
            return contacts
        }

        /**
         * Orders contacts by display name, ignoring case.
         */
        class SponsorNameComparator : Comparator<SponsorContactModel> {
            override fun compare(
                sponsorsModelOne: SponsorContactModel?,
                sponsorsModelTwo: SponsorContactModel?
            ): Int {
                return sponsorsModelOne?.displayName?.compareTo(
                    sponsorsModelTwo?.displayName.toString(),
                    ignoreCase = true
                )!!
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 5 with the first permission granted loads contacts; a denial does
        // nothing and shows no message.
        if (requestCode == 5 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            loadContactsAndNavigate(createTeamResponse?.personGameId)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Other request codes are left to super; a null intent or failed sign-in is ignored
        // without a message.
        if (requestCode == signInRequestCode) {
            val result = intent?.let { Auth.GoogleSignInApi.getSignInResultFromIntent(it) }
            if (result != null && result.isSuccess) {
                val status = inviteEmailStatus
                if (status == null) {
                    showInviteStatusNotLoaded()
                    return
                }
                // signInAccount is assumed present on a successful result.
                val account = result.signInAccount!!
                // heading and subheading hold the OAuth client id and secret read in onCreateView.
                // inviteEmailStatus must already be set by the viewModel's collector, otherwise
                // the user is told it is still loading.
                ContactsImportTask(
                    dashBoardCommunicator,
                    requireContext(),
                    requireActivity(),
                    heading.toString(),
                    subheading.toString(),
                    status,
                    createTeamResponse?.personGameId,
                    signInSource,
                    navigationLevel,
                    createTeamResponse,
                    arguments
                ).execute(account.serverAuthCode)
            }
        }
    }

    /**
     * Replaces the container with TeamMemberDetailFragment; the bundle is attached after replace
     * but before commit, which is enough because the transaction runs only on commit. The back
     * stack name "teamMemberList" lets callers pop back to this list by name.
     */
    fun openTeamMemberDetails(userId: Long?, team: TeamMembers?) {
        // The context must be an AppCompatActivity, or this cast throws.
        val activity = this.context as AppCompatActivity
        val manager = activity.supportFragmentManager
        val fragmentTransaction = manager.beginTransaction()
        val fragment = TeamMemberDetailFragment(teamName, team)
        val bundle = Bundle()
        fragmentTransaction.replace(ViewIds.fragment_container, fragment, "teamMemberListDetails")
        if (teamId != null) bundle.putLong("TeamId", teamId!!)
        if (teamUserId != null) bundle.putLong("TeamUserId", teamUserId!!)
        if (userId != null) bundle.putLong("userid", userId)
        fragment.arguments = bundle
        fragmentTransaction.addToBackStack("teamMemberList")
        fragmentTransaction.commit()
    }
}
