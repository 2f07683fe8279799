/*
 * Exercises the seller dashboard against the stub backend, using the accounts and orders built in
 * sellerWithOrders(). Tests open the dashboard, switch screens by calling its navigation listener
 * directly, and read list rows after forcing a measure and layout. They tap labels and answer
 * dialogs, then check order state at the backend and, through buyerMyOrders(), what the buyer
 * sees. Screen helpers all read through the shared activity field, so each test must call open()
 * (directly or via myOrders(), accepted() or buyerMyOrders()) before reading rows. A snackbar has
 * to run out before the next one can show, so snackbarShows() advances the clock after each one.
 */
package com.raldetor.android.navi_mumbai_bazzar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.raldetor.android.navi_mumbai_bazzar.Fragment.AcceptedOrdersFragment;
import com.raldetor.android.navi_mumbai_bazzar.Fragment.BuyerMyOrderFragment;
import com.raldetor.android.navi_mumbai_bazzar.Fragment.SellerbyerListFragment;
import com.raldetor.android.navi_mumbai_bazzar.Model.LoginModelRes;
import com.raldetor.android.navi_mumbai_bazzar.activity.BuyerDashboardActivity;
import com.raldetor.android.navi_mumbai_bazzar.activity.ImageViewActivity;
import com.raldetor.android.navi_mumbai_bazzar.activity.SellerDashboardActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.StubBackend;

/**
 * Seller order jobs: the served categories at home, the orders of those categories, accept, the
 * accepted orders with their bill, deliver and cancel, and the profile prompt without an address.
 * A seller serving Grocery (1) and Vegetables (2) meets four orders of one buyer: one addressed to
 * it, one open to the Vegetables sellers, one addressed to another seller and one open in Medical.
 */
public class SellerOrdersTest extends AppTest {
    /**
     * Phone numbers of the seller under test, a competing seller, the buyer, and the shared
     * password.
     */
    private static final String SELLER = "9800000001", OTHER = "9800000002", BUYER = "9800000003", PASS = "secret1";
    /**
     * Ids and tokens are copied right after each signIn, because the next signIn overwrites the
     * stored prefs.
     */
    private String sellerUid, sellerToken, otherUid, otherToken, buyerUid, buyerToken;
    /**
     * Order ids: mine is addressed to the seller, open is a category 2 order with no seller.
     */
    private String mine, open;
    /**
     * The dashboard now on screen; open() and buyerMyOrders() replace it.
     */
    private AppCompatActivity activity;

    @Before
    public void sellerWithOrders() throws Exception {
        signUp("DBOY", "Sagar", SELLER, PASS, "1");
        signUp("DBOY", "Omkar", OTHER, PASS, "1");
        signUp("CUST", "Bina", BUYER, PASS, "1");
        signIn(OTHER, PASS);
        otherUid = pref("UserId");
        otherToken = pref("User Token");
        signIn(BUYER, PASS);
        buyerUid = pref("UserId");
        buyerToken = pref("User Token");
        // Gives the buyer an address; "1" in Xsts is how each API call signals success.
        assertEquals("1", api().getUpdateBuyerProfileRes(map("P_UID", buyerUid, "P_TOKEN", buyerToken,
                "P_ADD1", "12 Palm Beach Road")).execute().body().getXsts());
        signIn(SELLER, PASS);
        sellerUid = pref("UserId");
        sellerToken = pref("User Token");
        // The seller serves Grocery (1) and Vegetables and Fruits (2).
        assertEquals("1", api().getUpdateCatModel(sellerUid, sellerToken, "1,2").execute().body().getXsts());
        assertEquals("1", api().getUpdateSellerProfileRes(map("P_UID", sellerUid, "P_TOKEN", sellerToken,
                "P_ADD", "Shop 4, Sector 17")).execute().body().getXsts());
        // The seller's own Grocery order.
        mine = place(sellerUid, "1", "Rice 5 kg");
        open = place("NO", "2", "Tomatoes 2 kg");
        place(otherUid, "1", "Sugar 1 kg");   // not for this seller
        place("NO", "3", "Cough syrup");      // a category it does not serve
    }

    @Test
    public void homeShowsTheServedCategoriesOrTheNoCategoriesMessage() {
        open();
        idleUntil(() -> list().getAdapter() != null);
        // The first two rows of the home list are the served categories, in id order.
        assertEquals(Arrays.asList("Grocery", "Vegetables and Fruits"), rowTexts(0, 1));
        backend.user(SELLER, "DBOY").cats.clear();   // the API keeps at least one; a seller may serve none
        // Reselecting home reloads the categories, now empty.
        drawer(R.id.mn_home);
        idleUntil(() -> error().getVisibility() == View.VISIBLE);
        assertEquals("No categories available", error().getText().toString());
    }

