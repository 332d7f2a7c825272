/*
 * Builds a GPUImage filter chain from an effect parameter object. The chain is a bulge pass first,
 * then an optional color cube lookup, a vignette, up to four mask blends read from image files,
 * and a final texture blend, each appended in that order so the group renders them in sequence.
 * setFilter and setFilter1 build the same chain and differ only in the bulge output size, the
 * final blend mode and whether appcs.isInitFilter is reset. setNullFilter adds only two texture
 * blends. The bulge filter is kept in a field so the forwarding setters can tune its centers,
 * radii, scales and aspect ratios after the chain is built.
 */
package com.filter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;

import com.norsavik.customfilter.GPUImageAmatorkaFilter;
import com.norsavik.customfilter.GPUImageBlendForOnce;
import com.norsavik.customfilter.GPUImageBlendMix;
import com.norsavik.customfilter.OnceFilterBulgeFilter;
import com.norsavik.customfilter.appcs;

import jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.GPUImageOverlayBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageVignetteFilter;

/**
 * Each build call only appends and the group is never cleared here, so calling a build method
 * twice stacks a second chain behind the first.
 */
public class AdjustFilterBack extends GPUImageFilterGroup{
	private Context mContext;
	public float mix = 1.0f;
	
	/**
	 * Holds the first of the two blends made by setNullFilter; nothing else in this class reads
	 * it.
	 */
	private GPUImageBlendForOnce mgpuimageblendforonce1 = null;
	/**
	 * Holds the last texture blend built, and it is the only blend that setBitmap updates; the
	 * mask blends are kept in locals that hide this field.
	 */
	private GPUImageBlendForOnce mgpuimageblendforonce = null;
	private GPUImageBlendMix gupimageblendmix = null;
	private GPUImageOverlayBlendFilter mGPUImageOverlayBlendFilter = null;
	/**
	 * Stays null until setFilter or setFilter1 runs; every bulge setter below dereferences it, so
	 * calling one earlier throws NullPointerException.
	 */
	private OnceFilterBulgeFilter mOnceFilterBulgeFilter = null;
	
	
    public AdjustFilterBack(Context ct)
    {
    	mContext = ct;
    }
    public void setFilter(FilterParamEffectParamClass fc,Bitmap textuer,String name)
    {

	      // Added first so the bulge warp runs before the color and mask passes. Its output size
	      // comes from appcs's screen values, unlike the fixed size in setFilter1.
	      mOnceFilterBulgeFilter = new OnceFilterBulgeFilter();
	      mOnceFilterBulgeFilter.onOutputSizeChanged((int) appcs.screenHeight, (int) appcs.screenWdith);
	      this.addFilter(mOnceFilterBulgeFilter);
        if(fc.getb_use_color_cube()==true)
        {		
    		// The path is a plain concatenation, so name must end with a separator: "dir/" +
    		// "cube.png" gives "dir/cube.png", but "dir" would give "dircube.png". decodeFile
    		// returns null when the file is absent or cannot be decoded.
    		Bitmap cubeBitmap = BitmapFactory.decodeFile(name+fc.getcube_image_name());
    		
    		GPUImageAmatorkaFilter filter = new GPUImageAmatorkaFilter();
        	filter.setBitmap(cubeBitmap);
        	this.addFilter(filter);
        }
        
        if(fc.getb_use_vignette()==true)
        {
        	
        	
           // Center, color, start and end all come straight from fc; start and end are the
           // distances where the darkening begins and where it is complete.
           GPUImageVignetteFilter filter = new GPUImageVignetteFilter();
           PointF center= new PointF();
           center.x=fc.getcenter_x();
           center.y=fc.getcenter_y();
           float []  vignettecolor = new float [3];
           vignettecolor[0]=fc.getcolor_b();
           vignettecolor[1]=fc.getcolor_g();
           vignettecolor[2]=fc.getcolor_r();
           filter.setVignetteCenter(center);
           filter.setVignetteColor(vignettecolor);
           filter.setVignetteEnd(fc.getend()); 
           filter.setVignetteStart(fc.getstart());     
           this.addFilter(filter);
        }
        
        
        if(fc.getb_use_mask1() == true)
        {
    	     Bitmap maskBitmap = BitmapFactory.decodeFile(name+fc.getmask_image_name1());
    	     
    		 // This local hides the field of the same name, so the blend added here cannot later
    		 // be swapped by setBitmap; the same holds for masks 2 to 4.
    		 GPUImageBlendForOnce mgpuimageblendforonce = new GPUImageBlendForOnce(fc.getmask_type1(),maskBitmap);
        
             this.addFilter(mgpuimageblendforonce);           	        	 
        }
        
        if(fc.getb_use_mask2() == true)
        {
    	     Bitmap maskBitmap = BitmapFactory.decodeFile(name+fc.getmask_image_name2());
    	     
    		 GPUImageBlendForOnce mgpuimageblendforonce = new GPUImageBlendForOnce(fc.getmask_type2(),maskBitmap);
        
             this.addFilter(mgpuimageblendforonce);           	        	 
        }
        
         if(fc.getb_use_mask3() == true)
        {
    	     Bitmap maskBitmap = BitmapFactory.decodeFile(name+fc.getmask_image_name3());
    	     
    		 GPUImageBlendForOnce mgpuimageblendforonce = new GPUImageBlendForOnce(fc.getmask_type3(),maskBitmap);
        
             this.addFilter(mgpuimageblendforonce);           	        	 
        }
         
         
          if(fc.getb_use_mask4() == true)
        {
    	     Bitmap maskBitmap = BitmapFactory.decodeFile(name+fc.getmask_image_name4());
    		 GPUImageBlendForOnce mgpuimageblendforonce = new GPUImageBlendForOnce(fc.getmask_type4(),maskBitmap);
        
             this.addFilter(mgpuimageblendforonce);           	        	 
        }

        if(textuer!=null)
        {
        	 // Blend mode 5 is used here, while setFilter1 uses 4 for the same texture. The field
        	 // now points at this blend, so setBitmap changes its image.
        	 mgpuimageblendforonce = new GPUImageBlendForOnce(5,textuer);
           this.addFilter(mgpuimageblendforonce);	
        	
        }
        
        // Only this build method clears the flag; setFilter1 and setNullFilter leave it unchanged.
        appcs.isInitFilter = false;
    	
    }
        

