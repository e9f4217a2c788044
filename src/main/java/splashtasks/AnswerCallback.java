package splashtasks;

import com.oblavel.bitbak2024.app.ui.smartsplash.SecondSplashActivity;

/** Types the pair's answer into the answer box once the question is typed. */
public final class AnswerCallback implements Runnable {
    private final SecondSplashActivity activity;
    private final QuestionAnswer pair;

    public AnswerCallback(SecondSplashActivity activity, QuestionAnswer pair, int kind) {
        this.activity = activity;
        this.pair = pair;
    }

    @Override
    public void run() {
        // No further callback is passed, so the typing ends with the answer. kind is not kept.
        SecondSplashActivity.typeText(activity, activity.getBinding().tvAnswer, pair.answer, null, 4);
    }
}
