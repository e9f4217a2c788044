/*
 * Coroutine block passed as a Function2. It calls connectVpn on the activity and completes with
 * Unit without suspending.
 */
package splashtasks;

import com.oblavel.bitbak2024.app.ui.smartsplash.SecondSplashActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** The smart connect coroutine's body: connects directly, without ads. */
public final class SmartConnectJob implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final SecondSplashActivity activity;

    public SmartConnectJob(SecondSplashActivity activity, Continuation<? super Unit> continuation) {
        this.activity = activity;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        activity.connectVpn();
        // Returning Unit instead of the suspension marker tells the coroutine machinery that the
        // body is finished.
        return Unit.INSTANCE;
    }
}
