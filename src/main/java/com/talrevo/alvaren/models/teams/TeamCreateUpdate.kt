/*
 * Holds one optional TeamMembers value, which defaults to null.
 */
package com.talrevo.alvaren.models.teams

import com.talrevo.alvaren.models.TeamMembers

data class TeamCreateUpdate(val teamData: TeamMembers? = null)
