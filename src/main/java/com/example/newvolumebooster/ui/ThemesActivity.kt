/*
 * Shows a two-column grid of themes from `ThemesViewModel` and reports the outcome to whoever
 * started it. The collector maps each `FlowState` to the progress bar, an error toast or a new
 * adapter list. Picking a theme sets `RESULT_OK`, and back sets `RESULT_CANCELED`. Both then close
 * the screen.
 */
package com.example.newvolumebooster.ui

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.example.newvolumebooster.adapters.ThemesAdapter
import com.example.newvolumebooster.databinding.ActivityThemesBinding
import com.example.newvolumebooster.models.FlowState
import com.example.newvolumebooster.utils.gone
import com.example.newvolumebooster.utils.show
import com.example.newvolumebooster.utils.showToast
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ThemesActivity : Hilt_ThemesActivity() {
    private var _binding: ActivityThemesBinding? = null
    /**
     * This throws if it is used before `onCreate` inflates the layout or after `onDestroy` clears
     * it.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var adapter: ThemesAdapter

    private val vm: ThemesViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityThemesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.ivBack.setOnClickListener { onBackPressed() }

        initRecycler()
        setThemesCollector()
    }


    private fun setThemesCollector() {
        // Collection runs inside the lifecycle scope, so it is cancelled when the activity is
        // destroyed, before `_binding` is cleared.
        lifecycleScope.launchWhenCreated {
            vm.themes.collect {
                when (it) {
                    is FlowState.Loading -> {
                        showProgressBar()
                    }

                    is FlowState.Error -> {
                        hideProgressBar()
                        // An error with no message only hides the progress bar and shows no toast.
                        it.error?.message?.let { errorMsg -> showToast(errorMsg) }
                    }

                    is FlowState.ThemesState -> {
                        hideProgressBar()
                        adapter.submitList(it.data)
                    }

                    else -> {}
                }
            }
        }
    }

    private fun hideProgressBar() {
        binding.progressBar.gone()
    }

    private fun showProgressBar() {
        binding.progressBar.show()
    }

    private fun initRecycler() {
        binding.apply {
            // The adapter receives the activity before it is attached to the list.
            adapter.activity = this@ThemesActivity
            rvThemes.layoutManager = GridLayoutManager(this@ThemesActivity, 2).also { lm ->
                lm.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    // Items of view type 1 take the full row
                    override fun getSpanSize(position: Int): Int {
                        // This reads the same list handed to `submitList`, so spans follow the
                        // latest submitted data. A type-1 item fills both columns, and any other
                        // item fills one, giving two per row.
                        return if (adapter.differ.currentList[position].viewType == 1) 2 else 1
                    }
                }
            }
            rvThemes.adapter = adapter

            // `RESULT_OK` is set with no data intent, so the caller learns only that some theme
            // was chosen.
            adapter.onThemeSelected = {
                setResult(RESULT_OK)
                finish()
            }
        }
    }

    /**
     * Back always reports `RESULT_CANCELED`, so the caller can tell it apart from a selection.
     */
    override fun onBackPressed() {
        setResult(RESULT_CANCELED)
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the binding after destroy drops the activity's hold on its view tree.
        _binding = null
    }
}
