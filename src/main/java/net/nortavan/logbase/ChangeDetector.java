package net.nortavan.logbase;

/**
 * このインターフェイスを実装したものは、現在のlogbaseの接続先情報（アプリケーションID等）を
 * 保持しておく。
 */
interface ChangeDetector {

  /**
   * 保持しておいた接続先情報と引数が異なるか判定する
   *
   * @param applicationId アプリケーションID
   * @param environment 環境
   * @return 保持しておいた情報と異なってたらtrue
   */
  boolean isChanged(String applicationId, LBEnvironment environment);

  /**
   * 接続先情報を保存する
   *
   * @param applicationId アプリケーションID
   * @param environment 環境
   */
  void save(String applicationId, LBEnvironment environment);

}
