/*
 * Shows one charity's details, either as a dialog or as a screen in the back stack. onCreate reads
 * a serialized DataCharitiesChallengeDetails and a style flag from the arguments, onCreateView
 * inflates CharityDetailBinding, and onViewCreated fills the views from that details object. The
 * order matters: the lateinit details field is set in onCreate and binding in onCreateView, and
 * onViewCreated reads both. The contact heading, social icons, phone list and website button each
 * show only when their data is present. Their click handlers read the same object to open a link
 * through ACTION_VIEW or WebViewActivity.
 */
package com.talrevo.alvaren.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import app.binding.CharityDetailBinding

import com.talrevo.alvaren.activities.WebViewActivity
import com.talrevo.alvaren.AppResources
import com.talrevo.alvaren.models.ChallengeDetails.DataCharitiesChallengeDetails
import com.talrevo.alvaren.recyclerAdapters.PhoneNumbersAdapter
import com.talrevo.alvaren.utils.loadImageWithDefaults
import com.talrevo.alvaren.utils.setTextOrInvisibleWithDefaults

class CharityDetailsFragment : DialogFragment() {

    /**
     * Set from the "charitiesData" argument in onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var charitiesChallengeDetails: DataCharitiesChallengeDetails
    lateinit var binding: CharityDetailBinding
    /**
     * Holds the "from" argument; only the value 1 changes the dialog style. getInt returns 0 for a
     * missing key, so this is null only when there are no arguments.
     */
    var from: Int? = null
    /**
     * Kept so that onViewCreated can read the "label" argument for the header title.
     */
    var args: Bundle? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        args = arguments

        // The caller must supply a serializable details object under "charitiesData"; otherwise
        // the cast to a non-null type throws.
        charitiesChallengeDetails = arguments?.getSerializable("charitiesData") as DataCharitiesChallengeDetails

