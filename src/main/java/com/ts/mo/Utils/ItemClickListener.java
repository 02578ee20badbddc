/*
 * Same callback shape as InvoiceItemClickListener: a value plus position.
 */
package com.ts.mo.Utils;

public interface ItemClickListener
{
	void onItemClick(String value, int position);
}
