/*
 * Holds the theme list for the UI as a read-only StateFlow of FlowState, starting at Empty. The
 * list is loaded once when the view model is created, in viewModelScope, so the load is cancelled
 * when the view model is cleared.
 */
package com.example.newvolumebooster.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.newvolumebooster.models.FlowState
import com.example.newvolumebooster.repositories.ThemesRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class ThemesViewModel @Inject constructor(
    private var repo: ThemesRepository
) : ViewModel() {

    private val _themes = MutableStateFlow<FlowState>(FlowState.Empty)
    var themes: StateFlow<FlowState> = _themes

    init {
        // loadThemes is called only here, so each instance runs one load and never retries after
        // an error.
        loadThemes()
    }

    private fun loadThemes() {
        viewModelScope.launch {
            repo.getThemesList()
                .onStart {
                    // Set before the repository flow emits, so observers see Loading between Empty
                    // and the list or Error.
                    _themes.value = FlowState.Loading
                }
                .catch { e ->
                    _themes.value = FlowState.Error(e)
                }
                .collect { list ->
                    _themes.value = FlowState.ThemesState(list)
                }
        }
    }

}
