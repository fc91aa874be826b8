/*
 * Drives a volume boost screen where a circular seek bar, a knob, a linear seek bar and preset
 * buttons all feed one volume value to mediaController.setExtraVolumeBoost. Every path goes
 * through setVolume, which, once init is true, mirrors the value onto all three controls and
 * highlights the matching preset box. init stays false from onCreateView until onResume, so
 * listener callbacks during setup change nothing. onResume then restores the saved boost or the
 * activity's current progress. Theme styling and the two Lottie animations are applied 100 ms
 * after the view is created and then follow playback through invalidateAnimations.
 */
package com.example.newvolumebooster.ui.volume

import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.brisania.equalizer.CircularSeekBar
import com.brisania.equalizer.setCircularTheme
import com.brisania.equalizer.setSeekbarTheme
import com.example.newvolumebooster.databinding.FragmentVolumeBinding
import com.example.newvolumebooster.repositories.ThemesRepository
import com.example.newvolumebooster.ui.HomeActivity
import com.example.newvolumebooster.utils.getColorAccent
import com.example.newvolumebooster.utils.volumeNativeId
import com.example.newvolumebooster.utils.handleGradientTextColor
import com.example.newvolumebooster.utils.showHighVolumeAlertDialog
import com.example.newvolumebooster.utils.showToast
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class VolumeFragment: Hilt_VolumeFragment() {

    private var _binding: FragmentVolumeBinding? = null
    private val binding: FragmentVolumeBinding get() = _binding!!

    /**
     * Gates listener-driven volume changes and control updates; it is set false on each new view
     * and true in onResume.
     */
    private var init = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        init = false
        _binding = FragmentVolumeBinding.inflate(inflater, container, false)
        // initViews runs here, before onViewCreated. When an activity is attached, it registers
        // invalidateAnimations as HomeActivity's onInvalidateAnimations callback.
        initViews()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let { activity->
            (activity as HomeActivity).showVolumeNativeLarge(binding.adContainerLarge, activity.volumeNativeId)
        }

        // Theming is deferred 100 ms on the main looper, and the block is skipped if the fragment
        // has no context by then.
        Handler(Looper.getMainLooper() ?: return).postDelayed({
            context?.let {ctx->
                binding.volumeSeekBar.setCircularTheme(prefs.selectedTheme.themeId, ctx.getColorAccent())
                binding.volumeSeekBarKnob.setKnobDrawable(ResourcesCompat.getDrawable(ctx.resources, prefs.selectedTheme.knobLarge, ctx.theme))
                binding.lottieLeft.setAnimation(prefs.selectedTheme.animationResource)
                binding.lottieRight.setAnimation(prefs.selectedTheme.animationResource)
                invalidateAnimations()
            }
        }, 100)
    }

    override fun onResume() {
        super.onResume()
        // Set before resetVolume so that setVolume also refreshes the controls and preset boxes.
        init = true
        resetVolume()
    }

    private fun resetVolume() {
        activity?.let {
            // A stored boost above 100 wins: boostValue 150 gives setVolume(150f), while
            // boostValue 80 falls back to HomeActivity.currentProgress.
            if (prefs.boostValue > 100f) {
                setVolume(prefs.boostValue)
            } else {
                if (it is HomeActivity) {
                    setVolume(it.currentProgress)
                }
            }
        }
    }

    private fun setVolume(volume: Float) {
        // Controls are only touched after onResume; before that, only the boost is sent.
        if (init) {
            invalidateButtons(volume)
        }
        // From API 23, the boost inside this branch is applied only when HomeActivity's
        // notificationManager exists and has notification policy access.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (activity == null || activity is HomeActivity) {
                val notificationManager = (activity as HomeActivity?)?.notificationManager
                if (notificationManager != null && notificationManager.isNotificationPolicyAccessGranted){
                    setExtraBoost(volume)
                }
            }
        } else {
            setExtraBoost(volume)
        }
        setExtraBoost(volume)
    }

    private fun initViews() {
        if (activity != null) {
            (activity as HomeActivity).onInvalidateAnimations = { invalidateAnimations() }
        }
        // The default theme clears the icon tint and gives the label a gradient; other themes tint
        // the icon with the accent color.
        if (prefs.selectedTheme.themeId == ThemesRepository.ID_Default) {
            binding.ivVolume.imageTintList = null
            binding.tvExtraBoostLabel.handleGradientTextColor(prefs.selectedTheme.themeId)
        } else {
            binding.ivVolume.imageTintList = ColorStateList.valueOf(binding.root.context.getColorAccent())
        }
        binding.volumeSeekBar.setOnSeekBarChangeListener(object : CircularSeekBar.OnCircularSeekBarChangeListener{
            override fun onProgressChanged(circularSeekBar: CircularSeekBar, progress: Float, fromUser: Boolean) {
                // Only touch-driven changes of the circular bar count, so setProgress in
                // invalidateButtons does not loop back here.
                if (fromUser){
                    if (init) {
                        setVolume(progress)
                    }
                }
            }
            override fun onStartTrackingTouch(seekBar: CircularSeekBar) {}
            override fun onStopTrackingTouch(seekBar: CircularSeekBar) {}
        })
        binding.volumeSeekBarKnob.setOnStateChanged {
            if (init){
                // The knob reaches the volume indirectly: its state is copied into sbVolume, whose
                // listener then calls setVolume.
                binding.sbVolume.progress = it
            }
        }
        binding.sbVolume.setSeekbarTheme(prefs.selectedTheme.themeId, binding.root.context.getColorAccent())
        binding.sbVolume.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // There is no fromUser check here, so programmatic progress changes, such as those
                // coming from the knob, also call setVolume.
                if (init) {
                    setVolume((progress).toFloat())
                }
            }
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
        binding.tvMute.setOnClickListener {
            context?.showToast("Mute")
            setVolume(0f) }
        binding.tv30.setOnClickListener { setVolume(30f) }
        binding.tv60.setOnClickListener { setVolume(60f) }
        binding.tv100.setOnClickListener { setVolume(100f) }
        binding.tv125.setOnClickListener { setVolume(125f) }
        binding.tv150.setOnClickListener { setVolume(150f) }
        binding.tv175.setOnClickListener { setVolume(175f) }
        // Max sends 200, which is the value the >= 200 case in invalidateButtons highlights.
        binding.tvMax.setOnClickListener {
            setVolume(200f)
            context?.showHighVolumeAlertDialog()
            context?.showToast("Maximum Volume")
        }
    }

    private fun invalidateAnimations(){
        // Called from the delayed block in onViewCreated and through HomeActivity's callback, so
        // both Lottie views follow playback.
        if (mediaController.isPlaying) {
            binding.lottieLeft.playAnimation()
            binding.lottieRight.playAnimation()
        } else {
            binding.lottieLeft.pauseAnimation()
            binding.lottieRight.pauseAnimation()
        }
    }

    private fun setExtraBoost(volume: Float){
        mediaController.setExtraVolumeBoost(volume)
    }

    private fun invalidateButtons(volume: Float) {
        // The linear bar and the knob take the value truncated to Int, so 125.7 becomes 125, while
        // the circular bar keeps the Float.
        binding.sbVolume.progress = volume.toInt()
        binding.volumeSeekBar.setProgress(volume)
        binding.volumeSeekBarKnob.setState(volume.toInt(), false)

        //handle Volume buttons colors here
        val boxWithoutShadowResource = prefs.getBoxWithoutShadowResource()
        val boxWithShadowResource = prefs.getBoxWithShadowResource()
        val boxSelectedTextColor = ContextCompat.getColor(binding.root.context, prefs.selectedTheme.selectedBoxTextColor)
        val boxUnselectedTextColor = prefs.selectedTheme.unselectedBoxTextColor

        // Every box is first reset to the unselected style, so at most one box ends up
        // highlighted.
        binding.tvMute.setBackgroundResource(boxWithoutShadowResource)
        binding.tvMute.setTextColor(boxUnselectedTextColor)
        binding.tv30.setBackgroundResource(boxWithoutShadowResource)
        binding.tv30.setTextColor(boxUnselectedTextColor)
        binding.tv60.setBackgroundResource(boxWithoutShadowResource)
        binding.tv60.setTextColor(boxUnselectedTextColor)
        binding.tv100.setBackgroundResource(boxWithoutShadowResource)
        binding.tv100.setTextColor(boxUnselectedTextColor)
        binding.tv125.setBackgroundResource(boxWithoutShadowResource)
        binding.tv125.setTextColor(boxUnselectedTextColor)
        binding.tv150.setBackgroundResource(boxWithoutShadowResource)
        binding.tv150.setTextColor(boxUnselectedTextColor)
        binding.tv175.setBackgroundResource(boxWithoutShadowResource)
        binding.tv175.setTextColor(boxUnselectedTextColor)
        binding.tvMax.setBackgroundResource(boxWithoutShadowResource)
        binding.tvMax.setTextColor(boxUnselectedTextColor)

        // Exact Float matches pick a preset box, values at or below 0 select Mute, and values at
        // or above 200 select Max. Anything between presets, such as 110f or 125.7f, leaves every
        // box unselected.
        when{
            volume <= 0f -> {
                binding.tvMute.setBackgroundResource(boxWithShadowResource)
                binding.tvMute.setTextColor(boxSelectedTextColor)
            }
            volume == 30f -> {
                binding.tv30.setBackgroundResource(boxWithShadowResource)
                binding.tv30.setTextColor(boxSelectedTextColor)
            }
            volume == 60f -> {
                binding.tv60.setBackgroundResource(boxWithShadowResource)
                binding.tv60.setTextColor(boxSelectedTextColor)
            }
            volume == 100f -> {
                binding.tv100.setBackgroundResource(boxWithShadowResource)
                binding.tv100.setTextColor(boxSelectedTextColor)
            }
            volume == 125f -> {
                binding.tv125.setBackgroundResource(boxWithShadowResource)
                binding.tv125.setTextColor(boxSelectedTextColor)
            }
            volume == 150f -> {
                binding.tv150.setBackgroundResource(boxWithShadowResource)
                binding.tv150.setTextColor(boxSelectedTextColor)
            }
            volume == 175f -> {
                binding.tv175.setBackgroundResource(boxWithShadowResource)
                binding.tv175.setTextColor(boxSelectedTextColor)
            }
            volume >= 200f -> {
                binding.tvMax.setBackgroundResource(boxWithShadowResource)
                binding.tvMax.setTextColor(boxSelectedTextColor)
            }
        }
    }
}
