/*
 * Shows the currently playing track as a bottom sheet dialog and passes every button tap and user
 * seekbar drag to the injected media controller. Icons and labels are redrawn by reading the
 * controller's state and the selected theme. onCreateView inflates the binding, onViewCreated
 * wires the listeners through initViews, and a Timer posts a seekbar refresh to the UI thread once
 * a second while playback runs. invalidateViews is public, so other code can ask for a full
 * redraw. onDestroyView cancels the timer and nulls the binding, so each view-touching method
 * first returns early when the binding is gone.
 */
package com.example.newvolumebooster.ui

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.SeekBar
import com.brisania.equalizer.setSeekbarTheme
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.example.newvolumebooster.ads.InterstitialHandler
import com.example.newvolumebooster.databinding.PlayFragmentLayoutBinding
import com.example.newvolumebooster.media.MediaController
import com.example.newvolumebooster.utils.PreferenceDb
import com.example.newvolumebooster.utils.getColorAccent
import com.example.newvolumebooster.utils.getFormattedDuration
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.volume.booster.equalizer.speaker.sound.amplifier.R
import dagger.hilt.android.AndroidEntryPoint
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject

/**
 * The playing fragment of application which shows currently playing track. It has functionality for
 * changing and updating track. All fragment actions go through [mediaController].
 * */
