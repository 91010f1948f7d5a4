/*
 * Shows a login form for two kinds of account and, once a login succeeds, sends the user on to a
 * screen named by the launching intent. onCreate reads that target class name, and when it is the
 * tractor appointment screen it switches to a password-less login. It also adds the register and
 * reset-password links and pre-fills stored codes. Submitting validates the fields and sends
 * either a full login request or a code-only request. Success forwards the target to MainActivity.
 * The nomination target must first pass a service-right check and a one-time remark agreement
 * dialog. Failures open error dialogs, and cancel or back either closes the screen or returns to
 * the landing screen.
 */
package com.peltezo.app.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.peltezo.app.R;
import com.peltezo.app.databinding.ActivityLoginBinding;
import com.peltezo.app.fragment.ChangeMobilePhoneNumberFragment;
import com.peltezo.app.fragment.ChangePersonalProfileFragment;
import com.peltezo.app.fragment.LandingFragment;
import com.peltezo.app.fragment.PscNominationFragment;
import com.peltezo.app.fragment.PscRemarkDialogFragment;
import com.peltezo.app.fragment.TractorAppointmentFragment;
import com.peltezo.app.helper.LocaleHelper;
import com.peltezo.app.network.AuthenticationHelper;
import com.peltezo.app.setting.AccountManager;
import com.peltezo.app.setting.SettingManager;
import com.peltezo.app.tool.DialogHelper;
import com.peltezo.app.util.HandlersUtil;

/**
 * Implements the remark dialog's listener, so that dialog reports its two buttons back through
 * onNextStepClicked and onNotAgreeClicked.
 */
public class LoginActivity extends BaseActivity implements PscRemarkDialogFragment.OnButtonClickedListener {
    public static final String TAG = "LoginActivity";

    /**
     * The same key is read from the incoming intent and written into the intent sent to
     * MainActivity, so the target name passes through unchanged.
     */
    public static final String KEY_TARGET_FRAGMENT = "TargetFragment";
    public static final String KEY_ERROR_MESSAGE = "ErrorMessage";

    /**
     * These display strings are loaded by bindViews and are null until it has run.
     */
    String ASK_FOR_REGISTER, NETWORK_PROBLEM;
    String OK, CONFIRM, DIALOG_TITLE_PSC, DIALOG_TITLE_TAS;
    String ERROR_MESSAGE_REQUIRED, ERROR_NOT_REGISTERED;
    String DIALOG_NEXT_STEP, DIALOG_NOT_AGREE;

    private ActivityLoginBinding binding;
    /**
     * Starts true and becomes false only for the tractor appointment target; it decides whether
     * the password is validated and which login request is sent.
     */
    private boolean isPscLogin = true;
    TextInputLayout tilCompanyCode, tilUserCode, tilPassword;
    TextInputEditText etCompanyCode, etUserCode, etPassword;
    TextView tvErrorMessage, tvAskForRegister, tvForgetPassword;
    Button btnLogin, btnCancel;
    /**
     * Fully qualified class name of the fragment to show after login; every branch compares it
     * with a class's getName().
     */
    private String sTargetFragment;

    /**
     * Each field is validated in its own statement, so every empty field shows its error at once.
     * For example, in full mode with only the company code filled, both the user code and password
     * layouts show the required message and no request is sent.
     */
    void onSubmitButtonClicked() {
        boolean companyCodePass = validateEditTextData(tilCompanyCode, etCompanyCode);
        boolean userCodePass = validateEditTextData(tilUserCode, etUserCode);
        boolean passwordPass = true;
        if(isPscLogin) passwordPass = validateEditTextData(tilPassword, etPassword);

        if(companyCodePass && userCodePass && passwordPass) {
            if(isPscLogin)  sendPscLoginRequest();
            else  sendTasLoginRequest();
        }
    }

