package com.zalvovel.sensor.sensor

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.zalvovel.sensor.AppHost
import com.zalvovel.sensor.R
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Steps the sensor and peripheral tests share: finding rows, tapping, dialogs, results. */
internal const val USER = "demo@example.com"

internal fun idle() = shadowOf(Looper.getMainLooper()).idle()

internal fun <V : View> Activity.view(id: Int): V = findViewById(id)

private val lastTaps = java.util.WeakHashMap<View, Long>()

/** Taps [v]; a second tap on the same view waits out the app's 500 ms click throttle first. */
internal fun tap(v: View) {
    lastTaps[v]?.let { Thread.sleep(maxOf(0L, it + 600 - System.currentTimeMillis())) }
    lastTaps[v] = System.currentTimeMillis()
    v.performClick()
    idle()
}

/** The row of the list [listId] that shows [text], scrolled into view, once there is one. */
internal fun Activity.row(listId: Int, text: String): View {
    val list = view<RecyclerView>(listId)
    check(AppHost.waitUntil { shows(listId, text) }) { "no row shows $text" }
    return (0 until list.childCount).map { list.getChildAt(it) }.first { text in AppHost.texts(it) }
}

/** Whether a row of the list [listId] shows [text] now. */
internal fun Activity.shows(listId: Int, text: String): Boolean {
    val list = view<RecyclerView>(listId)
    return (0 until (list.adapter?.itemCount ?: 0)).any { i ->
        list.scrollToPosition(i)
        idle()
        list.findViewHolderForAdapterPosition(i)?.itemView?.let { text in AppHost.texts(it) } == true
    }
}

/** Taps the OK button of the dialog on screen. */
internal fun confirmDialog() = tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok))

/** Hands the result [child] finished with back to [parent], which started it for a result. */
internal fun returnResult(child: Activity, parent: Activity) {
    check(AppHost.waitUntil { child.isFinishing }) { "${child.javaClass.simpleName} did not finish" }
    shadowOf(parent).receiveResult(child.intent, shadowOf(child).resultCode, shadowOf(child).resultIntent)
    idle()
}

/** The system brings [a] back to the front after the screen above it closed. */
internal fun resume(a: Activity) {
    InstrumentationRegistry.getInstrumentation().callActivityOnResume(a)
    idle()
}

/** Drags a finger across [bar] from one fraction of its width to another. */
internal fun drag(bar: View, from: Float, to: Float) {
    val t = SystemClock.uptimeMillis()
    val y = bar.height / 2f
    for ((action, x) in listOf(MotionEvent.ACTION_DOWN to from, MotionEvent.ACTION_UP to to)) {
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x * bar.width, y, 0))
    }
    idle()
}

/** Signs in and opens the details of the sensor named [name] from the sensor list. */
internal fun sensorDetails(name: String): Activity {
    val main = AppHost.signIn()
    tap(main.row(R.id.rvSensor, name).findViewById(R.id.sensorCardView))
    val details = AppHost.next(main)
    check(AppHost.waitUntil { details.view<EditText>(R.id.sensorName).text.toString() == name }) { "no details of $name" }
    return details
}

/** From [details], opens the edit screen once it has loaded the sensor. */
internal fun editSensor(details: Activity): Activity {
    tap(details.view(R.id.updateVersionButton))
    val edit = AppHost.next(details)
    val name = details.view<EditText>(R.id.sensorName).text.toString()
    check(AppHost.waitUntil { edit.view<EditText>(R.id.sensorName).text.toString() == name }) { "no edit of $name" }
    return edit
}

/** The linked-device row of output [index] (0 = output 1). */
internal fun Activity.output(index: Int): View {
    val list = view<RecyclerView>(R.id.linkedDeviceRecyclerView)
    check(AppHost.waitUntil { list.findViewHolderForAdapterPosition(index) != null })
    return list.findViewHolderForAdapterPosition(index)!!.itemView
}
