package com.tcs.dyamicfromlib.INFRA_Module;

import android.net.Uri;

import java.util.List;

/**
 * Callback interface for handling form events and interactions.
 *
 * This interface defines how the dynamic form communicates back to the parent activity
 * or consuming layer for various user interactions and submission events.
 */
public abstract interface FormListenerInfra {
    
    /**
     * Invoked when an image is selected.
     *
     * @param key ID of the question where image was selected
     * @param imagePath file path of the selected image
     */
    public abstract void onImageSelected(@org.jetbrains.annotations.NotNull()
    String key, @org.jetbrains.annotations.NotNull()
    String imagePath);
    
    /**
     * Invoked when a PDF file is selected.
     *
     * @param uri the Uri of the selected PDF file
     * @param key ID of the question for which PDF was selected
     */
    public abstract void onPdfSelected(@org.jetbrains.annotations.Nullable()
    Uri uri, @org.jetbrains.annotations.NotNull()
    String key);
    
    /**
     * Triggered when search functionality is activated.
     *
     * @param group group ID where search button is triggered
     * @param key question ID from which search button is triggered
     * @param imagePath url or query used
     */
    public abstract void onSearch(@org.jetbrains.annotations.NotNull()
    String group, @org.jetbrains.annotations.NotNull()
    String key, @org.jetbrains.annotations.NotNull()
    String imagePath);
    
    /**
     * Triggered when find functionality is activated.
     */
    public abstract void onFind(@org.jetbrains.annotations.NotNull()
    String context, @org.jetbrains.annotations.NotNull()
    List<Questions> v, @org.jetbrains.annotations.NotNull()
    String group, @org.jetbrains.annotations.NotNull()
    String key);
    
    /**
     * Called when the form is successfully submitted.
     */
    public abstract void onSuccess(@org.jetbrains.annotations.NotNull()
    DynamicFormSubmissionList submission);
    
    /**
     * Triggered when an error occurs during form flow.
     *
     * @param message error message describing the issue
     */
    public abstract void onError(@org.jetbrains.annotations.NotNull()
    String message);
}
