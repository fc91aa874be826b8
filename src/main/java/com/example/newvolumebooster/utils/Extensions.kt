/*
 * Collects extension helpers used across the app: ad unit ids from string resources, banner
 * loading gated on purchase and connectivity, runtime permission requests, file URIs and media
 * scanning, size and duration formatting, view visibility and theme-based coloring, standard
 * dialogs, one shared toast, and outgoing intents for sharing, rating, the privacy policy and
 * feedback. Several helpers build on each other: loadBanner relies on isInternetConnected and
 * getBannerAdSize, and the dialogs size themselves with getWindowWidth and color their buttons
 * with the theme attribute readers. showToast and cancelToast share one module-level Toast, so a
 * new message replaces the one on screen.
 */
package com.example.newvolumebooster.utils

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.media.MediaScannerConnection
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import com.demo.billing.isAlreadyPurchased
import com.example.newvolumebooster.BoosterApp
import com.example.newvolumebooster.R
import com.example.newvolumebooster.repositories.ThemesRepository
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import com.permissionx.guolindev.PermissionX
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Each id getter reads its string resource on every access, so the value follows the current
 * resources and is never cached here.
 */
val Context.appOpenId: String
    get() = getString(R.string.app_open_id)
val Context.interstitialId: String
    get() = getString(R.string.admob_interistitial)
val Context.bannerId: String
    get() = getString(R.string.admob_banner_id)
val Context.splashNativeId: String
    get() = getString(R.string.nativ_id_splash)
val Context.volumeNativeId: String
    get() = getString(R.string.nativ_id_volume)
val Context.virtualizeNativeId: String
    get() = getString(R.string.nativ_id_virtualize)
val Context.playlistNativeId: String
    get() = getString(R.string.nativ_id_playlist)
val Context.musicPlayerNativeId: String
    get() = getString(R.string.nativ_id_music_player)
val Context.moreNativeId: String
    get() = getString(R.string.nativ_id_more)
val Context.themesNativeId: String
    get() = getString(R.string.nativ_id_themes)
val Context.exitNativeId: String
    get() = getString(R.string.nativ_id_exit)

/**
 * Purchase is checked first, so a purchased user hides the container without any connectivity
 * check. The AdView is created only when adFrame has no children yet, so repeated calls (for
 * example on every resume) neither stack banners nor send new requests. Being offline hides
 * mainFrame but leaves any banner already added inside adFrame.
 */
fun Context.loadBanner(mainFrame: FrameLayout, adFrame: FrameLayout, fixedHeight: Boolean = false) {
    if (isAlreadyPurchased()) {
        mainFrame.gone()
    }else if (isInternetConnected()) {
        mainFrame.show()

        if (adFrame.childCount <= 0) {
            val adRequest = AdRequest.Builder().build()
            val adView = AdView(this)
            adView.adUnitId = bannerId
            adView.setAdSize(getBannerAdSize(fixedHeight))
            adView.loadAd(adRequest)

            adFrame.addView(adView)
        }

    } else {
        mainFrame.gone()
    }
}

/**
 * Converts the screen width from pixels to dp by dividing by density, e.g. 1080 px at density 2.75
 * gives 392 dp. fixedHeight true picks the orientation-based inline adaptive size; otherwise it
 * uses an inline adaptive size whose height is capped at 65 dp.
 */
fun Context.getBannerAdSize(fixedHeight: Boolean = false): AdSize {
    val displayMetrics = resources.displayMetrics
    var adWidthPixels = displayMetrics.widthPixels.toFloat()
    val density = displayMetrics.density
    val adWidth = (adWidthPixels / density).toInt()

    // Get adaptive ad size and return for setting on the ad view.
    return if (fixedHeight) AdSize.getCurrentOrientationInlineAdaptiveBannerAdSize(this, adWidth)
    else AdSize.getInlineAdaptiveBannerAdSize(adWidth, 65)
}

fun <T> Activity.openActivity(className: Class<T>) {
    startActivity(Intent(this, className))
}

/**
 * The list depends on the SDK: write storage is added only up to Android 10 (Q), and the
 * foreground service permission from Android 9 (P). The optional callback gets true only when
 * every listed permission is granted; on any denial a toast appears first and the callback then
 * gets false.
 */
