package com.talrevo.alvaren.fragments

/**
 * The team picker under the name the challenge screens show it by ("UserTeamListFragment"): the
 * user picks one of their teams to join a team challenge with, from the same goal arguments.
 */
class UserTeamListFragment : TeamSelectionDialogFragment()
