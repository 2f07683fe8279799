/*
 * Drives the seller dashboard under Robolectric against the stub backend from AppTest. Each test
 * first signs up, signs in and writes profile fields straight through the API with seller(), then
 * builds the dashboard and waits until its start-up requests have filled the preferences. The
 * tests switch screens through the navigation menu with open(), act on views, and run the main
 * looper. They then check both what the screen shows and what the backend stored for this mobile
 * and role. Every helper reads the shared dashboard field, so seller() must run before any of
 * them.
 */
package com.raldetor.android.navi_mumbai_bazzar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.raldetor.android.navi_mumbai_bazzar.Fragment.SellerAddMaterialFragment;
import com.raldetor.android.navi_mumbai_bazzar.Fragment.SellerHomeFragment;
import com.raldetor.android.navi_mumbai_bazzar.Fragment.SellerProfileFragment;
import com.raldetor.android.navi_mumbai_bazzar.activity.SellerDashboardActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import backend.StubBackend;

/** The seller's set-up screens: categories and areas served, profile with shop location and photo, licence. */
public class SellerSetupTest extends AppTest {
    /**
     * Used for sign-up, sign-in and every backend lookup in this class, so stored() and the user
     * checks find the account only because seller() registers this same number.
     */
    private static final String MOBILE = "9800000001";
    /**
     * Set only by seller(); it stays null before that, so any helper that reads views fails if
     * seller() has not run.
     */
    private SellerDashboardActivity dashboard;

    /** The device's geocoder (a Google service on a phone) answering with one shop address. */
    @Implements(Geocoder.class)
    public static class ShopGeocoder {
        /**
         * Ignores the coordinates and the requested maximum, so any location the profile screen
         * asks about resolves to this one line. The location test expects that line on screen and
         * in the stored profile.
         */
        @Implementation
        protected List<Address> getFromLocation(double lat, double lng, int max) {
            Address address = new Address(Locale.ENGLISH);
            address.setAddressLine(0, "Shop 4, Sector 17, Vashi");
            return Collections.singletonList(address);
        }
    }

    /** A Grocery seller of Vashi (Navi Mumbai) with the given profile fields, on its dashboard. */
    private void seller(String... fields) throws Exception {
        // DBOY is the seller role, and every backend.user lookup below uses the same role key.
        // After this sign-up the category and area screens show category and area "1" as ticked.
        signUp("DBOY", "Sonal", MOBILE, "pass1", "1");
        signIn(MOBILE, "pass1");
        HashMap<String, String> map = new HashMap<>();
        // The profile update needs the uid and token that sign-in saved to the preferences, so it
        // only works after signIn.
        map.put("P_UID", pref("UserId"));
        map.put("P_TOKEN", pref("User Token"));
        // Fields come as key/value pairs: fields[i] is the request key and fields[i + 1] its
        // value. For example, seller("P_ADD", "Sector 17") adds one entry beside uid and token. An
        // odd count throws on the last key.
        for (int i = 0; i < fields.length; i += 2) map.put(fields[i], fields[i + 1]);
        // An Xsts of "1" counts as success; any other value fails the set-up before the dashboard
        // exists.
        assertEquals("1", api().getUpdateSellerProfileRes(map).execute().body().getXsts());
        // setup() runs create, start and resume, which starts the dashboard's own backend
        // requests.
        dashboard = Robolectric.buildActivity(SellerDashboardActivity.class).setup().get();
        // Waits for those requests to save a licence path and the user city. Without this wait, a
        // screen opened next could read empty preferences.
        idleUntil(() -> !pref("licence path").isEmpty() && pref("User City").equals("638"));
    }

    /**
     * Looks the seller up at the backend on each call, so assertions see whatever the last request
     * wrote.
     */
    private Map<String, String> stored() {
        return backend.user(MOBILE, "DBOY").profile;
    }

