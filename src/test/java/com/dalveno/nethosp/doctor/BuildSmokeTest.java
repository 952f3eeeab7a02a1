package com.dalveno.nethosp.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Proves the build pipeline: the app's manifest and the resources linked by aapt2 load under Robolectric. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BuildSmokeTest {

    @Test
    public void appResourcesLoad() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("com.dalveno.nethosp.doctor", context.getPackageName());
        assertEquals("网络医院医生端", context.getString(R.string.app_names));
        // a library resource linked into the same table
        assertNotNull(context.getResources().getString(androidx.appcompat.R.string.abc_action_bar_home_description));
    }
}
