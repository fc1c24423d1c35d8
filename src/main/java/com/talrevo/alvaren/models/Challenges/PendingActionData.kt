/*
 * Holds a pending action's icon, three labels and buttons; Serializable because PendingAction
 * holds it.
 */
package com.talrevo.alvaren.models.Challenges

data class PendingActionData(
    val Buttons: Buttons,
    val Icon: String,
    val Label1: String,
    val Label2: String,
    val Label3: String
): java.io.Serializable
