/*
 * Sets up the portrait-locked map activity and records screen data in MapBase's static fields
 * before inflating the map layout. The layout is inflated last, so the fragments it creates can
 * read those values.
 */
package info.ralvarex.italianairspacelite;

import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;

public class MainGoogleMaps
extends FragmentActivity
{
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // LOCK PORTRAIT ORIENTATION
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        MapBase.context = getApplicationContext();

        // GET SCREEN SIZE AND DENSITY
        final Resources dmMapa = getApplicationContext().getResources();

        DisplayMetrics metrics = dmMapa.getDisplayMetrics();

        MapBase.widthScale = metrics.widthPixels;
        MapBase.heightScale = metrics.heightPixels;

        try {
            double x = Math.pow(metrics.widthPixels/metrics.xdpi,2);
            double y = Math.pow(metrics.heightPixels/metrics.ydpi,2);
            // Gives the diagonal in inches plus 0.4, e.g. 1080/420=2.57 and 1920/420=4.57, so
            // sqrt(6.61+20.90)=5.25, and 5.25+0.4=5.65; any Throwable leaves it at 0.
            MapBase.physicalSize = Math.sqrt(x + y) + 0.4F;
        } catch (Throwable t) {
            MapBase.physicalSize = 0.0D;
        }

        setContentView(R.layout.activity_main_google_maps);
    }
}
