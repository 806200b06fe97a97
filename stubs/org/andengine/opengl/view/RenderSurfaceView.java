// Stand-in for AndEngine's RenderSurfaceView: a plain View (no OpenGL) that hands its touches to the engine.
package org.andengine.opengl.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.engine.Engine;

public class RenderSurfaceView extends View {
	private Engine mEngine;

	public RenderSurfaceView(final Context pContext) {
		super(pContext);
	}

	public void setRenderer(final Engine pEngine, final IRendererListener pRendererListener) {
		this.mEngine = pEngine;
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouchEvent(final MotionEvent pMotionEvent) {
		if (this.mEngine != null) {
			this.mEngine.onTouch(this, pMotionEvent);
		}
		return true;
	}
}
