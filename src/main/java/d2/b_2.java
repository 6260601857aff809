/*
 * Layout ids the code reads, each the id that aapt's R gives the layout.
 */
package d2;

import com.zallaren.jrfb.R;

public final class b_2 {
    public static final int a = R.layout.web_page;
    public static final int c = R.layout.consent_dialog;
}
