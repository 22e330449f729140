/*
 * Builds MainGoogleMaps through the full start sequence and prints the menu labels, the lite
 * dialog's title and whether it shows, and the map's type and camera. It serves as a quick look at
 * the first screen and asserts nothing.
 */
package info.ralvarex.italianairspacelite;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Starts the app as Android does (created, started, resumed, map ready) and prints its first screen. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        MainGoogleMaps activity = Robolectric.buildActivity(MainGoogleMaps.class).setup().get();
        // Runs what start-up posted to the main looper, so the map is ready before MapBase.map is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        StringBuilder out = new StringBuilder("Menu bar:");
        for (int id : new int[]{R.id.label_MappaNormale, R.id.label_MappaTerreno, R.id.label_MappaSatellite,
                R.id.labelVersione, R.id.buttonSpaziAerei}) {
            out.append(" [").append(((TextView) activity.findViewById(id)).getText()).append(']');
        }
        Dialog lite = ShadowDialog.getLatestDialog();
        out.append("\nDialog: ").append(((TextView) lite.findViewById(R.id.titolo)).getText())
                .append(lite.isShowing() ? " (showing)" : "");
        GoogleMap map = MapBase.map;
        out.append("\nMap: type ").append(map.mapType).append(", camera ").append(map.camera.target.latitude)
                .append(", ").append(map.camera.target.longitude).append(" zoom ").append(map.camera.zoom);
        System.out.println(out);
    }
}
