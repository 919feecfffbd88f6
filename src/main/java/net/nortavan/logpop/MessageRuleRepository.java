package net.nortavan.logpop;

import java.util.List;

/**
 * Repository for {@link MessageRule}.
 */
interface MessageRuleRepository {
  /**Returns MessageRule that matches the trigger-id.*/
  List<MessageRule> searchMessageRules(String trigger, long now);

  /**Clear {@link net.nortavan.logpop.MessageRule}.*/
  void resetMessageRules();
}
