/*
 * End-to-end tests of the hot box, container, voyage schedule and empty-return enquiries, the
 * recent-searches list, screen recreation and answers that come after the user has left. Each test
 * starts the app through AppRunner and opens a form from the landing grid. It types into the
 * form's fields and clicks search, then waits for the result page and checks the texts it shows
 * against the service's shipped data. The helpers always read the fragment currently in
 * fragment_landing, so they follow the page as it changes.
 */
package com.peltezo.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.peltezo.app.activity.MainActivity;
import com.peltezo.app.fragment.BookmarkFragment;
import com.peltezo.app.fragment.ContainerFragment;
import com.peltezo.app.fragment.ContainerResultFragment;
import com.peltezo.app.fragment.EmptyReturnFragment;
import com.peltezo.app.fragment.EmptyReturnResultFragment;
import com.peltezo.app.fragment.EmptyReturnResultListFragment;
import com.peltezo.app.fragment.HotEnquiryFragment;
import com.peltezo.app.fragment.HotEnquiryResultFragment;
import com.peltezo.app.fragment.LandingFragment;
import com.peltezo.app.fragment.TractorAppointmentFragment;
import com.peltezo.app.fragment.VoyageFragment;
import com.peltezo.app.fragment.VoyageResultListFragment;
import com.peltezo.app.manager.SearchHistoryManager;
import com.peltezo.app.model.Record;
import com.peltezo.app.widget.CustomAutoCompleteTextView;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

public class EnquiryTest extends AppTest {
    /**
     * Adapter positions of the enquiry items in the landing grid; open() clicks the view holder at
     * one of these positions.
     */
    private static final int HOT_BOX = 0, CONTAINER = 1, VOYAGE = 2, EMPTY = 3;

    @Test
    public void hotBoxEnquiryShowsTheContainersHotBoxAnswer() {
        MainActivity main = AppRunner.launch();
        open(main, HOT_BOX);

        // Typed in lower case; the result page shows the number in upper case.
        search(main, "oolu1234567");

        AppRunner.waitForPage(main, HotEnquiryResultFragment.class);
        assertEquals("OOLU1234567", text(main, R.id.txt_searching_container_no));
        assertEquals("HIT", text(main, R.id.txtTerminalValue));
        assertEquals("2026-01-12 14:30", text(main, R.id.txtEstimatedTimeValue));
        assertEquals("等候上船", text(main, R.id.txtContainerStatusValue));
        // The footer is the last_updated string joined directly to the time, with no separator
        // added here.
        assertEquals(main.getString(R.string.last_updated) + "2026-01-12 09:15", text(main, R.id.txt_footer));
    }

    @Test
    public void hotBoxShowsTheServicesErrorForAnUnknownOrNotHotContainer() {
        MainActivity main = AppRunner.launch();
        open(main, HOT_BOX);

        search(main, "ABCD1234567");
        // For a number the service does not know, the app shows its own error_200 text. The next
        // number is known but is not a hot box, and the page shows the service's message instead.
        AppRunner.waitFor("the error", () -> visible(main, R.id.txt_error_msg));
        assertEquals(main.getString(R.string.error_200), text(main, R.id.txt_error_msg));

        search(main, "EMCU5550001");
        AppRunner.waitFor("the service's text", () -> text(main, R.id.txt_error_msg).equals("此貨櫃不在急櫃名單內。"));
        // A failed hot box search leaves the user on the form rather than opening a result page.
        assertTrue(page(main) instanceof HotEnquiryFragment);
    }