    @Test
    public void categoryCardListsItsOrdersWithDetailAndPhoto() {
        open();
        idleUntil(() -> list().getAdapter() != null);
        rows().get(0).performClick();   // Grocery
        idleUntil(() -> fragment() instanceof SellerbyerListFragment && list().getAdapter() != null);
        // Tapping a category card stores its id as the current category.
        assertEquals("1", pref("cat_name"));
        List<String> row = texts(rows().get(0));
        assertEquals(1, rows().size());   // the other seller's Grocery order is not shown
        // Texts of the row in view order, ending with the Accept label of a pending order.
        assertEquals(Arrays.asList("Grocery", "Bina", BUYER, "20-12-2026", "12 Palm Beach Road", "Rice 5 kg", "Accept"), row);

        // A tap on the order body opens the detail dialog.
        rows().get(0).findViewById(R.id.ll_order).performClick();
        AlertDialog detail = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Order Detail ", shadowOf(detail).getTitle().toString());
        assertTrue(texts(detail.getWindow().getDecorView()).containsAll(
                Arrays.asList("Bina", BUYER, "12 Palm Beach Road", "Grocery", "Rice 5 kg", "20-12-2026")));
        detail.dismiss();

        rows().get(0).findViewById(R.id.iv_img).performClick();
        Intent photo = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageViewActivity.class.getName(), photo.getComponent().getClassName());
        // The photo name is the order id plus the "jpg" extension it was placed with.
        assertEquals(mine + ".jpg", photo.getStringExtra("image"));
        // The photo folder is the backend base URL plus "uploads/menu/".
        assertEquals(backend.baseUrl() + "uploads/menu/", photo.getStringExtra("path"));
    }

    @Test
    public void myOrdersListsAllCategoriesAndTheSpinnerFilters() throws Exception {
        // Adds category 4 (Dairy), so three categories are served.
        assertEquals("1", api().getUpdateCatModel(sellerUid, sellerToken, "1,2,4").execute().body().getXsts());
        open();
        drawer(R.id.mn_my_order);
        idleUntil(() -> fragment() instanceof SellerbyerListFragment && list().getAdapter() != null);
        // All served categories are listed, including the open order; the later order comes first.
        assertEquals(Arrays.asList("Tomatoes 2 kg", "Rice 5 kg"), column(R.id.textServiceDec));
        Spinner spinner = fragment().getView().findViewById(R.id.spinnerCat);
        // Four entries for three served categories: position 2 is category 2 and position 3 is
        // category 4.
        idleUntil(() -> spinner.getCount() == 4);
        assertEquals("Vegetables and Fruits", spinner.getItemAtPosition(2));

        spinner.setSelection(2);
        // Selecting Vegetables and Fruits narrows the list to its single order.
        idleUntil(() -> column(R.id.textServiceDec).size() == 1);
        assertEquals(Arrays.asList("Tomatoes 2 kg"), column(R.id.textServiceDec));
        spinner.setSelection(3);   // Dairy: served, no orders
        idleUntil(() -> error().getVisibility() == View.VISIBLE);
        assertEquals("No orders available", error().getText().toString());
    }

    @Test
    public void acceptMakesAPendingOrderAcceptedForTheBuyerToo() throws Exception {
        myOrders();
        // Finds the row by its description, not by a fixed position.
        int row = column(R.id.textServiceDec).indexOf("Tomatoes 2 kg");
        // On a pending order the status label acts as the Accept button and asks first.
        rows().get(row).findViewById(R.id.textCancel).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want Accept this order ?", shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        snackbarShows("Order accepted");
        // Only the accepted order changes its label; the Rice order stays pending.
        idleUntil(() -> column(R.id.textCancel).equals(Arrays.asList("Accepted", "Accept")));
        StubBackend.Order o = backend.order(open);
        // Accepting sets status "A", a zero amount, and assigns the open order to this seller.
        assertEquals(Arrays.asList("A", "0.00", sellerUid), Arrays.asList(o.status, o.amount, o.sellerUid));
        // The buyer sees the accepted label, the seller's name and the zero price.
        assertEquals(Arrays.asList("Accepted", "Sagar", "Rs 0.00"), buyerMyOrders().get("Tomatoes 2 kg"));
    }

    @Test
    public void acceptedOrderTakesTheTotalBill() throws Exception {
        // A second buyer places a Grocery order addressed to this seller, which is then accepted.
        signUp("CUST", "Chetan", "9800000004", PASS, "1");
        LoginModelRes chetan = api().getLoginRes("9800000004", PASS, null).execute().body();
        accept(api().getOrderPlace(chetan.getXUid(), chetan.getXToken(), "1", sellerUid, "21-12-2026", "Dal 1 kg", "jpg")
                .execute().body().getXlid());
        accept(mine);
        accepted();
        // Row 1 is Bina's order; an accepted row offers "Add Total Bill".
        assertEquals(Arrays.asList("Grocery", "Add Total Bill", "Bina", BUYER, "20-12-2026", "12 Palm Beach Road",
                "Rice 5 kg", "Accepted"), texts(rows().get(1)));
        rows().get(0).findViewById(R.id.textCatprice).performClick();   // Bina's row was bound last
        AlertDialog bill = ShadowAlertDialog.getLatestAlertDialog();
        // The bill dialog shows the buyer of the tapped row.
        assertEquals("Chetan", ((TextView) bill.findViewById(R.id.textViewName)).getText().toString());
        bill.findViewById(R.id.btnCancel).performClick();
        rows().get(1).findViewById(R.id.textCatprice).performClick();
        bill = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Add Total bill ", shadowOf(bill).getTitle().toString());
        EditText amount = bill.findViewById(R.id.textViewMobile);
        // Saving with an empty amount sets an error on the field and keeps the dialog open.
        bill.findViewById(R.id.btndeliver).performClick();
        assertEquals("Please enter the bill amount", amount.getError().toString());
        assertTrue(bill.isShowing());

        amount.setText("250");
        bill.findViewById(R.id.btndeliver).performClick();
        snackbarShows("Bill amount saved");
        // Only Bina's row now shows the bill; Chetan's row still asks for one.
        idleUntil(() -> column(R.id.textCatprice).equals(Arrays.asList("Add Total Bill", "Total Bill = Rs 250")));
        assertEquals("250", backend.order(mine).amount);
        // The saved amount reaches the backend and the buyer's list.
        assertEquals(Arrays.asList("Accepted", "Sagar", "Rs 250"), buyerMyOrders().get("Rice 5 kg"));
    }

    @Test
    public void deliverAndCancelMarkTheOrderAtTheBackend() throws Exception {
        accept(mine);
        accept(open);
        accepted();
        // Row 0 is the open Tomatoes order and row 1 is Rice.
        assertEquals(Arrays.asList("Tomatoes 2 kg", "Rice 5 kg"), column(R.id.textServiceDec));
        // Delivers Rice (row 1); cancelling Tomatoes (row 0) follows.
        action(1, R.id.btndeliver);
        snackbarShows("Order marked as delivered");
        idleUntil(() -> column(R.id.textCancel).equals(Arrays.asList("Accepted", "Delivered")));
        action(0, R.id.btnCancel);
        snackbarShows("Order cancelled");
        idleUntil(() -> column(R.id.textCancel).equals(Arrays.asList("Canceled", "Delivered")));
        // Delivered is "D" and cancelled is "C"; the buyer sees delivered as "Completed".
        assertEquals("D", backend.order(mine).status);
        assertEquals("C", backend.order(open).status);
        Map<String, List<String>> buyer = buyerMyOrders();
        assertEquals(Arrays.asList("Completed", "Sagar", "Rs 0.00"), buyer.get("Rice 5 kg"));
        assertEquals(Arrays.asList("Canceled", "Sagar", "Rs 0.00"), buyer.get("Tomatoes 2 kg"));
    }

    @Test
    public void sellerWithoutAddressIsAskedToUpdateTheProfile() throws Exception {
        signUp("DBOY", "Nilesh", "9800000009", PASS, "1");
        signIn("9800000009", PASS);
        open();   // home, then accepted orders, then my orders (two calls, so last)
        // 0 stands for the home screen, which needs no drawer tap; each later item must raise the
        // prompt count above what it was before the tap.
        for (int item : new int[] {0, R.id.mn_acepted_order, R.id.mn_my_order}) {
            int before = item == 0 ? 0 : prompts();
            if (item != 0) drawer(item);
            idleUntil(() -> prompts() > before);
        }
    }

    // ---- the order rules the screens rest on ----

    @Test
    public void anOpenOrderTakenByAnotherSellerCannotBeAcceptedAndLeavesTheList() throws Exception {
        // The other seller serves the same categories, so both see the open order.
        assertEquals("1", api().getUpdateCatModel(otherUid, otherToken, "1,2").execute().body().getXsts());
        myOrders();
        int row = column(R.id.textServiceDec).indexOf("Tomatoes 2 kg");
        // The other seller accepts first through the API, while the row on screen still offers
        // Accept.
        assertEquals("1", api().getAcceptOrderRes(otherUid, otherToken, "A", open, "0.00").execute().body().getXsts());
        rows().get(row).findViewById(R.id.textCancel).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        snackbarShows("Could not accept the order");
        // The failed attempt leaves the order with the seller who took it.
        assertEquals(otherUid, backend.order(open).sellerUid);
        drawer(R.id.mn_my_order);
        // After a reload the taken order is gone and only this seller's own order is left.
        idleUntil(() -> column(R.id.textServiceDec).equals(Arrays.asList("Rice 5 kg")));
    }

    @Test
    public void anOpenOrderReachesOnlySellersServingItsArea() throws Exception {
        // Sets the seller's served area to "8" alone.
        assertEquals("1", api().getUpdateAreaModel(sellerUid, sellerToken, "8").execute().body().getXsts());
        myOrders();   // serving Naupada alone: the open order of the Vashi buyer is not shown, its own order is
        // An order addressed to the seller stays in the list whatever its area.
        assertEquals(Arrays.asList("Rice 5 kg"), column(R.id.textServiceDec));
    }

    @Test
    public void onlyAnAcceptedOrderMovesOn() throws Exception {
        accept(mine);
        accepted();
        // The order is delivered through the API, so the screen is now stale.
        assertEquals("1", api().getCanclDelverOrderRes(sellerUid, sellerToken, "D", mine).execute().body().getXsts());
        action(0, R.id.btnCancel);   // the row still shows it accepted
        snackbarShows("Could not cancel the order");
        rows().get(0).findViewById(R.id.textCatprice).performClick();
        AlertDialog bill = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) bill.findViewById(R.id.textViewMobile)).setText("90");
        bill.findViewById(R.id.btndeliver).performClick();
        // The bill is refused too, because the order is no longer accepted.
        snackbarShows("Could not save the bill amount");
        // Neither refused action changed the order at the backend.
        assertEquals(Arrays.asList("D", "0.00"), Arrays.asList(backend.order(mine).status, backend.order(mine).amount));
    }

    @Test
    public void labelsFollowTheStatus() throws Exception {
        // Three more orders addressed to the seller; after accept() they are set to accepted with
        // a bill, delivered, and cancelled.
        String accepted = place(sellerUid, "1", "Oil"), delivered = place(sellerUid, "1", "Salt"),
                cancelled = place(sellerUid, "1", "Flour");
        for (String id : new String[] {accepted, delivered, cancelled}) accept(id);
        // Re-accepting with an amount records a bill of 99.
        api().getAcceptOrderRes(sellerUid, sellerToken, "A", accepted, "99").execute();
        api().getCanclDelverOrderRes(sellerUid, sellerToken, "D", delivered).execute();
        api().getCanclDelverOrderRes(sellerUid, sellerToken, "C", cancelled).execute();
        myOrders();
        // Newest first: Flour, Salt, Oil, then the pending Tomatoes and Rice orders.
        assertEquals(Arrays.asList("Canceled", "Delivered", "Accepted", "Accept", "Accept"), column(R.id.textCancel));
        // Closed orders show their amount, the accepted one its bill, and pending orders no price.
        assertEquals(Arrays.asList("Rs 0.00", "Rs 0.00", "Rs 99", "", ""), column(R.id.textCatprice));
        AlertDialog last = ShadowAlertDialog.getLatestAlertDialog();
        rows().get(2).findViewById(R.id.textCancel).performClick();   // accepted: nothing to ask
        // No new dialog appeared, so the latest one is still the earlier dialog.
        assertEquals(last, ShadowAlertDialog.getLatestAlertDialog());
        accepted();
        // The accepted screen lists accepted, delivered and cancelled orders, but not pending
        // ones.
        assertEquals(Arrays.asList("Canceled", "Delivered", "Accepted"), column(R.id.textCancel));
        // A zero amount shows as "Add Total Bill"; a set amount shows as the total.
        assertEquals(Arrays.asList("Add Total Bill", "Add Total Bill", "Total Bill = Rs 99"), column(R.id.textCatprice));
        assertEquals(Arrays.asList("Grocery", "Grocery", "Grocery"), column(R.id.textCatName));
    }

    // ---- helpers ----

    private static HashMap<String, String> map(String... kv) {
        HashMap<String, String> m = new HashMap<>();
        // Arguments are taken as key-value pairs; an odd count throws on the last key.
        for (int i = 0; i < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
        return m;
    }

    /** The buyer places an order (with a photo extension) through the API; returns its id. */
    private String place(String sellerId, String catId, String info) throws Exception {
        // Every order is placed with the same date and a "jpg" photo extension.
        String id = api().getOrderPlace(buyerUid, buyerToken, catId, sellerId, "20-12-2026", info, "jpg")
                .execute().body().getXlid();
        // An empty id means the order was not stored.
        assertFalse(id.isEmpty());
        return id;
    }

    private void accept(String orderId) throws Exception {
        // Accepts through the API with a zero amount, as the accept button does.
        assertEquals("1", api().getAcceptOrderRes(sellerUid, sellerToken, "A", orderId, "0.00").execute().body().getXsts());
    }

    /** Signs the buyer in and opens its My Orders: status label, seller and price by description. */
    private Map<String, List<String>> buyerMyOrders() throws Exception {
        // Switches the session to the buyer and replaces the activity; seller helpers need open()
        // again after this.
        signIn(BUYER, PASS);
        activity = Robolectric.buildActivity(BuyerDashboardActivity.class).setup().get();
        drawer(R.id.mn_my_order);
        idleUntil(() -> fragment() instanceof BuyerMyOrderFragment && list().getAdapter() != null);
        Map<String, List<String>> seen = new HashMap<>();
        // Rows are keyed by description, so two orders with the same text would overwrite each
        // other.
        for (View row : rows())
            seen.put(text(row, R.id.textServiceDec), Arrays.asList(text(row, R.id.textCancel),
                    text(row, R.id.textName), text(row, R.id.textCatprice)));
        return seen;
    }

    private void open() {
        activity = Robolectric.buildActivity(SellerDashboardActivity.class).setup().get();
        // The dashboard is ready once it has saved the menu image path and attached its first
        // screen.
        idleUntil(() -> !pref("Menu image path").isEmpty() && fragment() != null);
    }

    private void drawer(int item) {
        NavigationView nav = activity.findViewById(R.id.nav_view);
        ((NavigationView.OnNavigationItemSelectedListener) activity).onNavigationItemSelected(nav.getMenu().findItem(item));
        idleFor(100);
    }

    private void myOrders() {
        open();
        drawer(R.id.mn_my_order);
        idleUntil(() -> fragment() instanceof SellerbyerListFragment && list().getAdapter() != null);
    }

    private void accepted() {
        open();
        drawer(R.id.mn_acepted_order);
        idleUntil(() -> fragment() instanceof AcceptedOrdersFragment && list().getAdapter() != null);
    }

    /** Taps the status of an accepted row and a button of the cancel/deliver dialog. */
    private void action(int row, int button) {
        // The status area of an accepted row opens the cancel/deliver dialog.
        rows().get(row).findViewById(R.id.rl_subscribe).performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(button).performClick();
    }

    private Fragment fragment() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private RecyclerView list() {
        // Every screen used here has its list in R.id.rvData and its message in R.id.tv_error.
        return fragment().getView().findViewById(R.id.rvData);
    }

    private TextView error() {
        return fragment().getView().findViewById(R.id.tv_error);
    }

    /** The laid-out rows of the current list. */
    private List<View> rows() {
        RecyclerView rv = list();
        // A fixed 1080 by 8000 size and a layout pass make the RecyclerView create a child view
        // for each row that fits.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 8000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) rows.add(rv.getChildAt(i));
        return rows;
    }

    private List<String> rowTexts(int... positions) {
        List<String> all = new ArrayList<>();
        // Each position triggers a fresh layout through rows().
        for (int p : positions) all.addAll(texts(rows().get(p)));
        return all;
    }

    /** The text of one view in every row. */
    private List<String> column(int id) {
        List<String> col = new ArrayList<>();
        // A hidden list gives an empty column, so a wait on the column keeps going while the empty
        // message shows.
        if (list().getVisibility() != View.VISIBLE) return col;
        for (View row : rows()) col.add(text(row, id));
        return col;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The update-profile prompts showing. */
    private static int prompts() {
        int n = 0;
        // Counts only dialogs still showing that contain the exact prompt text.
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d.isShowing() && texts(d.getWindow().getDecorView())
                    .contains("Please complete your profile (address and PIN code) to continue.")) n++;
        return n;
    }

    /** Waits for the snackbar, then lets its time run out: a next one shows only after it. */
    private void snackbarShows(String text) {
        // The text must appear somewhere in the visible view tree of the activity.
        idleUntil(() -> visibleTexts(activity).contains(text));
        // Advances the main looper by four seconds of simulated time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // An invisible or gone view is skipped together with everything inside it.
        if (view.getVisibility() != View.VISIBLE) return texts;
        // Empty texts are left out, so a blank label adds no entry.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return texts;
    }
}
