/*
 * Shows the profile tab: the signed-in user's picture and a four-row menu that opens the profile,
 * change-password and notification screens or logs out. Each row's click goes from its
 * ProfileItemView into the adapter's subject, then into one stream that this fragment dispatches
 * by position. View-model streams bring the unread count for the badge, the logout outcome, cache
 * changes that redraw the picture, and forced logouts. Every way out of the session ends in
 * goToLogin, which clears the stored user, starts a new login task and finishes the host activity.
 * The menu must be built before the streams are listened to, because the badge handler writes into
 * the adapter.
 */
package com.zalvovel.sensor.ui.profile.view

import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalvovel.sensor.R
import com.zalvovel.sensor.application.SensorApplication
import com.zalvovel.sensor.base.BaseFragment
import com.zalvovel.sensor.base.ViewModelFactory
import com.zalvovel.sensor.base.rxjava.subscribeAndObserveOnMainThread
import com.zalvovel.sensor.databinding.FragmentProfileBinding
import com.zalvovel.sensor.ui.authentication.view.LoginActivity
import com.zalvovel.sensor.ui.authentication.viewmodel.AuthenticationViewModel
import com.zalvovel.sensor.ui.authentication.viewmodel.ProfilePageViewState
import com.zalvovel.sensor.ui.authentication.viewmodel.TransmitterNotificationViewState
import com.zalvovel.sensor.ui.changedpassword.view.ChangePasswordActivity
import com.zalvovel.sensor.ui.notifications.view.NotificationActivity
import com.zalvovel.sensor.ui.profile.viewmodel.ProfileItemOption
import com.zalvovel.sensor.util.Utility
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import timber.log.Timber

/**
 * The profile tab of MainActivity: the user's picture and a menu with view profile, change
 * password, notifications (with the unread count as a badge) and logout.
 */
class ProfileFragment : BaseFragment() {

    /**
     * Filled by SensorApplication.component.inject in onViewCreated, so it cannot be read before
     * that call.
     */
    @Inject
    lateinit var viewModelFactoryAuthentication: ViewModelFactory<AuthenticationViewModel>

    /**
     * Obtained with this fragment as owner, so the same instance is kept for the fragment's
     * lifetime across configuration changes.
     */
    private lateinit var authenticationViewModel: AuthenticationViewModel

    private lateinit var binding: FragmentProfileBinding

    /**
     * Set in setupMenu and read by the badge handler in listenToViewModel; as a lateinit it would
     * throw if a count were handled before the menu exists.
     */
    private lateinit var profileAdapter: ProfileAdapter

    /**
     * Each position is both the row's index in the adapter list and the key the click handler
     * switches on; updateNotificationBadge uses POSITION_NOTIFICATIONS directly as a list index.
     */
    companion object {
        private const val POSITION_PROFILE = 0
        private const val POSITION_CHANGE_PASSWORD = 1

        /** ProfileItemView shows the unread badge only on this row. */
        private const val POSITION_NOTIFICATIONS = 2
        private const val POSITION_LOGOUT = 3
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection must run before the view model is created from the factory.
        SensorApplication.component.inject(this)
        authenticationViewModel =
            ViewModelProvider(this, viewModelFactoryAuthentication)[AuthenticationViewModel::class.java]

        binding.pageTitleTextView.text = getString(R.string.profile)
        // setupMenu comes before listenToViewModel so profileAdapter is set before any badge
        // update is handled.
        setupMenu()
        listenToViewModel()
        updateProfileImage()
    }

    override fun onResume() {
        super.onResume()
        // Coming back from the notification list or the profile editor refreshes badge and picture.
        authenticationViewModel.getUnreadNotificationCount()
        updateProfileImage()
    }

    private fun setupMenu() {
        // The order must match the POSITION_ constants.
        val options = listOf(
            ProfileItemOption(
                optionName = getString(R.string.profile),
                optionDrawable = R.drawable.ic_profile,
                selectedPosition = POSITION_PROFILE
            ),
            ProfileItemOption(
                optionName = getString(R.string.change_password),
                optionDrawable = R.drawable.ic_lock,
                selectedPosition = POSITION_CHANGE_PASSWORD
            ),
            ProfileItemOption(
                optionName = getString(R.string.notifications),
                optionDrawable = R.drawable.ic_notification,
                selectedPosition = POSITION_NOTIFICATIONS
            ),
            ProfileItemOption(
                optionName = getString(R.string.logout),
                optionDrawable = R.drawable.logout,
                selectedPosition = POSITION_LOGOUT
            )
        )

        profileAdapter = ProfileAdapter(options)
        // The click stream carries the whole option, and the handler switches on selectedPosition;
        // a position other than these four does nothing.
        autoDispose(profileAdapter.itemClick.subscribeAndObserveOnMainThread {
            when (it.selectedPosition) {
                POSITION_PROFILE -> openActivity(Intent(requireContext(), ProfileActivity::class.java))
                POSITION_CHANGE_PASSWORD -> openActivity(ChangePasswordActivity.getIntent(requireContext()))
                POSITION_NOTIFICATIONS -> openActivity(Intent(requireContext(), NotificationActivity::class.java))
                // Only starts the logout; its outcome arrives on logoutViewStates and is handled
                // in listenToViewModel.
                POSITION_LOGOUT -> authenticationViewModel.logout()
            }
        })

        binding.profileRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.profileRecyclerView.adapter = profileAdapter
    }

