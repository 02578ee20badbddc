/*
 * Turns a per-item contentType function into a lookup by list index; an index outside items
 * throws.
 */
package com.tcs.dyamicfromlib.INFRA_Module

internal class MultiSelectItemsContentTypeAt(
    private val contentType: (Any) -> Any?,
    private val items: List<Any>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
