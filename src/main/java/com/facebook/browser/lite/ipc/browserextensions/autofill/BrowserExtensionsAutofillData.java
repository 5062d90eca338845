/*
 * Abstract Parcelable base for autofill data: each subclass supplies its field values through
 * getValues and a type string through getDataType, and objects of the same concrete class are
 * compared by those values.
 */
package com.facebook.browser.lite.ipc.browserextensions.autofill;

import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

/* Base autofill data class */
public abstract class BrowserExtensionsAutofillData<T extends BrowserExtensionsAutofillData> implements Parcelable {

  public abstract HashMap<String, String> getValues();
  public abstract String getDataType();

  private Map<String, String> values = new HashMap<>();

  @Override
  public boolean equals(Object other) {
    // Comparing concrete classes means two different subclasses never match, even when their
    // values are identical.
    if (other == null || !getClass().equals(other.getClass())) {
      return false;
    }
    BrowserExtensionsAutofillData otherData = (BrowserExtensionsAutofillData) other;
    Map<String, String> values = getValues();
    Map<String, String> otherValues = otherData.getValues();
    if (values.size() != otherValues.size()) {
      return false;
    }
    for (String fieldName : values.keySet()) {
      String value = values.get(fieldName);
      String otherValue = (String) otherValues.get(fieldName);
      // True when exactly one side is null, so null against "x" returns false, while two nulls go
      // on to the next field.
      boolean equal = (value == null) ^ (otherValue == null);
      if (equal) {
        return false;
      }
      if (value != null && otherValue != null && !value.equals(otherValue)) {
        return false;
      }
    }
    return true;
  }

}
