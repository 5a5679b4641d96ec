/*
 * Checks that ImgHelper.thumbnail writes a JPEG scaled to cover the requested box while keeping
 * the source's proportions.
 */
package com.evbedex.common;

import static org.junit.Assert.assertEquals;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import org.junit.Test;

import com.evbedex.common.utility.ImgHelper;

public class ImgHelperTest
{
	@Test
	public void thumbnailIsAJpegCoveringTheAskedSize() throws Exception {
		File dir = Files.createTempDirectory("thumb").toFile();
		File src = new File(dir, "src.png");
		ImageIO.write(new BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB), "png", src);
		File target = new File(dir, "thumb.jpg");

		ImgHelper.thumbnail(src.getPath(), target.getPath(), 50, 50);

		BufferedImage thumb = ImageIO.read(target);
		// For a 200x100 source and a 50x50 box, the scale factors are 50/200 and 50/100. The
		// larger, 0.5, gives 100x50, which covers the box and keeps the 2:1 ratio.
		assertEquals(100, thumb.getWidth());
		assertEquals(50, thumb.getHeight());
		assertEquals("JPEG", ImageIO.getImageReaders(ImageIO.createImageInputStream(target)).next().getFormatName().toUpperCase());
	}
}
