/*
 * Shows one of two tabs in a single grid. Selecting a tab marks it and asks NotificationViewModel
 * to load that tab's list, and each list's observer draws rows only while its tab is selected.
 * showRows builds a new RowAdapter for every list, and the adapter picks one of two row layouts by
 * item type. The notifications tab is selected and focused first.
 */
package com.valnonix.dashboard.notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.device.ImageUtils
import app.ui.binding.NotificationBinding
import app.ui.binding.RowAnnouncementBinding
import app.ui.binding.RowNotificationBinding
import com.valnonix.base.BaseFragment
import com.valnonix.models.AppAnnouncementModel
import com.valnonix.models.AppNotificationModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The notification and announcement tabs of the dashboard, listing what the panel sends. */
class NotificationFragment : BaseFragment() {
    private lateinit var binding: NotificationBinding
    private val viewModel by viewModel<NotificationViewModel>()

    companion object {
        fun newInstance(): NotificationFragment = NotificationFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = NotificationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The isSelected checks drop any list that arrives for the tab that is not shown.
        viewModel.notifications.observe(viewLifecycleOwner) { if (binding.tabNotification.isSelected) showRows(it) }
        viewModel.announcements.observe(viewLifecycleOwner) { if (binding.tabAnnouncement.isSelected) showRows(it) }
        binding.tabNotification.setOnClickListener { selectTab(true) }
        binding.tabAnnouncement.setOnClickListener { selectTab(false) }
        // Starting on notifications also triggers their first load.
        selectTab(true)
        binding.tabNotification.requestFocus()
    }

    private fun selectTab(notifications: Boolean) {
        binding.tabNotification.isSelected = notifications
        binding.tabAnnouncement.isSelected = !notifications
        if (notifications) viewModel.loadNotifications() else viewModel.loadAnnouncements()
    }

    private fun showRows(items: List<Any>) {
        // A fresh adapter replaces the rows outright; an empty list still clears the grid and
        // shows the no-data message.
        binding.notificationGrid.adapter = RowAdapter(items)
        binding.noDataMessage.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
    }

    /** A notification row, or an announcement row with its image. */
    private class RowAdapter(private val items: List<Any>) : RecyclerView.Adapter<RowAdapter.Holder>() {
        /**
         * Each holder keeps a bind closure over the row binding it inflated, so binding needs no
         * lookups.
         */
        class Holder(view: View, val bind: (Any) -> Unit) : RecyclerView.ViewHolder(view)

        override fun getItemCount() = items.size

        /**
         * A Notification gets type 0; every other item gets type 1 and is bound as an
         * Announcement.
         */
        override fun getItemViewType(position: Int) = if (items[position] is AppNotificationModel.Notification) 0 else 1

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val inflater = LayoutInflater.from(parent.context)
            return if (viewType == 0) {
                val row = RowNotificationBinding.inflate(inflater, parent, false)
                Holder(row.root) { item ->
                    item as AppNotificationModel.Notification
                    row.txtTitle.text = item.title
                    row.txtDesc.text = item.description
                    row.txtDateTime.text = item.date
                }
            } else {
                val row = RowAnnouncementBinding.inflate(inflater, parent, false)
                Holder(row.root) { item ->
                    item as AppAnnouncementModel.Announcement
                    row.txtTitle.text = item.title
                    row.txtDesc.text = item.description
                    row.txtDate.text = item.date
                    ImageUtils.loadImage(row.imgAnnouncement, item.image, 0)
                }
            }
        }

        /**
         * The closure picked in onCreateViewHolder for this view type fills the row.
         */
        override fun onBindViewHolder(holder: Holder, position: Int) = holder.bind(items[position])
    }
}
