package com.facebook.browser.iabcontext;

import java.util.List;

/**
 * What every in-app browser context offers: the click ids it came from and the experience types
 * it allows.
 */
public interface IabCommonTrait {
    List getClickIds();

    List getEligibleExperienceTypes();
}
