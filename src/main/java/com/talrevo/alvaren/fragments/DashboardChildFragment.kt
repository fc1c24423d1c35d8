/*
 * Inflates the goal list layout inside a DialogFragment and keeps the binding. The host must be a
 * DashboardActivity that also implements GameScreenView, since onAttach casts the context to both.
 */
package com.talrevo.alvaren.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.binding.GoalListBinding
import app.callbacks.GameScreenView
import com.talrevo.alvaren.activities.DashboardActivity

class DashboardChildFragment : DialogFragment() {
    lateinit var dashBoardCommunicator: GameScreenView
    private var activity: DashboardActivity? = null

    var binding: GoalListBinding? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host of any other type throws ClassCastException here, before the fragment is created.
        this.activity = context as DashboardActivity
        dashBoardCommunicator = context as GameScreenView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = GoalListBinding.inflate(inflater, container, false)
        return if (binding != null) binding!!.root else null
    }

}