    /**
     * The profile and mobile number targets just finish, which returns to whatever screen launched
     * this one; every other target goes to the landing screen through MainActivity.
     */
    void onCancelButtonClicked() {
        if (sTargetFragment.equalsIgnoreCase(ChangePersonalProfileFragment.class.getName())
                || sTargetFragment.equalsIgnoreCase(ChangeMobilePhoneNumberFragment.class.getName())) {
            closeActivity();
            return;
        }
        redirectToFragment(LandingFragment.class.getName());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        // Must run before the target handling below, because that code uses the views and
        // ASK_FOR_REGISTER, which bindViews assigns.
        bindViews();

        sTargetFragment = getIntent().getStringExtra(KEY_TARGET_FRAGMENT);

            // In code-only mode the password layout is hidden with INVISIBLE, which keeps its
            // space in the layout. The user code field, now the last visible field, gets the Done
            // action, and its editor listener turns Done into a submit.
            if (sTargetFragment.equals(TractorAppointmentFragment.class.getName())) {
                tilPassword.setVisibility(View.INVISIBLE);
                isPscLogin = false;
                etUserCode.setImeOptions(EditorInfo.IME_ACTION_DONE);
            tvAskForRegister.setVisibility(View.INVISIBLE);
        } else {
            // The resource text carries startHref and endHref markers, which are turned into a
            // bold anchor before being parsed as HTML; LinkMovementMethod makes the link tappable.
            tvAskForRegister.setText(Html.fromHtml(generateHyperLinkForPSCQuickReg(ASK_FOR_REGISTER)));
            tvAskForRegister.setMovementMethod(LinkMovementMethod.getInstance());
        }

        // When changing the mobile number, the company and user codes cannot be edited; they may
        // still be filled from the stored account further down.
        if(sTargetFragment.equals(ChangeMobilePhoneNumberFragment.class.getName())){
          etCompanyCode.setEnabled(false);
          etUserCode.setEnabled(false);
        }

        // The error message extra is optional; the error view keeps its layout visibility when the
        // extra is null or empty.
        String errorMessage = getIntent().getStringExtra(KEY_ERROR_MESSAGE);
        if (errorMessage != null && !errorMessage.isEmpty()) {
            tvErrorMessage.setText(errorMessage);
            tvErrorMessage.setVisibility(View.VISIBLE);
        }

        tvForgetPassword.setClickable(true);
        tvForgetPassword.setMovementMethod(LinkMovementMethod.getInstance());
        String forgetPasswordText = getString(R.string.login_page__forget_password);
        tvForgetPassword.setText(Html.fromHtml(generateHyperLinkForForgetPw(forgetPasswordText)));

        // With a stored account, both codes are pre-filled and focus moves to the password so only
        // that needs typing.
        AccountManager account = AccountManager.getInstance();
        if(account.hasTasAccount()) {
            etCompanyCode.setText(account.getCompanyCode());
            etUserCode.setText(account.getUserCode());
            etPassword.requestFocus();
        }
    }

