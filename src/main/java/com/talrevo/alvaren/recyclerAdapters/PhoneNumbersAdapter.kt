/*
 * Lists a nullable list of phone number strings as buttons inflated from PhoneNumbersBinding. Each
 * button shows its number. When a button is tapped, dialPhoneNumber builds an ACTION_DIAL intent
 * from a tel URI and starts it with the context passed to the constructor.
 */
package com.talrevo.alvaren.recyclerAdapters

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.PhoneNumbersBinding
import com.talrevo.alvaren.utils.setTextOrInvisibleWithDefaults

// Adapter of RV of the phone numbers whose responsibility is to show phone numbers in a RV.
class PhoneNumbersAdapter(private var phoneNumbers: List<String>?, val context : Context?) : RecyclerView.Adapter<PhoneNumbersAdapter.PhoneNumbersViewHolder>() {
    inner class PhoneNumbersViewHolder(val binding: PhoneNumbersBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return phoneNumbers?.size ?: 0
    }

    override fun onBindViewHolder(holder: PhoneNumbersViewHolder, position: Int) {
        val phoneNumber = phoneNumbers?.get(position)
        // Bind data to your item view here
        holder.binding.apply {
            // A null entry hides the button with GONE instead of setting its text, and the click
            // listener is attached in both cases.
            phoneNumber?.let {
                phoneNumbersButton.setTextOrInvisibleWithDefaults(it)
            } ?: phoneNumbersButton.apply { visibility = View.GONE }
            phoneNumbersButton.setOnClickListener {
                dialPhoneNumber(phoneNumber, this@PhoneNumbersAdapter, it)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhoneNumbersViewHolder {
        val binding = PhoneNumbersBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PhoneNumbersViewHolder(binding)
    }

    private fun dialPhoneNumber(phoneNumber: String?, adapter: PhoneNumbersAdapter, it: View?) {
        // ACTION_DIAL opens the dialer with the number filled in rather than placing the call. If
        // the adapter's context is null, startActivity is not called and the tap does nothing.
        val dialIntent = Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phoneNumber, null))
        adapter.context?.startActivity(dialIntent)
    }
}
