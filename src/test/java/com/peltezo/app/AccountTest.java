/*
 * Robolectric tests that drive MainActivity and LoginActivity through the tractor appointment and
 * PSC nomination flows against AppRunner.SERVICE. The tests read that service's JSON data for
 * expected texts and change it mid-test to set up refusals, stale sessions or used nominations.
 * Each test reaches its screen by the same clicks a user makes, then waits with AppRunner.waitFor,
 * waitForPage or waitForDialog rather than assuming a response has arrived. Started activities are
 * not launched by themselves, so the helpers take the recorded intent and build or feed the next
 * activity by hand. Dialog helpers press the positive button after reading, so consecutive calls
 * see consecutive dialogs.
 */
package com.peltezo.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.NetworkDispatcher;
import com.google.android.material.textfield.TextInputLayout;
import com.peltezo.app.activity.LoginActivity;
import com.peltezo.app.activity.MainActivity;
import com.peltezo.app.fragment.LandingFragment;
import com.peltezo.app.fragment.NominateContainerDetailFragment;
import com.peltezo.app.fragment.NominateContainerFragment;
import com.peltezo.app.fragment.NominateHistoryDetailFragment;
import com.peltezo.app.fragment.NominateHistoryListFragment;
import com.peltezo.app.fragment.PscNominationFragment;
import com.peltezo.app.fragment.TractorAppointmentDetailFragment;
import com.peltezo.app.fragment.TractorAppointmentFragment;
import com.peltezo.app.fragment.TractorAppointmentInputFragment;
import com.peltezo.app.fragment.TractorAppointmentListFragment;
import com.peltezo.app.network.AuthenticationHelper;
import com.peltezo.app.setting.AccountManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

public class AccountTest extends AppTest {
    /**
     * Adapter positions of the tractor and PSC items in the landing list, used by landingItem and
     * openLogin.
     */
    private static final int TRACTOR = 0;
    private static final int PSC = 1;

    /**
     * A tractor login asks only for the company code and user code, so the password field is
     * invisible. The company code typed as "2468" is stored as "02468", and a session id is stored
     * before the redirect to MainActivity opens the tractor screen.
     */
    @Test
    public void tasLoginFromTheLandingOpensTheTractorScreen() {
        MainActivity main = AppRunner.launch();
        LoginActivity login = openLogin(main, TRACTOR);
        assertEquals(View.INVISIBLE, login.findViewById(R.id.til_password).getVisibility());

        type(login, R.id.et_company_code, "2468");
        type(login, R.id.et_user_code, "truck01");
        login.findViewById(R.id.btn_login).performClick();

        follow(login, main, TractorAppointmentFragment.class);
        assertEquals("02468", AccountManager.getInstance().getCompanyCode());
        assertFalse(AccountManager.getInstance().getTasJSessionId().isEmpty());
    }

    @Test
    public void theTractorScreenWithoutASessionAsksForTheDriverLogin() {
        MainActivity main = AppRunner.launch();
        main.changeToTractorAppointment();
        Fragment tractor = AppRunner.waitForPage(main, TractorAppointmentFragment.class);
        // Searching with no stored session opens the driver login dialog instead of sending a
        // request.
        tractor.getView().findViewById(R.id.btnSearchAppointment).performClick();

        // The spaces typed around the HKID are deliberate: the stored user code is the trimmed
        // "A1234563".
        AlertDialog dialog = loginDialog(main);
        ((EditText) dialog.findViewById(R.id.companyCode)).setText("2468");
        ((EditText) dialog.findViewById(R.id.driverHkid)).setText(" A1234563 ");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        AppRunner.waitFor("the driver's session", () -> !AccountManager.getInstance().getTasJSessionId().isEmpty());
        AppRunner.waitFor("the dialog to close", () -> !dialog.isShowing());
        assertEquals("A1234563", AccountManager.getInstance().getUserCode());
    }

    @Test
    public void pscLoginShowsTheRemarkUntilAgreedThenTheMenu() throws Exception {
        MainActivity main = AppRunner.launch();
        LoginActivity login = openLogin(main, PSC);
        type(login, R.id.et_company_code, "1234");
        type(login, R.id.et_user_code, "PSCUSER");
        // The test submits through the keyboard's done action on the password field rather than
        // the button, and the login page must treat both the same way.
        type(login, R.id.et_password, "Harbour88");
        ((TextView) login.findViewById(R.id.et_password)).onEditorAction(EditorInfo.IME_ACTION_DONE);

        // The remark dialog comes before any redirect. No activity has been started, and the
        // agreement flag stays false until the next-step button is pressed.
        DialogFragment remark = waitForRemark(login);
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(AccountManager.getInstance().isUserAgreePscRemark());
        remark.getDialog().findViewById(R.id.btn_next_step).performClick();

        assertTrue(AccountManager.getInstance().isUserAgreePscRemark());
        Fragment menu = follow(login, main, PscNominationFragment.class);
        ListView rows = menu.getView().findViewById(R.id.pscListViewMenu);
        // The PSC menu has two rows, and row 1 opens the nomination history.
        assertEquals(2, rows.getAdapter().getCount());
        row(rows, 1).performClick();
        AppRunner.waitForPage(main, NominateHistoryListFragment.class);
    }

