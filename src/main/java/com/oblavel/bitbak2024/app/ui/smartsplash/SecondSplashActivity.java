/*
 * Runs a splash screen that types out one of three question/answer string pairs, picked at random,
 * while it starts a smart-connect flow chosen by settings. With IS_IRANIAN_USER set, a coroutine
 * job is launched after ConfigStore.reload. With FOREIGN_SMART set, scheduleSmartConnectAds may
 * load a connect interstitial and runs SmartConnectTask every three seconds. In any other case,
 * resetSmartState is called. connectFuture, connectAd and isPaused are shared with those tasks and
 * callbacks; the future is cancelled on reset and on the first pause after scheduling.
 */
package com.oblavel.bitbak2024.app.ui.smartsplash;

import ads.AdLoadCallback;

import anim.AnimationEndListener;

import android.animation.ValueAnimator;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;

import binding.SplashBinding;

import collections.Lists;

import com.airbnb.lottie.LottieAnimationView;
import com.oblavel.bitbak2024.app.ui.splash.SplashViewModel;
import com.oblavel.bitbak2024.app.v2ray.service.V2RayServiceManager;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import config.ConfigStore;

import coroutines.CoroutineBuilders;

import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import logging.ErrorLogger;

import navigation.Navigator;

import providers.ViewModelProducer;

import random.RandomSource;
import random.Randoms;

import runtime.BooleanHolder;
import runtime.ClassRefs;
import runtime.NullChecks;
import runtime.ObjectHolder;

import settings.AppSetting;

import splashtasks.AnswerCallback;
import splashtasks.ConnectAdLoadCallback;
import splashtasks.QuestionAnswer;
import splashtasks.SmartConnectJob;
import splashtasks.SmartConnectTask;
import splashtasks.SplashRunnable;

import text.Strings;

import typing.TypingUpdateListener;

import viewmodel.LazyViewModel;

import views.ViewLookup;

public final class SecondSplashActivity extends Hilt_SecondSplashActivity {

    /**
     * Log tag passed to ErrorLogger when starting V2Ray fails.
     */
    public final String TAG;

    public SplashBinding binding;

    public final LazyViewModel viewModel;

    /**
     * Handle to the periodic smart-connect task. It is replaced on each scheduleSmartConnectAds
     * call and cancelled with interrupt by resetSmartState and onPause.
     */
    public ScheduledFuture connectFuture;

    private ScheduledExecutorService connectExecutor;

    /**
     * Cached connect interstitial. When it is set, scheduleSmartConnectAds loads nothing and
     * forces skipFirstAds to true; resetSmartState clears it.
     */
    public InterstitialAd connectAd;

    /**
     * While this is non-null, showSmartDisconnectAd starts no new load.
     */
    public InterstitialAd disconnectAd;

    /**
     * Starts true, so onPause does nothing until scheduleSmartConnectAds sets it to false.
     */
    public boolean isPaused;


    /**
     * Animates an int from 0 to the text length over 333 ms per character; for example, 12
     * characters run for 3996 ms. TypingUpdateListener receives each value together with the text
     * and view, and AnimationEndListener holds onAnimationEnd. Empty text starts no animation, so
     * the callback is never handed to a listener.
     */
    public static void typeText(
            SecondSplashActivity activity, final TextView view, String text, AnswerCallback onAnimationEnd, int mask) {
        // Bit 4 of the mask means no end callback was passed
        if ((mask & 4) != 0) {
            // onCreate passes mask 2, and 2 & 4 is 0, so its callback is kept.
            onAnimationEnd = null;
        }

        if (text.length() != 0) {
            ValueAnimator typingAnimator = ValueAnimator.ofInt(0, text.length());
            typingAnimator.setDuration(333L * text.length());
            typingAnimator.setRepeatCount(0);
            typingAnimator.addUpdateListener(new TypingUpdateListener(text, view, 1));
            typingAnimator.addListener(new AnimationEndListener(3, onAnimationEnd));
            typingAnimator.start();
        }

    }

    /**
     * Throws through NullChecks if called before onCreate has assigned the binding.
     */
    public final SplashBinding getBinding() {
        SplashBinding current = this.binding;
        if (current == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }

        return current;
    }

