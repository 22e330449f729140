package info.ralvarex.italianairspacelite;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Map fragment acting as map-ready callback, API client callbacks, location listener and map click
 * listener. Shared state lives in MapBase statics.
 */
public class MappaGoogleMaps
extends MapFragment
implements GoogleApiClient.ConnectionCallbacks,GoogleApiClient.OnConnectionFailedListener, LocationListener, GoogleMap.OnMapClickListener,GoogleMap.OnMapLongClickListener, OnMapReadyCallback
{
        GoogleApiClient apiClient;
        LocationRequest locationRequest;
        AirspaceDatabase airspaceDb;
        Dialog infoDialog;

        /*
         * Initialize Google Maps and configure the map look
         */
        @Override
        public void onMapReady(GoogleMap googleMap) {
            // The map is stored in MapBase first, because setMapType below reaches it through
            // getMap().
            new MapBase().setMap(googleMap);
            googleMap.setInfoWindowAdapter(new AirspaceInfoWindowAdapter());
            googleMap.getUiSettings().setMapToolbarEnabled(false);
            googleMap.setOnMapClickListener(this);
            googleMap.setOnMapLongClickListener(this);

            // LISTENER: Set a listener for marker click
            googleMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker) {
                    // CLEAR OVERLAYS
                    clearAirspaceOverlays();
                    // ASSIGN SELECTED FEATURE TO INDICATOR VARIABLE
                    MapBase.selectedZone = marker.getTitle();
                    // SHOW INFODIALOG
                    marker.showInfoWindow();
                    // Returning true marks the click as handled, so the map's default marker
                    // handling does not run.
                    return true;
                }
            });

            // LISTENER: Set a listener for polyline click
            googleMap.setOnPolylineClickListener(new GoogleMap.OnPolylineClickListener() {
                @Override
                public void onPolylineClick(Polyline polyline) {
                    // CLEAR OVERLAYS
                    clearAirspaceOverlays();


                    // GET POLYLINE STRING AND FIND KEY
                    String polylineKey = polyline.toString();
                    // LAST 8 CHARACTERS OF THE POLYLINE ID
                    polylineKey = polylineKey.substring(polylineKey.length()-8, polylineKey.length());
                    // The last 8 characters of the polyline's toString are looked up in polylineKeys.
                    // drawAirspaceBoundaries built that list from the same suffix and appends to
                    // airspaceCodes for each airspace, so the same index gives the type/key code.
                    // With no match, indexOf gives -1 and get(-1) throws.
                    int codeIndex = MapBase.polylineKeys.indexOf(polylineKey);
                    // 090035 -> 09 = type; 0035 = key
                    String airspaceCode = MapBase.airspaceCodes.get(codeIndex);
                    // Field widths match the "00" and "0000" formats used when the code was built.
                    int airspaceType = Integer.parseInt(airspaceCode.substring(0, 2)); // TYPE
                    int airspaceKey = Integer.parseInt(airspaceCode.substring(2, 6)); // KEY
                    String Airspace[] = airspaceDb.loadAirspaceInfo(airspaceType, airspaceKey);
                    // message is HTML that populateInfoDialog renders through Html.fromHtml, so
                    // the parts are wrapped in fontTags pieces and joined with <BR>.
                    String message = MapBase.fontTags[3] + "Airspace: " + MapBase.fontTags[0] + MapBase.fontTags[2] + MapBase.zoneNames[airspaceType] + MapBase.fontTags[0]+"<BR>";
                    // The short name part and its dash are left out when that field is empty.
                    if (!Airspace[0].equals("")) {
                        message = message + MapBase.fontTags[4] + Airspace[0] + MapBase.fontTags[0] + MapBase.fontTags[3] + " - " + MapBase.fontTags[0];
                    }
                    message = message + MapBase.fontTags[1] + Airspace[1].replace(" from", MapBase.fontTags[0] + "<BR>"+MapBase.fontTags[3] + "from" + MapBase.fontTags[0] + MapBase.fontTags[2]);
                    // These replacements run over the whole message built so far, not only the
                    // description.
                    message = message.replace(" or ", MapBase.fontTags[0] + MapBase.fontTags[3] + " or " + MapBase.fontTags[0] + MapBase.fontTags[2]);
                    message = message.replace(" to ", MapBase.fontTags[0] + MapBase.fontTags[3] + " to " + MapBase.fontTags[0] + MapBase.fontTags[2]);

                    // SHOW FEATURE AND INFORMATION
                    drawAirspacePolygons(airspaceType, airspaceKey);
                    showInfoDialog(message);
                }
            });

            // SET INITIAL MAP ZOOM AND CENTER
            LatLng ITALY = new LatLng(42.5, 12.0);
            setMapType(MapBase.mode);
            // Camera target 42.5, 12.0 at zoom 6 with zero tilt and bearing.
            googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(ITALY, 6, 0, 0)));
        }

        protected void clearMap() {
            MapBase mapBase = new MapBase();
            // Errors are swallowed, so calling this before a map is set does nothing.
            try {
                mapBase.getMap().clear();
            } catch (Exception e) {
            }
        }

        // CLEAR ALL OVERLAYS
        protected void clearAirspaceOverlays() {
            // ready is set only after both highlight polygons exist, so neither is null here.
            // Before the first highlight, nothing is cleared.
            if (MapBase.ready) {
                MapBase.selectedPolygon.remove();
                MapBase.highlightPolygon.remove();
            }
        }

        /*
         * Set markers on the various airports
         */
        protected void drawAirspaceMarkers(GoogleMap map) {
            int theIndex;
            // CREATE MARKERS ON MAP FOR ALL AIRFIELD
            String[] tknIn = new String[10];
            int tmpPrev; // Actual position in string
            int tmpCur; // Next position in string
            LatLng tknMrkPos;

            for (int mrkCnt = 0; mrkCnt < MapBase.index; mrkCnt++) {
                tmpPrev = 0;
                theIndex = 0;
                // SPLIT STRING WITH AIRFIELD DATA
                for(tmpCur = 0; tmpCur < MapBase.entries[mrkCnt].length(); ++tmpCur) {
                    if(MapBase.entries[mrkCnt].substring(tmpCur, tmpCur + 1).equals("|")) {
                        tknIn[theIndex] = MapBase.entries[mrkCnt].substring(tmpPrev, tmpCur);
                        tmpPrev = tmpCur + 1;
                        theIndex++;
                    }
                }

                // SET MARKER POSITION
                tknMrkPos = new LatLng(MapBase.parseCoordinate(tknIn[2]), MapBase.parseCoordinate(tknIn[3]));
                int mrkType;
                switch(tknIn[4]) {
                    case "0": mrkType = 0; break;
                    case "1": mrkType = 1; break;
                    case "2": mrkType = 2; break;
                    case "3": mrkType = 3; break;
                    // Unknown type strings give -1, and no marker is added for that entry.
                    default: mrkType = -1; break;
                }
                try {
                    switch(mrkType) {
                        // Anchor 0.5, 0.5 centers the icon on the position.
                        case 0: map.addMarker(new MarkerOptions().title(tknIn[0]).snippet(tknIn[1]).icon(BitmapDescriptorFactory.fromResource(R.drawable.z_vds)).anchor(0.5F, 0.5F).position(tknMrkPos)); break;
                        case 1: map.addMarker(new MarkerOptions().title(tknIn[0]).snippet(tknIn[1]).icon(BitmapDescriptorFactory.fromResource(R.drawable.z_civile_g)).anchor(0.5F, 0.5F).position(tknMrkPos)); break;
                        case 2: map.addMarker(new MarkerOptions().title(tknIn[0]).snippet(tknIn[1]).icon(BitmapDescriptorFactory.fromResource(R.drawable.z_civile)).anchor(0.5F, 0.5F).position(tknMrkPos)); break;
                        case 3: map.addMarker(new MarkerOptions().title(tknIn[0]).snippet(tknIn[1]).icon(BitmapDescriptorFactory.fromResource(R.drawable.z_militare)).anchor(0.5F, 0.5F).position(tknMrkPos)); break;
                    }
                } catch (Exception e) {}
            }
        }

        /*
         * Draw airspace zones
         */
        protected void drawAirspaceBoundaries(int zoneType) {
            ArrayList<LatLng> ptsPoly = new ArrayList<>();

            int curr_key = 0;
            int prev_key;

            // OPEN DATABASE FOR QUERY
            airspaceDb = new AirspaceDatabase(MapBase.context);
            Cursor c = airspaceDb.queryAirspaceRoutes(zoneType);

            // FIND COLUMNS
            int theData0 = c.getColumnIndex("key_spazio");
            int theData1 = c.getColumnIndex("lat_punto");
            int theData2 = c.getColumnIndex("lon_punto");

            // MOVE TO FIRST RECORD IN DATABASE
            if (c.moveToFirst()) {
                do {
                    // MANAGE AIRSPACE KEY CHANGE
                    prev_key = curr_key;
                    curr_key = c.getInt(theData0);
                    if (curr_key != prev_key) {
                        // SKIP THE FIRST KEY CHANGE
                        if (prev_key != 0) {
                            // DRAW AREA
                            String airspaceInfo[] = airspaceDb.loadAirspaceInfo(zoneType, prev_key);
                            PolylineOptions opt = new PolylineOptions();
                            try {
                                Polyline boundary = MapBase.map.addPolyline(opt);
                                boundary.setPoints(ptsPoly);
                                // Clearing here starts the next airspace with an empty point list.
                                ptsPoly.clear();
                                boundary.setColor(MapBase.zoneColors[zoneType]);
                                int lineWidth = 10;
                                // Width is 10, or 4 for zone type 4 when the description contains
                                // "(G)".
                                if (airspaceInfo[1].contains("(G)")) {
                                    if (zoneType == 4) {lineWidth = 4;}
                                }
                                boundary.setWidth(lineWidth);
                                boundary.setClickable(true);
                                // z_index is parsed as an int. A non-numeric value throws into the
                                // catch below.
                                boundary.setZIndex(Integer.parseInt(airspaceInfo[3]));
                                // The last 8 characters of toString become the lookup key used by
                                // the polyline click listener.
                                String tmpKey = boundary.toString();
                                // ADD KEY TO "polylineKeys" ARRAY
                                MapBase.polylineKeys.add(tmpKey.substring(tmpKey.length() - 8, tmpKey.length()));
                            } catch (Exception e) {
                                // DO NOTHING
                            }
                            // Zero padding builds the code, e.g. type 9, key 35 → "09" + "0035" =
                            // "090035".
                            DecimalFormat decimalFormat0 = new DecimalFormat("00");
                            DecimalFormat decimalFormat1 = new DecimalFormat("0000");
                            // ADD AIRSPACE INFORMATION TO "airspaceCodes" ARRAY
                            MapBase.airspaceCodes.add(decimalFormat0.format(zoneType) + decimalFormat1.format(prev_key));
                        }
                    }
                    // KEEP POINTS FOR CURRENT AIRSPACE
                    ptsPoly.add(new LatLng(c.getFloat(theData1), c.getFloat(theData2)));
                } while (c.moveToNext());

                // DRAW LAST AIRSPACE AREA RECORD
                String airspaceInfo[] = airspaceDb.loadAirspaceInfo(zoneType, curr_key);
                // The loop emits only on a key change, so the final airspace is emitted here with
                // curr_key.
                PolylineOptions opt = new PolylineOptions();
                try {
                    Polyline boundary = MapBase.map.addPolyline(opt);
                    boundary.setPoints(ptsPoly);
                    ptsPoly.clear();
                    boundary.setColor(MapBase.zoneColors[zoneType]);
                    int lineWidth = 10;
                    if (airspaceInfo[1].contains("(G)")) {
                        if (zoneType == 4) {lineWidth = 4;}
                    }
                    boundary.setWidth(lineWidth);
                    boundary.setClickable(true);
                    boundary.setZIndex(Integer.parseInt(airspaceInfo[3]));
                    String tmpKey = boundary.toString();
                    // ADD KEY TO "polylineKeys" ARRAY
                    MapBase.polylineKeys.add(tmpKey.substring(tmpKey.length() - 8, tmpKey.length()));
                } catch (Exception e) {
                    // DO NOTHING
                }
                DecimalFormat decimalFormat0 = new DecimalFormat("00");
                DecimalFormat decimalFormat1 = new DecimalFormat("0000");
                // ADD AIRSPACE INFORMATION TO "airspaceCodes" ARRAY
                MapBase.airspaceCodes.add(decimalFormat0.format(zoneType) + decimalFormat1.format(curr_key));
            }
            // The cursor is closed whether or not any rows were found.
            c.close();
        }

        /**
         * Draws two polygons from the same options over the clicked airspace's points, in
         * nr_punto order. Uses the airspaceDb field, so onCreate must have run.
         */
        protected void drawAirspacePolygons(int Type, int Key) {
            // CLEAR ACTUAL CLICKED SHAPE
            clearAirspaceOverlays();

            // DRAW RED AND BLACK POLYGONS FOR AIRSPACE CLICKED
            // OPEN DATABASE FOR QUERY
            Cursor cLinePoly = airspaceDb.queryRoutePoints(Type, Key);

            // FIND COLUMNS
            int theData1 = cLinePoly.getColumnIndex("lat_punto");
            int theData2 = cLinePoly.getColumnIndex("lon_punto");

            // MOVE TO FIRST RECORD IN DATABASE
            if (cLinePoly.moveToFirst()) {
                // Nothing is drawn and ready is left unchanged when the query returns no rows.
                PolygonOptions polygonOptions = new PolygonOptions();

                do {
                // UPLOAD AIRSPACE ROUTE POINTS TO THE ARRAY
                    polygonOptions.add(new LatLng(cLinePoly.getFloat(theData1), cLinePoly.getFloat(theData2)));
                } while (cLinePoly.moveToNext());

                // SET POLYGON COLOR AND WIDTH
                polygonOptions.strokeColor(Color.rgb(255, 0, 0));
                polygonOptions.strokeWidth(20.0F);
                polygonOptions.fillColor(MapBase.zoneFillColors[Type]);
                MapBase.selectedPolygon = MapBase.map.addPolygon(polygonOptions);
                MapBase.selectedPolygon.setZIndex(5998.0F);

                // CREATE A SECOND SHAPE WITH BLACK COLOR FOR HIGHLIGHT
                MapBase.highlightPolygon = MapBase.map.addPolygon(polygonOptions);
                MapBase.highlightPolygon.setZIndex(5999.0F);
                MapBase.highlightPolygon.setStrokeWidth(10.0F);
                MapBase.highlightPolygon.setStrokeColor(Color.rgb(0, 0, 0));
                // ENABLE READY FLAG
                MapBase.ready = true;
            }
            cLinePoly.close();
        }

        /*
         * Set the map type (Terrain, Satellite, ecc.)
         */
        protected void setMapType(int mapType) {

            MapBase mapBase = new MapBase();
            switch(mapType) {
                case 0:
                    try {
                        mapBase.getMap().setMapType(1);
                    } catch (Exception e) {
                    }
                    break;

                case 1:
                    try {
                        mapBase.getMap().setMapType(3);
                    } catch (Exception e) {
                    }
                    break;

                case 2:
                    try {
                        mapBase.getMap().setMapType(4);
                    } catch (Exception e) {
                    }
                    break;
            }
            // The location layer is turned on only when fine location is already granted, and this
            // is rechecked on every call.
            if (mapBase.getContext().checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                try {
                    mapBase.getMap().setMyLocationEnabled(true);
                } catch (Exception e) {
                }
            }
        }

        /*
         * On create, request the map, ask for the location permission
         * and initialize the database connection
         */
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            // The layout must contain a MapFragment with id R.id.map. That fragment gets this
            // object as the callback that later receives the map in onMapReady.
            MapFragment mapFragment = (MapFragment) getFragmentManager().findFragmentById(R.id.map);

            mapFragment.getMapAsync(this);

            // The runtime permission request applies only from API 23. Request code 1.
            if (Build.VERSION.SDK_INT >= 23) {
                if (ContextCompat.checkSelfPermission(MapBase.context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
                }
            }

            // INITIALIZE OBJECT FOR DATABASE CONNECTION
            airspaceDb = new AirspaceDatabase(MapBase.context);
        }

        /*
         * When Google Play services successfully connects on start, set up location requests
         */
        @Override
        public void onConnected(Bundle connectionHint) {
            // Create a new location request object
            locationRequest = LocationRequest.create();
            // Configure the request
            locationRequest.setPriority(100);
            locationRequest.setInterval(1L);
            // Start listening for updates if the location permission is granted
            if (new MapBase().getContext().checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, locationRequest, this);
            }
        }

        @Override
        public void onConnectionSuspended(int cause) {
            // Do nothing here
        }

        @Override
        public void onConnectionFailed(ConnectionResult result) {
            // Do nothing here
        }

        @Override
        public void onLocationChanged(Location location) {
            // Do nothing here
        }

        /*
         * On resume, connect the Google API client and load the airspace image ids
         */
        @Override
        public void onResume() {
            super.onResume();
            // A new client is built and connected on each resume, then disconnected in onPause.
            apiClient = new GoogleApiClient.Builder(MapBase.context).addApi(LocationServices.API)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .build();
            apiClient.connect();


            // SET AIRSPACE IMAGE IDS
            MapBase tmp = new MapBase();
            for(int cnt = 0; cnt < MapBase.zoneImageIds.length; cnt++) {
                // Fills zoneImageIds with the ids of mipmaps named spazi_aerei_0 onward.
                // getIdentifier gives 0 when none exists.
                MapBase.zoneImageIds[cnt] = getResources().getIdentifier("spazi_aerei_" + cnt, "mipmap", tmp.getContext().getPackageName());
            }


        }

        /*
         * On pause, disconnect the Google Play client.
         */
        @Override
        public void onPause() {
            super.onPause();
            apiClient.disconnect();
        }

        @Override
        public void onStop() {
            super.onStop();
        }

        /*
         * On destroy, disconnect the Google API client if it exists.
         */
        @Override
        public void onDestroy() {
            super.onDestroy();

            try {
                // A second disconnect after onPause, guarded so a failure here is ignored.
                apiClient.disconnect();
            } catch (Exception e) {
                // Do nothing here
            }

        }

        @Override
        public void onMapLongClick(LatLng point) {}

        @Override
        public void onMapClick(LatLng point) {clearAirspaceOverlays();
        }

        // SHOW INFORMATION ABOUT SELECTED AIRSPACE
        private void showInfoDialog(String msg) {
            // A new dialog is built on each call and replaces the field. Both the button and the
            // background dismiss it.
            infoDialog = new Dialog(getActivity(), android.R.style.Theme_Translucent);
            infoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            infoDialog.setCancelable(true);
            infoDialog.setContentView(R.layout.dialog_infowindow_airspace);
            populateInfoDialog(msg);

            Button btnInfoWindowAirspaceConferma = (Button)infoDialog.findViewById(R.id.btnInfoWindowAirspaceConferma);
            btnInfoWindowAirspaceConferma.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    infoDialog.dismiss();
                }
            });

            RelativeLayout relAirfieldBackground = (RelativeLayout)infoDialog.findViewById(R.id.layout_InfoWindowAirspace);
            relAirfieldBackground.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                infoDialog.dismiss();
            }
            });

            infoDialog.show();
        }


        private void populateInfoDialog(String strMsg) {
            RelativeLayout layoutAirspace = (RelativeLayout)infoDialog.findViewById(R.id.layout_InfoWindowAirspace);

            // SET LAYOUT RATIOS AND MARGINS
            ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams)layoutAirspace.getLayoutParams();
            // Layout sizes are fractions of the screen. For 1080×1920: top margin 1401 px, side
            // margins 80 px, side padding 15 px.
            marginParams.topMargin = (int) (MapBase.heightScale * 0.7300884956f);
            marginParams.leftMargin = (int) (MapBase.widthScale * 0.07446808511f);
            marginParams.rightMargin = (int) (MapBase.widthScale * 0.07446808511f);
            layoutAirspace.setPadding((int) (MapBase.widthScale * 0.01418439716f), (int) (MapBase.heightScale * 0.008849557522f),
                    (int) (MapBase.widthScale * 0.01418439716f), (int) (MapBase.heightScale * 0.008849557522f));

            RelativeLayout contenitoreAirspace = (RelativeLayout)infoDialog.findViewById(R.id.contenitore_InfoWindowAirspace);
            contenitoreAirspace.setPadding((int) (MapBase.widthScale * 0.01418439716f), (int) (MapBase.heightScale * 0.0044247787f),
                                           (int) (MapBase.widthScale * 0.01418439716f), (int) (MapBase.heightScale * 0.0044247787f));

            // SET INFORMATION TEXT
            TextView txtInfoWindowAirspace = (TextView)infoDialog.findViewById(R.id.text_InfoWindowAirspace);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                txtInfoWindowAirspace.setText(Html.fromHtml(strMsg, Html.FROM_HTML_MODE_LEGACY));
            } else {
                txtInfoWindowAirspace.setText(Html.fromHtml(strMsg));
            }
            // Text size is density times whole inches. For example, density 2 and physicalSize
            // 5.65 give 2 × 5 = 10.
            txtInfoWindowAirspace.setTextSize(MapBase.density*(int)MapBase.physicalSize);

            // SET CONFIRM BUTTON
            Button btnInfoWindowAirspaceConferma = (Button)infoDialog.findViewById(R.id.btnInfoWindowAirspaceConferma);
            btnInfoWindowAirspaceConferma.setTextSize(MapBase.density*(int)MapBase.physicalSize);
            RelativeLayout.LayoutParams buttonParams = (RelativeLayout.LayoutParams) btnInfoWindowAirspaceConferma.getLayoutParams();
            buttonParams.topMargin = (int) (MapBase.heightScale * 0.0044247787f);
            buttonParams.height = (int) (MapBase.heightScale * 0.0309734513f);
            // Negative top padding equal to the button's top margin.
            btnInfoWindowAirspaceConferma.setPadding((int) (MapBase.widthScale * 0.02836879433f), -(int) (MapBase.heightScale * 0.0044247787f),
                                                     (int) (MapBase.widthScale * 0.02836879433f), 0);

            // BLINK CONFIRM BUTTON
            MapBase blnkClass = new MapBase();
            blnkClass.blinkView(btnInfoWindowAirspaceConferma, 600);
        }

        /**
         * Chooses one layout by scaleFactor: below 1 small, from 1.3 very large, from 1.13 large,
         * otherwise normal. Built in onMapReady, where getActivity() is used.
         */
        class AirspaceInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {
            private final View infoView;

            AirspaceInfoWindowAdapter() {
                LayoutInflater inflater;
                int layout_id;
                // PICK LAYOUT BY SCALE FACTOR
                if (MapBase.scaleFactor < 1.0f) {
                    inflater = getActivity().getLayoutInflater();
                    layout_id = R.layout.infowindowadapter_airfield_font_piccolo;
                } else {
                    if (MapBase.scaleFactor >= 1.3f) {
                        inflater = getActivity().getLayoutInflater();
                        layout_id = R.layout.infowindowadapter_airfield_font_molto_grande;
                    } else {
                        if (MapBase.scaleFactor >= 1.13f) {
                            inflater = getActivity().getLayoutInflater();
                            layout_id = R.layout.infowindowadapter_airfield_font_grande;
                        } else {
                            inflater = getActivity().getLayoutInflater();
                            layout_id = R.layout.infowindowadapter_airfield_font_normale;
                        }
                    }
                }

                // One view is shared by every marker, and its texts are overwritten on each call.
                infoView = inflater.inflate(layout_id, null);
            }

            @Override
            public View getInfoWindow(Marker marker) {
                // CUSTOMIZE TITLE OF INFO WINDOW
                TextView tvTitle = (TextView) infoView.findViewById(R.id.infoTitle);
                tvTitle.setText(marker.getTitle());

                // CUSTOMIZE SNIPPET OF INFO WINDOW
                TextView tvSnippet = (TextView) infoView.findViewById(R.id.infoSnippet);
                tvSnippet.setText(marker.getSnippet());
                return infoView;
            }

            @Override
            public View getInfoContents(Marker marker) {
                // Returning null here leaves this case to the map's default handling.
                return null;
            }
        }
}
