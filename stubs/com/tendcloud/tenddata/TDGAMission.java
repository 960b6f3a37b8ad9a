// Stand-in for TalkingData's TDGAMission: each call records its event, with every value it was given, in
// logcat under the tag TalkingData.
package com.tendcloud.tenddata;

import android.util.Log;

public class TDGAMission {
    public static void onBegin(String missionId) {
        Log.i("TalkingData", "TDGAMission.onBegin " + missionId);
    }

    public static void onCompleted(String missionId) {
        Log.i("TalkingData", "TDGAMission.onCompleted " + missionId);
    }

    public static void onFailed(String missionId, String cause) {
        Log.i("TalkingData", "TDGAMission.onFailed " + missionId + " " + cause);
    }
}
