package com.peltezo.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.peltezo.app.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherEndsOnTheLandingPageWithItsMenus() {
        MainActivity main = AppRunner.launch();

        assertEquals(4, ((RecyclerView) AppRunner.find(main, R.id.hotEnquiryListViewMenu)).getAdapter().getItemCount());
        assertEquals(2, ((RecyclerView) AppRunner.find(main, R.id.terminalServiceListViewMenu)).getAdapter().getItemCount());
        assertEquals(5, ((RecyclerView) AppRunner.find(main, R.id.terminalInfoListViewMenu)).getAdapter().getItemCount());
        assertEquals(5, ((RecyclerView) AppRunner.find(main, R.id.appIconListView)).getAdapter().getItemCount());
        assertTrue(AppRunner.texts(AppRunner.find(main, R.id.fragment_landing)).contains(main.getString(R.string.landing_menu1)));
    }
}
