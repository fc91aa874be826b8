package com.example.newvolumebooster.media

import android.media.audiofx.AudioEffect
import android.os.Build
import android.os.Parcel
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAudioEffect

/**
 * Robolectric's ShadowAudioEffect records an effect (ShadowAudioEffect.getAudioEffects(), its
 * audio session) only up to API 29, where native_setup had fewer parameters. This shadow hands
 * the API 31+ form to it, so effects made on the host's SDK 35 are recorded the same way.
 */
@Implements(AudioEffect::class)
class ShadowAudioEffectS : ShadowAudioEffect() {
    /**
     * Matches the API 31+ native_setup signature. Device type, address, attribution source and
     * probe are dropped, and the call goes to the older form, which records the effect and its
     * session.
     */
    @Implementation(minSdk = Build.VERSION_CODES.S)
    @Suppress("UNUSED_PARAMETER")
    protected fun native_setup(
        audioEffectThis: Any?, type: String?, uuid: String?, priority: Int, audioSession: Int,
        deviceType: Int, deviceAddress: String?, id: IntArray?, desc: Array<Any?>?,
        attributionSource: Parcel?, probe: Boolean
    ): Int = native_setup(audioEffectThis, type, uuid, priority, audioSession, id, desc, null)
}
