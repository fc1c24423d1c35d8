/*
 * Holds one flag saying whether a card was added.
 */
package com.talrevo.alvaren.models.goal

data class CardEvent(val isCardAdded: Boolean)
