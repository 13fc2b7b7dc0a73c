/*
 * Runs the driver's trip screen. It draws the chosen route on a map, follows the bus with live
 * location fixes, starts and stops the trip, sends emergency messages and opens attendance when
 * the bus nears a stop that has students. onCreate loads the stored driver record from Realm and
 * builds the map fragment and the Play Services client. It then either restores a running route
 * from preferences or opens route selection, and that choice fills routeId, driverId, vehicleNo
 * and the pick and drop times. After onStart connects the client, each fix in onLocationChanged
 * moves the camera, animates the bus marker, may run the proximity check and refreshes the
 * countdown that enables or disables Start. Start and Stop confirmations open a progress dialog
 * and call TripHelper, and showMessage takes the result string, saves the status, redraws the
 * route and switches the button; the button label, the tvPickTime text and the stored status and
 * pick/drop values act as shared state that later calls read back.
 */
package com.niit.qsdriverapp.activity.studentLocation;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.places.Places;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.mancj.slideup.SlideUp;
import com.niit.qsdriverapp.R;
import com.niit.qsdriverapp.callback.DriverView;
import com.niit.qsdriverapp.callback.ResultListener;
import com.niit.qsdriverapp.database.RealmManager;
import com.niit.qsdriverapp.preferences.AppPreferences;
import com.niit.qsdriverapp.utils.AppUtils;
import com.niit.qsdriverapp.utils.Constants;
import com.niit.qsdriverapp.utils.DialogUtils;
import com.niit.qsdriverapp.utils.LocationUtils;
import com.niit.qsdriverapp.utils.MarkerAnimator;
import com.niit.qsdriverapp.utils.RouteSelectionListener;
import com.niit.qsdriverapp.model.BusStop;
import com.niit.qsdriverapp.model.DirectionsResponse;
import com.niit.qsdriverapp.model.DirectionsRoute;
import com.niit.qsdriverapp.model.DriverInfo;
import com.niit.qsdriverapp.model.Setting;
import com.niit.qsdriverapp.model.StudentList;
import com.niit.qsdriverapp.network.NetworkChecker;
import com.niit.qsdriverapp.network2.ApiClient;
import com.niit.qsdriverapp.network2.AttendanceHelper;
import com.niit.qsdriverapp.network2.TripHelper;
import com.niit.qsdriverapp.service.ServiceToSendLocation;

import de.hdodenhof.circleimageview.CircleImageView;

import io.realm.RealmResults;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as its own Play Services connection listener, location listener and map-ready callback.
 * It also implements ResultListener and DriverView, and the activity is passed as the first
 * argument to TripHelper and AttendanceHelper. Among the DriverView methods, showMessage takes the
 * start/stop result, onSuccess opens the progress dialog and onFailure2 closes it.
 */
public class RouteMapActivity extends FragmentActivity implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, LocationListener, OnMapReadyCallback, ResultListener, DriverView {

    /**
     * Holds the intent last passed to startService by startSendLocationService; a new one is built
     * on each route start.
     */
    private Intent serviceIntent;
    /**
     * Whether proximity checks run; taken from the first stored bus stop on every location fix.
     */
    private boolean alertEnabled = false;

