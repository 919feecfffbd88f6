/*
 * Interface for setting named tags, with overloads per value type or the current time, and
 * deleting them.
 */
package net.nortavan.logbase;

import java.util.Date;

public interface BaseTagger {
  void setTag(String name);
  void setTag(String name, String value);
  void setTag(String name, double value);
  void setTag(String name, long value);
  void setTag(String name, Date value);
  void setTagWithCurrentTime(String name);

  void deleteTag(String name);
}
