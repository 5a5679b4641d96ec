/*
 * Stand-in for the old JDK's JPEG codec factory (com.sun.image.codec.jpeg.JPEGCodec), which is
 * not to be had: the com.sun.image.codec.jpeg package was dropped from the JDK (Java 7+).
 * Only the member ImgHelper calls is here; the encoder it gives writes through javax.imageio.
 */
package com.sun.image.codec.jpeg;

import java.io.OutputStream;

public class JPEGCodec
{
	private JPEGCodec() {
	}

	//encoder writing to the given stream
	public static JPEGImageEncoder createJPEGEncoder(OutputStream dest) {
		return new JPEGImageEncoder(dest);
	}
}
