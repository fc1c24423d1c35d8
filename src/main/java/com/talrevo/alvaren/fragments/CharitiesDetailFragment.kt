/*
 * Shows a dialog-themed list of the charities held in a CharitiesChallengeDetails taken from the
 * arguments, with its label1 as the header title. onCreateView reads the arguments into
 * charitiesChallengeDetails and from, and onViewCreated then builds the list from them, so the
 * arguments must be set before the fragment is shown. The back arrow pops the fragment back stack.
 * Tapping a row opens a CharityDetailsFragment for that row's item and passes on the label and the
 * same from value, which decides whether the details open as a dialog or in the fragment
 * container.
 */
package com.talrevo.alvaren.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.CharitiesYouSupportBinding
import com.talrevo.alvaren.AppResources
import com.talrevo.alvaren.models.ChallengeDetails.CharitiesChallengeDetails
import com.talrevo.alvaren.recyclerAdapters.CharityItemsAdapter
import com.talrevo.alvaren.utils.setTextOrInvisible

class CharitiesDetailFragment : DialogFragment() {
    /**
     * Set in onCreateView; onViewCreated and later code reach the views through it.
     */
    lateinit var binding: CharitiesYouSupportBinding
    lateinit var charitiesChallengeDetails: CharitiesChallengeDetails
    /**
     * Read from the "from" argument. A value of 1 makes onItemClicked show the details as a
     * dialog, and any other value, including the default 0, replaces the fragment container.
     */
    var from = 0

    companion object {

        /**
         * Used as the header's click listener, so the header takes taps itself and does nothing
         * with them.
         */
        private fun ignoreClick(view: View?) {}

        /**
         * backStackEntryCount gives the back stack count. With an empty stack or no manager the
         * call returns early; otherwise popBackStack() pops the top entry.
         */
        private fun onBackClicked(fragment: CharitiesDetailFragment, view: View?) {
            // Pop the back stack only when it is not empty
            if (fragment.getFragmentManager() == null ||
                fragment.getFragmentManager()!!
                    .backStackEntryCount == 0
            ) {
                return
            }
            fragment.getFragmentManager()?.popBackStack()
        }

        /**
         * i is the row position reported by the adapter; tapping the third row gives i = 2, so
         * data[2] is sent as "charitiesData". With a null data list a null value is stored under
         * that key.
         */
        private fun onItemClicked(charitiesDetailFragment: CharitiesDetailFragment, i: Int) {
            if (charitiesDetailFragment.activity != null) {
                val charityDetailsFragment = CharityDetailsFragment()
                val fragmentManager: FragmentManager? = charitiesDetailFragment.getFragmentManager()
                val fragmentTransaction = fragmentManager?.beginTransaction()
                val bundle = Bundle()
                bundle.putString("label", charitiesDetailFragment.charitiesChallengeDetails.label1)
                bundle.putSerializable(
                    "charitiesData", charitiesDetailFragment.charitiesChallengeDetails.data?.get(i)
                )
                bundle.putInt("from", charitiesDetailFragment.from)
                // When from is 1 the details open as a dialog that is also added to the back
                // stack; otherwise they replace the fragment container and the transaction is
                // committed through commit().
                if (charitiesDetailFragment.from == 1) {
                    charityDetailsFragment.show(fragmentTransaction!!, "charitiesDetail")
                    fragmentTransaction.addToBackStack("charitiesDetail")
                    charityDetailsFragment.arguments = bundle
                } else {
                    try {
                        fragmentTransaction?.replace(AppResources.Ids.fragmentContainer, charityDetailsFragment, "charitiesDetail")
                        fragmentTransaction?.addToBackStack("charitiesDetail")
                        charityDetailsFragment.arguments = bundle
                        // Any exception here, such as one from committing after the host has saved
                        // its state, is only printed, and the details are not opened.
                        fragmentTransaction?.commit()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    override fun getTheme(): Int {
        // Applies the app's dialog style to the window that is created when this fragment is shown
        // as a dialog.
        return AppResources.Style.dialogTheme
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = CharitiesYouSupportBinding.inflate(inflater, container, false)
        if (arguments != null) {
            charitiesChallengeDetails =
                requireArguments().getSerializable("charitiesData") as CharitiesChallengeDetails
        }
        // Unlike the read above, this one is not guarded, so missing arguments throw here.
        from = arguments!!.getInt("from")
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.headerLayout.backArrowImage.setImageResource(AppResources.DrawableIds.headerIcon)
        binding.headerLayout.headerLayout.setOnClickListener { view1: View? -> ignoreClick(view1) }
        binding.headerLayout.headerTitleText.setTextOrInvisible(
            charitiesChallengeDetails.label1
        )
        // The adapter gets the same list that onItemClicked indexes, so row positions match list
        // indices.
        val charityItemsAdapter =
            CharityItemsAdapter(context, charitiesChallengeDetails.data)
        val layoutManager = LinearLayoutManager(context)
        binding.charitiesRecycler.layoutManager = layoutManager
        layoutManager.orientation = RecyclerView.VERTICAL
        binding.charitiesRecycler.itemAnimator = DefaultItemAnimator()
        binding.charitiesRecycler.adapter = charityItemsAdapter
        binding.headerLayout.backArrowImage.setOnClickListener { view1: View? ->
            onBackClicked(this, view1)
        }

        // Assigned after the adapter is attached to the list; each tap passes the row position
        // into onItemClicked.
        charityItemsAdapter.onItemClick = { pos -> onItemClicked(this, pos) }

    }
}