    @Test
    public void loginFieldsAreRequired() {
        // With only the company code filled, the user code and password layouts show the required
        // error and the company code layout shows none.
        LoginActivity login = login(PscNominationFragment.class.getName());
        type(login, R.id.et_company_code, "01234");
        login.findViewById(R.id.btn_login).performClick();

        assertNull(error(login, R.id.til_company_code));
        assertEquals(login.getString(R.string.error_message_required), error(login, R.id.til_user_code));
        assertEquals(login.getString(R.string.error_message_required), error(login, R.id.til_password));

        MainActivity main = AppRunner.launch();
        main.changeToTractorAppointment();
        AppRunner.waitForPage(main, TractorAppointmentFragment.class).getView().findViewById(R.id.btnReserveAppointment).performClick();
        AlertDialog dialog = loginDialog(main);
        // The driver dialog reports one missing field at a time. An empty submit names the company
        // code, and once that is filled the HKID is named.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(main.getString(R.string.companyCode_empty_error), text(dialog, R.id.txt_error_msg));
        ((EditText) dialog.findViewById(R.id.companyCode)).setText("02468");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(main.getString(R.string.driverHkid_empty_error), text(dialog, R.id.txt_error_msg));
    }

    /**
     * Each refusal text is the service's own accountTexts entry. answer presses the dialog's
     * positive button, so the next refusal is read from a fresh dialog and the same login page can
     * be reused for a second try.
     */
    @Test
    public void refusedLoginsShowTheServicesMessage() throws Exception {
        LoginActivity tas = login(TractorAppointmentFragment.class.getName());
        type(tas, R.id.et_company_code, "02468");
        type(tas, R.id.et_user_code, "Z9999999");
        tas.findViewById(R.id.btn_login).performClick();
        assertEquals(accountText("tasRefused"), answer());

        LoginActivity psc = login(PscNominationFragment.class.getName());
        type(psc, R.id.et_company_code, "01234");
        type(psc, R.id.et_user_code, "PSCUSER");
        type(psc, R.id.et_password, "wrong");
        psc.findViewById(R.id.btn_login).performClick();
        assertEquals(accountText("loginRefused"), answer());
        // The codes of the tractor account used elsewhere in these tests are refused on the PSC
        // login as not registered.
        type(psc, R.id.et_company_code, "02468");
        type(psc, R.id.et_user_code, "TRUCK01");
        type(psc, R.id.et_password, "Tsing55");
        psc.findViewById(R.id.btn_login).performClick();
        assertEquals(accountText("notRegistered"), answer());

        MainActivity main = AppRunner.launch();
        main.changeToTractorAppointment();
        AppRunner.waitForPage(main, TractorAppointmentFragment.class).getView().findViewById(R.id.btnSearchAppointment).performClick();
        AlertDialog dialog = loginDialog(main);
        ((EditText) dialog.findViewById(R.id.companyCode)).setText("01234");
        ((EditText) dialog.findViewById(R.id.driverHkid)).setText("A1234563");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // A refused driver login keeps the dialog open and writes the service's message into its
        // error text.
        AppRunner.waitFor("the refusal", () -> accountText("tasRefused").equals(text(dialog, R.id.txt_error_msg)));
        assertTrue(dialog.isShowing());
    }

