/*
 * Records push notifications in a local store through PushRecordDataSource and keeps a copy of
 * them in recordList. A single shared instance comes from getInstance. Its data source is made
 * lazily from whichever Context first reaches a method that checks for null. Each read or write
 * opens the source, makes one call and closes it. Adding a record reloads the whole list, so
 * recordList matches the store afterwards.
 */
package com.peltezo.app.manager;

import android.content.Context;

import com.peltezo.app.database.PushRecordDataSource;
import com.peltezo.app.model.PushRecord;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Set;

public class BadgeManager {

    static BadgeManager sharedManager;
    PushRecordDataSource recordDataSource = null;
    public ArrayList<PushRecord> recordList = null;

    /**
     * Creation happens inside the class lock, so concurrent first calls all get the same instance.
     */
    public static BadgeManager getInstance()
    {
        synchronized(BadgeManager.class)
        {
            if(sharedManager==null)
            {
                sharedManager=new BadgeManager();
            }
            return sharedManager;
        }

    }

    public void init(Context context) {

        getRecordList(context);
    }

    /**
     * recordDataSource must already exist from init or another method that takes a Context. Unlike
     * the others, this call does not open or close the source, and it does not refresh recordList.
     */
    public void deleteRecord(PushRecord record) {
        recordDataSource.deleteRecord(record);
    }

    public void addPushRecord(Context context, int type, String criteria1Name, String criteria1Code) {
        // A fixed Locale keeps the stored text in the same format whatever default Locale
        // LocaleHelper has set.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        String currentDateandTime = sdf.format(new Date());

        if (recordDataSource == null) {
            recordDataSource = new PushRecordDataSource(context);
        }

        PushRecord record = new PushRecord();
        record.type = type;
        record.recordDateTime = currentDateandTime;
        record.criteria1Name = criteria1Name;
        record.criteria1Code = criteria1Code;

        recordDataSource.open();
        recordDataSource.createRecord(record);
        recordDataSource.close();

        getRecordList(context);
    }

    public void getRecordList(Context context) {

        if (recordDataSource == null) {
            recordDataSource = new PushRecordDataSource(context);
        }

        recordDataSource.open();
        recordList = recordDataSource.getAllRecord();
        recordDataSource.close();
    }

    /**
     * Reads straight from the store, not from recordList, and returns the Set the data source
     * gives for that type without touching recordList.
     */
    public Set<String> getRecordListByType(Context context, int type) {

        if (recordDataSource == null) {
            recordDataSource = new PushRecordDataSource(context);
        }

        recordDataSource.open();
        Set<String> terminalNoticeRecord = recordDataSource.getRecordCodesByType(type);
        recordDataSource.close();
        return terminalNoticeRecord;
    }

}
