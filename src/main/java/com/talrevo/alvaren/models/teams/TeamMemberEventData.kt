/*
 * Carries one optional TeamMembers value, null unless one is given.
 */
package com.talrevo.alvaren.models.teams

import com.talrevo.alvaren.models.TeamMembers

data class TeamMemberEventData(
    val teamData: TeamMembers? = null
)
