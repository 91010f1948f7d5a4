/*
 * Shows a modal remark dialog whose text links to a terms page chosen by app language, with Next
 * Step and Not Agree buttons. The caller passes an OnButtonClickedListener to the constructor; if
 * none was given, onAttach adopts the host context when it implements the interface. onCreateView
 * styles the dialog window. onViewCreated binds the views and turns the login_remark string into
 * clickable HTML. Each button reports to the listener and then dismisses the dialog.
 */
package com.peltezo.app.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.peltezo.app.R;
import com.peltezo.app.databinding.DialogPscWarmingBinding;
import com.peltezo.app.helper.LocaleHelper;
import com.peltezo.app.setting.SettingManager;
import com.peltezo.app.util.HandlersUtil;

public class PscRemarkDialogFragment extends DialogFragment {

    private DialogPscWarmingBinding binding;

    /**
     * The listener comes from the constructor, or from the host activity when the system recreates
     * the dialog, and is called before dismiss().
     */
    void onNextStepButtonClicked() {
        listener.onNextStepClicked();
        dismiss();
    }

    void onNotAgreeButtonClicked() {
        listener.onNotAgreeClicked();
        dismiss();
    }

    public interface OnButtonClickedListener {
        void onNextStepClicked();
        void onNotAgreeClicked();
    }

    /**
     * The system uses the no-argument constructor when it recreates the dialog, and no listener is
     * set then, so onAttach has to supply one from the host.
     */
    public PscRemarkDialogFragment() {
    }

    public PscRemarkDialogFragment(Context context, OnButtonClickedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    private OnButtonClickedListener listener;
    private Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A listener given to the constructor takes precedence, and the host is only a fallback.
        if (listener == null && context instanceof OnButtonClickedListener)
            listener = (OnButtonClickedListener) context;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container ,
            Bundle savedInstanceState
    ) {
        // requestFeature has to run before the dialog's content is set, so the window is
        // configured here rather than after the view exists. Taps outside the dialog do not cancel
        // it.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().getWindow().setBackgroundDrawableResource(R.drawable.bg_rounded_dialog);

        binding = DialogPscWarmingBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // BindViews must run first because it fills tvMessage and the remark text that the next
        // line uses.
        BindViews();
        tvMessage.setText(Html.fromHtml(generateHyperLinkForPSCDetail(PSC_NOMINATION_REMARK)));
        // Without LinkMovementMethod, the anchor produced by Html.fromHtml would be drawn but
        // would not respond to taps.
        tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
    }

    String PSC_NOMINATION_REMARK;
    TextView tvMessage;
    Button btnNextStep;
    Button btnNotAgree;

    private void BindViews() {
        PSC_NOMINATION_REMARK = getResources().getString(R.string.login_remark);
        tvMessage = binding.tvMessage;
        btnNextStep = binding.btnNextStep;
        btnNotAgree = binding.btnNotAgree;

        HandlersUtil.ApplyOnClickHandler(btnNextStep, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onNextStepButtonClicked();
            }
        });

        HandlersUtil.ApplyOnClickHandler(btnNotAgree, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onNotAgreeButtonClicked();
            }
        });
    }

    /**
     * Replaces the startHref marker with an opening anchor and bold tag for the terms page that
     * matches the stored app language, and replaces endHref with the closing tags. For example,
     * "See startHref terms endHref" becomes "See <a href=...><b> terms </b></a>". For any language
     * id other than the three handled, startHref stays as plain text, while endHref is still
     * replaced.
     */
    private String generateHyperLinkForPSCDetail(String message) {
        SharedPreferences prefs = getContext().getSharedPreferences(SettingManager.PREFS_NAME, Context.MODE_PRIVATE);
        int languageIndex = SettingManager.getAppLanguageId(prefs);

        if(languageIndex == LocaleHelper.LANGUAGE_ID_ENGLISH)
            message = message.replace("startHref","<a href=https://www.portal-terms.example/eng/popup_terms_service_psc.htm><b>");
        else if(languageIndex == LocaleHelper.LANGUAGE_ID_SIMPLIFIED_CHINESE)
            message = message.replace("startHref", "<a href=https://www.portal-terms.example/gbc/popup_terms_service_psc.htm><b>");
        else if(languageIndex == LocaleHelper.LANGUAGE_ID_TRADITIONAL_CHINESE)
            message = message.replace("startHref", "<a href=https://www.portal-terms.example/chi/popup_terms_service_psc.htm><b>");
        message = message.replace("endHref","</b></a>");
        return message;

    }

    @Override
    public void onDestroy() {
      super.onDestroy();
      binding = null;
    }
}