	/**
	 * Adds two mode 4 blends of the same texture and nothing else; with a null texture the group
	 * gains no filter. No bulge filter is created here, so the bulge setters still need setFilter
	 * or setFilter1 to have run.
	 */
	public void setNullFilter(Bitmap textuer)
    {
    	       if(textuer!=null)
		    {
		    	  mgpuimageblendforonce1 = new GPUImageBlendForOnce(4,textuer);
		    	  this.addFilter(mgpuimageblendforonce1);
		    	  
		    	   // The second blend goes into the field, so setBitmap replaces the image of this
		    	   // one only, not the one held in mgpuimageblendforonce1.
		    	   mgpuimageblendforonce = new GPUImageBlendForOnce(4,textuer);
		          this.addFilter(mgpuimageblendforonce);	
		    }
       

    }
	
	
	/**
	 * Builds the same chain as setFilter, but the bulge is sized to a fixed 1920 by 1080 and the
	 * final texture blend uses mode 4.
	 */
	public void setFilter1(FilterParamEffectParamClass fc,Bitmap textuer,String name)
    {
		  
	      mOnceFilterBulgeFilter = new OnceFilterBulgeFilter();
	      mOnceFilterBulgeFilter.onOutputSizeChanged(1920, 1080);
	      this.addFilter(mOnceFilterBulgeFilter);
		
        if(fc.getb_use_color_cube()==true)
        {		
    		Bitmap cubeBitmap = BitmapFactory.decodeFile(name+fc.getcube_image_name());
    		GPUImageAmatorkaFilter filter = new GPUImageAmatorkaFilter();
        	filter.setBitmap(cubeBitmap);
        	this.addFilter(filter);
        }
        
        if(fc.getb_use_vignette()==true)
        {
        	
           GPUImageVignetteFilter filter = new GPUImageVignetteFilter();
           PointF center= new PointF();
           center.x=fc.getcenter_x();
           center.y=fc.getcenter_y();
           float []  vignettecolor = new float [3];
           vignettecolor[0]=fc.getcolor_b();
           vignettecolor[1]=fc.getcolor_g();
           vignettecolor[2]=fc.getcolor_r();
           filter.setVignetteCenter(center);
           filter.setVignetteColor(vignettecolor);
           filter.setVignetteEnd(fc.getend()); 
           filter.setVignetteStart(fc.getstart());     
           this.addFilter(filter);
        }        
        if(fc.getb_use_mask1() == true)
        {
    	     Bitmap maskBitmap = BitmapFactory.decodeFile(name+fc.getmask_image_name1());
    	     
    		 GPUImageBlendForOnce mgpuimageblendforonce = new GPUImageBlendForOnce(fc.getmask_type1(),maskBitmap);
        
             this.addFilter(mgpuimageblendforonce);           	        	 
        }
        
        if(fc.getb_use_mask2() == true)
        {
    	     Bitmap maskBitmap = BitmapFactory.decodeFile(name+fc.getmask_image_name2());
    	     
    		 GPUImageBlendForOnce mgpuimageblendforonce = new GPUImageBlendForOnce(fc.getmask_type2(),maskBitmap);
        
             this.addFilter(mgpuimageblendforonce);           	        	 
        }
        
         if(fc.getb_use_mask3() == true)
        {
    	     Bitmap maskBitmap = BitmapFactory.decodeFile(name+fc.getmask_image_name3());
    	     
    		 GPUImageBlendForOnce mgpuimageblendforonce = new GPUImageBlendForOnce(fc.getmask_type3(),maskBitmap);
        
             this.addFilter(mgpuimageblendforonce);           	        	 
        }
         
         
          if(fc.getb_use_mask4() == true)
        {
    	     Bitmap maskBitmap = BitmapFactory.decodeFile(name+fc.getmask_image_name4());
    	     
    		 GPUImageBlendForOnce mgpuimageblendforonce = new GPUImageBlendForOnce(fc.getmask_type4(),maskBitmap);
        
             this.addFilter(mgpuimageblendforonce);           	        	 
        }

        if(textuer!=null)
        {
        	 mgpuimageblendforonce = new GPUImageBlendForOnce(4,textuer);
           this.addFilter(mgpuimageblendforonce);	
        	
        }
        

    	
    }
        

