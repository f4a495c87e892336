package belnora;

import com.sincetimes.billing.midp.TrialOnLaunches;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

import unnamed.DiceGameCanvas;

public class BelnoRa_MIDlet extends MIDlet {
    private static boolean isMasTrialStarted = false;
    private DiceGameCanvas gameCanvas;
    private Display display;

    /**
     * startApp runs again on every resume. The static flag limits the launch billing check to once
     * per process, and a failed check destroys the MIDlet before any canvas is shown.
     */
    protected void startApp() throws MIDletStateChangeException {
        if (!isMasTrialStarted) {
             if (TrialOnLaunches.checkOnLaunchesBilling(this) == false) {
                 notifyDestroyed();
                 return;
             }
             isMasTrialStarted = true;
        }

        showGameCanvas();
    }

    public void exitMIDlet() {
        notifyDestroyed();
    }

    public BelnoRa_MIDlet() {
        display = Display.getDisplay(this);
        gameCanvas = new DiceGameCanvas(this);
    }

    public final void destroyApp(boolean unconditional) {
    }

    public final void pauseApp() {
    }

    public final void showGameCanvas() throws MIDletStateChangeException {
        display.setCurrent(gameCanvas);
    }
}
