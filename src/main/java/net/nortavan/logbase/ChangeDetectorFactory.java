/*
 * Creates the ChangeDetector; each call returns a new ChangeDetectorImpl that uses the default
 * preferences file name.
 */
package net.nortavan.logbase;

import android.content.Context;

/**
 * ChangeDetectorのインスタンスを生成するファクトリクラスです。
 * ChangeDetectorの実装クラスを別のものにしたい場合は、このファクトリクラスを改修し、
 * 任意のchangeDetectorを生成して返すようにすればOKです。
 */
class ChangeDetectorFactory {

  /**
   * シングルトンでなくてもいいので毎回newを返しておく
   */
  public static ChangeDetector getInstance(Context context) {
    return new ChangeDetectorImpl(context);
  }

}