    /**
     * Does nothing when either the blend field or the texture is null, so it takes effect only
     * after a build call that received a non-null texture.
     */
    public void setBitmap(Bitmap textuer)
    {
    	if(mgpuimageblendforonce!=null&&textuer!=null)
        mgpuimageblendforonce.setBitmap(textuer);	
        
    }
    

	public void settextid()
	{
		
	}
	
	/**
	 * The bulge filter has a center, radius, scale and aspect setter for each of its six points
	 * (the unnumbered one and 1 to 5); each method here forwards one value unchanged.
	 */
	public void setBulgeFilterCenter(PointF point) {
		 mOnceFilterBulgeFilter.setCenter(point);

	}
	
	public void setBulgeFilterCenter1(PointF point) {
		 mOnceFilterBulgeFilter.setCenter1(point);

	}
	
	public void setBulgeFilterCenter2(PointF point) {
		 mOnceFilterBulgeFilter.setCenter2(point);

	}
	
	public void setBulgeFilterCenter3(PointF point) {
		 mOnceFilterBulgeFilter.setCenter3(point);

	}
	
	public void setBulgeFilterCenter4(PointF point) {
		 mOnceFilterBulgeFilter.setCenter4(point);

	}
	
	public void setBulgeFilterCenter5(PointF point) {
		 mOnceFilterBulgeFilter.setCenter5(point);

	}
    
    public void setBulgeFiltertRadius(float radius) {
		mOnceFilterBulgeFilter.setRadius(radius);

	}
    
    public void setBulgeFiltertRadius1(float radius) {
		mOnceFilterBulgeFilter.setRadius1(radius);

	}
    
    public void setBulgeFiltertRadius2(float radius) {
		mOnceFilterBulgeFilter.setRadius2(radius);

	}
    
    public void setBulgeFiltertRadius3(float radius) {
		mOnceFilterBulgeFilter.setRadius3(radius);

	}
    
    public void setBulgeFiltertRadius4(float radius) {
		mOnceFilterBulgeFilter.setRadius4(radius);

	}
    
    public void setBulgeFiltertRadius5(float radius) {
		mOnceFilterBulgeFilter.setRadius5(radius);

	}
    
    public void setBulgeFiltertscale(float scale) {
		mOnceFilterBulgeFilter.setScale(scale);

	}
    
    public void setBulgeFiltertscale1(float scale) {
		mOnceFilterBulgeFilter.setScale1(scale);

	}
    
    public void setBulgeFiltertscale2(float scale) {
		mOnceFilterBulgeFilter.setScale2(scale);

	}
    
    public void setBulgeFiltertscale3(float scale) {
		mOnceFilterBulgeFilter.setScale3(scale);

	}
    
    public void setBulgeFiltertscale4(float scale) {
		mOnceFilterBulgeFilter.setScale4(scale);

	}
    
    public void setBulgeFiltertscale5(float scale) {
		mOnceFilterBulgeFilter.setScale5(scale);

	}
    
    public void setBulgeFiltertAspectRation(float aspectRation) {
		mOnceFilterBulgeFilter.setAspectRation(aspectRation);

	}
    
    public void setBulgeFiltertAspectRation1(float aspectRation) {
		mOnceFilterBulgeFilter.setAspectRation1(aspectRation);

	}
    
    public void setBulgeFiltertAspectRation2(float aspectRation) {
		mOnceFilterBulgeFilter.setAspectRation2(aspectRation);

	}
    
    public void setBulgeFiltertAspectRation3(float aspectRation) {
		mOnceFilterBulgeFilter.setAspectRation3(aspectRation);

	}
    
    public void setBulgeFiltertAspectRation4(float aspectRation) {
		mOnceFilterBulgeFilter.setAspectRation4(aspectRation);

	}
    
    public void setBulgeFiltertAspectRation5(float aspectRation) {
		mOnceFilterBulgeFilter.setAspectRation5(aspectRation);

	}
}
