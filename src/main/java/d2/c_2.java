/*
 * Style ids the code reads, each the id that aapt's R gives the style.
 */
package d2;

import com.zallaren.jrfb.R;

public final class c_2 {
    public static final int a = R.style.ConsentDialog;
}