    /**
     * A load starts only when a disconnect ad unit is set, INT_SMART_DISCONNECT_ACTIVE is on and
     * APP_LAUNCH_COUNT has reached INT_SMART_DISCONNECT_INTERVAL. For example, count 3 with
     * interval 3 qualifies. Otherwise the activity navigates at once with code 4. AdLoadCallback
     * receives the load result.
     */
    public static final void showSmartDisconnectAd(SecondSplashActivity activity) {
        AppSetting adUnit = AppSetting.INTERSTITIAL_SMART_DISCONNECT_AD_UNIT;
        if (adUnit.getString() != null && AppSetting.INT_SMART_DISCONNECT_ACTIVE.getBoolean()
                && AppSetting.APP_LAUNCH_COUNT.getInt() >= AppSetting.INT_SMART_DISCONNECT_INTERVAL.getInt()) {

            AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();
            NullChecks.checkValue("build(...)", adRequest);
            String adUnitId = adUnit.getString();

            if (activity.disconnectAd == null)
            {
                InterstitialAd.load(activity, adUnitId, adRequest, new AdLoadCallback(activity, 2));
            }
        }
        else
        {
            Navigator.navigate(activity, 4);
        }
    }

    /**
     * Cancels the periodic task with interrupt, drops the cached connect ad, sets smartAdsScenario
     * and turns SMART_ACTIVE off. After 200 ms it posts SplashRunnable with code 0 to the main
     * looper, so that runnable runs on the UI thread whatever thread called this.
     */
    public final void resetSmartState() {
        Future future = this.connectFuture;
        if (future != null)
        {
            if (!future.isCancelled()) {
                future.cancel(true);
            }
        }

        this.connectAd = null;

        AppSetting.smartAdsScenario.setBoolean(true);

        if (AppSetting.SMART_ACTIVE.getBoolean()) {
            AppSetting.SMART_ACTIVE.setBoolean(false);
        }


        final Handler stopHandler = new Handler(Looper.getMainLooper());
        stopHandler.postDelayed(new SplashRunnable(this, 0), 200);
    }

    public final void scheduleSmartConnectAds() {
        this.isPaused = false;

        try {
            // Decide whether the first interstitial is skipped

            boolean isFirstAdsNeeded = true;
            BooleanHolder skipFirstAds = new BooleanHolder();

            // The first ad is wanted when INT_SMART_CON_ACTIVE is on and APP_LAUNCH_COUNT is
            // strictly above INT_SMART_CON_INTERVAL, or on first launch in any case. For example,
            // count 6 with interval 5 gives true, while count 5 with interval 5 gives false unless
            // IS_FIRST_TIME_LAUNCH is set. skipFirstAds holds the inverse.
            AppSetting setting = AppSetting.INT_SMART_CON_ACTIVE;

            if (!setting.getBoolean()) {
                isFirstAdsNeeded = false;
            }
            if (!isFirstAdsNeeded || AppSetting.APP_LAUNCH_COUNT.getInt() <= AppSetting.INT_SMART_CON_INTERVAL.getInt()) {
                isFirstAdsNeeded = false;
            }
            if (AppSetting.IS_FIRST_TIME_LAUNCH.getBoolean()) {
                isFirstAdsNeeded = true;
            }
            if(!isFirstAdsNeeded)
                skipFirstAds.value = true;
            else
                skipFirstAds.value = false;

            AppSetting adUnit = AppSetting.INTERSTITIAL_SMART_CONNECT_AD_UNIT;
            // The load test uses >= where the skip test above uses >. So when the count equals the
            // interval, an ad is requested while skipFirstAds stays true.
            if (adUnit.getString() != null && AppSetting.INT_SMART_CON_ACTIVE.getBoolean()
                    && (AppSetting.APP_LAUNCH_COUNT.getInt() >= AppSetting.INT_SMART_CON_INTERVAL.getInt() || AppSetting.IS_FIRST_TIME_LAUNCH.getBoolean()))
            {

                AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();
                NullChecks.checkValue("build(...)", adRequest);
                String adUnitId = adUnit.getString();
                // An already cached ad means no new request, and the first ad is then skipped.
                if(connectAd!=null)
                    skipFirstAds.value = true;
                else
                    InterstitialAd.load(this, adUnitId, adRequest, new ConnectAdLoadCallback(this, skipFirstAds));
            }


            // Run the smart-connect task every three seconds

            final BooleanHolder waiting = new BooleanHolder();

            // waiting and shownAd are holders handed to SmartConnectTask. The same task object
            // runs every period, so whatever it stores in them carries over between runs.
            waiting.value = true;

            final ObjectHolder shownAd = new ObjectHolder();

            // A fresh single-thread executor is created on each call and its future kept for
            // cancellation; the executor is shut down at destroy. Period 3 s with no initial delay.
            this.connectExecutor = Executors.newSingleThreadScheduledExecutor();
            this.connectFuture = this.connectExecutor.scheduleAtFixedRate(
                    new SmartConnectTask(waiting, this, shownAd, skipFirstAds),
                    0, 3, TimeUnit.SECONDS
            );
        } catch (Exception e) {
            // Any failure during setup falls back to the same reset path that onCreate takes when
            // no smart mode applies.
            AppSetting.SMART_ACTIVE.setBoolean(false);
            this.resetSmartState();
        }

    }

