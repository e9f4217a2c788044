package com.oblavel.bitbak2024.app.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import java.util.Timer;
import java.util.TimerTask;

import runtime.ConstructorMarker;
import runtime.NullChecks;
import settings.AppSetting;

/**
 * Started service that counts connection seconds and both broadcasts the count and stores it in
 * CONNECTION_TIMER.
 */
public final class ConnectionTimerService extends Service {

    private final Timer timer = new Timer();

    private TimeTask task;

    public static final String TIMER_UPDATED = "com.hillvpn.vpn.timerUpdated";

    public static final String TIME_EXTRA = "com.hillvpn.vpn.timeExtra";

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(ConstructorMarker marker) {
            this();
        }
    }

    public final class TimeTask extends TimerTask {

        private int time;

        public TimeTask(int time) {
            this.time = time;
        }

        @Override
        public void run() {

            Intent intent = new Intent(TIMER_UPDATED);

            // The count is incremented before it is sent, so a task created with 0 first reports
            // 1, and a task resumed from 42 first reports 43.
            ++time;

            // The receiver reads the elapsed seconds under TIME_EXTRA
            intent.putExtra(TIME_EXTRA, time);
            // The persisted value always equals the value just broadcast, so a restart can pass it
            // back in as TIME_EXTRA and continue from there.
            AppSetting.CONNECTION_TIMER.setInt(time);
            Log.d("timer","ConnectionTimerService onStartCommand");

            sendBroadcast(intent);
        }
    }

    public ConnectionTimerService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        // Cancelling the shared Timer ends its thread; the same Timer cannot schedule again
        // afterwards.
        timer.cancel();
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        NullChecks.checkParameter("intent", intent);

        // A missing extra starts the count at 0.
        int time = intent.getIntExtra(TIME_EXTRA, 0);

        // A task from an earlier start stops, so that one count runs.
        if (task != null)
            task.cancel();
        // Start the timer, schedule the timer task immediately and perform an update every second (1000ms)
        task = new TimeTask(time);
        timer.scheduleAtFixedRate(task, 0, 1000);

        // Make sure the service does not automatically restart
        return START_NOT_STICKY;
    }
}
