/*
 * Callbacks for a pop-up's lifecycle; willDisplay returns a boolean answer.
 */
package net.nortavan.logpop;

public interface PopUpEventHandler {
  boolean willDisplay(WillDisplayInfo info);

  void displayed(DisplayInfo info);

  void closed(CloseInfo info);

  void buttonTapped(ButtonTapInfo info);
}
