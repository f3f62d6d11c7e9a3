package com.landavik.kankan;

@SuppressWarnings("ALL") public final class Manifest {
  public static final class permission {
    /**
     * Permission name string; code that checks this permission must use this exact value.
     */
    public static final String JPUSH_MESSAGE="com.feiying.zixun.permission.JPUSH_MESSAGE";
  }
}
