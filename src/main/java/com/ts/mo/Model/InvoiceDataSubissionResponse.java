package com.ts.mo.Model;

/**
 * Reply to the invoice data submission. The class name keeps the spelling "Subission" that its
 * callers use.
 */
public class InvoiceDataSubissionResponse extends CommonResponse {
}
