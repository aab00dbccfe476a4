/*
 * Shows the splash layout, then on each resume routes the user by the cached login state: to the
 * login screen when no logged-in user is cached, otherwise to the main screen. Routing waits one
 * second on a timer, then finishes the splash and starts the target screen with a fade-in. The
 * injection in onCreate must run before onResume reads the cache.
 */
package com.zalvovel.sensor.ui.splash.view

import android.os.Bundle
import com.zalvovel.sensor.api.authentication.LoggedInUserCache
import com.zalvovel.sensor.application.SensorApplication
import com.zalvovel.sensor.base.BaseActivity
import com.zalvovel.sensor.base.extenstions.startActivityWithFadeInAnimation
import com.zalvovel.sensor.base.rxjava.subscribeAndObserveOnMainThread
import com.zalvovel.sensor.databinding.ActivitySplashBinding
import com.zalvovel.sensor.ui.authentication.view.LoginActivity
import com.zalvovel.sensor.ui.main.view.MainActivity
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class SplashActivity : BaseActivity() {

    private var binding: ActivitySplashBinding? = null

    @Inject
    lateinit var loggedInUserCache: LoggedInUserCache

    /**
     * Override Lifecycle method
     * */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //inject dependencies
        SensorApplication.component.inject(this)

        //binding the layout
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
    }

    private fun openLoginActivity() {
        // After the one-second delay, the callback runs on the main thread, so finishing and
        // starting activities happens there.
        Observable.timer(1, TimeUnit.SECONDS).subscribeAndObserveOnMainThread {
            finish()
            startActivityWithFadeInAnimation(
                LoginActivity.getIntent(this)
            )
        }.autoDispose()
    }

    private fun openHomeActivity() {
        Observable.timer(1, TimeUnit.SECONDS).subscribeAndObserveOnMainThread {
            finish()
            startActivityWithFadeInAnimation(
                MainActivity.getIntent(this)
            )
        }.autoDispose()
    }

    override fun onResume() {
        super.onResume()
        //For redirecting to the login screen
        val loggedInUser = loggedInUserCache.loggedInUser
        // The login screen opens if either the cached value or its nested loggedInUser is null;
        // only when both are present does control reach the home route.
        loggedInUser?.loggedInUser ?: return openLoginActivity()
        //For redirecting to Home Screen
        openHomeActivity()
    }
}
