/*
 * Activity base that ties RxJava subscriptions to the activity's lifetime, forces a fixed font
 * scale, and offers helpers for toasts, fragment replacement and going to login. Subscriptions
 * added through either autoDispose form are all disposed together in onDestroy.
 */
package com.zalvovel.sensor.base

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.WindowManager
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.zalvovel.sensor.ui.authentication.view.LoginActivity

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import timber.log.Timber

abstract class BaseActivity : AppCompatActivity() {

    private val compositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adjustFontScale(resources.configuration)
    }

    override fun onDestroy() {
        // clear disposes every held subscription but leaves the container usable, unlike dispose.
        compositeDisposable.clear()
        super.onDestroy()
    }

    fun Disposable.autoDispose() {
        compositeDisposable.add(this)
    }

    /**
     * The extension above compiles to the same JVM signature autoDispose(Disposable), so this
     * function needs a different JVM name.
     */
    @JvmName("autoDisposeDisposable")
    fun autoDispose(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    fun onCalledLoggedActivity() {
        val intent = Intent(this, LoginActivity::class.java)
        startActivity(intent)

        finish()
    }

    private fun adjustFontScale(configuration: Configuration) {
        // This ignores the user's font size. With density 2.0 and a system font scale of 1.3,
        // scaledDensity becomes 2.0 rather than 2.6, so sp text is sized like dp.
        configuration.fontScale = 1.0f
        val metrics = resources.displayMetrics
        val wm = getSystemService(WINDOW_SERVICE) as WindowManager
        wm.defaultDisplay.getMetrics(metrics)
        metrics.scaledDensity = configuration.fontScale * metrics.density
        baseContext.resources.updateConfiguration(configuration, metrics)
    }

    fun replaceFragment(fragment: Fragment?, mContainerId: Int) {
        if (fragment == null) return
        try {
            val fm = supportFragmentManager
            val transaction = fm.beginTransaction()
            transaction.replace(mContainerId, fragment)
            transaction.commit()
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}
