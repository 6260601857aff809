/*
 * Jobs 10 and 11: preload a rewarded ad for a role, and show it.
 */
package com.zallaren.jrfb;

import static org.junit.Assert.assertEquals;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.zallaren.jrfb.gdt.AdActivity;

import org.junit.Test;

public class AdTest extends AppHarness {
    @Test
    public void preloadKeepsTheEarlierIdForAMissingKey() {
        agreed();
        script("adPreload", "{\"roleId\":\"r1\",\"serverId\":\"s1\"}");
        // No serverId here, to show which fields a later preload keeps.
        script("adPreload", "{\"roleId\":\"r2\"}");
        assertEquals("r2", AdActivity.ins.roleId);
        assertEquals("s1", AdActivity.ins.servId);
        // Both preloads load: the stub's loadAD answers onVideoCached at once, on the caller's
        // thread.
        assertEquals(2, logged("applogger", "onVideoCached"));
        // Only the first call's line is counted, and its full-width colon must match exactly.
        assertEquals(1, logged("applogger", "loadAd：{\"roleId\":\"r1\",\"serverId\":\"s1\"}"));
        Object options = read(RewardVideoAD.class, read(AdActivity.class, AdActivity.ins, "mRewardVideoAD"), "options");
        assertEquals("r2", read(ServerSideVerificationOptions.class, options, "userId"));
        // Merged: roleId r2 from the second call, serverId s1 kept from the first.
        assertEquals("{\"roleId\":\"r2\",\"serverId\":\"s1\"}", read(ServerSideVerificationOptions.class, options, "customData"));
    }

    @Test
    public void showShowsTheLoadedAdOrLoadsAndShowsOnArrival() {
        agreed();
        script("adPreload", "{\"roleId\":\"r1\",\"serverId\":\"s1\"}");
        script("adShow", "");
        assertEquals(1, logged("applogger", "onADShow"));
        // Still one onVideoCached: the first show plays the preloaded ad without loading again.
        assertEquals(1, logged("applogger", "onVideoCached"));
        script("adShow", "");
        assertEquals(2, logged("applogger", "onADShow"));
        // With the preloaded ad used up, the second show loads first (a second onVideoCached),
        // then shows.
        assertEquals(2, logged("applogger", "onVideoCached"));
    }
}
