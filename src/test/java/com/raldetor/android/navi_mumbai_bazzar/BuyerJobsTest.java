/*
 * Drives the buyer dashboard in Robolectric against the stub backend set up by AppTest. Before
 * every test, users() creates two sellers and one buyer through the backend's own calls and signs
 * the buyer in. Each test then opens BuyerDashboardActivity and acts through drawer items, list
 * rows, spinners and dialogs. Assertions read both the screen (visibleTexts, views of the fragment
 * in R.id.container) and the backend's stored orders, users and uploads. Helpers idle the main
 * looper until a condition holds, because Retrofit answers, snackbars and ButterKnife's tap gate
 * all land there. open() must run before any helper that reads dash.
 */
package com.raldetor.android.navi_mumbai_bazzar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.raldetor.android.navi_mumbai_bazzar.Fragment.BuyerCatItemsFragment;
import com.raldetor.android.navi_mumbai_bazzar.Fragment.BuyerMyOrderFragment;
import com.raldetor.android.navi_mumbai_bazzar.Fragment.BuyerPlaceOrderFragment;
import com.raldetor.android.navi_mumbai_bazzar.Fragment.BuyerProfileFragment;
import com.raldetor.android.navi_mumbai_bazzar.Fragment.BuyerReviewFragment;
import com.raldetor.android.navi_mumbai_bazzar.Fragment.BuyerTodaysOrderListFragment;
import com.raldetor.android.navi_mumbai_bazzar.Model.LoginModelRes;
import com.raldetor.android.navi_mumbai_bazzar.activity.BuyerDashboardActivity;
import com.raldetor.android.navi_mumbai_bazzar.activity.ImageViewActivity;
import com.raldetor.android.navi_mumbai_bazzar.activity.MapsActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.HashMap;
import java.util.List;

import javax.imageio.ImageIO;

import backend.StubBackend;

/** Buyer jobs (issue 4) from the buyer dashboard against the stub backend. */
public class BuyerJobsTest extends AppTest {
    /**
     * The backend looks users up by these mobile numbers, as in backend.user(SHOP2, "DBOY").
     */
    static final String BUYER = "9800000001", SHOP1 = "9700000001", SHOP2 = "9700000002", PW = "secret1";
    /**
     * Set by open(); shown(), view() and drawer() dereference it, so each test calls open() first.
     */
    BuyerDashboardActivity dash;
    /**
     * The first seller's login answer, kept so tests can act as that seller with its uid and token
     * and compare seller ids.
     */
    LoginModelRes shop1;

    /**
     * Only the first seller gets a shop address and a position, so on the map only it gets a
     * marker. The buyer's address and pin are set so the dashboard skips the update-profile prompt
     * that profileWithoutAddressGets306AndTheUpdatePrompt expects for a buyer without them.
     */
    @Before
    public void users() throws Exception {
        signUp("DBOY", "Shop One", SHOP1, PW, "1");
        shop1 = api().getLoginRes(SHOP1, PW, null).execute().body();
        // form() adds the seller's uid and token to these pairs; P_LAT and P_LANG become the shop
        // position MapsActivity parses.
        assertEquals("1", api().getUpdateSellerProfileRes(form(shop1, "P_ADD", "Shop 4, Sector 17",
                "P_LAT", "19.07", "P_LANG", "72.99", "P_LLADDR", "Palm Beach Road")).execute().body().getXsts());
        signUp("DBOY", "Shop Two", SHOP2, PW, "1");
        signUp("CUST", "Asha", BUYER, PW, "1");
        signIn(BUYER, PW);
        updateBuyer("P_ADD1", "Flat 2, Sector 9", "P_PIN1", "400703");
    }

    // ---- categories and sellers ----

