/*
 * Drives MainGoogleMaps end to end under Robolectric. Each test builds the activity through
 * start(), runs the main looper so work posted during start-up finishes, then reads the fragments
 * and the GoogleMap that MappaGoogleMaps leaves in MapBase.map. Taps go through performClick or
 * straight to the map's listeners. The assertions then read the recorded state of the map, the
 * dialogs and MapBase's statics. Those statics are shared by every test and by each activity built
 * within one test, so they are reset before each test, and most helpers assume start() ran first.
 * Loading airspaces always passes through openChoice, the checkbox clicks and confirm, in that
 * order.
 */
package info.ralvarex.italianairspacelite;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.a.MapService;
import com.google.android.gms.maps.a.z;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The app's jobs, as a user meets them: MainGoogleMaps started as Android starts it. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Filled by start(). A second start() in the same test replaces all five, as
     * liteDialogOpensThePrivacyPageOrExits does.
     */
    private ActivityController<MainGoogleMaps> controller;
    private MainGoogleMaps activity;
    private MappaGoogleMaps mappa;
    private MenuGoogleMaps menu;
    private GoogleMap map;

    @Before
    public void resetSharedState() {
        // MapBase's statics outlive each test in Robolectric's class loader.
        MapBase.lastTapEventTimeMs = 0;
        // ready and scaleFactor go back to their starting values so one test's map or font scale
        // cannot carry into the next.
        MapBase.ready = false;
        MapBase.scaleFactor = 1.0f;
    }

    private void start() {
        // setup() runs create, start, resume and visible. The idle that follows runs what those
        // steps posted to the main looper, such as the client's connect.
        controller = Robolectric.buildActivity(MainGoogleMaps.class).setup();
        idle();
        activity = controller.get();
        // The map fragment is found through the platform fragment manager and the menu through the
        // support one. Looking in the other manager finds neither.
        mappa = (MappaGoogleMaps) activity.getFragmentManager().findFragmentById(R.id.map);
        menu = (MenuGoogleMaps) activity.getSupportFragmentManager().findFragmentById(R.id.menu);
        // The map is read from MapBase's static rather than from the fragment, so it is whichever
        // map was readied last.
        map = MapBase.map;
    }

    private static void idle() {
        // Runs every task already due on the main looper without moving the clock; idleFor in
        // openChoice is what moves it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void grantLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    private static int imageOf(View view) {
        // Gives the resource id the drawable was created from, so checkbox and radio states
        // compare as R.drawable ids. A view that isn't an ImageView throws ClassCastException.
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    private static String textOf(Object view) {
        return ((TextView) view).getText().toString();
    }

    private float sp(float size) {
        // TextView.getTextSize reports pixels, so expected sp sizes are converted with the
        // activity's own metrics before comparing.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, activity.getResources().getDisplayMetrics());
    }

    /** Taps "Spazi aerei..." past the 500 ms tap window and gives the dialog it opens. */
    private Dialog openChoice() {
        // 600 ms clears the window even when an earlier openChoice in the same test took the last
        // accepted tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        activity.findViewById(R.id.buttonSpaziAerei).performClick();
        // A tap the window rejects opens nothing, so this would then give the previous dialog;
        // airspaceChoiceTogglesAndKeepsTheChoices relies on that.
        return ShadowDialog.getLatestDialog();
    }

    /** Taps Conferma and runs the main thread until the loader closes the dialog. */
    private static void confirm(Dialog choice) throws InterruptedException {
        choice.findViewById(R.id.btnDialogSpaziAereiConferma).performClick();
        // Sleeping between idles gives work off the main thread real time to finish and post back.
        // About 5000 rounds of at least 1 ms bound the wait, and the assert fails if the dialog is
        // still up.
        for (int n = 0; n < 5000 && choice.isShowing(); n++) {
            Thread.sleep(1);
            idle();
        }
        assertFalse(choice.isShowing());
    }

    /** Starts the app and loads the map with the given checkboxes ticked. */
    private void startAndLoad(int... checkboxIds) throws InterruptedException {
        start();
        Dialog choice = openChoice();
        for (int id : checkboxIds) {
            // Each click toggles, so an id passed twice ends up unticked.
            choice.findViewById(id).performClick();
        }
        confirm(choice);
    }

    private Polyline polylineOf(int zone, int nth) {
        List<Polyline> found = new ArrayList<>();
        // Polylines carry no zone, so the zone is recognised by its colour. nth counts matches in
        // the map's list order and throws IndexOutOfBoundsException when there are fewer.
        for (Polyline line : map.polylines) {
            if (line.color == MapBase.zoneColors[zone]) {
                found.add(line);
            }
        }
        return found.get(nth);
    }

    private Marker marker(String title) {
        // The first marker with the title wins. When none matches, the AssertionError names the
        // missing title.
        for (Marker marker : map.markers) {
            if (marker.title.equals(title)) {
                return marker;
            }
        }
        throw new AssertionError("no marker " + title);
    }

    @Test
    public void startShowsTheMapUnderTheMenuWithTheScreenSize() {
        start();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertSame(activity.getApplicationContext(), MapBase.context);
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        assertEquals(metrics.widthPixels, MapBase.widthScale, 0);
        assertEquals(metrics.heightPixels, MapBase.heightScale, 0);
        // This is the screen diagonal in inches, from pixels over dpi on each axis. The app adds
        // 0.4, so a 3 by 4 inch screen gives 5.4.
        double inches = Math.hypot(metrics.widthPixels / metrics.xdpi, metrics.heightPixels / metrics.ydpi);
        assertEquals(inches + 0.4, MapBase.physicalSize, 1e-6);
        // Both fragment views share one parent and the map comes first, so the menu is drawn over
        // it.
        ViewGroup screen = (ViewGroup) mappa.getView().getParent();
        assertSame(screen, menu.getView().getParent());
        assertTrue(screen.indexOfChild(mappa.getView()) < screen.indexOfChild(menu.getView()));
    }

    @Test
    public void mapReadyWithoutPermissionAsksForLocation() {
        start();
        // The map came through MapService, the binder behind the fragment's delegate, so the
        // service and MapBase hold the very same map.
        assertSame(((MapService) mappa.delegate.asBinder()).map, map);
        assertNotNull(mappa.airspaceDb);
        // 3 is the type the terrain radio stands for, as mapTypeFollowsTheRadioChoice shows. The
        // camera starts at 42.5, 12.0 with zoom 6.
        assertEquals(3, map.mapType);
        assertFalse(map.uiSettings.mapToolbarEnabled);
        assertTrue(map.infoWindowAdapter instanceof MappaGoogleMaps.AirspaceInfoWindowAdapter);
        assertSame(mappa, map.onMapClickListener);
        assertSame(mappa, map.onMapLongClickListener);
        assertNotNull(map.onMarkerClickListener);
        assertNotNull(map.onPolylineClickListener);
        assertEquals(42.5, map.camera.target.latitude, 0);
        assertEquals(12.0, map.camera.target.longitude, 0);
        assertEquals(6, map.camera.zoom, 0);
        assertFalse(map.myLocationEnabled);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Request code 1 is what the permission result will carry back to the activity.
        assertEquals(1, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, request.requestedPermissions);
        // Connected, but without the permission no location updates are asked for.
        assertTrue(mappa.apiClient.connected);
        assertTrue(shadowOf(activity.getSystemService(LocationManager.class)).getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void mapReadyWithPermissionShowsMyLocation() {
        grantLocation();
        start();
        assertTrue(map.myLocationEnabled);
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void menuBarTakesTheFontScaleAndTheScreenSize() {
        // The font scale must be in the settings before start(), because it is read while the menu
        // is built.
        Settings.System.putFloat(RuntimeEnvironment.getApplication().getContentResolver(), Settings.System.FONT_SCALE, 1.25f);
        start();
        assertEquals(1.25f, MapBase.scaleFactor, 0);
        // density is labelScale divided by the font scale, so larger system fonts shrink the
        // menu's own scaling: labelScale 2.5 with scale 1.25 gives 2.0.
        assertEquals(MapBase.labelScale / 1.25f, MapBase.density, 1e-6);
        assertTrue(AirspaceDatabase.readDb.isOpen());
        assertTrue(AirspaceDatabase.writeDb.isOpen());
        assertEquals("Normale", textOf(activity.findViewById(R.id.label_MappaNormale)));
        assertEquals("Satellite", textOf(activity.findViewById(R.id.label_MappaSatellite)));
        assertEquals(R.drawable.radiobutton_off, imageOf(activity.findViewById(R.id.radio_MappaNormale)));
        // Terrain is the radio that is on at start, matching map type 3.
        assertEquals(R.drawable.radiobutton_on, imageOf(activity.findViewById(R.id.radio_MappaTerreno)));
        assertEquals(R.drawable.radiobutton_off, imageOf(activity.findViewById(R.id.radio_MappaSatellite)));
        TextView version = activity.findViewById(R.id.labelVersione);
        assertEquals("Ver. 8.1", textOf(version));
        // The version label's size comes from fitTextSize with bounds 15 and 8, computed from the
        // screen statics set at start.
        assertEquals(MapBase.fitTextSize("Ver. 8.1", 15, 8), version.getTextSize(), 0);
        TextView button = activity.findViewById(R.id.buttonSpaziAerei);
        assertEquals("Spazi aerei...", textOf(button));
        // The cast truncates only physicalSize: 5.4 inches with density 2.0 gives sp(10), not
        // sp(10.8).
        assertEquals(sp((int) MapBase.physicalSize * MapBase.density), button.getTextSize(), 0.01);
    }

    @Test
    public void mapTypeFollowsTheRadioChoice() {
        start();
        // Label and radio are both tappable. Normal gives map type 1 and satellite gives 4, and
        // only the chosen radio shows as on.
        activity.findViewById(R.id.label_MappaNormale).performClick();
        assertEquals(1, map.mapType);
        assertEquals(R.drawable.radiobutton_on, imageOf(activity.findViewById(R.id.radio_MappaNormale)));
        assertEquals(R.drawable.radiobutton_off, imageOf(activity.findViewById(R.id.radio_MappaTerreno)));
        activity.findViewById(R.id.radio_MappaSatellite).performClick();
        assertEquals(4, map.mapType);
        assertEquals(R.drawable.radiobutton_on, imageOf(activity.findViewById(R.id.radio_MappaSatellite)));
        assertEquals(R.drawable.radiobutton_off, imageOf(activity.findViewById(R.id.radio_MappaNormale)));
        // The choice already on does nothing.
        map.mapType = 0;
        activity.findViewById(R.id.radio_MappaSatellite).performClick();
        activity.findViewById(R.id.label_MappaSatellite).performClick();
        assertEquals(0, map.mapType);
        // A different choice still applies after the ignored ones.
        activity.findViewById(R.id.label_MappaTerreno).performClick();
        assertEquals(3, map.mapType);
    }

    @Test
    public void liteDialogShowsOnTheFirstResumeOnly() {
        start();
        // The lite dialog comes from the first resume of the activity that start() built.
        Dialog lite = ShadowDialog.getLatestDialog();
        assertTrue(lite.isShowing());
        assertEquals("Versione Lite", textOf(lite.findViewById(R.id.titolo)));
        assertFalse(textOf(lite.findViewById(R.id.messaggio)).isEmpty());
        // btnGotoMarker dismisses the dialog and starts a view intent on the market page of the
        // pro app.
        lite.findViewById(R.id.btnGotoMarker).performClick();
        assertFalse(lite.isShowing());
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=info.example.italianairspacepro", market.getDataString());
        // A later resume neither shows the old dialog again nor creates a new one: the latest
        // dialog is still this one, and it stays hidden.
        controller.pause().resume();
        idle();
        assertSame(lite, ShadowDialog.getLatestDialog());
        assertFalse(lite.isShowing());
    }

    @Test
    public void liteDialogOpensThePrivacyPageOrExits() {
        grantLocation();
        start();
        Dialog lite = ShadowDialog.getLatestDialog();
        lite.findViewById(R.id.btnInfoPrivacy).performClick();
        assertFalse(lite.isShowing());
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals(activity.getString(R.string.webPrivacy), privacy.getDataString());
        // A second start() builds a new activity, and its first resume shows its own lite dialog.
        start();
        lite = ShadowDialog.getLatestDialog();
        lite.findViewById(R.id.btnExit).performClick();
        assertFalse(lite.isShowing());
        // btnExit only dismisses the dialog; no activity is started.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void airspaceChoiceTogglesAndKeepsTheChoices() {
        start();
        Dialog choice = openChoice();
        // Each of the 13 airspace rows holds three child views and each of the 4 airfield rows
        // holds two. checkStates keeps one flag per row, 17 in all, with the airspace rows first.
        assertEquals(13 * 3, ((ViewGroup) choice.findViewById(R.id.layoutSpaziAerei)).getChildCount());
        assertEquals(4 * 2, ((ViewGroup) choice.findViewById(R.id.layoutMarkerPiste)).getChildCount());
        assertEquals(MapBase.zoneNames[4], textOf(choice.findViewById(R.id.labelATZ_Civ)));
        // Row 4 is the civil ATZ, labelled and coloured from MapBase's zone tables.
        assertEquals(MapBase.zoneColors[4], ((ColorDrawable) choice.findViewById(R.id.colorATZ_Civ).getBackground()).getColor());
        // The progress bar stays hidden until Conferma is tapped.
        assertEquals(View.INVISIBLE, choice.findViewById(R.id.progressBarDialogSpaziAerei).getVisibility());
        // A tap within 500 ms of the last accepted one opens nothing.
        activity.findViewById(R.id.buttonSpaziAerei).performClick();
        assertSame(choice, ShadowDialog.getLatestDialog());

        View box = choice.findViewById(R.id.ceckFIR);
        TextView label = choice.findViewById(R.id.labelFIR);
        // Ticking a box turns its label bold and light green; unticking brings back white text in
        // the normal style.
        box.performClick();
        assertEquals(R.drawable.checkbox_on, imageOf(box));
        assertEquals(Typeface.BOLD, label.getTypeface().getStyle());
        assertEquals(Color.rgb(170, 255, 170), label.getCurrentTextColor());
        box.performClick();
        assertEquals(R.drawable.checkbox_off, imageOf(box));
        // An unticked label may have no typeface set at all, so both forms count as normal.
        assertTrue(label.getTypeface() == null || label.getTypeface().getStyle() == Typeface.NORMAL);
        assertEquals(Color.WHITE, label.getCurrentTextColor());

        // The same button ticks every row, airfield rows included, and clears them all on the next
        // tap.
        choice.findViewById(R.id.btnDialogSpaziAereiTuttiNessuno).performClick();
        assertArrayEquals(new boolean[]{true, true, true, true, true, true, true, true, true, true, true, true, true,
                true, true, true, true}, menu.checkStates);
        assertEquals(R.drawable.checkbox_on, imageOf(choice.findViewById(R.id.ceckMarkerMilitari)));
        choice.findViewById(R.id.btnDialogSpaziAereiTuttiNessuno).performClick();
        assertArrayEquals(new boolean[17], menu.checkStates);

        choice.findViewById(R.id.ceckDanger).performClick();
        // Cancel closes without undoing anything. The ticks live in menu.checkStates, and the next
        // dialog, a new one, is built from them.
        choice.findViewById(R.id.btnDialogSpaziAereiCancel).performClick();
        assertFalse(choice.isShowing());
        // openChoice moves the clock past the window again before tapping.
        Dialog again = openChoice();
        assertTrue(again != choice && again.isShowing());
        assertEquals(R.drawable.checkbox_on, imageOf(again.findViewById(R.id.ceckDanger)));
        assertEquals(R.drawable.checkbox_off, imageOf(again.findViewById(R.id.ceckFIR)));
    }

    @Test
    public void confermaDrawsTheCheckedAirfieldsAndZones() throws InterruptedException {
        start();
        // A "(G)" outside the civil ATZ keeps the normal width.
        AirspaceDatabase.readDb.execSQL("UPDATE tabSpazi_T SET descr_spazio = ? WHERE tipo_spazio = 1 AND key_spazio = 1",
                new Object[]{"CTR Roma (G) from SFC to 2500 ft AMSL"});
        // An empty polyline added beforehand must be gone after Conferma, leaving only the three
        // loaded lines.
        map.addPolyline(new PolylineOptions());
        Dialog choice = openChoice();
        for (int id : new int[]{R.id.ceckCTR_SFC, R.id.ceckATZ_Civ, R.id.ceckMarkerCertifiedAerodromes, R.id.ceckMarkerMilitari}) {
            choice.findViewById(id).performClick();
        }
        choice.findViewById(R.id.btnDialogSpaziAereiConferma).performClick();
        // The progress bar shows as soon as Conferma is tapped, before the loader finishes and
        // closes the dialog.
        assertEquals(View.VISIBLE, choice.findViewById(R.id.progressBarDialogSpaziAerei).getVisibility());
        confirm(choice);

        List<String> titles = new ArrayList<>();
        for (Marker marker : map.markers) {
            titles.add(marker.title);
        }
        // Sorted because marker order follows the load order.
        titles.sort(null);
        // Certified aerodromes and military airfields together give these six; LIPA is a military
        // one and is drawn with z_militare.
        assertEquals(Arrays.asList("LIBV", "LIMC", "LIPA", "LIRF", "LIRL", "LIRN"), titles);
        Marker fiumicino = marker("LIRF");
        assertEquals("Roma Fiumicino", fiumicino.snippet);
        // Positions come from DDMMSS strings through parseCoordinate, and the icon is anchored at
        // its horizontal middle.
        assertEquals(MapBase.parseCoordinate("414816"), fiumicino.position.latitude, 0);
        assertEquals(MapBase.parseCoordinate("121420"), fiumicino.position.longitude, 0);
        assertEquals(R.drawable.z_civile, fiumicino.icon.resourceId);
        assertEquals(0.5f, fiumicino.anchorU, 0);
        assertEquals(R.drawable.z_militare, marker("LIPA").icon.resourceId);

        // The stale polyline is gone: two CTRs (split by key, each with its own points) and one ATZ.
        assertEquals(3, map.polylines.size());
        Polyline roma = polylineOf(1, 0);
        Polyline malpensa = polylineOf(1, 1);
        Polyline padova = polylineOf(4, 0);
        // Roma, key 1, has four points starting at 42.05; Malpensa's fourth point lies at 45.43.
        assertEquals(4, roma.points.size());
        assertEquals(42.05, roma.points.get(0).latitude, 1e-4);
        assertEquals(45.43, malpensa.points.get(3).latitude, 1e-4);
        // The CTR keeps width 10 even though its description now holds "(G)", while the civil ATZ
        // Padova gets 4. The narrow line follows "(G)" only in the civil ATZ zone.
        assertEquals(10, roma.width, 0);
        assertEquals(4, padova.width, 0);
        // zIndex is 100 plus the zone row: 101 for CTR and 104 for civil ATZ.
        assertEquals(101, roma.zIndex, 0);
        assertEquals(104, padova.zIndex, 0);
        assertTrue(roma.clickable && padova.clickable);
        // Each code is the zone row in two digits followed by the key in four, in the same order
        // as the polylines: row 1 with key 2 gives 010002.
        assertEquals(Arrays.asList("010001", "010002", "040001"), MapBase.airspaceCodes);
        String key = padova.toString();
        // polylineKeys keeps the last eight characters of each polyline's toString, so the third
        // key belongs to Padova.
        assertEquals(key.substring(key.length() - 8), MapBase.polylineKeys.get(2));
    }

    @Test
    public void airfieldRowsLoadOnlyTheirType() {
        start();
        // Airfield rows 13 to 16 load types 2, 1, 0 and 3 in that order. Each type holds three of
        // the database's twelve airfields.
        String[] types = {"2", "1", "0", "3"};
        for (int row = 13; row <= 16; row++) {
            // Only one row is ticked per round, so an entry of any other type would fail the
            // suffix check.
            Arrays.fill(menu.checkStates, false);
            menu.checkStates[row] = true;
            // Called directly, without the dialog, to check the query alone; index counts the
            // filled entries.
            menu.loadAirportsFromDb();
            assertEquals(3, MapBase.index);
            for (int n = 0; n < MapBase.index; n++) {
                assertTrue(MapBase.entries[n], MapBase.entries[n].endsWith("|" + types[row - 13] + "|"));
            }
        }
    }

    @Test
    public void tappingAnAirspaceShowsItsInfoAndMarksIt() throws InterruptedException {
        startAndLoad(R.id.ceckFIR, R.id.ceckATZ_Civ);
        Polyline padova = polylineOf(4, 0);
        // The click listener is invoked directly with the line, as a tap on it would.
        map.onPolylineClickListener.onPolylineClick(padova);
        Dialog info = ShadowDialog.getLatestDialog();
        assertTrue(info.isShowing());
        // The first line names the zone. The second joins sigla and description up to "from", and
        // the third starts at "from".
        assertEquals("Airspace: ATZ (civil)\nLIPU - ATZ Padova (G)\nfrom SFC to 2000 ft AMSL",
                textOf(info.findViewById(R.id.text_InfoWindowAirspace)));
        // Marking draws two polygons on the line's points: a wide red one with the zone's fill
        // colour under a narrow black one. Both sit above every airspace line's zIndex.
        assertEquals(2, map.polygons.size());
        Polygon red = map.polygons.get(0);
        Polygon black = map.polygons.get(1);
        assertEquals(Color.RED, red.strokeColor);
        assertEquals(20, red.strokeWidth, 0);
        assertEquals(MapBase.zoneFillColors[4], red.fillColor);
        assertEquals(5998, red.zIndex, 0);
        assertEquals(Color.BLACK, black.strokeColor);
        assertEquals(10, black.strokeWidth, 0);
        assertEquals(5999, black.zIndex, 0);
        assertEquals(4, red.points.size());
        assertEquals(padova.points.get(2).longitude, red.points.get(2).longitude, 0);
        // Conferma closes the info dialog.
        info.findViewById(R.id.btnInfoWindowAirspaceConferma).performClick();
        assertFalse(info.isShowing());

        // No sigla, and " or " set apart; the earlier marks go.
        map.onPolylineClickListener.onPolylineClick(polylineOf(0, 0));
        info = ShadowDialog.getLatestDialog();
        assertEquals("Airspace: FIR\nFIR Roma\nfrom SFC or GND to FL 195",
                textOf(info.findViewById(R.id.text_InfoWindowAirspace)));
        // Still two polygons: Padova's marks were removed before FIR's were drawn, and the fill
        // now follows FIR's zone.
        assertEquals(2, map.polygons.size());
        assertEquals(MapBase.zoneFillColors[0], map.polygons.get(0).fillColor);
        // A tap anywhere on the layout also closes the dialog.
        info.findViewById(R.id.layout_InfoWindowAirspace).performClick();
        assertFalse(info.isShowing());
    }

    @Test
    public void tappingAnAirfieldShowsItsInfoWindow() throws InterruptedException {
        startAndLoad(R.id.ceckATZ_Civ, R.id.ceckMarkerCertifiedAerodromes);
        map.onPolylineClickListener.onPolylineClick(polylineOf(4, 0));
        // Returning true consumes the click. The airfield tap also drops the airspace marks and
        // records the title as the selected zone.
        assertTrue(map.onMarkerClickListener.onMarkerClick(marker("LIRN")));
        assertTrue(map.polygons.isEmpty());
        assertEquals("LIRN", MapBase.selectedZone);
        // shownInfoWindow holds the view that the custom adapter built for the marker.
        assertEquals("LIRN", textOf(map.shownInfoWindow.findViewById(R.id.infoTitle)));
        assertEquals("Napoli Capodichino", textOf(map.shownInfoWindow.findViewById(R.id.infoSnippet)));
    }

    @Test
    public void infoWindowLayoutFollowsTheFontScale() {
        start();
        // The marker is built by hand and a fresh adapter is made each round, so only scaleFactor
        // changes between rounds.
        Marker marker = new Marker(map, new MarkerOptions().title("LIRF").snippet("Roma Fiumicino"));
        float[] scales = {0.99f, 1.0f, 1.12f, 1.13f, 1.29f, 1.3f};
        // The title size steps between 0.99 and 1.0, 1.12 and 1.13, and 1.29 and 1.3: at 1.12 the
        // title is still 14 sp, at 1.13 it is 16.
        float[] titleSp = {12, 14, 14, 16, 16, 18};
        for (int n = 0; n < scales.length; n++) {
            MapBase.scaleFactor = scales[n];
            View window = mappa.new AirspaceInfoWindowAdapter().getInfoWindow(marker);
            assertEquals("scale " + scales[n], sp(titleSp[n]), ((TextView) window.findViewById(R.id.infoTitle)).getTextSize(), 0.01);
        }
    }

    @Test
    public void tappingTheMapClearsTheMarks() throws InterruptedException {
        startAndLoad(R.id.ceckATZ_Civ);
        map.onPolylineClickListener.onPolylineClick(polylineOf(4, 0));
        ShadowDialog.getLatestDialog().dismiss();
        // A long tap brings the two marks back and a plain tap clears them; the airspace line
        // itself stays.
        map.onMapLongClickListener.onMapLongClick(new LatLng(45.4, 11.8));
        assertEquals(2, map.polygons.size());
        map.onMapClickListener.onMapClick(new LatLng(45.4, 11.8));
        assertTrue(map.polygons.isEmpty());
        assertEquals(1, map.polylines.size());
    }

    @Test
    public void locationUpdatesRunWhileTheMapIsResumed() {
        grantLocation();
        start();
        LocationManager locationManager = activity.getSystemService(LocationManager.class);
        // The client's request reaches the platform LocationManager as one GPS request at a 1 ms
        // interval; priority 100 is Play services' high-accuracy value.
        List<android.location.LocationRequest> requests = shadowOf(locationManager).getLocationRequests(LocationManager.GPS_PROVIDER);
        assertEquals(1, requests.size());
        assertEquals(1, requests.get(0).getIntervalMillis());
        assertEquals(100, mappa.locationRequest.priority);
        // Pausing disconnects the client, which removes the listener. Resuming connects again only
        // once the posted connect runs, so idle is needed before counting.
        controller.pause();
        assertFalse(mappa.apiClient.connected);
        assertTrue(shadowOf(locationManager).getLocationUpdateListeners().isEmpty());
        controller.resume();
        idle();
        assertEquals(1, shadowOf(locationManager).getLocationUpdateListeners().size());
        // After destroy, no listener is left behind.
        controller.pause().stop().destroy();
        assertTrue(shadowOf(locationManager).getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void mapFragmentLifecycleTravelsThroughTheDelegate() {
        start();
        assertTrue(mappa.delegate instanceof z);
        MapService service = (MapService) mappa.delegate.asBinder();
        // The codes the service records show the order of calls through the delegate. Saving, low
        // memory and the rest of the lifecycle append six more after the six from starting.
        assertEquals(Arrays.asList(2, 3, 12, 4, 15, 5), service.codes);
        assertSame(service.mapView, mappa.getView());
        Bundle state = new Bundle();
        state.putString("camera", "Italia");
        mappa.onSaveInstanceState(state);
        // Saving goes through the delegate without dropping what the bundle already held.
        assertEquals("Italia", state.getString("camera"));
        mappa.onLowMemory();
        controller.pause().stop().destroy();
        assertEquals(Arrays.asList(2, 3, 12, 4, 15, 5, 10, 9, 6, 16, 7, 8), service.codes);
    }
}
