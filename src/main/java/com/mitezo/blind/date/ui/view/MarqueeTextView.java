package com.mitezo.blind.date.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Scrolls its content one pixel left every 20 ms, timed by a Timer and done on the UI thread. The
 * text starts just beyond the right edge.
 */
public class MarqueeTextView extends AppCompatTextView {

    public Timer scrollTimer;

    public int textWidth;
    public int scrollOffset;

    public boolean paused = false;
    public boolean measured = false;

    public interface OnTextMarqueeListener {
        void stop();
    }

    public OnTextMarqueeListener listener;

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Starting at minus the view width puts the text entirely off the right side.
     */
    private void getTextWidth() {
        int textWidth = (int)getPaint().measureText(getText().toString()) ;
        this.textWidth = textWidth ;
        scrollOffset = -getWidth();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaching pauses the ticks and cancels the timer; the next setText starts a new one.
        pauseScroll();
        if (scrollTimer != null) {
            scrollTimer.cancel();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Width and start offset are taken on the first draw, when the view width is known, and
        // again on each later text change.
        if (!measured) {
            getTextWidth() ;
            measured = true;
        }
    }

    public void setOnTextMarqueeListener( OnTextMarqueeListener listener){
        this.listener = listener ;
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        super.setText(text, type);
        // Every text change starts the new text beyond the right edge, unpauses scrolling and
        // replaces the timer.
        getTextWidth();
        resumeScroll();
    }

    public void pauseScroll() {
        paused = true;
    }

    public void resumeScroll() {
        paused = false;
        startScroll() ;
    }

    public final void startScroll() {
        // 只保留一个滚动定时器，避免重复叠加
        if (scrollTimer != null) {
            scrollTimer.cancel();
        }
        scrollTimer = new Timer();
        scrollTimer.schedule(new TimerTask() {

            @Override
            public void run() {
                // Each tick's work is posted to the view's UI thread.
                post(() -> {
                    // A paused tick does nothing, but the timer keeps firing until it is replaced
                    // or cancelled.
                    if (paused == true)
                        return;
                    // Stops once the offset has passed both 100px and the text width, so the text
                    // has left the view.
                    if (scrollOffset > 100 * 1 && scrollOffset > textWidth) {
                        pauseScroll();
                        cancel();
                        if (listener != null) {
                            listener.stop();
                        }
                    }

                    scrollOffset += 1;
                    scrollTo(scrollOffset, 0);
                });
            }
        }, 0, 20);
    }
}
