/*
 * Robolectric tests of the two app activities. The splash must hand over at exactly 4000 ms, the
 * gallery must show 30 thumbnails with one ad row at adapter position 28 and load the right image
 * into a late row, and touches must report item indexes that skip the ad row. gallery builds
 * MainActivity and returns its RecyclerView, idle advances the main looper while giving background
 * threads real time, and press dispatches raw touch events.
 */
package com.lanviria.qualitywallpaper.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanviria.qualitywallpaper.R;
import com.lanviria.qualitywallpaper.adapter.GalleryAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Test
    public void splashStartsTheGalleryAfterFourSecondsAndFinishes() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
        // At 3999 ms nothing may have started yet; the single extra millisecond below is what
        // triggers the start.
        ShadowLooper.idleMainLooper(3999, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash).peekNextStartedActivity());
        assertFalse(splash.isFinishing());

        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void galleryShowsThirtyThumbnailsAndOneAdRow() throws Exception {
        RecyclerView recycler = gallery();
        // Thirty drawables plus one row of view type 1 at position 28 give 31 rows, so position 29
        // holds b29 and position 30 holds b30.
        assertEquals(31, recycler.getAdapter().getItemCount());
        assertEquals(1, recycler.getAdapter().getItemViewType(28));

        recycler.scrollToPosition(29);
        ImageView thumbnail = null;
        // Runs up to 100 rounds of idling, until row 29 is bound and its ImageView holds a
        // BitmapDrawable.
        for (int i = 0; i < 100 && (thumbnail == null || !(thumbnail.getDrawable() instanceof BitmapDrawable)); i++) {
            idle();
            RecyclerView.ViewHolder holder = recycler.findViewHolderForAdapterPosition(29);
            thumbnail = holder == null ? null : holder.itemView.findViewById(R.id.thumbnail);
        }
        Bitmap shown = ((BitmapDrawable) thumbnail.getDrawable()).getBitmap();
        Bitmap b29 = BitmapFactory.decodeResource(recycler.getResources(), R.drawable.b29);
        assertEquals(b29.getPixel(0, 0), shown.getPixel(0, 0));
    }

    @Test
    public void touchesReportTheItemIndexWithoutAdRows() throws Exception {
        RecyclerView recycler = gallery();
        List<String> calls = new ArrayList<>();
        recycler.addOnItemTouchListener(new GalleryAdapter.RecyclerTouchListener(recycler.getContext(), recycler,
                new GalleryAdapter.ItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        calls.add("tap " + position);
                    }

                    @Override
                    public void onItemLongClick(View view, int position) {
                        calls.add("long " + position);
                    }
                }));
        recycler.scrollToPosition(30);
        idle();
        // A tap on the ad row at 28 reports nothing; the one on position 30 reports item 29.
        press(recycler, 28, true);
        press(recycler, 30, true);
        // A down with no up: idling one second below lets the long-press timeout run out, which
        // gives "long 29".
        press(recycler, 30, false);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        assertEquals(List.of("tap 29", "long 29"), calls);
    }

    /** Touches the centre of the row at the adapter position, and lifts 50 ms later when lift is set. */
    private static void press(RecyclerView recycler, int position, boolean lift) {
        View row = recycler.findViewHolderForAdapterPosition(position).itemView;
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        // Both events share one down time, and the up comes 50 ms later, well short of a long
        // press, so it counts as a tap.
        long down = SystemClock.uptimeMillis();
        recycler.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        if (lift) {
            recycler.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
        }
    }

    private static RecyclerView gallery() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity.findViewById(R.id.recycler);
    }

    private static void idle() {
        // Gives 100 ms of main-looper time per call, plus a real 20 ms sleep so other threads can
        // post their results. An interrupt is rethrown unchecked, so callers need no throws
        // clause.
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }
}
