/*
 * Exercises the sign-in activities one at a time under Robolectric against the stub backend from
 * AppTest. It covers the start screen's routing by saved role, buyer and seller registration,
 * field checks, login, password reset and the terms page. Each test launches an activity, types
 * into its fields, clicks and runs the main looper. It then checks the next started activity, the
 * messages shown, the saved preferences and the users the backend holds. Screens that close after
 * success are checked through isFinishing and the intent they started.
 */
package com.raldetor.android.navi_mumbai_bazzar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;

import com.raldetor.android.navi_mumbai_bazzar.activity.BuyerDashboardActivity;
import com.raldetor.android.navi_mumbai_bazzar.activity.ForgetPasswordActivity;
import com.raldetor.android.navi_mumbai_bazzar.activity.LoginActivity;
import com.raldetor.android.navi_mumbai_bazzar.activity.RegistrationActivity;
import com.raldetor.android.navi_mumbai_bazzar.activity.SellerDashboardActivity;
import com.raldetor.android.navi_mumbai_bazzar.activity.TermConditionActivity;
import com.raldetor.android.navi_mumbai_bazzar.Utils.MySharedPreference;

import org.junit.Test;
import org.robolectric.Robolectric;

import backend.StubBackend;

/** The sign-in jobs: start, register, log in, forgot password, terms. */
public class SignInTest extends AppTest {

    /**
     * setup() runs create, start and resume, so requests made while the screen starts are already
     * queued when the test gets the activity.
     */
    private static <T extends Activity> T launch(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** A click, then the main looper: ButterKnife's click listeners take the next click only after it. */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Waits for a message put up just before the screen closes. A closing screen may never lay the
     * snackbar out, so it counts once it stands in the screen's views, shown or not yet.
     */
    private static void waitForSnackbar(Activity activity, String text) {
        // Each pass advances the main looper by 100 ms, so snackbar animation and posted work move
        // on before the view tree is searched again.
        idleUntil(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            return snackbarTexts(activity.getWindow().getDecorView()).contains(text);
        });
    }

