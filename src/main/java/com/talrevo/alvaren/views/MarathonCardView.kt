/*
 * Shows one marathon in a card: assigning marathon fills the title, place and date texts, works
 * out a countdown message against the current time, and then attaches to a map fragment already in
 * the hosting activity so a marker can be placed once the map is ready. mapFragment holds that map
 * fragment between loadMapFragment and removeMapFragment, so a caller can detach it later through
 * its own fragment manager.
 */
package com.talrevo.alvaren.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.talrevo.alvaren.R
import com.talrevo.alvaren.models.Marathon
import com.talrevo.alvaren.utils.AppUtils
import com.talrevo.alvaren.utils.setTextOrHide
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import app.binding.MapsItemBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class MarathonCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding: MapsItemBinding

    init {
        val inflater = LayoutInflater.from(context)
        // Inflated with attachToParent true, so the layout becomes this FrameLayout's child and
        // every view below is reached through binding.
        binding = MapsItemBinding.inflate(inflater, this, true)
    }

    /**
     * Setting this updates every view and reloads the map. A non-empty marathonDateString must parse
     * as "MMM dd, yyyy" in English; otherwise the countdown uses date.
     */
    var marathon: Marathon? = null
        set(value) {
            field = value

            binding.tv1.setTextOrHide(value?.title)
            binding.tv2.setTextOrHide("Race in ${value?.city}, ${value?.state}")
            // The display date comes from MarathonDateString when it has text; otherwise date is
            // treated as epoch seconds and formatted by formatDate.
            if ((value?.MarathonDateString?.length ?: 0) > 0) {
                binding.tv3.text = value?.MarathonDateString
            } else {
                binding.tv3.text = value?.date?.toLong()?.formatDate()
            }

            val currentTimeMillis = System.currentTimeMillis()
            val currentEpochTimeSecs = currentTimeMillis / 1000

            val sdf = SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH)
            val date = value?.MarathonDateString?.takeIf { it.isNotEmpty() }?.let { sdf.parse(it) }
            // Both sources end in milliseconds: a parsed string gives Date.time directly, while
            // date is seconds and is multiplied by 1000. With neither present, marathonTime is 0,
            // the epoch.
            val marathonTime = date?.time ?: ((value?.date?.toLong() ?: 0L) * 1000)
            val diff = marathonTime - currentTimeMillis

            // Only a race more than a full day in the past gets this message; for example, diff =
            // -90,000,000 ms is below -86,400,000 ms and matches, while -3,600,000 ms goes on to
            // the day checks.
            if (diff < -ONE_DAY) {
                binding.tv4.text = context?.getString(R.string.text_message_60)
            } else {
                fun eventDay(value: Long): String {
                    return AppUtils.formatDateDdMmYyyy(context, value.toDouble())
                }

                // Day matching compares two formatted day strings, ignoring case, rather than time
                // differences, so a race later today counts as today whatever the hour.
                val isToday = eventDay(currentTimeMillis).equals(eventDay(marathonTime), true)
                // Tomorrow is found by shifting now forward 24 hours and comparing that formatted
                // day with the race's day.
                val isTomorrow =
                    eventDay(currentTimeMillis + ONE_DAY).equals(eventDay(marathonTime), true)

                if (isToday) {
                    binding.tv4.text = "Get going! It\u2019s race day."
                } else if (isTomorrow) {
                    binding.tv4.text = context.getString(R.string.text_message_61)
                } else {
                    binding.tv4.text = AppUtils.getCountdownToEvent(
                        diff, 1, context
                    )
                }
            }

            // The map is reloaded on every assignment, including when value is null.
            loadMapFragment()
        }

    /**
     * Reads the receiver as epoch seconds and formats it in the device's default locale; any
     * exception gives an empty string.
     */
    private fun Long.formatDate(): String {
        return try {
            val sdf = SimpleDateFormat("MMM dd, yyyy")
            val netDate = Date(this.times(1000))
            sdf.format(netDate)
        } catch (e: Exception) {
            ""
        }
    }

    private var mapFragment: SupportMapFragment? = null

    private fun loadMapFragment() {
        // The view must sit in an AppCompatActivity, and that activity's fragment manager must
        // already hold a SupportMapFragment with id uf; otherwise one of these casts throws.
        val context = context as AppCompatActivity
        var fragment: Fragment? =
            context.supportFragmentManager.findFragmentById(R.id.uf)

        mapFragment = fragment as SupportMapFragment
        // getMapAsync calls back later, once the map is ready, so the marker is placed after the
        // setter has returned.
        mapFragment!!.getMapAsync { googleMap ->
            // Place the marathon's marker once the map is ready
            placeMarathonOnMap(this, googleMap)
        }
    }

    private fun placeMarathonOnMap(
        view: MarathonCardView, map: GoogleMap
    ) {
        // No marker is drawn when there is no marathon or when latitude is empty or shorter than
        // five characters; longitude is not checked before it is parsed.
        if (view.marathon == null || view.marathon!!.latitude.isNullOrEmpty() || view.marathon!!.latitude?.length!! < 5) return
        val latitude = view.marathon?.latitude?.toDouble()
        val longitude = view.marathon?.longitude?.toDouble()
        val location = LatLng(latitude!!, longitude!!)
        // Define a marker options object
        val markerOptions: MarkerOptions =
            MarkerOptions().position(location).title(view.context.getString(R.string.text_message_79))
        // Add a new marker to the Google Map Fragment
        map.addMarker(markerOptions)

        // Zoom the Marker
        val cameraUpdate: CameraUpdate = CameraUpdateFactory.newLatLngZoom(location, 15f)
        // moveCamera jumps straight to the marker at zoom 15, then animateCamera runs the same
        // update.
        map.moveCamera(cameraUpdate)
        map.animateCamera(cameraUpdate)
    }

    fun removeMapFragment(childFragmentManager: FragmentManager) {
        // Any failure while removing is caught and only printed, so the caller is not interrupted.
        try {
            if (mapFragment != null) {
                val fragTransaction = childFragmentManager.beginTransaction()
                fragTransaction.remove(mapFragment!!)
                fragTransaction.commit()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private companion object {
        /**
         * Milliseconds in one day: 24 × 60 × 60 × 1000.
         */
        const val ONE_DAY = 86400000L
    }
}
