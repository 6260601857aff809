/*
 * Stand-in for the GDT ad SDK, which is not served by any registry; the ad service is not rebuilt.
 * Keeps the process mode it is given.
 */
package com.qq.e.ads.cfg;

public class MultiProcessFlag {
    private static boolean multiProcess;

    public static void setMultiProcess(boolean value) {
        multiProcess = value;
    }
}
