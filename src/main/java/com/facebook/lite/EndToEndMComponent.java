/*
 * Read-only wrapper that exposes the MComponent tree to end-to-end tests. getTopScreen wraps the
 * screen manager's top screen, and getChildComponents wraps a container's children on each call,
 * so a test walks the tree one level at a time. Position, size, test id, text and visibility are
 * read straight from the wrapped component. Root components report position (0,0), and non-text
 * components report null text.
 */
package com.facebook.lite;

import X.AppGlobals;
import X.MComponent;
import X.MContainerComponent;
import X.MRootComponent;
import X.MTextComponent;

import android.content.res.Resources;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class EndToEndMComponent {

  private final MComponent mComponent;

  /**
   * Only getTopScreen and getChildComponents create wrappers, so every instance wraps a component
   * taken from the live screen tree.
   */
  private EndToEndMComponent(MComponent mComponent) {
    this.mComponent = mComponent;
  }

  public final int getAbsoluteX() {
    return mComponent instanceof MRootComponent ? 0 : mComponent.getAbsoluteX();
  }

  public final int getAbsoluteY() {
    return mComponent instanceof MRootComponent ? 0 : mComponent.getAbsoluteY();
  }

  public final Collection getChildComponents() {
    // Non-containers give an empty list rather than null, so callers can iterate without a null
    // check.
    if (mComponent instanceof MContainerComponent) {
      MContainerComponent mComponent = (MContainerComponent) this.mComponent;
      Collection<EndToEndMComponent> endToEndMComponents =
          new ArrayList<EndToEndMComponent>(mComponent.children.size());
      // Each child is cast to MComponent, and fresh wrappers are built on every call, so two calls
      // return distinct wrapper objects.
      for(int i = 0; i < mComponent.children.size(); i++) {
        endToEndMComponents.add(
            new EndToEndMComponent((MComponent) mComponent.children.get(i)));
      }

      return endToEndMComponents;
    } else {
      return Collections.emptyList();
    }
  }

  public final int getHeight() {
    return mComponent.getHeight();
  }

  public static int getStatusBarHeight() {
    Resources resources = AppGlobals.instance.context.getResources();
    // Looks up the platform's status_bar_height dimension by name. An identifier of 0 means it was
    // not found, so the method returns 0 instead of failing.
    int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
    return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
  }

  public final String getTestID() {
    return mComponent.testId;
  }

  public final String getText() {
    return mComponent instanceof MTextComponent ? ((MTextComponent) mComponent).getText() : null;
  }

  public static EndToEndMComponent getTopScreen() {
    return new EndToEndMComponent(AppGlobals.instance.screenManager.getTopScreen());
  }

  public final int getWidth() {
    return mComponent.getWidth();
  }

  public final boolean isVisibleForTests() {
    return mComponent.isVisibleForTests();
  }
}
