package com.app.bsss_erp;

/**
 * The page's "checkoutUpiIntent" bridge; the page calls none of its methods.
 */
public class PaytmJavaScriptInterface {
}