    private fun listenToViewModel() {
        // Only an unread count changes the screen; success messages and any error other than the
        // exact text "Unauthenticated." are ignored.
        autoDispose(authenticationViewModel.notificationViewStates.subscribeAndObserveOnMainThread {
            when (it) {
                is TransmitterNotificationViewState.NotificationUnreadCount -> {
                    // For example a count of 3 stores 3 on options[2] and rebinds row 2, the only
                    // row that shows the badge.
                    profileAdapter.updateNotificationBadge(POSITION_NOTIFICATIONS, it.notificationCount)
                }
                is TransmitterNotificationViewState.ErrorMessage -> {
                    // The badge is not worth a toast; only an ended session is acted on.
                    if (it.errorMessage == "Unauthenticated.") {
                        goToLogin()
                    }
                }
                is TransmitterNotificationViewState.SuccessMessage -> {
                }
            }
        })

        // Success and every Fail both lead to goToLogin; a Fail with "Unauthenticated." skips the
        // toast because the session is already over. Loading and Finish change nothing on screen.
        autoDispose(authenticationViewModel.logoutViewStates.subscribeAndObserveOnMainThread {
            when (it) {
                is ProfilePageViewState.Success -> goToLogin()
                is ProfilePageViewState.Fail -> {
                    // The local session is cleared even when the server call fails.
                    if (it.failMessage != "Unauthenticated.") {
                        Utility.toastLong(requireContext(), it.failMessage)
                    }
                    goToLogin()
                }
                is ProfilePageViewState.Loading -> {
                }
                is ProfilePageViewState.Finish -> {
                }
            }
        })

        // A change to the cached user, such as a new picture saved elsewhere, redraws the picture.
        autoDispose(authenticationViewModel.loggedInUserCacheUpdates.subscribeAndObserveOnMainThread {
            updateProfileImage()
        })

        // The view model reports a logged-in user dropped from its side, and the screen goes to
        // login as after a normal logout.
        autoDispose(authenticationViewModel.loggedInUserLogout.subscribeAndObserveOnMainThread {
            goToLogin()
        })
    }

    /**
     * The cached picture is Base64 text; a user without one gets the placeholder.
     */
    private fun updateProfileImage() {
        // Called from onResume and from cache updates; once the fragment is detached,
        // requireContext would throw, so the call ends here.
        if (!isAdded) return
        // With no cached user or no image the null result skips decoding and the placeholder is
        // shown.
        val image = authenticationViewModel.getLoggedInSensorUser()?.image
        try {
            if (image != null) {
                val imageBytes = Utility.base64ToByteArray(image)
                // decodeByteArray returns null for bytes that are not a known image format, which
                // also falls through to the placeholder.
                val decodedBitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
                if (decodedBitmap != null) {
                    Utility.glideLoadRoundImage(
                        requireContext(), decodedBitmap, R.drawable.ic_device_scan, binding.userProfileImageView
                    )
                    // Returns so the placeholder load below does not replace the decoded picture.
                    return
                }
            }
        } catch (e: IllegalArgumentException) {
            // A decoding IllegalArgumentException is only logged; the placeholder is then shown
            // below.
            Timber.e(e)
        }
        // Reached with no image, an undecodable image, or a caught exception; the placeholder
        // drawable is passed both as the image and as its fallback.
        Utility.glideLoadRoundImage(
            requireContext(), R.drawable.ic_device_scan, R.drawable.ic_device_scan, binding.userProfileImageView
        )
    }

    private fun openActivity(intent: Intent) {
        startActivity(intent)
        // Called after startActivity so the slide-in animation applies to the activity just
        // started.
        baseActivity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    /**
     * Clears the stored user and starts the login screen in a fresh task, so Back cannot return to
     * the logged-in screens.
     */
    private fun goToLogin() {
        // Clearing the stored user first means the new login screen and any later launch find no
        // user and do not go back to the main screen.
        authenticationViewModel.clearLoggedInUser()
        startActivity(
            LoginActivity.getIntent(baseActivity).apply {
                // NEW_TASK together with CLEAR_TASK removes the existing task's activities before
                // the login screen starts.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
        )
        // Finishes the host activity as well, so it is not left running under the new task.
        baseActivity.finish()
    }

    /**
     * Rows are ProfileItemView; their clicks are forwarded into one stream.
     */
    private class ProfileAdapter(private val options: List<ProfileItemOption>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * A PublishSubject drops clicks made while nobody subscribes; hide() keeps callers from
         * casting itemClick back to the subject and pushing values into it.
         */
        private val optionClickSubject: PublishSubject<ProfileItemOption> = PublishSubject.create()
        val itemClick: Observable<ProfileItemOption> = optionClickSubject.hide()

        private class ProfileViewHolder(view: View) : RecyclerView.ViewHolder(view)

        /**
         * Each row view is subscribed once here when its holder is created, so clicks from
         * recycled rows still reach the single subject.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            ProfileViewHolder(
                ProfileItemView(parent.context).apply {
                    this.itemClick.subscribe { optionClickSubject.onNext(it) }
                }
            )

        override fun getItemCount(): Int = options.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The cast holds because onCreateViewHolder creates only ProfileItemView rows.
            val itemView = holder.itemView as ProfileItemView
            // bind() subscribes to the row's clicks each time; drop the previous subscription.
            itemView.compositeDisposable.clear()
            // The position passed to bind is the adapter index, matching the POSITION_ constants.
            itemView.bind(options[position], position)
        }

        fun updateNotificationBadge(position: Int, count: Int) {
            // Positions outside the list are ignored, so an unexpected index cannot throw.
            if (position !in options.indices) return
            // The count is stored on the option itself so that a later rebind after scrolling
            // shows it too; notifyItemChanged rebinds just that row.
            options[position].notificationBadge = count
            notifyItemChanged(position)
        }
    }
}
