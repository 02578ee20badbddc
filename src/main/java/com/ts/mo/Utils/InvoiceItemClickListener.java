/*
 * Callback receiving a string value and its integer position.
 */
package com.ts.mo.Utils;

public interface InvoiceItemClickListener
{
	void onItemClick(String value, int position);
}
