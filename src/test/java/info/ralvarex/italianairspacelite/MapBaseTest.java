/*
 * Checks MapBase's static helpers and its tap window directly, without starting the activity, so
 * each test sets the statics it reads.
 */
package info.ralvarex.italianairspacelite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** MapBase's helpers. */
@RunWith(RobolectricTestRunner.class)
public class MapBaseTest {
    @Test
    public void parseCoordinateTurnsDDMMSSIntoDegrees() {
        // 45° 12′ 30″ gives 45 + 12/60 + 30/3600 = 45.2083333. The zero delta means the result is
        // rounded to six decimals, as 8.7230555 becoming 8.723056 also shows.
        assertEquals(45.208333, MapBase.parseCoordinate("451230"), 0);
        assertEquals(8.723056, MapBase.parseCoordinate("084323"), 0);
        assertEquals(40.0, MapBase.parseCoordinate("400000"), 0);
    }

    @Test
    public void fitTextSizeGivesZeroWhenNothingOrEverythingFits() {
        // The screen statics are set first so that no value left by another test decides the
        // result.
        MapBase.widthScale = 1080;
        MapBase.heightScale = 1920;
        assertEquals(0, MapBase.fitTextSize("Ver. 8.1", -1, -1));
        assertEquals(0, MapBase.fitTextSize("Ver. 8.1", 1e6f, 1e6f));
    }

    @Test
    public void blinkViewFadesForEver() {
        View view = new View(RuntimeEnvironment.getApplication());
        new MapBase().blinkView(view, 600);
        Animation blink = view.getAnimation();
        assertTrue(blink instanceof AlphaAnimation);
        assertEquals(600, blink.getDuration());
        assertEquals(Animation.INFINITE, blink.getRepeatCount());
        assertEquals(Animation.REVERSE, blink.getRepeatMode());
    }

    @Test
    public void isClickAllowedIgnoresTapsWithin500Ms() {
        MapBase mapBase = new MapBase();
        MapBase.lastTapEventTimeMs = 0;
        // Robolectric's main-looper clock drives the window: 500 ms after the last accepted tap is
        // enough, 499 ms is not.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(mapBase.isClickAllowed());
        assertFalse(mapBase.isClickAllowed());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(499));
        // Rejected taps don't reset the time, so 499 + 1 ms after the accepted tap passes again.
        assertFalse(mapBase.isClickAllowed());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertTrue(mapBase.isClickAllowed());
    }
}
