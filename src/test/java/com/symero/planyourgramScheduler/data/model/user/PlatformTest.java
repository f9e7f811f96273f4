/*
 * Checks that Platform.Companion.define turns an account-type string into one of the Platform
 * singletons, and checks the origin number each platform gives for a ContainerType.
 */
package com.symero.planyourgramScheduler.data.model.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.symero.planyourgramScheduler.data.model.ContainerType;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlatformTest {

    @Test
    public void definesPlatformFromAccountTypeAndMapsContainersToOrigins() {
        // assertSame demands the singleton instance itself; both lowercase "tiktok" and uppercase
        // "IG_BUSINESS" resolve, and a type with no platform of its own, such as "facebook", gives
        // Platform.Nude.
        assertSame(Platform.TikTok.INSTANCE, Platform.Companion.define("tiktok"));
        assertSame(Platform.IgBusiness.INSTANCE, Platform.Companion.define("IG_BUSINESS"));
        assertSame(Platform.Nude.INSTANCE, Platform.Companion.define("facebook"));

        // The expected origins are fixed per platform and container type; Platform.Nude gives 0
        // for a post.
        assertEquals(10, Platform.IgBusiness.INSTANCE.origin(ContainerType.POST));
        assertEquals(21, Platform.IgPersonal.INSTANCE.origin(ContainerType.STORY));
        assertEquals(60, Platform.TikTok.INSTANCE.origin(ContainerType.REEL));
        assertEquals(0, Platform.Nude.INSTANCE.origin(ContainerType.POST));
    }
}
