/*
 * Holds one shared instance with two linked lists, named for native and for Java allocations.
 */
package com.facebook.lite.resources;

import java.util.LinkedList;
import java.util.List;

public class MemoryLeaker {
    public static final MemoryLeaker instance = new MemoryLeaker();
    public final List mNativeAllocations = new LinkedList();
    public final List mJavaAllocations = new LinkedList();
}
