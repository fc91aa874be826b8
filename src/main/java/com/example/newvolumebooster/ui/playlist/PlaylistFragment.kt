/*
 * Shows the track playlist from an activity-scoped view model in a RecyclerView, with search
 * filtering, sort and refresh toolbar actions, and share, delete and play options on each row.
 * onViewCreated wires the toolbar, recycler, observer and search view, then asks the view model to
 * load. Loaded lists come back through the playlist flow into the adapter. After each list commit,
 * the adapter differ's listener switches between list and placeholder, picks which ad container is
 * visible and hides the progress bar. Deletion is confirmed in a dialog and handed to the view
 * model together with a result callback and deleteResultLauncher; both reload the playlist on
 * success.
 */
package com.example.newvolumebooster.ui.playlist

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.newvolumebooster.R
import com.example.newvolumebooster.adapters.PlaylistAdapter
import com.example.newvolumebooster.databinding.FragmentPlaylistBinding
import com.example.newvolumebooster.dialogs.SortDialog
import com.example.newvolumebooster.models.FlowState
import com.example.newvolumebooster.models.TrackModel
import com.example.newvolumebooster.ui.BaseFragment
import com.example.newvolumebooster.ui.HomeActivity
import com.example.newvolumebooster.utils.createSimpleDialog
import com.example.newvolumebooster.utils.getColorOnPrimary
import com.example.newvolumebooster.utils.playlistNativeId
import com.example.newvolumebooster.utils.getUriFromFile
import com.example.newvolumebooster.utils.gone
import com.example.newvolumebooster.utils.hideKeyboard
import com.example.newvolumebooster.utils.scanMedia
import com.example.newvolumebooster.utils.shareFile
import com.example.newvolumebooster.utils.show
import com.example.newvolumebooster.utils.showToast
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class PlaylistFragment : Hilt_PlaylistFragment(), Toolbar.OnMenuItemClickListener {
    /**
     * Set in onCreateView; every later view access uses safe calls.
     */
    private var binding: FragmentPlaylistBinding? = null
    /**
     * Scoped to the host activity, so the fragment's view and the activity share this view model
     * and its playlist state.
     */
    private val vm: PlaylistViewModel by activityViewModels()

    @Inject
    lateinit var adapter: PlaylistAdapter

    @Inject
    lateinit var sortDialog: SortDialog

    /**
     * Created lazily by filterList and released in onDestroyView, so a pending filter cannot run
     * after the view is gone.
     */
    private var handler: Handler? = null

    private var deletingModel: TrackModel? = null
    /**
     * Kept so onDestroyView can unregister this exact listener instance from adapter.differ.
     */
    private var listListener: AsyncListDiffer.ListListener<TrackModel>? = null
    private var searchView: SearchView? = null
    /**
     * Registered as a property initializer because activity result launchers must be registered
     * before the fragment reaches STARTED.
     */
    private val deleteResultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Reloads the playlist only on RESULT_OK; any other result code keeps the list as
                // it is and shows a failure toast.
                vm.loadPlaylist()
                deletingModel = null
                activity?.showToast("file deleted!")
            } else {
                activity?.showToast("Could not delete file!")
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPlaylistBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.toolbar?.setOnMenuItemClickListener(this@PlaylistFragment)
        initRecycler()
        setObservers()
        setSearchView()
        vm.loadPlaylist()
    }

    private fun setSearchView() {
        val item = binding?.toolbar?.menu?.findItem(R.id.action_search)
        if (item != null) {
            // The search menu item must declare a SearchView as its action view, or this cast
            // throws.
            searchView = item.actionView as SearchView
            searchView?.queryHint = getString(R.string.search_hint)
            // The inner text field of the AppCompat SearchView is recolored for the toolbar; the
            // color falls back to white when there is no context.
            val textView: TextView? = searchView?.findViewById(androidx.appcompat.R.id.search_src_text)
            textView?.setTextColor(context?.getColorOnPrimary() ?: Color.WHITE)
            textView?.setHintTextColor(Color.GRAY)
            // Returning true lets the expand and collapse go ahead; the sort action is hidden for
            // as long as search is open.
            item.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
                override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                    searchViewExpanded(true)
                    return true
                }

                override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                    searchViewExpanded(false)
                    return true
                }
            })
        }
        searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                // Filtering already follows the typed text; only close the keyboard
                activity?.currentFocus?.hideKeyboard()
                return true
            }

            override fun onQueryTextChange(s: String): Boolean {
                filterList(s)
                // Returning false leaves any default handling of the text change to the
                // SearchView.
                return false
            }
        })
    }

    private fun filterList(newText: String) {
        if (handler == null) {
            handler = Handler(Looper.getMainLooper() ?: return)
        }
        // Remove previous callbacks
        handler?.removeCallbacksAndMessages(null)
        // Create a new callback for filtering
        handler?.postDelayed({
            adapter.getFilter().filter(newText)
        }, 250)
    }

    private fun searchViewExpanded(b: Boolean) {
        binding?.toolbar?.menu?.findItem(R.id.action_sort)?.isVisible = !b
    }

    private fun setObservers() {
        // Collection is tied to the view's lifecycle scope and starts once it reaches CREATED.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            // Loading only shows the progress bar. A PlaylistState submits its list, and the
            // differ listener hides the bar once the diff is applied. Error hides the bar
            // directly.
            vm.playlist.collect { state ->
                when (state) {
                    is FlowState.Loading -> showProgressBar()
                    is FlowState.PlaylistState -> adapter.submitList(state.data)
                    is FlowState.Error -> {
                        binding?.progressBar?.gone()
                        context?.showToast("Error: ${state.error?.message}")
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Requires the host activity to be a HomeActivity (or null); another activity type makes the
     * cast throw.
     */
    private fun showLargeAd() {
        binding?.adContainerLarge?.show()
        (activity as HomeActivity?)?.showPlaylistNative(
            binding?.adContainerLarge,
            requireActivity().playlistNativeId
        )
    }

    fun showProgressBar() {
        binding?.progressBar?.show()
    }

    private fun initRecycler() {
        binding?.apply {
            rvList.layoutManager = LinearLayoutManager(root.context)
            // The adapter gets the activity before it is attached to the RecyclerView.
            adapter.setActivity(requireActivity())
            rvList.adapter = adapter
            // Runs after each committed list. With 0 items it shows the placeholder and large ad.
            // With 1 item it hides the placeholder and banner and shows the large ad. With 2 or
            // more it hides the large ad. In every case the progress bar is hidden.
            listListener = AsyncListDiffer.ListListener<TrackModel> { _, _ ->
                if (adapter.itemCount > 0) {
                    hidePlaceholder()
                    if (adapter.itemCount < 2) {
                        bannerContainer.gone()
                        showLargeAd()
                    } else {
                        adContainerLarge.gone()
                    }
                } else {
                    showPlaceholder()
                }
                progressBar.gone()
            }.also { adapter.differ.addListListener(it) }
            adapter.setOnOptionsMenuClickListener(object :
                PlaylistAdapter.OnOptionsMenuClickListener {
                override fun onDeleteClicked(m: TrackModel) {
                    showDeleteDialog(m)
                }

                override fun onShareClicked(m: TrackModel) {
                    // Sharing is skipped when no URI can be built for the track's path.
                    context?.getUriFromFile(m.filePath)?.let {
                        context?.shareFile(it)
                    }
                }

                override fun onItemClicked(m: TrackModel) {
                    // Playback starts only inside the callback passed to showPlayerInterstitial.
                    showPlayerInterstitial {
                        mediaController.setSongAndPlay(m, true)
                    }
                }
            })
            rvList.scrollToPosition(0)
        }
    }

    private fun showDeleteDialog(m: TrackModel) {
        context?.createSimpleDialog(
            "Delete file!",
            "Are you sure you want to delete this file?"
        ) {
            activity?.let {
                // The callback handles a direct outcome. A deletion that needs system confirmation
                // reports back through deleteResultLauncher instead.
                vm.deleteFile(it, deleteResultLauncher, m) { success ->
                    if (success) {
                        // On success the deleted path is passed to scanMedia before the toast and
                        // the reload.
                        m.filePath?.let { path -> it.scanMedia(path) }
                        it.showToast("File deleted!")
                        vm.loadPlaylist()
                    } else {
                        it.showToast("Could not delete file!")
                    }
                }
            }
        }
    }

    private fun showPlaceholder() {
        binding?.rvList?.gone()
        binding?.tvPlaceholder?.show()
        // An empty list shows the large ad along with the placeholder.
        showLargeAd()
    }

    private fun hidePlaceholder() {
        binding?.rvList?.show()
        binding?.tvPlaceholder?.gone()
    }

    override fun onDestroyView() {
        // Drops pending debounced filters and detaches the differ listener so neither touches this
        // destroyed view.
        handler?.removeCallbacksAndMessages(null)
        handler = null
        listListener?.let { adapter.differ.removeListListener(it) }
        super.onDestroyView()
    }

    override fun onMenuItemClick(item: MenuItem?): Boolean {
        when (item?.itemId) {
            R.id.action_search -> {
                // Handled by the expandable search action view
            }

            R.id.action_refresh -> {
                vm.loadPlaylist()
            }

            R.id.action_sort -> {
                val activity = activity
                // Skips the dialog when the activity is finishing or destroyed, since a dialog
                // cannot be shown on a window that is going away.
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    sortDialog.showDialog(
                        activity,
                        vm.sort.value.toString(),
                        prefs.selectedTheme.themeId
                    ) {
                        // The chosen option goes to the view model, which is expected to trigger a
                        // reload through the playlist flow.
                        vm.setSortOption(it)
                    }
                }
            }

            else -> return false
        }
        // Handled ids consume the click; unknown ids return false through the else branch.
        return true
    }

}
