// Stand-in for TalkingData's mission analytics: logs each mission event.
package com.tendcloud.tenddata;

/**
 * Mission events stay in the log and reach no analytics report.
 */
public class TDGAMission {
    public static void onBegin(String missionId) {
        TalkingDataGA.log("onBegin " + missionId);
    }

    public static void onCompleted(String missionId) {
        TalkingDataGA.log("onCompleted " + missionId);
    }

    public static void onFailed(String missionId, String cause) {
        TalkingDataGA.log("onFailed " + missionId + " cause=" + cause);
    }
}
