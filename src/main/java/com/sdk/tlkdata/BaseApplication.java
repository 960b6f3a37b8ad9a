/*
 * Initializes TalkingData game analytics and the UC payment SDK once, when the application process
 * starts.
 */
package com.sdk.tlkdata;

import android.app.Application;

import cn.uc.paysdk.SDKCore;

import com.tendcloud.tenddata.TalkingDataGA;

public class BaseApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        TalkingDataGA.init(this,"YOUR_TALKINGDATA_APP_ID","大象计费SDK");
        SDKCore.registerEnvironment(this);
    }
}
