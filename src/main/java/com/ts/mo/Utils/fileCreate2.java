/*
 * Builds files in the public Downloads folder and content URIs for them through FileProvider,
 * using a fixed authority string.
 */
package com.ts.mo.Utils;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.FileProvider;

import java.io.File;

//Runs as a fileprovider
public class fileCreate2 extends FileProvider {
    public File file(String string){
        File dest = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS), string);

        return dest;
    }

    public Uri capture(Context context, String string) {
        File dest = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS), string);

        context.getApplicationContext().getPackageName();

        // The authority must match a provider declared in the app manifest, or getUriForFile
        // throws IllegalArgumentException.
        return FileProvider.getUriForFile(context, "com.example.mvvmm_sampleapp.fileprovider", dest);
    }
}
