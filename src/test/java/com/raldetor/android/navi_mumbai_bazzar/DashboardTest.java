/*
 * Drives the buyer and seller dashboard activities under Robolectric against a stub backend
 * inherited from AppTest. It checks start-up side effects, the version-check dialog, drawer
 * language switching, logout and rejected sessions, the missing-address prompt, password change,
 * news, feedback and the web pages. Most tests go through at(), which signs a user up and in via
 * user(), launches that role's dashboard with setup() and optionally fires a drawer item. Results
 * are read from the fragment in R.id.container, from saved preferences and from the stub's user
 * records. Answers arrive asynchronously, so steps idle the main looper and wait with idleUntil or
 * waitFor before asserting.
 */
package com.raldetor.android.navi_mumbai_bazzar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;
import com.raldetor.android.navi_mumbai_bazzar.Fragment.AboutUsFragment;
import com.raldetor.android.navi_mumbai_bazzar.Fragment.BuyerHomeFragment;
import com.raldetor.android.navi_mumbai_bazzar.Fragment.BuyerProfileFragment;
import com.raldetor.android.navi_mumbai_bazzar.Fragment.NewsFragment;
import com.raldetor.android.navi_mumbai_bazzar.Fragment.SellerHomeFragment;
import com.raldetor.android.navi_mumbai_bazzar.Fragment.SellerProfileFragment;
import com.raldetor.android.navi_mumbai_bazzar.Retrofit.ApiHelperClass;
import com.raldetor.android.navi_mumbai_bazzar.Utils.AllFileUploads;
import com.raldetor.android.navi_mumbai_bazzar.Utils.MySharedPreference;
import com.raldetor.android.navi_mumbai_bazzar.activity.BuyerDashboardActivity;
import com.raldetor.android.navi_mumbai_bazzar.activity.LoginActivity;
import com.raldetor.android.navi_mumbai_bazzar.activity.SellerDashboardActivity;
import com.raldetor.android.navi_mumbai_bazzar.activity.TermConditionActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;

import backend.StubBackend;

/** Both dashboards after sign-in: their start, the version check, the drawer jobs both roles share. */
public class DashboardTest extends AppTest {
    /**
     * One password for every signed-up user, so tests can sign in again with it or compare it with
     * the password the backend has stored.
     */
    private static final String PASS = "secret1";

    /** Signs up and in Asha the buyer or Ravi the seller; with an address their list calls answer 200, not 306. */
    private StubBackend.User user(String role, boolean address) throws Exception {
        // Only "CUST" counts as buyer; any other role string, such as "DBOY", takes the seller
        // branch with its own mobile number and "1" as the last signUp argument.
        boolean buyer = role.equals("CUST");
        String mobile = buyer ? "9000000001" : "9000000002";
        signUp(role, buyer ? "Asha" : "Ravi", mobile, PASS, buyer ? "" : "1");
        signIn(mobile, PASS);
        StubBackend.User u = backend.user(mobile, role);
        // Written straight into the stub's profile map after signIn, so it only affects requests
        // made afterwards, such as those of the dashboard launched next.
        if (address) u.profile.put(buyer ? "X_CADDR1" : "X_DADDR1", "Sector 17");
        return u;
    }

    /**
     * Uses the same "CUST" test as user(), so any non-buyer role opens the seller dashboard.
     */
    private static Class<? extends AppCompatActivity> dashboard(String role) {
        return role.equals("CUST") ? BuyerDashboardActivity.class : SellerDashboardActivity.class;
    }

    /**
     * setup() runs the activity through create, start and resume before returning, but answers to
     * its requests still need the main looper idled.
     */
    private static <T extends AppCompatActivity> T launch(Class<? extends T> cls) {
        return Robolectric.buildActivity(cls).setup().get();
    }

