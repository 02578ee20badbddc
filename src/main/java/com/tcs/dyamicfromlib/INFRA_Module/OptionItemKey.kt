/*
 * Returns null for any input; it serves as the content type function for dropdown rows.
 */
package com.tcs.dyamicfromlib.INFRA_Module

import kotlin.jvm.internal.Lambda

object OptionItemKey : Lambda<Void?>(1), Function1<Any?, Void?> {
    public override fun invoke(it: Any?) = null
}