    @Test
    public void categoriesShowAndTapListsTheSellersWithDetail() throws Exception {
        signUp("DBOY", "Shop Three", "9700000003", PW, "1");
        LoginModelRes shop3 = api().getLoginRes("9700000003", PW, null).execute().body();
        // Moving the third seller to area "8" takes it out of the buyer's area, which the later
        // count of 2 relies on.
        assertEquals("1", api().getUpdateAreaModel(shop3.getXUid(), shop3.getXToken(), "8").execute().body().getXsts());
        open();
        waitFor(dash, "Grocery");
        assertTrue(visibleTexts(dash).contains("Vegetables and Fruits"));
        // Row 0 is the first category; tapping its card replaces the category list with that
        // category's sellers.
        click(row(0, R.id.cv_main));
        waitFor(dash, "Shop One");
        assertTrue(shown() instanceof BuyerCatItemsFragment);
        List<String> texts = visibleTexts(dash);
        assertTrue(texts.contains(SHOP1));
        assertTrue(texts.contains("Shop 4, Sector 17 , Navi Mumbai"));
        assertTrue(texts.contains("Shop Two"));
        assertEquals(2, list().getAdapter().getItemCount());   // Shop Three serves Naupada alone, not the buyer's Vashi
        // Tapping the row body opens a detail dialog, which getLatestDialog returns as the newest
        // dialog shown.
        click(row(0, R.id.ll_main));
        Dialog detail = ShadowDialog.getLatestDialog();
        assertEquals("Palm Beach Road", dialogText(detail, R.id.textViewshopAddress));
        assertEquals("Grocery", dialogText(detail, R.id.textViewCat));
    }

    @Test
    public void noCategoriesOrSellersShowTheirMessages() throws Exception {
        open();
        waitFor(dash, "Medical");
        // Row 2 is the category no seller serves, so the sellers screen shows its empty message.
        click(row(2, R.id.cv_main));
        waitFor(dash, context.getString(R.string.NoSellerAvailable));
        // The backend's category list is private, so it is reached by reflection. Each test gets a
        // fresh backend from AppTest, so this emptying lasts only for this test.
        Object data = field(StubBackend.class, "data").get(backend);
        ((List<?>) field(data.getClass(), "categories").get(data)).clear();
        // Home reloads the categories, now an empty list, which shows the no-categories message.
        drawer(R.id.mn_home);
        waitFor(dash, context.getString(R.string.NoCategoriesAvailable));
    }

    @Test
    public void profileWithoutAddressGets306AndTheUpdatePrompt() throws Exception {
        signUp("CUST", "Ravi", "9800000002", PW, "1");
        // signIn overwrites the stored session, so the dashboard runs as this buyer, who has no
        // address.
        signIn("9800000002", PW);
        open();
        Dialog prompt = dialogWith(context.getString(R.string.message_update_profile));
        click(((androidx.appcompat.app.AlertDialog) prompt).getButton(Dialog.BUTTON_POSITIVE));
        idleUntil(() -> shown() instanceof BuyerProfileFragment);
        drawer(R.id.mn_my_order);
        // The != check proves a new prompt was raised for My orders, not the earlier one still
        // found.
        assertTrue(dialogWith(context.getString(R.string.message_update_profile)) != prompt);
    }

    @Test
    public void mapMarksSellersWithAPositionAndChoosingOneOpensPlaceOrder() {
        open();
        waitFor(dash, "Grocery");
        click(row(0, R.id.cv_main));
        waitFor(dash, "Shop One");
        // The location button starts MapsActivity. Robolectric only records the intent, so the
        // test builds the map screen itself from that same intent.
        click(shown().getView().findViewById(R.id.btn_getLocation));
        Intent mapIntent = shadowOf(dash).getNextStartedActivity();
        assertEquals(MapsActivity.class.getName(), mapIntent.getComponent().getClassName());
        assertEquals("seller", mapIntent.getStringExtra("maps"));
        MapsActivity map = Robolectric.buildActivity(MapsActivity.class, mapIntent).setup().get();
        idleUntil(() -> visibleTexts(map).contains("Shop One"));
        assertFalse(visibleTexts(map).contains("Shop Two"));
        // find() returns the view showing the seller name, and tapping it chooses that seller.
        click(find(map.getWindow().getDecorView(), "Shop One"));
        assertEquals(shop1.getXUid(), pref("seller id"));
        assertEquals("Shop One", pref("seller name"));
        assertEquals(Activity.RESULT_OK, shadowOf(map).getResultCode());
        assertTrue(map.isFinishing());
        // Robolectric does not hand the map's result back by itself, so the test delivers
        // RESULT_OK to the dashboard.
        shadowOf(dash).receiveResult(mapIntent, Activity.RESULT_OK, null);
        idleUntil(() -> shown() instanceof BuyerPlaceOrderFragment);
        assertEquals("Shop One", ((EditText) view(R.id.textSeller)).getText().toString());
    }

