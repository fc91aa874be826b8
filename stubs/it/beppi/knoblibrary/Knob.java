// Stand-in for the Knob widget (it.beppi.knoblibrary, not served here): a round control with a
// number of states spread over 270 degrees; it draws its knob drawable turned to the state's angle,
// a touch or drag turns it to the state under the finger and tells the OnStateChanged listener.
// Setting the state in code does not call the listener. The layout may give the drawable as
// android:src.
package it.beppi.knoblibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class Knob extends View {

  public interface OnStateChanged {
    void onState(int state);
  }

  private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
  // State 0 points to the bottom left, the last state to the bottom right (0 degrees is up).
  private static final float MIN_ANGLE = -135f;
  private static final float MAX_ANGLE = 135f;

  // 201 states: the Volume tab's boost 0..200 maps one to one.
  private int numberOfStates = 201;
  private int state = 0;
  private Drawable knobDrawable;
  private OnStateChanged listener;
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

  public Knob(Context context) {
    this(context, null);
  }

  public Knob(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public Knob(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    if (attrs != null) {
      int src = attrs.getAttributeResourceValue(ANDROID_NS, "src", 0);
      if (src != 0) {
        knobDrawable = context.getDrawable(src);
      }
    }
  }

  public void setNumberOfStates(int numberOfStates) {
    this.numberOfStates = Math.max(2, numberOfStates);
    if (state >= this.numberOfStates) {
      state = this.numberOfStates - 1;
    }
    invalidate();
  }

  public int getState() {
    return state;
  }

  /** Sets the state (clamped to the states there are); animate is accepted, the turn is at once. */
  public void setState(int state, boolean animate) {
    this.state = Math.max(0, Math.min(numberOfStates - 1, state));
    invalidate();
  }

  public void setOnStateChanged(OnStateChanged listener) {
    this.listener = listener;
  }

  public void setKnobDrawable(Drawable drawable) {
    knobDrawable = drawable;
    invalidate();
  }

  private float angleOf(int s) {
    return MIN_ANGLE + (MAX_ANGLE - MIN_ANGLE) * s / (numberOfStates - 1);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    int w = getWidth() - getPaddingLeft() - getPaddingRight();
    int h = getHeight() - getPaddingTop() - getPaddingBottom();
    int size = Math.min(w, h);
    if (size <= 0) {
      return;
    }
    float cx = getPaddingLeft() + w / 2f;
    float cy = getPaddingTop() + h / 2f;
    canvas.save();
    canvas.rotate(angleOf(state), cx, cy);
    if (knobDrawable != null) {
      int half = size / 2;
      knobDrawable.setBounds((int) cx - half, (int) cy - half, (int) cx + half, (int) cy + half);
      knobDrawable.draw(canvas);
    } else {
      // No drawable: a plain disc with a pointer.
      paint.setStyle(Paint.Style.FILL);
      paint.setColor(Color.DKGRAY);
      canvas.drawCircle(cx, cy, size / 2f, paint);
      paint.setColor(Color.WHITE);
      paint.setStrokeWidth(size / 20f);
      canvas.drawLine(cx, cy - size / 2f * 0.85f, cx, cy - size / 2f * 0.45f, paint);
    }
    canvas.restore();
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (!isEnabled()) {
      return false;
    }
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        if (getParent() != null) {
          getParent().requestDisallowInterceptTouchEvent(true);
        }
        turnTo(event.getX(), event.getY());
        return true;
      case MotionEvent.ACTION_MOVE:
        turnTo(event.getX(), event.getY());
        return true;
      case MotionEvent.ACTION_UP:
        performClick();
        // fall through
      case MotionEvent.ACTION_CANCEL:
        if (getParent() != null) {
          getParent().requestDisallowInterceptTouchEvent(false);
        }
        return true;
      default:
        return super.onTouchEvent(event);
    }
  }

  @Override
  public boolean performClick() {
    return super.performClick();
  }

  /** Turns to the state nearest the angle of (x, y) around the centre, telling the listener on a change. */
  private void turnTo(float x, float y) {
    float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
    float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
    // 0 degrees is up, growing clockwise.
    float angle = (float) Math.toDegrees(Math.atan2(x - cx, cy - y));
    angle = Math.max(MIN_ANGLE, Math.min(MAX_ANGLE, angle));
    int newState = Math.round((angle - MIN_ANGLE) / (MAX_ANGLE - MIN_ANGLE) * (numberOfStates - 1));
    if (newState != state) {
      state = newState;
      invalidate();
      if (listener != null) {
        listener.onState(newState);
      }
    }
  }
}
