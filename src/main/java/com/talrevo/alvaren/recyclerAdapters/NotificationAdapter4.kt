/*
 * Shows notification rows with a photo, three texts and optional share and delete buttons. Clicks
 * on those buttons pass the row's adapter position to the shareListener and deleteListener
 * lambdas. addNotifications appends more items to the held list in place.
 */
package com.talrevo.alvaren.recyclerAdapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ShareDeleteItemBinding
import com.talrevo.alvaren.models.DataNotification
import com.talrevo.alvaren.utils.loadImageOrInvisible
import com.talrevo.alvaren.utils.setTextOrInvisible

class NotificationAdapter4(
    private var notifications: ArrayList<DataNotification>?,
    private var context: Context?,
    var shareListener : ((pos : Int)->Unit)? = null,
    var deleteListener : ((pos : Int)->Unit)? = null
) : RecyclerView.Adapter<NotificationAdapter4.NotificationViewHolder>() {

    override fun getItemCount(): Int {
        return notifications?.size?:0
    }

    /**
     * An empty list changes nothing, and a non-empty one is added to the end before the whole view
     * refreshes. If list or the held notifications is null, the !! throws and the catch prints the
     * trace, leaving the rows as they were.
     */
    fun addNotifications(list:ArrayList<DataNotification>?){
        try {
            println("this is called size ${list!!.size}")
            if(list.size > 0){
                notifications!!.addAll((list))
                notifyDataSetChanged()
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }
    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        val item = notifications?.get(position)
        holder.binding.igvPic.loadImageOrInvisible(item?.photo)
        holder.binding.tvName.setTextOrInvisible(item?.label1)
        holder.binding.tvName1.setTextOrInvisible(item?.label2?.toString())
        holder.binding.tvName2.setTextOrInvisible(item?.label3)
        // Only the exact string "1" shows a button. A null value, an absent item or any other
        // string hides it, which also clears the visibility left by a recycled row.
        if(item?.canDelete.equals("1")){
            holder.binding.igvDelete.visibility = View.VISIBLE
        }else{
            holder.binding.igvDelete.visibility = View.GONE
        }
        if(item?.canShare.equals("1")){
            holder.binding.igvShare.visibility = View.VISIBLE
        }else{
            holder.binding.igvShare.visibility = View.GONE
        }

        // The position is captured at bind time, but the listener property is read at click time,
        // so listeners assigned after construction still fire.
        holder.binding.igvShare.setOnClickListener { shareListener?.invoke(position) }
        holder.binding.igvDelete.setOnClickListener { deleteListener?.invoke(position) }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        val binding = ShareDeleteItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NotificationViewHolder(binding)
    }


    inner class NotificationViewHolder(val binding: ShareDeleteItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
