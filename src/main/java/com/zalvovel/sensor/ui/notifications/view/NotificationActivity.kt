/*
 * Shows the user's notifications. After injection it builds the view model from the injected
 * factory, attaches an adapter whose taps on unread items ask the view model to mark them read,
 * and subscribes to the view model's state stream before requesting the first load. Loading states
 * toggle the progress bar, and a loaded list fills the adapter or shows the empty-list text. An
 * error either shows a toast or, for an unauthenticated reply, clears the cached user and leaves
 * for the login flow. The toolbar back button and system back both end with a fade-out.
 */
package com.zalvovel.sensor.ui.notifications.view

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalvovel.sensor.R
import com.zalvovel.sensor.api.authentication.LoggedInUserCache
import com.zalvovel.sensor.application.SensorApplication
import com.zalvovel.sensor.base.ViewModelFactory
import com.zalvovel.sensor.base.extenstions.endActivityWithFadeOutAnimation
import com.zalvovel.sensor.base.rxjava.subscribeAndObserveOnMainThread
import com.zalvovel.sensor.base.rxjava.throttleClicks
import com.zalvovel.sensor.base.BaseActivity
import com.zalvovel.sensor.databinding.ActivityNotificationBinding
import com.zalvovel.sensor.databinding.CustomToolbarBinding
import com.zalvovel.sensor.ui.notifications.viewmodel.NotificationInfoState
import com.zalvovel.sensor.ui.notifications.viewmodel.NotificationViewModel
import javax.inject.Inject

/*
Notification activity will act as the entry point for the notification flow.
 */
class NotificationActivity : BaseActivity() {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<NotificationViewModel>
    private lateinit var notificationViewModel: NotificationViewModel
    private lateinit var binding: ActivityNotificationBinding
    private lateinit var bindingToolbarBinding: CustomToolbarBinding
    private lateinit var notificationAdapter: NotificationAdapter

    @Inject
    lateinit var loggedInUserCache: LoggedInUserCache

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection comes first because initView reads viewModelFactory and the error path uses
        // loggedInUserCache.
        SensorApplication.component.inject(this)
        binding = ActivityNotificationBinding.inflate(layoutInflater)
        // The toolbar binding is bound onto the same root view, so its title and back button are
        // views inside this activity's layout.
        bindingToolbarBinding = CustomToolbarBinding.bind(binding.root)
        setContentView(binding.root)
        initView()
    }

    private fun initView() {
        bindingToolbarBinding.tvToolbarTitle.text = getString(R.string.notifications)
        // Created before the adapter and state subscriptions, since both call into
        // notificationViewModel.
        notificationViewModel = ViewModelProvider(this, viewModelFactory)[NotificationViewModel::class.java]
        listenToViewEvents()
        // Both subscriptions are in place before getNotificationList asks for data, so the states
        // the load produces have listeners.
        listenToViewModel()
        getNotificationList()
        autoDispose(bindingToolbarBinding.backImageView.throttleClicks().subscribe {
            onBackPressed()
        })
    }

    private fun getNotificationList() {
        visibility(true)
        notificationViewModel.loadNotificationsList()
    }

    /**
     * Sets up the notification list; tapping an unread notification marks it as read.
     */
    private fun listenToViewEvents() {
        notificationAdapter = NotificationAdapter(this)
        autoDispose(notificationAdapter.notificationSelectClicks.subscribeAndObserveOnMainThread {
            // The view model takes the id as a string; the adapter emits only notifications whose
            // readAt is null.
            notificationViewModel.readNotification(it.id.toString())
        })
        binding.notificationRecyclerView.apply {
            layoutManager = LinearLayoutManager(this.context, RecyclerView.VERTICAL, false)
            adapter = notificationAdapter
        }
    }

    private fun listenToViewModel() {
        autoDispose(notificationViewModel.notificationInfoState.subscribeAndObserveOnMainThread {
            when (it) {
                is NotificationInfoState.ErrorMessage -> {
                    visibility(false)
                    // Only this exact message text counts as an expired session; any other error
                    // text is shown as a toast.
                    if (it.errorMessage == "Unauthenticated.") {
                        onLoggedOutCalled()
                    } else {
                        Toast.makeText(this, it.errorMessage, Toast.LENGTH_SHORT).show()
                    }
                }
                is NotificationInfoState.LoadingSate -> {
                    if (it.isLoading) {
                        binding.progressBar.visibility = View.VISIBLE
                    } else {
                        binding.progressBar.visibility = View.GONE
                    }
                }
                is NotificationInfoState.LoadListOfNotificationState -> {
                    visibility(false)
                    // An empty result shows the empty-list text; a non-empty one hides it and
                    // replaces the adapter's whole list.
                    if (it.listOfNotificationInfo.isNotEmpty()) {
                        binding.notificationListEmptyTextView.visibility = View.GONE
                        notificationAdapter.updateListInfo(it.listOfNotificationInfo)
                    } else {
                        binding.notificationListEmptyTextView.visibility = View.VISIBLE
                    }
                }
                is NotificationInfoState.SuccessMessage -> {}
            }
        })
    }

    /* session is no longer valid: clear the local user data and go to the login flow */
    private fun onLoggedOutCalled() {
        loggedInUserCache.clearLoggedInUserLocalPrefs() //clear user data
        onCalledLoggedActivity()
    }

    private fun visibility(isVisible: Boolean) {
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after super.onBackPressed and before finish; the toolbar back arrow reaches this
        // path too.
        endActivityWithFadeOutAnimation()
        finish()
    }
}
