/*
 * Shows one agent on a map and keeps the view current from Firebase Realtime Database entries
 * under agents/<id>, where the id comes from the FIRE_BASE_ID_AGENT intent extra. onCreate binds
 * the views, reads the id, requests the map, and attaches value listeners for the agent's name and
 * avatar. The location listener is attached only in onMapReady, once a GoogleMap exists to draw
 * on. Each location change moves a single azure marker and animates the camera to it. onDestroy
 * detaches all three listeners so no callback reaches the views after the activity is gone.
 */
package com.lorvefen.choppvn.gui.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.utility.Util;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ActTrackingAgent extends ActBase implements OnMapReadyCallback {

    @BindView(R.id.action_back)
    FrameLayout actionBack;
    @BindView(R.id.fragment_profile_avatar)
    CircleImageView profileAvatar;
    @BindView(R.id.tv_name_agent)
    TextView tvNameAgent;
    @BindView(R.id.chopper_info)
    LinearLayout chopperInfo;
    /**
     * Reference to the agent's location node; it stays null until onMapReady runs, which is why
     * onDestroy checks it before removing its listener.
     */
    private DatabaseReference mFirebaseDatabaseReference;
    private String fireBaseId;
    private DatabaseReference mFireBaseNameAgent;
    private DatabaseReference mFireBaseNameAvatar;
    /**
     * Last parsed position of the agent, overwritten on every non-null location update.
     */
    private double lat;
    private double lng;
    private String destinationName;
    private GoogleMap googleMap;
    /**
     * Listener handles are kept so onDestroy can detach exactly the listeners this activity added.
     */
    private ValueEventListener mNameListener;
    private ValueEventListener mAvatarListener;
    private ValueEventListener mLocationListener;
    /**
     * The one marker currently on the map for the agent; null until the first location value
     * arrives.
     */
    private Marker agentMarker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_tracking_agent);
        // Binding has to happen before init, whose listeners write into the bound views.
        ButterKnife.bind(this);
        parseIntent();
        init();
    }

    private void parseIntent() {
        fireBaseId = getIntent().getStringExtra("FIRE_BASE_ID_AGENT");
    }

    private void init() {
        initMap();
        actionBack.setOnClickListener(this);

        // Listens on the agent's fullName node; every delivery, including the first one, replaces
        // the name text.
        mFireBaseNameAgent = FirebaseDatabase.getInstance().getReference().child("agents/" + fireBaseId + "/fullName");
        mNameListener = mFireBaseNameAgent.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                String name = dataSnapshot.getValue(String.class);
                tvNameAgent.setText(name);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });
        mFireBaseNameAvatar = FirebaseDatabase.getInstance().getReference().child("agents/" + fireBaseId + "/avatar");
        mAvatarListener = mFireBaseNameAvatar.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                String avatarUrl = dataSnapshot.getValue(String.class);
                Picasso.get().load(avatarUrl).into(profileAvatar);
                // The info panel becomes visible only after the first avatar value is delivered,
                // so it stays hidden until then.
                chopperInfo.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });
    }

    /**
     * Requests the map asynchronously; the ready map is handed over later through onMapReady.
     */
    private void initMap() {
        // Loading map
        if (googleMap == null) {
            ((MapFragment) getFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);

            // check if map is created successfully or not
            if (googleMap == null) {
                Log.d("map", "Sorry! unable to create maps");
            }
        }
    }

    /**
     * Handling events when view of this activity is click
     *
     * @param view which is clicked
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Only the back button closes the activity; other ids get nothing here beyond the super
        // call.
        switch (view.getId()) {
            case R.id.action_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Each reference and listener pair is removed only if it was set up; the location pair is
        // still null when the activity closes before the map became ready.
        if (mFireBaseNameAgent != null && mNameListener != null) {
            mFireBaseNameAgent.removeEventListener(mNameListener);
        }
        if (mFireBaseNameAvatar != null && mAvatarListener != null) {
            mFireBaseNameAvatar.removeEventListener(mAvatarListener);
        }
        if (mFirebaseDatabaseReference != null && mLocationListener != null) {
            mFirebaseDatabaseReference.removeEventListener(mLocationListener);
        }
        super.onDestroy();
    }

    @Override
    public void onMapReady(GoogleMap gmap) {
        // Stored so that the null check in initMap sees a map that already exists.
        this.googleMap = gmap;

        gmap.setMapType(GoogleMap.MAP_TYPE_NORMAL);

        // Enable / Disable zooming functionality
        // setMyLocationEnabled needs one of the location permissions, so it is skipped without them.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            gmap.setMyLocationEnabled(true);
        }
        gmap.getUiSettings().setZoomControlsEnabled(false);
        gmap.getUiSettings().setMyLocationButtonEnabled(true);
        gmap.getUiSettings().setCompassEnabled(true);
        gmap.getUiSettings().setRotateGesturesEnabled(true);
        gmap.getUiSettings().setZoomGesturesEnabled(true);

        // Attached here rather than in init because its callback draws markers and moves the
        // camera on gmap.
        mFirebaseDatabaseReference = FirebaseDatabase.getInstance().getReference().child("agents/" + fireBaseId + "/location");

        mLocationListener = mFirebaseDatabaseReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String value = dataSnapshot.getValue(String.class);
                // A null value, such as a missing location node, leaves the marker and camera as
                // they were.
                if (value != null) {
                    // The parsed list is read as longitude at index 0 and latitude at index 1; for
                    // a list [106.7, 10.8] the marker goes to lat 10.8, lng 106.7.
                    List<Double> longLat = Util.getLongLat(value);
                    lat = longLat.get(1);
                    lng = longLat.get(0);

                    MarkerOptions markerOptions = new MarkerOptions()
                            .position(new LatLng(lat, lng)).title(destinationName);
                    markerOptions.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE));
                    // Every update replaces the marker from the previous update.
                    if (agentMarker != null) {
                        agentMarker.remove();
                    }
                    agentMarker = gmap.addMarker(markerOptions);

                    // Each update recenters the camera on the agent at zoom level 15, replacing
                    // any pan or zoom the user made since the last update.
                    CameraPosition cameraPosition = new CameraPosition.Builder()
                            .target(new LatLng(lat, lng)).zoom(15).build();
                    gmap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                    Log.d("ccccc", "Value is: " + value);
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {
                Log.d("ccccc", "DatabaseError: " + error);
            }
        });
    }
}
