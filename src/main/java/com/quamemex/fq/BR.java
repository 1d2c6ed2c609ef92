package com.quamemex.fq;

/**
 * Ids of the data binding variables of this app's layouts, in the order the data binding compiler
 * numbers them (alphabetical, _all first). The *BindingImpl classes use these numbers inlined, so
 * they must not change.
 */
public class BR {
  public static final int _all = 0;

  public static final int baseVm = 1;

  public static final int callback = 2;

  public static final int clickListener = 3;

  public static final int currentMsgUserVo = 4;

  public static final int data = 5;

  public static final int dataindex = 6;

  public static final int defaultDefinition = 7;

  public static final int eventHandler = 8;

  public static final int goodsShareBean = 9;

  public static final int isHome = 10;

  public static final int isShown = 11;

  public static final int item = 12;

  public static final int itemData = 13;

  public static final int learnViewModel = 14;

  public static final int listener = 15;

  public static final int position = 16;

  public static final int posterViewModel = 17;

  public static final int state = 18;

  public static final int user = 19;

  public static final int viewModel = 20;

  public static final int viewmodel = 21;

  public static final int viewmodle = 22;
}
