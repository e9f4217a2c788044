package com.oblavel.bitbak2024.app.v2ray.service;

import android.content.Context;
import android.content.Intent;

import com.oblavel.bitbak2024.app.services.ConnectionTimerService;

/**
 * Starts the connection. In this build its running state is ConnectionTimerService; the tunnel
 * core and Android's VPN permission are not part of these sources.
 */
public final class V2RayServiceManager {
    public static final V2RayServiceManager INSTANCE = new V2RayServiceManager();

    private V2RayServiceManager() {
    }

    /**
     * smart is not used. A second call while the service is running starts no second instance.
     */
    public void startV2Ray(Context context, boolean smart) {
        context.startService(new Intent(context, ConnectionTimerService.class));
    }
}
