/*
 * Keeps a track playlist as a state flow, loading it from the repository, sorting it by a chosen
 * key and deleting a track's file. loadPlaylist collects the repository flow on the IO dispatcher,
 * publishing Loading first, then each emitted list through performSorting, and an Error if the
 * flow throws. setSortOption stores the key and re-sorts only an already loaded playlist. Deletion
 * asks the system for confirmation from Android 11 and deletes the file directly below that.
 */
package com.example.newvolumebooster.ui.playlist

import android.app.Activity
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.newvolumebooster.models.FlowState
import com.example.newvolumebooster.models.TrackModel
import com.example.newvolumebooster.repositories.FilesRepository
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart

class PlaylistViewModel @Inject constructor(
    private var repo: FilesRepository
): ViewModel() {
    private val _playlist = MutableStateFlow<FlowState>(FlowState.Empty)
    val playlist: StateFlow<FlowState> = _playlist

    /**
     * Starts as "name"; performSorting reads it each time, so later loads use the latest key.
     */
    private val _sort = MutableLiveData("name")
    val sort: LiveData<String> = _sort

    fun loadPlaylist() {
        viewModelScope.launch(Dispatchers.IO) {
            repo.getPlaylist()
                .onStart { _playlist.value = FlowState.Loading }
                .catch { e -> _playlist.value = FlowState.Error(e) }
                .collect {
                    performSorting(it)
                }
        }
    }

    fun setSortOption(newValue: String) {
        // LiveData setValue must run on the main thread, so callers must call this from there.
        _sort.value = newValue
        // While Empty, Loading or Error there is nothing to re-sort; the new key applies on the
        // next load.
        if (_playlist.value is FlowState.PlaylistState) {
            performSorting((_playlist.value as FlowState.PlaylistState).data)
        }
    }

    private fun performSorting(list: List<TrackModel>) {
        // Sorts a copy, leaving the incoming list untouched; for example sizes 3, 9, 5 under
        // "size" become 9, 5, 3.
        val pl = list.toMutableList()
        // Unknown or missing sort options fall back to newest modified first
        when (_sort.value) {
            "name" -> if (pl.size > 1) pl.sortBy { model -> model.fileName }
            "size" -> if (pl.size > 1) pl.sortByDescending { model -> model.fileSize }
            "duration" -> if (pl.size > 1) pl.sortByDescending { model -> model.fileDuration }
            else -> if (pl.size > 1) pl.sortByDescending { model -> model.modifiedDate }
        }
        _playlist.value = FlowState.PlaylistState(pl)
    }

    fun deleteFile(
        activity: Activity,
        launcher: ActivityResultLauncher<IntentSenderRequest>,
        m: TrackModel,
        callBack: (Boolean) -> Unit
    ) {
        // From Android 11 a track without a URI cannot be deleted, so it reports false at once.
        if (m.fileUri == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            callBack(false)
            return
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val list: MutableList<Uri> = ArrayList()
            list.add(m.fileUri!!)
            val pi = MediaStore.createDeleteRequest(activity.contentResolver, list)
            val intent = IntentSenderRequest.Builder(pi.intentSender).build()
            // callBack is not called on this path; the outcome returns through the launcher's own
            // result handler.
            launcher.launch(intent)
        } else {
            // Reports false when there is no path, otherwise whether deleting the canonical file
            // succeeded.
            val result = if (m.filePath == null) false
            else { File(m.filePath).canonicalFile.delete() }
            callBack(result)
        }
    }
}