    /** The role's dashboard, signed in with an address, with a drawer item opened (0: none). */
    private AppCompatActivity at(String role, int item) throws Exception {
        user(role, true);
        AppCompatActivity a = launch(dashboard(role));
        // A zero item skips the drawer, so the dashboard stays on the fragment it opened with.
        if (item != 0) drawer(a, item);
        return a;
    }

    private static Fragment shown(AppCompatActivity a) {
        // Idling first lets pending fragment transactions commit; otherwise findFragmentById could
        // still return the previous fragment.
        shadowOf(Looper.getMainLooper()).idle();
        return a.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * Fires the menu item by id as a drawer selection would, then idles so the resulting fragment
     * swap and any posted work run before the caller asserts.
     */
    private static void drawer(Activity a, int item) {
        ((NavigationView) a.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String title(Activity a, int item) {
        // Reads the item's current title, which the language test compares with string resources
        // after a switch.
        return ((NavigationView) a.findViewById(R.id.nav_view)).getMenu().findItem(item).getTitle().toString();
    }

    private String str(int id) {
        // Resolves a string resource in whatever locale the test context has, so expected texts
        // track the app's own resources.
        return context.getString(id);
    }

    private static String header(Activity a) {
        return ((TextView) a.findViewById(R.id.textViewUsername)).getText().toString();
    }

    private static Dialog versionDialog() {
        // The update dialog is told apart from other dialogs by containing R.id.button1; dialogs
        // that were shown but are now closed are skipped, and null means none is up.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.findViewById(R.id.button1) != null) return d;
        return null;
    }

    /** Waits for a shown dialog with a Yes button (the "please wait" dialog has none) and presses it. */
    private static void pressYes() {
        // yesButton is looked up again after the wait because the predicate's result is not kept.
        idleUntil(() -> yesButton() != null);
        yesButton().performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Button yesButton() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Checks both the platform and the AppCompat AlertDialog classes; a closed dialog or
            // any other dialog type yields null.
            Button b = !d.isShowing() ? null
                    : d instanceof android.app.AlertDialog ? ((android.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE)
                    : d instanceof androidx.appcompat.app.AlertDialog
                    ? ((androidx.appcompat.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE) : null;
            // A positive button that exists but is not visible belongs to a dialog without Yes, so
            // the loop moves on to the next dialog.
            if (b != null && b.getVisibility() == View.VISIBLE) return b;
        }
        return null;
    }

    /** Runs the started dashboard's version check to the end (versionName is set right before the comparison). */
    private static boolean versionCheckShowsDialog(AppCompatActivity a) throws Exception {
        // getDeclaredField on the runtime class only finds a field declared on that dashboard
        // class itself, not one inherited from a superclass.
        Field f = a.getClass().getDeclaredField("versionName");
        f.setAccessible(true);
        // An access failure is wrapped in AssertionError so it fails the test outright.
        idleUntil(() -> { try { return f.get(a) != null; } catch (IllegalAccessException e) { throw new AssertionError(e); } });
        // Example: with the backend at "2.0" and the app at 1.0, the names differ and a dialog is
        // expected here; equal names leave versionDialog null.
        return versionDialog() != null;
    }

    /** Launches with a saved push token; waits until the header shows the profile, the paths are saved and the token reached the backend. */
    private <T extends AppCompatActivity> T startWithPushToken(Class<T> cls, StubBackend.User u) {
        // Stored before launch so the dashboard finds the token at start-up; the uid prefix makes
        // it per-user, e.g. uid 7 gives "fcm-7", which is later matched against the backend's
        // fcmToken.
        new MySharedPreference(context).insertString("fcm key", "fcm-" + u.uid);
        T a = launch(cls);
        // The three conditions are polled together because the profile, the token upload and the
        // image paths may arrive separately.
        idleUntil(() -> header(a).equals("Hi " + u.name) && ("fcm-" + u.uid).equals(u.fcmToken)
                && !pref("Menu image path").equals("")); // the image paths arrived too
        assertEquals(u.name.toLowerCase() + "@mail.example", ((TextView) a.findViewById(R.id.textViewemail)).getText().toString());
        return a;
    }

    /**
     * setText replaces the whole field, so a second call overwrites it; the change-password test
     * relies on this to correct the confirm field.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void submit(Activity a) {
        // The idle lets work posted by the click, such as field errors or a toast, settle before
        // the caller asserts.
        a.findViewById(R.id.btnsubmit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    // ---- dashboard start ----

    @Test
    public void buyerStartSavesPathsFillsHeaderWithPhotoAndSendsPushToken() throws Exception {
        StubBackend.User u = user("CUST", true);
        // A 4x4 ARGB bitmap written as PNG into the cache dir gives a real image file to upload as
        // the profile photo.
        File png = new File(context.getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Uploads into the backend's customer folder named by the profile id; any result other
        // than FAILED counts as stored.
        assertFalse(new AllFileUploads().upload(png.getPath(), "customer", backend.baseUrl() + "uploads/", u.profileId())
                .equals(AllFileUploads.FAILED));
        // Sets the profile's photo field to the uploaded file's name, so later profile answers
        // point at it.
        u.profile.put("X_CPHOTO", u.profileId() + ".png");

        startWithPushToken(BuyerDashboardActivity.class, u);
        assertEquals(backend.baseUrl() + "uploads/customer/", pref("buyer image path"));
        assertEquals(backend.baseUrl() + "uploads/menu/", pref("Menu image path"));
        // Example: profile address "Sector 17" is saved with the city appended and a trailing
        // space.
        assertEquals("Sector 17 Navi Mumbai ", pref("User address"));
        // The profile call does not wait for the paths: the photo shows from a start after they were saved.
        ImageView photo = launch(BuyerDashboardActivity.class).findViewById(R.id.civProfileImage);
        waitForImage(() -> photo);
    }

    @Test
    public void sellerStartSavesPathsFillsHeaderAndSendsPushToken() throws Exception {
        SellerDashboardActivity a = startWithPushToken(SellerDashboardActivity.class, user("DBOY", true));
        assertEquals(backend.baseUrl() + "uploads/aduser/", pref("seller boy image path"));
        assertEquals(backend.baseUrl() + "uploads/wallete/", pref("licence path"));
        // String.valueOf(home) puts whatever fragment was shown, or null, into the failure
        // message.
        Fragment home = shown(a);
        assertTrue(String.valueOf(home), home instanceof SellerHomeFragment);
    }

    // ---- version check (the app's versionName is 1.0, as is the backend's data file) ----

    @Test
    public void versionCheckEqualToTheBackendsShowsNoDialogOnEitherDashboard() throws Exception {
        // Each at() call signs up another role on the same stub and launches a new dashboard, so
        // both checks fit in one test.
        assertFalse(versionCheckShowsDialog(at("CUST", 0)));
        assertFalse(versionCheckShowsDialog(at("DBOY", 0)));
    }

    @Test
    public void versionCheckDifferentFromTheBackendsShowsTheUpdateDialog() throws Exception {
        // Changed before launch so the check compares "2.0" with the app's 1.0.
        backend.setVersion("2.0");
        assertTrue(versionCheckShowsDialog(at("DBOY", 0)));
        // Pressing button1 must close the dialog, since versionDialog only returns dialogs still
        // showing.
        versionDialog().findViewById(R.id.button1).performClick();
        assertNull(versionDialog());
        // Runs after the seller's dialog is closed, so a non-null result here comes from the new
        // buyer dashboard.
        assertTrue(versionCheckShowsDialog(at("CUST", 0)));
    }

    @Test
    public void versionCheckWithTheBackendUnreachableShowsNoDialogAndTheDashboardStays() throws Exception {
        user("CUST", true);
        // Set after sign-in so that only the dashboard's own requests go to a port that normally
        // has nothing listening, making the version request fail rather than answer.
        ApiHelperClass.BASE_URL = "http://127.0.0.1:1/";
        assertFalse(versionCheckShowsDialog(launch(BuyerDashboardActivity.class)));
    }

    // ---- drawer language ----

    @Test
    public void drawerLanguageRetitlesTheItemsAndIsRememberedAtTheNextStart() throws Exception {
        // clickMenuItem goes through the options menu rather than the drawer; the Marathi pick is
        // saved as "M".
        shadowOf(at("DBOY", 0)).clickMenuItem(R.id.marathi_menu);
        assertEquals("M", pref("user language"));
        // A fresh launch must read "user language" at start, so Marathi titles here show the
        // choice was remembered, not only applied to the first activity.
        AppCompatActivity s = launch(SellerDashboardActivity.class);
        assertEquals(str(R.string.mmn_home), title(s, R.id.mn_home));
        assertEquals(str(R.string.mmn_termscodition), title(s, R.id.mn_terms));
        assertEquals(str(R.string.mmn_manogat), title(s, R.id.mn_manogats));
        // Switching to Hindi on the running dashboard retitles the items at once, checked on the
        // logout item.
        shadowOf(s).clickMenuItem(R.id.hindi_menu);
        assertEquals(str(R.string.hmn_logout), title(s, R.id.mn_logout));

        // The buyer signs in after the seller chose Hindi, so Hindi titles here show the language
        // preference is shared across roles.
        AppCompatActivity b = at("CUST", 0);
        assertEquals(str(R.string.hmn_abou_us), title(b, R.id.mn_about_us));
        shadowOf(b).clickMenuItem(R.id.english_menu);
        assertEquals(str(R.string.emn_my_order), title(b, R.id.mn_my_order));
        // English is checked on yet another new dashboard to show that choice is remembered as
        // well.
        assertEquals(str(R.string.emn_home), title(launch(BuyerDashboardActivity.class), R.id.mn_home));
    }

    // ---- log out, ended session ----

    @Test
    public void logoutTellsTheBackendAndShowsSignInOnBothDashboards() throws Exception {
        for (String role : new String[]{"CUST", "DBOY"}) {
            AppCompatActivity d = at(role, 0);
            // Read before logout so the old uid and token can be used afterwards to show the
            // backend rejects them.
            StubBackend.User u = backend.user(pref("UserPhone"), role);
            String uid = pref("UserId"), token = pref("User Token");
            // Waiting for the header lets start-up finish filling the screen before logout begins.
            idleUntil(() -> header(d).equals("Hi " + u.name));
            drawer(d, R.id.mn_logout);
            // The logout item asks for confirmation first; pressYes confirms it.
            pressYes();
            assertTrue(d.isFinishing());
            Intent next = shadowOf(d).getNextStartedActivity();
            assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

            // The captured intent is launched as a real LoginActivity to check it stays open and
            // does not forward elsewhere once the session is gone.
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
            // The backend's copy of the token is cleared only after the logout request lands, so
            // the test waits for it.
            idleUntil(() -> u.token == null);
            assertFalse(login.isFinishing());
            assertNull(shadowOf(login).getNextStartedActivity());
            assertEquals("", pref("UserRole"));
            // A 401 on a list call with the old token shows the backend no longer accepts it.
            assertEquals(401, api().getImageListRes(uid, token).execute().code());
        }
    }

    @Test
    public void aCallWithATokenTheBackendNoLongerAcceptsEndsTheSession() throws Exception {
        user("DBOY", true);
        // Logging out straight through the API makes the saved token stale behind the app's back,
        // so the dashboard's own calls meet a token the backend refuses.
        api().getLogoutRes(pref("UserId"), pref("User Token")).execute();
        AppCompatActivity a = launch(SellerDashboardActivity.class);
        // Polled because the session ends only once an answer to one of those calls arrives.
        idleUntil(a::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", pref("UserRole"));
        assertEquals("", pref("User Token"));
    }

    // ---- "update your profile" (HTTP 306 while the profile has no address) ----

    @Test
    public void updateProfilePromptOpensTheProfileOnEachHost() throws Exception {
        // With no address the stub answers list calls with 306, which the dashboard turns into the
        // update-profile prompt.
        user("CUST", false);
        AppCompatActivity b = launch(BuyerDashboardActivity.class); // home: categories answer 306
        pressYes();
        assertTrue(shown(b) instanceof BuyerProfileFragment);

        user("DBOY", false);
        AppCompatActivity s = launch(SellerDashboardActivity.class); // home: my categories answer 306
        // 0 stands for the home fragment shown at launch; each listed drawer item then makes its
        // own 306 call, and every one must land on the seller profile.
        for (int item : new int[]{0, R.id.mn_my_categories, R.id.mn_my_areas, R.id.mn_acepted_order}) {
            if (item != 0) drawer(s, item);
            pressYes();
            assertTrue(shown(s) instanceof SellerProfileFragment);
            // Waiting for both spinners lets the profile fragment's own requests finish before the
            // next drawer item replaces it.
            idleUntil(() -> listed(s, R.id.spinnerCity) && listed(s, R.id.spinnerArea)); // the profile's lists arrived
        }
    }

    // ---- change password ----

    @Test
    public void changePasswordChecksItsFieldsAndTheCurrentPassword() throws Exception {
        AppCompatActivity a = at("CUST", R.id.mn_change_password);
        // Each submit with one more field filled reaches the next check in order: current, new,
        // confirm, match, then the backend.
        submit(a);
        assertEquals(str(R.string.please_enter_current_password), ((EditText) a.findViewById(R.id.et_current_password)).getError());
        type(a, R.id.et_current_password, "wrong1");
        submit(a);
        assertEquals(str(R.string.please_enter_new_password), ((EditText) a.findViewById(R.id.et_password)).getError());
        type(a, R.id.et_password, "newpass");
        submit(a);
        assertEquals(str(R.string.please_enter_confirm_password), ((EditText) a.findViewById(R.id.et_confirm_password)).getError());
        type(a, R.id.et_confirm_password, "other");
        submit(a);
        // A mismatch is reported by toast rather than as a field error.
        assertEquals(str(R.string.mismatchconf_new_password), ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_confirm_password, "newpass");
        submit(a);
        // The wrong current password is refused by the backend, and the stored password stays the
        // original.
        waitFor(a, str(R.string.invalidcurrentpassword));
        assertEquals(PASS, backend.user(pref("UserPhone"), "CUST").password);
    }

    @Test
    public void changePasswordStoresTheNewPasswordAndOpensHome() throws Exception {
        AppCompatActivity a = at("DBOY", R.id.mn_change_password);
        StubBackend.User u = backend.user(pref("UserPhone"), "DBOY");
        type(a, R.id.et_current_password, PASS);
        type(a, R.id.et_password, "newpass");
        type(a, R.id.et_confirm_password, "newpass");
        submit(a);
        // Two waits: the backend stores the password first, then the screen swaps to home; idleFor
        // moves the clock 100 ms per poll because that swap is delayed rather than posted at once.
        idleUntil(() -> "newpass".equals(u.password));
        idleUntil(() -> { // the answer reaches the screen after the backend stored it
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return shown(a) instanceof SellerHomeFragment;
        });
        // getXSts gives "1" for the new password and "0" for the old one, so only the new one
        // signs in.
        assertEquals("1", api().getLoginRes(u.mobile, "newpass", null).execute().body().getXSts());
        assertEquals("0", api().getLoginRes(u.mobile, PASS, null).execute().body().getXSts());
    }

    @Test
    public void leavingWithinASecondOfTheChangedPasswordKeepsTheScreenLeftTo() throws Exception {
        AppCompatActivity a = at("CUST", R.id.mn_change_password);
        type(a, R.id.et_current_password, PASS);
        type(a, R.id.et_password, "newpass");
        type(a, R.id.et_confirm_password, "newpass");
        submit(a);
        waitFor(a, "Password changed successfully");
        // Opening news before the delayed home swap and then advancing 1100 ms, just past a
        // second, shows the pending swap does not pull the user back.
        drawer(a, R.id.mn_news);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertTrue(shown(a) instanceof NewsFragment);
    }

    // ---- news, feedback ----

    @Test
    public void newsListsTheBackendsItemsForTheRole() throws Exception {
        AppCompatActivity a = at("DBOY", R.id.mn_news);
        // waitFor on one title makes sure the list arrived before the other texts are read.
        waitFor(a, "Upload your shop licence");
        assertTrue(visibleTexts(a).contains("Welcome to Navi Mumbai Bazaar"));
        assertTrue(visibleTexts(a).contains("Order from the shops of your area and get it delivered home."));
        assertTrue(visibleTexts(a).contains("06-04-2020 18:00"));
        // This item is kept in the backend's news but must not appear in the seller's list.
        assertFalse(visibleTexts(a).contains("Vashi market timings"));
    }

    @Test
    public void newsWithNoneShowsTheNoNewsMessage() throws Exception {
        // Reflection reaches the stub's private data object and replaces its news list with an
        // empty one before the screen opens.
        Field data = StubBackend.class.getDeclaredField("data");
        data.setAccessible(true);
        Object d = data.get(backend);
        Field news = d.getClass().getDeclaredField("news");
        news.setAccessible(true);
        news.set(d, new ArrayList<>());
        AppCompatActivity a = at("CUST", R.id.mn_news);
        waitFor(a, str(R.string.NonewsAvailable));
    }

    @Test
    public void feedbackNeedsTitleAndTextThenIsStoredAndHomeOpens() throws Exception {
        AppCompatActivity a = at("CUST", R.id.mn_feedback);
        // Errors come one at a time in field order: the title first, then the text.
        submit(a);
        waitFor(a, str(R.string.please_enter_title));
        type(a, R.id.etName, "Delivery");
        submit(a);
        waitFor(a, str(R.string.please_enter_feedbacksujjestion));
        type(a, R.id.et_feedback, "Please deliver on Sundays too");
        submit(a);
        // Home opens after a successful send, and the stub then holds exactly one feedback record
        // with both fields as typed.
        idleUntil(() -> shown(a) instanceof BuyerHomeFragment);
        assertEquals(1, backend.feedback().size());
        assertEquals("Delivery", backend.feedback().get(0).title());
        assertEquals("Please deliver on Sundays too", backend.feedback().get(0).text());
    }

    // ---- web pages, about us ----

    @Test
    public void manogatAndTermsOpenTheBackendsPages() throws Exception {
        AppCompatActivity a = at("DBOY", R.id.mn_manogats);
        // The manogat page is a WebView inside the shown fragment, loaded from the backend's base
        // URL.
        WebView web = shown(a).getView().findViewById(R.id.webview);
        assertEquals(backend.baseUrl() + "manogat.html", shadowOf(web).getLastLoadedUrl());

        drawer(a, R.id.mn_terms);
        // Terms opens a separate activity instead of swapping fragments.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(TermConditionActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(shown(a) instanceof SellerHomeFragment); // shown again on return from the terms
        // The captured intent is launched to check that the terms page also comes from the
        // backend's base URL.
        TermConditionActivity terms = Robolectric.buildActivity(TermConditionActivity.class, next).setup().get();
        assertEquals(backend.baseUrl() + "terms.html", shadowOf((WebView) terms.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void aboutUsOpensOnBothDashboardsAndBackReturnsHome() throws Exception {
        assertTrue(shown(at("DBOY", R.id.mn_about_us)) instanceof AboutUsFragment);
        AppCompatActivity b = at("CUST", R.id.mn_about_us);
        assertTrue(shown(b) instanceof AboutUsFragment);
        // Back from About Us returns to the buyer home instead of closing the dashboard.
        b.onBackPressed();
        assertTrue(shown(b) instanceof BuyerHomeFragment);
    }
}
