/*
 * Shows a CameraX preview and saves one photo into the File the caller passes under the "file"
 * extra, then returns RESULT_OK and finishes. init asks for the camera provider asynchronously,
 * and once that future completes on the main thread onCameraProviderReady stores the provider and
 * calls bindPreview. bindPreview builds the Preview and ImageCapture use cases, starts tracking
 * device rotation and binds both use cases to this activity's lifecycle. The switch button rebinds
 * with the other lens, and the capture button writes the image. Failures are reported through
 * Alert, a one-button dialog whose header depends on the session flag.
 */
package com.ts.mo.View;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.OrientationEventListener;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;

import com.google.common.util.concurrent.ListenableFuture;
import com.ts.mo.R;
import com.ts.mo.Utils.CustomAlert;
import com.ts.mo.Utils.UserSession;

import java.io.File;
import java.util.concurrent.ExecutionException;

public class CameraActivity extends AppCompatActivity {

    private String imageFileName = "",cameraFacing = "",fromWhichModule = "";
    private ImageView capture_btn,camera_switch_btn;
    private ProcessCameraProvider cameraProvider;
    private PreviewView previewView;
    private CameraSelector cameraSelector;
    private ListenableFuture<ProcessCameraProvider> cameraProviderListenableFuture;
    private UserSession session;
    private ImageCapture imageCapture;
    /**
     * Destination of the captured image, read from the launching intent in onCreate; capturePhoto
     * writes to it.
     */
    private File file1;

    private void capturePhoto() {

        try {
            // imageCapture stays null until bindPreview runs, so taps made before the provider is
            // ready do nothing.
            if(imageCapture != null)
            {
                imageCapture.takePicture(new ImageCapture.OutputFileOptions.Builder(file1).build(), ContextCompat.getMainExecutor(this), new ImageCapture.OnImageSavedCallback() {
                    @Override
                    public void onImageSaved(ImageCapture.OutputFileResults outputFileResults) {
                        // The result intent carries no data; the caller already holds the File it
                        // passed in and reads the image from there.
                        Intent i = new Intent();
                        setResult(RESULT_OK, i);
                        finish();
                    }

                    @Override
                    public void onError(ImageCaptureException error) {
                        // The callback runs on the main executor after an asynchronous save, so
                        // the activity may be finishing by then; showing a dialog in that state is
                        // skipped.
                        if(!isFinishing()) {
                            Alert("Image Capture failed");
                        }
                    }
                });
            }
        } catch (Exception e) {
            // Capture errors normally arrive through onError; only exceptions thrown synchronously
            // while starting the capture reach here and are rethrown unchecked.
            throw new RuntimeException(e);
        }
    }

    private void init()
    {
        previewView = findViewById(R.id.previewView);
        capture_btn = findViewById(R.id.capture_btn);
        camera_switch_btn = findViewById(R.id.camera_switch_btn);
        cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;
        // The provider is not available synchronously; the listener runs on the main executor
        // because binding use cases and touching views must happen on the UI thread.
        cameraProviderListenableFuture = ProcessCameraProvider.getInstance(this);
        cameraProviderListenableFuture.addListener(new Runnable() {
            @Override
            public void run() {
                onCameraProviderReady(CameraActivity.this);
            }
        }, ContextCompat.getMainExecutor(this));

    }

    /**
     * Takes the camera provider once its future completes (also kind 0 of ActivityRunnable).
     */
    static void onCameraProviderReady(CameraActivity activity) {
        try {
            // get() does not block here because the listener only fires after the future has
            // completed.
            activity.cameraProvider = activity.cameraProviderListenableFuture.get();
            activity.bindPreview();
        } catch (ExecutionException ex) {
            ex.printStackTrace();
            if(!activity.isFinishing()) {
                activity.Alert("Camera not available");
            }
        } catch (InterruptedException ex) {
            // An interrupted wait is only logged, so no alert is shown and no preview is bound.
            ex.printStackTrace();
        }
    }

