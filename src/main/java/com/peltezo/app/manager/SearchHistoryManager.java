/*
 * Keeps a search history in a local store through RecordDataSource, with a copy in recordList. The
 * single shared instance creates its data source lazily from the first Context it gets and opens
 * and closes it around each call. Adding a record reloads the list. Each reload trims the store to
 * LIMIT entries by deleting those past that index in the loaded order, then reads again so
 * recordList reflects the trim. checkExpire removes old entries from the store but leaves
 * recordList as loaded, so a later getRecordList is needed to see the result.
 */
package com.peltezo.app.manager;

import android.content.Context;

import com.peltezo.app.database.RecordDataSource;
import com.peltezo.app.model.Record;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class SearchHistoryManager {

    public enum HistoryType {
        HISTORY_HOTBOX, HISTORY_CONTAINER, HISTORY_VESSEL, HISTORY_EMPTY
    }

    static SearchHistoryManager sharedManager;
    /**
     * Number of entries kept. checkLimit deletes from index LIMIT upward, so which entries survive
     * depends on the order getAllRecord returns.
     */
    private int LIMIT = 20;
    RecordDataSource recordDataSource = null;
    public ArrayList<Record> recordList = null;

    public static SearchHistoryManager getInstance()
    {
        synchronized(SearchHistoryManager.class)
        {
            if(sharedManager==null)
            {
                sharedManager=new SearchHistoryManager();
            }
            return sharedManager;
        }

    }

    public void init(Context context) {

        getRecordList(context);
    }

    /**
     * Needs recordDataSource from an earlier call that took a Context. It does not open or close
     * the source, and it does not refresh recordList.
     */
    public void deleteRecord(Record record) {
        recordDataSource.deleteRecord(record);
    }

    public void addHistoryRecord(Context context, int type, String criteria1Name, String criteria2Name, String criteria1Code,
                          String criteria2Code, int terminalID) {
        // checkExpire parses with this same pattern, so stored times must stay in exactly this
        // format.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        String currentDateandTime = sdf.format(new Date());

        if (recordDataSource == null) {
            recordDataSource = new RecordDataSource(context);
        }

        Record record = new Record();
        record.type = type;
        record.recordDateTime = currentDateandTime;

        record.criteria1Name = criteria1Name;
        record.criteria2Name = criteria2Name;
        record.criteria1Code = criteria1Code;
        record.criteria2Code = criteria2Code;
        record.terminalID = terminalID;

        recordDataSource.open();
        recordDataSource.createRecord(record);
        recordDataSource.close();

        getRecordList(context);
    }

    /**
     * The first read feeds checkLimit. The second read picks up its deletions; without it,
     * recordList would still hold the trimmed entries.
     */
    public void getRecordList(Context context) {

        if (recordDataSource == null) {
            recordDataSource = new RecordDataSource(context);
        }

        recordDataSource.open();
        recordList = recordDataSource.getAllRecord();
        recordDataSource.close();

        checkLimit(context);

        recordDataSource.open();
        recordList = recordDataSource.getAllRecord();
        recordDataSource.close();
    }

    /**
     * Relies on recordList having been loaded. For example, with 23 entries, indices 20, 21 and 22
     * are deleted and the first 20 stay; with 20 or fewer, nothing happens. recordList itself is
     * not shortened here.
     */
    public void checkLimit(Context context) {
        if (recordDataSource == null) {
            recordDataSource = new RecordDataSource(context);
        }

        if (recordList.size() > LIMIT) {
            for (int i = LIMIT ; i < recordList.size(); i++) {
                Record record = recordList.get(i);

                recordDataSource.open();
                recordDataSource.deleteRecord(record);
                recordDataSource.close();
            }
        }
    }

    public void checkExpire(Context context) {
        if (recordDataSource == null) {
            recordDataSource = new RecordDataSource(context);
        }

        Date now = new Date();

        // Each entry's stored time is compared against the single instant captured in now, so all
        // entries are judged against the same moment.
        for (int i = 0; i < recordList.size(); i++) {
            Record record = recordList.get(i);

            Date recordDate = null;
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            try {
                recordDate = dateFormat.parse(record.recordDateTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Milliseconds since the record was written, converted to whole seconds for the check
            // below.
            long difference = now.getTime() - recordDate.getTime();
            long seconds = TimeUnit.MILLISECONDS.toSeconds(difference);

            // older than seven days
            if (seconds > 604800) {
                recordDataSource.open();
                recordDataSource.deleteRecord(record);
                recordDataSource.close();
            }
        }
    }
}
