/*
 * Maps a SocialActivity's state string to the icon, label colour and actionability shown for its
 * social type. Matching is exact against these constants, and a null activity or unknown state
 * falls to each else branch.
 */
package com.talrevo.alvaren.utils

import com.talrevo.alvaren.R
import com.talrevo.alvaren.models.socialnotifications.SocialActivity
import com.talrevo.alvaren.models.socialnotifications.SocialTypes

const val DISABLED = "Disabled"

const val SOCIALIZED = "Socialized"

const val NOT_SOCIALIZED = "NotSocialized"

const val SOCIALIZED_IN_PAST = "SocializedInPast"

const val NOT_SOCIALIZED_IN_PAST = "NotSocializedInPast"

/**
 * Current or past socialized states use the filled icon, and every other state uses the unfilled
 * one. A null types or icon yields an empty string.
 */
fun getSocialIcon(activity: SocialActivity?, types: SocialTypes?): String? = when (activity?.state) {
    SOCIALIZED_IN_PAST, SOCIALIZED -> types?.icon
    else -> types?.unfilledIcon
} ?: ""

/**
 * For example, NOT_SOCIALIZED gives the primary colour, SOCIALIZED gives secondary, and DISABLED
 * or null gives the disabled colour.
 */
fun getSocialLabelRes(activity: SocialActivity?): Int = when (activity?.state) {
    NOT_SOCIALIZED, SOCIALIZED_IN_PAST -> R.color.social_label_primary
    SOCIALIZED, NOT_SOCIALIZED_IN_PAST -> R.color.social_label_secondary
    else -> R.color.social_label_disabled
}

fun getDisabledLabelRes(activity: SocialActivity?): Int? =
    if (activity?.state == DISABLED) R.color.social_label_disabled else null

/**
 * Only SOCIALIZED, DISABLED, null and unknown states return false. The types argument does not
 * affect the result.
 */
fun isSocializable(activity: SocialActivity?, types: SocialTypes?): Boolean = when (activity?.state) {
    NOT_SOCIALIZED, NOT_SOCIALIZED_IN_PAST, SOCIALIZED_IN_PAST -> true
    else -> false
}
