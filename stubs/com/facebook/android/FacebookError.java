package com.facebook.android;

/**
 * Stand-in for the Facebook SDK's error type; the stand-in SDK never raises it.
 */
public class FacebookError extends RuntimeException {
}