    // ---- placing orders ----

    @Test
    public void orderNowPlacesTheOrderWithThatSellerAndOpensMyOrders() {
        openSellers();
        // ll_status is the row's Order Now, which presets the seller in the order form.
        click(row(0, R.id.ll_status));
        idleUntil(() -> shown() instanceof BuyerPlaceOrderFragment && view(R.id.ll_seller).getVisibility() == View.VISIBLE);
        // Waiting for the category name makes sure the form's category spinner has loaded before
        // the date is picked.
        waitFor(dash, "Grocery");
        pickDate();
        ((EditText) view(R.id.editTextdesc)).setText("5 kg rice");
        click(view(R.id.btn_submit));
        idleUntil(() -> shown() instanceof BuyerMyOrderFragment);
        StubBackend.Order o = backend.orders().get(0);
        assertEquals("1", o.catId);
        assertEquals(shop1.getXUid(), o.sellerUid);
        assertEquals("05-03-2030", o.expDate);
        assertEquals("5 kg rice", o.info);
    }

    @Test
    public void drawerOrderChecksItsFieldsAndWithoutSellerGoesToAll() {
        open();
        drawer(R.id.mn_new_order);
        // The first submit with no category is refused before date or description are checked.
        idleUntil(() -> ((Spinner) view(R.id.spinnerCat)).getCount() > 1);
        click(view(R.id.btn_submit));
        waitFor(dash, context.getString(R.string.please_select_category));
        pick(R.id.spinnerCat, "Grocery");
        idleUntil(() -> ((Spinner) view(R.id.seachSpin)).getCount() == 2);
        // The seller spinner is refilled for each category, so the two Grocery sellers leave it.
        pick(R.id.spinnerCat, "Medical"); // no seller serves it: the Grocery sellers leave the spinner
        idleUntil(() -> ((Spinner) view(R.id.seachSpin)).getCount() == 0);
        click(view(R.id.btn_submit));
        // With a category chosen, the next check is the date, reported as an error on the date
        // view, and after that the description.
        assertEquals(context.getString(R.string.please_select_expected_delivery_date),
                ((TextView) view(R.id.textViewDate)).getError().toString());
        pickDate();
        click(view(R.id.btn_submit));
        assertEquals(context.getString(R.string.please_enter_material_description),
                ((EditText) view(R.id.editTextdesc)).getError().toString());
        ((EditText) view(R.id.editTextdesc)).setText("Cough syrup");
        click(view(R.id.btn_submit));
        idleUntil(() -> shown() instanceof BuyerMyOrderFragment);
        // Category "3" is the one chosen here, and "NO" is sent as the seller uid when no seller
        // is picked.
        assertEquals("3", backend.orders().get(0).catId);
        assertEquals("NO", backend.orders().get(0).sellerUid);
    }

