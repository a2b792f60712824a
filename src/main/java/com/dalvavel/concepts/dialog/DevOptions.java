/*
 * Interface supplying DModePicker and DModeToggle lists, fetched on each call to pickers() or
 * toggles().
 */
package com.dalvavel.concepts.dialog;

import java.util.List;

public interface DevOptions {
  public abstract List<DModePicker> pickers();

  public abstract List<DModeToggle> toggles();
  
}
