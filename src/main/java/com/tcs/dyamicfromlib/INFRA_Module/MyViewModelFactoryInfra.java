/*
 * Creates a DynamicFormViewModelInfra from the string and long stored at construction; a request
 * for an unrelated class throws IllegalArgumentException.
 */
package com.tcs.dyamicfromlib.INFRA_Module;

import c5.n0_2;
import c5.p0_2;

/**
 * Custom ViewModel factory to create [DynamicFormViewModelInfra] with arguments.
 */
public final class MyViewModelFactoryInfra implements p0_2.b_2 {
    private final String param;
    private final long color;
    
    @Override
    public <T extends n0_2> T create(@org.jetbrains.annotations.NotNull()
    Class<T> modelClass) {
        // Accepts DynamicFormViewModelInfra or any of its supertypes, which keeps the unchecked
        // cast on return valid.
        if (!modelClass.isAssignableFrom(DynamicFormViewModelInfra.class)) {
            throw new IllegalArgumentException("Unknown ViewModel class");
        }
        return (T) new DynamicFormViewModelInfra(param, color, null);
    }
    
    private MyViewModelFactoryInfra(String param, long color) {
        this.param = param;
        this.color = color;
    }
    
    /**
     * The marker argument is ignored.
     */
    public MyViewModelFactoryInfra(String param, long color, ld.f_2 marker) {
        this(param, color);
    }
}
