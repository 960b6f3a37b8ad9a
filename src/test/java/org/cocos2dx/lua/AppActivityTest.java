/*
 * Checks the manifest wiring under Robolectric. The application is BaseApplication, whose startup
 * writes TalkingDataGA.init and SDKCore.registerEnvironment as the first lines under their tags.
 * The launch intent names AppActivity, and starting it makes that instance the static
 * Cocos2dxActivity context.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.sdk.tlkdata.BaseApplication;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    @Test
    public void startsFromTheManifest() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof BaseApplication);
        // TalkingDataGA.init logs the app id and then the channel, so this is the first record and
        // carries both values given at startup.
        assertEquals("TalkingDataGA.init YOUR_TALKINGDATA_APP_ID 大象计费SDK",
                ShadowLog.getLogsForTag("TalkingData").get(0).msg);
        assertEquals("registerEnvironment com.calralio.mcxxz.uc", ShadowLog.getLogsForTag("SDKCore").get(0).msg);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(AppActivity.class.getName(), launch.getComponent().getClassName());
        AppActivity activity = Robolectric.buildActivity(AppActivity.class, launch).setup().get();
        // Cocos2dxActivity.onCreate assigns this to the static field, and setup reaches onCreate.
        assertSame(activity, Cocos2dxActivity.getContext());
    }
}