fun FragmentActivity.checkAndRequestPermissions(onPermissionStatus: ((Boolean) -> Unit)? = null) {
    val listPermission = arrayListOf<String>()
    listPermission.add(Manifest.permission.READ_EXTERNAL_STORAGE)
    listPermission.add(Manifest.permission.MODIFY_AUDIO_SETTINGS)

    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q)
        listPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        listPermission.add(Manifest.permission.FOREGROUND_SERVICE)
    }

    // PermissionX shows the reason dialog for denied permissions that can still be asked again,
    // and the settings dialog for those that can no longer be requested in-app.
    PermissionX.init(this).permissions(listPermission)
        .onExplainRequestReason { scope, deniedList ->
            val message = "Please Allow Permissions"
            scope.showRequestReasonDialog(deniedList, message, "OK", "Cancel")
        }
        .onForwardToSettings { scope, deniedList ->
            val message = "You need to allow necessary permissions in Settings manually"
            scope.showForwardToSettingsDialog(deniedList, message, "OK", "Cancel")

        }
        .request { allGranted, _, _ ->
            if (allGranted) {
                onPermissionStatus?.invoke(true)
            } else {
                showToast("Permission denied!")
                onPermissionStatus?.invoke(false)
            }
        }
}

/**
 * Asks the system media scanner to index this one path so a new or changed file shows up in media
 * queries; no MIME type and no completion callback are given.
 */
fun Context.scanMedia(path: String) {
    MediaScannerConnection.scanFile(this@scanMedia, arrayOf(path), null, null)
}

/**
 * The authority string must match the FileProvider declared for the app, or getUriForFile throws.
 * A null path, or any exception (such as a file outside the provider's configured roots), yields
 * null instead of a URI.
 */
fun Context.getUriFromFile(path: String?): Uri? {
    return if (path != null) {
        try {
            FileProvider.getUriForFile(
                this,
                "com.volume.booster.equalizer.speaker.sound.amplifier.provider",
                File(path)
            )
        } catch (e: Exception) {
            null
        }
    } else null
}

/**
 * Acts only when the Application is a BoosterApp; for any other Application it does nothing.
 */
fun Application.initAppOpenAd() {
    if(this is BoosterApp){
        this.initAppOpenHandler()
    }
}

/**
 * Divides bytes by 1024 twice and keeps two decimals, e.g. 5,242,880 gives "5.00"; the decimal
 * separator follows the default locale. A null size gives "0".
 */
fun getFileSizeInMB(size: Long?) = try {
    (size?.div(1024f)?.div(1024))?.run {
        String.format("%.2f", this)
    } ?: "0"
} catch (e: Exception) {
    "0"
}

/**
 * Splits the milliseconds into hours, minutes and seconds and formats them as a time of day. For
 * example, 3,725,000 ms gives 1 h, 2 min, 5 s and so "01:02:05"; 125,000 ms has no hours and gives
 * "02:05". A null input or any exception yields "00:00".
 */
fun getFormattedDuration(milliseconds: Long?): String {
    if(milliseconds == null)
        return "00:00"
    return try {
        val hrs = (milliseconds / 3600000).toInt()
        val min = (milliseconds % 3600000).toInt() / 60000
        val sec = (milliseconds % 3600000 % 60000 / 1000).toInt()

        val cal: Calendar = Calendar.getInstance()
        cal.set(Calendar.HOUR_OF_DAY, hrs)
        cal.set(Calendar.MINUTE, min)
        cal.set(Calendar.SECOND, sec)

        val sdf = if(hrs > 0)
            SimpleDateFormat("HH:mm:ss", Locale.getDefault())
        else
            SimpleDateFormat("mm:ss", Locale.getDefault())
        sdf.format(cal.time)
    }catch (e: Exception){
        "00:00"
    }
}

/**
 * Hides the soft keyboard for the window this view belongs to, identified by its window token.
 */
fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}

fun View.gone() {
    visibility = View.GONE
}
fun View.show() {
    visibility = View.VISIBLE
}

/**
 * Only the default theme gets a gradient; for any other id the paint's shader is not touched. The
 * gradient spans the text width measured at call time horizontally and textSize vertically, with
 * four colors at stops 0, 0.3, 0.6 and 1; CLAMP repeats the edge colors past the ends. Text that
 * changes later keeps the old gradient width.
 */
fun TextView.handleGradientTextColor(selectedThemeId: Int){
    if(selectedThemeId == ThemesRepository.ID_Default){
        val gradientColors = intArrayOf(
                ContextCompat.getColor(context, com.volume.booster.equalizer.speaker.sound.amplifier.R.color.color2),
                ContextCompat.getColor(context, com.volume.booster.equalizer.speaker.sound.amplifier.R.color.color1),
                ContextCompat.getColor(context, com.volume.booster.equalizer.speaker.sound.amplifier.R.color.color3),
                ContextCompat.getColor(context, com.volume.booster.equalizer.speaker.sound.amplifier.R.color.color4)
        )
        val gradient = LinearGradient(
                0f, 0f, paint.measureText(text.toString()), textSize,
                gradientColors,
                floatArrayOf(0f, 0.3f, 0.6f, 1f),
                Shader.TileMode.CLAMP
        )
        paint.shader = gradient
    }
}