    public static boolean isTrackingEnabled;
    /**
     * Static, so one value is shared by every instance of the activity. checkStudentProximity sets
     * it right after it shows an attendance dialog, and while it stays true that method opens no
     * further dialog.
     */
    public static boolean alertSent;
    /**
     * Replaced by a new dialog on each onSuccess and dismissed by onFailure2. updateCountdownUi
     * calls onFailure2 at the end of each pass, so a dialog opened for a start, stop or route
     * choice closes on the next location fix that gets through the countdown update.
     */
    private ProgressDialog progressDialog;
    // ─────────────────────────────────────────────────────────────────────────
    //  Location / Map fields
    // ─────────────────────────────────────────────────────────────────────────
    private GoogleMap googleMap;
    /**
     * Built in setupMap, connected in onStart and disconnected in onStop. Location update requests
     * are made only while it reports isConnected.
     */
    private GoogleApiClient apiClient;
    /**
     * Built by createLocationRequest at the end of setupMap, so it exists before onConnected can
     * call startLocationUpdates.
     */
    private LocationRequest locationRequest;
    /**
     * Latest fix. It is null until getLastLocation in onConnected or the first onLocationChanged
     * supplies one, and while it is null the start, stop and emergency-submit taps send nothing.
     */
    private Location currentLocation;
    /**
     * Holds whichever marker addStopMarker added last; each call overwrites it after the marker
     * has also gone into stopMarkers.
     */
    private Marker currentStopMarker;
    /**
     * Created on the first fix after it is null. fetchRouteDirections sets it back to null after
     * googleMap.clear() removes every marker, so the next fix draws a fresh bus icon.
     */
    private Marker busMarker;
    /**
     * Null until the first directions response with status OK replaces it with a new list.
     * addStopMarker appends to it, so that method runs only inside that OK branch, and zoomToStops
     * does nothing while the list is null.
     */
    private ArrayList<Marker> stopMarkers;
    // ─────────────────────────────────────────────────────────────────────────
    //  Slide Panels
    // ─────────────────────────────────────────────────────────────────────────
    private SlideUp slidePanel;        // Emergency / message slide panel
    /**
     * Despite the trailing comment, this panel wraps directionSlideView; toggleDirectionPanel
     * opens it from the direction entry, and the emergency entry and the start/stop tap hide it.
     * slidePanel wraps slideView and holds the emergency message choices.
     */
    private SlideUp emergencyPanel;    // Direction / navigation slide panel
    private View dimView;
    private View slideView;
    // ─────────────────────────────────────────────────────────────────────────
    //  Butterknife view bindings
    // ─────────────────────────────────────────────────────────────────────────
    @BindView(R.id.bt_start_stop)
    Button bt_start_stop;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.ll_emergency)
    LinearLayout llEmergency;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_driver_name)
    TextView tvDriverName;
    @BindView(R.id.tv_route_no)
    TextView tvRouteNo;
    @BindView(R.id.tvRemainingTime)
    TextView tvRemainingTime;
    @BindView(R.id.tv_school_name)
    TextView tvSchoolName;
    @BindView(R.id.imgProfilePicture)
    CircleImageView ivProfilePic;
    @BindView(R.id.start_dirc)
    AutoCompleteTextView starting;
    @BindView(R.id.destination)
    AutoCompleteTextView destination;
    @BindView(R.id.rb_msg1)
    RadioButton radioButton_1;
    @BindView(R.id.rb_msg2)
    RadioButton radioButton_2;
    @BindView(R.id.rb_msg3)
    RadioButton radioButton_3;
    @BindView(R.id.rb_msg4)
    RadioButton radioButton_4;
    /**
     * Groups the four message radio buttons. btn_submit sends the text of the checked one as the
     * alert message, and hideProgress clears the check after a send.
     */
    @BindView(R.id.msgContainer)
    RadioGroup rg_msgContainer;
    /**
     * Besides display, its text is read back by updateCountdownUi: the text containing "Pick Time"
     * or "Drop Time" decides which alert block runs on the next pass.
     */
    @BindView(R.id.tvPickTime)
    TextView tvPickTime;
    @BindView(R.id.distance)
    TextView tvTotalDistance;
    /**
     * tvTotalDistance and this label are filled only when the direction panel is opened, from the
     * totals summed by the last OK directions response.
     */
    @BindView(R.id.time)
    TextView tvTotalTime;
    // ─────────────────────────────────────────────────────────────────────────
    //  Helpers / Utilities
    // ─────────────────────────────────────────────────────────────────────────
    NetworkChecker networkChecker;
    /**
     * Set in loadRouteDetails from the stored record's getSessionKey. It is sent with start/stop,
     * attendance and emergency calls and saved by saveSettings.
     */
    String vehicleNo;
    // ─────────────────────────────────────────────────────────────────────────
    //  Map / Route data
    // ─────────────────────────────────────────────────────────────────────────
    private SupportMapFragment mapFragment;
    View headerView;
    /**
     * Must be looked up before setupSlidePanels runs, because SlideUp wraps this view there;
     * onCreate keeps that order.
     */
    View directionSlideView;
    /**
     * routeId, driverId and routeNo are filled by loadRouteDetails. Until a route is chosen or
     * restored they are null and would be sent as such by any network call.
     */
    private String routeId;
    private String driverId;
    private String routeNo;
    /**
     * Loaded from Realm in onCreate before fetchDriverRoute can read its route list for the
     * selection dialog.
     */
    DriverInfo driverInfo;
    // ─────────────────────────────────────────────────────────────────────────
    //  Trip state
    // ─────────────────────────────────────────────────────────────────────────
    float totalDistance;
    /**
     * totalDistance and this field are reset to zero and summed over the legs of each OK
     * directions response. The direction panel later shows totalMinutes divided by 60, so a sum of
     * 1830 prints as 30 min.
     */
    int totalMinutes;
    String pickMinutes;
    /**
     * Set by restoreRunningState and by showMessage; the student-list entry opens the list only
     * while it is true.
     */
    private boolean isRouteStarted;
    // ─────────────────────────────────────────────────────────────────────────
    //  Timing
    // ─────────────────────────────────────────────────────────────────────────
    String pickTime;
    /**
     * pickTime and dropTime are "hour:minute" strings, for example "7:30". They come from the
     * route-selection callback or from preferences when a running route is restored, and
     * updateCountdownUi returns at once while either is null.
     */
    String dropTime;
    float distanceTravelled = 0.0f;
    long dropTimeMillis = 0;
    /**
     * dropTimeMillis and this field stay 0 until updateCountdownUi parses the times. showMessage
     * compares the clock with them, so a Stop result before any parse finds the clock past both
     * values and saves "dropStop".
     */
    long pickTimeMillis = 0;
    /**
     * Cleared and refilled by each directions response with a body, so the polyline shows only the
     * latest fetch.
     */
    ArrayList<LatLng> routePoints = new ArrayList<>();

    /**
     * Zooms the map camera to fit all stop markers in view.
     */
    private void zoomToStops() {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        if (stopMarkers != null) {
            for (Marker marker : stopMarkers) {
                builder.include(marker.getPosition());
            }
            // A padding of 0 lets the outermost markers sit on the map edge. The camera animation
            // also replaces the zoom-13 animation that each addStopMarker call started.
            CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(builder.build(), 0);
            googleMap.animateCamera(cu);
        }
    }

    /**
     * Reads the current API running time from Realm settings.
     * Returns a blank string if no setting is found.
     */
    private String getStoredRouteNo() {
        RealmResults<Setting> settings = RealmManager.getInstance().findAllSettings();
        // Reads only the first stored setting; showMessage passes this value to saveSettings as
        // the route number when a route starts.
        return !settings.isEmpty() ? settings.get(0).getApiRunningTime() : "";
    }

    /**
     * Adds a stop marker (or the initial start marker) to the map.
     *
     * @param lat    Latitude of the stop.
     * @param lng    Longitude of the stop.
     * @param isStop true → show a "stop" image icon; false → default marker, and the camera moves to it.
     * @param title  Marker label (stop name).
     */
    private void addStopMarker(double lat, double lng, boolean isStop, String title) {
        LatLng latLng = new LatLng(lat, lng);
        // A true flag gives the stop image and leaves the camera in place. A false flag, used for
        // the first and last legs, gives the default marker at hue 0 (red) and jumps the camera to
        // it.
        if (isStop) {
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(latLng);
            markerOptions.a(true);
            currentStopMarker = googleMap.addMarker(markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.stop_image)).title(title));
        } else {
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(latLng);
            markerOptions.a(true);
            currentStopMarker = googleMap.addMarker(markerOptions.icon(BitmapDescriptorFactory.defaultMarker(0f)).title(title));
            googleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
        }
        // Runs for every marker added, so across one response the zoom is requested several times;
        // zoomToStops at the end of the loop sets the final view.
        googleMap.animateCamera(CameraUpdateFactory.zoomTo(13.0F));
        // stopMarkers must already be a list here; fetchRouteDirections creates it just before its
        // marker loop.
        stopMarkers.add(currentStopMarker);
    }

    /**
     * Updates the start / stop button text and background colour.
     *
     * @param colorRes Resolved colour value.
     * @param text     Button label ("Start" / "Stop").
     */
    private void setStartStopButton(int colorRes, String text) {
        bt_start_stop.setText(text);
        bt_start_stop.setBackgroundColor(colorRes);
    }

    /**
     * Moves the map camera to the given location. The direction is not used.
     *
     * @param location  Current GPS fix.
     * @param direction Compass bearing in degrees.
     */
    private void moveCameraTo(Location location, float direction) {
        CameraPosition position = CameraPosition.builder()
                .target(new LatLng(location.getLatitude(), location.getLongitude()))
                .zoom(18.0F).build();
        googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(position), null);
    }

    /**
     * Populates header / info views from the stored DriverInfo record.
     *
     * @param routeId Selected route identifier.
     * @param route   Selected route name.
     */
    private void loadRouteDetails(String routeId, String route) {
        this.routeId = routeId;
        this.routeNo = route;
        DriverInfo storedDriver = RealmManager.getInstance().getDriverInfo();
        String[] strSplitArray = storedDriver.getStartTime().split("\\s+");
        String date = strSplitArray[0];
        String time = strSplitArray[1];
        String amPm = strSplitArray[2];
        tvDriverName.setText(storedDriver.getDriverName());
        tvSchoolName.setText(storedDriver.getSchoolName());
        tvRouteNo.setText(route);
        driverId = storedDriver.getToken();
        vehicleNo = storedDriver.getSessionKey();
        tvDate.setText(date);
        tvTime.setText(time + " " + amPm);
        Bitmap img = AppUtils.decodeBitmap(storedDriver.getSchoolImage());
        if (img != null) {
            ivProfilePic.setImageBitmap(img);
        }
    }

    /**
     * Calls the directions API to fetch route polyline and stop list.
     *
     * @param sLoc   Origin lat,lng string (first bus stop).
     * @param endLoc Destination lat,lng string (last bus stop).
     * @param waypt  Pipe-separated waypoints string (intermediate stops).
     */
    private void fetchRouteDirections(String sLoc, String endLoc, String waypt) {
        ApiClient.ApiService apiService = ApiClient.buildRetrofit().create(ApiClient.ApiService.class);
        Call<DirectionsResponse> clientResponse = apiService.getDirections(endLoc, sLoc, waypt);
        // Retrofit on Android delivers enqueue callbacks on the main thread, so the map and toast
        // calls inside can touch the UI directly.
        clientResponse.enqueue(new Callback<DirectionsResponse>() {

            @Override
            public void onResponse(Call<DirectionsResponse> call, Response<DirectionsResponse> response) {
                // An HTTP error has no body: the map keeps what it shows.
                if (response.body() == null) {
                    return;
                }
                // Each response draws its own points, not those of an earlier fetch.
                routePoints.clear();
                if (response.body().getRoutes().size() > 0) {
                    DirectionsRoute route = response.body().getRoutes().get(0);
                    if (route.getLegs().size() > 0) {
                        // Flattens every step of every leg into routePoints as the step start, its
                        // decoded polyline points, then the step end. Adjacent steps therefore
                        // repeat a shared point, and the line passes through both copies.
                        for (int i = 0; i < route.getLegs().size(); i++) {
                            List<DirectionsRoute.Step> steps = route.getLegs().get(i).getSteps();
                            for (int j = 0; j < steps.size(); j++) {
                                DirectionsRoute.Step step = steps.get(j);

                                DirectionsRoute.StartLocation sl = step.getStartLocation();
                                routePoints.add(new LatLng(sl.getLat(), sl.getLng()));

                                ArrayList<LatLng> points = LocationUtils.decodePolyline(step
                                        .getPolyline().getPoints());
                                routePoints.addAll(points);

                                DirectionsRoute.EndLocation el = step.getEndLocation();
                                routePoints.add(new LatLng(el.getLat(), el.getLng()));
                            }
                        }
                    }
                }

                // Clearing removes the old polyline, the stop markers and the bus marker together.
                // The bus marker reference is dropped so onLocationChanged rebuilds it on the next
                // fix instead of animating a removed marker.
                googleMap.clear();
                busMarker = null;

                // The polyline is drawn whenever points were found, even if the status check below
                // fails, in which case no stop markers are added.
                if (routePoints.size() > 0) {
                    PolylineOptions options = new PolylineOptions().width(10.0F).color(ContextCompat.getColor(RouteMapActivity.this, R.color.polyLineColor));
                    for (int j = 0; j < routePoints.size(); j++) {
                        options.add(routePoints.get(j));
                    }
                    googleMap.addPolyline(options);
                }

                if (response.body().getStatus().equalsIgnoreCase("OK")) {
                    stopMarkers = new ArrayList<>();
                    totalDistance = 0;
                    totalMinutes = 0;

                    // Marker choice per leg, traced for three legs A→B, B→C, C→D: leg 0 adds A
                    // with the default marker, leg 1 adds C and B with stop icons, and leg 2 adds
                    // D with the default marker. With a single leg only the i == 0 branch runs, so
                    // only its start gets a marker.
                    for (int i = 0; i < response.body().getRoutes().get(0).getLegs().size(); i++) {

                        // Each leg's distance value is added raw. The direction panel divides the
                        // total by 1000 to print kilometres, so 12345 becomes 12.3.
                        totalDistance += response.body().getRoutes().get(0).getLegs().get(i)
                                .getDistance().getValue();
                        totalMinutes += response.body().getRoutes().get(0).getLegs().get(i)
                                .getDuration().getValue();

                        if (i == 0) {
                            double startLat = response.body().getRoutes().get(0).getLegs().get(i)
                                    .getStartLocation().getLat();
                            double startLng = response.body().getRoutes().get(0).getLegs().get(i)
                                    .getStartLocation().getLng();
                            String starting = response.body().getRoutes().get(0).getLegs().get(i)
                                    .getStartAddress();
                            addStopMarker(startLat, startLng, false, starting);

                        } else if (i == response.body().getRoutes().get(0).getLegs().size() - 1) {
                            double endLat = response.body().getRoutes().get(0).getLegs().get(i)
                                    .getEndLocation().getLat();
                            double endLng = response.body().getRoutes().get(0).getLegs().get(i)
                                    .getEndLocation().getLng();
                            String endAddress = response.body().getRoutes().get(0).getLegs().get(i)
                                    .getEndAddress();
                            addStopMarker(endLat, endLng, false, endAddress);
                        } else {
                            double endLat = response.body().getRoutes().get(0).getLegs().get(i)
                                    .getEndLocation().getLat();
                            double endLng = response.body().getRoutes().get(0).getLegs().get(i)
                                    .getEndLocation().getLng();
                            String endAddress = response.body().getRoutes().get(0).getLegs().get(i)
                                    .getEndAddress();
                            addStopMarker(endLat, endLng, true, endAddress);

                            double lat = response.body().getRoutes().get(0).getLegs().get(i)
                                    .getStartLocation().getLat();
                            double lng = response.body().getRoutes().get(0).getLegs().get(i)
                                    .getStartLocation().getLng();
                            String address = response.body().getRoutes().get(0).getLegs().get(i)
                                    .getStartAddress();
                            addStopMarker(lat, lng, true, address);
                        }
                    }
                    // Runs once all markers exist, so the bounds cover every stop added from this
                    // response.
                    zoomToStops();
                }
            }

            @Override
            public void onFailure(Call<DirectionsResponse> call, Throwable t) {
                // A failed call only shows the error message; the map keeps the route and markers
                // it already had.
                Toast.makeText(RouteMapActivity.this, t.getMessage(), Toast.LENGTH_SHORT)
                        .show();
            }
        });

    }

    /**
     * Checks whether
     * any stop falls within 20 metres – triggers {@link AttendanceHelper#showAttendanceDialog}.
     *
     * @param currentLocation Current GPS fix.
     */
    private void checkStudentProximity(Location currentLocation) {
        RealmResults<BusStop> stopList = RealmManager.getInstance().findAllBusStops();
        RealmResults<Setting> settingList = RealmManager.getInstance().findAllSettings();

        // Attendance runs only when the first stored setting's isAttendanceRequired equals "1"
        // (any letter case); an empty or null settings list also ends the check.
        if (settingList == null || settingList.size() <= 0 || !settingList.get(0).isAttendanceRequired().equalsIgnoreCase("1")) {
            return;
        }

        if (stopList == null) {
            return;
        }
        // Scans the stops in stored order and stops at the first that qualifies, so at most one
        // dialog opens per fix. Each stop costs one Realm query for its students.
        for (int i = 0; i < stopList.size(); i++) {
            BusStop model = stopList.get(i);
            String stopId = stopList.get(i).getBusStopId();
            RealmResults<StudentList> studentList = RealmManager.getInstance().findStudentsByBusStopId(stopId);
            // A stop qualifies when it has at least one student, lies within 20 of the fix as
            // measured by LocationUtils.calculateDistance, no alert is pending and its
            // isPickDropActive flag is false. A non-numeric latitude or longitude string throws
            // NumberFormatException out of this method.
            if (studentList != null
                    && LocationUtils.calculateDistance(currentLocation.getLatitude(), currentLocation.getLongitude(),
                    Double.parseDouble(stopList.get(i).getLatitude()), Double.parseDouble(stopList.get(i).getLongitude())) <= 20
                    && studentList.size() > 0 && !alertSent && !model.isPickDropActive()) {
                AttendanceHelper.showAttendanceDialog(this, studentList, routeId, AppUtils.getCurrentDateTime(this), vehicleNo, driverId, model);
                // Set right after the dialog opens, so later fixes near the same or another stop
                // skip the check while the flag stays true.
                alertSent = true;
                return;
            }
        }
    }

    /**
     * Opens a route-selection dialog and persists the chosen route + times.
     */
    private void fetchDriverRoute() {
        AppUtils.showRouteSelectionDialog(this, driverInfo.getRoutes(), new RouteSelectionListener() {
            @Override
            public void onRouteSelected(String routeId, String route, String pickUpTime, String dropTime) {
                // Opens the progress dialog as soon as a route is picked. The dismissal comes from
                // onFailure2 at the end of the next countdown pass, which runs on a location fix.
                onSuccess();
                // These keys must match the getString keys that onCreate reads when it restores a
                // running route.
                AppPreferences.getInstance(RouteMapActivity.this).putString("routeId", routeId);
                AppPreferences.getInstance(RouteMapActivity.this).putString("routeName", route);
                AppPreferences.getInstance(RouteMapActivity.this).putString("pickTime", pickUpTime);
                AppPreferences.getInstance(RouteMapActivity.this).putString("dropTime", dropTime);
                // Until these fields are set, updateCountdownUi returns at once. Setting them here
                // lets the next location fix start the countdown for the new route.
                pickTime = pickUpTime;
                RouteMapActivity.this.dropTime = dropTime;

                // Fills routeId, driverId, vehicleNo and the header views from the stored driver
                // record before any start request can use them.
                loadRouteDetails(routeId, route);
                ensureLocationServices();
            }
        });
    }

    /**
     * Updates the countdown labels and auto-adjusts the start button
     * based on current time vs pick / drop timestamps.
     */
    private void updateCountdownUi() {
        try {
            // This early return also skips the trailing onFailure2 call, so a progress dialog
            // opened before the times are known stays up.
            if (dropTime == null || pickTime == null) {
                return;
            }

            // 1. Split drop time into hour/minute
            String[] splitDrop = dropTime.split(":");
            String dropHour = "";
            String dropMin = "";

            // 2. Split pick time into hour/minute
            String[] splitPick = pickTime.split(":");
            String pickHour = "";
            String pickMin = "";

            try {
                dropHour = splitDrop[0];
                dropMin = splitDrop[1];
                pickHour = splitPick[0];
                pickMin = splitPick[1];

            } catch (Exception e) {
                e.printStackTrace();
            }
            // 3. Convert drop time to milliseconds
            dropTimeMillis = AppUtils.getTimeOfDayMillis(
                    Integer.parseInt(dropHour),
                    Integer.parseInt(dropMin)
            );
            // 4. Convert pick time to milliseconds
            pickTimeMillis = AppUtils.getTimeOfDayMillis(
                    Integer.parseInt(pickHour),
                    Integer.parseInt(pickMin)
            );
            // Both strings measure from the current clock to the target time; their whitespace
            // tokens are split apart below.
            String dropTimeLeft = AppUtils.formatTimeDifference(AppUtils.getCurrentTimeMillis(), dropTimeMillis);
            String pickTimeLeft = AppUtils.formatTimeDifference(AppUtils.getCurrentTimeMillis(), pickTimeMillis);

            String dropHours = "";
            String pickHours = "";
            String dropMinutes = "";

            try {
                // Token 1 of the formatTimeDifference text is read as hours and token 2 as
                // minutes. With fewer tokens, dropHours and dropMinutes stay empty and pickMinutes
                // keeps its value from an earlier call. A later parseInt on an empty value throws, and the
                // outer catch ends the update.
                String[] drop = dropTimeLeft.split("\\s+");
                dropHours = drop[1];  // hours
                dropMinutes = drop[2];

                String[] pick = pickTimeLeft.split("\\s+");
                pickHours = pick[1];  // hours
                pickMinutes = pick[2];

            } catch (Exception e) {
                e.printStackTrace();
            }

            // Block 1: Before both pick and drop → disable start, show "Time Left to Pick"
            if (AppUtils.getCurrentTimeMillis() < pickTimeMillis && AppUtils.getCurrentTimeMillis() < dropTimeMillis) {

                // disable start button if currently showing Start
                if (bt_start_stop.getText().toString().equalsIgnoreCase(getString(R.string.start))) {
                    bt_start_stop.setEnabled(false);
                    bt_start_stop.setBackgroundResource(R.color.TextGray);
                }

                // Update UI labels
                tvPickTime.setText("Pick Time: " + pickTime);
                tvRemainingTime.setText("Time Left to Pick: " + pickHours + "Hr " + pickMinutes + " Min");

            }
            // ─────────────────────────────────────────────────────
            // BLOCK 2: After Pick but BEFORE Drop
            // (More than 120 seconds to drop)
            // ─────────────────────────────────────────────────────
            else if (AppUtils.getCurrentTimeMillis() > pickTimeMillis && (dropTimeMillis - AppUtils.getCurrentTimeMillis()) > 120000) {

                // "pickStop" is saved by showMessage when the driver stopped between pick and
                // drop. The button then stays grey and the labels count down to drop instead.
                if (AppPreferences.getPickDrop(RouteMapActivity.this).equalsIgnoreCase("pickStop")) {
                    // Route was stopped after pick time
                    // → Show countdown to DROP time, disable button
                    bt_start_stop.setEnabled(false);
                    bt_start_stop.setBackgroundResource(R.color.TextGray);

                    tvPickTime.setText("Drop Time: " + dropTime);
                    tvRemainingTime.setText("Time Left to Drop: " + dropHours + "Hr " + dropMinutes + " Min");

                } else if (!bt_start_stop.isEnabled()
                        && bt_start_stop.getText().toString().equalsIgnoreCase(getString(R.string.start))) {
                    // Re-enable the START button if it was disabled
                    bt_start_stop.setEnabled(true);
                    bt_start_stop.setBackgroundResource(R.color.colorStart);

                } else {
                    tvPickTime.setText("Pick Time: " + pickTime);
                    tvRemainingTime.setText("Active ");
                }
            }
            // ─────────────────────────────────────────────────────
            // BLOCK 3: After Pick → within 120 sec of Drop time
            // ─────────────────────────────────────────────────────
            else if (AppUtils.getCurrentTimeMillis() > pickTimeMillis && (dropTimeMillis - AppUtils.getCurrentTimeMillis()) <= 120000) {

                // "dropStop" is saved by showMessage when the driver stopped after both times. It
                // keeps the button disabled and the label reads "Not Active".
                if (AppPreferences.getPickDrop(RouteMapActivity.this).equalsIgnoreCase("dropStop")) {
                    // Route was stopped after drop time
                    // → Disable button, switch label back to PICK
                    bt_start_stop.setEnabled(false);
                    bt_start_stop.setBackgroundResource(R.color.TextGray);

                    tvPickTime.setText("Pick Time: " + pickTime);
                    tvRemainingTime.setText("Not Active");

                } else {
                    long l = dropTimeMillis - AppUtils.getCurrentTimeMillis();

                    if (l < 0) {
                        // Drop time has passed — show generic "Active"
                        tvPickTime.setText("Drop Time: " + dropTime);
                        tvRemainingTime.setText("Active");

                    } else {
                        // Normal count-down to drop
                        tvPickTime.setText("Drop Time: " + dropTime);
                        tvRemainingTime.setText("Time Left to Drop: " + dropHours + "Hr " + dropMinutes + " Min ");
                    }
                }
            }

            // ─────────────────────────────────────────────────────
            // BLOCK 4: If label is still "Pick Time" and we are
            //          at least 120 seconds before pick time
            // (Shows alerts at 30/20/10 min)
            // ─────────────────────────────────────────────────────
            if (tvPickTime.getText().toString().contains("Pick Time")) {
                if ((pickTimeMillis - AppUtils.getCurrentTimeMillis()) >= 120000) {

                    // Alert at specific minute marks before pick
                    if (Integer.parseInt(pickHours) == 0 && Integer.parseInt(pickMinutes) == 30) {
                        DialogUtils.showRouteStartingAlert(RouteMapActivity.this, pickMinutes);

                    } else if (Integer.parseInt(pickHours) == 0 && Integer.parseInt(pickMinutes) == 20) {
                        DialogUtils.showRouteStartingAlert(RouteMapActivity.this, pickMinutes);

                    } else if (Integer.parseInt(pickHours) == 0 && Integer.parseInt(pickMinutes) == 10) {
                        DialogUtils.showRouteStartingAlert(RouteMapActivity.this, pickMinutes);

                    } else if (Integer.parseInt(pickHours) == 0 && Integer.parseInt(pickMinutes) == 2) {
                        // 2 minutes to pick → re-enable Start button
                        if (!bt_start_stop.isEnabled()
                                && bt_start_stop.getText().toString().equalsIgnoreCase(getString(R.string.start))) {
                            bt_start_stop.setEnabled(true);
                            bt_start_stop.setBackgroundResource(R.color.colorStart);
                        }
                    }
                    // Refresh label with updated countdown
                    tvPickTime.setText("Pick Time: " + pickTime);
                    tvRemainingTime.setText("Time Left to Pick: " + pickHours + "Hr " + pickMinutes + " Min");

                } else {
                    // ─────────────────────────────────────────────
                    // BLOCK 5: Within 120 seconds before Pick
                    // ─────────────────────────────────────────────
                    if (!(pickTimeMillis - AppUtils.getCurrentTimeMillis() < 120000) ||
                            !(pickTimeMillis - AppUtils.getCurrentTimeMillis() >= 0)) {
                        // Outside the 2-minute window — nothing to do
                    } else {
                        // ── 0-2 minutes before pick ──────────────
                        if (Integer.parseInt(pickHours) == 0 && Integer.parseInt(pickMinutes) < 2) {
                            if (!bt_start_stop.isEnabled()
                                    && bt_start_stop.getText().toString().equalsIgnoreCase(getString(R.string.start))) {
                                bt_start_stop.setEnabled(true);
                                bt_start_stop.setBackgroundResource(R.color.colorStart);
                            }
                            tvPickTime.setText("Pick Time: " + pickTime);
                            tvRemainingTime.setText("Time Left to Pick: " + pickHours + "Hr " + pickMinutes + " Min");
                        }
                        // ── Exactly 0 minutes before pick ────────
                        if (Integer.parseInt(pickHours) == 0 && Integer.parseInt(pickMinutes) == 0) {
                            if (!bt_start_stop.isEnabled()
                                    && bt_start_stop.getText().toString().equalsIgnoreCase(getString(R.string.start))) {
                                bt_start_stop.setEnabled(true);
                                bt_start_stop.setBackgroundResource(R.color.colorStart);
                            }
                            tvPickTime.setText("Pick Time: " + pickTime);
                            tvRemainingTime.setText("Active");
                        }
                    }
                }
            }
            // ─────────────────────────────────────────────────────
            // BLOCK 6: If label is "Drop Time" and we are at
            //          least 120 seconds before drop time
            // ─────────────────────────────────────────────────────
            else if (tvPickTime.getText().toString().contains("Drop Time")) {
                // Runs only while drop has not passed; after drop this block leaves the labels as
                // block 3 set them.
                if ((dropTimeMillis - AppUtils.getCurrentTimeMillis()) >= 0) {
                    if ((dropTimeMillis - AppUtils.getCurrentTimeMillis()) >= 120000) {

                        if (Integer.parseInt(dropHours) == 0 && Integer.parseInt(dropMinutes) == 30) {
                            DialogUtils.showRouteStartingAlert(RouteMapActivity.this, dropMinutes);

                        } else if (Integer.parseInt(dropHours) == 0 && Integer.parseInt(dropMinutes) == 20) {
                            DialogUtils.showRouteStartingAlert(RouteMapActivity.this, dropMinutes);

                        } else if (Integer.parseInt(dropHours) == 0 && Integer.parseInt(dropMinutes) == 10) {
                            DialogUtils.showRouteStartingAlert(RouteMapActivity.this, dropMinutes);

                        } else if (Integer.parseInt(dropHours) == 0 && Integer.parseInt(dropMinutes) == 2) {
                            // 2 minutes to drop → re-enable button
                            if (!bt_start_stop.isEnabled()
                                    && bt_start_stop.getText().toString().equalsIgnoreCase(getString(R.string.start))) {
                                bt_start_stop.setEnabled(true);
                                bt_start_stop.setBackgroundResource(R.color.colorStart);
                            }
                        }
                        // Refresh labels
                        tvPickTime.setText("Drop Time: " + dropTime);
                        tvRemainingTime.setText("Time Left to Drop: " + dropHours + "Hr " + dropMinutes + " Min ");
                    } else {
                        // ─────────────────────────────────────────
                        // BLOCK 7: Within 120 seconds of drop
                        // ─────────────────────────────────────────
                        if (!((dropTimeMillis - AppUtils.getCurrentTimeMillis()) < 300000)) {
                            // Outside the 5-minute window — nothing to do
                        } else {
                            // ── 0-2 minutes before drop ──────────────
                            if (Integer.parseInt(dropHours) == 0 && Integer.parseInt(dropMinutes) < 2) {
                                if (!bt_start_stop.isEnabled()
                                        && bt_start_stop.getText().toString().equalsIgnoreCase(getString(R.string.start))) {
                                    bt_start_stop.setEnabled(true);
                                    bt_start_stop.setBackgroundResource(R.color.colorStart);
                                }
                                tvPickTime.setText("Drop Time: " + dropTime);
                                tvRemainingTime.setText("Time Left to Drop: " + dropHours + "Hr " + dropMinutes + " Min ");
                            }
                            // ── Exactly 0 minutes before drop ────────
                            if (Integer.parseInt(dropHours) == 0 && Integer.parseInt(dropMinutes) == 0) {
                                if (!bt_start_stop.isEnabled()
                                        && bt_start_stop.getText().toString().equalsIgnoreCase(getString(R.string.start))) {
                                    bt_start_stop.setEnabled(true);
                                    bt_start_stop.setBackgroundResource(R.color.colorStart);
                                }
                                tvPickTime.setText("Drop Time: " + dropTime);
                                tvRemainingTime.setText("Active");
                            }
                        }
                    }
                }
            }

            // Reached after a pass completes; it closes any progress dialog opened by a route
            // choice, start or stop.
            onFailure2();

        } catch (Exception e) {
            // Any parse or index failure in the pass ends up here. The pass still closes the
            // progress dialog, but the labels keep what they showed before.
            e.printStackTrace();
            onFailure2();
        }
    }

    /**
     * Checks Play Services and, if available, GPS.
     */
    private void ensureLocationServices() {
        // The GPS check runs only when Play Services is available on the device.
        if (LocationUtils.checkPlayServices(this)) {
            LocationUtils.checkGpsEnabled(this);
        }
    }

    /**
     * If the stored status says the route is running, restores the Stop button appearance. The
     * student list's running flag follows the stored status.
     *
     * @return true if the stored status is "1".
     */
    private boolean restoreRunningState() {
        boolean status;
        // "1" is saved by showMessage when a start succeeds, and "0" when a stop is reported. Any
        // other value, including one that was never saved, counts as not running.
        if (AppPreferences.getStatus(this).equals("1")) {
            setStartStopButton(ContextCompat.getColor(RouteMapActivity.this, R.color.colorStop), getString(R.string.stop));
            status = true;
        } else {
            status = false;
        }
        // Keeps isRouteStarted in step with the stored status, so the student-list entry opens
        // after a restart with a running route.
        isRouteStarted = status;
        return status;
    }

    /**
     * Initialises the Google Play Services API client and requests the map
     * from the {@link SupportMapFragment}.
     */
    private void setupMap() {
        // getMapAsync returns at once, and googleMap stays null until onMapReady runs. Methods
        // that draw on the map rely on the map having arrived first.
        mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);

        // Building the client does not connect it; onStart connects it, and the connection result
        // comes later through onConnected or onConnectionFailed.
        apiClient = new GoogleApiClient.Builder(this)
                .addApi(Places.GEO_DATA_API)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();

        createLocationRequest();
    }

    /**
     * Extracts up to 9 bus-stop coordinates from Realm and sends them as
     * directions waypoints to draw the route polyline.
     */
    private void sendStopsForDirections() {
        try {
            RealmResults<BusStop> stopList = RealmManager.getInstance().findAllBusStops();
            ArrayList<BusStop> selectedGpsStops = new ArrayList<>();

            // Uses at most the first 9 stored stops, so with 12 stops only indexes 0 to 8 are
            // read.
            int loop = stopList.size() > 9 ? 9 : stopList.size();
            String waypoints = "";

            for (int i = 0; i < loop; i++) {
                if (stopList.get(i) != null) {
                    selectedGpsStops.add(stopList.get(i));
                }
                // Index 0 and the last index of the full list are left out of the waypoints. With
                // 12 stops the loop never reaches index 11, so indexes 1 to 8 all become
                // waypoints, including the stop used as the destination.
                if (i != 0 && i != (stopList.size() - 1)
                        && stopList.get(i).getLatitude() != null
                        && !stopList.get(i).getLatitude().isEmpty()
                        && !stopList.get(i).getLongitude().isEmpty()) {
                    // Each waypoint is put in front of the earlier ones. Stops 1, 2, 3 therefore
                    // give "lat3,lng3|lat2,lng2|lat1,lng1|", in reverse order with a trailing
                    // pipe.
                    waypoints = stopList.get(i).getLatitude() + "," + stopList.get(i).getLongitude() + "|" + waypoints;
                }
            }

            if (!selectedGpsStops.isEmpty()) {
                // The origin is the first selected stop and the destination the last selected one;
                // with a single stop both are the same point.
                String sLat = selectedGpsStops.get(0).getLatitude();
                String sLng = selectedGpsStops.get(0).getLongitude();
                String dLat = selectedGpsStops.get(selectedGpsStops.size() - 1).getLatitude();
                String dLng = selectedGpsStops.get(selectedGpsStops.size() - 1).getLongitude();

                if (waypoints == null) {
                    waypoints = dLat + "," + dLng;
                }
                if (networkChecker.isNetworkAvailable(RouteMapActivity.this)) {
                    fetchRouteDirections(sLat + "," + sLng, dLat + "," + dLng, waypoints);
                } else {
                    DialogUtils.showToast(RouteMapActivity.this, getString(R.string.no_internet_connection));
                }
            }

        } catch (Exception e) {
            // Any failure while reading stops or building the request is only printed; the map
            // keeps its current route.
            e.printStackTrace();
        }
    }

    /**
     * Wires up the two slide panels (emergency-message panel and direction panel).
     */
    private void setupSlidePanels() {
        slideView = findViewById(R.id.slideView);
        dimView = findViewById(R.id.dim);
        slidePanel = new SlideUp(slideView);
        // directionSlideView must already be set by onCreate, or SlideUp would wrap a null view.
        // Both panels start hidden.
        emergencyPanel = new SlideUp(directionSlideView);
        emergencyPanel.hideImmediately();
        slidePanel.hideImmediately();

        slidePanel.addSlideListener(new SlideUp.Listener() {

            @Override
            public void onSlide(float slideOffset) {
            }

            @Override
            public void onVisibilityChanged(int state) {
            }

        });
    }

    /**
     * Applies the map and map UI settings.
     */
    private void configureMap() {
        googleMap.a(false);
        checkLocationPermission();
        googleMap.b(true);
        googleMap.getUiSettings().a(true);
        googleMap.getUiSettings().b(false);
    }

    /**
     * Starts requesting live location updates from Google Play Services.
     */
    private void startLocationUpdates() {
        checkLocationPermission();
        // Callers run this only while apiClient is connected: onConnected calls it after the
        // connection completes, and onResume calls it after checking isConnected.
        LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, locationRequest, this);
    }

    /**
     * Checks location permission; nothing is requested here.
     */
    private void checkLocationPermission() {
        // A checkSelfPermission result of 0 is PackageManager.PERMISSION_GRANTED; the test is true
        // only when neither fine nor coarse location is granted.
        if (ActivityCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") != 0
                && ActivityCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") != 0) {
        }
    }

    /**
     * Toggles the main slide panel open/closed.
     */
    private void toggleSlidePanel() {
        if (!slidePanel.isVisible()) {
            slidePanel.show();
        } else {
            slidePanel.hide();
        }
    }

    /**
     * Toggles the direction/navigation slide panel open/closed.
     */
    private void toggleDirectionPanel() {
        if (!emergencyPanel.isVisible()) {
            emergencyPanel.show();
        } else {
            emergencyPanel.hide();
        }
    }

    /**
     * Positions the location button above the zoom controls in the map UI.
     */
    private void adjustZoomButtonLayout() {
        View supportView = mapFragment.getView();
        // Works only once the map fragment has a view, which is why onMapReady calls it. The child
        // found by the parsed id serves only to reach its parent container.
        if (supportView != null && supportView.findViewById(Integer.parseInt("1")) != null) {
            View zoomControls = (View) supportView.findViewById(Integer.parseInt("1")).getParent();
            View locationButton = zoomControls.findViewById(Integer.parseInt("2"));
            View zoomInButton = (View) supportView.findViewWithTag("GoogleMapZoomInButton").getParent();

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) locationButton.getLayoutParams();
            // Passing 0 as the anchor removes the ALIGN_PARENT_TOP rule, and the next rule places
            // the button above the zoom-in control's parent by that view's id.
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
            layoutParams.addRule(RelativeLayout.ABOVE, zoomInButton.getId());
        }
    }

    // ─── Google API Client callbacks ─────────────────────────────────────────

    @Override
    public void onConnectionSuspended(int i) {
    }

    /**
     * Called on every GPS fix change. Moves the camera, animates the bus marker,
     * and optionally triggers student-proximity checks.
     */
    @Override
    public void onLocationChanged(Location location) {
        if (location != null) {
            if (currentLocation != null) {
                // Stores the bearing from the previous fix to this one, and it is passed to
                // animateMarkerTo below. On the very first fix there is no previous fix, so the
                // field keeps its starting 0.0.
                distanceTravelled = MarkerAnimator.bearingBetween(
                        new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude()),
                        new LatLng(location.getLatitude(), location.getLongitude()));
            }
            currentLocation = location;

            if (currentLocation != null) {
                moveCameraTo(currentLocation, currentLocation.getBearing());
            }

            // Create bus marker on first fix
            if (busMarker == null) {
                busMarker = googleMap.addMarker(
                        new MarkerOptions()
                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.bus))
                                .anchor(0.5f, 0.5f)
                                .position(new LatLng(location.getLatitude(), location.getLongitude()))
                );
            }

            MarkerAnimator.animateMarkerTo(location, busMarker, distanceTravelled);

            // alertEnabled follows the first stored stop's isRoutePickDrop flag. With no stored
            // stops it keeps whatever value it had before.
            if (RealmManager.getInstance().findAllBusStops() != null && RealmManager.getInstance().findAllBusStops().size() > 0) {
                alertEnabled = RealmManager.getInstance().findAllBusStops().get(0).isRoutePickDrop();
            }
            if (alertEnabled) {
                checkStudentProximity(currentLocation);
            }
            // Runs on every fix, so the countdown, the Start button state and the progress-dialog
            // dismissal all advance only as fixes arrive, about every 5 seconds.
            updateCountdownUi();
        }
    }

    @Override
    public void onConnected(Bundle bundle) {
        // Updates are requested first. The last known location, if the fused provider has one,
        // then positions the camera at once instead of waiting for the first fresh fix; a null
        // result leaves the camera until then.
        startLocationUpdates();
        checkLocationPermission();
        currentLocation = LocationServices.FusedLocationApi.getLastLocation(apiClient);
        if (currentLocation != null) {
            moveCameraTo(currentLocation, 0f);
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // stopLocationUpdates removes requests only while the client reports connected.
        stopLocationUpdates();
    }

    /**
     * Called when the map is ready.
     */
    @Override
    public void onMapReady(GoogleMap mapRef) {
        // Stored before configureMap, which calls methods on the map; from here on, drawing and
        // camera calls elsewhere have a map to use.
        googleMap = mapRef;
        configureMap();
        adjustZoomButtonLayout();
    }

    // ─────────────────────────────────────────────────────────────────────────
    //  DriverView callbacks
    // ─────────────────────────────────────────────────────────────────────────

    /**
     * Called after the start/stop API call returns.
     * Persists state and, on start, saves settings and starts the location service.
     *
     * @param response "1" = route started, anything else = route stopped.
     */
    @Override
    public void showMessage(String response) {
        // A local value that hides the routeNo field; it comes from the first stored setting and
        // goes to saveSettings.
        String routeNo = getStoredRouteNo();
        // Redraws the route for both results, so start and stop each trigger a new directions
        // request when the network is available.
        sendStopsForDirections();
        // "1" means the route started. Any other value takes the stop path. The student list
        // opens only while the route runs.
        isRouteStarted = response.equals("1");
        if (response.equals("1")) {
            AppPreferences.saveStatus("1", this);
            AppPreferences.saveSettings(this, driverId, vehicleNo, routeId, routeNo);
            setStartStopButton(ContextCompat.getColor(RouteMapActivity.this, R.color.colorStop), getString(R.string.stop));
            startSendLocationService();
        } else {
            // Tags why the route stopped, traced with pick 7:30 and drop 14:00: a stop at 9:00
            // saves "pickStop", and one at 15:00 saves "dropStop". A stop before 7:30 saves
            // nothing and keeps the earlier value, which updateCountdownUi reads in blocks 2 and
            // 3.
            if (AppUtils.getCurrentTimeMillis() > pickTimeMillis && AppUtils.getCurrentTimeMillis() < dropTimeMillis) {
                AppPreferences.savePickDrop("pickStop", this);
            } else if (AppUtils.getCurrentTimeMillis() > pickTimeMillis && AppUtils.getCurrentTimeMillis() > dropTimeMillis) {
                AppPreferences.savePickDrop("dropStop", this);
            }
            setStartStopButton(ContextCompat.getColor(RouteMapActivity.this, R.color.colorStart), getString(R.string.start));
            AppPreferences.saveStatus("0", this);
            // Reopens route selection after a stop, so the driver picks again and the new times
            // are stored under the same preference keys.
            fetchDriverRoute();
        }
    }

    @Override
    public void showProgress() {
    }

    /**
     * Resets radio buttons and toggles the slide panel.
     */
    @Override
    public void hideProgress() {
        // Clears the radio selection, then toggles slidePanel, which closes the message panel when
        // it is open. Any error here is only printed.
        try {
            if (rg_msgContainer != null) {
                rg_msgContainer.clearCheck();
            }
            toggleSlidePanel();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onSuccess() {
        // Builds a new dialog on every call. Touches outside it do not close it; onFailure2 does.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    @Override
    public void onFailure2() {
        // Checks for null because onFailure2 can run, from updateCountdownUi, before any onSuccess
        // has created a dialog.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Creates the LocationRequest used for location updates.
     */
    protected void createLocationRequest() {
        locationRequest = new LocationRequest();
        // A 5-second interval with high accuracy; each delivered fix drives one full pass of
        // onLocationChanged.
        locationRequest.setInterval(5000L);
        locationRequest.setFastestInterval(Constants.animationDurationMs);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    /**
     * Stops location update requests from Google Play Services.
     */
    protected void stopLocationUpdates() {
        // Removing updates needs a connected client, so this does nothing after the client has
        // disconnected. It is called from onPause and onConnectionFailed.
        if (apiClient != null && apiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(apiClient, this);
        }
    }

    /**
     * Starts the service responsible for
     * sending the driver's location to the server.
     */
    public void startSendLocationService() {
        // Starts the location-sending service each time a start result arrives; startService
        // delivers a new start command to a service that is already running.
        serviceIntent = new Intent(this, ServiceToSendLocation.class);
        startService(serviceIntent);
    }

    /**
     * Handles the Back button.
     * Closes all open panels and shows the exit dialog.
     */
    @Override
    public void onBackPressed() {
        // Closes the route dialog and both panels without animation, then asks for confirmation.
        // super.onBackPressed is never called, so the back key alone does not finish the activity.
        AppUtils.dismissRouteDialog();
        if (emergencyPanel.isVisible()) {
            emergencyPanel.hideImmediately();
        }
        if (slidePanel.isVisible()) {
            slidePanel.hideImmediately();
        }

        DialogUtils.showExitDialog(this);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ── 1. Base setup ──────────────────────────────────────────────────────
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps);
        // Binding must come before any use of the annotated views, such as the button changes made
        // by restoreRunningState below.
        ButterKnife.bind(this);

        // ── 2. Helper / view initialisation ───────────────────────────────────
        networkChecker = new NetworkChecker(this);
        headerView = findViewById(R.id.inc_header);
        directionSlideView = findViewById(R.id.slideView_direction);

        // ── 3. Fetch driver info from Realm (local database) ──────────────────
        driverInfo = RealmManager.getInstance().getDriverInfo();

        // ── 4. Create and configure the map and slide panels ──────────────────
        setupMap();
        setupSlidePanels();
        restoreRunningState();

        // ── 5. Route selection / restoration ───────────────────────────────────
        //  Rebuild the route info views from saved data.
        if (restoreRunningState()) {
            loadRouteDetails(
                    AppPreferences.getInstance(this).getString("routeId"),
                    AppPreferences.getInstance(this).getString("routeName")
            );
            pickTime = AppPreferences.getInstance(this).getString("pickTime");
            dropTime = AppPreferences.getInstance(this).getString("dropTime");
            // Only the Play Services and GPS checks run here. The route is drawn later, when
            // onResume sees a running route.
            ensureLocationServices();
        } else {
            fetchDriverRoute();
        }
    }

    /**
     * Stops location updates when the activity goes out of view.
     */
    @Override
    protected void onPause() {
        super.onPause();
        // Stops fixes while the screen is hidden; onResume requests them again if the client is
        // still connected.
        stopLocationUpdates();
    }

    /**
     * Resumes location updates (if the API client is connected) and
     * checks Play Services and GPS again.
     */
    @Override
    public void onResume() {
        super.onResume();
        // On the first resume the client is usually still connecting, since connect in onStart
        // does not block, and onConnected then starts the updates instead.
        if (apiClient != null && apiClient.isConnected()) {
            startLocationUpdates();
        }
        // Redraws the route when the button already reads Stop or the stored status says running;
        // restoreRunningState also re-applies the Stop look.
        if (bt_start_stop.getText().equals(getString(R.string.stop))|| restoreRunningState()) {
            sendStopsForDirections();
        }
        ensureLocationServices();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (apiClient != null) {
            // Connection completes later through onConnected, which starts location updates.
            apiClient.connect();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (apiClient != null && apiClient.isConnected()) {
            // Disconnecting ends location updates as well, and onStart connects the client again
            // when the activity returns.
            apiClient.disconnect();
        }
    }
    /**
     * ButterKnife routes taps on all five views here; the view id picks the branch.
     */
    @OnClick({R.id.ll_emergency, R.id.bt_start_stop, R.id.btn_submit, R.id.ll_direction, R.id.ll_student_list})
    public void viewClick(View v) {
        switch(v.getId()){
            case  R.id.ll_student_list:
                // The student list opens only after a start succeeded or a running route was
                // restored, and only when Realm holds at least one student.
                if (isRouteStarted){
                List<StudentList> list = RealmManager.getInstance().findAllStudents();
                if (!list.isEmpty()) {
                    startActivity(new Intent(RouteMapActivity.this, StudentListActivity.class));
                } else {
                    DialogUtils.showToast(RouteMapActivity.this, getString(R.string.blank_student_list));
                }
            }else {
                DialogUtils.showToast(RouteMapActivity.this, getString(R.string.route_not_started));
            }

                break;

            case R.id.ll_emergency:
                    // Hides the direction panel first so the two panels never show together, then
                    // opens or closes the message panel.
                    if (emergencyPanel.isVisible()) {
                        emergencyPanel.hideImmediately();
                    }
                    toggleSlidePanel();
                    break;

                case R.id.ll_direction:
                    if (networkChecker.isNetworkAvailable(this)) {
                        if (slidePanel.isVisible()) {
                            slidePanel.hideImmediately();
                        }
                        // Route details show only while the button reads Stop; when it reads
                        // Start, a toast says the route has not started.
                        if (bt_start_stop.getText().equals(getString(R.string.stop))) {
                            toggleDirectionPanel();
                            String firstStop = "";
                            String lastStop = "";
                            if (!RealmManager.getInstance().findAllBusStops().isEmpty()) {
                                List<BusStop> storedStops = RealmManager.getInstance().findAllBusStops();
                                firstStop = storedStops.get(0).getBusStopName();
                                lastStop = storedStops.get(storedStops.size() - 1).getBusStopName();
                            }
                            starting.setText(firstStop);
                            destination.setText(lastStop);
                            // Converts the summed distance to kilometres with one decimal, so
                            // 12345 prints as "12.3 km". The minutes label divides the summed
                            // duration by 60 using integer division.
                            float totalDistanceKm = totalDistance / 1000;
                            DecimalFormat formatter = new DecimalFormat("#.0");
                            tvTotalDistance.setText("Distance: " + formatter.format(totalDistanceKm) + " km");
                            tvTotalTime.setText("Total Time: " + (totalMinutes / 60) + " min");
                        } else if (bt_start_stop.getText().equals(getString(R.string.start))) {
                            DialogUtils.showToast(RouteMapActivity.this, getString(R.string.route_not_started_alert));
                        }
                    } else {
                        DialogUtils.showToast(this, getString(R.string.no_internet_connection));
                    }

                    break;


                case R.id.bt_start_stop:
                    // Rechecks Play Services and GPS on each tap, then hides the direction panel
                    // before any confirmation dialog opens.
                    if (LocationUtils.checkPlayServices(this)) {
                        LocationUtils.checkGpsEnabled(this);
                    }
                    if (emergencyPanel.isVisible()) {
                        emergencyPanel.hideImmediately();
                    }

                    if (networkChecker.isNetworkAvailable(this)) {
                        // Stop is offered only when a fix exists, because the request carries the
                        // current coordinates; without one the tap does nothing.
                        if (bt_start_stop.getText().toString().equalsIgnoreCase(getString(R.string.stop))) {
                            // ── Stop confirmation ────────────────────────────────
                            if (currentLocation != null) {
                                new AlertDialog.Builder(RouteMapActivity.this)
                                        .setMessage(getString(R.string.confirmation_stop_route_msg))
                                        .setCancelable(false)
                                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                // Opens the progress dialog, then sends "0" as the
                                                // start/stop flag with the current fix, time,
                                                // vehicle, route and driver values.
                                                onSuccess();
                                                TripHelper.sendStartStop(
                                                        RouteMapActivity.this,
                                                        String.valueOf(currentLocation.getLatitude()),
                                                        String.valueOf(currentLocation.getLongitude()),
                                                        AppUtils.getCurrentDateTime(RouteMapActivity.this),
                                                        "0",
                                                        vehicleNo,
                                                        routeId, driverId);
                                            }
                                        })
                                        .setNegativeButton("No", null)
                                        .show();
                            }

                        } else if (bt_start_stop.getText().toString().equalsIgnoreCase(getString(R.string.start))
                                && currentLocation != null) {
                            // ── Start confirmation ───────────────────────────────
                            new AlertDialog.Builder(RouteMapActivity.this)
                                    .setMessage(getString(R.string.confirmation_start_route_msg))
                                    .setCancelable(false)
                                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                        // Allows the start when pick is at most 300000 ms (5 min)
                                        // away or already past and drop has not yet come, or when
                                        // drop is at most 5 min away or past. With pick 7:30 and
                                        // drop 14:00, 7:26 and 13:56 pass, while 7:00 shows the
                                        // too-early toast.
                                        public void onClick(DialogInterface dialog, int id) {
                                            // Guard: only allow start within 5 minutes of pick/drop time
                                            long timeLeftToPick = AppUtils.parseTimeToMillis(pickTime) - AppUtils.getCurrentTimeMillis();
                                            long timeLeftToDrop = AppUtils.parseTimeToMillis(dropTime) - AppUtils.getCurrentTimeMillis();
                                            if ((timeLeftToPick <= 300000 && AppUtils.getCurrentTimeMillis() < AppUtils.parseTimeToMillis(dropTime))
                                                    || timeLeftToDrop <= 300000) {
                                                // Sends "1" as the start flag; the result string
                                                // later reaches showMessage, which switches the
                                                // button to Stop.
                                                onSuccess();
                                                TripHelper.sendStartStop(
                                                        RouteMapActivity.this,
                                                        String.valueOf(currentLocation.getLatitude()),
                                                        String.valueOf(currentLocation.getLongitude()),
                                                        AppUtils.getCurrentDateTime(RouteMapActivity.this),
                                                        "1",
                                                        vehicleNo,
                                                        routeId, driverId);
                                            } else {
                                                DialogUtils.showToast(RouteMapActivity.this, getString(R.string.route_not_started_before_pick));
                                            }
                                        }
                                    })
                                    .setNegativeButton("No", null)
                                    .show();
                        }

                    } else {
                        DialogUtils.showToast(this, getString(R.string.no_internet_connection));
                    }
                            break;
                case R.id.btn_submit:
                                // Sending needs network, a fix and one checked message. Without a
                                // fix the tap does nothing, and with nothing checked a prompt
                                // toast appears.
                                if (networkChecker.isNetworkAvailable(RouteMapActivity.this)) {
                                    if (currentLocation != null) {
                                        if (!radioButton_1.isChecked() && !radioButton_2.isChecked()
                                                && !radioButton_3.isChecked() && !radioButton_4.isChecked()) {
                                            DialogUtils.showToast(this, getString(R.string.select_msg));
                                        } else {
                                            // Looks up the checked button by the group's checked
                                            // id; its visible text becomes the alert message sent
                                            // with the fix and route values.
                                            RadioButton rb_Selected = (RadioButton) findViewById(rg_msgContainer.getCheckedRadioButtonId());
                                            onSuccess();
                                            AttendanceHelper.sendEmergencyAlert(this, routeId,
                                                    String.valueOf(currentLocation.getLatitude()),
                                                    String.valueOf(currentLocation.getLongitude()),
                                                    AppUtils.getCurrentDateTime(this),
                                                    vehicleNo,
                                                    rb_Selected.getText().toString(), driverId);
                                        }
                                    }
                                } else {
                                    // When offline, shows a toast and toggles the message panel.
                                    DialogUtils.showToast(this, getString(R.string.no_internet_connection));
                                    toggleSlidePanel();
                                }
                    break;
            }
        }
    }