    @Test
    public void containerNumbersAreCheckedBeforeTheyAreSent() {
        MainActivity main = AppRunner.launch();
        // Both forms share edtxt_container_no and the same checks, so the same steps run once per
        // form.
        for (int form : new int[]{HOT_BOX, CONTAINER}) {
            open(main, form);
            // A blank number is rejected on the click itself with no network round trip, which is
            // why the error is read without waiting.
            search(main, "   ");
            assertEquals(main.getString(R.string.cn_empty_error), text(main, R.id.txt_error_msg));
            // A space and a hyphen both fail the character check.
            search(main, "ABCU 123-4567");
            assertEquals(main.getString(R.string.errorMessage_PleaseEnterValidContainerCharactor), text(main, R.id.txt_error_msg));

            // A six-character number is not refused outright; it asks for confirmation. The
            // history count is taken first to check whether a search was sent.
            int sent = history().size();
            search(main, "ABC123");
            AlertDialog dialog = AppRunner.waitForDialog();
            assertEquals(main.getString(R.string.cn_error) + "\n" + main.getString(R.string.continue_msg),
                    shadowOf(dialog).getMessage().toString());
            // The negative button cancels the search; after a settled second the history size is
            // unchanged.
            AppRunner.press(dialog, AlertDialog.BUTTON_NEGATIVE);
            AppRunner.settle();
            assertEquals(sent, history().size());

            // The same short number confirmed with the positive button is sent. The field ends up
            // upper-cased as ABC123, the service answers error_301, and one history record is
            // added.
            search(main, "abc123");
            AppRunner.press(AppRunner.waitForDialog(), AlertDialog.BUTTON_POSITIVE);
            AppRunner.waitFor("the service's answer", () -> text(main, R.id.txt_error_msg).equals(main.getString(R.string.error_301)));
            assertEquals("ABC123", text(main, R.id.edtxt_container_no));
            assertEquals(sent + 1, history().size());
        }
    }

    @Test
    public void containerDetailNamesTheLineAndShowsTheHoldAndOpensTractorAppointment() {
        MainActivity main = AppRunner.launch();
        open(main, CONTAINER);

        search(main, "OOLU1234567");

        AppRunner.waitForPage(main, ContainerResultFragment.class);
        // The shipping line is filled in after the result page is already shown, so the test waits
        // for it before reading.
        AppRunner.waitFor("the shipping line", () -> !text(main, R.id.txtShippingLineResult).isEmpty());
        assertEquals("Orient Overseas Container Line", text(main, R.id.txtShippingLineResult));
        assertEquals("40HC(45G1)", text(main, R.id.txtSizeTypeResult));
        assertEquals("入口，已卸船", text(main, R.id.txtStatusResult));
        assertEquals("HIT", text(main, R.id.txtTerminalResult));
        assertEquals("4/12A/03/02", text(main, R.id.txtLocationResult));
        assertEquals("海關扣留", text(main, R.id.txtHoldConditionResult));
        // The hold row is visible for this container; the EMCU5550001 test below expects it hidden
        // when there is no hold.
        assertTrue(visible(main, R.id.txtHoldConditionResult));

        // The result page's button opens tractor appointment with the container number already
        // entered.
        page(main).getView().findViewById(R.id.btnTractorAppointmentInput).performClick();
        AppRunner.waitForPage(main, TractorAppointmentFragment.class);
        assertEquals("OOLU1234567", text(main, R.id.edtxt_container_no));
    }

    @Test
    public void containerDetailTakesTheTerminalFromTheYardWhenTheServiceNamesNone() {
        MainActivity main = AppRunner.launch();
        open(main, CONTAINER);

        search(main, "EMCU5550001");
        AppRunner.waitForPage(main, ContainerResultFragment.class);
        AppRunner.waitFor("the shipping line", () -> !text(main, R.id.txtShippingLineResult).isEmpty());
        assertEquals("Evergreen Marine", text(main, R.id.txtShippingLineResult));
        // HIT is expected here for a container whose service record names no terminal.
        assertEquals("HIT", text(main, R.id.txtTerminalResult));
        assertFalse(visible(main, R.id.txtHoldConditionResult));

        // Back returns from the result to the container form for a second search.
        main.onBackPressed();
        AppRunner.waitForPage(main, ContainerFragment.class);
        search(main, "HLCU3141592");
        // The page type is checked first so the terminal text is read only once a result page has
        // replaced the form.
        AppRunner.waitFor("the depot", () -> page(main) instanceof ContainerResultFragment
                && text(main, R.id.txtTerminalResult).equals("Depot: Tsing Yi Depot"));
        assertEquals("Hapag-Lloyd", text(main, R.id.txtShippingLineResult));
        assertEquals("N/A", text(main, R.id.txtLocationResult));
        // For the depot case the status layout is hidden and the location shows N/A.
        assertFalse(visible(main, R.id.layoutStatus));
    }

