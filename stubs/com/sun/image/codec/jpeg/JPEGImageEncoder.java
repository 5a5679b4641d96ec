/*
 * Stand-in for the old JDK's JPEG encoder (com.sun.image.codec.jpeg.JPEGImageEncoder), which is
 * not to be had: the com.sun.image.codec.jpeg package was dropped from the JDK (Java 7+).
 * A small class instead of the old interface, with only the members ImgHelper calls; it encodes
 * for real with the javax.imageio "jpeg" ImageWriter at the quality of its JPEGEncodeParam.
 * encode() throws IOException (ImgHelper catches Exception); the destination stream is flushed,
 * not closed, as before.
 */
package com.sun.image.codec.jpeg;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Iterator;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageOutputStream;

public class JPEGImageEncoder
{
	private OutputStream dest = null;
	private JPEGEncodeParam param = null;

	JPEGImageEncoder(OutputStream dest) {
		this.dest = dest;
	}

	public JPEGEncodeParam getDefaultJPEGEncodeParam(BufferedImage bi) {
		return new JPEGEncodeParam();
	}

	public void setJPEGEncodeParam(JPEGEncodeParam param) {
		this.param = param;
	}

	public void encode(BufferedImage bi) throws IOException {
		if (bi == null) throw new IOException("no image to encode");

		//the imageio JPEG writer takes no alpha channel : flatten on white
		if (bi.getColorModel().hasAlpha()) {
			BufferedImage rgb = new BufferedImage(bi.getWidth(), bi.getHeight(), BufferedImage.TYPE_INT_RGB);
			Graphics2D g = rgb.createGraphics();
			g.drawImage(bi, 0, 0, Color.WHITE, null);
			g.dispose();
			bi = rgb;
		}

		Iterator writers = ImageIO.getImageWritersByFormatName("jpeg");
		if (!writers.hasNext()) throw new IOException("no JPEG ImageWriter");
		ImageWriter writer = (ImageWriter) writers.next();

		ImageWriteParam writeParam = writer.getDefaultWriteParam();
		writeParam.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
		writeParam.setCompressionQuality((param != null) ? param.quality : 0.75f);

		ImageOutputStream ios = ImageIO.createImageOutputStream(dest);
		if (ios == null) {
			writer.dispose();
			throw new IOException("cannot write to the output stream");
		}

		try {
			writer.setOutput(ios);
			writer.write(null, new IIOImage(bi, null, null), writeParam);
		} finally {
			ios.close();		//flushes into dest, leaves dest open
			writer.dispose();
		}
		dest.flush();
	}
}