/**
 * Blocks repeated taps: clicking is turned off at once and turned back on after duration ms
 * (default 1000) through a handler on the main looper.
 */
fun View.delayViewClickable(duration: Long = 1000) {
    Looper.getMainLooper()?.let {
        // Disable the view
        isClickable = false

        // Enable the view after a delay
        Handler(it).postDelayed({
            isClickable = true
        }, duration)
    }
}

/**
 * Sends the URI as EXTRA_STREAM with an audio type through a chooser, so the user picks the target
 * app each time.
 */
fun Context.shareFile(uri: Uri) {
    val shareIntent = Intent().apply {
        action = Intent.ACTION_SEND
        type = "audio/*"
        putExtra(Intent.EXTRA_STREAM, uri)
    }
    startActivity(Intent.createChooser(shareIntent, "Share Audio"))
}

/**
 * Returns the given fraction of the screen width in whole pixels, e.g. 1080 × 0.85 = 918.
 */
fun Context.getWindowWidth(percent: Float = 1f): Int {
    val displayMetrics = resources.displayMetrics
    val width = (displayMetrics.widthPixels * percent).toInt()
    return width
}

/**
 * Window size, background and button colors are applied after show(), because the dialog's window
 * content and buttons are only set up by show(); getButton returns null before then. YES runs
 * onYes and then dismisses; NO only closes the dialog.
 */
fun Context.createSimpleDialog(title: String, message: String, onYes: (()-> Unit)? = null){
    val dialog = AlertDialog.Builder(this, R.style.AlertDialogTheme)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton("YES") { dia, i ->
            onYes?.invoke()
            dia.dismiss()
        }
        .setNegativeButton("NO", null)
        .create()

    dialog?.show()
    dialog.window?.setLayout(getWindowWidth(.85f), ViewGroup.LayoutParams.WRAP_CONTENT)
    dialog.window?.setBackgroundDrawable(ResourcesCompat.getDrawable(resources,R.drawable.dialog_bg,theme))
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getColorAccent())
    dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getColorOnPrimary())
}

/**
 * Not cancelable, so back presses and outside taps do not close it; only OK dismisses. Styling
 * follows the same post-show steps as createSimpleDialog.
 */
fun Context.showHighVolumeAlertDialog(){
    val dialog = AlertDialog.Builder(this, R.style.AlertDialogTheme)
        .setTitle("High Volume Alert!")
        .setMessage("High volume may be harmful for your ears!")
        .setPositiveButton("OK") { dia, i ->
            dia.dismiss()
        }
        .setCancelable(false)
        .create()

    dialog?.show()
    dialog.window?.setLayout(getWindowWidth(.85f), ViewGroup.LayoutParams.WRAP_CONTENT)
    dialog.window?.setBackgroundDrawable(ResourcesCompat.getDrawable(resources,R.drawable.dialog_bg,theme))
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getColorAccent())
}

/**
 * Resolves the theme attribute following references and returns the raw data field, which holds
 * the color value when the attribute resolves to a color; the boolean result of resolveAttribute
 * is not checked.
 */
fun Context.getColorAccent() = run {
    val colorAccent = TypedValue()
    theme.resolveAttribute(com.airbnb.lottie.R.attr.colorAccent, colorAccent, true)
    colorAccent.data
}

fun Context.getColorOnPrimary() = run {
    val mColorOnPrimary = TypedValue()
    theme.resolveAttribute(com.google.android.material.R.attr.colorOnPrimary, mColorOnPrimary, true)
    mColorOnPrimary.data
}

fun Context.getBackgroundColor() = run {
    val backgroundColor = TypedValue()
    theme.resolveAttribute(android.R.attr.windowBackground, backgroundColor, true)
    backgroundColor.data
}

fun Context.getCardBackgroundColor() = run {
    val cardBackgroundColor = TypedValue()
    theme.resolveAttribute(androidx.cardview.R.attr.cardBackgroundColor, cardBackgroundColor, true)
    cardBackgroundColor.data
}

/**
 * Shared by showToast and cancelToast so that at most one toast from these helpers is tracked at a
 * time.
 */
private var toast: Toast? = null
/**
 * Writes a debug log line under the fixed "TESTING" tag.
 */
fun showLog(msg: String) {
    Log.d("TESTING", msg)
}

/**
 * Cancels the previous toast first, so rapid messages replace each other instead of queuing.
 */
fun Context.showToast(msg: String) {
    cancelToast()
    toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT)
    toast?.show()
}

fun cancelToast() {
    toast?.cancel()
    toast = null
}

