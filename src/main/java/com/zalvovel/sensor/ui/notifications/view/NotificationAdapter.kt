/*
 * Renders a list of notification records as rows showing the message and creation time, and colors
 * unread rows (readAt null) differently from read ones. Row taps go through a PublishSubject that
 * is exposed as a plain Observable, and only taps on unread rows are emitted. The owner replaces
 * the whole list through updateListInfo.
 */
package com.zalvovel.sensor.ui.notifications.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zalvovel.sensor.R
import com.zalvovel.sensor.api.notification.model.NotificationInfo
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Adapter for the notification list; emits taps on unread notifications.
 */
class NotificationAdapter(
    private val mContext: Context
) : RecyclerView.Adapter<NotificationAdapter.ViewHolder>() {
    /**
     * Starts empty, so getItemCount returns 0 before the first update; updateListInfo swaps in the
     * caller's list reference.
     */
    private var listOfNotificationInfo: List<NotificationInfo> = ArrayList()
    private val notificationSelectClicksSubject: PublishSubject<NotificationInfo> = PublishSubject.create()

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var txtMessage = itemView.findViewById<TextView>(R.id.notificationTextView)
        var layoutParentView: ConstraintLayout = itemView.findViewById(R.id.parentView)
        var txtTime = itemView.findViewById<TextView>(R.id.dataTimeTextView)

        init {
            itemView.setOnClickListener {
                // NO_POSITION occurs while a row is being removed or rebound, and indexing with it
                // would fail; read rows produce no event.
                if (adapterPosition != RecyclerView.NO_POSITION && listOfNotificationInfo[adapterPosition].readAt == null) {
                    notificationSelectClicksSubject
                        .onNext(
                            listOfNotificationInfo[adapterPosition]
                        )
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.custom_notification_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        val item = listOfNotificationInfo[position]
        holder.txtMessage.text = item.notificationDetail?.message.toString()
        holder.txtTime.text = item.createdAt.toString()
        // The background is set on both branches because recycled holders keep the previous row's
        // color.
        if (item.readAt == null) {
            // unread background color
            holder.layoutParentView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorLight))
        } else {
            holder.layoutParentView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
        }
    }

    override fun getItemCount(): Int = listOfNotificationInfo.size

    fun updateListInfo(listOfNotificationInfo: List<NotificationInfo>) {
        this.listOfNotificationInfo = listOfNotificationInfo
        // Redraws every row because the whole list was swapped with no diff.
        notifyDataSetChanged()
    }

    /**
     * hide() stops subscribers from casting back to the subject and pushing their own events.
     */
    val notificationSelectClicks: Observable<NotificationInfo> = notificationSelectClicksSubject.hide()
}
