/*
 * Collects stateless helpers that the app calls directly: decoding Base64 to bytes, building NDEF
 * messages for NFC tags, loading images into ImageViews through Glide, compressing image files,
 * showing toasts, reformatting date strings and comparing dotted version strings. The Glide
 * loaders share two private RequestOptions builders, and both NFC builders use mimeType as their
 * record type. No method keeps state between calls, so they can be called in any order.
 */
package com.zalvovel.sensor.util

import android.content.Context
import android.graphics.Bitmap
import android.nfc.NdefMessage
import android.nfc.NdefRecord
import android.util.Base64
import android.widget.ImageView
import android.widget.Toast
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.zalvovel.sensor.base.extenstions.dpToPx
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.format
import id.zelory.compressor.constraint.quality
import id.zelory.compressor.constraint.resolution
import java.io.File
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import org.json.JSONObject

object Utility {
    /**
     * Used as the type bytes of the MIME record in both prepareMessageToWrite overloads, so
     * changing it changes what every written tag declares.
     */
    private val mimeType: String = ""

    //==============================================================================================
    // convert Base64 to byte array
    //==============================================================================================
    fun base64ToByteArray(encodedImage: String): ByteArray {
        // Base64.DEFAULT tolerates line breaks in the input, and malformed input makes decode
        // throw IllegalArgumentException.
        return Base64.decode(encodedImage, Base64.DEFAULT)
    }

    //==============================================================================================
    // Set Render Options For Glide
    //==============================================================================================

    private fun glideRoundRequestOptions(): RequestOptions {
        // A new RequestOptions is built on each call, with the 5dp corner radius converted to
        // pixels through dpToPx.
        return RequestOptions()
            .transform(RoundedCorners(5.dpToPx()))
    }

    // True when the array is null or holds only zero bytes
    fun isNullOrEmpty(array: ByteArray?): Boolean {
        if (array == null) {
            return true
        }
        // The loop does not run for an empty array, so that case also returns true; for [0, 0, 1]
        // it returns false at the third byte.
        for (b in array) {
            if (b.toInt() != 0) {
                return false
            }
        }
        return true
    }

    //==============================================================================================
    // NFC Messages
    //==============================================================================================

    fun prepareMessageToWrite(tagData: String, context: Context): NdefMessage {
        // The payload is the tag text encoded as UTF-8, and the record has no ID.
        val mimeRecord = NdefRecord(
            NdefRecord.TNF_MIME_MEDIA,
            mimeType.toByteArray(Charsets.UTF_8),
            null,
            tagData.toByteArray(Charsets.UTF_8)
        )
        // Adds an Android Application Record naming this app's package, so that reading the tag
        // starts this app.
        val appRecord = NdefRecord.createApplicationRecord(context.packageName)
        return NdefMessage(arrayOf(mimeRecord, appRecord))
    }

    fun prepareMessageToWrite(json: JSONObject, context: Context): NdefMessage {
        val mimeRecord = NdefRecord(
            NdefRecord.TNF_MIME_MEDIA,
            mimeType.toByteArray(Charsets.UTF_8),
            null,
            json.toString().toByteArray(Charsets.UTF_8)
        )
        // Unlike the String overload, this one adds no application record, so the message holds
        // only the JSON record.
        return NdefMessage(arrayOf(mimeRecord))
    }

    private fun glideCircleRequestOptions(): RequestOptions {
        // Transforms apply in order: CircleCrop first, then RoundedCorners on the circular result.
        return RequestOptions()
            .transform(CircleCrop(), RoundedCorners(5.dpToPx()))
    }

    //==============================================================================================
    // Load Images With Glide
    //==============================================================================================

    fun glideLoadImage(mContext: Context, loadUrl: String, placeHolder: Int, imageView: ImageView) {
        // error() shows placeHolder only if the load fails, and nothing is shown while loading.
        // override(360, 360) makes Glide decode at that size instead of the view's size.
        Glide.with(mContext)
            .load(loadUrl)
            .apply(glideRoundRequestOptions())
            .error(placeHolder)
            .override(360, 360)
            .into(imageView)
    }

    fun glideLoadRoundImage(
        mContext: Context,
        loadUrl: String,
        placeHolder: Int,
        imageView: ImageView
    ) {
        Glide.with(mContext)
            .load(loadUrl)
            .apply(glideCircleRequestOptions())
            .error(placeHolder)
            .override(360, 360)
            .into(imageView)
    }