    @Test
    public void voyageScheduleOfAHitVesselListsItsVoyagesWithColouredStatuses() {
        MainActivity main = AppRunner.launch();
        open(main, VOYAGE);

        // Each choose() waits for the next field's word list. The HIT terminal loads the vessel
        // names, and the vessel loads the shipping lines.
        choose(main, R.id.edtxt_terminal, "HIT", R.id.edtxt_vessel_name);
        choose(main, R.id.edtxt_vessel_name, "ORIENT GLORY", R.id.edtxt_shipping_line);
        // The shipping line is typed in full; no further list depends on it, so there is nothing
        // to wait for.
        type(main, R.id.edtxt_shipping_line, "OOL - Orient Overseas Container Line");
        click(main, R.id.btnSearch);

        AppRunner.waitForPage(main, VoyageResultListFragment.class);
        assertEquals("ORIENT GLORY", text(main, R.id.txt_subHeader));
        // total_records string, a space, then the row count: two voyages for this vessel and line.
        assertEquals(main.getString(R.string.total_records) + " 2", text(main, R.id.txt_record));
        View first = row(main, R.id.voyageListView, 0);
        assertEquals("012W / 012E", ((TextView) first.findViewById(R.id.txtVoyage)).getText().toString());
        // assertStatus checks both the status text and its text colour; here estimated berthing is
        // blue.
        assertStatus(main, first, R.id.txtBerthingStatus, R.string.vessel_schedule_estimated, R.color.blue);
        View second = row(main, R.id.voyageListView, 1);
        assertEquals("011W", ((TextView) second.findViewById(R.id.txtVoyage)).getText().toString());
        // The second voyage has berthed (green) and departed (red), so one row shows two coloured
        // statuses.
        assertStatus(main, second, R.id.txtBerthingStatus, R.string.vessel_schedule_berth, R.color.green);
        assertStatus(main, second, R.id.txtDepartureStatus, R.string.vessel_schedule_departed, R.color.red);
    }

    @Test
    public void voyageScheduleOfMtlUsesItsVesselAndLineListsAndShowsTheServicesError() {
        MainActivity main = AppRunner.launch();
        open(main, VOYAGE);

        // At MTL the terminal loads the shipping lines and the vessel list separately. choose()
        // waits on the lines, and the next line waits for the vessels.
        choose(main, R.id.edtxt_terminal, "MTL", R.id.edtxt_shipping_line);
        AppRunner.waitFor("the vessels", () -> words(main, R.id.edtxt_vessel_name) > 0);
        // MAERSK ELBA with Hapag-Lloyd gives error_200. With the same line, EVER GIVEN below gives
        // a list with one voyage, 1201E.
        type(main, R.id.edtxt_vessel_name, "MAERSK ELBA");
        type(main, R.id.edtxt_shipping_line, "HLC - Hapag-Lloyd");
        click(main, R.id.btnSearch);
        AppRunner.waitFor("the error", () -> visible(main, R.id.txt_error_msg));
        assertEquals(main.getString(R.string.error_200), text(main, R.id.txt_error_msg));

        type(main, R.id.edtxt_vessel_name, "EVER GIVEN");
        click(main, R.id.btnSearch);
        AppRunner.waitForPage(main, VoyageResultListFragment.class);
        assertEquals("EVER GIVEN", text(main, R.id.txt_subHeader));
        assertEquals("1201E", ((TextView) row(main, R.id.voyageListView, 0).findViewById(R.id.txtVoyage)).getText().toString());
    }

    @Test
    public void voyageSearchNeedsAKnownTerminalVesselAndLine() {
        MainActivity main = AppRunner.launch();
        open(main, VOYAGE);

        // Each click checks one field in this order: terminal empty, terminal unknown, vessel
        // empty, vessel unknown, line empty. Every error is read straight after the click, so none
        // of these checks waits for the service.
        click(main, R.id.btnSearch);
        assertEquals(main.getString(R.string.please_enter_terminal), text(main, R.id.txt_error_msg));
        type(main, R.id.edtxt_terminal, "XYZ");
        click(main, R.id.btnSearch);
        assertEquals(main.getString(R.string.terminal) + " " + main.getString(R.string.error_incorrect), text(main, R.id.txt_error_msg));

        // Lower-case cht is accepted as a terminal and loads its vessel list.
        choose(main, R.id.edtxt_terminal, "cht", R.id.edtxt_vessel_name);
        click(main, R.id.btnSearch);
        assertEquals(main.getString(R.string.please_enter_vessel_name), text(main, R.id.txt_error_msg));
        type(main, R.id.edtxt_vessel_name, "NO SUCH VESSEL");
        click(main, R.id.btnSearch);
        assertEquals(main.getString(R.string.vessel_name) + " " + main.getString(R.string.error_incorrect), text(main, R.id.txt_error_msg));
        choose(main, R.id.edtxt_vessel_name, "BERLIN EXPRESS", R.id.edtxt_shipping_line);
        click(main, R.id.btnSearch);
        assertEquals(main.getString(R.string.please_enter_shipping_line), text(main, R.id.txt_error_msg));
        // None of the rejected searches left the voyage form.
        assertTrue(page(main) instanceof VoyageFragment);
        // The vessel field still holds its loaded word list after the rejected searches.
        AppRunner.waitFor("the lists", () -> words(main, R.id.edtxt_vessel_name) > 0);
    }

