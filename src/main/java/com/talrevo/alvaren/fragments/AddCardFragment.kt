/*
 * Collects the card number, expiry and name and posts them to one of two endpoints in a single
 * request. The fragment arguments choose the endpoint and AppUtils supplies the bearer token. On
 * success the fragment shows a toast, posts a CardEventCallback on the default EventBus and pops
 * itself off the back stack; error replies go to AppUtils.handleApiError. If the reply arrives
 * after the state is saved, the pop is deferred through popPending and done in onResume.
 */
package com.talrevo.alvaren.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.binding.CardDetailsBinding
import com.talrevo.alvaren.models.post.CardEventCallback
import com.talrevo.alvaren.utils.AlvaRenApi
import com.talrevo.alvaren.utils.AppUtils
import com.talrevo.alvaren.utils.BundleKeys
import com.talrevo.alvaren.utils.RetrofitClient
import com.google.gson.JsonObject
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Card entry form. Saves with addcard, or with replacecard when "fromReplaceCard" is 1; the
 * optional "PersonGameId" is the goal the card is added for.
 */
class AddCardFragment : Fragment() {
    private lateinit var binding: CardDetailsBinding
    /**
     * Set only when a successful save cannot pop right away; onResume clears it and pops once.
     */
    private var popPending = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CardDetailsBinding.inflate(inflater, container, false)
        binding.headerLayout.titleText.text = "Card Details"
        binding.headerLayout.backButton.setOnClickListener { parentFragmentManager.popBackStack() }
        binding.btnReplaceCard.text = "Save Card"
        binding.btnReplaceCard.setOnClickListener {
            AppUtils.disableClickFor500Ms(it)
            saveCard()
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        if (popPending) {
            popPending = false
            parentFragmentManager.popBackStack()
        }
    }

    private fun saveCard() {
        // With no arguments the left side is null, so the comparison is false and addcard is used.
        // An argument of 1 selects replacecard, and any other number selects addcard.
        val replace = arguments?.getInt(BundleKeys.FromReplaceCard, 0) == 1
        val body = JsonObject().apply {
            addProperty("CardNumber", binding.txtCardNumber.text.toString())
            addProperty("ExpireDate", binding.expirtyDate.text.toString())
            addProperty("Name", binding.nameOnCard.text.toString())
            // Added only when the argument is present, so a plain card save sends just the three
            // typed fields.
            arguments?.getString("PersonGameId")?.let { addProperty("PersonGameId", it) }
        }
        val api = RetrofitClient.getApiRetrofit().create(AlvaRenApi::class.java)
        val token = AppUtils.getBearerToken(requireContext())
        val call = if (replace) api.replaceCard(token, body) else api.addCard(token, body)
        call.enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                // A null context means the fragment is detached, and parentFragmentManager would
                // throw then, so the whole reply is ignored.
                val ctx = context ?: return
                if (response.isSuccessful) {
                    Toast.makeText(ctx, "Card saved", Toast.LENGTH_SHORT).show()
                    // the profile's card button listens for this (ProfileFragment.listenEventForCardAddition)
                    EventBus.getDefault().post(CardEventCallback(true))
                    // Popping after onSaveInstanceState throws IllegalStateException, so in that
                    // case the pop waits for the next onResume.
                    if (parentFragmentManager.isStateSaved) popPending = true
                    else parentFragmentManager.popBackStack()
                } else {
                    AppUtils.handleApiError(ctx, response)
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                // Skipped when the fragment is already detached, so a failure after leaving the
                // screen shows nothing.
                context?.let { AppUtils.showNetworkError(it, t) }
            }
        })
    }
}
