/*
 * Stand-in for the TapTap SDK, which is not served by any registry; the sign-in service is not rebuilt.
 */
package com.taptap.sdk.kit.internal.exception;

public class TapTapException extends Exception {
}