    @Test
    public void emptyReturnListsTheLinesRowsAndOpensASpecialInstruction() {
        MainActivity main = AppRunner.launch();
        open(main, EMPTY);

        // The HIT terminal loads the shipping lines. The container type is left untouched in this
        // search.
        choose(main, R.id.edtxt_terminal, "HIT", R.id.edtxt_shipping_line);
        type(main, R.id.edtxt_shipping_line, "OOL - Orient Overseas Container Line");
        click(main, R.id.btnSearch);

        EmptyReturnResultListFragment list = AppRunner.waitForPage(main, EmptyReturnResultListFragment.class);
        assertEquals("Orient Overseas Container Line", text(main, R.id.txt_subHeader));
        assertEquals(main.getString(R.string.total_records) + " 2", text(main, R.id.txt_record));
        // Row 0 is a special row: it shows a voice script and the special icon. Row 1 has no icon,
        // and the adapter reports it disabled.
        View special = row(main, R.id.emptyReturnListView, 0);
        assertEquals("四十呎普通貨櫃，交回十二號堆場。", ((TextView) special.findViewById(R.id.txtVoiceScriptValue)).getText().toString());
        assertEquals(View.VISIBLE, special.findViewById(R.id.imgSpecial).getVisibility());
        assertEquals(View.GONE, row(main, R.id.emptyReturnListView, 1).findViewById(R.id.imgSpecial).getVisibility());
        ListView rows = list.getView().findViewById(R.id.emptyReturnListView);
        assertFalse(rows.getAdapter().isEnabled(1));

        // Clicking the special row at position 0 opens its detail page.
        rows.performItemClick(special, 0, 0);
        AppRunner.waitForPage(main, EmptyReturnResultFragment.class);
        // size string, a space, then 40.
        assertEquals(main.getString(R.string.size) + " 40", text(main, R.id.txt_size));
        // This row has a special pickup section and no special return section.
        assertTrue(visible(main, R.id.pickup_special));
        assertEquals("2026-01-12 00:00", text(main, R.id.txt_pickup_special_from));
        assertEquals("HIT六號碼頭3號堆場", text(main, R.id.txt_pickup_special_location));
        assertFalse(visible(main, R.id.return_special));
    }

    @Test
    public void emptyReturnAtMtlFiltersByTypeAndUsesItsOwnRows() {
        MainActivity main = AppRunner.launch();
        open(main, EMPTY);

        choose(main, R.id.edtxt_terminal, "MTL", R.id.edtxt_shipping_line);
        type(main, R.id.edtxt_shipping_line, "MSK - Maersk Line");
        // At MTL the container type filters the rows: Reefer gives error_200 for Maersk, and
        // General Purpose gives a list.
        type(main, R.id.edtxt_container_type, "RF - Reefer");
        click(main, R.id.btnSearch);
        AppRunner.waitFor("the error", () -> visible(main, R.id.txt_error_msg));
        assertEquals(main.getString(R.string.error_200), text(main, R.id.txt_error_msg));

        type(main, R.id.edtxt_container_type, "GP - General Purpose");
        click(main, R.id.btnSearch);
        AppRunner.waitForPage(main, EmptyReturnResultListFragment.class);
        View row = row(main, R.id.emptyReturnListView, 0);
        // MTL rows show a height value and have no voice-script view at all, so findViewById
        // returns null for it.
        assertEquals("9'6", ((TextView) row.findViewById(R.id.txtHeightValue)).getText().toString());
        assertNull(row.findViewById(R.id.txtVoiceScriptValue));
    }

