/*
 * Maps a list index to the key of the item at that position.
 */
package com.tcs.dyamicfromlib.INFRA_Module

internal class MultiSelectItemsKeyAt(
    private val key: (Any) -> Any,
    private val items: List<Any>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
