/*
 * Holds the app's custom push-message permission name as a compile-time constant.
 */
package com.calralio.mcxxz.uc;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE="com.calralio.mcxxz.uc.permission.JPUSH_MESSAGE";
  }
}