    private void bindViews() {
        ASK_FOR_REGISTER = getResources().getString(R.string.login_ask_for_sign_up);
        NETWORK_PROBLEM = getResources().getString(R.string.network_problem);
        OK = getResources().getString(R.string.ok);
        CONFIRM = getResources().getString(R.string.confirm);
        DIALOG_TITLE_PSC = getResources().getString(R.string.psc_container_nomination);
        DIALOG_TITLE_TAS = getResources().getString(R.string.tractor_appointment);
        ERROR_MESSAGE_REQUIRED = getResources().getString(R.string.error_message_required);
        ERROR_NOT_REGISTERED = getResources().getString(R.string.error_not_registered_service_psc);
        DIALOG_NEXT_STEP = getResources().getString(R.string.login_dialog_button_next_step);
        DIALOG_NOT_AGREE = getResources().getString(R.string.login_dialog_button_not_agree);

        tilCompanyCode = binding.tilCompanyCode;
        etCompanyCode = binding.etCompanyCode;
        tilUserCode = binding.tilUserCode;
        etUserCode = binding.etUserCode;
        tilPassword = binding.tilPassword;
        etPassword = binding.etPassword;
        tvErrorMessage = binding.tvErrorMessage;
        btnLogin = binding.btnLogin;
        btnCancel = binding.btnCancel;
        tvAskForRegister = binding.tvAskForRegister;
        tvForgetPassword = binding.tvForgetPassword;

        //Set Listener
        HandlersUtil.ApplyOnClickHandler(btnLogin, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onSubmitButtonClicked();
            }
        });

        HandlersUtil.ApplyOnClickHandler(btnCancel, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onCancelButtonClicked();
            }
        });

        HandlersUtil.ApplyOnEditorActionListener(etUserCode, new EditText.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    onSubmitButtonClicked();
                    return true;
                }
                return false;
            }
        });

        HandlersUtil.ApplyOnEditorActionListener(etPassword, new EditText.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
                // Same as the user code field: Done on the password, the last field, submits.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    onSubmitButtonClicked();
                    return true;
                }
                return false;
            }
        });

    }


    @Override
    public void onDestroy() {
        // Falls back to a new View so that getWindowToken always has an object to call on when
        // nothing holds focus.
        View viewCurrentFocus = getCurrentFocus();
        if (viewCurrentFocus == null) {
            viewCurrentFocus = new View(this);
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (imm != null){
            imm.hideSoftInputFromWindow(viewCurrentFocus.getWindowToken(), 0); //force hide keyboard
        }

        super.onDestroy();
        // The binding is released after super.onDestroy, so no view access may happen past this
        // point.
        this.binding = null;
    }

    private void redirectToFragment(String targetFragmentName) {
        Intent intent = new Intent(LoginActivity.this, MainActivity.class);
        // SINGLE_TOP lets an instance of MainActivity already at the top receive this intent
        // instead of a new instance being created; this screen then finishes.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TARGET_FRAGMENT, targetFragmentName);
        intent.putExtras(bundle);
        startActivity(intent);

        closeActivity();
    }

    private void closeActivity() {
        finish();
        // No enter animation for the revealed screen; this one leaves with pop_down.
        overridePendingTransition(0, R.anim.pop_down);
    }

    private void openWarningDialog(){
        PscRemarkDialogFragment remarkDialogFragment =  new PscRemarkDialogFragment(this, this);

        DialogHelper.showDialogFragment(this, remarkDialogFragment);
    }

    @Override
    public void onNextStepClicked() {
        // Stores the agreement, which checkPscRight reads, so a later nomination login skips this
        // dialog and redirects straight away.
        AccountManager.getInstance().setAgreePscRemark(true);
        redirectToFragment(sTargetFragment);
    }

    @Override
    public void onNotAgreeClicked() {
        redirectToFragment(LandingFragment.class.getName());
    }

    /**
     * A non-empty title gives a titled error dialog whose confirm button dismisses it. A null or
     * empty title, as sent by the non-nomination login failure with "", gives a plain dialog with
     * just the message and the confirm button.
     */
    private void showUnregisteredErrorDialog(String title, String message){

        if(title != null && !title.isEmpty())
            DialogHelper.showErrorMessageDialog(this, title, message, CONFIRM, false, new DialogInterface.OnClickListener(){
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    dialogInterface.dismiss();
                }
            });
        else
            DialogHelper.showDialog(this, message, CONFIRM, false);
    }

    /**
     * Returns true only when both views exist and the text is non-empty; success clears the
     * layout's error, and an empty field sets the required message.
     */
    private boolean validateEditTextData(TextInputLayout textInputLayout, EditText editText){
        if(editText != null && textInputLayout != null){

            String text = editText.getText().toString();
            if(!text.isEmpty()){
                textInputLayout.setErrorEnabled(false);
                return  true;
            }else{
                textInputLayout.setError(ERROR_MESSAGE_REQUIRED);
            }

        }
        return false;
    }

    /**
     * Swaps the startHref marker for a bold anchor whose page is chosen by the app language id
     * from shared preferences, then swaps endHref for the closing tags.
     */
    private String generateHyperLinkForPSCQuickReg(String text) {
        int appLanguage = SettingManager.getAppLanguageId(getSharedPreferences(SettingManager.PREFS_NAME, MODE_PRIVATE));

        if (appLanguage == LocaleHelper.LANGUAGE_ID_ENGLISH) {
            text = text.replace("startHref", "<a href=https://www.harbour-services.example/eng/pscquickreg.html><b>");
        } else if (appLanguage == LocaleHelper.LANGUAGE_ID_SIMPLIFIED_CHINESE) {
            text = text.replace("startHref", "<a href=https://www.harbour-services.example/gbc/pscquickreg.html><b>");
        } else if (appLanguage == LocaleHelper.LANGUAGE_ID_TRADITIONAL_CHINESE) {
            text = text.replace("startHref", "<a href=https://www.harbour-services.example/chi/pscquickreg.html><b>");
        }

        return text.replace("endHref", "</b></a>");
    }

    /**
     * Same marker scheme as the register link; the language id selects which localeString
     * parameter the reset-password link carries.
     */
    private String generateHyperLinkForForgetPw(String text) {
        int appLanguage = SettingManager.getAppLanguageId(getSharedPreferences(SettingManager.PREFS_NAME, MODE_PRIVATE));

        if (appLanguage == LocaleHelper.LANGUAGE_ID_ENGLISH) {
            text = text.replace("startHref", "<a href=https://ops.harbour-services.example/MemberWeb/serviceRegQuickAppsResetPassword.jsf?localeString=en><b>");
        } else if (appLanguage == LocaleHelper.LANGUAGE_ID_SIMPLIFIED_CHINESE) {
            text = text.replace("startHref", "<a href=https://ops.harbour-services.example/MemberWeb/serviceRegQuickAppsResetPassword.jsf?localeString=zh_TW><b>");
        } else if (appLanguage == LocaleHelper.LANGUAGE_ID_TRADITIONAL_CHINESE) {
            text = text.replace("startHref", "<a href=https://ops.harbour-services.example/MemberWeb/serviceRegQuickAppsResetPassword.jsf?localeString=zh_TW><b>");
        }

        return text.replace("endHref", "</b></a>");
    }

    //Handle HTTPRequest
    private void sendPscLoginRequest() {

        // All three values are trimmed before sending, so surrounding spaces typed in the fields
        // are not sent.
        AuthenticationHelper.sendPscLoginRequest(this,
                new AuthenticationHelper.PscAccountInfo(
                        etCompanyCode.getText().toString().trim(),
                        etUserCode.getText().toString().trim(),
                        etPassword.getText().toString().trim()
                        ),
                new AuthenticationHelper.OnRequestCompletedListener() {
                    @Override
                    public void onSuccess() {
                        // Only the nomination target needs the extra service-right check; every
                        // other target redirects as soon as the login succeeds.
                        if (sTargetFragment.equals(PscNominationFragment.class.getName())) {
                            checkPscRight();    //To check if this user has psc service right
                        } else {
                            // login success
                            redirectToFragment(sTargetFragment);
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        // Only the nomination target gets a titled failure dialog.
                        if(sTargetFragment.equalsIgnoreCase(PscNominationFragment.class.getName())){
                          showUnregisteredErrorDialog(DIALOG_TITLE_PSC, message);
                        }else{
                            //other targets: show the error without a title
                        showUnregisteredErrorDialog("", message);}
                    }
                });
    }

    private void sendTasLoginRequest() {

        // The code-only login sends just the company and user codes; the hidden password field is
        // ignored.
        AuthenticationHelper.sendTasLoginRequest(this,
                new AuthenticationHelper.TasAccountInfo(
                        etCompanyCode.getText().toString().trim(),
                        etUserCode.getText().toString().trim()
                        ),
                new AuthenticationHelper.OnRequestCompletedListener() {
                   
                    @Override
                    public void onSuccess() {
                                redirectToFragment(sTargetFragment);
                    }

                    @Override
                    public void onFailure(String message) {
                        showUnregisteredErrorDialog(DIALOG_TITLE_TAS, message);
                    }
                });
    }

    /**
     * Three outcomes: granted access redirects, or first opens the remark dialog if the user has
     * not agreed yet; denial names the account; a failed request shows its message.
     */
    private void checkPscRight(){
        AuthenticationHelper.sendCheckPscRightRequest(this, new  AuthenticationHelper.OnCheckRightCompletedListener() {
            
            @Override
            public void onPermissionAccess() {
                if(AccountManager.getInstance().isUserAgreePscRemark()){
                    redirectToFragment(sTargetFragment);
                }else{
                    openWarningDialog();
                }
            }

            @Override
            public void onPermissionDeny() {
                // Built from the account's codes, for example company "C1" and user "U1" give "C1
                // / U1", then a blank line, then the not-registered text.
                String errorMessage = AccountManager.getInstance().getCompanyCode()
                        +" / "+ AccountManager.getInstance().getUserCode()
                        +"\n\n"+ERROR_NOT_REGISTERED;

                showUnregisteredErrorDialog(DIALOG_TITLE_PSC, errorMessage);
            }
            
            @Override
            public void onFailure(String message) {
                showUnregisteredErrorDialog(DIALOG_TITLE_PSC,message);
            }
        });

    }

    @Override
    public void onBackPressed(){
        // Back is routed through the cancel logic, so it follows the same close-or-landing rule as
        // the cancel button.
        onCancelButtonClicked();
    }
}
