package com.zalvovel.sensor.application

import android.content.Context
import android.util.Log
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import timber.log.Timber

/**
 * Logs to Logcat like DebugTree and also appends every line to files/logs/sensor_log.txt in the
 * app's private files dir. Lines are written in call order on one background thread, so logging
 * never blocks the caller with disk I/O.
 */
class FileLoggingTree(context: Context) : Timber.DebugTree() {

    private val logDirectory = File(context.applicationContext.filesDir, LOG_DIRECTORY)
    private val logFile = File(logDirectory, LOG_FILE_NAME)

    // Only touched on the writer thread, so the non-thread-safe formatter is safe here.
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US)

    private val writer: ExecutorService = Executors.newSingleThreadExecutor { runnable ->
        Thread(runnable, "FileLoggingTree").apply { isDaemon = true }
    }

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        super.log(priority, tag, message, t)

        // Timber has already appended the stack trace of t to message.
        val time = System.currentTimeMillis()
        writer.execute {
            appendLine("${dateFormat.format(Date(time))} ${priorityLetter(priority)}/${tag ?: ""}: $message\n")
        }
    }

    private fun appendLine(line: String) {
        try {
            if (!logDirectory.exists()) {
                logDirectory.mkdirs()
            }
            FileWriter(logFile, true).use { it.write(line) }
        } catch (e: IOException) {
            // Not logged through Timber, which would come back here.
            Log.e("FileLoggingTree", "Could not write the log file", e)
        }
    }

    private fun priorityLetter(priority: Int): String {
        return when (priority) {
            Log.VERBOSE -> "V"
            Log.DEBUG -> "D"
            Log.INFO -> "I"
            Log.WARN -> "W"
            Log.ERROR -> "E"
            Log.ASSERT -> "A"
            else -> priority.toString()
        }
    }

    companion object {
        private const val LOG_DIRECTORY = "logs"
        private const val LOG_FILE_NAME = "sensor_log.txt"
    }
}
