/*
 * Turns an index into a content type by applying the given function to the item at that position.
 */
package com.tcs.dyamicfromlib.INFRA_Module

import kotlin.jvm.internal.Lambda

class OptionContentTypeLookup(private val contentType: Function1<Any?, Any?>, private val items: List<Any?>) : Lambda<Any?>(1), Function1<Int, Any?> {
    public override fun invoke(index: Int) = contentType(items[index])
}