    @Test
    public void orderPhotoIsUploadedUnderMenuAndTheOrderId() throws Exception {
        placeWithPhoto(jpeg("rice.jpg", 6, 4));
        waitFor(dash, context.getString(R.string.sucessorderplace));
        // The screens wait one second after success before switching to My orders, so the looper
        // clock is moved past that.
        aSecondLater();
        idleUntil(() -> shown() instanceof BuyerMyOrderFragment);
        String id = backend.orders().get(0).id;
        // The photo is stored as the new order id plus ".jpg" under the backend's "menu/" folder.
        assertEquals(id + ".jpg", backend.orders().get(0).img);
        assertEquals(backend.user(SHOP2, "DBOY").uid, backend.orders().get(0).sellerUid);
        assertTrue(backend.uploads().containsKey("menu/" + id + ".jpg"));
    }

    @Test
    public void refusedOrderPhotoShowsTheFailedMessage() throws Exception {
        File empty = new File(context.getCacheDir(), "empty.jpg");
        assertTrue(empty.createNewFile());
        placeWithPhoto(empty);
        waitFor(dash, context.getString(R.string.failedtoorderplace));
        // The order row stays with the backend even though its zero-byte photo was refused.
        assertEquals(1, backend.orders().size());
        assertTrue(backend.uploads().isEmpty());
    }

    // ---- my orders, photo, cancel ----

    @Test
    public void myOrdersListTheOrdersWithStatusLabelsAndDetail() throws Exception {
        String pending = order("Bread"), accepted = order("Milk"), delivered = order("Eggs"), cancelled = order("Jam");
        // Accepting twice replaces the bill amount, so the list shows the later amount.
        asSeller(accepted, "A", "0.00");
        asSeller(accepted, "A", "250");
        asSeller(delivered, "A", "0.00");
        asSeller(delivered, "D", "");
        // The buyer's own cancel call, so this order ends with status C.
        api().getCancelOrderRes(pref("UserId"), pref("User Token"), "C", cancelled).execute();
        open();
        drawer(R.id.mn_my_order);
        waitFor(dash, "Jam");
        // The list shows the newest order first, so the last one placed, cancelled, is row 0 and
        // the pending one is row 3.
        assertEquals("Canceled", rowText(0, R.id.textCancel));   // newest first
        assertEquals("Completed", rowText(1, R.id.textCancel));
        assertEquals("Accepted", rowText(2, R.id.textCancel));
        assertEquals("Rs 250", rowText(2, R.id.textCatprice));
        // A pending order shows the Cancel action as its status text and no price.
        assertEquals("Cancel", rowText(3, R.id.textCancel));
        assertEquals("Grocery", rowText(3, R.id.textCatName));
        assertEquals("Shop One", rowText(3, R.id.textName));
        assertEquals("05-03-2030", rowText(3, R.id.textServicePrice));
        assertEquals("", rowText(3, R.id.textCatprice));
        click(row(3, R.id.ll_order));
        Dialog detail = ShadowDialog.getLatestDialog();
        assertEquals("Bread", dialogText(detail, R.id.textViewReq));
        assertEquals(SHOP1, dialogText(detail, R.id.textViewMobile));
        // The backend keeps orders oldest first, the reverse of the screen.
        assertEquals(pending, backend.orders().get(0).id);
    }

    @Test
    public void noOrdersShowsTheMessage() {
        open();
        drawer(R.id.mn_my_order);
        waitFor(dash, context.getString(R.string.NoOrderAvailable));
    }

    @Test
    public void orderPhotoOpensTheImageViewerLoadedFromTheBackend() throws Exception {
        placeWithPhoto(jpeg("rice.jpg", 6, 4));
        waitFor(dash, context.getString(R.string.sucessorderplace));
        aSecondLater();
        idleUntil(() -> shown() instanceof BuyerMyOrderFragment && list().getChildCount() > 0);
        // Waits until Picasso has drawn the row image before tapping it.
        waitForImage(() -> (ImageView) row(0, R.id.iv_img));
        click(row(0, R.id.iv_img));
        Intent viewer = shadowOf(dash).getNextStartedActivity();
        String id = backend.orders().get(0).id;
        // The viewer gets the uploads folder and the file name apart; ImageViewActivity joins
        // them.
        assertEquals(backend.baseUrl() + "uploads/menu/", viewer.getStringExtra("path"));
        assertEquals(id + ".jpg", viewer.getStringExtra("image"));
        ImageViewActivity image = Robolectric.buildActivity(ImageViewActivity.class, viewer).setup().get();
        waitForImage(() -> image.findViewById(R.id.iv_image));
    }