    /**
     * Walks the whole view tree depth-first and collects every message view marked with the
     * material library's snackbar_text id, whether it is on screen or not.
     */
    private static java.util.List<String> snackbarTexts(android.view.View view) {
        java.util.List<String> texts = new java.util.ArrayList<>();
        if (view.getId() == com.google.android.material.R.id.snackbar_text) {
            texts.add(((android.widget.TextView) view).getText().toString());
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) texts.addAll(snackbarTexts(group.getChildAt(i)));
        }
        return texts;
    }

    /**
     * Pops the next intent the activity started, or returns null when it started none. Each call
     * consumes one intent, so a second call sees the one after.
     */
    private static Class<?> nextStarted(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : shadowOf(next).getIntentClass();
    }

    @Test
    public void startShowsSignInOrTheSavedRolesDashboard() {
        LoginActivity login = launch(LoginActivity.class);
        // With no saved role, the sign-in form stays and nothing else starts.
        assertTrue(visibleTexts(login).contains("Sign in"));
        assertNull(nextStarted(login));

        MySharedPreference pref = new MySharedPreference(context);
        pref.insertString("UserRole", "CUST");
        // A saved role routes at once in onCreate, so create() alone is enough. CUST opens the
        // buyer dashboard, DBOY the seller dashboard, and the login screen finishes itself.
        login = Robolectric.buildActivity(LoginActivity.class).create().get();
        assertEquals(BuyerDashboardActivity.class, nextStarted(login));
        assertTrue(login.isFinishing());

        pref.insertString("UserRole", "DBOY");
        login = Robolectric.buildActivity(LoginActivity.class).create().get();
        assertEquals(SellerDashboardActivity.class, nextStarted(login));
    }

    /** Fills the form with the lists the backend sent: area Vashi, and for a seller category Grocery. */
    private RegistrationActivity fillRegistration(boolean seller, String name, String mobile) {
        RegistrationActivity reg = launch(RegistrationActivity.class);
        Spinner area = reg.findViewById(R.id.spinnerArea);
        Spinner category = reg.findViewById(R.id.spinnerCategory);
        // Both spinner lists come from backend responses, and waiting for their adapters avoids
        // selecting into an empty spinner. The first real item sits at position 1.
        idleUntil(() -> area.getAdapter() != null && category.getAdapter() != null);
        assertEquals("Vashi", area.getAdapter().getItem(1));
        assertEquals("Grocery", category.getAdapter().getItem(1));
        click(reg, seller ? R.id.rb_seller : R.id.rb_buyer);
        type(reg, R.id.etname, name);
        type(reg, R.id.et_number, mobile);
        type(reg, R.id.et_email, "a@mail.example");
        type(reg, R.id.et_password, "secret");
        area.setSelection(1);
        if (seller) category.setSelection(1);
        // Idling lets the spinners' selection listeners run before the terms box is ticked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        click(reg, R.id.cb_agree);
        return reg;
    }

    @Test
    public void registerBuyerAndSellerThenTheSameMobileAgain() {
        RegistrationActivity reg = fillRegistration(false, "Asha", "9000000001");
        click(reg, R.id.btnsubmit);
        // A successful registration closes the screen, returns to login and leaves its message
        // behind, which is why waitForSnackbar is used.
        idleUntil(reg::isFinishing);
        assertEquals(LoginActivity.class, nextStarted(reg));
        waitForSnackbar(reg, context.getString(R.string.registratiion_sucess));
        StubBackend.User buyer = backend.user("9000000001", "CUST");
        assertEquals("Asha", buyer.name);
        // The buyer's chosen area, position 1 in the spinner, is stored as "1" in X_CAREA1.
        assertEquals("1", buyer.profile.get("X_CAREA1"));

        reg = fillRegistration(true, "Ravi", "9000000002");
        type(reg, R.id.et_email, "Ravi@Shop-2.mail.co.in");
        click(reg, R.id.btnsubmit);
        idleUntil(reg::isFinishing);
        StubBackend.User seller = backend.user("9000000002", "DBOY");
        assertEquals("Ravi@Shop-2.mail.co.in", seller.email);
        // The seller's chosen category and area are both stored with id "1".
        assertTrue(seller.cats.contains("1"));
        assertTrue(seller.areas.contains("1"));

        // Registering the first buyer's mobile again with the same role is refused and the screen
        // stays open. The backend still holds only the two users made above.
        RegistrationActivity again = fillRegistration(false, "Asha", "9000000001");
        click(again, R.id.btnsubmit);
        waitFor(again, context.getString(R.string.mobilealrreadyrgistered));
        assertTrue(!again.isFinishing());
        assertEquals(2, backend.users().size());
    }

    @Test
    public void registrationChecksEachFieldInOrder() {
        RegistrationActivity reg = launch(RegistrationActivity.class);
        click(reg, R.id.btnsubmit);
        waitFor(reg, "Please select user regsiter type");

        click(reg, R.id.rb_seller);
        EditText name = reg.findViewById(R.id.etname);
        EditText mobile = reg.findViewById(R.id.et_number);
        EditText email = reg.findViewById(R.id.et_email);
        click(reg, R.id.btnsubmit);
        assertEquals("Please enter name", String.valueOf(name.getError()));
        name.setText("Ravi");
        click(reg, R.id.btnsubmit);
        assertEquals("Please enter mobile number", String.valueOf(mobile.getError()));
        mobile.setText("98765");
        click(reg, R.id.btnsubmit);
        assertEquals("Please enter 10 digit valid number", String.valueOf(mobile.getError()));
        mobile.setText("9876543210");
        email.setText("not-an-email");
        click(reg, R.id.btnsubmit);
        assertEquals("Please enter valid email id", String.valueOf(email.getError()));
        email.setText("r@mail.example");
        click(reg, R.id.btnsubmit);
        waitFor(reg, context.getString(R.string.please_select_area));

        Spinner area = reg.findViewById(R.id.spinnerArea);
        idleUntil(() -> area.getAdapter() != null);
        area.setSelection(1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        click(reg, R.id.btnsubmit);
        waitFor(reg, context.getString(R.string.please_select_category));
        // No refused submit created a user.
        assertTrue(backend.users().isEmpty());
    }

    @Test
    public void loginSavesTheProfileAndOpensTheRolesDashboard() throws Exception {
        signUp("DBOY", "Ravi", "9000000002", "pw2", "1");
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.etUsername, "9000000002");
        type(login, R.id.et_password, "pw2");
        // Ticks the terms box, which sign-in requires.
        click(login, R.id.cb_agree);
        click(login, R.id.btnsign);
        idleUntil(login::isFinishing);
        assertEquals(SellerDashboardActivity.class, nextStarted(login));
        StubBackend.User seller = backend.user("9000000002", "DBOY");
        // Login copies the backend user's uid, token, name and role into the preferences under
        // these keys, which the dashboards read.
        assertEquals(seller.uid, pref("UserId"));
        assertEquals(seller.token, pref("User Token"));
        assertEquals("Ravi", pref("Username"));
        assertEquals("DBOY", pref("UserRole"));
    }

    @Test
    public void loginRefusesWrongPasswordEmptyUsernameAndUntickedTerms() throws Exception {
        signUp("CUST", "Asha", "9000000001", "pw1", "");
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.cb_agree);
        // The empty username is caught on the field before any request is made.
        click(login, R.id.btnsign);
        assertEquals("Please enter username", String.valueOf(((EditText) login.findViewById(R.id.etUsername)).getError()));

        type(login, R.id.etUsername, "9000000001");
        type(login, R.id.et_password, "wrong");
        click(login, R.id.btnsign);
        waitFor(login, context.getString(R.string.invalidlogincredentials));
        // A wrong password leaves no role saved.
        assertEquals("", pref("UserRole"));

        type(login, R.id.et_password, "pw1");
        // This second click clears the box ticked earlier, so the right password is still refused
        // over the terms. The null token shows that no login request succeeded.
        click(login, R.id.cb_agree);
        click(login, R.id.btnsign);
        waitFor(login, "Please accept our tearms & conditions policy");
        assertNull(backend.user("9000000001", "CUST").token);
    }

    @Test
    public void forgotPasswordForKnownUnknownAndEmptyMobile() throws Exception {
        signUp("CUST", "Asha", "9000000001", "pw1", "");
        ForgetPasswordActivity forgot = launch(ForgetPasswordActivity.class);
        // The buyer option is chosen before any request; an empty mobile is then refused on the
        // field.
        click(forgot, R.id.rb_buyer);
        click(forgot, R.id.btnsent);
        assertEquals("Please enter mobile number",
                String.valueOf(((EditText) forgot.findViewById(R.id.et_mobile)).getError()));

        type(forgot, R.id.et_mobile, "9111111111");
        click(forgot, R.id.btnsent);
        waitFor(forgot, context.getString(R.string.invalidmobilebynber));
        // An unknown mobile keeps the screen open with its message.
        assertTrue(!forgot.isFinishing());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4)); // that snackbar ends

        type(forgot, R.id.et_mobile, "9000000001");
        click(forgot, R.id.btnsent);
        // A known mobile closes the screen, so its message is looked for with waitForSnackbar.
        idleUntil(forgot::isFinishing);
        waitForSnackbar(forgot, context.getString(R.string.forgetsucesmsg));
    }

    @Test
    public void termsOpenFromSignInAndRegistration() {
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.tvterms);
        assertEquals(TermConditionActivity.class, nextStarted(login));
        RegistrationActivity reg = launch(RegistrationActivity.class);
        click(reg, R.id.tvterms);
        assertEquals(TermConditionActivity.class, nextStarted(reg));

        // The terms page loads terms.html from the backend's base URL in its WebView, and the
        // shadow records the last URL it loaded.
        TermConditionActivity terms = launch(TermConditionActivity.class);
        WebView web = terms.findViewById(R.id.webview);
        assertNotNull(web);
        assertEquals(backend.baseUrl() + "terms.html", shadowOf(web).getLastLoadedUrl());
    }
}
