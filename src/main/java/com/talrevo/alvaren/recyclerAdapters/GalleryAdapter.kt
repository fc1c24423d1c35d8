/*
 * Shows a nullable list of image URL strings as rows inflated from GalleryImageBinding. The string
 * at each position is loaded into imageGallery through loadImageWithDefaults, and a null list
 * gives no rows.
 */
package com.talrevo.alvaren.recyclerAdapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.GalleryImageBinding
import com.talrevo.alvaren.utils.loadImageWithDefaults

// Gallery adapter showing images in a RV
class GalleryAdapter(private var images: List<String>?) :
    RecyclerView.Adapter<GalleryAdapter.GalleryViewHolder>() {

    inner class GalleryViewHolder(val binding: GalleryImageBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return images?.size ?: 0
    }

    override fun onBindViewHolder(holder: GalleryViewHolder, position: Int) {
        // Each entry is passed on unchanged, including null, and loadImageWithDefaults is called
        // on every bind.
        val ImageGalleryUrl = images?.get(position)
        // Bind data to your item view here
        holder.binding.apply {
            imageGallery.loadImageWithDefaults(ImageGalleryUrl)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GalleryViewHolder {
        val binding = GalleryImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GalleryViewHolder(binding)
    }
}
