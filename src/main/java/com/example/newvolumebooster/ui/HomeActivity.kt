/*
 * Hosts the app's bottom-navigation screens and a mini music bar, and reacts to MediaController
 * status callbacks and volume-change events. onCreate links the nav view to the NavController and
 * puts a touch listener on four tabs that delays each tab click by the value
 * showBottomClickInterstitial returns. It also registers this activity as the media and volume
 * listener and observes billing product details. Media callbacks lead into invalidateMusicUi or
 * its two parts, which redraw the bar from the selected theme and player state and open
 * PlayFragment as a non-cancelable dialog when playback starts. The showPlayerFragmentOnResume
 * flag defers that dialog to onPostResume while the activity is not resumed.
 */
package com.example.newvolumebooster.ui

import android.app.AlertDialog
import android.app.NotificationManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.RatingBar
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.setupWithNavController
import com.demo.billing.isAlreadyPurchased
import com.demo.billing.utils.SharedPreferenceData
import com.demo.billing.viewmodel.BillingViewModel
import com.example.newvolumebooster.R
import com.example.newvolumebooster.ads.NativeAdHandler
import com.example.newvolumebooster.databinding.ActivityHomeBinding
import com.example.newvolumebooster.databinding.RateUsDialogLayoutBinding
import com.example.newvolumebooster.dialogs.ExitDialog
import com.example.newvolumebooster.dialogs.SubscriptionDialog
import com.example.newvolumebooster.media.MediaController
import com.example.newvolumebooster.media.MediaService
import com.example.newvolumebooster.models.TrackModel
import com.example.newvolumebooster.repositories.ThemesRepository
import com.example.newvolumebooster.utils.LinearGradientSpan
import com.example.newvolumebooster.utils.VolumeChangeHelper
import com.example.newvolumebooster.utils.getBackgroundColor
import com.example.newvolumebooster.utils.exitNativeId
import com.example.newvolumebooster.utils.getColorAccent
import com.example.newvolumebooster.utils.gone
import com.example.newvolumebooster.utils.gotoFeedback
import com.example.newvolumebooster.utils.initAppOpenAd
import com.example.newvolumebooster.utils.rateApp
import com.example.newvolumebooster.utils.show
import com.example.newvolumebooster.utils.showLog
import com.example.newvolumebooster.utils.showToast
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Implements MediaStatusListener so the controller can push start, stop, toggle, error and destroy
 * events, and VolumeChangeListener so volume events recompute currentProgress; onDestroy clears
 * the media listener and unregisters the volume receiver.
 */