    @Test
    public void anAccountWithoutThePscRightIsRefusedAndReLoginClearsIt() {
        MainActivity main = AppRunner.launch();
        LoginActivity login = openLogin(main, PSC);
        type(login, R.id.et_company_code, "05678");
        type(login, R.id.et_user_code, "AGENT2");
        type(login, R.id.et_password, "Kowloon77");
        login.findViewById(R.id.btn_login).performClick();

        // The refusal message is the company and user codes, a blank line, then the not-registered
        // text. Dismissing it starts no activity.
        AlertDialog refused = AppRunner.waitForDialog();
        assertEquals("05678 / AGENT2\n\n" + main.getString(R.string.error_not_registered_service_psc), message(refused));
        AppRunner.press(refused, AlertDialog.BUTTON_POSITIVE);
        assertNull(shadowOf(login).getNextStartedActivity());

        // The codes stay stored, so the landing item asks the service again and offers a re-login.
        landingItem(main, PSC).performClick();
        AlertDialog again = AppRunner.waitForDialog();
        assertEquals(main.getString(R.string.re_login), again.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        AppRunner.press(again, AlertDialog.BUTTON_POSITIVE);
        // Re-login clears the account checked by hasTasAccount before the login page opens with
        // PSC as its target.
        assertFalse(AccountManager.getInstance().hasTasAccount());
        assertEquals(PscNominationFragment.class.getName(), loginIntent(main).getStringExtra(LoginActivity.KEY_TARGET_FRAGMENT));
    }

    /**
     * The first appointment row shows the container and pick location. Clicking it opens the input
     * page with the hour spinner already at "14". Picking tomorrow at 9 then updates both the
     * detail page and the first appointment stored by the service.
     */
    @Test
    public void searchListsTheAppointmentsAndARowChangesOne() throws Exception {
        MainActivity main = tractorScreen();
        main.findViewById(R.id.btnSearchAppointment).performClick();

        Fragment list = AppRunner.waitForPage(main, TractorAppointmentListFragment.class);
        ListView rows = list.getView().findViewById(R.id.lv_tractorAppointment);
        View row = row(rows, 0);
        assertEquals("OOLU7654321", text(row, R.id.txtContainerNumber));
        assertEquals("MTL 2號閘口", text(row, R.id.txtPickLoc));
        rows.performItemClick(row, 0, 0);

        Fragment input = AppRunner.waitForPage(main, TractorAppointmentInputFragment.class);
        assertEquals("14", ((Spinner) input.getView().findViewById(R.id.spnPickupHour)).getSelectedItem());
        // pick returns the date it chose, tomorrow here, in the yyyy-MM-dd form that the detail
        // page and the service data also use.
        String tomorrow = pick(input, 1, 9);

        Fragment detail = AppRunner.waitForPage(main, TractorAppointmentDetailFragment.class);
        assertEquals(tomorrow, text(detail.getView(), R.id.txtPickDateResult));
        assertEquals("09", text(detail.getView(), R.id.txtPickHourResult));
        assertTrue(answer().contains("OOLU7654321"));
        JSONObject stored = AppRunner.SERVICE.data().getJSONArray("tractorAppointments").getJSONObject(0);
        assertEquals(tomorrow, stored.getString("AppDate"));
    }

    @Test
    public void reserveBooksANewContainerAndRefusesAHeldOrBookedOne() throws Exception {
        MainActivity main = tractorScreen();
        // The container is typed in lower case; the detail page shows it upper-cased, and
        // afterwards the service holds two appointments.
        reserve(main, "hkxu1234567");
        Fragment input = AppRunner.waitForPage(main, TractorAppointmentInputFragment.class);
        pick(input, 0, 23);

        Fragment detail = AppRunner.waitForPage(main, TractorAppointmentDetailFragment.class);
        assertEquals("HKXU1234567", text(detail.getView(), R.id.txtContainerNumberResult));
        assertEquals("HIT 4號閘口", text(detail.getView(), R.id.txtPickLocResult));
        assertTrue(answer().contains("HKXU1234567"));
        assertEquals(2, AppRunner.SERVICE.data().getJSONArray("tractorAppointments").length());

        // Two back presses leave the detail and input pages for the tractor screen. After a
        // refusal only one is needed, because a refused booking stays on the input page.
        main.onBackPressed();
        main.onBackPressed();
        reserve(main, "CSQU3054383");
        pick(AppRunner.waitForPage(main, TractorAppointmentInputFragment.class), 1, 8);
        // A container held by customs is refused with the service's message, and the already
        // booked OOLU7654321 is refused next.
        assertEquals("貨櫃被海關扣查，未能預約。", answer());

        main.onBackPressed();
        reserve(main, "OOLU7654321");
        pick(AppRunner.waitForPage(main, TractorAppointmentInputFragment.class), 1, 8);
        assertEquals(accountText("alreadyBooked"), answer());
    }

    /**
     * The monthly limit reads 10,000, and nominateScreen waits for a balance of 6,250. The typed
     * "mscu 1234565" is sent as MSCU1234565, and this one outbound laden nomination brings the
     * balance to 3,750, a drop of 2,500.
     */
    @Test
    public void nominatingShowsTheResultAndLowersTheBalance() throws Exception {
        MainActivity main = pscMenu();
        Fragment nominate = nominateScreen(main);
        assertEquals("10,000", text(nominate.getView(), R.id.tv_monthly_limit));

        submit(nominate, R.id.outboundLaden, "mscu 1234565");
        Fragment result = AppRunner.waitForPage(main, NominateContainerDetailFragment.class);
        assertEquals("MSCU1234565", text(result.getView(), R.id.txtCntrNoResult));
        assertEquals("出口重櫃", text(result.getView(), R.id.txtMoveResult));
        assertEquals(accountText("nominated"), text(result.getView(), R.id.txtPscResultMessage));

        // Going back reloads the balance, so the test polls until the lower figure appears.
        main.onBackPressed();
        Fragment back = AppRunner.waitForPage(main, NominateContainerFragment.class);
        AppRunner.waitFor("the lower balance", () -> "3,750".equals(text(back.getView(), R.id.tv_remain_balance)));
    }

    /**
     * An inspection warning offers only its positive button, which resubmits with the confirmation
     * and reaches the result page.
     */
    @Test
    public void warningsResubmitWithTheirConfirmationsAndADuplicateIsRefused() throws Exception {
        MainActivity main = pscMenu();
        submit(nominateScreen(main), R.id.inboundLaden, "EGHU9988776");
        AlertDialog warning = AppRunner.waitForDialog();
        assertEquals("此貨櫃正被查驗，仍要提名嗎？", message(warning));
        assertEquals(View.GONE, warning.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
        AppRunner.press(warning, AlertDialog.BUTTON_POSITIVE);
        AppRunner.waitForPage(main, NominateContainerDetailFragment.class);

        main.onBackPressed();
        // Changing PscPurchaseMaximum on the service's first account makes the next nomination
        // draw the over-limit warning. Confirming it still stores the nomination, so the service
        // holds four, and the balance shown goes below zero to -500.
        AppRunner.SERVICE.data().getJSONArray("accounts").getJSONObject(0).put("PscPurchaseMaximum", 8750);
        Fragment nominate = AppRunner.waitForPage(main, NominateContainerFragment.class);
        submit(nominate, R.id.outboundLaden, "MSCU1234565");
        assertEquals(accountText("overLimit"), answer());
        AppRunner.waitForPage(main, NominateContainerDetailFragment.class);
        assertEquals(4, AppRunner.SERVICE.data().getJSONArray("pscNominations").length());

        main.onBackPressed();
        Fragment last = AppRunner.waitForPage(main, NominateContainerFragment.class);
        AppRunner.waitFor("the balance below zero", () -> "-500".equals(text(last.getView(), R.id.tv_remain_balance)));
        // A container that already has a nomination is refused, with the message shown both in a
        // dialog and in the page's error text.
        submit(last, R.id.outboundLaden, "TGHU7654321");
        assertEquals(accountText("alreadyNominated"), answer());
        assertEquals(accountText("alreadyNominated"), text(last.getView(), R.id.txt_error_msg));
    }

    @Test
    public void aStaleSessionSendsTheNominationBackToLogin() throws Exception {
        MainActivity main = pscMenu();
        Fragment nominate = nominateScreen(main);
        // Emptying the service's sessions object makes the stored session stale. The next
        // submission sends the user to LoginActivity with the service's message as
        // KEY_ERROR_MESSAGE, which the login page then shows.
        AppRunner.SERVICE.data().put("sessions", new JSONObject());

        submit(nominate, R.id.inboundLaden, "TGHU7654321");
        Intent intent = loginIntent(main);
        assertEquals(accountText("sessionExpired"), intent.getStringExtra(LoginActivity.KEY_ERROR_MESSAGE));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        assertEquals(accountText("sessionExpired"), text(login.getWindow().getDecorView(), R.id.tv_error_message));
    }

    /**
     * History row 0 is TGHU7654321, one of two rows, and it can still be cancelled. After the
     * confirmed cancel, the reloaded list shows its new status.
     */
    @Test
    public void historyListsTheNominationsAndCancelsOne() throws Exception {
        MainActivity main = pscMenu();
        ListView rows = historyRows(main);
        assertEquals("TGHU7654321", text(row(rows, 0), R.id.txtContainerValue));
        assertEquals(2, rows.getAdapter().getCount());
        rows.performItemClick(row(rows, 0), 0, 0);

        Fragment detail = AppRunner.waitForPage(main, NominateHistoryDetailFragment.class);
        View cancel = detail.getView().findViewById(R.id.btnCancelNomination);
        assertTrue(cancel.isEnabled());
        cancel.performClick();
        AppRunner.press(AppRunner.waitForDialog(), AlertDialog.BUTTON_POSITIVE);
        assertEquals(accountText("cancelled"), answer());

        ListView reloaded = AppRunner.waitForPage(main, NominateHistoryListFragment.class).getView().findViewById(R.id.lv_nominatehistory);
        AppRunner.waitFor("the cancelled status", () -> "已取消".equals(text(row(reloaded, 0), R.id.txtStatusValue)));

        ((EditText) main.findViewById(R.id.txtsearch)).setText("mscu");
        // Searching "mscu" narrows the list to one nomination, whose detail shows 40GP and a
        // disabled cancel button.
        main.findViewById(R.id.btnSubmit).performClick();
        AppRunner.waitFor("the search", () -> reloaded.getAdapter().getCount() == 1);
        reloaded.performItemClick(row(reloaded, 0), 0, 0);
        Fragment used = AppRunner.waitForPage(main, NominateHistoryDetailFragment.class);
        assertEquals("40GP", text(used.getView(), R.id.txtSizeTypeResult));
        assertFalse(used.getView().findViewById(R.id.btnCancelNomination).isEnabled());
    }

    @Test
    public void aCancelOfANominationUsedMeanwhileIsRefused() throws Exception {
        MainActivity main = pscMenu();
        ListView rows = historyRows(main);
        rows.performItemClick(row(rows, 0), 0, 0);
        Fragment detail = AppRunner.waitForPage(main, NominateHistoryDetailFragment.class);
        // The service marks its second nomination as used after the detail page has opened. The
        // test relies on that entry being the one behind history row 0, so the cancel is refused
        // and the detail page stays resumed.
        JSONArray nominations = AppRunner.SERVICE.data().getJSONArray("pscNominations");
        nominations.getJSONObject(1).put("StatusCode", "used").put("UsedDate", "2024-06-11").put("PostDate", "2024-06-12");

        detail.getView().findViewById(R.id.btnCancelNomination).performClick();
        AppRunner.press(AppRunner.waitForDialog(), AlertDialog.BUTTON_POSITIVE);
        assertEquals(accountText("cannotCancel"), message(AppRunner.waitForDialog()));
        assertTrue(detail.isResumed());
    }

    // Tractor and PSC screens left early, recreated or given their arguments

    @Test
    public void leavingTheTractorSearchBeforeTheNetworkFailsKeepsTheAppRunning() {
        MainActivity main = tractorScreen();
        // With the service not answering, the search request can only fail. Popping the page first
        // and then settling lets that failure arrive after the page is gone, and the landing page
        // must still be showing.
        AppRunner.SERVICE.setAnswering(false);
        main.findViewById(R.id.btnSearchAppointment).performClick();
        main.getSupportFragmentManager().popBackStackImmediate();
        AppRunner.settle();
        AppRunner.waitForPage(main, LandingFragment.class);
    }

    @Test
    public void leavingTheAppointmentListBeforeTheNetworkFailsKeepsTheAppRunning() {
        MainActivity main = tractorScreen();
        AppRunner.SERVICE.setAnswering(false);
        // Without the slide-in animation the page is detached as soon as it is popped.
        main.changePage(emptySearchList());
        // Executing the pending change first attaches the list page, so the pop removes a page
        // that was actually on screen.
        main.getSupportFragmentManager().executePendingTransactions();
        main.getSupportFragmentManager().popBackStackImmediate();
        AppRunner.settle();
        AppRunner.waitForPage(main, LandingFragment.class);
    }

    @Test
    public void theAppointmentListWithoutASessionLeavesWithoutAsking() {
        MainActivity main = AppRunner.launch();
        main.changeToTractorAppointment();
        AppRunner.waitForPage(main, TractorAppointmentFragment.class);
        // LoadingView builds a new Dialog on each show, so an unchanged latest dialog means the
        // spinner was never shown. Without a session, the list page returns to the tractor screen.
        Dialog shown = ShadowDialog.getLatestDialog();
        main.showNextFragment(emptySearchList());
        main.getSupportFragmentManager().executePendingTransactions();
        assertSame("no request, so no loading spinner", shown, ShadowDialog.getLatestDialog());
        AppRunner.waitForPage(main, TractorAppointmentFragment.class);
    }

    @Test
    public void aRefusedAppointmentShowsItsMessage() throws Exception {
        MainActivity main = tractorScreen();
        // A detail page given a Resp of "02" and an ErrorMessage shows that message in a dialog
        // instead of a result.
        TractorAppointmentDetailFragment detail = new TractorAppointmentDetailFragment();
        detail.tractorAppointmentObj = new JSONObject().put("ContainerNumber", "OOLU7654321").put("AppDate", "2024-06-12")
                .put("AppTime", "09").put("PickLoc", "MTL 2號閘口").put("Resp", "02").put("ErrorMessage", accountText("alreadyBooked"));
        main.showNextFragment(detail);
        assertEquals(accountText("alreadyBooked"), message(AppRunner.waitForDialog()));
    }

    @Test
    public void theNominationScreenShowsTheContainerItIsOpenedWith() {
        MainActivity main = pscMenu();
        // The container number passed in lower case with a trailing space is shown trimmed and
        // upper-cased.
        NominateContainerFragment nominate = new NominateContainerFragment();
        nominate.containerNumber = "mscu1234565 ";
        main.showNextFragment(nominate);
        AppRunner.waitForPage(main, NominateContainerFragment.class);
        assertEquals("MSCU1234565", text(nominate.getView(), R.id.edtxt_container_no));
    }

    @Test
    public void thePscMenuGoesBackToTheAppName() {
        MainActivity main = pscMenu();
        PscNominationFragment menu = AppRunner.waitForPage(main, PscNominationFragment.class);
        // Calling onBack on the PSC menu puts the app name back into the title view.
        menu.onBack();
        assertEquals(main.getString(R.string.app_name), text(menu.getView(), R.id.txtTerminalName));
    }

    @Test
    public void theRemarkStillLeadsOnAfterTheLoginPageIsRecreated() {
        // Recreating the login page while the remark shows keeps the dialog fragment. Its
        // next-step button on the recreated page still stores the agreement and starts
        // MainActivity with the PSC target.
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class,
                new Intent().putExtra(LoginActivity.KEY_TARGET_FRAGMENT, PscNominationFragment.class.getName())).setup();
        LoginActivity login = controller.get();
        type(login, R.id.et_company_code, "1234");
        type(login, R.id.et_user_code, "PSCUSER");
        type(login, R.id.et_password, "Harbour88");
        login.findViewById(R.id.btn_login).performClick();
        waitForRemark(login);

        LoginActivity again = controller.recreate().get();
        waitForRemark(again).getDialog().findViewById(R.id.btn_next_step).performClick();
        assertTrue(AccountManager.getInstance().isUserAgreePscRemark());
        assertEquals(PscNominationFragment.class.getName(), AppRunner.waitForStarted(again).getStringExtra(LoginActivity.KEY_TARGET_FRAGMENT));
    }

    @Test
    public void historySearchesStartNoNewRequestThreads() {
        MainActivity main = pscMenu();
        // historyRows runs first so the request queue exists before the threads are counted. The
        // two searches after it must add no NetworkDispatcher threads, as a new Volley queue
        // would.
        historyRows(main);
        long dispatchers = networkDispatchers();
        main.findViewById(R.id.btnSubmit).performClick();
        AppRunner.settle();
        main.findViewById(R.id.btnSubmit).performClick();
        AppRunner.settle();
        assertEquals(dispatchers, networkDispatchers());
    }

    /** The appointment list as the tractor screen opens it for an empty search field. */
    private static TractorAppointmentListFragment emptySearchList() {
        TractorAppointmentListFragment list = new TractorAppointmentListFragment();
        list.setContainerNumber("");
        return list;
    }

    @Test
    public void leavingAnEmptyHistorySearchKeepsTheAppRunning() {
        MainActivity main = pscMenu();
        historyRows(main);
        Fragment history = AppRunner.waitForPage(main, NominateHistoryListFragment.class);
        ((EditText) main.findViewById(R.id.txtsearch)).setText("ZZZU0000000");
        // A container with no nomination gives an empty result, which must arrive harmlessly after
        // the history page has left.
        leaveWhileAnswering(main, history, () -> main.findViewById(R.id.btnSubmit).performClick());
        AppRunner.waitForPage(main, PscNominationFragment.class);
    }

    @Test
    public void leavingANominationWhileItsCancelIsAnsweredKeepsTheAppRunning() {
        MainActivity main = pscMenu();
        ListView rows = historyRows(main);
        rows.performItemClick(row(rows, 0), 0, 0);
        Fragment detail = AppRunner.waitForPage(main, NominateHistoryDetailFragment.class);
        detail.getView().findViewById(R.id.btnCancelNomination).performClick();
        AlertDialog confirm = AppRunner.waitForDialog();
        // The cancel is confirmed while the service's answer is held, so the answer reaches a
        // detail page that has already been popped.
        leaveWhileAnswering(main, detail, () -> AppRunner.press(confirm, AlertDialog.BUTTON_POSITIVE));
        AppRunner.waitForPage(main, NominateHistoryListFragment.class);
    }

    /** Holds the service's answer to what send asks until the page has left the screen. */
    private static void leaveWhileAnswering(MainActivity main, Fragment page, Runnable send) {
        // Locking the service data keeps the service from answering until the block ends. The
        // request is sent and the page popped inside the block, and waiting for getActivity to be
        // null makes sure the page is detached before settle can deliver the answer.
        synchronized (AppRunner.SERVICE.data()) {
            send.run();
            main.getSupportFragmentManager().popBackStackImmediate();
            AppRunner.waitFor("the page to leave", () -> page.getActivity() == null);
        }
        AppRunner.settle();
    }

    private static long networkDispatchers() {
        // Counts every live Volley NetworkDispatcher thread in the process, not only those of the
        // app's queue.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof NetworkDispatcher).count();
    }

    @Test
    public void aPscPasswordWithReservedCharactersLogsIn() throws Exception {
        // The account's password is changed on the service first. '+' and '&' have meaning in
        // URL-encoded data, so reaching the remark shows the service matched the password, and the
        // stored password keeps both characters unchanged.
        AppRunner.SERVICE.data().getJSONArray("accounts").getJSONObject(0).put("Password", "Quay+20&24");
        MainActivity main = AppRunner.launch();
        LoginActivity login = openLogin(main, PSC);
        type(login, R.id.et_company_code, "01234");
        type(login, R.id.et_user_code, "PSCUSER");
        type(login, R.id.et_password, "Quay+20&24");
        login.findViewById(R.id.btn_login).performClick();

        waitForRemark(login);
        assertEquals("Quay+20&24", AccountManager.getInstance().getPassword());
    }

    // The way there

    /** The tractor screen after the landing item's silent login with stored codes. */
    private static MainActivity tractorScreen() {
        // Storing the codes before launch means MainActivity starts with a tractor account, so the
        // landing click needs no login page.
        AccountManager.getInstance().storeTasAccount("02468", "TRUCK01");
        MainActivity main = AppRunner.launch();
        landingItem(main, TRACTOR).performClick();
        AppRunner.waitForPage(main, TractorAppointmentFragment.class);
        return main;
    }

    /** The PSC menu, reached from the landing item after a PSC login and an agreed remark. */
    private static MainActivity pscMenu() {
        MainActivity main = AppRunner.launch();
        // Logs in straight through AuthenticationHelper with no-op callbacks and polls for the
        // session id. It then sets the remark as agreed, so the landing item opens the menu
        // without the remark dialog.
        AuthenticationHelper.sendPscLoginRequest(main, new AuthenticationHelper.PscAccountInfo("1234", "PSCUSER", "Harbour88"),
                new AuthenticationHelper.OnRequestCompletedListener() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onFailure(String message) {
                    }
                });
        AppRunner.waitFor("the PSC session", () -> !AccountManager.getInstance().getPscJSessionId().isEmpty());
        AccountManager.getInstance().setAgreePscRemark(true);
        landingItem(main, PSC).performClick();
        AppRunner.waitForPage(main, PscNominationFragment.class);
        return main;
    }

