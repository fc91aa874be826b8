/*
 * A closed set of UI states a flow can emit: a volume, an error, track or theme lists, loading, or
 * empty.
 */
package com.example.newvolumebooster.models

sealed class FlowState {
    class VolumeState(var volume: Float) : FlowState()
    class Error(var error: Throwable?) : FlowState()
    class PlaylistState(var data: List<TrackModel>) : FlowState()
    class ThemesState(var data: List<ThemeModel>) : FlowState()
    object Loading : FlowState()
    object Empty : FlowState()
}
