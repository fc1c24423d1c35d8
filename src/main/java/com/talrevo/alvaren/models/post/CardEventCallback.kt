/*
 * Holds one flag saying whether a card was added, with the same shape as the goal card event.
 */
package com.talrevo.alvaren.models.post

data class CardEventCallback(val isCardAdded: Boolean)
