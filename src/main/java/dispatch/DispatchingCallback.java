package dispatch;

import activityresult.ActivityResultHandler;

import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.ColorSpace;
import android.graphics.Typeface;
import android.hardware.camera2.CaptureRequest;
import android.util.Log;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;

import androidx.camera.core.CameraControl;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.recyclerview.widget.RecyclerView;

import camera.CameraImage;
import camera.CameraLogger;
import camera.CameraSetup;
import camera.CapturePostProcessor;
import camera.ProcessingReader;
import camera.TimestampedImageReader;

import camera2options.Camera2Options;

import cameraimpl.CaptureSetup;
import cameraimpl.ConfigOption;
import cameraimpl.ImageSource;
import cameraimpl.OptionBundle;
import cameraimpl.OptionsHelper;
import cameraimpl.ProcessorSurface;
import cameraimpl.SessionSetup;

import camerainternal.CameraControlImpl;
import camerainternal.CameraStates;
import camerainternal.CompleterCallback;
import camerainternal.ProcessorConfig;
import camerainternal.ProcessorSession;
import camerainternal.SessionState;
import camerainternal.SessionSurfaces;
import camerainternal.StreamingSession;

import camerainterop.CameraStateCallback;

import cameralifecycle.CameraXInitializer;

import camerautil.ContextHelper;

import cct.CctUploader;

import cctmodel.BatchPayload;
import cctmodel.ResponseParser;

import colorspace.ClampedTransform;
import colorspace.Transform;

import com.google.firebase.encoders.EncodingException;
import com.ts.mo.Model.damages_in_school_due_to_heavy_rainfall_sept.GetItemListDamagesInSchoolsResponse;
import com.ts.mo.Model.damages_in_school_due_to_heavy_rainfall_sept.Item;
import com.ts.mo.R;
import com.ts.mo.Utils.CustomAlert;
import com.ts.mo.Utils.UserSession;
import com.ts.mo.View.damages_in_school_due_to_heavy_rainfall.DamagesItemAdapter;
import com.ts.mo.View.damages_in_school_due_to_heavy_rainfall.ItemListActivity;
import com.ts.mo.View.damages_in_school_due_to_heavy_rainfall.ItemListActivity.ItemClickHandler;

import concurrent.PropagatingFuture;

import crashlytics.CrashReport;
import crashlytics.Threads;

import app.callbacks.Result;
import app.callbacks.ResultCallbacks;

import diagnostics.CrashLogger;

import app.damages.listeners.ItemListDialogClick;
import app.damages.listeners.ItemListNavClick;

import encoding.JsonEncoder;

import events.LogTag;

import executors.ComposeNodeHelper;

import functions.Completion;

import futureadapter.CallbackUtil;

import futures.FutureChains;

import graphics.Colors;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import kotlintext.Strings;

import kotlinutil.Checks;

import lambdas.UnaryFunction;

import livedata.DataObserver;

import logging.Logs;

import nativecrash.NativeComponent;
import nativecrash.NativeHolder;

import persistence.DataProvider;
import persistence.LogStorage;

import ranges.MathUtils;

import rollouts.RolloutsComponent;

import runnables.DispatchingRunnable;

import scheduling.EventDispatcher;
import scheduling.Scheduler;

import state.ValueHolder;

import sync.Dispatcher;

import tasks.Completer;
import tasks.Listener;
import tasks.Outcome;

import textutil.StringBuilderUtil;

import transport.LogEvent;

