package com.tcs.dyamicfromlib.INFRA_Module

import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Custom ViewModel factory to create [DynamicFormViewModelInfra] with arguments.
 */
class MyViewModelFactoryInfra(private val jsonString: String, private val color: Color) : ViewModelProvider.Factory {

    /**
     * For the Java callers, which pass the colour as its packed long and a null third argument;
     * the third argument is not used.
     */
    constructor(jsonString: String, color: Long, marker: Any?) : this(jsonString, Color(color.toULong()))

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The requested class must be DynamicFormViewModelInfra or one of its supertypes. Any
        // other class throws.
        if (!modelClass.isAssignableFrom(DynamicFormViewModelInfra::class.java)) {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
        return DynamicFormViewModelInfra(jsonString, color) as T
    }
}
