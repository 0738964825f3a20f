// Stand-in for the data-binding compiler's BR class: the ids that com.selbezo.DataBinderMapperImpl's InnerBrLookup names.
package com.selbezo;

public class BR {
  public static final int _all = 0;

  public static final int headerTitle = 1;
}
