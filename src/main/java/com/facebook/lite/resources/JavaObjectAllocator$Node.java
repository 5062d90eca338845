/*
 * Singly linked node that pairs a byte array with a reference to the next node.
 */
package com.facebook.lite.resources;

public class JavaObjectAllocator$Node {
    public JavaObjectAllocator$Node next;
    public byte[] data;
}