    fun glideLoadImage(mContext: Context, loadUrl: Bitmap, placeHolder: Int, imageView: ImageView) {
        Glide.with(mContext)
            .load(loadUrl)
            .apply(glideRoundRequestOptions())
            .error(placeHolder)
            .override(360, 360)
            .into(imageView)
    }

    /**
     * Kotlin picks the String or Bitmap overload when the argument's static type matches one of
     * them. This overload takes other models that Glide accepts, such as a Uri, a File or a
     * resource id.
     */
    fun glideLoadImage(mContext: Context, loadUrl: Any, placeHolder: Int, imageView: ImageView) {
        Glide.with(mContext)
            .load(loadUrl)
            .apply(glideRoundRequestOptions())
            .error(placeHolder)
            .override(360, 360)
            .into(imageView)
    }

    fun glideLoadRoundImage(
        mContext: Context,
        loadUrl: Any,
        placeHolder: Int,
        imageView: ImageView
    ) {
        Glide.with(mContext)
            .load(loadUrl)
            .apply(glideCircleRequestOptions())
            .error(placeHolder)
            .override(360, 360)
            .into(imageView)
    }

    fun glideLoadSocketImage(
        mContext: Context,
        loadUrl: Any,
        placeHolder: Int,
        imageView: ImageView
    ) {
        // This loader has no override(), so Glide sizes the image to the ImageView and keeps its
        // full detail.
        Glide.with(mContext)
            .load(loadUrl)
            .apply(glideRoundRequestOptions())
            .error(placeHolder)
            .into(imageView)
    }

    //==============================================================================================
    // Image Compressor
    //==============================================================================================

    suspend fun imageCompressor(
        mContext: Context,
        filePath: String,
        res: Int,
        quality: Int,
        compressFormat: Bitmap.CompressFormat
    ): File {
        val actualImage = File(filePath)

        // Must be called from a coroutine. The result is a compressed copy at the File it returns,
        // and res bounds both the width and the height.
        return Compressor.compress(mContext, actualImage) {
            resolution(res, res)
            quality(quality)
            format(compressFormat)
        }
    }

    //==============================================================================================
    // Toasty
    //==============================================================================================

    fun toastLong(context: Context, msg: String) {
        Toast.makeText(context, "" + msg, Toast.LENGTH_LONG).show()
    }

    fun toastShort(context: Context, msg: String) {
        Toast.makeText(context, "" + msg, Toast.LENGTH_SHORT).show()
    }


    //==============================================================================================
    // DateTimeFormat
    //==============================================================================================
    @Throws(ParseException::class)
    fun dateTimeFormatter(strDate: String): String {
        val parser = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

        // SimpleDateFormat.parse throws ParseException when the start of strDate does not match
        // the pattern, and ignores any text after the match.
        return formatter.format(parser.parse(strDate)!!)
    }

    @Throws(ParseException::class)
    fun timeFormatter(strDate: String): String {
        val parser = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val formatter = SimpleDateFormat("HH:mm:ss", Locale.getDefault())

        return formatter.format(parser.parse(strDate)!!)
    }

    @Throws(ParseException::class)
    fun dateFormatter(strDate: String): String {
        // MMM is read using month names from the device's default locale, so the input must use
        // that locale's abbreviations.
        val parser = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
        val formatter = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())

        return formatter.format(parser.parse(strDate)!!)
    }

    //==============================================================================================
    // VersionCompare
    //==============================================================================================

    fun versionCompare(v1: String, v2: String): Int {
        // Returns 1 if v1 is higher, -1 if v2 is higher and 0 if they are equal. It compares one
        // dot-separated segment at a time as a number, so "1.10" against "1.9" returns 1 because
        // 10 > 9.
        var vnum1 = 0
        var vnum2 = 0

        var i = 0
        var j = 0
        while (i < v1.length || j < v2.length) {
            while (i < v1.length && v1[i] != '.') {
                // Each digit is built up from its character code: for "12", the value goes 0 → 1 →
                // 12.
                vnum1 = vnum1 * 10 + (v1[i] - '0')
                i++
            }

            // Once one string runs out, its segment stays 0, so "1.0" against "1" returns 0.
            while (j < v2.length && v2[j] != '.') {
                vnum2 = vnum2 * 10 + (v2[j] - '0')
                j++
            }

            if (vnum1 > vnum2)
                return 1
            if (vnum2 > vnum1)
                return -1

            // The segment values are reset so that each dot-separated part is compared on its own.
            vnum1 = 0
            vnum2 = 0
            // Steps over the dot. An index that lands past the end only ends that string's inner
            // loop.
            i++
            j++
        }
        return 0
    }

}