    @Test
    public void cancelAPendingOrderAndRefusalOfAnAcceptedOne() throws Exception {
        String first = order("Bread"), second = order("Milk");
        open();
        drawer(R.id.mn_my_order);
        waitFor(dash, "Bread");
        // Row 1 is the older order, given the newest-first list; yes() confirms the dialog.
        click(row(1, R.id.rl_subscribe));
        yes();
        waitFor(dash, "Canceled");
        assertEquals("C", backend.order(first).status);
        // The seller accepts after the list was drawn; the list is not reloaded, so the backend
        // refuses the cancel.
        asSeller(second, "A", "0.00");      // accepted meanwhile: the list still shows Cancel
        click(row(0, R.id.rl_subscribe));
        yes();
        waitFor(dash, context.getString(R.string.failedtoordercancel));
        assertEquals("A", backend.order(second).status);
    }

    // ---- profile ----

    @Test
    public void profileFillsTheFormAndStateCityAreaCanBePickedAndSaved() throws Exception {
        open();
        drawer(R.id.mn_my_profile);
        // Position 0 of each spinner is its "Select ..." entry, so all three being above 0 means
        // the saved state, city and area were restored.
        idleUntil(() -> ((Spinner) view(R.id.spinnerArea)).getSelectedItemPosition() > 0
                && ((Spinner) view(R.id.spinnerCity)).getSelectedItemPosition() > 0
                && ((Spinner) view(R.id.spinnerState)).getSelectedItemPosition() > 0);
        assertEquals("Asha", ((EditText) view(R.id.editTextFirstName)).getText().toString());
        assertEquals("Flat 2, Sector 9", ((EditText) view(R.id.editTextAddress)).getText().toString());
        assertEquals("Maharashtra", ((Spinner) view(R.id.spinnerState)).getSelectedItem());
        assertEquals("Navi Mumbai", ((Spinner) view(R.id.spinnerCity)).getSelectedItem());
        assertEquals("Vashi", ((Spinner) view(R.id.spinnerArea)).getSelectedItem());
        pick(R.id.spinnerState, "Gujarat");
        // A count of 2 is the "Select ..." entry plus the one city the backend has for the chosen
        // state; the area spinner works the same way.
        idleUntil(() -> ((Spinner) view(R.id.spinnerCity)).getCount() == 2);
        pick(R.id.spinnerCity, "Surat");
        idleUntil(() -> ((Spinner) view(R.id.spinnerArea)).getCount() == 2);
        pick(R.id.spinnerArea, "Adajan");
        ((EditText) view(R.id.editTextFirstName)).setText("Asha Rao");
        ((android.widget.RadioButton) view(R.id.radioButtonFemale)).setChecked(true);
        click(view(R.id.btn_submit));
        waitFor(dash, context.getString(R.string.sucessupdateprofile));
        StubBackend.User u = backend.user(BUYER, "CUST");
        // The backend stores ids, not names, for the picked area and city.
        assertEquals("10", u.profile.get("X_CAREA1"));
        assertEquals("701", u.profile.get("X_CDIST1"));
        assertEquals("Asha Rao", u.profile.get("X_CNAME"));
        assertEquals("Female", u.profile.get("X_GENDER"));
        // After saving, the form reloads from the backend and must still show the new area and
        // name.
        idleUntil(() -> "Adajan".equals(((Spinner) view(R.id.spinnerArea)).getSelectedItem()));
        assertEquals("Asha Rao", ((EditText) view(R.id.editTextFirstName)).getText().toString());
    }

