package com.quamemex.fq.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.quamemex.fq.ui.user.activity.LockScreenActivity;
import com.quamemex.fq.utils.AudioPlayerUtils;

/**
 * Started by the home screen. While it runs, turning the screen off during audio playback opens
 * LockScreenActivity, which shows the audio controls over the lock screen.
 */
public class LockService extends Service {

    private final BroadcastReceiver screenOffReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) return;
            // Nothing playing: the lock screen stays as the system shows it.
            if (!AudioPlayerUtils.getInstance().audioIsPlaying()) return;
            Intent lockIntent = new Intent(context, LockScreenActivity.class);
            lockIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(lockIntent);
        }
    };

    private boolean registered;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        registerReceiver(screenOffReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
        registered = true;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        if (registered) {
            unregisterReceiver(screenOffReceiver);
            registered = false;
        }
        super.onDestroy();
    }
}