    private void startCamera() {
        // Unbinding first lets the same call serve both first binding and switching lenses.
        // Requires cameraProvider, imageCapture and preview to be set, which holds only after
        // bindPreview.
        cameraProvider.unbindAll();
        cameraProvider.bindToLifecycle(CameraActivity.this, cameraSelector, imageCapture, preview);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);
        session = new UserSession(this);
        if (getIntent() != null) {
            file1 = (File) getIntent().getExtras().get("file");
        }
        init();
        camera_switch_btn.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("RestrictedApi")
            @Override
            public void onClick(View view) {
                final CameraSelector previousSelector = cameraSelector;
                // CameraX reports 1 for the back lens and 0 for the front, so each tap flips
                // between them. If the provider is not ready yet, startCamera throws, the catch
                // does nothing because cameraProvider is null, and the new selector is used later
                // when bindPreview binds.
                if(cameraSelector.getLensFacing() == 1)
                {
                    cameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA;
                }else if(cameraSelector.getLensFacing() == 0)
                {
                    cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;
                }
                try {
                    startCamera();
                } catch (Exception e) {
                    if(cameraProvider != null) {
                        // Restores the lens that worked before so the preview is not left unbound;
                        // a second failure is ignored and only the alert is shown.
                        cameraSelector = previousSelector;
                        try {
                            startCamera();
                        } catch (Exception ignored) {
                        }
                        Alert("Camera switch failed");
                    }
                }
            }
        });

        capture_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                capturePhoto();
            }
        });

    }

    /***** here start the camera  *********/
    private Preview preview;
    /**
     * Kept in a field so onDestroy can disable it and stop orientation callbacks after the
     * activity is gone.
     */
    private OrientationEventListener orientationEventListener;

    public void bindPreview() {
        preview = new Preview.Builder().build();
        preview.setSurfaceProvider(previewView.getSurfaceProvider());
        ImageCapture.Builder builder = new ImageCapture.Builder();
        builder.setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY);
        imageCapture = builder.build();

        orientationEventListener = new OrientationEventListener(this.getApplicationContext()) {
            @Override
            public void onOrientationChanged(int orientation) {
                // Map the device orientation in degrees to a surface rotation value
                byte targetRotation1;
                // Example: 100 degrees gives 3 (rotation 270), 180 gives 2 and 270 gives 1. Values
                // below 45, from 315 up, and -1 for an unknown orientation (such as a device lying
                // flat) fall to 0.
                if(orientation >= 45 && orientation < 135) {
                    targetRotation1 = 3;
                } else if(orientation >= 135 && orientation < 225) {
                    targetRotation1 = 2;
                } else if(orientation >= 225 && orientation < 315) {
                    targetRotation1 = 1;
                } else {
                    targetRotation1 = 0;
                }

                imageCapture.setTargetRotation(targetRotation1);
            }
        };
        // Some devices have no orientation sensor; the listener is then never enabled and capture
        // keeps its default rotation.
        if(orientationEventListener.canDetectOrientation()) {
            orientationEventListener.enable();
        }

        startCamera();
    }


    @Override
    protected void onDestroy() {
        if(orientationEventListener != null) {
            orientationEventListener.disable();
        }
        super.onDestroy();
    }

    public void Alert(String msg) {
        final Dialog dialog;
        String headerMsg = "";
        // The header is the app name for "AAP", the flag itself for "MOMB" or "IFP", and empty for
        // any other value.
        if(session.getAAPC_Flag().equalsIgnoreCase("AAP"))
        {
            headerMsg = getResources().getString(R.string.app_name);
        }
        else  if(session.getAAPC_Flag().equalsIgnoreCase("MOMB"))
        {
            headerMsg = session.getAAPC_Flag();
        }
        else  if(session.getAAPC_Flag().equalsIgnoreCase("IFP"))
        {
            headerMsg = session.getAAPC_Flag();
        }
        Typeface tf = Typeface.createFromAsset(this.getAssets(), "fonts/times.ttf");
        dialog = new CustomAlert().showAlertDialog(this, tf, msg, headerMsg);
        ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
        ImageView no = (ImageView) dialog.findViewById(R.id.no);
        // Hiding the yes button leaves no as the only control, so the dialog works as a
        // dismiss-only message.
        yes.setVisibility(View.GONE);
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
    }

}