// One class serving many callback interfaces; kind picks the body each call site wants.
public final class DispatchingCallback implements ActivityResultHandler, CallbackUtil.Callback, Completion,
        LazyValues.Holder.Initializer, Transform, Dispatcher.Listener, LogStorage.Flusher, LogStorage.Callback,
        ResultCallbacks.ResultCallback, Listener, DataObserver, ImageSource.ResultListener {

    /**
     * Selects which branch every interface method runs. Each method's default branch takes every
     * kind not listed before it, so a kind that doesn't match target fails with a
     * ClassCastException.
     */
    public final int kind;

    /**
     * The object the chosen branch casts and acts on. Its runtime type must match the one the
     * branch for kind expects.
     */
    public final Object target;

    /**
     * Kind 0 hands each image to the post-processor's executor. Every other kind drains available
     * images into the reader's map, keyed by timestamp.
     */
    @Override
    public void onImageAvailable(ImageSource imageSource) {
        switch (this.kind) {
            case 0:
                {
                    CapturePostProcessor postProcessor = (CapturePostProcessor) this.target;
                    // From here the runnable owns the image. If the executor rejects it, the image
                    // has to be closed here or it stays acquired.
                    CameraImage image = imageSource.acquireNextImage();
                    try {
                        postProcessor.executor.execute(new DispatchingRunnable(postProcessor, 7, image));
                    } catch (RejectedExecutionException e) {
                        CameraLogger.log("CaptureProcessorPipeline",
                                "The executor for post-processing might have been shutting down or terminated!");
                        image.close();
                    }
                    return;
                }
            default:
                {
                    TimestampedImageReader imageReader = (TimestampedImageReader) this.target;
                    // The closed check and the map updates happen under the reader's lock, so a
                    // close can't run in between them.
                    synchronized (imageReader.lock) {
                        // Once the reader is closed, new images are left in the source and not
                        // acquired.
                        if (!imageReader.closed) {
                            int count = 0;
                            CameraImage image;
                            // A null image or an IllegalStateException both end the loop, because
                            // continue in a do-while jumps to the while test and image is still
                            // null there. Otherwise at most getMaxImages() images are taken per
                            // call, for example 4 when the source allows 4.
                            do {
                                image = null;
                                try {
                                    image = imageSource.acquireNextImage();
                                    if (image == null) {
                                        continue;
                                    }
                                } catch (IllegalStateException e) {
                                    String createTag = CameraLogger.createTag("MetadataImageReader");
                                    if (CameraLogger.isLoggable(3, createTag)) {
                                        Log.d(createTag, "Failed to acquire next image.", e);
                                    }
                                    continue;
                                }
                                count++;
                                imageReader.images.put(image.getImageInfo().getTimestamp(), image);
                                // Listeners are notified once per stored image while the lock is
                                // still held.
                                imageReader.notifyListeners();
                            } while (image != null && count < imageSource.getMaxImages());
                            return;
                        }
                    }
                    return;
                }
        }
    }

    /**
     * Each kind casts obj to its own input type. Any throwable, checked ones included, leaves
     * through rethrow without being wrapped.
     */
    @Override
    public Object apply(Object obj) {
        try {
            switch (this.kind) {
                case 3:
                    {
                        ProcessorSession session = (ProcessorSession) this.target;
                        Void ignored = (Void) obj;
                        ProcessorConfig processorConfig = session.processorConfig;
                        // The session must be in state 2 here. Otherwise checkState fails and the
                        // message names the actual state.
                        boolean opened = session.state == 2;
                        CrashLogger.checkState(StringBuilderUtil.startWith("Invalid state state:")
                                .append(CameraStates.nameOf(session.state)).toString(), opened);
                        List<DeferrableSurface> surfaces = session.sessionSetup.getSurfaces();
                        ArrayList processorSurfaces = new ArrayList<>();
                        // Every session surface must be a ProcessorSurface. The first one that
                        // isn't fails the check.
                        for (DeferrableSurface surface : surfaces) {
                            CrashLogger.checkState("Surface must be SessionProcessorSurface",
                                    surface instanceof ProcessorSurface);
                            processorSurfaces.add((ProcessorSurface) surface);
                        }
                        new SessionSurfaces(processorConfig, processorSurfaces);
                        session.captureHandler.start();
                        // The state is set to 3 before the queued session setup and capture are
                        // replayed, so those calls run in the new state.
                        session.state = 3;
                        SessionSetup pendingSessionSetup = session.pendingSessionSetup;
                        if (pendingSessionSetup != null) {
                            session.applySessionSetup(pendingSessionSetup);
                        }
                        if (session.pendingCaptureSetup != null) {
                            List captureSetups = Arrays.asList(new CaptureSetup[]{session.pendingCaptureSetup});
                            // The pending capture is cleared before it is issued, so it is sent
                            // once only.
                            session.pendingCaptureSetup = null;
                            session.issueCaptureRequests(captureSetups);
                        }
                        return null;
                    }
                case 10:
                    {
                        Context context = (Context) this.target;
                        CameraSetup cameraSetup = (CameraSetup) obj;
                        CameraXInitializer cameraXInitializer = CameraXInitializer.INSTANCE;
                        // The config is stored on the shared singleton, and that same instance is
                        // returned.
                        cameraXInitializer.cameraXConfig = cameraSetup;
                        ContextHelper.createAndroidStyleTask(context);
                        return cameraXInitializer;
                    }
                case 14:
                    {
                        // Connect and encode failures come back as a Response, not an exception.
                        // IOExceptions from reading the status or the body still propagate through
                        // rethrow.
                        CctUploader uploader = (CctUploader) this.target;
                        CctUploader.Request request = (CctUploader.Request) obj;
                        URL url = request.url;
                        String createTag = Logs.createTag("CctTransportBackend");
                        if (Log.isLoggable(createTag, 4)) {
                            Log.i(createTag, String.format("Making request to: %s", url));
                        }
                        HttpURLConnection httpURLConnection = (HttpURLConnection) request.url.openConnection();
                        httpURLConnection.setConnectTimeout(30000);
                        httpURLConnection.setReadTimeout(uploader.readTimeout);
                        httpURLConnection.setDoOutput(true);
                        // Redirects are not followed here. 301, 302 and 307 go back to the caller
                        // together with their Location.
                        httpURLConnection.setInstanceFollowRedirects(false);
                        httpURLConnection.setRequestMethod("POST");
                        httpURLConnection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.9"));
                        // Must match the GZIPOutputStream wrapping below. The body is always
                        // compressed.
                        httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
                        httpURLConnection.setRequestProperty("Content-Type", "application/json");
                        httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
                        String apiKey = request.apiKey;
                        if (apiKey != null) {
                            httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
                        }
                        // Failing to connect answers 500, failing to write the body answers 400.
                        try (OutputStream outputStream = httpURLConnection.getOutputStream();
                                GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(outputStream)) {
                            JsonEncoder jsonEncoder = uploader.encoder;
                            BatchPayload payload = request.payload;
                            // Leaving the try closes the gzip stream, which writes its trailer
                            // before the response code is read.
                            jsonEncoder.encode(payload, new BufferedWriter(new OutputStreamWriter(gZIPOutputStream)));
                        } catch (ConnectException | UnknownHostException e) {
                            Logs.error("CctTransportBackend", "Couldn't open connection, returning with 500", e);
                            return new CctUploader.Response(500, null, 0L);
                        } catch (EncodingException | IOException e) {
                            Logs.error("CctTransportBackend", "Couldn't encode request, returning with 400", e);
                            return new CctUploader.Response(400, null, 0L);
                        }
                        int responseCode = httpURLConnection.getResponseCode();
                        String createTag2 = Logs.createTag("CctTransportBackend");
                        if (Log.isLoggable(createTag2, 4)) {
                            Log.i(createTag2, String.format("Status Code: %d", Integer.valueOf(responseCode)));
                        }
                        Logs.debug("CctTransportBackend", "Content-Type: %s", httpURLConnection.getHeaderField("Content-Type"));
                        Logs.debug("CctTransportBackend", "Content-Encoding: %s", httpURLConnection.getHeaderField("Content-Encoding"));
                        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
                            return new CctUploader.Response(responseCode, new URL(httpURLConnection.getHeaderField("Location")), 0L);
                        }
                        // Any code other than 200 and the three redirects, other 2xx included,
                        // returns without reading the body.
                        if (responseCode != 200) {
                            return new CctUploader.Response(responseCode, null, 0L);
                        }
                        try (InputStream inputStream = httpURLConnection.getInputStream();
                                InputStream responseStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding"))
                                        ? new GZIPInputStream(inputStream) : inputStream) {
                            // Only a 200 response carries nextRequestWaitMillis. Every other path
                            // reports 0.
                            return new CctUploader.Response(responseCode, null,
                                    ResponseParser.parse(new BufferedReader(new InputStreamReader(responseStream))).nextRequestWaitMillis);
                        }
                    }
                case 19:
                    {
                        LogStorage logStorage = (LogStorage) this.target;
                        SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
                        LogTag logTag = LogStorage.tag;
                        // Both statements run on the given database. The clock value is
                        // concatenated straight into the SQL as a number.
                        sQLiteDatabase.compileStatement("DELETE FROM log_event_dropped").execute();
                        sQLiteDatabase.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + logStorage.clock.now()).execute();
                        return null;
                    }
                // Groups rows by the long in column 0, with columns 1 and 2 forming each key. For
                // example, rows (5,a,b), (5,c,d), (7,a,b) give {5: {(a,b), (c,d)}, 7: {(a,b)}}.
                default:
                    {
                        Map map = (Map) this.target;
                        Cursor cursor = (Cursor) obj;
                        LogTag logTag2 = LogStorage.tag;
                        while (cursor.moveToNext()) {
                            long j = cursor.getLong(0);
                            Set set = (Set) map.get(Long.valueOf(j));
                            if (set == null) {
                                set = new HashSet();
                                map.put(Long.valueOf(j), set);
                            }
                            set.add(new LogStorage.EventKey(cursor.getString(1), cursor.getString(2)));
                        }
                        return null;
                    }
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Kind 23 reports TRUE once the report is enqueued, even when its file can't be deleted, and
     * FALSE when enqueueing failed.
     */
    @Override
    public Object onComplete(Outcome outcome) {
        switch (this.kind) {
            case 23:
                if (outcome.isSuccessful()) {
                    CrashReport crashReport = (CrashReport) outcome.getResult();
                    CrashLogger crashLogger = CrashLogger.INSTANCE;
                    crashLogger.debug("Crashlytics report successfully enqueued to DataTransport: " + crashReport.getId());
                    File file = crashReport.getFile();
                    if (file.delete()) {
                        crashLogger.debug("Deleted report file: " + file.getPath());
                        return Boolean.TRUE;
                    }
                    crashLogger.error("Crashlytics could not delete report file: " + file.getPath(), null);
                    return Boolean.TRUE;
                }
                Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", outcome.getException());
                return Boolean.FALSE;
            case 24:
                CountDownLatch countDownLatch = (CountDownLatch) this.target;
                ExecutorService executorService = Threads.executor;
                // Counts down whatever the outcome was, so a waiting thread is released on failure
                // too.
                countDownLatch.countDown();
                return null;
            default:
                Completer completer = (Completer) this.target;
                ExecutorService executorService2 = Threads.executor;
                if (outcome.isSuccessful()) {
                    completer.complete(outcome.getResult());
                    return null;
                }
                // An unsuccessful outcome with no exception leaves the completer pending.
                if (outcome.getException() == null) {
                    return null;
                }
                completer.fail(outcome.getException());
                return null;
        }
    }

    /**
     * Each branch stores or forwards callbackResult and returns a label string that names the
     * future.
     */
    @Override
    public Object attachCompleter(CallbackUtil.CallbackResult callbackResult) {
        switch (this.kind) {
            case 1:
                {
                    CameraControlImpl.PendingRequest pendingRequest = (CameraControlImpl.PendingRequest) this.target;
                    SessionState sessionState = pendingRequest.camera.state;
                    // An inactive camera fails the completer at once. aeState.active is still set
                    // to true below in both cases.
                    if (!sessionState.isActive) {
                        callbackResult.fail(new CameraControl.OperationCanceledException("Camera is not active."));
                    } else {
                        CaptureSetup.Builder builder = new CaptureSetup.Builder();
                        builder.templateType = sessionState.templateType;
                        builder.useRepeating = true;
                        OptionBundle create = OptionBundle.create();
                        CaptureRequest.Key key = CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER;
                        Integer trigger = 1;
                        ConfigOption baseOption = Camera2Options.BASE_OPTION;
                        // The option id is a fixed prefix followed by the capture request key's
                        // name, so the same key always yields the same id.
                        String optionId = StringBuilderUtil.startWith("camera2.captureRequest.option.").append(key.getName()).toString();
                        create.insertOption(new ConfigOption<>(optionId, Object.class, key), trigger);
                        builder.addImplementationOptions(new Camera2Options(OptionsHelper.from(create)));
                        // The completer travels with the submitted request through this capture
                        // callback.
                        builder.addCameraCaptureCallback(new CompleterCallback(callbackResult));
                        sessionState.session.submitRequests(Collections.singletonList(builder.build()));
                    }
                    pendingRequest.aeState.active = true;
                    return "AePreCapture";
                }
            case 2:
                ((CameraControlImpl.TorchTask) this.target).camera.torchControl.enableTorch(callbackResult, true);
                return "TorchOn";
            case 4:
                {
                    StreamingSession streamingSession = (StreamingSession) this.target;
                    // Only stored here. Whoever holds the session completes it later.
                    streamingSession.completer = callbackResult;
                    return "StartStreamingFuture[session=" + streamingSession + "]";
                }
            case 5:
                {
                    CameraStateCallback cameraStateCallback = (CameraStateCallback) this.target;
                    // The completer is handed to runnable kind 6 on the callback's own executor,
                    // not completed on this thread.
                    cameraStateCallback.executor.execute(new DispatchingRunnable(cameraStateCallback, 6, callbackResult));
                    return "clearCaptureRequestOptions";
                }
            case 7:
                {
                    ProcessingReader processingReader = (ProcessingReader) this.target;
                    synchronized (processingReader.lock) {
                        // Set under the reader's lock so the close path sees it consistently.
                        processingReader.closeCompleter = callbackResult;
                    }
                    return "ProcessingImageReader-close";
                }
            case 8:
                {
                    DeferrableSurface deferrableSurface = (DeferrableSurface) this.target;
                    synchronized (deferrableSurface.lock) {
                        // Set under the surface's lock, the same lock the surface's other state
                        // uses.
                        deferrableSurface.terminationCompleter = callbackResult;
                    }
                    return "DeferrableSurface-termination(" + deferrableSurface + ")";
                }
            default:
                {
                    PropagatingFuture propagatingFuture = (PropagatingFuture) this.target;
                    FutureChains.propagateCancellation(false, propagatingFuture, callbackResult, ComposeNodeHelper.getDirectExecutor());
                    return "nonCancellationPropagating[" + propagatingFuture + "]";
                }
        }
    }

    /**
     * Kind 15 returns the provider's value, kind 16 flushes the scheduler's worker, and any other
     * kind resends every stored event.
     */
    @Override
    public Object execute() {
        switch (this.kind) {
            case 15:
                return ((DataProvider) this.target).provide();
            case 16:
                ((Scheduler) this.target).worker.flush();
                return null;
            default:
                {
                    EventDispatcher eventDispatcher = (EventDispatcher) this.target;
                    // Events are sent one by one in the order the store returns them. An empty
                    // store sends nothing.
                    for (LogEvent logEvent : eventDispatcher.store.getEvents()) {
                        eventDispatcher.transport.send(logEvent, 1);
                    }
                    return null;
                }
        }
    }

    @Override
    public void onResult(Result result) {
        switch (this.kind) {
            case 21:
                {
                    // Kind 21 publishes the native component. Every other kind treats the result
                    // as the rollouts component and subscribes to it.
                    NativeHolder nativeHolder = (NativeHolder) this.target;
                    // Level 3 is Log.DEBUG, so this only logs when debug logging is enabled for
                    // the tag.
                    if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                        Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
                    }
                    nativeHolder.reference.set((NativeComponent) result.get());
                    return;
                }
            default:
                ((RolloutsComponent) result.get()).subscribe();
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", "Registering RemoteConfig Rollouts subscriber", null);
                }
                return;
        }
    }

    /**
     * A null obj means no response arrived, a Throwable means the request failed, and anything
     * else is handled as the list response. Every path first dismisses the progress dialog if it
     * is showing, as long as the activity is not finishing.
     */
    @Override
    public void onChanged(Object obj) {
        ItemListActivity itemListActivity = (ItemListActivity) this.target;
        int defaultValue = ItemListActivity.DEFAULT_VALUE;
        if (obj != null) {
            if (obj instanceof GetItemListDamagesInSchoolsResponse) {
                GetItemListDamagesInSchoolsResponse response = (GetItemListDamagesInSchoolsResponse) obj;
                // A response with no code skips the code-specific handling and shows its message,
                // then its status, then a generic text.
                if (response.getResponseCode() != null) {
                    // Code "200" stores the response and fills the list.
                    if (Checks.areEqual(response.getResponseCode(), "200")) {
                        itemListActivity.itemListResponse = response;
                        Dialog dialog = itemListActivity.progressDialog;
                        if (dialog != null && dialog.isShowing() && !itemListActivity.isFinishing()) {
                            Dialog shownDialog = itemListActivity.progressDialog;
                            Checks.requireNotNull(shownDialog);
                            shownDialog.dismiss();
                        }
                        GetItemListDamagesInSchoolsResponse listResponse = itemListActivity.itemListResponse;
                        // An empty list leaves the current adapter in place, so any earlier items
                        // stay on screen.
                        if (!listResponse.getItemList().isEmpty()) {
                            GetItemListDamagesInSchoolsResponse currentResponse = itemListActivity.itemListResponse;
                            List<Item> itemList = currentResponse.getItemList();
                            DamagesItemAdapter damagesItemAdapter = new DamagesItemAdapter(itemList);
                            RecyclerView recyclerView = itemListActivity.itemListRecyclerView;
                            // Without a RecyclerView the adapter is still built and given its
                            // click listener, but it is never shown.
                            if (recyclerView != null) {
                                recyclerView.setAdapter(damagesItemAdapter);
                            }
                            damagesItemAdapter.listener = new ItemClickHandler(itemListActivity);
                        }
                    } else if (Strings.isSame(response.getResponseCode(), "201")) {
                        // Code "201" shows the response message with only the no button, wired to
                        // ItemListDialogClick variant 0.
                        if (!itemListActivity.isFinishing()) {
                            Dialog dialog = itemListActivity.progressDialog;
                            if (dialog != null && dialog.isShowing()) {
                                Dialog shownDialog = itemListActivity.progressDialog;
                                Checks.requireNotNull(shownDialog);
                                shownDialog.dismiss();
                            }
                        }
                        Typeface typeface = Typeface.createFromAsset(itemListActivity.getAssets(), "fonts/times.ttf");
                        CustomAlert customAlert = new CustomAlert();
                        String responseMessage = response.getResponseMessage();
                        UserSession userSession = itemListActivity.userSession;
                        Checks.requireNotNull(userSession);
                        Dialog alertDialog = customAlert.showAlertDialog(itemListActivity, typeface, responseMessage, userSession.getAAPC_Flag());
                        ImageView yesButton = (ImageView) alertDialog.findViewById(R.id.yes);
                        View noButton = (ImageView) alertDialog.findViewById(R.id.no);
                        // 8 is View.GONE, so the yes button is hidden and takes no space.
                        yesButton.setVisibility(8);
                        noButton.setOnClickListener(new ItemListDialogClick(alertDialog, itemListActivity, 0));
                    } else if (Strings.isSame(response.getResponseCode(), "205")) {
                        if (!itemListActivity.isFinishing()) {
                            Dialog dialog = itemListActivity.progressDialog;
                            if (dialog != null && dialog.isShowing()) {
                                Dialog shownDialog = itemListActivity.progressDialog;
                                Checks.requireNotNull(shownDialog);
                                shownDialog.dismiss();
                            }
                        }
                        Typeface typeface = Typeface.createFromAsset(itemListActivity.getAssets(), "fonts/times.ttf");
                        CustomAlert customAlert = new CustomAlert();
                        String responseCode = response.getResponseCode();
                        UserSession userSession = itemListActivity.userSession;
                        Checks.requireNotNull(userSession);
                        // Code "205" shows the response code itself as the text, and its no button
                        // uses ItemListNavClick variant 0.
                        Dialog alertDialog = customAlert.showAlertDialog(itemListActivity, typeface, responseCode, userSession.getAAPC_Flag());
                        ImageView yesButton = (ImageView) alertDialog.findViewById(R.id.yes);
                        View noButton = (ImageView) alertDialog.findViewById(R.id.no);
                        yesButton.setVisibility(8);
                        noButton.setOnClickListener(new ItemListNavClick(alertDialog, itemListActivity, 0));
                    } else {
                        if (!itemListActivity.isFinishing()) {
                            Dialog dialog = itemListActivity.progressDialog;
                            if (dialog != null && dialog.isShowing()) {
                                Dialog shownDialog = itemListActivity.progressDialog;
                                Checks.requireNotNull(shownDialog);
                                shownDialog.dismiss();
                            }
                        }
                        // The message is preferred over the status. When both are null, no alert
                        // appears at all.
                        if (response.getResponseMessage() != null) {
                            Typeface typeface = Typeface.createFromAsset(itemListActivity.getAssets(), "fonts/times.ttf");
                            CustomAlert customAlert = new CustomAlert();
                            String responseMessage = response.getResponseMessage();
                            UserSession userSession = itemListActivity.userSession;
                            Checks.requireNotNull(userSession);
                            Dialog alertDialog = customAlert.showAlertDialog(itemListActivity, typeface, responseMessage, userSession.getAAPC_Flag());
                            ImageView yesButton = (ImageView) alertDialog.findViewById(R.id.yes);
                            View noButton = (ImageView) alertDialog.findViewById(R.id.no);
                            yesButton.setVisibility(8);
                            noButton.setOnClickListener(new ItemListDialogClick(alertDialog, itemListActivity, 1));
                        } else if (response.getStatus() != null) {
                            Typeface typeface = Typeface.createFromAsset(itemListActivity.getAssets(), "fonts/times.ttf");
                            CustomAlert customAlert = new CustomAlert();
                            String status = response.getStatus();
                            UserSession userSession = itemListActivity.userSession;
                            Checks.requireNotNull(userSession);
                            Dialog alertDialog = customAlert.showAlertDialog(itemListActivity, typeface, status, userSession.getAAPC_Flag());
                            ImageView yesButton = (ImageView) alertDialog.findViewById(R.id.yes);
                            View noButton = (ImageView) alertDialog.findViewById(R.id.no);
                            yesButton.setVisibility(8);
                            noButton.setOnClickListener(new ItemListNavClick(alertDialog, itemListActivity, 1));
                        }
                    }
                } else {
                    if (!itemListActivity.isFinishing()) {
                        Dialog dialog = itemListActivity.progressDialog;
                        if (dialog != null && dialog.isShowing()) {
                            Dialog shownDialog = itemListActivity.progressDialog;
                            Checks.requireNotNull(shownDialog);
                            shownDialog.dismiss();
                        }
                    }
                    if (response.getResponseMessage() != null) {
                        itemListActivity.Alert(response.getResponseMessage());
                    } else if (response.getStatus() != null) {
                        itemListActivity.Alert(response.getStatus());
                    } else {
                        // Reached only when message and status are both null, so the message part
                        // reads "null".
                        itemListActivity.Alert("Unable to receive proper response from server. Response Code:" + response.getResponseCode() + ",Response message:" + response.getResponseMessage());
                    }
                }
            } else if (obj instanceof Throwable) {
                if (!itemListActivity.isFinishing()) {
                    Dialog dialog = itemListActivity.progressDialog;
                    if (dialog != null && dialog.isShowing()) {
                        Dialog shownDialog = itemListActivity.progressDialog;
                        Checks.requireNotNull(shownDialog);
                        shownDialog.dismiss();
                    }
                }
                itemListActivity.Alert(itemListActivity.getString(R.string.throwable_error_msg));
            }
        } else {
            if (!itemListActivity.isFinishing()) {
                // Unlike the other paths, a null progress dialog here throws instead of being
                // skipped.
                Checks.requireNotNull(itemListActivity.progressDialog);
                Dialog dialog = itemListActivity.progressDialog;
                Checks.requireNotNull(dialog);
                if (dialog.isShowing()) {
                    Dialog shownDialog = itemListActivity.progressDialog;
                    Checks.requireNotNull(shownDialog);
                    shownDialog.dismiss();
                }
            }
            itemListActivity.Alert(itemListActivity.getResources().getString(R.string.service_failure_txt));
        }
    }

    /**
     * kind and target must match one of the branches. Nothing here checks that.
     */
    public DispatchingCallback(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Only opens the transaction on the target database. The caller has to end it on the same
     * database.
     */
    @Override
    public Object beginTransaction() {
        SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) this.target;
        LogTag logTag = LogStorage.tag;
        sQLiteDatabase.beginTransaction();
        return null;
    }

    public Object getFlingVelocity() {
        // The platform's minimum fling velocity, already scaled for the display density, boxed as
        // an Integer.
        return Integer.valueOf(((ViewConfiguration) this.target).getScaledMinimumFlingVelocity());
    }

    /**
     * Kind 11 converts through the color space. Any other kind clamps the curve's output to [min,
     * max], for example 1.2 with min 0 and max 1 gives 1.0.
     */
    @Override
    public double transformValue(double d) {
        switch (this.kind) {
            case 11:
                return Colors.transform((ColorSpace) this.target, d);
            default:
                ClampedTransform clampedTransform = (ClampedTransform) this.target;
                return MathUtils.clamp(clampedTransform.curve.evaluate(d), clampedTransform.min, clampedTransform.max);
        }
    }

    /**
     * The function is read from the holder on every result, so whatever value it holds at that
     * moment is the one invoked.
     */
    @Override
    public void onActivityResult(Object obj) {
        ((UnaryFunction) ((ValueHolder) this.target).getValue()).invoke(obj);
    }

    // Throws any Throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