    @Test
    public void recentSearchesKeepEachSearchNewestFirstAndReRunOne() {
        MainActivity main = AppRunner.launch();
        open(main, HOT_BOX);
        // A successful hot box search and then a failing container search; both are expected in
        // the history.
        search(main, "OOLU1234567");
        AppRunner.waitForPage(main, HotEnquiryResultFragment.class);
        open(main, CONTAINER);
        search(main, "ZZZU0000000");
        AppRunner.waitFor("the error", () -> visible(main, R.id.txt_error_msg));
        assertEquals(main.getString(R.string.error_200), text(main, R.id.txt_error_msg));

        ListView list = openRecentSearches(main);
        // Two entries, newest first: position 0 is the container search, labelled with the
        // side_menu3 string.
        assertEquals(2, list.getAdapter().getCount());
        View newest = list.getAdapter().getView(0, null, list);
        assertEquals(main.getString(R.string.side_menu3), ((TextView) newest.findViewById(R.id.txtType)).getText().toString());
        assertEquals("ZZZU0000000", ((TextView) newest.findViewById(R.id.txtCriteria)).getText().toString());

        // Re-running the failed container search opens the container form with the number filled
        // in and the same error_200 shown again.
        list.performItemClick(newest, 0, 0);
        AppRunner.waitForPage(main, ContainerFragment.class);
        assertEquals("ZZZU0000000", text(main, R.id.edtxt_container_no));
        assertEquals(main.getString(R.string.error_200), text(main, R.id.txt_error_msg));

        list = openRecentSearches(main);
        // Position 1 is still the hot box search; re-running it sends the search and opens its
        // result page.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 0);
        AppRunner.waitForPage(main, HotEnquiryResultFragment.class);
        assertEquals("OOLU1234567", text(main, R.id.txt_searching_container_no));
        assertEquals("HIT", text(main, R.id.txtTerminalValue));
    }

    @Test
    public void recentVoyageAndEmptySearchesReRunAgainstTheServicesCurrentData() throws Exception {
        MainActivity main = AppRunner.launch();
        open(main, VOYAGE);
        choose(main, R.id.edtxt_terminal, "HIT", R.id.edtxt_vessel_name);
        choose(main, R.id.edtxt_vessel_name, "COSCO PRIDE", R.id.edtxt_shipping_line);
        type(main, R.id.edtxt_shipping_line, "COS - COSCO Shipping Lines");
        // The voyage search is recorded first, then the empty-return search, so the list reads
        // [empty return, voyage].
        click(main, R.id.btnSearch);
        AppRunner.waitForPage(main, VoyageResultListFragment.class);
        open(main, EMPTY);
        choose(main, R.id.edtxt_terminal, "ACT", R.id.edtxt_shipping_line);
        type(main, R.id.edtxt_shipping_line, "EMC - Evergreen Marine");
        type(main, R.id.edtxt_container_type, "GP - General Purpose");
        click(main, R.id.btnSearch);
        AppRunner.waitForPage(main, EmptyReturnResultListFragment.class);

        ListView list = openRecentSearches(main);
        // Position 1 is the voyage search, re-run against the current data.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 0);
        AppRunner.waitForPage(main, VoyageResultListFragment.class);
        assertEquals("COSCO PRIDE", text(main, R.id.txt_subHeader));

        // The live data loses every empty-return row from here on; AppTest.restoreData puts the
        // shipped rows back after the test.
        AppRunner.SERVICE.data().put("emptyReturns", new JSONArray());
        list = openRecentSearches(main);
        // The voyage re-run moved that search to position 0, so position 1 is now the empty-return
        // search. With no rows, it stays on the form with the saved terminal, line and type and
        // shows error_200.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 0);
        AppRunner.waitForPage(main, EmptyReturnFragment.class);
        assertEquals("ACT", text(main, R.id.edtxt_terminal));
        assertEquals("EMC - Evergreen Marine", text(main, R.id.edtxt_shipping_line));
        assertEquals("GP - General Purpose", text(main, R.id.edtxt_container_type));
        assertEquals(main.getString(R.string.error_200), text(main, R.id.txt_error_msg));
    }

