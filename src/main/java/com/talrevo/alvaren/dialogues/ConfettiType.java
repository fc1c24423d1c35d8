/*
 * Plain constants with no fields, so a kind carries no data of its own.
 */
package com.talrevo.alvaren.dialogues;

/**
 * Kind of celebration popup TypedInfoDialogFragment shows for a social notification.
 */
public enum ConfettiType {
    APPLAUSE_MOTIVATION,
    BADGES,
    PARTIAL_GOAL
}
