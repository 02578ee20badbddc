/*
 * Callback that receives the position of a clicked list item.
 */
package com.ts.mo.Utils;

public interface onItemClickListener
{
	void onItemClick(int position);
}
