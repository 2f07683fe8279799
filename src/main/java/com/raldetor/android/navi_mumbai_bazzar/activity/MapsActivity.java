/*
 * Loads the sellers of the stored category once the map is ready, adds a marker for each seller
 * whose shop position parses, and turns a marker tap into the chosen seller. Control runs
 * onCreate, then getMapAsync, onMapReady, getCatSellerList, the Retrofit callback and
 * addSellerMarkers, so mMap is set before any marker is added. The answer is kept in modelRes and
 * read by addSellerMarkers. Each marker carries its seller row as its tag, which onMarkerClick
 * reads back. The user id, token and category id are read from MySharedPreference in onCreate and
 * sent exactly as read.
 */
package com.raldetor.android.navi_mumbai_bazzar.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.raldetor.android.navi_mumbai_bazzar.Model.CatSellerListModel;
import com.raldetor.android.navi_mumbai_bazzar.R;
import com.raldetor.android.navi_mumbai_bazzar.Retrofit.ApiHelperClass;
import com.raldetor.android.navi_mumbai_bazzar.Retrofit.ApiWebservices;
import com.raldetor.android.navi_mumbai_bazzar.Utils.CustomNetwork;
import com.raldetor.android.navi_mumbai_bazzar.Utils.CustomProgress;
import com.raldetor.android.navi_mumbai_bazzar.Utils.CustomSnackBar;
import com.raldetor.android.navi_mumbai_bazzar.Utils.MySharedPreference;
import com.raldetor.android.navi_mumbai_bazzar.Utils.SessionUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the sellers of the chosen category (pref "cat_name" holds its id) as map markers at their
 * shop position (X_LAT, X_LANG). Choosing a marker stores "seller id" and "seller name" as the
 * list's "Order Now" does and returns RESULT_OK, on which BuyerCatItemsFragment opens the order
 * form. Sellers without a usable position get no marker.
 */
public class MapsActivity extends AppCompatActivity implements OnMapReadyCallback, GoogleMap.OnMarkerClickListener {
    public static final String TAG = "MapsActivity";

