/*
 * Fragment base that keeps the hosting activity in baseActivity, ties RxJava subscriptions to the
 * fragment's onDestroy, and forces a font scale of 1.0 the same way BaseActivity does.
 * startFragment reaches the current activity through ActivityManager rather than through the host.
 * It passes the fragment on only if that activity implements FragmentStartListener.
 * onCalledLoggedActivity restarts the app at the splash screen in a fresh task.
 */
package com.zalvovel.sensor.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.WindowManager
import android.widget.EditText

import androidx.fragment.app.Fragment

import com.zalvovel.sensor.application.ActivityManager
import com.zalvovel.sensor.ui.splash.view.SplashActivity
import com.zalvovel.sensor.util.UtilsKeyboard

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import timber.log.Timber

open class BaseFragment : Fragment() {

    private val compositeDisposable = CompositeDisposable()
    /**
     * Set in onAttach. Reading it before attachment throws UninitializedPropertyAccessException.
     */
    lateinit var baseActivity: Activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // adjustFontScale reads baseActivity, which is already set because onAttach runs before
        // onCreate.
        adjustFontScale(resources.configuration)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the context is not an Activity.
        baseActivity = context as Activity
    }

    fun Disposable.autoDispose() {
        compositeDisposable.add(this)
    }

    @JvmName("autoDisposeDisposable")
    fun autoDispose(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    fun replaceFragment(fragment: Fragment?, mContainerId: Int) {
        if (fragment == null) return
        try {
            // Uses the parent fragment manager, so the container id must belong to a view that
            // manager controls.
            val transaction = parentFragmentManager.beginTransaction()
            transaction.replace(mContainerId, fragment)
            transaction.commit()
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    override fun onDestroy() {
        compositeDisposable.clear()
        super.onDestroy()
    }

    private fun adjustFontScale(configuration: Configuration) {
        configuration.fontScale = 1.0f
        val metrics = resources.displayMetrics
        val wm = baseActivity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        wm.defaultDisplay.getMetrics(metrics)
        metrics.scaledDensity = configuration.fontScale * metrics.density
        baseActivity.resources.updateConfiguration(configuration, metrics)
    }

    /**
     * Always returns false, so callers treat the back press as not consumed. The only side effect
     * is hiding the keyboard when an EditText has focus.
     */
    open fun onBackPressed(): Boolean {
        Timber.i("[%s] onBackPressed", this.javaClass.simpleName)
        if (isAdded) {
            baseActivity.currentFocus?.let { focused ->
                if (focused is EditText) {
                    UtilsKeyboard.hideKeyboard(baseActivity.window)
                }
            }
        }

        return false
    }

    protected fun startFragment(fragment: Fragment) {
        // The tracked activity can differ from baseActivity, because ActivityManager follows
        // whichever activity was most recently created, started or resumed.
        val foregroundActivity = ActivityManager.getInstance().getForegroundActivity()

        if (foregroundActivity != null && foregroundActivity is FragmentStartListener) {
            foregroundActivity.onStartFragment(fragment)
        } else {
            Timber.e("Try to start fragment but foreground activity ${foregroundActivity?.javaClass?.simpleName}" +
                    " is either null or is not FragmentStartListener or FlutterBaseActivity")
        }
    }

    fun onCalledLoggedActivity() {
        baseActivity.finish()

        val intent = Intent(baseActivity, SplashActivity::class.java)
        // CLEAR_TASK together with NEW_TASK empties the current task, so the splash screen becomes
        // its only activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                or Intent.FLAG_ACTIVITY_CLEAR_TASK
                or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        baseActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

}