    /**
     * Selects a menu item as a user would and lets the fragment transaction run on the main
     * looper. It returns the fragment now in the container, which callers cast when they need its
     * type.
     */
    private Fragment open(int menuItem) {
        NavigationView nav = dashboard.findViewById(R.id.nav_view);
        dashboard.onNavigationItemSelected(nav.getMenu().findItem(menuItem));
        shadowOf(Looper.getMainLooper()).idle();
        return dashboard.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** The check boxes of the open screen's grid, once the backend's list is shown. */
    private List<CheckBox> boxes(int count) {
        // The grid fills after a backend response. Waiting for exactly count rows means a list of
        // another length keeps the wait going instead of passing.
        idleUntil(() -> {
            RecyclerView rv = dashboard.findViewById(R.id.rvData);
            return rv != null && rv.getChildCount() == count;
        });
        RecyclerView rv = dashboard.findViewById(R.id.rvData);
        List<CheckBox> list = new ArrayList<>();
        // Reads rows by child position, so index i is the i-th item only while all count rows are
        // attached at once.
        for (int i = 0; i < count; i++) list.add(rv.getChildAt(i).findViewById(R.id.cb_name));
        return list;
    }

    /**
     * Labels of the checked boxes in grid order; for instance, if only the first and third boxes
     * are checked, the result holds just those two labels in that order.
     */
    private static List<String> ticked(List<CheckBox> boxes) {
        List<String> names = new ArrayList<>();
        for (CheckBox b : boxes) if (b.isChecked()) names.add(b.getText().toString());
        return names;
    }

    /**
     * Draining the main looper after the click lets listeners and posted work finish before the
     * next assertion.
     */
    private void click(int id) {
        dashboard.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the screens' delayed reloads (1 s) run. */
    private static void later() {
        // 100 ms beyond the one-second delay, so the posted reload has run by the time this
        // returns.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    /** Picks a picture from the gallery: the chooser the screen starts answers with a small JPEG. */
    private void pickFromGallery(int button) throws Exception {
        // Granting storage and camera permissions first keeps the screen from asking for them, so
        // the click goes straight to the picture-source dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        click(button);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Position 1 of the dialog's list is taken as the gallery entry; the chooser intent
        // asserted below confirms that this path was taken.
        dialog.getListView().performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        // An 8x8 bitmap compressed to JPEG gives the screen a real, decodable file in the cache
        // directory.
        File jpeg = new File(context.getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(jpeg)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The screen must have started the chooser for a result. Answering that same intent with
        // RESULT_OK and the file's Uri routes the picture back to the component that asked.
        Intent chooser = shadowOf(dashboard).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        shadowOf(dashboard).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(jpeg)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The picture is stored at the backend under the folder and the seller's id, and the profile names it. */
    private void assertUploaded(String folder, String key) {
        // X_DID serves as the seller's id. With folder aduser and id 7, the upload key is
        // aduser/7.jpg, while the profile field holds only 7.jpg.
        String id = stored().get("X_DID");
        assertTrue(backend.uploads().containsKey(folder + "/" + id + ".jpg"));
        assertEquals(id + ".jpg", stored().get(key));
    }

    @Test
    public void categoriesServedAreListedTickedAndSaved() throws Exception {
        seller("P_ADD", "Sector 17");
        open(R.id.mn_my_categories);
        List<CheckBox> boxes = boxes(6);
        // Six categories are listed, and only Grocery is ticked from sign-up.
        assertEquals(Arrays.asList("Grocery"), ticked(boxes));
        // Ticking the fourth box and clearing the first leaves Dairy alone, which the backend
        // stores as id "4".
        boxes.get(3).performClick();   // Dairy
        boxes.get(0).performClick();   // Grocery off
        click(R.id.btn_submit);
        waitFor(dashboard, "Categories added sucessfull");
        assertEquals(Collections.singleton("4"), backend.user(MOBILE, "DBOY").cats);
        // After saving, the dashboard returns to the home screen. The wait ends once that screen
        // lists the new category, and the next line checks that the old one has gone.
        idleUntil(() -> dashboard.getSupportFragmentManager().findFragmentById(R.id.container) instanceof SellerHomeFragment
                && visibleTexts(dashboard).contains("Dairy"));
        assertFalse(visibleTexts(dashboard).contains("Grocery"));
    }

    @Test
    public void nothingTickedAsksForACategoryOrArea() throws Exception {
        seller("P_ADD", "Sector 17");
        open(R.id.mn_my_categories);
        // Clearing the only ticked box leaves nothing selected, so the save is refused with a
        // message instead of a request.
        boxes(6).get(0).performClick();
        click(R.id.btn_submit);
        waitFor(dashboard, context.getString(R.string.please_select_category));
        open(R.id.mn_my_areas);
        // The areas grid has seven entries; clearing the single ticked area again leaves nothing
        // to save.
        boxes(7).get(0).performClick();
        click(R.id.btn_submit);
        waitFor(dashboard, context.getString(R.string.please_select_area));
        StubBackend.User user = backend.user(MOBILE, "DBOY");
        // Both refusals left the backend's original category and area untouched.
        assertEquals(Collections.singleton("1"), user.cats);
        assertEquals(Collections.singleton("1"), user.areas);
    }

    @Test
    public void areasOfTheSellersCityAreListedTickedAndSaved() throws Exception {
        seller("P_ADD", "Sector 17");
        open(R.id.mn_my_areas);
        List<CheckBox> boxes = boxes(7);
        // The seller's own area is listed first and comes ticked.
        assertEquals("Vashi", boxes.get(0).getText().toString());
        assertEquals(Arrays.asList("Vashi"), ticked(boxes));
        boxes.get(2).performClick();   // Nerul
        click(R.id.btn_submit);
        waitFor(dashboard, "Areas added sucessfull");
        // Ids "1" and "3" for Vashi and Nerul; Set equality here does not depend on order.
        assertEquals(new LinkedHashSet<>(Arrays.asList("1", "3")), backend.user(MOBILE, "DBOY").areas);
        // Reopening the screen reloads from the backend, which shows the ticks were stored and not
        // only kept in the views.
        open(R.id.mn_my_areas);
        assertEquals(Arrays.asList("Vashi", "Nerul"), ticked(boxes(7)));
    }

    @Test
    public void profileFillsTheFormAndItsPlaceSpinners() throws Exception {
        seller("P_ADD", "Sector 17", "P_PIN", "400703", "P_GENDER", "Female", "P_BG", "B+");
        open(R.id.mn_my_profile);
        // City and area spinners fill from separate responses. More than one item in each means
        // their lists arrived, beyond any first entry.
        idleUntil(() -> ((Spinner) dashboard.findViewById(R.id.spinnerCity)).getCount() > 1
                && ((Spinner) dashboard.findViewById(R.id.spinnerArea)).getCount() > 1);
        assertEquals("Sonal", ((EditText) dashboard.findViewById(R.id.editTextName)).getText().toString());
        assertEquals("Sector 17", ((EditText) dashboard.findViewById(R.id.editTextAddress)).getText().toString());
        assertEquals("400703", ((EditText) dashboard.findViewById(R.id.editTextPincode)).getText().toString());
        assertTrue(((RadioButton) dashboard.findViewById(R.id.radioButtonFemale)).isChecked());
        assertEquals("B+", ((Spinner) dashboard.findViewById(R.id.spinnerBldGroup)).getSelectedItem());
        assertEquals("Maharashtra", ((Spinner) dashboard.findViewById(R.id.spinnerState)).getSelectedItem());
        assertEquals("Navi Mumbai", ((Spinner) dashboard.findViewById(R.id.spinnerCity)).getSelectedItem());
        Spinner area = dashboard.findViewById(R.id.spinnerArea);
        // Eight entries against seven areas in the grid, with Vashi at position 1, so position 0
        // holds an entry that is not an area.
        assertEquals(8, area.getCount());
        assertEquals("Vashi", area.getItemAtPosition(1));
    }

    @Test
    @Config(shadows = ShopGeocoder.class)
    public void shopLocationIsFoundSavedAndShownAgain() throws Exception {
        seller("P_ADD", "Sector 17", "P_PIN", "400703", "P_GENDER", "Female");
        // Location permissions and a last known GPS fix let the screen read coordinates without a
        // live provider; the shadow geocoder turns them into the shop line.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(19.0771);
        here.setLongitude(72.9986);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        open(R.id.mn_my_profile);
        idleUntil(() -> ((EditText) dashboard.findViewById(R.id.editTextName)).length() > 0
                && listed(dashboard, R.id.spinnerCity) && listed(dashboard, R.id.spinnerArea)); // the form's lists arrived
        ((EditText) dashboard.findViewById(R.id.editTextName)).setText("Sonal Stores");
        ((EditText) dashboard.findViewById(R.id.editTextEmail)).setText("Sonal@Shop-4.mail.co.in");
        // Read before saving, so the test can show that the update leaves the join date as it was.
        String joined = stored().get("X_DATEOFJOIN");
        click(R.id.btn_getLocation);
        assertEquals("Shop 4, Sector 17, Vashi", ((TextView) dashboard.findViewById(R.id.tv_location)).getText().toString());
        click(R.id.btn_submit);
        waitFor(dashboard, context.getString(R.string.sucessupdateprofile));
        // The coordinates are stored as the same decimal text that was set on the fix.
        assertEquals("19.0771", stored().get("X_LAT"));
        assertEquals("72.9986", stored().get("X_LANG"));
        assertEquals("Shop 4, Sector 17, Vashi", stored().get("X_LLADDR"));
        assertEquals("Sonal@Shop-4.mail.co.in", stored().get("X_EMAIL"));
        assertEquals(joined, stored().get("X_DATEOFJOIN"));
        // After the save, the greeting, the location line and the name field all come to show the
        // saved profile.
        idleUntil(() -> ((TextView) dashboard.findViewById(R.id.textViewUsername)).getText().toString().equals("Hi Sonal Stores")
                && ((TextView) dashboard.findViewById(R.id.tv_location)).getText().toString().equals("Shop 4, Sector 17, Vashi")
                && ((EditText) dashboard.findViewById(R.id.editTextName)).getText().toString().equals("Sonal Stores"));
    }

    @Test
    public void newProfilePhotoIsUploadedAndShownAfterReload() throws Exception {
        seller("P_ADD", "Sector 17", "P_PIN", "400703", "P_GENDER", "Male");
        // The cast relies on the profile menu item putting a SellerProfileFragment in the
        // container.
        SellerProfileFragment profile = (SellerProfileFragment) open(R.id.mn_my_profile);
        idleUntil(() -> ((EditText) dashboard.findViewById(R.id.editTextName)).length() > 0);
        pickFromGallery(R.id.imageViewProfile);
        click(R.id.btn_submit);
        waitFor(dashboard, context.getString(R.string.sucessupdateprofile));
        assertUploaded("aduser", "X_DPHOTO");
        // After the delayed reload the container holds a new fragment instance, so the photo is
        // checked on views built from the saved profile.
        later();
        Fragment reloaded = dashboard.getSupportFragmentManager().findFragmentById(R.id.container);
        assertNotSame(profile, reloaded);
        ImageView photo = reloaded.getView().findViewById(R.id.imageViewProfile);
        waitForImage(() -> photo);
    }

    @Test
    public void eachRequiredProfileFieldShowsItsMessage() throws Exception {
        seller("P_ADD", "Sector 17");
        open(R.id.mn_my_profile);
        idleUntil(() -> ((EditText) dashboard.findViewById(R.id.editTextName)).length() > 0);
        EditText name = dashboard.findViewById(R.id.editTextName), mobile = dashboard.findViewById(R.id.editTextMobileNo),
                email = dashboard.findViewById(R.id.editTextEmail), address = dashboard.findViewById(R.id.editTextAddress),
                pin = dashboard.findViewById(R.id.editTextPincode);
        // Each step fixes the field the previous submit rejected. The checks therefore run in this
        // order: name, mobile, email, gender, address, pin.
        name.setText("");
        click(R.id.btn_submit);
        assertEquals(context.getString(R.string.please_enter_full_name), name.getError().toString());
        name.setText("Sonal");
        // Five digits is too short for a mobile number, so the submit stops here.
        mobile.setText("98000");
        click(R.id.btn_submit);
        assertEquals(context.getString(R.string.please_enter_valid_mobile_number), mobile.getError().toString());
        mobile.setText(MOBILE);
        email.setText("sonal@");
        click(R.id.btn_submit);
        assertEquals(context.getString(R.string.please_enter_valid_email_id), email.getError().toString());
        email.setText("sonal@mail.example");
        click(R.id.btn_submit);
        // Gender has no field to carry an error, so its refusal appears as a screen message
        // instead.
        waitFor(dashboard, context.getString(R.string.please_select_gender));
        ((RadioButton) dashboard.findViewById(R.id.radioButtonMale)).performClick();
        address.setText("");
        click(R.id.btn_submit);
        waitFor(dashboard, context.getString(R.string.please_enter_address));
        address.setText("Sector 17");
        click(R.id.btn_submit);
        assertEquals(context.getString(R.string.please_enter_pin), pin.getError().toString());
        // Validation stopped every submit, so the backend still holds an empty gender.
        assertEquals("", stored().get("X_GENDER"));
    }

    @Test
    public void licenceIsUploadedThenShownReadOnly() throws Exception {
        seller("P_ADD", "Sector 17", "P_PIN", "400703", "P_GENDER", "Male");
        open(R.id.mn_my_license);
        // Half a second for the licence screen's first load; before any licence is saved, its
        // upload button shows.
        idleFor(500);
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.btn_upload).getVisibility());
        click(R.id.btn_submit);
        // Submitting before a picture is picked is refused with a message.
        waitFor(dashboard, "Please select image");
        String joined = stored().get("X_DATEOFJOIN");
        pickFromGallery(R.id.btn_upload);
        click(R.id.btn_submit);
        waitFor(dashboard, context.getString(R.string.sucessupdatelicne));
        // The licence picture goes to the wallete folder and is named in X_SHOPIMG, while the join
        // date stays as it was.
        assertUploaded("wallete", "X_SHOPIMG");
        assertEquals(joined, stored().get("X_DATEOFJOIN"));
        later();
        // Once a licence is stored, the reloaded screen hides upload and submit and shows the
        // read-only name and image.
        idleUntil(() -> dashboard.findViewById(R.id.btn_upload).getVisibility() == View.GONE);
        assertEquals(View.GONE, dashboard.findViewById(R.id.btn_submit).getVisibility());
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.textName).getVisibility());
        waitForImage(() -> dashboard.findViewById(R.id.imageViewProfile));
    }

    @Test
    public void licenceAsksForTheProfileFirst() throws Exception {
        // Unlike the upload test, no gender is set here, and with this profile the licence screen
        // raises a dialog instead of its form.
        seller("P_ADD", "Sector 17", "P_PIN", "400703");
        open(R.id.mn_my_license);
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dashboard.getSupportFragmentManager().findFragmentById(R.id.container) instanceof SellerProfileFragment);
    }

    @Test
    public void addMaterialScreenOpensWithItsLayout() throws Exception {
        seller("P_ADD", "Sector 17");
        // Opened through changeFragment rather than a menu item; the test checks only that this
        // fragment is shown and that its root view is a LinearLayout.
        dashboard.changeFragment(new SellerAddMaterialFragment(), "SellerAddMaterialFragment");
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = dashboard.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(shown instanceof SellerAddMaterialFragment);
        assertTrue(shown.getView() instanceof LinearLayout);
    }
}
