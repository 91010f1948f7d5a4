/*
 * Reads and writes text files in the app's cache directory and reports each outcome to a
 * FileUtilInterface listener. readFile and writeFile store the listener, and for writes the text,
 * in instance fields. Each builds the path getCacheDir()/filename and hands a Callable plus a
 * completion method to AsyncTaskRunner. The completion method picks the success or failure
 * callback and passes this FileUtil, and after a read the listener gets the text through
 * getBuffer. Because the listener and buffer are single fields, a second call on one instance
 * replaces what an unfinished earlier call stored.
 */
package com.peltezo.app.fileutil;

import android.content.Context;
import android.util.Log;

import com.peltezo.app.tool.AsyncTaskRunner;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Callable;

public class FileUtil {
    /**
     * Holds the text to write, which WriteFileAsyncTask reads when it runs. After a successful
     * read it holds the file's contents.
     */
    private String buffer = null;
    public String tag = "";
    private FileUtilInterface fileUtilInterface = null;

    public void readFile(final Context context, final String filename, FileUtilInterface fileUtilInterface) {
        this.fileUtilInterface = fileUtilInterface;
        File file = new File(context.getCacheDir()+"/"+filename);
        Log.d("FileUtil", "read file from "+context.getCacheDir()+"/"+filename);
        new AsyncTaskRunner().executeAsync(new ReadFileAsyncTask(file), this::afterReadFileAsyncTaskComplete);
    }

    public void writeFile(final Context context, final String buffer, final String filename, FileUtilInterface fileUtilInterface) {
        this.fileUtilInterface = fileUtilInterface;
        this.buffer = buffer;
        File file = new File(context.getCacheDir()+"/"+filename);
        Log.d("FileUtil", "write file to "+context.getCacheDir()+"/"+filename);
        new AsyncTaskRunner().executeAsync(new WriteFileAsyncTask(file), this::afterWriteFileAsyncTaskComplete);
    }

    private void afterWriteFileAsyncTaskComplete(Boolean result) {
        // true only when opening, writing and flushing all finished without an exception.
        if (result) {
            fileUtilInterface.didCompleteFileWrite(this);
        } else {
            fileUtilInterface.didFailFileWrite(this);
        }
    }

    private void afterReadFileAsyncTaskComplete(String result) {
        Log.v("read result", result);
        // An empty string covers a missing file, an IOException, or a genuinely empty file. All
        // three go to didFailFileRead and leave buffer unchanged.
        if (result.length()>0) {
            buffer = result;
            fileUtilInterface.didCompleteFileRead(this);
        } else {
            fileUtilInterface.didFailFileRead(this);
        }
    }

    public String getBuffer() {
        return buffer;
    }

    private class WriteFileAsyncTask implements Callable<Boolean> {
        private File file;

        WriteFileAsyncTask(File file) {
            this.file = file;
        }

        @Override
        public Boolean call() throws Exception {
            OutputStream output = null;
            try {
                // append is false, so any existing file is truncated and replaced rather than
                // extended.
                output = new BufferedOutputStream(new FileOutputStream(file, false));
                // getBytes uses the platform default charset, the same one the String constructor
                // uses when reading back.
                byte[] data = buffer.getBytes();
                output.write(buffer.getBytes(), 0, data.length);
                output.flush();
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            } finally {
                try{
                    if(output!=null){
                        output.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return true;
        }
    }

    private class ReadFileAsyncTask implements Callable<String> {
        private File file;

        ReadFileAsyncTask(File file) {
            this.file = file;
        }

        @Override
        public String call() throws Exception {
            String fileContent = "";
            InputStream input = null;
            try {
                // This local array shadows the buffer field and is reused for 10240-byte chunks.
                // For example, a 25000-byte file is read as 10240, 10240 and 4520 bytes before
                // read returns -1.
                final byte[] buffer = new byte[10*1024];
                ByteArrayOutputStream output = new ByteArrayOutputStream();
                // When the file does not exist, nothing is opened and the empty string is
                // returned.
                if(file.exists()){
                    input = new BufferedInputStream(new FileInputStream(file));
                    int n;
                    while( (n=input.read(buffer, 0, buffer.length)) != -1 ) {
                        output.write(buffer, 0, n);
                    }
                    fileContent = new String(output.toByteArray());
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try{
                    if(input!=null){
                        input.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return fileContent;
        }
    }
}
