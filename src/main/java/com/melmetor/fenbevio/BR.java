/*
 * Int ids that setVariable receives as variableId; _all takes 0 and the named variables follow.
 */
package com.melmetor.fenbevio;

public class BR {
  public static final int _all = 0;

  public static final int item = 1;

  public static final int mapviewmodel = 2;

  public static final int promotionviewmodel = 3;

  public static final int viewmodel = 4;
}
