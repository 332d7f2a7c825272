// Stand-in for com.serenegiant.encoder.byteclass (a frame buffer of a video encoder library, not
// served); the app only creates one and keeps it.
package com.serenegiant.encoder;

public class byteclass {
}
