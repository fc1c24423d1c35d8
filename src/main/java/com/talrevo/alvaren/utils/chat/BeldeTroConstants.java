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
    static final String beldeTroTag = "BeldeTroIntegration";

    /**
     * The chat app's id, region and auth key, as the chat service's dashboard gives them.
     */
    @NotNull
    static final String appId = "YOUR_BELDETRO_APP_ID";

    @NotNull
    static final String region = "YOUR_BELDETRO_REGION";

    @NotNull
    static final String authKey = "YOUR_BELDETRO_AUTH_KEY";

}
