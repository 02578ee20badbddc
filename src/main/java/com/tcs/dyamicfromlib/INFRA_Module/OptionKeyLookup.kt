/*
 * Turns an index into a key by applying the key function to the item at that position.
 */
package com.tcs.dyamicfromlib.INFRA_Module

import kotlin.jvm.internal.Lambda

class OptionKeyLookup(private val key: Function1<Any?, Any?>, private val items: List<Any?>) :
    Lambda<Any?>(1), Function1<Int, Any?> {
    public override fun invoke(index: Int) = key.invoke(items[index])
}
