/*
 * Shows the "More" screen: a native ad from the host activity and four rows for themes, rating,
 * sharing and the privacy policy. The rows' backgrounds and icon tints depend on whether the
 * selected theme is the default one. Picking themes opens ThemesActivity through a result
 * launcher. An OK result recreates the activity, refreshes the media notification and confirms
 * with a toast.
 */
package com.example.newvolumebooster.ui.more

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.example.newvolumebooster.R
import com.example.newvolumebooster.databinding.FragmentMoreBinding
import com.example.newvolumebooster.repositories.ThemesRepository
import com.example.newvolumebooster.ui.HomeActivity
import com.example.newvolumebooster.ui.ThemesActivity
import com.example.newvolumebooster.utils.getColorAccent
import com.example.newvolumebooster.utils.moreNativeId
import com.example.newvolumebooster.utils.openPrivacyPolicy
import com.example.newvolumebooster.utils.shareApp
import com.example.newvolumebooster.utils.showToast
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MoreFragment : Hilt_MoreFragment() {
    private var _binding: FragmentMoreBinding? = null
    /**
     * checkNotNull throws IllegalStateException if the binding is read while _binding is null,
     * such as before onCreateView assigns it.
     */
    private val binding get() = checkNotNull(_binding)
    private var activityLauncher: ActivityResultLauncher<Intent>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Registered while the view is created, because registerForActivityResult must be called
        // before the fragment reaches STARTED.
        registerActivityLauncher()
        _binding = FragmentMoreBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as HomeActivity?)?.showMoreNative(
            binding.adContainerLarge, requireActivity().moreNativeId
        )
        initViews()
    }

    private fun initViews() {
        // With the default theme, icons get a null tint and rows use setting_button_bg2. Any other
        // theme tints icons with the context's accent color and uses setting_button_bg.
        val iconsTint =
            if (prefs.selectedTheme.themeId == ThemesRepository.ID_Default) null else ColorStateList.valueOf(
                binding.root.context.getColorAccent()
            )
        val tintedBG =
            if (prefs.selectedTheme.themeId == ThemesRepository.ID_Default) R.drawable.setting_button_bg2 else R.drawable.setting_button_bg
        // The same background goes on all four rows so they stay visually consistent.
        binding.clAppThemes.setBackgroundResource(tintedBG)
        binding.clRateUs.setBackgroundResource(tintedBG)
        binding.clShareApp.setBackgroundResource(tintedBG)
        binding.clPrivacyPolicy.setBackgroundResource(tintedBG)
        binding.ivAppThemes.imageTintList = iconsTint
        binding.ivRateUs.imageTintList = iconsTint
        binding.ivShareApp.imageTintList = iconsTint
        binding.ivPrivacyPolicy.imageTintList = iconsTint

        // Themes is opened through activityLauncher so its result is handled in
        // registerActivityLauncher.
        binding.clAppThemes.setOnClickListener {
            launchThemes()
        }

        binding.clRateUs.setOnClickListener {
            (activity as? HomeActivity)?.showRateUsDialog(false)
        }

        binding.clShareApp.setOnClickListener {
            context?.shareApp()
        }
        binding.clPrivacyPolicy.setOnClickListener {
            context?.openPrivacyPolicy()
        }

    }

    private fun launchThemes() {
        // Nothing is launched when the fragment is detached or the launcher was never registered.
        activity?.let {
            val intent = Intent(it, ThemesActivity::class.java)
            activityLauncher?.launch(intent)
        }
    }

    private fun registerActivityLauncher() {
        activityLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == RESULT_OK) {
                    activity?.let {
                        // Recreating the activity rebuilds its views with the newly selected
                        // theme. The notification callback, when set, is invoked so the
                        // notification can redraw as well.
                        it.recreate()
                        mediaController.invalidateNotification?.invoke()
                        context?.showToast("Theme applied successfully!")
                    }
                }
            }
    }
}
