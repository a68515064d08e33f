package org.cocos2dx.lib;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.FrameLayout;

// Stand-in for the Cocos2d-x engine's activity (the engine is not rebuilt): the game view that
// onCreateView() gives sits in a FrameLayout, the content view.
public abstract class Cocos2dxActivity extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		FrameLayout layout = new FrameLayout(this);
		layout.addView(onCreateView());
		setContentView(layout);
	}

	public abstract Cocos2dxGLSurfaceView onCreateView();

	public void showDialog(String title, String message)
	{
		new AlertDialog.Builder(this).setTitle(title).setMessage(message).show();
	}
}
