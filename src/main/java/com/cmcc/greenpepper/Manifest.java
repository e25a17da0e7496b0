/*
 * Exposes a custom permission name as a compile-time string constant.
 */
package com.cmcc.greenpepper;

public final class Manifest {
  public static final class permission {
    public static final String MIPUSH_RECEIVE="com.cmcc.jqw.permission.MIPUSH_RECEIVE";
  }
}
