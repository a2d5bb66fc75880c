/*
 * Background check for new content. It reads the vibrate flag and the last seen id from shared
 * preferences and asks the server for content after that id. On success it stores the returned id.
 * If any items are new, it adds their count to CheckAlarmReceiver's static total and posts a
 * notification. The thread keeps only the receiver, whose notification manager it uses, and the
 * context. Any exception during the request, parsing or saving is logged and ends the run without
 * a notification.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import cn.ralrotra.client2320362.AlarmAlert;
import cn.ralrotra.client2320362.CheckAlarmReceiver;
import cn.ralrotra.client2320362.R;

/**
 * 检测是否有最新的软文
 */
public final class NewContentCheckThread extends Thread {
    /**
     * Only its notificationManager is used, by showNotification.
     */
    private CheckAlarmReceiver receiver;
    private Context context;

    public NewContentCheckThread(CheckAlarmReceiver receiver, Context context) {
        super();
        this.receiver = receiver;
        this.context = context;
    }

    @Override
    public final void run() {
        try {
            ApiClient.log("CheckNewService", "Checking new content...");

            // The preferences file is named after the package and opened in private mode. The
            // defaults are no vibration and last id "0", so a first run sends LastID=0.
            SharedPreferences preferences = context.getSharedPreferences("cn.ralrotra.client2320362_preferences", Context.MODE_PRIVATE);
            boolean isVibrate = preferences.getBoolean("vibrate", false);
            String lastID = preferences.getString("lastID", "0");

            // The query sends ZID=0 and the stored LastID, followed by the common parameters. The
            // response body is parsed as JSON into the check result.
            UpdateCheckResult checkResult = new UpdateCheckResult(new JsonMap(HttpClient.request(context, AppConfig.getBaseUrl(context, "") + "/content/NewCheck." + AppConfig.extension + "?ZID=0&LastID=" + lastID + AppConfig.getCommonParams(context), 0, false, true)));

            // Only newContent, newLastId, zhuiType and zhuiId are filled in here; scid and softId
            // are not set. If newLastId is not numeric, parseLong throws, the rest is skipped, and
            // the error is only logged.
            SoftCommentInfo info = new SoftCommentInfo();
            info.newContent = checkResult.newContent;
            // an empty last id (see below) counts as 0
            info.newLastId = checkResult.newLastId.equals("") ? 0 : Long.parseLong(checkResult.newLastId);
            info.newContent = checkResult.newContent;
            info.zhuiType = checkResult.zhuiType;
            info.zhuiId = checkResult.zhuiId;


            ApiClient.log("CheckNewService", "OK,LastID:" + checkResult.newLastId + ",newCount:" + checkResult.newCount);


            // On failure nothing is stored and no notification is shown, even when the count is
            // not zero.
            if (checkResult.statusInfo.success) {
                //更新配置中的lastID
                if (!checkResult.newLastId.equals("0") && !checkResult.newLastId.equals("")) {
                    // An id of "0" or "" leaves the stored id unchanged, so the next run sends the
                    // same LastID.
                    lastID = checkResult.newLastId;
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("lastID", lastID);
                    // commit blocks until the preferences are written; this happens on the check
                    // thread.
                    editor.commit();
                }
                int newCnt = checkResult.newCount;
                ApiClient.log("CheckNewService", "OK,LastID:" + lastID + ",newCount:" + newCnt);
                // A zero count ends the run without a notification.
                if (newCnt != 0) {
                    // The static total accumulates across runs in the process; for example, 2 new
                    // items and then 3 give 5.
                    CheckAlarmReceiver.newCount += newCnt;
                    ApiClient.log("CheckNewService", "Ready notify:" + newCnt);
                    showNotification(context, receiver.notificationManager, info, isVibrate);
                }
            }
        } catch (Exception e) {
            ApiClient.log("CheckNewService", "error2:" + e.getMessage());
        }
    }

    /**
     * The notification of new content (id 1), whose tap opens AlarmAlert with the content's
     * fields; also for the pushes of TuisongService ("socket" mode).
     */
    public static void showNotification(Context context, NotificationManager manager, SoftCommentInfo info, boolean isVibrate) {
        // The same string is the ticker text and the middle part of the title.
        String tickerText = context.getString(R.string.newae);
        long when = System.currentTimeMillis();
        String contentTitle = context.getString(R.string.checksoftupdate) + context.getString(R.string.newae) + context.getString(R.string.totall);
        String contentText = info.newContent;
        Intent notificationIntent = new Intent(context, AlarmAlert.class);
        Bundle extras = new Bundle();
        // scid, softId, zhuiType and zhuiId go in as ints and newLastId as a long. AlarmAlert must
        // read them with the same keys and types.
        extras.putInt("SCID", info.scid);
        extras.putInt("SoftID", info.softId);
        extras.putLong("NewLastID", info.newLastId);
        extras.putString("NewContent", info.newContent);
        extras.putInt("ZhuiType", info.zhuiType);
        extras.putInt("ZhuiID", info.zhuiId);
        notificationIntent.putExtras(extras);
        // the latest content's extras replace those of a notification still shown
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification notification = new Notification(R.drawable.icon, tickerText, when);
        // Sound always plays; vibration is added only when the preference is on.
        notification.defaults |= Notification.DEFAULT_SOUND;
        if (isVibrate) {
            notification.defaults |= Notification.DEFAULT_VIBRATE;
        }
        // Auto-cancel removes the notification once it is tapped.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notification.setLatestEventInfo(context, contentTitle, contentText, contentIntent);
        // The id is fixed at 1, so a new notification replaces the one shown instead of stacking.
        manager.notify(1, notification);
    }
}
