package net.nortavan.logpop;

import com.google.auto.value.AutoValue;

/**
 * Info passed before a PopUp is displayed, meant to allow the receiver to determine
 * if the PopUp should in fact be displayed on the main thread.
 */
@AutoValue
public abstract class WillDisplayInfo {
    /** A trigger argument passed when LogPop was triggered. */
    public abstract String trigger();
    /** {@link MessageRule} at its disposal. */
    public abstract MessageRule messageRule();
    /** Variation from {@link #messageRule} chosen to be displayed. */
    public abstract DisplayVariation displayVariation();
    /** Display contents. */
    public abstract PopUpDisplay popUpDisplay();
    /** Elapsed time from a trigger call in LogPop before reaching here. */
    public abstract long elapsed();

    /**
     * elapsed is in milliseconds, measured from the trigger's execute call until the main-thread
     * runnable builds this object.
     */
    static WillDisplayInfo create(String trigger, MessageRule messageRule, DisplayVariation
            displayVariation, PopUpDisplay popUpDisplay, long elapsed) {
        return new AutoValue_WillDisplayInfo(trigger, messageRule, displayVariation, popUpDisplay,
                elapsed);
    }
}
