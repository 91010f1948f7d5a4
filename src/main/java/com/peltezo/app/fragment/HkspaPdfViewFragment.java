/*
 * Downloads a PDF from the URL passed in the arguments and shows it in a PDFView, with a back
 * button that pops this fragment. onViewCreated builds a DownloadPdfTask and hands it to
 * AsyncTaskRunner. The task opens an HTTP connection and returns the live InputStream, or null on
 * any failure, to afterDownload. That method either renders the stream or shows a network-problem
 * toast and pops back. The task keeps the connection and stream in fields after returning, so
 * destroy can close them later from onDestroyView or afterDownload.
 */
package com.peltezo.app.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.github.barteksc.pdfviewer.PDFView;
import com.peltezo.app.R;
import com.peltezo.app.databinding.FragmentHkspaPdfViewBinding;
import com.peltezo.app.tool.AsyncTaskRunner;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;

public class HkspaPdfViewFragment extends BaseFragment {

    private static final String TAG = "HkspaPdfViewFragment";

    private static final String KEY_URL = "url";

    private FragmentHkspaPdfViewBinding binding;

    private PDFView pdfView;
    private ProgressBar progressBar;
    private DownloadPdfTask pdfTask;
    private InputStream inputStream;

    /**
     * The URL travels in the arguments Bundle, so it is still present when the system recreates
     * the fragment; onViewCreated reads it back with an empty-string default.
     */
    public static HkspaPdfViewFragment newInstance(String url) {
        Bundle argument = new Bundle();
        argument.putString(KEY_URL, url);
        HkspaPdfViewFragment fragment = new HkspaPdfViewFragment();
        fragment.setArguments(argument);
        return fragment;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentHkspaPdfViewBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.includeLayoutHkspaPdfViewHeader.txtTerminalName.setText(R.string.landing_menu_hkspa);
        binding.includeLayoutHkspaPdfViewHeader.btnBack.setOnClickListener(v -> getActivity().getSupportFragmentManager().popBackStack());

        pdfView = binding.pdfView;
        progressBar = binding.progressBar;

        Bundle args = getArguments();

        // Without arguments no task is created, so afterDownload never runs, this code never hides
        // the progress bar, and onDestroyView has no task to close.
        if (args != null) {
            String url = args.getString(KEY_URL, "");
            pdfTask = new DownloadPdfTask(url);
            new AsyncTaskRunner().executeAsync(pdfTask, this::afterDownload);
        }
    }

    /**
     * Runs once the background call has finished, possibly after the fragment has left its
     * activity or lost its view, hence the checks below.
     */
    @MainThread
    private void afterDownload(InputStream is) {
        inputStream = is;
        progressBar.setVisibility(View.GONE);
        FragmentActivity activity = getActivity();
        if (activity != null && getView() != null) {
            if (is != null) {
                // The PDF view reads from the still-open stream; pdfTask.destroy closes it later,
                // in onDestroyView.
                pdfView.fromStream(is).load();
            } else {
                Toast.makeText(activity, activity.getString(R.string.network_problem),
                        Toast.LENGTH_LONG).show();
                // After a failed download the user is sent back to the previous screen instead of
                // seeing an empty viewer.
                getActivity().getSupportFragmentManager().popBackStack();
            }
        } else if (is != null) {
            // The view went before the stream came, so onDestroyView had none to close.
            pdfTask.destroy();
        }
    }

    @Override
    public void onDestroyView() {
        // Closes the stream and connection that call left open; destroy does nothing if no stream
        // was obtained.
        if (pdfTask != null) {
            pdfTask.destroy();
        }
        if (pdfView != null) {
            pdfView.recycle();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    /**
     * Runs the download as a Callable and keeps connection and inputStream in fields, so destroy
     * can still reach them after call has returned.
     */
    private class DownloadPdfTask implements Callable<InputStream> {

        String downloadUrl;
        HttpURLConnection connection;
        InputStream inputStream;

        public DownloadPdfTask(String url) {
            try {
                // Only spaces are percent-encoded, so "files/a b.pdf" becomes "files/a%20b.pdf";
                // if replace throws, the raw url is kept.
                downloadUrl = url.replace(" ", "%20");
            } catch (Exception e) {
                downloadUrl = url;
            }
        }

        @Override
        public InputStream call() throws Exception {
            try {
                Log.d(TAG, "url = " + downloadUrl);
                connection = (HttpURLConnection) new URL(downloadUrl).openConnection();
                connection.setRequestMethod("GET");
                // The 60000 ms limit covers only establishing the connection; no read timeout is
                // set here.
                connection.setConnectTimeout(60000);
                connection.connect();
                // Any status other than 200 is handled like an I/O failure: the catch below
                // disconnects and returns null.
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new Exception("FAIL TO CONNECT");
                }
                // The stream is returned open: the PDF view reads from it and destroy closes it.
                inputStream = connection.getInputStream();
                return inputStream;

            } catch (Exception e) {
                e.printStackTrace();
                // connection is still null when openConnection or the URL constructor threw, for
                // example on a malformed URL.
                if (connection != null) {
                    connection.disconnect();
                }
            }
            return null;
        }

        public void destroy() {
            // Nothing is closed when call failed, because its catch already disconnected, or when
            // call has not returned yet.
            if (inputStream != null) {
                try {
                    inputStream.close();
                    connection.disconnect();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