/**
 * The URL comes from a string resource. If no app can open it, a toast is shown; any other
 * exception is ignored silently.
 */
fun Context.openPrivacyPolicy() {
    val privacyPolicyUrl = Uri.parse(getString(R.string.privacyPolicyUrl))
    val i = Intent(Intent.ACTION_VIEW, privacyPolicyUrl)
    try {
        startActivity(i)
    } catch (e: ActivityNotFoundException) {
        showToast("Unable to open url!")
    } catch (e: Exception){

    }
}

/**
 * The shared text combines the app name with a store link; a chooser lets the user pick the target
 * app.
 */
fun Context.shareApp() {
    val sendIntent = Intent().apply {
        action = Intent.ACTION_SEND
        type = "text/plain"
        putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
        putExtra(
            Intent.EXTRA_TEXT,
            "Start Using this amazing app today! "+getString(R.string.app_name)+".\n" +
                    "Download here: https://play.google.com/store/apps/details?id=com.volume.booster.equalizer.speaker.sound.amplifier"
        )
    }
    startActivity(Intent.createChooser(sendIntent, "Share via"))
}

/**
 * The market scheme is handled only by an installed store app; without one, a toast is shown, and
 * other exceptions are ignored.
 */
fun Context.rateApp() {
    val marketUrl = Uri.parse("market://details?id=com.volume.booster.equalizer.speaker.sound.amplifier")
    val marketIntent = Intent(Intent.ACTION_VIEW, marketUrl)

    try {
        startActivity(marketIntent)
    } catch (e: ActivityNotFoundException) {
        showToast("Unable to find market app")
    } catch (e: Exception){

    }
}

/**
 * ACTION_SENDTO with a mailto URI limits the chooser to email apps. The address comes from
 * resources. The failure message uses a plain Toast, not the shared one, so cancelToast does not
 * affect it.
 */
fun Context.gotoFeedback() {
    val EMAIL = arrayOf(getString(R.string.feedback_email))
    val CC = arrayOf("")

    val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
        data = Uri.parse("mailto:") // Only email apps handle this

        putExtra(Intent.EXTRA_EMAIL, EMAIL)
        putExtra(Intent.EXTRA_CC, CC)
        putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
        putExtra(Intent.EXTRA_TEXT, "Tell us which issues you are facing using Volume Booster App?")
    }

    try {
        startActivity(Intent.createChooser(emailIntent, "Send mail..."))
    } catch (ex: android.content.ActivityNotFoundException) {
        Toast.makeText(this, "There is no email client installed.", Toast.LENGTH_SHORT).show()
    }
}

/**
 * Above API 29 it checks the active network's capabilities for a cellular, Wi-Fi or Ethernet
 * transport; no active network or no capabilities gives false. A matching transport does not mean
 * the network is validated. Older versions use NetworkInfo.isConnected of the active network.
 */
fun Context.isInternetConnected(): Boolean {
    val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    if(Build.VERSION.SDK_INT > 29) {
        connectivityManager.run {
            val capabilities = getNetworkCapabilities(activeNetwork)
            capabilities?.run {
                return hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                        || hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                        || hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
            }
            return false
        }
    }else{
        connectivityManager.run {
            activeNetworkInfo?.run {
                return isConnected
            }
            return false
        }
    }
}

/**
 * Resets progress to 0 and animates it to the 100 maximum over duration ms (default 5000). The
 * default theme draws a color2-to-color3 gradient from top to bottom; other themes use the accent
 * color at both ends, so the arc looks solid. It starts at 180 degrees, grows clockwise with
 * rounded ends, and has a 7 px arc over a 3 px track.
 */
fun CircularProgressBar.init(themeId: Int,duration: Long = 5000) {
    progress = 0f
    progressMax = 100f
    setProgressWithAnimation(100f, duration)
    progressBarColor = Color.BLACK
    if(themeId == ThemesRepository.ID_Default) {
        progressBarColorStart = ContextCompat.getColor(context, com.volume.booster.equalizer.speaker.sound.amplifier.R.color.color2)
        progressBarColorEnd = ContextCompat.getColor(context, com.volume.booster.equalizer.speaker.sound.amplifier.R.color.color3)
    }else {
        progressBarColorStart = context.getColorAccent()
        progressBarColorEnd = context.getColorAccent()
    }
    progressBarColorDirection = CircularProgressBar.GradientDirection.TOP_TO_BOTTOM
    backgroundProgressBarColor = ResourcesCompat.getColor(context.resources, R.color.textColorSecondary,context.theme)
    progressBarWidth = 7f
    backgroundProgressBarWidth = 3f
    roundBorder = true
    startAngle = 180f
    progressDirection = CircularProgressBar.ProgressDirection.TO_RIGHT
}
