/*
 * Keeps an in-memory image cache keyed by source string. fetchSync downloads, on the calling
 * thread, each image a PopUpDisplay refers to that is not cached yet, and getDrawable looks them
 * up afterwards. The whole cache is dropped when the interval since the last complete fetch has
 * passed, and also when an OutOfMemoryError occurs.
 */
package net.nortavan.logpop;

import android.graphics.drawable.Drawable;
import android.support.annotation.VisibleForTesting;
import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import net.nortavan.logbase.Logger;

@VisibleForTesting
public class PopUpDisplayImageRepositoryImpl implements PopUpDisplayImageRepository {
  private static final String TAG = "PopUpDisplayImageRepositoryImpl";

  /**
   * Maps each fetched source to its Drawable. The Drawable is null when decoding failed, and such
   * an entry still counts as cached.
   */
  private HashMap<String, Drawable> images = new HashMap<>();
  /**
   * Time of the last fetchSync that finished. It starts at 0, so the first call sees a very large
   * elapsed time.
   */
  private long lastDownloadedAt = 0;

  private final long clearIntervalMillis;
  /**
   * One minute.
   */
  private static final long DEFAULT_CLEAR_INTERVAL_MILLIS = 60000;

  public PopUpDisplayImageRepositoryImpl(long clearIntervalMillis) {
    this.clearIntervalMillis = clearIntervalMillis;
  }

  public PopUpDisplayImageRepositoryImpl () {
    this(DEFAULT_CLEAR_INTERVAL_MILLIS);
  }
  @Override
  public void fetchSync(PopUpDisplay popUpDisplay) throws IOException {
    try {
      clearIfExpired();
      String type = popUpDisplay.type();
      // Basic and image dialogs fetch the main image and the button images, and list displays
      // fetch the item images. Other types fetch nothing but still update lastDownloadedAt.
      switch (type) {
        case PopUpDisplay.BasicDialogDisplay:
          fetchBasicAndImageDialogDisplaySync(popUpDisplay);
          break;
        case PopUpDisplay.ImageDialogDisplay:
          fetchBasicAndImageDialogDisplaySync(popUpDisplay);
          break;
        case PopUpDisplay.ListDisplay:
          fetchListDisplaySync(popUpDisplay);
          break;
      }
      // Set only when every fetch succeeded. An IOException leaves it unchanged, though images
      // fetched before the failure stay cached.
      lastDownloadedAt = new Date().getTime();
    } catch (OutOfMemoryError e) {
      // Drops all cached drawables to free memory, then rethrows the error.
      clear();
      throw e;
    }
  }

  private void clearIfExpired() {
    long now = new Date().getTime();
    long elapsedTime = now - lastDownloadedAt;
    // With the default 60000 ms, a call 61000 ms after the last fetch clears the cache, while one
    // 59000 ms after keeps it.
    if (elapsedTime > clearIntervalMillis) {
      clear();
    }
  }

  @Override
  public Drawable getDrawable(String src) {
    return images.get(src);
  }

  private void clear() {
    images.clear();
  }

  private void fetchBasicAndImageDialogDisplaySync(PopUpDisplay popUpDisplay) throws IOException {
    fetchImageSync(popUpDisplay.image());

    List<Button> buttons = popUpDisplay.buttons();
    if (buttons != null) {
      for (Button eachButton : buttons) {
        fetchImageSync(eachButton.image());
      }
    }
  }

  private void fetchListDisplaySync(PopUpDisplay popUpDisplay) throws IOException {
    List<Item> items = popUpDisplay.items();
    if (items != null) {
      for (Item eachItem : items) {
        fetchImageSync(eachItem.image());
      }
    }
  }

  private void fetchImageSync(String src) throws IOException {
    // Skips null or empty sources and sources already in the map, so each source is downloaded at
    // most once until the cache is cleared.
    if (!TextUtils.isEmpty(src) && !images.containsKey(src)) {
      Drawable drawable = doFetchSync(src);
      images.put(src, drawable);
    }
  }

  private Drawable doFetchSync(String src) throws IOException {
    Logger.lib.v(TAG, "Start fetching: " + src);
    long startTime = System.currentTimeMillis();
    URL url = Injection.provideURL(src);
    // An exception while opening or reading reaches the caller of fetchSync. The stream is opened
    // outside the try, so the finally block closes only a stream that actually opened.
    URLConnection conn = url.openConnection();
    InputStream is = conn.getInputStream();
    Drawable drawable = null;
    try {
      // The second argument is the drawable's source name, left empty here.
      drawable = Drawable.createFromStream(is, "");
      long finishedTime = System.currentTimeMillis();
      Logger.lib.d(TAG, "Fetched (" + (finishedTime - startTime) + "ms): " + src);
    } finally {
      try {
        is.close();
      } catch (IOException ignore) {
      }
    }

    return drawable;
  }
}
