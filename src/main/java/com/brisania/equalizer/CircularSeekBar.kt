package com.brisania.equalizer

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.min
import kotlin.math.sin

/**
 * A ring-shaped seek bar: the progress is an arc over 270 degrees, starting at the bottom left and
 * running clockwise to the bottom right, with a small round knob at its end. A touch on the ring
 * moves the progress to the touched angle; a touch off the ring (e.g. on a knob in its middle) is
 * left to the views below.
 */
class CircularSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    interface OnCircularSeekBarChangeListener {
        fun onProgressChanged(circularSeekBar: CircularSeekBar, progress: Float, fromUser: Boolean)
        fun onStartTrackingTouch(seekBar: CircularSeekBar)
        fun onStopTrackingTouch(seekBar: CircularSeekBar)
    }

    private var listener: OnCircularSeekBarChangeListener? = null

    /** The value at the end of the arc; 200 fits the Volume tab's 0..200 boost. */
    var max: Float = 200f
        set(value) {
            // A zero or negative max becomes 1, so onDraw and progressAt never divide by zero.
            field = if (value > 0f) value else 1f
            // Shrinking max pulls the progress down with it so the arc never passes 270 degrees.
            // The listener is not told of this change.
            if (currentProgress > field) currentProgress = field
            invalidate()
        }

    private var currentProgress = 0f
    val progress: Float get() = currentProgress

    /** Solid colour of the arc and its small knob; setting it drops any gradient. */
    var circleProgressColor: Int = Color.parseColor("#4caf50")
        set(value) {
            field = value
            gradientColors = null
            smallKnobGradient = false
            updateShaders()
            invalidate()
        }

    private var gradientColors: IntArray? = null
    private var smallKnobGradient = false

    private val density = resources.displayMetrics.density
    private val strokeWidth = 6f * density
    private val knobRadius = 7f * density

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeWidth = this@CircularSeekBar.strokeWidth
        color = Color.argb(60, 128, 128, 128)
    }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeWidth = this@CircularSeekBar.strokeWidth
    }
    private val knobPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val arcRect = RectF()

    /** Colours the arc with a gradient running from its start to its end. */
    fun setGradientColors(colors: IntArray) {
        gradientColors = colors
        smallKnobGradient = false
        updateShaders()
        invalidate()
    }

    /** As setGradientColors, and the small knob at the arc's end takes the same colours. */
    fun setGradientColorsForSmallKnob(colors: IntArray) {
        gradientColors = colors
        smallKnobGradient = true
        updateShaders()
        invalidate()
    }

    fun setOnSeekBarChangeListener(l: OnCircularSeekBarChangeListener?) {
        listener = l
    }

    /** Sets the progress (clamped to 0..max) and tells the listener with fromUser false. */
    fun setProgress(progress: Float) {
        changeProgress(progress, false)
    }

    private fun changeProgress(value: Float, fromUser: Boolean) {
        val p = value.coerceIn(0f, max)
        // Setting the same value returns before the redraw and before the listener is called. A
        // drag held past either end therefore reports nothing new.
        if (p == currentProgress) return
        currentProgress = p
        invalidate()
        listener?.onProgressChanged(this, p, fromUser)
    }

    /**
     * The knob's radius is held back so the knob at the arc's end stays inside the view. For
     * example, a 200x200 px view with no padding at density 2 has knobRadius 14 and radius 100 -
     * 14 = 86.
     */
    private val radius: Float
        get() = (min(width - paddingLeft - paddingRight, height - paddingTop - paddingBottom) / 2f -
                knobRadius).coerceAtLeast(0f)
    private val centerX: Float get() = paddingLeft + (width - paddingLeft - paddingRight) / 2f
    private val centerY: Float get() = paddingTop + (height - paddingTop - paddingBottom) / 2f

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The sweep gradient is centred on the view, so it has to be rebuilt whenever the size
        // changes.
        updateShaders()
    }

    private fun updateShaders() {
        val colors = gradientColors
        if (colors == null || colors.size < 2) {
            progressPaint.shader = null
            progressPaint.color = circleProgressColor
            knobPaint.shader = null
            knobPaint.color = circleProgressColor
            return
        }
        // The colours are spread over the arc's 270 degrees (3/4 of the sweep), turned to its start.
        val positions = FloatArray(colors.size) { it * SWEEP / 360f / (colors.size - 1) }
        val sweep = SweepGradient(centerX, centerY, colors, positions)
        // A SweepGradient starts at 3 o'clock, so it is rotated by START_ANGLE to put position 0
        // at the arc's start.
        sweep.setLocalMatrix(Matrix().apply { setRotate(START_ANGLE, centerX, centerY) })
        progressPaint.shader = sweep
        if (smallKnobGradient) {
            // The gradient runs in knob-local coordinates, top to bottom across the knob's
            // diameter, which is why onDraw translates to the knob's centre first.
            knobPaint.shader = LinearGradient(
                0f, -knobRadius, 0f, knobRadius, colors, null, Shader.TileMode.CLAMP
            )
        } else {
            knobPaint.shader = null
            knobPaint.color = colors.last()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val r = radius
        // The radius is 0 when the view is no wider than the knob's diameter, and then nothing is
        // drawn.
        if (r <= 0f) return
        val cx = centerX
        val cy = centerY
        arcRect.set(cx - r, cy - r, cx + r, cy + r)
        canvas.drawArc(arcRect, START_ANGLE, SWEEP, false, trackPaint)
        // For example, max 200 and progress 50 give a sweep of 270 * 50 / 200 = 67.5 degrees.
        val sweep = SWEEP * currentProgress / max
        if (sweep > 0f) canvas.drawArc(arcRect, START_ANGLE, sweep, false, progressPaint)
        val end = Math.toRadians((START_ANGLE + sweep).toDouble())
        val kx = cx + r * cos(end).toFloat()
        val ky = cy + r * sin(end).toFloat()
        canvas.save()
        // The knob paint's linear gradient is set around (0, 0), so the canvas is moved to the
        // knob's centre to line the gradient up with it.
        canvas.translate(kx, ky)
        canvas.drawCircle(0f, 0f, knobRadius, knobPaint)
        canvas.restore()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A disabled ring returns false so the touch goes to the views below.
        if (!isEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val distance = hypot(event.x - centerX, event.y - centerY)
                // Only the ring answers; the middle and the corners go to the views below.
                if (distance < radius * 0.6f || distance > radius + knobRadius * 2f) return false
                // Once a drag starts on the ring, the parent is kept from taking the rest of the
                // gesture.
                parent?.requestDisallowInterceptTouchEvent(true)
                listener?.onStartTrackingTouch(this)
                changeProgress(progressAt(event.x, event.y), true)
                return true
            }
            // MOVE, UP and CANCEL arrive only after DOWN returned true, because Android stops
            // delivering a gesture whose DOWN returned false.
            MotionEvent.ACTION_MOVE -> {
                changeProgress(progressAt(event.x, event.y), true)
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                parent?.requestDisallowInterceptTouchEvent(false)
                listener?.onStopTrackingTouch(this)
                // Only a real release counts as a click, not a cancel.
                if (event.actionMasked == MotionEvent.ACTION_UP) performClick()
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    override fun performClick(): Boolean = super.performClick()

    /** The progress at the touched angle; a touch in the gap at the bottom goes to the nearer end. */
    private fun progressAt(x: Float, y: Float): Float {
        val angle = Math.toDegrees(atan2((y - centerY).toDouble(), (x - centerX).toDouble())).toFloat()
        // The angle is brought into 0..360 measured from the arc's start. A touch straight above
        // gives atan2 = -90, then ((-225 % 360) + 360) % 360 = 135, which is 135 / 270 * 200 = 100
        // with max 200.
        var fromStart = ((angle - START_ANGLE) % 360f + 360f) % 360f
        if (fromStart > SWEEP) {
            // The gap covers 270..360 from the start, and its middle at 315 is straight down.
            // Touches below 315 snap to the end, the rest snap to the start.
            fromStart = if (fromStart < SWEEP + (360f - SWEEP) / 2f) SWEEP else 0f
        }
        return fromStart / SWEEP * max
    }

    private companion object {
        /** Canvas angles: 0 is 3 o'clock, clockwise; 135 is the bottom left. */
        const val START_ANGLE = 135f
        const val SWEEP = 270f
    }
}
