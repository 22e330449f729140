package info.ralvarex.italianairspacelite;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Polygon;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class MapBase {

    // Static shared variables for parsed data and app state
    static Context context;
    static View view;

    static GoogleMap map;

    static int mode = 1;
    static float widthScale;
    static float heightScale;
    static double physicalSize;

    static float labelScale = 2.7f;
    static float density;
    static float scaleFactor = 1.0f;

    static String message = "";
    static int counter;
    static Polygon selectedPolygon;
    static Polygon highlightPolygon;
    static boolean ready;

    static int index;
    static String selectedZone = "";
    static long lastTapEventTimeMs = 0;

    /**
     * Thirteen entries, one per zoneNames entry and zoneImageIds slot; keep the three
     * arrays the same length and order.
     */
    static int[] zoneColors = {Color.rgb(255, 255, 255), Color.rgb(0, 0, 255), Color.rgb(110, 110, 110),
            Color.rgb(255, 0, 0), Color.rgb(200, 150, 0), Color.rgb(100, 0, 100), Color.rgb(170, 60, 170),
            Color.rgb(180, 130, 180), Color.rgb(0, 70, 0), Color.rgb(140, 220, 255), Color.rgb(120, 120, 255),
            Color.rgb(0, 170, 0), Color.rgb(0, 255, 0)};

    // Semi-transparent fill colors
    static int[] zoneFillColors = {Color.argb(40, 255, 255, 255), Color.argb(40, 0, 0, 255),
            Color.argb(40, 110, 110, 110), Color.argb(40, 255, 0, 0), Color.argb(40, 200, 150, 0),
            Color.argb(40, 100, 0, 100), Color.argb(40, 170, 60, 170), Color.argb(40, 180, 130, 180),
            Color.argb(40, 0, 70, 0), Color.argb(40, 140, 220, 255), Color.argb(40, 120, 120, 255),
            Color.argb(40, 0, 170, 0), Color.argb(40, 0, 255, 0), Color.argb(40, 65, 65, 0),
            Color.argb(40, 100, 100, 180), Color.argb(40, 120, 120, 0)};

    static int[] zoneImageIds = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

    static final String[] zoneNames = new String[]{
            "FIR",
            "CTR (from SFC)",
            "CTR (upper)",
            "ATZ (military)",
            "ATZ (civil)",
            "Prohibited zone",
            "Danger zone",
            "Restricted zone",
            "Military firing areas",
            "Parachuting activity",
            "Aerobatic training activity",
            "Activity and work",
            "Natural parks"
    };

    /**
     * Fixed capacity of 800 entries; an index past 799 throws.
     */
    static String[] entries = new String[800];
    static ArrayList<String> polylineKeys = new ArrayList<>();
    static ArrayList<String> airspaceCodes = new ArrayList<>();

    /**
     * Index 0 closes a tag and indexes 1 to 4 open one, so each opening tag needs a later index 0.
     */
    static String[] fontTags = new String[]{
            "</font>",
            "<font color=0x0000FF>",    // Blue
            "<font color=0x860000>",    // Red
            "<font color=0x555555>",    // Dark gray
            "<font color=0x000000>"     // Black
    };

    // Parses a DDMMSS coordinate string to decimal degrees with 6 decimal places
    protected static double parseCoordinate(String str) {
        DecimalFormat df = new DecimalFormat("000000");
        // Minutes and seconds become total seconds, e.g. "451230" gives 12*60+30 = 750.
        int seconds = Integer.parseInt(str.substring(2, 4)) * 60
                + Integer.parseInt(str.substring(4, 6));
        // seconds*10000/36 is seconds/3600 scaled by a million and rounded, so 750 gives 208333
        // and the result is 45.208333. Only two degree digits are read, and MM and SS must stay
        // below 60 to keep the fraction within six digits.
        double value = Double.parseDouble(str.substring(0, 2) + "."
                + df.format((int) (((seconds * 10000.0) / 36.0) + 0.5)));
        return value;
    }

    // Finds the largest text size that fits the given width/height; 0 if none up to 100 is exceeded
    protected static int fitTextSize(String text, float maxWidth, float maxHeight) {
        int i;
        float measuredWidth;
        float measuredHeight;
        Paint textPaint = new Paint();
        Rect bounds = new Rect();
        textPaint.setTypeface(Typeface.DEFAULT);

        // Sizes are tried upward, so the first one that overflows makes the previous one the
        // answer; overflowing already at size 1 also returns 0.
        for (i = 1; i <= 100; i++) {
            textPaint.setTextSize(i);
            textPaint.getTextBounds(text, 0, text.length(), bounds);

            // Pixel bounds are scaled by widthScale and heightScale, so both must be set first and the limits are
            // in these scaled units, not pixels.
            measuredWidth = (bounds.width() * 141.0f) / widthScale;
            measuredHeight = (bounds.height() * 2 * 226.0f) / heightScale;
            if ((measuredWidth > maxWidth) || (measuredHeight > maxHeight)) {
                return (i - 1);
            }
        }
        return 0;
    }

    // Returns the application context
    protected Context getContext() {
        return context;
    }

    // Creates blinking animation for a view
    protected void blinkView(View view, int duration) {
        // Fades between 20% and full opacity; each half-cycle lasts duration ms and repeats until
        // the animation is cleared.
        Animation anim = new AlphaAnimation(0.2f, 1.0f);
        anim.setDuration(duration);
        anim.setStartOffset(0);
        anim.setRepeatMode(Animation.REVERSE);
        anim.setRepeatCount(Animation.INFINITE);
        view.startAnimation(anim);
    }

    // Sets the shared map reference
    protected void setMap(GoogleMap googleMap) {
        map = googleMap;
    }

    // Returns the shared map reference
    protected GoogleMap getMap() {
        return map;
    }

    // Ignores calls within 500 ms of the last accepted one
    protected boolean isClickAllowed() {
        // elapsedRealtime is monotonic, so wall-clock changes cannot block or release taps.
        long currentTime = SystemClock.elapsedRealtime();
        if (currentTime - lastTapEventTimeMs < 500)
            return false;
        // Only accepted calls move the window, so steady tapping passes at most one event per 500
        // ms.
        lastTapEventTimeMs = currentTime;
        return true;
    }
}
