/*
 * Offers a choice of terminal and can also pop up a notice from a notification. Each of the five
 * clickable views stores a fixed terminal index in SettingManager, then opens MainActivity and
 * finishes. When the intent, at launch or redelivered through onNewIntent, carries the
 * notification flag, changeToNotice reads its MessageType and ContentID and shows a matching
 * fragment in fragment_pop above the terminal list.
 */
package com.peltezo.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.peltezo.app.R;
import com.peltezo.app.fragment.AnnouncementDetailFragment;
import com.peltezo.app.fragment.OneportAnnouncementDetailFragment;
import com.peltezo.app.fragment.TerminalNoticeMapFragment;
import com.peltezo.app.setting.SettingManager;

public class SelectTerminalActivity extends BaseActivity implements android.view.View.OnClickListener{

    private View txtTerminal1;
    private View txtTerminal2;
    private View txtTerminal3;
    private View txtTerminal4;
    private View viewPscNomination;

    private boolean isNotice = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_terminal);

        txtTerminal1 = findViewById(R.id.terminal1);
        txtTerminal2 = findViewById(R.id.terminal2);
        txtTerminal3 = findViewById(R.id.terminal3);
        txtTerminal4 = findViewById(R.id.terminal4);
        viewPscNomination = findViewById(R.id.pscNomination);
        viewPscNomination.setOnClickListener(this);

        txtTerminal1.setOnClickListener(this);
        txtTerminal2.setOnClickListener(this);
        txtTerminal3.setOnClickListener(this);
        txtTerminal4.setOnClickListener(this);
        isNotice = getIntent().getBooleanExtra("NOTIFICATION_SERVICE",false);

        if (isNotice){
            changeToNotice();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        setIntent(intent);
        // The new intent is stored before changeToNotice runs, because that method reads its
        // extras through getIntent.
        isNotice = intent.getBooleanExtra("NOTIFICATION_SERVICE",false);

        if (isNotice){
            changeToNotice();
        }
    }

    @Override
    public void onClick(View v) {
        // The stored index does not follow view order: terminal1 gives 3, terminal2 gives 2,
        // terminal3 gives 0, terminal4 gives 1, and the nomination view gives 4.
        if(v == txtTerminal1){
            SettingManager.getInstance().setTerminal(3);
        }

        if(v == txtTerminal2){
            SettingManager.getInstance().setTerminal(2);
        }

        if(v == txtTerminal3){
            SettingManager.getInstance().setTerminal(0);
        }

        if(v == txtTerminal4){
            SettingManager.getInstance().setTerminal(1);
        }
        if(v == viewPscNomination){
            SettingManager.getInstance().setTerminal(4);
        }

        // Whatever index was stored, MainActivity starts without extra flags and this screen
        // finishes, so it is not on the back stack.
        Intent myIntent = new Intent(this, MainActivity.class);
        startActivity(myIntent);
        finish();
    }

    /**
     * MessageType "typhoon" shows AnnouncementDetailFragment and "general_notice" shows
     * OneportAnnouncementDetailFragment. Any other value, including a missing one, shows
     * TerminalNoticeMapFragment. Each is given the intent's ContentID.
     */
    private void changeToNotice(){
        String contentID = getIntent().getStringExtra("ContentID");
        String messageType = getIntent().getStringExtra("MessageType");
        // Calling equals on the constant keeps a null messageType from throwing and sends it to
        // the final branch.
        if ("typhoon".equals(messageType)){
            findViewById(R.id.fragment_pop).setVisibility(View.VISIBLE);
            contentID = getIntent().getStringExtra("ContentID");

            AnnouncementDetailFragment newFragment = new AnnouncementDetailFragment();
            newFragment.isPopUp = true;
            newFragment.contentID = contentID;
            FragmentManager fragmentManager = getSupportFragmentManager();
            // Popping everything down to the first entry removes any earlier notice, so a second
            // notification replaces the current pop-up instead of stacking on top of it.
            fragmentManager.popBackStack(null,FragmentManager.POP_BACK_STACK_INCLUSIVE);
            FragmentTransaction transaction = fragmentManager.beginTransaction();

            transaction.replace(R.id.fragment_pop, newFragment);
            transaction.addToBackStack(null);
            transaction.commit();
        }else if ("general_notice".equals(messageType)) {
            findViewById(R.id.fragment_pop).setVisibility(View.VISIBLE);
            OneportAnnouncementDetailFragment newFragment = new OneportAnnouncementDetailFragment();
            // Unlike the other two branches, this fragment is not marked as a pop-up.
            newFragment.setContentID(contentID);
            FragmentManager fragmentManager = getSupportFragmentManager();
            fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.fragment_pop, newFragment);
            transaction.addToBackStack(null);
            transaction.commit();
        }
        else{
            findViewById(R.id.fragment_pop).setVisibility(View.VISIBLE);
            contentID = getIntent().getStringExtra("ContentID");

            TerminalNoticeMapFragment newFragment = new TerminalNoticeMapFragment();
            newFragment.setPopUp(true);
            newFragment.setContentID(contentID);
            FragmentManager fragmentManager = getSupportFragmentManager();
            fragmentManager.popBackStack(null,FragmentManager.POP_BACK_STACK_INCLUSIVE);
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.fragment_pop, newFragment);
            transaction.addToBackStack(null);
            transaction.commit();
        }
    }
}
