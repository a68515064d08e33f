package com.google.ads;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

// Stand-in for AdMob's banner: a plain grey view of the banner's size, as there is no ad server here.
public class AdView extends View
{
	private final AdSize size;
	private final String publisherId;

	public AdView(Activity activity, AdSize size, String publisherId)
	{
		super(activity);
		this.size = size;
		this.publisherId = publisherId;
		setBackgroundColor(Color.GRAY);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension((int) (size.width * density), (int) (size.height * density));
	}

	/**
	 * Only logs here; AdMob's loadAd fetches an ad over the network.
	 */
	public void loadAd(AdRequest request) { Log.d("AdMob", "loadAd: banner for " + publisherId); }
}