    @Test
    public void profilePhotoIsUploadedAndShowsAfterReload() throws Exception {
        open();
        drawer(R.id.mn_my_profile);
        waitFor(dash, "Asha");
        ((android.widget.RadioButton) view(R.id.radioButtonMale)).setChecked(true);
        ((EditText) view(R.id.editTextFirstName)).setText("Asha K");
        // The picked image reaches the fragment directly as request code 1 with a file URI; the
        // file is written as PNG.
        shown().onActivityResult(1, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(jpeg("me.png", 8, 8))));
        click(view(R.id.btn_submit));
        // The profile id is read right after submit, because the upload key is built from it.
        String cid = backend.user(BUYER, "CUST").profileId();
        waitFor(dash, context.getString(R.string.sucessupdateprofile));
        // The photo is stored under "customer/" as the profile id plus ".jpg", whatever its
        // format.
        assertTrue(backend.uploads().containsKey("customer/" + cid + ".jpg"));
        aSecondLater();
        assertEquals(cid + ".jpg", backend.user(BUYER, "CUST").profile.get("X_CPHOTO"));
        TextView header = ((NavigationView) dash.findViewById(R.id.nav_view)).getHeaderView(0)
                .findViewById(R.id.textViewUsername);
        // The drawer header greeting is "Hi " plus the saved name, and it updates without
        // reopening the screen.
        idleUntil(() -> "Hi Asha K".equals(header.getText().toString()));
        waitForImage(() -> shown().getView() == null ? null : (ImageView) view(R.id.imageViewProfile));
    }

    @Test
    public void galleryAskedForWithoutStoragePermissionOpensOnceItIsGranted() {
        open();
        drawer(R.id.mn_my_profile);
        waitFor(dash, "Asha");
        // settle() lets the profile's own loads finish, so none of them rebuild the form after the
        // tap.
        settle();
        click(view(R.id.imageViewProfile));
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        idleFor(100);
        ShadowActivity.PermissionsRequest asked = shadowOf(dash).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        // A new int array is all zeros, and 0 is PERMISSION_GRANTED.
        dash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[asked.requestedPermissions.length]); // all PERMISSION_GRANTED (0)
        idleFor(100);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(dash).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void profileRequiredFieldsShowTheirMessages() {
        // Without a saved area the area spinner stays on "Select ...", so the area check can fail.
        backend.user(BUYER, "CUST").profile.put("X_CAREA1", "");
        open();
        drawer(R.id.mn_my_profile);
        waitFor(dash, "Asha");
        settle(); // the profile's own load and its lists have filled the form
        EditText name = (EditText) view(R.id.editTextFirstName), mobile = (EditText) view(R.id.editTextMobileNo);
        // Each step breaks one field, expects its message, then fixes it so the next check is
        // reached; this tests the order of the checks.
        name.setText("");
        submitExpect(name, R.string.please_enter_full_name);
        name.setText("Asha");
        mobile.setText("");
        submitExpect(mobile, R.string.please_enter_mobile_number);
        mobile.setText("98000");
        submitExpect(mobile, R.string.please_enter_valid_mobile_number);
        mobile.setText(BUYER);
        EditText email = (EditText) view(R.id.editEmail), address = (EditText) view(R.id.editTextAddress);
        email.setText("");
        // From the email on, messages are shown on screen rather than as field errors, so null
        // makes submitExpect wait for the text.
        submitExpect(null, R.string.please_enter_email_id);
        email.setText("asha@mail");
        submitExpect(null, R.string.please_enter_valid_email_id);
        email.setText("asha@mail.example");
        submitExpect(null, R.string.please_select_gender);
        ((android.widget.RadioButton) view(R.id.radioButtonMale)).setChecked(true);
        address.setText("");
        submitExpect(null, R.string.please_enter_address);
        address.setText("Flat 2");
        submitExpect(null, R.string.please_select_area);
        pick(R.id.spinnerArea, "Nerul");
        ((EditText) view(R.id.editTextPincode)).setText("");
        submitExpect(null, R.string.please_enter_pin);
    }

    @Test
    public void unusedBuyerScreensOpenWithTheirLayouts() {
        open();
        dash.changeFragment(new BuyerReviewFragment(), "BuyerReviewFragment");
        idleFor(100);
        assertNotNull(view(R.id.rvData));
        dash.changeFragment(new BuyerTodaysOrderListFragment(), "BuyerTodaysOrderListFragment");
        idleFor(100);
        assertTrue(shown() instanceof BuyerTodaysOrderListFragment);
        assertNotNull(shown().getView());
    }

    // ---- helpers ----

    private static java.lang.reflect.Field field(Class<?> owner, String name) throws Exception {
        // Reflection reaches private members of the stub backend.
        java.lang.reflect.Field f = owner.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    /**
     * P_UID and P_TOKEN come first, so a later pair with the same key overrides them. kv must have
     * an even length, or kv[i + 1] overruns. Example: form(shop1, "P_LAT", "19.07") holds P_UID,
     * P_TOKEN and P_LAT=19.07.
     */
    private static HashMap<String, String> form(LoginModelRes who, String... kv) {
        HashMap<String, String> m = new HashMap<>();
        m.put("P_UID", who.getXUid());
        m.put("P_TOKEN", who.getXToken());
        for (int i = 0; i < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
        return m;
    }

    /**
     * Same as form() but for the signed-in buyer, with the uid and token taken from the stored
     * session.
     */
    private void updateBuyer(String... kv) throws Exception {
        HashMap<String, String> m = new HashMap<>();
        m.put("P_UID", pref("UserId"));
        m.put("P_TOKEN", pref("User Token"));
        for (int i = 0; i < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
        assertEquals("1", api().getUpdateBuyerProfileRes(m).execute().body().getXsts());
    }

    /** An order for Shop One through the backend's own call; returns its id. */
    private String order(String info) throws Exception {
        // Category "1" with an empty image name; getXlid is the new order's id.
        return api().getOrderPlace(pref("UserId"), pref("User Token"), "1", shop1.getXUid(), "05-03-2030", info, "")
                .execute().body().getXlid();
    }

    /** A seller step (accept "A" with the bill amount, deliver "D") by Shop One through the backend. */
    private void asSeller(String orderId, String sts, String amount) throws Exception {
        // "A" goes to the accept call with the amount; any other status goes to the cancel/deliver
        // call and the amount is ignored.
        assertEquals("1", (sts.equals("A")
                ? api().getAcceptOrderRes(shop1.getXUid(), shop1.getXToken(), sts, orderId, amount)
                : api().getCanclDelverOrderRes(shop1.getXUid(), shop1.getXToken(), sts, orderId)).execute().body().getXsts());
    }

    private void open() {
        // A new dashboard each call; the earlier one is not destroyed, and idleFor lets its first
        // requests go out.
        dash = Robolectric.buildActivity(BuyerDashboardActivity.class).setup().get();
        idleFor(100);
    }

    private void openSellers() {
        open();
        waitFor(dash, "Grocery");
        click(row(0, R.id.cv_main));
        waitFor(dash, "Shop One");
    }

    private Fragment shown() {
        return dash.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private View view(int id) {
        // Throws NullPointerException while the fragment has no view yet.
        return shown().getView().findViewById(id);
    }

    private void drawer(int id) {
        NavigationView nav = dash.findViewById(R.id.nav_view);
        // Calls the activity's listener directly instead of opening the drawer and tapping.
        dash.onNavigationItemSelected(nav.getMenu().findItem(id));
        idleFor(100);
    }

    private RecyclerView list() {
        return (RecyclerView) view(R.id.rvData);
    }

    private View row(int i, int id) {
        // RecyclerView only creates holders for rows it has laid out, so the row is scrolled into
        // view and the test waits for it.
        list().scrollToPosition(i);
        idleUntil(() -> list().findViewHolderForAdapterPosition(i) != null);
        RecyclerView.ViewHolder h = list().findViewHolderForAdapterPosition(i);
        return h.itemView.findViewById(id);
    }

    private String rowText(int i, int id) {
        return ((TextView) row(i, id)).getText().toString();
    }

    private static String dialogText(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    private static View find(View root, String text) {
        // Depth-first, first exact match wins, hidden views included; returns null if no TextView
        // has the text.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = find(g.getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** A tap, then the main looper runs (ButterKnife takes the next tap only after that). */
    /** Runs what the main looper has due within the next second (the screens' 1 s delays). */
    private static void aSecondLater() {
        // 1100 ms covers the screens' 1000 ms delays with a margin.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100));
    }

    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for a shown dialog with the text. */
    private static Dialog dialogWith(String text) {
        // The dialog must still be showing, so a dismissed earlier dialog with the same text does
        // not count.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null);
        return ShadowDialog.getLatestDialog();
    }

    private void yes() {
        // The confirmation text must match the dialog's exactly, or dialogWith times out.
        click(((android.app.AlertDialog) dialogWith("Are you sure you want cancel this order ?")).getButton(Dialog.BUTTON_POSITIVE));
    }

    private void pick(int spinnerId, String item) {
        // settle() first, so a late answer cannot refill the spinner after the pick. With no
        // matching item nothing is selected; with several, the last one wins.
        settle();
        Spinner s = (Spinner) view(spinnerId);
        for (int i = 0; i < s.getCount(); i++) if (item.equals(s.getItemAtPosition(i))) s.setSelection(i);
        idleFor(100);
    }

    private void pickDate() {
        click(view(R.id.textViewDate));
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months count from zero, so index 2 is shown as month 03.
        d.updateDate(2030, 2, 5);
        click(d.getButton(Dialog.BUTTON_POSITIVE));
    }

    private void submitExpect(EditText field, int message) {
        click(view(R.id.btn_submit));
        String text = context.getString(message);
        // A field error is set during the click and can be read at once; a screen message must be
        // waited for.
        if (field != null) assertEquals(text, String.valueOf(field.getError()));
        else waitFor(dash, text);
    }

    private File jpeg(String name, int w, int h) throws Exception {
        File f = new File(context.getCacheDir(), name);
        // A blank image; the format is chosen from the file name, PNG for ".png" and JPEG
        // otherwise.
        ImageIO.write(new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB), name.endsWith(".png") ? "png" : "jpg", f);
        return f;
    }

    /** Places an order from the drawer with the file as the photo picked from the gallery. */
    private void placeWithPhoto(File photo) {
        Gallery.path = photo.getAbsolutePath();
        // Registers Gallery under the authority used in the URI below, so the fragment's query
        // finds the file path.
        Robolectric.setupContentProvider(Gallery.class, "gallery.test");
        open();
        drawer(R.id.mn_new_order);
        idleUntil(() -> ((Spinner) view(R.id.spinnerCat)).getCount() > 1);
        pick(R.id.spinnerCat, "Grocery");
        idleUntil(() -> ((Spinner) view(R.id.seachSpin)).getCount() == 2);
        pick(R.id.seachSpin, "Shop Two");
        pickDate();
        ((EditText) view(R.id.editTextdesc)).setText("Rice like this");
        shown().onActivityResult(100, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://gallery.test/images/1")));
        click(view(R.id.btn_submit));
    }

    /** The gallery's media store: answers the picked image's file path (DATA column). */
    public static class Gallery extends ContentProvider {
        /**
         * Static, because Robolectric creates the provider itself; set before each registration.
         */
        static String path;

        @Override public boolean onCreate() { return true; }
        /**
         * Every query answers one row with the file path, whatever URI, projection or selection is
         * asked for.
         */
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA});
            c.addRow(new Object[]{path});
            return c;
        }
        @Override public String getType(Uri u) { return "image/jpeg"; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }
}