    private static Fragment nominateScreen(MainActivity main) {
        row(main.findViewById(R.id.pscListViewMenu), 0).performClick();
        Fragment nominate = AppRunner.waitForPage(main, NominateContainerFragment.class);
        // Waiting for the 6,250 balance makes sure the balance request has answered before a test
        // submits or reads the page.
        AppRunner.waitFor("the balance", () -> "6,250".equals(text(nominate.getView(), R.id.tv_remain_balance)));
        return nominate;
    }

    private static void submit(Fragment nominate, int move, String container) {
        ((RadioGroup) nominate.getView().findViewById(R.id.radioGroup_move)).check(move);
        ((EditText) nominate.getView().findViewById(R.id.edtxt_container_no)).setText(container);
        nominate.getView().findViewById(R.id.btnSubmit).performClick();
        // Presses the positive button of the first dialog the submit brings up, so a test that
        // calls answer afterwards reads the dialog that follows it.
        AppRunner.press(AppRunner.waitForDialog(), AlertDialog.BUTTON_POSITIVE);
    }

    private static ListView historyRows(MainActivity main) {
        row(main.findViewById(R.id.pscListViewMenu), 1).performClick();
        ListView rows = AppRunner.waitForPage(main, NominateHistoryListFragment.class).getView().findViewById(R.id.lv_nominatehistory);
        // Returns only once the adapter has rows, so callers can click row 0 at once.
        AppRunner.waitFor("the history", () -> rows.getAdapter().getCount() > 0);
        return rows;
    }