    Context mContext;
    LinearLayout llMain;
    private GoogleMap mMap;
    private MySharedPreference mySharedPreference;
    /**
     * HTTP status of the last answer; it is read only inside onResponse.
     */
    private int request_code;
    /**
     * The last answer body; addSellerMarkers walks its seller list, so it must be assigned before
     * that call.
     */
    private CatSellerListModel modelRes;
    /**
     * Each one is replaced in onCreate; a key never stored reads as "" and is sent as "".
     */
    String userID = "", user_token = "", cat_id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps);
        mContext = MapsActivity.this;
        llMain = findViewById(R.id.ll_main);

        mySharedPreference = new MySharedPreference(mContext);
        userID = mySharedPreference.getMyString("UserId");
        user_token = mySharedPreference.getMyString("User Token");
        cat_id = mySharedPreference.getMyString("cat_name");
        // The "maps" extra is only logged; nothing here depends on its value.
        Log.d(TAG, "onCreate: maps " + getIntent().getStringExtra("maps"));

        // The cast assumes R.id.map in the layout is a SupportMapFragment; getMapAsync calls
        // onMapReady later, on the main thread.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        // The marker listener and the request both start only here, because addSellerMarkers and
        // onMarkerClick dereference mMap.
        mMap.setOnMarkerClickListener(this);
        getCatSellerList();
    }

    private void getCatSellerList() {
        Log.d(TAG, "getCatSellerList: userID " + userID);
        Log.d(TAG, "getCatSellerList: cat_id " + cat_id);

        // Without a network no request is sent and only the message is shown, so the map stays
        // empty.
        if (CustomNetwork.isNetworkAvailable(mContext)) {
            CustomProgress.showProgress(mContext);
            ApiWebservices apiWebservices = ApiHelperClass.getClient().create(ApiWebservices.class);
            apiWebservices.getCatSellerListModel(userID, user_token, cat_id).enqueue(new Callback<CatSellerListModel>() {
                @Override
                public void onResponse(Call<CatSellerListModel> call, Response<CatSellerListModel> response) {
                    // The progress is hidden first, so it goes away on every answer, whatever its
                    // code.
                    CustomProgress.hideprogress();
                    request_code = response.code();
                    Log.d(TAG, "onResponse: request_code " + request_code);
                    // Only a 200 reads the body. Other codes go to SessionUtils, where 401 clears
                    // the session and opens sign-in and any other code is shown. A 200 with no
                    // body shows nothing and adds no markers.
                    if (request_code == 200) {
                        modelRes = response.body();
                        if (modelRes != null) {
                            Log.d(TAG, "onResponse: " + modelRes.getXSts());
                            Log.d(TAG, "onResponse: " + modelRes.getXMsg());
                            // X_STS "1" means the list came back; any other value shows the
                            // backend's own message instead.
                            if (modelRes.getXSts().equals("1")) {
                                addSellerMarkers();
                            } else {
                                CustomSnackBar.showErrorSnackbar(llMain, mContext, modelRes.getXMsg());
                            }
                        }
                    } else {
                        SessionUtils.statusCheck(llMain, mContext, request_code);
                    }
                }

                @Override
                public void onFailure(Call<CatSellerListModel> call, Throwable t) {
                    CustomProgress.hideprogress();
                    // onFailure runs when no usable answer arrived, such as a failed connection, a
                    // timeout or a body Retrofit could not convert.
                    Log.d(TAG, "onFailure: " + t.toString());
                    CustomSnackBar.showErrorSnackbar(llMain, mContext, "" + getString(R.string.failedfetchdata));
                }
            });
        } else {
            CustomProgress.hideprogress();
            CustomSnackBar.showErrorSnackbar(llMain, mContext, "" + getString(R.string.NOINTERNET));
        }
    }

    /**
     * One marker per seller with a position; the marker's tag is the seller row.
     */
    private void addSellerMarkers() {
        // This is the position of the first marker placed, used to centre the camera. It stays
        // null when no seller got a marker, which is then reported as no seller available even if
        // the list had rows.
        LatLng first = null;
        for (CatSellerListModel.XSellerListEntity seller : modelRes.getXSellerList()) {
            LatLng position = parsePosition(seller.getXlate(), seller.getXlang());
            if (position == null) {
                Log.d(TAG, "addSellerMarkers: no position for " + seller.getXUid());
                continue;
            }
            Marker marker = mMap.addMarker(new MarkerOptions().position(position).title(seller.getXSname()));
            // The tag links the marker back to its row, so onMarkerClick needs no lookup.
            marker.setTag(seller);
            if (first == null) {
                first = position;
            }
        }
        if (first == null) {
            CustomSnackBar.showErrorSnackbar(llMain, mContext, "" + getString(R.string.NoSellerAvailable));
        } else {
            // Zoom 12 shows roughly a city. Only the first seller is centred, so others may lie
            // off-screen.
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(first, 12));
        }
    }

    /** A seller with no or an unreadable shop position gets no marker. */
    private LatLng parsePosition(String lat, String lang) {
        // Example: " 19.07 " and "72.99" give LatLng(19.07, 72.99). "" throws
        // NumberFormatException and null throws NullPointerException on trim; both return null.
        try {
            return new LatLng(Double.parseDouble(lat.trim()), Double.parseDouble(lang.trim()));
        } catch (NullPointerException | NumberFormatException e) {
            return null;
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        CatSellerListModel.XSellerListEntity seller = (CatSellerListModel.XSellerListEntity) marker.getTag();
        if (seller == null) {
            // False lets the map run its default handling for a marker without a seller row.
            return false;
        }
        String sellerId = seller.getXUid();
        String sellerName = seller.getXSname();
        Log.d(TAG, "onMarkerClick: id " + sellerId);
        Log.d(TAG, "onMarkerClick: nm " + sellerName);
        // apply() updates the in-memory preferences at once, so the caller reading these keys
        // after RESULT_OK sees them even before the disk write ends.
        mySharedPreference.insertString("seller id", sellerId);
        mySharedPreference.insertString("seller name", sellerName);
        setResult(RESULT_OK);
        finish();
        // True consumes the tap, so the map does not also open the info window or move the camera.
        return true;
    }
}