@AndroidEntryPoint
class HomeActivity : Hilt_HomeActivity(), MediaController.MediaStatusListener,
    VolumeChangeHelper.VolumeChangeListener {

    /**
     * Its isShowing flag decides whether showPrice pushes the price into it.
     */
    @Inject
    lateinit var subDialog: SubscriptionDialog

    @Inject
    lateinit var volumeChangeHelper: VolumeChangeHelper

    private lateinit var binding: ActivityHomeBinding
    private val billingViewModel: BillingViewModel by viewModels()
    private var exitDialog: ExitDialog? = null

    /**
     * A null getCurrentMediaPlayer() is read as nothing loaded into a player; the click handlers
     * use it to choose between controlling playback and navigating.
     */
    @Inject
    lateinit var mediaController: MediaController
    /**
     * Replaced only when its dialog is not showing, so a visible player dialog is never stacked
     * with a second one.
     */
    private var playFragment: PlayFragment? = null
    private var navController: NavController? = null
    /**
     * Empty until the billing observer sees the monthly product; showPrice passes it on unchanged.
     */
    private var monthlySubscriptionPrice = ""
    /**
     * Set by the launch intent extra or by onStarted while not resumed, then consumed and reset in
     * onPostResume.
     */
    private var showPlayerFragmentOnResume = false
    /**
     * Created lazily on the main looper by the tab touch listener; one shared handler lets each
     * new tap cancel the previous pending click.
     */
    private var clickHandler: Handler? = null
    var notificationManager: NotificationManager? = null
    /**
     * Invoked by invalidateAnimation only while the current destination is the volume or
     * virtualizer tab.
     */
    var onInvalidateAnimations: (() -> Unit)? = null
    /**
     * Cached across exit dialog shows so the native ad is fetched only while none is held.
     */
    private var exitNativeAd: NativeAd? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Runs on every creation, so the prompt reappears at each launch for as long as access is
        // not granted.
        showNotificationPolicySettingDialog()

        navController = findNavController(R.id.nav_host_fragment_activity_home)
        // findNavController throws instead of returning null, so the non-null assertion here only
        // repeats that guarantee.
        binding.navView.setupWithNavController(navController!!)
        setupInterstitialOnBottomButtons()
        mediaController.setMediaStatusListener(this)

        // An existing player is toggled; otherwise playback starts only when the playlist tab is
        // current and media is loaded, and in every other case the playlist tab is opened.
        binding.ivPlayPauseTrack.setOnClickListener {
            if (mediaController.getCurrentMediaPlayer() != null) mediaController.togglePlayer()
            else {
                if (navController?.currentDestination?.id == R.id.navigation_playlist && mediaController.isLoaded) mediaController.startPlaying()
                else gotoPlaylist()
            }
        }
        binding.ivNextTrack.setOnClickListener {
            mediaController.changeTrack(true)
        }
        binding.ivPreviousTrack.setOnClickListener {
            mediaController.changeTrack(false)
        }
        // Same decision as the play button, except that an existing player opens the full player
        // dialog instead of toggling.
        binding.musicLayout.setOnClickListener {
            if (mediaController.getCurrentMediaPlayer() != null) showPlayFragment()
            else {
                if (navController?.currentDestination?.id == R.id.navigation_playlist && mediaController.isLoaded) mediaController.startPlaying()
                else gotoPlaylist()
            }
        }
        setBillingObserver()
        binding.ivVip.setOnClickListener {
            showSubscriptionsDialog()
        }
        // Needs navController already assigned, because the default theme adds a destination
        // listener to it.
        handleTheme()
        // Draws the bar once before any media callback has arrived.
        invalidateMusicUi()
        // Only records the request; the dialog itself opens in onPostResume.
        if (intent?.getBooleanExtra("showPlayer", false) == true) {
            showPlayerFragmentOnResume = true
        }
        // Seeds currentProgress before volume events start arriving.
        checkVolume()
        volumeChangeHelper.registerVolumeChangeListener(this)
        application.initAppOpenAd()
    }

    private fun showNotificationPolicySettingDialog() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            // Prompts only when access is missing; Cancel just closes the dialog, and on API
            // levels below M nothing is shown.
            if (notificationManager != null && !notificationManager!!.isNotificationPolicyAccessGranted) {
                AlertDialog.Builder(this)
                    .setTitle("Do Not Disturb Permission!")
                    .setMessage("Please allow ${getString(R.string.app_name)} in Do Not Disturb Access to work properly!")
                    .setPositiveButton("Allow") { _, _ ->
                        openNotificationPolicyActivity()
                    }
                    .setNegativeButton("Cancel", null)
                    .create()
                    .show()
            }
        }
    }

    private fun openNotificationPolicyActivity() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // A missing settings screen shows a toast; any other exception is swallowed so the tap
            // has no effect.
            try {
                val intent = Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS)
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                showToast("Something went wrong, Could not open settings!")
            } catch (e: Exception) {
            }
        }
    }

    private fun handleTheme() {
        // The default theme gets a black bar and null tints, so menu titles can carry their own
        // color spans; other themes use getBackgroundColor.
        binding.navView.setBackgroundColor(
            if (prefs.selectedTheme.themeId == ThemesRepository.ID_Default) Color.BLACK
            else getBackgroundColor()
        )
        if (prefs.selectedTheme.themeId == ThemesRepository.ID_Default) {
            binding.navView.itemIconTintList = null
            binding.navView.itemTextColor = null
            // The theme is read again on each destination change, and the titles are recolored
            // only while it is still the default.
            navController?.addOnDestinationChangedListener { _, _, _ ->
                if (prefs.selectedTheme.themeId == ThemesRepository.ID_Default) {
                    invalidateMenuItemTextColor()
                }
            }
        }
    }

    /**
     * Rebuilds every title from its plain text, so earlier spans are dropped; the selected item
     * gets a three-color gradient with stops at 0, 0.5 and 0.9, and every other item a solid tint.
     */
    private fun invalidateMenuItemTextColor() {
        val menu = binding.navView.menu
        menu.children.forEach { menuItem ->
            val string = menuItem.title.toString()
            val gradientString = SpannableString(string)
            if (menuItem.itemId == binding.navView.selectedItemId) {
                gradientString.setSpan(
                    LinearGradientSpan(
                        string,
                        string,
                        intArrayOf(
                            ContextCompat.getColor(this, com.volume.booster.equalizer.speaker.sound.amplifier.R.color.color3),
                            ContextCompat.getColor(this, com.volume.booster.equalizer.speaker.sound.amplifier.R.color.color1),
                            ContextCompat.getColor(this, com.volume.booster.equalizer.speaker.sound.amplifier.R.color.color2),
                        ),
                        floatArrayOf(0f, 0.5f, 0.9f)
                    ),
                    0,
                    string.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            } else {
                gradientString.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            this,
                            R.color.theme5BottomNavIconTint
                        )
                    ),
                    0,
                    gradientString.length,
                    0
                )
            }
            // Assigning the new SpannableString replaces whatever span the title carried before.
            menuItem.title = gradientString
        }
    }

    override fun onResume() {
        super.onResume()
        // Rechecked on every resume, so a purchase completed elsewhere hides both VIP entry points
        // on return.
        val vipMenuItem = binding.navView.menu.findItem(R.id.navigation_vip)
        if (isAlreadyPurchased(this)) {
            vipMenuItem.isVisible = false
            binding.ivVip.gone()
        } else {
            vipMenuItem.isVisible = true
            binding.ivVip.show()
        }
    }

    override fun onPostResume() {
        super.onPostResume()
        // Reset right after use so the deferred request opens the player only once.
        if (showPlayerFragmentOnResume) {
            showPlayFragment()
            showPlayerFragmentOnResume = false
        }
    }

    private fun setupInterstitialOnBottomButtons() {
        // Holds the tab click back until the interstitial delay has passed
        val listener = View.OnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                // A tap on the tab that is already current is consumed and does nothing; this
                // compares tab view ids with destination ids, so the two must match.
                if (navController?.currentDestination?.id == v.id) return@OnTouchListener true
                // Delay in milliseconds, passed straight to postDelayed below.
                val delay = showBottomClickInterstitial()
                if (clickHandler == null) {
                    val looper = Looper.getMainLooper()
                    looper?.let { clickHandler = Handler(it) }
                }
                // Drops a click still pending from an earlier tap, so rapid taps navigate only to
                // the last tab touched.
                clickHandler?.removeCallbacksAndMessages(null)
                clickHandler?.postDelayed({
                    // performClick runs the nav view's normal click handling, so navigation
                    // happens only once the delay has passed.
                    v.performClick()
                }, delay)
                // Consuming the down event keeps the tap from being handled directly; all other
                // actions return false.
                return@OnTouchListener true
            }
            false
        }
        // A tab view that is not found is skipped and keeps its default touch handling.
        binding.navView.findViewById<View>(R.id.navigation_volume)?.setOnTouchListener(listener)
        binding.navView.findViewById<View>(R.id.navigation_virtualizer)?.setOnTouchListener(listener)
        binding.navView.findViewById<View>(R.id.navigation_playlist)?.setOnTouchListener(listener)
        binding.navView.findViewById<View>(R.id.navigation_more)?.setOnTouchListener(listener)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // For an instance that is already running, the player opens at once instead of going
        // through the deferral flag.
        if (intent != null && intent.getBooleanExtra("showPlayer", false)) {
            showPlayFragment()
        }
    }

    private fun gotoPlaylist() {
        // performClick calls click listeners, not touch listeners, so this switch skips the
        // interstitial delay.
        binding.navView.findViewById<View>(R.id.navigation_playlist)?.performClick()
    }

    private fun showPlayFragment() {
        showLog("showPlayFragment: ${isPlayFragmentShowing()}")
        try {
            // Guards against opening a second player dialog over a visible one.
            if (!isPlayFragmentShowing()) {
                playFragment = PlayFragment()
                playFragment?.show(supportFragmentManager, playFragment?.tag)
                // Non-cancelable, so neither back nor an outside touch dismisses the player.
                playFragment?.isCancelable = false
            }
        } catch (e: SecurityException) {
            // Only SecurityException is caught here; any other exception from show propagates.
            showLog("showPlayFragment SecurityException: ${e.message}")
        }
    }

    private fun isPlayFragmentShowing(): Boolean {
        // A fragment whose dialog exists but has been dismissed counts as not showing.
        return playFragment?.dialog != null && playFragment?.dialog?.isShowing == true
    }

    /**
     * Refreshes the bar and the tab animation, and the player dialog when it is open.
     */
    private fun invalidateMusicUi() {
        invalidateMusicLayout()
        invalidateAnimation()
        if (isPlayFragmentShowing()) playFragment?.invalidateViews()
    }

    override fun onTogglePlayer() {
        showLog("onTogglePlayer: ${isPlayFragmentShowing()}")
        invalidateMusicUi()
    }

    override fun onStarted(m: TrackModel) {
        showLog("onStarted")
        // A visible player is only refreshed; otherwise it opens now if the activity is resumed,
        // with the flag set to false, or is deferred by setting the flag to true.
        if (isPlayFragmentShowing()) playFragment?.invalidateViews()
        else showPlayerFragmentOnResume =
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                showPlayFragment()
                false
            } else true
        invalidateMusicLayout()
        invalidateAnimation()
        // Started on every track start; stopped by the destroy and error callbacks, and in
        // onDestroy when nothing is playing.
        startService(Intent(applicationContext, MediaService::class.java))
    }

    override fun onDestroyed() {
        try {
            invalidateMusicUi()
            // Any failure while refreshing or stopping the service is swallowed.
            stopService(Intent(applicationContext, MediaService::class.java))
        } catch (_: Exception) {
        }
    }

    override fun onStopped() {
        invalidateMusicUi()
    }

    override fun onError(error: Int) {
        try {
            invalidateMusicUi()
            stopService(Intent(applicationContext, MediaService::class.java))
        } catch (_: Exception) {
        }
    }

    private fun invalidateMusicLayout() {
        binding.musicLayout.setBackgroundResource(prefs.selectedTheme.musicBgImage)
        // Without a player the placeholder text is shown; with one, the file name, or an empty
        // string when currentMedia is null.
        binding.tvMusicTitle.text =
            if (mediaController.getCurrentMediaPlayer() == null) getString(R.string.play_your_favourite)
            else mediaController.currentMedia?.fileName.orEmpty()
        binding.musicLayout.setBackgroundResource(prefs.selectedTheme.musicBgImage)
        // Icons come from prefs so they follow the theme; the play/pause icon is chosen by
        // isPlaying.
        binding.ivPlayPauseTrack.setImageResource(prefs.getPlayPauseIcon(mediaController.isPlaying))
        binding.ivPreviousTrack.setImageResource(prefs.previousIcon)
        binding.ivNextTrack.setImageResource(prefs.getNextIcon())
    }

    private fun invalidateAnimation() {
        when (navController?.currentDestination?.id) {
            R.id.navigation_volume, R.id.navigation_virtualizer -> {
                onInvalidateAnimations?.invoke()
            }
        }
    }

    /**
     * Music stream volume as a percentage of its maximum, recomputed by checkVolume.
     */
    var currentProgress = 0f

    override fun onBackPressed() {
        if (navController?.currentDestination?.id == R.id.navigation_volume) {
            // On the volume tab, an unrated app shows the rate-us sheet in exit mode and a rated
            // one shows the exit dialog; other destinations call navigateUp instead of the default
            // back handling.
            prefs.isAppRated { rated ->
                if (!rated) showRateUsDialog(true)
                else showExitDialog()
            }
        } else {
            navController?.navigateUp()
        }
    }

    private fun showExitDialog() {
        // The dialog is reused across back presses, and the cached ad, possibly still null, is
        // applied again each time.
        if (exitDialog == null) exitDialog = ExitDialog(this)
        exitDialog?.setNativeAd(exitNativeAd)
        // Fetches only when no ad is cached and nothing was purchased; the callback stores the ad
        // and hands it to the dialog when it arrives.
        if (exitNativeAd == null && !isAlreadyPurchased()) NativeAdHandler.fetchNativeAd(this, exitNativeId) { exitNativeAd = it; exitDialog?.setNativeAd(it) }
        exitDialog?.showDialog(prefs.selectedTheme.themeId)
    }

    /**
     * With exit true, the cancel button reads Exit and both cancel and a successful submit end the
     * task through finishAct.
     */
    fun showRateUsDialog(exit: Boolean = false) {
        val rateUsDialog = BottomSheetDialog(this, R.style.MyBottomSheetDialog)
        rateUsDialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        val bindingRateUs =
            RateUsDialogLayoutBinding.inflate(
                LayoutInflater.from(this),
                null,
                false
            )
        rateUsDialog.setContentView(bindingRateUs.root)
        rateUsDialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // The default theme keeps the image's own colors; other themes tint it with the accent
        // color.
        bindingRateUs.ivImage.imageTintList =
            if (prefs.selectedTheme.themeId == ThemesRepository.ID_Default) null else
                ColorStateList.valueOf(getColorAccent())

        val buttonBg: Drawable?
        if (prefs.selectedTheme.themeId == ThemesRepository.ID_Default) {
            bindingRateUs.btnSubmit.setTextColor(Color.parseColor("#21242B"))
            buttonBg = ContextCompat.getDrawable(this, R.drawable.ic_button_bg_colors)
        } else {
            bindingRateUs.btnSubmit.setTextColor(Color.WHITE)
            buttonBg = ContextCompat.getDrawable(this, R.drawable.ad_button_bg_drawable)
        }
        bindingRateUs.btnSubmit.background = buttonBg

        // Starts at 5 so that submitting untouched goes to the rate flow; setting the rating after
        // the listener is attached also sets the button label.
        var ratingStar = 5f
        bindingRateUs.rateUsRatingBar.onRatingBarChangeListener =
            RatingBar.OnRatingBarChangeListener { _, rating, _ ->
                ratingStar = rating
                // Thresholds: 0 asks for a star, above 0 up to 4 leads to feedback, and above 4
                // leads to rating; for example, 3.5 stars shows the feedback label.
                if (ratingStar <= 0) {
                    bindingRateUs.btnSubmit.text = getString(R.string.submit)
                } else if (ratingStar <= 4) {
                    bindingRateUs.btnSubmit.text = getString(R.string.feedback)
                } else {
                    bindingRateUs.btnSubmit.text = getString(R.string.rate_us)
                }
            }

        bindingRateUs.rateUsRatingBar.rating = ratingStar
        bindingRateUs.tvCancel.text = if (exit) getString(R.string.exit) else getString(R.string.cancel)
        bindingRateUs.tvCancel.setOnClickListener {
            if (exit) {
                rateUsDialog.dismiss()
                finishAct()
            } else rateUsDialog.dismiss()
        }
        bindingRateUs.btnSubmit.setOnClickListener {
            if (ratingStar <= 0) {
                showToast("Please select at least one star!")
            } else if (ratingStar <= 4) {
                gotoFeedback()
                rateUsDialog.dismiss()
                if (exit) finishAct()
            } else {
                rateApp()
                // Marks the app rated only if it was not already, so a later back press on the
                // volume tab goes straight to the exit dialog.
                prefs.isAppRated {
                    if (!it) prefs.setAppRated()
                }
                rateUsDialog.dismiss()
                if (exit) finishAct()
            }
        }
        rateUsDialog.show()
    }

    private fun showSubscriptionsDialog() {
        // The callback starts the purchase flow when the user confirms in the dialog.
        subDialog.showDialog(this) {
            launchPurchase()
        }
        // Fills in the current price right after showing; it stays empty until the billing
        // observer runs, and the observer calls showPrice again.
        showPrice()
    }

    private fun showPrice() {
        subDialog.let {
            if (it.isShowing) {
                it.setPrice(monthlySubscriptionPrice)
            }
        }
    }

    private fun launchPurchase() {
        // A false result means the purchase flow could not be launched.
        if (!billingViewModel.purchase(this)) {
            showToast("Something went wrong, Please try again!")
        }
    }

    private fun setBillingObserver() {
        // Runs on each emission of subscription product details.
        billingViewModel.subProductDetailsListLiveData.observe(this) { skuList ->
            skuList.forEach { augProd ->
                showLog("Subscription_Title: ${augProd.productId} | ${augProd.canPurchase}")
                if (augProd.productId == "sku_monthlysub_vb_vt") {
                    monthlySubscriptionPrice = augProd.price.toString()
                    // A monthly product that can no longer be purchased while the local flag is
                    // unset is treated as owned: the flag is stored and the task is restarted so
                    // the VIP entry points disappear.
                    if (!augProd.canPurchase && !isAlreadyPurchased(this)) {
                        SharedPreferenceData.putBoolean(this, "KEY_IS_PURCHASED", true)
                        showToast("Subscription Successful!")
                        reLaunchActivities()
                    }
                }
            }
            // Called after the loop so an open dialog shows the latest price.
            showPrice()
        }
    }

    private fun checkVolume() {
        val audioManager =
            applicationContext?.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
        val currentVolume = (audioManager?.getStreamVolume(AudioManager.STREAM_MUSIC)?.toFloat() ?: 0f);
        // A missing AudioManager gives a current volume of 0 over a maximum of 15, so progress
        // becomes 0.
        val maxVolume =(audioManager?.getStreamMaxVolume(AudioManager.STREAM_MUSIC)?.toFloat() ?: 15f)
        // Example: 7 of 15 gives 46.67; 4 of 15 gives 26.67, which truncates to 26 and is raised
        // to 30 below.
        currentProgress = (currentVolume * 100)/ maxVolume
        if (currentProgress.toInt() == 26)
            currentProgress = 30f
    }

    /**
     * Both volume events simply recompute currentProgress.
     */
    override fun onVolumeDownToMin() {
        checkVolume()
    }

    override fun onVolumeUp() {
        checkVolume()
    }

    private fun reLaunchActivities() {
        // finishAffinity followed by NEW_TASK and CLEAR_TASK leaves a fresh task with a single
        // HomeActivity.
        finishAffinity()
        val intent = Intent(applicationContext, HomeActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
    }

    fun finishAct() {
        // Finishes this activity and every activity below it in the task that shares its affinity.
        finishAffinity()
    }

    override fun onDestroy() {
        // The listener is detached first so later media callbacks cannot reach this destroyed
        // activity; the service keeps running while music is playing.
        mediaController.setMediaStatusListener(null)
        clickHandler?.removeCallbacksAndMessages(null)
        clickHandler = null
        if (!mediaController.isPlaying)
            stopService(Intent(this, MediaService::class.java))
        volumeChangeHelper.unregisterReceiver()
        super.onDestroy()
    }
}
