/*
 * Exercises profile editing (nickname, mobile number, password), the settings screen, the left
 * menu and landing information screens, and partner app links, all through a launched
 * MainActivity. Profile work goes through a LoginActivity built from the intent MainActivity
 * starts, and logIn hands the login's answer back through onNewIntent. Results are checked in both
 * the UI and AppRunner.SERVICE.data(), whose "accounts", "verifications", "devices" and "logouts"
 * entries the service updates. The AccountManager singleton and the app's Volley RequestQueue,
 * read by reflection, are shared with the app. holdRequests and leave stop and restart that queue
 * so failing answers arrive after the user has left a screen.
 */
package com.peltezo.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.RequestQueue;
import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.textfield.TextInputLayout;
import com.peltezo.app.activity.LoginActivity;
import com.peltezo.app.activity.MainActivity;
import com.peltezo.app.fragment.HKSPAFragment;
import com.peltezo.app.fragment.HelpPageFragment;
import com.peltezo.app.fragment.HkspaPdfViewFragment;
import com.peltezo.app.fragment.LandingFragment;
import com.peltezo.app.network.VolleyRequestManager;
import com.peltezo.app.setting.AccountManager;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.IOException;
import java.io.InputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

/**
 * Profile (nickname, mobile number, password), settings and the left menu's and app tab's
 * information screens, against the stand-in's accounts.
 */
public class ProfileTest extends AppTest {

    // ---- Profile

    @Test
    public void changeProfileLogsInFirstAndShowsTheProfile() {
        // Opening the profile with no stored account starts the login activity first.
        MainActivity main = AppRunner.launch();

        // Clicking the left menu item only starts LoginActivity; the login helper builds that
        // activity from the started intent.
        click(leftMenu(main), main.getString(R.string.left_menu_change_profile));
        LoginActivity login = login(main);
        type(login, R.id.et_company_code, "01234");
        type(login, R.id.et_user_code, "PSCUSER");
        logIn(main, login, "Harbour88");
        waitForProfile(main);

        assertEquals("Harbour Haulage", content(main, R.id.cppiv_nickname));
        assertEquals("+852 91234567", content(main, R.id.cppiv_mobile_number));
        assertEquals("01234", content(main, R.id.cppiv_company_code));
        // A successful login stores the typed password and a non-empty PSC session id in
        // AccountManager.
        assertEquals("Harbour88", AccountManager.getInstance().getPassword());
        assertFalse(AccountManager.getInstance().getPscJSessionId().isEmpty());
    }

