/*
 * Stand-in for the old JDK's JPEG encoding parameters (com.sun.image.codec.jpeg.JPEGEncodeParam),
 * which are not to be had: the com.sun.image.codec.jpeg package was dropped from the JDK (Java 7+).
 * A small class instead of the old interface, holding only what ImgHelper sets: the quality.
 */
package com.sun.image.codec.jpeg;

public class JPEGEncodeParam
{
	float quality = 0.75f;		//the old encoder's default quality

	JPEGEncodeParam() {
	}

	//quality 0.0 ~ 1.0; forceBaseline is moot, javax.imageio always writes baseline tables
	public void setQuality(float quality, boolean forceBaseline) {
		this.quality = Math.max(0.0f, Math.min(quality, 1.0f));
	}
}
