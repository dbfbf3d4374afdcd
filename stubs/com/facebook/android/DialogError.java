package com.facebook.android;

/**
 * Stand-in for the Facebook SDK's dialog error type; the stand-in SDK never raises it.
 */
public class DialogError extends Exception {
}
