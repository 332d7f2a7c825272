/*
 * Shows an animated loading image. Either constructor inflates the lens_loading layout into this
 * FrameLayout and points its SimpleDraweeView at a raw resource through a Fresco controller that
 * starts the animation as soon as it loads.
 */
package com.telmetia.boomoji.homes.arlens.controller;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telmetia.boomoji.R;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

public class LensLoadingControl extends FrameLayout {
	private SimpleDraweeView simpleDraweeView=null;
	private View mainView=null;
	public LensLoadingControl(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		loadView(context);
	}

	public LensLoadingControl(@NonNull Context context) {
		super(context);
		loadView(context);
	}

	private void loadView(Context context){
		// Inflated without a parent and then added, so the view gets FrameLayout's default layout
		// params instead of those on its root element.
		mainView=View.inflate(context, R.layout.lens_loading,null);
		this.addView(mainView);
		simpleDraweeView=mainView.findViewById(R.id.lens_control);
		// animated loading image from the app's own resources
		Uri uri= Uri.parse("res://"+ context.getPackageName() + "/" + R.raw.lens_loading);
		ImageRequest imageRequest= ImageRequestBuilder.newBuilderWithSource(uri).build();
		// Auto-play means no caller has to start the animation.
		AbstractDraweeController controller=Fresco.newDraweeControllerBuilder().setImageRequest(imageRequest).setAutoPlayAnimations(true).build();
		simpleDraweeView.setController(controller);

	}

}
