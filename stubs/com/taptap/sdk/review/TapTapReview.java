/*
 * Stand-in for the TapTap SDK, which is not served by any registry; the sign-in service is not rebuilt.
 * Logs that the review page was asked for.
 */
package com.taptap.sdk.review;

import android.util.Log;

public class TapTapReview {
    public static void openReview() {
        Log.d("TapTapReview", "openReview");
    }
}
