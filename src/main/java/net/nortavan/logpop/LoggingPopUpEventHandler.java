/*
 * Wraps a PopUpEventHandler: each callback is forwarded first and then recorded as a LogBrain
 * event. willDisplay is passed through unrecorded.
 */
package net.nortavan.logpop;

import net.nortavan.logbase.EventParams;
import net.nortavan.logbase.LogBrain;

class LoggingPopUpEventHandler implements PopUpEventHandler {

  private final LogBrain logBrain;
  private final PopUpEventHandler handler;

  LoggingPopUpEventHandler(LogBrain logBrain, PopUpEventHandler handler) {
    this.logBrain = logBrain;
    this.handler = handler;
  }

  @Override
  public void displayed(DisplayInfo displayInfo) {
    // The event is logged after the call, so a handler exception skips logging.
    handler.displayed(displayInfo);

    EventParams eventParams = new EventParams();
    eventParams.putString("messageRuleId", displayInfo.messageRuleId());
    eventParams.putInt("variationId", displayInfo.variationId());
    logBrain.logEvent("pop_view", eventParams);
  }

  @Override
  public void buttonTapped(ButtonTapInfo buttonTapInfo) {
    handler.buttonTapped(buttonTapInfo);

    EventParams eventParams = new EventParams();
    eventParams.putString("messageRuleId", buttonTapInfo.messageRuleId());
    eventParams.putInt("variationId", buttonTapInfo.variationId());
    eventParams.putInt("tappableAreaId", buttonTapInfo.buttonIndex());
    logBrain.logEvent("pop_tap", eventParams);
  }

  @Override
  public void closed(CloseInfo closeInfo) {
    handler.closed(closeInfo);

    EventParams eventParams = new EventParams();
    eventParams.putString("messageRuleId", closeInfo.messageRuleId());
    eventParams.putInt("variationId", closeInfo.variationId());
    // A close is logged as the same pop_tap event with tappableAreaId -1, which no button index
    // from a row tap uses.
    eventParams.putInt("tappableAreaId", -1);
    logBrain.logEvent("pop_tap", eventParams);
  }

  @Override
  public boolean willDisplay(WillDisplayInfo willDisplayInfo) {
    return handler.willDisplay(willDisplayInfo);
  }
}
