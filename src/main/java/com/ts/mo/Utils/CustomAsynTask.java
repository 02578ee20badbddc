package com.ts.mo.Utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Runs doInBackground on a background thread, then onPostExecute on the main thread. Tasks share
 * one thread, so they run one at a time in the order execute was called.
 */
public abstract class CustomAsynTask {
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();

    public CustomAsynTask(Context context) {
    }

    public abstract void doInBackground();

    public abstract void onPostExecute();

    public void execute() {
        EXECUTOR.execute(() -> {
            doInBackground();
            new Handler(Looper.getMainLooper()).post(this::onPostExecute);
        });
    }
}