    @Test
    public void recentSearchesKeepTheTwentyNewest() {
        MainActivity main = AppRunner.launch();
        // Adds 21 records directly through the manager, ABCU0000000 to ABCU0000020; %07d pads i,
        // so i = 20 gives ABCU0000020.
        for (int i = 0; i <= 20; i++) {
            String number = String.format("ABCU%07d", i);
            SearchHistoryManager.getInstance().addHistoryRecord(RuntimeEnvironment.getApplication(),
                    SearchHistoryManager.HistoryType.HISTORY_HOTBOX.ordinal(), number, "", number, "", -1);
        }

        ListView list = openRecentSearches(main);
        // Only 20 are kept, newest first: ABCU0000020 at position 0 and ABCU0000001 at 19, so
        // ABCU0000000 is dropped.
        assertEquals(20, list.getAdapter().getCount());
        assertEquals("ABCU0000020", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.txtCriteria)).getText().toString());
        assertEquals("ABCU0000001", ((TextView) list.getAdapter().getView(19, null, list).findViewById(R.id.txtCriteria)).getText().toString());
    }

    @Test
    public void hotBoxAndContainerResultsAreShownAgainWhenTheScreenIsRecreated() {
        // Uses a controller instead of AppRunner.launch() so the activity can be recreated.
        ActivityController<MainActivity> controller = launchMain();
        open(controller.get(), HOT_BOX);
        search(controller.get(), "OOLU1234567");
        AppRunner.waitForPage(controller.get(), HotEnquiryResultFragment.class);

        // recreate() destroys and rebuilds MainActivity; the hot box result page and its values
        // must come back.
        MainActivity main = controller.recreate().get();
        AppRunner.waitForPage(main, HotEnquiryResultFragment.class);
        assertEquals("OOLU1234567", text(main, R.id.txt_searching_container_no));
        assertEquals("HIT", text(main, R.id.txtTerminalValue));

        open(main, CONTAINER);
        search(main, "OOLU1234567");
        AppRunner.waitForPage(main, ContainerResultFragment.class);
        main = controller.recreate().get();
        // A copy that is never reassigned, so the lambda below can use it while main is
        // reassigned.
        MainActivity recreated = main;
        AppRunner.waitForPage(main, ContainerResultFragment.class);
        // After recreation the shipping line again fills in later than the page, so the test waits
        // for it.
        AppRunner.waitFor("the shipping line", () -> !text(recreated, R.id.txtShippingLineResult).isEmpty());
        assertEquals("Orient Overseas Container Line", text(main, R.id.txtShippingLineResult));
        assertEquals("4/12A/03/02", text(main, R.id.txtLocationResult));
    }

    @Test
    public void emptyReturnDetailAndItsListAreShownAgainWhenTheScreenIsRecreated() {
        ActivityController<MainActivity> controller = launchMain();
        MainActivity main = controller.get();
        open(main, EMPTY);
        choose(main, R.id.edtxt_terminal, "HIT", R.id.edtxt_shipping_line);
        type(main, R.id.edtxt_shipping_line, "OOL - Orient Overseas Container Line");
        click(main, R.id.btnSearch);
        EmptyReturnResultListFragment list = AppRunner.waitForPage(main, EmptyReturnResultListFragment.class);
        ListView rows = list.getView().findViewById(R.id.emptyReturnListView);
        // Opens row 0, the special row, so the detail page below has its pickup location.
        rows.performItemClick(row(main, R.id.emptyReturnListView, 0), 0, 0);
        AppRunner.waitForPage(main, EmptyReturnResultFragment.class);

        main = controller.recreate().get();
        AppRunner.waitForPage(main, EmptyReturnResultFragment.class);
        assertEquals(main.getString(R.string.size) + " 40", text(main, R.id.txt_size));
        assertEquals("HIT六號碼頭3號堆場", text(main, R.id.txt_pickup_special_location));

        // Back from the rebuilt detail returns to a rebuilt list with its header and count.
        main.onBackPressed();
        AppRunner.waitForPage(main, EmptyReturnResultListFragment.class);
        assertEquals("Orient Overseas Container Line", text(main, R.id.txt_subHeader));
        assertEquals(main.getString(R.string.total_records) + " 2", text(main, R.id.txt_record));
    }

    @Test
    public void aFailedAnswerAfterTheUserLeftAnEnquiryChangesNothing() {
        MainActivity main = AppRunner.launch();
        open(main, HOT_BOX);
        // With answering off, the search is still pending when the page is left.
        AppRunner.SERVICE.setAnswering(false);
        search(main, "OOLU1234567");
        leaveBeforeTheAnswer(main);

        open(main, VOYAGE);
        AppRunner.SERVICE.setAnswering(false);
        // Typing a terminal on the voyage form starts a list load; that load is the pending
        // request here.
        type(main, R.id.edtxt_terminal, "HIT");
        leaveBeforeTheAnswer(main);

        open(main, EMPTY);
        AppRunner.SERVICE.setAnswering(false);
        type(main, R.id.edtxt_terminal, "HIT");
        leaveBeforeTheAnswer(main);
    }

    // Helpers.

    /** MainActivity started as the splash starts it, past its banner, with its controller. */
    private static ActivityController<MainActivity> launchMain() {
        // Built without the intent the splash passes, then taken past the banner.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        AppRunner.closeBanner(controller.get());
        return controller;
    }

    /** Goes back to the landing page before the pending answer is delivered, then lets it arrive. */
    private static void leaveBeforeTheAnswer(MainActivity main) {
        // Pops the page, runs the looper for a second and asserts no dialog appeared. Only then is
        // answering turned back on, and the landing page must be the one shown.
        AppRunner.leaveBeforeTheAnswer(main);
        AppRunner.SERVICE.setAnswering(true);
        assertTrue(page(main) instanceof LandingFragment);
    }

    /** Clicks the landing grid's enquiry item at this position. */
    private static void open(MainActivity main, int position) {
        // Returns to the landing page from wherever the test is; the wait covers the fragment
        // switch.
        main.changeToMain();
        AppRunner.waitFor("the landing page", () -> page(main) instanceof LandingFragment);
        RecyclerView grid = AppRunner.find(main, R.id.hotEnquiryListViewMenu);
        // findViewHolderForAdapterPosition returns null for an item that is not laid out, so this
        // relies on the item being bound.
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Waits until a new page has replaced the landing page and its view has been created.
        AppRunner.waitFor("the page", () -> !(page(main) instanceof LandingFragment) && page(main).getView() != null);
    }

    private static ListView openRecentSearches(MainActivity main) {
        RecyclerView menu = AppRunner.find(main, R.id.leftMenuRecyclerView);
        // Position 0 of the left menu opens the recent-searches page (BookmarkFragment).
        menu.findViewHolderForAdapterPosition(0).itemView.performClick();
        BookmarkFragment bookmark = AppRunner.waitForPage(main, BookmarkFragment.class);
        return bookmark.getView().findViewById(R.id.lv_bookmark);
    }

    /**
     * The fragment in fragment_landing is looked up on every call, so each helper acts on the page
     * showing at that moment.
     */
    private static Fragment page(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_landing);
    }

    private static void search(MainActivity main, String containerNumber) {
        type(main, R.id.edtxt_container_no, containerNumber);
        click(main, R.id.btnSearch);
    }

    private static void type(MainActivity main, int id, String value) {
        ((EditText) page(main).getView().findViewById(id)).setText(value);
    }

    /** Types a list's value and waits for the list it loads into the next field. */
    private static void choose(MainActivity main, int id, String value, int next) {
        type(main, id, value);
        AppRunner.waitFor("the list after " + value, () -> words(main, next) > 0);
    }

    private static int words(MainActivity main, int id) {
        // orgWords is the field's loaded word list; it is null before a list arrives, which counts
        // as 0.
        String[] words = ((CustomAutoCompleteTextView) page(main).getView().findViewById(id)).orgWords;
        return words == null ? 0 : words.length;
    }

    private static void click(MainActivity main, int id) {
        page(main).getView().findViewById(id).performClick();
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) page(main).getView().findViewById(id)).getText().toString();
    }

    private static boolean visible(MainActivity main, int id) {
        return page(main).getView().findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static View row(MainActivity main, int listId, int position) {
        ListView list = page(main).getView().findViewById(listId);
        return list.getAdapter().getView(position, null, list);
    }

    private static void assertStatus(MainActivity main, View row, int id, int text, int colour) {
        TextView status = row.findViewById(id);
        assertEquals(main.getString(text), status.getText().toString());
        // getColor resolves the colour resource so it can be compared with the view's current text
        // colour.
        assertEquals(main.getColor(colour), status.getCurrentTextColor());
    }

    private static List<Record> history() {
        // The call's return value is not used; the count comes from the manager's recordList field
        // read after it.
        SearchHistoryManager.getInstance().getRecordList(RuntimeEnvironment.getApplication());
        return SearchHistoryManager.getInstance().recordList;
    }
}
