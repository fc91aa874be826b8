/*
 * Embeds a themed EqualizerFragment as a child fragment and keeps its animations in step with
 * playback. onViewCreated asks HomeActivity to show a large native ad. It then builds the
 * equalizer once, using the current player's audio session and the selected theme's colors and
 * drawables. initViews places the equalizer in the frame and registers a callback on HomeActivity.
 * Both onResume and that callback pass mediaController.isPlaying to the equalizer, so its
 * animation follows the playback state.
 */
package com.example.newvolumebooster.ui.virutalizer

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import com.brisania.equalizer.EqualizerFragment
import com.example.newvolumebooster.R
import com.example.newvolumebooster.databinding.FragmentVirtualizerBinding
import com.example.newvolumebooster.ui.BaseFragment
import com.example.newvolumebooster.ui.HomeActivity
import com.example.newvolumebooster.utils.getBackgroundColor
import com.example.newvolumebooster.utils.getCardBackgroundColor
import com.example.newvolumebooster.utils.getColorAccent
import com.example.newvolumebooster.utils.getColorOnPrimary
import com.example.newvolumebooster.utils.virtualizeNativeId

class VirtualizerFragment: BaseFragment() {

    private var _binding: FragmentVirtualizerBinding? = null
    /**
     * Throws if read before onCreateView has set _binding.
     */
    private val binding: FragmentVirtualizerBinding get() = _binding!!

    /**
     * This field outlives the view, so the equalizer is built only once per fragment instance and
     * is reattached to each new view.
     */
    private var fragment: EqualizerFragment? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentVirtualizerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as HomeActivity?)?.let { activity->
            activity.showVirtualizeNativeLarge(binding.adContainerLarge, requireContext().virtualizeNativeId)
        }
        if (fragment == null) {
            // With no current media player the audio session id falls back to 0, and each color
            // falls back to a fixed value when context is null.
            fragment = EqualizerFragment.newBuilder()
                .setAudioSessionId(mediaController.getCurrentMediaPlayer()?.audioSessionId ?: 0)
                .setThemeId(prefs.selectedTheme.themeId)
                .setAccentColor(context?.getColorAccent() ?: Color.parseColor("#4caf50"))
                .setBackgroundColor(context?.getBackgroundColor() ?: Color.parseColor("#212423"))
                .setCardBackgroundColor(context?.getCardBackgroundColor() ?: Color.parseColor("#333333"))
                .setTextColor(context?.getColorOnPrimary() ?: Color.WHITE)
                .setSaveButtonBg(ResourcesCompat.getDrawable(resources, R.drawable.spinner_bg, context?.theme))
                .setEditTextBg(ResourcesCompat.getDrawable(resources, R.drawable.edt_txt_bg, context?.theme))
                .setSpinnerBgDrawable(ResourcesCompat.getDrawable(resources, R.drawable.spinner_bg, context?.theme))
                .setDialogBgDrawable(ResourcesCompat.getDrawable(resources, R.drawable.dialog_bg, context?.theme))
                .setRawAnimation(prefs.selectedTheme.animationResource)
                .build()
        }
        initViews()
    }

    override fun onResume() {
        super.onResume()
        // Resyncs the equalizer animation with the playback state every time this fragment
        // resumes.
        fragment?.invalidateAnimations(mediaController.isPlaying)
    }

    private fun initViews(){
        fragment?.let { equalizer->
            setFragment(equalizer, R.id.equalizerFrame)
            (activity as HomeActivity)
                .onInvalidateAnimations = { equalizer.invalidateAnimations(mediaController.isPlaying) }
        }
    }

    private fun setFragment(fragment: Fragment, containerId: Int){
        // replace swaps out any fragment already in the container, so reattaching on a new view
        // does not stack a second equalizer under the "equalizer" tag.
        childFragmentManager.beginTransaction().replace(containerId, fragment, "equalizer").commit()
    }
}