    private static void reserve(MainActivity main, String container) {
        Fragment tractor = AppRunner.waitForPage(main, TractorAppointmentFragment.class);
        ((EditText) tractor.getView().findViewById(R.id.edtxt_container_no)).setText(container);
        tractor.getView().findViewById(R.id.btnReserveAppointment).performClick();
    }

    /** Picks the day (0 today) and hour and submits; returns the date picked. */
    private static String pick(Fragment input, int day, int hour) {
        ((Spinner) input.getView().findViewById(R.id.spnPickupDate)).setSelection(day);
        ((Spinner) input.getView().findViewById(R.id.spnPickupHour)).setSelection(hour);
        // Date position 0 is today, and an hour's position equals the hour, as position 9 showing
        // "09" bears out. The returned string is today's LocalDate plus day, so day 1 gives the
        // date one day after the run.
        input.getView().findViewById(R.id.btnOk).performClick();
        return LocalDate.now().plusDays(day).toString();
    }

    private static View landingItem(MainActivity main, int position) {
        RecyclerView list = AppRunner.find(main, R.id.terminalServiceListViewMenu);
        // The row must already be laid out, since findViewHolderForAdapterPosition only finds
        // bound views.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static LoginActivity openLogin(MainActivity main, int item) {
        landingItem(main, item).performClick();
        // Robolectric records the started activity instead of launching it, so the login page is
        // built from the recorded intent.
        return Robolectric.buildActivity(LoginActivity.class, loginIntent(main)).setup().get();
    }

