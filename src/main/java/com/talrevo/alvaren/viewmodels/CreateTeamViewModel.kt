/*
 * Builds and sends the multipart requests that create or edit a team, then publishes the parsed
 * result. The caller first fills the public team fields and includePicture. createTeam and
 * editTeam then turn each field into a text/plain body and, if asked, render teamImage into a PNG
 * body; the picture decides whether the with-picture or without-picture endpoint is used. Both
 * calls are enqueued. Failures and non-2xx replies go through the inherited loading and error
 * helpers, while a success parses the reply's "data" object into CreateTeamResponse and stores it
 * in createTeamState for observers.
 */
package com.talrevo.alvaren.viewmodels

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.widget.ImageView
import com.talrevo.alvaren.models.CreateTeamResponse
import com.talrevo.alvaren.utils.AlvaRenApi
import com.talrevo.alvaren.utils.RetrofitClient
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.flow.MutableStateFlow
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CreateTeamViewModel : ApiStateViewModel() {
    lateinit var alvaRenApi: AlvaRenApi
    var teamId: String? = null
    var teamName: String? = null
    var teamDescription: String? = null
    var teamGoal: String? = null
    var teamMotto: String? = null
    var teamImage: ImageView? = null
    /**
     * Holds the last successfully parsed create or edit result. It starts null and is written only
     * from a success callback.
     */
    var createTeamState = MutableStateFlow<CreateTeamResponse?>(null)
    /**
     * Only the value true attaches the picture; false and null both lead to the request without
     * one.
     */
    var includePicture: Boolean? = false
    /**
     * Sent only by editTeam as the msg part; an empty string still produces a part, with an empty
     * body.
     */
    var teamMessage = ""

    // Renders the view's drawable into a PNG body for the multipart upload.
    private fun imageToRequestBody(pictureUri: ImageView): RequestBody {
        // The bitmap takes the drawable's intrinsic size, so the view must already hold a drawable
        // with a positive width and height, or createBitmap throws.
        val drawable = pictureUri.drawable
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val paint = Paint()
        paint.color = Color.parseColor("#FFFFFF")
        paint.style = Paint.Style.FILL

        val canvas = Canvas(bitmap)

        drawable.draw(canvas)
        canvas.drawBitmap(bitmap, 0f, 0f, paint)

        val stream = ByteArrayOutputStream()
        // PNG is lossless, so the quality value 100 has no effect; the compressed bytes become the
        // upload body with media type image/png.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)

        val image = stream.toByteArray()
        ByteArrayInputStream(image)

        return image.toRequestBody("image/png".toMediaTypeOrNull())
    }

    fun createTeam() {
        // The loading state shown here is cleared in whichever callback runs.
        showLoading()
        // Name and motto are trimmed, while goal and description are sent as they are. A null
        // field goes through toString and is sent as the text "null".
        val name = teamName?.trim().toString().toRequestBody("text/plain".toMediaTypeOrNull())
        val goal = teamGoal.toString().toRequestBody("text/plain".toMediaTypeOrNull())
        val description =
            teamDescription.toString().toRequestBody("text/plain".toMediaTypeOrNull())
        val mot = teamMotto?.trim().toString().toRequestBody("text/plain".toMediaTypeOrNull())
        var image: RequestBody? = null
        // A picture part exists only when includePicture is true and teamImage is set; otherwise
        // image stays null and the without-picture endpoint is chosen below.
        if (includePicture == true) {
            image = teamImage?.let { imageToRequestBody(it) }
        }
        // The API instance is built from the shared Retrofit client on every call.
        val api = RetrofitClient.getApiRetrofit().create(AlvaRenApi::class.java)
        val call = if (image != null) {
            api.createTeam(
                teamId,
                name,
                description,
                goal,
                mot,
                image
            )
        } else {
            api.createTeamWithoutPic(
                teamId,
                name,
                description,
                goal,
                mot
            )
        }
        // enqueue runs the request asynchronously and returns Unit, so createTeam returns before
        // the outcome is known. On Android, Retrofit delivers these callbacks on the main thread.
        return call.enqueue(object : Callback<JsonObject> {
            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                try {
                    hideLoading()
                    postError(t)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                // A non-2xx reply is handed to postResponse and handling stops here, leaving
                // createTeamState unchanged.
                if (response.isSuccessful.not()) {
                    try {
                        hideLoading()
                        postResponse(response)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    return
                }

                try {
                    hideLoading()
                    // Only the body's "data" object is kept; it is turned into text and parsed
                    // again into CreateTeamResponse. For a body {"data":{...}}, the inner object
                    // becomes the model.
                    val result = response.body()?.getAsJsonObject("data").toString()
                    val jsonElement = JsonParser().parse(result)
                    val gson = Gson()
                    val createTeamModel = gson.fromJson(jsonElement, CreateTeamResponse::class.java)
                    createTeamState.value = createTeamModel
                } catch (e: Exception) {
                }
            }
        })
    }

    /**
     * Always returns a 400 by 400 filtered copy, whatever the source aspect ratio; an 800 by 600
     * image is stretched to a square.
     */
    fun scaleImage(selectedImage: Bitmap): Bitmap? {
        val stream = ByteArrayOutputStream()
        selectedImage.compress(Bitmap.CompressFormat.PNG, 100, stream)
        return Bitmap.createScaledBitmap(selectedImage, 400, 400, true)
    }

    /**
     * Follows the same steps as createTeam, but also sends teamMessage as an extra part and calls
     * the edit endpoints. Its success result lands in the same createTeamState, so observers
     * cannot tell the two requests apart.
     */
    fun editTeam() {
        showLoading()
        val name = teamName?.trim().toString().toRequestBody("text/plain".toMediaTypeOrNull())
        val goal = teamGoal.toString().toRequestBody("text/plain".toMediaTypeOrNull())
        val description =
            teamDescription.toString().toRequestBody("text/plain".toMediaTypeOrNull())
        val mot = teamMotto?.trim().toString().toRequestBody("text/plain".toMediaTypeOrNull())
        val msg = teamMessage.toRequestBody("text/plain".toMediaTypeOrNull())
        var image: RequestBody? = null
        if (includePicture == true) {
            image = teamImage?.let { imageToRequestBody(it) }
        }
        val api = RetrofitClient.getApiRetrofit().create(AlvaRenApi::class.java)
        // The same picture rule as in createTeam picks between editTeam and editTeamWithoutPic;
        // the msg part is sent in both cases.
        val call = if (image != null) {
            api.editTeam(
                teamId,
                name,
                description,
                goal,
                mot,
                msg,
                image
            )
        } else {
            api.editTeamWithoutPic(
                teamId,
                name,
                description,
                goal,
                mot,
                msg
            )
        }
        return call.enqueue(object : Callback<JsonObject> {
            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                try {
                    hideLoading()
                    postError(t)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                // As in createTeam, an error reply is reported through postResponse and the stored
                // state is left as it was.
                if (response.isSuccessful.not()) {
                    try {
                        hideLoading()
                        postResponse(response)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    return
                }

                try {
                    hideLoading()
                    // The "data" object is parsed into the same CreateTeamResponse type as the
                    // create reply.
                    val result = response.body()?.getAsJsonObject("data").toString()
                    val jsonElement = JsonParser().parse(result)
                    val gson = Gson()
                    val createTeamModel = gson.fromJson(jsonElement, CreateTeamResponse::class.java)
                    createTeamState.value = createTeamModel
                } catch (e: Exception) {
                }
            }
        })
    }
}
