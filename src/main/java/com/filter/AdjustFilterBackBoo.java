/*
 * Builds GPUImage filter chains from a FilterClass whose effects are switched on by int flags
 * equal to 1, loading the color cube and mask images as drawable resources named after their
 * files. setFilter applies only the color cube and a texture blend, while setFilterback adds the
 * vignette, masks, a weighted mix blend and a fixed-size bulge. Both append to the group in the
 * order written and add a plain pass-through filter when no effect flag is set. setBitmap and
 * setTexture act on the texture blend that setFilter stores.
 */
package com.filter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;

import com.norsavik.customfilter.GPUImageAmatorkaFilter;
import com.norsavik.customfilter.GPUImageBlendForOnce;
import com.norsavik.customfilter.GPUImageBlendMix;
import com.norsavik.customfilter.OnceFilterBulgeFilter;

import java.io.InputStream;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.GPUImageOverlayBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageVignetteFilter;

public class AdjustFilterBackBoo extends GPUImageFilterGroup {
	private Context mContext;
	public float mix = 1.0f;

	/**
	 * Set only by setFilter when it receives a non-null texture; the mask blends in setFilterback
	 * are locals that hide it.
	 */
	private GPUImageBlendForOnce mgpuimageblendforonce = null;
	private GPUImageBlendMix gupimageblendmix = null; 
	private GPUImageOverlayBlendFilter mGPUImageOverlayBlendFilter = null;
	
   public AdjustFilterBackBoo(Context ct)
   {
   	mContext = ct;
   }
   public void setFilter(FilterClass fc,Bitmap textuer)
   {
       
       if(fc.b_use_color_cube==1)
       {		
   		// drawable name is the image file name, lower-cased, without its 4-character extension
   		int resID = mContext.getResources().getIdentifier(mContext.getPackageName()+":drawable/"+
                   fc.cube_image_name.toLowerCase().substring(0,fc.cube_image_name.length()-4), null, null);            
   		 // getIdentifier returns 0 when no drawable matches, and openRawResource then throws
   		 // Resources.NotFoundException; a file name shorter than 4 characters already throws in
   		 // substring. For example, "Warm.PNG" looks up drawable "warm".
   		 InputStream is =  mContext.getResources().openRawResource(resID);
   	     Bitmap cubeBitmap = new BitmapDrawable(is).getBitmap();

		GPUImageAmatorkaFilter filter = new GPUImageAmatorkaFilter();;
       	filter.setBitmap(cubeBitmap);
       	this.addFilter(filter); 
       }
       
       
       if(textuer!=null)
       {
       	 // Mode 4 blend of the caller's texture, kept in the field so that setBitmap and
       	 // setTexture can change it later.
       	 mgpuimageblendforonce = new GPUImageBlendForOnce(4,textuer);
          this.addFilter(mgpuimageblendforonce);	
       }
       
       // The pass-through is added only when all six flags are off. The vignette and mask flags
       // count here even though this method builds no filter for them.
       if((fc.b_use_color_cube == 1) || (fc.b_use_vignette==1) || (fc.b_use_mask1 == 1) || (fc.b_use_mask2 == 1) || (fc.b_use_mask3 == 1) || (fc.b_use_mask4 == 1) )
       {
       }
       else
       {
    	   GPUImageFilter filter = new GPUImageFilter();
    	   this.addFilter(filter);
       }
     
       
   }
    
