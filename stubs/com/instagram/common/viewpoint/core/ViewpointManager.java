package com.instagram.common.viewpoint.core;

/**
 * Stand-in for the view-visibility tracking library, which is not available here. It is only
 * handed to embedded component hosts; nothing calls into it.
 */
public class ViewpointManager {
}
