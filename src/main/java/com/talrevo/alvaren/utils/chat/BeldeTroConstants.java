package com.talrevo.alvaren.utils.chat;

import org.jetbrains.annotations.NotNull;

/**
 * Holds constants related to the BeldeTro integration
 */
public final class BeldeTroConstants {

    /**
     * This tag labels log output for the chat integration.
     */
    @NotNull
    private static final String beldeTroTag = "BeldeTroIntegration";

}
