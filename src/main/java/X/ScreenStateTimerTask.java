package X;

import java.util.TimerTask;

/**
 * The screen check ScreenStateReceiver runs on its timer.
 */
public final class ScreenStateTimerTask extends TimerTask {
    private final ScreenStateReceiver receiver;

    public ScreenStateTimerTask(ScreenStateReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void run() {
        receiver.check();
    }
}