@AndroidEntryPoint
class PlayFragment : Hilt_PlayFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; any access outside that window sees null.
     */
    private var binding: PlayFragmentLayoutBinding? = null

    @Inject
    lateinit var mediaController: MediaController

    @Inject
    lateinit var interstitial: InterstitialHandler

    @Inject
    lateinit var prefs: PreferenceDb

    /** Task which updates seekbar so to show user players current duration */
    private var timerTask: TimerTask? = null

    /** Timer for updating seekbar so to show user players current duration */
    private var timer: Timer? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        this.binding = PlayFragmentLayoutBinding.inflate(inflater, container, false)
        // The binding was assigned on the line above, so the non-null assertion holds here.
        return binding?.root!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The show listener runs once the dialog is displayed. Any exception is swallowed, such as
        // a failed cast or a missing sheet view, so the dialog still appears at its default
        // height.
        dialog.setOnShowListener { di ->

            try {
                setupFullHeight(di as BottomSheetDialog)
            } catch (ex: Exception) {
            }
        }
        return dialog
    }

    /** Sets fragment to full screen expanded state so that no initial expansion is needed */
    private fun setupFullHeight(bottomSheetDialog: BottomSheetDialog) {
        // The cast throws when findViewById returns null, and the try block in onCreateDialog
        // catches it.
        val bottomSheet =
            bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet) as FrameLayout
        val behavior = BottomSheetBehavior.from(bottomSheet)
        val layoutParams: ViewGroup.LayoutParams? = bottomSheet.layoutParams
        val windowHeight = getWindowHeight()
        // The sheet's height becomes the screen's pixel height. When the layout params are null,
        // nothing is resized.
        layoutParams?.let { it.height = windowHeight }
        bottomSheet.layoutParams = layoutParams
        // Opening expanded means the user never has to drag the sheet up first.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /** Returns the height of device's screen **/
    private fun getWindowHeight(): Int {
        // Calculate window height for fullscreen use
        val displayMetrics = context?.resources?.displayMetrics
        // Returns 0 when the fragment has no context, which would give the sheet a height of 0.
        return displayMetrics?.heightPixels ?: 0
    }

    private fun initViews() {
        binding?.run {
            ivBack.setOnClickListener {
                dismissAllowingStateLoss()
            }
            ivPlayPauseTrack.setOnClickListener {
                mediaController.togglePlayer()
            }
            ivNextTrack.run {
                setImageResource(prefs.selectedTheme.mainNextIcon)
                // true moves to the next track and false to the previous one.
                setOnClickListener { mediaController.changeTrack(true) }
            }
            ivPreviousTrack.run {
                setImageResource(prefs.selectedTheme.mainPreviousIcon)
                setOnClickListener { mediaController.changeTrack(false) }
            }
            ivShuffle.setOnClickListener {
                // Both icons are redrawn after either toggle by reading the controller's state
                // back; neither state is stored in this fragment.
                mediaController.setShuffle(!mediaController.isShuffleEnabled)
                setRepeatIcon()
                setShuffleIcon()
            }
            ivRepeat.setOnClickListener {
                mediaController.toggleRepeatValue()
                setRepeatIcon()
                setShuffleIcon()
            }
            // Draws the current track, icons and seekbar position before the seekbar listener is
            // attached.
            invalidateViews()
            sbSeek.setSeekbarTheme(prefs.selectedTheme.themeId, root.context.getColorAccent())
            sbSeek.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, position: Int, fromUser: Boolean) {
                    // Only drags by the user seek the player. Progress set by the timer every
                    // second reports fromUser as false, so it does not seek the player back onto
                    // itself.
                    if (fromUser) {
                        // The seekbar max comes from the player's duration in
                        // invalidateSeekbarTime, so the progress is already in the player's units
                        // and goes straight to seekTo.
                        mediaController.getCurrentMediaPlayer()?.seekTo(position)
                        tvCurrentSeek.text = getFormattedDuration(position.toLong())
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {}
                override fun onStopTrackingTouch(seekBar: SeekBar?) {}
            })
            // Starts the once-per-second seekbar refresh.
            setTimerTask()

        }
    }

    /** Sets repeat icon for [PlayFragmentLayoutBinding.ivRepeat] depending on repeat state */
    private fun setRepeatIcon() {
        // Returns when the view has been destroyed and the binding cleared.
        binding ?: return
        binding?.ivRepeat?.apply {
            // "all" and "single" tint the icon with the accent color. Any other value, including
            // null, clears the tint and shows the disabled icon.
            setImageResource(
                when (mediaController.repeatValue) {
                    "all" -> {
                        this@PlayFragment.context?.run {
                            binding?.ivRepeat?.setColorFilter(getColorAccent())
                        }
                        com.example.newvolumebooster.R.drawable.ic_repeat_enabled
                    }

                    "single" -> {
                        this@PlayFragment.context?.run {
                            binding?.ivRepeat?.setColorFilter(getColorAccent())
                        }
                        com.example.newvolumebooster.R.drawable.ic_repeat_1
                    }

                    else -> {
                        binding?.ivRepeat?.colorFilter = null
                        com.example.newvolumebooster.R.drawable.ic_repeat_disabled
                    }
                }
            )
        }
    }

    /** Sets shuffle icon for [PlayFragmentLayoutBinding.ivShuffle] depending on shuffle state */
    private fun setShuffleIcon() {
        // Same early return as setRepeatIcon, for calls made after onDestroyView.
        binding ?: return
        binding?.ivShuffle?.apply {
            setImageResource(
                if (mediaController.isShuffleEnabled) {
                    this@PlayFragment.context?.run {
                        binding?.ivShuffle?.setColorFilter(getColorAccent())
                    }
                    com.example.newvolumebooster.R.drawable.ic_shuffle
                } else {
                    binding?.ivShuffle?.colorFilter = null
                    com.example.newvolumebooster.R.drawable.ic_shuffle_disabled
                }
            )
        }
    }

    /** Sets up timer which updates the seekbar in time to users current duration */
    private fun setTimerTask() {
        // cancelTimer always leaves timer null, so this branch always builds a fresh Timer and
        // task. A cancelled Timer cannot schedule again.
        cancelTimer()
        if (timer == null) {
            timer = Timer()
            timerTask = object : TimerTask() {
                override fun run() {
                    // TimerTask.run executes on the timer's background thread, so view updates are
                    // posted to the UI thread. When the fragment is detached, activity is null and
                    // the tick does nothing.
                    activity?.runOnUiThread {
                        // While paused, no refresh happens and the seekbar stays at its last value
                        // until playback resumes.
                        if (mediaController.isPlaying) {
                            try {
                                invalidateSeekbarTime()
                            } catch (ex: Exception) {
                            }
                        }
                    }
                }
            }
        }
        // The first run comes after a 1000 ms delay, and the task then repeats every 1000 ms.
        timer?.schedule(timerTask, 1000, 1000)
    }

    /**
     * Both fields are nulled, so calling this twice is harmless and setTimerTask can rebuild from
     * scratch.
     */
    private fun cancelTimer() {
        timerTask?.cancel()
        timerTask = null
        timer?.cancel()
        timer = null
    }

    /** Updates seekbar so its percentage will be sync with users currently playing track */
    private fun invalidateSeekbarTime() {
        binding ?: return
        // With no current player, both values fall back to 0. The seekbar then shows max 0 and
        // progress 0, and both labels show a zero duration.
        val maxDuration = mediaController.getCurrentMediaPlayer()?.duration ?: 0
        val currentPosition = (mediaController.getCurrentMediaPlayer()?.currentPosition ?: 0)

        binding?.run {
            // max is reassigned only when it differs, for example after the track changes.
            if (sbSeek.max != maxDuration) sbSeek.max = maxDuration
            // The animated setProgress(int, boolean) overload exists only from API 24. Older
            // devices jump straight to the new position.
            if (Build.VERSION.SDK_INT >= 24) {
                sbSeek.setProgress(currentPosition, true)
            } else {
                sbSeek.progress = currentPosition
            }
            tvCurrentSeek.text = getFormattedDuration(currentPosition.toLong())
            tvTotalDuration.text = getFormattedDuration(maxDuration.toLong())
        }
    }

    /**
     * Public entry point for a full redraw: text, artwork, all control icons and the seekbar.
     */
    fun invalidateViews() {
        binding ?: return

        binding?.run {
            tvMusicArtist.text = mediaController.currentMedia?.artistName
            tvMusicTitle.text = mediaController.currentMedia?.fileName
            // The artwork is requested at 1000x1000, center-cropped and then rounded with a
            // 20-pixel radius. The theme's placeholder is shown while the image loads.
            Glide.with(root.context).load(mediaController.currentMedia?.imageUrl)
                .override(1000, 1000)
                .placeholder(prefs.selectedTheme.playingPlaceholderRes)
                .apply(RequestOptions().transform(CenterCrop(), RoundedCorners(20)))
                .into(ivImage)
            // The pause icon is shown while playing and the play icon otherwise, both taken from
            // the selected theme.
            ivPlayPauseTrack.setImageResource(
                if (mediaController.isPlaying) prefs.selectedTheme.mainPauseIcon
                else prefs.selectedTheme.mainPlayIcon
            )
            setShuffleIcon()
            setRepeatIcon()
            // Brings the seekbar and time labels up to date at once, without waiting up to a
            // second for the next timer tick.
            invalidateSeekbarTime()
        }
    }

    override fun onDestroyView() {
        // The timer is stopped and the views let go, so no further ticks or refreshes reach them.
        cancelTimer()
        binding = null
        super.onDestroyView()
    }
}