    /**
     * With no stored configs, it resets instead of connecting. Otherwise it starts V2Ray, clears
     * smartAdsScenario, navigates with code 9991 and, unless the activity is finishing, runs
     * SplashRunnable with code 1 after 700 ms. Any exception resets smart state and is logged
     * under TAG.
     */
    public final void connectVpn() {
        try {
            if (ConfigStore.getConfigs().isEmpty()) {
                AppSetting.SMART_ACTIVE.setBoolean(false);
                this.resetSmartState();
            } else {
                V2RayServiceManager.INSTANCE.startV2Ray(this,true);
                AppSetting.smartAdsScenario.setBoolean(false);
                Navigator.navigate(this, 9991);
                if (!this.isFinishing()) {
                    // new Handler() binds to the calling thread's looper, so this has to run on a
                    // thread that has one.
                    Handler openDisconnected = new Handler();
                    openDisconnected.postDelayed(new SplashRunnable(this, 1), 700);
                }
            }
        } catch (Exception e) {
            AppSetting.SMART_ACTIVE.setBoolean(false);
            this.resetSmartState();
            ErrorLogger.logError(this.TAG, "startV2Ray", e, "");
        }

    }

    public final void openUrl(String url) {
        Intent intent;
        try {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // Needed because the view intent may leave this task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (Strings.startsWith(url, "https://instagram.com", false)) {
                intent.setPackage("com.instagram.android");
            } else if (!Strings.startsWith(url, "http", false) && !Strings.startsWith(url, "googlechrome", false)) {
                if (Strings.startsWith(url, "market", false)) {
                    intent.setPackage("com.android.vending");
                }
            } else {
                intent.setPackage("com.android.chrome");
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
            return;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        try {
            this.startActivity(intent);
        } catch (ActivityNotFoundException notFound) {
            try {
                intent.setPackage(null);
                this.startActivity(intent);
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception startError) {
            try {
                startError.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    public SecondSplashActivity() {
        super();
        this.TAG = "SecondSplashActivity";
        ViewModelProducer viewModelFactory = new ViewModelProducer(this,9);
        // LazyViewModel gets the SplashViewModel class and three ViewModelProducer instances built
        // with codes 9, 10 and 11.
        this.viewModel = new LazyViewModel(ClassRefs.kotlinClassOf(SplashViewModel.class),new ViewModelProducer (this,10) , viewModelFactory, new ViewModelProducer(this,11));
        this.isPaused = true;
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = this.getLayoutInflater().inflate(2131558437, null, false);
        // As in the other lookups, id always holds the view being looked up, so the exception at
        // the end names whichever one is missing.
        int id = 2131362126;
        ImageView ivBackground = (ImageView) ViewLookup.findChildViewById(view, id);
        if (ivBackground != null) {
            id = 2131362153;
            ConstraintLayout layoutAnswer = (ConstraintLayout) ViewLookup.findChildViewById(view, id);
            if (layoutAnswer != null) {
                id = 2131362167;
                LottieAnimationView lottieTransition = (LottieAnimationView) ViewLookup.findChildViewById(view, id);
                if (lottieTransition != null) {
                    // The inflated root is itself the main layout, so it fills both root and
                    // layoutMain in the binding.
                    ConstraintLayout layoutMain = (ConstraintLayout)view;
                    id = 2131362458;
                    TextView tvAnswer = (TextView) ViewLookup.findChildViewById(view, id);
                    if (tvAnswer != null) {
                        id = 2131362461;
                        TextView tvQuestion = (TextView) ViewLookup.findChildViewById(view, id);
                        if (tvQuestion != null) {
                            SplashBinding splashBinding = new SplashBinding();
                            splashBinding.root = layoutMain;
                            splashBinding.ivBackground = ivBackground;
                            splashBinding.layoutAnswer = layoutAnswer;
                            splashBinding.lottieTransition = lottieTransition;
                            splashBinding.layoutMain = layoutMain;
                            splashBinding.tvAnswer = tvAnswer;
                            splashBinding.tvQuestion = tvQuestion;
                            this.binding = splashBinding;
                            this.setContentView(this.getBinding().root);
                            this.getBinding().layoutMain.setBackgroundColor(this.getColor(2131099704));
                            this.getBinding().ivBackground.setImageResource(2131231129);
                            this.getBinding().layoutAnswer.setBackgroundResource(2131230945);
                            this.getBinding().tvQuestion.setTextColor(this.getColor(2131099682));
                            this.getBinding().tvAnswer.setTextColor(this.getColor(2131099704));
                            LottieAnimationView animationView = this.getBinding().lottieTransition;
                            animationView.setAnimation("second_splash_anim_ganja.json");
                            String question = this.getString(2131951937);
                            NullChecks.checkValue("getString(...)", question);
                            String answer = this.getString(2131951934);
                            NullChecks.checkValue("getString(...)", answer);
                            QuestionAnswer firstPair = new QuestionAnswer();
                            firstPair.question = question;
                            firstPair.answer = answer;
                            question = this.getString(2131951938);
                            NullChecks.checkValue("getString(...)", question);
                            answer = this.getString(2131951935);
                            NullChecks.checkValue("getString(...)", answer);
                            QuestionAnswer secondPair = new QuestionAnswer();
                            secondPair.question = question;
                            secondPair.answer = answer;
                            question = this.getString(2131951939);
                            NullChecks.checkValue("getString(...)", question);
                            answer = this.getString(2131951936);
                            NullChecks.checkValue("getString(...)", answer);
                            QuestionAnswer thirdPair = new QuestionAnswer();
                            thirdPair.question = question;
                            thirdPair.answer = answer;

                            // Picks a pair with randomSource.nextInt(size). With size 3, that
                            // gives index 0, 1 or 2. The list has three fixed items, so the empty
                            // branch is not reached.
                            List questions = Lists.listOf(new QuestionAnswer[]{firstPair, secondPair, thirdPair});
                            RandomSource randomSource = Randoms.DEFAULT;

                            NullChecks.checkParameter("random", randomSource);
                            if (!questions.isEmpty()) {
                                QuestionAnswer pair = (QuestionAnswer)questions.get(randomSource.nextInt(questions.size()));
                                TextView questionView = this.getBinding().tvQuestion;
                                NullChecks.checkValue("tvQuestion", questionView);
                                // AnswerCallback gets the chosen pair and is passed to typeText as
                                // the end callback for typing the question.
                                AnswerCallback showAnswer = new AnswerCallback(this, pair, 0);
                                typeText(this, questionView, pair.question, showAnswer, 2);
                                // IS_IRANIAN_USER is checked before FOREIGN_SMART, so when both
                                // are set only the coroutine path runs. ConfigStore.reload is
                                // called before the job is launched.
                                if (AppSetting.IS_IRANIAN_USER.getBoolean()) {
                                    ConfigStore.reload();
                                    CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new SmartConnectJob(this, null), 3);
                                } else if (AppSetting.FOREIGN_SMART.getBoolean()) {
                                    this.scheduleSmartConnectAds();
                                } else {
                                    this.resetSmartState();
                                }

                                return;
                            } else {
                                throw new NoSuchElementException("Collection is empty.");
                            }
                        }
                    }
                }
            }
        }

        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Stops the Lottie animation and clears view animations. Because the executor is a
        // ScheduledThreadPoolExecutor, shutdown stops later periodic runs of the task.
        LottieAnimationView animationView = this.getBinding().lottieTransition;
        animationView.cancelAnimation();
        this.getBinding().tvQuestion.setAnimation(null);
        this.getBinding().tvAnswer.setAnimation(null);
        if (this.connectExecutor != null)
            this.connectExecutor.shutdown();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Acts only after scheduleSmartConnectAds has cleared isPaused. Setting it back to true
        // makes any later pause a no-op, and the activity then finishes.
        if (!this.isPaused) {
            AppSetting.SMART_ACTIVE.setBoolean(false);
            AppSetting.SMART_ACTIVE.setBoolean(false);
            this.isPaused = true;
            Future future = this.connectFuture;
            if (future != null) {
                if (!future.isCancelled()) {
                    future.cancel(true);
                }
            }

            this.finish();
        }

    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Immersive sticky fullscreen is applied again each time the window gains focus, and only
        // when IS_IRANIAN_USER is set.
        if (AppSetting.IS_IRANIAN_USER.getBoolean() && hasFocus) {
            View decorView = this.getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }

    }

}
