/*
 * Holds custom permission name strings, each prefixed with the application ID from the build
 * configuration.
 */
package com.dalnezo.start;

public final class Manifest {
  public static final class permission {
    public static final String KW_SDK_BROADCAST="com.ymtx.xqhmmnq.vivo.permission.KW_SDK_BROADCAST";
    public static final String TT_PANGOLIN="com.ymtx.xqhmmnq.vivo.openadsdk.permission.TT_PANGOLIN";
  }
}
