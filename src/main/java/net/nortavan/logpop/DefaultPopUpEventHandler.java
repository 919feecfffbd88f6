package net.nortavan.logpop;

/**
 * This class is just a default implementation of PopUpEventHandler to be used for overriding only
 * necessary events.
 */
public class DefaultPopUpEventHandler implements PopUpEventHandler {
  /**
   * Returns true for every info. Subclasses override only the callbacks they need.
   */
  @Override
  public boolean willDisplay(WillDisplayInfo willDisplayInfo) {
    return true;
  }

  @Override
  public void displayed(DisplayInfo displayInfo) {
  }

  @Override
  public void buttonTapped(ButtonTapInfo buttonTapInfo) {
  }

  @Override
  public void closed(CloseInfo closeInfo) {
  }
}
