/*
 * Delivers one Gson JsonObject response to the listener.
 */
package app.callbacks;

import com.google.gson.JsonObject;

public interface JsonResultListener {

    void onResponse(JsonObject responseValue);

}