        // setStyle has to run here, before the dialog is built, to take effect; with from = 1 the
        // dialog drops its title and uses the app's dialog theme.
        from = args?.getInt("from")
        if (from != null) {
            if (from == 1) {
                setStyle(
                    STYLE_NO_TITLE,
                    AppResources.Style.dialogTheme
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = CharityDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing label falls back to "", which is then passed to
        // setTextOrInvisibleWithDefaults.
        setTextOrInvisibleWithDefaults(binding.charityHeader.headerTitleText, args?.getString("label", ""))
        binding.charityHeader.backArrowImage.setImageResource(AppResources.DrawableIds.headerBackIcon)
        binding.charityHeader.headerLayout.setOnClickListener { onHeaderButtonClick(it) }
        loadImageWithDefaults(binding.headerImage, charitiesChallengeDetails.logo)

        setTextOrInvisibleWithDefaults(binding.descriptionText, charitiesChallengeDetails.description)


        // When contacts is null, both inner safe calls also give null, so this branch always ends
        // in GONE; any non-null contacts makes the call layout visible.
        if (charitiesChallengeDetails.contacts == null) {
            if (charitiesChallengeDetails.contacts?.socialurls != null) {
                if (charitiesChallengeDetails.contacts?.phonenumber != null) {
                    binding.callLayout.visibility = View.VISIBLE
                } else {
                    binding.callLayout.visibility = View.GONE
                }
            } else {
                binding.callLayout.visibility = View.GONE
            }
        } else {
            binding.callLayout.visibility = View.VISIBLE

        }

        // The heading appears once at least one of the five links is non-null and non-empty. The
        // else-if chain stops at the first match, and every branch sets the same text, so the
        // order of checks does not change the result.
        if (charitiesChallengeDetails.contacts?.socialurls != null) {
            if (charitiesChallengeDetails.contacts?.socialurls?.facebook != null && charitiesChallengeDetails.contacts?.socialurls?.facebook != "") {
                binding.contactText.visibility = View.VISIBLE
                binding.contactText.text = "Contact At"
            } else if (charitiesChallengeDetails.contacts?.socialurls?.linkedIn != null && charitiesChallengeDetails.contacts?.socialurls?.linkedIn != "") {
                binding.contactText.visibility = View.VISIBLE
                binding.contactText.text = "Contact At"
            } else if (charitiesChallengeDetails.contacts?.socialurls?.twitter != null && charitiesChallengeDetails.contacts?.socialurls?.twitter != "") {
                binding.contactText.visibility = View.VISIBLE
                binding.contactText.text = "Contact At"
            } else if (charitiesChallengeDetails.contacts?.socialurls?.whatsApp != null && charitiesChallengeDetails.contacts?.socialurls?.whatsApp != "") {
                binding.contactText.visibility = View.VISIBLE
                binding.contactText.text = "Contact At"
            } else if (charitiesChallengeDetails.contacts?.socialurls?.mail != null && charitiesChallengeDetails.contacts?.socialurls?.mail != "") {
                binding.contactText.visibility = View.VISIBLE
                binding.contactText.text = "Contact At"
            }

            // Each icon is shown and wired separately, so any mix of links works; icons without a
            // link keep the visibility set in the layout.
            if (charitiesChallengeDetails.contacts?.socialurls?.facebook != null && charitiesChallengeDetails.contacts?.socialurls?.facebook != "") {
                binding.facebookIcon.visibility = View.VISIBLE
                binding.facebookIcon.setOnClickListener { openFacebook(it) }
            }
            if (charitiesChallengeDetails.contacts?.socialurls?.twitter != null && charitiesChallengeDetails.contacts?.socialurls?.twitter != "") {
                binding.twitterIcon.visibility = View.VISIBLE
                binding.twitterIcon.setOnClickListener { openTwitter(it) }
            }
            if (charitiesChallengeDetails.contacts?.socialurls?.linkedIn != null && charitiesChallengeDetails.contacts?.socialurls?.linkedIn != "") {
                binding.linkedinIcon.visibility = View.VISIBLE
                binding.linkedinIcon.setOnClickListener { openLinkedIn(it) }
            }
            if (charitiesChallengeDetails.contacts?.socialurls?.whatsApp != null && charitiesChallengeDetails.contacts?.socialurls?.whatsApp != "") {
                binding.whatsappIcon.visibility = View.VISIBLE
                binding.whatsappIcon.setOnClickListener { openWhatsApp(it) }
            }
            if (charitiesChallengeDetails.contacts?.socialurls?.mail != null && charitiesChallengeDetails.contacts?.socialurls?.mail != "") {
                binding.mailIcon.visibility = View.VISIBLE
                binding.mailIcon.setOnClickListener { openMail(it) }
            }

        }
        // A null or empty number list hides both the heading and the list. Otherwise each number
        // gets one row, so two numbers give two rows.
        if (charitiesChallengeDetails.contacts?.phonenumber != null) {
            if (charitiesChallengeDetails.contacts?.phonenumber?.isEmpty() == true) {
                binding.callText.visibility = View.GONE
                binding.callList.visibility = View.GONE
            } else {
                binding.callText.text = "Or Call At"
                val rcvCallAdapter = PhoneNumbersAdapter(charitiesChallengeDetails.contacts?.phonenumber, context)
                val mLayoutManager = LinearLayoutManager(context)
                binding.callList.layoutManager = mLayoutManager
                // The orientation is set after the manager is attached, and VERTICAL is already
                // the default for LinearLayoutManager.
                mLayoutManager.orientation = LinearLayoutManager.VERTICAL
                binding.callList.itemAnimator = DefaultItemAnimator()
                binding.callList.adapter = rcvCallAdapter
            }

        } else {
            binding.callText.visibility = View.GONE
            binding.callList.visibility = View.GONE
        }

        // Only null hides the button, and INVISIBLE still keeps its space in the layout; an empty
        // website string still shows the button.
        if (charitiesChallengeDetails.website != null) {
            binding.visitSiteButton.text = context?.getString(AppResources.StringIds.visitWebsite)
            binding.visitSiteButton.setOnClickListener { openWebsite(it) }
        } else {
            binding.visitSiteButton.visibility = View.INVISIBLE
        }
        // The back arrow pops the back stack, while a tap on the header layout reaches the empty
        // handler.
        binding.charityHeader.backArrowImage.setOnClickListener { goBack(it) }
    }

    // The header button has no action of its own.
    private fun onHeaderButtonClick(view: View) {

    }

    /**
     * Each open handler reads its link when clicked. It is only attached after that link passed
     * the non-empty check above.
     */
    private fun openFacebook(view: View) {
        val urls = charitiesChallengeDetails.contacts?.socialurls?.facebook
        openUrl(urls)
    }

    private fun openTwitter(view: View) {
        val urls = charitiesChallengeDetails.contacts?.socialurls?.twitter
        openUrl(urls)

    }

    private fun openLinkedIn(view: View) {
        val urls = charitiesChallengeDetails.contacts?.socialurls?.linkedIn
        openUrl(urls)

    }

    private fun openWhatsApp(view: View) {
        val urls = charitiesChallengeDetails.contacts?.socialurls?.whatsApp
        openUrl(urls)

    }

    private fun openMail(view: View) {
        val urls = charitiesChallengeDetails.contacts?.socialurls?.mail
        openUrl(urls)

    }

    /**
     * Opens the website inside the app's WebViewActivity rather than an outside browser; the URL
     * goes in the "weburl" extra and "fromProfile" is set to 1.
     */
    private fun openWebsite(view: View) {
        val intent = Intent(activity, WebViewActivity::class.java)
        intent.putExtra("weburl", charitiesChallengeDetails.website)
        intent.putExtra("fromProfile", 1)
        startActivity(intent)
    }

    private fun goBack(view: View) {
        // The back stack is popped only when it holds entries. If fragmentManager is null, null !=
        // 0 is true, but the safe call then does nothing; a dialog with no stack entries stays
        // open.
        if (this.fragmentManager?.backStackEntryCount != 0) {
            this.fragmentManager?.popBackStack()
        }
    }

    /**
     * Hands the raw link string to Uri.parse without change and lets the system choose the app
     * that views it.
     */
    private fun openUrl(urls: String?) {
        val uris: Uri = Uri.parse(urls)
        val browserIntent = Intent(Intent.ACTION_VIEW, uris)
        startActivity(browserIntent)
    }
}
