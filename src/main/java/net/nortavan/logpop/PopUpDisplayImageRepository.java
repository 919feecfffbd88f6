/*
 * Contract for downloading a pop-up's images in advance and looking them up by source.
 */
package net.nortavan.logpop;

import android.graphics.drawable.Drawable;

import java.io.IOException;

interface PopUpDisplayImageRepository {
  void fetchSync(PopUpDisplay popUpDisplay) throws IOException;

  Drawable getDrawable(String src);
}
