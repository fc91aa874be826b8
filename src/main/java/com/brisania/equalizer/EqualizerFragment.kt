/*
 * Drives one audio session's Equalizer, BassBoost and Virtualizer from the screen's controls and
 * keeps the controls showing the effects' values. onCreate makes the three effects and reads the
 * band count and level range. onViewCreated themes the views and wires each bar, ring and knob to
 * a setter that clamps the value and writes it to its effect, and onDestroy releases the effects.
 * Each effect call goes through safely, so a missing or failing effect leaves its value unchanged
 * and reads as 0 or null. Callbacks that can run without a view check _binding before touching it.
 */
package com.brisania.equalizer

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.audiofx.AudioEffect
import android.media.audiofx.BassBoost
import android.media.audiofx.Equalizer
import android.media.audiofx.Virtualizer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.fragment.app.Fragment
import com.brisania.equalizer.databinding.FragmentEqualizerBinding
import java.util.Locale

/**
 * The equalizer screen on one audio session: five band bars on an Equalizer, bass on a BassBoost
 * and 3D on a Virtualizer (strengths 0..1000, each set from its ring or its knob), an on/off
 * switch for the three effects, the equalizer's own presets and the custom ones kept by PresetDb.
 * Made through newBuilder(); an effect the device can't give leaves its controls doing nothing.
 */
class EqualizerFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; binding throws outside that span, so code
     * that may run without a view reads _binding instead.
     */
    private var _binding: FragmentEqualizerBinding? = null
    private val binding: FragmentEqualizerBinding get() = _binding!!

    /**
     * Session the three effects attach to, copied in by Builder.build before the fragment is
     * added.
     */
    private var audioSessionId = 0
    private var themeId = 0
    private var accentColor = Color.parseColor("#4caf50")
    private var backgroundColor = Color.parseColor("#212423")
    private var cardBackgroundColor = Color.parseColor("#333333")
    private var saveButtonBg: Drawable? = null
    private var spinnerBgDrawable: Drawable? = null
    private var dialogBgDrawable: Drawable? = null
    private var rawAnimation = 0

    /**
     * Null when the effect could not be made; each use goes through ?.let, so a null effect makes
     * its controls do nothing.
     */
    private var equalizer: Equalizer? = null
    private var bassBoost: BassBoost? = null
    private var virtualizer: Virtualizer? = null
    /**
     * The device's band count capped at five, or 0 without an equalizer; bars from this index on
     * are disabled.
     */
    private var bandCount = 0
    /**
     * Band level range in millibels from the equalizer, kept at -1500..1500 when it can't be read.
     */
    private var minLevel = DEFAULT_MIN_LEVEL
    private var maxLevel = DEFAULT_MAX_LEVEL
    /**
     * Last value given to setEffectsEnabled, shown by the switch and flipped by its click.
     */
    private var effectsEnabled = true
    /**
     * Last state given to invalidateAnimations, applied again in onViewCreated once the animation
     * views exist.
     */
    private var isPlaying = false

    /**
     * Built on first use from the application context, so it outlives no particular activity.
     */
    private val presetDb by lazy { PresetDb(requireContext().applicationContext) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each effect is made on its own, so one that fails still leaves the other two working.
        equalizer = createEffect { Equalizer(0, audioSessionId) }
        bassBoost = createEffect { BassBoost(0, audioSessionId) }
        virtualizer = createEffect { Virtualizer(0, audioSessionId) }
        equalizer?.let { eq ->
            safely { bandCount = minOf(BAND_BARS, eq.numberOfBands.toInt()) }
            safely {
                // A range the device does not report (min not below max) keeps the default one.
                val range = eq.bandLevelRange
                if (range.size >= 2 && range[0] < range[1]) {
                    // E.g. a reported -1200..1200 gives bars of max 2400 in initBands.
                    minLevel = range[0].toInt()
                    maxLevel = range[1].toInt()
                }
            }
        }
        // Runs before any view exists, so setEffectsEnabled skips the switch; onViewCreated draws
        // it with showSwitch.
        setEffectsEnabled(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentEqualizerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Theme first, then values; initBands and initStrengths clear their listeners before
        // filling the controls so the starting values are not written back to the effects.
        applyTheme()
        initBands()
        initStrengths()
        showSwitch()
        // One click turns all three effects on or off together.
        binding.equalizerSwitch.setOnClickListener { setEffectsEnabled(!effectsEnabled) }
        binding.llSpinner.setOnClickListener { showPresetsDialog() }
        binding.ivSave.setOnClickListener { showSaveDialog() }
        // 0 means no animation resource was given, so the animation views keep what the layout
        // set.
        if (rawAnimation != 0) {
            binding.lottieLeft.setAnimation(rawAnimation)
            binding.lottieRight.setAnimation(rawAnimation)
        }
        // Applies a play state that may have been given before the view existed.
        invalidateAnimations(isPlaying)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases each effect that exists, ignoring a release that throws; the fields are then
        // cleared so the null checks skip them.
        listOf(equalizer, bassBoost, virtualizer).forEach { effect -> effect?.let { safely { it.release() } } }
        equalizer = null
        bassBoost = null
        virtualizer = null
    }

    /** Plays the two animations while music plays and pauses them otherwise; kept for a later view. */
    fun invalidateAnimations(isPlaying: Boolean) {
        this.isPlaying = isPlaying
        // Without a view only the state is stored.
        val b = _binding ?: return
        if (isPlaying) {
            b.lottieLeft.playAnimation()
            b.lottieRight.playAnimation()
        } else {
            b.lottieLeft.pauseAnimation()
            b.lottieRight.pauseAnimation()
        }
    }

    private fun applyTheme() {
        with(binding) {
            root.setBackgroundColor(backgroundColor)
            // A card with its own background drawable keeps its shape and is tinted; one without
            // gets a plain colour.
            if (equalizerContainer.background != null) {
                equalizerContainer.backgroundTintList = ColorStateList.valueOf(cardBackgroundColor)
            } else {
                equalizerContainer.setBackgroundColor(cardBackgroundColor)
            }
            // textColor is the companion's shared value set by Builder.build.
            listOf(
                textView1, textView2, textView3, textView4, textView5,
                tv3DLabel, tvExtraBoostLabel, tvSelectedPresetName
            ).forEach { it.setTextColor(textColor) }
            spinnerDropdownIcon.imageTintList = ColorStateList.valueOf(textColor)
            // A drawable left null keeps the layout's own background.
            saveButtonBg?.let { ivSave.background = it }
            spinnerBgDrawable?.let { llSpinner.background = it }
            bars().forEach { it.setSeekbarTheme(themeId, accentColor) }
            bassSeekBar.setCircularTheme(themeId, accentColor, true)
            d3SeekBar.setCircularTheme(themeId, accentColor, true)
        }
    }

    private fun bars() = with(binding) { listOf(seekBar1, seekBar2, seekBar3, seekBar4, seekBar5) }

    /** Each bar runs 0..(max - min level); its progress plus the minimum is the band's millibels. */
    private fun initBands() {
        val labels = with(binding) { listOf(textView1, textView2, textView3, textView4, textView5) }
        // The listener is cleared first so that filling the bar from the equalizer does not write
        // the same level back.
        bars().forEachIndexed { band, bar ->
            bar.setOnSeekBarChangeListener(null)
            // E.g. with levels -1500..1500 the bar runs 0..3000, and a band at 0 mB sits at
            // progress 1500.
            bar.max = maxLevel - minLevel
            bar.isEnabled = band < bandCount
            if (band < bandCount) {
                bar.progress = bandLevel(band) - minLevel
                frequencyLabel(band)?.let { labels[band].text = it }
            }
            // SeekBar reports code changes as well as drags, so any later progress change, from a
            // preset too, reaches setBandLevel.
            bar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    setBandLevel(band, progress + minLevel)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {}
                override fun onStopTrackingTouch(seekBar: SeekBar?) {}
            })
        }
    }

    /** The ring and the knob of bass and of 3D show one strength; either one sets it. */
    private fun initStrengths() {
        with(binding) {
            // The pair is told apart by identity, so each pass knows which effect it drives.
            listOf(bassSeekBar to bassSeekBarKnob, d3SeekBar to d3SeekBarKnob).forEach { (ring, knob) ->
                val isBass = ring === bassSeekBar
                val strength = if (isBass) {
                    bassBoost?.let { safely { it.roundedStrength.toInt() } } ?: 0
                } else {
                    virtualizer?.let { safely { it.roundedStrength.toInt() } } ?: 0
                }
                // Cleared before the starting strength is set so that value isn't sent to the
                // effect again.
                ring.setOnSeekBarChangeListener(null)
                ring.max = MAX_STRENGTH.toFloat()
                ring.setProgress(strength.toFloat())
                // 1001 states so each knob state is one strength step from 0 to 1000.
                knob.setNumberOfStates(MAX_STRENGTH + 1)
                knob.setState(strength, false)
                // Each ring change, from a touch or from setProgress, sets the effect and moves
                // the knob; the Float progress is truncated by toInt.
                ring.setOnSeekBarChangeListener(object : CircularSeekBar.OnCircularSeekBarChangeListener {
                    override fun onProgressChanged(circularSeekBar: CircularSeekBar, progress: Float, fromUser: Boolean) {
                        if (isBass) setBassStrength(progress.toInt()) else setD3Strength(progress.toInt())
                        knob.setState(progress.toInt(), false)
                    }

                    override fun onStartTrackingTouch(seekBar: CircularSeekBar) {}
                    override fun onStopTrackingTouch(seekBar: CircularSeekBar) {}
                })
                // A knob turn goes through the ring so the effect is set in one place; the ring
                // ignores a value equal to its current one, so that case reaches neither the
                // effect nor the knob.
                knob.setOnStateChanged { ring.setProgress(it.toFloat()) }
            }
        }
    }

    /**
     * The band's millibels, or 0 when there is no equalizer or the read throws.
     */
    private fun bandLevel(band: Int): Int =
        equalizer?.let { eq -> safely { eq.getBandLevel(band.toShort()).toInt() } } ?: 0

    private fun setBandLevel(band: Int, level: Int) {
        if (band >= bandCount) return
        // Clamped to the reported range before the Short conversion, e.g. 2000 with a maximum of
        // 1500 is written as 1500.
        equalizer?.let { eq -> safely { eq.setBandLevel(band.toShort(), level.coerceIn(minLevel, maxLevel).toShort()) } }
    }

    private fun setBassStrength(strength: Int) {
        // Both strength setters clamp to 0..1000, the strength range BassBoost and Virtualizer
        // take.
        bassBoost?.let { safely { it.setStrength(strength.coerceIn(0, MAX_STRENGTH).toShort()) } }
    }

    private fun setD3Strength(strength: Int) {
        virtualizer?.let { safely { it.setStrength(strength.coerceIn(0, MAX_STRENGTH).toShort()) } }
    }

    /** The band's centre frequency, e.g. "60Hz" or "3.6kHz"; null when the equalizer can't tell. */
    private fun frequencyLabel(band: Int): String? {
        // getCenterFreq gives milliHertz.
        val milliHertz = equalizer?.let { eq -> safely { eq.getCenterFreq(band.toShort()) } } ?: return null
        // E.g. 60000 gives 60 and "60Hz"; 14000000 gives 14000, a whole multiple, and "14kHz";
        // 3600000 gives 3600 and "3.6kHz".
        val hertz = milliHertz / 1000
        if (hertz < 1000) return "${hertz}Hz"
        val kiloHertz = hertz / 1000f
        // Locale.US keeps the decimal point a dot whatever the device's language.
        return if (hertz % 1000 == 0) "${hertz / 1000}kHz" else String.format(Locale.US, "%.1fkHz", kiloHertz)
    }

    private fun setEffectsEnabled(enabled: Boolean) {
        effectsEnabled = enabled
        listOf<AudioEffect?>(equalizer, bassBoost, virtualizer).forEach { effect ->
            effect?.let { safely { it.setEnabled(enabled) } }
        }
        // Also called from onCreate before a view exists, so the switch is updated only when there
        // is one.
        if (_binding != null) showSwitch()
    }

    private fun showSwitch() {
        binding.equalizerSwitch.isSelected = effectsEnabled
        // Off is shown by dimming the switch.
        binding.equalizerSwitch.alpha = if (effectsEnabled) 1f else 0.4f
    }

    private fun builtInPresetNames(): ArrayList<String> {
        // No equalizer means no built-in presets, so the dialog lists only saved ones.
        val eq = equalizer ?: return arrayListOf()
        // One failing name read drops the whole list.
        return safely {
            ArrayList((0 until eq.numberOfPresets).map { eq.getPresetName(it.toShort()) })
        } ?: arrayListOf()
    }

    /** Built-in and saved names alike, ignoring case. */
    private fun isNameTaken(name: String, builtIns: List<String>): Boolean =
        builtIns.any { it.equals(name, ignoreCase = true) } ||
                presetDb.getPresetList().any { it.name.equals(name, ignoreCase = true) }

    private fun showPresetsDialog() {
        // Read once per dialog; positions below its size are equalizer preset indexes.
        val builtIns = builtInPresetNames()
        val dialog = PresetNamesDialog(requireContext())
        dialog.setOnItemSelectedListener(object : PresetNamesDialog.OnItemSelectedListener {
            override fun onItemSelected(position: Int, name: String) {
                // Built-in rows come first and are never removed, so their positions hold.
                if (position < builtIns.size) {
                    useBuiltInPreset(position, name)
                } else {
                    // Saved rows are found by name, ignoring case, from a fresh read of the
                    // database.
                    presetDb.getPresetList().firstOrNull { it.name.equals(name, ignoreCase = true) }
                        ?.let { applyCustomPreset(it) }
                }
            }

            override fun onDeleteItem(m: PresetModel): Boolean {
                // Always reports success after the delete call.
                presetDb.deletePreset(m)
                return true
            }

            override fun onEditItem(m: PresetModel, newName: String): Boolean {
                presetDb.editPreset(m, newName)
                _binding?.let {
                    if (it.tvSelectedPresetName.text.toString() == m.name) it.tvSelectedPresetName.text = newName
                }
                return true
            }

            override fun isNameAlreadyExists(name: String): Boolean = isNameTaken(name, builtIns)
        })
        dialog.show()
        // A null drawable keeps the dialog's own background.
        dialogBgDrawable?.let { dialog.window?.setBackgroundDrawable(it) }
        dialog.setList(builtIns, presetDb.getPresetList())
    }

    private fun useBuiltInPreset(preset: Int, name: String) {
        // The equalizer switches to its preset; the bars are then re-read from it, since only the
        // equalizer holds the preset's levels.
        equalizer?.let { eq -> safely { eq.usePreset(preset.toShort()) } }
        val b = _binding ?: return
        // Setting each bar fires its listener, which writes the same level back to the band.
        bars().take(bandCount).forEachIndexed { band, bar -> bar.progress = bandLevel(band) - minLevel }
        b.tvSelectedPresetName.text = name
    }

    private fun applyCustomPreset(preset: PresetModel) {
        // Only the first bandCount levels are used; a preset with fewer levels leaves the
        // remaining bands as they are.
        preset.bandLevels.take(bandCount).forEachIndexed { band, level -> setBandLevel(band, level) }
        setBassStrength(preset.bassStrength)
        setD3Strength(preset.d3Strength)
        val b = _binding ?: return
        // Bars show what the equalizer holds after clamping, not the stored numbers.
        bars().take(bandCount).forEachIndexed { band, bar -> bar.progress = bandLevel(band) - minLevel }
        // The rings' listeners set the strengths again and move the knobs; setProgress clamps to
        // 0..1000.
        b.bassSeekBar.setProgress(preset.bassStrength.toFloat())
        b.d3SeekBar.setProgress(preset.d3Strength.toFloat())
        b.tvSelectedPresetName.text = preset.name
    }

    private fun showSaveDialog() {
        val dialog = SaveNameDialog(requireContext(), dialogBgDrawable)
        dialog.setDialogListener(object : SaveNameDialog.DialogListener {
            override fun onSaveName(name: String) {
                // With no view there are no values to read, so nothing is saved.
                val b = _binding ?: return
                // E.g. progress 1800 with a minimum of -1500 stores 300 mB; strengths come from
                // the rings, truncated to Int.
                val levels = bars().take(bandCount).map { it.progress + minLevel }.toIntArray()
                presetDb.saveNewPreset(
                    PresetModel(
                        name, true, levels,
                        b.bassSeekBar.progress.toInt(), b.d3SeekBar.progress.toInt()
                    )
                )
                b.tvSelectedPresetName.text = name
            }

            override fun isNameAlreadyExists(name: String): Boolean =
                isNameTaken(name, builtInPresetNames())
        })
        dialog.showDialog()
    }

    /** Audio effects throw RuntimeExceptions (unsupported, released, no control); they are skipped. */
    private inline fun <T> safely(block: () -> T): T? =
        try {
            // Inline, so the block may assign outer vars; a thrown RuntimeException gives null,
            // while other throwables still propagate.
            block()
        } catch (e: RuntimeException) {
            null
        }

    /**
     * An effect constructor throws when the effect can't be made for the session, and the effect
     * is then null.
     */
    private inline fun <T> createEffect(make: () -> T): T? = safely(make)

    /**
     * Collects the settings before the fragment exists; each default matches the fragment's own.
     */
    class Builder {
        private var audioSessionId = 0
        private var themeId = 0
        private var accentColor = Color.parseColor("#4caf50")
        private var backgroundColor = Color.parseColor("#212423")
        private var cardBackgroundColor = Color.parseColor("#333333")
        private var textColor = Color.WHITE
        private var saveButtonBg: Drawable? = null
        private var editTextBg: Drawable? = null
        private var spinnerBgDrawable: Drawable? = null
        private var dialogBgDrawable: Drawable? = null
        private var rawAnimation = 0

        fun setAudioSessionId(id: Int) = apply { audioSessionId = id }
        fun setThemeId(id: Int) = apply { themeId = id }
        fun setAccentColor(color: Int) = apply { accentColor = color }
        fun setBackgroundColor(color: Int) = apply { backgroundColor = color }
        fun setCardBackgroundColor(color: Int) = apply { cardBackgroundColor = color }
        fun setTextColor(color: Int) = apply { textColor = color }
        fun setSaveButtonBg(drawable: Drawable?) = apply { saveButtonBg = drawable }
        fun setEditTextBg(drawable: Drawable?) = apply { editTextBg = drawable }
        fun setSpinnerBgDrawable(drawable: Drawable?) = apply { spinnerBgDrawable = drawable }
        fun setDialogBgDrawable(drawable: Drawable?) = apply { dialogBgDrawable = drawable }
        fun setRawAnimation(rawRes: Int) = apply { rawAnimation = rawRes }

        /** The text colour and edit-text background are shared with the preset dialogs. */
        fun build(): EqualizerFragment {
            // These two go to the companion, so the last built fragment's values apply to every
            // screen and dialog that reads them.
            EqualizerFragment.textColor = textColor
            EqualizerFragment.editTextBg = editTextBg
            return EqualizerFragment().also {
                // The rest goes into the new instance's private fields, which the nested class may
                // set.
                it.audioSessionId = audioSessionId
                it.themeId = themeId
                it.accentColor = accentColor
                it.backgroundColor = backgroundColor
                it.cardBackgroundColor = cardBackgroundColor
                it.saveButtonBg = saveButtonBg
                it.spinnerBgDrawable = spinnerBgDrawable
                it.dialogBgDrawable = dialogBgDrawable
                it.rawAnimation = rawAnimation
            }
        }
    }

    companion object {
        /** Text colour of this screen and of the preset dialogs and rows. */
        var textColor: Int = Color.WHITE

        /** Background of the name field in SaveNameDialog. */
        var editTextBg: Drawable? = null

        /**
         * Number of bars in the layout; the device's band count is capped to it.
         */
        private const val BAND_BARS = 5
        /**
         * Top bass and 3D strength, also the rings' max and the knobs' last state.
         */
        private const val MAX_STRENGTH = 1000
        /**
         * Millibels, used when the equalizer gives no usable range.
         */
        private const val DEFAULT_MIN_LEVEL = -1500
        private const val DEFAULT_MAX_LEVEL = 1500

        /**
         * The only way here that the fragment's settings are filled in, through Builder.build.
         */
        fun newBuilder() = Builder()
    }
}
