/*
 * Holds the challenge view and the title text view found in one challenge row's layout, looked up
 * once when the holder is created.
 */
package com.talrevo.alvaren.recyclerAdapters

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talrevo.alvaren.AppResources
import com.talrevo.alvaren.views.ChallengesForYouView

class ChallengeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var challengeView =
        itemView.findViewById<ChallengesForYouView>(AppResources.ViewIds.challengesForYouView)
    var titleView = itemView.findViewById<TextView>(AppResources.ViewIds.challengeTitle)
}
