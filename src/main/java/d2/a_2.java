/*
 * View ids the code reads, each the id that aapt's R gives the resource.
 */
package d2;

import com.zallaren.jrfb.R;

public final class a_2 {
    public static final int a = R.id.privacy_link;
    public static final int b = R.id.agreement_link;
    public static final int c = R.id.agree;
    public static final int d = R.id.decline;
    public static final int e = R.id.web_view;
}