    private static LoginActivity login(String target) {
        Intent intent = new Intent().putExtra(LoginActivity.KEY_TARGET_FRAGMENT, target);
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    private static Intent loginIntent(MainActivity main) {
        // A one-element array lets the lambda hand back the intent. Each poll consumes one started
        // intent and skips any that is not for LoginActivity.
        Intent[] found = new Intent[1];
        AppRunner.waitFor("the login page", () -> {
            Intent next = shadowOf(main).getNextStartedActivity();
            if (next != null && LoginActivity.class.getName().equals(next.getComponent().getClassName())) {
                found[0] = next;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Hands the login page's redirect to MainActivity, as the system does for SINGLE_TOP. */
    private static Fragment follow(LoginActivity login, MainActivity main, Class<? extends Fragment> page) {
        // The login page must start MainActivity and finish itself. The redirect is then delivered
        // to the running main activity through onNewIntent, and the test waits for the given page.
        Intent redirect = AppRunner.waitForStarted(login);
        assertEquals(MainActivity.class.getName(), redirect.getComponent().getClassName());
        assertTrue(login.isFinishing());
        new Instrumentation().callActivityOnNewIntent(main, redirect);
        return AppRunner.waitForPage(main, page);
    }


    private static DialogFragment waitForRemark(LoginActivity login) {
        // The remark is a DialogFragment added under the tag "DialogHelperFragment"; waiting on
        // the tag covers the time until the login answer arrives.
        AppRunner.waitFor("the PSC remark", () -> login.getSupportFragmentManager().findFragmentByTag("DialogHelperFragment") != null);
        return (DialogFragment) login.getSupportFragmentManager().findFragmentByTag("DialogHelperFragment");
    }

    private static AlertDialog loginDialog(MainActivity main) {
        // The driver login dialog is found by its fragment tag, and its dialog is cast to
        // AlertDialog so its buttons can be looked up.
        AppRunner.waitFor("the driver login", () -> main.getSupportFragmentManager().findFragmentByTag("LoginDialogFragment") != null);
        Dialog dialog = ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("LoginDialogFragment")).getDialog();
        return (AlertDialog) dialog;
    }

    private static View row(ListView list, int position) {
        // getChildAt counts visible children, so a position matches the adapter position only
        // while the list shows its first row.
        AppRunner.waitFor("row " + position, () -> list.getChildCount() > position);
        return list.getChildAt(position);
    }

    private static void type(LoginActivity login, int id, String value) {
        ((EditText) login.findViewById(id)).setText(value);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** The next dialog's message, after pressing its positive button. */
    private static String answer() {
        AlertDialog dialog = AppRunner.waitForDialog();
        String message = message(dialog);
        AppRunner.press(dialog, AlertDialog.BUTTON_POSITIVE);
        return message;
    }

    private static String error(LoginActivity login, int id) {
        // Returns null for a layout with no error, which the company code check relies on.
        CharSequence error = ((TextInputLayout) login.findViewById(id)).getError();
        return error == null ? null : error.toString();
    }

    private static String message(AlertDialog dialog) {
        return shadowOf(dialog).getMessage().toString();
    }

    private static String accountText(String key) {
        try {
            // Expected texts come from the service's accountTexts entry for the key, read under
            // "2". A missing entry fails the test as an assertion.
            return AppRunner.SERVICE.data().getJSONObject("accountTexts").getJSONObject(key).getString("2");
        } catch (JSONException e) {
            throw new AssertionError(e);
        }
    }
}