    @Test
    public void aNewNicknameIsSavedAndShownAndAnEmptyOneIsRefused() throws Exception {
        MainActivity main = openProfile();
        // openProfile has already stored the account, so the nickname screen opens without a new
        // login.
        main.findViewById(R.id.cppiv_nickname).performClick();
        AppRunner.waitFor("the nickname screen", () -> main.findViewById(R.id.etNickName) != null);
        EditText nickname = main.findViewById(R.id.etNickName);
        assertEquals("Harbour Haulage", nickname.getText().toString());

        // An empty nickname is stopped on the screen itself: an inline error appears and no dialog
        // opens.
        nickname.setText("");
        main.findViewById(R.id.btn_submit).performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_error_message).getVisibility());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Whitespace alone passes the on-screen check, so the confirmation dialog appears, and the
        // refusal comes back as a second dialog.
        nickname.setText("  ");
        // The condition is already true; as the label says, the wait only lets the previous click
        // settle before the next one.
        AppRunner.waitFor("the click to settle", () -> true);
        main.findViewById(R.id.btn_submit).performClick();
        AppRunner.press(AppRunner.waitForDialog(), AlertDialog.BUTTON_POSITIVE);
        AlertDialog refused = AppRunner.waitForDialog();
        assertEquals("請輸入暱稱。", shadowOf(refused).getMessage());
        AppRunner.press(refused, AlertDialog.BUTTON_POSITIVE);

        // The first dialog after submit is a confirmation pressed positive; the second reports the
        // result.
        nickname.setText("海港運輸");
        main.findViewById(R.id.btn_submit).performClick();
        AppRunner.press(AppRunner.waitForDialog(), AlertDialog.BUTTON_POSITIVE);
        AlertDialog done = AppRunner.waitForDialog();
        assertEquals(main.getString(R.string.change_nickname_page__change_nickname_successfully), shadowOf(done).getMessage());
        AppRunner.press(done, AlertDialog.BUTTON_POSITIVE);

        AppRunner.waitFor("the new nickname", () -> main.findViewById(R.id.cppiv_nickname) != null
                && "海港運輸".equals(content(main, R.id.cppiv_nickname)));
        // The service's first account must now hold the new nickname, not just the screen.
        assertEquals("海港運輸", account(0).getString("Nickname"));
    }

    @Test
    public void aNewMobileNumberIsVerifiedWithTheCodeSent() throws Exception {
        MainActivity main = openProfile();
        // Changing the mobile number asks for the login again even though an account is stored.
        main.findViewById(R.id.cppiv_mobile_number).performClick();
        LoginActivity login = login(main);
        // The login screen comes with the company code field disabled and the user code filled in.
        assertFalse(login.findViewById(R.id.et_company_code).isEnabled());
        assertEquals("PSCUSER", ((EditText) login.findViewById(R.id.et_user_code)).getText().toString());
        logIn(main, login, "Harbour88");
        AppRunner.waitFor("the mobile number screen", () -> main.findViewById(R.id.et_mobile_number) != null);

        type(main, R.id.et_mobile_number, "98765432");
        main.findViewById(R.id.btn_submit).performClick();
        // The submit raises an AppCompat dialog, which AppRunner.waitForDialog does not handle, so
        // pressAppCompat is used.
        pressAppCompat(AlertDialog.BUTTON_POSITIVE);
        AppRunner.waitFor("the code screen", () -> main.findViewById(R.id.et_validation_code) != null);
        assertTrue(((TextView) main.findViewById(R.id.tv_content)).getText().toString().contains("98765432"));
        // The right code is read back from the verification record the service wrote when the
        // number was submitted.
        type(main, R.id.et_validation_code, sentCode("MobileNumber"));
        main.findViewById(R.id.btn_submit).performClick();
        AppRunner.press(AppRunner.waitForDialog(), AlertDialog.BUTTON_POSITIVE);

        assertEquals("98765432", account(0).getString("MobileNumber"));
        // The profile is opened again to show that the new number is loaded back from the service,
        // with its "+852 " prefix.
        click(leftMenu(main), main.getString(R.string.left_menu_change_profile));
        waitForProfile(main);
        assertEquals("+852 98765432", content(main, R.id.cppiv_mobile_number));
    }

    @Test
    public void aMobileNumberNeedsEightDigitsFromFourToNine() throws Exception {
        MainActivity main = openProfile();
        main.findViewById(R.id.cppiv_mobile_number).performClick();
        logIn(main, login(main), "Harbour88");
        AppRunner.waitFor("the mobile number screen", () -> main.findViewById(R.id.et_mobile_number) != null);

        // The cases are a first digit of 3, only seven digits, and a space inside the number; each
        // must show the inline error.
        for (String number : new String[]{"31234567", "9123456", "9123 456"}) {
            type(main, R.id.et_mobile_number, number);
            main.findViewById(R.id.btn_submit).performClick();
            // The number is the assertion's message, so a failure names the rejected input.
            assertEquals(number, View.VISIBLE, main.findViewById(R.id.tv_error_message).getVisibility());
            AppRunner.waitFor("the click to settle", () -> true);
        }
        AppRunner.settle();
        // An empty verifications object shows that none of the numbers produced a request for a
        // code.
        assertEquals(0, AppRunner.SERVICE.data().getJSONObject("verifications").length());
    }

    @Test
    public void aWrongMobileCodeIsRefusedAndTheNumberStays() throws Exception {
        MainActivity main = openProfile();
        main.findViewById(R.id.cppiv_mobile_number).performClick();
        logIn(main, login(main), "Harbour88");
        AppRunner.waitFor("the mobile number screen", () -> main.findViewById(R.id.et_mobile_number) != null);
        type(main, R.id.et_mobile_number, "45678901");
        main.findViewById(R.id.btn_submit).performClick();
        pressAppCompat(AlertDialog.BUTTON_POSITIVE);
        AppRunner.waitFor("the code screen", () -> main.findViewById(R.id.et_validation_code) != null);

        // Prefixing "x" makes the typed code differ from the sent one whatever the sent code is.
        type(main, R.id.et_validation_code, "x" + sentCode("MobileNumber"));
        main.findViewById(R.id.btn_submit).performClick();

        assertEquals(main.getString(R.string.change_mobile_number_page__invalid_verify_code),
                ((TextView) main.findViewById(R.id.tv_error_message)).getText().toString());
        AppRunner.settle();
        // After settling, the account still holds its original number.
        assertEquals("91234567", account(0).getString("MobileNumber"));
    }

    @Test
    public void aNewPasswordIsVerifiedWithTheCodeSentAndThenLogsIn() throws Exception {
        MainActivity main = openPasswordScreen();
        type(main, R.id.et_old_password, "Harbour88");
        type(main, R.id.et_new_password, "Quay2024");
        type(main, R.id.et_retype_new_password, "Quay2024");
        main.findViewById(R.id.btnSubmit).performClick();

        // After the password fields pass, a dialog asks for the mobile number; it is found by its
        // mobile_number field.
        Dialog mobile = waitForCustomDialog(R.id.mobile_number);
        ((EditText) mobile.findViewById(R.id.mobile_number)).setText("91234567");
        mobile.findViewById(R.id.btnSubmit).performClick();
        Dialog code = waitForCustomDialog(R.id.verify_code);
        assertTrue(((TextView) code.findViewById(R.id.txtContent)).getText().toString().contains("91234567"));
        ((EditText) code.findViewById(R.id.verify_code)).setText(sentCode("NewPassword"));
        code.findViewById(R.id.btnSubmit).performClick();
        pressAppCompat(AlertDialog.BUTTON_POSITIVE);

        assertEquals("Quay2024", AccountManager.getInstance().getPassword());
        assertEquals("Quay2024", account(0).getString("Password"));
        AppRunner.waitFor("the profile again", () -> main.findViewById(R.id.cppiv_nickname) != null);
        // Clearing the session id forces the next profile visit to log in again, and the wait
        // passes only if the service accepts the new password.
        AccountManager.getInstance().setPscJSessionId("");
        click(leftMenu(main), main.getString(R.string.left_menu_change_profile));
        AppRunner.waitFor("a login with the new password", () -> !AccountManager.getInstance().getPscJSessionId().isEmpty());
        waitForProfile(main);
    }

    @Test
    public void thePasswordChecksComeBeforeAnyRequest() {
        MainActivity main = openPasswordScreen();
        TextInputLayout oldPassword = main.findViewById(R.id.layout_oldPassword);
        TextInputLayout newPassword = main.findViewById(R.id.layout_newPassword);
        TextInputLayout retype = main.findViewById(R.id.layout_retype_new_password);

        // Each submit triggers one check in turn: a required old password, then a new password
        // equal to the old one, then a retype that does not match.
        submitPasswords(main, "", "Quay2024", "Quay2024");
        assertEquals(main.getString(R.string.error_message_required), String.valueOf(oldPassword.getError()));
        submitPasswords(main, "Harbour88", "Harbour88", "Harbour88");
        assertEquals(main.getString(R.string.change_password_page__retype_new_password_same_password_problem),
                String.valueOf(newPassword.getError()));
        submitPasswords(main, "Harbour88", "Quay2024", "Quay2025");
        assertEquals(main.getString(R.string.change_password_page__new_password_not_match), String.valueOf(retype.getError()));
        AppRunner.settle();
        // No dialog after these three submits shows that none of them reached the service.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // A wrong old password passes the on-screen checks and is refused by the service with a
        // dialog.
        submitPasswords(main, "Harbour89", "Quay2024", "Quay2024");
        AlertDialog wrong = AppRunner.waitForDialog();
        assertEquals("公司編號、用戶編號或密碼不正確。", shadowOf(wrong).getMessage());
    }

    @Test
    public void theMobileNumberAndCodeOfAPasswordChangeAreChecked() throws Exception {
        MainActivity main = openPasswordScreen();
        submitPasswords(main, "Harbour88", "Quay2024", "Quay2024");
        Dialog mobile = waitForCustomDialog(R.id.mobile_number);
        TextInputLayout mobileLayout = mobile.findViewById(R.id.layout_mobile_number);

        // An empty number, a seven-digit number and a number that is not the registered one each
        // give their own error. The last comes from the service in an AppCompat dialog.
        mobile.findViewById(R.id.btnSubmit).performClick();
        assertEquals(main.getString(R.string.change_password_mobile_page__mobile_number_empty_error),
                String.valueOf(mobileLayout.getError()));
        ((EditText) mobile.findViewById(R.id.mobile_number)).setText("9123456");
        mobile.findViewById(R.id.btnSubmit).performClick();
        assertEquals(main.getString(R.string.change_password_mobile_page__mobile_number_length_problem),
                String.valueOf(mobileLayout.getError()));
        ((EditText) mobile.findViewById(R.id.mobile_number)).setText("61234567");
        mobile.findViewById(R.id.btnSubmit).performClick();
        waitForAppCompat();
        assertEquals("此號碼並非你帳戶登記的手提電話號碼。", appCompatMessage());
        pressAppCompat(AlertDialog.BUTTON_POSITIVE);

        // The password form is submitted again, because the refused number ended the previous
        // attempt.
        submitPasswords(main, "Harbour88", "Quay2024", "Quay2024");
        mobile = waitForCustomDialog(R.id.mobile_number);
        ((EditText) mobile.findViewById(R.id.mobile_number)).setText("91234567");
        mobile.findViewById(R.id.btnSubmit).performClick();
        Dialog code = waitForCustomDialog(R.id.verify_code);
        ((EditText) code.findViewById(R.id.verify_code)).setText("x" + sentCode("NewPassword"));
        code.findViewById(R.id.btnSubmit).performClick();
        assertEquals(main.getString(R.string.change_password_validation_page__verify_code_do_not_match_problem),
                String.valueOf(((TextInputLayout) code.findViewById(R.id.layout_verify_code)).getError()));
        // A wrong code leaves the password unchanged both in the service and in AccountManager.
        AppRunner.settle();
        assertEquals("Harbour88", account(0).getString("Password"));
        assertEquals("Harbour88", AccountManager.getInstance().getPassword());
    }

    // ---- Settings

    @Test
    public void aChosenLanguageIsStoredAndRestartsOnSettingsInIt() throws Exception {
        MainActivity main = AppRunner.launch();
        click(leftMenu(main), main.getString(R.string.left_menu_setting));
        AppRunner.waitFor("the settings", () -> main.findViewById(R.id.txtSC) != null);
        assertEquals("語言", ((TextView) main.findViewById(R.id.txtLanguage)).getText().toString());

        // Tapping the txtSC option stores the language and finishes the activity, which then
        // starts itself again.
        main.findViewById(R.id.txtSC).performClick();

        assertTrue(main.isFinishing());
        // The default of 0 means a missing "Lang" key also fails this check.
        assertEquals(3, main.getSharedPreferences("OnePortPREFS", Context.MODE_PRIVATE).getInt("Lang", 0));
        Intent restart = shadowOf(main).getNextStartedActivity();
        // The restart intent is built into a new activity, which must open on the settings screen
        // in the chosen language.
        MainActivity again = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        AppRunner.waitFor("the settings again", () -> again.findViewById(R.id.txtLanguage) != null);
        assertEquals("语言", ((TextView) again.findViewById(R.id.txtLanguage)).getText().toString());
        assertEquals(View.VISIBLE, again.findViewById(R.id.imgSC).getVisibility());
        JSONObject devices = AppRunner.SERVICE.data().getJSONObject("devices");
        // The device record sent for this app is keyed "do_not_support_google_service", and its
        // Language must become "3".
        AppRunner.waitFor("the setting in Simplified Chinese", () ->
                "3".equals(devices.optJSONObject("do_not_support_google_service").optString("Language")));

        again.findViewById(R.id.txtEng).performClick();
        // Choosing English repeats the same restart through the next started intent.
        MainActivity english = Robolectric.buildActivity(MainActivity.class, shadowOf(again).getNextStartedActivity()).setup().get();
        AppRunner.waitFor("the settings in English", () -> english.findViewById(R.id.txtLanguage) != null);
        assertEquals("Language", ((TextView) english.findViewById(R.id.txtLanguage)).getText().toString());
    }

    @Test
    public void thePushSwitchIsSentWhenSettingsCloses() throws Exception {
        MainActivity main = AppRunner.launch();
        click(leftMenu(main), main.getString(R.string.left_menu_setting));
        AppRunner.waitFor("the settings", () -> main.findViewById(R.id.toggleButton) != null);
        JSONObject devices = AppRunner.SERVICE.data().getJSONObject("devices");
        // Waiting for the startup device record first ensures the later check reads the record
        // that the toggle updated.
        AppRunner.waitFor("the start's setting", () -> devices.has("do_not_support_google_service"));

        main.findViewById(R.id.toggleButton).performClick();
        main.findViewById(R.id.btnBack).performClick();

        // The toggle is stored only when the settings screen closes; notify1 goes from its default
        // of 1 to 0.
        AppRunner.waitFor("the flags stored", () ->
                main.getSharedPreferences("OnePortPREFS", Context.MODE_PRIVATE).getInt("notify1", 1) == 0);
        assertEquals("0", devices.getJSONObject("do_not_support_google_service").getString("ACTNotify"));
    }

    @Test
    public void logOutClearsTheAccountAndSendsThePscLogout() throws Exception {
        MainActivity main = AppRunner.launch();
        // The account is stored after launch so the settings screen shows it as "company user".
        AccountManager.getInstance().storePscAccount("01234", "PSCUSER", "Harbour88");
        click(leftMenu(main), main.getString(R.string.left_menu_setting));
        AppRunner.waitFor("the settings", () -> main.findViewById(R.id.txtLogInOut) != null);
        assertEquals("01234 PSCUSER", ((TextView) main.findViewById(R.id.txtCompanyCode)).getText().toString());

        main.findViewById(R.id.txtLogInOut).performClick();

        // Logging out clears the account, empties the log-in/out label and adds one entry to the
        // service's logouts array.
        assertFalse(AccountManager.getInstance().hasTasAccount());
        assertEquals("", ((TextView) main.findViewById(R.id.txtLogInOut)).getText().toString());
        AppRunner.waitFor("the PSC logout", () -> AppRunner.SERVICE.data().optJSONArray("logouts").length() == 1);
    }

    // ---- Information screens

    @Test
    public void helpPagesTheTutorialWithItsDots() {
        MainActivity main = AppRunner.launch();
        click(leftMenu(main), main.getString(R.string.left_menu_help));
        AppRunner.waitFor("the help", () -> main.findViewById(R.id.pager) != null);
        ViewPager pager = main.findViewById(R.id.pager);
        // The help pager has 15 pages, so index 14 is the last.
        assertEquals(15, pager.getAdapter().getCount());

        pager.setCurrentItem(14);
        AppRunner.waitFor("the last page", () -> pager.getCurrentItem() == 14);

        // The dot for the current page uses the black drawable and the others the plain one,
        // compared by the resource id each drawable was created from.
        assertEquals(R.drawable.bottombar_dot_black, drawable(main.findViewById(R.id.dotImageView15)));
        assertEquals(R.drawable.bottombar_dot, drawable(main.findViewById(R.id.dotImageView1)));
        AppRunner.waitFor("the last tutorial", () -> {
            // The pager's children include pages kept beside the current one, so every child is
            // searched for the last tutorial image.
            for (int i = 0; i < pager.getChildCount(); i++) {
                if (drawable(pager.getChildAt(i).findViewById(R.id.tutorialImageView)) == R.drawable.tutorial_15) {
                    return true;
                }
            }
            return false;
        });
    }

    @Test
    public void contactUsCallsTheChosenNumberOnYes() throws Exception {
        MainActivity main = AppRunner.launch();
        // The manifest must request CALL_PHONE for the ACTION_CALL intent below to be usable.
        assertTrue(Arrays.asList(main.getPackageManager().getPackageInfo(main.getPackageName(),
                PackageManager.GET_PERMISSIONS).requestedPermissions).contains(Manifest.permission.CALL_PHONE));
        click(leftMenu(main), main.getString(R.string.left_menu_contact_us));
        AppRunner.waitFor("contact us", () -> main.findViewById(R.id.layout_terminal1) != null);

        main.findViewById(R.id.layout_terminal2).performClick();
        // The negative button starts nothing. The positive button on the first terminal starts a
        // call to the number shown in its dialog.
        AppRunner.press(AppRunner.waitForDialog(), AlertDialog.BUTTON_NEGATIVE);
        assertNull(shadowOf(main).getNextStartedActivity());
        main.findViewById(R.id.layout_terminal1).performClick();
        AlertDialog ask = AppRunner.waitForDialog();
        assertTrue(shadowOf(ask).getMessage().toString().contains("+85200000002"));
        AppRunner.press(ask, AlertDialog.BUTTON_POSITIVE);

        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals(Uri.parse("tel:+85200000002"), call.getData());
    }

    @Test
    public void disclaimerShowsItsSections() {
        MainActivity main = AppRunner.launch();
        click(leftMenu(main), main.getString(R.string.left_menu_disclaimer));
        AppRunner.waitFor("the disclaimer", () -> main.findViewById(R.id.txt_disclaimer_copyright) != null);

        // All four disclaimer strings must appear among the texts collected under the landing
        // container.
        assertTrue(AppRunner.texts(main.findViewById(R.id.fragment_landing)).containsAll(List.of(
                main.getString(R.string.left_menu_disclaimer),
                main.getString(R.string.disclaimer_content),
                main.getString(R.string.disclaimer_no_warranty),
                main.getString(R.string.disclaimer_applicable_laws))));
    }

    @Test
    public void hkspaLoadsItsPageAndOpensAPdfLink() throws Exception {
        MainActivity main = AppRunner.launch();
        WebView page = openHkspa(main);
        assertEquals("https://www.portal.example//news/hkspa/announcement.htm", shadowOf(page).getLastLoadedUrl());

        // A true return means the WebView hands the PDF link to the app rather than loading it.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, AppRunner.SERVICE.baseUrl() + "/hkspa/notice.pdf"));

        // Robolectric has no Pdfium native library, so the viewer renders nothing, but it decodes
        // from the whole download.
        AppRunner.waitFor("the PDF viewer", () -> {
            PDFView pdf = main.findViewById(R.id.pdfView);
            AsyncTask<?, ?, ?> decoding = pdf == null ? null : ReflectionHelpers.getField(pdf, "decodingAsyncTask");
            return decoding != null && decoding.getStatus() == AsyncTask.Status.FINISHED;
        });
        assertEquals(View.GONE, main.findViewById(R.id.progressBar).getVisibility());
        // The read returning -1 shows the fragment's download stream has been read to the end.
        InputStream download = ReflectionHelpers.getField(landing(main), "inputStream");
        assertEquals(-1, download.read());
    }

    @Test
    public void aPdfThatFailsToDownloadShowsTheNetworkProblemAndGoesBack() {
        MainActivity main = AppRunner.launch();
        WebView page = openHkspa(main);

        // A missing PDF must show the network problem toast and bring back the HKSPA page.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, AppRunner.SERVICE.baseUrl() + "/hkspa/missing.pdf");

        AppRunner.waitFor("the network problem", () -> main.getString(R.string.network_problem).equals(ShadowToast.getTextOfLatestToast()));
        AppRunner.waitFor("the way back", () -> landing(main) instanceof HKSPAFragment);
    }

    @Test
    public void helpOpenedAgainKeepsNoPagesOfTheFirstVisit() {
        MainActivity main = AppRunner.launch();
        click(leftMenu(main), main.getString(R.string.left_menu_help));
        AppRunner.waitFor("the help", () -> main.findViewById(R.id.pager) != null);
        // Leaving help and opening it again must rebuild its pages, so no HelpPageFragment may
        // survive the first visit.
        main.findViewById(R.id.btnBack).performClick();
        AppRunner.waitFor("the way back", () -> main.findViewById(R.id.pager) == null);

        assertTrue(main.getSupportFragmentManager().getFragments().stream().noneMatch(HelpPageFragment.class::isInstance));
        click(leftMenu(main), main.getString(R.string.left_menu_help));
        AppRunner.waitFor("the help again", () -> main.findViewById(R.id.pager) != null);
        ViewPager pager = main.findViewById(R.id.pager);
        AppRunner.waitFor("the first tutorial", () -> pager.getChildCount() > 0
                && drawable(pager.getChildAt(0).findViewById(R.id.tutorialImageView)) == R.drawable.tutorial_01);
    }

    @Test
    public void leavingThePdfBeforeItArrivesClosesItsStream() throws Exception {
        MainActivity main = AppRunner.launch();
        WebView page = openHkspa(main);
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, AppRunner.SERVICE.baseUrl() + "/hkspa/notice.pdf");
        // pdf is assigned exactly once inside the block, so the lambdas after it can still capture
        // it.
        HkspaPdfViewFragment pdf;
        // The stand-in answers once the user has left.
        synchronized (AppRunner.SERVICE.data()) {
            // Pending transactions are run so the PDF fragment is in the landing container before
            // it is read and popped.
            main.getSupportFragmentManager().executePendingTransactions();
            pdf = (HkspaPdfViewFragment) landing(main);
            main.getSupportFragmentManager().popBackStackImmediate();
            // The fragment is detached once getActivity returns null, which shows that the user
            // has really left.
            AppRunner.waitFor("the PDF screen gone", () -> pdf.getActivity() == null);
        }
        AppRunner.waitFor("the download", () -> ReflectionHelpers.getField(pdf, "inputStream") != null);
        InputStream stream = ReflectionHelpers.getField(pdf, "inputStream");
        // A read that throws IOException shows that the stream delivered after leaving was closed.
        assertThrows(IOException.class, stream::read);
    }

    // ---- Partner apps and version

    @Test
    public void anInstalledPartnerAppIsLaunchedWithTheAccount() {
        // The partner app is installed before launch, together with a launcher activity, so the
        // app finds it installed.
        install("com.peltezo.cms");
        MainActivity main = AppRunner.launch();
        AccountManager.getInstance().storePscAccount("01234", "PSCUSER", "Harbour88");

        click(AppRunner.find(main, R.id.appIconListView), main.getString(R.string.landing_app_hkiport_cms));

        // The started intent targets the partner package and carries the stored company code, user
        // code and password as extras.
        Intent launch = shadowOf(main).getNextStartedActivity();
        assertEquals("com.peltezo.cms", launch.getComponent().getPackageName());
        assertEquals("01234", launch.getStringExtra("companyCode"));
        assertEquals("PSCUSER", launch.getStringExtra("userCode"));
        assertEquals("Harbour88", launch.getStringExtra("password"));
    }

    @Test
    public void aMissingPartnerAppOffersTheStore() {
        MainActivity main = AppRunner.launch();
        RecyclerView apps = main.findViewById(R.id.fragment_left_menu).findViewById(R.id.appIconListView);

        // A partner app that is not installed offers a store page. Pressing the positive button
        // opens its details URL with ACTION_VIEW.
        click(apps, main.getString(R.string.landing_app_hkiport_egate));
        AlertDialog offer = AppRunner.waitForDialog();
        assertEquals(main.getString(R.string.connect_to_google_play), shadowOf(offer).getTitle().toString());
        AppRunner.press(offer, AlertDialog.BUTTON_POSITIVE);

        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.peltezo.ero", store.getDataString());
    }

    @Test
    public void theVersionRowShowsTheVersionName() {
        MainActivity main = AppRunner.launch();
        RecyclerView menu = leftMenu(main);
        // The version row is the last row of the left menu.
        View row = row(menu, menu.getAdapter().getItemCount() - 1);

        assertEquals(main.getString(R.string.version_no) + " 6.17",
                ((TextView) row.findViewById(R.id.item_text)).getText().toString());
    }

    // ---- Passwords with reserved characters, and screens left before their answer

    @Test
    public void aNewPasswordWithReservedCharactersIsSavedAsTypedAndLogsIn() throws Exception {
        MainActivity main = openPasswordScreen();
        // '+' and '&' carry meaning in URL query and form encoding. The test checks the service
        // stores the password exactly as typed and that a later login with it succeeds.
        submitPasswords(main, "Harbour88", "Quay+20&24", "Quay+20&24");
        Dialog mobile = waitForCustomDialog(R.id.mobile_number);
        ((EditText) mobile.findViewById(R.id.mobile_number)).setText("91234567");
        mobile.findViewById(R.id.btnSubmit).performClick();
        Dialog code = waitForCustomDialog(R.id.verify_code);
        ((EditText) code.findViewById(R.id.verify_code)).setText(sentCode("NewPassword"));
        code.findViewById(R.id.btnSubmit).performClick();
        pressAppCompat(AlertDialog.BUTTON_POSITIVE);

        assertEquals("Quay+20&24", account(0).getString("Password"));
        AppRunner.waitFor("the profile again", () -> main.findViewById(R.id.cppiv_nickname) != null);
        AccountManager.getInstance().setPscJSessionId("");
        click(leftMenu(main), main.getString(R.string.left_menu_change_profile));
        AppRunner.waitFor("a login with the new password", () -> !AccountManager.getInstance().getPscJSessionId().isEmpty());
        waitForProfile(main);
    }

    @Test
    public void aNicknameIsChangedWithAPasswordOfReservedCharacters() throws Exception {
        // The service account's password is changed before launch, and the same password is stored
        // in AccountManager so the profile's login uses it.
        account(0).put("Password", "Quay+20&24");
        MainActivity main = AppRunner.launch();
        AccountManager.getInstance().storePscAccount("01234", "PSCUSER", "Quay+20&24");
        click(leftMenu(main), main.getString(R.string.left_menu_change_profile));
        waitForProfile(main);
        main.findViewById(R.id.cppiv_nickname).performClick();
        AppRunner.waitFor("the nickname screen", () -> main.findViewById(R.id.etNickName) != null);

        type(main, R.id.etNickName, "Quay Haulage");
        main.findViewById(R.id.btn_submit).performClick();
        AppRunner.press(AppRunner.waitForDialog(), AlertDialog.BUTTON_POSITIVE);
        AlertDialog done = AppRunner.waitForDialog();
        assertEquals(main.getString(R.string.change_nickname_page__change_nickname_successfully), shadowOf(done).getMessage());
        assertEquals("Quay Haulage", account(0).getString("Nickname"));
    }

    @Test
    public void leavingTheProfileBeforeItFailsToLoadKeepsTheApp() {
        MainActivity main = AppRunner.launch();
        AccountManager.getInstance().storePscAccount("01234", "PSCUSER", "Harbour88");
        // Answers are off and the queue is held, so the profile's request waits until leave
        // restarts the queue, and then it fails.
        AppRunner.SERVICE.setAnswering(false);
        RequestQueue held = holdRequests(main);
        main.changeToChangePersonalProfile();
        // The transaction is run now so the profile screen has started its request before the user
        // goes home.
        main.getSupportFragmentManager().executePendingTransactions();

        leave(main, held);
        AppRunner.settle();
        // The app must stay on the landing page after the late failure.
        assertTrue(landing(main) instanceof LandingFragment);
    }

    @Test
    public void leavingTheNicknameScreenBeforeItsRequestFailsKeepsTheApp() {
        MainActivity main = openProfile();
        main.findViewById(R.id.cppiv_nickname).performClick();
        AppRunner.waitFor("the nickname screen", () -> main.findViewById(R.id.etNickName) != null);
        AppRunner.SERVICE.setAnswering(false);
        RequestQueue held = holdRequests(main);
        main.findViewById(R.id.btn_submit).performClick();
        // The confirmation is pressed first, so the nickname request is actually queued before the
        // user leaves.
        AppRunner.press(AppRunner.waitForDialog(), AlertDialog.BUTTON_POSITIVE);

        leave(main, held);
        AppRunner.settle();
        assertTrue(landing(main) instanceof LandingFragment);
    }

    @Test
    public void leavingThePasswordScreenBeforeItsCheckFailsKeepsTheApp() {
        MainActivity main = openPasswordScreen();
        AppRunner.SERVICE.setAnswering(false);
        RequestQueue held = holdRequests(main);
        submitPasswords(main, "Harbour88", "Quay2024", "Quay2024");

        leave(main, held);
        AppRunner.settle();
        assertTrue(landing(main) instanceof LandingFragment);
    }

    @Test
    public void leavingTheMobileNumberScreenBeforeItsRequestFailsKeepsTheApp() {
        MainActivity main = openMobileNumberScreen();
        AppRunner.SERVICE.setAnswering(false);
        RequestQueue held = holdRequests(main);
        type(main, R.id.et_mobile_number, "98765432");
        main.findViewById(R.id.btn_submit).performClick();

        leave(main, held);
        AppRunner.settle();
        assertTrue(landing(main) instanceof LandingFragment);
    }

    @Test
    public void aMobileNumberRefusedAfterLeavingItsScreenIsStillShown() {
        MainActivity main = openMobileNumberScreen();
        // Answers stay on here. The registered number is refused after the screen is gone, and
        // that refusal dialog must still appear.
        RequestQueue held = holdRequests(main);
        type(main, R.id.et_mobile_number, "91234567");
        main.findViewById(R.id.btn_submit).performClick();

        leave(main, held);
        assertEquals("此號碼已是你登記的手提電話號碼。", shadowOf(AppRunner.waitForDialog()).getMessage());
    }

    @Test
    public void aPushSwitchThatFailsToSendAfterSettingsCloseStaysUnsaved() {
        MainActivity main = AppRunner.launch();
        click(leftMenu(main), main.getString(R.string.left_menu_setting));
        AppRunner.waitFor("the settings", () -> main.findViewById(R.id.toggleButton) != null);
        AppRunner.SERVICE.setAnswering(false);

        main.findViewById(R.id.toggleButton).performClick();
        main.findViewById(R.id.btnBack).performClick();
        AppRunner.settle();
        // A failed send leaves notify1 at 1. A missing key also reads as 1 because of the default.
        assertEquals(1, main.getSharedPreferences("OnePortPREFS", Context.MODE_PRIVATE).getInt("notify1", 1));
    }

    // ---- Helpers

    private static MainActivity openProfile() {
        MainActivity main = AppRunner.launch();
        // The account is stored before the profile opens, so the profile's PSC login uses it.
        AccountManager.getInstance().storePscAccount("01234", "PSCUSER", "Harbour88");
        click(leftMenu(main), main.getString(R.string.left_menu_change_profile));
        waitForProfile(main);
        return main;
    }

    private static MainActivity openPasswordScreen() {
        MainActivity main = openProfile();
        main.findViewById(R.id.cppiv_change_password).performClick();
        AppRunner.waitFor("the password screen", () -> main.findViewById(R.id.et_old_password) != null);
        return main;
    }

    private static MainActivity openMobileNumberScreen() {
        MainActivity main = openProfile();
        main.findViewById(R.id.cppiv_mobile_number).performClick();
        // The mobile number screen asks for the login again before it opens.
        logIn(main, login(main), "Harbour88");
        AppRunner.waitFor("the mobile number screen", () -> main.findViewById(R.id.et_mobile_number) != null);
        return main;
    }

    /** Keeps the app's requests in its queue until leave() lets them go. */
    private static RequestQueue holdRequests(MainActivity main) {
        RequestQueue queue = queue(main);
        // Volley's stop halts its dispatchers, so requests added afterwards wait in the queue
        // until start is called.
        queue.stop();
        return queue;
    }

    private static RequestQueue queue(MainActivity main) {
        // Reads the private requestQueue field of the VolleyRequestManager singleton; renaming
        // that field breaks these helpers.
        return ReflectionHelpers.getField(VolleyRequestManager.getInstance(main), "requestQueue");
    }

    /** The user goes home (the screens' exit animations end); then the held requests are answered. */
    private static void leave(MainActivity main, RequestQueue held) {
        main.changeToMain();
        main.getSupportFragmentManager().executePendingTransactions();
        shadowOf(main.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The queue restarts only after the screens are gone, so every held answer arrives after
        // the user has left.
        held.start();
    }

    /**
     * The profile asks for itself twice, the second time after its PSC login: both answers are
     * handled before a test goes on, so a late one can't close the screen the test opens next.
     */
    private static void waitForProfile(MainActivity main) {
        AppRunner.waitFor("the profile", () -> main.findViewById(R.id.cppiv_nickname) != null
                && !content(main, R.id.cppiv_mobile_number).isEmpty() && allAnswered(main));
    }

    /** Whether every request in the app's queue has been answered and its answer handled. */
    private static boolean allAnswered(MainActivity main) {
        // mCurrentRequests is Volley's set of requests not yet finished; a request is removed only
        // after its answer is delivered.
        Set<?> current = ReflectionHelpers.getField(queue(main), "mCurrentRequests");
        // Volley locks this same set while adding and removing requests, so reading it under the
        // lock sees a consistent state.
        synchronized (current) {
            return current.isEmpty();
        }
    }

    private static void submitPasswords(MainActivity main, String old, String password, String retype) {
        // The first wait lets the previous click settle; then all three fields are typed before a
        // single submit.
        AppRunner.waitFor("the click to settle", () -> true);
        type(main, R.id.et_old_password, old);
        type(main, R.id.et_new_password, password);
        type(main, R.id.et_retype_new_password, retype);
        main.findViewById(R.id.btnSubmit).performClick();
    }

    private static String content(MainActivity main, int row) {
        // Each profile row is a compound view whose value sits in its tv_content child.
        return ((TextView) main.findViewById(row).findViewById(R.id.tv_content)).getText().toString();
    }

    /**
     * The parameter is an Activity, so the helper serves both LoginActivity and MainActivity.
     */
    private static void type(android.app.Activity activity, int field, String text) {
        ((EditText) activity.findViewById(field)).setText(text);
    }

    private static JSONObject account(int index) throws Exception {
        return AppRunner.SERVICE.data().getJSONArray("accounts").getJSONObject(index);
    }

    /** The code the stand-in sent the first account by SMS for this change. */
    private static String sentCode(String change) throws Exception {
        // Throws JSONException if no code was sent for this change, for example when a number was
        // refused before any request.
        return AppRunner.SERVICE.data().getJSONObject("verifications").getJSONObject("01234/PSCUSER")
                .getJSONObject(change).getString("VerifyCode");
    }

    private static LoginActivity login(MainActivity main) {
        // The next intent MainActivity started must target LoginActivity, which is then built and
        // set up from it.
        Intent intent = AppRunner.waitForStarted(main);
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    /** Logs in with this password and hands the login's answer back to MainActivity. */
    private static void logIn(MainActivity main, LoginActivity login, String password) {
        type(login, R.id.et_password, password);
        login.findViewById(R.id.btn_login).performClick();
        // LoginActivity answers by starting an intent and finishing itself; that intent is what
        // MainActivity receives.
        Intent back = AppRunner.waitForStarted(login);
        assertTrue(login.isFinishing());
        // onNewIntent is called by reflection because Activity declares it protected.
        ReflectionHelpers.callInstanceMethod(main, "onNewIntent", ClassParameter.from(Intent.class, back));
    }

    private static Dialog waitForCustomDialog(int field) {
        // The dialog is recognised by a field it contains, so an older dialog still recorded as
        // the latest does not match.
        AppRunner.waitFor("a dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(field) != null);
        return ShadowDialog.getLatestDialog();
    }

    private static androidx.appcompat.app.AlertDialog waitForAppCompat() {
        AppRunner.waitFor("a dialog", () -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        return (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String appCompatMessage() {
        return ((TextView) waitForAppCompat().findViewById(android.R.id.message)).getText().toString();
    }

    private static void pressAppCompat(int button) {
        waitForAppCompat().getButton(button).performClick();
        // Resetting ShadowDialog forgets the pressed dialog, so later waits cannot return it
        // again.
        ShadowDialog.reset();
        AppRunner.waitFor("the press", () -> true);
    }

    private static RecyclerView leftMenu(MainActivity main) {
        return AppRunner.find(main, R.id.leftMenuRecyclerView);
    }

    /** Clicks the menu item with this title (an app icon's title has a "*" before it). */
    private static void click(RecyclerView menu, String title) {
        for (int i = 0; i < menu.getAdapter().getItemCount(); i++) {
            View item = row(menu, i);
            // endsWith lets an app icon's title, which begins with "*", match its plain name. The
            // first matching row is clicked.
            if (((TextView) item.findViewById(R.id.item_text)).getText().toString().endsWith(title)) {
                item.performClick();
                return;
            }
        }
        // No row in the whole adapter matched the title.
        throw new AssertionError("no menu item " + title);
    }

    /** The row at this position, scrolled into view. */
    private static View row(RecyclerView menu, int position) {
        // Scrolling first makes the RecyclerView lay out the row, so a view holder can appear at
        // that position.
        menu.scrollToPosition(position);
        AppRunner.waitFor("row " + position, () -> menu.findViewHolderForAdapterPosition(position) != null);
        return menu.findViewHolderForAdapterPosition(position).itemView;
    }

    private static WebView openHkspa(MainActivity main) {
        click(AppRunner.find(main, R.id.terminalInfoListViewMenu), main.getString(R.string.landing_menu_hkspa));
        AppRunner.waitFor("the HKSPA page", () -> main.findViewById(R.id.web_view) != null);
        return main.findViewById(R.id.web_view);
    }

    private static androidx.fragment.app.Fragment landing(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_landing);
    }

    private static int drawable(ImageView view) {
        // Gives the resource id the shown drawable was created from, which the help tests compare
        // with R.drawable ids.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** Installs a partner app with a launcher activity. */
    private static void install(String packageName) {
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new android.content.pm.ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        // The package alone is not enough. A MAIN/LAUNCHER filter on an activity is also added, so
        // a launch intent for the package can be resolved.
        packages.installPackage(info);
        ComponentName launcher = new ComponentName(packageName, packageName + ".MainActivity");
        packages.addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(launcher, filter);
    }
}