   /**
    * Order: color cube, vignette, masks 1 to 4, a mix blend weighted by mixWeight, the bulge, then an
    * optional pass-through.
    */
   public void setFilterback(FilterClass fc,Bitmap textuer,float mixWeight)
   {
       
       if(fc.b_use_color_cube==1)
       {		
   		// Resolved the same way as in setFilter: the file name is lower-cased and its last 4
   		// characters are dropped.
   		int resID = mContext.getResources().getIdentifier(mContext.getPackageName()+":drawable/"+
                   fc.cube_image_name.toLowerCase().substring(0,fc.cube_image_name.length()-4), null, null);            
   		 InputStream is =  mContext.getResources().openRawResource(resID);
   	     Bitmap cubeBitmap = new BitmapDrawable(is).getBitmap();

   		GPUImageAmatorkaFilter filter = new GPUImageAmatorkaFilter();;
   				
       	filter.setBitmap(cubeBitmap);
       	this.addFilter(filter); 
       }
       
       
       if(fc.b_use_vignette==1)
       {
       	
          GPUImageVignetteFilter filter = new GPUImageVignetteFilter();
          PointF center= new PointF();
          center.x=fc.center_x;
          center.y=fc.center_y;
          float []  vignettecolor = new float [3];
          vignettecolor[0]=fc.color_b;
          vignettecolor[1]=fc.color_g;
          vignettecolor[2]=fc.color_r;
          filter.setVignetteCenter(center);
          filter.setVignetteColor(vignettecolor);
          filter.setVignetteEnd(fc.end); 
          filter.setVignetteStart(fc.start);     
          this.addFilter(filter);
       }
       
       
       if(fc.b_use_mask1 == 1)
       {
       	int resID = mContext.getResources().getIdentifier(mContext.getPackageName()+":drawable/"+
                   fc.mask_image_name.toLowerCase().substring(0,fc.mask_image_name.length()-4), null, null);           
       	 InputStream is =  mContext.getResources().openRawResource(resID);
   	     Bitmap maskBitmap = new BitmapDrawable(is).getBitmap();
   	     
       
   		 GPUImageBlendForOnce mgpuimageblendforonce = new GPUImageBlendForOnce(fc.mask_type,maskBitmap);
       
            this.addFilter(mgpuimageblendforonce);           	        	 
       }
       
       if(fc.b_use_mask2 == 1)
       {
       	int resID = mContext.getResources().getIdentifier(mContext.getPackageName()+":drawable/"+
                   fc.mask_image_name2.toLowerCase().substring(0, fc.mask_image_name2.length()-4), null, null);           
       	 InputStream is =  mContext.getResources().openRawResource(resID);
   	     Bitmap maskBitmap = new BitmapDrawable(is).getBitmap();
   		 GPUImageBlendForOnce mgpuimageblendforonce = new GPUImageBlendForOnce(fc.mask_type2,maskBitmap);
       
            this.addFilter(mgpuimageblendforonce);           	        	 
       }
       
        if(fc.b_use_mask3 == 1)
       {
       	int resID = mContext.getResources().getIdentifier(mContext.getPackageName()+":drawable/"+
                   fc.mask_image_name3.toLowerCase().substring(0, fc.mask_image_name3.length()-4), null, null);           
       	 InputStream is =  mContext.getResources().openRawResource(resID);
   	     Bitmap maskBitmap = new BitmapDrawable(is).getBitmap();
   		 GPUImageBlendForOnce mgpuimageblendforonce = new GPUImageBlendForOnce(fc.mask_type3,maskBitmap);
       
            this.addFilter(mgpuimageblendforonce);           	        	 
       }
        
        
         if(fc.b_use_mask4 == 1)
       {
       	int resID = mContext.getResources().getIdentifier(mContext.getPackageName()+":drawable/"+
                   fc.mask_image_name4.toLowerCase().substring(0, fc.mask_image_name4.length()-4), null, null);           
       	 InputStream is =  mContext.getResources().openRawResource(resID);
   	     Bitmap maskBitmap = new BitmapDrawable(is).getBitmap();
   		 GPUImageBlendForOnce mgpuimageblendforonce = new GPUImageBlendForOnce(fc.mask_type4,maskBitmap);
       
            this.addFilter(mgpuimageblendforonce);           	        	 
       }
        
        
       if(textuer!=null)
       {
       	  // mixWeight is handed to the mix blend unchanged. The texture blend field is not set
       	  // here, so setBitmap and setTexture do not reach this blend.
       	  gupimageblendmix = new GPUImageBlendMix(textuer,mixWeight);
          this.addFilter(gupimageblendmix);	
       }
       
       OnceFilterBulgeFilter filter1 = new OnceFilterBulgeFilter();
       // Uses a fixed 720 by 1280 output size. The bulge is not stored in a field, so nothing in
       // this class can adjust it after the chain is built.
       filter1.onOutputSizeChanged(720, 1280);
       this.addFilter(filter1);	
       // Applies the same rule as in setFilter, but here the pass-through is placed after the
       // bulge.
       if((fc.b_use_color_cube == 1) || (fc.b_use_vignette==1) || (fc.b_use_mask1 == 1) || (fc.b_use_mask2 == 1) || (fc.b_use_mask3 == 1) || (fc.b_use_mask4 == 1) )
       {
       }
       else
       {
       	GPUImageFilter filter = new GPUImageFilter();
       	this.addFilter(filter);	
       }
     
   }

   public void setBitmap(Bitmap textuer)
   {
   	    // Ignored when textuer is null or when setFilter has not yet stored a blend.
   	    if(mgpuimageblendforonce!=null&&textuer!=null)
   	    mgpuimageblendforonce.setBitmap(textuer);	
   }
    
   public void setTexture(int mTexture1)
   {
   	   // Unlike setBitmap, this has no null check, so calling it before setFilter has built a
   	   // texture blend throws NullPointerException.
   	   mgpuimageblendforonce.setTexture(mTexture1);
   }

	public void setblenddh()
	{
		
	}

}
