package com.tcs.dyamicfromlib.INFRA_Module

/**
 * Default per-item lookup for the lazy list: yields null for every item.
 */
internal object MultiSelectItemsDefaultKey : (Any?) -> Any? {
    /**
     * The argument is ignored, so every item gets the same null result.
     */
    override fun invoke(p1: Any?): Any? = null
}
