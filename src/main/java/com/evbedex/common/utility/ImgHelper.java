/*
 * Scales an image file to a requested size and writes it as a JPEG to a file or stream. Construct
 * with a source file and target size, then call one save method; each save sets the output stream
 * and calls run, which loads, resizes, encodes and closes that stream. A width or height of zero
 * keeps the image's own size. The static thumbnail helpers wrap these steps in one call and print
 * any failure instead of passing it on.
 */
package com.evbedex.common.utility;

import com.sun.image.codec.jpeg.JPEGCodec;
import com.sun.image.codec.jpeg.JPEGEncodeParam;
import com.sun.image.codec.jpeg.JPEGImageEncoder;

import java.awt.Container;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.RenderingHints;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**                     
* <p>Title: ImgHelper.java</p>
* <p>Description: Image Utill </p>
*/    
public class ImgHelper {

    /**
     * Source image and destination stream; output is assigned by a save method just before run
     * reads it.
     */
    private File imgFile = null;
    private OutputStream output = null;

    /**
     * Target box in pixels; if either is zero, run keeps the image's own dimensions.
     */
    private int width = 0;
    private int height = 0;
    private int quality = 100;

    public ImgHelper(){ }

    public ImgHelper(String imgPath, int width, int height){
        this.imgFile = new File(imgPath);
        this.width = width;
        this.height = height;
    }

    public ImgHelper(File file, int width, int height){
       this.imgFile = file;
       this.width = width;
       this.height = height;
    }

    /**
     * The file is opened for writing here, so a FileNotFoundException is raised before any image
     * work starts.
     */
    public void save(File file) throws FileNotFoundException{
        this.output = new FileOutputStream(file);
        run();
    }

    public void save(String savePath) throws FileNotFoundException{
        this.output = new FileOutputStream(new File(savePath));
        run();
    }

    /**
     * The caller's stream is flushed and closed by run after encoding, so it cannot be written to
     * afterwards.
     */
    public void save(OutputStream outputStream){
        this.output = outputStream;
        run();
    }

    private void run(){
        int thumbWidth = 0;
        int thumbHeight = 0;
        String realPath = "";

        try{
            // If the path is missing or is not a regular file, nothing is encoded and no exception
            // is raised.
            if(imgFile.exists() && imgFile.isFile()){
                realPath = imgFile.getAbsolutePath();
                Image image = Toolkit.getDefaultToolkit().getImage(realPath);   
                // Toolkit.getImage loads asynchronously; waiting on the tracker ensures the width
                // and height read below are the real ones.
                MediaTracker mediaTracker = new MediaTracker(new Container());
                mediaTracker.addImage(image,0);
                mediaTracker.waitForID(0);


                // keep the aspect ratio while covering the requested size
                if(this.width != 0 && this.height != 0){
                    thumbWidth = this.width;
                    thumbHeight = this.height;
                    int imageWidth = image.getWidth(null);
                    int imageHeight = image.getHeight(null);
                    // Grows one side so the result covers the box with the image's proportions,
                    // using integer division: 800x600 into 100x100 gives 800*100/600 = 133 > 100,
                    // so the result is 133x100.
                    if(imageWidth * thumbHeight / imageHeight > thumbWidth){
                        thumbWidth = imageWidth * thumbHeight / imageHeight;
                    }else{
                        thumbHeight = imageHeight * thumbWidth / imageWidth;
                    }
                }else{
                    thumbWidth = image.getWidth(null);
                    thumbHeight = image.getHeight(null);
                }

                // TYPE_INT_RGB has no alpha channel, so transparent areas come out without
                // transparency in the JPEG.
                BufferedImage thumbImage = new BufferedImage(thumbWidth, thumbHeight, BufferedImage.TYPE_INT_RGB);
                Graphics2D graphics2D = thumbImage.createGraphics();
                graphics2D.setRenderingHint(RenderingHints.KEY_INTERPOLATION,RenderingHints.VALUE_INTERPOLATION_BILINEAR);
                graphics2D.drawImage(image,0,0,thumbWidth,thumbHeight,null);

                JPEGImageEncoder encoder = JPEGCodec.createJPEGEncoder(this.output);
                JPEGEncodeParam param = encoder.getDefaultJPEGEncodeParam(thumbImage);
                // Keeps quality in 0..100 before scaling it to the encoder's 0.0..1.0 range; the
                // default 100 becomes 1.0.
                this.quality = Math.max(0,Math.min(this.quality,100));
                param.setQuality((float)this.quality / 100.0f , false);
                encoder.setJPEGEncodeParam(param);
                encoder.encode(thumbImage);

                output.flush();
                output.close();
            }
        }catch(Exception e){
            // Wraps checked exceptions so the save methods need not declare them.
            throw new RuntimeException(e);
        }
    }

    /**
     * Any failure, including the RuntimeException from run, is printed and swallowed, so callers
     * get no sign that no thumbnail was written.
     */
    public static void thumbnail(String srcImgPath, String targetImgPath, int width, int height){
        ImgHelper imgHelper = null;    
        try{        
            imgHelper = new ImgHelper(srcImgPath, width, height);
            imgHelper.save(targetImgPath);
            imgHelper = null;
        }catch(Exception e){
            e.printStackTrace();
        }finally{
			imgHelper = null;
		}
        
    }

    public static void thumbnail(File srcFile, String targetImgPath, int width, int height){
        ImgHelper imgHelper = null;
        try{        
            imgHelper = new ImgHelper(srcFile, width, height);
            imgHelper.save(targetImgPath);
            imgHelper = null;
        }catch(Exception e){
            e.printStackTrace();
        }finally{
			imgHelper = null;
		}
    }

    public static void thumbnail(String srcImgPath, OutputStream output, int width, int height){
        ImgHelper imgHelper = null;
        try{        
            imgHelper = new ImgHelper(srcImgPath, width, height);
            imgHelper.save(output);
            imgHelper = null;
        }catch(Exception e){
            e.printStackTrace();
        }finally{
			imgHelper = null;
		}
    }

    public static void thumbnail(File srcFile, OutputStream output, int width, int height){
        ImgHelper imgHelper = null;
        try{        
            imgHelper = new ImgHelper(srcFile, width, height);
            imgHelper.save(output);
            imgHelper = null;
        }catch(Exception e){
            e.printStackTrace();
        }finally{
			imgHelper = null;
		}
    }

}
